package de.talrator.v5.shared.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;

/**
 * Throttles repeated messages: within a session (one key) a message is written at most once per
 * period; the messages dropped in between are counted and reported with the next written one.
 */
public class AccumulatingLogger {
    private final Logger logger;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    public AccumulatingLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * Starts (or restarts) the session for key: messages logged under it are written at level,
     * at most once every periodMs milliseconds.
     */
    public void startSession(Level level, long periodMs, String key) {
        sessions.put(key, new Session(level, periodMs));
    }

    /**
     * Logs message under key; without a session for key the message is written at INFO.
     */
    public void log(String key, String message) {
        Session session = sessions.get(key);
        if (session == null) {
            logger.info(message);
            return;
        }
        String text = null;
        synchronized (session) {
            long now = System.nanoTime();
            if (session.lastWritten == null || now - session.lastWritten >= session.periodNanos) {
                text = session.suppressed > 0
                        ? message + " (" + session.suppressed + " similar messages suppressed)"
                        : message;
                session.lastWritten = now;
                session.suppressed = 0;
            } else {
                session.suppressed++;
            }
        }
        if (text != null) {
            logger.log(session.level, text);
        }
    }

    private static final class Session {
        private final Level level;
        private final long periodNanos;
        private Long lastWritten = null;
        private long suppressed = 0;

        private Session(Level level, long periodMs) {
            this.level = level;
            this.periodNanos = periodMs * 1_000_000L;
        }
    }
}
