package de.talrator.v5.shared.configuration.timepattern;

import de.talrator.v5.shared.configuration.ArrayOfLong;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Recording time pattern: the holiday calendars to use, and per day (Monday first, optional 8th
 * entry for holidays) a flat list of start/end pairs in ms of the day.
 * <pre>
 * &lt;TimePattern&gt;
 *   &lt;CalendarIds&gt;&lt;long&gt;1051&lt;/long&gt;&lt;/CalendarIds&gt;
 *   &lt;Ranges&gt;&lt;ArrayOfLong&gt;&lt;long&gt;0&lt;/long&gt;&lt;long&gt;86400000&lt;/long&gt;&lt;/ArrayOfLong&gt;...&lt;/Ranges&gt;
 * &lt;/TimePattern&gt;
 * </pre>
 */
@XmlRootElement(name = "TimePattern")
@XmlAccessorType(XmlAccessType.FIELD)
public class TimePattern {
    /**
     * Null when <CalendarIds> is absent, unlike Ranges.getArrayOfLong(), which never returns null.
     */
    @XmlElement(name = "CalendarIds")
    private ArrayOfLong calendarIds;

    @XmlElement(name = "Ranges")
    private Ranges ranges;

    public ArrayOfLong getCalendarIds() {
        return calendarIds;
    }

    public Ranges getRanges() {
        return ranges;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Ranges {
        /**
         * One ArrayOfLong per day, Monday first, with index 7 for holidays. Each holds start/end
         * pairs in ms of the day, so it has an even size. For example, 0 and 86400000 cover the
         * whole day.
         */
        @XmlElement(name = "ArrayOfLong")
        private List<ArrayOfLong> arrayOfLong;

        /**
         * @return the live list of day entries (never null)
         */
        public List<ArrayOfLong> getArrayOfLong() {
            // Lazy creation means an absent day list reads as empty. A shorter list simply has no
            // entries for the later days.
            if (arrayOfLong == null) {
                arrayOfLong = new ArrayList<>();
            }
            return arrayOfLong;
        }
    }
}
