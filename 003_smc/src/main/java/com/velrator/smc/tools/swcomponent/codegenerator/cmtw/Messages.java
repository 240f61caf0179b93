/*
 * Holds the localized display strings for the CMTW settings through Eclipse NLS. When the class
 * loads, the static block calls NLS.initializeMessages, which fills each public static String
 * field from the key of the same name in the properties bundle named by BUNDLE_NAME. Renaming a
 * field therefore means renaming its key in every locale file as well. The private constructor
 * leaves the class as a holder of static fields only.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; NLS resolves locale-specific variants from this name.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw.messages"; //$NON-NLS-1$

	public static String CMTW_16bits;
	public static String CMTW_32bits;
	public static String CMTW_ActualValue;
	public static String CMTW_ActualValue100;
	public static String CMTW_Both;
	public static String CMTW_ClearDisabled;
	public static String CMTW_ClearedByCMWCOR;
	public static String CMTW_ClearedByCMWICR0;
	public static String CMTW_ClearedByCMWICR1;
	public static String CMTW_ClearedByCMWOCR0;
	public static String CMTW_ClearedByCMWOCR1;
	public static String CMTW_ClockSetting;
	public static String CMTW_CMTSetting;
	public static String CMTW_CMTValue0;
	public static String CMTW_CMTValue1;
	public static String CMTW_ColonMark;
	public static String CMTW_CounterClear;
	public static String CMTW_CounterClearSetting;
	public static String CMTW_EnableCMTInt;
	public static String CMTW_EnableCMWI0;
	public static String CMTW_EnableInputCapInt_IC0;
	public static String CMTW_EnableInputCapInt_IC1;
	public static String CMTW_EnableOutCMTInt_OC0;
	public static String CMTW_EnableOutCMTInt_OC1;
	public static String CMTW_Falling;
	public static String CMTW_InitOut0;
	public static String CMTW_InitOut1;
	public static String CMTW_InputCapCtrl0;
	public static String CMTW_InputCapCtrl1;
	public static String CMTW_InputCapSetting;
	public static String CMTW_InputErrTip;
	public static String CMTW_INTInputErrTip;
	public static String CMTW_InputInvalid;
	public static String CMTW_IntervalValue;
	public static String CMTW_Level0;
	public static String CMTW_Level1;
	public static String CMTW_Level10;
	public static String CMTW_Level11;
	public static String CMTW_Level12;
	public static String CMTW_Level13;
	public static String CMTW_Level14;
	public static String CMTW_Level15;
	public static String CMTW_Level2;
	public static String CMTW_Level3;
	public static String CMTW_Level4;
	public static String CMTW_Level5;
	public static String CMTW_Level6;
	public static String CMTW_Level7;
	public static String CMTW_Level8;
	public static String CMTW_Level9;
	public static String CMTW_OutCMTCtrl0;
	public static String CMTW_OutCMTCtrl1;
	public static String CMTW_OutCMTSetting;
	public static String CMTW_PCLK128Devide;
	public static String CMTW_PCLK32Devide;
	public static String CMTW_PCLK512Devide;
	public static String CMTW_PCLK8Devide;
	public static String CMTW_Priority;
	public static String CMTW_RangeInfo;
	public static String CMTW_RangeMark;
	public static String CMTW_RegisterValue;
	public static String CMTW_RetainValue;
	public static String CMTW_Rising;
	public static String CMTW_TICXPin;
	public static String CMTW_TICYPin;
	public static String CMTW_TimerSize;
	public static String CMTW_TOCXPin;
	public static String CMTW_TOCYPin;
	public static String CMTW_UnitCount;
    /**
     * The error-message fields are filled from the same bundle, so their keys must be present in
     * each properties file.
     */
    public static String CMTW_ErrIntervalValue;
    public static String CMTW_ErrCMP1stValue;
    public static String CMTW_ErrCMP2ndValue;
    
    /**
     * The CMT_ fields share this bundle with the CMTW_ fields and follow the same
     * field-name-equals-key rule.
     */
    public static String CMT_EnableCMTInt;
    public static String CMT_RegisterValue;
    
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Never instantiated; callers read the static fields directly.
	 */
	private Messages() {
	}
}
