/*
 * Declares a report screen that keeps ReportScreenActivity's behaviour unchanged.
 */
package com.melvitix.vts.XSSecureReports.DistanceReports

import com.melvitix.vts.ReportScreenActivity

class DistanceReportsActivity : ReportScreenActivity()
