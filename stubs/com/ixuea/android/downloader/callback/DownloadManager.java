/*
 * Stand-in for the ixuea downloader (com.ixuea.android.downloader.callback): the download manager
 * that DownloadService.getDownloadManager gives; tasks are kept by id (their URL).
 */
package com.ixuea.android.downloader.callback;

import com.ixuea.android.downloader.domain.DownloadInfo;

public interface DownloadManager {

    /** Starts the task (or queues it while other tasks run); replaces a task with the same id. */
    void download(DownloadInfo downloadInfo);

    /** Stops a running or queued task; what was written so far stays for resume. */
    void pause(DownloadInfo downloadInfo);

    /** Continues a paused, failed or new task from the bytes already in its file. */
    void resume(DownloadInfo downloadInfo);

    /** Stops the task and forgets it; the file is left to the caller. */
    void remove(DownloadInfo downloadInfo);

    /** The task recorded under this id, or null. */
    DownloadInfo getDownloadById(String id);
}
