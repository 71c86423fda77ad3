/*
 * Declares a report screen that keeps ReportScreenActivity's behaviour unchanged.
 */
package com.melvitix.vts.XSSecureReports.MilageReports

import com.melvitix.vts.ReportScreenActivity

class MileageReportActivity : ReportScreenActivity()
