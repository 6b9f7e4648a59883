/*
 * Holds one plan or subscription record as Gson maps it from JSON: each field takes the value of
 * the key named in its @SerializedName, and @Expose keeps it in play when the Gson instance only
 * handles exposed fields. Every scalar value, including dates, the price and the status, stays the
 * raw string from the payload, so any parsing, formatting or comparison is left to callers. The
 * class has no logic beyond getters and setters, and a key missing from the JSON leaves its field
 * null.
 */
package com.telvebex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPlan {

    @SerializedName("user_id")
    @Expose
    private String user_id;

    @SerializedName("subscription_id")
    @Expose
    private String subscription_id;

    @SerializedName("plan_id")
    @Expose
    private String plan_id;

    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Kept as the server's string with no format check here, so code comparing it with start_date
     * or the current time must parse it itself.
     */
    @SerializedName("valid_till")
    @Expose
    private String valid_till;
    @SerializedName("start_date")
    @Expose
    private String start_date;
    @SerializedName("catalog_id")
    @Expose
    private String catalog_id;
    @SerializedName("transaction_id")
    @Expose
    private String transaction_id;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;
    /**
     * Free-form status text: the class defines no allowed values, so any check against a
     * particular status belongs to the caller.
     */
    @SerializedName("plan_status")
    @Expose
    private String plan_status;

    /**
     * Starts as null rather than an empty list, so when the JSON has no plan_categories key or
     * holds null there, getPlan_categories returns null and callers must check before iterating.
     */
    @SerializedName("plan_categories")
    @Expose
    private List<String> plan_categories = null;
    @SerializedName("billing_date")
    @Expose
    private String billing_date;
    @SerializedName("device_info")
    @Expose
    private String device_info;
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Stored as a string rather than a boolean flag, so a caller deciding whether a trial applies
     * has to interpret the text itself.
     */
    @SerializedName("free_trial_pack")
    @Expose
    private String free_trial_pack;

    /**
     * These accessors for price_charged sit above the field they use, which Java allows; Gson
     * reads and writes the field directly, not through these methods.
     */
    public String getPrice_charged() {
        return price_charged;
    }

    public void setPrice_charged(String price_charged) {
        this.price_charged = price_charged;
    }

    /**
     * The amount arrives as text with no numeric type; the currency it is in is held separately in
     * the currency field.
     */
    @SerializedName("price_charged")
    @Expose
    private String price_charged;

    @SerializedName("plan_title")
    @Expose
    private String plan_title;

    @SerializedName("subscription_title")
    @Expose
    private String subscription_title;

    public String getPayment_gateway() {
        return payment_gateway;
    }

    public void setPayment_gateway(String payment_gateway) {
        this.payment_gateway = payment_gateway;
    }

    @SerializedName("payment_gateway")
    @Expose
    private String payment_gateway;

    @SerializedName("currency")
    @Expose
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSubscription_id() {
        return subscription_id;
    }

    public void setSubscription_id(String subscription_id) {
        this.subscription_id = subscription_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getValid_till() {
        return valid_till;
    }

    public void setValid_till(String valid_till) {
        this.valid_till = valid_till;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getCatalog_id() {
        return catalog_id;
    }

    public void setCatalog_id(String catalog_id) {
        this.catalog_id = catalog_id;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getPlan_status() {
        return plan_status;
    }

    public void setPlan_status(String plan_status) {
        this.plan_status = plan_status;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this object; it is
     * null when the JSON had no categories.
     */
    public List<String> getPlan_categories() {
        return plan_categories;
    }

    /**
     * Keeps the caller's list reference as given, without copying; passing null brings back the
     * missing-key state.
     */
    public void setPlan_categories(List<String> plan_categories) {
        this.plan_categories = plan_categories;
    }

    public String getBilling_date() {
        return billing_date;
    }

    public void setBilling_date(String billing_date) {
        this.billing_date = billing_date;
    }

    public String getDevice_info() {
        return device_info;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }

    public String getFree_trial_pack() {
        return free_trial_pack;
    }

    public void setFree_trial_pack(String free_trial_pack) {
        this.free_trial_pack = free_trial_pack;
    }

    public String getPlan_title() {
        return plan_title;
    }

    public void setPlan_title(String plan_title) {
        this.plan_title = plan_title;
    }

    public String getSubscription_title() {
        return subscription_title;
    }

    public void setSubscription_title(String subscription_title) {
        this.subscription_title = subscription_title;
    }
}
