/*
 * Shows a list of VehicleInfo entries together with a map in a bottom sheet. onCreateView binds
 * the list through AdapterItemsExtraInfo and requests the map asynchronously. When the first entry
 * has a latitude, tapping a row expands the sheet and passes that entry to setBulkValue.
 * setBulkValue moves the camera, replaces the single marker, and starts an address lookup for the
 * sheet. The map reference only arrives later through onMapReady.
 */
package fragments.infoTabs

import MYView.TView
import Utils.DateFormate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvitix.vts.MyAccountPack.MyRecycleItemClick
import com.melvitix.vts.R
import com.melvitix.vts.xssecure_mobile_tracker_pro.utils.P

class FragmentValues() : Fragment(), OnMapReadyCallback {

    private var mGoogleMap: GoogleMap? = null
    // Kept in the arguments, so the system can rebuild the fragment with its entries.
    @Suppress("UNCHECKED_CAST")
    var data: List<VehicleInfo>
        get() = requireArguments().getSerializable("data") as List<VehicleInfo>
        set(value) { arguments = Bundle().apply { putSerializable("data", ArrayList(value)) } }
    /**
     * Only one marker is kept at a time; setBulkValue removes the old one before adding the next
     * and stores the tapped entry in its tag.
     */
    private var marker: Marker? = null

    /**
     * The no-argument constructor is the one the system uses to recreate the fragment; this one
     * only fills the arguments through the data setter.
     */
    constructor(data: List<VehicleInfo>) : this() {
        this.data = data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val v: View = inflater.inflate(R.layout.fragment_info_values, container, false)

        val rvItemsExtraInfo: RecyclerView = v.findViewById(R.id.infoRecycleview)
        val viewBottomSheet: LinearLayout = v.findViewById(R.id.viewBottomSheet)
        val bottomClose: ImageView = v.findViewById(R.id.bottomClose)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        rvItemsExtraInfo.layoutManager = LinearLayoutManager(activity)
        rvItemsExtraInfo.adapter = AdapterItemsExtraInfo(data)

        // The map sheet is only offered when the entries carry a location
        if(data[0].lat!="") {
            val getBottomSheet = BottomSheetBehavior.from(viewBottomSheet)
            // position indexes data in the same order the adapter was built from, so the tapped
            // row and the entry shown on the map match.
            rvItemsExtraInfo.addOnItemTouchListener(MyRecycleItemClick(activity, object : MyRecycleItemClick.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    getBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED)
                    setBulkValue(data[position])
                }
            }))

            bottomClose.setOnClickListener {
                // Peek height is set to zero before collapsing, so the collapsed sheet is hidden
                // completely instead of leaving a visible strip.
                getBottomSheet.peekHeight = 0
                getBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }

        return v
    }

    /**
     * mGoogleMap stays null until this runs; a row tapped before that gets no camera move or marker.
     */
    override fun onMapReady(map: GoogleMap) {
        mGoogleMap = map
    }

    private fun setBulkValue(stoppage: VehicleInfo) {
        // The marker's title comes from the entry's datetime and its snippet from assetName.
        val dtstring = DateFormate.getonlyTimeHHMM(stoppage.datetime)
        val assetName = stoppage.assetName
        // Starts an address lookup for the entry's position; the result is delivered to the
        // txtBTime view through P.GeocoderHandler rather than being returned here.
        P.getAddressFromLocation(
            P.convert(stoppage.lat, stoppage.lng), activity, P.GeocoderHandler(view!!.findViewById<TView>(
                R.id.txtBTime)))
        val lat_lng = P.convert(stoppage.lat, stoppage.lng)
        // Zoom level 15 is a fixed, close view centred on the entry.
        mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(lat_lng, 15f))
        // Removing the previous marker first keeps at most one marker on the map across taps.
        if (marker != null) {
            marker!!.remove()
        }
        marker = mGoogleMap?.addMarker(
            MarkerOptions().position(lat_lng).title(dtstring)
                .snippet(assetName).icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.ic_overspeedicon)
                )
        )
        // The info window opens at once, so the title and snippet show without a second tap; the
        // tag keeps the entry attached to the marker.
        marker?.showInfoWindow()
        marker?.tag = stoppage

    }

}
