/*
 * Holds the app's custom permission name strings used for push messaging, grouped as constants in
 * a nested permission class for reference in code.
 */
package com.ixrarel.doctor;

public final class Manifest {

  public final static class permission {
    public static final String MESSAGE = "com.ixrarel.doctor.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.ixrarel.doctor.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.ixrarel.doctor.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.ixrarel.doctor.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.ixrarel.doctor.permission.PUSH_WRITE_PROVIDER";
  }
}
