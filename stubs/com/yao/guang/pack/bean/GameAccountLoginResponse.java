// Stand-in for com.yao.guang.pack.bean.GameAccountLoginResponse (the in-house anti-addiction SDK's game-account
// sign-in answer, not served). The project's built code only passes it along (LoginCallback.onLoginSuccess).
package com.yao.guang.pack.bean;

public class GameAccountLoginResponse {
}
