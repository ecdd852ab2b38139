/*
 * Holds display and request settings for an ad and reports changes to five of them. Each of
 * container, text, isVisible, isExpanded and isLoading keeps its old value, stores the new one,
 * then fires a PropertyChangeSupport event carrying both. Listeners registered through addListener
 * therefore run after the field already holds the new value. PropertyChangeSupport sends no event
 * when the old and new values are equal and non-null.
 */
package unnamed

import android.view.ViewGroup
import java.beans.PropertyChangeListener
import java.beans.PropertyChangeSupport

class AdParams {
    private val changeSupport = PropertyChangeSupport(this)

    var container: ViewGroup? = null
        set(value) {
            val oldValue = field
            field = value
            changeSupport.firePropertyChange(StringDecoder.decode(""), oldValue, value)
        }

    var text: String? = null
        set(value) {
            val oldValue = field
            field = value
            changeSupport.firePropertyChange(StringDecoder.decode(""), oldValue, value)
        }

    var isVisible: Boolean = false
        set(value) {
            val oldValue = field
            field = value
            changeSupport.firePropertyChange(StringDecoder.decode(""), oldValue, value)
        }

    var isExpanded: Boolean = false
        set(value) {
            val oldValue = field
            field = value
            changeSupport.firePropertyChange(StringDecoder.decode(""), oldValue, value)
        }

    var isLoading: Boolean = false
        set(value) {
            val oldValue = field
            field = value
            changeSupport.firePropertyChange(StringDecoder.decode(""), oldValue, value)
        }

    fun addListener(listener: PropertyChangeListener) {
        changeSupport.addPropertyChangeListener(listener)
    }

    fun removeListener(listener: PropertyChangeListener) {
        changeSupport.removePropertyChangeListener(listener)
    }

    /** The scene the ad is requested for, and whether the request only preloads. */
    var adScene: String? = null
    /**
     * Unlike the properties above, these two are plain fields, so changing them notifies no
     * listener.
     */
    var isPreload: Boolean = false
}
