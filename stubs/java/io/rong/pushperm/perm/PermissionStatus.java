// Stand-in for RongCloud's push PermissionStatus: whether a setting is on, off, or cannot be told.
package io.rong.pushperm.perm;

public enum PermissionStatus {OPENED, CLOSED, UNKNOWN}
