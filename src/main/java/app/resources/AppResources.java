/*
 * Gathers fixed integers for colors, view ids, item types, drawables and layouts into nested
 * holder classes, so that other code refers to them by name. The fields are static but not final,
 * so they are not compile-time constants. They cannot serve as switch case labels, and any code
 * may reassign them, which changes the value for every later reader.
 */
package app.resources;

public final class AppResources {

    /**
     * Color entries keyed by palette names, with gray from gray_100 up to gray_1200 and green from
     * green_200 to green_700.
     */
    public static final class Color2 {
        public static int black = 2131099694;
        public static int color_999999 = 2131099743;
        public static int color_1a1c1a = 2131099717;
        public static int color_tab_add = 2131099792;
        public static int white = 2131100665;
        public static int gray_100 = 2131099874;
        public static int gray_200 = 2131099877;
        public static int gray_300 = 2131099879;
        public static int gray_1200 = 2131099875;
        public static int green_200 = 2131099900;
        public static int green_600 = 2131099901;
        public static int green_700 = 2131099902;
    }

    /**
     * View ids for the title bar, the empty and error states, the reload button, toast text, the
     * progress bar, and the permission dialog with its buttons.
     */
    public static final class Id {
        public static int main = 2131362744;
        public static int aciv_back = 2131361868;
        public static int iv_default_empty_image = 2131362483;
        public static int tv_default_empty_text = 2131363564;
        public static int iv_error_image = 2131362489;
        public static int tv_error_text = 2131363594;
        public static int btn_reload = 2131361967;
        public static int aciv_right_iv = 2131361869;
        public static int actv_back = 2131361896;
        public static int actv_center_title = 2131361897;
        public static int actv_right_text = 2131361898;
        public static int llc_back = 2131362712;
        public static int llc_right = 2131362713;
        public static int root_error = 2131363139;
        public static int root_title = 2131363140;
        public static int progress_bar = 2131362978;
        public static int tv_toast_content = 2131363957;
        public static int messageText = 2131362815;
        public static int permissionsLayout = 2131362953;
        public static int permissionIcon = 2131362951;
        public static int permissionText = 2131362952;
        public static int positiveBtn = 2131362967;
        public static int negativeBtn = 2131362884;
    }

    /**
     * The four values are distinct, so code that compares an item's type against them can tell
     * header, child, empty and footer apart.
     */
    public static final class Type2 {
        public static int type_header = 2131427406;
        public static int type_child = 2131427403;
        public static int type_empty = 2131427404;
        public static int type_footer = 2131427405;
    }

    /**
     * Drawables for the back icon, the loading and network-error states, the dialog buttons, the
     * toast background and the permission dialog.
     */
    public static final class Drawable2 {
        public static int ic_back = 2131231151;
        public static int ic_loading = 2131231288;
        public static int ic_net_error = 2131231374;
        public static int negative_button_bg = 2131231630;
        public static int positive_button_bg = 2131231651;
        public static int shape_loading_progress = 2131231762;
        public static int bg_shape_toast = 2131230926;
        public static int bg_permission_dialog = 2131230891;
    }

    /**
     * Layouts for the base activity, the title bar, the empty, error and loading states, the toast
     * item, and the permission dialog with its item.
     */
    public static final class Layout2 {
        public static int activity_base = 2131558436;
        public static int comment_title_bar = 2131558559;
        public static int layout_empty = 2131558759;
        public static int layout_error = 2131558769;
        public static int layout_loading = 2131558783;
        public static int layout_custom_toast_item = 2131558758;
        public static int dialog_permission_layout = 2131558611;
        public static int dialog_permission_item = 2131558610;
    }

}
