/*
 * Adds nothing to AppCompatActivity: no members, no overrides, no layout.
 */
package fragments.assetinfo.driver.associate

import androidx.appcompat.app.AppCompatActivity

class AssociatedDriverListActivity : AppCompatActivity()
