// Stand-in for com.yao.guang.antiaddictionsdk.R (the resource class of the in-house anti-addiction SDK, not served):
// its dialogs' layouts, ids and texts are the app's own resources (src/main/res, part12 files).
package com.yao.guang.antiaddictionsdk;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int antiaddiction_dialog_base_content = com.pelnoza.hqhbf.R.layout.antiaddiction_dialog_base_content;
        public static final int antiaddiction_dialog_logout = com.pelnoza.hqhbf.R.layout.antiaddiction_dialog_logout;
        public static final int antiaddiction_dialog_tourist_mode = com.pelnoza.hqhbf.R.layout.antiaddiction_dialog_tourist_mode;
        public static final int antiaddiction_dialog_tourist_timeout_mode = com.pelnoza.hqhbf.R.layout.antiaddiction_dialog_tourist_timeout_mode;
    }

    public static final class id {
        public static final int tv_content = com.pelnoza.hqhbf.R.id.tv_content;
        public static final int tv_btn = com.pelnoza.hqhbf.R.id.tv_btn;
        public static final int tv_title = com.pelnoza.hqhbf.R.id.tv_title;
        public static final int btn_cancel = com.pelnoza.hqhbf.R.id.btn_cancel;
        public static final int btn_confirm = com.pelnoza.hqhbf.R.id.btn_confirm;
        public static final int btn_tourist_mode = com.pelnoza.hqhbf.R.id.btn_tourist_mode;
        public static final int btn_tourist_go_login = com.pelnoza.hqhbf.R.id.btn_tourist_go_login;
        public static final int btn_tourist_exit = com.pelnoza.hqhbf.R.id.btn_tourist_exit;
        public static final int btn_tourist_go_register = com.pelnoza.hqhbf.R.id.btn_tourist_go_register;
    }
}
