/*
 * Creates threads that all carry the same given name and that reset themselves to Android's
 * default priority before running their task. The JDK's default thread factory does the actual
 * thread creation.
 */
package app.threading;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory delegate = Executors.defaultThreadFactory();

    private final String name;

    public NamedThreadFactory(String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Runnable wrapped = () -> {
            // This runs on the new thread itself, so the priority change applies to that thread
            // rather than to the caller of newThread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            r.run();
        };
        Thread t = delegate.newThread(wrapped);
        t.setName(name);
        return t;
    }
}
