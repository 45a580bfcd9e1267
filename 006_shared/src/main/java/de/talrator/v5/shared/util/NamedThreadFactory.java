/*
 * Creates threads whose names are the shared prefix plus a counter starting at 1. The
 * AtomicInteger keeps the numbers unique across concurrent calls. Each thread takes its daemon
 * flag from the thread that creates it.
 */
package de.talrator.v5.shared.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads it creates "name-1", "name-2", ...
 */
public class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger counter = new AtomicInteger();

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name + "-" + counter.incrementAndGet());
    }
}
