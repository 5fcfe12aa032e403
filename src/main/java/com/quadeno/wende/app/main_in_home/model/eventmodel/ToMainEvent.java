/*
 * Immutable event carrying one final int, message; getInstance builds a fresh instance on every
 * call.
 */
package com.quadeno.wende.app.main_in_home.model.eventmodel;

public class ToMainEvent {
    public ToMainEvent(int message) {
        this.message = message;
    }
    public static ToMainEvent getInstance(int message) {
         return new ToMainEvent(message);
    }
    public final int message;
}
