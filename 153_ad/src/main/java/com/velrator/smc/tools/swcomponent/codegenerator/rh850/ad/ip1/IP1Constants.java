package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

/**
 * IP1 module constants.
 *
 */
public final class IP1Constants {

	//attribute name of tree item
	/** ADCA IP1 of IP1 constant. */
	public static final String IP1_ADCA_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.settings";
	/** IDScan group setting of IP1 constant. */
	public static final String IP1_ADCA_SCAN_GRP_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.scan.settings";
	/** VirtualChannel setting of IP1 constant. */
	public static final String IP1_ADCA_VIRTUAL_CHAN_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.virtual.settings";

	/** ADCA IP1 compoent ID. */
	public static final String ID_ADCA = "ADCA";
	/** ADCA IP1 compoent name. */
	public static final String NAME_ADCA = "ADCA";
	/** ADCA compoent type. */
	public static final String TYPE_ADCA = "ADCA";


	/** ADCA Scan group compoent ID. */
	public static final String ID_ADCA_SCAN = "Scan group [#m]";
	/** ADCA Scan group compoent type. */
	public static final String TYPE_ADCA_SCAN = "Scan group";

	/** ADCA Virtual channel compontent ID. */
	public static final String ID_ADCA_VIRTUAL = "ADCA_VIRTUAL_CHANNEL[#m]";
	/** ADCA Virtual channel compontent type. */
	public static final String TYPE_ADCA_VIRTUAL = "ADCA_VIRTUAL_CHANNEL";


	/**
	 * Prefix of hexadecimal text; HEX_START_INDEX equals its length, so both must change together.
	 */
	public static final String HEX_HEADER = "0x";

	/**
	 * Index just past HEX_HEADER, so "0x1F".substring(2) gives "1F", which in radix 16 is 31.
	 */
	public static final int HEX_START_INDEX = 2;

	/**
	 * Radix for parsing the digits left after the "0x" prefix is cut off.
	 */
	public static final int HEX_RADIX = 16; // base 16

	//Placeholder for the channel index
	public static final String CHANNEL_INDEX = "[#m]";

	/** IP1 adca feature option base label and id. */
	public static final String OPTION_SUSPEND_METHOD = "suspendSelect";

		/** item ID of Synchronous suspend method */
		public static final String ITEM_SYNCHRONOUS_SUSPEND = "synSuspend";
		/** item ID of Synchronous & asynchronous suspend method */
		public static final String ITEM_SYNC_ASYNC_SUSPEND = "synAsynSuspend";
		/** item ID of Asynchronous suspend method */
		public static final String ITEM_ASYNCHRONOUS_SUSPEND = "asynSuspend";

	/** option ID of Bit select mode */
		public static final String OPTION_BIT_SELECT_MODE = "bitSelectMode";
		/** item ID of 12-bit mode */
		public static final String ITEM_12BIT_MODE = "12bitMode";
		/** item ID of 10-bit mode */
		public static final String ITEM_10BIT_MODE = "10bitMode";

	/** option ID of Alignment control */
		public static final String OPTION_ALIGNMENT_CONTROL = "alignmentControl";
		/** item ID of Right aligned */
		public static final String ITEM_ALIGNMENT_CONTROL_RIGHT= "rightAligned";
		/** item ID of Left aligned */
		public static final String ITEM_ALIGNMENT_CONTROL_LEFT = "leftAligned";

	/** option ID of Sampling number select */
		public static final String OPTION_SAMPLING_SELECT = "samplingSelect";
		/** item ID of 18Cycles */
		public static final String ITEM_18CYCLES = "18cycles";
		/** item ID of 24Cycles */
		public static final String ITEM_24CYCLES = "24cycles";

	/** option ID of USE scan group */
	public static final String OPTION_USE_SCAN_GROUP1 = "useScanGroup1";
	public static final String OPTION_USE_SCAN_GROUP2 = "useScanGroup2";
	public static final String OPTION_USE_SCAN_GROUP3 = "useScanGroup3";
	public static final String OPTION_USE_SCAN_GROUP4 = "useScanGroup4";
	/**
	 * Template form of the ids above; replacing the CHANNEL_INDEX text "[#m]" with a group number
	 * gives the fixed id, e.g. "useScanGroup2".
	 */
	public static final String OPTION_USE_SCAN_GROUPM = "useScanGroup[#m]";

	/** item ID of checked/unchecked */
		public static final String ITEM_CHECKED = "checked";
		/**
		 * ITEM_SCAN_GROUP and ITEM_SOFTWARE further down use these same two strings, so a value
		 * alone cannot tell those item pairs apart.
		 */
		public static final String ITEM_UNCHECKED = "unchecked";

	/** option ID of group start & end pointer */
	public static final String OPTION_GROUPM_START_POINTER = "grp[#m]StartPointer";
	/**
	 * Each item id is its option id with "Value" appended; expanding "[#m]" with 1 gives
	 * "grp1StartPointer" and "grp1StartPointerValue", matching the fixed constants below.
	 */
	public static final String ITEM_GROUPM_START_POINTER = "grp[#m]StartPointerValue";
	public static final String OPTION_GROUPM_END_POINTER = "grp[#m]EndPointer";
	public static final String ITEM_GROUPM_END_POINTER = "grp[#m]EndPointerValue";

	/**
	 * Fixed pointer ids exist here for groups 1 to 3 only, each as a start and end pair.
	 */
	public static final String OPTION_GROUP1_START_POINTER = "grp1StartPointer";
	public static final String ITEM_GROUP1_START_POINTER = "grp1StartPointerValue";
	public static final String OPTION_GROUP1_END_POINTER = "grp1EndPointer";
	public static final String ITEM_GROUP1_END_POINTER = "grp1EndPointerValue";
	public static final String OPTION_GROUP2_START_POINTER = "grp2StartPointer";
	public static final String ITEM_GROUP2_START_POINTER = "grp2StartPointerValue";
	public static final String OPTION_GROUP2_END_POINTER = "grp2EndPointer";
	public static final String ITEM_GROUP2_END_POINTER = "grp2EndPointerValue";
	public static final String OPTION_GROUP3_START_POINTER = "grp3StartPointer";
	public static final String ITEM_GROUP3_START_POINTER = "grp3StartPointerValue";
	public static final String OPTION_GROUP3_END_POINTER = "grp3EndPointer";
	public static final String ITEM_GROUP3_END_POINTER = "grp3EndPointerValue";

	/** option ID of sampling clock frequency */
		public static final String OPTION_SAMPLING_CLOCK_FREQUENCY = "samplingClockSetting";
		/** item ID of SCS = xx */
		public static final String ITEM_SAMPLING_CLOCK_FREQUENCY_SCS1 = "ADCLK";
		/**
		 * The number after "ADCLK_" matches the number in the constant name; the SCS1 item has no
		 * suffix at all.
		 */
		public static final String ITEM_SAMPLING_CLOCK_FREQUENCY_SCS2 = "ADCLK_2";
		public static final String ITEM_SAMPLING_CLOCK_FREQUENCY_SCS4 = "ADCLK_4";
		public static final String ITEM_SAMPLING_CLOCK_FREQUENCY_SCS8 = "ADCLK_8";
		public static final String ITEM_SAMPLING_CLOCK_FREQUENCY_SCS16 = "ADCLK_16";
		public static final String ITEM_SAMPLING_CLOCK_FREQUENCY_SCS32 = "ADCLK_32";
		public static final String ITEM_SAMPLING_CLOCK_FREQUENCY_SCS64 = "ADCLK_64";
		public static final String ITEM_SAMPLING_CLOCK_FREQUENCY_SCS128 = "ADCLK_128";

	/** option ID of self diagnostic level select */
		public static final String OPTION_SELF_DIAGNOSTIC_LEVEL = "selfDiagnosticLevelSelect";
		/** item ID of level */
		public static final String ITEM__SELF_DIAGNOSTIC_LEVEL0 = "type0";
		/**
		 * Eight levels, 0 to 7; the digit in each value matches the digit in its constant name.
		 */
		public static final String ITEM__SELF_DIAGNOSTIC_LEVEL1 = "type1";
		public static final String ITEM__SELF_DIAGNOSTIC_LEVEL2 = "type2";
		public static final String ITEM__SELF_DIAGNOSTIC_LEVEL3 = "type3";
		public static final String ITEM__SELF_DIAGNOSTIC_LEVEL4 = "type4";
		public static final String ITEM__SELF_DIAGNOSTIC_LEVEL5 = "type5";
		public static final String ITEM__SELF_DIAGNOSTIC_LEVEL6 = "type6";
		public static final String ITEM__SELF_DIAGNOSTIC_LEVEL7 = "type7";

	/** option ID of number of samples */
		public static final String OPTION_NUMBER_OF_SAMPLES = "samplingCountSetting";
		/** item ID of samplings*/
		public static final String ITEM_NUMBER_OF_SAMPLES_2 = "samplingCount2";
		/**
		 * Counts run from 2 to 5; each value ends with its count.
		 */
		public static final String ITEM_NUMBER_OF_SAMPLES_3 = "samplingCount3";
		public static final String ITEM_NUMBER_OF_SAMPLES_4 = "samplingCount4";
		public static final String ITEM_NUMBER_OF_SAMPLES_5 = "samplingCount5";

	/** option ID of Read and Clear enable */
		public static final String OPTION_READ_CLEAR_ENABLE = "readAndClearEnable";
	/** option ID of Error interrupt enable */
		public static final String OPTION_ERR_INT_ENABLE = "errorIntEnable";
	/** option ID of Overwrite error interrupt enable */
		public static final String OPTION_OVERWRITE_INT_ENABLE = "overwriteErrorIntEnable";
	/** option ID of Limit interrupt enable */
		public static final String OPTION_LIMIT_INT_ENABLE = "limitIntEnable";
	/** option ID of Error interrupt priority */
		public static final String OPTION_ERR_INT_PRIORITY = "errIntPriority";

	/** option ID of upper limit */
		public static final String OPTION_UPPER_LIMIT0 = "upperLimit0";
			/** item ID of upper limit value*/
			public static final String ITEM_UPPER_LIMIT0_VALUE = "upperLimit0Value";
		/**
		 * For every index from 0 to 7 there is an upper and a lower option, and each item id is
		 * its option id with "Value" appended.
		 */
		public static final String OPTION_LOWER_LIMIT0 = "lowerLimit0";
			/** item ID of lower limit value*/
			public static final String ITEM_LOWER_LIMIT0_VALUE = "lowerLimit0Value";

		public static final String OPTION_UPPER_LIMIT1 = "upperLimit1";
			/** item ID of upper limit value*/
			public static final String ITEM_UPPER_LIMIT1_VALUE = "upperLimit1Value";
		public static final String OPTION_LOWER_LIMIT1 = "lowerLimit1";
			/** item ID of lower limit value*/
			public static final String ITEM_LOWER_LIMIT1_VALUE = "lowerLimit1Value";

		public static final String OPTION_UPPER_LIMIT2 = "upperLimit2";
			/** item ID of upper limit value*/
			public static final String ITEM_UPPER_LIMIT2_VALUE = "upperLimit2Value";
		public static final String OPTION_LOWER_LIMIT2 = "lowerLimit2";
			/** item ID of lower limit value*/
			public static final String ITEM_LOWER_LIMIT2_VALUE = "lowerLimit2Value";

		public static final String OPTION_UPPER_LIMIT3 = "upperLimit3";
			/** item ID of upper limit value*/
			public static final String ITEM_UPPER_LIMIT3_VALUE = "upperLimit3Value";
		public static final String OPTION_LOWER_LIMIT3 = "lowerLimit3";
			/** item ID of lower limit value*/
			public static final String ITEM_LOWER_LIMIT3_VALUE = "lowerLimit3Value";

		public static final String OPTION_UPPER_LIMIT4 = "upperLimit4";
			/** item ID of upper limit value*/
			public static final String ITEM_UPPER_LIMIT4_VALUE = "upperLimit4Value";
		public static final String OPTION_LOWER_LIMIT4 = "lowerLimit4";
			/** item ID of lower limit value*/
			public static final String ITEM_LOWER_LIMIT4_VALUE = "lowerLimit4Value";

		public static final String OPTION_UPPER_LIMIT5 = "upperLimit5";
			/** item ID of upper limit value*/
			public static final String ITEM_UPPER_LIMIT5_VALUE = "upperLimit5Value";
		public static final String OPTION_LOWER_LIMIT5 = "lowerLimit5";
			/** item ID of lower limit value*/
			public static final String ITEM_LOWER_LIMIT5_VALUE = "lowerLimit5Value";

		public static final String OPTION_UPPER_LIMIT6 = "upperLimit6";
			/** item ID of upper limit value*/
			public static final String ITEM_UPPER_LIMIT6_VALUE = "upperLimit6Value";
		public static final String OPTION_LOWER_LIMIT6 = "lowerLimit6";
			/** item ID of lower limit value*/
			public static final String ITEM_LOWER_LIMIT6_VALUE = "lowerLimit6Value";

		public static final String OPTION_UPPER_LIMIT7 = "upperLimit7";
			/** item ID of upper limit value*/
			public static final String ITEM_UPPER_LIMIT7_VALUE = "upperLimit7Value";
		/**
		 * Index 7 is the last entry, so the limit table has eight upper and lower pairs.
		 */
		public static final String OPTION_LOWER_LIMIT7 = "lowerLimit7";
			/** item ID of lower limit value*/
			public static final String ITEM_LOWER_LIMIT7_VALUE = "lowerLimit7Value";

	/** option ID of mpx stabilization time */
		public static final String OPTION_MPX_STABILIZATION_TIME0 = "mpxStabilizationTime0";
			/** item ID of mpx stabilization time value */
			public static final String ITEM_MPX_STABILIZATION_TIME0 = "mpxStabilizationTime0Value";

		/**
		 * Same layout as the limits: indices 0 to 7, item id equal to option id plus "Value".
		 */
		public static final String OPTION_MPX_STABILIZATION_TIME1 = "mpxStabilizationTime1";
			/** item ID of mpx stabilization time value */
			public static final String ITEM_MPX_STABILIZATION_TIME1 = "mpxStabilizationTime1Value";

		public static final String OPTION_MPX_STABILIZATION_TIME2 = "mpxStabilizationTime2";
			/** item ID of mpx stabilization time value */
			public static final String ITEM_MPX_STABILIZATION_TIME2 = "mpxStabilizationTime2Value";

		public static final String OPTION_MPX_STABILIZATION_TIME3 = "mpxStabilizationTime3";
			/** item ID of mpx stabilization time value */
			public static final String ITEM_MPX_STABILIZATION_TIME3 = "mpxStabilizationTime3Value";

		public static final String OPTION_MPX_STABILIZATION_TIME4 = "mpxStabilizationTime4";
			/** item ID of mpx stabilization time value */
			public static final String ITEM_MPX_STABILIZATION_TIME4 = "mpxStabilizationTime4Value";

		public static final String OPTION_MPX_STABILIZATION_TIME5 = "mpxStabilizationTime5";
			/** item ID of mpx stabilization time value */
			public static final String ITEM_MPX_STABILIZATION_TIME5 = "mpxStabilizationTime5Value";

		public static final String OPTION_MPX_STABILIZATION_TIME6 = "mpxStabilizationTime6";
			/** item ID of mpx stabilization time value */
			public static final String ITEM_MPX_STABILIZATION_TIME6 = "mpxStabilizationTime6Value";

		public static final String OPTION_MPX_STABILIZATION_TIME7 = "mpxStabilizationTime7";
			/** item ID of mpx stabilization time value */
			public static final String ITEM_MPX_STABILIZATION_TIME7 = "mpxStabilizationTime7Value";


	/** option IDs of threshold  */
		public static final String OPTION_TH0 = "th0";
		/**
		 * Fixed threshold ids run from 0 to 5; OPTION_THM below is the template form of these.
		 */
		public static final String OPTION_TH1 = "th1";
		public static final String OPTION_TH2 = "th2";
		public static final String OPTION_TH3 = "th3";
		public static final String OPTION_TH4 = "th4";
		public static final String OPTION_TH5 = "th5";

		/**
		 * The same "[#m]" placeholder also appears in OPTION_THM_ENABLE, OPTION_THMA and
		 * OPTION_THMB, and all of them should be expanded with the same threshold index.
		 */
		public static final String OPTION_THM = "th[#m]";
			// item ID of should sampled
			public static final String ITEM_DISABLE = "Disable";
			public static final String ITEM_GROUPA = "gprA";
			public static final String ITEM_GROUPB = "gprB";

			// option ID of threshold should monitor
			public static final String OPTION_THM_ENABLE = "th[#m]Enable";

				/**
				 * Unlike its neighbours this id has no "[#m]" placeholder, so it is the same
				 * string for every threshold index.
				 */
				public static final String OPTION_AUTO_SAMPLING = "usedAutomicSampling";
				// option ID of scan group
				public static final String OPTION_THMA = "th[#m]A";
					/** option ID of scan group select */
					public static final String OPTION_GROUPA_SCAN_GROUP = "grpAScanGroupSelect";
						// item ID of scan group
						public static final String ITEM_SCAN_GROUP1 = "scanGroup1";
						/**
						 * Selectable scan groups here run from 1 to 3, the same numbering used by
						 * the useScanGroup ids.
						 */
						public static final String ITEM_SCAN_GROUP2 = "scanGroup2";
						public static final String ITEM_SCAN_GROUP3 = "scanGroup3";
					/** option ID of self diagnosis */
					public static final String OPTION_GROUPA_ENABLE_SELFDIAGNOSIS = "grpAEnableSelfdiagnosis";
					/** option ID of unused start trigger */
					public static final String OPTION_GROUPA_UNUSED_START_TRIGGER = "grpAStartTrigger";
						// item ID of scan group, software
						public static final String ITEM_SCAN_GROUP = "checked";
						/**
						 * These values equal ITEM_CHECKED and ITEM_UNCHECKED, so code comparing
						 * values treats scan group as checked and software as unchecked.
						 */
						public static final String ITEM_SOFTWARE = "unchecked";


				// option ID of scan group
				public static final String OPTION_THMB = "th[#m]B";
					/** option ID of scan group select */
					public static final String OPTION_GROUPB_SCAN_GROUP = "grpBScanGroupSelect";
					/** option ID of self diagnosis */
					public static final String OPTION_GROUPB_ENABLE_SELFDIAGNOSIS = "grpBEnableSelfdiagnosis";
					/** option ID of unused start trigger */
					public static final String OPTION_GROUPB_UNUSED_START_TRIGGER = "grpBStartTrigger";

	/** option ID of scan mode setting */
		public static final String OPTION_SCAN_MODE_SETTING = "scanModeSetting";
			/** item ID of multi cycle scan mode */
			public static final String ITEM_MULTI_SCAN_MODE = "multicycleScanMode";
			/** item ID of continuous scan mode */
			public static final String ITEM_CONTINU_SCAN_MODE = "continuousScanMode";
	/** option ID of scan times setting */
		public static final String OPTION_SCAN_TIMES_SETTING = "scanTimesSetting";
	/** option ID of repeat times setting */
		public static final String OPTION_REPEAT_TIMES_TIMES_SETTING = "repeatTimesSetting";

	/** option ID of Hardware trigger enable */
		public static final String OPTION_HD_TRIGGER_ENABLE = "hwTriggerEnable";
	/** option ID of Trigger input signal */
		public static final String OPTION_TRIGGER_INPUT_SIGNAL = "triggerInputSignal";
			/** item ID of External trigger pin */
			public static final String ITEM_EX_TRIGGER_PIN = "externalTriggerPin";
			/** item ID of SEQADTRG */
			public static final String ITEM_SEQADTRG = "SEQADTRG";
	/** option ID of Valid edge */
		public static final String OPTION_VALID_EDGE = "validEdge";
			/** item ID of Falling edge */
			public static final String ITEM_FALLING_EDGE = "fallingEdge";
			/** item ID of Rising edge */
			public static final String ITEM_RISING_EDGE = "risingEdge";
			/** item ID of Both edges */
			public static final String ITEM_BOTH_EDGE = "bothEdge";
	/** option ID of Scan Group End Interrupt Enable */
		public static final String OPTION_GRP_END_INT_ENABLE = "scanGrpEndIntEnable";
	/** option ID of Scan Group End Interrupt Priority */
		public static final String OPTION_GRP_END_INT_PRIORITY = "grpEndIntPriority";
	/** option ID of self diagnosis */
		public static final String OPTION_CONVERSION_TYPE_SELECT = "selfDiagnosisConversionType";
		public static final String OPTION_PHY_CHANNEL_SELECT = "physicalChanSelect";
		/**
		 * Ids are compared as exact strings, and this one and OPTION_ONCHIP_PULLDOWN start with a
		 * capital letter, unlike most others.
		 */
		public static final String OPTION_SELF_DIAGNOSTIC_CHAN_SELECT = "SelfDiagnosticChanSelect";
	/** option ID of onChip pulldown */
		public static final String OPTION_ONCHIP_PULLDOWN = "OnchipPulldown";
	/** option ID of Limit table select*/
		public static final String OPTION_LIMIT_TAB_SELECT = "limitTableSelect";
	/** option ID of MPX Enable */
		public static final String OPTION_MPX_ENABLE = "mpxEnable";
	/** option ID of MPX Value Setting */
		public static final String OPTION_MPX_VALUE_SETTING = "mpxValueSetting";
		/** item ID of MPX Value Setting */
		public static final String ITEM_MPX_VALUE_SETTING = "mpxValueSettingValue";
	/** option ID of MPX Time Select */
		public static final String OPTION_MPX_TIME_SELECT = "mpxTimeSelect";
	/** option ID of virtual channel End of Conversion interrupt enable */
		public static final String OPTION_VIR_END_INT_ENABLE = "endIntEnable";
	/** option ID of Scan Group Select index */
		public static final String SCAN_GRP_SELECT_INDEX = "scanGrpSelectIndex";
	/** option ID of virtual channel select index */
		public static final String VIR_CHAN_SELECT_INDEX = "virChanSelectIndex";

	/** Input socket name of input clock */
		public static final String INPUT_SOCKET_CKSCLK_AADCA = "CKSCLK_AADCA";

	/**
	 * Private constructor on a final class, so only the static fields are ever used.
	 */
	private IP1Constants() {

	}
}
