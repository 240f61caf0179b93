/*
 * Holds the localizable text for the RH850U2C clock tool as public static String fields that
 * Eclipse NLS fills in when the class is first initialized. NLS.initializeMessages reads the
 * properties bundle named by BUNDLE_NAME and assigns each value to the field whose name equals its
 * key, so field names and property keys must match exactly. The fields form two groups:
 * RH850U2CController_* labels and U2CClockOutputInfo_*Name display names. The U2CClockOutputInfo
 * enum constants read the second group while that enum is initialized, and that read is what first
 * triggers loading here.
 */
package com.velrator.smc.tools.clocks.rh850u2c;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS only to use initializeMessages; the class holds no instance state, and every value
 * lives in a static field that is set once during class initialization.
 */
public class Messages extends NLS {
	/**
	 * Base name of the bundle, resolved on the classpath like a resource bundle, so it maps to
	 * messages.properties in this package plus any locale variants; the $NON-NLS-1$ marker keeps
	 * this literal out of translation checks.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.clocks.rh850u2c.messages"; //$NON-NLS-1$

	/**
	 * Fields must stay public, static and non-final so NLS can assign them by reflection; renaming
	 * a field without renaming its property key leaves the field without its text.
	 */
	public static String RH850U2CController_CLK_CPU;
	public static String RH850U2CController_CLK_FLI;
	public static String RH850U2CController_CLK_ECMCNT;
	public static String RH850U2CController_CLK_EMG;
	public static String RH850U2CController_CLK_GTM;
	public static String RH850U2CController_CLK_HBUS;
	public static String RH850U2CController_CLK_HSB;
	public static String RH850U2CController_CLK_HSIOSC;
	public static String RH850U2CController_CLK_SYS_IOSC;
	public static String RH850U2CController_CLK_IOSC;
	public static String RH850U2CController_CLK_LSB;
	public static String RH850U2CController_CLK_FACI;
	public static String RH850U2CController_CLK_LSIOSC;
	public static String RH850U2CController_CLK_MOSC;
	public static String RH850U2CController_CLK_SOSC;
	public static String RH850U2CController_CLK_MSPI;
	public static String RH850U2CController_CLK_RLIN3;
	public static String RH850U2CController_CLK_RLIN3_CH23;
	public static String RH850U2CController_CLK_SBUS;
	public static String RH850U2CController_CLK_UHSB;
	public static String RH850U2CController_CLK_WDTB;
	public static String RH850U2CController_CLK_SWDT;
	public static String RH850U2CController_CLK_CANFD_C;
	public static String RH850U2CController_CLK_CANFD_XIN;
	public static String RH850U2CController_CLK_CANXL_CH0;
	public static String RH850U2CController_CLK_CANXL_CH1;
	public static String RH850U2CController_CLKA_ADC;
	public static String RH850U2CController_CLKA_LPS;
	public static String RH850U2CController_CLKA_RTCA;
	public static String RH850U2CController_CLKA_TAUJ;
	public static String RH850U2CController_CLKA_WDTBA;
	public static String RH850U2CController_CLKC_HBUS;
	public static String RH850U2CController_CLKC_HSB;
	public static String RH850U2CController_CLKC_LSB;
	public static String RH850U2CController_CLKC_SBUS;
	public static String RH850U2CController_CLKC_SHSB;
	public static String RH850U2CController_CLKC_UHSB;
	/**
	 * Field order in this class does not matter, because NLS matches each property key to a field
	 * by its exact, case-sensitive name.
	 */
	public static String RH850U2CController_continuesOperation;
	public static String RH850U2CController_CPUFrequency;
	public static String RH850U2CController_CPUFrequency_240ModeA;
	public static String RH850U2CController_CPUFrequency_240ModeB;
	public static String RH850U2CController_CPUFreSettingInvalid;
	public static String RH850U2CController_CPUSetting;
	public static String RH850U2CController_exclkMode;
	public static String RH850U2CController_EXTCLK0O;
	public static String RH850U2CController_EXTCLK0ODivider;
	public static String RH850U2CController_EXTCLK0OUsed;
	public static String RH850U2CController_EXTCLK1O;
	public static String RH850U2CController_EXTCLK1ODivider;
	public static String RH850U2CController_EXTCLK1OUsed;
	public static String RH850U2CController_HSIntOSC;
	public static String RH850U2CController_HSIntOSCFrequency;
	public static String RH850U2CController_HSIntOSCStopInStandby;
	public static String RH850U2CController_HSIntOSCTrimFunction;
	public static String RH850U2CController_HSIntOSCTrimPeriod;
	public static String RH850U2CController_HVIntOSC;
	public static String RH850U2CController_HVIntOSCFrequency;
	public static String RH850U2CController_LSIntOSC;
	public static String RH850U2CController_LSIntOSCFrequency;
	public static String RH850U2CController_MainOSC;
	public static String RH850U2CController_MainOSCFrequency;
	public static String RH850U2CController_MainOSCInputClock;
	public static String RH850U2CController_MainOSCStopInStandby;
	public static String RH850U2CController_SubOSC;
	public static String RH850U2CController_SubOSCFrequency;
	public static String RH850U2CController_SubOSCStableTime;
	public static String RH850U2CController_OPBT10SetInfo;
	public static String RH850U2CController_OPBT36SetInfo;
	public static String RH850U2CController_OPBT11SetInfo;
	public static String RH850U2CController_OPBT8_CKSEL_GTMSetInfo;
	public static String RH850U2CController_CLK_IOSC_Select_Signal;
	public static String RH850U2CController_CLK_SYS_IOSC_Select_Signal;
	public static String RH850U2CController_CLK_EMG_Select_Signal;
	public static String RH850U2CController_oscMode;
	public static String RH850U2CController_PLLSetting;
	public static String RH850U2CController_PLLStopInStandby;
	public static String RH850U2CController_SSCGEnableModulation;
	public static String RH850U2CController_SSCGFrequency;
	public static String RH850U2CController_SSCGModulationDitherRange;
	public static String RH850U2CController_SSCGModulationFrequency;
	/**
	 * Values are stored exactly as they appear in the bundle; if an entry contains {0}-style
	 * placeholders, the code that reads it has to fill them, for example with NLS.bind.
	 */
	public static String RH850U2CController_SSCGModulationFreSettingInvalid;
	public static String RH850U2CController_SSCGSetting;
	public static String RH850U2CController_stopOperation;
	/**
	 * Each of the following *Name fields is passed as the display name of one U2CClockOutputInfo
	 * constant, so their values are captured the first time that enum is loaded; later changes to
	 * these fields do not reach the enum.
	 */
	public static String U2CClockOutputInfo_CLK_CPUName;
	public static String U2CClockOutputInfo_CLK_FLIName;
	public static String U2CClockOutputInfo_CLK_ECMCNTName;
	public static String U2CClockOutputInfo_CLK_EMGName;
	public static String U2CClockOutputInfo_CLK_GTMName;
	public static String U2CClockOutputInfo_CLK_HBUSName;
	public static String U2CClockOutputInfo_CLK_HSBName;
	public static String U2CClockOutputInfo_CLK_HSIOSCName;
	public static String U2CClockOutputInfo_CLK_SYS_IOSCName;
	public static String U2CClockOutputInfo_CLK_IOSCName;
	public static String U2CClockOutputInfo_CLK_LSBName;
	public static String U2CClockOutputInfo_CLK_FACIName;
	public static String U2CClockOutputInfo_CLK_LSIOSCName;
	public static String U2CClockOutputInfo_CLK_MOSCName;
	public static String U2CClockOutputInfo_CLK_SOSCName;
	public static String U2CClockOutputInfo_CLK_MSPIName;
	public static String U2CClockOutputInfo_CLK_RLIN3_CH23Name;
	public static String U2CClockOutputInfo_CLK_RLIN3Name;
	public static String U2CClockOutputInfo_CLK_SBUSName;
	public static String U2CClockOutputInfo_CLK_UHSBName;
	public static String U2CClockOutputInfo_CLK_WDTBName;
	public static String U2CClockOutputInfo_CLK_SWDTName;
	public static String U2CClockOutputInfo_CLK_CANFDCName;
	public static String U2CClockOutputInfo_CLK_CANFDXINName;
	public static String U2CClockOutputInfo_CLK_CANXLCH0Name;
	public static String U2CClockOutputInfo_CLK_CANXLCH1Name;
	public static String U2CClockOutputInfo_CLKA_ADCName;
	public static String U2CClockOutputInfo_CLKA_LPSName;
	public static String U2CClockOutputInfo_CLKA_RTCAName;
	public static String U2CClockOutputInfo_CLKA_TAUJName;
	public static String U2CClockOutputInfo_CLKA_WDTBAName;
	public static String U2CClockOutputInfo_CLKC_HBUSName;
	public static String U2CClockOutputInfo_CLKC_HSBName;
	public static String U2CClockOutputInfo_CLKC_LSBName;
	public static String U2CClockOutputInfo_CLKC_SBUSName;
	public static String U2CClockOutputInfo_CLKC_UHSBName;
	public static String U2CClockOutputInfo_EXTCLK0OName;
	public static String U2CClockOutputInfo_EXTCLK1OName;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
