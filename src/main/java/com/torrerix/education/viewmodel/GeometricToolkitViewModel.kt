/*
 * Holds the selected shape type and four text values as LiveData, so observers always see the
 * latest state. Each value has a private mutable holder, a read-only public view and a setter.
 * Setters assign `value` directly, so LiveData requires them to be called on the main thread.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrerix.education.view.GeometricShapeView

class GeometricToolkitViewModel : ViewModel() {

    /**
     * Starts at CIRCLE, so observers get a shape before any setter runs.
     */
    private val mutableShapeType = MutableLiveData<GeometricShapeView.ShapeType>(GeometricShapeView.ShapeType.CIRCLE)
    val shapeType: LiveData<GeometricShapeView.ShapeType> get() = mutableShapeType

    fun setShapeType(type: GeometricShapeView.ShapeType) {
        mutableShapeType.value = type
    }

    /**
     * Each of the four text holders starts as an empty string, so observers never receive null at
     * first.
     */
    private val mutableFirstText = MutableLiveData<String>("")
    val firstText: LiveData<String> get() = mutableFirstText

    fun setFirstText(text: String) {
        mutableFirstText.value = text
    }

    private val mutableSecondText = MutableLiveData<String>("")
    val secondText: LiveData<String> get() = mutableSecondText

    fun setSecondText(text: String) {
        mutableSecondText.value = text
    }

    private val mutableThirdText = MutableLiveData<String>("")
    val thirdText: LiveData<String> get() = mutableThirdText

    fun setThirdText(text: String) {
        mutableThirdText.value = text
    }

    private val mutableFourthText = MutableLiveData<String>("")
    val fourthText: LiveData<String> get() = mutableFourthText

    fun setFourthText(text: String) {
        mutableFourthText.value = text
    }
}
