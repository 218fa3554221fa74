package com.priretia.mytarotadvisornet.ui.advisorside.stream

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ToolbarHomescreenBinding
import com.priretia.mytarotadvisornet.ui.golive.CreateLive
import com.priretia.mytarotadvisornet.utils.Util

/**
 * The advisor's entry to going live, opened from the advisor's side menu. "Go live" opens the
 * live event set-up screen (ui.golive.CreateLive) and closes this one.
 */
class StreamActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stream)
        setToolbar()
        findViewById<Button>(R.id.btnGoLive).setOnClickListener { goLive() }
    }

    private fun setToolbar() {
        val toolbar = ToolbarHomescreenBinding.bind(findViewById(R.id.toolbar))
        toolbar.toolbarTitle.text = getString(R.string.stream)
        toolbar.btnSearch.visibility = View.GONE
        toolbar.btnback.visibility = View.VISIBLE
        toolbar.btnback.setOnClickListener { onBackPressed() }
    }

    private fun goLive() {
        startActivity(Intent(this, CreateLive::class.java))
        Util.enterExitAnimator(this, true)
        finish()
    }
}
