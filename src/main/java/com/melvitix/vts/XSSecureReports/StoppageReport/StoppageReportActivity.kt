/*
 * Declares a report screen that keeps ReportScreenActivity's behaviour unchanged.
 */
package com.melvitix.vts.XSSecureReports.StoppageReport

import com.melvitix.vts.ReportScreenActivity

class StoppageReportActivity : ReportScreenActivity()
