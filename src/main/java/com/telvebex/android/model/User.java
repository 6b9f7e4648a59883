/*
 * A read-only user from the account answers: it has only getters, so its values come from
 * deserialization, and @SerializedName maps snake_case keys such as session_id and first_name onto
 * these fields.
 */
package com.telvebex.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user as the account calls send it: the session (at sign-in), details, whether a parental PIN
 * is set, the profiles and the plans.
 */
public class User {

    private String id;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String email;
    private String mobile;
    @SerializedName("birth_date")
    private String birthDate;
    private String country;
    private String state;
    private String city;
    private String address;
    @SerializedName("parental_control")
    private boolean parentalControl;
    /**
     * profiles and plans are null, not empty, when the answer leaves them out.
     */
    private List<Profile> profiles;
    private UserPlanData plans;

    public String getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public boolean isParentalControl() {
        return parentalControl;
    }

    public List<Profile> getProfiles() {
        return profiles;
    }

    public UserPlanData getPlans() {
        return plans;
    }
}
