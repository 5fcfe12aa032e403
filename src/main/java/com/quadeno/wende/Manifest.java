/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.quadeno.wende;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.quadeno.wende.permission.JPUSH_MESSAGE";
    }
}
