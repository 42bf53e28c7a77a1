package com.cysavik.yangguang.utils.file;

import com.cysavik.yangguang.StringFog;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FileExecutor {

    private static final ScheduledThreadPoolExecutor POOL;
    private static ArrayList<Runnable> queuedTasks = new ArrayList<>();

    private FileExecutor() {
        throw new IllegalStateException(StringFog.decrypt("") + FileExecutor.class.getName());
    }

    static {
        POOL = new ScheduledThreadPoolExecutor(30);
        POOL.setKeepAliveTime(60, TimeUnit.SECONDS);
        // 丢弃任何无法执行的runnable
        POOL.setRejectedExecutionHandler((runnable, executor) -> {

        });
    }

    public static ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay,
                                                            TimeUnit unit) {

        return POOL.scheduleWithFixedDelay(runnable, initialDelay, delay, unit);
    }

    public static ScheduledFuture<?> execute(Runnable runnable, long delay, TimeUnit unit) {

        return POOL.schedule(runnable, delay, unit);
    }

    public static void execute(Runnable runnable) {
        if (queuedTasks == null) {
            queuedTasks = new ArrayList<>();
        }
        // the pool queues the task it wraps the runnable in: keep that one, so removeAll can take it out
        queuedTasks.add((Runnable) POOL.submit(runnable));
    }

    public static void removeAll() {
        if (queuedTasks != null) {
            if (!queuedTasks.isEmpty()) {
                for (int i = 0; i < queuedTasks.size(); i++) {
                    POOL.remove(queuedTasks.get(i));
                }
            }
            queuedTasks = null;
        }
    }

    public static void remove(Runnable runnable) {
        if (runnable != null) POOL.remove(runnable);
    }

    public static boolean isTerminated() {
        return POOL.isTerminated();
    }
}
