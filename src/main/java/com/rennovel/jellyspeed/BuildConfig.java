package com.rennovel.jellyspeed;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
