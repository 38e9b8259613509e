/*
 * Callback contract that receives each Report delivered to a subscriber.
 */
package com.drarator.sub.client.report;

import com.drarator.sub.common.model.report.Report;

public interface IReportHandler {

    void eventRead(Report report);

}
