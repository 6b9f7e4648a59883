/*
 * Loads the user's details with the stored session id and fills the labels through showUser, which
 * also rebuilds one subscription row per active plan. Name, e-mail and birth date are edited in
 * small dialogs that change only the labels and reveal the update link. Pressing update sends the
 * three label texts, stores the returned user and shows it again through showUser. onViewClicked
 * routes every click by view id, and the bound views are valid only between onCreateView and
 * onDestroyView.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyEditText;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.User;
import com.telvebex.android.model.UserPlan;
import com.telvebex.android.model.UserRequest;
import com.telvebex.android.rest.RestClient;
import com.telvebex.android.viewholders.SubscriptionViewHolder;

import java.util.Collections;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The user's details from the server, with the plans held. Name, e-mail and birth date are
 * changed with a tap each, then sent with "update"; "change" opens the password change.
 */
public class AccountDetailsFragment extends Fragment {

    public static final String TAG = "AccountDetailsFragment";

    ImageView mCategoryBackImg;
    TextView mCategoryGradBack;
    ImageView mBack;
    MyTextView mHeader;
    AppCompatImageView mClose;
    Toolbar mToolbar;
    AppBarLayout mAppBarLayout;
    RelativeLayout mUpdateLink;
    MyTextView mNameLabel;
    MyTextView mName;
    MyTextView mMobileLabel;
    MyTextView mMobile;
    MyTextView mcountry;
    MyTextView mstate_id;
    MyTextView mEmailIdLabel;
    MyTextView mEmailId;
    MyTextView mBirthDateLabel;
    MyTextView mBirthDate;
    MyTextView mcityIdLable;
    MyTextView mcity;
    LinearLayout mOtherDetails;
    RelativeLayout mSecurityDetails;
    MyEditText mPassword;
    LinearLayout mPasswordLayout;
    GradientTextView mChange;
    MyTextView mPasswordLabel;
    GradientTextView mLogOut;
    MyTextView addressId;

    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        mHeader.setText(R.string.account_details);
        // The labels stay empty until this answer arrives; on failure they stay so and a toast
        // shows the message.
        Helper.callServer(this, new RestClient(getActivity()).getApiService().getUserDetails(PreferenceHandler.getSessionId(getActivity())),
                answer -> showUser(answer.getData()), message -> Helper.showToast(getActivity(), message));
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    private void showUser(User user) {
        // trim drops the space left when one part is empty; a null part would show as the text
        // "null", through string concatenation.
        mName.setText((user.getFirstName() + " " + user.getLastName()).trim());
        mMobile.setText(user.getMobile());
        mEmailId.setText(user.getEmail());
        mBirthDate.setText(user.getBirthDate());
        mcountry.setText(getString(R.string.country_value, user.getCountry()));
        mstate_id.setText(getString(R.string.state_value, user.getState()));
        mcity.setText(user.getCity());
        addressId.setText(getString(R.string.address_value, user.getAddress()));
        // Hidden on every fill, so after a load or a successful update no edits are pending.
        mUpdateLink.setVisibility(View.GONE);
        // One line a plan held, after the other details.
        for (int i = mOtherDetails.getChildCount() - 1; i >= 0; i--) {
            if (mOtherDetails.getChildAt(i).getId() == R.id.parentPanel) {
                mOtherDetails.removeViewAt(i);
            }
        }
        // A missing plans object, a missing list and an empty list all become one null entry, so
        // exactly one row is added and updateUI gets null; two active plans give two rows.
        List<UserPlan> plans = user.getPlans() == null || user.getPlans().getCurrent_active_plans() == null
                || user.getPlans().getCurrent_active_plans().isEmpty()
                ? Collections.singletonList(null) : user.getPlans().getCurrent_active_plans();
        for (UserPlan plan : plans) {
            SubscriptionViewHolder holder = new SubscriptionViewHolder(
                    LayoutInflater.from(getActivity()).inflate(R.layout.subscription_item, mOtherDetails, false));
            holder.updateUI(plan);
            mOtherDetails.addView(holder.itemView);
        }
    }

    /**
     * Click handler for the bound views, chosen by view id; ids not listed do nothing.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.close:
                getParentFragmentManager().popBackStack();
                break;
            case R.id.name:
                edit(mName, R.string.name, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                break;
            case R.id.email_id:
                edit(mEmailId, R.string.email, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case R.id.birth_date:
                edit(mBirthDate, R.string.birth_date, InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
                break;
            case R.id.change:
                Helper.addFragment(getActivity(), new ChangePasswordFragment(), ChangePasswordFragment.TAG);
                break;
            case R.id.log_out:
                // Once logged out, the callback pops the whole back stack, including its bottom
                // entry.
                MePageFragment.logOut(this, () -> getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE));
                break;
            case R.id.update_text:
                // Sends the labels' current text, edited or not; the name goes as the one
                // displayed string, first and last name joined.
                UserRequest request = new UserRequest().setAuthToken(PreferenceHandler.getSessionId(getActivity()))
                        .setName(mName.getText().toString()).setEmail(mEmailId.getText().toString())
                        .setBirthDate(mBirthDate.getText().toString());
                Helper.callServer(this, new RestClient(getActivity()).getApiService().updateUserDetails(request), answer -> {
                    // The returned user is stored in preferences and shown again, which also hides
                    // the update link.
                    PreferenceHandler.setUser(getActivity(), answer.getData());
                    showUser(answer.getData());
                    Helper.showToast(getActivity(), getString(R.string.details_updated));
                }, message -> Helper.showToast(getActivity(), message));
                break;
            default:
                break;
        }
    }

    /** Asks for a detail's new value; once changed, the details wait for "update". */
    private void edit(MyTextView detail, int label, int inputType) {
        // A plain EditText built in code, prefilled with the label's text and using the given
        // input type.
        EditText field = new EditText(getActivity());
        field.setInputType(inputType);
        field.setText(detail.getText());
        new AlertDialog.Builder(requireActivity())
                .setTitle(label)
                .setView(field)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The trimmed text is written back even when unchanged, and the update link
                    // still appears; cancel leaves both as they were.
                    detail.setText(field.getText().toString().trim());
                    mUpdateLink.setVisibility(View.VISIBLE);
                })
                .show();
    }
}
