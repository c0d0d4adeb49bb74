/*
 * Declares writes of tariff rows: an insert of many entities and an insert of one.
 */
package app.chat3;

import org.evrania.android.data.local.db.entities.TariffEntity;

public interface TariffDao {
    void insertAll(TariffEntity... tariffs);

    void insert(TariffEntity tariff);
}
