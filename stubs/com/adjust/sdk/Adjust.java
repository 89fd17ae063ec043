// Stand-in for the Adjust attribution SDK: nothing is tracked here.
package com.adjust.sdk;

public class Adjust {
    public static void onCreate(AdjustConfig config) {
    }
}
