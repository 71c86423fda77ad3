/*
 * Declares a report screen that keeps ReportScreenActivity's behaviour unchanged.
 */
package com.melvitix.vts

class FuelReportActivity : ReportScreenActivity()
