/*
 * Holds the fixed option ids, allowed option values, display-text arrays, element ids and picture
 * paths for the phase-counting-mode settings, plus one boolean-to-text helper. Several value
 * arrays have an item-name array of the same length beside them, so index i of the value array is
 * the stored setting and index i of the item array is the text shown for it. The pin conditions
 * and the interval calculator in this package read option ids, pin value lists, the Enable value
 * and the IMAX bound from here. Renaming or reordering entries therefore changes what those
 * classes test and store.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;

public final class IP1Constants
{
	public final static String    ip1PCM_MTU = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.mtu";
	public final static String    ip1PCM_TPU = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.tpu";

	/**
	 * Option id for the up-count mode. valuesUpCount and itemNamesUpCount line up by index with 7
	 * entries each; for example, index 4 stores "PhaseCount4" and shows Item_cmbUpCnt_PCM4. Unlike
	 * the down-count list, this list has no PhaseCount3 variants.
	 */
	public final static String option_UpCount = "UpCnt";
	public final static String[] valuesUpCount ={
                                                 "PhaseCount1", "PhaseCount2_0", "PhaseCount2_1", "PhaseCount2_2",
                                                 "PhaseCount4", "PhaseCount5_0", "PhaseCount5_1"
                                                 };
	public final static String[] itemNamesUpCount ={
                                                 Messages.Item_cmbUpCnt_PCM1, Messages.Item_cmbUpCnt_PCM2_0, Messages.Item_cmbUpCnt_PCM2_1, Messages.Item_cmbUpCnt_PCM2_2,
                                                 Messages.Item_cmbUpCnt_PCM4, Messages.Item_cmbUpCnt_PCM5_0, Messages.Item_cmbUpCnt_PCM5_1,
                                                 };
	/**
	 * Option id for the down-count mode. Its two arrays line up by index with 10 entries and add
	 * the three PhaseCount3 variants at indexes 4 to 6. The same value therefore sits at different
	 * indexes in the two lists: PhaseCount4 is index 4 in the up list but index 7 here.
	 */
	public final static String option_DownCount = "DownCnt";
	public final static String[] valuesDownCount ={
                                                 "PhaseCount1", "PhaseCount2_0", "PhaseCount2_1", "PhaseCount2_2",
                                                 "PhaseCount3_0", "PhaseCount3_1", "PhaseCount3_2",
                                                 "PhaseCount4", "PhaseCount5_0", "PhaseCount5_1"
                                                 };
	public final static String[] itemNamesDownCount ={
                                                 Messages.Item_cmbDownCnt_PCM1, Messages.Item_cmbDownCnt_PCM2_0, Messages.Item_cmbDownCnt_PCM2_1, Messages.Item_cmbDownCnt_PCM2_2,
                                                 Messages.Item_cmbDownCnt_PCM3_0, Messages.Item_cmbDownCnt_PCM3_1, Messages.Item_cmbDownCnt_PCM3_2,
                                                 Messages.Item_cmbDownCnt_PCM4, Messages.Item_cmbDownCnt_PCM5, Messages.Item_cmbDownCnt_PCM5,
                                                 };
	/**
	 * Descriptive texts come one per mode number 1 to 5, not one per variant such as 2_0 or 2_1.
	 */
	public final static String textPhaseCount1 = Messages.textPCM1;
	public final static String textPhaseCount2 = Messages.textPCM2;
	public final static String textPhaseCount3 = Messages.textPCM3;
	public final static String textPhaseCount4 = Messages.textPCM4;
	public final static String textPhaseCount5 = Messages.textPCM5;
	public final static String textHotTrackSync = Messages.textHotTrackSync;

	/**
	 * Range for typed interval values. IntervalRegisterCaculater accepts 1 to IMAX and stores the
	 * entered number minus one, so stored values span 0 to 65535.
	 */
	public final static int    IMIN = 1;
	public final static int    IMAX = 65536;


	 /**
	  * PLUGIN_ID prefixes every eID_* element id below; for example, eID_cmbApin is PLUGIN_ID +
	  * "_cmbApin".
	  */
	 public final static String    PLUGIN_ID             = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode";
	 public final static String    ERROR_PATH            = "resource/icons/Icon_error.png";

	 public final static String    eID_cmbApin                     = PLUGIN_ID + "_cmbApin";
	 public final static String    eID_cmbBpin                     = PLUGIN_ID + "_cmbBpin";                                                  
	 public final static String    eID_txtTgra                     = PLUGIN_ID + "_txtTgra";
	 public final static String    eID_txtTgrb                     = PLUGIN_ID + "_txtTgrb";
	 public final static String    eID_cmbClrSrc                   = PLUGIN_ID + "_cmbClrSrc";

	 /**
	  * Picture paths come in _EN/_JP pairs, one pair for each of the 10 phase-count variants
	  * listed in valuesDownCount.
	  */
	 public final static String PIC_PHASECOUNT1_EN = "resource/pics/PhaseCount1_en.jpg";
	 public final static String PIC_PHASECOUNT1_JP = "resource/pics/PhaseCount1_jp.jpg";
	 public final static String PIC_PHASECOUNT2_0_EN = "resource/pics/PhaseCount2_0_en.jpg";
	 public final static String PIC_PHASECOUNT2_0_JP = "resource/pics/PhaseCount2_0_jp.jpg";
	 public final static String PIC_PHASECOUNT2_1_EN = "resource/pics/PhaseCount2_1_en.jpg";
	 public final static String PIC_PHASECOUNT2_1_JP = "resource/pics/PhaseCount2_1_jp.jpg";
	 public final static String PIC_PHASECOUNT2_2_EN = "resource/pics/PhaseCount2_2_en.jpg";
	 public final static String PIC_PHASECOUNT2_2_JP = "resource/pics/PhaseCount2_2_jp.jpg";
	 public final static String PIC_PHASECOUNT3_0_EN = "resource/pics/PhaseCount3_0_en.jpg";
	 public final static String PIC_PHASECOUNT3_0_JP = "resource/pics/PhaseCount3_0_jp.jpg";
	 public final static String PIC_PHASECOUNT3_1_EN = "resource/pics/PhaseCount3_1_en.jpg";
	 public final static String PIC_PHASECOUNT3_1_JP = "resource/pics/PhaseCount3_1_jp.jpg";
	 public final static String PIC_PHASECOUNT3_2_EN = "resource/pics/PhaseCount3_2_en.jpg";
	 public final static String PIC_PHASECOUNT3_2_JP = "resource/pics/PhaseCount3_2_jp.jpg";
	 public final static String PIC_PHASECOUNT4_EN = "resource/pics/PhaseCount4_en.jpg";
	 public final static String PIC_PHASECOUNT4_JP = "resource/pics/PhaseCount4_jp.jpg";
	 public final static String PIC_PHASECOUNT5_0_EN = "resource/pics/PhaseCount5_0_en.jpg";
	 public final static String PIC_PHASECOUNT5_0_JP = "resource/pics/PhaseCount5_0_jp.jpg";
	 public final static String PIC_PHASECOUNT5_1_EN = "resource/pics/PhaseCount5_1_en.jpg";
	 public final static String PIC_PHASECOUNT5_1_JP = "resource/pics/PhaseCount5_1_jp.jpg";

	/**
	 * Option ids for external noise filtering. valuesExtNoiseClk lists four clock choices and has
	 * no display-name array here.
	 */
	public final static String option_ExtNoiseA = "ExtNoiseA";
	public final static String option_ExtNoiseB = "ExtNoiseB";
	public final static String OPT_EXTNOISEC = "ExtNoiseC";
	public final static String OPT_EXTNOISED = "ExtNoiseD";
	public final static String option_ExtNoiseClk = "ExtNoiseClk";
    public final static String[] valuesExtNoiseClk = { "PCLK", "PCLK_2", "PCLK_8", "PCLK_32" };

	public final static String option_EnableSync = "EnableSync";

	/**
	 * valuesClearSource and itemNamesClrSrc line up by index, 4 entries each.
	 */
	public final static String option_ClearSource = "ClearSource";
    public final static String[] valuesClearSource = { "Disabled", "TGRA", "TGRB", "sync" };
    public final static String[] itemNamesClrSrc = { Messages.Item_cmbClrSrc_Disabled, Messages.Item_cmbClrSrc_TGRA, Messages.Item_cmbClrSrc_TGRB, Messages.Item_cmbClrSrc_sync };

    /**
     * Both TGR function options share one value list and one item list: index 0 is Output and
     * index 1 is Input.
     */
    public final static String option_TGRAFunction = "TGRAFunction";
    public final static String option_TGRBFunction = "TGRBFunction";
    public final static String[] valuesTGRFunction = { "Output", "Input" };
    public final static String[] itemNamesTGRFunction = { Messages.Item_cmbTgr_Output, Messages.Item_cmbTgr_Input };
    public final static String option_TGRAValue = "TGRAValue";
    public final static String option_TGRBValue = "TGRBValue";
    /**
     * The item ids are the same strings as the option ids above.
     */
    public final static String itemTGRAValue = "TGRAValue";
    public final static String itemTGRBValue = "TGRBValue";

    /**
     * Pin option ids. TIOCAPinCondition reads both, while TIOCBPinCondition reads only
     * option_Bpin.
     */
    public final static String option_Apin = "TIOCApin";
    public final static String option_Bpin = "TIOCBpin";

    /**
     * Output pin choices. Index 0, OutputDisabled, is the one entry the pin conditions skip when
     * deciding whether a pin is used.
     */
    public final static String[] valuesOutpin = { "OutputDisabled",
                                    "Output_00", "Output_01", "Output_0t", "Output_10", "Output_11", "Output_1t"
                                    };
    public final static String[] itemNamesOutpin = { Messages.Item_cmbPin_OutputDisabled,
    		Messages.Item_cmbPin_Output_00, Messages.Item_cmbPin_Output_01, Messages.Item_cmbPin_Output_0t,
    		Messages.Item_cmbPin_Output_10, Messages.Item_cmbPin_Output_11, Messages.Item_cmbPin_Output_1t
                                    };
    /**
     * Input edge choices. The pin conditions count any of these as pin use for every binding type.
     */
    public final static String[] valuesInpin = { "Input_rising", "Input_falling", "Input_both" };
    public final static String[] itemNamesInpin = {Messages.Item_cmbPin_Input_rising, Messages.Item_cmbPin_Input_falling, Messages.Item_cmbPin_Input_both};
    /**
     * Extra single input choices with their display names; each of these values also appears in
     * valuesIOpinAll.
     */
    public final static String valueInpinA_Ext = "Input_TGRA0";
    public final static String itemInpinA_Ext = Messages.Item_cmbPin_Input_TGRA0;
    public final static String valueInpinB_Ext = "Input_TGRC0";
    public final static String itemInpinB_Ext = Messages.Item_cmbPin_Input_TGRC0;
    public final static String valueInpinB_Ext1 = "Input_TGRC8";
    public final static String itemInpinB_Ext1 = Messages.Item_cmbPin_Input_TGRC8;
    /**
     * Choices selected on the B pin option. TIOCAPinCondition counts any of them as use of the A
     * pin; TIOCBPinCondition does not check them.
     */
    public final static String[] valueInpinB_ExtTPU = { "InputA_rising", "InputA_falling", "InputA_both" };
	/**
	 * valuesIOpin is valuesOutpin followed by valuesInpin, 7 + 3 = 10 entries. valuesIOpinAll
	 * extends it with the three extra inputs and the three InputA values, giving 16 entries. Keep
	 * these in step when adding a pin value.
	 */
	public final static String[] valuesIOpin = { "OutputDisabled",
		                    "Output_00", "Output_01", "Output_0t", "Output_10", "Output_11", "Output_1t",
		                    "Input_rising", "Input_falling", "Input_both" };
	public final static String[] valuesIOpinAll = { "OutputDisabled",
                            "Output_00", "Output_01", "Output_0t", "Output_10", "Output_11", "Output_1t",
                            "Input_rising", "Input_falling", "Input_both", "Input_TGRA0", "Input_TGRC0", "Input_TGRC8",
                            "InputA_rising", "InputA_falling", "InputA_both" };


	/**
	 * Noise filter enable option ids. The pin conditions test them for the Enable value when their
	 * binding type starts with "TagNoise".
	 */
	public final static String option_NoiseA = "NoiseAEnable";
	public final static String option_NoiseB = "NoiseBEnable";
	public final static String option_NoiseClock = "NoiseClock";
    public final static String[] valuesNoiseClock = { "PCLK", "PCLK_8", "PCLK_32", "CountSource" };

	public final static String option_EnableTRGAN = "TRGAN";
	public final static String option_EnableTGIA = "EnableTGIA";
	public final static String option_EnableTGIB = "EnableTGIB";
	public final static String option_EnableTCIV = "EnableTCIV";
	public final static String option_EnableTCIU = "EnableTCIU";

	/**
	 * options_IntPriority and tags_IntPriority line up by index, from IntAPriority with tag TGIA
	 * at index 0 to IntUPriority with TCIU at index 3.
	 */
	public final static String[] options_IntPriority = { "IntAPriority", "IntBPriority", "IntVPriority", "IntUPriority" };
	public final static String[] tags_IntPriority = { "TGIA", "TGIB", "TCIV", "TCIU" };
	/**
	 * itemsPri and valuesPri line up by index over 16 levels, Level0 at index 0 through Level15 at
	 * index 15.
	 */
	public final static String[] itemsPri = { Messages.Item_cmbPrio_Level0, Messages.Item_cmbPrio_Level1, Messages.Item_cmbPrio_Level2, Messages.Item_cmbPrio_Level3,
                                    Messages.Item_cmbPrio_Level4, Messages.Item_cmbPrio_Level5, Messages.Item_cmbPrio_Level6, Messages.Item_cmbPrio_Level7,
                                    Messages.Item_cmbPrio_Level8, Messages.Item_cmbPrio_Level9, Messages.Item_cmbPrio_Level10, Messages.Item_cmbPrio_Level11,
                                    Messages.Item_cmbPrio_Level12, Messages.Item_cmbPrio_Level13, Messages.Item_cmbPrio_Level14, Messages.Item_cmbPrio_Level15
	                               };
	public final static String[] valuesPri = { "Level0", "Level1", "Level2", "Level3",
                                    "Level4", "Level5", "Level6", "Level7",
                                    "Level8", "Level9", "Level10", "Level11",
                                    "Level12", "Level13", "Level14", "Level15"
                                    };
	/**
	 * Both tag arrays have 10 entries and line up by index with valuesIOpin; for example, index 3
	 * (Output_0t) takes prefix "3" and suffix "LT". From index 4 on, the prefix is not the index:
	 * index 4 (Output_10) takes prefix "5" and suffix "HL".
	 */
	public final static String[] tagsValueIO_prefix = { "0", "1", "2", "3", "5", "6", "7", "8", "9", "A" };
	public final static String[] tagsValueIO_suffix = { "DISABLE", "LL", "LH", "LT", "HL", "HH", "HT", "IR", "IF", "IB" };

	/**
	 * bool2String maps true to "Enable" and false to "Disable". The pin conditions compare the
	 * noise options against valueEnable.
	 */
	public final static String valueEnable = "Enable";
	public final static String valueDisable = "Disable";

	public enum TextErrorType
	{
		NoError,

		NotInt,

		NotInRange,
	}

    public static String bool2String( boolean enable )
    {
    	return (enable ? valueEnable : valueDisable);
    }
}
