/*
 * Holds one permission name constant under this app's package prefix.
 */
package com.jalvadex.app.mrjx;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.jalvadex.app.mrjx.permission.JPUSH_MESSAGE";
  }
}
