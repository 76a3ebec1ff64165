/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.renvonia.Glimpsy;

public final class Manifest
{
  public static final class permission
  {

    public static final String C2D_MESSAGE = "com.renvonia.Glimpsy.permission.C2D_MESSAGE";
  }
}
