/*
 * Backs a ViewPager2 with a fixed list of ready-made fragments, so the page count and each page
 * come straight from that list.
 */
package com.obraren.game.commongamenew.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPageAdapter(
    fragment: FragmentManager,
    lifecycle: Lifecycle,
    private val fragmentList: List<Fragment>
):FragmentStateAdapter(fragment,lifecycle) {

    /**
     * Hands back the same pre-built instance for each position rather than creating a new one, so
     * the position must be a valid index into the list.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

}
