/*
 * Both public methods pass to display, which builds Universal Image Loader options and starts an
 * asynchronous load into the view; they differ only in scale type. The loader must be initialised
 * first, which WFApplication.onCreate does. The load listener controls the progress bar, showing
 * it when loading starts and hiding it on success or failure, so a caller may pass a bar in either
 * state.
 */
package com.prirelor.appcard.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.prirelor.appcard_base_project.R;

/**
 * Loads the card's images (URIs such as assets://bride.png) into image views through Universal
 * Image Loader. The progress bar shows while an image loads; a failed one shows error_picture.
 */
public class UniversalImageDownloader {

    private Context mContext;

    public UniversalImageDownloader(Context context) {
        mContext = context;
    }

    /** A thumbnail, scaled down to the size of the view. */
    public void setThumbImage(ImageView imageView, String imageUri, ProgressBar progressBar) {
        // IN_SAMPLE_POWER_OF_2 halves the decode size until a further halving would drop below the
        // view's size; a 2000px image for a 300px view decodes at 500px.
        display(imageView, imageUri, progressBar, ImageScaleType.IN_SAMPLE_POWER_OF_2);
    }

    /** The whole image, not scaled down. */
    public void setImageOnImageView(ImageView imageView, String imageUri, ProgressBar progressBar) {
        // NONE decodes at full size, which uses more memory for large images.
        display(imageView, imageUri, progressBar, ImageScaleType.NONE);
    }

    private void display(ImageView imageView, String imageUri, final ProgressBar progressBar,
                         ImageScaleType scaleType) {
        // An empty URI and a failed load both show error_picture.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.error_picture)
                .showImageOnFail(R.drawable.error_picture)
                .imageScaleType(scaleType)
                .cacheInMemory(true)
                .build();
        // A new display call on a view replaces any pending load for that view, so a recycled cell
        // ends up showing its latest URI.
        ImageLoader.getInstance().displayImage(imageUri, imageView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
