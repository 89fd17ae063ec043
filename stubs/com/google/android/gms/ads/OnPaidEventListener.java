// Stand-in for AdMob's OnPaidEventListener; the stand-in never reports a paid event.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
}
