/*
 * Binds the four views of one profile row to a VpnProfileAdapter.ViewHolder and clears them again.
 * The constructor finds each id under the row's root view and casts it, throwing if an id is
 * missing or has the wrong type. unbind nulls the fields and throws if it is called a second time.
 */
package com.norlato.utvplayeriptvbox.vpn.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlato.utvplayeriptvbox.R;

public class VpnProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VpnProfileAdapter.ViewHolder target;

  @UiThread
  public VpnProfileAdapter$ViewHolder_ViewBinding(VpnProfileAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_profile_name = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tv_profile_name'", TextView.class);
    target.tv_servername = Utils.findRequiredViewAsType(source, R.id.tv_servername, "field 'tv_servername'", TextView.class);
    target.iv_profile_image = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'iv_profile_image'", ImageView.class);
    target.rl_outer = Utils.findRequiredViewAsType(source, R.id.rl_outer, "field 'rl_outer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VpnProfileAdapter.ViewHolder target = this.target;
    // Null target means unbind already ran, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_profile_name = null;
    target.tv_servername = null;
    target.iv_profile_image = null;
    target.rl_outer = null;
  }
}
