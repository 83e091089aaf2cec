/*
 * Groups the media description types. Its private constructor makes it only a namespace, and
 * VideoItem lists the getters a video to be cast must supply.
 */
package app.media;

/**
 * Descriptions of the media that the app casts.
 */
public final class MediaInfo {

    private MediaInfo() {
    }

    /** A video to cast: where it is, and what the renderer may show about it. */
    public interface VideoItem {
        String getUri();

        String getId();

        String getName();

        long getSize();

        long getBitrate();

        long getDurationMillSeconds();
    }
}
