/*
 * Keeps an in-memory map from entity id to WorkCenterCalendar, filled at construction with every
 * entity of type 55 fetched through EntMgrProxy. store and remove update the map later. Access
 * goes through a read-write lock, so lookups can run together while updates are exclusive.
 * Calendars are built outside the lock, which is held only for the map change.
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
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ReWorkCenterCalendarRepositoryImpl implements WorkCenterCalendarRepository {
	private final EntMgrProxy proxy;

	/**
	 * A plain HashMap is not thread-safe, so every access to it is guarded by readWriteLock.
	 */
	private final Map<Long, WorkCenterCalendar> map = new HashMap<>();
	private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

	public ReWorkCenterCalendarRepositoryImpl(EntMgrProxy proxy) throws TalraTorException {
		this.proxy = proxy;

		// The proxy is checked before its first use; a null proxy fails with code -20002.
		if(proxy == null)
			throw new TalraTorException(-20002, "Parameter null while starting up ReWorkCenterCalendarRepositoryImpl");

		// 55 is the entity type of work center calendars
		Entity[] calendars = this.proxy.getEntitiesAsList(Arrays.asList(55L),  Boolean.TRUE, TimeUnit.SECONDS.toMillis(30L));

		// An exception while building any one calendar aborts the constructor.
		for(Entity calendar : calendars) {
			storeCalendarEntity(calendar);
		}
	}

	public void store(long id) throws TalraTorException {
		// Fetches one entity with a 30000 ms timeout and ignores entities that are not of type 55.
		// A matching entity replaces any earlier entry with the same id.
		Entity calendar = proxy.getEntityByID(id, Boolean.TRUE, TimeUnit.SECONDS.toMillis(30L));

		if(calendar.getEntityType().longValue() == 55L){
			storeCalendarEntity(calendar);
		}
	}

	public void remove(long id) {
		readWriteLock.writeLock().lock();
		try {
			// Removing an unknown id leaves the map unchanged.
			map.remove(id);
		} finally {
			readWriteLock.writeLock().unlock();
		}
	}

	@Override
	public WorkCenterCalendar get(long id) {
		readWriteLock.readLock().lock();
		try {
			// Returns null for an id that is not stored.
			return map.get(id);
		} finally {
			readWriteLock.readLock().unlock();
		}
	}

	private void storeCalendarEntity(Entity calendar) throws TalraTorException {
		// init runs before the lock is taken, so a failure here leaves the map unchanged.
		WorkCenterCalendar workCenterCalendar = new WorkCenterCalendar(calendar.getEntityID());
		workCenterCalendar.init(calendar.getConfiguration());

		readWriteLock.writeLock().lock();
		try {
			map.put(calendar.getEntityID(), workCenterCalendar);
		} finally {
			readWriteLock.writeLock().unlock();
		}
	}
}
