/*
 * Holds the C2D_MESSAGE permission name, scoped by the app's package id.
 */
package com.cyrozo.app;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.freecash.app.permission.C2D_MESSAGE";
  }
}
