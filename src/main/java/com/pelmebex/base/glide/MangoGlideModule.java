/*
 * Sets Glide's app-wide disk cache to a 100 MiB (104857600 = 100 × 1024 × 1024 bytes) LRU cache in
 * a glide folder under the external cache directory, when external storage is usable. Otherwise
 * the cache goes under the system download cache directory. The @GlideModule annotation lets
 * Glide's annotation processor find this module.
 */
package com.pelmebex.base.glide;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import androidx.annotation.NonNull;

import storage.AppStorage;

@GlideModule
public class MangoGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
        // getExternalCacheDir can return null, and that case gives a null path that falls to the
        // fallback below.
        String path = AppStorage.isExternalStorageAvailable() && context.getExternalCacheDir() != null ? context.getExternalCacheDir().getPath() + "/glide" : null;
        if (TextUtils.isEmpty(path)) path = Environment.getDownloadCacheDirectory() + "/glide";
        builder.setDiskCache(new DiskLruCacheFactory(path, 104857600));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
    }

}
