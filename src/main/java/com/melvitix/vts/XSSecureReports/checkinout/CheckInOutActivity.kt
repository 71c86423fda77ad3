/*
 * Inherits all of ReportScreenActivity's behaviour and adds nothing of its own.
 */
package com.melvitix.vts.XSSecureReports.checkinout

import com.melvitix.vts.ReportScreenActivity

class CheckInOutActivity : ReportScreenActivity()
