/*
 * Checked IOException that carries a media chunk and two sample timestamps, previous and current.
 * Its message gives the current timestamp converted to milliseconds, next to the chunk's start and
 * end times.
 */
package com.google.android.exoplayer2.source.hls;

import java.io.IOException;

import com.google.android.exoplayer2.source.chunk.MediaChunk;

import com.google.android.exoplayer2.util.Util;

@Deprecated
final class UnexpectedSampleTimestampException extends IOException {
    public final MediaChunk chunk;
    public final long previousTimestampUs;
    public final long timestampUs;

    public UnexpectedSampleTimestampException(MediaChunk chunk, long previousTimestampUs, long timestampUs) {
        super("Unexpected sample timestamp: " + Util.usToMs(timestampUs) + " in chunk [" + chunk.startTimeUs + ", " + chunk.endTimeUs + "]");
        this.chunk = chunk;
        this.previousTimestampUs = previousTimestampUs;
        this.timestampUs = timestampUs;
    }
}
