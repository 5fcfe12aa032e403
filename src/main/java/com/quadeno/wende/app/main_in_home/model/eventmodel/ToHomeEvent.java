/*
 * Immutable event carrying one final int, mapnum; getInstance returns a new instance on each call.
 */
package com.quadeno.wende.app.main_in_home.model.eventmodel;

public class ToHomeEvent {
    public ToHomeEvent(int num) {
        this.mapnum = num;
    }
    public static ToHomeEvent getInstance(int num) {
        return new ToHomeEvent(num);
    }
    public final int mapnum;
}
