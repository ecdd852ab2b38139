/*
 * Runs a geometry calculator screen: the user picks one of six shapes from a side list, types up
 * to three numbers, and gets the shape drawn with its formula and a formatted result that can be
 * copied to the clipboard. The launching intent supplies a background image and a theme color,
 * which tint the input boxes and buttons. Every edit in the three input fields and the output
 * field is mirrored into the view model, and the calculation, drawing and copy code read the text
 * from there rather than from the views. A change of the view model's shape type drives two
 * observers: one shows the input boxes and titles that shape needs, the other redraws it from the
 * current text. initView must run before observeViewModel, because the observers use the adapter
 * and bindings it sets up.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.GeometricNavAdapter
import com.torrerix.education.data.GeometricNavData
import com.torrerix.education.data.GeometricToolkitViewData
import com.torrerix.education.databinding.EducationActivityGeometricToolkitBinding
import com.torrerix.education.view.GeometricShapeView.ShapeParams
import com.torrerix.education.view.GeometricShapeView.ShapeState
import com.torrerix.education.view.GeometricShapeView.ShapeType
import com.torrerix.education.viewmodel.GeometricToolkitViewModel

import unnamed.StringCrypto

/**
 * Deprecation warnings are suppressed for the class because the screen data is read with the
 * deprecated getSerializableExtra; the layout comes from the generated binding that inflateBinding
 * returns to BaseActivity.
 */
@Suppress("DEPRECATION")
class GeometricToolkitActivity : BaseActivity<EducationActivityGeometricToolkitBinding>() {

    /**
     * Created in initView with the theme color; updateInputVisibility later hands it the current
     * shape type, so it has to exist before any shape-type observer fires.
     */
    private lateinit var adapter: GeometricNavAdapter

    /**
     * Filled only from the launching intent; when the extra is missing the activity finishes and
     * this is never set.
     */
    private lateinit var viewData: GeometricToolkitViewData

    /**
     * Holds the shape type and the four texts through the viewModels delegate, so they live in a
     * ViewModel and survive configuration changes; initView writes them back into the fields.
     */
    private val viewModel by viewModels<GeometricToolkitViewModel>()

    /**
     * 输入过滤器
     */
    private val inputFilter = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
        filterInput(source, start, end, dest, dstart, dend)
    }

    /**
     * Inflates from this activity's LayoutInflater, giving BaseActivity the binding that every
     * view access below goes through.
     */
    override fun inflateBinding() = EducationActivityGeometricToolkitBinding.inflate(LayoutInflater.from(this))

    /**
     * Sets up the views and listeners first, then registers the observers, so a shape type already
     * held by the view model finds the adapter and restored text in place when it is delivered.
     */
    override fun initData() {
        initView()
        observeViewModel()
    }

    /**
     * 初始化页面
     */
    private fun initView() {
        // A null extra shows a toast, finishes and returns from initView, so the cast below only
        // ever sees a non-null value; a value of another type would make the cast throw.
        viewData = (intent.getSerializableExtra(StringCrypto.decrypt(""))
            ?: run {
                Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                finish()
                return
            }) as GeometricToolkitViewData

        // The background is loaded through GlideUtils from the URL carried in the screen data.
        GlideUtils.loadImage(this, binding.bg, viewData.bgImgUrl)

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything else; the parsed color is reused for the shape
        // stroke, the box tints, the buttons and the adapter.
        val themeColor = Color.parseColor(viewData.themeColor)
        binding.geometricShape.setStrokeColor(themeColor)
        // setAlphaComponent keeps the RGB part and replaces alpha with 22 out of 255, about 9%
        // opacity; for example 0xFF3366CC becomes 0x163366CC, a faint tint of the theme behind
        // each input box and the output box.
        binding.inputA.setBackgroundColor(
            ColorUtils.setAlphaComponent(
                themeColor,
                22
            )
        )
        binding.inputB.setBackgroundColor(
            ColorUtils.setAlphaComponent(
                themeColor,
                22
            )
        )
        binding.inputC.setBackgroundColor(
            ColorUtils.setAlphaComponent(
                themeColor,
                22
            )
        )
        binding.output.setBackgroundColor(
            ColorUtils.setAlphaComponent(
                themeColor,
                22
            )
        )
        // The three buttons take the theme color at full opacity, unlike the tinted boxes above.
        binding.compute.setBackgroundColor(themeColor)
        binding.copy.setBackgroundColor(themeColor)
        binding.clear.setBackgroundColor(themeColor)

        // The adapter receives the parsed theme color at construction.
        adapter = GeometricNavAdapter(themeColor)
        // A staggered grid with a single vertical span lays the navigation items out as one
        // column.
        binding.startNav.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // The click handler turns a position straight into ShapeType.values()[position], so this
        // list has to keep the same order and length as ShapeType's constants; each entry pairs a
        // decrypted label with a nav icon.
        adapter.setList(listOf(
            GeometricNavData(
                StringCrypto.decrypt(""),
                R.mipmap.education_ic_nav_circle
            ),
            GeometricNavData(
                StringCrypto.decrypt(""),
                R.mipmap.education_ic_nav_sector
            ),
            GeometricNavData(
                StringCrypto.decrypt(""),
                R.mipmap.education_ic_nav_triangle
            ),
            GeometricNavData(
                StringCrypto.decrypt(""),
                R.mipmap.education_ic_nav_ellipse
            ),
            GeometricNavData(
                StringCrypto.decrypt(""),
                R.mipmap.education_ic_nav_cylinder
            ),
            GeometricNavData(
                StringCrypto.decrypt(""),
                R.mipmap.education_ic_nav_cone
            )
        ))
        // The reset runs before setShapeType on purpose: clearing the fields fires their watchers,
        // which store empty text in the view model, so when the new type reaches showShape every
        // parameter parses to 0.0 instead of carrying over the previous shape's numbers.
        adapter.setOnItemClickListener { _, _, position: Int ->
            val shapeType = ShapeType.values()[position]
            binding.geometricShape.isInitialized = false
            binding.inputA.setText("")
            binding.inputB.setText("")
            binding.inputC.setText("")
            binding.output.setText("")
            viewModel.setShapeType(shapeType)
        }
        // The adapter is attached only after its list and click listener are set.
        binding.startNav.adapter = adapter

        // 初始化输入框内容，从ViewModel恢复数据
        binding.inputA.setText(viewModel.firstText.value)
        // Restoring happens before the filters and watchers are attached, so restored text is
        // neither filtered nor written back into the view model.
        binding.inputB.setText(viewModel.secondText.value)
        binding.inputC.setText(viewModel.thirdText.value)

        // 设置输入过滤器
        binding.inputA.filters = arrayOf(inputFilter)
        // All three numeric fields share the same filter instance; the output field has none,
        // since only calculate and the reset paths write to it.
        binding.inputB.filters = arrayOf(inputFilter)
        binding.inputC.filters = arrayOf(inputFilter)

        // 添加文本变化监听器，实时保存到ViewModel
        binding.inputA.addTextChangedListener(object : android.text.TextWatcher {
            // Only onTextChanged does work: it copies the whole current text into firstText on
            // every keystroke, and that value is what showShape and calculate read for input A.
            override fun afterTextChanged(s: android.text.Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setFirstText(s.toString())
            }
        })

        // Same mirroring for input B into secondText.
        binding.inputB.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setSecondText(s.toString())
            }
        })

        // Same mirroring for input C into thirdText, which only the triangle uses.
        binding.inputC.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setThirdText(s.toString())
            }
        })

        // 添加输出框文本变化监听器，实时保存到ViewModel
        binding.output.addTextChangedListener(object : android.text.TextWatcher {
            // The output text is mirrored into fourthText, which copyResult reads; calculate and
            // the reset paths write it through setText, so it passes through here as well.
            override fun afterTextChanged(s: android.text.Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setFourthText(s.toString())
            }
        })

        // 设置按钮点击事件
        binding.compute.setOnClickListener { calculate() }
        // Copies whatever the output field last held, not a fresh calculation.
        binding.copy.setOnClickListener { copyResult() }
        // Clears the fields and redraws the current shape with empty values.
        binding.clear.setOnClickListener { clearInputs() }
    }

    /**
     * 观察ViewModel数据变化
     */
    private fun observeViewModel() {
        // 观察形状类型变化
        viewModel.shapeType.observe(this) { shapeType ->
            if (shapeType == null) return@observe
            // First observer: null is skipped, otherwise the input layout and titles switch to the
            // new shape.
            updateInputVisibility(shapeType)
        }

        // Second observer on the same LiveData: each non-null shape type is also drawn at once
        // with whatever text the view model holds.
        viewModel.shapeType.observe(this) {
            if (it == null) {
                return@observe
            }
            showShape(it)
        }
    }

    /**
     * 更新导航选中项和输入框可见性
     */
    private fun updateInputVisibility(shapeType: ShapeType) {
        // Passes the current shape type to the adapter before the boxes are switched.
        adapter.shapeType = shapeType
        // The number of visible boxes follows the number of values each branch of calculate reads:
        // one for the circle, three for the triangle, two for the rest; hidden boxes only get
        // View.GONE, so their text stays in the view model.
        when (shapeType) {
            ShapeType.CIRCLE -> {
                binding.inputBoxA!!.visibility = View.VISIBLE
                binding.inputBoxB!!.visibility = View.GONE
                binding.inputBoxC!!.visibility = View.GONE

                binding.titleA.text = StringCrypto.decrypt("")
                binding.titleOutput.text = StringCrypto.decrypt("")
            }

            ShapeType.SECTOR -> {
                binding.inputBoxA!!.visibility = View.VISIBLE
                binding.inputBoxB!!.visibility = View.VISIBLE
                binding.inputBoxC!!.visibility = View.GONE

                binding.titleA.text = StringCrypto.decrypt("")
                binding.titleB.text = StringCrypto.decrypt("")
                binding.titleOutput.text = StringCrypto.decrypt("")
            }

            // Only the triangle branch sets titleC, since box C is gone for every other shape.
            ShapeType.TRIANGLE -> {
                binding.inputBoxA!!.visibility = View.VISIBLE
                binding.inputBoxB!!.visibility = View.VISIBLE
                binding.inputBoxC!!.visibility = View.VISIBLE

                binding.titleA.text = StringCrypto.decrypt("")
                binding.titleB.text = StringCrypto.decrypt("")
                binding.titleC.text = StringCrypto.decrypt("")
                binding.titleOutput.text = StringCrypto.decrypt("")
            }

            ShapeType.ELLIPSE -> {
                binding.inputBoxA!!.visibility = View.VISIBLE
                binding.inputBoxB!!.visibility = View.VISIBLE
                binding.inputBoxC!!.visibility = View.GONE

                binding.titleA.text = StringCrypto.decrypt("")
                binding.titleB.text = StringCrypto.decrypt("")
                binding.titleOutput.text = StringCrypto.decrypt("")
            }

            ShapeType.CYLINDER -> {
                binding.inputBoxA!!.visibility = View.VISIBLE
                binding.inputBoxB!!.visibility = View.VISIBLE
                binding.inputBoxC!!.visibility = View.GONE

                binding.titleA.text = StringCrypto.decrypt("")
                binding.titleB.text = StringCrypto.decrypt("")
                binding.titleOutput.text = StringCrypto.decrypt("")
            }

            ShapeType.CONE -> {
                binding.inputBoxA!!.visibility = View.VISIBLE
                binding.inputBoxB!!.visibility = View.VISIBLE
                binding.inputBoxC!!.visibility = View.GONE


                binding.titleA.text = StringCrypto.decrypt("")
                binding.titleB.text = StringCrypto.decrypt("")
                binding.titleOutput.text = StringCrypto.decrypt("")
            }
        }
    }

    /**
     * 显示形状
     */
    private fun showShape(shapeType: ShapeType) {
        // Unlike calculate, this path never rejects input: any null, empty or unparsable text
        // falls back to 0.0, so "abc" or "-" draws as 0.0, while "2.5" draws as 2.5 and negative
        // numbers pass through unchanged.
        val shapeParams = when (shapeType) {
            ShapeType.CIRCLE -> {
                ShapeParams.Circle(viewModel.firstText.value?.toDoubleOrNull() ?: 0.0)
            }

            ShapeType.SECTOR -> {
                // For the sector the second field is the radius and the first is the angle, the
                // same order calculate uses when it builds Sector(radius, angle).
                ShapeParams.Sector(
                    viewModel.secondText.value?.toDoubleOrNull() ?: 0.0,
                    viewModel.firstText.value?.toDoubleOrNull() ?: 0.0
                )
            }

            ShapeType.TRIANGLE -> {
                ShapeParams.Triangle(
                    viewModel.firstText.value?.toDoubleOrNull() ?: 0.0,
                    viewModel.secondText.value?.toDoubleOrNull() ?: 0.0,
                    viewModel.thirdText.value?.toDoubleOrNull() ?: 0.0
                )
            }

            ShapeType.ELLIPSE -> {
                ShapeParams.Ellipse(viewModel.firstText.value?.toDoubleOrNull() ?: 0.0,
                    viewModel.secondText.value?.toDoubleOrNull() ?: 0.0)
            }

            ShapeType.CYLINDER -> {
                ShapeParams.Cylinder(viewModel.firstText.value?.toDoubleOrNull() ?: 0.0,
                    viewModel.secondText.value?.toDoubleOrNull() ?: 0.0)
            }

            ShapeType.CONE -> {
                ShapeParams.Cone(
                    viewModel.firstText.value?.toDoubleOrNull() ?: 0.0,
                    viewModel.secondText.value?.toDoubleOrNull() ?: 0.0)
            }
        }

        // The formula string comes from getFormula for the same type; setShape is called here
        // without the extra true flag that calculate passes.
        val state = ShapeState(shapeType, shapeParams, getFormula(shapeType))
        binding.geometricShape.setShape(state)
    }

    /**
     * 计算按钮点击事件
     */
    @SuppressLint("DefaultLocale")
    private fun calculate() {
        // With no shape chosen yet, the calculation runs as if the circle were selected.
        val shapeType = viewModel.shapeType.value ?: ShapeType.CIRCLE

        val shapeParams = when (shapeType) {
            ShapeType.CIRCLE -> {
                val radiusText = viewModel.firstText.value

                // 验证输入
                if (radiusText.isNullOrBlank()) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val radius = try {
                    // The return inside run leaves calculate itself, since the lambda is inline,
                    // so a bad value stops the whole calculation and nothing is drawn or written
                    // to the output.
                    radiusText.toDouble().takeIf { it > 0 } ?: run {
                        Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }
                ShapeParams.Circle(radius)
            }

            ShapeType.SECTOR -> {
                val angleText = viewModel.firstText.value

                // 验证输入
                if (angleText.isNullOrBlank()) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val angle = try {
                    // The angle must lie strictly between 0 and 360: 90 passes both takeIf checks,
                    // 0 fails the first and 360 fails the second.
                    val positiveAngle = angleText.toDouble().takeIf { it > 0 } ?: run {
                        Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                        return
                    }

                    positiveAngle.takeIf { it < 360 } ?: run {
                        Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                if (angle >= 360) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                // The radius is checked only after the angle has passed, so at most one toast
                // appears per tap.
                val radiusText = viewModel.secondText.value

                // 验证输入
                if (radiusText.isNullOrBlank()) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val radius = try {
                    radiusText.toDouble().takeIf { it > 0 } ?: run {
                        Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                ShapeParams.Sector(radius, angle)
            }

            // Each of the three sides goes through the same positive-number check before the
            // triangle rule is applied.
            ShapeType.TRIANGLE -> {
                val aText = viewModel.firstText.value

                // 验证输入
                if (aText.isNullOrBlank()) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val a = try {
                    aText.toDouble().takeIf { it > 0 } ?: run {
                        Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val bText = viewModel.secondText.value

                // 验证输入
                if (bText.isNullOrBlank()) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val b = try {
                    bText.toDouble().takeIf { it > 0 } ?: run {
                        Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val cText = viewModel.thirdText.value

                // 验证输入
                if (cText.isNullOrBlank()) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val c = try {
                    cText.toDouble().takeIf { it > 0 } ?: run {
                        Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                // 验证三角形有效性
                if (!isValidTriangle(a, b, c)) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                ShapeParams.Triangle(a, b, c)
            }

            ShapeType.ELLIPSE -> {
                val aText = viewModel.firstText.value

                // 验证输入
                if (aText.isNullOrBlank()) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val a = try {
                    aText.toDouble().takeIf { it > 0 } ?: run {
                        Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val bText = viewModel.secondText.value

                // 验证输入
                if (bText.isNullOrBlank()) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val b = try {
                    bText.toDouble().takeIf { it > 0 } ?: run {
                        Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                // 验证a!=b
                if (a == b) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                ShapeParams.Ellipse(a, b)
            }

            ShapeType.CYLINDER -> {
                val rText = viewModel.firstText.value

                // 验证输入
                if (rText.isNullOrBlank()) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val r = try {
                    rText.toDouble().takeIf { it > 0 } ?: run {
                        Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val hText = viewModel.secondText.value

                // 验证输入
                if (hText.isNullOrBlank()) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val h = try {
                    hText.toDouble().takeIf { it > 0 } ?: run {
                        Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                // Radius and height both have to be positive; no further relation between them is
                // checked.
                ShapeParams.Cylinder(r, h)
            }

            ShapeType.CONE -> {
                val rText = viewModel.firstText.value

                // 验证输入
                if (rText.isNullOrBlank()) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val r = try {
                    rText.toDouble().takeIf { it > 0 } ?: run {
                        Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val hText = viewModel.secondText.value

                // 验证输入
                if (hText.isNullOrBlank()) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val h = try {
                    hText.toDouble().takeIf { it > 0 } ?: run {
                        Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                // The cone takes the same two checks as the cylinder, in the same field order.
                ShapeParams.Cone(r, h)
            }
        }

        // The validated parameters are drawn with the same formula text as showShape, but with
        // true passed as the second argument of setShape.
        binding.geometricShape.setShape(ShapeState(shapeType, shapeParams, getFormula(shapeType)), true)
        // String.format without a locale uses the device's default locale, so the decimal
        // separator can differ between devices; that is why the DefaultLocale lint is suppressed.
        // Setting the text fires the output watcher, so fourthText holds the result afterwards.
        binding.output.setText(String.format(StringCrypto.decrypt(""), shapeParams.result()))
    }

    /**
     * 复制结果按钮点击事件
     */
    private fun copyResult() {
        // Reads the mirrored output text from the view model, so whatever the output field
        // currently shows is what gets copied.
        val resultText = viewModel.fourthText.value

        // An empty or blank output only shows a toast, and the clipboard is left as it was.
        if (resultText.isNullOrBlank()) {
            Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
            return
        }

        try {
            // 复制到剪贴板
            val clipboard = getSystemService(StringCrypto.decrypt("")) as ClipboardManager
            // ClipData.newPlainText takes a label and the text, and setPrimaryClip replaces the
            // current clip.
            val clip = ClipData.newPlainText(StringCrypto.decrypt(""), resultText)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 清空输入框
     */
    private fun clearInputs() {
        // Clearing fires the input watchers, so the view model's texts are empty before showShape
        // runs and every parameter becomes 0.0.
        binding.inputA.setText("")
        binding.inputB.setText("")
        binding.inputC.setText("")
        // The flag on the shape view is reset before the redraw, in the same way the navigation
        // click handler resets it.
        binding.geometricShape.isInitialized = false
        binding.output.setText("")
        // Redraws the current shape, or the circle when none is set, with the now-empty inputs.
        showShape(viewModel.shapeType.value ?: ShapeType.CIRCLE)
    }

    /**
     * 过滤输入
     * @return 空串表示拒绝输入，null表示接受输入
     */
    private fun filterInput(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // 构建最终的文本
        val prefix = dest.subSequence(0, dstart).toString()
        // Under the InputFilter contract the characters start..end of source replace dest's
        // dstart..dend; for example dest "12" with dstart = dend = 1 and source "5" gives "152". A
        // deletion has an empty source and leaves prefix + suffix.
        val newChar = source.subSequence(start, end).toString()
        val suffix = dest.subSequence(dend, dest.length).toString()
        val result = prefix + newChar + suffix
        // An empty result is always accepted, so the user can clear a field.
        if (result.isNotEmpty()) {
            // 这两个中间状态的文本直接放行
            if (result == StringCrypto.decrypt("") || result == StringCrypto.decrypt("")) {
                return null
            }
            // The pattern is decrypted and compiled on every call, and matches requires the whole
            // text to fit it; returning an empty string drops the new characters, so dest stays as
            // it was.
            val pattern = StringCrypto.decrypt("")
            if (!result.matches(pattern.toRegex())) {
                return ""
            }
        }
        return null // null表示接受输入
    }

    /**
     * 验证三角形是否有效
     * @param a a边
     * @param b b边
     * @param c c边
     * @return true表示能构成三角形，false表示不能构成三角形
     */
    private fun isValidTriangle(a: Double, b: Double, c: Double): Boolean {
        // 三个边长都必须大于0
        if (a <= 0 || b <= 0 || c <= 0) {
            // A side of zero or less is rejected before the sum checks; for example (0, 4, 5)
            // stops here. calculate has already rejected such values, but this method does not
            // rely on that.
            return false
        }

        // 两边之和大于第三边
        return (a + b > c) &&
                (a + c > b) &&
                (b + c > a)
    }

    /**
     * The when covers all six shape types, so each type maps to its own decrypted formula string;
     * both showShape and calculate put it into the ShapeState they pass to the shape view.
     */
    private fun getFormula(shapeType: ShapeType) = when (shapeType) {
        ShapeType.CIRCLE -> StringCrypto.decrypt("")
        ShapeType.SECTOR -> StringCrypto.decrypt("")
        ShapeType.TRIANGLE -> StringCrypto.decrypt("")
        ShapeType.ELLIPSE -> StringCrypto.decrypt("")
        ShapeType.CYLINDER -> StringCrypto.decrypt("")
        ShapeType.CONE -> StringCrypto.decrypt("")
    }

}
