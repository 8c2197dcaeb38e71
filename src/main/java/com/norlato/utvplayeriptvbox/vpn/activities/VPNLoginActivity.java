/*
 * Collects a username, a password and a config file path, and writes them as one VPN profile. It
 * adds a new row, or, when the intent's action is "vpneditprofile", it updates the row whose id
 * came in the intent's extras. In edit mode the fields start filled from the extras, and the
 * profile's type carries over from "typeid". A new profile always gets type "settings". Saving
 * closes the screen, and the list behind it reloads when it resumes.
 */
package com.norlato.utvplayeriptvbox.vpn.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.norlato.utvplayeriptvbox.R;
import com.norlato.utvplayeriptvbox.vpn.database.VPNProfileDatabase;
import com.norlato.utvplayeriptvbox.vpn.modelclassess.VPNProfileModelClasss;

import java.io.File;

/**
 * Adds a VPN profile, or edits one when opened with action "vpneditprofile".
 */
public class VPNLoginActivity extends Activity {
    private EditText et_username;
    private EditText et_password;
    private EditText et_filepath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_login);
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        et_filepath = findViewById(R.id.et_filepath);
        final Intent intent = getIntent();
        final boolean edit = "vpneditprofile".equals(intent.getAction());
        if (edit) {
            et_username.setText(intent.getStringExtra("username"));
            et_password.setText(intent.getStringExtra("password"));
            et_filepath.setText(intent.getStringExtra("filepath"));
        }
        findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Username and path are trimmed, but the password is kept as typed, so its spaces
                // stay and a password of only spaces passes the empty check.
                String username = et_username.getText().toString().trim();
                String password = et_password.getText().toString();
                String filepath = et_filepath.getText().toString().trim();
                if (username.isEmpty() || password.isEmpty() || filepath.isEmpty()) {
                    Toast.makeText(VPNLoginActivity.this, "Please fill in every field", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The id is -1 when no "id" extra came, as when adding; addVpnProfile does not
                // store the id, so the database assigns one. The file name is the last path part,
                // e.g. "/vpn/new.ovpn" gives "new.ovpn".
                VPNProfileModelClasss profile = new VPNProfileModelClasss(intent.getIntExtra("id", -1), username, password, filepath,
                        new File(filepath).getName(), edit ? intent.getStringExtra("typeid") : "settings");
                VPNProfileDatabase vpnProfileDatabase = new VPNProfileDatabase(VPNLoginActivity.this);
                if (edit) {
                    vpnProfileDatabase.updateVpnProfile(profile);
                } else {
                    vpnProfileDatabase.addVpnProfile(profile);
                }
                // Closes the helper opened for this click alone; ProfileActivity keeps its own.
                vpnProfileDatabase.close();
                finish();
            }
        });
    }
}
