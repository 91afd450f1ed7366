/*
 * Exposes one permission name string as a compile-time constant, reached as
 * Manifest.permission.C2D_MESSAGE.
 */
package com.calreren.elmonsquser;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ameen.ameenuser.permission.C2D_MESSAGE";
    }
}
