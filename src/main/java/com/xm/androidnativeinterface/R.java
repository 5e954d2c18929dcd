package com.xm.androidnativeinterface;

public final class R {
    private R() {
    }
}
