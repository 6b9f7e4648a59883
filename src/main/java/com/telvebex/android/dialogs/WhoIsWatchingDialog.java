/*
 * Shows a dialog fragment that fetches the user's details, lists their profiles plus a final add
 * row, and tracks the id of the picked profile. The pick starts as the stored profile id, changes
 * on tap, and is saved through PreferenceHandler only when proceed is pressed; close dismisses
 * without saving. introText is the hook a subclass overrides to change the intro string. Views are
 * bound in onCreateView and unbound in onDestroyView.
 */
package com.telvebex.android.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.fragments.EditProfilesFragment;
import com.telvebex.android.model.Profile;
import com.telvebex.android.rest.RestClient;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Asked after sign-in: which of the user's profiles is watching (a kids profile sees kids' content
 * only). A profile is picked with a tap and kept with "proceed"; a long tap edits it, and the last
 * line adds one. Editing closes this dialog; the profile screen opens it again when done.
 */
public class WhoIsWatchingDialog extends DialogFragment {

    public static final String TAG = "WhoIsWatchingDialog";

    ImageView categoryBackImg;
    TextView categoryGradBack;
    ImageView back;
    MyTextView header;
    AppCompatImageView close;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    MyTextView textWhoIsWatching;
    RelativeLayout membersContainer;
    RecyclerView whoIsWatchingList;
    GradientTextView proceed;

    private Unbinder unbinder;
    private final List<Profile> profiles = new ArrayList<>();
    /**
     * Id of the profile marked in the list; compared with equals against each profile id, both
     * when rows are drawn and when proceed saves.
     */
    private String chosenId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title bar and uses the app theme instead of a dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_who_is_watching, container, false);
        unbinder = ButterKnife.bind(this, view);
        header.setText(R.string.who_is_watching);
        // The stored first name is the format argument of the intro string; the subclass changes
        // only the string.
        textWhoIsWatching.setText(getString(introText(), PreferenceHandler.getFirstName(getActivity())));
        back.setVisibility(View.GONE);
        close.setOnClickListener(v -> dismiss());
        // Read before the list is built, so the current profile is already marked when the server
        // answer arrives.
        chosenId = PreferenceHandler.getProfileId(getActivity());
        whoIsWatchingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        whoIsWatchingList.setAdapter(new ProfilesAdapter());
        proceed.setOnClickListener(v -> {
            // Saves only the profile whose id matches the pick; if none matches, for example
            // before the answer arrives, nothing is saved and the dialog still closes.
            for (Profile profile : profiles) {
                if (profile.getId().equals(chosenId)) {
                    PreferenceHandler.setProfile(getActivity(), profile);
                }
            }
            dismiss();
        });
        Helper.callServer(this, new RestClient(getActivity()).getApiService().getUserDetails(PreferenceHandler.getSessionId(getActivity())),
                answer -> {
                    profiles.clear();
                    profiles.addAll(answer.getData().getProfiles());
                    whoIsWatchingList.getAdapter().notifyDataSetChanged();
                }, message -> Helper.showToast(getActivity(), message));
        return view;
    }

    /** The line above the profiles, with the user's first name. */
    int introText() {
        return R.string.who_is_watching_intro;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    private void editProfile(Profile profile) {
        // Dismisses first, then adds the edit screen to the activity; the add row passes a null
        // profile.
        dismiss();
        Helper.addFragment(requireActivity(), EditProfilesFragment.newInstance(profile), EditProfilesFragment.TAG);
    }

    /** The profiles, the one picked marked, then the line that adds one. */
    private class ProfilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.text_row, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyTextView row = (MyTextView) holder.itemView;
            // The position one past the last profile is the add row; with 3 profiles, positions 0
            // to 2 are profiles and 3 adds one.
            if (position == profiles.size()) {
                row.setText(R.string.add_profile);
                row.setTextColor(ContextCompat.getColor(row.getContext(), R.color.gradient_end));
                // Rows are recycled, so every property set on a profile row is reset here,
                // including clearing the long-tap listener.
                row.setBackgroundColor(0);
                row.setOnClickListener(v -> editProfile(null));
                row.setOnLongClickListener(null);
                return;
            }
            Profile profile = profiles.get(position);
            boolean chosen = profile.getId().equals(chosenId);
            // Kids profiles are shown through a format string that takes the name.
            row.setText(profile.isKids() ? row.getContext().getString(R.string.kids_profile_name, profile.getName()) : profile.getName());
            row.setTextColor(ContextCompat.getColor(row.getContext(), R.color.white));
            row.setBackgroundColor(chosen ? ContextCompat.getColor(row.getContext(), R.color.button_background) : 0);
            row.setOnClickListener(v -> {
                chosenId = profile.getId();
                // Redraws all rows, so the old mark is cleared and the new one set.
                notifyDataSetChanged();
            });
            row.setOnLongClickListener(v -> {
                editProfile(profile);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            // One extra for the add row, so even with no profiles loaded the list shows that row.
            return profiles.size() + 1;
        }
    }
}
