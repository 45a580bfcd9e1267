package de.talrator.v5.shared.util;

/**
 * Work center calendars by entity id.
 */
public interface WorkCenterCalendarRepository {
    /**
     * @return the calendar with this entity id, or null if none is known
     */
    WorkCenterCalendar get(long id);
}
