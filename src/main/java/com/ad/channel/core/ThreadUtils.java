/*
 * Runs a runnable after a delay, either on a new thread or by blocking the calling thread. A null
 * runnable does nothing. sleep swallows every exception, so an interruption ends the wait early
 * and the runnable still runs.
 */
package com.ad.channel.core;

/**
 * 线程工具类
 */
public final class ThreadUtils {
    
    public static void sleepInNewThread(final Runnable runnable, final long duration, boolean sleepNewThread){
        if (runnable == null) {
            return;
        }
        if(sleepNewThread){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sleep(duration);
                    runnable.run();
                }
            }).start();
        } else {
            sleep(duration);
            runnable.run();
        }
    }
    
    public static void sleep(long millis){
        try {
            Thread.sleep(millis);
        }catch (Exception e){
        }
    }
}
