package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import j1.d_2;

/**
 * Stand-in for the ads SDK's banner view. a(request) loads a banner; here it keeps the request it
 * was given, and no ad server is asked.
 */
public class AdView extends View {

    public d_2 request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d_2 request) {
        this.request = request;
    }
}
