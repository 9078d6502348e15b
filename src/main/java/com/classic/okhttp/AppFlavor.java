package com.classic.okhttp;

/**
 * Which flavor of the app this build is: the gym app (welcome art, share button on web pages).
 */
public class AppFlavor {

    public static boolean isGym = true;
}
