/*
 * Declares a report screen that keeps ReportScreenActivity's behaviour unchanged.
 */
package com.melvitix.vts.XSSecureReports.SpeedAnalysis

import com.melvitix.vts.ReportScreenActivity

class SpeedReportActivity : ReportScreenActivity()
