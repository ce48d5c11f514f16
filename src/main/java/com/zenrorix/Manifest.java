/*
 * Declares the string name of one app-specific custom permission as a constant.
 */
package com.zenrorix;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.zenrorix.permission.C2D_MESSAGE";
  }
}
