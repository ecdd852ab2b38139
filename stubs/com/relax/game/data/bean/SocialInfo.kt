// Stand-in for com.relax.game.data.bean.SocialInfo (relax game data SDK, not served): a social (WeChat) profile
// from a sign-in.
package com.relax.game.data.bean

class SocialInfo(
    val unionid: String,
    val name: String,
    val openid: String,
    val gender: String,
    val iconurl: String
)
