// Stand-in for com.yao.guang.antiaddictionsdk.R (the resource class of the in-house anti-addiction SDK, not served):
// its dialogs' layouts, ids and texts are the app's own resources (src/main/res, antiaddiction_* layouts,
// account_values.xml).
package com.yao.guang.antiaddictionsdk;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int antiaddiction_dialog_base_content = com.pelnoza.hqhbf.R.layout.antiaddiction_dialog_base_content;
        public static final int antiaddiction_dialog_logout = com.pelnoza.hqhbf.R.layout.antiaddiction_dialog_logout;
        public static final int antiaddiction_dialog_tourist_mode = com.pelnoza.hqhbf.R.layout.antiaddiction_dialog_tourist_mode;
        public static final int antiaddiction_dialog_tourist_timeout_mode = com.pelnoza.hqhbf.R.layout.antiaddiction_dialog_tourist_timeout_mode;
        public static final int antiaddiction_dialog_login = com.pelnoza.hqhbf.R.layout.antiaddiction_dialog_login;
        public static final int antiaddiction_dialog_login_by_type_2 = com.pelnoza.hqhbf.R.layout.antiaddiction_dialog_login_by_type_2;
        public static final int antiaddiction_dialog_register = com.pelnoza.hqhbf.R.layout.antiaddiction_dialog_register;
        public static final int antiaddiction_dialog_loading = com.pelnoza.hqhbf.R.layout.antiaddiction_dialog_loading;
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
        public static final int edt_account = com.pelnoza.hqhbf.R.id.edt_account;
        public static final int edt_password = com.pelnoza.hqhbf.R.id.edt_password;
        public static final int checkbox = com.pelnoza.hqhbf.R.id.checkbox;
        public static final int btn_login = com.pelnoza.hqhbf.R.id.btn_login;
        public static final int btn_register = com.pelnoza.hqhbf.R.id.btn_register;
        public static final int iv_close = com.pelnoza.hqhbf.R.id.iv_close;
        public static final int edt_card = com.pelnoza.hqhbf.R.id.edt_card;
        public static final int tv_title_desc = com.pelnoza.hqhbf.R.id.tv_title_desc;
        public static final int edt_real_name = com.pelnoza.hqhbf.R.id.edt_real_name;
        public static final int edt_ID = com.pelnoza.hqhbf.R.id.edt_ID;
        public static final int edt_password_confirm = com.pelnoza.hqhbf.R.id.edt_password_confirm;
        public static final int tv_account = com.pelnoza.hqhbf.R.id.tv_account;
    }

    public static final class string {
        public static final int module_anti_addiction_common_btn_confirm = com.pelnoza.hqhbf.R.string.module_anti_addiction_common_btn_confirm;
        public static final int module_anti_addiction_dialog_login_not_accept_privacy_error = com.pelnoza.hqhbf.R.string.module_anti_addiction_dialog_login_not_accept_privacy_error;
        public static final int module_anti_addiction_dialog_login_password_error = com.pelnoza.hqhbf.R.string.module_anti_addiction_dialog_login_password_error;
        public static final int module_anti_addiction_dialog_register_error_info = com.pelnoza.hqhbf.R.string.module_anti_addiction_dialog_register_error_info;
        public static final int module_anti_addiction_dialog_register_success = com.pelnoza.hqhbf.R.string.module_anti_addiction_dialog_register_success;
    }
}
