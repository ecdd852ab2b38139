/*
 * Dialog that lets the user add a named type to a title-to-flag map stored as JSON in MMKV. When
 * confirmed, it reads the stored map, appends the typed title, writes the map back and posts an
 * event on EventBus3. Theme colors and all click listeners are set up only when viewData is
 * present.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.data.BaseMultiItemData
import com.torrerix.component.data.IdiomNoteTypeTitle
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.IdiomNoteViewData
import com.torrerix.education.databinding.EducationDialogAddIdiomTypeBinding
import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

class AddIdiomTypeDialog(
    private val context: Context,
    private val viewData: IdiomNoteViewData?,
): BaseDialog<EducationDialogAddIdiomTypeBinding>(context) {
    override fun createBinding() =
        EducationDialogAddIdiomTypeBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        bindThemeColors()
    }

    private fun bindThemeColors() {
        binding.apply {
            // With a null viewData none of the listeners below are attached, so the close, back
            // and confirm views do nothing.
            viewData?.let {
                backCircle.strokeColor = Color.parseColor(it.themeColor)
                addSure.setBackgroundColor(Color.parseColor(it.themeColor))
                addBack.setTextColor(Color.parseColor(it.themeColor))
                closeIcon.setOnClickListener {
                    dismiss()
                }
                addBack.setOnClickListener {
                    dismiss()
                }
                addSure.setOnClickListener {
                    // An empty title stops here with a toast, and nothing is read or written.
                    if (typeEditText.text.toString().isEmpty()) {
                        ToastUtils.showShort(StringCrypto.encrypt(""))
                    } else {
                        val typeJson = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""), "")

                        val getTypeList = arrayListOf<BaseMultiItemData>()
                        var typeMap : MutableMap<String, Boolean> = mutableMapOf()
                        // With no stored JSON, typeMap stays a fresh empty map, so the result
                        // holds only the new title.
                        if (typeJson != "") {
                            val type = object : TypeToken<Map<String, Boolean>>() {}.type
                            // The stored map goes through an IdiomNoteTypeTitle list and back, so
                            // each entry keeps its title and isSelect flag.
                            typeMap = Gson().fromJson(typeJson, type)

                            typeMap.forEach { (title, isSelect) ->
                                getTypeList.add(IdiomNoteTypeTitle(title = title, isSelect = isSelect))
                            }
                        }

                        // The new entry takes IdiomNoteTypeTitle's default isSelect, since none is
                        // passed.
                        val getAdd = IdiomNoteTypeTitle(title = typeEditText.text.toString())
                        getTypeList.add(getAdd)

                        // The new title is added last, so a title that already exists has its flag
                        // overwritten. For example, stored {"A":true} plus "B" gives
                        // {"A":true,"B":default}, while adding "A" again replaces A's true with
                        // the default.
                        getTypeList.forEach {
                            if (it is IdiomNoteTypeTitle) {
                                typeMap[it.title] = it.isSelect
                            }
                        }

                        // The merged map is saved as JSON and replaces the previously stored
                        // value.
                        MmkvManager.getInstance(context).putString(StringCrypto.encrypt(""), Gson().toJson(typeMap))

                        // Posting this BaseEventData lets subscribers elsewhere learn that the
                        // type list changed before the dialog closes.
                        EventBus3.getDefault().post(BaseEventData(event = StringCrypto.encrypt("")))
                        dismiss()
                    }
                }
            }
        }
    }
}
