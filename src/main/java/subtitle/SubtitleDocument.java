/*
 * Subtitle backed by a tree of subtitle nodes. Event times are taken from the root once, at
 * construction, and searched on each query, while the cues for a given time are built by the root
 * from the global styles, regions and font faces stored here.
 */
package subtitle;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import text.Cue;
import text.Subtitle;
import util.ArraySearch;

public final class SubtitleDocument implements Subtitle {
    public final SubtitleNode root;
    public final Map<String, SubtitleRegion> regions;
    public final Map<String, String> fontFaces;
    public final Map<String, SubtitleStyle> globalStyles;
    public final long[] eventTimesUs;

    public SubtitleDocument(SubtitleNode root, Map<String, SubtitleStyle> globalStyles,
                       Map<String, SubtitleRegion> regionMap,Map<String, String> fontFaces) {
        this.root = root;
        this.regions = regionMap;
        this.fontFaces = fontFaces;
        // A null style map becomes an empty map, and a non-null one is wrapped read-only, so
        // callers of getGlobalStyles cannot modify it.
        this.globalStyles = globalStyles != null ? Collections.unmodifiableMap(globalStyles)
                : Collections.<String, SubtitleStyle>emptyMap();
        this.eventTimesUs = root.getEventTimesUs();
    }

    @Override
    public int getEventTimeIndex(long timeUs) {
        int index = ArraySearch.binarySearch(eventTimesUs, timeUs, false, false);
        // A search result equal to the array length means there is no matching event, and it is
        // reported as -1.
        return index < eventTimesUs.length ? index : -1;
    }


    @Override
    public List<Cue> getCues(long timeUs) {
        return root.getCuesAt(timeUs, globalStyles, regions,fontFaces);
    }


    @Override
    public long getEventTime(int index) { return eventTimesUs[index]; }

    @Override
    public int getEventTimeCount() { return eventTimesUs.length; }


    @Keep
    public Map<String, SubtitleStyle> getGlobalStyles() {
        return globalStyles;
    }

    @Keep
    public SubtitleNode getRoot() {
        return root;
    }
}
