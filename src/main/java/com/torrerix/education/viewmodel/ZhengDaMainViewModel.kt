/*
 * Exposes a mutable LiveData list of ZhengDaMainItemData, which has no value until a caller
 * assigns one.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.MutableLiveData

import com.torrerix.education.data.ZhengDaMainItemData

class ZhengDaMainViewModel : BaseViewModel() {


    val items = MutableLiveData<List<ZhengDaMainItemData>>()


}
