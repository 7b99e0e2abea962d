package com.evberio.worker;

public final class R {

    public static final class anim {
        /** progress round animation
        */
        public static final int common_progress_round=0x7f040000;
        /**  发送消息动画 
        */
        public static final int commu_send_state_anim=0x7f040001;
        public static final int rotate=0x7f040002;
        public static final int scale=0x7f040003;
        public static final int slide_from_right_slow=0x7f040004;
        public static final int slide_in=0x7f040005;
        public static final int slide_in_from_bottom=0x7f040006;
        public static final int slide_in_from_top=0x7f040007;
        public static final int slide_in_left=0x7f040008;
        public static final int slide_in_right=0x7f040009;
        public static final int slide_in_up=0x7f04000a;
        public static final int slide_out=0x7f04000b;
        public static final int slide_out_down=0x7f04000c;
        public static final int slide_out_left=0x7f04000d;
        public static final int slide_out_right=0x7f04000e;
        public static final int slide_out_to_bottom=0x7f04000f;
        public static final int slide_out_to_top=0x7f040010;
        public static final int slide_to_left_slow=0x7f040011;
        public static final int text_scal=0x7f040012;
    }
    public static final class array {
        /** 时间选择 
        */
        public static final int dates=0x7f0c0000;
        public static final int zp_nearby=0x7f0c0001;
        public static final int missionStatus=0x7f0c0002;
        /** 纠错错误类型 
        */
        public static final int correctErrors=0x7f0c0003;
        public static final int jobApply=0x7f0c0004;
        public static final int comment_score_desc=0x7f0c0006;
        public static final int home_social_tab_names=0x7f0c0005;
        public static final int point_tab=0x7f0c0007;
    }
    public static final class attr {


        /**
        *自定义ListView界面属性
        */
        public static final int customListView=0x7f010000;
        /**
        下拉刷新控件属性
        */
        public static final int ptrRefreshableViewBackground=0x7f010001;
        public static final int ptrHeaderBackground=0x7f010002;
        /**
         * Text Color of the Header
         */
        public static final int ptrHeaderTextColor=0x7f010003;
        public static final int ptrHeaderSubTextColor=0x7f010004;
        public static final int ptrMode=0x7f010005;
        public static final int ptrShowIndicator=0x7f010006;
        public static final int ptrDrawable=0x7f010007;
        public static final int ptrDrawableStart=0x7f010008;
        public static final int ptrDrawableEnd=0x7f010009;
        public static final int ptrOverScroll=0x7f01000a;
        public static final int ptrHeaderTextAppearance=0x7f01000b;
        public static final int ptrSubHeaderTextAppearance=0x7f01000c;
        public static final int ptrAnimationStyle=0x7f01000d;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000e;
        public static final int ptrListViewExtrasEnabled=0x7f01000f;
        public static final int ptrRotateDrawableWhilePulling=0x7f010010;
        /**
         * Drawable to display as the Background of the Adapter View. Allows you to set a background (eg. Gradient) which is displayed *behind* the AdapterView
         */
        public static final int ptrAdapterViewBackground=0x7f010011;
        public static final int ptrDrawableTop=0x7f010012;
        public static final int ptrDrawableBottom=0x7f010013;
        /** Round corner radius in Round mode
        *
        */
        public static final int drawable_radius=0x7f010014;
        /**带边框圆形控件
        */
        public static final int border_thickness=0x7f010015;
        public static final int border_inside_color=0x7f010016;
        public static final int border_side_color=0x7f010017;
        /**自定义Image图片属性
        */
		// 圆形图片
		public static final int drawable_oval = 0x7f010019;
		public static final int mutate_background = 0x7f010018;
		public static final int riv_tile_mode = 0x7f01001a;
		public static final int riv_tile_mode_x = 0x7f01001b;
		public static final int riv_tile_mode_y = 0x7f01001c;
		public static final int drawable = 0x7f01001d;
		public static final int padding_left = 0x7f01001e;
		public static final int padding_top = 0x7f01001f;
		public static final int drawable_width = 0x7f010020;
		public static final int drawable_height = 0x7f010021;
		public static final int drawable_padding = 0x7f010022;
		public static final int corner = 0x7f010023;
		public static final int text_size = 0x7f010024;
		public static final int border_size = 0x7f010025;
        public static final int border_color = 0x7f010026;
        public static final int background_color = 0x7f010027;

        public static final int check_color = 0x7f010028;
        public static final int text_color = 0x7f010029;
        public static final int text_check_color = 0x7f01002a;
        public static final int button_texts = 0x7f01002b;
        public static final int collapsed_height = 0x7f01002d;
        public static final int indexs = 0x7f01002c;
        public static final int drag_scroll_start = 0x7f01002e;
        public static final int max_drag_scroll_speed = 0x7f01002f;
        public static final int float_background_color = 0x7f010030;
        /**
        *DragSortListView的自定义属性
		*/
        public static final int remove_mode = 0x7f010031;
        public static final int track_drag_sort = 0x7f010032;
        public static final int float_alpha = 0x7f010033;
        public static final int slide_shuffle_speed = 0x7f010034;
        public static final int remove_animation_duration = 0x7f010035;
        public static final int drop_animation_duration = 0x7f010036;
        public static final int drag_enabled = 0x7f010037;
        public static final int sort_enabled = 0x7f010038;
        public static final int remove_enabled = 0x7f010039;
        public static final int drag_start_mode = 0x7f01003a;
        public static final int drag_handle_id = 0x7f01003b;
        public static final int fling_handle_id = 0x7f01003c;
        public static final int click_remove_id = 0x7f01003d;
        public static final int use_default_controller = 0x7f01003e;
		/**
		*自定义NumberPicker数值选择控件的属性
		*/
        public static final int numberPickerStyle = 0x7f01003f;
        public static final int numberPickerUpButtonStyle=0x7f010040;
        public static final int numberPickerDownButtonStyle=0x7f010041;
        public static final int numberPickerInputTextStyle=0x7f010042;
        public static final int solidColor=0x7f010043;
        public static final int flingable=0x7f010044;
		public static final int selectionDivider = 0x7f010045;
		public static final int selectionDividerHeight = 0x7f010046;
		public static final int selectionDividersDistance = 0x7f010047;
		/**
		* @attr starHeight height of each star  
		* 自定义评分控件的星星属性
		*/
        public static final int starHeight = 0x7f010049;
        public static final int starSpace = 0x7f01004a;
        public static final int starWidth = 0x7f010048;
        public static final int numStars = 0x7f01004b;
        public static final int isIndicator = 0x7f01004c;
        public static final int rating = 0x7f01004d;
        public static final int pstsIndicatorColor = 0x7f01004e;
        public static final int pstsUnderlineColor = 0x7f01004f;
        public static final int pstsDividerColor = 0x7f010050;
        public static final int pstsIndicatorHeight = 0x7f010051;
        public static final int pstsUnderlineHeight = 0x7f010052;
        public static final int pstsDividerPadding = 0x7f010053;
        public static final int pstsTabPaddingLeftRight = 0x7f010054;
        public static final int pstsScrollOffset = 0x7f010055;
        public static final int pstsTabBackground = 0x7f010056;
        public static final int pstsShouldExpand = 0x7f010057;
        public static final int pstsTextAllCaps = 0x7f010058;
        public static final int pstsTabBgChange=0x7f010059;
		/**
		*自定义控件 ：圆形进度条
		*/
        public static final int circleBackground=0x7f01005a;
    }
    public static final class color {

        public static final int bg_color=0x7f060000;
        public static final int contents_text=0x7f060001;
        public static final int encode_view=0x7f060002;
        public static final int help_button_view=0x7f060003;
        public static final int help_view=0x7f060004;
        public static final int possible_result_points=0x7f060005;
        public static final int result_image_border=0x7f060006;
        public static final int result_minor_text=0x7f060007;
        public static final int result_points=0x7f060008;
        public static final int result_text=0x7f060009;
        public static final int result_view=0x7f06000a;
        public static final int sbc_header_text=0x7f06000b;
        public static final int sbc_header_view=0x7f06000c;
        public static final int sbc_list_item=0x7f06000d;
        public static final int sbc_layout_view=0x7f06000e;
        public static final int sbc_page_number_text=0x7f06000f;
        public static final int sbc_snippet_text=0x7f060010;
        public static final int share_text=0x7f060011;
        public static final int share_view=0x7f060012;
        public static final int status_text=0x7f060014;
        public static final int status_view=0x7f060013;
        public static final int transparent=0x7f060015;
        public static final int viewfinder_frame=0x7f060016;
        public static final int viewfinder_laser=0x7f060017;
        public static final int viewfinder_mask=0x7f060018;

        public static final int grgray=0x7f06001a;
        public static final int header=0x7f060019;
        public static final int common_actionbar_bg_color=0x7f06001e;
        public static final int common_actionbar_right_btn_color=0x7f06001b;
        public static final int common_actionbar_txt_color=0x7f06001c;
        public static final int common_actionbar_txt_press_color=0x7f06001d;
        public static final int common_actionbar_button_color=0x7f060021;
        public static final int common_actionbar_button_press_color=0x7f060022;
        public static final int common_actionbar_line=0x7f060023;
        public static final int common_actionbar_right_btn_trans=0x7f06001f;
        public static final int common_actionbar_tip_bg=0x7f060020;
        public static final int common_actionbar_right_txt_color=0x7f060024;
        public static final int common_actionbar_tip_txt_color=0x7f060025;
        public static final int common_del_bg=0x7f060026;
        public static final int common_orange_tran=0x7f060027;
        public static final int common_black=0x7f060028;
        public static final int common_custom_dialog_title=0x7f060029;
        public static final int common_custom_dialog_text_gray=0x7f06002a;
        public static final int common_custom_dialog_white=0x7f06002b;
        public static final int common_btn_gray=0x7f06002c;
        public static final int common_btn_bg_gray=0x7f06002d;
        public static final int common_btn_orange=0x7f06002e;
        public static final int common_btn_orange_trans=0x7f06002f;
        public static final int common_sound_dialog_btn=0x7f060030;
        public static final int common_sound_dialog_down=0x7f060031;
        public static final int common_button_orange_pressed_btn=0x7f060032;
        public static final int common_button_orange_btn=0x7f060033;
        public static final int common_button_color_white=0x7f060034;
        public static final int common_click_bg=0x7f060035;
        public static final int common_dialog_title_color=0x7f060036;
        public static final int white=0x7f060038;
        public static final int black=0x7f060037;
        public static final int grey=0x7f060039;
        public static final int red=0x7f06003a;
        public static final int blue=0x7f06003b;
        public static final int green=0x7f06003c;
        public static final int yellow=0x7f06003d;
        public static final int font_green=0x7f06003e;
        public static final int gray=0x7f06003f;
        public static final int blue_btn_tran=0x7f060040;
        public static final int commu_chat_send_top_line=0x7f060041;
        public static final int commu_chat_send_bottom_line=0x7f060042;
        public static final int commu_chat_face_bg=0x7f060043;
        public static final int commu_chat_app_color=0x7f060044;
        public static final int commu_white = 0x7f060045;
        public static final int commu_black = 0x7f060046;
        public static final int commu_gray=0x7f060047;
        public static final int commu_red=0x7f060048;
        public static final int commu_group_gray_bg=0x7f060049;
        public static final int commu_bg_gray=0x7f06004a;
        public static final int commu_bg=0x7f06004b;
        public static final int commu_send_text=0x7f06004c;
        public static final int commu_from_text=0x7f06004d;
        public static final int commu_record_text=0x7f06004e;
        public static final int commu_send_tran_color=0x7f06004f;
        public static final int commu_white_trans=0x7f060050;
        public static final int commu_send_color=0x7f060051;
        public static final int commu_msg_tip_bg=0x7f060052;
        public static final int commu_recent_font=0x7f060053;
        public static final int commu_msg_send_bg=0x7f060054;
        public static final int commu_msg_delivered_bg=0x7f060055;
        public static final int commu_msg_read_bg=0x7f060056;
        public static final int commu_record_bg=0x7f060057;
        public static final int commu_record_tip_bg=0x7f060058;
        public static final int common_red=0x7f060080;
        public static final int common_dark_shadow=0x7f060081;
        public static final int popup_main_background=0x7f060082;
        public static final int choose_eara_item_press_color=0x7f060083;
        public static final int no_color=0x7f060084;
        public static final int neayby_name_color=0x7f060085;
        public static final int neayby_bg_gray=0x7f060088;
        public static final int neayby_post_color=0x7f060087;
        public static final int neayby_address_color=0x7f060086;
        public static final int center_bg_company=0x7f060089;
        public static final int center_bg_release=0x7f06008a;
        public static final int center_bg_home=0x7f06008b;
        public static final int center_bg_authentica=0x7f06008c;
        public static final int center_bg_account=0x7f06008d;
        public static final int company_address_bg=0x7f06008e;
        public static final int company_title_bg=0x7f06008f;
        public static final int company_text_color=0x7f060090;
        public static final int company_item_text_color=0x7f060091;
        public static final int company_home_text_color=0x7f060092;
        public static final int company_about_text_color=0x7f060093;
        public static final int zp_female_bg=0x7f060095;
        public static final int zp_male_bg=0x7f060094;
        public static final int zp_contact_search_bg=0x7f060096;
        public static final int zp_number_search_bg=0x7f060098;
        public static final int zp_popup_lime_color=0x7f060097;
        /**
		闪屏背景颜色
		*/
        public static final int zp_splash_bg01=0x7f060099;
        public static final int zp_splash_bg02=0x7f06009a;
        public static final int zp_splash_bg03=0x7f06009b;
        public static final int zp_ad_bg=0x7f06009c;
        public static final int zp_adver_text=0x7f06009d;
        public static final int zp_adver_text_p=0x7f06009e;
        public static final int zp_video_text=0x7f06009f;
        public static final int zp_nearby_or=0x7f0600a0;
        public static final int zp_green_pressed_btn=0x7f0600a1;
        public static final int zp_green_normal_btn=0x7f0600a2;
        public static final int regist_net_employ=0x7f0600a6;
        public static final int half_tran=0x7f0600a9;
        public static final int home_user_item_font_color=0x7f0600a7;
        public static final int home_contact_line_color=0x7f0600a8;
        public static final int home_popup_lime_color=0x7f0600aa;
        public static final int friend_add_contact_color=0x7f0600ab;
        public static final int friend_add_search_color=0x7f0600ac;
        public static final int home_contact_letter_color=0x7f0600ad;
        public static final int person_detail_text_color=0x7f0600ae;
        public static final int person_detail_input_color=0x7f0600af;
        public static final int person_detail_input_color_trans=0x7f0600b0;
        public static final int upload_img_title=0x7f0600b1;
        public static final int upload_img_content=0x7f0600b2;
        public static final int upload_img_background=0x7f0600b3;
        public static final int text_color=0x7f0600b5;
        public static final int home_contact_num_color=0x7f0600b4;
        /**
		*问答相关
		*/
        public static final int background_tab_pressed=0x7f0600b6;
        public static final int ask_green=0x7f0600b7;
        public static final int ask_gray=0x7f0600b8;
        public static final int ask_choose_city_title=0x7f0600b9;
        public static final int ask_choose_city_cityname=0x7f0600ba;
        public static final int comment_text_black=0x7f0600bb;
        public static final int comment_text_gray=0x7f0600bc;
        public static final int comment_text_item_gray=0x7f0600bd;
        public static final int interview_text_gray=0x7f0600be;
        public static final int interview_title_color=0x7f0600bf;
        public static final int job_detail_line_bg=0x7f0600c0;
        public static final int job_detail_line_top=0x7f0600c1;
        public static final int job_detail_title=0x7f0600c2;
        public static final int job_detail_boot=0x7f0600c3;
        public static final int sign_bg=0x7f0600c4;
        public static final int sign_bg_trans=0x7f0600c5;
        public static final int school_total_course_bg=0x7f0600c6;
        public static final int common_actionbar_font=0x7f0600c7;
        public static final int common_orange_font=0x7f0600c8;
        public static final int job_detail_go_rate=0x7f0600c9;
        /**
		*招聘相关
		*/
        public static final int zp_orange=0x7f060064;
        public static final int zp_orange_tr=0x7f060065;
        public static final int zp_black_text_trans=0x7f060062;
        public static final int zp_black_text_tran=0x7f060063;
        public static final int zp_main_text_orange=0x7f060066;
        public static final int zp_bg_gray=0x7f060069;
        public static final int zp_gray=0x7f060068;
        public static final int zp_unlogin=0x7f060067;
        public static final int zp_hint_gray=0x7f06006a;
        public static final int zp_line_gray=0x7f06006c;
        public static final int zp_line_bg=0x7f06006d;
        public static final int zp_text_gray=0x7f06006e;
        public static final int zp_text_hint_gray=0x7f06006f;
        public static final int zp_btn_gray=0x7f060070;
        public static final int zp_home_line_gray=0x7f060071;
        public static final int zp_main_txt=0x7f060072;
        public static final int zp_job_detail_text=0x7f060073;
        public static final int zp_job_locantion_text=0x7f060074;
        public static final int zp_province_filter2_selected=0x7f060075;
        public static final int zp_red=0x7f060076;
        public static final int zp_black=0x7f060077;
        public static final int zp_blue=0x7f060079;
        public static final int zp_white=0x7f060078;
        public static final int zp_ligth_blue=0x7f06007a;
        public static final int zp_font_blue=0x7f06007b;
        public static final int zp_font_blue_tran=0x7f06007c;
        public static final int zp_green=0x7f06007e;
        public static final int zp_green_about=0x7f06007d;
        public static final int zp_light_green=0x7f06007f;
        public static final int zp_transparent=0x7f060059;
        public static final int zp_blue_trans=0x7f06005c;
        public static final int zp_white_trans=0x7f06005b;
        public static final int zp_orange_trans=0x7f06005a;
        public static final int zp_tab_bg=0x7f06005d;
        public static final int zp_green_trans=0x7f06005e;
        public static final int zp_light_green_trans=0x7f06005f;
        public static final int zp_blue_btn_trans=0x7f060061;
        public static final int zp_text_gray_trans=0x7f060060;
        public static final int zp_font_gray_select=0x7f0600cc;
        public static final int zp_button_orange_btn=0x7f0600a4;
        public static final int zp_button_orange_pressed_btn=0x7f0600a3;
        public static final int zp_line_color=0x7f0600a5;
        public static final int zp_click=0x7f06006b;
        public static final int zp_about_selector_txt=0x7f0600ca;
        public static final int zp_common_selector_txt=0x7f0600cb;
        public static final int zp_link_video_selector=0x7f0600cd;
        public static final int zp_main_employ_font_text=0x7f0600ce;
        public static final int zp_main_tab_font_txt=0x7f0600cf;
    }
    public static final class dimen {

        public static final int actionbar_height=0x7f09003d;
        public static final int activity_horizontal_margin=0x7f09003b;
        public static final int activity_vertical_margin=0x7f09003c;
        public static final int actionbar_margin=0x7f09003f;
        public static final int actionbar_title_text_size=0x7f09003e;
        public static final int actionbar_left_view_size=0x7f090040;
        public static final int actionbar_text_size=0x7f090041;
        public static final int actionbar_right_view_width=0x7f090043;
        public static final int actionbar_right_view_height=0x7f090042;
        public static final int circle_size=0x7f090169;
        public static final int button_text_size = 0x7f0900a4;
        public static final int common_font_size=0x7f09000c;
        public static final int common_del_slide_width=0x7f09000d;
        public static final int common_actionbar_height=0x7f09000e;
        public static final int common_actonbar_margin_right=0x7f090010;
        public static final int common_actionbar_margin=0x7f09000f;
        public static final int common_actionbar_title_margin=0x7f090011;
        public static final int common_actionbar_text_margin=0x7f090012;
        public static final int common_actionbar_img_height=0x7f090013;
        public static final int common_actionbar_title_size=0x7f090014;
        public static final int common_actionbar_right_txt_size=0x7f090015;
        public static final int common_actionbar_line_height=0x7f090017;
        public static final int common_actionbar_tip_height=0x7f090016;
        public static final int common_actionbar_back_size=0x7f090018;
        public static final int common_actionbar_rightimage_size=0x7f090019;
        public static final int common_worker_dialog_width=0x7f09001a;
        public static final int common_worker_dialog_margin=0x7f09001c;
        public static final int common_custom_dialog_margin=0x7f09001b;
        public static final int common_custom_dialog_height=0x7f09001d;
        public static final int common_custom_dialog_text_height=0x7f09001e;
        public static final int common_custom_dialog_text_size=0x7f09001f;
        public static final int common_custom_dialog_content_size=0x7f090020;
        public static final int common_worker_dialog_btn_width=0x7f090023;
        public static final int common_worker_dialog_btn_height=0x7f090024;
        public static final int common_home_sound_whith=0x7f090026;
        public static final int common_home_sound_height=0x7f090025;
        public static final int common_home_sound_text_size=0x7f090027;
        public static final int common_home_sound_margin_top=0x7f090028;
        public static final int common_home_sound_margin_title_top=0x7f090029;
        public static final int common_sound_icon=0x7f09002a;
        public static final int common_sound_play_icon=0x7f09002b;
        public static final int common_sound_margin_left=0x7f09002c;
        public static final int common_sound_linear_hegiht=0x7f09002d;
        public static final int common_sound_view_left=0x7f09002e;
        public static final int common_sound_play_left=0x7f09002f;
        public static final int common_image_margin=0x7f090030;
        public static final int common_image_size=0x7f090031;
        public static final int common_image_radius=0x7f090032;
        public static final int common_del_padding=0x7f090033;
        public static final int common_image_padding=0x7f090034;
        public static final int common_dialog_width = 0x7f090036;
        public static final int common_dialog_text_size = 0x7f090039;

        public static final int common_dialog_text_padding = 0x7f090038;
        public static final int common_dialog_padding = 0x7f090037;
        public static final int common_video_button = 0x7f090035;
        public static final int common_dialog_title_size=0x7f09003a;
        public static final int commu_msg_tip_font_size=0x7f09005d;
        public static final int commu_msg_send_font_size=0x7f09005e;
        public static final int commu_msg_item_padding=0x7f09005f;
        public static final int commu_msg_status_size=0x7f090061;
        public static final int commu_msg_tip_margin=0x7f090060;
        public static final int commu_msg_system_margin=0x7f090062;
        public static final int commu_map_hint_font=0x7f090063;
        public static final int commu_map_font=0x7f090064;
        public static final int commu_msg_space=0x7f090066;
        public static final int commu_msg_margin=0x7f090065;
        public static final int commu_msg_height=0x7f090069;
        public static final int commu_msg_padding=0x7f090068;
        public static final int commu_msg_voice_minwidth=0x7f090067;
        public static final int commu_chat_msg_margin=0x7f090046;
        public static final int commu_chat_msg_spacing=0x7f090047;
        public static final int commu_chat_voice_minheight=0x7f090045;
        public static final int commu_chat_msg_line=0x7f090049;
        public static final int commu_chat_msg_padding=0x7f090048;
        public static final int commu_chat_voice_msg_icon_size=0x7f090044;
        public static final int commu_chat_sender_text_size=0x7f09004a;
        public static final int commu_chat_sender_btn_size=0x7f09004b;
        public static final int commu_chat_send_text_max_height=0x7f09004c;
        public static final int commu_chat_send_text_padding_right=0x7f09004d;
        public static final int commu_chat_page_height=0x7f09004e;
        public static final int commu_chat_face_size=0x7f09004f;
        public static final int commu_chat_face_spacing=0x7f090050;
        public static final int commu_chat_msg_btn=0x7f090051;
        public static final int commu_chat_send_btn=0x7f090052;
        public static final int commu_chat_send_msg_spacing=0x7f090053;
        public static final int commu_chat_send_msg_margin=0x7f090054;
        public static final int commu_chat_app_size=0x7f090055;
        public static final int commu_head_normal_size=0x7f090056;
        public static final int commu_head_size=0x7f090059;
        public static final int commu_head_radius=0x7f09005a;
        public static final int commu_image_default_size=0x7f090077;
        public static final int commu_image_radius=0x7f090074;
        public static final int commu_image_padding=0x7f090075;
        public static final int commu_image_margin=0x7f090076;
        public static final int commu_msg_layout_padding=0x7f090072;
        public static final int commu_msg_head_padding=0x7f090071;
        public static final int common_custom_dialog_btn_height=0x7f090021;
        public static final int common_custom_dialog_btn_width=0x7f090022;
        public static final int commu_chat_share_img_size=0x7f090073;
        public static final int applied_job_title_img=0x7f090177;
        public static final int album_width_height=0x7f090173;
        public static final int album_height=0x7f090176;
        public static final int applied_job_interview_padding_horizontal=0x7f090178;
        public static final int applied_job_interview_padding_vertical=0x7f090179;
        public static final int activity_logo_height=0x7f090165;
        public static final int activity_text_size=0x7f09016a;

        /*****************问答相关******************/
        public static final int ask_goask_btn_size=0x7f090137;
        public static final int ask_goask_btn_margin_bottom=0x7f090138;
        /** 选择城市spell高度
        */
        public static final int ask_choose_city_spell_height=0x7f09017b;
        /** 选择城市spell文字左边距
        */
        public static final int ask_choose_city_spell_paddingleft=0x7f09017c;
        /** 选择城市spell文字大小
        */
        public static final int ask_choose_city_spell_text=0x7f09017d;
        /** 选择城市每个城市文字设置左侧距离
        */
        public static final int ask_choose_city_hotitem_marginleft=0x7f09017e;
        /** 选择城市每个城市控件的高度
        */
        public static final int ask_choose_city_hotitem_cityname_height=0x7f09017f;

  	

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

        public static final int common_video_stop_bt=0x7f02006d;

        public static final int commu_chat_app=0x7f02006e;
        public static final int commu_chat_app_normal=0x7f02006f;
        public static final int commu_chat_app_photo_btn=0x7f020070;
        public static final int commu_chat_app_position_btn=0x7f020071;
        public static final int commu_chat_app_pressed=0x7f020072;
        public static final int commu_chat_face_page_n=0x7f020073;
        public static final int commu_chat_face_page_sel=0x7f020074;
        public static final int commu_chat_from_bg_img=0x7f020075;
        public static final int commu_chat_from_bg_normal=0x7f020076;
        public static final int commu_chat_from_bg_pressed=0x7f020077;
        public static final int commu_chat_from_img_bg_normal=0x7f020078;
        public static final int commu_chat_from_img_bg_pressed=0x7f020079;
        public static final int commu_chat_from_share_bg_normal=0x7f02007a;
        public static final int commu_chat_from_share_bg_pressed=0x7f02007b;
        public static final int commu_chat_msg_input=0x7f02007c;
        public static final int commu_chat_msg_map=0x7f02007d;
        public static final int commu_chat_msg_statu_delived=0x7f02007e;
        public static final int commu_chat_msg_statu_read=0x7f02007f;
        public static final int commu_chat_msg_statu_send=0x7f020080;
        public static final int commu_chat_msg_status_loading=0x7f020081;
        public static final int commu_chat_msg_tip_bg=0x7f020082;
        public static final int commu_chat_msg_white_bg=0x7f020083;
        public static final int commu_chat_record_btn=0x7f020084;
        public static final int commu_chat_record_btn_normal=0x7f020085;
        public static final int commu_chat_record_btn_pressed=0x7f020086;
        public static final int commu_chat_send_btn=0x7f020087;
        public static final int commu_chat_send_msg_btn=0x7f020088;
        public static final int commu_chat_to_bg_img=0x7f020089;
        public static final int commu_chat_to_bg_normal=0x7f02008a;
        public static final int commu_chat_to_bg_pressed=0x7f02008b;
        public static final int commu_chat_to_img_bg_normal=0x7f02008c;
        public static final int commu_chat_to_img_bg_pressed=0x7f02008d;
        public static final int commu_chat_to_share_bg_normal=0x7f02008e;
        public static final int commu_chat_to_share_bg_pressed=0x7f02008f;
        public static final int commu_chat_voice_rcd_btn=0x7f020090;
        public static final int commu_chat_voice_rcd_btn_nor=0x7f020091;
        public static final int commu_chat_voice_rcd_btn_pressed=0x7f020092;
        public static final int commu_chatfrom_bg=0x7f020093;
        public static final int commu_chatfrom_img_bg=0x7f020094;
        public static final int commu_chatfrom_share_bg=0x7f020095;
        public static final int commu_chatfrom_voice_palying=0x7f020096;
        public static final int commu_chatfrom_voice_playing_f1=0x7f020097;
        public static final int commu_chatfrom_voice_playing_f2=0x7f020098;
        public static final int commu_chatfrom_voice_playing_f3=0x7f020099;
        public static final int commu_chatfrom_voice_playing_n=0x7f02009a;
        public static final int commu_chatting_biaoqing_btn_enable=0x7f02009b;
        public static final int commu_chatting_biaoqing_btn_normal=0x7f02009c;
        public static final int commu_chatting_emoji_press=0x7f02009d;
        public static final int commu_chatting_item_full_screen_fade_edge=0x7f02009e;
        public static final int commu_chatting_setmode_biaoqing_btn=0x7f02009f;
        public static final int commu_chatting_setmode_keyboard_btn=0x7f0200a0;
        public static final int commu_chatting_setmode_keyboard_btn_normal=0x7f0200a1;
        public static final int commu_chatting_setmode_keyboard_btn_pressed=0x7f0200a2;
        public static final int commu_chatting_setmode_voice_btn=0x7f0200a3;
        public static final int commu_chatting_setmode_voice_btn_normal=0x7f0200a4;
        public static final int commu_chatting_setmode_voice_btn_pressed=0x7f0200a5;
        public static final int commu_chatto_bg=0x7f0200a6;
        public static final int commu_chatto_img_bg=0x7f0200a7;
        public static final int commu_chatto_share_bg=0x7f0200a8;
        public static final int commu_chatto_voice_palying=0x7f0200a9;
        public static final int commu_chatto_voice_playing_f1=0x7f0200aa;
        public static final int commu_chatto_voice_playing_f2=0x7f0200ab;
        public static final int commu_chatto_voice_playing_f3=0x7f0200ac;
        public static final int commu_chatto_voice_playing_n=0x7f0200ad;
        public static final int commu_company=0x7f0200ae;
        public static final int commu_default_head=0x7f0200af;
        public static final int commu_emoji_blank=0x7f0200b0;
        public static final int commu_face_del=0x7f0200b1;
        public static final int commu_face_pressed=0x7f0200b2;
        public static final int commu_head_bg=0x7f0200b3;
        public static final int commu_imageloading_progress=0x7f0200b4;
        public static final int commu_mic_1=0x7f0200b5;
        public static final int commu_mic_2=0x7f0200b6;
        public static final int commu_mic_3=0x7f0200b7;
        public static final int commu_mic_4=0x7f0200b8;
        public static final int commu_mic_5=0x7f0200b9;
        public static final int commu_mic_6=0x7f0200ba;
        public static final int commu_mic_7=0x7f0200bb;
        public static final int commu_msg_add_btn=0x7f0200bc;
        public static final int commu_msg_add_btn_nor=0x7f0200bd;
        public static final int commu_msg_add_btn_pressed=0x7f0200be;
        public static final int commu_rcd_cancel_icon=0x7f0200bf;
        public static final int commu_record_tip_backgound=0x7f0200c0;
        public static final int commu_red_point=0x7f0200c1;
        public static final int commu_round_backgound=0x7f0200c2;
        public static final int commu_voice_rcd_btn_nor=0x7f0200c3;
        public static final int commu_voice_rcd_btn_pressed=0x7f0200c4;
        public static final int commu_voice_rcd_hint=0x7f0200c5;
        public static final int commu_voice_to_short=0x7f0200c6;

        public static final int contact=0x7f0200c7;
        public static final int contact_friend=0x7f0200c8;
        public static final int contact_friend_02=0x7f0200c9;
        public static final int contact_group=0x7f0200ca;
        public static final int contact_group_02=0x7f0200cb;
        public static final int contact_logo_white=0x7f0200cc;
        public static final int contact_staff_03=0x7f0200cd;
        public static final int contacts=0x7f0200ce;
        public static final int corner_black_selector_btn=0x7f0200cf;
        public static final int correct_error_bg=0x7f0200d0;


        public static final int default_ptr_flip=0x7f0200d1;
        public static final int default_ptr_rotate=0x7f0200d2;
        public static final int delete=0x7f0200d3;
        public static final int dialog_set_time_divider=0x7f0200d4;
        public static final int discovery_actionbar=0x7f0200d5;
        public static final int down_more=0x7f0200d6;
        public static final int down_more_up=0x7f0200d7;
        public static final int download=0x7f0200d8;
        public static final int download_icon_selector=0x7f0200d9;
        public static final int download_pressed=0x7f0200da;
        public static final int duihuan_btn=0x7f0200db;

        public static final int edittext_back=0x7f0200dc;
        public static final int emoji_1=0x7f0200dd;
        public static final int emoji_10=0x7f0200de;
        public static final int emoji_11=0x7f0200df;
        public static final int emoji_12=0x7f0200e0;
        public static final int emoji_13=0x7f0200e1;
        public static final int emoji_14=0x7f0200e2;
        public static final int emoji_15=0x7f0200e3;
        public static final int emoji_16=0x7f0200e4;
        public static final int emoji_17=0x7f0200e5;
        public static final int emoji_18=0x7f0200e6;
        public static final int emoji_19=0x7f0200e7;
        public static final int emoji_2=0x7f0200e8;
        public static final int emoji_20=0x7f0200e9;
        public static final int emoji_21=0x7f0200ea;
        public static final int emoji_22=0x7f0200eb;
        public static final int emoji_23=0x7f0200ec;
        public static final int emoji_24=0x7f0200ed;
        public static final int emoji_25=0x7f0200ee;
        public static final int emoji_26=0x7f0200ef;
        public static final int emoji_27=0x7f0200f0;
        public static final int emoji_28=0x7f0200f1;
        public static final int emoji_29=0x7f0200f2;
        public static final int emoji_3=0x7f0200f3;
        public static final int emoji_30=0x7f0200f4;
        public static final int emoji_31=0x7f0200f5;
        public static final int emoji_32=0x7f0200f6;
        public static final int emoji_33=0x7f0200f7;
        public static final int emoji_34=0x7f0200f8;
        public static final int emoji_35=0x7f0200f9;
        public static final int emoji_36=0x7f0200fa;
        public static final int emoji_37=0x7f0200fb;
        public static final int emoji_38=0x7f0200fc;
        public static final int emoji_39=0x7f0200fd;
        public static final int emoji_4=0x7f0200fe;
        public static final int emoji_40=0x7f0200ff;
        public static final int emoji_41=0x7f020100;
        public static final int emoji_42=0x7f020101;
        public static final int emoji_43=0x7f020102;
        public static final int emoji_44=0x7f020103;
        public static final int emoji_45=0x7f020104;
        public static final int emoji_46=0x7f020105;
        public static final int emoji_47=0x7f020106;
        public static final int emoji_48=0x7f020107;
        public static final int emoji_49=0x7f020108;
        public static final int emoji_5=0x7f020109;
        public static final int emoji_50=0x7f02010a;
        public static final int emoji_51=0x7f02010b;
        public static final int emoji_52=0x7f02010c;
        public static final int emoji_53=0x7f02010d;
        public static final int emoji_54=0x7f02010e;
        public static final int emoji_55=0x7f02010f;
        public static final int emoji_56=0x7f020110;
        public static final int emoji_57=0x7f020111;
        public static final int emoji_58=0x7f020112;
        public static final int emoji_59=0x7f020113;
        public static final int emoji_6=0x7f020114;
        public static final int emoji_60=0x7f020115;
        public static final int emoji_61=0x7f020116;
        public static final int emoji_62=0x7f020117;
        public static final int emoji_63=0x7f020118;
        public static final int emoji_64=0x7f020119;
        public static final int emoji_65=0x7f02011a;
        public static final int emoji_66=0x7f02011b;
        public static final int emoji_67=0x7f02011c;
        public static final int emoji_68=0x7f02011d;
        public static final int emoji_69=0x7f02011e;
        public static final int emoji_7=0x7f02011f;
        public static final int emoji_70=0x7f020120;
        public static final int emoji_71=0x7f020121;
        public static final int emoji_72=0x7f020122;
        public static final int emoji_73=0x7f020123;
        public static final int emoji_74=0x7f020124;
        public static final int emoji_75=0x7f020125;
        public static final int emoji_76=0x7f020126;
        public static final int emoji_77=0x7f020127;
        public static final int emoji_78=0x7f020128;
        public static final int emoji_79=0x7f020129;
        public static final int emoji_8=0x7f02012a;
        public static final int emoji_80=0x7f02012b;
        public static final int emoji_81=0x7f02012c;
        public static final int emoji_82=0x7f02012d;
        public static final int emoji_83=0x7f02012e;
        public static final int emoji_84=0x7f02012f;
        public static final int emoji_85=0x7f020130;
        public static final int emoji_86=0x7f020131;
        public static final int emoji_87=0x7f020132;
        public static final int emoji_88=0x7f020133;
        public static final int emoji_89=0x7f020134;
        public static final int emoji_9=0x7f020135;
        public static final int emoji_90=0x7f020136;
        public static final int expand_line=0x7f020137;
        public static final int expand_line_gray=0x7f020138;

        public static final int foot_list_checkbox_bg=0x7f020139;
        public static final int for_ask=0x7f02013a;
        public static final int for_focus=0x7f02013b;
        public static final int for_homepage=0x7f02013c;
        public static final int friend_add_contact=0x7f02013d;
        public static final int friend_add_qq=0x7f02013e;
        public static final int friend_add_weixin=0x7f02013f;

        public static final int gantanhao=0x7f020140;
        public static final int grid_anim=0x7f020141;
        public static final int group_creat_head=0x7f020142;
        public static final int group_detail_head=0x7f020143;
        public static final int group_member_add=0x7f020144;
        public static final int group_member_check=0x7f020145;
        public static final int group_member_remove=0x7f020146;

        public static final int half_tran_background_radius=0x7f020147;
        public static final int heart_img=0x7f020148;
        public static final int home_conatct_nearperson=0x7f020149;
        public static final int home_contact_addfriend=0x7f02014a;
        public static final int home_contact_groupadd=0x7f02014b;
        public static final int home_contact_ico=0x7f02014c;
        public static final int home_contact_newfriend=0x7f02014d;
        public static final int home_friend_add=0x7f02014e;
        public static final int home_user_toast_bg=0x7f02014f;
        public static final int hot=0x7f020150;
        public static final int huodong_btn=0x7f020151;

        public static final int ic_action_search=0x7f020152;
        public static final int ic_launcher=0x7f020153;
        public static final int ic_pulltorefresh_arrow=0x7f020154;
        public static final int ic_pulltorefresh_arrow_up=0x7f020155;
        public static final int ico_fjdr=0x7f020156;
        public static final int ico_pull_black=0x7f020157;
        public static final int ico_wyw=0x7f020158;
        public static final int icon=0x7f020159;
        public static final int icon_foot=0x7f02015a;

        public static final int img_cancel=0x7f02015b;
        public static final int indicator_arrow=0x7f02015c;
        public static final int indicator_bg_bottom=0x7f02015d;
        public static final int indicator_bg_top=0x7f02015e;

        public static final int jinduoduo=0x7f02015f;
        public static final int job_apply=0x7f020160;
        public static final int jubao=0x7f020161;

        public static final int light_blue_point=0x7f020162;
        public static final int loading_head=0x7f020163;
        public static final int local_share_icon=0x7f020164;
        public static final int login_qq=0x7f020165;
        public static final int logo_bluetooth=0x7f020166;
        public static final int logo_douban=0x7f020167;
        public static final int logo_dropbox=0x7f020168;
        public static final int logo_email=0x7f020169;
        public static final int logo_evernote=0x7f02016a;
        public static final int logo_facebook=0x7f02016b;
        public static final int logo_facebookmessenger=0x7f02016c;
        public static final int logo_flickr=0x7f02016d;
        public static final int logo_foursquare=0x7f02016e;
        public static final int logo_googleplus=0x7f02016f;
        public static final int logo_instagram=0x7f020170;
        public static final int logo_instapaper=0x7f020171;
        public static final int logo_kaixin=0x7f020172;
        public static final int logo_kakaostory=0x7f020173;
        public static final int logo_kakaotalk=0x7f020174;
        public static final int logo_line=0x7f020175;
        public static final int logo_linkedin=0x7f020176;
        public static final int logo_mingdao=0x7f020177;
        public static final int logo_pinterest=0x7f020178;
        public static final int logo_pocket=0x7f020179;
        public static final int logo_qq=0x7f02017a;
        public static final int logo_qzone=0x7f02017b;
        public static final int logo_renren=0x7f02017c;
        public static final int logo_shortmessage=0x7f02017d;
        public static final int logo_sinaweibo=0x7f02017e;
        public static final int logo_sohusuishenkan=0x7f02017f;
        public static final int logo_tencentweibo=0x7f020180;
        public static final int logo_tumblr=0x7f020181;
        public static final int logo_twitter=0x7f020182;
        public static final int logo_vkontakte=0x7f020183;
        public static final int logo_wechat=0x7f020184;
        public static final int logo_wechatfavorite=0x7f020185;
        public static final int logo_wechatmoments=0x7f020186;
        public static final int logo_whatsapp=0x7f020187;
        public static final int logo_yixin=0x7f020188;
        public static final int logo_yixinmoments=0x7f020189;
        public static final int logo_youdao=0x7f02018a;

        public static final int main_actionbar_home_friend=0x7f02018b;
        public static final int main_actionbar_home_message=0x7f02018c;
        public static final int main_actionbar_home_person=0x7f02018d;
        public static final int main_tab_contact_checkbox=0x7f02018e;
        public static final int main_tab_contact_focus=0x7f02018f;
        public static final int main_tab_contact_unfocus=0x7f020190;
        public static final int main_tab_discovery_checkbox=0x7f020191;
        public static final int main_tab_discovery_focus=0x7f020192;
        public static final int main_tab_discovery_unfocus=0x7f020193;
        public static final int main_tab_me_checkbox=0x7f020194;
        public static final int main_tab_me_focus=0x7f020195;
        public static final int main_tab_me_unfocus=0x7f020196;
        public static final int main_tab_message_checkbox=0x7f020197;
        public static final int main_tab_message_focus=0x7f020198;
        public static final int main_tab_message_unfocus=0x7f020199;
        public static final int main_tab_nearby_checkbox=0x7f02019a;
        public static final int main_tab_nearby_focus=0x7f02019b;
        public static final int main_tab_nearby_unfocus=0x7f02019c;
        public static final int map_icon=0x7f02019d;
        public static final int message_add_friend=0x7f02019e;
        public static final int message_create_group=0x7f02019f;
        public static final int message_sweep=0x7f0201a0;
        public static final int money_ico=0x7f0201a1;
        public static final int money_ico_down=0x7f0201a2;
        public static final int more_pic=0x7f0201a3;
        public static final int my_focus=0x7f0201a4;
        public static final int my_store=0x7f0201a5;

        public static final int name_list_check_no=0x7f0201a6;
        public static final int name_list_check_y=0x7f0201a7;
        public static final int name_list_check_yes=0x7f0201a8;
        public static final int name_list_checkbox_bg=0x7f0201a9;
        public static final int navagation_gridview_anim=0x7f0201aa;
        public static final int navbar=0x7f0201ab;
        public static final int normal_job_arrow=0x7f0201ac;
        public static final int np_numberpicker_down_btn_holo_dark=0x7f0201ad;
        public static final int np_numberpicker_down_btn_holo_light=0x7f0201ae;
        public static final int np_numberpicker_down_disabled_focused_holo_dark=0x7f0201af;
        public static final int np_numberpicker_down_disabled_focused_holo_light=0x7f0201b0;
        public static final int np_numberpicker_down_disabled_holo_dark=0x7f0201b1;
        public static final int np_numberpicker_down_disabled_holo_light=0x7f0201b2;
        public static final int np_numberpicker_down_focused_holo_dark=0x7f0201b3;
        public static final int np_numberpicker_down_focused_holo_light=0x7f0201b4;
        public static final int np_numberpicker_down_longpressed_holo_dark=0x7f0201b5;
        public static final int np_numberpicker_down_longpressed_holo_light=0x7f0201b6;
        public static final int np_numberpicker_down_normal_holo_dark=0x7f0201b7;
        public static final int np_numberpicker_down_normal_holo_light=0x7f0201b8;
        public static final int np_numberpicker_down_pressed_holo_dark=0x7f0201b9;
        public static final int np_numberpicker_down_pressed_holo_light=0x7f0201ba;
        public static final int np_numberpicker_up_btn_holo_dark=0x7f0201bb;
        public static final int np_numberpicker_up_btn_holo_light=0x7f0201bc;
        public static final int np_numberpicker_up_disabled_focused_holo_dark=0x7f0201bd;
        public static final int np_numberpicker_up_disabled_focused_holo_light=0x7f0201be;
        public static final int np_numberpicker_up_disabled_holo_dark=0x7f0201bf;
        public static final int np_numberpicker_up_disabled_holo_light=0x7f0201c0;
        public static final int np_numberpicker_up_focused_holo_dark=0x7f0201c1;
        public static final int np_numberpicker_up_focused_holo_light=0x7f0201c2;
        public static final int np_numberpicker_up_longpressed_holo_dark=0x7f0201c3;
        public static final int np_numberpicker_up_longpressed_holo_light=0x7f0201c4;
        public static final int np_numberpicker_up_normal_holo_dark=0x7f0201c5;
        public static final int np_numberpicker_up_normal_holo_light=0x7f0201c6;
        public static final int np_numberpicker_up_pressed_holo_dark=0x7f0201c7;
        public static final int np_numberpicker_up_pressed_holo_light=0x7f0201c8;

        public static final int orange_circle=0x7f0201c9;

        public static final int people_nearby_contacts=0x7f0201ca;
        public static final int personal_resume_item_bg=0x7f0201cb;
        public static final int pic_actionbar_up_indicator=0x7f0201cc;
        public static final int pic_dir=0x7f0201cd;
        public static final int pic_dir_choose=0x7f0201ce;
        public static final int pic_finish_button_highlight=0x7f0201cf;
        public static final int pic_mmtitle_bg=0x7f0201d0;
        public static final int pic_no=0x7f0201d1;
        public static final int pic_selected=0x7f0201d2;
        public static final int pic_signup_change_avatar=0x7f0201d3;
        public static final int pic_signup_chose_line=0x7f0201d4;
        public static final int pic_unselected=0x7f0201d5;
        public static final int pin=0x7f0201d6;
        public static final int plane=0x7f0201d7;
        public static final int plus=0x7f0201d8;

        public static final int point_detail_img=0x7f0201d9;
        public static final int point_detail_logo=0x7f0201da;
        public static final int point_icon=0x7f0201db;
        public static final int point_tab_stroke=0x7f0201dc;
        public static final int pulltorefresh_loading=0x7f0201dd;
        public static final int pulltorefresh_loading_1=0x7f0201de;
        public static final int pulltorefresh_loading_10=0x7f0201df;
        public static final int pulltorefresh_loading_11=0x7f0201e0;
        public static final int pulltorefresh_loading_12=0x7f0201e1;
        public static final int pulltorefresh_loading_2=0x7f0201e2;
        public static final int pulltorefresh_loading_3=0x7f0201e3;
        public static final int pulltorefresh_loading_4=0x7f0201e4;
        public static final int pulltorefresh_loading_5=0x7f0201e5;
        public static final int pulltorefresh_loading_6=0x7f0201e6;
        public static final int pulltorefresh_loading_7=0x7f0201e7;
        public static final int pulltorefresh_loading_8=0x7f0201e8;
        public static final int pulltorefresh_loading_9=0x7f0201e9;

        public static final int qiangqian=0x7f0201ea;
        public static final int qiyeduan=0x7f0201eb;
        public static final int qq=0x7f0201ec;
        public static final int qq_logo=0x7f0201ed;

        public static final int red_phone=0x7f0201ee;
        public static final int remark=0x7f0201ef;
        public static final int resume=0x7f0201f0;

        public static final int school=0x7f0201f1;
        public static final int school_total_course_bg=0x7f0201f2;
        public static final int setup=0x7f0201f3;
        public static final int share_ico=0x7f0201f4;
        public static final int share_icon=0x7f0201f5;
        public static final int share_store=0x7f0201f6;
        public static final int show_feed_icon_message=0x7f0201f7;
        public static final int sign_img=0x7f0201f8;
        public static final int sign_text_selector=0x7f0201f9;
        public static final int skyblue_actionbar_back_btn=0x7f0201fa;
        public static final int skyblue_actionbar_ok_btn=0x7f0201fb;
        public static final int skyblue_editpage_bg=0x7f0201fc;
        public static final int skyblue_editpage_close=0x7f0201fd;
        public static final int skyblue_editpage_divider=0x7f0201fe;
        public static final int skyblue_editpage_image_bg=0x7f0201ff;
        public static final int skyblue_editpage_image_remove=0x7f020200;
        public static final int skyblue_logo_bluetooth=0x7f020201;
        public static final int skyblue_logo_bluetooth_checked=0x7f020202;
        public static final int skyblue_logo_douban=0x7f020203;
        public static final int skyblue_logo_douban_checked=0x7f020204;
        public static final int skyblue_logo_dropbox=0x7f020205;
        public static final int skyblue_logo_dropbox_checked=0x7f020206;
        public static final int skyblue_logo_email=0x7f020207;
        public static final int skyblue_logo_email_checked=0x7f020208;
        public static final int skyblue_logo_evernote=0x7f020209;
        public static final int skyblue_logo_evernote_checked=0x7f02020a;
        public static final int skyblue_logo_facebook=0x7f02020b;
        public static final int skyblue_logo_facebook_checked=0x7f02020c;
    }
    public static final class id {
		public static final int commodity_detail_layout=0x7f07008f;
		public static final int commodity_detail_name=0x7f070096;
		public static final int commodity_detail_number=0x7f070093;
		public static final int commodity_detail_rules=0x7f07009a;
		public static final int commodity_detail_time=0x7f070097;
		public static final int commodity_detail_totalPoints=0x7f070092;
		public static final int common_actionbar=0x7f070421;
		public static final int common_actionbar_back_imgbtn=0x7f07009c;
		public static final int common_actionbar_back_layout=0x7f07009b;
		public static final int common_actionbar_home_imgbtn=0x7f07009d;
		public static final int common_actionbar_right_View=0x7f0700a0;
		public static final int common_actionbar_right_btn=0x7f0700a1;
		public static final int common_actionbar_right_img=0x7f0700a3;
		public static final int common_actionbar_right_layout=0x7f07009f;
		public static final int common_actionbar_right_text=0x7f0700a2;
		public static final int common_actionbar_tip_txt=0x7f070226;
		public static final int common_actionbar_title_txt=0x7f07009e;
		public static final int common_cancel_btn=0x7f0700a7;
		public static final int common_confirm_btn=0x7f0700a8;
		public static final int common_custome_context=0x7f0700a6;
		public static final int common_custome_layout=0x7f0700a5;
		public static final int common_custome_title=0x7f0700a4;
		public static final int common_date_picker=0x7f0700ae;
		public static final int common_del_content=0x7f0700c6;
		public static final int common_dialog_list=0x7f0700bb;
		public static final int common_dialog_title=0x7f0700ba;
		public static final int common_holder=0x7f0700c7;
		public static final int common_image=0x7f0700b7;
		public static final int common_image_browse_viewpage=0x7f0700b0;
		public static final int common_image_delete=0x7f0700b1;
		public static final int common_img_gif=0x7f0700b9;
		public static final int common_img_loading=0x7f0700b8;
		public static final int common_indicator=0x7f0700b2;
		public static final int common_loadingImageView=0x7f0700a9;
		public static final int common_map_locate_list=0x7f0700c0;
		public static final int common_map_locate_pullRefresh=0x7f0700bf;
		public static final int common_map_notice=0x7f0700be;
		public static final int common_map_poiName=0x7f0700c1;
		public static final int common_slide_del=0x7f0700c8;
		public static final int common_slide_del_text=0x7f0700c9;
		public static final int common_sound_close=0x7f0704c4;
		public static final int common_sound_left_btn=0x7f0704c8;
		public static final int common_sound_play_linear=0x7f0704c6;
		public static final int common_sound_record_img=0x7f0704cb;
		public static final int common_sound_record_linear=0x7f0704ca;
		public static final int common_sound_relative=0x7f0704c7;
		public static final int common_sound_right_btn=0x7f0704c9;
		public static final int common_sound_title=0x7f0704c5;
		public static final int common_sound_view_context_text=0x7f0704cd;
		public static final int common_sound_view_relative=0x7f0704cc;
		public static final int common_sound_view_voice_msg=0x7f0704ce;
		public static final int common_sound_viewp_lay_img=0x7f0704cf;
		public static final int common_sound_viewp_lay_pro=0x7f0704d0;
		public static final int common_submit_datepicker=0x7f0700af;
		public static final int common_title_datepicker=0x7f0700ad;
		public static final int common_video_btn=0x7f0700d2;
		public static final int common_video_contr=0x7f0700d1;
		public static final int common_video_preview=0x7f0700d0;
		public static final int common_video_view=0x7f0700cf;
		public static final int common_webview=0x7f070425;
		public static final int common_webview_layout=0x7f070422;
		public static final int commu_action_bar=0x7f070109;
		public static final int commu_app_img=0x7f0700d3;
		public static final int commu_app_title=0x7f0700d4;
		public static final int commu_btn_add=0x7f0700ef;
		public static final int commu_btn_face=0x7f0700ed;
		public static final int commu_btn_keyborad=0x7f0700e9;
		public static final int commu_btn_send=0x7f0700ee;
		public static final int commu_btn_voice=0x7f0700ea;
		public static final int commu_chat_app_choose=0x7f0700f1;
		public static final int commu_chat_content=0x7f0700da;
		public static final int commu_chat_face_choose=0x7f0700f0;
		public static final int commu_chat_img_msg=0x7f0700dc;
		public static final int commu_chat_layout=0x7f070108;
		public static final int commu_chat_map_address=0x7f0700e6;
		public static final int commu_chat_map_building=0x7f0700e5;
		public static final int commu_chat_map_icon=0x7f0700e4;
		public static final int commu_chat_map_msg=0x7f0700e1;
		public static final int commu_chat_msg_list=0x7f07010a;
		public static final int commu_chat_msg_status=0x7f0700d9;
		public static final int commu_chat_record=0x7f0700eb;
		public static final int commu_chat_rl_input=0x7f0700e8;
		public static final int commu_chat_share_msg=0x7f0700e2;
		public static final int commu_chat_sys_msg=0x7f0700e3;
		public static final int commu_chat_text_msg=0x7f0700de;
		public static final int commu_chat_voice_msg=0x7f0700df;
		public static final int commu_emoji_img=0x7f0700d5;
		public static final int commu_et_sendmessage=0x7f0700ec;
		public static final int commu_from_username=0x7f0700db;
		public static final int commu_imgtxt_content_txt=0x7f07045e;
		public static final int commu_imgtxt_edit=0x7f07045f;
		public static final int commu_interview=0x7f070113;
		public static final int commu_interview_img=0x7f07010e;
		public static final int commu_interview_jobname_txt=0x7f070110;
		public static final int commu_interview_salary_txt=0x7f07010f;
		public static final int commu_interview_temp=0x7f070111;
		public static final int commu_interview_title=0x7f07010d;
		public static final int commu_load_content=0x7f0700b3;
		public static final int commu_load_img_bg=0x7f0700b6;
		public static final int commu_load_img_progress=0x7f0700b5;
		public static final int commu_load_img_view=0x7f0700b4;
		public static final int commu_map_actionbar=0x7f0700fa;
		public static final int commu_msg_item=0x7f0700d7;
		public static final int commu_msg_status_img=0x7f0700f2;
		public static final int commu_msg_status_txt=0x7f0700f3;
		public static final int commu_page_contains=0x7f0700f8;
		public static final int commu_page_tip=0x7f0700f9;
		public static final int commu_pager=0x7f070114;
		public static final int commu_position_actionbar=0x7f070102;
		public static final int commu_position_map_view=0x7f0700fb;
		public static final int commu_position_search_btn=0x7f070104;
		public static final int commu_position_search_txt=0x7f070103;
		public static final int commu_record_cancel=0x7f0700ff;
		public static final int commu_record_hint=0x7f0700fd;
		public static final int commu_record_images=0x7f0700fc;
		public static final int commu_record_mus=0x7f0700fe;
		public static final int commu_record_tip=0x7f070101;
		public static final int commu_record_toshort=0x7f070100;
		public static final int commu_send_msg=0x7f07010b;
		public static final int commu_share_content_txt=0x7f070107;
		public static final int commu_share_img=0x7f070106;
		public static final int commu_share_title_txt=0x7f070105;
		public static final int commu_time_tip=0x7f0700d6;
		public static final int commu_user_head_from=0x7f0700d8;
		public static final int commu_user_head_send=0x7f0700dd;
		public static final int commu_user_vip_img=0x7f070112;
		public static final int commu_voice_left_img=0x7f0700f4;
		public static final int commu_voice_point=0x7f0700e0;
		public static final int commu_voice_right_img=0x7f0700f6;
		public static final int commu_voice_text=0x7f0700f5;
		public static final int commu_zommImageView=0x7f07010c;
		public static final int companry_linear_s=0x7f0703a5;
		public static final int companry_time_text=0x7f0703a4;
		public static final int compant_detail_pullrefreshview=0x7f07020f;
		public static final int company_detail_listview=0x7f070210;
		public static final int company_homepage_actionbar=0x7f07020e;
		public static final int company_homepage_sound=0x7f07014f;
		public static final int company_info_actionbar=0x7f07043f;
		public static final int company_name_edt=0x7f0702e8;
		public static final int company_name_layout=0x7f070464;
		public static final int company_name_textview=0x7f07014c;
		public static final int company_name_title=0x7f0702e7;
		public static final int company_nearby_gridview=0x7f0703d3;
		public static final int company_nearby_textview=0x7f0703d2;
		public static final int company_roundimage=0x7f07014b;
		public static final int company_welfare_gridview=0x7f070145;
		public static final int company_welfare_layout=0x7f070452;
		public static final int company_welfare_linear=0x7f070146;
		public static final int company_welfare_text_tips=0x7f070147;
		public static final int company_year_title=0x7f0702ea;
		public static final int companydetail_welfare_layout=0x7f070151;
		public static final int companyhomepage_address_txt=0x7f070152;
		public static final int complete_btn=0x7f0702b2;
		public static final int complete_data_actionbar=0x7f0702a1;
		public static final int complete_register_actionbar=0x7f0702b3;
		public static final int completedata_select_checkbox=0x7f0702b0;
		public static final int confirm_btn=0x7f070482;
		public static final int confirm_button=0x7f0702be;
		public static final int contact_action_edit=0x7f0703cb;
		public static final int contact_actionbar_right_btn=0x7f0703cc;
		public static final int contact_arrow_right=0x7f07015a;
		public static final int contact_button=0x7f070235;
		public static final int contact_contact_listview=0x7f0703ce;
		public static final int contact_fragment_action_edit=0x7f0701bd;
		public static final int contact_fragment_right_text=0x7f0701bc;
		public static final int contact_friend_img=0x7f07021e;
		public static final int contact_friend_layout=0x7f07021d;
		public static final int contact_friend_lv=0x7f070213;
		public static final int contact_friend_name_txt=0x7f07021f;
		public static final int contact_friend_point=0x7f070220;
		public static final int contact_head_img=0x7f0701d1;
		public static final int contact_layout=0x7f0701cd;
		public static final int contact_letter=0x7f0701d3;
		public static final int contact_newfriend_head=0x7f07015c;
		public static final int contact_opt=0x7f070217;
		public static final int contact_recently_item_remove=0x7f0703d4;
		public static final int contact_recently_item_text=0x7f0703d1;
		public static final int contact_recently_listview=0x7f0703d0;
		public static final int contact_recently_text=0x7f0703cf;
		public static final int contact_refresh_view=0x7f0703cd;
		public static final int contact_right=0x7f070237;
		public static final int contact_searct_img=0x7f0703ca;
		public static final int contact_select_cb=0x7f0701d7;
		public static final int contact_short_line=0x7f07021b;
		public static final int contact_short_line2=0x7f070221;
		public static final int contact_sideBar=0x7f070214;
		public static final int contact_spell_key=0x7f07021c;
		public static final int contact_txt=0x7f0701ce;
		public static final int contact_userIcon=0x7f0701d5;
		public static final int contact_userName=0x7f0701d6;
		public static final int contacts_intro=0x7f0701cf;
		public static final int contacts_list_actionbar=0x7f070163;
		public static final int course_actionbar=0x7f070165;
		public static final int course_bg=0x7f070169;
		public static final int course_gv=0x7f070167;
		public static final int course_item=0x7f070168;
		public static final int course_line=0x7f070166;
		public static final int course_name_tv=0x7f07016a;
		public static final int curren_job_txt=0x7f07030d;
		public static final int curren_pwd_edt=0x7f070086;
		public static final int curren_pwd_eyebtn=0x7f070087;
		public static final int currenjob_txt=0x7f07030e;
		public static final int current_job_layout=0x7f07030c;
		public static final int custom_ad_delete=0x7f07016d;
		public static final int custom_ad_img=0x7f07016c;
		public static final int custom_ad_relative=0x7f07016b;
		public static final int data_eye_btn=0x7f0702ab;
		public static final int data_password_edt=0x7f0702aa;
		public static final int data_verifycode_btn=0x7f0702a7;
		public static final int date_day=0x7f0700ac;
		public static final int date_month=0x7f0700ab;
		public static final int date_year=0x7f0700aa;
		public static final int decode=0x7f070001;
		public static final int decode_failed=0x7f070002;
		public static final int decode_succeeded=0x7f070003;
		public static final int decrement=0x7f0700c5;
		public static final int decs_text=0x7f070095;
		public static final int delete_layout=0x7f0702d3;
		public static final int detail_btn=0x7f070212;
		public static final int detail_content_layout=0x7f0703e5;
		public static final int detail_head_vip_img=0x7f07014d;
		public static final int detail_layout=0x7f070444;
		public static final int detail_logo=0x7f0703e6;
		public static final int detail_nobody=0x7f070346;
		public static final int detail_point=0x7f0703e8;
		public static final int detail_xingqu_layout=0x7f070362;
		public static final int dialog_cancle_btn=0x7f070142;
		public static final int dialog_confirm_btn=0x7f070143;
		public static final int dialog_edittext=0x7f07016e;
		public static final int dialog_hometown_txt=0x7f070140;
		public static final int dianpin_actionbar=0x7f070123;
		public static final int dianpin_listview=0x7f070124;
		public static final int dianpin_publish_img=0x7f070125;
		public static final int dianping_company_name=0x7f070126;
		public static final int dianping_company_ratingbar=0x7f070127;
		public static final int dianping_desc_text=0x7f070128;
		public static final int dianping_environment_ratingbar=0x7f07012c;
		public static final int dianping_environment_text=0x7f07012d;
		public static final int dianping_room_ratingbar=0x7f07012e;
		public static final int dianping_room_text=0x7f07012f;
		public static final int dianping_salary_ratingbar=0x7f07012a;
		public static final int dianping_salary_text=0x7f07012b;
		public static final int dianping_total_score_text=0x7f070129;
		public static final int dianping_welfare_ratingbar=0x7f070130;
		public static final int dianping_welfare_text=0x7f070131;
		public static final int dis_fragment_actionbar=0x7f07016f;
		public static final int disabled=0x7f07000c;
		public static final int divider=0x7f0703f9;
		public static final int download_employ_register_tv=0x7f0703b6;
		public static final int education_layout=0x7f070306;
		public static final int education_txt=0x7f070307;
		public static final int emotion_txt=0x7f07035f;
		public static final int empty_down_arrow=0x7f070053;
		public static final int empty_text=0x7f070052;
		public static final int empty_txt=0x7f0702a2;
		public static final int empty_up_arrow=0x7f070051;
		public static final int empty_wanted_btn=0x7f070289;
		public static final int encode_failed=0x7f070004;
		public static final int encode_succeeded=0x7f070005;
		public static final int exchang_record_actionbar=0x7f07017b;
		public static final int exp_company_txt=0x7f070182;
		public static final int exp_year_txt=0x7f070183;
		public static final int expand_grid=0x7f0704d8;
		public static final int expand_grid_txt=0x7f07017e;
		public static final int expand_item=0x7f07017f;
		public static final int expect_salary_layout=0x7f07030f;
		public static final int expect_salary_txt=0x7f070310;
		public static final int expectsalary_txt=0x7f070311;
		public static final int experience_item_layout=0x7f070181;
		public static final int experience_list=0x7f0702fa;
		public static final int face_relativeLayout=0x7f0700e7;
		public static final int fare_exchange_btn=0x7f070417;
		public static final int fare_head_txt=0x7f070259;
		public static final int fare_txt=0x7f070185;
		public static final int feedback_actionbar=0x7f070187;
		public static final int feedback_edt=0x7f070188;
		public static final int fellow_actionbar=0x7f07013c;
		public static final int fellow_btn=0x7f070211;
		public static final int fellow_listview=0x7f07013e;
		public static final int fellow_pullrefreshview=0x7f07013d;
		public static final int first_line=0x7f070447;
		public static final int fl_activity2=0x7f070491;
		public static final int fl_contacts_list=0x7f070164;
		public static final int fl_inner=0x7f07039c;
		public static final int flingRemove=0x7f070019;
		public static final int flip=0x7f070014;
		public static final int fm_newfriend_red=0x7f07015b;
		public static final int fm_people_contacts=0x7f07015e;
		public static final int foot_activity_del=0x7f0701a2;
		public static final int foot_job_time=0x7f07019e;
		public static final int foot_layout=0x7f070205;
		public static final int foot_normal_choose_icon=0x7f07019f;
		public static final int foot_normal_layout=0x7f0701a0;
		public static final int foot_normal_main_layout=0x7f07019d;
		public static final int footprint_listview=0x7f0701a3;
		public static final int forget_pwd_txt=0x7f07029d;
		public static final int fragment1=0x7f070492;
		public static final int fragment2=0x7f070493;
		public static final int friend_content=0x7f0701ae;
		public static final int friend_description=0x7f0701c7;
		public static final int friend_home_img=0x7f0701b6;
		public static final int friend_new_friendList=0x7f0701c1;
		public static final int friend_new_head=0x7f0701c2;
		public static final int friend_new_name=0x7f0701c3;
		public static final int friend_new_receive=0x7f0701c5;
		public static final int friend_new_status=0x7f0701c6;
		public static final int friend_newfriend_title=0x7f0701c0;
		public static final int friend_search_result_listview=0x7f0701ca;
		public static final int friend_search_result_pull=0x7f0701c9;
		public static final int friend_searchresult_title=0x7f0701c8;
		public static final int front_layout=0x7f0702a3;
		public static final int fullname=0x7f070445;
		public static final int ganqing_txt=0x7f07035e;
		public static final int gantan=0x7f0703f0;
		public static final int gender_layout=0x7f07037d;
		public static final int gender_txt=0x7f07037e;
		public static final int get_verifycode_btn=0x7f0703b3;
		public static final int getfriend_actionbar=0x7f0701cb;
		public static final int getverfycode_txt=0x7f0703b4;
		public static final int getverifycode_btn=0x7f0702b6;
		public static final int gognzuodi_txt=0x7f070363;
		public static final int good_img_layout=0x7f07047a;
		public static final int good_txt=0x7f07047c;
		public static final int gridView=0x7f070405;
		public static final int grid_delete_img=0x7f0701e6;
		public static final int grid_delete_ll=0x7f0701e5;
		public static final int grid_item_label=0x7f0701e4;
		public static final int grid_item_ll=0x7f0701e1;
		public static final int grid_item_renc_img=0x7f0701e2;
		public static final int grid_item_round_img=0x7f0701e3;
		public static final int grid_one=0x7f07042a;
		public static final int grid_three=0x7f07042e;
		public static final int grid_two=0x7f07042c;
		public static final int gridview=0x7f070419;
		public static final int group_contact_item=0x7f0701d4;
		public static final int group_create_title=0x7f0701d8;
		public static final int group_delete_btn=0x7f0701e0;
		public static final int group_detail_gv=0x7f0701dd;
		public static final int group_friend_lv=0x7f0701da;
		public static final int group_groups_list=0x7f0701e8;
		public static final int group_groups_title=0x7f0701e7;
		public static final int group_img_list=0x7f0701d9;
		public static final int group_name_rl=0x7f0701de;
		public static final int group_name_tv=0x7f0701df;
		public static final int group_rl=0x7f0701d2;
		public static final int group_set_title=0x7f0701dc;
		public static final int group_sideBar=0x7f0701db;
		public static final int group_title_img=0x7f0701e9;
		public static final int group_title_name=0x7f0701ea;
		public static final int guide=0x7f0702b4;
		public static final int hScrollView=0x7f0703fd;
		public static final int head_ad_line=0x7f07027a;
		public static final int head_img=0x7f0701f3;
		public static final int help_actionbar=0x7f0701eb;
		public static final int help_btn=0x7f0701f0;
		public static final int help_edittext=0x7f0701ef;
		public static final int history_list=0x7f07040e;
		public static final int home_contact_addfriend_title=0x7f070153;
		public static final int home_contact_search_btn=0x7f070155;
		public static final int home_contact_searchfriend=0x7f070154;
		public static final int home_content=0x7f0702c4;
		public static final int home_friend_actionbar=0x7f070223;
		public static final int home_nearby_right_linear=0x7f070236;
		public static final int home_popup_addfriend=0x7f07023a;
		public static final int home_popup_groupchat=0x7f07023c;
		public static final int home_popup_item=0x7f07023d;
		public static final int home_popup_nearperson=0x7f070239;
		public static final int home_popup_newfriend=0x7f07023b;
		public static final int home_tab=0x7f0702ca;
		public static final int home_town_txt=0x7f070304;
		public static final int home_view=0x7f070231;
		public static final int homepage_dinglayout=0x7f0703ab;
		public static final int homepage_good_image=0x7f0703ac;
		public static final int homepage_img_gridview=0x7f070150;
		public static final int homepage_sharelayout=0x7f0703a9;
		public static final int hometown_layout=0x7f070383;
		public static final int hometown_txt=0x7f070305;
		public static final int huode_txt=0x7f070186;
		public static final int id_clipImageLayout=0x7f070389;
		public static final int imageRemoveBtn=0x7f070402;
		public static final int imageView=0x7f070401;
		public static final int imagesLinearLayout=0x7f0703fe;
		public static final int increment=0x7f0700c3;
		public static final int info_gender_img=0x7f07037f;
		public static final int input_age=0x7f0702ae;
		public static final int input_age_txt=0x7f0702bc;
		public static final int input_edt=0x7f0703b2;
		public static final int input_gender=0x7f0702ad;
		public static final int input_gender_txt=0x7f0702bb;
		public static final int input_layout=0x7f0703be;
		public static final int input_layput=0x7f0703b1;
		public static final int interview_actionbar=0x7f070244;
		public static final int interview_address_text=0x7f070248;
		public static final int interview_arrow_img=0x7f070251;
		public static final int interview_city_text=0x7f07024e;
		public static final int interview_contact_text=0x7f070249;
		public static final int interview_job_item=0x7f070246;
		public static final int interview_mobile_text=0x7f07024f;
		public static final int interview_name_text=0x7f07024d;
		public static final int interview_notice_layout=0x7f070250;
		public static final int interview_phone_layout=0x7f07024a;
		public static final int interview_phone_text=0x7f07024b;
		public static final int interview_resume_text=0x7f07024c;
		public static final int interview_scrollview=0x7f070245;
		public static final int interview_signup_btn=0x7f070254;
		public static final int interview_time_text=0x7f070247;
		public static final int intr_txt=0x7f0702a8;
		public static final int invite_friend_img=0x7f070415;
		public static final int invite_friend_layout=0x7f070207;
		public static final int invite_share_icon=0x7f070257;
		public static final int iv_head_myattention=0x7f0702f3;
		public static final int iv_people_nearby_contacts_icon=0x7f07015f;
		public static final int iv_point_about=0x7f070435;
		public static final int iv_pull_to_pull_label=0x7f0703ae;
		public static final int iv_qr_avatar=0x7f0703a0;
		public static final int iv_qr_code=0x7f0703a3;
		public static final int jianming_txt=0x7f070359;
		public static final int jiaxiang_txt=0x7f070365;
		public static final int job_address=0x7f070468;
		public static final int job_apply_listview=0x7f07025b;
		public static final int job_company_name=0x7f070465;
		public static final int job_detail_actionbar_back_img=0x7f07025d;
		public static final int job_detail_actionbar_back_layout=0x7f07025c;
		public static final int job_detail_actionbar_share_iv=0x7f070260;
		public static final int job_detail_actionbar_store_iv=0x7f07025f;
		public static final int job_detail_actionbar_title_txt=0x7f07025e;
		public static final int job_detail_bottom=0x7f07031b;
		public static final int job_detail_bottom_btn1=0x7f070261;
		public static final int job_detail_bottom_btn2=0x7f070262;
		public static final int job_detail_bottom_btn3=0x7f070263;
		public static final int job_detail_company_introduction_layout=0x7f07032b;
		public static final int job_detail_correct_error_tv=0x7f070349;
		public static final int job_detail_gender=0x7f070339;
		public static final int job_detail_go_rating_list=0x7f07026a;
		public static final int job_detail_horizontal_img=0x7f070264;
		public static final int job_detail_horizontal_reminder=0x7f070265;
		public static final int job_detail_imglist_line=0x7f070324;
		public static final int job_detail_in_iv=0x7f070336;
		public static final int job_detail_job_in_iv=0x7f07033c;
		public static final int job_detail_rating_layout=0x7f070267;
		public static final int job_detail_rating_list=0x7f07026c;
		public static final int job_detail_rating_see_all=0x7f07026b;
		public static final int job_detail_rating_spaceline=0x7f070266;
		public static final int job_detail_ratingview=0x7f070348;
		public static final int job_detail_signup_layout=0x7f070340;
		public static final int job_detail_signup_line=0x7f070341;
		public static final int job_detail_signup_title_layout=0x7f070342;
		public static final int job_detail_signup_title_left=0x7f070343;
		public static final int job_distanse_txt=0x7f07046a;
		public static final int job_head_icon=0x7f070463;
		public static final int job_head_layout=0x7f070462;
    }
    public static final class menu {
        public static final int main=0x7f0d0000;
    }
    public static final class raw {
        public static final int advertise=0x7f050000;
        public static final int affection=0x7f050001;
        public static final int age=0x7f050002;
        public static final int allworktype=0x7f050003;
        public static final int beep=0x7f050004;
        public static final int benefit=0x7f050005;
        public static final int comdegree=0x7f050006;
        public static final int companyproperty=0x7f050007;
        public static final int data=0x7f050008;
        public static final int degree=0x7f050009;
        public static final int discussion=0x7f05000a;
        public static final int experience=0x7f05000b;
        public static final int freshed=0x7f05000c;
        public static final int groupcity=0x7f05000d;
        public static final int hotcity=0x7f05000e;
        public static final int hotcity_discussion=0x7f05000f;
        public static final int interest=0x7f050010;
        public static final int jobtype2=0x7f050011;
        public static final int jobtype_hasparttime=0x7f050012;
        public static final int message=0x7f050013;
        public static final int prlm_sound_pull=0x7f050014;
        public static final int realm_properties=0x7f050015;
        public static final int recycle=0x7f050016;
        public static final int ref_success=0x7f050017;
        public static final int region=0x7f050018;
        public static final int region6=0x7f050019;
        public static final int report=0x7f05001a;
        public static final int salary=0x7f05001b;
        public static final int scales=0x7f05001c;
        public static final int sent_message=0x7f05001d;
        public static final int workstatus=0x7f05001e;
        public static final int zhaopin=0x7f05001f;
    }
    public static final class string {
        public static final int account=0x7f080123;
        public static final int account_setup=0x7f0800b1;
        public static final int action_settings=0x7f080099;
        public static final int activity_text1=0x7f08013c;
        public static final int activity_text2=0x7f08013d;
        public static final int activity_text3=0x7f08013e;
        public static final int add_friend=0x7f0801b5;
        public static final int add_friend_success=0x7f080223;
        public static final int age=0x7f080155;
        public static final int aggree=0x7f080152;
        public static final int all_city=0x7f0801da;
        public static final int app_name=0x7f080001;
        public static final int ask=0x7f0801b9;
        public static final int ask_category_city_str=0x7f080239;
        public static final int ask_category_complete_str=0x7f080240;
        public static final int ask_category_country_str=0x7f080241;
        public static final int ask_category_filtrate_str=0x7f08023f;
        public static final int ask_category_one_str=0x7f080242;
        public static final int ask_category_select_str=0x7f080238;
        public static final int ask_category_str=0x7f08023b;
        public static final int ask_category_switch_str=0x7f08023a;
        public static final int ask_company_confirm_str=0x7f080246;
        public static final int ask_company_hint=0x7f080243;
        public static final int ask_company_nearby_str=0x7f080244;
        public static final int ask_company_position_str=0x7f080245;
        public static final int ask_company_str=0x7f080237;
        public static final int ask_edittext_hint_str=0x7f080236;
        public static final int ask_hint=0x7f080117;
        public static final int ask_msg=0x7f0801bb;
        public static final int ask_post_send_str=0x7f08023d;
        public static final int ask_post_str=0x7f08023c;
        public static final int ask_post_tips_str=0x7f08023e;
        public static final int attention_success=0x7f08014e;
        public static final int baidutieba=0x7f08003d;
        public static final int baidutieba_client_inavailable=0x7f080010;
        public static final int birthday=0x7f080183;
        public static final int black_name=0x7f0801de;
        public static final int bluetooth=0x7f080033;
        public static final int call_ask=0x7f0801e3;
        public static final int cancel=0x7f080045;
        public static final int center_company_sumbit=0x7f08012e;
        public static final int center_company_wefare_customs=0x7f08012b;
        public static final int center_company_wefare_customs_tips=0x7f08012c;
        public static final int center_company_wefare_null=0x7f080130;
        public static final int center_company_wefare_tips=0x7f08012f;
        public static final int center_company_wefare_title=0x7f08012a;
        public static final int center_share=0x7f08017b;
        public static final int change_experience=0x7f080125;
        public static final int change_password=0x7f080191;
        public static final int change_pwd=0x7f08019e;
        public static final int choose_city=0x7f0801d9;
        public static final int click_login=0x7f080279;
        public static final int comment_accommodation=0x7f08024b;
        public static final int comment_accommodation_toast=0x7f080253;
        public static final int comment_checkbox_text=0x7f08024e;
        public static final int comment_content_toast=0x7f080255;
        public static final int comment_edit_hint=0x7f08024d;
        public static final int comment_environment=0x7f08024a;
        public static final int comment_environment_toast=0x7f080252;
        public static final int comment_publish_text=0x7f080250;
        public static final int comment_salary=0x7f080249;
        public static final int comment_salary_toast=0x7f080251;
        public static final int comment_tips_str=0x7f080247;
        public static final int comment_title_text=0x7f08024f;
        public static final int comment_welfare=0x7f08024c;
        public static final int comment_welfare_toast=0x7f080254;
        public static final int commit_loading=0x7f080174;
        public static final int commodity_detail_desc_str=0x7f080268;
        public static final int commodity_detail_number_str=0x7f080267;
        public static final int commodity_detail_rules_str=0x7f080269;
        public static final int commodity_detail_str=0x7f08026a;
        public static final int commodity_detail_totalPoints_str=0x7f080266;
        public static final int commodity_dialog_bing=0x7f08026f;
        public static final int commodity_dialog_cancel=0x7f08026e;
        public static final int commodity_dialog_convert=0x7f08026d;
        public static final int commodity_dialog_know=0x7f08026c;
        public static final int commodity_dialog_point=0x7f08026b;
        public static final int commodity_dialog_qq=0x7f080270;
        public static final int commom_home_download_fail=0x7f080221;
        public static final int commom_home_update_now=0x7f080220;
        public static final int common_cancel=0x7f080065;
        public static final int common_confirm=0x7f080064;
        public static final int common_login_loading=0x7f0801f7;
        public static final int common_map_company=0x7f080067;
        public static final int common_map_error_key=0x7f08006b;
        public static final int common_map_error_network=0x7f08006a;
        public static final int common_map_error_other=0x7f08006c;
        public static final int common_map_loading=0x7f08006f;
        public static final int common_map_location_error=0x7f080069;
        public static final int common_map_no_result=0x7f08006d;
        public static final int common_map_position=0x7f080068;
        public static final int common_map_search_empty=0x7f08006e;
        public static final int common_title=0x7f080066;
        public static final int common_title_login_register=0x7f08011e;
        public static final int common_viewpager_indicator=0x7f080070;
        public static final int commu_chat_copy=0x7f080091;
        public static final int commu_chat_delete=0x7f080090;
        public static final int commu_chat_group_deleted=0x7f08008d;
        public static final int commu_chat_message_map=0x7f080081;
        public static final int commu_chat_message_pic=0x7f080082;
        public static final int commu_chat_message_share_company=0x7f080085;
        public static final int commu_chat_message_share_job=0x7f080084;
        public static final int commu_chat_message_voice=0x7f080083;
        public static final int commu_chat_msg_resend_msg=0x7f08008f;
        public static final int commu_chat_msg_resend_title=0x7f08008e;
        public static final int commu_chat_pic_save=0x7f080092;
        public static final int commu_chat_position=0x7f08008c;
        public static final int commu_chat_record_cancel=0x7f080088;
        public static final int commu_chat_record_move_up=0x7f08008a;
        public static final int commu_chat_record_say_count=0x7f08008b;
        public static final int commu_chat_record_send=0x7f080087;
        public static final int commu_chat_record_str=0x7f080086;
        public static final int commu_chat_record_tooshort=0x7f080089;
        public static final int commu_connect_conflit=0x7f08007b;
        public static final int commu_connect_faild=0x7f08007c;
        public static final int commu_disconnected=0x7f08007e;
        public static final int commu_login_failed=0x7f08007d;
        public static final int commu_message=0x7f08007a;
        public static final int commu_msg_statu_delived=0x7f080097;
        public static final int commu_msg_statu_read=0x7f080098;
        public static final int commu_msg_statu_send=0x7f080096;
        public static final int commu_no_sdcard=0x7f080093;
        public static final int commu_save_failed=0x7f080094;
        public static final int commu_save_success=0x7f080095;
        public static final int commu_search=0x7f08007f;
        public static final int commu_search_hint=0x7f080080;
        public static final int commu_send=0x7f080078;
        public static final int commu_unknow=0x7f080079;
        public static final int company_comment=0x7f080248;
        public static final int company_info=0x7f0801c2;
        public static final int company_information_loading=0x7f08012d;
        public static final int company_introduction=0x7f080259;
        public static final int company_name=0x7f080198;
        public static final int company_search_nearby=0x7f08022c;
        public static final int company_welfare_add=0x7f080135;
        public static final int company_welfare_null_tips=0x7f080129;
        public static final int company_welfare_select=0x7f080136;
        public static final int company_welfare_two=0x7f080131;
        public static final int company_welfare_yes=0x7f080132;
        public static final int company_welfare_yes_two=0x7f080138;
        public static final int companyfellow=0x7f0801c6;
        public static final int complete=0x7f080161;
        public static final int complete_data=0x7f080164;
        public static final int complete_photo=0x7f080128;
        public static final int complete_register=0x7f080162;
        public static final int confirm=0x7f080151;
        public static final int contacts=0x7f080154;
        public static final int contacts_detail=0x7f08015a;
        public static final int course_num=0x7f0801d1;
        public static final int curren_job=0x7f08018a;
        public static final int daoshou=0x7f080207;
        public static final int delete=0x7f08010d;
        public static final int delete_data=0x7f0800b2;
        public static final int discover=0x7f0801ee;
        public static final int douban=0x7f080020;
        public static final int download_employ_please=0x7f080235;
        public static final int dropbox=0x7f08002a;
        public static final int duihuan_record=0x7f080148;
        public static final int education=0x7f08018c;
        public static final int email=0x7f08001b;
        public static final int emotion=0x7f080181;
        public static final int employ_dialog_cancel=0x7f08022f;
        public static final int empty_notice=0x7f080106;
        public static final int error_correction_title=0x7f0801a5;
        public static final int evaluate=0x7f08025b;
        public static final int evernote=0x7f080022;
        public static final int expect_salary=0x7f08018b;
        public static final int experience=0x7f08018e;
        public static final int facebook=0x7f080017;
        public static final int facebookmessenger=0x7f08003c;
        public static final int fare_activity=0x7f08017f;
        public static final int fare_notice=0x7f0801cc;
        public static final int fare_second_notice=0x7f0801ce;
        public static final int feedback=0x7f080227;
        public static final int feedback_success=0x7f08021c;
        public static final int fellow_notice=0x7f0801f6;
        public static final int finish=0x7f080046;
        public static final int flickr=0x7f080028;
        public static final int focus=0x7f0801b6;
        public static final int forget_password=0x7f080120;
        public static final int foursquare=0x7f080025;
        public static final int freind_search_result=0x7f080204;
        public static final int friend_add_contact=0x7f0801ff;
        public static final int friend_add_hint=0x7f080202;
        public static final int friend_add_qq=0x7f080201;
        public static final int friend_add_search=0x7f080203;
        public static final int friend_add_winxi=0x7f080200;
        public static final int friend_delete_success=0x7f080206;
        public static final int friend_delete_tip=0x7f080205;
        public static final int gender=0x7f08014d;
        public static final int get2yuan=0x7f080140;
        public static final int get_birthday_error=0x7f0801d8;
        public static final int get_friend=0x7f080163;
        public static final int get_list_over=0x7f0801c1;
        public static final int getverify_code=0x7f080147;
        public static final int go_apply=0x7f0801e4;
        public static final int go_correct_error=0x7f080257;
        public static final int go_rate=0x7f0801ad;
        public static final int gonguzozhuangtai=0x7f0801b1;
        public static final int good=0x7f080196;
        public static final int google_plus_client_inavailable=0x7f080007;
        public static final int googleplus=0x7f080024;
        public static final int group_create_ing=0x7f080216;
        public static final int group_delete_conf=0x7f080211;
        public static final int group_delete_name=0x7f08020f;
        public static final int group_delete_owner=0x7f080215;
        public static final int group_goup_detail=0x7f080210;
        public static final int group_goup_name=0x7f08020e;
        public static final int group_groups_chat=0x7f080209;
        public static final int group_join_ing=0x7f080217;
        public static final int group_name_toast=0x7f080218;
        public static final int group_out_ing=0x7f080214;
        public static final int group_quit_conf=0x7f080212;
        public static final int group_quit_ing=0x7f080213;
        public static final int group_start_chat=0x7f08020a;
        public static final int guanjia_detail=0x7f080127;
        public static final int guide=0x7f08014a;
        public static final int has_applied=0x7f0801e2;
        public static final int has_ding=0x7f080197;
        public static final int head_img=0x7f08017c;
        public static final int hello=0x7f080000;
        public static final int hello_world=0x7f08009a;
        public static final int help_notice=0x7f080105;
        public static final int hint=0x7f0801dc;
        public static final int hint_password=0x7f08014c;
        public static final int home_conatct_nperson=0x7f0801f8;
        public static final int home_contact_addfriend=0x7f0801f9;
        public static final int home_contact_groupchat=0x7f0801fd;
        public static final int home_contact_newfriend=0x7f0801fc;
        public static final int home_contact_staff=0x7f0801fe;
        public static final int home_message_addfriend=0x7f0801fa;
        public static final int home_page=0x7f080175;
        public static final int home_qr_code=0x7f0801fb;
        public static final int hometown=0x7f080185;
        public static final int hot_search=0x7f080055;
        public static final int ihave=0x7f0801e6;
        public static final int inputPhone_num=0x7f080133;
        public static final int input_curren_password=0x7f080192;
        public static final int input_experience=0x7f080194;
        public static final int input_new_password=0x7f080193;
        public static final int inputmobile_num=0x7f080134;
        public static final int instagram=0x7f08002c;
        public static final int instagram_client_inavailable=0x7f08000a;
        public static final int instapager_email_or_password_incorrect=0x7f08003b;
        public static final int instapager_login_html=0x7f080002;
        public static final int instapaper=0x7f080036;
        public static final int instapaper_email=0x7f080037;
        public static final int instapaper_login=0x7f080039;
        public static final int instapaper_logining=0x7f08003a;
        public static final int instapaper_pwd=0x7f080038;
        public static final int insure=0x7f0800b0;
        public static final int inten=0x7f08010f;
        public static final int interview_address_str=0x7f080260;
        public static final int interview_card_str=0x7f080263;
        public static final int interview_confirm_str=0x7f080265;
        public static final int interview_contact_str=0x7f080261;
        public static final int interview_info_str=0x7f08025e;
        public static final int interview_phone_str=0x7f080262;
        public static final int interview_resume_str=0x7f080264;
        public static final int interview_time_str=0x7f08025f;
        public static final int jianming=0x7f0801ae;
        public static final int jiaxiang=0x7f0801b2;
        public static final int jieshiquan=0x7f08013f;
        public static final int job_description=0x7f080258;
        public static final int job_detail=0x7f0801ac;
        public static final int job_experience_detail=0x7f080187;
        public static final int job_intent=0x7f080108;
        public static final int job_nearby=0x7f0801ec;
        public static final int job_publish=0x7f0801c4;
        public static final int job_share_WechatMoments_title=0x7f0800ff;
        public static final int job_share_common_content=0x7f0800fe;
        public static final int job_share_common_title=0x7f0800fd;
        public static final int job_share_qzone_content=0x7f080101;
        public static final int job_share_qzone_title=0x7f080100;
        public static final int kaixin=0x7f08001a;
        public static final int kakaostory=0x7f080031;
        public static final int kakaostory_client_inavailable=0x7f08000e;
        public static final int kakaotalk=0x7f080030;
        public static final int kakaotalk_client_inavailable=0x7f08000d;
        public static final int line=0x7f080032;
        public static final int line_client_inavailable=0x7f08000c;
        public static final int linkedin=0x7f080023;
        public static final int list_friends=0x7f08004e;
        public static final int loading=0x7f0801a2;
        public static final int login=0x7f08011c;
        public static final int login_message=0x7f080142;
        public static final int login_second_message=0x7f080143;
        public static final int main_center=0x7f0801eb;
        public static final int main_contact=0x7f0801e9;
        public static final int main_message=0x7f0801ea;
        public static final int main_nearby=0x7f0801e8;
        public static final int man=0x7f0801a8;
        public static final int meiyou=0x7f080208;
        public static final int menu_settings=0x7f08005f;
        public static final int message_error=0x7f080256;
        public static final int mingdao=0x7f08002f;
        public static final int mingdao_share_content=0x7f080041;
        public static final int mission_detail_direction=0x7f08027d;
        public static final int mission_detail_introduce=0x7f08027c;
        public static final int mission_more_str=0x7f080274;
        public static final int mission_my_str=0x7f080272;
        public static final int mission_today_str=0x7f080273;
        public static final int mobile_num=0x7f08015d;
        public static final int multi_share=0x7f08004a;
        public static final int my_apply_job=0x7f080176;
        public static final int my_attention_company=0x7f0801a7;
        public static final int my_company_focus=0x7f080178;
        public static final int my_foot=0x7f08017a;
        public static final int my_job_store=0x7f080179;
        public static final int my_resume=0x7f080177;
        public static final int nearby_loading=0x7f080230;
        public static final int net_employ=0x7f0801e5;
        public static final int neteasemicroblog=0x7f08001f;
        public static final int new_friend_receive=0x7f08020b;
        public static final int new_friend_status=0x7f08020c;
        public static final int new_friend_title=0x7f08020d;
        public static final int new_job_notify_one=0x7f08015e;
        public static final int new_job_notify_two=0x7f08015f;
        public static final int new_password=0x7f08015c;
        public static final int nickname=0x7f080150;
        public static final int nickname_limit=0x7f08016c;
        public static final int nickname_str=0x7f0801af;
        public static final int no_account_notice=0x7f080145;
        public static final int no_attention_company=0x7f08021e;
        public static final int no_company_for_filter=0x7f08021d;
        public static final int no_data=0x7f08009b;
        public static final int no_fellow=0x7f080137;
        public static final int no_more=0x7f0801c7;
        public static final int no_more_fellow=0x7f0801c9;
        public static final int no_more_jobs=0x7f0801c8;
        public static final int no_people_to_hire=0x7f0801f5;
        public static final int no_pic=0x7f080077;
        public static final int no_rating=0x7f0801e1;
        public static final int no_release_jobs=0x7f080156;
        public static final int no_result=0x7f080144;
        public static final int no_store_job=0x7f08021f;
        public static final int no_wifi=0x7f0801b8;
        public static final int nobody=0x7f08016d;
        public static final int notice=0x7f0801a3;
        public static final int np_number_picker_decrement_button=0x7f080063;
        public static final int np_number_picker_increment_button=0x7f080062;
        public static final int np_number_picker_increment_scroll_action=0x7f080061;
        public static final int np_number_picker_increment_scroll_mode=0x7f080060;
        public static final int num_notice=0x7f080109;
        public static final int onpwd_equals=0x7f0801a0;
        public static final int onpwd_error=0x7f0801a1;
        public static final int parameters_error=0x7f080231;
        public static final int part_time=0x7f080124;
        public static final int password=0x7f08011b;
        public static final int password_limit=0x7f08016b;
        public static final int people_nearby=0x7f0801ed;
        public static final int person_detail=0x7f08021a;
        public static final int personal_album_str=0x7f08017d;
        public static final int personal_msg=0x7f08019a;
        public static final int personnal_data=0x7f080186;
        public static final int phone=0x7f08018d;
        public static final int phone_number=0x7f08011a;
        public static final int phonenum_detail=0x7f080153;
        public static final int pic_action_settings=0x7f080073;
        public static final int pic_all=0x7f080075;
        public static final int pic_confirm=0x7f080072;
        public static final int pic_name=0x7f080074;
        public static final int pic_sending=0x7f080076;
        public static final int pic_title=0x7f080071;
        public static final int pinterest=0x7f080027;
        public static final int pinterest_client_inavailable=0x7f080009;
        public static final int please_choose=0x7f080170;
        public static final int please_choose_age=0x7f08016f;
        public static final int please_choose_job=0x7f080172;
        public static final int please_choose_place=0x7f08010a;
        public static final int please_choose_salary=0x7f08010c;
        public static final int please_choose_sex=0x7f08016e;
        public static final int please_choose_type=0x7f08010b;
        public static final int please_complete_data=0x7f0801aa;
        public static final int please_enter_account=0x7f080167;
        public static final int please_enter_nickname=0x7f080171;
        public static final int please_enter_password=0x7f080168;
        public static final int please_enter_phone=0x7f080166;
        public static final int please_enter_truephone=0x7f08016a;
        public static final int please_enter_verifycode=0x7f080169;
        public static final int please_input_newpwd=0x7f08019c;
        public static final int please_input_oldpwd=0x7f08019b;
        public static final int please_input_resume=0x7f080222;
        public static final int please_input_right=0x7f08019f;
        public static final int please_upload_photo=0x7f080157;
        public static final int pocket=0x7f080035;
        public static final int point=0x7f0801e7;
        public static final int point_center=0x7f080276;
        public static final int point_detail=0x7f080277;
        public static final int point_rule=0x7f08027a;
        public static final int protocol1=0x7f0800d4;
        public static final int protocol2=0x7f0800d5;
        public static final int protocol3=0x7f0800d6;
        public static final int protocol4=0x7f0800d7;
        public static final int prove_company_loading=0x7f0801c3;
        public static final int pugong=0x7f0801be;
        public static final int pugong_id=0x7f0801bd;
        public static final int pull_black=0x7f0801db;
        public static final int pull_black_content=0x7f0801dd;
        public static final int pull_black_failer=0x7f0801e0;
        public static final int pull_black_success=0x7f0801df;
        public static final int pull_to_refresh=0x7f080050;
        public static final int pull_to_refresh_footer_gone=0x7f08005c;
        public static final int pull_to_refresh_footer_pull_label=0x7f08005b;
        public static final int pull_to_refresh_footer_refreshing_label=0x7f08005d;
        public static final int pull_to_refresh_footer_release_label=0x7f08005a;
        public static final int pull_to_refresh_pull_label=0x7f080057;
        public static final int pull_to_refresh_refreshing_label=0x7f080059;
        public static final int pull_to_refresh_release_label=0x7f080058;
        public static final int qinjixujiayou=0x7f08027b;
        public static final int qq=0x7f080026;
        public static final int qq_client_inavailable=0x7f080008;
        public static final int qq_login=0x7f080122;
        public static final int qr_code=0x7f080182;
        public static final int qr_code_str=0x7f0801a6;
        public static final int quit=0x7f0800b4;
        public static final int qzone=0x7f080013;
        public static final int rating=0x7f0801c5;
        public static final int real_name=0x7f080189;
        public static final int recommand=0x7f080118;
        public static final int recruiment_num=0x7f080195;
        public static final int refresh_success=0x7f0801d5;
        public static final int refreshing=0x7f080052;
        public static final int regist_agreement=0x7f08021b;
        public static final int regist_loading=0x7f080173;
        public static final int regist_upload_head_success=0x7f080225;
        public static final int register=0x7f08011f;
        public static final int register_date=0x7f0801b3;
        public static final int register_l=0x7f080146;
        public static final int register_list=0x7f08013a;
        public static final int release_to_refresh=0x7f080051;
        public static final int remark_str=0x7f0801b0;
        public static final int renren=0x7f080019;
        public static final int report=0x7f0801a4;
        public static final int report_one=0x7f0801bf;
        public static final int report_two=0x7f0801c0;
        public static final int reporting=0x7f080229;
        public static final int reset_password=0x7f080121;
        public static final int reset_pwd_descri=0x7f08015b;
        public static final int resume_cancle=0x7f0801cf;
        public static final int return_back=0x7f080188;
        public static final int saixuan=0x7f0801d3;
        public static final int save=0x7f08018f;
        public static final int save_success=0x7f080226;
        public static final int scale=0x7f08025a;
        public static final int school=0x7f0801ba;
        public static final int school_msg=0x7f0801bc;
        public static final int search_contact_recently=0x7f08022d;
        public static final int search_contact_text=0x7f08022e;
        public static final int search_contact_tips=0x7f0801d4;
        public static final int search_nearby_edit_hint=0x7f08022b;
        public static final int search_recently=0x7f080056;
        public static final int second=0x7f0801ef;
        public static final int see_all=0x7f08025d;
        public static final int select_a_friend=0x7f080054;
        public static final int select_one_plat_at_least=0x7f08004d;
    }
}
