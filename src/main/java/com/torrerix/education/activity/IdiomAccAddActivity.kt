/*
 * Lets the user add a new idiom entry or edit an existing one, styled from an IdiomAccViewData
 * passed in the launching intent. initView reads the intent extras, loads the saved list from MMKV
 * as Gson JSON, and wires three toggle chips whose state lives in the three flags and the matching
 * useTypes slots. The confirm button checks the four text fields and at least one chip, then
 * passes the texts, useTypes and the whole list to IdiomAccViewModel's addIdiom or updateIdiom.
 * The view model's result LiveData is observed: the returned string is written back to MMKV, an
 * EventBus3 event is posted and the screen closes.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomAccViewData
import com.torrerix.education.databinding.EducationActivityIdiomaccAddBinding
import com.torrerix.education.viewmodel.IdiomAccViewModel
import com.tencent.mmkv.MMKV
import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

/**
 * 学会成语成语添加界面
 */
class IdiomAccAddActivity: BaseActivity<EducationActivityIdiomaccAddBinding>() {

    /**
     * Read from the intent. It decides whether fields are prefilled or shown with hints, and
     * whether the confirm button calls updateIdiom or addIdiom.
     */
    private var editMode = false //是否编辑模式
    /**
     * Set only in edit mode, from an intent extra, and used only to prefill the fields and chips.
     */
    private var idiomData: IdiomAccData? = null
    /**
     * Index of the edited entry, passed to updateIdiom. It is 0 when the extra is missing.
     */
    private var position = 0

    /**
     * Stays an empty list when nothing is stored. It is handed whole to the view model, which
     * builds the list to save.
     */
    private var idiomList = mutableListOf<IdiomAccData>()

    /**
     * Assigned in initView before any observer can use it.
     */
    private lateinit var mmkv: MMKV
    /**
     * Supplies the background and the themeColor that the chip listeners read with !!.
     */
    private var viewData: IdiomAccViewData? = null

    /**
     * Created directly on first access rather than through a ViewModelProvider.
     */
    private val viewModel: IdiomAccViewModel by lazy { IdiomAccViewModel() }

    /**
     * Selection flags for tvLike, tvUse and tvRaw. Submitting needs at least one of them to be
     * true.
     */
    private var firstTypeSelected = false
    private var secondTypeSelected = false
    private var thirdTypeSelected = false

    /**
     * Slot 0, 1 and 2 belong to tvLike, tvUse and tvRaw. Deselecting a chip resets its slot to an
     * empty string. All three slots are always passed on, filled or not.
     */
    private var useTypes = mutableListOf("", "", "")

    override fun inflateBinding(): EducationActivityIdiomaccAddBinding = EducationActivityIdiomaccAddBinding.inflate(layoutInflater)

    /**
     * All setup happens in initView.
     */
    override fun initData() {
        initView()
    }

    private fun initView(){
        // A missing extra gives false, so the screen opens in add mode.
        editMode = intent.getBooleanExtra(StringCrypto.decrypt(""), false)
        viewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as IdiomAccViewData
        mmkv = MmkvManager.getInstance(this)
        val userList = mmkv.getString(StringCrypto.decrypt(""), "")
        // A null or empty stored string leaves idiomList empty instead of handing Gson nothing to
        // parse.
        if (userList != null && userList.isNotEmpty()) {
            // The TypeToken keeps the element type, so Gson builds IdiomAccData objects rather
            // than maps.
            val tempList = Gson().fromJson<MutableList<IdiomAccData>>(userList, object : TypeToken<MutableList<IdiomAccData>>() {}.type)
            idiomList = tempList
        }
        with(getBinding()){
            viewData?.let {
                // A non-blank image URL wins. Otherwise a gradient is built, and a null start or
                // end colour falls back to a default.
                if (it.bgImgUrl.isNotBlank()){
                    GlideUtils.loadBackground(it.bgImgUrl, getBinding().root)
                }else{
                    val colorStart = Color.parseColor(it.bgColorStart ?: StringCrypto.decrypt(""))
                    val colorEnd = Color.parseColor(it.bgColorEnd ?: StringCrypto.decrypt(""))
                    // TOP_BOTTOM puts colorStart at the top edge and colorEnd at the bottom.
                    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(colorStart, colorEnd))
                    getBinding().root.background = gradientDrawable
                }
                // themeColor must be a string that Color.parseColor accepts, or it throws
                // IllegalArgumentException.
                rvCancel.setStrokeColor(Color.parseColor(it.themeColor))
                addCancel.setTextColor(Color.parseColor(it.themeColor))
                addSure.setBackgroundColor(Color.parseColor(it.themeColor))
                // Each tap flips the flag. When selected, the chip fills its useTypes slot and
                // takes the theme colour with white text. When deselected, it clears the slot and
                // restores its default colours. Two taps leave the chip as it started.
                tvLike.setOnClickListener {
                    firstTypeSelected = !firstTypeSelected
                    if (firstTypeSelected){
                        useTypes[0] = StringCrypto.decrypt("")
                        tvLike.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                        tvLike.setTextColor(Color.WHITE)
                    }else{
                        useTypes[0] = ""
                        tvLike.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
                        tvLike.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                    }
                }

                // Same toggle as tvLike, for slot 1.
                tvUse.setOnClickListener {
                    secondTypeSelected = !secondTypeSelected
                    if (secondTypeSelected){
                        useTypes[1] = StringCrypto.decrypt("")
                        tvUse.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                        tvUse.setTextColor(Color.WHITE)
                    }else{
                        useTypes[1] = ""
                        tvUse.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
                        tvUse.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                    }
                }

                // Same toggle as tvLike, for slot 2.
                tvRaw.setOnClickListener {
                    thirdTypeSelected = !thirdTypeSelected
                    if (thirdTypeSelected){
                        useTypes[2] = StringCrypto.decrypt("")
                        tvRaw.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                        tvRaw.setTextColor(Color.WHITE)
                    }else{
                        useTypes[2] = ""
                        tvRaw.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
                        tvRaw.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                    }
                }

                edIdiom.setGravity(Gravity.CENTER)
                edScene.setGravity(Gravity.START)
                edMean.setGravity(Gravity.START)
                edApperception.setGravity(Gravity.START)

                edIdiom.setTextSize(40f)
                edScene.setTextSize(14f)
                edMean.setTextSize(14f)
                edApperception.setTextSize(14f)

                // Limits the idiom field to four characters.
                edIdiom.setMaxLength(4)

                // The chips are restored from idiomData.useType here so the flags match what is
                // shown. Without this step, confirming an entry whose chips were left untouched
                // would fail the at-least-one-chip check.
                if (editMode){
                    idiomData = intent.getSerializableExtra(StringCrypto.decrypt("")) as IdiomAccData
                    // Defaults to 0 if the extra is absent.
                    position = intent.getIntExtra(StringCrypto.decrypt(""), 0)
                    toolbarTv.text = StringCrypto.decrypt("")
                    idiomData?.let {
                        edIdiom.editText.setText(it.idiom)
                        edMean.editText.setText(it.mean)
                        edScene.editText.setText(it.scene)
                        edApperception.editText.setText(it.apperception)
                        //设置类型
                        it.useType.forEach {
                            when(it){
                                StringCrypto.decrypt("") -> {
                                    tvLike.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                                    tvLike.setTextColor(Color.WHITE)
                                    firstTypeSelected = true
                                    useTypes[0] = StringCrypto.decrypt("")
                                }
                                StringCrypto.decrypt("") -> {
                                    tvUse.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                                    tvUse.setTextColor(Color.WHITE)
                                    secondTypeSelected = true
                                    useTypes[1] = StringCrypto.decrypt("")
                                }
                                StringCrypto.decrypt("") -> {
                                    tvRaw.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                                    tvRaw.setTextColor(Color.WHITE)
                                    thirdTypeSelected = true
                                    useTypes[2] = StringCrypto.decrypt("")
                                }
                            }
                        }
                    }
                }else{
                    // In add mode the fields start empty, with only text colours and hints set.
                    edIdiom.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                    edScene.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                    edMean.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                    edApperception.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                    edIdiom.setHint(StringCrypto.decrypt(""))
                    edScene.setHint(StringCrypto.decrypt(""))
                    edMean.setHint(StringCrypto.decrypt(""))
                    edApperception.setHint(StringCrypto.decrypt(""))
                }

                // Both cancel and back close the screen without saving.
                addCancel.setOnClickListener {
                    finish()
                }

                back.setOnClickListener {
                    finish()
                }

                // The checks run in order: idiom, scene, mean, apperception, then the chips. The
                // first failure shows its own toast and stops. For example, a filled idiom with an
                // empty scene stops at the scene check, and the view model is not called.
                addSure.setOnClickListener {
                    if (editMode){
                        if (edIdiom.editText.text.isNotEmpty()){
                            if (edScene.editText.text.isNotEmpty()){
                                if (edMean.editText.text.isNotEmpty()){
                                    if (edApperception.editText.text.isNotEmpty()){
                                        if (firstTypeSelected || thirdTypeSelected || secondTypeSelected){
                                            // The result arrives through updateResultData, not as
                                            // a return value.
                                            viewModel.updateIdiom(edIdiom.editText.text.toString(),
                                                edMean.editText.text.toString(),
                                                edScene.editText.text.toString(),
                                                edApperception.editText.text.toString(),
                                                useTypes, idiomList, position)
                                        }else{
                                            ToastUtils.showShort(StringCrypto.decrypt(""))
                                        }
                                    }else{
                                        ToastUtils.showShort(StringCrypto.decrypt(""))
                                    }
                                }else{
                                    ToastUtils.showShort(StringCrypto.decrypt(""))
                                }
                            }else{
                                ToastUtils.showShort(StringCrypto.decrypt(""))
                            }
                        }else{
                            ToastUtils.showShort(StringCrypto.decrypt(""))
                        }
                    }else{
                        if (edIdiom.editText.text.isNotEmpty()){
                            if (edScene.editText.text.isNotEmpty()){
                                if (edMean.editText.text.isNotEmpty()){
                                    if (edApperception.editText.text.isNotEmpty()){
                                        if (firstTypeSelected || thirdTypeSelected || secondTypeSelected){
                                            // Same as the update path, but without position, so
                                            // the result arrives through addResultData.
                                            viewModel.addIdiom(edIdiom.editText.text.toString(),
                                                edMean.editText.text.toString(),
                                                edScene.editText.text.toString(),
                                                edApperception.editText.text.toString(),
                                                useTypes, idiomList)
                                        }else{
                                            ToastUtils.showShort(StringCrypto.decrypt(""))
                                        }
                                    }else{
                                        ToastUtils.showShort(StringCrypto.decrypt(""))
                                    }
                                }else{
                                    ToastUtils.showShort(StringCrypto.decrypt(""))
                                }
                            }else{
                                ToastUtils.showShort(StringCrypto.decrypt(""))
                            }
                        }else{
                            ToastUtils.showShort(StringCrypto.decrypt(""))
                        }
                    }
                }

                // The three editor-action listeners each consume Enter key events, so pressing
                // Enter in these fields does nothing further.
                edMean.editText.setOnEditorActionListener { v, actionId, event ->
                    isEnterKeyForMean(v, actionId, event)
                }

                edApperception.editText.setOnEditorActionListener { v, actionId, event ->
                    isEnterKeyForApperception(v, actionId, event)
                }

                edScene.editText.setOnEditorActionListener {v, actionId, event ->
                    isEnterKeyForScene(v, actionId, event)
                }
            }

        }

        // Saving to MMKV before finish() keeps the stored list current before the screen goes. The
        // posted event tells other listeners that the data changed.
        viewModel.addResultData.observe(this){
            mmkv.putString(StringCrypto.decrypt(""), it)
            ToastUtils.showShort(StringCrypto.decrypt(""))
            EventBus3.getDefault().post(BaseEventData(StringCrypto.decrypt("")))
            finish()
        }

        // Handles an update result the same way as an add result.
        viewModel.updateResultData.observe(this){
            mmkv.putString(StringCrypto.decrypt(""), it)
            ToastUtils.showShort(StringCrypto.decrypt(""))
            EventBus3.getDefault().post(BaseEventData(StringCrypto.decrypt("")))
            finish()
        }
    }

    /**
     * An action with a null event, such as an IME action button, returns false so default handling
     * runs. Only a KeyEvent whose code is KEYCODE_ENTER returns true.
     */
    private fun isEnterKeyForMean(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            return true // Consume the event
        }
        return false
    }

    /**
     * Same rule as isEnterKeyForMean, for the apperception field.
     */
    private fun isEnterKeyForApperception(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            return true // Consume the event
        }
        return false
    }

    /**
     * Same rule as isEnterKeyForMean, for the scene field.
     */
    private fun isEnterKeyForScene(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            return true // Consume the event
        }
        return false
    }
}
