package com.google.ads;

/** Stand-in for the ad SDK's request that main hands to AdView.a; it carries nothing. */
public class aq {
}
