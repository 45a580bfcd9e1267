/*
 * Reads the start and stop notification settings from an XML eventing configuration and sends
 * lifecycle events for one entity through RECore. init, or update, which repeats init with the
 * stored core, ID and type, has to run before the send methods, because they use the stored
 * settings, entityID and entityType. Once a start-related send succeeds, sendStartupEvent does
 * nothing on later calls, while sendStopEvent sends on every call. Each configured event that
 * succeeds is followed by a logging event naming the service type, the state and the local host.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.EventType;
import de.talrator.v5.shared.ServiceTypes;
import de.talrator.v5.shared.configuration.eventing.EventNotificationDetail;
import de.talrator.v5.shared.configuration.eventing.Eventing;

import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LifeCycleEventEngine
{
  
  private static final Logger LOGGER = LogManager.getLogger(LifeCycleEventEngine.class.getName());
  /**
   * Checked on entry to sendStartupEvent and set by a successful send; volatile makes a change
   * visible to other threads.
   */
  private volatile boolean reStartedEventSent = false;
  
  /**
   * Filled with the service type name, STARTED or STOPPED, then the host name and host address in
   * brackets.
   */
  private final String message = "%s %s at [%s/%s]";
  private RECore reCore;
  private EventNotificationDetail startNotificationDetails;
  private EventNotificationDetail stopNotificationDetails;
  private long entityID;
  private long entityType;
  

  public int init(RECore reCore, final byte[] eventManagerConfiguration, final long entityID, final long entityType)
    {
      // The core is stored before the null check, so even a call that returns -20002 replaces the
      // previous core, which update later passes back in.
      this.reCore = reCore;
      
      
      // Returns -20002 for missing input, -20000 if parsing fails and 0 on success.
      if ((reCore == null) || (eventManagerConfiguration == null))
         {
           return -20002;
         }
       else
         {
           // Read the notification settings for the start and stop events
           try
             {
               final Eventing eventing = (Eventing) Basic.unmarshalXML(Eventing.class, eventManagerConfiguration, true);
               final List<EventNotificationDetail> listOfNotificationDetails = eventing.getEventNotification()
                                                                             .getEventNotifications()
                                                                             .getEventNotificationDetail();
               // If several details share an event type, the last one wins. A type that is absent
               // leaves the field from an earlier call untouched.
               for (EventNotificationDetail detail : listOfNotificationDetails)
                 {
                   if (detail.getEventType() == EventType.GENERAL_EVENTTYPE_RE_START.getType())
                      {
                        startNotificationDetails = detail;
                      }
                    else if (detail.getEventType() == EventType.GENERAL_EVENTTYPE_RE_STOP.getType())
                      {
                        stopNotificationDetails = detail;
                      }
                 }

             }
           catch (Exception e)
             {
               LOGGER.error("Error while reading configuration: " + e.getMessage());
               return -20000;
             }
           // ID and type are stored only after parsing succeeds, so a failed update keeps the old
           // values.
           this.entityID = entityID;
           this.entityType = entityType;
           
           return 0;
         }
    }

  public int update(final byte[] eventManagerConfiguration) {
    return init(reCore, eventManagerConfiguration, entityID, entityType);
  }
  
  public void sendStartupEvent(boolean sendLegacyEvent)
  {
      if (!reStartedEventSent) {
        try {
          
          // The legacy event is sent in addition to the configured start event below, and a
          // success of either one sets the flag.
          if (sendLegacyEvent) {
            LOGGER.info("Sending legacy STARTUP event after registering entity");
            
            int result = reCore.sendEvent(EventType.CM_EVENTTYPE_RE_STARTED_LEGACY, entityID, -1, null);
            if (result == 0) {
              reStartedEventSent = true;
            }
          }
          
          // The start event goes out only when the configuration lists this entity's type among
          // the affected types.
          if ((startNotificationDetails != null)
              && (startNotificationDetails.getAffectedEntityTypes() != null)
              && (startNotificationDetails.getAffectedEntityTypes().getLong() != null)
              && (startNotificationDetails.getAffectedEntityTypes().getLong().contains(entityType))) {
            LOGGER.info("Sending STARTUP event.");
            int result = reCore.sendEvent(EventType.GENERAL_EVENTTYPE_RE_START, entityID, -1, null);
            if (result == 0) {
              // Sent only when the main event returned 0; its own result is not checked.
              reCore.sendLoggingEvent(EventType.GENERAL_EVENTTYPE_RE_START, entityID, 0, 
                  String.format(message, ServiceTypes.valueOf(entityType).NAME(), MessageType.STARTED, Basic.getLocalHostName(), Basic.getLocalHostAddress()), 
                  String.format(message, ServiceTypes.valueOf(entityType).NAME(), MessageType.STARTED, Basic.getLocalHostName(), Basic.getLocalHostAddress()), Level.OFF);
              reStartedEventSent = true;
            }
          } else {
            LOGGER.warn("No notification settings found for start-up events OR explicitly disabled.");
          }
          
        } catch (Throwable ex) {
          LOGGER.warn("Cannot send STARTUP event.");
          // Any throwable, including one from ServiceTypes.valueOf or the host lookups, leaves the
          // flag false so the next call tries again, and that call also repeats a legacy event
          // already sent in this one.
          reStartedEventSent = false; // will trigger resend
        }
      }
  }
  
  public void sendStopEvent()
  {
      try {
        // No once-only guard applies here, so each call sends again while the stop settings cover
        // this entity type.
        if ((stopNotificationDetails != null) 
            && (stopNotificationDetails.getAffectedEntityTypes() != null)
            && (stopNotificationDetails.getAffectedEntityTypes().getLong() != null)
            && (stopNotificationDetails.getAffectedEntityTypes().getLong().contains(entityType))) {
          LOGGER.info("Sending STOP event.");
          int result = reCore.sendEvent(EventType.GENERAL_EVENTTYPE_RE_STOP, entityID, -1, null);
          if (result == 0) {
            reCore.sendLoggingEvent(EventType.GENERAL_EVENTTYPE_RE_STOP, entityID, 0, 
                String.format(message, ServiceTypes.valueOf(entityType).NAME(), MessageType.STOPPED, Basic.getLocalHostName(), Basic.getLocalHostAddress()), 
                String.format(message, ServiceTypes.valueOf(entityType).NAME(), MessageType.STOPPED, Basic.getLocalHostName(), Basic.getLocalHostAddress()), Level.OFF);
          }
        } else {
          LOGGER.warn("No notification settings found for stop events OR explicitly disabled.");
        }
      } catch (Throwable ex) {
        // Failures are logged and swallowed, never passed to the caller.
        LOGGER.warn("Cannot send STOP event.");
      }
  }
  
  /**
   * Supplies the state word in the message format.
   */
  private enum MessageType
  {
    STARTED,
    STOPPED;
  }
  
}
