/*
 * Connects MapActivity's view fields and click handlers to the views in its layout, and undoes
 * that in unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor looks up each required view by id and assigns the five view fields. It
 * sends the back button's clicks to toBack and the user icon's clicks to toMyLocation through
 * debouncing listeners. unbind clears those fields and listeners and may be called only once.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quadeno.wende.R;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private MapActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View backBtnView;
  private View userIvView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.Map_MapView, "field 'mMapView'", MapView.class);
    target.mAddressNameTv = Utils.findRequiredViewAsType(source, R.id.Map_Bottom_Address_Name, "field 'mAddressNameTv'", TextView.class);
    target.mAddressDetailTv = Utils.findRequiredViewAsType(source, R.id.Map_Location_Address_Detail_Tv, "field 'mAddressDetailTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.Map_Location_Distance_Tv, "field 'mDistanceTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.Map_Device_Num_Tv, "field 'mNumTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.Map_Top_BackBtn, "method 'toBack'");
    backBtnView = view;
    // The debouncing listener ignores clicks that come too close after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.Map_User_Iv, "method 'toMyLocation'");
    userIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mAddressNameTv = null;
    target.mAddressDetailTv = null;
    target.mDistanceTv = null;
    target.mNumTv = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    userIvView.setOnClickListener(null);
    userIvView = null;
  }
}
