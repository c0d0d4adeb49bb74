package app.resources;

/**
 * String identifiers, kept as non-final static ints so each caller reads the value at run time
 * rather than embedding a copy. The class is abstract and has only static members, so nothing
 * creates an instance of it.
 */
public abstract class StringIds {
   /**
    * Each upper-case letter has a bare entry plus 0, 1 and 2 variants, and every variant has its
    * own value. stringK0, stringK1, stringK2 and stringK are four separate entries: 2131886299,
    * 2131886567, 2131886642 and 2131886196.
    */
   public static int stringK0 = 2131886299;
   public static int stringK1 = 2131886567;
   public static int stringK2 = 2131886642;
   /**
    * No fixed offset maps one variant to another. stringK0 is 103 above stringK, but stringA0 is
    * 121 above stringA.
    */
   public static int stringK = 2131886196;
   public static int stringO0 = 2131886306;
   public static int stringO1 = 2131886575;
   public static int stringO2 = 2131886646;
   public static int stringO = 2131886201;
   /**
    * Declaration order follows no pattern in letters or values. Entries are reached by field name
    * only, so reordering the lines changes nothing.
    */
   public static int stringA0 = 2131886289;
   public static int stringA1 = 2131886555;
   public static int stringA2 = 2131886624;
   public static int stringA = 2131886168;
   public static int stringI0 = 2131886297;
   public static int stringI1 = 2131886565;
   public static int stringI2 = 2131886640;
   public static int stringI = 2131886194;
   public static int stringQ0 = 2131886317;
   public static int stringQ1 = 2131886577;
   public static int stringQ2 = 2131886648;
   public static int stringQ = 2131886203;
   public static int stringZ0 = 2131886436;
   public static int stringZ1 = 2131886591;
   public static int stringZ2 = 2131886659;
   public static int stringZ = 2131886234;
   public static int stringH0 = 2131886296;
   public static int stringH1 = 2131886564;
   public static int stringH2 = 2131886637;
   public static int stringH = 2131886193;
   public static int stringE0 = 2131886293;
   public static int stringE1 = 2131886560;
   public static int stringE2 = 2131886634;
   public static int stringE = 2131886190;
   public static int stringU0 = 2131886430;
   public static int stringU1 = 2131886586;
   public static int stringU2 = 2131886652;
   public static int stringU = 2131886222;
   public static int stringP0 = 2131886316;
   public static int stringP1 = 2131886576;
   public static int stringP2 = 2131886647;
   public static int stringP = 2131886202;
   public static int stringY0 = 2131886435;
   public static int stringY1 = 2131886590;
   public static int stringY2 = 2131886658;
   public static int stringY = 2131886231;
   public static int stringD0 = 2131886292;
   public static int stringD1 = 2131886558;
   public static int stringD2 = 2131886627;
   public static int stringD = 2131886189;
   public static int stringT0 = 2131886329;
   public static int stringT1 = 2131886585;
   public static int stringT2 = 2131886651;
   public static int stringT = 2131886219;
   public static int stringJ0 = 2131886298;
   public static int stringJ1 = 2131886566;
   public static int stringJ2 = 2131886641;
   public static int stringJ = 2131886195;
   public static int stringS0 = 2131886328;
   public static int stringS1 = 2131886581;
   public static int stringS2 = 2131886650;
   public static int stringS = 2131886210;
   public static int stringB0 = 2131886290;
   public static int stringB1 = 2131886556;
   public static int stringB2 = 2131886625;
   public static int stringB = 2131886187;
   public static int stringG0 = 2131886295;
   public static int stringG1 = 2131886562;
   public static int stringG2 = 2131886636;
   public static int stringG = 2131886192;
   public static int stringW0 = 2131886432;
   public static int stringW1 = 2131886588;
   public static int stringW2 = 2131886656;
   public static int stringW = 2131886228;
   public static int stringX0 = 2131886434;
   public static int stringX1 = 2131886589;
   public static int stringX2 = 2131886657;
   public static int stringX = 2131886229;
   public static int stringC0 = 2131886291;
   public static int stringC1 = 2131886557;
   public static int stringC2 = 2131886626;
   public static int stringC = 2131886188;
   /**
    * This group has only the three suffixed entries here; stringR itself is declared further down,
    * after the M group.
    */
   public static int stringR0 = 2131886318;
   public static int stringR1 = 2131886578;
   public static int stringR2 = 2131886649;
   public static int stringF0 = 2131886294;
   public static int stringF1 = 2131886561;
   public static int stringF2 = 2131886635;
   public static int stringF = 2131886191;
   public static int stringN0 = 2131886304;
   public static int stringN1 = 2131886574;
   public static int stringN2 = 2131886645;
   public static int stringN = 2131886200;
   public static int stringV0 = 2131886431;
   public static int stringV1 = 2131886587;
   public static int stringV2 = 2131886655;
   public static int stringV = 2131886223;
   public static int stringM0 = 2131886301;
   public static int stringM1 = 2131886573;
   public static int stringM2 = 2131886644;
   public static int stringM = 2131886198;
   public static int stringR = 2131886208;
   public static int stringL0 = 2131886300;
   public static int stringL1 = 2131886568;
   public static int stringL2 = 2131886643;
   public static int stringL = 2131886197;
   /**
    * Every lower-case letter has a bare entry plus 0, 1 and 2 variants. Only stringlowera also has
    * a 3 variant, so a name built by pattern beyond 2 exists only for that letter.
    */
   public static int stringlowera2 = 2131886592;
   public static int stringlowera3 = 2131886665;
   public static int stringlowerb2 = 2131886593;
   public static int stringlowerc2 = 2131886594;
   public static int stringlowerd2 = 2131886595;
   public static int stringlowere2 = 2131886596;
   public static int stringlowerf2 = 2131886597;
   public static int stringlowerg2 = 2131886598;
   public static int stringlowerh2 = 2131886599;
   /**
    * From here the declarations are interleaved across letters, so members of one group are
    * scattered. Search by full name rather than by position.
    */
   public static int stringlowerh0 = 2131886252;
   public static int stringlowerm0 = 2131886269;
   public static int stringlowern0 = 2131886270;
   public static int stringlowerm = 2131886140;
   public static int stringlowerm2 = 2131886604;
   public static int stringlowern2 = 2131886605;
   public static int stringlowere = 2131886116;
   public static int stringlowerc = 2131886113;
   public static int stringlowerd = 2131886114;
   public static int stringlowerv = 2131886159;
   public static int stringlowerx2 = 2131886615;
   public static int stringlowerh = 2131886122;
   public static int stringlowera = 2131886108;
   public static int stringlowero = 2131886143;
   public static int stringlowero1 = 2131886522;
   public static int stringlowero2 = 2131886606;
   public static int stringlowerf1 = 2131886445;
   public static int stringlowert = 2131886156;
   public static int stringlowers = 2131886155;
   public static int stringlowerp = 2131886151;
   public static int stringlowerr = 2131886153;
   public static int stringlowerr2 = 2131886609;
   public static int stringlowerz1 = 2131886554;
   public static int stringlowera0 = 2131886235;
   public static int stringlowerm1 = 2131886520;
   public static int stringlowerh1 = 2131886447;
   public static int stringlowerl = 2131886139;
   public static int stringlowerw0 = 2131886284;
   public static int stringlowera1 = 2131886437;
   public static int stringlowerc0 = 2131886237;
   public static int stringlowerd1 = 2131886443;
   public static int stringlowere0 = 2131886239;
   public static int stringlowere1 = 2131886444;
   public static int stringlowerx0 = 2131886286;
   public static int stringlowerd0 = 2131886238;
   public static int stringlowerw2 = 2131886614;
   public static int stringlowery1 = 2131886552;
   public static int stringlowerk0 = 2131886260;
   public static int stringlowerb = 2131886110;
   public static int stringlowerb1 = 2131886440;
   public static int stringlowerp0 = 2131886272;
   public static int stringlowero0 = 2131886271;
   public static int stringlowerf0 = 2131886245;
   public static int stringlowerq0 = 2131886273;
   public static int stringlowerg0 = 2131886246;
   public static int stringlowerr0 = 2131886274;
   public static int stringlowerr1 = 2131886530;
   public static int stringloweru0 = 2131886280;
   public static int stringlowert1 = 2131886533;
   public static int stringlowerf = 2131886120;
   public static int stringlowerb0 = 2131886236;
   public static int stringlowert0 = 2131886276;
   public static int stringlowers0 = 2131886275;
   public static int stringlowers1 = 2131886531;
   public static int stringlowerz0 = 2131886288;
   public static int stringlowerz = 2131886163;
   public static int stringlowerq1 = 2131886529;
   public static int stringlowerx1 = 2131886551;
   public static int stringlowerv1 = 2131886549;
   public static int stringlowerq2 = 2131886608;
   public static int stringlowerw1 = 2131886550;
   public static int stringlowerc1 = 2131886441;
   public static int stringlowerg = 2131886121;
   public static int stringlowerg1 = 2131886446;
   public static int stringloweri = 2131886123;
   public static int stringloweri0 = 2131886253;
   public static int stringloweri1 = 2131886448;
   public static int stringloweri2 = 2131886600;
   public static int stringlowerj = 2131886124;
   public static int stringlowerj0 = 2131886255;
   public static int stringlowerj1 = 2131886449;
   public static int stringlowerj2 = 2131886601;
   public static int stringlowerk = 2131886125;
   public static int stringlowerk1 = 2131886515;
   public static int stringlowerk2 = 2131886602;
   public static int stringlowerl0 = 2131886261;
   public static int stringlowerl1 = 2131886517;
   public static int stringlowerl2 = 2131886603;
   public static int stringlowern = 2131886142;
   public static int stringlowern1 = 2131886521;
   public static int stringlowerp1 = 2131886523;
   public static int stringlowerp2 = 2131886607;
   public static int stringlowerq = 2131886152;
   public static int stringlowers2 = 2131886610;
   public static int stringlowert2 = 2131886611;
   public static int stringloweru = 2131886158;
   public static int stringloweru1 = 2131886534;
   public static int stringloweru2 = 2131886612;
   public static int stringlowerv0 = 2131886281;
   public static int stringlowerv2 = 2131886613;
   public static int stringlowerw = 2131886160;
   public static int stringlowerx = 2131886161;
   public static int stringlowery = 2131886162;
   public static int stringlowery0 = 2131886287;
   public static int stringlowery2 = 2131886616;
   public static int stringlowerz2 = 2131886623;

   // Named ids of the strings the code reads, from the generated R.
   public static int taxFormUsn = R.string.tax_form_usn;
   public static int taxFormEnvd = R.string.tax_form_envd;
   public static int taxFormPatent = R.string.tax_form_patent;
   public static int taxFormOsno = R.string.tax_form_osno;
   public static int legalFormOoo = R.string.legal_form_ooo;
   public static int legalFormIp = R.string.legal_form_ip;
   public static int reportStatusAll = R.string.report_status_all;
   public static int reportStatusActual = R.string.report_status_actual;
   public static int reportStatusFuture = R.string.report_status_future;
   public static int reportStatusExpired = R.string.report_status_expired;
   public static int reportStatusCompleted = R.string.report_status_completed;
   public static int taskStatusInProgress = R.string.task_status_in_progress;
   public static int taskStatusPended = R.string.task_status_pended;
   public static int taskStatusDone = R.string.task_status_done;
   public static int taskStatusWaiting = R.string.task_status_waiting;
   public static int taskStatusUnknown = R.string.task_status_unknown;
   public static int taskStatusAll = R.string.task_status_all;
   public static int documentStatusProcessing = R.string.document_status_processing;
   public static int documentStatusDuplicate = R.string.document_status_duplicate;
   public static int documentStatusDraft = R.string.document_status_draft;
   public static int documentStatusDisregard = R.string.document_status_disregard;
   public static int documentStatusDone = R.string.document_status_done;
   public static int documentStatusDamaged = R.string.document_status_damaged;
   public static int documentStatusPoorImageQuality = R.string.document_status_poor_image_quality;
   public static int documentStatusIncomplete = R.string.document_status_incomplete;
   public static int documentStatusWithoutStamp = R.string.document_status_without_stamp;
   public static int documentStatusDefault = R.string.document_status_default;
   public static int requestCommonError = R.string.request_common_error;
   public static int requestCommonErrorDescription = R.string.request_common_error_description;
   public static int clipboardLabel = R.string.clipboard_label;
   public static int noAppToOpenFile = R.string.no_app_to_open_file;
   public static int emptyViewDefaultMessage = R.string.empty_view_default_message;
   public static int pinKeyboardCheckPinExit = R.string.pin_keyboard_check_pin_exit;
   public static int pinKeyboardExit = R.string.pin_keyboard_exit;
   public static int retry = R.string.retry;
   public static int networkError = R.string.network_error;
   public static int unknownError = R.string.unknown_error;
   public static int errorEmptyField = R.string.error_empty_field;
   public static int errorInvalidEmail = R.string.error_invalid_email;
   public static int errorInvalidPhone = R.string.error_invalid_phone;
   public static int errorShortPassword = R.string.error_short_password;
   public static int errorInvalidInn = R.string.error_invalid_inn;
   public static int validationErrorMessage = R.string.validation_error_message;
   public static int appCenterSecret = R.string.app_center_secret;
   public static int downloadNoConnectionMessage = R.string.download_no_connection_message;
   public static int downloadStartedMessage = R.string.download_started_message;
   public static int defaultDocumentName = R.string.default_document_name;
   public static int progressMessage = R.string.progress_message;
   public static int sectionHeader = R.string.tasks_section_header;
   public static int updateDate = R.string.task_update_date;
   public static int newMessagesCount = R.string.new_messages_count;
   public static int newMessagesCountMax = R.string.new_messages_count_max;
   public static int missingFileName = R.string.missing_file_name;
   public static int currentUserAuthorName = R.string.current_user_author_name;
   public static int authorNameWithPosition = R.string.author_name_with_position;
   public static int defaultAuthorPosition = R.string.default_author_position;
   public static int tasksTabTitle = R.string.tab_tasks;
   public static int chatTabTitle = R.string.tab_chat;
   public static int reportsTabTitle = R.string.tab_reports;
   public static int filesTabTitle = R.string.tab_files;
   public static int moreTabTitle = R.string.tab_more;
   public static int pushChannelName = R.string.push_channel_name;
}
