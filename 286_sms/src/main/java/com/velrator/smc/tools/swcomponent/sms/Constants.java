/*
 * Gathers the fixed values the SMS tool component shares: plugin and action identifiers, default
 * figure sizes, folder and resource paths, property names, template tag names, fragments of
 * generated C text, block option keys and colour names. Most fields are compile-time constant
 * strings or ints, so the compiler copies them into each class that reads them, and changing one
 * means rebuilding those classes too. Other fields are set when Constants is first initialized:
 * the texts read from Messages, the two images loaded through SMSPlugin, the shared Dimension
 * objects and the BLOCK_INTERNAL list. ColourBoard.getColor matches its argument against the
 * COLOR_ values in a switch.
 */
package com.velrator.smc.tools.swcomponent.sms;

import java.util.Arrays;
import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Constant variable definition
 */
public final class Constants {

    /**
     * The constructor is private and the class final, so Constants can be neither instantiated nor
     * subclassed and every member is reached through the class name.
     */
    private Constants() {
    }

    // tool settings
    public static final String COMPONENT_ID = "com.velrator.smc.tools.swcomponent.sms";
    public static final String KEY_RL78_COMPONENT_LOCATION = "rl78componentLocation";
    /**
     * Unlike COMPONENT_ID, the Messages-based names are not compile-time constants: they are
     * copied from Messages when Constants is initialized and cannot serve as switch case labels.
     */
    public static final String COMPONENT_NAME = Messages.Constants_ComponentName;

    public static final String COMPONENT_DISPLAY = Messages.Constants_ComponentDisplay;
    public static final String COMPONENT_DESCRIPTION = Messages.Constants_Discription;
    public static final String COMPONENT_DETAIL_DESCRIPTION = Messages.Constants_DetailDescription;
    public static final String COMPONENT_DOWNLOAD_PREFERENCE = "com.velrator.tools.moduledownload.ui";
    public static final String COMPONENT_SOURCE = "com.velrator.smc.tools.swcomponent.sms.source";
    public static final String COMPONENT_VERSION = "1.3.2";
    public static final String COMPONENT_ICON = "resources/icons/Icons_SMS_Configurator.png";

    // tool constant value
    public static final int SCALE_3 = 3;
    public static final int SCALE_6 = 6;
    /**
     * Doubles keep conversions fractional: 0.0025 s * UNIT_US gives 2500.0 microseconds, and 2500
     * / UNIT_MS gives 2.5 ms, where int division would give 2.
     */
    public static final double UNIT_MS = 1000d;   // 1 second = UNIT_MS milliseconds
    public static final double UNIT_US = 1000000d;   // 1 second = UNIT_US microseconds
    public static final double UNIT_NS = 1000000000d;  // 1 second = UNIT_NS nanoseconds
    /**
     * Elements and branches share the default width of 85 but differ in height, 45 against 30.
     */
    public static final int ELEMENT_DEFAULT_WIDTH = 85;
    public static final int ELEMENT_DEFAULT_HEIGHT = 45;
    public static final int BRANCH_DEFAULT_WIDTH = 85;
    public static final int BRANCH_DEFAULT_HEIGHT = 30;
    public static final int NO_BRANCH_OFFSET_WIDTH = 28;    /* no branch x offset */
    public static final int YES_BRANCH_OFFSET_WIDTH = 28;   /* yes branch x offset */
    public static final int VALID_HEIGHT = 10;
    public static final int TAN_MARKER_SCALE = 8;
    public static final int REC_MARKER_SCALE = 10;
    public static final int RESULT_SCALE = 6;
    /**
     * The Dimension is built once from 85 and 45 and shared by every reader; draw2d Dimension
     * exposes public width and height fields, so a change made through this reference is seen by
     * all later readers, and the same holds for HANGING_ANCHOR_SIZE.
     */
    public static final Dimension ELEMENT_DEFAULT_SIZE = new Dimension(ELEMENT_DEFAULT_WIDTH, ELEMENT_DEFAULT_HEIGHT);
    public static final Dimension HANGING_ANCHOR_SIZE = new Dimension(2, 2);

    // tool folder and file define
    public static final String SMS_MODULES_FOLDER_NAME = "SMS_Modules";
    public static final String RL_MODULES_FOLDER_NAME = "RL78_Modules";
    public static final String ICON_FOLDER_NAME = "Icon";
    public static final String PATH_SUPPORT_FILE = "SupportFile";
    public static final String PATH_BLOCKS = "Blocks";
    public static final String PATH_INTERNAL_BLOCKS = "InternalBlocks";
    /**
     * Concatenating two literals keeps this a compile-time constant, with the value
     * "Blocks/Category".
     */
    public static final String PATH_CATEGORY = PATH_BLOCKS + "/Category";
    public static final String PATH_DEVICE_INFO = "DeviceInfo";
    public static final String PATH_SEQUENCES = "Sequences";
    public static final String PATH_CONFIG = "resources/config";

    /**
     * Both images are created during class initialization, so the first use of any non-constant
     * member of Constants loads the icon files through SMSPlugin.getEntry, and the same two Image
     * objects are then shared by all readers.
     */
    public static final Image ERROR_IMAGE = ImageDescriptor.createFromURL(SMSPlugin.getEntry("resources/icons/Icons_16x16_Error.png")).createImage();
    public static final Image WARNING_IMAGE = ImageDescriptor.createFromURL(SMSPlugin.getEntry("resources/icons/Icons_16x16_Warning.png")).createImage();

    public static final String FILE_CONFIG_GENERAL = "General.xml";
    public static final String ZIP_FILE_TYPE = ".zip";
    public static final String ELEMENT_FILE_TYPE = ".xml";
    public static final String SEQUENCE_FILE_TYPE = ".sms";
    /**
     * The array holds two patterns in order: "*" + ".sms" gives "*.sms", followed by "*.*".
     */
    public static final String[] IMPORT_BROWER_FILTER = {"*" + Constants.SEQUENCE_FILE_TYPE, "*.*"};

    // plug in config file
    public static final String CONFIG_PATH_DIAGRAM = "resources/modules/InternalBlocks/DiagramElement.xml";
    /**
     * The start, end and block-missing files sit in the same resources/modules/InternalBlocks
     * folder as the diagram file; MODULES_PATH below spells out the parent "resources/modules" as
     * its own literal.
     */
    public static final String CONFIG_PATH_START = "resources/modules/InternalBlocks/StartElement.xml";
    public static final String CONFIG_PATH_END = "resources/modules/InternalBlocks/EndElement.xml";
    public static final String CONFIG_PATH_BLOCK_MISS = "resources/modules/InternalBlocks/BlockMissing.xml";
    public static final String MODULES_PATH = "resources/modules";
    public static final String OPERATE_IMAGE_PATH = "resources/icons/BlockIcons/Icon_Operate.png";
    public static final String CONDITOIN_IMAGE_PATH = "resources/icons/BlockIcons/Icon_Condition.png";
    public static final String LOOP_IMAGE_PATH = "resources/icons/BlockIcons/Icon_Loop.png";
    public static final String END_BRANCH_IMAGE_PATH = "resources/icons/BlockIcons/Icon_EndBranch.png";
    public static final String ZOOM_IN_IMAGE_PATH = "resources/icons/Icon_ZoomIn.png";
    public static final String ZOOM_OUT_IMAGE_PATH = "resources/icons/Icon_ZoomOut.png";
    public static final String DATA_MAMAGER_IMAGE_PATH = "resources/icons/Icon_DataManager.png";
    public static final String DATA_ADD_IMAGE_PATH = "resources/icons/Icon_Add.png";
    public static final String DATA_DELETE_IMAGE_PATH = "resources/icons/Icon_Delete.png";
    public static final String EXPORT_IMAGE_PATH = "resources/icons/Icon_Export.png";
    public static final String IMPORT_IMAGE_PATH = "resources/icons/Icon_Import.png";
    public static final String UPDATE_IMAGE_PATH = "resources/icons/Icon_Update.gif";
    public static final String ABOUT_IMAGE_PATH = "resources/icons/Icon_About.png";
    public static final String FILE_XML_IMAGE_PATH = "resources/icons/Icon_FileXML.gif";
    public static final String PACKAGE_FOLDER_IMAGE_PATH = "resources/icons/Icon_PackageFolder.gif";
    public static final String PRODUCT_FILE_IMAGE_PATH = "resources/icons/Icon_ProductFile.gif";
    /**
     * These name the same two files that ERROR_IMAGE and WARNING_IMAGE load, but only as path
     * strings, so nothing is loaded until a caller uses them.
     */
    public static final String CONTROL_ERR_IMAGE = "resources/icons/Icons_16x16_Error.png";
    public static final String CONTROL_WARNING_IMAGE = "resources/icons/Icons_16x16_Warning.png";

    // action id
    public static final String ACTION_ID_DATA_MANAGER_OPEN = COMPONENT_ID + ".data_manager_open";
    /**
     * Each action id is COMPONENT_ID plus a suffix, e.g.
     * "com.velrator.smc.tools.swcomponent.sms.export_open".
     */
    public static final String ACTION_ID_EXPORT_OPEN = COMPONENT_ID + ".export_open";
    /**
     * Because COMPONENT_ID is a literal, each concatenated action id is also a compile-time
     * constant, and each ends in a different suffix, so no two ids are equal.
     */
    public static final String ACTION_ID_IMPORT_OPEN = COMPONENT_ID + ".import_open";
    public static final String ACTION_ID_UPDATE_OPEN = COMPONENT_ID + ".update_open";
    public static final String ACTION_ID_ABOUT_OPEN = COMPONENT_ID + ".about_open";

    // property
    public static final String PROP_NAME = "NAME";
    public static final String PROP_CHANNEL = "CHANNEL";
    public static final String PROP_SETTING_ERR = "SETTING_ERR";
    public static final String PROP_CHILDREN = "CHILDREN";
    /**
     * The key string is "TOOL_TIP_INFO", not the field name, so code matching this property by its
     * text must use that value.
     */
    public static final String PROP_ELEMENT_DISPLAY = "TOOL_TIP_INFO";
    public static final String PROP_INPUT_CONNECTION = "INPUT_CONNECTION";
    public static final String PROP_OUTPUT_CONNECTION = "OUTPUT_CONNECTION";
    public static final String PROP_INPUT_YES_CONNECTION = "INPUT_YES_CONNECTION";
    public static final String PROP_INPUT_NO_CONNECTION = "INPUT_NO_CONNECTION";
    public static final String PROP_OUTPUT_YES_CONNECTION = "OUTPUT_YES_CONNECTION";
    public static final String PROP_OUTPUT_NO_CONNECTION = "OUTPUT_NO_CONNECTION";
    public static final String PROP_CONNECTION_SOURCE_TYPE = "CONNECTION_SOURCE_TYPE";

    // branch key word
    public static final String BRANCH_CODE_NO = "no";
    public static final String BRANCH_CODE_YES = "yes";
    /**
     * The code words "no" and "yes" above are fixed literals, while these two are read from
     * Messages at class initialization, so the two pairs need not be equal.
     */
    public static final String BRANCH_NO = Messages.Constants_BranchNo;
    public static final String BRANCH_YES = Messages.Constants_BranchYes;

    // block
    public static final String BLOCK_DIAGRAM = "diagram";
    public static final String BLOCK_START = "start";
    public static final String BLOCK_END = "end";
    public static final String BLOCK_MISSING = "blockMissing";
    /**
     * Arrays.asList returns a fixed-size list backed by an array: set works but add or remove
     * throws UnsupportedOperationException; contains("start") and contains("end") are true,
     * contains("diagram") is false.
     */
    public static final List<String> BLOCK_INTERNAL = Arrays.asList(BLOCK_START, BLOCK_END);

    // peripheral
    public static final String PERIPHERAL_ID = "SMS";
    /**
     * The value spells PERIPHERAL_ID + "_" + INTERRUPT_NAME, "SMS" + "_" + "INTSMSE", but is
     * written as its own literal, so renaming either part leaves this id unchanged.
     */
    public static final String INTERRUPT_ID = "SMS_INTSMSE";
    public static final String INTERRUPT_NAME = "INTSMSE";

    // dialog
    public static final String ELEMENT_DIALOG_TITLE = Messages.Constants_BlockDialogSetting;
    public static final String DATA_NANAGER_DIALOG_TITLE = Messages.Constants_DataManager;

    // split value
    public static final String SPLIT = "_";
    /**
     * Given to String.split or another regex method, this two-character string matches one literal
     * dot, so "a.b.c" splits into "a", "b" and "c"; a bare "." would match any character.
     */
    public static final String SPLIT_POINT = "\\.";  // the escape character is '\\'
    public static final String SPLIT_PERCENT = "%";
    public static final String SPLIT_COMMA = ",";
    public static final String SPLIT_SEMICOLON = ";";
    public static final String SPLIT_TO = "-";
    /**
     * The Java literal holds a single backslash, the same value as CODE_ASM_SPLIT; given alone to
     * String.split it would throw PatternSyntaxException, since a lone backslash escapes nothing.
     */
    public static final String SPLIT_ESCAPE = "\\";
    public static final String INDEX = "[#index]";

    // other the code
    public static final String CODE_DATE_FORMAT = "yyyy-MM-dd";
    public static final String TAG_FILE_NAME = "filename";
    public static final String TAG_CHIP_NAME = "chipname";
    public static final String TAG_COPY_RIGHT = "copyright";
    public static final String TAG_VERSION = "version";
    public static final String TAG_TODAY = "today";
    public static final String TAG_API_INIT_MODE = "APIInitMode";
    public static final String TAG_TOOL_CHAIN = "toolchain";
    public static final String TAG_ATTR_HEADER = "repl_";
    public static final String TAG_N = "n";
    public static final String TAG_VAR_DECLARE = "Var_Declare";
    public static final String TAG_VAR_INIT = "Var_Init";
    public static final String TAG_SMSG_FIRST_ADDR = "SMSGFirstAddr";
    public static final String TAG_SMSI_FIRST_ADDR = "SMSIFirstAddr";
    public static final String TAG_LONG_WAIT_SET = "LongWaitSet";
    public static final String TAG_TRIGGER_INTITL = "INTITL";
    public static final String TAG_KEY_CLEAR = "Clear";
    public static final String TAG_TRIGGER_SET = "TriggerSet";
    public static final String TAG_START_ARGS = "Start_Args";
    public static final String TAG_START_ARGS_INIT = "Start_Args_Init";
    public static final String TAG_START_INIT = "Start_Init";
    public static final String TAG_INIT_MASK = "INT_MASK";
    public static final String TAG_RETURN_ARGS = "Return_Args";
    public static final String TAG_RETURN_ARGS_INIT = "Return_Args_Init";
    public static final String TAG_CONFIG_NAME = "ConfigurationName";
    public static final String TAG_EXTERN_CODE = "Extern_Code";
    public static final String TAG_COLLECTION_CODE = "Collection_Code";
    public static final String TAG_SMS_INIT_CODE = "SMS_INIT_Code";
    public static final String TAG_SMS_CODE = "SMS_Code";
    /**
     * These two start with an underscore so they can be appended to a name; for example "fCLK" +
     * TAG_CLOCK_DEVISION gives "fCLK_Division".
     */
    public static final String TAG_CLOCK_DEVISION = "_Division";
    public static final String TAG_REGISTER_COUNT = "_Count";
    public static final String TAG_DO_BRANCH_EXIST = "doBranchExist";
    public static final String TAG_YES_BRANCH_EXIST = "yesBranchExist";
    public static final String TAG_NO_BRANCH_EXIST = "noBranchExist";
    public static final String TAG_NO_BRANCH_CODE = "noBranchCode";
    public static final String TAG_YES_BRANCH_CODE = "yesBranchCode";
    public static final String TAG_DO_BRANCH_CODE = "doBranchCode";
    public static final String TAG_BLOCK_INDEX = "blockIndex";

    // code
    public static final String CODE_NEW_LINE = "\r\n";
    public static final String CODE_NEW_LINE_R = "\r";
    public static final String CODE_NEW_LINE_N = "\n";
    /**
     * Holds a tab character, not a line break.
     */
    public static final String CODE_NEW_LINE_T = "\t";
    public static final String CODE_COMMA = ",";
    public static final String CODE_ASM_SPLIT = "\\";
    public static final String CODE_LINE_BLANKS = "    ";
    /**
     * Carries a space on each side, so "a" + CODE_EQUEAL + "1" gives "a = 1".
     */
    public static final String CODE_EQUEAL = " = ";
    public static final String CODE_UNSIGNED = "U";
    public static final String CODE_GENERAL_REG_SMSG = "SMSG";
    public static final String CODE_SMS_INIT_VALUE_ARR = "smsInitValue";
    public static final String CODE_ADDR_VAR = "varTemp";
    public static final String CODE_NOTES_HEADER = "/* ";
    public static final String CODE_NOTES_TAIL = " */";
    public static final String CODE_UNSIGNED_SHORT = "unsigned short";
    /**
     * Ends in a space so a name can follow directly, as in "extern unsigned short " + "varTemp"
     * giving "extern unsigned short varTemp".
     */
    public static final String CODE_EXTERN_UNSIGNED_SHORT = "extern unsigned short ";
    public static final String CODE_REG_NAME = "[#RegName]";
    public static final String CODE_REG_ADDRESS = "[#RegAddress]";
    public static final String CODE_NULL = "Null Code";
    public static final String CODE_VOID = "void";
    public static final String CODE_LABEL_START = "__";
    /**
     * Kept apart from COMPONENT_VERSION though both hold "1.3.2"; changing one does not change the
     * other.
     */
    public static final String CODE_VERSION = "1.3.2";

    // block attribute
    public static final String OPTION_DIAGRAM_START_TRIGGER = "startTrigger";       // option ,begin trigger
    public static final String OPTION_DIAGRAM_GENERAL_REG = "generalRegStatus";     // option ,general register status
    public static final String OPTION_DIAGRAM_INSTRUCTION = "instructionStatus";    // option ,instruction status
    public static final String ITEM_TRIGGER = "trigger";
    public static final String ITEM_UNCHECKED = "unchecked";
    public static final String ITEM_CHECKED = "checked";
    public static final String GROUP_END_FUNCTION = "grpFunction";                  // group ,end function
    public static final String OPTION_END_FUNCTION = "endFunction";                 // option ,end function
    public static final String ITEM_FINISH = "finish";
    public static final String ITEM_WAKE_UP = "wakeUp";
    public static final String OPTION_INTSMSE_SETTING = "INTSMSESetting";           // option ,INTSMSE Setting
    public static final String ITEM_UNUSED = "unused";
    public static final String ITEM_USED = "used";
    /**
     * Unit names matching UNIT_MS, UNIT_US and UNIT_NS above.
     */
    public static final String ITEM_UNIT_MS = "ms";
    public static final String ITEM_UNIT_US = "us";
    public static final String ITEM_UNIT_NS = "ns";
    public static final String OPTION_DIAGRAM_DATA_NAME = "dataName";
    public static final String OPTION_DIAGRAM_DATA_INIT_MODE = "initialMode";
    public static final String OPTION_DIAGRAM_DATA_INIT_VALUE = "initialValue";
    public static final String OPTION_DIAGRAM_INT_PRIORITY = "priority";
    public static final String INPUT_SOCKET_FIL = "fIL";
    public static final String INPUT_SOCKET_FCLK = "fCLK";
    public static final String INPUT_SOCKET_TYPE_MULTIPLE = "multiple";
    public static final String DATA_TYPE_VARIABLE = "variable";
    public static final String DATA_TYPE_LABEL = "address";
    /**
     * These equal what String.valueOf gives for the two boolean values; comparing with equals is
     * case-sensitive, while Boolean.parseBoolean ignores case.
     */
    public static final String VALUE_TRUE = "true";
    public static final String VALUE_FALSE = "false";

    // shared flow table key
    public static final String SHARE_RETUEN_VALUE = "returnValue";

    // error IDs
    public static final String KEY_RESOURCE_OVERFLOW = "SMS_ResourceOverflow";
    public static final String KEY_START_TRIGGER_ERROR = "SMS_StartTriggerError";

    // color define
    public static final String COLOR_BLACK = "black";
    public static final String COLOR_ORANGE = "orange";
    public static final String COLOR_RED = "red";
    public static final String COLOR_GREEN = "green";
    public static final String COLOR_GREY = "grey";
    public static final String COLOR_LIGHT_GREEN = "lightGreen";
    public static final String COLOR_LIGHT_BLUE = "lightBlue";
    public static final String COLOR_LIGHT_YELLOW = "lightYellow";
    public static final String COLOR_LIGHT_PURPLE = "lightPurple";

}
