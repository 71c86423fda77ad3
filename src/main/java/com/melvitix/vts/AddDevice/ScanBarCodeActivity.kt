/*
 * Declares a screen class that adds nothing to AppCompatActivity.
 */
package com.melvitix.vts.AddDevice

import androidx.appcompat.app.AppCompatActivity

class ScanBarCodeActivity : AppCompatActivity()
