/*
 * Pairs a TimeRangeList with the wall-clock time of wrapping, so that getAge gives the
 * milliseconds elapsed since then.
 */
package de.talrator.v5.re.shared.timerange;

public class TimeRangeInfoContainer {
    private TimeRangeList timeRangeList;
    private final long timeOfCreation;

    public TimeRangeInfoContainer(TimeRangeList timeRangeInfo) {
        this.timeRangeList = timeRangeInfo;
        timeOfCreation = System.currentTimeMillis();
    }

    public TimeRangeList getTimeRangeList() {
        return timeRangeList;
    }
    
    public long getAge() {
        return System.currentTimeMillis() - timeOfCreation;
    }
}
