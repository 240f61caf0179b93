/*
 * Shared string and number constants for the ABFG code generator: setting ids and types returned
 * by the abstract allocatables, option and item ids looked up in option sources, and the bounds
 * used by the range calculators. The condition classes join OPTION_ABFG with an index from 0 to
 * BOUNDARY_FLAG_COUNT - 1, so the prefix, the count and the OPTION_ABFGn and CHANNEL_n strings
 * must stay in step. ErrorCounterCountValueCaculator reads OPTION_ERROR_COUNTER_COUNT_VALUE and
 * then ITEM_ERROR_COUNTER_COUNT within it; both hold the same text, as the recovery counter pair
 * does.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1;

public final class IP1Constants {

    /**
     * The private constructor means the class holds only static members and cannot be created; the
     * annotation silences the unused warning on it.
     */
    @SuppressWarnings("unused")
    private IP1Constants(){/*Do nothing*/}
    
    /**
     * Returned by AbstractABFG.getSettingId. It is ABFGUtility.ABFGPLUGIN_ID plus ".ip1"; the
     * boundary flag id below adds ".boundaryflag" to it and is returned by
     * AbstractABFGBoundaryFlagSetting.getSettingId.
     */
    public static final String IP1_ABFG_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1"; //$NON-NLS-1$
    public static final String IP1_ABFG_BOUNDARY_FLAG_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1.boundaryflag"; //$NON-NLS-1$
    /**
     * ID, NAME and TYPE share the text "ABFG" but are separate constants, so each can change
     * alone; TYPE_ABFG is what AbstractABFG.getType returns.
     */
    public static final String ID_ABFG = "ABFG"; //$NON-NLS-1$
    public static final String NAME_ABFG = "ABFG"; //$NON-NLS-1$
    public static final String TYPE_ABFG = "ABFG"; //$NON-NLS-1$
    /**
     * Ends with the same "[#m]" text as CHANNEL_INDEX, whereas TYPE_ABFG_BOUNDARY_FLAG, returned
     * by AbstractABFGBoundaryFlagSetting.getType, has no suffix.
     */
    public static final String ID_ABFG_BOUNDARY_FLAG = "ABFG_BOUNDARY_FLAG[#m]"; //$NON-NLS-1$
    public static final String TYPE_ABFG_BOUNDARY_FLAG = "ABFG_BOUNDARY_FLAG"; //$NON-NLS-1$
    public static final int BOUNDARY_FLAG_SORT_LIMIT = 1;
    /**
     * Loop bound in both enable conditions: i runs from 0 to 47, building "abfg0" to "abfg47". A
     * larger count only yields ids whose lookups return null, which the loops skip; a smaller one
     * leaves the top flags ignored by the conditions.
     */
    public static final int BOUNDARY_FLAG_COUNT = 48;
    /**
     * CounterCountValue copies these into rangeMinDefault and rangeMaxDefault, so its input is
     * checked by calculateIntInput against 1 and 15, with max passed before min.
     */
    public static final int VIR_MIN_DEFAULT = 1;
    public static final int VIR_MAX_DEFAULT = 15;
    /**
     * UNIT_INDEX and CHANNEL_INDEX hold the literal texts "[#n]" and "[#m]"; the latter is also
     * written inline in ID_ABFG_BOUNDARY_FLAG, so a change to one is not seen in the other.
     */
    public static final String UNIT_INDEX = "[#n]";
    public static final String CHANNEL_INDEX = "[#m]";
    /**
     * Decimal strings 0 to 47 without padding, the same text that String.valueOf(i) yields in the
     * condition loops; OPTION_ABFG + CHANNEL_12 gives "abfg12", equal to OPTION_ABFG12.
     */
    public static final String CHANNEL_0 = "0";
    public static final String CHANNEL_1 = "1";
    public static final String CHANNEL_2 = "2";
    public static final String CHANNEL_3 = "3";
    public static final String CHANNEL_4 = "4";
    public static final String CHANNEL_5 = "5";
    public static final String CHANNEL_6 = "6";
    public static final String CHANNEL_7 = "7";
    public static final String CHANNEL_8 = "8";
    public static final String CHANNEL_9 = "9";
    /**
     * From 10 on the strings have two digits; the single-digit ones are not padded, so channel 5
     * is "5", never "05".
     */
    public static final String CHANNEL_10 = "10";
    public static final String CHANNEL_11 = "11";
    public static final String CHANNEL_12 = "12";
    public static final String CHANNEL_13 = "13";
    public static final String CHANNEL_14 = "14";
    public static final String CHANNEL_15 = "15";
    public static final String CHANNEL_16 = "16";
    public static final String CHANNEL_17 = "17";
    public static final String CHANNEL_18 = "18";
    public static final String CHANNEL_19 = "19";
    public static final String CHANNEL_20 = "20";
    public static final String CHANNEL_21 = "21";
    public static final String CHANNEL_22 = "22";
    public static final String CHANNEL_23 = "23";
    public static final String CHANNEL_24 = "24";
    public static final String CHANNEL_25 = "25";
    public static final String CHANNEL_26 = "26";
    public static final String CHANNEL_27 = "27";
    public static final String CHANNEL_28 = "28";
    public static final String CHANNEL_29 = "29";
    public static final String CHANNEL_30 = "30";
    public static final String CHANNEL_31 = "31";
    public static final String CHANNEL_32 = "32";
    public static final String CHANNEL_33 = "33";
    public static final String CHANNEL_34 = "34";
    public static final String CHANNEL_35 = "35";
    public static final String CHANNEL_36 = "36";
    public static final String CHANNEL_37 = "37";
    public static final String CHANNEL_38 = "38";
    public static final String CHANNEL_39 = "39";
    public static final String CHANNEL_40 = "40";
    public static final String CHANNEL_41 = "41";
    public static final String CHANNEL_42 = "42";
    public static final String CHANNEL_43 = "43";
    public static final String CHANNEL_44 = "44";
    public static final String CHANNEL_45 = "45";
    public static final String CHANNEL_46 = "46";
    /**
     * CHANNEL_47 is the last, matching index BOUNDARY_FLAG_COUNT - 1.
     */
    public static final String CHANNEL_47 = "47";
    
    // ABFG Settings
    public static final String OPTION_ABFG0 = "abfg0"; //$NON-NLS-1$
    /**
     * Each OPTION_ABFGn equals OPTION_ABFG followed by n. The conditions build ids by
     * concatenation instead of reading these constants, so editing one of them alone does not
     * change what the conditions look up.
     */
    public static final String OPTION_ABFG1 = "abfg1"; //$NON-NLS-1$
    public static final String OPTION_ABFG2 = "abfg2"; //$NON-NLS-1$
    public static final String OPTION_ABFG3 = "abfg3"; //$NON-NLS-1$
    public static final String OPTION_ABFG4 = "abfg4"; //$NON-NLS-1$
    public static final String OPTION_ABFG5 = "abfg5"; //$NON-NLS-1$
    public static final String OPTION_ABFG6 = "abfg6"; //$NON-NLS-1$
    public static final String OPTION_ABFG7 = "abfg7"; //$NON-NLS-1$
    public static final String OPTION_ABFG8 = "abfg8"; //$NON-NLS-1$
    public static final String OPTION_ABFG9 = "abfg9"; //$NON-NLS-1$
    public static final String OPTION_ABFG10 = "abfg10"; //$NON-NLS-1$
    public static final String OPTION_ABFG11 = "abfg11"; //$NON-NLS-1$
    public static final String OPTION_ABFG12 = "abfg12"; //$NON-NLS-1$
    public static final String OPTION_ABFG13 = "abfg13"; //$NON-NLS-1$
    public static final String OPTION_ABFG14 = "abfg14"; //$NON-NLS-1$
    public static final String OPTION_ABFG15 = "abfg15"; //$NON-NLS-1$
    public static final String OPTION_ABFG16 = "abfg16"; //$NON-NLS-1$
    public static final String OPTION_ABFG17 = "abfg17"; //$NON-NLS-1$
    public static final String OPTION_ABFG18 = "abfg18"; //$NON-NLS-1$
    public static final String OPTION_ABFG19 = "abfg19"; //$NON-NLS-1$
    public static final String OPTION_ABFG20 = "abfg20"; //$NON-NLS-1$
    public static final String OPTION_ABFG21 = "abfg21"; //$NON-NLS-1$
    public static final String OPTION_ABFG22 = "abfg22"; //$NON-NLS-1$
    public static final String OPTION_ABFG23 = "abfg23"; //$NON-NLS-1$
    public static final String OPTION_ABFG24 = "abfg24"; //$NON-NLS-1$
    public static final String OPTION_ABFG25 = "abfg25"; //$NON-NLS-1$
    public static final String OPTION_ABFG26 = "abfg26"; //$NON-NLS-1$
    public static final String OPTION_ABFG27 = "abfg27"; //$NON-NLS-1$
    public static final String OPTION_ABFG28 = "abfg28"; //$NON-NLS-1$
    public static final String OPTION_ABFG29 = "abfg29"; //$NON-NLS-1$
    public static final String OPTION_ABFG30 = "abfg30"; //$NON-NLS-1$
    public static final String OPTION_ABFG31 = "abfg31"; //$NON-NLS-1$
    public static final String OPTION_ABFG32 = "abfg32"; //$NON-NLS-1$
    public static final String OPTION_ABFG33 = "abfg33"; //$NON-NLS-1$
    public static final String OPTION_ABFG34 = "abfg34"; //$NON-NLS-1$
    public static final String OPTION_ABFG35 = "abfg35"; //$NON-NLS-1$
    public static final String OPTION_ABFG36 = "abfg36"; //$NON-NLS-1$
    public static final String OPTION_ABFG37 = "abfg37"; //$NON-NLS-1$
    public static final String OPTION_ABFG38 = "abfg38"; //$NON-NLS-1$
    public static final String OPTION_ABFG39 = "abfg39"; //$NON-NLS-1$
    public static final String OPTION_ABFG40 = "abfg40"; //$NON-NLS-1$
    public static final String OPTION_ABFG41 = "abfg41"; //$NON-NLS-1$
    public static final String OPTION_ABFG42 = "abfg42"; //$NON-NLS-1$
    public static final String OPTION_ABFG43 = "abfg43"; //$NON-NLS-1$
    public static final String OPTION_ABFG44 = "abfg44"; //$NON-NLS-1$
    public static final String OPTION_ABFG45 = "abfg45"; //$NON-NLS-1$
    public static final String OPTION_ABFG46 = "abfg46"; //$NON-NLS-1$
    /**
     * abfg47 is the last id the loops build, for i equal to 47.
     */
    public static final String OPTION_ABFG47 = "abfg47"; //$NON-NLS-1$
	/**
	 * Prefix joined with a channel or index: BoundaryFlagEnableBindingCondition with Level1
	 * channel "7" looks up "abfg7", and the loops with i = 0 look up "abfg0".
	 */
	public static final String OPTION_ABFG = "abfg"; //$NON-NLS-1$
    
    /**
     * Matched as ITEM_CHECKED.equals(selection id), with the constant on the left, so a null id
     * yields false rather than an exception.
     */
    public static final String ITEM_CHECKED = "checked";
	/**
	 * The conditions test only for "checked", so this id and any other selection count as not
	 * enabled.
	 */
	public static final String ITEM_UNCHECKED = "unchecked";
	
	// Input module selection
	public static final String OPTION_INPUT_MODULE_SELECTION = "InputModuleSelection";
	/**
	 * Module item ids listed after OPTION_INPUT_MODULE_SELECTION; the four ADCK ids run from 0 to
	 * 3.
	 */
	public static final String ITEM_ADCK0 = "ADCK0";
	public static final String ITEM_ADCK1 = "ADCK1";
	public static final String ITEM_ADCK2 = "ADCK2";
	public static final String ITEM_ADCK3 = "ADCK3";
	/**
	 * The DSADC ids are not contiguous: 00, then 10 to 15, then 20 to 22, ten ids in all, so they
	 * cannot be formed by appending a single running index.
	 */
	public static final String ITEM_DSADC00 = "DSADC00";
	public static final String ITEM_DSADC10 = "DSADC10";
	public static final String ITEM_DSADC11 = "DSADC11";
	public static final String ITEM_DSADC12 = "DSADC12";
	public static final String ITEM_DSADC13 = "DSADC13";
	public static final String ITEM_DSADC14 = "DSADC14";
	public static final String ITEM_DSADC15 = "DSADC15";
	public static final String ITEM_DSADC20 = "DSADC20";
	public static final String ITEM_DSADC21 = "DSADC21";
	public static final String ITEM_DSADC22 = "DSADC22";
	/**
	 * CADC00 is the only CADC id and ends the module list of fifteen items.
	 */
	public static final String ITEM_CADC00 = "CADC00";
	
	// Input Virtual Channel Selection
	public static final String OPTION_INPUT_VIRTUAL_CHANNEL_SELECTION = "InputVirtualChannelSelection";
	/**
	 * Forty virtual channel ids, VirtualChannel0 to VirtualChannel39, under
	 * OPTION_INPUT_VIRTUAL_CHANNEL_SELECTION; this range is separate from the 48 CHANNEL_n
	 * strings.
	 */
	public static final String ITEM_VIRTUAL_CHANNEL0 = "VirtualChannel0";
	public static final String ITEM_VIRTUAL_CHANNEL1 = "VirtualChannel1";
	public static final String ITEM_VIRTUAL_CHANNEL2 = "VirtualChannel2";
	public static final String ITEM_VIRTUAL_CHANNEL3 = "VirtualChannel3";
	public static final String ITEM_VIRTUAL_CHANNEL4 = "VirtualChannel4";
	public static final String ITEM_VIRTUAL_CHANNEL5 = "VirtualChannel5";
	public static final String ITEM_VIRTUAL_CHANNEL6 = "VirtualChannel6";
	public static final String ITEM_VIRTUAL_CHANNEL7 = "VirtualChannel7";
	public static final String ITEM_VIRTUAL_CHANNEL8 = "VirtualChannel8";
	public static final String ITEM_VIRTUAL_CHANNEL9 = "VirtualChannel9";
	public static final String ITEM_VIRTUAL_CHANNEL10 = "VirtualChannel10";
	public static final String ITEM_VIRTUAL_CHANNEL11 = "VirtualChannel11";
	public static final String ITEM_VIRTUAL_CHANNEL12 = "VirtualChannel12";
	public static final String ITEM_VIRTUAL_CHANNEL13 = "VirtualChannel13";
	public static final String ITEM_VIRTUAL_CHANNEL14 = "VirtualChannel14";
	public static final String ITEM_VIRTUAL_CHANNEL15 = "VirtualChannel15";
	public static final String ITEM_VIRTUAL_CHANNEL16 = "VirtualChannel16";
	public static final String ITEM_VIRTUAL_CHANNEL17 = "VirtualChannel17";
	public static final String ITEM_VIRTUAL_CHANNEL18 = "VirtualChannel18";
	public static final String ITEM_VIRTUAL_CHANNEL19 = "VirtualChannel19";
	public static final String ITEM_VIRTUAL_CHANNEL20 = "VirtualChannel20";
	public static final String ITEM_VIRTUAL_CHANNEL21 = "VirtualChannel21";
	public static final String ITEM_VIRTUAL_CHANNEL22 = "VirtualChannel22";
	public static final String ITEM_VIRTUAL_CHANNEL23 = "VirtualChannel23";
	public static final String ITEM_VIRTUAL_CHANNEL24 = "VirtualChannel24";
	public static final String ITEM_VIRTUAL_CHANNEL25 = "VirtualChannel25";
	public static final String ITEM_VIRTUAL_CHANNEL26 = "VirtualChannel26";
	public static final String ITEM_VIRTUAL_CHANNEL27 = "VirtualChannel27";
	public static final String ITEM_VIRTUAL_CHANNEL28 = "VirtualChannel28";
	public static final String ITEM_VIRTUAL_CHANNEL29 = "VirtualChannel29";
	public static final String ITEM_VIRTUAL_CHANNEL30 = "VirtualChannel30";
	public static final String ITEM_VIRTUAL_CHANNEL31 = "VirtualChannel31";
	public static final String ITEM_VIRTUAL_CHANNEL32 = "VirtualChannel32";
	public static final String ITEM_VIRTUAL_CHANNEL33 = "VirtualChannel33";
	public static final String ITEM_VIRTUAL_CHANNEL34 = "VirtualChannel34";
	public static final String ITEM_VIRTUAL_CHANNEL35 = "VirtualChannel35";
	public static final String ITEM_VIRTUAL_CHANNEL36 = "VirtualChannel36";
	public static final String ITEM_VIRTUAL_CHANNEL37 = "VirtualChannel37";
	public static final String ITEM_VIRTUAL_CHANNEL38 = "VirtualChannel38";
	/**
	 * VirtualChannel39 is the highest, and its index stops below BOUNDARY_FLAG_COUNT.
	 */
	public static final String ITEM_VIRTUAL_CHANNEL39 = "VirtualChannel39";
	
	// Boundary Flag Pulse Generation Method
	public static final String OPTION_BOUNDARY_FLAG_PULSE_GENERATION_METHOD = "BoundaryFlagPulseGenerationMethod";
	/**
	 * The pulse method ids mix case: "NotGenerated" is capitalised while the edge ids are lower
	 * case. Java string equality is case-sensitive, so text retyped with other case will not match
	 * these constants.
	 */
	public static final String ITEM_NOT_GENERATED = "NotGenerated";
	public static final String ITEM_RISING_EDGE = "rising";
	public static final String ITEM_FALLING_EDGE = "falling";
	public static final String ITEM_BOTH_EDGE = "both";
	
	// Boundary Flag Toggle Method
	public static final String OPTION_BOUNDARY_FLAG_TOGGLE_METHOD = "BoundaryFlagToggleMethod";
	/**
	 * Four toggle method ids, Type0 to Type3.
	 */
	public static final String ITEM_TYPE0 = "Type0";
	public static final String ITEM_TYPE1 = "Type1";
	public static final String ITEM_TYPE2 = "Type2";
	public static final String ITEM_TYPE3 = "Type3";
	
	// Recovery Counter Count Value
	public static final String OPTION_RECOVERY_COUNTER_COUNT_VALUE = "RecoveryCounterCountValue";
	
	// Recovery Counter Count Value
	public static final String ITEM_RECOVERY_COUNTER_COUNT = "RecoveryCounterCountValue";
	
	// Error Counter Count Value
	public static final String OPTION_ERROR_COUNTER_COUNT_VALUE = "ErrorCounterCountValue";
	
	// Error Counter Count Value
	public static final String ITEM_ERROR_COUNTER_COUNT = "ErrorCounterCountValue";
	
	// Interrupt Setting
	public static final String OPTION_ENABLE_INT = "enableInt";
	
	// Interrupt Priority
	public static final String OPTION_INT_PRIORITY = "intPriority";
	
	// Interrupt Priority Level
	public static final String ITEM_HIGHEST = "level0";
	/**
	 * With ITEM_HIGHEST holding "level0", the priority ids run from level0 to level14, fifteen in
	 * all; the level-0 id is reached through ITEM_HIGHEST, as there is no ITEM_LEVEL0.
	 */
	public static final String ITEM_LEVEL1 = "level1";
	public static final String ITEM_LEVEL2 = "level2";
	public static final String ITEM_LEVEL3 = "level3";
	public static final String ITEM_LEVEL4 = "level4";
	public static final String ITEM_LEVEL5 = "level5";
	public static final String ITEM_LEVEL6 = "level6";
	public static final String ITEM_LEVEL7 = "level7";
	public static final String ITEM_LEVEL8 = "level8";
	public static final String ITEM_LEVEL9 = "level9";
	public static final String ITEM_LEVEL10 = "level10";
	public static final String ITEM_LEVEL11 = "level11";
	public static final String ITEM_LEVEL12 = "level12";
	public static final String ITEM_LEVEL13 = "level13";
	/**
	 * level14 is the last priority id.
	 */
	public static final String ITEM_LEVEL14 = "level14";
}
