/*
 * Wraps Glide in one shared instance. The ImageEngine overrides serve PictureSelector's preview,
 * folder and grid thumbnails, and the extra methods give fixed loading styles for the app's own
 * views. Each call starts a new Glide request tied to the Context it is given.
 */
package com.albelio.fhzt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albelio.fhzt.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads every picture of the app through Glide, and serves PictureSelector as its image engine.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    private static final GlideEngine sInstance = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return sInstance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Plain load with Glide's default sizing and caching.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview of PictureSelector: an image much taller than wide goes to the zoomable long-image
     * view, any other to the plain one.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loaded as a Bitmap so its width and height can be compared before choosing a view.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // The super call keeps ImageViewTarget's placeholder handling before the loading
                // callback runs.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load only ends the loading state and the error drawable from super; the
                // visibility of both views is left as it was.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // ImageViewTarget also calls this with null when the load starts or is cleared.
                if (resource == null) {
                    return;
                }
                if (callback != null) {
                    callback.onHideLoading();
                }
                // For example, 300×1000 is long because 1000 > 900, while 300×900 is not, since
                // the test is strict. Without a long-image view an image is never treated as long.
                boolean isLong = longImageView != null && resource.getHeight() > resource.getWidth() * 3;
                if (longImageView != null) {
                    longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                }
                // Exactly one of the two views ends up visible.
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (isLong) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    // cachedBitmap hands the decoded bitmap to the long-image view, so the file is
                    // not decoded again.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decoded at 180×180, then cropped to fill the square before the 8-pixel corners are
        // rounded. Cropping first puts the corners on the final shape.
        Glide.with(context).asBitmap().load(url).override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(8)).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Square 200×200 thumbnails, cropped to fill the cell.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    /**
     * Logos and car pictures: the whole picture is kept inside the view.
     */
    public void loadImages(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }

    /**
     * model is a url or a Drawable; radius is in pixels.
     */
    public void loadRoundImage(Context context, Object model, ImageView imageView, int radius) {
        // Glide's RoundedCorners accepts only a positive radius, so a radius of 0 or less falls
        // back to a plain center crop.
        if (radius > 0) {
            Glide.with(context).load(model).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
        } else {
            Glide.with(context).load(model).centerCrop().into(imageView);
        }
    }

    /**
     * A round avatar; an empty or failing url shows the app icon.
     */
    public void loadCircleHeadImage(Context context, String url, ImageView imageView) {
        // fallback covers a null url and error covers a load that fails; in both cases the image
        // is shown circle-cropped.
        Glide.with(context).load(url).circleCrop()
                .error(R.mipmap.ic_launcher).fallback(R.mipmap.ic_launcher).into(imageView);
    }
}
