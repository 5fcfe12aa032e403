package com.quadeno.wende.base;

import android.app.Activity;

/**
 * View side shared by every screen (activity or fragment): presenters get their context and the sign-out
 * through it.
 */
public interface IBaseView {

    /**
     * The activity of this screen, usable as a Context and for starting other screens.
     */
    Activity getSelfActivity();

    /**
     * Signs out: clears the stored session, logs out of IM and returns to the login screen.
     */
    void toExit();
}
