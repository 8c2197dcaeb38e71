/*
 * Shows and drives the tunnel state for one profile opened from ProfileActivity. The state lives
 * in VpnTunnel's static field, not in this activity. Each click handler first changes the tunnel,
 * then showState reads the state back and redraws the button label, the switch, the status text
 * and the ripple. Reconnecting reuses the filepath, username and password extras of the intent
 * that opened the screen. The remaining buttons leave: to the profile list, to the home screen, or
 * back.
 */
package com.norlato.utvplayeriptvbox.vpn.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlato.utvplayeriptvbox.R;
import com.skyfishjy.library.RippleBackground;

import java.io.IOException;

import vpntunnel.VpnTunnel;

/**
 * The "VPN connected" screen of one profile: pause/resume, disconnect/connect, and ways out.
 */
public class VpnConntectedActivity extends Activity {

    /**
     * ButterKnife fills these fields from the layout in onCreate; they stay null until bind runs.
     */
    @BindView(R.id.ll_manage_profile)
    LinearLayout ll_manage_profile;
    @BindView(R.id.tv_vpn_title)
    TextView tv_vpn_title;
    @BindView(R.id.btn_resume_pause)
    Button btn_resume_pause;
    @BindView(R.id.btn_home)
    Button btn_home;
    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.iv_switch_connect_disconnect)
    ImageView iv_switch_connect_disconnect;
    @BindView(R.id.pulsator)
    RippleBackground ripplePulseLayout;
    @BindView(R.id.tv_touch_status)
    TextView tv_touch_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_conntected);
        // Must follow setContentView, because binding looks the views up in the layout just set;
        // showState below needs the bound fields.
        ButterKnife.bind(this);
        // The id defaults to 0 when absent; e.g. id 3 and file c.ovpn give "Profile 3: c.ovpn".
        tv_vpn_title.setText("Profile " + getIntent().getIntExtra("id", 0) + ": " + getIntent().getStringExtra("filename"));
        showState();
    }

    /**
     * iv_logo has no bound field but is wired here, and acts as a second connect/disconnect
     * switch.
     */
    @OnClick({R.id.ll_manage_profile, R.id.btn_resume_pause, R.id.btn_home, R.id.btn_back, R.id.iv_switch_connect_disconnect, R.id.iv_logo})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_resume_pause:
                // VpnTunnel.pause changes only a CONNECTED tunnel and resume only a PAUSED one, so
                // a click while disconnected leaves the state as it is; showState also disables
                // this button then.
                if (VpnTunnel.getState() == VpnTunnel.State.PAUSED) {
                    VpnTunnel.resume();
                } else {
                    VpnTunnel.pause();
                }
                break;
            case R.id.iv_switch_connect_disconnect:
            case R.id.iv_logo:
                // CONNECTED and PAUSED both count as on, so a paused tunnel is disconnected here
                // rather than resumed.
                if (VpnTunnel.getState() != VpnTunnel.State.DISCONNECTED) {
                    VpnTunnel.disconnect();
                } else {
                    Intent intent = getIntent();
                    try {
                        // On failure the toast shows the reason and the state stays DISCONNECTED,
                        // which the showState call below then shows.
                        VpnTunnel.connect(intent.getStringExtra("filepath"), intent.getStringExtra("username"), intent.getStringExtra("password"));
                    } catch (IOException e) {
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.ll_manage_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.btn_home:
                // The home activity is started in its own task, which NEW_TASK asks for; this
                // activity is not finished.
                startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.btn_back:
                finish();
                break;
        }
        // Runs after every branch, including those that leave, so after each click the screen
        // matches the tunnel's state.
        showState();
    }

    /**
     * CONNECTED shows "Pause", "Connected", an activated switch and a running ripple. PAUSED shows
     * "Resume", "Paused" and an activated switch, with the ripple stopped. DISCONNECTED shows a
     * disabled "Pause", "Disconnected", a plain switch and no ripple.
     */
    private void showState() {
        VpnTunnel.State state = VpnTunnel.getState();
        btn_resume_pause.setText(state == VpnTunnel.State.PAUSED ? "Resume" : "Pause");
        btn_resume_pause.setEnabled(state != VpnTunnel.State.DISCONNECTED);
        iv_switch_connect_disconnect.setActivated(state != VpnTunnel.State.DISCONNECTED);
        tv_touch_status.setText(state == VpnTunnel.State.CONNECTED ? "Connected" : state == VpnTunnel.State.PAUSED ? "Paused" : "Disconnected");
        if (state == VpnTunnel.State.CONNECTED) {
            ripplePulseLayout.startRippleAnimation();
        } else {
            ripplePulseLayout.stopRippleAnimation();
        }
    }
}
