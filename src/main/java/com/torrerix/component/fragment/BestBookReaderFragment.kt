package com.torrerix.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.torrerix.component.data.ACommonData2
import unnamed.StringCrypto
import unnamed.ThemeApplier2

/** The page of the best-book reader that its view adds: shows the background its JSON argument names. */
class BestBookReaderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = FrameLayout(inflater.context)
        val json = arguments?.getString(StringCrypto.encrypt(""))
        if (!json.isNullOrBlank()) {
            ThemeApplier2.applyTheme(Gson().fromJson(json, ACommonData2::class.java), page)
        }
        return page
    }
}
