/*
 * A view that shows music tracks as horizontal pages of lists, plays a tapped track with
 * ExoPlayer, and keeps a bottom play bar and the list highlight in step with the player.
 * setDataJson must run before initView, because building the pager and loading icons read
 * viewData. initView subscribes to a LiveData and starts the request; when a non-empty list
 * arrives it builds the pager and restores the last played track. playMusic and togglePlayback
 * drive the player, and its listener calls updatePlayingState. That method writes the shared
 * currentMusic and itemAdapter into the row highlight and the button icon.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.Music
import com.torrerix.education.data.ZhiZhiMusicData
import com.torrerix.education.data.ZhiZhiMusicViewData
import com.torrerix.education.databinding.EducationItemZhizhiMusicBinding
import com.torrerix.education.databinding.EducationViewZhizhiMusicBinding
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide

/**
 * 音乐播放组件
 *
 * 结构：
 * - 一个 ViewPager2 分页，每页一个列表（ItemZhizhiMusic 的 RecyclerView）
 * - 播放条（图标、名称、按钮）
 * - 点击列表 Item 播放
 * - 主题色渐变圆角背景
 */
class ZhiZhiMusicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {
    /**
     * Filled by setDataJson; the pager, the play icons and the theme color all read it.
     */
    private lateinit var viewData: ZhiZhiMusicViewData

    /**
     * Inflated without a parent and attached in init, so the view's only child is this layout.
     */
    private val binding = EducationViewZhizhiMusicBinding.inflate(LayoutInflater.from(context))
    private var dataList: List<ZhiZhiMusicData> = arrayListOf()
    /**
     * Created lazily by initPlayer on the first play or toggle, and released in onDetach.
     */
    private var player: ExoPlayer? = null
    /**
     * A copy of the track in the player and bar; its url is the identity used to match list rows.
     */
    private var currentMusic: Music? = null
    private var currentAdapter: ZhiZhiMusicViewPagerAdapter? = null
    /**
     * The list adapter of the page holding currentMusic; highlights are written only through it.
     */
    private var itemAdapter: ZhiZhiMusicItemAdapter? = null
    /**
     * Set whenever new media is prepared, so the first STATE_READY forces the highlight on;
     * cleared after that one use.
     */
    private var shouldAutoPlay = false

    init {
        addView(binding.root)
    }

    /**
     * loadData only starts the request; the pager is built later, in the observer.
     */
    override fun initView() {
        loadData()
        setupViews()
    }

    override fun onResume() {}
    override fun onPause() {}
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, ZhiZhiMusicViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {}
    override fun setDataListJson(dataListJson: String) {}
    /**
     * Nulling the player lets the next play or toggle create a fresh one through initPlayer.
     */
    override fun onDetach() {
        player?.release()
        player = null
    }

    private fun loadData() {
        val json = JsonEducationViewModel()
        // A null or empty result is ignored, leaving any earlier pager in place.
        json.zhiZhiMusicLiveData.observe(this) { list ->
            if (list != null && list.isNotEmpty()) {
                dataList = list
                setupPager()
                // 页面加载后，尝试恢复最近播放并高亮
                restoreLastPlayHistory()
            }
        }
        lifecycleScope.launch {
            // The result is posted into the LiveData observed above, and that is what triggers
            // setupPager.
            JsonEducationViewModel().requestSplitData(
                "zhiZhiMusicData", 1, 1000, ZhiZhiMusicData::class.java,
                json.zhiZhiMusicLiveData
            )
        }
    }

    private fun setupViews() {
        // INVISIBLE keeps the bar's layout space until bindCurrentMusic shows a track.
        binding.container.visibility = INVISIBLE
        applyThemeBackground()
        (binding.button).setOnClickListener {
            togglePlayback()
        }
    }

    private fun setupPager() {
        // 第一步：创建页面适配器
        currentAdapter = ZhiZhiMusicViewPagerAdapter(
            viewData = viewData
        ) { music, adapter, position ->
            // 列表项点击回调：Item 点击含单次播放与暂停

            playMusic(music, adapter, position)
        }
        // 设置数据
        currentAdapter?.setList(dataList)
        // 第二步：设置适配器
        binding.viewPager.adapter = currentAdapter
        // 第三步：设置方向为水平
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    }

    /**
     * Tapping the current track toggles it, or restarts it if it has ended. Tapping another track
     * swaps the source. For example, tapping A while A plays pauses it; tapping B while A plays
     * clears A's row and starts B.
     */
    private fun playMusic(music: Music, adapter: ZhiZhiMusicItemAdapter, position: Int) {
        if (music.url.isBlank()) {
            Toast.makeText(context, "该音频暂不可用", Toast.LENGTH_SHORT).show()
            return
        }
        if (player == null) {
            initPlayer()
        }
        if (currentMusic?.url == music.url) {
            val state = player?.playbackState
            if (state == Player.STATE_ENDED) {
                player?.seekTo(0)
                player?.playWhenReady = true
            } else {
                player?.playWhenReady = !(player?.isPlaying ?: false)
            }
        } else {
            // This must run before currentMusic is replaced, since it finds the row to clear by
            // the old track's url.
            clearPlayingState()
            currentMusic = music.copy()
            itemAdapter = adapter
            shouldAutoPlay = true

            player?.setMediaItem(MediaItem.fromUri(music.url))
            player?.prepare()
            player?.playWhenReady = true
            // Stored so that restoreLastPlayHistory can find this track on a later load.
            MusicHistoryStore.saveLastPlayed(context, music)
        }
        bindCurrentMusic()
    }

    private fun togglePlayback() {
        // This does nothing until a track has been played or restored.
        val music = currentMusic ?: return

        if (itemAdapter == null) {
            // Waits for the visible page's adapter, then re-enters with itemAdapter set.
            withItemAdapter { adapter ->
                itemAdapter = adapter
                togglePlayback()
            }
            return
        }
        if (player == null) {
            initPlayer()
        }
        when (player?.playbackState) {
            // This state is reached, for example, after a restore, when the player was just
            // created and has no media yet.
            Player.STATE_IDLE -> {
                // 当前没有媒体源可播放，设置并准备
                player?.setMediaItem(MediaItem.fromUri(music.url))
                player?.prepare()
                player?.playWhenReady = true
                shouldAutoPlay = true
            }

            // Ended media is set and prepared again, so replay starts from the beginning.
            Player.STATE_ENDED -> {
                // 播放结束：重置到开头并播放
                player?.seekTo(0)
                player?.setMediaItem(MediaItem.fromUri(music.url))
                player?.prepare()
                player?.playWhenReady = true
                shouldAutoPlay = true
            }

            else -> {
                // While the player is buffering, isPlaying is false, so this sets playWhenReady to
                // true.
                player?.playWhenReady = !(player?.isPlaying ?: false)
            }
        }
    }

    private fun updatePlayIcon(isPlaying: Boolean) {
        // The pause image shows while playing and the start image while stopped.
        val imgUrl = if (isPlaying) viewData.pauseImgUrl else viewData.starImgUrl
        Glide.with(binding.button.context).load(imgUrl)
            .override(binding.button.width, binding.button.height).into(binding.button)
    }

    private fun bindCurrentMusic() {
        val music = currentMusic ?: return
        binding.container.visibility = VISIBLE
        Glide.with(binding.image.context).load(music.imgUrl).into(binding.image)
        binding.name.text = music.name
    }

    /**
     * Three events reach updatePlayingState: ENDED clears the highlight; the first READY after new
     * media sets it; isPlaying changes track pauses and resumes.
     */
    private fun initPlayer() {
        player = SimpleExoPlayer.Builder(context).build()
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    Player.STATE_ENDED -> {
                        updatePlayingState(false)
                    }

                    Player.STATE_READY -> {
                        if (shouldAutoPlay) {
                            shouldAutoPlay = false
                            updatePlayingState(true)
                        }
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                updatePlayingState(isPlaying)
            }
        })
    }

    /**
     * 更新播放状态（高亮和图标）
     */
    private fun updatePlayingState(isPlaying: Boolean) {
        // selectedUrl holds one value, so a paused track leaves no row highlighted; only the
        // matching row is redrawn.
        val music = currentMusic ?: return
        itemAdapter?.let { adapter ->
            // 更新Adapter内部状态
            adapter.selectedUrl = if (isPlaying) music.url else null
            
            // 使用数据索引找到当前歌曲的位置
            val previousIndex = adapter.data.indexOfFirst { it.url == music.url }
            // If the current track is not in this adapter's data, no row is redrawn, but the icon
            // still updates.
            if (previousIndex != -1) {
                adapter.notifyItemChanged(previousIndex)
            }
        }
        updatePlayIcon(isPlaying)
    }

    /**
     * 清除播放状态（用于切换歌曲时）
     */
    private fun clearPlayingState() {
        // The adapter's selection is reset only when the old track is found in its data.
        val music = currentMusic ?: return
        itemAdapter?.let { adapter ->
            val index = adapter.data.indexOfFirst { it.url == music.url }
            if (index != -1) {
                // 清空选中状态
                adapter.selectedUrl = null
                adapter.notifyItemChanged(index)
            }
        }
    }

    private fun applyThemeBackground() {

        // A theme color that is missing or fails to parse falls back to a fixed default.
        val startColor = try {
            Color.parseColor(viewData.themeColor)
        } catch (e: Exception) {
            Color.parseColor("#FF5A5F")
        }
        val endColor = lightenColor(startColor, 0.2f)
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(startColor, endColor)
        ).apply {
            cornerRadius = dpToPx(20f).toFloat()
        }
        binding.container.background = drawable
    }

    /**
     * Each channel is scaled by 1+factor and clamped, while alpha is kept: with 0.2, red 200
     * becomes 240, and 250 becomes 300, clamped to 255.
     */
    private fun lightenColor(color: Int, factor: Float): Int {
        val r = (Color.red(color) * (1 + factor)).coerceIn(0f, 255f).toInt()
        val g = (Color.green(color) * (1 + factor)).coerceIn(0f, 255f).toInt()
        val b = (Color.blue(color) * (1 + factor)).coerceIn(0f, 255f).toInt()
        val a = Color.alpha(color)
        return Color.argb(a, r, g, b)
    }

    /**
     * Adding 0.5 rounds to the nearest pixel: 20dp at density 2.75 gives 55 + 0.5 = 55.5, then
     * 55.5 + 0.5 = 56.0, which truncates to 56.
     */
    private fun dpToPx(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    // ===== Helpers =====
    /**
     * 获取当前 ViewPager 页面的 RecyclerView Adapter
     * 通过当前页面的 tag 定位，未就绪时稍后重试
     */
    private fun withItemAdapter(onReady: (ZhiZhiMusicItemAdapter) -> Unit) {

        // 方式1：通过 tag 查找当前页面
        val currentPosition = binding.viewPager.currentItem
        // Expects each page root to carry the tag "page_" plus its index.
        val page = binding.viewPager.findViewWithTag<View>("page_$currentPosition")
        if (page != null) {
            val itemBinding = EducationItemZhizhiMusicBinding.bind(page)
            val recyclerView = itemBinding.recycler
            // 尝试直接获取 adapter，如果不匹配则等待创建
            val adapter = recyclerView.adapter as? ZhiZhiMusicItemAdapter

            if (adapter != null) {
                onReady(adapter)
                return
            }
        }

        // 方式2：兜底方案 - 延迟 100ms 后重试
        binding.root.postDelayed({
            withItemAdapter(onReady)
        }, 100)
    }

    /**
     * 恢复最近一首播放记录并定位到对应分页、高亮当前项
     */
    private fun restoreLastPlayHistory() {
        // Returns early when there is no history or no loaded pages.
        val last = MusicHistoryStore.getLastPlayed(context) ?: return
        if (dataList.isEmpty()) return

        // 1) 尝试找到歌曲所在分页索引
        var targetPageIndex = -1
        var foundMusic: Music? = null
        // Every page is scanned, so if a url appears on several pages, the last match wins.
        dataList.forEachIndexed { index, page ->
            val m = page.items.find { it.url == last.url }
            if (m != null) {
                targetPageIndex = index
                foundMusic = m.copy()
            }
        }
        if (targetPageIndex == -1 || foundMusic == null) return

        // 2) 切换到对应分页（不触发动画）
        binding.viewPager.setCurrentItem(targetPageIndex, false)

        // 3) 等待当前页 RecyclerView 可用后，设置高亮与播放条
        val music = foundMusic
        // The restored track is shown in the bar, but no media is loaded; the first toggle finds
        // the player idle and prepares it.
        withItemAdapter { adapter ->
            currentMusic = music
            itemAdapter = adapter
            bindCurrentMusic()
            // 恢复时为未播放状态
            updatePlayIcon(false)
        }
    }
}
