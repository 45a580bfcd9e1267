package de.talrator.v5.shared.util;

/**
 * Days in the order of the time pattern configuration (Monday first); index 7 is the calendar
 * (holiday) entry.
 */
public enum Day {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY,
    CALENDAR;

    /**
     * @param index 0 (Monday) to 7 (calendar entry)
     */
    public static Day valueOf(int index) {
        Day[] days = values();
        if (index < 0 || index >= days.length) {
            throw new IllegalArgumentException("No day with index [" + index + "]");
        }
        return days[index];
    }
}
