// Stand-in for the mediation ad SDK's splash ad: only its on/off flag.
package com.mediation.tiktok.ads;

public class FAdsSplash {

    public static boolean TURN_OFF;
}
