/*
 * Bottom sheet that offers two choices, going premium or watching a rewarded ad, plus a close
 * button. The host creates it with newInstance, registers itself with setListener and then shows
 * it. Each button dismisses the sheet first and then forwards the choice to the listener. When the
 * dialog appears, the sheet is forced fully open.
 */
package com.ai.imagegenerator.scences.ads

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ai.imagegenerator.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AdsPremiumFragment : BottomSheetDialogFragment() {

    /**
     * Stays null until setListener is called. While it is null, both buttons only dismiss the
     * sheet.
     */
    private var mOnAdsPremiumListener: OnAdsPremiumListener? = null

    interface OnAdsPremiumListener {
        fun onGotoPremiumClick()

        fun onWatchAdsClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogFaceSwap)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ads_premium, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the dialog is shown, because the sheet's container only exists once the
        // dialog is showing.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheetInternal)
                // Setting the state to EXPANDED with skipCollapsed makes the sheet open at full
                // height. A downward drag then hides it instead of stopping at the peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        requireView().findViewById<TextView>(R.id.btnGotoPremium).setOnClickListener {
            dismiss()
            mOnAdsPremiumListener?.onGotoPremiumClick()
        }
        requireView().findViewById<TextView>(R.id.btnWatchAds).setOnClickListener {
            dismiss()
            mOnAdsPremiumListener?.onWatchAdsClick()
        }
        requireView().findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
    }

    fun setListener(onAdsPremiumListener: OnAdsPremiumListener) {
        this.mOnAdsPremiumListener = onAdsPremiumListener
    }

    companion object {
        @JvmStatic
        fun newInstance() = AdsPremiumFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
