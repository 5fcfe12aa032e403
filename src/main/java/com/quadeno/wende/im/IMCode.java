package com.quadeno.wende.im;

/**
 * Result codes of the JMessage IM callbacks.
 */
public class IMCode {

    /**
     * Success.
     */
    public static final int Suc = 0;
}
