/*
 * Shows one onboarding page chosen by a screen number from 1 to 3 and records a screen event when
 * its view is created. newInstance stores the number in the fragment arguments, onCreate reads it
 * back, and onCreateView inflates the matching layout.
 */
package com.priretia.mytarotadvisornet.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.utils.Util
import com.squareup.picasso.Picasso

@Suppress("DEPRECATION")
class OnboardingFragment : Fragment() {

    /**
     * Stays 0 when no arguments are set; a value outside 1 to 3 inflates nothing, and onCreateView
     * returns null.
     */
    var screen: Int = 0
    var rootLayout: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            screen = it.getInt(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        when (screen) {
            1 -> {
                rootLayout =
                    inflater.inflate(R.layout.tutorialfragment, container, false)
                val ivTutorial = rootLayout!!.findViewById<ImageView>(R.id.ivTutorial)
                // fit() scales the header drawable to the ImageView's size, and the same drawable
                // serves as the placeholder while it loads.
                Picasso.get().load(R.drawable.tutorialoneheader).placeholder(R.drawable.tutorialoneheader)
                    .fit()
                    .into(ivTutorial)
                // The event is sent every time onCreateView runs for this page, not only the first
                // time it is shown.
                setActionclevertap("Tutorial Screen 1")
            }
            2 -> {
                rootLayout = inflater.inflate(R.layout.tutorialfragmenttwo, container, false)
                setActionclevertap("Tutorial Screen 2")
            }
            3 -> {
                rootLayout = inflater.inflate(R.layout.tutorialfragmentthree, container, false)
                setActionclevertap("Tutorial Screen 3")
            }
        }

        return rootLayout
    }

    private fun setActionclevertap(screen: String) {
        Util.getInstance().pushclevertap_event(requireActivity(), screen)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Keeping the number in arguments lets it survive recreation, since the framework restores
         * a fragment's arguments.
         */
        fun newInstance(screen: Int): OnboardingFragment {
            val fragment = OnboardingFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM1, screen)
            fragment.arguments = args
            return fragment
        }

    }


}
