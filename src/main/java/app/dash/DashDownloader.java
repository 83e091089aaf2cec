/*
 * Turns a parsed DASH manifest into the flat list of segment requests that the ExoPlayer
 * SegmentDownloader base class downloads into the cache. getSegments walks each period and
 * adaptation set, and addSegments handles each representation. For each one it gets a segment
 * index from getSegmentIndex, which reuses the representation's own index or loads a chunk index
 * through the inherited execute helper. addSegmentRequest then turns each ranged URI into a
 * DataSpec. Every convenience constructor funnels into the four-argument one, defaulting to a
 * DashManifestParser and a same-thread executor.
 */
package app.dash;

import android.net.Uri;

import com.google.android.exoplayer2.offline.DownloadException;
import com.google.android.exoplayer2.offline.SegmentDownloader;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import media.MediaItem;
import media.Util;

import util.ThrowingCallable;

import segment.DashSegmentIndex;
import segment.SegmentIndexFetcher;
import segment.SingleSegmentIndex;

import manifest.AdaptationSet;
import manifest.DashManifest;
import manifest.DashManifestParser;
import manifest.Period;
import manifest.RangedUri;
import manifest.Representation;

import extractor.NullableMarker;

/**
 * A downloader for DASH streams.
 */
public final class DashDownloader extends SegmentDownloader<DashManifest> {

    /**
     * @deprecated Use {@link #DashDownloader(MediaItem, CacheDataSource.Factory)}.
     */
    @Deprecated
    public DashDownloader(
            Uri manifestUri,
            List<StreamKey> streamKeys,
            CacheDataSource.Factory cacheDataSourceFactory) {
        // Runnable::run executes each task directly on the thread that submits it.
        this(manifestUri, streamKeys, cacheDataSourceFactory, Runnable::run);
    }

    /**
     * Creates a new instance.
     *
     * @param mediaItem      The DASH {@link MediaItem} to download.
     * @param cacheDataSourceFactory A {@link CacheDataSource.Factory} used for the download.
     */
    public DashDownloader(
            MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory) {
        this(mediaItem, cacheDataSourceFactory, Runnable::run);
    }

    /**
     * @deprecated Use {@link #DashDownloader(MediaItem, CacheDataSource.Factory, Executor)}.
     */
    @Deprecated
    public DashDownloader(
            Uri manifestUri,
            List<StreamKey> streamKeys,
            CacheDataSource.Factory cacheDataSourceFactory,
            Executor executor) {
        // The legacy URI and stream keys are wrapped in a MediaItem so both forms share one
        // construction route.
        this(
                new MediaItem.Builder().setUri(manifestUri).setStreamKeys(streamKeys).build(),
                cacheDataSourceFactory,
                executor);
    }

    /**
     * Creates a new instance.
     *
     * @param mediaItem      The DASH {@link MediaItem} to download.
     * @param cacheDataSourceFactory A {@link CacheDataSource.Factory} used for the download.
     * @param executor               An {@link Executor} used to make requests for the media being downloaded.
     */
    public DashDownloader(
            MediaItem mediaItem,
            CacheDataSource.Factory cacheDataSourceFactory,
            Executor executor) {
        this(mediaItem, new DashManifestParser(), cacheDataSourceFactory, executor);
    }

    public DashDownloader(
            MediaItem mediaItem,
            ParsingLoadable.Parser<DashManifest> manifestParser,
            CacheDataSource.Factory cacheDataSourceFactory,
            Executor executor) {
        super(mediaItem, manifestParser, cacheDataSourceFactory, executor);
    }

    /**
     * Requests are ordered period by period, then adaptation set by adaptation set. Each period
     * start is converted from ms to µs once, so segment times come out absolute.
     */
    @Override
    public List<Segment> getSegments(
            DataSource dataSource, DashManifest manifest, boolean allowIncompleteList)
            throws IOException, InterruptedException {
        ArrayList<Segment> segments = new ArrayList<>();
        for (int periodIndex = 0; periodIndex < manifest.getPeriodCount(); periodIndex++) {
            Period period = manifest.getPeriod(periodIndex);
            long periodStartUs = Util.msToUs(period.startMs);
            long periodDurationUs = manifest.getPeriodDurationUs(periodIndex);
            List<AdaptationSet> adaptationSets = period.adaptationSets;
            for (int adaptationIndex = 0; adaptationIndex < adaptationSets.size(); adaptationIndex++) {
                AdaptationSet adaptationSet = adaptationSets.get(adaptationIndex);
                addSegments(
                        dataSource,
                        adaptationSet,
                        periodStartUs,
                        periodDurationUs,
                        allowIncompleteList,
                        segments);
            }
        }
        return segments;
    }

    /**
     * For each representation this appends its initialization request, then its index request,
     * then one request per segment. Example: first segment number 5 and count 3 give segments 5, 6
     * and 7, each timed at periodStartUs plus the index's time for that number.
     */
    public final void addSegments(
            DataSource dataSource,
            final AdaptationSet adaptationSet,
            long periodStartUs,
            long periodDurationUs,
            boolean allowIncompleteList,
            ArrayList<Segment> out)
            throws IOException, InterruptedException {
        for (int i = 0; i < adaptationSet.representations.size(); i++) {
            final Representation representation = adaptationSet.representations.get(i);
            DashSegmentIndex index;
            try {
                index = getSegmentIndex(dataSource, adaptationSet.type, representation, allowIncompleteList);
                // DownloadException is an IOException, so this case reaches the catch below and
                // obeys allowIncompleteList in the same way as a failed load.
                if (index == null) {
                    // Loading succeeded but there was no index.
                    throw new DownloadException("Missing segment index");
                }
            } catch (IOException e) {
                // Skipping drops the whole representation; without allowIncompleteList the first
                // failure aborts the entire list.
                if (allowIncompleteList) {
                    // Ignore exceptions. We do our best with what's available.
                    continue;
                } else {
                    throw e;
                }
            }

            int segmentCount = index.getSegmentCount(periodDurationUs);
            // -1 means the count is unbounded for this period, so no finite list exists. This
            // throws even with allowIncompleteList, because it lies outside the try.
            if (segmentCount == -1) {
                throw new DownloadException("Unbounded segment index");
            }
            String baseUrl = representation.baseUrl;
            RangedUri initializationUri = representation.getInitializationUri();
            // Initialization and index requests are timed at the period start and come before the
            // media segments.
            if (initializationUri != null) {
                addSegmentRequest(periodStartUs, baseUrl, initializationUri, out);
            }
            RangedUri indexUri = representation.getIndexUri();
            if (indexUri != null) {
                addSegmentRequest(periodStartUs, baseUrl, indexUri, out);
            }
            long firstSegmentNum = index.getFirstSegmentNum();
            // Inclusive bound; a count of 0 gives first - 1, and the loop then adds no segments.
            long lastSegmentNum = segmentCount + firstSegmentNum - 1L;
            for (long j = firstSegmentNum; j <= lastSegmentNum; j++) {
                long segmentStartUs = periodStartUs + index.getTimeUs(j);
                addSegmentRequest(segmentStartUs, baseUrl, index.getSegmentUrl(j), out);
            }
        }
    }

    @Nullable
    public final DashSegmentIndex getSegmentIndex(
            final DataSource dataSource,
            final int trackType,
            final Representation representation,
            boolean allowIncompleteList)
            throws IOException, InterruptedException {
        DashSegmentIndex index = representation.getIndex();
        if (index != null) {
            // Loading was previously successful.
            return index;
        }
        // Otherwise the chunk index is loaded through the inherited execute helper. A null holder
        // gives a null return, which addSegments reports as a missing index.
        NullableMarker chunkIndexHolder =
                execute(
                        new ThrowingCallable<NullableMarker, IOException>() {
                            @Override
                            public NullableMarker doWork() throws IOException {
                                return SegmentIndexFetcher.loadChunkIndex(dataSource, trackType, representation);
                            }
                        },
                        allowIncompleteList);
        return chunkIndexHolder == null
                ? null
                : new SingleSegmentIndex(chunkIndexHolder, representation.presentationTimeOffsetUs);
    }

    /**
     * The ranged URI's start and length become the DataSpec byte range, resolved against baseUrl,
     * so a request for part of a file asks only for those bytes.
     */
    public static void addSegmentRequest(
            long startTimeUs, String baseUrl, RangedUri rangedUri, ArrayList<SegmentDownloader.Segment> out) {
        DataSpec dataSpec = new DataSpec(rangedUri.resolveUri(baseUrl), rangedUri.start, rangedUri.length);
        out.add(new SegmentDownloader.Segment(startTimeUs, dataSpec));
    }
}
