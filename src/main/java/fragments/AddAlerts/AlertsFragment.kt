/*
 * An AppCompatActivity that adds no behaviour; it is started as an activity.
 */
package fragments.AddAlerts

import androidx.appcompat.app.AppCompatActivity

class AlertsFragment : AppCompatActivity()
