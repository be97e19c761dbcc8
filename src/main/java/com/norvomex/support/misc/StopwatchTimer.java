package com.norvomex.support.misc;

/**
 * A class that handles stopwatches
 */
public class StopwatchTimer {
    /**
     * Constructor; the id is not used
     */
    public StopwatchTimer(String id) {
        elapsedMillis = 0;
        running = false;
        lastStartMillis = 0;
    }

    /**
     * Accumulates elapsed time
     */
    private synchronized void accumulateElapsed() {
        if (running) {
            // The start mark moves forward after each addition, so repeated reads never count the
            // same interval twice.
            elapsedMillis += (System.currentTimeMillis() - lastStartMillis);
            lastStartMillis = System.currentTimeMillis();
        }
    }

    /**
     * Resets the stopwatch to 0 and stops it
     */
    public synchronized void reset() {
        // lastStartMillis is left as it is; start() overwrites it before it is read again.
        elapsedMillis = 0;
        running = false;
    }

    /**
     * Returns elapsed milliseconds
     *
     * @return elapsed milliseconds
     */
    public synchronized long getElapsedMillis() {
        accumulateElapsed();
        return elapsedMillis;
    }

    /**
     * Pauses the stopwatch
     */
    public synchronized void pause() {
        if (running) {
            // This adds the time since the last start or read, and the total then stays frozen
            // until start().
            elapsedMillis += (System.currentTimeMillis() - lastStartMillis);
            running = !running;
        }
    }

    /**
     * Resets and starts the stopwatch
     */
    public synchronized void restart() {
        // Unlike start() alone, this discards the time accumulated so far.
        reset();
        start();
    }

    /**
     * Starts the stopwatch
     */
    public synchronized void start() {
        // Starting an already running stopwatch does nothing, so the current interval keeps its
        // start.
        if (!running) {
            lastStartMillis = System.currentTimeMillis();
            running = !running;
        }
    }

    /**
     * Flag indicating whether the timer is running or not
     */
    private boolean running;
    /**
     * Storage for elapsed time
     */
    private long elapsedMillis;
    /**
     * Last time the stopwatch was started
     */
    private long lastStartMillis;
}
