/*
 * A URL extra switches the screen to a single page built by UrlRouter and hides the tab bar.
 * Without one, the .json files in the pages asset folder become tabs named after the files.
 * Tapping a tab recolours the bar and swaps in that page.
 */
package com.torrerix.component.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.torrerix.component.R
import com.torrerix.component.fragment.JsonPageFragment
import unnamed.StringCrypto
import unnamed.UrlRouter

/**
 * The home screen. Opened with a page URL ([UrlRouter.openUrl]) it shows the page that URL names
 * ([UrlRouter.createFragment]); otherwise it shows the app's page files as tabs, one tab per file.
 */
class ComponentTabActivity : AppCompatActivity() {

    private lateinit var tabBar: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.component_activity_tab)
        tabBar = findViewById(R.id.tab_bar)
        val url = intent.getStringExtra(StringCrypto.encrypt(""))
        if (url != null) {
            tabBar.visibility = android.view.View.GONE
            if (savedInstanceState == null) show(UrlRouter.createFragment(url))
            return
        }
        val pages = assets.list(JsonPageFragment.PAGES_DIR).orEmpty()
            .filter { it.endsWith(PAGE_SUFFIX) }.map { it.removeSuffix(PAGE_SUFFIX) }.sorted()
        pages.forEachIndexed { index, page ->
            tabBar.addView(TextView(this).apply {
                text = page
                gravity = Gravity.CENTER
                setPadding(TAB_PADDING, TAB_PADDING, TAB_PADDING, TAB_PADDING)
                setOnClickListener { selectTab(index, page) }
            })
        }
        // With no page files there are no tabs, and the container stays empty.
        if (savedInstanceState == null && pages.isNotEmpty()) selectTab(0, pages[0])
    }

    private fun selectTab(index: Int, page: String) {
        for (i in 0 until tabBar.childCount) {
            (tabBar.getChildAt(i) as TextView).setTextColor(if (i == index) Color.BLACK else Color.GRAY)
        }
        show(JsonPageFragment.newInstance(page))
    }

    private fun show(fragment: Fragment) {
        // commitNow applies the replace at once instead of queuing it. Each replace drops the
        // previous page, so switching tabs builds the page anew.
        supportFragmentManager.beginTransaction().replace(R.id.page_container, fragment).commitNow()
    }

    private companion object {
        const val PAGE_SUFFIX = ".json"
        const val TAB_PADDING = 24
    }
}
