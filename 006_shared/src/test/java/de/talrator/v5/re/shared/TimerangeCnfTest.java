/*
 * Checks TimerangeCnf against a time pattern with weekday ranges and a separate holiday list.
 * Holidays come from a WorkCenterCalendar that TimerangeCnf fetches through the lookup function it
 * is given. The test checks the ranges of a day, the expiration time inside and between ranges,
 * the use of holiday ranges, clipping to a time span and an unknown calendar. All times are in
 * milliseconds, and all ranges are measured from local midnight.
 */
package de.talrator.v5.re.shared;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.talrator.v5.shared.util.WorkCenterCalendar;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.jupiter.api.Test;

class TimerangeCnfTest {
    /**
     * One hour in milliseconds.
     */
    private static final long H = 3_600_000L;

    /**
     * Local time of a day in a fixed month, in the system time zone. The days used below, 23, 24
     * and 25, are the Monday, the Tuesday and the holiday the test comments name.
     */
    private static long at(int day, int hour, int minute) {
        return LocalDateTime.of(2024, 12, day, hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    void timePatternIsEvaluatedWithHolidays() throws Exception {
        WorkCenterCalendar calendar = new WorkCenterCalendar(1051L);
        calendar.init("<WorkCenterCalendar><Holidays><Holiday>2024-12-25</Holiday></Holidays></WorkCenterCalendar>"
                .getBytes(StandardCharsets.UTF_8));
        // Monday 08-12 and 14-18, other weekdays nothing, holidays 10-11
        StringBuilder xml = new StringBuilder("<TimePattern><CalendarIds><long>1051</long></CalendarIds><Ranges>");
        // The first list is Monday. 8 * H is 28,800,000 ms after midnight.
        xml.append("<ArrayOfLong><long>").append(8 * H).append("</long><long>").append(12 * H).append("</long><long>")
                .append(14 * H).append("</long><long>").append(18 * H).append("</long></ArrayOfLong>");
        // Six empty lists follow, so the list appended after them is the eighth, which holds the
        // holiday ranges.
        for (int day = 1; day < 7; day++) {
            xml.append("<ArrayOfLong/>");
        }
        xml.append("<ArrayOfLong><long>").append(10 * H).append("</long><long>").append(11 * H).append("</long></ArrayOfLong>");
        xml.append("</Ranges></TimePattern>");

        // The lookup returns the calendar only for id 1051 and null for any other id.
        TimerangeCnf cnf = new TimerangeCnf(id -> id == 1051L ? calendar : null);
        assertEquals(0, cnf.init(xml.toString().getBytes(StandardCharsets.UTF_8)));

        long monday9 = at(23, 9, 0);
        assertArrayEquals(new long[][] { { 8 * H, 12 * H }, { 14 * H, 18 * H } }, cnf.getTimeranges(monday9));
        // At 09:00 the range 08–12 holds 3 hours more, and the result is a positive value.
        assertEquals(3 * H, cnf.getExpirationTime(monday9)); // time left in 08-12
        // At 13:00, between 12 and 14, the result is negative: minus the 1 hour until the next
        // range.
        assertEquals(-1 * H, cnf.getExpirationTime(at(23, 13, 0))); // next range in one hour
        assertEquals(0, cnf.getTimeranges(at(24, 9, 0)).length); // Tuesday
        assertArrayEquals(new long[][] { { 10 * H, 11 * H } }, cnf.getTimeranges(at(25, 9, 0))); // holiday
        // At 10:30 on the holiday, 10–11 holds half an hour more: 1,800,000 ms.
        assertEquals(H / 2, cnf.getExpirationTime(at(25, 10, 30)));
        // Monday 11:00 to 15:00: clipped to 11-12 and 14-15, relative to midnight
        assertArrayEquals(new long[][] { { 11 * H, 12 * H }, { 14 * H, 15 * H } }, cnf.getTimeranges(at(23, 11, 0), at(23, 15, 0)));

        // a calendar the repository does not hold marks no holiday
        TimerangeCnf unknownCalendar = new TimerangeCnf(id -> null);
        // init still returns 0 when the lookup finds no calendar for the id.
        assertEquals(0, unknownCalendar.init(xml.toString().getBytes(StandardCharsets.UTF_8)));
        assertArrayEquals(new long[][] { { 8 * H, 12 * H }, { 14 * H, 18 * H } }, unknownCalendar.getTimeranges(monday9));
    }
}
