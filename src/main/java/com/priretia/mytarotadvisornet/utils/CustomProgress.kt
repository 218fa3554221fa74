/*
 * Shows the progress bar layout in a dialog with no title bar and a transparent window background,
 * so only the inflated layout is visible.
 */
package com.priretia.mytarotadvisornet.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.priretia.mytarotadvisornet.databinding.PrograssBarDialogBinding

class CustomProgress(ctx:Context):Dialog(ctx) {
lateinit var binding:PrograssBarDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title request has to come before setContentView, or the window feature cannot be
        // applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window=getWindow()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding=PrograssBarDialogBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
    }
}
