/*
 * Maps Java field names to the string names of the SDK's Android resources, with one nested class
 * per resource type: strings, view ids, styles, colors, drawables, layouts and animations. The
 * class holds no state and no methods. Its members are public static final String values that
 * callers read directly, and nothing here turns them into numeric resource ids. Each value only
 * has to match the name of a resource defined in the SDK's resource files. The nested class a
 * constant belongs to tells which resource type to look it up under.
 */
package com.belbevo.sdk.ui;

/**
 * Each field is a String constant set from a literal, so javac copies its value into every class
 * that reads it. A changed value reaches callers only once they are recompiled too. The compiler
 * also never checks that a named resource exists, so a typo or a renamed XML resource shows up
 * only when the name is looked up at run time.
 */
public final class ResourceIds {

    /**
     * These are the names of string resources. Every value in this file carries the belbevo_
     * prefix. Library and app resources are merged into one namespace, so an unprefixed name could
     * clash with, or be overridden by, a host app resource of the same type and name. Keep the
     * prefix on any new entry in every group below.
     */
    public static final class StringId {

        /**
         * Same value as DrawableId.back, and close below matches DrawableId.close. Android keys
         * resources by type as well as by name, so a string and a drawable both named belbevo_back
         * are separate resources. Renaming one does not rename the other.
         */
        public static final String back = "belbevo_back";

        public static final String close = "belbevo_close";

        // 错误
        public static final String errorNetworkUnavailable = "belbevo_error_network_unavailable";
        /**
         * Names with similar meaning, such as errorParamInvalid and errorRequestParamInvalid,
         * point at different string resources, so editing the text of one leaves the other
         * unchanged.
         */
        public static final String errorRequestParamInvalid = "belbevo_error_request_param_invalid";
        public static final String errorParamInvalid = "belbevo_error_param_invalid";
        public static final String errorDataError = "belbevo_error_data_error";
        public static final String errorResponseNullData = "belbevo_error_response_null_data";
        public static final String errorTimeOut = "belbevo_error_time_out";
        public static final String errorUnknownError = "belbevo_error_unknown_error";
        /**
         * The constant carries no format arguments. Whether these WithCode and WithMsg strings
         * hold placeholders is set in the string resource itself, so check it before changing the
         * arguments passed at call sites.
         */
        public static final String errorUnknownErrorWithCode = "belbevo_error_unknown_error_with_code";
        public static final String errorRequestFailWithMsg = "belbevo_error_request_fail_with_msg";
        public static final String errorMsg = "belbevo_error_msg";
        public static final String errorTipInitFail = "belbevo_error_tip_init_fail";
        public static final String errorTipLoginFail = "belbevo_error_tip_login_fail";
        public static final String errorTipPayFail = "belbevo_error_tip_pay_fail";

        // 特定错误
        public static final String errorLoginConcurrent = "belbevo_error_login_concurrent";
        public static final String errorPayConcurrent = "belbevo_error_pay_concurrent";
        public static final String errorOrderRepeat = "belbevo_error_order_repeat";

        // 其他错误提示
        public static final String tipCheckNetwork = "belbevo_tip_check_network";

        // 未初始化和未登录提示
        public static final String notInit = "belbevo_not_init";
        /**
         * notInit and notLogin are separate resources from errorTipInitFail and errorTipLoginFail
         * above, so the text for a step not yet done and for a failed step can differ.
         */
        public static final String notLogin = "belbevo_not_login";

        public static final String tips = "belbevo_tips";

        public static final String sure = "belbevo_sure";
        public static final String cancel = "belbevo_cancel";
        public static final String exit = "belbevo_exit";
        public static final String copy = "belbevo_copy";
        public static final String copySuccess = "belbevo_copy_success";

        public static final String unknown = "belbevo_unknown";


        // 权限申请对话框
        public static final String permissionDialogTitle = "belbevo_permission_dialog_title";
        /**
         * The dialog's own texts (title, request, setting) are kept apart from the message names
         * that follow, so the message names can vary per permission while these three stay the
         * same.
         */
        public static final String permissionDialogRequest = "belbevo_permission_dialog_request";
        public static final String permissionDialogSetting = "belbevo_permission_dialog_setting";
        // 权限申请对话框显示信息
        public static final String permissionRationalTips = "belbevo_permission_rational_tips";
        public static final String permissionMissingTips = "belbevo_permission_missing_tips";
        // 初始化
        public static final String permissionTipsInit = "belbevo_permission_tips_init";
        // 读写
        public static final String permissionTipsBeforeExternalStorage = "belbevo_permission_tips_before_external_storage";
        /**
         * Each permission gets a Before, Rational and Missing name, and the read-phone-state
         * triple below follows the same pattern. permissionRationalTips and permissionMissingTips
         * above form the generic pair. A new permission should get all three names so that each
         * stage has its own string.
         */
        public static final String permissionTipsRationalExternalStorage = "belbevo_permission_tips_rational_external_storage";
        public static final String permissionTipsMissingExternalStorage = "belbevo_permission_tips_missing_external_storage";
        // 获取设备信息
        public static final String permissionTipsBeforeReadPhoneState = "belbevo_permission_tips_before_read_phone_state";
        public static final String permissionTipsRationalReadPhoneState = "belbevo_permission_tips_rational_read_phone_state";
        public static final String permissionTipsMissingReadPhoneState = "belbevo_permission_tips_missing_read_phone_state";
        // 读写权限缺失提示
        public static final String permissionLackTipsRw = "belbevo_permission_lack_tips_rw";
        // 低 targetSdk 的权限缺失提示
        public static final String permissionLowTargetExitTip = "belbevo_permission_low_target_exit_tip";

        public static final String switchAccountSuccess = "belbevo_switch_account_success";
        public static final String exitGameCountDown = "belbevo_exit_game_count_down";

        // 防沉迷
        public static final String error = "belbevo_error";
        public static final String checkFcmError = "belbevo_check_fcm_error";
        public static final String doVerify = "belbevo_do_verify";
        public static final String verifyFail = "belbevo_verify_fail";
        public static final String gotIt = "belbevo_got_it";

        // 气泡对话框
        public static final String userCenter = "belbevo_user_center";
        public static final String switchAccount = "belbevo_switch_account";

        // 支付信息
        public static final String payInfoNeed = "belbevo_pay_info_need";
        /**
         * The pay-info names are split between this block and the payment block further down
         * (payInfoCount, payInfoDesc). All four share the belbevo_pay_info_ stem, so searching by
         * that stem finds them together.
         */
        public static final String payInfoPrice = "belbevo_pay_info_price";

        // 加载界面
        public static final String loadingTip = "belbevo_loading_tip";
        /**
         * reconnect here and retry in the update block are separate strings, and neither is reused
         * for the other.
         */
        public static final String reconnect = "belbevo_reconnect";

        // 更新包提示
        public static final String updateTitle = "belbevo_update_title";
        public static final String updateContent = "belbevo_update_content";
        public static final String gameSize = "belbevo_game_size";
        public static final String newVersionFound = "belbevo_new_version_found";
        public static final String downloading = "belbevo_downloading";
        public static final String downloadPause = "belbevo_download_pause";
        public static final String breakPointDownloadSupport = "belbevo_break_point_download_support";
        public static final String updateLater = "belbevo_update_later";
        public static final String updateRightNow = "belbevo_update_right_now";
        public static final String installRightNow = "belbevo_install_right_now";
        /**
         * Several names differ only by a Tip suffix, such as installFail and installFailTip or
         * exitGame and exitGameTip. Each is its own string, so pick the one whose resource text
         * fits where it is shown.
         */
        public static final String installFailTip = "belbevo_install_fail_tip";
        public static final String installFail = "belbevo_install_fail";
        public static final String exitTip = "belbevo_exit_tip";
        public static final String exitGame = "belbevo_exit_game";
        public static final String enterGame = "belbevo_enter_game";
        public static final String exitGameTip = "belbevo_exit_game_tip";
        public static final String continueDownload = "belbevo_continue_download";
        public static final String downloadCancelTip = "belbevo_download_cancel_tip";
        public static final String downloadCancelAndEnterGame = "belbevo_download_cancel_and_enter_game";
        public static final String downloadCompleteTip = "belbevo_download_complete_tip";
        public static final String downloadInterruptTip = "belbevo_download_interrupt_tip";
        public static final String downloadByMobileNetwork = "belbevo_download_by_mobile_network";
        public static final String retry = "belbevo_retry";
        /**
         * Distinct from downloadPause above, even though both belong to the download block.
         */
        public static final String pause = "belbevo_pause";

        // 用户协议 & 隐私政策提示
        public static final String warmTips = "belbevo_warm_tips";
        public static final String agreePrivacy = "belbevo_agree_privacy";
        public static final String privacyRetryTip = "belbevo_privacy_retry_tip";
        /**
         * ua and privacy are the shortest names in this block. Their values are exactly belbevo_ua
         * and belbevo_privacy, and a lookup must use those strings as written.
         */
        public static final String ua = "belbevo_ua";
        public static final String privacy = "belbevo_privacy";

        // 支付相关
        public static final String payInfoCount = "belbevo_pay_info_count";
        public static final String payInfoDesc = "belbevo_pay_info_desc";
        public static final String payDesc = "belbevo_pay_desc";
        public static final String sureToPay = "belbevo_sure_to_pay";
        public static final String payCenter = "belbevo_pay_center";
        public static final String customServicePhone = "belbevo_custom_service_phone";
        public static final String titleAlipay = "belbevo_title_alipay";
        public static final String priceTip = "belbevo_price_tip";
        public static final String priceError = "belbevo_price_error";

        public static final String payFail = "belbevo_pay_fail";
        public static final String payCancel = "belbevo_pay_cancel";
        public static final String payFinished = "belbevo_pay_finished";

        public static final String serverIdNull = "belbevo_server_id_null";

        /**
         * The four exit-pay names share the belbevo_exit_pay stem. Negative and Positive are
         * separate resources from cancel and sure at the top, so changing those general texts does
         * not change these.
         */
        public static final String exitPay = "belbevo_exit_pay";
        public static final String exitPayMsg = "belbevo_exit_pay_msg";
        public static final String exitPayNegative = "belbevo_exit_pay_negative";
        public static final String exitPayPositive = "belbevo_exit_pay_positive";
        public static final String getPayListErrorTip = "belbevo_get_pay_list_error_tip";

        /**
         * Separate from payFail above, so this failure and the general one can show different
         * text.
         */
        public static final String wechatPayFail = "belbevo_wechat_pay_fail";

        // 转化
        public static final String limitAccount = "belbevo_limit_account";
        /**
         * limitAccount sits in the convert block with convertFail and convertFailTip. As in the
         * update block, the Tip suffix marks a separate string.
         */
        public static final String convertFail = "belbevo_convert_fail";
        public static final String convertFailTip = "belbevo_convert_fail_tip";

        // 认证
        public static final String auth = "belbevo_auth";
        public static final String authName = "belbevo_auth_name";
        public static final String authId = "belbevo_auth_id";
        /**
         * Keeps the error prefix of the error block at the top but lives here with the auth names,
         * so a search for error names must cover both places.
         */
        public static final String errorAuthParamEmpty = "belbevo_error_auth_param_empty";
    }

    /**
     * Names of id resources. They must match the ids declared in the SDK's layout files. Nothing
     * ties these strings to the XML, so renaming an id there means updating its value here by
     * hand.
     */
    public static final class ViewId {

        public static final String container = "belbevo_container";
        /**
         * Same value as LayoutId.titleBar. An id resource and a layout resource both named
         * belbevo_title_bar are different resources, because the type is part of a resource's
         * identity.
         */
        public static final String titleBar = "belbevo_title_bar";
        public static final String listView = "belbevo_list_view";
        public static final String payInfoBg = "belbevo_pay_info_bg";
        public static final String needPayTv = "belbevo_need_pay_tv";
        public static final String priceTv = "belbevo_price_tv";
        public static final String countTv = "belbevo_count_tv";
        public static final String descTv = "belbevo_desc_tv";
        public static final String submitBtn = "belbevo_submit_btn";
        public static final String customServiceTv = "belbevo_custom_service_tv";

        public static final String backBtn = "belbevo_back_btn";
        public static final String accountEt = "belbevo_account_et";
        public static final String deleteBtn = "belbevo_delete_btn";
        public static final String contentTitleTv = "belbevo_content_title_tv";
        public static final String progressBg = "belbevo_progress_bg";
        public static final String progressTv = "belbevo_progress_tv";
        public static final String tipBg = "belbevo_tip_bg";
        public static final String otherBtn = "belbevo_other_btn";
        /**
         * The title bar ids come in left, center and right groups. Left and right each have a Bg,
         * Iv and Tv name, listed in a different order on each side; only the values matter for
         * lookup.
         */
        public static final String titleBarLeftBg = "belbevo_title_bar_left_bg";
        public static final String titleBarLeftIv = "belbevo_title_bar_left_iv";
        public static final String titleBarLeftTv = "belbevo_title_bar_left_tv";
        public static final String titleBarCenterTv = "belbevo_title_bar_center_tv";
        public static final String titleBarRightBg = "belbevo_title_bar_right_bg";
        public static final String titleBarRightTv = "belbevo_title_bar_right_tv";
        public static final String titleBarRightIv = "belbevo_title_bar_right_iv";
        public static final String closeBtn = "belbevo_close_btn";
        public static final String retryBtn = "belbevo_retry_btn";
        public static final String showPswCb = "belbevo_show_psw_cb";
        public static final String nameEt = "belbevo_name_et";
        public static final String idEt = "belbevo_id_et";
        public static final String tipTv = "belbevo_tip_tv";
        public static final String splashRoot = "belbevo_splash_root";
        public static final String videoBg = "belbevo_video_bg";
        public static final String videoView = "belbevo_video_view";
        public static final String videoStub = "belbevo_video_stub";
        public static final String pswEt = "belbevo_psw_et";
        public static final String userAgreementCb = "belbevo_user_agreement_cb";
        public static final String userAgreementTv = "belbevo_user_agreement_tv";
        public static final String userAgreementBtn = "belbevo_user_agreement_btn";
        public static final String splashIv = "belbevo_splash_iv";
        public static final String splashBg = "belbevo_splash_bg";
        public static final String splashContent = "belbevo_splash_content";
        public static final String splashLogo = "belbevo_splash_logo";
        public static final String splashText = "belbevo_splash_text";
        public static final String logoIv = "belbevo_logo_iv";
        public static final String nameTv = "belbevo_name_tv";
        public static final String webView = "belbevo_web_view";
        public static final String progressBar = "belbevo_progress_bar";
        public static final String noticeTv = "belbevo_notice_tv";
        public static final String switchAccountBtn = "belbevo_switch_account_btn";
        public static final String titleTv = "belbevo_title_tv";
        public static final String contentTv = "belbevo_content_tv";
        public static final String rightBtn = "belbevo_right_btn";
        public static final String leftBtn = "belbevo_left_btn";
        public static final String skipBtn = "belbevo_skip_btn";
        public static final String phoneEt = "belbevo_phone_et";
        public static final String codeEt = "belbevo_code_et";
        public static final String getCodeBtn = "belbevo_get_code_btn";
        public static final String downloadSizeBg = "belbevo_download_size_bg";
        public static final String downloadSizeTv = "belbevo_download_size_tv";
        public static final String contentBg = "belbevo_content_bg";
    }

    /**
     * Names of style resources, including themes. Variants such as mainThemeTranslucent,
     * mainThemeNoAnim and dialogThemeWithAnim are separate styles, so editing mainTheme changes
     * them only if their resource definitions inherit from it.
     */
    public static final class StyleId {

        public static final String mainTheme = "belbevo_main_theme";

        public static final String dialogTheme = "belbevo_dialog_theme";

        public static final String mainThemeTranslucent = "belbevo_main_theme_translucent";

        public static final String mainThemeNoAnim = "belbevo_main_theme_no_anim";

        public static final String dialogThemeWithAnim = "belbevo_dialog_theme_with_anim";

        //跑马灯动画
        public static final String marqueeStyle = "belbevo_marquee_style";
        public static final String autoSizeTextViewStyle = "belbevo_auto_size_text_view_style";

        //通用
        public static final String styleDialog = "belbevo_style_dialog";

        /**
         * styleLoading, the loading layout and the shapeLoadingBg drawable are resources of three
         * different types. A lookup must use the type that matches the nested class the constant
         * comes from.
         */
        public static final String styleLoading = "belbevo_style_loading";

        public static final String stylePopAnim = "belbevo_style_pop_anim";
    }

    /**
     * Names of color resources. A run of digits or hex letters in a field name, as in
     * translucent11 or black48464c, follows an underscore in the value (belbevo_translucent_11,
     * belbevo_black_48464c). The value, not the field name, must match the resource.
     */
    public static final class ColorId {

        public static final String translucent = "belbevo_translucent";

        public static final String translucent11 = "belbevo_translucent_11";

        public static final String translucent33 = "belbevo_translucent_33";

        public static final String white = "belbevo_white";

        public static final String black = "belbevo_black";

        public static final String black48464c = "belbevo_black_48464c";

        public static final String black7f48464c = "belbevo_black_7f48464c";

        public static final String blackCc48464c = "belbevo_black_cc48464c";

        public static final String black0f111a = "belbevo_black_0f111a";

        public static final String black181a23 = "belbevo_black_181a23";

        public static final String black21232b = "belbevo_black_21232b";

        public static final String redFf3049 = "belbevo_red_ff3049";

        public static final String orangeFf6600 = "belbevo_orange_ff6600";

        public static final String gray3c3b3e = "belbevo_gray_3c3b3e";

        public static final String gray737373 = "belbevo_gray_737373";

        public static final String grayCccccc = "belbevo_gray_cccccc";

        public static final String grayEfeff2 = "belbevo_gray_efeff2";

        public static final String grayF2f2f2 = "belbevo_gray_f2f2f2";

        public static final String grayD0d2db = "belbevo_gray_d0d2db";

        public static final String grayAeaeb0 = "belbevo_gray_aeaeb0";

        /**
         * colorMain, colorPressed and colorForbidden have no suffix in their names; the color each
         * holds comes only from its resource definition.
         */
        public static final String colorMain = "belbevo_color_main";

        public static final String blue1677ff = "belbevo_blue_1677ff";

        public static final String colorPressed = "belbevo_color_pressed";

        public static final String colorForbidden = "belbevo_color_forbidden";
    }

    /**
     * Names of drawable resources. Several come in pairs whose names differ by a state word, such
     * as wxNormal and wxSelected, alipayNormal and alipaySelected, checkboxChecked and
     * checkboxUnchecked, or hidePswIv and showPswIv. The two halves of a pair are listed apart
     * here, so check the whole class before renaming either one.
     */
    public static final class DrawableId {

        public static final String hidePswIv = "belbevo_hide_psw_iv";

        public static final String wxNormal = "belbevo_wx_normal";

        public static final String alipayNormal = "belbevo_alipay_normal";

        public static final String showPswIv = "belbevo_show_psw_iv";

        /**
         * Same value as StringId.back. close below likewise matches StringId.close, and titleClose
         * is a separate drawable.
         */
        public static final String back = "belbevo_back";

        public static final String bubbleUserCenter = "belbevo_bubble_user_center";

        public static final String bubbleSwitchAccount = "belbevo_bubble_switch_account";

        /**
         * Pairs with bubbleBgLeft at the end of this class, as bubbleLogoHalfLeft pairs with
         * bubbleLogoHalfRight. Both halves of each pair must exist in the resources.
         */
        public static final String bubbleBgRight = "belbevo_bubble_bg_right";

        public static final String bubbleLogoHalfLeft = "belbevo_bubble_logo_half_left";

        public static final String wxSelected = "belbevo_wx_selected";

        public static final String bubbleLogoNormal = "belbevo_bubble_logo_normal";

        public static final String alipaySelected = "belbevo_alipay_selected";

        public static final String checkboxChecked = "belbevo_checkbox_checked";

        public static final String tabBgUnselected = "belbevo_tab_bg_unselected";

        public static final String tabBgSelected = "belbevo_tab_bg_selected";

        public static final String selectorTextBtn = "belbevo_selector_text_btn";

        public static final String shapeDialogBg = "belbevo_shape_dialog_bg";

        public static final String shapeDownloadProgressBar = "belbevo_shape_download_progress_bar";

        public static final String shapeInputBar = "belbevo_shape_input_bar";

        public static final String shapeBtnForbidden = "belbevo_shape_btn_forbidden";

        public static final String shapeTitleBg = "belbevo_shape_title_bg";

        public static final String selectorBtn = "belbevo_selector_btn";

        public static final String shapeBgGray = "belbevo_shape_bg_gray";

        public static final String shapeDialogTitleBg = "belbevo_shape_dialog_title_bg";

        public static final String selectorCb = "belbevo_selector_cb";

        public static final String shapeLoadingBg = "belbevo_shape_loading_bg";

        public static final String titleClose = "belbevo_title_close";

        public static final String loadingRotate = "belbevo_loading_rotate";

        public static final String titleBack = "belbevo_title_back";

        public static final String close = "belbevo_close";

        public static final String checkboxUnchecked = "belbevo_checkbox_unchecked";

        public static final String delete = "belbevo_delete";

        public static final String bubbleLogoHalfRight = "belbevo_bubble_logo_half_right";

        public static final String bubbleBgLeft = "belbevo_bubble_bg_left";
    }

    /**
     * Names of layout resources, each naming one XML layout file. titleBar and titleBarLight are
     * separate layouts, as are dialog and dialog2.
     */
    public static final class LayoutId {

        public static final String titleBar = "belbevo_title_bar";
        public static final String activityNotice = "belbevo_activity_notice";
        public static final String activityOp = "belbevo_activity_op";
        public static final String fragmentOp = "belbevo_fragment_op";
        public static final String fragmentConvertRegisterAccount = "belbevo_fragment_convert_register_account";
        public static final String popMarquee = "belbevo_pop_marquee";
        public static final String activitySplash = "belbevo_activity_splash";
        public static final String bubbleItem = "belbevo_bubble_item";
        public static final String fragmentCommonWebview = "belbevo_fragment_common_webview";
        public static final String fragmentConvertNotice = "belbevo_fragment_convert_notice";
        public static final String dialog = "belbevo_dialog";
        public static final String fragmentConvertBindPhone = "belbevo_fragment_convert_bind_phone";
        public static final String activityCommonWeb = "belbevo_activity_common_web";
        /**
         * Android picks a layout from a layout-land folder automatically only when its name
         * matches the default one. This layout has its own name, so choosing it over
         * payTypeListItem is left to the code that inflates it.
         */
        public static final String payTypeListItemLand = "belbevo_pay_type_list_item_land";
        public static final String activityUpdate = "belbevo_activity_update";
        public static final String payTypeListItem = "belbevo_pay_type_list_item";
        public static final String loading = "belbevo_loading";
        public static final String fragmentConvertChoose = "belbevo_fragment_convert_choose";
        public static final String activityConvert = "belbevo_activity_convert";
        public static final String fragmentCommonWebviewWithTitleBar = "belbevo_fragment_common_webview_with_title_bar";
        public static final String bubble = "belbevo_bubble";
        public static final String fragmentConvertRegisterPhone = "belbevo_fragment_convert_register_phone";
        public static final String dialogUpdate = "belbevo_dialog_update";
        public static final String activityFcm = "belbevo_activity_fcm";
        public static final String fragmentConvertSetPsw = "belbevo_fragment_convert_set_psw";
        public static final String dialogAuth = "belbevo_dialog_auth";
        public static final String activityPrivacy = "belbevo_activity_privacy";
        public static final String permissionItem = "belbevo_permission_item";
        public static final String titleBarLight = "belbevo_title_bar_light";
        public static final String fragmentWeb = "belbevo_fragment_web";
        /**
         * The suffix is part of the resource name belbevo_dialog_2. It is a distinct layout from
         * dialog, not the same file under another name, so edits to one do not reach the other.
         */
        public static final String dialog2 = "belbevo_dialog_2";
        /**
         * marqueeView and popMarquee are two separate layouts, while marqueeStyle in StyleId is a
         * style, not a layout.
         */
        public static final String marqueeView = "belbevo_marquee_view";
    }

    /**
     * Names of animation resources. The two progress names have separate definitions, and
     * animLoading is distinct from the loadingRotate drawable.
     */
    public static final class AnimId {

        public static final String animRealProgress = "belbevo_anim_real_progress";
        public static final String animLoading = "belbevo_anim_loading";
        public static final String animFakeProgress = "belbevo_anim_fake_progress";
    }
}
