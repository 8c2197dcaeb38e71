/*
 * Shows saved VPN profiles in a RecyclerView and lets the user connect to, edit or delete one.
 * Each row shows the profile id and file name. A tap hands the profile's credentials and file to
 * the hosting ProfileActivity's connectToVPN. A long press opens a menu that either starts
 * VPNLoginActivity in edit mode or asks the user to confirm deletion. On confirm, the profile is
 * removed from VPNProfileDatabase by id or by file name depending on its type, and
 * ProfileActivity.update is called. Focus changes scale a row and swap its background so the
 * focused row stands out.
 */
package com.norlato.utvplayeriptvbox.vpn.adapters;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlato.utvplayeriptvbox.R;
import com.norlato.utvplayeriptvbox.miscelleneious.common.Utils;
import com.norlato.utvplayeriptvbox.vpn.activities.ProfileActivity;
import com.norlato.utvplayeriptvbox.vpn.activities.VPNLoginActivity;
import com.norlato.utvplayeriptvbox.vpn.database.VPNProfileDatabase;
import com.norlato.utvplayeriptvbox.vpn.modelclassess.VPNProfileModelClasss;

import java.util.ArrayList;

/**
 * VPN profile Adapter in which profiles for vpn connection will be shown
 */
public class VpnProfileAdapter extends RecyclerView.Adapter<VpnProfileAdapter.ViewHolder> {
    /**
     * Cast to ProfileActivity and to Activity by the click handlers and the delete popup, so it
     * must be the hosting activity and not an application context.
     */
    private Context context;
    /**
     * Holds the caller's list itself, so indices in it are the adapter positions and the row
     * count.
     */
    private ArrayList<VPNProfileModelClasss> VPNProfileList;
    /**
     * Created once per adapter in the constructor and used only for deletes.
     */
    private VPNProfileDatabase vpnProfileDatabase;
    private ProfileActivity activity;
    /**
     * Kept in a field so that both the confirm and close button listeners dismiss the same popup.
     */
    private PopupWindow deletePopUp;
    /**
     * Set from the long-pressed profile just before the delete popup opens; the confirm handler
     * reads it to choose between deleting by id ("settings") and deleting by file name.
     */
    String type = "";

    public VpnProfileAdapter(Context context, ArrayList<VPNProfileModelClasss> vpnprofilemodelList, ProfileActivity profileActivity) {
        this.context = context;
        this.VPNProfileList = vpnprofilemodelList;
        vpnProfileDatabase = new VPNProfileDatabase(context);
        this.activity = profileActivity;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View vpn_view = LayoutInflater.from(context).inflate(R.layout.custom_vpn_profile_layout, viewGroup, false);
        return new ViewHolder(vpn_view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // The title is built from the id, so id 3 shows "Profile 3".
        viewHolder.tv_profile_name.setText("Profile " + VPNProfileList.get(position).getId());
        viewHolder.tv_servername.setText(VPNProfileList.get(position).getFilename());

        /*
        Methods to be called on longclick for edit and delete profile
         */
        viewHolder.rl_outer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the plain click listener below does
                // not also fire.
                popmenu(VPNProfileList.get(position), viewHolder);
                return true;
            }
        });

        // A tap connects at once, passing the username, password, file path, file name and id of
        // the row's profile to ProfileActivity.connectToVPN.
        viewHolder.rl_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity) context).connectToVPN(VPNProfileList.get(position).getUsername(), VPNProfileList.get(position).getPassword(), VPNProfileList.get(position).getFilepath(), VPNProfileList.get(position).getFilename(), VPNProfileList.get(position).getId());
            }
        });

        // Each row gets its own listener bound to its rl_outer, which is the view it scales and
        // recolors.
        viewHolder.rl_outer.setOnFocusChangeListener(new OnFocusChangeListener(viewHolder.rl_outer));

        // The first row requests focus each time it is bound, so the list opens with a selection;
        // requestFocusFromTouch also takes focus while the device is in touch mode.
        if (position == 0) {

            viewHolder.rl_outer.requestFocus();
            viewHolder.rl_outer.requestFocusFromTouch();
        }
    }

    @Override
    public int getItemCount() {

        return VPNProfileList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_profile_name)
        TextView tv_profile_name;
        @BindView(R.id.tv_servername)
        TextView tv_servername;

        @BindView(R.id.iv_profile_image)
        ImageView iv_profile_image;

        @BindView(R.id.rl_outer)
        RelativeLayout rl_outer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through VpnProfileAdapter$ViewHolder_ViewBinding,
            // which throws if custom_vpn_profile_layout lacks any of the ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Handles focus of the items
     */
    private class OnFocusChangeListener implements View.OnFocusChangeListener
    {
        /**
         * The row view to animate; onFocusChange ignores its own view argument and always acts on
         * this one.
         */
        private final View view;

        public OnFocusChangeListener(View view)
        {
            this.view = view;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View view, boolean hasFocus)
        {

            // Gaining focus scales the row up to 1.05 over 150 ms and sets the focused background;
            // losing focus scales it back to 1.0 and restores the normal background.
            if (hasFocus)
            {
                float zoom_factor = 1.05f;
                if (!hasFocus)
                {
                    zoom_factor = 1.0f;
                }

                performScaleXAnimation(zoom_factor);
                performScaleYAnimation(zoom_factor);


                Log.e("id is", "" + this.view.getTag());

                this.view.setBackgroundResource(R.drawable.shape_list_multidns_focused);

            }

            else
            {

                float zoom_factor = 1.0f;
                if (!hasFocus) {
                    zoom_factor = 1.0f;
                }

                performScaleXAnimation(zoom_factor);
                performScaleYAnimation(zoom_factor);
                performAlphaAnimation(hasFocus);

                this.view.setBackgroundResource(R.drawable.shape_list_multidns);

            }

        }

        private void performScaleXAnimation(float zoom_factor) {
            // Given a single value, the animator starts from the view's current scaleX, so each
            // call only has to name the target scale.
            final ObjectAnimator scale_animation = ObjectAnimator.ofFloat(view, "scaleX", zoom_factor);

            scale_animation.setDuration(150);
            scale_animation.start();
        }

        private void performScaleYAnimation(float zoom_factor) {
            final ObjectAnimator scale_animation = ObjectAnimator.ofFloat(view, "scaleY", zoom_factor);

            scale_animation.setDuration(150);
            scale_animation.start();
        }

        private void performAlphaAnimation(boolean hasFocus) {
            // Animates alpha to 0.6 only when given true; for false it does nothing.
            if (hasFocus) {
                float alpha_factor = hasFocus ? 0.6f : 0.5f;

                final ObjectAnimator alpha_animation = ObjectAnimator.ofFloat(view, "alpha", alpha_factor);

                alpha_animation.setDuration(150);
                alpha_animation.start();
            }
        }

    }//end of class


    /**
     * Shows the edit/delete menu when an item is long clicked
     */
    private void popmenu(final VPNProfileModelClasss vpnProfileModelClasss, final ViewHolder viewHolder) {

            // With no context there is nothing to anchor the menu to, so a long press then shows
            // nothing.
            if (context!=null) {

                PopupMenu popup = new PopupMenu(context, viewHolder.rl_outer);
                //inflating menu from xml resource
                popup.inflate(R.menu.menu_card_multiuser);
                //hiding the first two menu entries
                popup.getMenu().getItem(0).setVisible(false);
                popup.getMenu().getItem(1).setVisible(false);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {


                    public boolean onMenuItemClick(MenuItem item) {

                        // Items are matched by id, and any other item does nothing.
                        switch (item.getItemId()) {
                            case R.id.edit_user:
                                // Edit opens VPNLoginActivity with the action "vpneditprofile" and
                                // every stored field of the profile, including its type, as
                                // extras.
                                Intent intent = new Intent(context, VPNLoginActivity.class);
                                intent.setAction("vpneditprofile");
                                intent.putExtra("username", vpnProfileModelClasss.getUsername());
                                intent.putExtra("filepath", vpnProfileModelClasss.getFilepath());
                                intent.putExtra("password", vpnProfileModelClasss.getPassword());
                                intent.putExtra("filename", vpnProfileModelClasss.getFilename());
                                intent.putExtra("id", vpnProfileModelClasss.getId());
                                intent.putExtra("typeid", vpnProfileModelClasss.getType());

                                context.startActivity(intent);
                                break;
                            case R.id.delete_user:
                                // Stored in the adapter field because the confirm listener is
                                // created later in showDeleteProfile and reads it from there.
                                type = vpnProfileModelClasss.getType();
                                showDeleteProfile(vpnProfileModelClasss.getId(),vpnProfileModelClasss.getFilename());

                                break;

                        }
                        return false;
                    }

                });
                //displaying the popup
                popup.show();

            }



    }

    /**
     * Inflates the delete confirmation with the host activity's rl_password_verification as parent
     * and shows it full screen. Any exception is logged and nothing further is shown.
     */
    private void showDeleteProfile(final int selected_id, final String profilename) {


        try {
            // rl_password_verification is looked up in the host activity and used only as the
            // parent for inflation, so the popup layout gets that parent's layout params.
            RelativeLayout relativeLayout = ((Activity) context).findViewById(R.id.rl_password_verification);

            LayoutInflater deletePopUpLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final View deletePopUpView = deletePopUpLayoutInflater.inflate(R.layout.delete_recording_popup, relativeLayout, false);

            deletePopUp = new PopupWindow(context);
            deletePopUp.setContentView(deletePopUpView);
            deletePopUp.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            deletePopUp.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            // A focusable popup receives key and focus events, so its buttons can be reached and
            // focused.
            deletePopUp.setFocusable(true);

            deletePopUp.showAtLocation(deletePopUpView, Gravity.CENTER, 0, 0);

            TextView tv_delete_recording = deletePopUpView.findViewById(R.id.tv_delete_recording);
            tv_delete_recording.setText("Are you Sure you want to Delete Profile ?");

            final Button bt_start_recording = deletePopUpView.findViewById(R.id.bt_start_recording);
            final Button bt_close_popup = deletePopUpView.findViewById(R.id.bt_close);

            if (bt_start_recording != null) {
                bt_start_recording.setOnFocusChangeListener(new Utils.OnFocusChangeAccountListener(bt_start_recording, (Activity) context));
            }


            if (bt_close_popup != null) {
                bt_close_popup.setOnFocusChangeListener(new Utils.OnFocusChangeAccountListener(bt_close_popup, (Activity) context));

            }

            // Focus starts on the confirm button.
            bt_start_recording.requestFocus();

            bt_close_popup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deletePopUp.dismiss();
                }
            });


            if (bt_start_recording != null) {
                bt_start_recording.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // "settings" profiles are deleted by id with deleteVpnProfile, and all
                        // others by file name with deleteVpnProfileLogin; the host list is then
                        // refreshed before the popup closes.
                        if (type.equals("settings")) {
                            vpnProfileDatabase.deleteVpnProfile(selected_id);

                        } else {
                            vpnProfileDatabase.deleteVpnProfileLogin(profilename);
                        }

                        ((ProfileActivity) context).update();

                        deletePopUp.dismiss();
                    }
                });
            }


        } catch (Exception ex) {
            Log.e("VpnProfileAdapter", "Can't show the delete popup", ex);
        }
    }


}
