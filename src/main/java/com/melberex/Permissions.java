package com.melberex;

public final class Permissions {
  public static final class GetuiServicePermission {
    /**
     * The permission name is scoped by the application id com.melberex.
     */
    public static final String permission = "getui.permission.GetuiService.com.gyms";
  }
}
