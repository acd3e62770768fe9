/*
 * Turns files into content URIs under the authority "<package>.belbevo.fileprovider", and runs
 * SdkInitializer.init when the system creates this provider.
 */
package com.belbevo.sdk.provider;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.belbevo.sdk.core.SdkInitializer;

import java.io.File;

/**
 * SDK 的 FileProvider 实现，创建时保证初始化
 */
public class BelbeVoFileProvider extends FileProvider {

    private static final String AUTHORITY_SUFFIX = ".belbevo.fileprovider";

    public static Uri getFileUri(Context context, File file) {
        // The authority is built from the host package name, so it must match this provider's
        // manifest entry for getUriForFile to accept it.
        return getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
    }

    @Override
    public boolean onCreate() {
        if (getContext() != null) {
            SdkInitializer.init(getContext());
        }
        return super.onCreate();
    }
}
