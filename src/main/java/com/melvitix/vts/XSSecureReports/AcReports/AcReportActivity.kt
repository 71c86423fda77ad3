/*
 * Declares a report screen that keeps ReportScreenActivity's behaviour unchanged.
 */
package com.melvitix.vts.XSSecureReports.AcReports

import com.melvitix.vts.ReportScreenActivity

class AcReportActivity : ReportScreenActivity()
