/*
 * Runs a task again and again on a dedicated background HandlerThread until stop is called, the
 * screen turns off, or two minutes pass. Message 0 runs the task and reschedules itself; message
 * 1, sent once at start, ends the session.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.talvivia.android.boostlibrary.util.ScreenMonitor;

/**
 * Poller is a repeatedly task executor.
 * It will stop when the screen monitor notifies or the task duration time is over 2 min
 */
public class Poller {
    private HandlerThread thread;
    private Handler handler;
    private boolean running;
    private ScreenMonitor monitor;
    private Context context;

    public synchronized void start(Context context, final Runnable task) {
        // Ending any previous session first keeps at most one thread, handler and screen listener
        // alive per Poller.
        stop();
        this.context = context;
        this.running = true;
        this.monitor = new ScreenMonitor();
        this.monitor.register(context.getApplicationContext(), new ScreenMonitor.ScreenListener() {
            @Override
            public void onScreenOff() {
                stop();
            }
        });
        thread = new HandlerThread("polling");
        thread.start();
        handler = new Handler(thread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == 0){
                    // The next run is queued before the task, so it is due 10 ms after this
                    // message rather than after the task; a task slower than that runs back to
                    // back.
                    sendEmptyMessageDelayed(0, 10);
                    task.run();
                }else if(msg.what == 1){
                    stop();
                }
            }
        };
        handler.sendEmptyMessage(0);
        // 2*60*1000 = 120000 ms, the session limit.
        handler.sendEmptyMessageDelayed(1, 2*60*1000);
    }

    public synchronized void stop(){
        if(running){
            running = false;
            monitor.unregister(context.getApplicationContext());
            // Dropping pending messages before quitting the thread removes both the next poll and
            // the two-minute stop.
            handler.removeCallbacksAndMessages(null);
            thread.quit();
            handler = null;
            thread = null;
            context = null;
            monitor = null;
        }
    }

    public boolean isRunning(){
        return running;
    }

}
