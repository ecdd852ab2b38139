// Stand-in for com.relax.game.business.data.BindAccountData (relax game business SDK, not served): the event
// posted when an account (WeChat) has been bound.
package com.relax.game.business.data

class BindAccountData(val nickName: String, val avatarUrl: String, val gender: String)
