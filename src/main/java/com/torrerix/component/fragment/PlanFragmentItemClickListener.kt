/*
 * Handles a tap on a plan list item. It builds an Intent for CalendarActivity and keeps it in the
 * shared intentRef. It attaches the chosen plan as Gson JSON, its index and the fragment's
 * background settings, then launches it through the fragment's addLauncher.
 */
package com.torrerix.component.fragment

import android.content.Intent

import com.google.gson.Gson
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.component.adapter.PlanAdapter

import kotlin.jvm.internal.Ref

import unnamed.StringCrypto

// 计划列表项点击回调，打开 CalendarActivity
class PlanFragmentItemClickListener(private val intentRef: Ref.ObjectRef<Intent>, private val planFragment: PlanFragment) : PlanAdapter.OnItemClickListener2 {
    override fun onItemClick(item: Int) {
        // Each click replaces intentRef.element, so the ref always holds the latest Intent.
        intentRef.element = Intent(planFragment.requireContext(), CalendarActivity::class.java)
        // item must be a valid position in planFragment.plans.
        val json = Gson().toJson(planFragment.plans[item])
        //传递json串到CalendarActivity中去
        intentRef.element.putExtra(StringCrypto.encrypt(""), json)
        intentRef.element.putExtra(StringCrypto.encrypt(""), item)
        intentRef.element.putExtra(StringCrypto.encrypt(""), planFragment.backgroundImg)
        intentRef.element.putExtra(StringCrypto.encrypt(""), planFragment.bgColorStart)
        intentRef.element.putExtra(StringCrypto.encrypt(""), planFragment.bgColorEnd)
        // All extras are set before launch.
        planFragment.addLauncher.launch(intentRef.element)
    }
}
