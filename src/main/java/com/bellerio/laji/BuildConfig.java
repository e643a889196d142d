package com.bellerio.laji;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
