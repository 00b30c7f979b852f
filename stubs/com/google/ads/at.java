package com.google.ads;

/** Stand-in for the ad SDK's banner sizes; a is the one main asks for. */
public final class at {
    public static final at a = new at();
}
