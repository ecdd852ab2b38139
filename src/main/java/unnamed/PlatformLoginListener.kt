package unnamed

interface PlatformLoginListener {

    /**
     * 平台登陆回调
     * @param platform 当前登陆平台
     * @param platformUid 唯一的用户ID
     */
    fun onPlatformLogin(platform :String,platformUid:String?)

}
