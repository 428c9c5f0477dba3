/*
 * Replaces Glide's loader from GlideUrl to InputStream with an HttpGlideUrlLoader that first
 * passes each url through RequestManager.toServer. Image requests therefore follow the same host
 * as API requests when the property is set. Glide's other options are left untouched.
 */
package com.albelio.fhzt.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.albelio.fhzt.request.base.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.HttpUrl;

/**
 * Declared in the manifest, so Glide registers it: image urls follow the same fhzt.server setting
 * as the requests of RequestManager.
 */
public class ServerGlideModule implements GlideModule {

    /**
     * No builder options are changed.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace, rather than append, stops Glide's default loader from handling these urls.
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new HttpGlideUrlLoader() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
                        // HttpUrl.parse returns null for a string that is not an http or https
                        // url, and such a model is passed on unchanged.
                        HttpUrl url = HttpUrl.parse(model.toStringUrl());
                        // Only the scheme, host and port can change, so path and query reach the
                        // loader as before.
                        return super.buildLoadData(url == null ? model : new GlideUrl(RequestManager.toServer(url).toString()), width, height, options);
                    }
                };
            }

            // The factory holds nothing that needs releasing.
            @Override
            public void teardown() {
            }
        });
    }
}
