/*
 * Sets up app-wide state once per process in onCreate, before any activity starts: the static
 * instance that other classes read through getInstance, the typefaces from assets, and the image
 * loader's configuration. The Volley request queue is created on the first addToRequestQueue call
 * and reused by every later request.
 */
package com.prirelor.appcard.utilities;

import android.app.Application;
import android.graphics.Typeface;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class WFApplication extends Application {

    /**
     * Set in onCreate, and getInstance returns null before that.
     */
    private static WFApplication mInstance;

    public Typeface typeface;
    public Typeface pristina_typeface;
    public Typeface typeface_date;

    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        typeface = Typeface.createFromAsset(getAssets(), "DejaVuSans.ttf");
        pristina_typeface = Typeface.createFromAsset(getAssets(), "pristina.ttf");
        // typeface_date shares the same Typeface object as typeface.
        typeface_date = typeface;

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static synchronized WFApplication getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        if (mRequestQueue == null) {
            // Built with this application's context, so the queue outlives any single activity.
            mRequestQueue = Volley.newRequestQueue(this);
        }
        mRequestQueue.add(request);
    }
}
