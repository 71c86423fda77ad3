/*
 * Declares a screen class that adds nothing to AppCompatActivity.
 */
package com.melvitix.vts.MyAccountPack

import androidx.appcompat.app.AppCompatActivity

class OfferSerivcesActivity : AppCompatActivity()
