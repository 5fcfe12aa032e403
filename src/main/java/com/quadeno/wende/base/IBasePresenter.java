package com.quadeno.wende.base;

/**
 * Marker for presenters; the type bound of BaseActivity and BaseFragment.
 */
public interface IBasePresenter {
}
