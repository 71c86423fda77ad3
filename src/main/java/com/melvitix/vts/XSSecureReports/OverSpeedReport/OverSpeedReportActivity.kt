/*
 * Declares a report screen that keeps ReportScreenActivity's behaviour unchanged.
 */
package com.melvitix.vts.XSSecureReports.OverSpeedReport

import com.melvitix.vts.ReportScreenActivity

class OverSpeedReportActivity : ReportScreenActivity()
