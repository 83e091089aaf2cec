/*
 * Mutable event carrying a web view's page state: eventTag picks the kind of event, and progress
 * and title hold the values that go with it.
 */
package app.jsbridge;

/**
 * A web view's progress event on the bus (LiveWebViewClient / LiveWebChromeClient): eventTag 1 =
 * page started, 2 = loading progress (0..100), 3 = page title received.
 */
public class WebViewEvent {
    /**
     * Nothing ties the fields to the tag; unset fields keep 0 and null.
     */
    private int eventTag;
    private int progress;
    private String title;

    public int getEventTag() {
        return eventTag;
    }

    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
