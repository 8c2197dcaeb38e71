/*
 * Binds the views of a VpnConntectedActivity layout to the activity's fields and sends clicks on
 * six of them to the activity's single onclick method. The constructor looks each view up by id
 * under a root view, casts it to the field's type and assigns it. It also keeps every clickable
 * view in a field of its own so that unbind can detach the listener later. unbind must be called
 * once after binding: it clears the fields and listeners, and a second call throws.
 */
package com.norlato.utvplayeriptvbox.vpn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.skyfishjy.library.RippleBackground;
import com.norlato.utvplayeriptvbox.R;

public class VpnConntectedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private VpnConntectedActivity target;

  /**
   * This and the next clickable-view fields exist only so unbind can remove the click listeners
   * that the constructor installed.
   */
  private View llManageProfileView;

  private View btnResumePauseView;

  private View btnHomeView;

  private View btnBackView;

  private View ivSwitchConnectDisconnectView;

  private View ivLogoView;

  @UiThread
  public VpnConntectedActivity_ViewBinding(VpnConntectedActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window, which must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VpnConntectedActivity_ViewBinding(final VpnConntectedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, when the id is
    // absent, so a layout missing any bound id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ll_manage_profile, "field 'll_manage_profile' and method 'onclick'");
    target.ll_manage_profile = Utils.castView(view, R.id.ll_manage_profile, "field 'll_manage_profile'", LinearLayout.class);
    llManageProfileView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not run onclick twice. All six clickable views share target.onclick, which has to tell
    // them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_vpn_title = Utils.findRequiredViewAsType(source, R.id.tv_vpn_title, "field 'tv_vpn_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_resume_pause, "field 'btn_resume_pause' and method 'onclick'");
    target.btn_resume_pause = Utils.castView(view, R.id.btn_resume_pause, "field 'btn_resume_pause'", Button.class);
    btnResumePauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'btn_home' and method 'onclick'");
    target.btn_home = Utils.castView(view, R.id.btn_home, "field 'btn_home'", Button.class);
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onclick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_connect_disconnect, "field 'iv_switch_connect_disconnect' and method 'onclick'");
    target.iv_switch_connect_disconnect = Utils.castView(view, R.id.iv_switch_connect_disconnect, "field 'iv_switch_connect_disconnect'", ImageView.class);
    ivSwitchConnectDisconnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The view with id pulsator fills ripplePulseLayout; castView throws if that view is not a
    // RippleBackground.
    target.ripplePulseLayout = Utils.findRequiredViewAsType(source, R.id.pulsator, "field 'ripplePulseLayout'", RippleBackground.class);
    target.tv_touch_status = Utils.findRequiredViewAsType(source, R.id.tv_touch_status, "field 'tv_touch_status'", TextView.class);
    // iv_logo only needs a click handler and no activity field holds it, so it is looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.iv_logo, "method 'onclick'");
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VpnConntectedActivity target = this.target;
    // A second unbind fails loudly here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    target.ll_manage_profile = null;
    target.tv_vpn_title = null;
    target.btn_resume_pause = null;
    target.btn_home = null;
    target.btn_back = null;
    target.iv_switch_connect_disconnect = null;
    target.ripplePulseLayout = null;
    target.tv_touch_status = null;

    // Removing the listeners drops the anonymous classes' references to target, which would
    // otherwise keep the activity reachable through its views.
    llManageProfileView.setOnClickListener(null);
    llManageProfileView = null;
    btnResumePauseView.setOnClickListener(null);
    btnResumePauseView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivSwitchConnectDisconnectView.setOnClickListener(null);
    ivSwitchConnectDisconnectView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
  }
}
