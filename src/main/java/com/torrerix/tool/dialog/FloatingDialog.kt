/*
 * Bottom-anchored dialog for styling a floating window: the user picks a background color and a
 * text color from two color grids and sets transparency with a seek bar, each shown live on a
 * preview. initView sets up listeners and adapters, then fills both grids and preselects defaults,
 * then applies fixed tints. Choices accumulate in windowData and alpha. Save passes both to
 * callback and closes the dialog, or shows a toast if a required color is blank.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.adapter.FloatColorAdapter
import com.torrerix.tool.data.FloatWindowData
import com.torrerix.tool.databinding.ToolDialogFloatingCustomBinding
import com.torrerix.tool.viewmodel.FloatWindowViewmodel

import unnamed.StringCrypto

/*
* 悬浮窗弹窗
* */
class FloatingDialog(context : Context, private val color : String,private val callback : (FloatWindowData,Float)-> Unit): BaseDialog<ToolDialogFloatingCustomBinding>(context) {
    /**
     * Both grids show the same colors; each adapter tracks its own selected position.
     */
    private val bgColorAdapter = FloatColorAdapter()
    private val textColorAdapter = FloatColorAdapter()
    /**
     * Holds the choices: selectBgColor sets bgImg and selectTextColor sets textColor, while
     * textBgColor keeps the value given here because nothing in this class changes it.
     */
    private val windowData = FloatWindowData(StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt(""))
    private val viewModel = FloatWindowViewmodel()
    /**
     * Opacity handed to callback; stays 1f, fully opaque, unless the seek bar moves.
     */
    private var alpha = 1f
    private fun initColorLists(){
        val list = viewModel.getLabels()
        // The first label is dropped here and again in both select methods, so a grid position
        // points to the same color in every copy of the list.
        list.removeAt(0)
        bgColorAdapter.setNewData(list)
        textColorAdapter.setNewData(list)
        // Defaults: the background is the second remaining color and the text is the first.
        selectBgColor(1)
        selectTextColor(0)
    }

    private fun selectBgColor(position: Int){
        val list = viewModel.getLabels()
        list.removeAt(0)
        val item = list[position]
        // A solid background color replaces the image, so its icon is hidden.
        getBinding().floatingPreviewLayout.setBackgroundColor(Color.parseColor(item))
        getBinding().floatingBgIcon.visibility = View.GONE
        windowData.bgImg = item
        bgColorAdapter.updateSelectedPosition(position)
    }
    private fun applyColorPreview(){
        getBinding().dialogFloatSaveButton.setBackgroundColor(Color.parseColor(color))
        // The first number of each of the six preview items gets the same fixed color, independent
        // of the user's text color.
        getBinding().number1Binding.firstCircle.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        getBinding().number2Binding.firstCircle.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        getBinding().number3Binding.firstCircle.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        getBinding().number4Binding.firstCircle.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        getBinding().number5Binding.firstCircle.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        getBinding().number6Binding.firstCircle.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
    }
    private fun selectTextColor(position: Int){
        val list = viewModel.getLabels()
        list.removeAt(0)
        val item = list[position]
        textColorAdapter.updateSelectedPosition(position)
        windowData.textColor = item
        // Only the second number in each preview item follows the chosen text color.
        getBinding().number1Binding.secondCircle.setTextColor(Color.parseColor(item))
        getBinding().number2Binding.secondCircle.setTextColor(Color.parseColor(item))
        getBinding().number3Binding.secondCircle.setTextColor(Color.parseColor(item))
        getBinding().number4Binding.secondCircle.setTextColor(Color.parseColor(item))
        getBinding().number5Binding.secondCircle.setTextColor(Color.parseColor(item))
        getBinding().number6Binding.secondCircle.setTextColor(Color.parseColor(item))
    }
    private fun initListeners(){
        getBinding().dialogFloatCloseIcon.setOnClickListener {
            dismiss()
        }
        // Eight swatches per row in each grid.
        getBinding().dialogFloatBgRecycler.layoutManager = GridLayoutManager(context,8)
        getBinding().dialogFloatBgRecycler.adapter = bgColorAdapter
        getBinding().dialogFloatTextColorRecycler.layoutManager = GridLayoutManager(context,8)
        getBinding().dialogFloatTextColorRecycler.adapter = textColorAdapter
        getBinding().dialogFloatSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is the transparency percentage, inverted to get alpha. For example,
                // progress 50 gives alpha 0.5 and the label "50%". The label is recomputed from
                // alpha and truncated by toInt.
                val previewAlpha : Float = 1.0f - (progress.toFloat() / 100.0f)
                getBinding().floatingPreviewLayout.alpha = previewAlpha
                this@FloatingDialog.alpha = previewAlpha
                val textProgress = ((1 - previewAlpha) * 100).toInt().toString()
                getBinding().dialogFloatTransparentText.text = "$textProgress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        bgColorAdapter.setOnItemClickListener { _, _, position ->
            selectBgColor(position)
        }
        textColorAdapter.setOnItemClickListener { _, _, position ->
            selectTextColor(position)
        }
        getBinding().dialogFloatSaveButton.setOnClickListener {
            // Both textColor and textBgColor must be non-blank; otherwise a toast appears and the
            // dialog stays open.
            if (windowData.textColor.isBlank() || windowData.textBgColor.isBlank()){
                Toast.makeText(context,StringCrypto.encrypt(""),Toast.LENGTH_SHORT).show()
            }else{
                callback.invoke(windowData,alpha)
                dismiss()
            }
        }
    }
    override fun createBinding(): ToolDialogFloatingCustomBinding {
        return ToolDialogFloatingCustomBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Adapters and listeners are set before the lists are filled and defaults chosen; the fixed
     * tints come last.
     */
    override fun initView() {
        initListeners()
        initColorLists()
        applyColorPreview()
    }

    /**
     * Places the dialog at the bottom of the screen instead of the base placement.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
