/*
 * Holds one mutable sample that pairs a long timestamp with a float value. Equality, hashing,
 * copying and toString all work on both fields, in the way a Kotlin data class does.
 */
package app.datapoint;

/**
 * @param dataPoint 数据点位信息
 * @param time 数据点的时间戳
 */
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class DataPointAtTime {
    public static final int stability = 8;
    public long time;
    public float dataPoint;

    public DataPointAtTime(long time, float dataPoint) {
        this.time = time;
        this.dataPoint = dataPoint;
    }

    public final long component1() {
        return this.time;
    }

    public final float component2() {
        return this.dataPoint;
    }

    @androidx.annotation.NonNull
    public final DataPointAtTime copy(long time, float dataPoint) {
        return new DataPointAtTime(time, dataPoint);
    }

    // Bits of mask pick which values are taken from source instead of the arguments
    public static DataPointAtTime copy$default(DataPointAtTime source, long time, float dataPoint, int mask, Object marker) {
        // Bit 0 of mask keeps source.time and bit 1 keeps source.dataPoint. For example, mask 2
        // with time 500 gives a copy whose time is 500 and whose dataPoint comes from source. The
        // marker argument is never read.
        long newTime;
        if ((mask & 1) != 0) {
            newTime = source.time;
        } else {
            newTime = time;
        }
        float newDataPoint;
        if ((mask & 2) != 0) {
            newDataPoint = source.dataPoint;
        } else {
            newDataPoint = dataPoint;
        }

        return source.copy(newTime, newDataPoint);
    }

    @Override
    @androidx.annotation.NonNull
    public String toString() {
        return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ")";
    }

    @Override
    public int hashCode() {
        int timeHash = Long.hashCode(this.time);
        // Gives timeHash * 31 + Float.hashCode(dataPoint), and int overflow simply wraps, so equal
        // pairs always hash alike.
        return timeHash * 31 + Float.hashCode(this.dataPoint);
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DataPointAtTime)) {
            return false;
        } else {
            DataPointAtTime that = (DataPointAtTime)other;
            if (this.time != that.time) {
                return false;
            } else {
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // matches Float.hashCode.
                return Float.compare(this.dataPoint, that.dataPoint) == 0;
            }
        }
    }

    public final float getDataPoint() {
        return this.dataPoint;
    }

    public final long getTime() {
        return this.time;
    }

    /**
     * Both fields can be changed, so changing one on an instance already held as a hash key
     * changes its hash.
     */
    public final void setDataPoint(float dataPoint) {
        this.dataPoint = dataPoint;
    }

    public final void setTime(long time) {
        this.time = time;
    }
}
