package app.reportfilter;

import app.mvp.BaseView;

/** The report filter sheet. */
public interface ReportFilterView extends BaseView {
    /** Back to the default choice, all reports. */
    void reset();
}
