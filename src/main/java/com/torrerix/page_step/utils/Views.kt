/*
 * Adds a click listener whose action receives a Lifecycle2 handle: start() ignores later clicks
 * until complete() re-enables them, with one lock per call.
 */
package com.torrerix.page_step.utils

import android.view.View
import unnamed.Lifecycle2

// 设置点击监听：回调可通过 lifecycle 暂停或恢复后续点击
fun View.setClickGuarded(action: (lifecycle: Lifecycle2, v: View) -> Unit) {
    // 防止重复点击的锁
    var clickable : Boolean  = true
    // start() 锁定点击，complete() 释放
    val lifecycle = object : Lifecycle2 {
        override fun start() {
            clickable = false
        }

        override fun complete() {
            clickable = true
        }
    }

    setOnClickListener { v ->
        if (clickable){
            action(lifecycle , v)
        }
    }
}
