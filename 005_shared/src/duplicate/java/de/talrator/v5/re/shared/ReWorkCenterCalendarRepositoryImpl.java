/*
 * Caches one initialized WorkCenterCalendar per calendar entity ID, loading every calendar entity
 * from the entity manager at construction. store reloads a single ID, remove drops one, and get
 * answers only from the cache.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.proxy.ent.EntMgrProxy;
import de.talrator.v5.shared.proxy.ent.Entity;
import de.talrator.v5.shared.util.TalraTorException;
import de.talrator.v5.shared.util.WorkCenterCalendar;
import de.talrator.v5.shared.util.WorkCenterCalendarRepository;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ReWorkCenterCalendarRepositoryImpl implements WorkCenterCalendarRepository {

  private final EntMgrProxy proxy;
  private final Map<Long, WorkCenterCalendar> map = new HashMap<>();

  public ReWorkCenterCalendarRepositoryImpl(EntMgrProxy proxy) throws TalraTorException {

    this.proxy = proxy;
    // The null check fails construction with -20002 before the proxy is ever used.
    if (proxy == null) {
      throw new TalraTorException(-20002,
          "Parameter null while starting up ReWorkCenterCalendarRepositoryImpl");
    }
    // 55 is the entity type of calendars
    Entity[] calendars = this.proxy.getEntitiesAsList(Arrays.asList(55L),
        Boolean.TRUE, TimeUnit.SECONDS.toMillis(30));
    for (Entity calendar : calendars) {
      storeCalendarEntity(calendar);
    }

  }

  public void store(long id) throws TalraTorException {

    Entity calendar = proxy.getEntityByID(id, Boolean.TRUE, TimeUnit.SECONDS.toMillis(30));
    // Entities of any other type are ignored, so the cache is unchanged.
    if (calendar.getEntityType().longValue() == 55L) {
      storeCalendarEntity(calendar);
    }

  }

  public void remove(long id) {

    map.remove(id);

  }

  @Override public WorkCenterCalendar get(long id) {

    // Returns null for IDs never stored or already removed.
    return map.get(id);

  }

  private void storeCalendarEntity(Entity calendar) throws TalraTorException {

    WorkCenterCalendar workCenterCalendar = new WorkCenterCalendar(calendar.getEntityID());
    // If init throws, put is skipped and any earlier calendar for this ID stays cached.
    workCenterCalendar.init(calendar.getConfiguration());
    map.put(calendar.getEntityID(), workCenterCalendar);

  }
}
