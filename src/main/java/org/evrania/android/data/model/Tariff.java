/*
 * Holds a current tariff as read from JSON: a payment flag, an end date, a price list name and a
 * tariff name, all fixed at construction. toTariffEntity stores the whole object as Gson JSON, and
 * getFormattedEndDate turns the end date into text.
 */
package org.evrania.android.data.model;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.evrania.android.data.local.db.entities.TariffEntity;

public final class Tariff {
    /**
     * d prints the day without a leading zero and MM prints the month with two digits, so day 9 of
     * month 3 comes out as 9.03, followed by the four-digit year.
     */
    private static final String DATE_FORMAT = "d.MM.yyyy";
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;

    @SerializedName("HasCurrentPayment")
    private final Boolean hasCurrentPayment;

    @SerializedName("CurrentTariffEndDate")
    private final Date endDate;

    @SerializedName("CurrentPriceListName")
    private final String priceListName;

    @SerializedName("CurrentTariffName")
    private final String tariffName;

    public static final class Companion {
        private Companion() {
        }
    }

    public Tariff(Boolean hasCurrentPayment, Date endDate, String priceListName, String tariffName) {
        this.hasCurrentPayment = hasCurrentPayment;
        this.endDate = endDate;
        this.priceListName = priceListName;
        this.tariffName = tariffName;
    }

    public final Date getEndDate() {
        return this.endDate;
    }

    public final Boolean getHasCurrentPayment() {
        return this.hasCurrentPayment;
    }

    public final String getPriceListName() {
        return this.priceListName;
    }

    public final String getTariffName() {
        return this.tariffName;
    }

    /**
     * The id is passed through as given, null included; the JSON holds only the four keyed fields,
     * and the default Gson leaves out those that are null.
     */
    public final TariffEntity toTariffEntity(Integer id) {
        String json = new Gson().toJson(this);
        return new TariffEntity(id, json);
    }

    /**
     * A new formatter is built on every call with the device's default locale; endDate must not be
     * null here.
     */
    public final String getFormattedEndDate() {
        String format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(this.endDate);
        return format;
    }
}
