/*
 * Declares a report screen that keeps ReportScreenActivity's behaviour unchanged.
 */
package com.melvitix.vts.XSSecureReports.DailyReports

import com.melvitix.vts.ReportScreenActivity

class DailyReportsActivity : ReportScreenActivity()
