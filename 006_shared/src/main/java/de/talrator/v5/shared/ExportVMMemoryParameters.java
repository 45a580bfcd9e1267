/*
 * Publishes the heap figures of the running VM as three system properties and logs them. export
 * reads Runtime maximum, total and free memory, stores each as a plain decimal string, and then
 * logs them with '.' thousands separators through Basic. Because the log line reads the figures
 * again, its total and free values can differ from the stored properties.
 */
package de.talrator.v5.shared;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Publishes the heap limits of this VM as system properties and writes them to the log.
 */
public final class ExportVMMemoryParameters {
    private static final Logger LOGGER = LogManager.getLogger(ExportVMMemoryParameters.class.getName());

    /**
     * The properties are absent until export has run, and each later call overwrites them.
     */
    public static final String PROPERTY_MAX = "talrator.vm.memory.max";
    public static final String PROPERTY_TOTAL = "talrator.vm.memory.total";
    public static final String PROPERTY_FREE = "talrator.vm.memory.free";

    /**
     * Private constructor, because the class only offers the static export.
     */
    private ExportVMMemoryParameters() {
    }

    public static void export() {
        Runtime runtime = Runtime.getRuntime();
        System.setProperty(PROPERTY_MAX, Long.toString(runtime.maxMemory()));
        System.setProperty(PROPERTY_TOTAL, Long.toString(runtime.totalMemory()));
        System.setProperty(PROPERTY_FREE, Long.toString(runtime.freeMemory()));
        // For example, a maximum of 268435456 bytes is logged as "268.435.456".
        LOGGER.info("VM memory: max [" + Basic.longToFormattedString(runtime.maxMemory()) + " bytes], total ["
                + Basic.longToFormattedString(runtime.totalMemory()) + " bytes], free ["
                + Basic.longToFormattedString(runtime.freeMemory()) + " bytes]");
    }
}
