package com.obdeto.goldenminer_mm313_jxrq;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
