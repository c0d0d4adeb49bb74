/*
 * Contract the presenter uses to show loaded requisites and to start sharing them.
 */
package company;

import org.evrania.android.data.model.CompanyRequisites;

import app.mvp.StateView;

public interface CompanyView extends StateView {

    void showRequisites(CompanyRequisites companyRequisites);

    void shareRequisites(CompanyRequisites companyRequisites);

}
