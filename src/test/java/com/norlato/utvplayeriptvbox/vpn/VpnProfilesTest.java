/*
 * Drives the VPN profile screens end to end under Robolectric. Rows are written straight into
 * VPNProfileDatabase, and ProfileActivity is started over them. The tests then click, long-click
 * and pick menu items the way a user would. The helpers idle the main looper after each action, so
 * posted work such as layout and click handling has run before anything is read. Each test checks
 * one flow: listing with focus, adding, editing, deleting, connecting, and refusing a config that
 * cannot be read.
 */
package com.norlato.utvplayeriptvbox.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.norlato.utvplayeriptvbox.R;
import com.norlato.utvplayeriptvbox.vpn.activities.ProfileActivity;
import com.norlato.utvplayeriptvbox.vpn.activities.VPNLoginActivity;
import com.norlato.utvplayeriptvbox.vpn.activities.VpnConntectedActivity;
import com.norlato.utvplayeriptvbox.vpn.database.VPNProfileDatabase;
import com.norlato.utvplayeriptvbox.vpn.modelclassess.VPNProfileModelClasss;
import com.skyfishjy.library.RippleBackground;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The 800dp-tall screen gives the list room to lay out every row a test reads, since getChildAt
 * returns only rows that are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class VpnProfilesTest {
    /**
     * Uses the same application context as the activities, so rows saved here are the ones
     * ProfileActivity lists.
     */
    private final VPNProfileDatabase database = new VPNProfileDatabase(RuntimeEnvironment.getApplication());
    /**
     * Only built here; each test calls setup itself after saving its rows, since onResume reads
     * the table.
     */
    private final ActivityController<ProfileActivity> list = Robolectric.buildActivity(ProfileActivity.class);

    private void save(String filepath, String type) {
        // The id 0 is not stored; inserted rows get ids 1, 2, 3 in save order, which the expected
        // row texts rely on.
        database.addVpnProfile(new VPNProfileModelClasss(0, "ann", "secret", filepath, new File(filepath).getName(), type));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        // Idles first so pending layout has placed the rows; past the last laid-out row getChildAt
        // gives null, which ends the loop in rows.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) list.get().findViewById(R.id.rv_profiles)).getChildAt(position);
    }

    /** The rows' texts, "Profile <id> <file name>" each. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; row(i) != null; i++) {
            rows.add(((TextView) row(i).findViewById(R.id.tv_profile_name)).getText() + " " + ((TextView) row(i).findViewById(R.id.tv_servername)).getText());
        }
        return rows;
    }

    private Activity startLogin() {
        // Builds the login screen from the intent the list just started, so its action and extras,
        // and with them add or edit mode, carry over.
        return Robolectric.buildActivity(VPNLoginActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
    }

    private static void choose(int item) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's listener directly with the item of that id, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    private static void fillAndSave(Activity login, String username, String password, String filepath) {
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((EditText) login.findViewById(R.id.et_filepath)).setText(filepath);
        click(login.findViewById(R.id.bt_save));
    }

    private static int backgroundColor(View view) {
        // Expects each row's background to be a GradientDrawable and reads its solid color.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void listShowsEveryProfileAndTheFocusedRowGrows() {
        save("/vpn/a.ovpn", "settings");
        save("/vpn/b.ovpn", "settings");
        save("/vpn/c.ovpn", "settings");
        list.setup();
        assertEquals(List.of("Profile 1 a.ovpn", "Profile 2 b.ovpn", "Profile 3 c.ovpn"), rows());

        row(1).requestFocus();
        // Lets 200ms of animation time pass, so the focus change has reached its end values before
        // the scale is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1.05f, row(1).getScaleX(), 0.001f);
        // The focused row and an unfocused row are expected to show different background colors.
        assertEquals(0xFF1565C0, backgroundColor(row(1)));
        assertEquals(1.0f, row(0).getScaleY(), 0.001f);
        assertEquals(0xFF37474F, backgroundColor(row(0)));
    }

    @Test
    public void addSavesASettingsProfileAndRefusesAnEmptyField() {
        list.setup();
        click(list.get().findViewById(R.id.bt_add_profile));
        Activity login = startLogin();
        // The empty password trips the empty-field check, so a toast appears and the screen stays
        // open.
        fillAndSave(login, "ann", "", "/vpn/a.ovpn");
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        fillAndSave(login, "ann", "secret", "/vpn/a.ovpn");
        assertTrue(login.isFinishing());
        // A profile added from this screen gets type "settings".
        assertEquals("settings", database.getAllVpnProfiles().get(0).getType());
        // Pausing and resuming runs onResume, which reloads the list from the table.
        list.pause().resume();
        assertEquals(List.of("Profile 1 a.ovpn"), rows());
    }

    @Test
    public void editFromTheRowMenuChangesThatProfileOnly() {
        save("/vpn/a.ovpn", "settings");
        save("/vpn/b.ovpn", "login");
        list.setup();
        // The long-click opens the row's menu; choosing edit starts VPNLoginActivity filled from
        // that profile.
        row(1).performLongClick();
        choose(R.id.edit_user);
        Activity login = startLogin();
        assertEquals("/vpn/b.ovpn", ((EditText) login.findViewById(R.id.et_filepath)).getText().toString());
        fillAndSave(login, "bob", "secret", "/vpn/new.ovpn");
        list.pause().resume();
        // The second row keeps id 2 and now shows the new file name; the first row is untouched.
        assertEquals(List.of("Profile 1 a.ovpn", "Profile 2 new.ovpn"), rows());
        // The edited profile keeps its "login" type rather than becoming "settings".
        assertEquals("login", database.getAllVpnProfiles().get(1).getType());
    }

    private void delete(int position, int button) {
        row(position).performLongClick();
        choose(R.id.delete_user);
        // Clicks a button in the popup shown after choosing delete: bt_close cancels and
        // bt_start_recording confirms, as the test below shows.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button));
    }

    @Test
    public void deleteRemovesSettingsProfilesByIdAndOthersByFileName() {
        save("/vpn/a.ovpn", "settings");
        save("/vpn/a.ovpn", "settings");
        save("/vpn/b.ovpn", "login");
        save("/vpn/b.ovpn", "login");
        list.setup();
        // Cancelling leaves all four rows and closes the popup.
        delete(0, R.id.bt_close);
        assertEquals(4, rows().size());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // Row 0 is a "settings" profile, so only id 1 goes, and id 2, with the same file, stays.
        delete(0, R.id.bt_start_recording);
        assertEquals(List.of("Profile 2 a.ovpn", "Profile 3 b.ovpn", "Profile 4 b.ovpn"), rows());

        // Row 1 is now id 3, a "login" profile, so every b.ovpn row goes, ids 3 and 4 alike.
        delete(1, R.id.bt_start_recording);
        assertEquals(List.of("Profile 2 a.ovpn"), rows());
    }

    @Test
    public void connectOpensTheConnectedScreenAndItsControlsWork() throws Exception {
        File config = File.createTempFile("home", ".ovpn");
        // VpnTunnel.connect accepts only a config that has a line starting with "remote ".
        Files.write(config.toPath(), List.of("client", "remote vpn.example.net 1194"));
        save(config.getPath(), "settings");
        list.setup();
        // Tapping a row connects and starts the connected screen, which is built here from that
        // same intent.
        click(row(0));
        Intent connected = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(VpnConntectedActivity.class.getName(), connected.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(VpnConntectedActivity.class, connected).setup().get();
        RippleBackground ripple = screen.findViewById(R.id.pulsator);
        TextView status = screen.findViewById(R.id.tv_touch_status);
        TextView pause = screen.findViewById(R.id.btn_resume_pause);
        // A fresh connect leaves the tunnel CONNECTED, so the ripple runs.
        assertTrue(ripple.isRippleAnimationRunning());

        click(pause);
        assertEquals("Paused Resume", status.getText() + " " + pause.getText());
        assertFalse(ripple.isRippleAnimationRunning());
        click(pause);
        assertEquals("Connected Pause", status.getText() + " " + pause.getText());

        // The switch disconnects; the logo then reconnects with the login carried in the intent.
        click(screen.findViewById(R.id.iv_switch_connect_disconnect));
        assertEquals("Disconnected", status.getText());
        click(screen.findViewById(R.id.iv_logo));
        assertEquals("Connected", status.getText());
        assertTrue(ripple.isRippleAnimationRunning());

        click(screen.findViewById(R.id.ll_manage_profile));
        assertEquals(ProfileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen.findViewById(R.id.btn_home));
        assertTrue(shadowOf(screen).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        click(screen.findViewById(R.id.btn_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void connectRefusesAConfigThatCannotBeRead() {
        save("/missing/home.ovpn", "settings");
        list.setup();
        click(row(0));
        // The toast shows the exception's message, and no connected screen is started.
        assertEquals("Can't read the config /missing/home.ovpn", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list.get()).getNextStartedActivity());
    }
}
