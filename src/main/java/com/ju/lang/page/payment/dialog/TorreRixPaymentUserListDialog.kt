/*
 * Shows six fixed user rows (avatar, name, amount) in a container, animates that container for
 * five seconds, and then invokes the constructor callback. onViewCreated calls initView, which
 * first inflates one row per UserItem into ll_users and then sets up the animation. The animation
 * is posted so it runs after layout and can use the container's measured height. It moves a float
 * property of the container, named by a decrypted string, from 0 to minus half that height, and
 * the callback fires when the animation ends.
 */
package com.ju.lang.page.payment.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.ju.lang.payment.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import unnamed.StringCrypto

/**
 * 展示用户充值列表
 */

class TorreRixPaymentUserListDialog(private val callback: () -> Unit) : Fragment() {

    /**
     * One list row: money is later parsed as HTML, and avatar is a drawable resource id.
     */
    data class UserItem(val name : String, val money : String, val avatar : Int)

    /**
     * Rows are added before the animation is set up, so the posted height already includes them.
     */
    private fun initView(view: View){
        initUserList(view)
        initAnim(view)
    }

    @SuppressLint("InflateParams")
    private fun initUserList(view: View){
        val container = view.findViewById<LinearLayoutCompat>(R.id.ll_users)
        for (item in createUserList()){
            // The row is inflated with a null parent, so its root layout params from XML are
            // dropped and addView supplies defaults.
            val itemView = LayoutInflater.from(context).inflate(R.layout.jl_payment_user_item,null)
            itemView.findViewById<QMUIRadiusImageView>(R.id.iv_avatar)?.setImageResource(item.avatar)
            itemView.findViewById<AppCompatTextView>(R.id.tv_nick)?.text = item.name
            // The amount is parsed as legacy-mode HTML, so any markup in the decrypted text
            // renders as styled spans.
            itemView.findViewById<AppCompatTextView>(R.id.tv_money)?.text = HtmlCompat.fromHtml(item.money,HtmlCompat.FROM_HTML_MODE_LEGACY)
            container?.addView(itemView)
        }
    }

    /**
     * This only forwards to the constructor callback; removing the fragment is left to whoever
     * supplied it.
     */
    private fun dismiss(){
        callback()
    }

    private fun initAnim(view: View){
        val container = view.findViewById<LinearLayoutCompat>(R.id.ll_users)
        container?.apply {
            // post defers the work until after layout, so height is the measured value rather than
            // 0.
            post {
                // For example, a 600px-tall container animates from 0f to -300f over 5 seconds.
                val animator = ObjectAnimator.ofFloat(this,StringCrypto.decrypt(""), 0f , -height.toFloat()/2f)
                animator.duration = 5000L
                animator.addListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator?) {

                    }
                    // The end of the animation is where the callback is triggered.
                    override fun onAnimationEnd(animation: Animator?) {
                        dismiss()
                    }
                    override fun onAnimationCancel(animation: Animator?) {

                    }
                    override fun onAnimationRepeat(animation: Animator?) {

                    }
                })
                animator.start()
            }

        }
    }

    /**
     * Builds six entries on each call, with names and amounts from decrypted strings and avatars
     * from bundled mipmaps.
     */
    private fun createUserList(): List<UserItem>{
        return mutableListOf(
            UserItem(StringCrypto.decrypt(""),StringCrypto.decrypt(""), R.mipmap.jl_payment_user_avatar_1),
            UserItem(StringCrypto.decrypt(""),StringCrypto.decrypt(""), R.mipmap.jl_payment_user_avatar_2),
            UserItem(StringCrypto.decrypt(""),StringCrypto.decrypt(""), R.mipmap.jl_payment_user_avatar_3),
            UserItem(StringCrypto.decrypt(""),StringCrypto.decrypt(""), R.mipmap.jl_payment_user_avatar_4),
            UserItem(StringCrypto.decrypt(""),StringCrypto.decrypt(""), R.mipmap.jl_payment_user_avatar_5),
            UserItem(StringCrypto.decrypt(""),StringCrypto.decrypt(""), R.mipmap.jl_payment_user_avatar_6)
        )
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to a parent; the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.jl_payment_user_list_dialog,null)
    }


    /**
     * initView looks views up by id, so it runs only once the view hierarchy exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
    }
}
