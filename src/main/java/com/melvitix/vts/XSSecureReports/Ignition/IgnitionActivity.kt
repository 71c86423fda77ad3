/*
 * Declares a report screen that keeps ReportScreenActivity's behaviour unchanged.
 */
package com.melvitix.vts.XSSecureReports.Ignition

import com.melvitix.vts.ReportScreenActivity

class IgnitionActivity : ReportScreenActivity()
