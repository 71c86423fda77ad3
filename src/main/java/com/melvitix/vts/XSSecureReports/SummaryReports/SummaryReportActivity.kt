/*
 * Declares a report screen that keeps ReportScreenActivity's behaviour unchanged.
 */
package com.melvitix.vts.XSSecureReports.SummaryReports

import com.melvitix.vts.ReportScreenActivity

class SummaryReportActivity : ReportScreenActivity()
