/*
 * Holds resource names as string constants, grouped by kind into nested classes for view ids,
 * colors, styles, animations, strings, layouts and drawables. Each value is built from its field
 * name by adding the my_ prefix and turning each capital letter or letter-to-digit boundary into
 * an underscore before lowercase text, so voucherCountTip maps to my_voucher_count_tip and
 * bindSuccessTip2 maps to my_bind_success_tip_2. The classes hold no methods and no changing
 * state, so callers only read constants and no call order applies. Every field is a static final
 * String set from a literal, which makes it a compile-time constant that Java copies into each
 * class that reads it.
 */
package com.mimeno.core.data;

/**
 * 资源 key
 */
public class ResourceKeys {
    /**
     * View id names, kept apart from the other kinds by this nested class. The values in this
     * group all differ from one another. titleBar, however, has the same string as
     * LayoutKeys.titleBar, so the string alone does not say which kind of resource is meant; the
     * enclosing group does. Because these are compile-time constants, changing a value here does
     * not reach a class that reads it until that class is recompiled too.
     */
    public static final class ViewIds {
        /**
         * Type suffixes on field names carry straight into the value as their own segment. The Tv
         * here gives _tv, and the same holds for Iv, Btn, Et and Cb elsewhere in this group, so a
         * field's ending shows what kind of view its id names.
         */
        public static final String titleTv = "my_title_tv";
        public static final String contentTv = "my_content_tv";
        public static final String leftBtn = "my_left_btn";
        public static final String rightBtn = "my_right_btn";
        public static final String retryBtn = "my_retry_btn";
        public static final String loadingBg = "my_loading_bg";
        public static final String warningTv = "my_warning_tv";
        /**
         * my_title_bar is also the value of LayoutKeys.titleBar, so a search for this string finds
         * both a view id and a layout name.
         */
        public static final String titleBar = "my_title_bar";
        /**
         * The titleBar prefix is kept as a shared segment for the bar's child views, so each id
         * here starts with my_title_bar_ and then gives the side (left, center or right) before
         * the type suffix.
         */
        public static final String titleBarLeftIv = "my_title_bar_left_iv";
        public static final String titleBarLeftTv = "my_title_bar_left_tv";
        public static final String titleBarCenterTv = "my_title_bar_center_tv";
        public static final String titleBarRightIv = "my_title_bar_right_iv";
        public static final String titleBarRightTv = "my_title_bar_right_tv";
        /**
         * tabIv, tabTv and tabRedPoint share the my_tab_ prefix. A field with no type suffix, such
         * as tabRedPoint, simply ends with its last word, giving my_tab_red_point.
         */
        public static final String tabIv = "my_tab_iv";
        public static final String registerBtn = "my_register_btn";
        public static final String phoneLoginBtn = "my_phone_login_btn";
        public static final String phoneLoginIv = "my_phone_login_iv";
        public static final String sdkVersionTv = "my_sdk_version_tv";
        /**
         * phoneEt, codeEt and codeBtn follow the same pattern, giving my_phone_et, my_code_et and
         * my_code_btn with the Et and Btn endings as lowercase segments.
         */
        public static final String phoneEt = "my_phone_et";
        public static final String codeEt = "my_code_et";
        public static final String codeBtn = "my_code_btn";
        public static final String titleLogo = "my_title_logo";
        public static final String accountDeleteIv = "my_account_delete_iv";
        public static final String pswDeleteIv = "my_psw_delete_iv";
        /**
         * The ua family (uaBar, uaIv, uaTv, uaBtn) keeps ua as one lowercase segment, because only
         * capital letters start a new segment; the values all begin with my_ua_.
         */
        public static final String uaBar = "my_ua_bar";
        public static final String uaIv = "my_ua_iv";
        public static final String uaTv = "my_ua_tv";
        public static final String uaBtn = "my_ua_btn";
        public static final String phoneRegisterBtn = "my_phone_register_btn";
        public static final String phoneRegisterIv = "my_phone_register_iv";
        public static final String otherBar = "my_other_bar";
        public static final String gotoTouristIv = "my_goto_tourist_iv";
        public static final String gotoTouristBtn = "my_goto_tourist_btn";
        public static final String gotoLoginIv = "my_goto_login_iv";
        public static final String gotoLoginBtn = "my_goto_login_btn";
        public static final String accountRegisterIv = "my_account_register_iv";
        public static final String accountRegisterBtn = "my_account_register_btn";
        public static final String editAccountBtn = "my_edit_account_btn";
        /**
         * The Cb ending becomes _cb, so this id is my_show_password_cb; the rule is the same one
         * used for the Tv, Iv, Btn and Et endings.
         */
        public static final String showPasswordCb = "my_show_password_cb";
        public static final String helpBtn = "my_help_btn";
        public static final String tabTv = "my_tab_tv";
        public static final String tabRedPoint = "my_tab_red_point";
        public static final String downloadSizeBg = "my_download_size_bg";
        public static final String downloadSizeTv = "my_download_size_tv";
        public static final String contentBg = "my_content_bg";
        public static final String contentTitleTv = "my_content_title_tv";
        public static final String progressBg = "my_progress_bg";
        public static final String progressTv = "my_progress_tv";
        public static final String progressBar = "my_progress_bar";
        public static final String tipBg = "my_tip_bg";
        /**
         * The capital V in webView splits the word, so the value is my_web_view; compare
         * LayoutKeys names that spell Webview with a lowercase v and so keep webview as one
         * segment.
         */
        public static final String webView = "my_web_view";
        public static final String backBtn = "my_back_btn";
        public static final String closeBtn = "my_close_btn";
        public static final String tipsBtn = "my_tips_btn";
        public static final String refreshBtn = "my_refresh_btn";
        public static final String listView = "my_list_view";
        public static final String accountTv = "my_account_tv";
        public static final String deleteIv = "my_delete_iv";
        public static final String container = "my_container";
        public static final String accountBar = "my_account_bar";
        public static final String accountEt = "my_account_et";
        public static final String accountListIv = "my_account_list_iv";
        public static final String passwordEt = "my_password_et";
        public static final String submitBtn = "my_submit_btn";
        public static final String forgetPasswordBtn = "my_forget_password_btn";
        public static final String registerIv = "my_register_iv";
        public static final String stateTv = "my_state_tv";
        public static final String priceTv = "my_price_tv";
        public static final String descTv = "my_desc_tv";
        public static final String tipTv = "my_tip_tv";
        public static final String voucherTip = "my_voucher_tip";
        /**
         * StringKeys.moreVoucherBtn holds this same string my_more_voucher_btn, so the same name
         * is used both as a view id and as a text key.
         */
        public static final String moreVoucherBtn = "my_more_voucher_btn";
        public static final String switchPayTypeBtn = "my_switch_pay_type_btn";
        public static final String logoIv = "my_logo_iv";
        public static final String nameTv = "my_name_tv";
        public static final String saveTv = "my_save_tv";
        public static final String voucherListItemBg = "my_voucher_list_item_bg";
        public static final String checkIv = "my_check_iv";
        public static final String expireTv = "my_expire_tv";
        public static final String balanceTv = "my_balance_tv";
        public static final String originTv = "my_origin_tv";
        public static final String oldEt = "my_old_et";
        /**
         * Every field in this run starts with host and then Float or Item, and the values keep
         * those words as separate segments, for example my_host_float_list_view and
         * my_host_item_mark_iv.
         */
        public static final String hostFloatListView = "my_host_float_list_view";
        /**
         * In hostFloatCloseBtnLeft and hostFloatCloseBtnRight the side word comes after Btn, so
         * these values end in _left and _right rather than in a type suffix.
         */
        public static final String hostFloatCloseBtnLeft = "my_host_float_close_btn_left";
        public static final String hostFloatCloseBtnRight = "my_host_float_close_btn_right";
        public static final String hostItemIv = "my_host_item_iv";
        public static final String hostItemTv = "my_host_item_tv";
        public static final String hostItemMarkIv = "my_host_item_mark_iv";
        public static final String hostFloatMainIv = "my_host_float_main_iv";
        public static final String withdrawBtn = "my_withdraw_btn";
        /**
         * withdrawUnderline and recordUnderline carry no type suffix, so their values end in
         * _underline and pair by prefix with withdrawBtn and recordBtn.
         */
        public static final String withdrawUnderline = "my_withdraw_underline";
        public static final String recordUnderline = "my_record_underline";
        public static final String newEt = "my_new_et";
        public static final String confirmEt = "my_confirm_et";
        public static final String nameEt = "my_name_et";
        /**
         * idEt gives my_id_et; short lowercase words such as id stay whole because no capital
         * letter falls inside them.
         */
        public static final String idEt = "my_id_et";
        public static final String verifyIdTip = "my_verify_id_tip";
        public static final String navigationBar = "my_navigation_bar";
        public static final String phoneTv = "my_phone_tv";
        public static final String bindBtn = "my_bind_btn";
        public static final String switchAccountBtn = "my_switch_account_btn";
        public static final String voucherBg = "my_voucher_bg";
        public static final String voucherCountTv = "my_voucher_count_tv";
        public static final String voucherCountTip = "my_voucher_count_tip";
        /**
         * voucherCountTv, voucherCountTip and voucherCountBtn share the my_voucher_count_ prefix
         * and differ only in their last segment.
         */
        public static final String voucherCountBtn = "my_voucher_count_btn";
        public static final String verifyBtn = "my_verify_btn";
        public static final String changePswBtn = "my_change_psw_btn";
        public static final String queryBtn = "my_query_btn";
        public static final String unbindBtn = "my_unbind_btn";
        public static final String voucherBtn = "my_voucher_btn";
        public static final String voucherIv = "my_voucher_iv";
        public static final String voucherTv = "my_voucher_tv";
        /**
         * recordBtn, recordIv and recordTv mirror the voucherBtn, voucherIv and voucherTv trio
         * just above, each ending in its own type segment.
         */
        public static final String recordBtn = "my_record_btn";
        public static final String recordIv = "my_record_iv";
        public static final String recordTv = "my_record_tv";
        public static final String dateTv = "my_date_tv";
        public static final String amountTv = "my_amount_tv";
        public static final String orderTv = "my_order_tv";
        public static final String tipBtn = "my_tip_btn";
        public static final String titleTipTv = "my_title_tip_tv";
        public static final String requestTipTv = "my_request_tip_tv";
        /**
         * refreshLayout ends in the word Layout, yet it is a view id held in this group, not a
         * layout name in LayoutKeys.
         */
        public static final String refreshLayout = "my_refresh_layout";
    }

    /**
     * Color names. When a digit follows a letter, an underscore is put between them, and any
     * hex-like run after that stays one lowercase segment. So white7f gives my_white_7f,
     * gray26d0d2db gives my_gray_26d0d2db, and black7f48464c gives my_black_7f48464c with no
     * underscore between 7f and the rest.
     */
    public static final class ColorKeys {
        public static final String white = "my_white";
        public static final String white7f = "my_white_7f";
        /**
         * The capital F in redFf3049 begins a new segment, which is then lowercased, so the value
         * is my_red_ff3049. orangeFf5a00 gives my_orange_ff5a00 the same way.
         */
        public static final String redFf3049 = "my_red_ff3049";
        public static final String orangeFf5a00 = "my_orange_ff5a00";
        public static final String gray26d0d2db = "my_gray_26d0d2db";
        public static final String black48464c = "my_black_48464c";
        public static final String black7f48464c = "my_black_7f48464c";
        public static final String colorMain = "my_color_main";
        public static final String colorMainLight = "my_color_main_light";
        public static final String translucent = "my_translucent";
        /**
         * These two color names begin with selector_stroke_btn_text_color_. The matching drawable
         * names in DrawableKeys, selectorStrokeBtnPurple and selectorStrokeBtnWhite, leave out
         * text_color, so the two groups' strings never match each other.
         */
        public static final String selectorStrokeBtnTextColorPurple = "my_selector_stroke_btn_text_color_purple";
        public static final String selectorStrokeBtnTextColorWhite = "my_selector_stroke_btn_text_color_white";
    }

    /**
     * Style names. popAnim sits in this group even though its name ends in Anim, so it is a style
     * name and not one of the AnimKeys.
     */
    public static final class StyleKeys {
        public static final String styleDialog = "my_style_dialog";
        public static final String styleLoading = "my_style_loading";
        public static final String styleVoucherDialog = "my_style_voucher_dialog";
        public static final String popAnim = "my_pop_anim";
    }

    /**
     * Animation names. The two values differ only in fake versus real, so a typo between them
     * would silently select the other animation rather than fail to compile.
     */
    public static final class AnimKeys {
        public static final String animWebFakeProgress = "my_anim_web_fake_progress";
        public static final String animWebRealProgress = "my_anim_web_real_progress";
    }

    /**
     * Text names, split into two runs by a blank line but all in one class. Its first field has
     * the same string as ViewIds.moreVoucherBtn, so the group, not the value, tells a reader which
     * kind of resource is meant.
     */
    public static final class StringKeys {
        /**
         * This value ends in _btn like a view id, and it is identical to ViewIds.moreVoucherBtn;
         * changing one of them does not change the other.
         */
        public static final String moreVoucherBtn = "my_more_voucher_btn";
        public static final String login = "my_login";
        public static final String loggingIn = "my_logging_in";
        public static final String loginByPhoneTitle = "my_login_by_phone_title";
        public static final String quickRegister = "my_quick_register";
        public static final String phoneRegister = "my_phone_register";
        public static final String bindPhone = "my_bind_phone";
        public static final String skip = "my_skip";
        public static final String setPsw = "my_set_psw";
        public static final String setAccountNameSuccess = "my_set_account_name_success";
        public static final String verifyPhone = "my_verify_phone";
        public static final String resetPsw = "my_reset_psw";
        public static final String sure = "my_sure";
        public static final String cancel = "my_cancel";
        public static final String tips = "my_tips";
        public static final String warmTip = "my_warm_tip";
        public static final String centerAccount = "my_center_account";
        public static final String centerMessage = "my_center_message";
        public static final String centerGift = "my_center_gift";
        public static final String centerHelp = "my_center_help";
        public static final String origin = "my_origin";
        public static final String selectVoucher = "my_select_voucher";
        public static final String orderPrice = "my_order_price";
        public static final String saveForYou = "my_save_for_you";
        public static final String centerAccountVerify = "my_center_account_verify";
        public static final String priceTip = "my_price_tip";
        /**
         * The inputError family groups validation messages under the my_input_error_ prefix. This
         * field adds account_forbidden_characters after it, and the other members follow the same
         * subject-then-problem order.
         */
        public static final String inputErrorAccountForbiddenCharacters = "my_input_error_account_forbidden_characters";
        public static final String inputErrorOldPswEmpty = "my_input_error_old_psw_empty";
        public static final String inputErrorNewPswEmpty = "my_input_error_new_psw_empty";
        public static final String inputErrorNeedDifferentPsw = "my_input_error_need_different_psw";
        public static final String getCodeSuccess = "my_get_code_success";
        /**
         * getCodeCountDownText and getCodeResend share the my_get_code_ prefix with
         * getCodeSuccess, so the three are found together when searching by that string.
         */
        public static final String getCodeCountDownText = "my_get_code_count_down_text";
        public static final String getCodeResend = "my_get_code_resend";
        public static final String userAgreementTip = "my_user_agreement_tip";
        public static final String userAgreementLoginTip = "my_user_agreement_login_tip";
        public static final String registerCapture = "my_register_capture";
        public static final String inputErrorPswNotSame = "my_input_error_psw_not_same";
        public static final String resetPswSuccess = "my_reset_psw_success";
        public static final String noSim = "my_no_sim";
        public static final String copySuccess = "my_copy_success";
        public static final String newVersionFound = "my_new_version_found";
        public static final String updateLater = "my_update_later";
        public static final String updateRightNow = "my_update_right_now";
        public static final String installRightNow = "my_install_right_now";
        public static final String enterGame = "my_enter_game";
        public static final String exitGame = "my_exit_game";
        public static final String downloading = "my_downloading";
        public static final String downloadCancelTip = "my_download_cancel_tip";
        public static final String downloadCancelAndEnterGame = "my_download_cancel_and_enter_game";
        public static final String continueDownload = "my_continue_download";
        public static final String downloadCompleteTip = "my_download_complete_tip";
        public static final String retry = "my_retry";
        public static final String voucherCouponTip = "my_voucher_coupon_tip";
        public static final String voucherDiscountTip = "my_voucher_discount_tip";
        public static final String voucherDiscountWithMaxTip = "my_voucher_discount_with_max_tip";
        public static final String changeLoginPsw = "my_change_login_psw";
        public static final String copyOrderSuccess = "my_copy_order_success";
        public static final String findPasswordWarmTip = "my_find_password_warm_tip";
        /**
         * The trailing digit in findPasswordWarmTipContent1 and findPasswordWarmTipContent2 gets
         * its own segment, giving my_find_password_warm_tip_content_1 and _content_2.
         */
        public static final String findPasswordWarmTipContent1 = "my_find_password_warm_tip_content_1";
        public static final String findPasswordWarmTipContent2 = "my_find_password_warm_tip_content_2";

        /**
         * The names after the blank line start with a run carrying the stringError prefix, whose
         * values keep both words, as in my_string_error_unknown, rather than shortening them to
         * my_error_.
         */
        public static final String stringErrorUnknown = "my_string_error_unknown";
        public static final String stringErrorJsonParse = "my_string_error_json_parse";
        public static final String stringErrorReceiveNullData = "my_string_error_receive_null_data";
        public static final String stringErrorNetworkDisconnected = "my_string_error_network_disconnected";
        public static final String stringErrorRequestFail = "my_string_error_request_fail";
        public static final String stringErrorRequestParam = "my_string_error_request_param";
        /**
         * Ordernum has one capital letter, so it stays one segment and the value reads
         * my_string_error_ordernum_repeat, not order_num.
         */
        public static final String stringErrorOrdernumRepeat = "my_string_error_ordernum_repeat";
        public static final String stringErrorEpayPswWrong = "my_string_error_epay_psw_wrong";
        public static final String deleteAccountTip = "my_delete_account_tip";
        public static final String inputErrorAccountEmpty = "my_input_error_account_empty";
        public static final String inputErrorPasswordEmpty = "my_input_error_password_empty";
        public static final String inputErrorAccountLengthWrong = "my_input_error_account_length_wrong";
        public static final String inputErrorPasswordLengthWrong = "my_input_error_password_length_wrong";
        public static final String inputErrorPasswordFormatWrong = "my_input_error_password_format_wrong";
        public static final String inputErrorPhoneEmpty = "my_input_error_phone_empty";
        public static final String inputErrorCodeEmpty = "my_input_error_code_empty";
        public static final String inputErrorPhoneFormatWrong = "my_input_error_phone_format_wrong";
        public static final String inputErrorAccountFormatTip = "my_input_error_account_format_tip";
        public static final String bindTitle = "my_bind_title";
        /**
         * unbind, unbindExplain, unbindCheck and unbindSuccessBtnText share the my_unbind prefix.
         * The bare unbind key is the plain my_unbind with no further segment.
         */
        public static final String unbind = "my_unbind";
        public static final String unbindExplain = "my_unbind_explain";
        public static final String unbindCheck = "my_unbind_check";
        public static final String unbindSuccessBtnText = "my_unbind_success_btn_text";
        public static final String changeLoginPswSuccess = "my_change_login_psw_success";
        public static final String autoLoginAccount = "my_auto_login_account";
        public static final String voucherSelected = "my_voucher_selected";
        public static final String payDirectly = "my_pay_directly";
        /**
         * exitPay begins a run of four keys that all start with my_exit_pay. The two after
         * exitPayMsg end in _negative and _positive.
         */
        public static final String exitPay = "my_exit_pay";
        public static final String exitPayMsg = "my_exit_pay_msg";
        public static final String exitPayNegative = "my_exit_pay_negative";
        public static final String exitPayPositive = "my_exit_pay_positive";
        public static final String getPayListErrorTip = "my_get_pay_list_error_tip";
        public static final String exit = "my_exit";
        public static final String serverIdNull = "my_server_id_null";
        public static final String payCenter = "my_pay_center";
        public static final String queryingVoucher = "my_querying_voucher";
        public static final String noVoucher = "my_no_voucher";
        public static final String hasVoucher = "my_has_voucher";
        public static final String payDesc = "my_pay_desc";
        public static final String queryVoucherFail = "my_query_voucher_fail";
        public static final String close = "my_close";
        public static final String titleAlipay = "my_title_alipay";
        public static final String titleTenpay = "my_title_tenpay";
        public static final String wechatPayFail = "my_wechat_pay_fail";
        public static final String downloadInterrupt = "my_download_interrupt";
        public static final String downloadInterruptTip = "my_download_interrupt_tip";
        public static final String pause = "my_pause";
        public static final String downloadPause = "my_download_pause";
        public static final String downloadByMobileNetwork = "my_download_by_mobile_network";
        public static final String inputErrorNameEmpty = "my_input_error_name_empty";
        public static final String inputErrorIdEmpty = "my_input_error_id_empty";
        public static final String verifySuccess = "my_verify_success";
        public static final String centerBindPhoneTip = "my_center_bind_phone_tip";
        public static final String centerAccountBind = "my_center_account_bind";
        public static final String centerAccountChangeBind = "my_center_account_change_bind";
        public static final String userAgreementTitle = "my_user_agreement_title";
        public static final String exitTip = "my_exit_tip";
        public static final String bindPhoneSuccess = "my_bind_phone_success";
        public static final String stateSuccess = "my_state_success";
        public static final String stateFail = "my_state_fail";
        public static final String centerAccountQueryRecords = "my_center_account_query_records";
        public static final String voucherUsed = "my_voucher_used";
        public static final String voucherExpired = "my_voucher_expired";
        public static final String voucherAvailable = "my_voucher_available";
        public static final String voucher = "my_voucher";
        public static final String bindSuccessTip = "my_bind_success_tip";
        public static final String gotIt = "my_got_it";
        public static final String unbindDialogTitle = "my_unbind_dialog_title";
        public static final String unbindDialogMsg = "my_unbind_dialog_msg";
        public static final String unbindDialogBtnText = "my_unbind_dialog_btn_text";
        /**
         * Each of the two permission subjects here has a Before, Rational and Missing key, and the
         * value order mirrors the field order, for example
         * my_permission_tips_before_external_storage.
         */
        public static final String permissionTipsInit = "my_permission_tips_init";
        public static final String permissionTipsBeforeExternalStorage = "my_permission_tips_before_external_storage";
        public static final String permissionTipsRationalExternalStorage = "my_permission_tips_rational_external_storage";
        public static final String permissionTipsMissingExternalStorage = "my_permission_tips_missing_external_storage";
        public static final String permissionTipsBeforeReadPhoneState = "my_permission_tips_before_read_phone_state";
        public static final String permissionTipsRationalReadPhoneState = "my_permission_tips_rational_read_phone_state";
        public static final String permissionTipsMissingReadPhoneState = "my_permission_tips_missing_read_phone_state";
        /**
         * permissionLackTipsRw ends in Rw, which becomes the lowercase segment _rw, as the
         * capital-letter rule gives.
         */
        public static final String permissionLackTipsRw = "my_permission_lack_tips_rw";
        public static final String priceSymbol = "my_price_symbol";
        public static final String sureToPay = "my_sure_to_pay";
        /**
         * sureToPayWithSymbol extends sureToPay by one suffix, so the two values differ only in
         * the trailing _with_symbol.
         */
        public static final String sureToPayWithSymbol = "my_sure_to_pay_with_symbol";
        public static final String submit = "my_submit";
        public static final String submitFail = "my_submit_fail";
        public static final String submitFailMsg = "my_submit_fail_msg";
        public static final String cancelRequest = "my_cancel_request";
        /**
         * The reward keys pair Bind and Verify with Success and Already, giving four names of the
         * form my_reward_<action>_<outcome>, plus rewardFetch on its own.
         */
        public static final String rewardBindSuccess = "my_reward_bind_success";
        public static final String rewardBindAlready = "my_reward_bind_already";
        public static final String rewardVerifySuccess = "my_reward_verify_success";
        public static final String rewardVerifyAlready = "my_reward_verify_already";
        public static final String rewardFetch = "my_reward_fetch";
        public static final String permissionLowTargetExitTip = "my_permission_low_target_exit_tip";
        public static final String installFail = "my_install_fail";
        public static final String floatTip = "my_float_tip";
        public static final String installAppTitle = "my_install_app_title";
        public static final String downloadAndInstall = "my_download_and_install";
        public static final String installAppNeedUpdate = "my_install_app_need_update";
        public static final String payFail = "my_pay_fail";
        public static final String payCancel = "my_pay_cancel";
        public static final String priceError = "my_price_error";
        public static final String switchAccountTip = "my_switch_account_tip";
        public static final String exitGameTip = "my_exit_game_tip";
        /**
         * The float keys for account, msg, gift, voucher and help line up with the floatItem
         * drawable names in DrawableKeys, but those drawable values carry an extra _item_ segment
         * and spell message out in full.
         */
        public static final String floatAccount = "my_float_account";
        public static final String floatMsg = "my_float_msg";
        public static final String floatGift = "my_float_gift";
        public static final String floatVoucher = "my_float_voucher";
        public static final String floatHelp = "my_float_help";
        public static final String errorNotInit = "my_error_not_init";
        public static final String errorNotLogin = "my_error_not_login";
        public static final String initFailTip = "my_init_fail_tip";
        public static final String initRetry = "my_init_retry";
        public static final String switchAccountFail = "my_switch_account_fail";
        public static final String findPswTitle = "my_find_psw_title";
        public static final String unknown = "my_unknown";
        public static final String externalStorageUnavailable = "my_external_storage_unavailable";
        public static final String choosePic = "my_choose_pic";
        public static final String choosePicCancel = "my_choose_pic_cancel";
        public static final String compressingPic = "my_compressing_pic";
        public static final String fetchPicFail = "my_fetch_pic_fail";
        public static final String wrongPicFormat = "my_wrong_pic_format";
        public static final String permissionDialogTitle = "my_permission_dialog_title";
        public static final String permissionDialogRequest = "my_permission_dialog_request";
        public static final String permissionDialogSetting = "my_permission_dialog_setting";
        /**
         * The digit in bindSuccessTip2 gets its own segment, so the value is
         * my_bind_success_tip_2, distinct from bindSuccessTip's my_bind_success_tip.
         */
        public static final String bindSuccessTip2 = "my_bind_success_tip_2";
        public static final String guestLoginFailTip = "my_guest_login_fail_tip";
        public static final String goNow = "my_go_now";
        public static final String requestFail = "my_request_fail";
        public static final String loginFail = "my_login_fail";
        public static final String agreeToRegister = "my_agree_to_register";
        public static final String userAgreement = "my_user_agreement";
        public static final String privacyPolicy = "my_privacy_policy";
        public static final String privacyPolicyTitle = "my_privacy_policy_title";
        public static final String installFailTip = "my_install_fail_tip";
        public static final String touristVerifiedTip = "my_tourist_verified_tip";
        public static final String welcomeBackTourist = "my_welcome_back_tourist";
        public static final String accountTourist = "my_account_tourist";
        public static final String verifyHelp = "my_verify_help";
        public static final String verifyHint = "my_verify_hint";
        /**
         * withdrawTitle and withdrawTitleText differ only by the _text segment, and the withdraw
         * keys below share the my_withdraw_ prefix.
         */
        public static final String withdrawTitle = "my_withdraw_title";
        public static final String withdrawTitleText = "my_withdraw_title_text";
        public static final String withdrawTip = "my_withdraw_tip";
        public static final String withdrawTipMore = "my_withdraw_tip_more";
        public static final String withdrawDialogTitle = "my_withdraw_dialog_title";
        public static final String withdrawSelectNoneTip = "my_withdraw_select_none_tip";
        public static final String withdrawSuccess = "my_withdraw_success";
        public static final String withdrawRecordTitle = "my_withdraw_record_title";
        public static final String stringErrorData = "my_string_error_data";
        /**
         * errorWechatNotInstall and errorWechatLoginFail use the short error prefix, unlike the
         * stringError keys in the run above, so a search by prefix must cover both spellings.
         */
        public static final String errorWechatNotInstall = "my_error_wechat_not_install";
        public static final String errorWechatLoginFail = "my_error_wechat_login_fail";
        public static final String errorNoServerOrRole = "my_error_no_server_or_role";
        public static final String bindNow = "my_bind_now";
        public static final String bindWarning = "my_bind_warning";
    }

    /**
     * Layout names. Most values begin with activity, fragment, dialog or item words taken from the
     * field, and titleBar here has the same string as ViewIds.titleBar.
     */
    public static final class LayoutKeys {
        public static final String titleBar = "my_title_bar";
        public static final String fragmentCenterAccount = "my_fragment_center_account";
        /**
         * Webview is spelled with a lowercase v, so it stays one segment:
         * my_fragment_center_webview. ViewIds.webView, by contrast, gives my_web_view.
         */
        public static final String fragmentCenterWebview = "my_fragment_center_webview";
        public static final String fragmentCommonWebview = "my_fragment_common_webview";
        /**
         * The longest name in this group still follows the rule: fragmentCommonWebviewWithTitleBar
         * gives my_fragment_common_webview_with_title_bar, with webview kept whole.
         */
        public static final String fragmentCommonWebviewWithTitleBar = "my_fragment_common_webview_with_title_bar";
        public static final String activityHelp = "my_activity_help";
        public static final String activityCommonWeb = "my_activity_common_web";
        public static final String activitySetPsw = "my_activity_set_psw";
        public static final String activityBindPhone = "my_activity_bind_phone";
        public static final String activityQueryPay = "my_activity_query_pay";
        public static final String fragmentQueryRecord = "my_fragment_query_record";
        public static final String queryItem = "my_query_item";
        public static final String activityQueryVoucher = "my_activity_query_voucher";
        public static final String fragmentQueryVoucher = "my_fragment_query_voucher";
        public static final String fragmentQueryNoRecord = "my_fragment_query_no_record";
        public static final String fragmentNoVoucher = "my_fragment_no_voucher";
        public static final String itemVoucherList = "my_item_voucher_list";
        public static final String activityBindCenter = "my_activity_bind_center";
        public static final String fragmentBindCenter = "my_fragment_bind_center";
        /**
         * fragmentBindCenter and fragmentBoundCenter differ by one word, bind against bound, so
         * their values are easy to mix up when edited by hand.
         */
        public static final String fragmentBoundCenter = "my_fragment_bound_center";
        public static final String activityUnbind = "my_activity_unbind";
        public static final String fragmentUnbind = "my_fragment_unbind";
        public static final String fragmentUnbindSuccess = "my_fragment_unbind_success";
        public static final String activityChangePassword = "my_activity_change_password";
        public static final String fragmentChangeLoginPsw = "my_fragment_change_login_psw";
        public static final String activityAutoLogin = "my_activity_auto_login";
        public static final String activityPayFinish = "my_activity_pay_finish";
        public static final String dialog = "my_dialog";
        public static final String loadingDialog = "my_loading_dialog";
        public static final String inputErrorAlert = "my_input_error_alert";
        public static final String accountListItem = "my_account_list_item";
        public static final String accountList = "my_account_list";
        public static final String activityLogin = "my_activity_login";
        public static final String fragmentLoginByAccount = "my_fragment_login_by_account";
        public static final String fragmentLoginByPhone = "my_fragment_login_by_phone";
        public static final String activityRegister = "my_activity_register";
        public static final String fragmentRegisterByPhone = "my_fragment_register_by_phone";
        public static final String fragmentRegisterByAccount = "my_fragment_register_by_account";
        public static final String activityFindPsw = "my_activity_find_psw";
        public static final String fragmentFindPswMain = "my_fragment_find_psw_main";
        public static final String fragmentFindPswChange = "my_fragment_find_psw_change";
        public static final String activityUpdate = "my_activity_update";
        public static final String activityNotice = "my_activity_notice";
        public static final String fragmentNoticeNormal = "my_fragment_notice_normal";
        public static final String fragmentNoticePredownload = "my_fragment_notice_predownload";
        public static final String fragmentNoticeMessage = "my_fragment_notice_message";
        public static final String fragmentNoticeEvent = "my_fragment_notice_event";
        public static final String activityVerifyId = "my_activity_verify_id";
        public static final String activityCenter = "my_activity_center";
        /**
         * fragmentConfirmRedPacketWx and the fragmentConfirmRedPacketZfb entry at the end of this
         * group share the my_fragment_confirm_red_packet_ prefix and differ only in their last
         * segment.
         */
        public static final String fragmentConfirmRedPacketWx = "my_fragment_confirm_red_packet_wx";
        public static final String voucherListDialog = "my_voucher_list_dialog";
        public static final String payVoucherListItem = "my_pay_voucher_list_item";
        public static final String activityPay = "my_activity_pay";
        public static final String payTypeItem = "my_pay_type_item";
        public static final String payTypeItemOther = "my_pay_type_item_other";
        public static final String setAccountNameDialog = "my_set_account_name_dialog";
        public static final String navigationItem = "my_navigation_item";
        public static final String smallTitleBar = "my_small_title_bar";
        public static final String activityLoading = "my_activity_loading";
        public static final String fragmentPay = "my_fragment_pay";
        public static final String fragmentOtherPayType = "my_fragment_other_pay_type";
        public static final String dialogCustom = "my_dialog_custom";
        /**
         * The host layout names share the my_host_layout_float_ prefix and end in main, menu or
         * item.
         */
        public static final String hostLayoutFloatMain = "my_host_layout_float_main";
        public static final String hostLayoutFloatMenu = "my_host_layout_float_menu";
        public static final String hostLayoutFloatItem = "my_host_layout_float_item";
        public static final String floatTipPop = "my_float_tip_pop";
        public static final String dialogDownloadApp = "my_dialog_download_app";
        public static final String floatHidingArea = "my_float_hiding_area";
        public static final String fragmentTourist = "my_fragment_tourist";
        public static final String activityRedPacket = "my_activity_red_packet";
        public static final String redPacketItem = "my_red_packet_item";
        public static final String redPacketRecordItem = "my_red_packet_record_item";
        public static final String activityRedPacketWithdraw = "my_activity_red_packet_withdraw";
        public static final String activityRedPacketRecord = "my_activity_red_packet_record";
        /**
         * listViewFooter splits into list, view and footer, giving my_list_view_footer; it shares
         * no prefix with ViewIds.listView's my_list_view beyond those first two words.
         */
        public static final String listViewFooter = "my_list_view_footer";
        public static final String fragmentConfirmRedPacketZfb = "my_fragment_confirm_red_packet_zfb";
    }

    /**
     * Drawable names. Many come in pairs that differ only in a final state or side word
     * (Selected/Unselected or Normal, Left/Right, Normal/Mark, Port/Land), and that word is the
     * last segment of the value.
     */
    public static final class DrawableKeys {
        public static final String shapeBtnForbidden = "my_shape_btn_forbidden";
        public static final String titleBack = "my_title_back";
        public static final String titleClose = "my_title_close";
        public static final String checkboxChecked = "my_checkbox_checked";
        public static final String checkboxUnchecked = "my_checkbox_unchecked";
        public static final String centerItemAccountUnselected = "my_center_item_account_unselected";
        public static final String centerItemAccountSelected = "my_center_item_account_selected";
        public static final String centerItemMsgUnselected = "my_center_item_msg_unselected";
        public static final String centerItemMsgSelected = "my_center_item_msg_selected";
        public static final String centerItemGiftUnselected = "my_center_item_gift_unselected";
        public static final String centerItemGiftSelected = "my_center_item_gift_selected";
        public static final String centerItemHelpUnselected = "my_center_item_help_unselected";
        public static final String centerItemHelpSelected = "my_center_item_help_selected";
        /**
         * The first, middle and end tab backgrounds each have a Selected and a Normal key.
         * tabBgSelected and tabBgUnselected below use Unselected rather than Normal, so the pairs
         * are not spelled alike.
         */
        public static final String tabFirstBgSelected = "my_tab_first_bg_selected";
        public static final String tabFirstBgNormal = "my_tab_first_bg_normal";
        public static final String tabMiddleBgSelected = "my_tab_middle_bg_selected";
        public static final String tabMiddleBgNormal = "my_tab_middle_bg_normal";
        public static final String tabEndBgSelected = "my_tab_end_bg_selected";
        public static final String tabEndBgNormal = "my_tab_end_bg_normal";
        public static final String tabBgSelected = "my_tab_bg_selected";
        public static final String tabBgUnselected = "my_tab_bg_unselected";
        public static final String queryMyVoucherSelected = "my_query_my_voucher_selected";
        public static final String queryMyVoucherNormal = "my_query_my_voucher_normal";
        public static final String voucherRecordSelected = "my_voucher_record_selected";
        public static final String voucherRecordUnselected = "my_voucher_record_unselected";
        public static final String queryVoucherRecordBgNormal = "my_query_voucher_record_bg_normal";
        public static final String selectorBtn = "my_selector_btn";
        /**
         * The float drawables pair small or main with normal or mark, and the small ones also
         * carry a side, for example my_float_small_left_mark.
         */
        public static final String floatSmallRightNormal = "my_float_small_right_normal";
        public static final String floatSmallLeftNormal = "my_float_small_left_normal";
        public static final String floatSmallRightMark = "my_float_small_right_mark";
        public static final String floatMainMark = "my_float_main_mark";
        public static final String floatMainNormal = "my_float_main_normal";
        public static final String floatSmallLeftMark = "my_float_small_left_mark";
        public static final String floatTipBgLeft = "my_float_tip_bg_left";
        public static final String floatTipBgRight = "my_float_tip_bg_right";
        public static final String shapeBgUa = "my_shape_bg_ua";
        public static final String shapeBgGray = "my_shape_bg_gray";
        /**
         * The digit in shapeBgGray3 and shapeBgGray4 gets its own segment, giving
         * my_shape_bg_gray_3 and my_shape_bg_gray_4.
         */
        public static final String shapeBgGray3 = "my_shape_bg_gray_3";
        public static final String shapeBgGray4 = "my_shape_bg_gray_4";
        public static final String queryVoucherRecordBgSelected = "my_query_voucher_record_bg_selected";
        /**
         * The voucher backgrounds come in Selected, Normal and White sets, each with Port and Land
         * variants. The variant is always the last segment, so my_voucher_bg_selected_port and
         * my_voucher_bg_selected_land differ only there.
         */
        public static final String voucherBgSelectedPort = "my_voucher_bg_selected_port";
        public static final String voucherBgSelectedLand = "my_voucher_bg_selected_land";
        public static final String voucherBgNormalPort = "my_voucher_bg_normal_port";
        public static final String voucherBgNormalLand = "my_voucher_bg_normal_land";
        public static final String voucherBgWhitePort = "my_voucher_bg_white_port";
        public static final String voucherBgWhiteLand = "my_voucher_bg_white_land";
        public static final String centerVoucherBg = "my_center_voucher_bg";
        public static final String centerVoucherBgNone = "my_center_voucher_bg_none";
        /**
         * These selector drawables go with the two selector color keys in ColorKeys, but their
         * strings leave out the text_color segment, so no value here equals a ColorKeys value.
         */
        public static final String selectorStrokeBtnPurple = "my_selector_stroke_btn_purple";
        public static final String selectorStrokeBtnWhite = "my_selector_stroke_btn_white";
        /**
         * hidePswIv and showPswIv end in Iv like view ids, yet they are drawable names here and
         * give my_hide_psw_iv and my_show_psw_iv.
         */
        public static final String hidePswIv = "my_hide_psw_iv";
        public static final String showPswIv = "my_show_psw_iv";
        public static final String floatItemHelp = "my_float_item_help";
        public static final String floatItemMessage = "my_float_item_message";
        public static final String floatItemVoucher = "my_float_item_voucher";
        public static final String floatItemAccount = "my_float_item_account";
        public static final String floatItemForum = "my_float_item_forum";
        public static final String floatItemGift = "my_float_item_gift";
        /**
         * The pay icons share the my_pay_ prefix. UnionPay has two capitals, so its value is
         * my_pay_union_pay with union and pay split.
         */
        public static final String payAlipay = "my_pay_alipay";
        public static final String payWeixin = "my_pay_weixin";
        public static final String payUnionPay = "my_pay_union_pay";
        public static final String payTenpay = "my_pay_tenpay";
        public static final String payFinishIv = "my_pay_finish_iv";
        /**
         * The host float background shapes pair Left with Right, giving values that differ only in
         * the final _left or _right segment.
         */
        public static final String hostShapeFloatBgLeft = "my_host_shape_float_bg_left";
        public static final String hostShapeFloatBgRight = "my_host_shape_float_bg_right";
    }
}
