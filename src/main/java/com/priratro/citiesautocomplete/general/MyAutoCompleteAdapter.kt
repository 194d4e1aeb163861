/*
 * Suggests city names for an autocomplete field by sending the typed text to the Places API and
 * showing the replies in a dropdown. The filter from getFilter runs the request, waits for the
 * asynchronous answer, and passes a deduplicated list of primary names to publishResults.
 * publishResults replaces resultList and notifies the view. getCount, getItem and getView then
 * read resultList, which is the only state the filter and the rows share.
 */
package com.priratro.citiesautocomplete.general

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import java.util.concurrent.atomic.AtomicReference

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

import ic.base.annotations.Blocking
import ic.parallel.funs.sleep
import ic.util.geo.getLastKnownLocation

import ua.mellevo.common.log.logWarning

class MyAutoCompleteAdapter(private val mContext: Context) : BaseAdapter(), Filterable

{

    // publishResults replaces this list as a whole and never changes it in place; it starts empty,
    // so the dropdown shows nothing before the first successful query.
    private var resultList: List<String> = ArrayList()
    private val placesClient: PlacesClient = Places.createClient(mContext)
    override fun getCount(): Int {
        return resultList.size
    }

    override fun getItem(position: Int): String {
            // Keeps only the text before the first comma, e.g. "Lviv, Ukraine" gives "Lviv"; a
            // name without a comma comes back whole.
            return resultList[position].split(",").toTypedArray()[0]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A row is inflated only when no recycled view is passed in; otherwise the given view is
        // reused.
        if (convertView == null) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false)
        }
        (convertView?.findViewById<View>(android.R.id.text1) as TextView).text = getItem(position)
        return convertView
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            @Blocking
            override fun performFiltering(constraint: CharSequence): FilterResults {
                // Null means the request is still pending; either listener stores a non-null
                // value, and that ends the wait loop below.
                val result = AtomicReference<FilterResults?>(null)
                val token = AutocompleteSessionToken.newInstance()
                val request = FindAutocompletePredictionsRequest.builder()
                        .setOrigin(LatLng(getLastKnownLocation().latitude, getLastKnownLocation().longitude))
                        .setCountries("UA")
                        .setTypesFilter(listOf(PlaceTypes.CITIES))
                        .setSessionToken(token)
                        .setQuery(constraint.toString())
                        .build()
                placesClient
                    .findAutocompletePredictions(request)
                    .addOnFailureListener { e ->
                        logWarning(e, "Uncaught")
                        // An empty FilterResults has count 0, so after a failure publishResults
                        // invalidates the list.
                        result.set(FilterResults())
                    }
                    .addOnSuccessListener { response ->
                        val list = response.autocompletePredictions.map { it.getPrimaryText(null).toString() }.distinct()
                        result.set(FilterResults().apply {
                            values = list
                            count = list.size
                        })
                    }
                // Blocks the filtering thread until the Places request has completed
                while (result.get() == null) {
                    sleep(64)
                }
                return result.get()!!
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null && results.count > 0) {
                    // If values is not a List, the method returns here without notifying the view.
                    resultList = results.values as? List<String> ?: return
                    notifyDataSetChanged()
                } else if (results != null) {
                    // Both a failed request and zero matches lead here.
                    notifyDataSetInvalidated()
                }
            }
        }
    }
}
