/*
 * Declares a report screen that keeps ReportScreenActivity's behaviour unchanged.
 */
package com.melvitix.vts.XSSecureReports.IdletimeReport

import com.melvitix.vts.ReportScreenActivity

class IdletimeActivity : ReportScreenActivity()
