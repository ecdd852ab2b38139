/*
 * Shows a photo given by a path extra and sends it, Base64-encoded, to SearchViewModel for a
 * question search, with a per-day cap on searches kept as a timestamp and a counter in MMKV. A
 * SearchingDialog is opened first and is replaced by each later showSearchingDialog call: when the
 * cap is reached, when the path is missing, or when the answer LiveData delivers a null or empty
 * result. A non-empty answer dismisses the dialog, and cancelling the dialog closes the activity.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.databinding.EducationFragmentPhotoSearchSuccessBinding
import com.torrerix.education.dialog.SearchingDialog
import com.torrerix.education.viewmodel.SearchViewModel
import com.relax.game.utils.util.DateTimeUtil
import com.bumptech.glide.Glide
import unnamed.ImageUtils2
import unnamed.MmkvManager
import unnamed.StringCrypto

class PhotoSearchResultActivity :
    BaseActivity<EducationFragmentPhotoSearchSuccessBinding>(), SearchingDialog.SearchingCancelCallback {

    /**
     * Created directly rather than through a ViewModelProvider, so each new activity instance gets
     * its own view model.
     */
    private val viewModel: SearchViewModel by lazy { SearchViewModel() }
    private var questionsData: SearchQuestionsViewData? = null
    override fun inflateBinding(): EducationFragmentPhotoSearchSuccessBinding {
        return EducationFragmentPhotoSearchSuccessBinding.inflate(layoutInflater)
    }

    override fun initData() {
        this.binding.viewModel = viewModel
        // The lifecycle owner lets LiveData bound in the layout through viewModel refresh the
        // views.
        binding.lifecycleOwner = this
        // Opened before initView so a dialog is already showing while the search runs; later calls
        // replace it.
        showSearchingDialog(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
        initView()
    }

    private fun initView() {

        val path = intent?.getStringExtra(StringCrypto.decrypt(""))
        // questionsData carries the theme colour and the daily limit used below.
        questionsData = intent.getSerializableExtra(StringCrypto.decrypt(""))
                as SearchQuestionsViewData
        // The image is decoded from the path separately for each of the two views.
        if (path != null) {
            Glide.with(this)
                .load(
                    ImageUtils2.loadBitmapFromUri(this, path)
                )
                .into(
                    binding.questionIv
                )
            Glide.with(this)
                .load(
                    ImageUtils2.loadBitmapFromUri(this, path)
                )
                .into(
                    binding.searchSuccessIv
                )
        }
        questionsData?.run {
            // Color.parseColor throws IllegalArgumentException if the string is not a valid
            // colour.
            binding.sure.setBackgroundColor(Color.parseColor(themeColor ?: StringCrypto.decrypt("")))
            // The limit check and the search both sit inside this block, so when takePhotoCount is
            // null no search is started at all.
            takePhotoCount?.also{

                // When no timestamp is stored yet, the current time is the default, so a first run
                // counts as today and the stored count defaults to 0.
                val mmv = MmkvManager

                // Searches are counted per day; a new day starts the count again
                if (DateTimeUtil.isToday(
                        mmv.getInstance(this@PhotoSearchResultActivity)
                            .getLong(
                                StringCrypto.decrypt(""), System.currentTimeMillis()
                            )
                    )
                ) {
                    val takePhotoCount =
                        mmv.getInstance(this@PhotoSearchResultActivity)
                            .getInt(
                                StringCrypto.decrypt(""),
                                0
                            )
                    // The limit is inclusive. With a limit of 3, stored counts of 0, 1 and 2 each
                    // start a search, and at 3 a blocking dialog and a toast are shown instead.
                    if (takePhotoCount >= questionsData?.takePhotoCount!!) {
                        showSearchingDialog(
                            StringCrypto.decrypt(""), StringCrypto.decrypt("")
                        )
                        ToastUtils.showShort(StringCrypto.decrypt(""))
                    }
                    else {
                        // The elvis branch runs only when path is null. If the path is set but the
                        // bitmap fails to decode, nothing is sent and the counters stay as they
                        // are.
                        path?.also { path ->
                            ImageUtils2
                                .loadBitmapFromUri(this@PhotoSearchResultActivity, path)
                                ?.let {
                                    bitmap ->
                                    viewModel.searchPhoto(
                                        ImageUtils2.bitmapToBase64(
                                            bitmap
                                        )
                                    )

                                    // The timestamp and counter are written after the search
                                    // request is issued, and only when a bitmap was obtained.
                                    mmv.getInstance(this@PhotoSearchResultActivity)
                                        .putLong(
                                            StringCrypto.decrypt(""),
                                            System.currentTimeMillis()
                                        )
                                    // The increment rereads the stored count rather than using the
                                    // local copy. For example, a stored 2 becomes 3.
                                    mmv.getInstance(this@PhotoSearchResultActivity)
                                        .putInt(
                                            StringCrypto.decrypt(""),
                                            mmv.getInstance(this@PhotoSearchResultActivity)
                                                .getInt(
                                                    StringCrypto.decrypt(""),
                                                    0
                                                ) + 1
                                        )
                                }
                        } ?: showSearchingDialog(
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt("")
                        )
                    }
                } else {
                    // On a new day the counter is reset to 1 instead of incremented, because this
                    // search is the day's first.
                    path?.also { path ->
                        ImageUtils2
                            .loadBitmapFromUri(
                                this@PhotoSearchResultActivity, path
                            )
                            ?.let { bitmap ->
                                viewModel.searchPhoto(
                                    ImageUtils2.bitmapToBase64(
                                        bitmap
                                    )
                                )

                                mmv.getInstance(this@PhotoSearchResultActivity)
                                    .putLong(
                                        StringCrypto.decrypt(""),
                                        System.currentTimeMillis()
                                    )
                                mmv.getInstance(this@PhotoSearchResultActivity)
                                    .putInt(StringCrypto.decrypt(""), 1)
                            }
                    } ?: showSearchingDialog(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt("")
                    )
                }
            }

        }
        // A null or empty answer reopens the dialog. Any other answer closes it and hides
        // questionIv, leaving searchSuccessIv showing the photo.
        viewModel.getAnswerLiveData().observe(this) {
            if (it.isNullOrEmpty()) {
                showSearchingDialog(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
            } else {
                searchingDialog?.dismiss()
                binding.questionIv.visibility = View.GONE
            }
        }
        binding.back.setOnClickListener {
            finish()
        }
        binding.sure.setOnClickListener {
            finish()
        }
    }

    /**
     * Holds the only dialog instance, so showSearchingDialog can close the previous one before
     * opening another.
     */
    private var searchingDialog: SearchingDialog? = null

    private fun showSearchingDialog(title: String, btnContent: String) {
        // Dismissing first keeps at most one searching dialog on screen.
        if (searchingDialog?.isShowing == true) {
            searchingDialog?.dismiss()
        }
        searchingDialog = SearchingDialog(this, title, btnContent, this)
        searchingDialog?.show()
    }

    /**
     * Invoked by SearchingDialog through SearchingCancelCallback, since this activity passes
     * itself as the callback.
     */
    override fun onCancel() {
        finish()
    }

}
