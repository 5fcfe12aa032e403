/*
 * Connects MineFragment to its inflated layout. ButterKnife.bind constructs this object, which
 * looks up each required view by id and stores the display views into the fragment's fields. It
 * also attaches click listeners that forward to the fragment's navigation methods. unbind reverses
 * all of this and may run only once; MineFragment calls it from onDestroyView.
 */
package com.quadeno.wende.app.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.quadeno.wende.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private MineFragment target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners later.
   */
  private View informationBgView;
  private View creditBgView;
  private View orderView;
  private View aboutBgView;
  private View helpBgView;
  private View systemBgView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.Fra_Mine_Name_Tv, "field 'mNameTv'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.Fra_Mine_Img, "field 'mHeadIv'", ImageView.class);
    target.mBgTitleTv = Utils.findRequiredViewAsType(source, R.id.Fra_Mine_Bg_TitleTv, "field 'mBgTitleTv'", TextView.class);
    target.mBgGradeTv = Utils.findRequiredViewAsType(source, R.id.Fra_Mine_Bg_GradeTv, "field 'mBgGradeTv'", TextView.class);
    target.FraMineBgSeekBar = Utils.findRequiredViewAsType(source, R.id.Fra_Mine_Bg_SeekBar, "field 'FraMineBgSeekBar'", RangeSeekBar.class);
    // Click targets are looked up without a type, since only their click listener is needed; the
    // quoted text names the method in any missing-view error.
    informationBgView = Utils.findRequiredView(source, R.id.Fra_Mine_Information_Bg, "method 'toInformation'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap opens one screen, not two.
    informationBgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInformation();
      }
    });
    creditBgView = Utils.findRequiredView(source, R.id.Fra_Mine_Set_Credit_Bg, "method 'toCredit'");
    creditBgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCredit();
      }
    });
    orderView = Utils.findRequiredView(source, R.id.Fra_Mine_Order, "method 'toOrder'");
    orderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrder();
      }
    });
    aboutBgView = Utils.findRequiredView(source, R.id.Fra_Mine_Set_About_Bg, "method 'toAbout'");
    aboutBgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAbout();
      }
    });
    helpBgView = Utils.findRequiredView(source, R.id.Fra_Mine_Set_Help_Bg, "method 'toHelp'");
    helpBgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHelp();
      }
    });
    systemBgView = Utils.findRequiredView(source, R.id.Fra_Mine_Set_System_Bg, "method 'toSystem'");
    systemBgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSystem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails here instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    target.mNameTv = null;
    target.mHeadIv = null;
    target.mBgTitleTv = null;
    target.mBgGradeTv = null;
    target.FraMineBgSeekBar = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that point back at the fragment.
    informationBgView.setOnClickListener(null);
    informationBgView = null;
    creditBgView.setOnClickListener(null);
    creditBgView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    aboutBgView.setOnClickListener(null);
    aboutBgView = null;
    helpBgView.setOnClickListener(null);
    helpBgView = null;
    systemBgView.setOnClickListener(null);
    systemBgView = null;
  }
}
