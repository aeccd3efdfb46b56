package com.lanlenor.animaltoddlerkids;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
