/*
 * Stand-in for the ixuea downloader (com.ixuea.android.downloader): the working download manager.
 * Each task downloads its URL with OkHttp into the file at its path, two at a time (others wait),
 * continuing a paused or failed file with an HTTP Range request where the server allows it. Its
 * listener hears onWaited, onStart, onDownloading(bytes, size), onPaused, onDownloadSuccess,
 * onDownloadFailed and onRemoved on the main thread. Tasks are recorded by id in the app's
 * preferences, so a finished download is still found by getDownloadById after a restart; a task
 * that was running when the process ended comes back paused.
 */
package com.ixuea.android.downloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ixuea.android.downloader.callback.DownloadListener;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.ixuea.android.downloader.exception.DownloadException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class DownloadManagerImpl implements DownloadManager {

    private static final String PREFS = "ixuea_downloader_tasks";
    private static final int MAX_RUNNING = 2;
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final SharedPreferences store;
    private final Map<String, DownloadInfo> tasks = new HashMap<>();
    private final Map<String, Job> jobs = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger threadCount = new AtomicInteger();
    private final ExecutorService executor = Executors.newFixedThreadPool(MAX_RUNNING, r -> {
        Thread thread = new Thread(r, "downloader-" + threadCount.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    DownloadManagerImpl(Context context) {
        store = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        load();
    }

    /** One submission of a task to the executor. */
    private static final class Job {
        final DownloadInfo info;
        /** The earlier run of the same id, which must have stopped before this one writes. */
        final Job previous;
        volatile boolean paused;
        volatile boolean removed;
        private boolean started;
        private boolean cancelled;
        Future<?> future;

        Job(DownloadInfo info, Job previous) {
            this.info = info;
            this.previous = previous;
        }

        synchronized boolean start() {
            if (cancelled) {
                return false;
            }
            started = true;
            return true;
        }

        synchronized boolean cancelIfNotStarted() {
            if (started) {
                return false;
            }
            cancelled = true;
            return true;
        }
    }

    @Override
    public void download(DownloadInfo info) {
        if (info == null) {
            return;
        }
        String id = info.getId() != null ? info.getId() : info.getUrl();
        if (id == null) {
            info.setStatus(DownloadInfo.STATUS_ERROR);
            notifyFailed(info, new DownloadException(DownloadException.EXCEPTION_URL_NULL, "download url is null"));
            return;
        }
        info.setId(id);
        boolean waits;
        synchronized (this) {
            Job old = jobs.remove(id);
            if (old != null) {
                // A new run under the same id replaces the old one, which stops quietly.
                old.removed = true;
                old.cancelIfNotStarted();
            }
            tasks.put(id, info);
            Job job = new Job(info, old);
            jobs.put(id, job);
            waits = runningCount() >= MAX_RUNNING;
            info.setStatus(waits ? DownloadInfo.STATUS_WAIT : DownloadInfo.STATUS_PREPARE_DOWNLOAD);
            save(info);
            job.future = executor.submit(() -> run(job));
        }
        if (waits) {
            post(info, DownloadListener::onWaited);
        }
    }

    @Override
    public void pause(DownloadInfo info) {
        if (info == null) {
            return;
        }
        Job job;
        synchronized (this) {
            job = jobs.get(info.getId());
        }
        if (job == null || job.info != info) {
            return;
        }
        job.paused = true;
        if (job.cancelIfNotStarted()) {
            // It never ran: the worker will not report, so do it here.
            finishJob(job);
            info.setStatus(DownloadInfo.STATUS_PAUSED);
            save(info);
            post(info, DownloadListener::onPaused);
        }
    }

    @Override
    public void resume(DownloadInfo info) {
        if (info == null) {
            return;
        }
        int status = info.getStatus();
        if (status == DownloadInfo.STATUS_NONE || status == DownloadInfo.STATUS_PAUSED
                || status == DownloadInfo.STATUS_ERROR || status == DownloadInfo.STATUS_REMOVED) {
            download(info);
        }
    }

    @Override
    public void remove(DownloadInfo info) {
        if (info == null) {
            return;
        }
        synchronized (this) {
            Job job = jobs.remove(info.getId());
            if (job != null) {
                job.removed = true;
                job.cancelIfNotStarted();
            }
            if (tasks.get(info.getId()) == info) {
                tasks.remove(info.getId());
            }
            store.edit().remove(String.valueOf(info.getId())).apply();
        }
        info.setStatus(DownloadInfo.STATUS_REMOVED);
        post(info, DownloadListener::onRemoved);
    }

    @Override
    public synchronized DownloadInfo getDownloadById(String id) {
        return id == null ? null : tasks.get(id);
    }

    private synchronized int runningCount() {
        int count = 0;
        for (Job job : jobs.values()) {
            int status = job.info.getStatus();
            if (status == DownloadInfo.STATUS_PREPARE_DOWNLOAD || status == DownloadInfo.STATUS_DOWNLOADING) {
                count++;
            }
        }
        return count;
    }

    private synchronized void finishJob(Job job) {
        if (jobs.get(job.info.getId()) == job) {
            jobs.remove(job.info.getId());
        }
    }

    /** The worker: downloads one task and reports how it ended. */
    private void run(Job job) {
        if (job.previous != null && job.previous.future != null) {
            try {
                job.previous.future.get();
            } catch (Exception ignored) {
                // Only its end matters.
            }
        }
        if (!job.start()) {
            return;
        }
        DownloadInfo info = job.info;
        if (job.removed) {
            return;
        }
        if (job.paused) {
            finishJob(job);
            info.setStatus(DownloadInfo.STATUS_PAUSED);
            save(info);
            post(info, DownloadListener::onPaused);
            return;
        }
        info.setStatus(DownloadInfo.STATUS_PREPARE_DOWNLOAD);
        post(info, DownloadListener::onStart);
        try {
            boolean completed = transfer(job);
            if (job.removed) {
                return;
            }
            finishJob(job);
            if (!completed) {
                info.setStatus(DownloadInfo.STATUS_PAUSED);
                save(info);
                post(info, DownloadListener::onPaused);
            } else {
                info.setStatus(DownloadInfo.STATUS_COMPLETED);
                save(info);
                post(info, listener -> listener.onDownloading(info.getProgress(), info.getSize()));
                post(info, DownloadListener::onDownloadSuccess);
            }
        } catch (DownloadException e) {
            if (job.removed) {
                return;
            }
            finishJob(job);
            info.setStatus(DownloadInfo.STATUS_ERROR);
            save(info);
            notifyFailed(info, e);
        }
    }

    /** Downloads the task's file; false when it stopped early because it was paused or removed. */
    private boolean transfer(Job job) throws DownloadException {
        DownloadInfo info = job.info;
        if (info.getUrl() == null || info.getUrl().isEmpty()) {
            throw new DownloadException(DownloadException.EXCEPTION_URL_NULL, "download url is empty");
        }
        if (info.getPath() == null || info.getPath().isEmpty()) {
            throw new DownloadException(DownloadException.EXCEPTION_PATH_NULL, "download path is empty");
        }
        File file = new File(info.getPath());
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            throw new DownloadException(DownloadException.EXCEPTION_PATH_NULL, "cannot create " + parent);
        }
        // Continue only a file that holds exactly the bytes recorded as done.
        long offset = file.exists() && info.getProgress() > 0 && file.length() == info.getProgress()
                ? info.getProgress() : 0;
        Request.Builder request = new Request.Builder().url(info.getUrl());
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        try (Response response = client.newCall(request.build()).execute()) {
            int code = response.code();
            if (code != 200 && code != 206) {
                throw new DownloadException(DownloadException.EXCEPTION_SERVER_ERROR,
                        "server answered " + code + " for " + info.getUrl());
            }
            if (code == 200) {
                offset = 0; // The server sent the whole file.
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new DownloadException(DownloadException.EXCEPTION_SERVER_ERROR, "empty response");
            }
            long length = body.contentLength();
            info.setSize(length >= 0 ? offset + length : 0);
            info.setProgress(offset);
            info.setStatus(DownloadInfo.STATUS_DOWNLOADING);
            save(info);
            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(offset);
                out.seek(offset);
                byte[] buffer = new byte[16 * 1024];
                long lastReport = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (job.paused || job.removed) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                    info.setProgress(info.getProgress() + read);
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        final long progress = info.getProgress();
                        final long size = info.getSize();
                        post(info, listener -> listener.onDownloading(progress, size));
                    }
                }
            }
            if (info.getSize() <= 0) {
                info.setSize(info.getProgress());
            } else if (info.getProgress() < info.getSize()) {
                throw new DownloadException(DownloadException.EXCEPTION_IO_EXCEPTION,
                        "connection closed at " + info.getProgress() + " of " + info.getSize() + " bytes");
            }
            return true;
        } catch (IOException e) {
            throw new DownloadException(DownloadException.EXCEPTION_IO_EXCEPTION,
                    e.getMessage() != null ? e.getMessage() : e.toString(), e);
        }
    }

    private interface Callback {
        void call(DownloadListener listener);
    }

    private void post(DownloadInfo info, Callback callback) {
        mainHandler.post(() -> {
            DownloadListener listener = info.getDownloadListener();
            if (listener != null) {
                callback.call(listener);
            }
        });
    }

    private void notifyFailed(DownloadInfo info, DownloadException e) {
        post(info, listener -> listener.onDownloadFailed(e));
    }

    private void save(DownloadInfo info) {
        synchronized (this) {
            if (tasks.get(info.getId()) != info) {
                return;
            }
        }
        try {
            JSONObject record = new JSONObject();
            record.put("url", info.getUrl());
            record.put("path", info.getPath());
            record.put("size", info.getSize());
            record.put("progress", info.getProgress());
            record.put("status", info.getStatus());
            record.put("createAt", info.getCreateAt());
            store.edit().putString(info.getId(), record.toString()).apply();
        } catch (JSONException ignored) {
            // Only numbers and strings go in.
        }
    }

    private void load() {
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            if (!(entry.getValue() instanceof String)) {
                continue;
            }
            try {
                JSONObject record = new JSONObject((String) entry.getValue());
                DownloadInfo info = new DownloadInfo();
                info.setId(entry.getKey());
                info.setUrl(record.optString("url", null));
                info.setPath(record.optString("path", null));
                info.setSize(record.optLong("size"));
                info.setProgress(record.optLong("progress"));
                info.setCreateAt(record.optLong("createAt"));
                int status = record.optInt("status");
                if (status == DownloadInfo.STATUS_PREPARE_DOWNLOAD || status == DownloadInfo.STATUS_DOWNLOADING
                        || status == DownloadInfo.STATUS_WAIT) {
                    status = DownloadInfo.STATUS_PAUSED; // The process ended while it ran.
                }
                info.setStatus(status);
                tasks.put(info.getId(), info);
            } catch (JSONException ignored) {
                // A damaged record is skipped.
            }
        }
    }
}
