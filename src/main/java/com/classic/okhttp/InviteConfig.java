package com.classic.okhttp;

/**
 * Whether the mine tab offers "邀请有礼" (invite friends by sharing).
 */
public class InviteConfig {

    public static boolean showInvite = true;
}
