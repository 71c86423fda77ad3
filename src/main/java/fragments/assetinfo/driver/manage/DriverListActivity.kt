package fragments.assetinfo.driver.manage

import androidx.appcompat.app.AppCompatActivity

/**
 * An AppCompatActivity subclass that declares no behaviour of its own.
 */
class DriverListActivity : AppCompatActivity()
