package com.torrerix.education.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * 生成ViewBinding
 *
 * @param setContent 是否设置Content，true时会调用[Activity.setContentView]
 */
inline fun <VB : ViewBinding> Activity.activityBinding(
    setContent: Boolean = true,
    crossinline inflate: (LayoutInflater) -> VB
) = lazy { inflate(layoutInflater).also { if (setContent) setContentView(it.root) } }

/**
 * 生成ViewBinding
 */
inline fun <VB : ViewBinding> Context.contextBinding(
    crossinline inflate: (LayoutInflater) -> VB
) = lazy { inflate(LayoutInflater.from(this)) }
