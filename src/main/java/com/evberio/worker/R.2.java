package com.evberio.worker;

/**
 * 自动生成
 */
public final class R {

	public static final class dimen {

		/** 分页点间距 */
		public static final int commu_page_point_size = 0x7f090070;

		public static final int commu_progress_size = 0x7f090078;

		public static final int commu_recent_margin_h = 0x7f09006b;

		public static final int commu_recent_margin_v = 0x7f09006c;

		public static final int commu_recent_radius = 0x7f09006d;

		public static final int commu_recent_text_size = 0x7f09006a;

		public static final int commu_recom_text_padding = 0x7f09006f;

		public static final int commu_record_dialog_size = 0x7f090079;

		public static final int commu_record_dialog_space = 0x7f09007a;

		public static final int commu_record_error_icon_width = 0x7f09007b;

		public static final int commu_record_icon_height = 0x7f09007d;

		public static final int commu_record_icon_width = 0x7f09007c;

		/** 小红点尺寸 */
		public static final int commu_red_point_size = 0x7f09005c;

		/** 小字体大小 */
		public static final int commu_small_font_size = 0x7f09005b;

		/** 普通字体 */
		public static final int commu_text_size = 0x7f090057;

		public static final int commu_voice_text_pading = 0x7f090058;

		/** VIP角标 */
		public static final int commu_vip_size = 0x7f09006e;

		public static final int company_item_left = 0x7f09016d;

		public static final int company_item_margin_top = 0x7f09014d;

		public static final int company_item_max_height = 0x7f09016f;

		public static final int company_item_title_heights = 0x7f09016b;

		public static final int company_text_title_size = 0x7f09016c;

		public static final int expand_tab_eara_height = 0x7f0900a6;

		public static final int expand_tab_item_height = 0x7f0900a5;

		public static final int foot_time_font_size = 0x7f090141;

		public static final int foot_time_ver_space = 0x7f090140;

		public static final int friend_add_height = 0x7f09014c;

		public static final int friend_add_width = 0x7f09014b;

		/** 群头像尺寸 */
		public static final int goup_head_size = 0x7f09014e;

		/** 群删除尺寸 */
		public static final int group_head_dele_size = 0x7f09014f;

		public static final int head_bar_height = 0x7f0900a7;

		/** 头像地址自定义控件的上和下间隙 */
		public static final int headimg_topbottom_spacing = 0x7f09012d;

		public static final int header_footer_left_right_padding = 0x7f090007;

		public static final int header_footer_top_bottom_padding = 0x7f090008;

		/** 个人中心按钮高度 */
		public static final int home_center_button_height = 0x7f09016e;

		/** 个人中心福利高度 */
		public static final int home_center_welfar_height = 0x7f090171;

		/** 个人中心福利字段 */
		public static final int home_center_welfar_size = 0x7f090172;

		/** 个人中心福利宽度 */
		public static final int home_center_welfar_whith = 0x7f090170;

		public static final int home_contact_ioc_size = 0x7f090155;

		/** 侧边栏字符尺寸 */
		public static final int home_contact_letter_size = 0x7f090150;

		/** 未读消息尺寸 */
		public static final int home_contact_num_size = 0x7f090154;

		/** 控制好友添加和群聊添加名称位置 */
		public static final int home_contact_opt_margin = 0x7f090151;

		/** 新朋友自定义控件的间隙 */
		public static final int home_friend_margin_left = 0x7f090153;

		public static final int home_friend_new_size = 0x7f090152;

		public static final int home_user_font_size = 0x7f090148;

		/** 侧边栏选择控件和item的距离 */
		public static final int home_user_item_right_margin = 0x7f090147;

		public static final int home_user_slidebar_width = 0x7f090146;

		/** 侧边栏弹出提示尺寸 */
		public static final int home_user_spell_font_size = 0x7f090149;

		/** 侧边栏弹出提示高度 */
		public static final int home_user_spell_height = 0x7f09014a;

		/** 侧边栏弹出提示间隙 */
		public static final int home_user_toast_padding = 0x7f090145;

		/** 侧边栏弹出提示尺寸 */
		public static final int home_user_toast_size = 0x7f090144;

		/** 三项按钮扯开后的四个角的半径 */
		public static final int indicator_corner_radius = 0x7f09000a;

		/** 三项按钮和边线宽度的四边的间隙 */
		public static final int indicator_internal_padding = 0x7f09000b;

		/** 三项按钮的左右两边各有空出的间隙 */
		public static final int indicator_right_padding = 0x7f090009;

		public static final int interview_text_size = 0x7f090180;

		/** 职位详情面板返回按钮大小 */
		public static final int job_detail_actionbar_icon_size = 0x7f090182;

		/** 职位详情面板更改按钮和分享按钮间隙 */
		public static final int job_detail_actionbar_margin_right = 0x7f090181;

		/** 下面范围按钮的高度 */
		public static final int job_detail_bottom_height = 0x7f09018d;

		public static final int job_detail_company_intro_content_sp = 0x7f090189;

		/** 详情公司介绍条目文字与1px分割线间距 */
		public static final int job_detail_company_intro_space = 0x7f090188;

		/** 纠错字体大小 */
		public static final int job_detail_correct_error_sp = 0x7f09018c;

		/** 公司描述文字右间隔 */
		public static final int job_detail_descri_margin_right = 0x7f090191;

		public static final int job_detail_imglist_margin_bottom = 0x7f09018e;

		/** 图片区域间距 */
		public static final int job_detail_imglist_space = 0x7f090190;

		/** 1px的灰色分割线的高度 */
		public static final int job_detail_line_height = 0x7f09018a;

		public static final int job_detail_location_margin_top = 0x7f09018f;

		/** 职位描述头部的文字间隔 */
		public static final int job_detail_margin_title = 0x7f09018b;

		public static final int job_detail_rating_sp = 0x7f090133;

		public static final int job_detail_rating_margin_top = 0x7f090187;

		public static final int job_detail_title_left_view_height = 0x7f090185;

		/** 职位标题左间距条形块 */
		public static final int job_detail_title_left_view_width = 0x7f090186;

		/** 职位标题左间距 */
		public static final int job_detail_title_margin_left = 0x7f090184;

		/** 职位标题大小 */
		public static final int job_detail_title_size = 0x7f090183;

		/** 常规型招聘条目图标 */
		public static final int job_normal_item_icon_size = 0x7f090142;

		/** 常规型招聘图标与右间隔 */
		public static final int job_normal_item_icon_space = 0x7f090143;

		public static final int login_margin_bottom = 0x7f090139;

		/** 登录页面文字间隙 */
		public static final int login_txt_space = 0x7f09013b;

		/** 登录页面视频下间隙 */
		public static final int login_video_margin_bottom = 0x7f09013a;

		/** 公司名称logo尺寸 */
		public static final int logo_height = 0x7f090168;

		/** 公司名称logo尺寸 */
		public static final int logo_width = 0x7f090166;

		/** 基本金额字体 */
		public static final int money_txt_size = 0x7f090167;

		/** 积分大小 */
		public static final int myresume_point_total_size = 0x7f090193;

		/** 积分文字 */
		public static final int myresume_point_txt_size = 0x7f090192;

		/** 点击人员距离控件离右侧的间隙 */
		public static final int person_detail_distance_margin_right = 0x7f09015a;

		public static final int person_detail_distance_size = 0x7f09015b;

		/** 点击人员头像的左间隙 */
		public static final int person_detail_head_margin_left = 0x7f090157;

		public static final int person_detail_horizontal_spacing = 0x7f090158;

		public static final int person_detail_image_group_margin_top = 0x7f090156;

		/** 人员名称尺寸 */
		public static final int person_detail_name_text_size = 0x7f09015c;

		/** 人员详情文字输入框 */
		public static final int person_detail_text_input_left = 0x7f09015f;

		/** 人员详情文字输入框字体大小 */
		public static final int person_detail_text_input_size = 0x7f09015e;

		/** 人员详情文字的左边左间隙 */
		public static final int person_detail_text_left_size = 0x7f09015d;

		/** 点击人员文字的大小 */
		public static final int person_detail_text_size = 0x7f090159;

		/** QQ图标和文字的左间隙 */
		public static final int qqimg_distance = 0x7f09012c;

		public static final int refresh_anim_size = 0x7f090004;

		public static final int refresh_heart_img = 0x7f090006;

		public static final int refresh_item_height = 0x7f090000;

		/** 刷新标题线的高度 */
		public static final int refresh_title_devide = 0x7f090001;

		/** 刷新标题线的左间隙 */
		public static final int refresh_title_margin_left = 0x7f090002;

		public static final int refresh_loading_margin_left = 0x7f090003;

		public static final int refresh_money_icon = 0x7f090005;

		public static final int regist_download_height = 0x7f09013c;

		public static final int regist_net_employ_download_img_height = 0x7f09013f;

		/** 没有注册页面新的布局文字大小 */
		public static final int regist_net_employ_font = 0x7f09013d;

		/** 没有注册页面新的布局左间隙 */
		public static final int regist_net_employ_margin_left = 0x7f09013e;

		/** 学校推荐条目移动箭头背景宽度 */
		public static final int school_item_arrow_bg_width = 0x7f090195;

		public static final int school_item_arrow_width = 0x7f090196;

		public static final int school_item_total_content = 0x7f09019b;

		/** 职位推荐条目超出显示文字高度 */
		public static final int school_item_total_height = 0x7f090197;

		/** 职位推荐条目超出显示文字下间隔 */
		public static final int school_item_total_margin_bottom = 0x7f090199;

		public static final int school_item_total_txt = 0x7f09019a;

		/** 职位推荐条目超出显示文字宽度 */
		public static final int school_item_total_width = 0x7f090198;

		/** 学校列表间距 */
		public static final int school_list_spaceing = 0x7f090194;

		public static final int search_item_height = 0x7f090131;

		/** 搜索内容大小 */
		public static final int search_item_keyword_size = 0x7f090132;

		public static final int search_nearby_item_height = 0x7f09017a;

		public static final int signup_photo_spacing = 0x7f090175;

		public static final int signup_photo_width_height = 0x7f090174;

		public static final int star_point_margin_left = 0x7f090136;

		public static final int star_size_list = 0x7f090134;

		public static final int star_space_list = 0x7f090135;

		/** 招聘列表间距 */
		public static final int storejob_textview_spacing = 0x7f09012e;

		public static final int storejob_salary_height = 0x7f09012f;

		public static final int storejob_salary_paddingright = 0x7f090130;

		/** 上传页面图片区域间距 */
		public static final int upload_img_image_margin_top = 0x7f090161;

		/** 上传页面图片区域尺寸 */
		public static final int upload_img_image_size = 0x7f090162;

		/** 上传页面图片区域上间隔 */
		public static final int upload_img_image_txt_margin_top = 0x7f090163;

		public static final int upload_img_txt = 0x7f090160;

		/** 上传页面更换文字间隙 */
		public static final int upload_img_txt_spacing = 0x7f090164;

		public static final int zp_about_logotxt_size = 0x7f0900bf;

		/** 相片列表宽度高度 */
		public static final int zp_album_width_height = 0x7f0900c9;

		/** appname与版权信息上间隔 */
		public static final int zp_appname_top_spacing = 0x7f0900a3;

		public static final int zp_assembly_spacing = 0x7f09009d;

		public static final int zp_button_height = 0x7f090098;

		public static final int zp_button_text_size = 0x7f090099;

		/** 关于fragment图标尺寸 */
		public static final int zp_center_img_size = 0x7f0900c0;

		/** 复选框宽度 */
		public static final int zp_checkbox_size = 0x7f0900a0;

		/** 控件上下的间隙 */
		public static final int zp_checkbox_spacing = 0x7f09009e;

		/** 公司图标宽度高度 */
		public static final int zp_company_image_size = 0x7f0900c1;

		public static final int zp_company_image_sizes = 0x7f0900d1;

		public static final int zp_contact_list_company_height = 0x7f0900e1;

		public static final int zp_contact_search_hegith = 0x7f0900fe;

		public static final int zp_contact_search_margin = 0x7f0900ff;

		public static final int zp_contact_search_width = 0x7f0900fd;

		public static final int zp_describe_text_size = 0x7f0900b0;

		public static final int zp_detail_img_height = 0x7f0900bb;

		public static final int zp_detail_layout_height = 0x7f0900ba;

		/** 弹出框的宽度 */
		public static final int zp_dialog_width = 0x7f0900d3;

		public static final int zp_distance_beforetime_sizes = 0x7f0900d2;

		/** 输入框高度 */
		public static final int zp_edittext_height = 0x7f090096;

		/** 输入框文字大小 */
		public static final int zp_edittext_size = 0x7f090097;

		public static final int zp_expand_textsize = 0x7f0900c7;

		public static final int zp_fellow_dialog_width = 0x7f09008d;

		public static final int zp_gender_drawable_text_padding = 0x7f0900d0;

		public static final int zp_gender_font_size = 0x7f0900ca;

		public static final int zp_gender_height = 0x7f0900cc;

		public static final int zp_gender_icon_height = 0x7f0900ce;

		public static final int zp_gender_icon_padding_left = 0x7f0900cf;

		public static final int zp_gender_icon_width = 0x7f0900cd;

		public static final int zp_gender_width = 0x7f0900cb;

		public static final int zp_headimg_layout_height = 0x7f0900b5;

		public static final int zp_headimg_size = 0x7f0900b6;

		public static final int zp_hint_height = 0x7f0900b4;

		public static final int zp_home_line_height = 0x7f090095;

		public static final int zp_horizontal_margin = 0x7f09007e;

		/** 关于横向间距 */
		public static final int zp_horizontal_margin_aboutapp = 0x7f090089;

		public static final int zp_image_layout_height = 0x7f0900b3;

		/** 公司无图情况下的显示图片尺寸 */
		public static final int zp_image_size = 0x7f0900ad;

		public static final int zp_iv_img_height = 0x7f0900d4;

		public static final int zp_iv_img_size = 0x7f0900d5;

		public static final int zp_iv_sary_height = 0x7f0900d7;

		public static final int zp_iv_sary_width = 0x7f0900d6;

		public static final int zp_job_name = 0x7f0900c4;

		public static final int zp_job_time = 0x7f0900c5;

		public static final int zp_line_height = 0x7f090094;

		/** 求职用户地址图标尺寸 */
		public static final int zp_location_img_size = 0x7f0900bd;

		/** logo上间隔 */
		public static final int zp_logo_image_magintop = 0x7f0900c3;

		public static final int zp_main_tab_height = 0x7f090087;

		public static final int zp_main_tab_third_width = 0x7f090090;

		public static final int zp_title_size = 0x7f090093;

		/** 首页底部的控件尺寸 */
		public static final int zp_main_tab_common_size = 0x7f09008e;

		public static final int zp_main_tab_drawable_padding = 0x7f090084;

		public static final int zp_main_tab_emploee_padding_top = 0x7f090092;

		/** 首页底部tabTame大小 */
		public static final int zp_main_tab_fontSize = 0x7f090081;

		public static final int zp_main_tab_forth_width = 0x7f090091;

		public static final int zp_main_tab_img_size = 0x7f090083;

		public static final int zp_main_tab_padding_top = 0x7f090082;

		/** 底部tabTame宽度 */
		public static final int zp_main_tab_sec_width = 0x7f09008f;

		public static final int zp_main_tab_tip_padding_h = 0x7f090085;

		public static final int zp_main_tab_tip_padding_v = 0x7f090086;

		/** 免责声明文字 */
		public static final int zp_mianze_txt_size = 0x7f09010c;

		public static final int zp_more_horizontal_margin = 0x7f09007f;

		/** 用户姓名尺寸 */
		public static final int zp_name_text_size = 0x7f09009b;

		public static final int zp_nametxt_distance = 0x7f0900b2;

		/** 附近列表条目高度 */
		public static final int zp_near_friend_item_height = 0x7f0900f1;

		public static final int zp_nearby_text_size = 0x7f0900f2;

		public static final int zp_near_people_to_left = 0x7f0900f4;

		/** 好友条目图像与上方的间隙 */
		public static final int zp_near_people_to_top = 0x7f0900f3;

		public static final int zp_near_people_contacts_height = 0x7f0900f6;

		public static final int zp_near_people_contacts_to_top = 0x7f0900f5;

		public static final int zp_near_people_image_size = 0x7f0900c2;

		public static final int zp_near_people_vertical_spacing = 0x7f0900f8;

		public static final int zp_near_people_contacts_img_size = 0x7f0900f7;

		public static final int zp_near_people_textview_height = 0x7f0900f9;

		public static final int zp_near_people_textview_padding = 0x7f0900fa;

		public static final int zp_near_people_textview_size = 0x7f0900fb;

		public static final int zp_near_people_sign_size = 0x7f0900fc;

		public static final int zp_padding_spacing = 0x7f09009f;

		public static final int zp_personl_resume_item_height = 0x7f090104;

		public static final int zp_personl_resume_item_size = 0x7f090105;

		public static final int zp_point_size = 0x7f0900c8;

		public static final int zp_woker_text_panding = 0x7f090106;

		public static final int zp_woker_text_size = 0x7f090107;

		public static final int zp_woker_text_margin_left = 0x7f090108;

		/** 弹出框高度 */
		public static final int zp_pupup_height = 0x7f0900dd;

		public static final int zp_pupup_padding_left = 0x7f0900de;

		public static final int zp_pupup_padding = 0x7f0900df;

		/** 弹出框内容尺寸 */
		public static final int zp_pupup_item_content_size = 0x7f0900e0;

		/** 省市搜索二级筛选tagview间距 */
		public static final int zp_province_filter2_space1 = 0x7f0900e2;

		public static final int zp_province_filter2_listitem_vertical = 0x7f0900e3;

		/** 已选城市离侧边距离 */
		public static final int zp_province_filter2_selected_toleft = 0x7f0900e4;

		public static final int zp_province_filter2_reselect_horizontal = 0x7f0900e5;

		public static final int zp_province_filter2_reselect_vertical = 0x7f0900e6;

		/** 历史记录TextView离侧边的距离 */
		public static final int zp_province_filter2_history_title_margin = 0x7f0900e7;

		/** 历史记录条目之间的距离 */
		public static final int zp_province_filter2_history_content_space = 0x7f0900e8;

		public static final int zp_province_filter2_history_content_horizontal = 0x7f0900e9;

		public static final int zp_province_filter2_history_content_vertical = 0x7f0900ea;

		/** 拼音已选项条目离底部的距离 */
		public static final int zp_province_filter2_spell_toBottom = 0x7f0900eb;

		public static final int zp_province_filter2_listitem_toleft = 0x7f0900ec;

		public static final int zp_province_filter2_listitem_sp = 0x7f0900ed;

		/** 已选城市字体大小 */
		public static final int zp_province_filter2_selected_sp = 0x7f0900f0;

		/** 重新选择字体大小 */
		public static final int zp_province_filter2_reselect_sp = 0x7f0900ef;

		public static final int zp_province_filter2_history_sp = 0x7f0900ee;

		public static final int zp_province_fitler_item_size = 0x7f09012a;

		/** 省市文字控件间隙 */
		public static final int zp_province_fitler_item_space = 0x7f09012b;

		public static final int zp_search_contact_item_height = 0x7f0900db;

		public static final int zp_search_contact_left = 0x7f0900dc;

		public static final int zp_search_contact_linear_height = 0x7f0900da;

		public static final int zp_search_contact_size = 0x7f0900d8;

		public static final int zp_search_job_input_box_img_to_margin = 0x7f09011d;

		public static final int zp_search_job_input_box_size_horizontal = 0x7f09011b;

		public static final int zp_search_job_input_box_size_vertical = 0x7f09011c;

		public static final int zp_search_job_input_box_to_left = 0x7f09011a;

		public static final int zp_search_job_input_hot_img_size = 0x7f090120;

		public static final int zp_search_job_input_hot_space = 0x7f09011f;

		public static final int zp_search_job_input_hot_to_left = 0x7f09011e;

		public static final int zp_search_job_input_hot_txt_margin_horizontal = 0x7f090121;

		public static final int zp_search_job_input_hot_txt_size_vertical = 0x7f090122;

		public static final int zp_search_job_input_hot_txt_sp = 0x7f090127;

		public static final int zp_search_job_input_key_cancel_size = 0x7f090124;

		public static final int zp_search_job_input_key_size_vertical = 0x7f090123;

		public static final int zp_search_job_input_key_txt_sp = 0x7f090129;

		public static final int zp_search_job_input_space1 = 0x7f090125;

		public static final int zp_search_job_input_space2 = 0x7f090126;

		public static final int zp_search_job_input_space2_txt_sp = 0x7f090128;

		public static final int zp_search_window_height = 0x7f0900d9;

		public static final int zp_small_text_size = 0x7f09009a;

		public static final int zp_smalltext_spacing = 0x7f0900a1;

		public static final int zp_splash_go_height = 0x7f09010a;

		public static final int zp_splash_go_width = 0x7f09010b;

		public static final int zp_splash_margin = 0x7f090109;

		public static final int zp_splash_video_margin_bottom = 0x7f09010e;

		public static final int zp_splash_video_margin_top = 0x7f09010d;

		public static final int zp_splash_video_text_bottom = 0x7f090111;

		public static final int zp_splash_video_text_margin = 0x7f090110;

		public static final int zp_splash_video_text_padding = 0x7f090112;

		public static final int zp_splash_video_text_size = 0x7f090113;

		public static final int zp_splash_video_text_space = 0x7f09010f;

		public static final int zp_text_font_size = 0x7f090088;

		public static final int zp_toggle_button_height = 0x7f0900a9;

		public static final int zp_toggle_button_margin = 0x7f0900a8;

		public static final int zp_toggle_button_more_width = 0x7f0900ac;

		public static final int zp_toggle_button_salary_width = 0x7f0900ab;

		public static final int zp_toggle_button_width = 0x7f0900aa;

		public static final int zp_toright_spacing = 0x7f0900a2;

		public static final int zp_unlogin_button_height = 0x7f090101;

		public static final int zp_unlogin_textsize = 0x7f090102;

		public static final int zp_unlogin_top_button_height = 0x7f090103;

		public static final int zp_unlogin_vertical_margin = 0x7f090100;

		public static final int zp_user_checkbox_size = 0x7f0900c6;

		public static final int zp_vertical_margin = 0x7f090080;

		public static final int zp_video_ico_height = 0x7f090115;

		public static final int zp_video_ico_width = 0x7f090114;

		public static final int zp_video_link_space = 0x7f090116;

		public static final int zp_video_video_space = 0x7f090117;

		public static final int zp_vip_icon_size = 0x7f0900bc;

		public static final int zp_welfare_button_height = 0x7f09008a;

		public static final int zp_welfare_button_two = 0x7f09008b;

		public static final int zp_welfare_text_size = 0x7f0900b1;

		public static final int zp_worker_about_logo_total_size = 0x7f090119;

		public static final int zp_worker_about_logoimg_size = 0x7f090118;

		public static final int zp_worker_infomation = 0x7f09009c;

		public static final int zp_progress_textsize = 0x7f0900b7;

		public static final int zp_progress_height = 0x7f0900b8;

		public static final int zp_progress_width = 0x7f0900b9;

	    public static final int zp_salary_background_width = 0x7f0900ae;

		public static final int zp_salary_background_height = 0x7f0900af;

	    public static final int zp_resume_remind_point_spacing = 0x7f09008c;

	    public static final int zp_worker_item_height = 0x7f0900be;

	}

	public static final class drawable {
		public static final int activity_down = 0x7f020000;

		public static final int ad_delete = 0x7f020001;

		public static final int arrow_black = 0x7f020002;

		public static final int arrow_blue = 0x7f020003;

		public static final int arrow_down_gray = 0x7f020004;

		public static final int arrow_up_gray = 0x7f020005;

	    public static final int ask_add_img = 0x7f020006;

		/** 固答分类标签 */
	    public static final int ask_category_label_boy = 0x7f020007;

		/** 公司ICO */
	    public static final int ask_company_ico = 0x7f020008;

		public static final int ask_empty_ico = 0x7f020009;

		public static final int ask_empty_line = 0x7f02000a;

		/** 固答回答性别标签 */
	    public static final int ask_icon_female = 0x7f02000b;

		/** 固答选择图片按钮背景图 */
	    public static final int ask_image_selector = 0x7f02000c;

		/** 固答题赞图标 */
	    public static final int ask_like_icon_liked = 0x7f02000d;

		public static final int ask_like_icon_unlike = 0x7f02000e;

		public static final int ask_my_joins_empty_arrow = 0x7f02000f;

	    public static final int ask_publish_question_icon_normal = 0x7f020010;

		/** 发表问题按钮悬停图标 */
	    public static final int ask_publish_question_icon_pressed = 0x7f020011;

		/** 固答剩余时间图标 */
	    public static final int ask_question_left_time_remind_icon = 0x7f020012;

		public static final int ask_question_left_view_bg = 0x7f020013;

		public static final int ask_question_left_view_bg_colour = 0x7f020014;

		public static final int ask_question_left_view_bg_right = 0x7f020015;

		public static final int auth_follow_cb_chd = 0x7f020016;

		public static final int auth_follow_cb_unc = 0x7f020017;

		/** 弹出层标题返回按钮 */
	    public static final int auth_title_back = 0x7f020018;

	    public static final int background_tab = 0x7f020019;

		public static final int big_circle = 0x7f02001a;

	    public static final int black_circle = 0x7f02001b;

		public static final int blue_point = 0x7f02001c;

	    public static final int boot_arrows = 0x7f02001d;

		public static final int boot_click = 0x7f02001e;

		public static final int boot_go_rating = 0x7f02001f;

	    public static final int boot_isee = 0x7f020020;

		public static final int boot_rating_please = 0x7f020021;

		/** 左上角返回 */
	    public static final int btn_back_nor = 0x7f020022;

		/** 求职主页按钮背景 */
	    public static final int btn_bg_9patch = 0x7f020023;

		public static final int btn_blue = 0x7f020024;

		public static final int btn_orange = 0x7f020025;

		/** 标签未选中显示图片 */
	    public static final int category_bachelordom_default = 0x7f020026;

		/** 标签已选中显示图片 */
	    public static final int category_bachelordom_selected = 0x7f020027;

		public static final int category_chat_default = 0x7f020028;

		public static final int category_chat_selected = 0x7f020029;

		public static final int category_funny_default = 0x7f02002a;

		public static final int category_funny_selected = 0x7f02002b;

		/** 固答问题包含图片标签 */
	    public static final int category_img_selected = 0x7f02002c;

		public static final int category_interaction_default = 0x7f02002d;

		public static final int category_interaction_selected = 0x7f02002e;

		public static final int category_libertinism_default = 0x7f02002f;

		public static final int category_libertinism_selected = 0x7f020030;

		public static final int category_other_default = 0x7f020031;

		public static final int category_other_selected = 0x7f020032;

		public static final int category_salary_default = 0x7f020033;

		public static final int category_salary_selected = 0x7f020034;

		public static final int category_vent_default = 0x7f020035;

		public static final int category_vent_selected = 0x7f020036;

		public static final int category_work_default = 0x7f020037;

		public static final int category_work_selected = 0x7f020038;

		public static final int center_share = 0x7f020039;

		public static final int checkbx_blue = 0x7f02003a;

		public static final int circle = 0x7f02003b;

		/** 发表框分享转发内容按钮背景色 */
	    public static final int circle_convert_disabled_bg = 0x7f02003c;

		/** 发表框分享转发内容按钮文字颜色 */
	    public static final int circle_convert_selector_text = 0x7f02003d;

		/** 弹出层背景 */
	    public static final int classic_platform_corners_bg = 0x7f02003e;

	    public static final int collected_start = 0x7f02003f;

		public static final int comment_checkbox_selector = 0x7f020040;

		/** 评论性别标签 */
	    public static final int comment_female_ico = 0x7f020041;

		/** 评论选择图片按钮背景图 */
	    public static final int comment_image_selector = 0x7f020042;

		/** 评论性别标签 */
	    public static final int comment_male_ico = 0x7f020043;

		public static final int comment_praised_ico = 0x7f020044;

	    public static final int comment_publish_normal = 0x7f020045;

		/** 评论发表按钮悬停图标 */
	    public static final int comment_publish_pressed = 0x7f020046;

		public static final int comment_selected_ico = 0x7f020047;

		/** 评论点赞图标 */
	    public static final int comment_unpraised_ico = 0x7f020048;

		/** 评论选择图片按钮边框背景图 */
	    public static final int comment_unselected_ico = 0x7f020049;

		/** 标题栏图片 */
	    public static final int common_actionbar_font = 0x7f02004a;

		public static final int common_actionbar_home = 0x7f02004b;

		public static final int common_actionbar_orange_select_btn = 0x7f02004c;

		public static final int common_actionbar_return_btn = 0x7f02004d;

		public static final int common_actionbar_return_btn_normal = 0x7f02004e;

		public static final int common_actionbar_return_btn_pressed = 0x7f02004f;

		public static final int common_actionbar_return_line = 0x7f020050;

	    public static final int common_click_selector = 0x7f020051;

	    public static final int common_corner_gray_selector_btn = 0x7f020052;

		public static final int common_corner_orange_selector_btn = 0x7f020053;

		public static final int common_custom_dialog_bg = 0x7f020054;

		public static final int common_deafault_img = 0x7f020055;

		public static final int common_default_head = 0x7f020056;

		public static final int common_default_preset = 0x7f020057;

		/** 评论图片删除按钮图片 */
	    public static final int common_delete = 0x7f020058;

	    public static final int common_fail_img = 0x7f020059;

		public static final int common_progress_1 = 0x7f02005a;

		public static final int common_progress_2 = 0x7f02005b;

		public static final int common_progress_3 = 0x7f02005c;

		public static final int common_progress_4 = 0x7f02005d;

		public static final int common_progress_5 = 0x7f02005e;

		public static final int common_progress_6 = 0x7f02005f;

		public static final int common_progress_7 = 0x7f020060;

		public static final int common_progress_8 = 0x7f020061;

		/** 固答语音控件背景 */
	    public static final int common_sound_bg = 0x7f020062;

		public static final int common_sound_down = 0x7f020063;

		public static final int common_sound_four = 0x7f020064;

		public static final int common_sound_one = 0x7f020065;

	    public static final int common_sound_play = 0x7f020066;

		public static final int common_sound_relatavelayout_bg = 0x7f020067;

		public static final int common_sound_stop = 0x7f020068;

		public static final int common_sound_three = 0x7f020069;

		public static final int common_sound_two = 0x7f02006a;

	    public static final int common_status_failed = 0x7f02006b;

		public static final int common_video_play_bt = 0x7f02006c;

	}

}
