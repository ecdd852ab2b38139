package unnamed

import android.net.Uri

/** The picture the user picked from the gallery, if any. */
class PictureSelectResult(val isSuccess: Boolean, val uri: Uri?)
