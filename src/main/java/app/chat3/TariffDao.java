package app.chat3;

import entities.Tariff;

public interface TariffDao {
    /**
     * Stores each given tariff; existing rows can be replaced.
     */
    void insertAll(Tariff... tariffs);
}
