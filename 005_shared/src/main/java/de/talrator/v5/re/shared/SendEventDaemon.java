package de.talrator.v5.re.shared;

import de.talrator.v5.shared.interaction.EventDataObject;
import de.talrator.v5.shared.util.NamedThreadFactory;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Forwards events to the core asynchronously.
 * Events are queued and sent one after another by a single worker thread.
 */
public class SendEventDaemon implements Runnable 
{
	/** List of all events that have to be forwarded */
	private final BlockingQueue<EventDataObject> eventQueue = new LinkedBlockingQueue<EventDataObject>();
	
	/** Scheduler */
	private ExecutorService scheduler = null;
	
	/** Reference to the runtime environment core */
	private RECore core = null;
	
	/** Logger */
	private final Logger logger;	
	
	/** counter for received events */
	private final AtomicLong receivedEvents = new AtomicLong(0);
	
	/**
	 * Constructor
	 */
	public SendEventDaemon()
	{
		// The logger is named after the runtime class, so subclasses log under their own names.
		logger = LogManager.getLogger(this.getClass().getName());
	}
	
	/**
	 * Initialize the buffer
	 * @param core Reference to the {@link RECore}
	 * @return return code
	 */
	public int init(RECore core)
	{
		final int retVal = 0;
		this.core = core;
		if(core == null)
		{
	        logger.error("Error while initalizing "+ toString());
			// A null core leaves the scheduler unset, and later calls to run or isShutdown would
			// throw NullPointerException.
			return -20002;
		}
		// create scheduler
		scheduler = Executors.newSingleThreadExecutor(new NamedThreadFactory("SendEventDaemon"));
		// The daemon submits itself as the only long-running task of the single thread, so events
		// are sent one at a time in queue order.
		scheduler.execute(this);
		return retVal;
	}
	
	/**
	 * Shutdown the buffer
	 * @return return code
	 */
	public int shutdown()
	{
		if(scheduler != null)
		{
			// shutdownNow interrupts the worker blocked in take, which ends the run loop through
			// InterruptedException.
			scheduler.shutdownNow();
		}
		eventQueue.clear();
		return 0;
	}
	
	/**
	 * Add an event to the buffer
	 * @param event EventDataObject to be forwarded
	 */
	public void put(EventDataObject event)
	{
		if(event != null)
		{
			// The queue is unbounded, so offer always succeeds and events pile up in memory if the
			// core is slow.
			eventQueue.offer(event);
			// Counts events accepted into the queue, not events actually sent to the core.
			receivedEvents.getAndIncrement();
		}
	}
	
	/**
	 * Forwarding handling the event.
	 */
	public void run()
	{
        try
        {
            while (!scheduler.isShutdown())
            {
                //get next event. If no event is available this call waits.
                EventDataObject event = eventQueue.take();
                sendEvent(event);
            }
        }
        catch (InterruptedException ie)
        {
            if (scheduler.isShutdown())
            {
                // Calling shutdown again is harmless: it only repeats shutdownNow and clears the
                // queue again.
                shutdown();
            }
            else
            {
                logger.error(ie.getMessage(), ie);
            }
        }
        catch (Throwable ex)
        {
			logger.error("Error while running: " + ex.getMessage(), ex);
            if (!scheduler.isShutdown())
            {
				logger.info("Try to restart SendEventDaemon");

                //try to restart scheduler by reusing it
                scheduler.execute(this);
            }
        }
        
        if (scheduler.isShutdown())
        {
            shutdown();
        }
	}
	
	
	/**
	 * Forward event to the core
	 * @param event the event to forward
	 * @return 0 on success, -20000 if no core is set
	 */
	protected int sendEvent(EventDataObject event)
	{
		int retCode = 0;
		
		if (core != null)
		{
			core.sendEvent(event.getEventType(), event.getSID(), event.getCID(), event.getData());
		}
		else
		{
			retCode = -20000;
		}
		
		return retCode;
	}
	
    public boolean isShutdown()
    {
        return scheduler.isShutdown();
    }
    
    public long getNumberOfHandledEvents()
    {
        return receivedEvents.get();
    }
	
	@Override
	public String toString() {
		return "SendEventDaemon";
	}
}
