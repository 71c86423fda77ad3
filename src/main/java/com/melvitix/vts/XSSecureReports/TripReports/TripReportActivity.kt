/*
 * A screen that inherits ReportScreenActivity's behaviour and adds nothing.
 */
package com.melvitix.vts.XSSecureReports.TripReports

import com.melvitix.vts.ReportScreenActivity

class TripReportActivity : ReportScreenActivity()
