package com.ralrelin.qs;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
