/*
 * The three phases of a timed run, as Timer.getStatus derives them.
 */
package com.briravik.paxtimer.common.core;

public enum Status {
    
    NOT_STARTED,
    STARTED,
    FINISHED
}
