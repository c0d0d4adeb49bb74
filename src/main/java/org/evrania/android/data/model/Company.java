/*
 * Describes a company as read from JSON through Gson keys, and can turn itself into a
 * CompanyEntity for local storage. The constructor fills the five keyed fields and sets
 * isTariffPayment to true. Every field has a setter, so an instance can change before it is
 * stored.
 */
package org.evrania.android.data.model;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import org.evrania.android.data.local.db.entities.CompanyEntity;

/**
 * Fields under SerializedName keys plus an unannotated isTariffPayment flag. toCompanyEntity stores all of
 * them as JSON.
 */
public final class Company {
    public static final int $stable = 8;

    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    @SerializedName("ShortName")
    private String shortName;

    @SerializedName("IsLegal")
    private Boolean isLegal;

    @SerializedName("IsOnOutsorce")
    private Boolean isOnOutsorce;

    /**
     * Only the constructor sets this to true. Unlike the other fields, it has no SerializedName key.
     */
    private boolean isTariffPayment;

    public Company(int id, String name, String shortName, Boolean isLegal, Boolean isOnOutsorce) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
        this.isLegal = isLegal;
        this.isOnOutsorce = isOnOutsorce;
        this.isTariffPayment = true;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public final Boolean isLegal() {
        return this.isLegal;
    }

    public final Boolean isOnOutsorce() {
        return this.isOnOutsorce;
    }

    public final boolean isTariffPayment() {
        return this.isTariffPayment;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLegal(Boolean isLegal) {
        this.isLegal = isLegal;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOnOutsorce(Boolean isOnOutsorce) {
        this.isOnOutsorce = isOnOutsorce;
    }

    public final void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public final void setTariffPayment(boolean isTariffPayment) {
        this.isTariffPayment = isTariffPayment;
    }

    /**
     * The id goes into the entity twice: as its own argument and inside the JSON under Id, so a
     * Company built with id 7 gives CompanyEntity(7, json containing "Id":7). A default Gson
     * leaves out fields that are null, so a null isLegal writes no IsLegal key. isTariffPayment
     * has no SerializedName, so it is written under its field name.
     */
    public final CompanyEntity toCompanyEntity() {
        int id = this.id;
        String json = new Gson().toJson(this);
        return new CompanyEntity(id, json);
    }
}
