/*
 * Declares a report screen that keeps ReportScreenActivity's behaviour unchanged.
 */
package com.melvitix.vts.XSSecureReports.DailyReports.MonthlyReportPackage

import com.melvitix.vts.ReportScreenActivity

class MonthlyReportActivity : ReportScreenActivity()
