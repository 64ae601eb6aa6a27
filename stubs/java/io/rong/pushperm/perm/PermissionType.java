// Stand-in for RongCloud's push PermissionType: the phone settings push delivery depends on.
package io.rong.pushperm.perm;

public enum PermissionType {PERM_AUTO_START, PERM_NOTIFICATION, PERM_NO_CLEAN}
