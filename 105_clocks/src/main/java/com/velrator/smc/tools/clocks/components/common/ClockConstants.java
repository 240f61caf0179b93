/*
 * String keys shared by the clock tool. The file's own markers group them into keys read from
 * JSON, names of FXML UI objects, and property names, followed by option ids, function ids and
 * message keys for the clock page. All are compile-time constants, so Java inlines them into every
 * class that reads them, and changing a value takes effect only after those classes are
 * recompiled. Comparisons on these strings are case-sensitive, so each value must match its
 * counterpart exactly.
 */
package com.velrator.smc.tools.clocks.components.common;

public class ClockConstants {
	/*------json keys starts------*/
	public static final String DEFAULT = "default";
	/**
	 * "cycle" and "cycles" are separate keys, so a lookup with one never finds an entry stored
	 * under the other.
	 */
	public static final String PARAMETERS = "parameters";
	public static final String LINK = "link";
	public static final String LEFT = "left";
	public static final String RIGHT = "right";
	public static final String RADIOBUTTON = "radiobutton";
	public static final String TOOLTIP = "tooltip";
	public static final String SCRIPT = "script";
	public static final String OPTION = "option";
	public static final String DIVIDER = "divider";
	public static final String MULTIPLY = "multiply";
	public static final String FREQUENCY = "frequency";
	public static final String CHECKBOX = "checkbox";
	public static final String CYCLE = "cycle";
	public static final String CYCLES = "cycles";
	public static final String SOURCE = "source";
	
	/**
	 * These two begin with a capital letter, unlike the lower-case keys around them, and must keep
	 * that case wherever they are matched.
	 */
	public static final String CONTROLVIEW = "ControlView";
	public static final String OUTPUTCONTROL = "OutputControl";

	/**
	 * Separators and frequency unit labels. The unit labels differ in case: "MHz" has a capital M,
	 * while "kHz" has a lower-case k.
	 */
	public static final String SLASH = "/";
	public static final String DOT = ".";
	public static final String SPACE = " ";
	public static final String COMMA = ",";
	public static final String HZ = "Hz";
	public static final String MHZ = "MHz";
	public static final String KHZ = "kHz";
	/*------json keys ends------*/

	/*------fxml ui objects starts------*/
	public static final String SELECTBOX = "selectBox";
	/**
	 * Names of FXML objects. A lookup by one of these names finds nothing unless the FXML uses
	 * exactly the same string.
	 */
	public static final String SOURCEBOX = "sourceBox";
	public static final String GENERALBOX = "generalBox";
	public static final String FREQUENCYTXT = "frequencyTxt";
	public static final String CYCLEBOX = "cycleBox";

	public static final String DETECTENABLEBOX = "detectEnableBox";
	public static final String ERRORCHECK = "errorCheck";
	public static final String MINTOMAX = "minToMax";

	/**
	 * "mainclock" is all lower case, while the surrounding names use camel case, so each must be
	 * written as shown.
	 */
	public static final String MAINCLOCK = "mainclock";
	public static final String VCCTXT = "vccTxt";
	public static final String VCCSELECT = "vccSelect";
	public static final String PRECONDITION = "precondition";

	public static final String UNIT = "unit";
	public static final String COMBOBOX = "comboBox";
	public static final String MACRO = "macro";
	public static final String JSCALCULATE = "jsCalculate";
	public static final String CUSTOMCALCULATE = "customCalculate";

	/**
	 * Capitalised, like CLOCK below, while most neighbouring names start in lower case.
	 */
	public static final String GROUP = "Group";

	public static final String DIVIDERBOX = "dividerBox";
	public static final String MULTIPLYBOX = "multiplyBox";
	public static final String FREQUENCYLISTBOX = "frequencyListBox";
	public static final String GENERALCHECKBOX = "generalCheckBox";
	public static final String DISPLAYVALUE = "displayValue";
	public static final String CONDITION = "condition";
	public static final String CYCLEVALUETXT = "cycleValueTxt";
	public static final String OSCILATORCHECKBOX = "oscilatorCheckBox";
	public static final String CLOCK = "Clock";
	/*------fxml ui objects ends------*/

	
	/*------properties starts------*/
	public static final String TOOL = "tool";
	/**
	 * "tool" is lower case and "Item" is capitalised, so the two differ in case as well as in
	 * name.
	 */
	public static final String ITEM = "Item";
	/*------properties ends------*/
	
	public static final String CURRENT = "current";
    /**
     * These lines are indented differently from their neighbours, but they are ordinary constants
     * like the rest.
     */
    public static final String ISSELECTED = "isSelected";
    public static final String UNITTXT = "unitTxt";
	public static final String ERROR = "error";
	public static final String PINBINDING = "pinBinding";

	/**
	 * "affectleft" is all lower case, unlike the camel-case "rangeLevel" beside it.
	 */
	public static final String RANGELEVEL = "rangeLevel";
	public static final String AFFECTLEFT = "affectleft";

	public static final String ERRORIMAGE = "errorImage";
	public static final String ERRORIMAGE1 = "errorImage1";

	/**
	 * CLOCKBIND holds "clock" in lower case, while CLOCK holds "Clock". A case-sensitive
	 * comparison treats them as two different keys.
	 */
	public static final String CLOCKBIND = "clock";
	public static final String TXT_OUTDIS = "-";
	public static final String FUNID = "funId";
	public static final String SELECTION = "selection";
	public static final String SELECTION_FUNID = "selectionFunId";
	public static final String ENABLE = "enable";
	public static final String INPUTVALUE = "inputvalue";
	public static final String VALUE = "value";
	public static final String TYPE = "type";
	/**
	 * Each option id is a prefix followed by "_frequency", for example "main_frequency" and
	 * "sscg1_frequency".
	 */
	public static final String HVINTOSCCLOCK_OPTION_ID = "hvIntOSC_frequency";
	public static final String LSINTOSCCLOCK_OPTION_ID = "lsIntOSC_frequency";
	public static final String HSINTOSCCLOCK_OPTION_ID = "hsIntOSC_frequency";
	public static final String MAINCLOCK_OPTION_ID = "main_frequency";
	public static final String SUBCLOCK_OPTION_ID = "sub_frequency";
	public static final String SSCGCLOCK_OPTION_ID = "sscg_frequency";
	public static final String SSCG1CLOCK_OPTION_ID = "sscg1_frequency";
    public static final String BOARD_TYPE = "board";//specifies the type of target board

    /**
     * Function ids written in upper case, each ending in "_CLOCK".
     */
    public static final String FUNID_ADCA_CLOCK = "ADCA_CLOCK";
    public static final String FUNID_LIOSC_CLOCK = "LIOSC_CLOCK";
    public static final String FUNID_ECMCNT_CLOCK = "ECMCNT_CLOCK";
    public static final String FUNID_WDTB_CLOCK = "WDTB_CLOCK";
    public static final String FUNID_MSPI_CLOCK = "MSPI_CLOCK";
    public static final String FUNID_EXTCLK0O_CLOCK = "EXTCLK0O_CLOCK";
    public static final String FUNID_EXTCLK1O_CLOCK = "EXTCLK1O_CLOCK";
    public static final String FUNID_RTCA_CLOCK = "RTCA_CLOCK";

    //clock page 
    public static final String CLOCKPAGE_PINALLOCATE_KEY = "M05000001:";
    /**
     * Like the key above, these values end with a colon that is part of the string, so appended
     * text follows the colon directly.
     */
    public static final String ClOCKPAGE_CODEGENERATION_KEY = "M03000002:";
    public static final String ClOCKPAGE_CHANGEDEVICE_KEY = "M03000003:";
    
    public static final String ClOCKPAGE_VALUE_ERROR = "M03000001:";

    public static final String MESSAGE_KEY_BOARD_IMPORT = "M03000005:";
    /**
     * Camel case, unlike the lower-case JSON keys at the top of the class.
     */
    public static final String OUTPUT_KEY = "outputValue";



}
