/*
 * Lets the user place numbered circles for two teams over a pitch or court image, drag them, undo
 * or clear them, recolour a team, and save the whole layout as a PNG. setDataJson parses the data
 * with Gson and picks the background image and title. initView places a transparent DrawingView
 * over binding.img and wires the buttons. The points list, undoStack, per-team counters and
 * colours are shared state: the button handlers change them and invalidate the DrawingView, and
 * its onDraw and touch listener read the same list.
 */
package com.torrerix.tool.view

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.data.WinScoreViewData
import com.torrerix.tool.databinding.ToolViewWinScoreCoachBinding

import java.io.File
import java.io.FileOutputStream
import java.util.Stack

import kotlin.math.abs
import kotlin.math.sqrt

import com.bumptech.glide.Glide
import unnamed.PermissionHelper
import unnamed.StringCrypto
import unnamed.ToastHelper

class WinScoreCoachView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    // ================= ViewData =================
    override fun setViewJson(viewJson: String) {
    }

    private lateinit var viewData: WinScoreViewData
    override fun setDataJson(dataJson: String) {
        // viewData is assigned only here, and refreshIcons, its only reader, runs straight after,
        // so the lateinit field is always set when it is read.
        viewData = Gson().fromJson(dataJson, WinScoreViewData::class.java)
        refreshIcons()
    }


    override fun setDataListJson(dataListJson: String) {
    }

    override fun initView() {
        addView(binding.root)

        // The overlay goes into the image's parent and is constrained to all four edges of
        // binding.img, so it covers the image and receives touches on the circles.
        val container = binding.img.parent as ConstraintLayout
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            topToTop = binding.img.id
            bottomToBottom = binding.img.id
            startToStart = binding.img.id
            endToEnd = binding.img.id
        }
        container.addView(drawingView, params)

        bindClickListeners()
        loadImages()
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDetach() {
    }

    // ================= Binding & Variables =================
    private val binding = ToolViewWinScoreCoachBinding.inflate(LayoutInflater.from(context))

    /**
     * This is the transparent canvas drawn over the image; the init block below creates it.
     */
    private val drawingView: DrawingView
    /**
     * These defaults are the starting team colours, and resetColors restores them when cancel is
     * pressed.
     */
    private val defaultFootColor = Color.parseColor(StringCrypto.decrypt(""))
    private val defaultBasketColor = Color.parseColor(StringCrypto.decrypt(""))
    private var footColor = defaultFootColor
    private var basketColor = defaultBasketColor
    /**
     * The counters number each team's points; each new point takes the incremented value, so the
     * first foot point shows 1.
     */
    private var footCount = 0
    private var basketCount = 0
    /**
     * points holds the circles in drawing order, so later entries are drawn on top and are hit
     * first. undoStack holds the same objects in the order they were added.
     */
    private val points = mutableListOf<ScorePoint>()
    private val undoStack = Stack<ScorePoint>()
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = spToPx(14).toFloat()
        textAlign = Paint.Align.CENTER
    }
    /**
     * This is the circle diameter in pixels, and hit testing uses half of it as the radius; at
     * density 2.0 it is 76 px, giving a radius of 38.
     */
    private val circleSize = dpToPx(38)
    /**
     * This is the index into points of the circle being dragged, or -1 when none is. The offsets
     * keep the finger's position relative to the centre so the circle does not jump when grabbed.
     */
    private var selectedIndex: Int = -1
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f

    // ================= 初始化 =================
    init {
        drawingView = DrawingView(context)
    }

    private fun refreshIcons() {
        // A value of 1 picks the foot image and 2 the basket image; any other value leaves the
        // image and title unchanged.
        when (viewData.footOrBasket) {
            1 -> {
                binding.img.setImageResource(R.mipmap.win_score_foot)
                binding.title.text = StringCrypto.decrypt("")
            }

            2 -> {
                binding.img.setImageResource(R.mipmap.win_score_basket)
                binding.title.text = StringCrypto.decrypt("")
            }
        }
    }

    // ================= DrawingView =================
    inner class DrawingView(context: Context) : View(context) {
        init {
            setOnTouchListener(CoachTouchListener())
            setBackgroundColor(Color.TRANSPARENT)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            points.forEach { point ->
                circlePaint.color = point.color
                canvas.drawCircle(point.posX, point.posY, circleSize / 2f, circlePaint)
                // Ascent is negative and descent positive, so subtracting their average centres
                // the text on posY; with ascent -30 and descent 8, textY is posY + 11.
                val textY = point.posY - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(point.number.toString(), point.posX, textY, textPaint)
            }
        }
    }

    // ================= 触摸拖动 =================
    inner class CoachTouchListener : OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val x = event.x
            val y = event.y
            when (event.action) {
                // The search runs from the last point drawn down to the first, so among
                // overlapping circles the topmost is grabbed.
                MotionEvent.ACTION_DOWN -> {
                    selectedIndex = -1
                    for (i in points.indices.reversed()) {
                        val point = points[i]
                        if (abs(distance(x, y, point.posX, point.posY)) <= circleSize / 2f) {
                            selectedIndex = i
                            touchOffsetX = x - point.posX
                            touchOffsetY = y - point.posY
                            break
                        }
                    }
                    // Returning true claims the gesture only when a circle was hit; otherwise
                    // false is returned and this view gets no further events for that gesture.
                    if (selectedIndex != -1) return true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (selectedIndex != -1) {
                        val point = points[selectedIndex]
                        // The new centre is the finger position minus the stored offset, clamped
                        // to the overlay's bounds; with width 500 and a computed x of 530, posX
                        // becomes 500.
                        point.posX = (x - touchOffsetX).coerceIn(0f, width.toFloat())
                        point.posY = (y - touchOffsetY).coerceIn(0f, height.toFloat())
                        v.invalidate()
                        return true
                    }
                }

                // Lifting or cancelling ends the drag, and false is still returned.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> selectedIndex = -1
            }
            return false
        }

        private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val dx = x1 - x2
            val dy = y1 - y2
            return sqrt(dx * dx + dy * dy)
        }
    }

    // ================= 按钮事件 =================
    private fun bindClickListeners() {
        // The team 1 buttons drive the foot counter and colour, and the team 2 buttons drive the
        // basket ones.
        binding.team1Plus.setOnClickListener {
            addPoint(1)
        }
        binding.team2Plus.setOnClickListener {
            addPoint(2)
        }
        binding.team1Color.setOnClickListener {
            randomizeTeamColor(1)
        }
        binding.team2Color.setOnClickListener {
            randomizeTeamColor(2)
        }
        // Cancel removes every point and undo entry, then restores both default colours.
        binding.cancel.setOnClickListener { clearPoints(); resetColors() }
        // The save runs only if the permission is already granted; otherwise PermissionHelper is
        // asked for it with a callback that shows a toast, and this branch does not start a save.
        binding.download.setOnClickListener {
            if (hasStoragePermission()) {
                saveScreenshot()
            } else {
                PermissionHelper.requestPermissionOptional(activity, StringCrypto.decrypt(""), StringCrypto.decrypt(""), {
                    ToastHelper.showToast(context, StringCrypto.decrypt(""), 1000)
                })
            }
        }
        binding.refresh.setOnClickListener { undoLastPoint() }
    }

    /**
     * Returns true when the permission named by the decrypted string is granted to this context.
     */
    private fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            StringCrypto.decrypt("")
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * This uses request code 1001, the code handlePermissionResult checks. It needs the context to
     * be an Activity; otherwise it only shows a toast.
     */
    private fun requestStoragePermission() {
        val activity = context as? Activity
        if (activity != null) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(StringCrypto.decrypt("")),
                1001
            )
        } else {
            Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
        }
    }

    // ================= 加点/撤回/清空 =================
    private fun addPoint(team: Int) {
        // Before layout the image has zero size. The call is therefore reposted to the image's
        // queue and retried until it has been measured, instead of placing the point at (0,0).
        if (binding.img.width == 0 || binding.img.height == 0) {
            binding.img.post {
                addPoint(team)
            }
            return
        }
        // New points appear at the image centre; a 600x400 image gives (300, 200).
        val posX = binding.img.width / 2f
        val posY = binding.img.height / 2f
        // The counter is pre-incremented, so the number drawn equals the team's count after the
        // add.
        val number = if (team == 1) ++footCount else ++basketCount
        val color = if (team == 1) footColor else basketColor
        val point = ScorePoint(posX, posY, color, team, number)
        points.add(point)
        undoStack.push(point)
        drawingView.invalidate()
    }

    /**
     * Undo pops the most recent point and removes it from points. It then decrements that team's
     * counter, never below zero, so the next add for that team reuses the freed number. Any team
     * other than 1 counts as basket.
     */
    private fun undoLastPoint() {
        if (undoStack.isNotEmpty()) {
            val point = undoStack.pop()
            // Removal uses the data-class equality on all five fields and removes the first
            // matching element.
            points.remove(point)
            if (point.team == 1) {
                if (footCount > 0) footCount--
            } else {
                if (basketCount > 0) basketCount--
            }
            drawingView.invalidate()
        }
    }

    /**
     * The undo history is cleared along with the points, so a later undo cannot remove anything
     * from before the clear.
     */
    private fun clearPoints() {
        points.clear()
        footCount = 0
        basketCount = 0
        undoStack.clear()
        drawingView.invalidate()
    }

    // ================= 保存屏幕 =================
    private fun saveScreenshot() {
        try {
            // The whole root layout is captured, overlay circles included.
            val bitmap = captureView(binding.root)
            if (bitmap == null) {
                Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                return
            }

            // The current time in milliseconds is part of the name, so repeated saves get
            // different file names.
            val fileName = StringCrypto.decrypt("") + System.currentTimeMillis() + StringCrypto.decrypt("")
            val mimeType = StringCrypto.decrypt("")

            // From Android Q the image is written through a MediaStore entry; on older versions it
            // is written directly as a file under the public Pictures folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(StringCrypto.decrypt(""), fileName)
                    put(StringCrypto.decrypt(""), mimeType)
                    put(
                        StringCrypto.decrypt(""),
                        Environment.DIRECTORY_PICTURES + StringCrypto.decrypt("")
                    )
                }

                val resolver = context.contentResolver
                var uri: Uri? = null
                try {
                    // Inserting the MediaStore row first gives the content Uri that the PNG is
                    // streamed into.
                    uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    if (uri == null) {
                        throw Exception(StringCrypto.decrypt(""))
                    }

                    val out = resolver.openOutputStream(uri) ?: throw Exception(StringCrypto.decrypt(""))
                    val success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    if (!success) {
                        throw Exception(StringCrypto.decrypt(""))
                    }
                    out.close()

                    Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    context.sendBroadcast(Intent(StringCrypto.decrypt("")).apply {
                        data = uri
                    })
                } catch (e: Exception) {
                    // If any step after the insert fails, the inserted row is deleted so no empty
                    // entry remains. The error is then rethrown to the outer catch, which shows
                    // it.
                    uri?.let { resolver.delete(it, null, null) }
                    throw e
                }
            } else {
                val directory = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    StringCrypto.decrypt("")
                )

                // A folder that cannot be created raises an exception, and the outer catch reports
                // it.
                if (!directory.exists() && !directory.mkdirs()) {
                    throw Exception(StringCrypto.decrypt(""))
                }

                val file = File(directory, fileName)
                val out = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()

                // The broadcast carries the file Uri of the image just written.
                context.sendBroadcast(Intent(StringCrypto.decrypt("")).apply {
                    data = Uri.fromFile(file)
                })

                Toast.makeText(context, StringCrypto.decrypt("") + file.absolutePath, Toast.LENGTH_LONG)
                    .show()
            }

            // The bitmap is recycled after a successful save in either branch.
            bitmap.recycle()
        } catch (e: Exception) {
            // Any failure is logged and shown in a toast that includes the exception message.
            e.printStackTrace()
            Toast.makeText(context, StringCrypto.decrypt("") + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    // ================= 随机颜色 =================
    private fun randomizeTeamColor(team: Int) {
        // Each channel gets a random value from 0 to 255. Every existing point of that team is
        // then recoloured to match the new swatch, which is why ScorePoint.color is mutable.
        val random = java.util.Random()
        val newColor = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256))
        if (team == 1) {
            footColor = newColor
            binding.team1Color.setBackgroundColor(footColor)
        } else {
            basketColor = newColor
            binding.team2Color.setBackgroundColor(basketColor)
        }
        points.filter { it.team == team }.forEach { p ->
            p.color = if (team == 1) footColor else basketColor
        }
        drawingView.invalidate()
    }

    // ================= 加载图标 =================
    private fun loadImages() {
        // Glide loads the icons of the cancel, download and refresh buttons, and the two swatches
        // start with the current team colours.
        Glide.with(context).load(StringCrypto.decrypt("")).into(binding.cancel)
        Glide.with(context).load(StringCrypto.decrypt("")).into(binding.download)
        Glide.with(context).load(StringCrypto.decrypt("")).into(binding.refresh)
        binding.team1Color.setBackgroundColor(footColor)
        binding.team2Color.setBackgroundColor(basketColor)
    }

    /**
     * Converts using density for dp and scaledDensity for sp, truncating to whole pixels; 14 sp at
     * a scaledDensity of 3.0 gives 42 px.
     */
    private fun dpToPx(dp: Int) = (dp * context.resources.displayMetrics.density).toInt()
    private fun spToPx(sp: Int) = (sp * context.resources.displayMetrics.scaledDensity).toInt()

    /**
     * Position changes during a drag and colour changes on recolouring, while team and number stay
     * fixed for the point's lifetime.
     */
    data class ScorePoint(
        var posX: Float,
        var posY: Float,
        var color: Int,
        val team: Int,
        val number: Int
    )

    /**
     * The view is measured with EXACTLY specs at its current size, laid out at the origin, then
     * drawn into an ARGB_8888 bitmap. Any exception gives null; for example, a zero width makes
     * createBitmap throw.
     */
    private fun captureView(view: View): Bitmap? {
        return try {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Existing points keep their colours here; cancel calls this right after clearPoints, so none
     * remain at that point.
     */
    private fun resetColors() {
        footColor = defaultFootColor
        basketColor = defaultBasketColor
        binding.team1Color.setBackgroundColor(footColor)
        binding.team2Color.setBackgroundColor(basketColor)
    }

    // 存储权限申请结果回调，授权后保存截图
    fun handlePermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1001 is handled. A granted first result starts the save; an empty or
        // denied result shows a toast.
        when (requestCode) {
            1001 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveScreenshot()
                } else {
                    Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
