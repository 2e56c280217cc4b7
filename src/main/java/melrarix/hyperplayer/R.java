package melrarix.hyperplayer;

public final class R {
    public static final class anim {
        public static final int push_down_out=0x7f040000;
        public static final int push_left_in=0x7f040001;
        public static final int push_right_out=0x7f040002;
        public static final int push_up_in=0x7f040003;
    }
    public static final class array {
        public static final int DVBModes=0x7f060007;
        public static final int Frequency=0x7f060000;
        public static final int bandWs=0x7f060006;
        public static final int channel_entries=0x7f060008;
        public static final int countris=0x7f060001;
        public static final int input_types=0x7f060003;
        public static final int options=0x7f060002;
        public static final int rating=0x7f06000b;
        public static final int steps=0x7f060005;
        public static final int tv_formats=0x7f060004;
        public static final int week_entries=0x7f060009;
        public static final int week_entries_value=0x7f06000a;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int background=0x7f070000;
        public static final int control_back=0x7f070001;
        public static final int dialog_back=0x7f070002;
        public static final int dialog_transparent=0x7f070003;
        public static final int listitem_dw=0x7f070004;
        public static final int listitem_nm=0x7f070005;
    }
    public static final class drawable {
        public static final int background2=0x7f020000;
        public static final int btn_more=0x7f020001;
        public static final int cancel=0x7f020002;
        public static final int cancel_dw=0x7f020003;
        public static final int cancel_nm=0x7f020004;
        public static final int edit_bg=0x7f020005;
        public static final int editbox_background_focus=0x7f020006;
        public static final int editbox_background_normal=0x7f020007;
        public static final int filelist=0x7f020008;
        public static final int filelist_dw=0x7f020009;
        public static final int filelist_nm=0x7f02000a;
        public static final int ic_channellist=0x7f02000b;
        public static final int ic_channellist_dw=0x7f02000c;
        public static final int ic_channellist_nm=0x7f02000d;
        public static final int ic_media_ff=0x7f02000e;
        public static final int ic_media_ff_dw=0x7f02000f;
        public static final int ic_media_ff_nm=0x7f020010;
        public static final int ic_media_pause=0x7f020011;
        public static final int ic_media_pause_dw=0x7f020012;
        public static final int ic_media_pause_nm=0x7f020013;
        public static final int ic_media_play=0x7f020014;
        public static final int ic_media_play_dw=0x7f020015;
        public static final int ic_media_play_nm=0x7f020016;
        public static final int ic_media_previous=0x7f020017;
        public static final int ic_media_rew=0x7f020018;
        public static final int ic_media_rew_dw=0x7f020019;
        public static final int ic_media_rew_nm=0x7f02001a;
        public static final int ic_photo=0x7f02001b;
        public static final int ic_photo_dw=0x7f02001c;
        public static final int ic_photo_nm=0x7f02001d;
        public static final int ic_programs=0x7f02001e;
        public static final int ic_programs_dw=0x7f02001f;
        public static final int ic_programs_nm=0x7f020020;
        public static final int ic_setting=0x7f020021;
        public static final int ic_setting_dw=0x7f020022;
        public static final int ic_setting_nm=0x7f020023;
        public static final int ic_sound_off=0x7f020024;
        public static final int ic_sound_off_dw=0x7f020025;
        public static final int ic_sound_off_nm=0x7f020026;
        public static final int ic_sound_on=0x7f020027;
        public static final int ic_sound_on_dw=0x7f020028;
        public static final int ic_sound_on_nm=0x7f020029;
        public static final int ic_text=0x7f02002a;
        public static final int ic_text_dw=0x7f02002b;
        public static final int ic_text_nm=0x7f02002c;
        public static final int ic_zm=0x7f02002d;
        public static final int ic_zm_dw=0x7f02002e;
        public static final int ic_zm_nm=0x7f02002f;
        public static final int icon=0x7f020030;
        public static final int icon2=0x7f020031;
        public static final int icon_folder=0x7f020032;
        public static final int icon_folder_dw=0x7f020033;
        public static final int icon_folder_nm=0x7f020034;
        public static final int icon_movie=0x7f020035;
        public static final int icon_music=0x7f020036;
        public static final int icon_music_nm=0x7f020037;
        public static final int icon_other=0x7f020038;
        public static final int img_progress=0x7f020039;
        public static final int img_progress_bg=0x7f02003a;
        public static final int img_progress_bg2=0x7f02003b;
        public static final int img_progress_now=0x7f02003c;
        public static final int list_divider=0x7f02003d;
        public static final int list_divider_vertical=0x7f02003e;
        public static final int listitem_bg=0x7f02003f;
        public static final int listitem_bg_nm=0x7f020040;
        public static final int listitem_bg_se=0x7f020041;
        public static final int login=0x7f020042;
        public static final int media=0x7f020043;
        public static final int media_dw=0x7f020044;
        public static final int media_nm=0x7f020045;
        public static final int menu_about=0x7f020046;
        public static final int menu_about_dw=0x7f020047;
        public static final int menu_refreshtimer=0x7f020048;
        public static final int menu_search=0x7f020049;
        public static final int more_dw=0x7f02004a;
        public static final int more_nm=0x7f02004b;
        public static final int movie=0x7f02004c;
        public static final int movie_dw=0x7f02004d;
        public static final int movie_nm=0x7f02004e;
        public static final int panel_separator=0x7f02004f;
        public static final int seekbar_style=0x7f020050;
        public static final int signal_0=0x7f020051;
        public static final int signal_1=0x7f020052;
        public static final int signal_2=0x7f020053;
        public static final int signal_3=0x7f020054;
        public static final int signal_4=0x7f020055;
        public static final int signal_5=0x7f020056;
        public static final int sound_line=0x7f020057;
        public static final int sound_line1=0x7f020058;
        public static final int tabitem_bg=0x7f020059;
    }
    public static final class id {
        public static final int ScrollView=0x7f0a001a;
        public static final int bn_record=0x7f0a0012;
        public static final int btScan=0x7f0a001f;
        public static final int bt_scan=0x7f0a0026;
        public static final int button0=0x7f0a000f;
        public static final int button1=0x7f0a000a;
        public static final int button10=0x7f0a0015;
        public static final int button2=0x7f0a000b;
        public static final int button3=0x7f0a000c;
        public static final int button4=0x7f0a000d;
        public static final int button5=0x7f0a000e;
        public static final int button6=0x7f0a0010;
        public static final int button7=0x7f0a0011;
        public static final int button8=0x7f0a0013;
        public static final int button9=0x7f0a0014;
        public static final int cancel=0x7f0a0000;
        public static final int channel_name=0x7f0a002c;
        public static final int channellist=0x7f0a0002;
        public static final int channelname=0x7f0a0006;
        public static final int conf_pwd=0x7f0a0036;
        public static final int duration=0x7f0a0009;
        public static final int etCountryCode=0x7f0a001b;
        public static final int etEndKHz=0x7f0a0028;
        public static final int etStartKHz=0x7f0a0027;
        public static final int etTurningSpace=0x7f0a001c;
        public static final int grid_view=0x7f0a0037;
        public static final int has_played=0x7f0a0007;
        public static final int img_icon=0x7f0a0038;
        public static final int list=0x7f0a002f;
        public static final int llToast=0x7f0a0016;
        public static final int login=0x7f0a0030;
        public static final int logo=0x7f0a0031;
        public static final int lv_week=0x7f0a003d;
        public static final int new_pwd=0x7f0a0035;
        public static final int old_pwd=0x7f0a0034;
        public static final int programContent=0x7f0a0005;
        public static final int programInfo=0x7f0a0003;
        public static final int programTitle=0x7f0a0004;
        public static final int rating=0x7f0a0032;
        public static final int record_time=0x7f0a002d;
        public static final int seekbar=0x7f0a0008;
        public static final int set_pwd=0x7f0a0033;
        public static final int signal=0x7f0a002e;
        public static final int spBindWKHz=0x7f0a002a;
        public static final int spCountry=0x7f0a0025;
        public static final int spCountryText=0x7f0a0024;
        public static final int spDVBModes=0x7f0a002b;
        public static final int spDisplay=0x7f0a0023;
        public static final int spDisplayText=0x7f0a0022;
        public static final int spInputType=0x7f0a001d;
        public static final int spStepKHz=0x7f0a0029;
        public static final int spTvFormat=0x7f0a001e;
        public static final int text=0x7f0a0039;
        public static final int title=0x7f0a0001;
        public static final int tvChannelAquired=0x7f0a0019;
        public static final int tvChannelAquiredText=0x7f0a0021;
        public static final int tvCurFreq=0x7f0a0018;
        public static final int tvCurFreqText=0x7f0a0020;
        public static final int tvTextToast=0x7f0a0017;
        public static final int tvchannelname=0x7f0a003a;
        public static final int tvprogramname=0x7f0a003c;
        public static final int tvprogramtime=0x7f0a003b;
    }
    public static final class layout {
        public static final int channellist=0x7f030000;
        public static final int channellisttem=0x7f030001;
        public static final int controler_mv=0x7f030002;
        public static final int controler_tv=0x7f030003;
        public static final int custom=0x7f030004;
        public static final int digit_analog_scan=0x7f030005;
        public static final int digit_scan_by_country_layout=0x7f030006;
        public static final int digit_scan_by_frequency_layout=0x7f030007;
        public static final int digitscans=0x7f030008;
        public static final int extral=0x7f030009;
        public static final int filemanager=0x7f03000a;
        public static final int login=0x7f03000b;
        public static final int parental=0x7f03000c;
        public static final int setpassword=0x7f03000d;
        public static final int settings=0x7f03000e;
        public static final int simple_file_list=0x7f03000f;
        public static final int simple_tvchannel_list=0x7f030010;
        public static final int simple_tvprogram_list=0x7f030011;
        public static final int week_adapter=0x7f030012;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int channel_list=0x7f08000a;
        public static final int channels_gotten=0x7f080009;
        public static final int country=0x7f080001;
        public static final int current_freq=0x7f080008;
        public static final int display_mode=0x7f080007;
        public static final int fit_ratio=0x7f080006;
        public static final int fit_screen=0x7f080005;
        public static final int original_size=0x7f080004;
        public static final int scan=0x7f080002;
        public static final int scanning=0x7f080003;
    }
    public static final class style {
        public static final int transActivity=0x7f090001;
        public static final int transDialog=0x7f090000;
        public static final int transparent=0x7f090002;
    }
    public static final class xml {
        public static final int device_filter=0x7f050000;
    }
}
