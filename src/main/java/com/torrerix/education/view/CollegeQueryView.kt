/*
 * Shows a searchable, filterable list of schools inside a JSON-configured view. setDataJson parses
 * the config, and the later initView call sets up two spinners, a search button and the school
 * LiveData observer, requests the school records, and builds the adapter. Each LiveData emission
 * replaces allSchools and attaches the spinner listeners. Spinner changes and the search button
 * all run filterSchools, which picks a slice of allSchools by type, narrows it by keyword and
 * province, and pushes the result to the adapter.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.CollegeQueryAdapter
import com.torrerix.education.data.CollegeQueryViewData
import com.torrerix.education.data.SchoolData
import com.torrerix.education.databinding.EducationViewCollegeQueryBinding
import com.torrerix.education.viewmodel.JsonEducationViewModel

import unnamed.StringCrypto

class CollegeQueryView : JsonBaseView {
    private var viewData: CollegeQueryViewData? = null
    /**
     * Inflated once at construction with the view's own context; the constructor adds its root as
     * this view's only child.
     */
    private val binding = EducationViewCollegeQueryBinding.inflate(LayoutInflater.from(context))
    private val viewmodel by lazy { JsonEducationViewModel() }
    /**
     * Assigned only inside the viewData block of initViews, yet the observer and filterSchools
     * both use it.
     */
    private lateinit var adapter: CollegeQueryAdapter

    /**
     * allSchools holds the last emitted list, and currentSchools keeps the type slice between
     * filter calls.
     */
    private var allSchools: List<SchoolData> = ArrayList()
    private var currentSchools: List<SchoolData> = ArrayList()
    /**
     * Holds the selected spinner item's text, which filterSchools compares against fixed keys.
     */
    private var schoolType: String = StringCrypto.decrypt("") // 当前选择的学校类型
    private var schoolProvince: String = StringCrypto.decrypt("") // 当前选择的学校省份

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    private fun initViews() {
        binding.apply {
            // Spinner entries come from string-array resources, and the dropdown rows use a
            // separate layout.
            typeSpinner.adapter = ArrayAdapter.createFromResource(
                context,
                R.array.university_type_string,
                R.layout.component_cus_spinner_text_item
            ).apply {
                setDropDownViewResource(R.layout.component_cus_spinner_down)
            }

            provinceSpinner.adapter = ArrayAdapter.createFromResource(
                context,
                R.array.province_string,
                R.layout.component_cus_spinner_text_item
            ).apply {
                setDropDownViewResource(R.layout.component_cus_spinner_down)
            }

            // Clears focus and hides the soft keyboard before filtering, so the list is not hidden
            // behind the keyboard.
            searchButton.setOnClickListener {
                searchEdit.clearFocus()
                (context.getSystemService(StringCrypto.decrypt("")) as InputMethodManager)
                    .hideSoftInputFromWindow(searchEdit.windowToken, 0)

                filterSchools(searchEdit.text.toString(), schoolType, schoolProvince)
            }

            // Tapping a container opens its spinner's dropdown, as performClick does on a Spinner.
            typeSelectContainer.setOnClickListener {
                typeSpinner.performClick()
            }

            provinceSelectContainer.setOnClickListener {
                provinceSpinner.performClick()
            }
        }

        // 监听ViewModel请求数据
        viewmodel.schoolLiveData.observe(this) {
            // A null emission becomes an empty list, and only the first 100 records are shown
            // before any filter runs.
            allSchools = it ?: listOf()
            adapter.setList(allSchools.take(100))

            binding.apply {
                typeSpinner.apply {
                    //弹窗偏移量
                    dropDownVerticalOffset = 48
                    dropDownHorizontalOffset = -20
                }
                provinceSpinner.apply {
                    //弹窗偏移量
                    dropDownHorizontalOffset = -20
                    dropDownVerticalOffset = 48
                }

                // Listeners are set only after data arrives, so a selection made earlier is not
                // filtered until one of these listeners fires.
                typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        v: View?,
                        position: Int,
                        id: Long
                    ) {
                        // With a null parent, Kotlin's toString gives the text "null".
                        schoolType = parent?.getItemAtPosition(position).toString()
                        filterSchools(
                            searchEdit.text.toString(),
                            schoolType,
                            schoolProvince
                        )
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }

                provinceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        v: View?,
                        position: Int,
                        id: Long
                    ) {
                        schoolProvince = parent?.getItemAtPosition(position).toString()
                        filterSchools(
                            searchEdit.text.toString(),
                            schoolType,
                            schoolProvince
                        )
                    }
                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            }
        }

        // Without viewData, no request is sent, and neither the adapter nor the RecyclerView is
        // set up.
        viewData?.let {
            // 请求大学表格的数据
            viewmodel.requestSplitData(
                it.dataCode,
                1,
                1000,
                SchoolData::class.java,
                viewmodel.schoolLiveData
            )

            // Color.parseColor throws IllegalArgumentException if themeColor is not a parsable
            // colour string.
            binding.searchButton.setBackgroundColor(Color.parseColor(it.themeColor))
            adapter = CollegeQueryAdapter(it)
            setupRecyclerView()
        }
    }

    /**
     * Each type key picks a fixed 100-record window: with 350 schools, the third key gives indices
     * 200–299 and the fourth gives 300–349. Any other type text keeps the previous currentSchools,
     * so the result depends on earlier selections.
     */
    private fun filterSchools(
        searchKeyword: String? = null,
        schoolType: String,
        schoolProvince: String
    ) {
        // 先通过schoolType进行类型筛选
        currentSchools = when (schoolType) {
            StringCrypto.decrypt("") -> allSchools.take(100)
            StringCrypto.decrypt("") -> allSchools.drop(100).take(100)
            StringCrypto.decrypt("") -> allSchools.drop(200).take(100)
            StringCrypto.decrypt("") -> allSchools.drop(300).take(100)
            else -> currentSchools  // 如果不是预定义的类型，则不变
        }

        // 再进行关键词和省份筛选
        val filteredSchools = if (!searchKeyword.isNullOrBlank()) {
            // 按关键词筛选，有省份条件时同时按省份筛选
            if (schoolProvince == StringCrypto.decrypt("")) {
                // The adapter is given the unfiltered slice here, but the list passed to
                // setNewInstance at the end is what it holds last.
                adapter.setList(currentSchools)
                currentSchools.filter {
                    // Matches both ways: keyword "Tech" matches "North Tech Institute", and
                    // keyword "Alpha College East" matches a school named "Alpha College".
                    it.name.contains(searchKeyword, ignoreCase = true) ||
                            searchKeyword.contains(it.name, ignoreCase = true)  // 模糊匹配双向
                }
            } else {
                // Case is ignored for names but not for provinces.
                currentSchools.filter {
                    // 条件1: 如果 schoolProvince 中的每一个字符都能在 it.province 中找到
                    schoolProvince.all { char -> it.province.contains(char) } and
                            // 条件2: 模糊匹配 searchKeyword 和 it.name
                            (it.name.contains(searchKeyword, ignoreCase = true) ||
                                    searchKeyword.contains(it.name, ignoreCase = true))
                }
            }
        } else if (schoolProvince != StringCrypto.decrypt("")) {
            // 如果有 `schoolProvince` 筛选条件，且只筛选省份的数据
            currentSchools.filter {
                // 条件1: 如果 schoolProvince 中的每一个字符都能在 it.province 中找到
                schoolProvince.all { char -> it.province.contains(char) }
            }
        } else {
            adapter.setList(currentSchools)
            currentSchools
        }

        // A mutable copy is passed so the adapter never holds allSchools or currentSchools itself.
        adapter.setNewInstance(filteredSchools.toMutableList())
    }

    private fun setupRecyclerView() {
        // Shows a vertical, non-reversed list, which is bound to the adapter created in initViews.
        binding.schoolRecycler.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.schoolRecycler.adapter = adapter
    }

    override fun setDataJson(dataJson: String) {
        // Only parses here; nothing is shown or requested until initView runs.
        viewData = Gson().fromJson(dataJson, CollegeQueryViewData::class.java)
    }

    fun onHide() {
    }

    fun onRefresh() {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * Does nothing; all configuration comes through setDataJson.
     */
    override fun setViewJson(viewJson: String) {
    }

    override fun initView() {
        // Runs the whole setup, so it must come after setDataJson.
        initViews()
    }

    fun onShow() {
    }
}
