package cn.sharesdk.onekeyshare;

public final class R
{
    public static final class anim
    {

        public static final int slide_in_from_bottom = 0x7f040000;
        public static final int slide_in_from_top = 0x7f040001;
        public static final int slide_out_to_bottom = 0x7f040002;
        public static final int slide_out_to_top = 0x7f040003;

        public anim()
        {
        }
    }

    public static final class array
    {

        public static final int spinnername = 0x7f090000;
        public static final int spinnerxsexy = 0x7f090001;

        public array()
        {
        }
    }

    public static final class attr
    {

        public static final int ptrAdapterViewBackground = 0x7f010000;
        public static final int ptrAnimationStyle = 0x7f01000c;
        public static final int ptrDrawable = 0x7f010006;
        public static final int ptrDrawableBottom = 0x7f010008;
        public static final int ptrDrawableTop = 0x7f010007;
        public static final int ptrHeaderBackground = 0x7f010001;
        public static final int ptrHeaderSubTextColor = 0x7f010003;
        public static final int ptrHeaderTextAppearance = 0x7f01000a;
        public static final int ptrHeaderTextColor = 0x7f010002;
        public static final int ptrMode = 0x7f010004;
        public static final int ptrOverScroll = 0x7f010009;
        public static final int ptrShowIndicator = 0x7f010005;
        public static final int ptrSubHeaderTextAppearance = 0x7f01000b;

        public attr()
        {
        }
    }

    public static final class dimen
    {

        public static final int activity_horizontal_margin = 0x7f070006;
        public static final int activity_vertical_margin = 0x7f070007;
        public static final int header_footer_internal_padding = 0x7f070005;
        public static final int header_footer_left_right_padding = 0x7f070003;
        public static final int header_footer_top_bottom_padding = 0x7f070004;
        public static final int indicator_corner_radius = 0x7f070001;
        public static final int indicator_internal_padding = 0x7f070002;
        public static final int indicator_right_padding = 0x7f070000;

        public dimen()
        {
        }
    }

    public static final class drawable
    {

        public static final int account = 0x7f020000;
        public static final int account_normal = 0x7f020001;
        public static final int account_press = 0x7f020002;
        public static final int add_experence = 0x7f020003;
        public static final int add_experence_normal = 0x7f020004;
        public static final int add_experence_press = 0x7f020005;
        public static final int add_normal = 0x7f020006;
        public static final int add_picture = 0x7f020007;
        public static final int add_picture_normal = 0x7f020008;
        public static final int add_picture_press = 0x7f020009;
        public static final int add_press = 0x7f02000a;
        public static final int addrecord = 0x7f02000b;
        public static final int arrow_down = 0x7f02000c;
        public static final int arrow_up = 0x7f02000d;
        public static final int arrowright = 0x7f02000e;
        public static final int arrowright_normal = 0x7f02000f;
        public static final int arrowright_press = 0x7f020010;
        public static final int auth_follow_cb_chd = 0x7f020011;
        public static final int auth_follow_cb_unc = 0x7f020012;
        public static final int auth_title_back = 0x7f020013;
        public static final int avatar1 = 0x7f020014;
        public static final int avatar2 = 0x7f020015;
        public static final int back = 0x7f020016;
        public static final int back2_normal = 0x7f020017;
        public static final int back2_press = 0x7f020018;
        public static final int back_normal = 0x7f020019;
        public static final int back_press = 0x7f02001a;
        public static final int bg01 = 0x7f02001b;
        public static final int bg02 = 0x7f02001c;
        public static final int bg03 = 0x7f02001d;
        public static final int bg_left = 0x7f02001e;
        public static final int bg_right = 0x7f02001f;
        public static final int btn_back_nor = 0x7f020020;
        public static final int btn_cancel_back = 0x7f020021;
        public static final int btn_mic_bg_n = 0x7f020022;
        public static final int btn_mic_bg_p = 0x7f020023;
        public static final int btn_mic_bg_selector = 0x7f020024;
        public static final int business_normal = 0x7f020025;
        public static final int business_popu = 0x7f020026;
        public static final int business_press = 0x7f020027;
        public static final int businessradar = 0x7f020028;
        public static final int button_back = 0x7f020029;
        public static final int call = 0x7f02002a;
        public static final int cel = 0x7f02002b;
        public static final int cell1 = 0x7f02002c;
        public static final int cell1_normal = 0x7f02002d;
        public static final int cell1_press = 0x7f02002e;
        public static final int cell2 = 0x7f02002f;
        public static final int cell2_normal = 0x7f020030;
        public static final int cell2_press = 0x7f020031;
        public static final int concel = 0x7f020032;
        public static final int concel_normal = 0x7f020033;
        public static final int concel_press = 0x7f020034;
        public static final int conform = 0x7f020035;
        public static final int conform_normal = 0x7f020036;
        public static final int conform_press = 0x7f020037;
        public static final int default_ptr_flip_bottom = 0x7f020038;
        public static final int default_ptr_flip_top = 0x7f020039;
        public static final int default_ptr_rotate = 0x7f02003a;
        public static final int del_pic = 0x7f02003b;
        public static final int delete = 0x7f02003c;
        public static final int dot = 0x7f02003d;
        public static final int editinformation = 0x7f02003e;
        public static final int editinformation_normal = 0x7f02003f;
        public static final int editinformation_press = 0x7f020040;
        public static final int editrecord = 0x7f020041;
        public static final int editrecord_normal = 0x7f020042;
        public static final int editrecord_press = 0x7f020043;
        public static final int edittext_back = 0x7f020044;
        public static final int experitnce_backgound = 0x7f020045;
        public static final int fav = 0x7f020046;
        public static final int fav_normal = 0x7f020047;
        public static final int fav_press = 0x7f020048;
        public static final int gray_point = 0x7f020049;
        public static final int hot = 0x7f02004a;
        public static final int hot_active = 0x7f02004b;
        public static final int hot_press = 0x7f02004c;
        public static final int ic_launcher = 0x7f02004d;
        public static final int ic_pulltorefresh_arrow = 0x7f02004e;
        public static final int ic_pulltorefresh_arrow_up = 0x7f02004f;
        public static final int img_cancel = 0x7f020050;
        public static final int indicator_bg_bottom = 0x7f020051;
        public static final int indicator_bg_top = 0x7f020052;
        public static final int line = 0x7f020053;
        public static final int line_n = 0x7f020054;
        public static final int line_p = 0x7f020055;
        public static final int list = 0x7f020056;
        public static final int list_normal = 0x7f020057;
        public static final int list_press = 0x7f020058;
        public static final int loadpictrue = 0x7f020059;
        public static final int location1 = 0x7f02005a;
        public static final int location_bg = 0x7f02005b;
        public static final int location_red = 0x7f02005c;
        public static final int logo = 0x7f02005d;
        public static final int logo1 = 0x7f02005e;
        public static final int logo2 = 0x7f02005f;
        public static final int logo360 = 0x7f020060;
        public static final int logo_96 = 0x7f020061;
        public static final int logo_douban = 0x7f020062;
        public static final int logo_dropbox = 0x7f020063;
        public static final int logo_email = 0x7f020064;
        public static final int logo_evernote = 0x7f020065;
        public static final int logo_facebook = 0x7f020066;
        public static final int logo_flickr = 0x7f020067;
        public static final int logo_foursquare = 0x7f020068;
        public static final int logo_googleplus = 0x7f020069;
        public static final int logo_instagram = 0x7f02006a;
        public static final int logo_kaixin = 0x7f02006b;
        public static final int logo_linkedin = 0x7f02006c;
        public static final int logo_neteasemicroblog = 0x7f02006d;
        public static final int logo_pinterest = 0x7f02006e;
        public static final int logo_qq = 0x7f02006f;
        public static final int logo_qzone = 0x7f020070;
        public static final int logo_renren = 0x7f020071;
        public static final int logo_shortmessage = 0x7f020072;
        public static final int logo_sinaweibo = 0x7f020073;
        public static final int logo_sohumicroblog = 0x7f020074;
        public static final int logo_sohusuishenkan = 0x7f020075;
        public static final int logo_tencentweibo = 0x7f020076;
        public static final int logo_tumblr = 0x7f020077;
        public static final int logo_twitter = 0x7f020078;
        public static final int logo_vkontakte = 0x7f020079;
        public static final int logo_wechat = 0x7f02007a;
        public static final int logo_wechatfavorite = 0x7f02007b;
        public static final int logo_wechatmoments = 0x7f02007c;
        public static final int logo_yixin = 0x7f02007d;
        public static final int logo_yixinmoments = 0x7f02007e;
        public static final int logo_youdao = 0x7f02007f;
        public static final int logoout = 0x7f020080;
        public static final int logout_normal = 0x7f020081;
        public static final int logout_press = 0x7f020082;
        public static final int mic_n = 0x7f020083;
        public static final int mic_p = 0x7f020084;
        public static final int mic_selector = 0x7f020085;
        public static final int minimalist = 0x7f020086;
        public static final int more = 0x7f020087;
        public static final int more_normal = 0x7f020088;
        public static final int more_press = 0x7f020089;
        public static final int nearby = 0x7f02008a;
        public static final int nearby_active = 0x7f02008b;
        public static final int nearby_press = 0x7f02008c;
        public static final int password = 0x7f02008d;
        public static final int persion = 0x7f02008e;
        public static final int picture = 0x7f02008f;
        public static final int pictures = 0x7f020090;
        public static final int pin = 0x7f020091;
        public static final int point_n = 0x7f020092;
        public static final int point_p = 0x7f020093;
        public static final int popu = 0x7f020094;
        public static final int popu_normal = 0x7f020095;
        public static final int popu_press = 0x7f020096;
        public static final int popubg = 0x7f020097;
        public static final int record = 0x7f020098;
        public static final int record_normal = 0x7f020099;
        public static final int record_press = 0x7f02009a;
        public static final int resume_normal = 0x7f02009b;
        public static final int resume_press = 0x7f02009c;
        public static final int resumemanager = 0x7f02009d;
        public static final int search = 0x7f02009e;
        public static final int search_input = 0x7f02009f;
        public static final int send = 0x7f0200a0;
        public static final int send_normal = 0x7f0200a1;
        public static final int send_press = 0x7f0200a2;
        public static final int share = 0x7f0200a3;
        public static final int share_n = 0x7f0200a4;
        public static final int share_p = 0x7f0200a5;
        public static final int share_tb_back = 0x7f0200a6;
        public static final int share_vp_back = 0x7f0200a7;
        public static final int ssdk_auth_title_back = 0x7f0200a8;
        public static final int ssdk_back_arr = 0x7f0200a9;
        public static final int ssdk_logo = 0x7f0200aa;
        public static final int ssdk_oks_ptr_ptr = 0x7f0200ab;
        public static final int ssdk_title_div = 0x7f0200ac;
        public static final int start_normal = 0x7f0200ad;
        public static final int start_press = 0x7f0200ae;
        public static final int start_recorder = 0x7f0200af;
        public static final int strive = 0x7f0200b0;
        public static final int strive_normal = 0x7f0200b1;
        public static final int strive_press = 0x7f0200b2;
        public static final int tab_active = 0x7f0200b3;
        public static final int tab_normal = 0x7f0200b4;
        public static final int temple = 0x7f0200b5;
        public static final int templet_normal = 0x7f0200b6;
        public static final int templet_press = 0x7f0200b7;
        public static final int test = 0x7f0200b8;
        public static final int testbg = 0x7f0200b9;
        public static final int time = 0x7f0200ba;
        public static final int title_back = 0x7f0200bb;
        public static final int title_shadow = 0x7f0200bc;
        public static final int usercenter_back = 0x7f0200bd;
        public static final int wav1 = 0x7f0200be;
        public static final int wav2 = 0x7f0200bf;
        public static final int wav3 = 0x7f0200c0;
        public static final int wav4 = 0x7f0200c1;
        public static final int wav_bg = 0x7f0200c2;
        public static final int weather = 0x7f0200c3;
        public static final int weather_normal = 0x7f0200c4;
        public static final int weather_press = 0x7f0200c5;
        public static final int white_point = 0x7f0200c6;

        public drawable()
        {
        }
    }

    public static final class id
    {

        public static final int account = 0x7f06000a;
        public static final int action_settings = 0x7f0600ba;
        public static final int addrecord = 0x7f06009c;
        public static final int address_com = 0x7f06004b;
        public static final int address_met = 0x7f060075;
        public static final int aduience = 0x7f060018;
        public static final int age = 0x7f06002e;
        public static final int age_content = 0x7f060060;
        public static final int arrow = 0x7f06005c;
        public static final int arrow_changepasword = 0x7f0600b7;
        public static final int arrow_collect = 0x7f0600ab;
        public static final int arrow_notification = 0x7f0600ae;
        public static final int arrow_resume = 0x7f0600a8;
        public static final int arrow_serve = 0x7f0600b1;
        public static final int arrow_update = 0x7f0600b4;
        public static final int avatar = 0x7f06002b;
        public static final int back = 0x7f060010;
        public static final int back_pic = 0x7f06009e;
        public static final int both = 0x7f060003;
        public static final int botton_bottom = 0x7f06002a;
        public static final int btn_share = 0x7f060077;
        public static final int bu_layout = 0x7f060021;
        public static final int businessradar = 0x7f06000c;
        public static final int changepassword = 0x7f0600b5;
        public static final int changepassword_text = 0x7f0600b6;
        public static final int check_age_content = 0x7f06003b;
        public static final int check_back = 0x7f060037;
        public static final int check_email = 0x7f06003e;
        public static final int check_industry = 0x7f060042;
        public static final int check_lanauage = 0x7f060041;
        public static final int check_lis = 0x7f06003f;
        public static final int check_more = 0x7f060038;
        public static final int check_phonenumber = 0x7f06003d;
        public static final int check_relativeage = 0x7f06003a;
        public static final int check_sexyspinner = 0x7f06003c;
        public static final int check_systemtype = 0x7f060040;
        public static final int check_title = 0x7f060036;
        public static final int check_tname = 0x7f060039;
        public static final int checkbox = 0x7f06007c;
        public static final int common = 0x7f060015;
        public static final int conform = 0x7f06007d;
        public static final int content = 0x7f0600b9;
        public static final int content1_com = 0x7f060045;
        public static final int content1_met = 0x7f06006e;
        public static final int content2_met = 0x7f060070;
        public static final int content3_met = 0x7f060072;
        public static final int del = 0x7f06001b;
        public static final int del_pictrue0 = 0x7f06004d;
        public static final int del_pictrue1 = 0x7f06004f;
        public static final int del_pictrue2 = 0x7f060051;
        public static final int del_pictrue3 = 0x7f060053;
        public static final int delete = 0x7f060012;
        public static final int disabled = 0x7f060000;
        public static final int editinformation = 0x7f0600a5;
        public static final int email = 0x7f060020;
        public static final int emailstr = 0x7f060030;
        public static final int erelativetime = 0x7f060067;
        public static final int etUserName = 0x7f060058;
        public static final int etime = 0x7f060068;
        public static final int exit = 0x7f0600b8;
        public static final int expercation = 0x7f060034;
        public static final int experience = 0x7f060069;
        public static final int fav = 0x7f060022;
        public static final int flip = 0x7f060005;
        public static final int getpictrue = 0x7f06001c;
        public static final int gridview = 0x7f060006;
        public static final int groupItem = 0x7f060084;
        public static final int hail = 0x7f06007f;
        public static final int image1_com = 0x7f060046;
        public static final int image1_met = 0x7f06006f;
        public static final int image2_com = 0x7f060047;
        public static final int image2_met = 0x7f060071;
        public static final int image3_com = 0x7f060048;
        public static final int image3_met = 0x7f060073;
        public static final int image4_com = 0x7f060049;
        public static final int imageleft = 0x7f060097;
        public static final int imageright = 0x7f060095;
        public static final int indstr = 0x7f060033;
        public static final int industry = 0x7f060065;
        public static final int lanauage = 0x7f060024;
        public static final int lanstr = 0x7f060032;
        public static final int large_image = 0x7f060059;
        public static final int layout01 = 0x7f060056;
        public static final int layout02 = 0x7f060083;
        public static final int layout1 = 0x7f060054;
        public static final int layout_picture = 0x7f06005a;
        public static final int layoutleft = 0x7f060096;
        public static final int layoutright = 0x7f060094;
        public static final int leftaddress = 0x7f060093;
        public static final int line = 0x7f060043;
        public static final int lis = 0x7f060063;
        public static final int listview = 0x7f060078;
        public static final int location = 0x7f060019;
        public static final int location_com = 0x7f06004a;
        public static final int location_met = 0x7f060074;
        public static final int lvGroup = 0x7f060029;
        public static final int message = 0x7f06001e;
        public static final int metting = 0x7f060014;
        public static final int modelayout01 = 0x7f060098;
        public static final int modelayout02 = 0x7f060092;
        public static final int modify = 0x7f06001d;
        public static final int more = 0x7f060017;
        public static final int mpictrue = 0x7f06005b;
        public static final int mycollect = 0x7f0600a9;
        public static final int mycollect_text = 0x7f0600aa;
        public static final int myrecord = 0x7f06000e;
        public static final int myresume = 0x7f0600a6;
        public static final int myresume_text = 0x7f0600a7;
        public static final int name = 0x7f06005d;
        public static final int newrecord_title = 0x7f060080;
        public static final int notification_text = 0x7f0600ad;
        public static final int number = 0x7f06002f;
        public static final int password = 0x7f06007b;
        public static final int password_confirm = 0x7f06009f;
        public static final int passwordone = 0x7f060055;
        public static final int passwwordtwo = 0x7f060057;
        public static final int phonenumber = 0x7f060062;
        public static final int pictrue = 0x7f06001a;
        public static final int pictrue0 = 0x7f06004c;
        public static final int pictrue1 = 0x7f06004e;
        public static final int pictrue2 = 0x7f060050;
        public static final int pictrue3 = 0x7f060052;
        public static final int pricebutton = 0x7f060027;
        public static final int pullDownFromTop = 0x7f060001;
        public static final int pullUpFromBottom = 0x7f060002;
        public static final int pull_to_load_image = 0x7f060087;
        public static final int pull_to_load_progress = 0x7f060086;
        public static final int pull_to_load_text = 0x7f060088;
        public static final int pull_to_refresh_header = 0x7f060085;
        public static final int pull_to_refresh_image = 0x7f06008a;
        public static final int pull_to_refresh_progress = 0x7f060089;
        public static final int pull_to_refresh_sub_text = 0x7f06008d;
        public static final int pull_to_refresh_text = 0x7f06008b;
        public static final int pull_to_refresh_updated_at = 0x7f06008c;
        public static final int record_back = 0x7f06008e;
        public static final int record_btn_mic = 0x7f060091;
        public static final int record_iv_photo = 0x7f060090;
        public static final int record_more = 0x7f06008f;
        public static final int record_title = 0x7f060011;
        public static final int register = 0x7f060079;
        public static final int relativeage = 0x7f06005f;
        public static final int relativetime = 0x7f060066;
        public static final int relayout01 = 0x7f060082;
        public static final int resumemanager = 0x7f06000d;
        public static final int rightaddress = 0x7f06009b;
        public static final int rostrum = 0x7f0600a1;
        public static final int rotate = 0x7f060004;
        public static final int rz = 0x7f06006b;
        public static final int scroll = 0x7f06006c;
        public static final int scrollview = 0x7f060008;
        public static final int search = 0x7f060081;
        public static final int serve = 0x7f0600af;
        public static final int serve_text = 0x7f0600b0;
        public static final int sex = 0x7f0600a4;
        public static final int sexy = 0x7f06002d;
        public static final int sexyspinner = 0x7f060061;
        public static final int start_record = 0x7f06000b;
        public static final int systemnotification = 0x7f0600ac;
        public static final int systemtype = 0x7f060064;
        public static final int systype = 0x7f060031;
        public static final int te = 0x7f06006a;
        public static final int telphone = 0x7f060028;
        public static final int template = 0x7f06001f;
        public static final int textname = 0x7f06002c;
        public static final int time = 0x7f060026;
        public static final int time_right = 0x7f06009a;
        public static final int time_text = 0x7f060025;
        public static final int title = 0x7f06000f;
        public static final int title1 = 0x7f060076;
        public static final int title_one = 0x7f06007e;
        public static final int title_right = 0x7f060099;
        public static final int title_three = 0x7f060016;
        public static final int title_time_com = 0x7f060044;
        public static final int title_time_met = 0x7f06006d;
        public static final int title_two = 0x7f0600a0;
        public static final int tname = 0x7f06005e;
        public static final int type = 0x7f060023;
        public static final int update = 0x7f0600b2;
        public static final int update_progress = 0x7f0600a2;
        public static final int update_text = 0x7f0600b3;
        public static final int userimage = 0x7f0600a3;
        public static final int userlayout = 0x7f06009d;
        public static final int username = 0x7f06007a;
        public static final int weather = 0x7f060009;
        public static final int webview = 0x7f060007;
        public static final int worklist = 0x7f060035;
        public static final int written = 0x7f060013;

        public id()
        {
        }
    }

    public static final class layout
    {

        public static final int activity_main = 0x7f030000;
        public static final int activity_main2 = 0x7f030001;
        public static final int addnewrecordactivity_main = 0x7f030002;
        public static final int aduienceactivity = 0x7f030003;
        public static final int bottom_button = 0x7f030004;
        public static final int business_item = 0x7f030005;
        public static final int business_popu = 0x7f030006;
        public static final int businessresumeactivity_main = 0x7f030007;
        public static final int check = 0x7f030008;
        public static final int common = 0x7f030009;
        public static final int commonrecordactivity_main = 0x7f03000a;
        public static final int dialog_changepassword = 0x7f03000b;
        public static final int dialog_edittext = 0x7f03000c;
        public static final int dialog_item = 0x7f03000d;
        public static final int editprofileactivity_main = 0x7f03000e;
        public static final int editworkecperience = 0x7f03000f;
        public static final int explain_view = 0x7f030010;
        public static final int fashionresumeactivity_main = 0x7f030011;
        public static final int first_view = 0x7f030012;
        public static final int interpertingbusinessactivity_main = 0x7f030013;
        public static final int itemrecordactivity_item = 0x7f030014;
        public static final int itemrecordactivity_main = 0x7f030015;
        public static final int listview = 0x7f030016;
        public static final int loginactivity_main = 0x7f030017;
        public static final int mettingrecordactivity_main = 0x7f030018;
        public static final int minimalistresumeactivity = 0x7f030019;
        public static final int mycollectactivity_main = 0x7f03001a;
        public static final int notification_item = 0x7f03001b;
        public static final int notificationactivity_main = 0x7f03001c;
        public static final int personalityresumeactivity_main = 0x7f03001d;
        public static final int popupwindow_listitem = 0x7f03001e;
        public static final int popuwindow_item = 0x7f03001f;
        public static final int progressbar = 0x7f030020;
        public static final int pull_footer = 0x7f030021;
        public static final int pull_header = 0x7f030022;
        public static final int pull_to_refresh_header = 0x7f030023;
        public static final int record = 0x7f030024;
        public static final int record_left = 0x7f030025;
        public static final int record_right = 0x7f030026;
        public static final int recordlistactivity_main = 0x7f030027;
        public static final int registeractivity_main = 0x7f030028;
        public static final int resumetemplateactivity_main = 0x7f030029;
        public static final int rostrumactivity_main = 0x7f03002a;
        public static final int softupdate_progress = 0x7f03002b;
        public static final int usercenteractivity_main = 0x7f03002c;
        public static final int worexperiencelist_item = 0x7f03002d;

        public layout()
        {
        }
    }

    public static final class menu
    {

        public static final int main = 0x7f0a0000;

        public menu()
        {
        }
    }

    public static final class string
    {

        public static final int BusinessRadar_text = 0x7f05003f;
        public static final int Mary = 0x7f050098;
        public static final int Recordlist_title = 0x7f050043;
        public static final int ResumeManager = 0x7f050042;
        public static final int action_settings = 0x7f05003d;
        public static final int addnewrecord = 0x7f050052;
        public static final int addworkexperience = 0x7f050083;
        public static final int age_title = 0x7f05005e;
        public static final int agenumber = 0x7f050097;
        public static final int aginhint_password = 0x7f05006c;
        public static final int app_name = 0x7f05003c;
        public static final int attachToContact = 0x7f05007c;
        public static final int cancel = 0x7f050028;
        public static final int changepersion_image = 0x7f05005a;
        public static final int check_title = 0x7f0500a3;
        public static final int collect_title = 0x7f05008e;
        public static final int common_record_titile = 0x7f050091;
        public static final int delete_title = 0x7f050090;
        public static final int display_password = 0x7f050068;
        public static final int douban = 0x7f050018;
        public static final int dropbox = 0x7f050022;
        public static final int editprofile_title = 0x7f050059;
        public static final int email = 0x7f050013;
        public static final int empty = 0x7f050095;
        public static final int evernote = 0x7f05001a;
        public static final int expercation_diglossia_title = 0x7f050067;
        public static final int expercation_title = 0x7f050066;
        public static final int facebook = 0x7f05000f;
        public static final int finish = 0x7f050029;
        public static final int flickr = 0x7f050020;
        public static final int foursquare = 0x7f05001d;
        public static final int free_mode = 0x7f050057;
        public static final int google_plus_client_inavailable = 0x7f050004;
        public static final int googleplus = 0x7f05001c;
        public static final int hello_world = 0x7f05003e;
        public static final int hint_aduience = 0x7f050075;
        public static final int hint_email = 0x7f05006a;
        public static final int hint_hail = 0x7f050073;
        public static final int hint_metting = 0x7f050076;
        public static final int hint_ori = 0x7f050078;
        public static final int hint_password = 0x7f05006b;
        public static final int hint_place = 0x7f050077;
        public static final int hint_rostrum = 0x7f050074;
        public static final int hint_tran = 0x7f050079;
        public static final int hotbusiness = 0x7f050051;
        public static final int industry = 0x7f050094;
        public static final int instagram = 0x7f050024;
        public static final int instagram_client_inavailable = 0x7f050007;
        public static final int kaixin = 0x7f050012;
        public static final int lanauage = 0x7f050093;
        public static final int lanauage_title = 0x7f05007f;
        public static final int linkedin = 0x7f05001b;
        public static final int lis_title = 0x7f05005d;
        public static final int list_friends = 0x7f050031;
        public static final int log_title = 0x7f050058;
        public static final int login_title = 0x7f050080;
        public static final int metting_mode = 0x7f050056;
        public static final int multi_share = 0x7f05002d;
        public static final int myrecorder = 0x7f050041;
        public static final int name_title = 0x7f05005b;
        public static final int nearbybusiness = 0x7f050050;
        public static final int neteasemicroblog = 0x7f050017;
        public static final int number_title = 0x7f05007d;
        public static final int password_confirm = 0x7f050082;
        public static final int password_title = 0x7f050081;
        public static final int phonenumber_title = 0x7f050060;
        public static final int pick_photo = 0x7f05007b;
        public static final int pinterest = 0x7f05001f;
        public static final int pinterest_client_inavailable = 0x7f050006;
        public static final int press_newtitle = 0x7f050054;
        public static final int profile_titile = 0x7f050092;
        public static final int pull_to_refresh = 0x7f050033;
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f050039;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f05003b;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f05003a;
        public static final int pull_to_refresh_pull_label = 0x7f050036;
        public static final int pull_to_refresh_refreshing_label = 0x7f050038;
        public static final int pull_to_refresh_release_label = 0x7f050037;
        public static final int qq = 0x7f05001e;
        public static final int qq_client_inavailable = 0x7f050005;
        public static final int qzone = 0x7f05000b;
        public static final int record_end = 0x7f0500a8;
        public static final int record_photo = 0x7f0500a5;
        public static final int record_record = 0x7f0500a4;
        public static final int record_start = 0x7f0500a7;
        public static final int record_text = 0x7f0500a6;
        public static final int recorder = 0x7f050040;
        public static final int recordlist_title = 0x7f05008f;
        public static final int refreshing = 0x7f050035;
        public static final int register = 0x7f050069;
        public static final int release_to_refresh = 0x7f050034;
        public static final int renren = 0x7f050011;
        public static final int resume_brief = 0x7f050064;
        public static final int resume_business = 0x7f050061;
        public static final int resume_classica = 0x7f050065;
        public static final int resume_fashtion = 0x7f050063;
        public static final int resume_person = 0x7f050062;
        public static final int rz = 0x7f0500a2;
        public static final int select_one_plat_at_least = 0x7f050030;
        public static final int send_email = 0x7f05008d;
        public static final int send_message = 0x7f05008c;
        public static final int sendjl = 0x7f050053;
        public static final int serve_doc = 0x7f05009a;
        public static final int sexy = 0x7f050096;
        public static final int sexy_title = 0x7f05005f;
        public static final int share = 0x7f05002c;
        public static final int share_canceled = 0x7f05002f;
        public static final int share_completed = 0x7f05002e;
        public static final int share_failed = 0x7f050032;
        public static final int share_to = 0x7f05002b;
        public static final int share_to_qzone = 0x7f050027;
        public static final int sharing = 0x7f05002a;
        public static final int shooting_audience = 0x7f05006f;
        public static final int shooting_hail = 0x7f05006d;
        public static final int shooting_ori = 0x7f050071;
        public static final int shooting_place = 0x7f050070;
        public static final int shooting_rostrum = 0x7f05006e;
        public static final int shooting_tran = 0x7f050072;
        public static final int shortmessage = 0x7f050014;
        public static final int sinaweibo = 0x7f050009;
        public static final int soft_update_cancel = 0x7f0500a1;
        public static final int soft_update_info = 0x7f05009d;
        public static final int soft_update_later = 0x7f05009f;
        public static final int soft_update_no = 0x7f05009b;
        public static final int soft_update_title = 0x7f05009c;
        public static final int soft_update_updatebtn = 0x7f05009e;
        public static final int soft_updating = 0x7f0500a0;
        public static final int sohumicroblog = 0x7f050015;
        public static final int sohusuishenkan = 0x7f050016;
        public static final int take_photo = 0x7f05007a;
        public static final int tencentweibo = 0x7f05000a;
        public static final int title_delete = 0x7f05008b;
        public static final int title_edit = 0x7f05008a;
        public static final int title_etime = 0x7f050087;
        public static final int title_experience = 0x7f050089;
        public static final int title_name = 0x7f050084;
        public static final int title_serve = 0x7f050099;
        public static final int title_stime = 0x7f050086;
        public static final int title_time = 0x7f050085;
        public static final int title_work = 0x7f050088;
        public static final int tname_title = 0x7f05005c;
        public static final int tumblr = 0x7f050021;
        public static final int twitter = 0x7f050010;
        public static final int type_title = 0x7f05007e;
        public static final int usercenter_changepasword = 0x7f05004e;
        public static final int usercenter_email = 0x7f050046;
        public static final int usercenter_exit = 0x7f05004a;
        public static final int usercenter_industry = 0x7f050049;
        public static final int usercenter_lanauage = 0x7f050048;
        public static final int usercenter_mycollect = 0x7f05004c;
        public static final int usercenter_myresume = 0x7f05004b;
        public static final int usercenter_notification = 0x7f05004d;
        public static final int usercenter_phonenumber = 0x7f050045;
        public static final int usercenter_systemtype = 0x7f050047;
        public static final int usercenter_title = 0x7f050044;
        public static final int usercenter_update = 0x7f05004f;
        public static final int vkontakte = 0x7f050023;
        public static final int website = 0x7f050001;
        public static final int wechat = 0x7f05000c;
        public static final int wechat_client_inavailable = 0x7f050003;
        public static final int wechatfavorite = 0x7f05000e;
        public static final int wechatmoments = 0x7f05000d;
        public static final int weibo_oauth_regiseter = 0x7f050000;
        public static final int weibo_upload_content = 0x7f050002;
        public static final int write_mode = 0x7f050055;
        public static final int yixin = 0x7f050025;
        public static final int yixin_client_inavailable = 0x7f050008;
        public static final int yixinmoments = 0x7f050026;
        public static final int youdao = 0x7f050019;

        public string()
        {
        }
    }

    public static final class style
    {

        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
        public static final int progress_dialog = 0x7f080002;

        public style()
        {
        }
    }

    public static final class styleable
    {

        public static final int PullToRefresh_ptrAdapterViewBackground = 0;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 8;
        public static final int PullToRefresh_ptrDrawableTop = 7;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        public static final int PullToRefresh[] = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c
        };

        public styleable()
        {
        }
    }


    public R()
    {
    }
}
