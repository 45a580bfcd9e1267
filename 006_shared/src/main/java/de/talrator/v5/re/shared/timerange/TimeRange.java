/*
 * Represents a span between two millisecond timestamps with an optional label, and provides
 * equality, ordering, tolerance matching and two overlap tests. Equality and hashing use only the
 * two timestamps, while ordering uses only the start, so ranges that share a start compare as 0
 * even when they are unequal. The end is the only mutable bound; changing it through
 * setEndTimestamp also changes the results of equals and hashCode.
 */
package de.talrator.v5.re.shared.timerange;

import java.util.Date;
import java.util.List;

public final class TimeRange implements Comparable<TimeRange> {
    private final long startTimestamp;
    private long endTimestamp;
    private String nameOfTimerange = "";
    
    public TimeRange(long startTimestamp, long endTimestamp) {
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
    }
    
    public TimeRange(long startTimestamp, long endTimestamp, String nameOfTimerange) {
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.nameOfTimerange = nameOfTimerange;
    }
    
    public long getStartTimestamp() {
        return startTimestamp;
    }
    public long getEndTimestamp() {
        return endTimestamp;
    }
    public String getNameOfTimerange() {
        return nameOfTimerange;
    }
    
    @Override
    public boolean equals(Object object) {
        if(!(object instanceof TimeRange)) return false;
        
        TimeRange tr = (TimeRange)object;

        return tr.getStartTimestamp() == startTimestamp && tr.getEndTimestamp() == endTimestamp;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + (int) (this.startTimestamp ^ (this.startTimestamp >>> 32));
        hash = 31 * hash + (int) (this.endTimestamp ^ (this.endTimestamp >>> 32));
        return hash;
    }
    
    
    /**
     * Both bounds must lie within maxDeviation, inclusive: [100,200] and [105,195] are similar
     * with a deviation of 5 but not with 4.
     */
    public boolean isSimilar(TimeRange other, long maxDeviation) {
        return Math.abs(other.getStartTimestamp()-startTimestamp) <= maxDeviation && Math.abs(other.getEndTimestamp()-endTimestamp) <= maxDeviation;
    }

    @Override
    public int compareTo(TimeRange other) {
        return Long.signum(getStartTimestamp() - other.getStartTimestamp());
    }
    
    /**
     * True when this start or this end falls inside tr, with inclusive bounds: [5,20] against
     * [0,10] matches on the start. A range that strictly encloses tr, such as [0,30] against
     * [10,20], passes neither check and gives false.
     */
    public boolean isPartOf(TimeRange tr) {
        boolean isPartOf = false;
        if(startTimestamp >= tr.getStartTimestamp() && startTimestamp <= tr.getEndTimestamp()) {
            isPartOf = true;
        }
        else if(endTimestamp <= tr.getEndTimestamp() && endTimestamp >= tr.getStartTimestamp()) {
            isPartOf = true;
        }
        
        return isPartOf;
    }

    public String toString() {
        return "Timerange: " + new Date(startTimestamp)+" - "+new Date(endTimestamp) + "\r\n("+startTimestamp+" - "+endTimestamp+")"+"  "+nameOfTimerange;
    }
    
    /**
     * Checks if a timerange is contained in the list.
     * It returns true if this range overlaps the given list.
     * If the two timeranges don't overlap, but are only beside one another, it returns false.
     */
    public boolean isContainedIn(List<TimeRange> gapList) {
        // Returns at the first overlapping entry, and an empty list gives false; the strict
        // comparisons keep [0,10] and [10,20] from overlapping.
        for(TimeRange tr : gapList) {
            //check if we're within the timerange 
            boolean startsBeforeEnd = startTimestamp < (tr.getEndTimestamp());
            boolean stopsAfterStart = endTimestamp > tr.getStartTimestamp();
            if(startsBeforeEnd && stopsAfterStart) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing orders the bounds, so an end before the start yields a negative length.
     */
    public long getLength() {
        return endTimestamp -startTimestamp ;
    }

    public void setEndTimestamp(long end) {
        endTimestamp = end;
    }
}
