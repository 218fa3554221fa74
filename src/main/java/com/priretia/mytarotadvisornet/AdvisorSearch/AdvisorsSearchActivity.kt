/*
 * Provides a search screen that filters advisors as the user types and closes on cancel. onCreate
 * builds the list adapter first, then wires the search field and cancel button only when the
 * shared advisor singleton holds advisors. Each text change sends the lowercased query to the
 * adapter's filter, and the list stays hidden while the field is empty.
 */
package com.priretia.mytarotadvisornet.AdvisorSearch

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.adapter.SearchListAdapter
import com.priretia.mytarotadvisornet.databinding.ActivitySearchadvisorsBinding
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Singletons.AdvisorSingleton
import com.priretia.mytarotadvisornet.utils.Util
import java.util.HashMap
import java.util.Locale

class AdvisorsSearchActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySearchadvisorsBinding
    var adapter: SearchListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivitySearchadvisorsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
        // The text watcher and cancel handler are attached only here, so with a null or empty
        // singleton list, typing does nothing and cancel has no click handler.
        if (AdvisorSingleton.getInstance().advisorArrayList != null && !AdvisorSingleton.getInstance().advisorArrayList.isEmpty()) {
            adjustSearch()
        }
        Util.getInstance().pushClevertapPageViewed(this, "Advisor Search")
    }

    private fun setViews() {
        // Stays hidden until the user types at least one character.
        binding!!.listview.visibility = View.GONE
        if (AppController.getInstance().advisorsListmap != null) {
            // The adapter gets a new ArrayList copied from the map's values; if the map is null,
            // no adapter is set.
            adapter = SearchListAdapter(
                this,
                this,
                java.util.ArrayList(AppController.getInstance().advisorsListmap.values)
            )
            binding!!.listview.adapter = adapter
        }

    }

     private fun adjustSearch() {
        binding.etSearch.setFocusable(true)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // An emptied field hides the list without running the filter.
                if (arg0.toString().length < 1) {
                    binding.listview.visibility = View.GONE
                } else {
                    val text: String = binding.etSearch.getText().toString()
                    // Lowercased with the device locale, so "TaRo" becomes "taro"; the next lines
                    // rely on setViews having created the adapter.
                    val text_sort: String = text.lowercase(Locale.getDefault())
                    binding.listview.visibility = View.VISIBLE
                    adapter!!.filter.filter(text_sort)
                }
            }

            override fun afterTextChanged(arg0: Editable) {}
            override fun beforeTextChanged(
                arg0: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }
        })
        val activity: Activity = this
        binding.tvCancel.setOnClickListener {
            // Logs a CleverTap action event named "Search Cancel".
            val eventProps = HashMap<String, Any>()
            eventProps["Name"] = "Search Cancel"
            Util.getInstance()
                .cleverTap_Events_with_metadata(activity, CtEvents.Action, eventProps)
            val inputManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the clicked view's window token to close the soft keyboard before finishing.
            inputManager.hideSoftInputFromWindow((it as View).getWindowToken(), 0)
            activity.finish()
        }
    }
}
