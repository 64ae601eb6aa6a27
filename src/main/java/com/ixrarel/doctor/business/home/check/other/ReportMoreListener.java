/*
 * Actions that HistoryReportPopupWindow forwards for its analysis, share and attention entries.
 */
package com.ixrarel.doctor.business.home.check.other;

public interface ReportMoreListener {
    void selectDoctor();
    void share();
    void onAttention();
}
