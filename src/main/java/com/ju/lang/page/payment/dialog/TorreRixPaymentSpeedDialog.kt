/*
 * A fragment that shows the given amount followed by a decrypted suffix. A tap on the button is
 * handed to the caller's callback, which decides what happens next.
 */
package com.ju.lang.page.payment.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ju.lang.payment.databinding.JlPaymentSpeedDialogBinding
import unnamed.StringCrypto

/**
 * 加速到账弹框：显示本次加速的金额，点击按钮继续
 */
class TorreRixPaymentSpeedDialog(
    private val money: String,
    private val callback: () -> Unit,
) : Fragment() {

    /**
     * dismissed makes the callback run at most once per fragment. A second tap, such as a double
     * tap before the caller removes the fragment, returns early.
     */
    private var dismissed = false

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = JlPaymentSpeedDialogBinding.inflate(inflater, container, false)
        binding.tvMoney.text = money + StringCrypto.decrypt("")
        binding.flBtn.setOnClickListener {
            if (dismissed) return@setOnClickListener
            dismissed = true
            callback()
        }
        return binding.root
    }
}
