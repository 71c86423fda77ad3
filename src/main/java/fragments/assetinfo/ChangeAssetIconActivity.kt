/*
 * An AppCompatActivity subclass with no members or overrides of its own.
 */
package fragments.assetinfo

import androidx.appcompat.app.AppCompatActivity

class ChangeAssetIconActivity : AppCompatActivity()
