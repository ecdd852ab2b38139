package com.torrerix.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.torrerix.component.jsonview.bean.WidgetBean
import unnamed.JsonViewFactory

/** Shows one page built by [JsonViewFactory] from the page file `pages/<name>.json` in the app's assets. */
open class JsonPageFragment : Fragment() {

    protected open val pageName: String
        get() = requireArguments().getString(ARG_PAGE).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scrollView = ScrollView(requireContext())
        val json = requireContext().assets.open("$PAGES_DIR/$pageName.json").bufferedReader().use { it.readText() }
        val page = Gson().fromJson(json, WidgetBean::class.java)
        JsonViewFactory.createFragmentView(this, page, scrollView).first?.let { scrollView.addView(it) }
        return scrollView
    }

    companion object {
        const val PAGES_DIR = "pages"
        private const val ARG_PAGE = "page"

        fun newInstance(pageName: String) = JsonPageFragment().apply { arguments = bundleOf(ARG_PAGE to pageName) }
    }
}
