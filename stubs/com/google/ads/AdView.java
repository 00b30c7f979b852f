package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view: an empty view that shows no ad and contacts nothing.
 */
public class AdView extends View {
    public AdView(Activity activity, at size, String adUnitId) {
        super(activity);
    }

    /** Would load an ad for the request; the stand-in loads none. */
    public void a(aq request) {
    }

    /** Would release the ad; the stand-in holds none. */
    public void a() {
    }
}
