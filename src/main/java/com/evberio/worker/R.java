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

  	
    }

}
