/*
 * Builds the body of an account call by chaining setters, each of which stores one value and
 * returns the same request; for example, new UserRequest().setAuthToken(token).setOldPin(pin).
 * There are no getters, and @SerializedName gives the snake_case keys that are sent, such as
 * auth_token and old_password. The same object can be reused, but values from earlier calls stay
 * set.
 */
package com.telvebex.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the account calls; only the fields set are sent. Each setter returns the request.
 */
public class UserRequest {

    @SerializedName("auth_token")
    private String authToken;
    private String name;
    private String email;
    private String mobile;
    private String password;
    @SerializedName("old_password")
    private String oldPassword;
    @SerializedName("new_password")
    private String newPassword;
    @SerializedName("reset_token")
    private String resetToken;
    @SerializedName("birth_date")
    private String birthDate;
    private String pin;
    @SerializedName("confirm_pin")
    private String confirmPin;
    @SerializedName("old_pin")
    private String oldPin;
    /**
     * The profile to add, change or delete, sent whole with its id, name and kids flag.
     */
    private Profile profile;

    public UserRequest setAuthToken(String authToken) {
        this.authToken = authToken;
        return this;
    }

    public UserRequest setName(String name) {
        this.name = name;
        return this;
    }

    public UserRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public UserRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public UserRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public UserRequest setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        return this;
    }

    public UserRequest setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    public UserRequest setResetToken(String resetToken) {
        this.resetToken = resetToken;
        return this;
    }

    public UserRequest setBirthDate(String birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    /**
     * pin and confirmPin are set together, so neither can be given without the other; empty
     * strings sent through setParentalPin turn parental control off.
     */
    public UserRequest setPin(String pin, String confirmPin) {
        this.pin = pin;
        this.confirmPin = confirmPin;
        return this;
    }

    public UserRequest setOldPin(String oldPin) {
        this.oldPin = oldPin;
        return this;
    }

    public UserRequest setProfile(Profile profile) {
        this.profile = profile;
        return this;
    }
}
