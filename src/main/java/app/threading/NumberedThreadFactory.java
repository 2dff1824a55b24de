/*
 * Creates threads named from a fixed prefix plus a running number. Each thread sets itself to
 * Android's default priority when it starts, and the JDK's default factory builds the thread.
 */
package app.threading;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ThreadFactory implementation which produces incrementing ids for its threads.
 */
public class NumberedThreadFactory implements ThreadFactory {

    /**
     * One counter is shared by every thread this factory makes, and getAndIncrement gives
     * concurrent callers distinct numbers starting at 0.
     */
    private final AtomicInteger mCount = new AtomicInteger();
    private final ThreadFactory delegate = Executors.defaultThreadFactory();
    private final String mName;

    public NumberedThreadFactory(String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        mName = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Runnable wrapped = () -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            r.run();
        };
        Thread t = delegate.newThread(wrapped);
        // With the name "io", the first three threads are named io[0], io[1] and io[2].
        t.setName(mName + '[' + mCount.getAndIncrement() + ']');
        return t;
    }
}
