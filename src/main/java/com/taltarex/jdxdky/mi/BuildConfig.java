package com.taltarex.jdxdky.mi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
