/*
 * Describes a recorded span by its start timestamp, int length, track byte and failover flag, and
 * converts it to and from a fixed 10-byte form. serialize writes the timestamp into five bytes,
 * the length into four and the track into one, which is the layout the byte-array constructor
 * reads back. The failover flag is not part of that form, so a parsed instance always has it
 * false. Equality and hashing use all four fields, while ordering uses only the timestamp.
 */
package de.talrator.v5.re.shared.timerange;

import de.talrator.v5.re.shared.srpc.TrackType;
import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.TimeHelper;
import de.talrator.v5.shared.util.TalraTorException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class TimeRangeInfo implements Comparable<TimeRangeInfo> {
    private long timestamp;
    /**
     * Integer.MIN_VALUE is the length an instance keeps when no length was ever set.
     */
    private int length = Integer.MIN_VALUE;
    private byte track = 0;
    private boolean isFailover = false;

    public TimeRangeInfo(long timestamp, int length, byte track, boolean isFailover) {
        this.timestamp = timestamp;
        this.length = length;
        this.track = track;
        this.isFailover = isFailover;
    }
    
    public TimeRangeInfo(TimeRangeInfo source) {
        this.timestamp = source.getTimestamp();
        this.length = source.getLength();
        this.track = source.getTrack();
        this.isFailover = source.isFailover();
    }
    
    public TimeRangeInfo(byte[] data) throws TalraTorException {
        // An array of any other size is ignored without an exception, which leaves timestamp 0,
        // length Integer.MIN_VALUE and track 0.
        if(data.length == 10) {
            this.timestamp = Basic.byteArrayToInt8(Arrays.copyOfRange(data, 0, 5));
            this.length = Basic.byteArrayToInt4(Arrays.copyOfRange(data, 5, 9));
            this.track = data[9];
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
    
    /**
     * Accepts exactly the non-negative values an int length can hold, from 0 to Integer.MAX_VALUE,
     * so 3,000,000,000 fails.
     */
    public static final boolean isValidLength(long length) {
        return length >= 0 && length <= Integer.MAX_VALUE;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public void setIsFailover(boolean f) {
        isFailover = f;
    }
    
    public boolean isFailover() {
        return isFailover;
    }

    public byte getTrack() {
        return track;
    }
    
    /**
     * Track 0 is also the default, so an instance parsed from a wrong-sized array counts as an
     * alarm track.
     */
    public boolean isAlarmTrack() {
        return track == 0;
    }
    
    public byte[] serialize() throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream(10);

        data.write(Basic.int8ToByteArray(getTimestamp(), 5)); 
        data.write(Basic.int4ToByteArray(getLength()));
        data.write(track);

        return data.toByteArray();
    }
    
    public boolean containsTimestamp(long timestamp) {
        // Both ends are inclusive: start 1000 with length 500 covers 1000 through 1500. The sum is
        // computed as a long, and the unset length Integer.MIN_VALUE puts the end before the
        // start, so nothing matches.
        return getTimestamp() <=timestamp && getTimestamp()+getLength()>=timestamp;
    }

    
    @Override
    public boolean equals(Object object) {
        if(!(object instanceof TimeRangeInfo)) return false;
        
        TimeRangeInfo t2 = (TimeRangeInfo)object;
        
        return t2.getTimestamp() == timestamp && t2.getLength() == length && t2.getTrack() == track && t2.isFailover() == isFailover;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 97 * hash + (int) (this.timestamp ^ (this.timestamp >>> 32));
        hash = 97 * hash + this.length;
        hash = 97 * hash + this.track;
        hash = 97 * hash + (this.isFailover ? 1 : 0);
        return hash;
    }
    
    

    @Override
    public int compareTo(TimeRangeInfo other) {
        return Long.signum(this.getTimestamp() - other.getTimestamp());
    }

    @Override
    public String toString() {
        return "Start: " + timestamp + ". Length: " + TimeHelper.getReadableTimerange(length) + ". Track: " + TrackType.getByType(track) + ". isFailover: " + isFailover;
    }
}
