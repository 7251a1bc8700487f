/*
 * The FRAGMENT_TO_OPEN extra picks the fragment through fragmentFor. The fragment is added to the
 * container only on a fresh start.
 */
package com.welnofen.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welnofen.R;
import com.welnofen.chat.PincodeChatFragment;
import com.welnofen.ui.profile.EditProfileFragment;

import app.userdata.UserPreferences;

/**
 * Hosts, in R.id.container, the fragment named by the FRAGMENT_TO_OPEN extra (for example
 * FRAGMENT_AGENT_CHAT); a name it does not know closes it.
 */
public class GenericActivityForFragment extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // After a restore the fragment manager has already put the old fragment back, so adding
        // another would stack a second copy.
        if (savedInstanceState != null) return;
        Fragment fragment = fragmentFor(getIntent().getStringExtra("FRAGMENT_TO_OPEN"));
        // This also covers a missing extra, since fragmentFor returns null for a null name.
        if (fragment == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    public Fragment fragmentFor(String name) {
        // A switch on a null String throws NullPointerException, so null is handled before the
        // switch.
        if (name == null) return null;
        switch (name) {
            case "FRAGMENT_AGENT_CHAT":
                // The agent chat of the user's pincode ("0", the chat's own default, before one is stored).
                String pincode = UserPreferences.getInstance().getPincode(this);
                return PincodeChatFragment.Companion.newInstance(pincode != null ? pincode : "0");
            case "FRAGMENT_EDIT_PROFILE":
                Fragment profile = new EditProfileFragment();
                // The edit screen receives every extra of this intent as its arguments, including
                // FRAGMENT_TO_OPEN itself.
                profile.setArguments(getIntent().getExtras());
                return profile;
            default:
                return null;
        }
    }
}
