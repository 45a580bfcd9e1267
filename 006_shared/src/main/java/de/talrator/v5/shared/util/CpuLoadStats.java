/*
 * Runs one daemon thread that logs CPU figures at debug level, first after one second and then
 * every 60 seconds. init and shutdown are synchronized and both guard the scheduler field. A
 * second init is ignored while the scheduler is running, and an init after shutdown starts a fresh
 * scheduler.
 */
package de.talrator.v5.shared.util;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Samples the CPU load of the process and of the system once a minute and writes it to the log
 * (debug level) until shutdown.
 */
public class CpuLoadStats {
    private static final Logger LOGGER = LogManager.getLogger(CpuLoadStats.class.getName());

    private ScheduledExecutorService scheduler = null;

    public synchronized void init() {
        if (scheduler != null) {
            return;
        }
        scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "CpuLoadStats");
            // The thread is a daemon, so the sampler never keeps the JVM alive by itself.
            thread.setDaemon(true);
            return thread;
        });
        scheduler.scheduleAtFixedRate(this::sample, 1, 60, TimeUnit.SECONDS);
    }

    public synchronized void shutdown() {
        if (scheduler != null) {
            // shutdownNow interrupts a sample in progress. Setting the field to null lets a later
            // init start again.
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    private void sample() {
        OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
        // The platform extension gives process and system load as fractions. Multiplying by 100
        // gives percent, so 0.253 is logged as 25.3 %.
        if (os instanceof com.sun.management.OperatingSystemMXBean) {
            com.sun.management.OperatingSystemMXBean sunOs = (com.sun.management.OperatingSystemMXBean) os;
            LOGGER.debug(String.format("CPU load: process [%.1f %%], system [%.1f %%]",
                    sunOs.getProcessCpuLoad() * 100, sunOs.getCpuLoad() * 100));
        } else {
            // Without the extension, only the system load average can be reported.
            LOGGER.debug("System load average: [" + os.getSystemLoadAverage() + "]");
        }
    }
}
