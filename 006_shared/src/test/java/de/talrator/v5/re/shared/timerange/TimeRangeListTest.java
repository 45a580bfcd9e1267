/*
 * Tests TimeRangeList.dissect, which splits recorded ranges at the boundaries of a second list.
 * The helpers convert start/end pairs into entries and back into text, so each result is compared
 * as one string.
 */
package de.talrator.v5.re.shared.timerange;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class TimeRangeListTest {

    private static TimeRangeList list(long... startAndEnd) {
        TimeRangeList list = new TimeRangeList();
        for (int i = 0; i < startAndEnd.length; i += 2) {
            // Each pair becomes a start and an int length, so 2000, 10000 gives length 8000. The
            // argument count must be even, or reading i + 1 runs past the array.
            list.add(new TimeRangeInfo(startAndEnd[i], (int) (startAndEnd[i + 1] - startAndEnd[i]), (byte) 1, false));
        }
        return list;
    }

    private static String ranges(TimeRangeList list) {
        // Prints each entry as start-end, rebuilding the end from timestamp plus length.
        return list.stream().map(t -> t.getTimestamp() + "-" + (t.getTimestamp() + t.getLength())).collect(Collectors.joining(" "));
    }

    @Test
    void dissectKeepsTheEntriesInTimestampOrder() {
        // 0-1000 lies outside both cut lists, so it should come through unchanged, and in first
        // place.
        TimeRangeList recorded = list(0, 1000, 2000, 10000, 11000, 13000);
        // inside one entry: split in three
        assertEquals("0-1000 2000-4000 4000-6000 6000-10000 11000-13000", ranges(recorded.dissect(list(4000, 6000))));
        // across two entries: each split in two
        assertEquals("0-1000 2000-5000 5000-10000 11000-12000 12000-13000", ranges(recorded.dissect(list(5000, 12000))));
    }
}
