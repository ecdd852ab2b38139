/*
 * Shows a payment-failure Fragment whose tv_btn, wired in onViewCreated, calls callback at most
 * once.
 */
package com.ju.lang.page.payment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.ju.lang.payment.R

class TorreRixPaymentFailDialog(private val callback: () -> Unit) : Fragment() {

    /**
     * This is set on the first tap and never reset, so later taps do nothing.
     */
    private var clicked = false

    private fun setupButton(view: View) {
        // With the null-safe lookup, a layout without tv_btn gets no listener and callback never
        // runs.
        view.findViewById<AppCompatTextView?>(R.id.tv_btn)?.setOnClickListener {
            if (!clicked) {
                clicked = true
                callback.invoke()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.jl_payment_fail_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupButton(view)
    }
}
