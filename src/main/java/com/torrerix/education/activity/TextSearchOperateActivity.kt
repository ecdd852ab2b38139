/*
 * Passes the questions object from the launching intent into a search view model scoped to this
 * activity. Other components using this activity's ViewModelStore can obtain the same instance.
 */
package com.torrerix.education.activity

import androidx.lifecycle.ViewModelProvider
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.databinding.EducationActivitySearchBinding
import com.torrerix.education.viewmodel.SearchViewModel
import unnamed.StringCrypto

class TextSearchOperateActivity : BaseActivity<EducationActivitySearchBinding>() {
	private val viewModel: SearchViewModel by lazy {
		ViewModelProvider(this)[SearchViewModel::class.java]
	}

	override fun inflateBinding(): EducationActivitySearchBinding {
		return EducationActivitySearchBinding.inflate(layoutInflater)
	}

	override fun initData() {
		// The cast throws if the extra is absent, so every launcher must supply it.
		val data = intent.getSerializableExtra(StringCrypto.decrypt("")) as SearchQuestionsViewData
		viewModel.setQuestions(data)
	}
}
