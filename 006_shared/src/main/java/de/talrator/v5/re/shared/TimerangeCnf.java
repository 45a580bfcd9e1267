/*
 * Holds a weekly schedule of time-of-day ranges, one set per weekday plus one set for holidays,
 * and answers which ranges apply at a given moment. One of the two init methods must run before
 * any query, because the constructor leaves the seven day slots and the holiday range empty. Each
 * query first asks the calendars in selectedCalendars whether the timestamp is a holiday, and
 * otherwise uses the weekday's ranges, with the weekday taken from the default Calendar. The
 * two-timestamp getTimeranges turns those per-day ranges into absolute times, clips them to the
 * interval and returns them relative to the start day's midnight.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.TimeHelper;
import de.talrator.v5.shared.configuration.timepattern.TimePattern;
import de.talrator.v5.shared.util.ConfigurationException;
import de.talrator.v5.shared.util.TalraTorException;
import de.talrator.v5.shared.util.WorkCenterCalendarRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TimerangeCnf
{
    private final Logger        logger;
    
    /**
     * Indexed Sunday = 0 through Saturday = 6, which matches Calendar.DAY_OF_WEEK minus one.
     */
    private DayRange[]          dayRanges                   = null;
    /**
     * Used instead of the weekday ranges whenever isHoliday is true; null until an init method
     * runs.
     */
    private DayRange holidayRange = null;
    
    private final WorkCenterCalendarRepository workCenterCalendarRepository;
    /**
     * Ids that isHoliday looks up in the repository; init(byte[]) either appends one id to this
     * list or replaces it with the configured list.
     */
    private List<Long> selectedCalendars;

    public TimerangeCnf(WorkCenterCalendarRepository workCenterCalendarRepository)
        throws TalraTorException
    {
        logger                          = LogManager.getLogger(getClass().getName());
        this.workCenterCalendarRepository = workCenterCalendarRepository;
        if (workCenterCalendarRepository == null)
        {
            throw new TalraTorException(-21001, "workCenterCalendarRepository is null");
        }

        // The slots stay null until init runs, so a query before init fails with a
        // NullPointerException.
        dayRanges = new DayRange[7];
        selectedCalendars = new ArrayList<Long>();
    }

    public void init(
        boolean aAlwaysOrNever)
    {
        // A single range is shared by all seven days and holidays: 0 to 86400000 ms (a full 24
        // hours) when true, or an empty 0 to 0 range when false. The same array object is passed
        // to every DayRange.
        final long[][] ranges = new long[1][2];
        if (aAlwaysOrNever)
        {
            ranges[0][0] = 0;
            ranges[0][1] = 86400000L;
        }
        else
        {
            ranges[0][0] = 0;
            ranges[0][1] = 0;
        }
        for (int i = 0; i < 7; i++)
        {
            dayRanges[i] = new DayRange(ranges);
        }
        holidayRange = new DayRange(ranges);
    }

    /**
     * Initializes the day and holiday ranges from the given time pattern configuration.
     * @param configuration time pattern configuration data (XML)
     * @return 0 on success
     */
    public int init(
        final byte[] configuration)
    {
        int result = 0;
        try
        {
            final TimePattern xmlTimePattern = (TimePattern)
                    Basic.unmarshalXML(TimePattern.class, configuration, false);

            // Without calendar ids in the pattern, id 1051 is appended to the current list;
            // otherwise the pattern's list replaces the current one.
            if(xmlTimePattern.getCalendarIds() == null)
            {
               selectedCalendars.add(1051L);
            }
            else
            {
                selectedCalendars = xmlTimePattern.getCalendarIds().getLong();
            }
            
            // The pattern lists weekdays Monday first, while dayRanges starts at Sunday, so entry
            // (day + 6) % 7 is read: day 0 (Sunday) reads entry 6, and day 1 (Monday) reads entry
            // 0.
            for (int day = 0; day < 7; day++)
            {
                dayRanges[day] = new DayRange(getTimestampPairs(
                    xmlTimePattern.getRanges().getArrayOfLong().get((day + 6) % 7).getLong()));
            }
            // An eighth entry, if present, holds the holiday ranges; without it, holidays get no
            // ranges at all.
            if(xmlTimePattern.getRanges().getArrayOfLong().size() > 7)
            {
                holidayRange = new DayRange(getTimestampPairs(
                        xmlTimePattern.getRanges().getArrayOfLong().get(7).getLong()));
            }
            else
            {
                holidayRange = new DayRange(new long[0][2]);
            }
        }
        catch (final Throwable ex)
        {
            // Any failure, including a missing entry or an odd-length list, is logged and reported
            // as -21002. Fields already replaced before the failure keep their new values.
            logger.error("Parsing configuration failed for " + this, ex);
            result = -21002;
        }
        return result;
    }

    /**
     * Turns a flat list of start and end values into pairs: [0, 3600000, 7200000, 10800000]
     * becomes {{0, 3600000}, {7200000, 10800000}}. With an odd-length list, get(j + 1) throws
     * IndexOutOfBoundsException on the last element.
     */
    private long[][] getTimestampPairs(
        final List<Long> timestamps)
            throws ConfigurationException
    {
        final long[][] ranges = new long[timestamps.size() / 2][2];
        for (int j = 0; j < timestamps.size(); j+=2)
        {
            final long tsStart = timestamps.get(j);
            final long tsEnd = timestamps.get(j + 1);

            ranges[j / 2][0] = tsStart;
            ranges[j / 2][1] = tsEnd;
        }
        return ranges;
    }

    /**
     * Picks the holiday range or the weekday's DayRange and delegates the result to it.
     */
    public long getExpirationTime(
        long aTimeStamp) 
    {
        if(isHoliday(aTimeStamp))
        {
            return holidayRange.getExpirationTime(aTimeStamp);
        }
        
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(aTimeStamp);
        final int[] dayConstants = {Calendar.SUNDAY, Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
                                    Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY};
        // Maps DAY_OF_WEEK to the Sunday-based index by matching it against the seven constants.
        for (int i = 0; i < dayConstants.length; i++)
        {
            if (calendar.get(java.util.Calendar.DAY_OF_WEEK) == dayConstants[i])
            {
                return dayRanges[i].getExpirationTime(aTimeStamp);
            }
        }
        throw new RuntimeException("Cannot handle DayOfWeek [" + calendar.get(java.util.Calendar.DAY_OF_WEEK) + "]");
    }

    /**
     * Returns the relative ranges of the day holding the timestamp; Calendar.SUNDAY is 1, so
     * DAY_OF_WEEK - 1 gives index 0 for Sunday.
     */
    public long[][] getTimeranges(
        long aTimeStamp)
            throws ConfigurationException
    {
        if(isHoliday(aTimeStamp))
        {
            return holidayRange.getRanges();
        }

        final java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(new Date(aTimeStamp));
        return dayRanges[calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1].getRanges();
    }

    /**
     * Only the days of aTsStart and aTsEnd contribute ranges. When both fall on the same day, that
     * day is read only once, so its ranges are not duplicated.
     */
    public long[][] getTimeranges(
        long aTsStart,
        final long aTsEnd)
            throws ConfigurationException
    {
        final LinkedList<long[]> absoluteTimeranges = new LinkedList<>();
        getAbsoluteTimeranges(aTsStart, absoluteTimeranges);
        if(TimeHelper.getDaysSince1970(aTsStart) != TimeHelper.getDaysSince1970(aTsEnd))
        {
            getAbsoluteTimeranges(aTsEnd, absoluteTimeranges);
        }
        // Walks backwards so that remove(i) never shifts an element that has not been visited yet.
        // Ranges wholly outside [aTsStart, aTsEnd] are dropped, and overlapping ones are clipped
        // in place.
        for(int i = absoluteTimeranges.size()-1; i >= 0; i--)
        {
            long[] absoluteTimerange = absoluteTimeranges.get(i);
            if(absoluteTimerange[0] > aTsEnd)
            {
                absoluteTimeranges.remove(i);
            }
            else if(absoluteTimerange[1] < aTsStart)
            {
                absoluteTimeranges.remove(i);
            }
            else if(absoluteTimerange[0] < aTsStart || absoluteTimerange[1] > aTsEnd)
            {
                if(absoluteTimerange[0] < aTsStart)
                {
                    absoluteTimerange[0] = aTsStart;
                }
                if(absoluteTimerange[1] > aTsEnd)
                {
                    absoluteTimerange[1] = aTsEnd;
                }
            }
        }
        
        // Example: start at 10:00 on day one, end at 02:00 the next day, with 00:00-01:00 and
        // 08:00-12:00 configured daily. What remains is 10:00-12:00 (clipped) and the next day's
        // 00:00-01:00, returned as 36000000-43200000 and 86400000-90000000, so ranges from the end
        // day exceed one day.
        final long[][] relativeTimeranges = new long[absoluteTimeranges.size()][2];
        for(int i = 0; i < absoluteTimeranges.size(); i++)
        {
            final long[]  absoluteTimerange = absoluteTimeranges.get(i);
            relativeTimeranges[i] = new long[]{
                    absoluteTimerange[0]-getMidnightTimestamp(aTsStart),
                    absoluteTimerange[1]-getMidnightTimestamp(aTsStart)
            };
        }
        logger.info("---Calculating export timeranges:-----------------------------------------------");
        logger.info("   Start: ["+Basic.longToFormattedString(aTsStart)+"] / ["+new Date(aTsStart)+"]");
        logger.info("   End:   ["+Basic.longToFormattedString(aTsEnd)+"] / ["+new Date(aTsEnd)+"]");
        for(final long[]  absoluteTimerange : absoluteTimeranges)
        {
            logger.info("   --->["+new Date(absoluteTimerange[0])+"]-["+new Date(absoluteTimerange[1])+"]");
        }

        return relativeTimeranges;
    }

    /**
     * Subtracts the time of day in the default time zone; for 14:30:15.250 it subtracts 50400000 +
     * 1800000 + 15000 + 250 = 52215250 ms.
     */
    public static long getMidnightTimestamp(
        final long aTs)
    {
        final java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(aTs);

        final long MillisecondsOfDay = calendar.get(java.util.Calendar.HOUR_OF_DAY)*3600000L
                                               +calendar.get(java.util.Calendar.MINUTE)*60000L
                                               +calendar.get(java.util.Calendar.SECOND)*1000L
                                               +calendar.get(java.util.Calendar.MILLISECOND);
        return aTs-MillisecondsOfDay;
    }

    /**
     * Adds the configured timeranges of the day containing the given timestamp as absolute timeranges
     * @param aTimestamp time to check
     * @param aResult LinkedList to which the result will be added (format: [startTs, endTs], timestamps are absolute)
     * @throws ConfigurationException
     */
    private void getAbsoluteTimeranges(
        final long aTimestamp,
        final LinkedList<long[]> aResult)
            throws ConfigurationException
    {
        // getTimeranges(long) is used so that a holiday's ranges replace the weekday's here as
        // well.
        final long   midnight         = getMidnightTimestamp(aTimestamp);
        final long[][] relativeTimeranges = getTimeranges(aTimestamp);

        for(final long[] relativeTimerange : relativeTimeranges)
        {
            final long[] absoluteTimerange = new long[]{
                    midnight+relativeTimerange[0],
                    midnight+relativeTimerange[1]
            };
            aResult.add(absoluteTimerange);
        }
    }

    /**
     * True if any selected calendar marks the timestamp as a holiday; an empty selection never
     * does, and a calendar the repository does not hold is skipped.
     */
    private boolean isHoliday(long timestamp) {
        return selectedCalendars
            .stream()
            .map(selectedCalendar -> workCenterCalendarRepository.get(selectedCalendar))
            .filter(calendar -> calendar != null)
            .anyMatch(calendar -> calendar.isHoliday(timestamp));
    }
}
