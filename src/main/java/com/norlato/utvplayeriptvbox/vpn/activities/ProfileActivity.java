/*
 * Shows every saved VPN profile in a list read from VPNProfileDatabase, and hands a tapped profile
 * to the tunnel. The list is rebuilt in onResume. A profile added or edited in VPNLoginActivity
 * therefore shows once that screen finishes and this one is back in front. connectToVPN starts
 * VpnConntectedActivity only when VpnTunnel.connect returns without an exception. It passes the
 * profile's login and config path along, so that screen can reconnect later.
 */
package com.norlato.utvplayeriptvbox.vpn.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.norlato.utvplayeriptvbox.R;
import com.norlato.utvplayeriptvbox.vpn.adapters.VpnProfileAdapter;
import com.norlato.utvplayeriptvbox.vpn.database.VPNProfileDatabase;

import java.io.IOException;

import vpntunnel.VpnTunnel;

/**
 * Lists the saved VPN profiles; a profile is connected by tapping it.
 */
public class ProfileActivity extends Activity {
    private RecyclerView rv_profiles;
    private VPNProfileDatabase vpnProfileDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Opened once and reused by every reload in update.
        vpnProfileDatabase = new VPNProfileDatabase(this);
        rv_profiles = findViewById(R.id.rv_profiles);
        rv_profiles.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.bt_add_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProfileActivity.this, VPNLoginActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        update();
    }

    /**
     * Reloads the list from the database.
     */
    public void update() {
        // Builds a new adapter over a fresh query on each call, so the rows always match the table
        // as it is now, in id order.
        rv_profiles.setAdapter(new VpnProfileAdapter(this, vpnProfileDatabase.getAllVpnProfiles(), this));
    }

    public void connectToVPN(String username, String password, String filepath, String filename, int id) {
        try {
            // Throws IOException with a readable reason, e.g. "Can't read the config
            // /missing/home.ovpn" for a file that can't be read. The toast shows that text, and
            // the early return keeps the connected screen from opening.
            VpnTunnel.connect(filepath, username, password);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, VpnConntectedActivity.class);
        // VpnConntectedActivity reads username, password and filepath back to reconnect, and id
        // and filename for its title.
        intent.putExtra("username", username);
        intent.putExtra("password", password);
        intent.putExtra("filepath", filepath);
        intent.putExtra("filename", filename);
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
