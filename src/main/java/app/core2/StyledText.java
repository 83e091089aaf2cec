package app.core2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds a string and an integer style; STYLE_NONE is -1, so it never equals STYLE_START or
 * STYLE_END.
 */
public final class StyledText {

    public static final int STYLE_NONE = -1, STYLE_START = 1, STYLE_END = 2;

    /**
     * Marker has source retention, so it is absent from class files and cannot be seen through
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface Marker {
    }
    /** Text content of this span element. */
    public final String text;
    /** Visual style of this span element. */
    public final int style;

    public StyledText(String text, int style) {
        this.text = text;
        this.style = style;
    }

}
