/*
 * Stand-in for the ixuea downloader (com.ixuea.android.downloader): the entry point that gives the
 * app's one DownloadManager (see DownloadManagerImpl).
 */
package com.ixuea.android.downloader;

import android.content.Context;

import com.ixuea.android.downloader.callback.DownloadManager;

public final class DownloadService {

    private static DownloadManagerImpl downloadManager;

    private DownloadService() {
    }

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            downloadManager = new DownloadManagerImpl(app);
        }
        return downloadManager;
    }
}
