/*
 * Collects the fixed string keys shared by the DOC code generators: plugin ids, an icon path,
 * option ids, item ids within those options, tag ids and tag values. Code such as RX140DOC passes
 * an option id to getOption, then an item id to getItem, or a tag id to getTag, so each string has
 * to match the key used when that option, item or tag was registered. The class only holds
 * compile-time constants and has no state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc;

public final class IPConstants {
    /**
     * The three component ids; IP2DOC sits under a different package root from IP1DOC and IP1BDOC.
     */
    public static final String IP1DOC = "com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1";

    public static final String IP1BDOC = "com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b";

    public static final String IP2DOC = "com.velrator.smc.swc.cg.rx.doc.ip2";

    /**
     * Same string as DOCPlugin.DOCPLUGIN_ID.
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.doc";

    /**
     * Path relative to the bundle root, as resolved by DOCPlugin.getEntry.
     */
    public static final String ERROR_PATH = "resource/icons/icon_error.png";
    
    /**
     * Option id whose item ids are the Enable and Disable constants that follow.
     */
    public static final String DOPCFENABLE = "DOPCFEnable";

    public static final String ITEMENABLE = "Enable";

    public static final String ITEMDISABLE = "Disable";

    /**
     * Operation mode option with three item ids: comparison, addition and subtraction.
     */
    public static final String OPTION_OPERATIONMODE = "OperationModeOption";

    public static final String ITEM_COMPARISON = "ComparisonMode";

    public static final String ITEM_ADDITION = "AdditionMode";

    public static final String ITEM_SUBTRACTION = "SubtractionMode";

    /**
     * Operation size option with a 16-bit and a 32-bit item.
     */
    public static final String OPTION_SIZE = "OperationSize";

    public static final String ITEM_SIZE_16 = "16bit";

    public static final String ITEM_SIZE_32 = "32bit";

    /**
     * Condition option whose items are Mismatch, Match, Less, Greater, Within and Beyond; RX140DOC
     * renames the first two.
     */
    public static final String OPTION_CONDITIONSELE = "ConditionSeleOption";

    public static final String ITEM_MISMATCH = "Mismatch";

    public static final String ITEM_MATCH = "Match";

    /**
     * Tag ids, not item ids; RX140DOC fetches these bindings with getTag.
     */
    public static final String TAG_MISMATCH_ID = "MismatchCon";

    public static final String TAG_MATCH_ID = "MatchCon";

    public static final String ITEM_LESS = "Less";

    public static final String ITEM_GREATER = "Greater";

    public static final String ITEM_WITHIN = "Within";

    public static final String ITEM_BEYOND = "Beyond";

    public static final String OPTION_INITVALUE = "IntialValue";

    public static final String OPTION_INITVALUE_UPPER = "IntialValue_Upper";


    /**
     * Priority option with sixteen item ids, Level0 through Level15.
     */
    public static final String PRIORITYOPTION = "PriorityOption";

    public static final String ITEM_INTLEVEL0 = "Level0";

    public static final String ITEM_INTLEVEL1 = "Level1";

    public static final String ITEM_INTLEVEL2 = "Level2";

    public static final String ITEM_INTLEVEL3 = "Level3";

    public static final String ITEM_INTLEVEL4 = "Level4";

    public static final String ITEM_INTLEVEL5 = "Level5";

    public static final String ITEM_INTLEVEL6 = "Level6";

    public static final String ITEM_INTLEVEL7 = "Level7";

    public static final String ITEM_INTLEVEL8 = "Level8";

    public static final String ITEM_INTLEVEL9 = "Level9";

    public static final String ITEM_INTLEVEL10 = "Level10";

    public static final String ITEM_INTLEVEL11 = "Level11";

    public static final String ITEM_INTLEVEL12 = "Level12";

    public static final String ITEM_INTLEVEL13 = "Level13";

    public static final String ITEM_INTLEVEL14 = "Level14";

    public static final String ITEM_INTLEVEL15 = "Level15";

    /**
     * Each level tag value carries a two-digit hexadecimal prefix equal to its level, for example
     * Level10 maps to _0A_ and Level15 to _0F_.
     */
    public static final String TAG_LEVEL0 = "_00_DOC_PRIORITY_LEVEL0";

    public static final String TAG_LEVEL1 = "_01_DOC_PRIORITY_LEVEL1";

    public static final String TAG_LEVEL2 = "_02_DOC_PRIORITY_LEVEL2";

    public static final String TAG_LEVEL3 = "_03_DOC_PRIORITY_LEVEL3";

    public static final String TAG_LEVEL4 = "_04_DOC_PRIORITY_LEVEL4";

    public static final String TAG_LEVEL5 = "_05_DOC_PRIORITY_LEVEL5";

    public static final String TAG_LEVEL6 = "_06_DOC_PRIORITY_LEVEL6";

    public static final String TAG_LEVEL7 = "_07_DOC_PRIORITY_LEVEL7";

    public static final String TAG_LEVEL8 = "_08_DOC_PRIORITY_LEVEL8";

    public static final String TAG_LEVEL9 = "_09_DOC_PRIORITY_LEVEL9";

    public static final String TAG_LEVEL10 = "_0A_DOC_PRIORITY_LEVEL10";

    public static final String TAG_LEVEL11 = "_0B_DOC_PRIORITY_LEVEL11";

    public static final String TAG_LEVEL12 = "_0C_DOC_PRIORITY_LEVEL12";

    public static final String TAG_LEVEL13 = "_0D_DOC_PRIORITY_LEVEL13";

    public static final String TAG_LEVEL14 = "_0E_DOC_PRIORITY_LEVEL14";

    public static final String TAG_LEVEL15 = "_0F_DOC_PRIORITY_LEVEL15";

    public static final String OPTION_INTERRUPT = "InterruptOption";

    /**
     * The class is final and this constructor is package-private, so only code in this package can
     * create an instance.
     */
    IPConstants() {
        // does nothing
    }
}
