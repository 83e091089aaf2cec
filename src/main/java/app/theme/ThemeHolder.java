/*
 * Declares a tree of singleton holder types for theme parts: colours, shapes, type, icons and
 * motion, plus spacing with padding, margin, radius and elevation. Each type creates its shared
 * instance eagerly when the class is loaded. None of them holds any data beyond that instance and
 * a stability constant. ThemeHolder and SpacingHolder also expose a default nested instance, both
 * through a static field and through a getter that returns that field.
 */
package app.theme;

@androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
public final class ThemeHolder {

    public static final int stability = 0;
    @androidx.annotation.NonNull
    public static final ThemeHolder instance = new ThemeHolder();
    /**
     * Reading ColorSpec.instance here loads ColorSpec first, and ColorSpec does not refer back to
     * ThemeHolder. So this field is set to a non-null value once ThemeHolder is loaded.
     */
    @androidx.annotation.NonNull
    public static final ColorSpec defaultValue = ColorSpec.instance;

    /**
     * This is an instance method, so callers reach it through ThemeHolder.instance. It returns the
     * same static ColorSpec whichever ThemeHolder it is called on.
     */
    @androidx.annotation.NonNull
    public final ColorSpec getDefault() {
        return defaultValue;
    }

    /**
     * No constructor is declared, so the implicit public one lets other code create more objects
     * besides instance. Every nested spec below follows the same pattern.
     */
    @androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
    public static final class ColorSpec {
        public static final int stability = 0;
        @androidx.annotation.NonNull
        public static final ColorSpec instance = new ColorSpec();
    }

    @androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
    public static final class ShapeSpec {
        public static final int stability = 0;
        @androidx.annotation.NonNull
        public static final ShapeSpec instance = new ShapeSpec();
    }

    @androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
    public static final class TypeSpec {
        public static final int stability = 0;
        @androidx.annotation.NonNull
        public static final TypeSpec instance = new TypeSpec();
    }

    @androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
    public static final class IconSpec {
        public static final int stability = 0;
        @androidx.annotation.NonNull
        public static final IconSpec instance = new IconSpec();
    }

    @androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
    public static final class MotionSpec {
        public static final int stability = 0;
        @androidx.annotation.NonNull
        public static final MotionSpec instance = new MotionSpec();
    }

    /**
     * Repeats ThemeHolder's layout one level down: a shared instance, a default taken from the
     * nested SpacingDefault, and four more nested spec types.
     */
    @androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
    public static final class SpacingHolder {
        public static final int stability = 0;
        @androidx.annotation.NonNull
        public static final SpacingHolder instance = new SpacingHolder();
        /**
         * Nothing in ThemeHolder refers to SpacingHolder, so this class and its SpacingDefault
         * load only on first use of SpacingHolder, not when ThemeHolder loads.
         */
        @androidx.annotation.NonNull
        public static final SpacingDefault defaultValue = SpacingDefault.instance;

        @androidx.annotation.NonNull
        public final SpacingDefault getDefault() {
            return defaultValue;
        }

        @androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
        public static final class SpacingDefault {
            public static final int stability = 0;
            @androidx.annotation.NonNull
            public static final SpacingDefault instance = new SpacingDefault();
        }

        @androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
        public static final class PaddingSpec {
            public static final int stability = 0;
            @androidx.annotation.NonNull
            public static final PaddingSpec instance = new PaddingSpec();
        }

        @androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
        public static final class MarginSpec {
            public static final int stability = 0;
            @androidx.annotation.NonNull
            public static final MarginSpec instance = new MarginSpec();
        }

        @androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
        public static final class RadiusSpec {
            public static final int stability = 0;
            @androidx.annotation.NonNull
            public static final RadiusSpec instance = new RadiusSpec();
        }

        /**
         * Like the other spacing specs, it is reached only through its name qualified by
         * SpacingHolder, and no getter here returns it.
         */
        @androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
        public static final class ElevationSpec {
            public static final int stability = 0;
            @androidx.annotation.NonNull
            public static final ElevationSpec instance = new ElevationSpec();
        }
    }
}
