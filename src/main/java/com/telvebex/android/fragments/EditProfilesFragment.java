/*
 * Adds a profile, or renames, switches the kids flag on, or deletes an existing one, on a single
 * screen whose mode depends on whether a profile id was passed in. The screen's arguments fill the
 * form. Each button builds a request from what the form holds at that moment and sends it through
 * Helper.callServer. When the server answers, the current profile stored in preferences is
 * refreshed from the returned list, the screen is popped, and the who-is-watching dialog opens
 * again. Back and close take the same way out.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyEditText;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.dialogs.WhoIsWatchingDialog;
import com.telvebex.android.model.Profile;
import com.telvebex.android.model.UserRequest;
import com.telvebex.android.model.UserResponse;
import com.telvebex.android.rest.RestClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;

/**
 * Adds a profile, or renames, switches to or from kids, or deletes one. When done it asks who is
 * watching again; the profile watching now takes the change at once.
 */
public class EditProfilesFragment extends Fragment {

    public static final String TAG = "EditProfilesFragment";

    MyTextView mImageText;
    MyEditText mProfileName;
    Switch mSwitchIsKid;
    MyTextView mDeleteThisProfile;
    GradientTextView mSave;
    GradientTextView mAdd;
    MyTextView mHeader;
    AppCompatImageView mClose;
    AppCompatImageView mBack;
    ImageView mTopbarImage;
    TextView mGradientBackground;
    RelativeLayout mKidsLayer;
    TextInputLayout mobileNumberTextInput;

    /**
     * Kept so the bindings made in onCreateView can be released in onDestroyView.
     */
    private Unbinder unbinder;

    /** The screen for the profile, or for a new one when it is null. */
    public static EditProfilesFragment newInstance(Profile profile) {
        EditProfilesFragment fragment = new EditProfilesFragment();
        Bundle args = new Bundle();
        // With a null profile the bundle stays empty, so onCreateView reads a null id (add mode),
        // an empty name and kids as false.
        if (profile != null) {
            args.putString("id", profile.getId());
            args.putString("name", profile.getName());
            args.putBoolean("kids", profile.isKids());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profiles, container, false);
        unbinder = ButterKnife.bind(this, view);
        String id = requireArguments().getString("id");
        // A missing id selects add mode, which shows only the add button. An existing id shows
        // save and delete and hides add.
        boolean adding = id == null;
        mHeader.setText(adding ? R.string.add_profile : R.string.edit_profile);
        mSave.setVisibility(adding ? View.GONE : View.VISIBLE);
        mDeleteThisProfile.setVisibility(adding ? View.GONE : View.VISIBLE);
        mAdd.setVisibility(adding ? View.VISIBLE : View.GONE);
        mProfileName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed name's first letter in upper case, for example "  ana " gives
                // "A". A blank name clears it, because substring(0, 1) on an empty string would
                // throw.
                mImageText.setText(s.toString().trim().isEmpty() ? "" : s.toString().trim().substring(0, 1).toUpperCase());
            }
        });
        // Set after the watcher is attached, so the initial letter appears as soon as the saved
        // name is loaded.
        mProfileName.setText(requireArguments().getString("name", ""));
        mSwitchIsKid.setChecked(requireArguments().getBoolean("kids"));
        mBack.setOnClickListener(v -> done());
        mClose.setOnClickListener(v -> done());
        // A null id gives the new Profile no id, unlike save, which sends the id from the
        // arguments.
        mAdd.setOnClickListener(v -> save(new RestClient(getActivity()).getApiService().saveProfile(request(null))));
        mSave.setOnClickListener(v -> save(new RestClient(getActivity()).getApiService().saveProfile(request(id))));
        mDeleteThisProfile.setOnClickListener(v -> save(new RestClient(getActivity()).getApiService().deleteProfile(request(id))));
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Reads the field and the switch when called, so the request carries what is on screen at the
     * tap, with the name trimmed.
     */
    private UserRequest request(String id) {
        return new UserRequest().setAuthToken(PreferenceHandler.getSessionId(getActivity()))
                .setProfile(new Profile(id, mProfileName.getText().toString().trim(), mSwitchIsKid.isChecked()));
    }

    private void save(Observable<UserResponse> call) {
        Helper.callServer(this, call, answer -> {
            // Only the returned profile whose id matches the stored current profile id replaces
            // it. If none matches, for example because that profile was just deleted, the stored
            // profile is left as it was.
            for (Profile profile : answer.getData().getProfiles()) {
                if (profile.getId().equals(PreferenceHandler.getProfileId(getActivity()))) {
                    PreferenceHandler.setProfile(getActivity(), profile);
                }
            }
            done();
        }, message -> mobileNumberTextInput.setError(message));
    }

    /** Back to who is watching. */
    private void done() {
        FragmentManager fragments = getParentFragmentManager();
        // The pop and the dialog use the same parent manager, so the dialog opens over whatever
        // screen is under this one.
        fragments.popBackStack();
        new WhoIsWatchingDialog().show(fragments, WhoIsWatchingDialog.TAG);
    }
}
