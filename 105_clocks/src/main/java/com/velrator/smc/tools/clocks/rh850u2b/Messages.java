/*
 * Holds localized user-visible strings for the U2B clock tooling through Eclipse's NLS mechanism.
 * When the class loads, the static initializer binds each public static String field to the entry
 * whose key equals the field name in the properties bundle named by BUNDLE_NAME. A field whose key
 * is missing from the bundle receives an NLS "missing message" placeholder rather than null.
 * Callers read the fields directly and may pass them to NLS.bind to fill in placeholders.
 */
package com.velrator.smc.tools.clocks.rh850u2b;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * This is a base name resolved through the class loader, so locale-specific variants of the
	 * properties file are picked up automatically.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.clocks.rh850u2b.messages"; //$NON-NLS-1$

	/**
	 * Renaming any field requires renaming the matching key in the properties file, because
	 * binding is by exact field name.
	 */
	public static String RH850U2BController_exclkMode;
	public static String RH850U2BController_oscMode;
	public static String RH850U2BController_continuesOperation;
	public static String RH850U2BController_stopOperation;
	public static String RH850U2BController_MainOSC;
	public static String RH850U2BController_SSCGSetting;
	public static String RH850U2BController_CPUSetting;
	public static String RH850U2BController_PLLSetting;
	public static String RH850U2BController_SSCG1Setting;
	public static String RH850U2BController_HVIntOSC;
	public static String RH850U2BController_MainOSCInputClock;
	public static String RH850U2BController_SSCGFrequency;
	public static String RH850U2BController_CPUFrequency;
	public static String RH850U2BController_PLLStopInStandby;
	public static String RH850U2BController_SSCG1Frequency;
	public static String RH850U2BController_HSIntOSCStopInStandby;
	public static String RH850U2BController_SSCGModulationFrequency;
	public static String RH850U2BController_SSCG1ModulationFrequency;
	public static String RH850U2BController_HVIntOSCFrequency;
	public static String RH850U2BController_MainOSCStopInStandby;
	public static String RH850U2BController_SSCGModulationDitherRange;
	public static String RH850U2BController_SSCG1ModulationDitherRange;
	public static String RH850U2BController_LSIntOSC;
	public static String RH850U2BController_MainOSCFrequency;
	public static String RH850U2BController_SSCGEnableModulation;
	public static String RH850U2BController_SSCG1EnableModulation;
	public static String RH850U2BController_HSIntOSC;
	public static String RH850U2BController_HSIntOSCFrequency;
	public static String RH850U2BController_LSIntOSCFrequency;
	/**
	 * These texts describe invalid frequency settings that the controller reports to the user.
	 */
	public static String RH850U2BController_SSCGModulationFreSettingInvalid;
	public static String RH850U2BController_SSCG1ModulationFreSettingInvalid;
	public static String RH850U2BController_CPUFreSettingInvalid;
	public static String RH850U2BController_OPBT10SetInfo;
	public static String RH850U2BController_OPBT11SetInfo;
	public static String RH850U2BController_OPBT36SetInfo;
	public static String RH850U2BController_OPBT8_CKSEL_GTMSetInfo;
	public static String RH850U2BController_OPBT8_CKSEL_SSCG1SetInfo;
	public static String RH850U2BController_CLK_IOSC_Select_Signal;
	public static String RH850U2BController_CLK_EMG_Select_Signal;
	/**
	 * One text per CPU frequency choice (240, 320 and 400), matching the three selections handled
	 * in the SSCG frequency getters.
	 */
	public static String SSCGRangeMessageProvider_CLK_SSCGORangeInCPU240MHz;
	public static String SSCGRangeMessageProvider_CLK_SSCGORangeInCPU320MHz;
	public static String SSCGRangeMessageProvider_CLK_SSCGORangeInCPU400MHz;
	public static String SSCG1RangeMessageProvider_CLK_SSCG1ORangeInCPU240MHz;
	public static String SSCG1RangeMessageProvider_CLK_SSCG1ORangeInCPU320MHz;
	public static String SSCG1RangeMessageProvider_CLK_SSCG1ORangeInCPU400MHz;
	
	/**
	 * Generic input validation texts, one for a non-integer entry and one for a value outside the
	 * allowed range.
	 */
	public static String InputInvalidIntegerError;
	public static String InputOutRangeError;
	/**
	 * Display names for clock outputs; the field names carry the U2BClockOutputInfo prefix to keep
	 * them distinct from the controller labels of the same clocks further down.
	 */
	public static String U2BClockOutputInfo_CLK_MOSCName;
	public static String U2BClockOutputInfo_CLK_IOSCName;
	public static String U2BClockOutputInfo_CLK_MSPIName;
	public static String U2BClockOutputInfo_CLK_RLIN3Name;
	public static String U2BClockOutputInfo_CLK_HVIOSCName;
	public static String U2BClockOutputInfo_CLK_LSIOSCName;
	public static String U2BClockOutputInfo_CLK_HSIOSCName;
	public static String U2BClockOutputInfo_CLK_ECMCNTName;
	public static String U2BClockOutputInfo_CLK_EMGName;
	public static String U2BClockOutputInfo_CLK_GTMName;
	public static String U2BClockOutputInfo_CLK_WDTBName;
	public static String U2BClockOutputInfo_CLK_RLIN3_CH23Name;
	public static String U2BClockOutputInfo_CLK_CPUName;
	public static String U2BClockOutputInfo_CLK_SBUSName;
	public static String U2BClockOutputInfo_CLK_UHSBName;
	public static String U2BClockOutputInfo_CLK_HSBName;
	public static String U2BClockOutputInfo_CLK_LSBName;
	public static String U2BClockOutputInfo_CLK_HBUSName;
	public static String U2BClockOutputInfo_CLK_CANFDCName;
	public static String U2BClockOutputInfo_CLK_CANFDXINName;
	public static String U2BClockOutputInfo_CLKA_ADCName;
	public static String U2BClockOutputInfo_CLKA_WDTBAName;
	public static String U2BClockOutputInfo_CLKA_TAUJName;
	public static String U2BClockOutputInfo_CLKA_RTCAName;
	public static String U2BClockOutputInfo_CLKA_LPSName;
	public static String U2BClockOutputInfo_CLKC_CPUName;
	public static String U2BClockOutputInfo_CLKC_SHSBName;
	public static String U2BClockOutputInfo_CLKC_SBUSName;
	public static String U2BClockOutputInfo_CLKC_UHSBName;
	public static String U2BClockOutputInfo_CLKC_HSBName;
	public static String U2BClockOutputInfo_CLKC_LSBName;
	public static String U2BClockOutputInfo_CLKC_HBUSName;
	public static String U2BClockOutputInfo_DCKZName;
	/**
	 * Controller labels for the CPU, bus and peripheral clocks, grouped separately from the output
	 * display names above.
	 */
	public static String RH850U2BController_CLK_CPU;
	public static String RH850U2BController_CLK_SBUS;
	public static String RH850U2BController_CLK_UHSB;
	public static String RH850U2BController_CLK_HSB;
	public static String RH850U2BController_CLK_LSB;
	public static String RH850U2BController_CLK_HBUS;
	public static String RH850U2BController_CLK_MOSC;
	public static String RH850U2BController_CLK_IOSC;
	public static String RH850U2BController_CLK_RLIN3_CH23;
	public static String RH850U2BController_CLK_HVIOSC;
	public static String RH850U2BController_CLK_LSIOSC;
	public static String RH850U2BController_CLK_HSIOSC;
	public static String RH850U2BController_CLK_WDTB;
	public static String RH850U2BController_CLK_ECMCNT;
	public static String RH850U2BController_CLKA_ADC;
	public static String RH850U2BController_CLKA_WDTBA;
	public static String RH850U2BController_CLKA_RTCA;
	public static String RH850U2BController_CLKA_LPS;
	public static String RH850U2BController_CLKA_TAUJ;
	public static String RH850U2BController_CLKC_CPU;
	public static String RH850U2BController_CLKC_SHSB;
	public static String RH850U2BController_CLKC_SBUS;
	public static String RH850U2BController_CLKC_UHSB;
	public static String RH850U2BController_CLKC_HSB;
	public static String RH850U2BController_CLKC_LSB;
	public static String RH850U2BController_CLKC_HBUS;
	public static String U2BClockOutputInfo_CLK_DFPName;
	public static String U2BClockOutputInfo_CLK_DFP_DIV2Name;
	public static String RH850U2BController_CLK_EMG;
	public static String RH850U2BController_CLK_DFP;
	/**
	 * External clock output entries: names, labels, a used flag and a divider text for each of the
	 * two outputs.
	 */
	public static String U2BClockOutputInfo_EXTCLK0OName;
	public static String U2BClockOutputInfo_EXTCLK1OName;
	public static String RH850U2BController_EXTCLK0O;
	public static String RH850U2BController_EXTCLK1O;
	public static String RH850U2BController_EXTCLK0OUsed;
	public static String RH850U2BController_EXTCLK1OUsed;
	public static String RH850U2BController_EXTCLK0ODivider;
	public static String RH850U2BController_EXTCLK1ODivider;
	public static String RH850U2BController_CLK_RLIN3;
	public static String RH850U2BController_CLK_GTM;
	public static String RH850U2BController_CLK_MSPI;
	public static String RH850U2BController_CLK_DFP_DIV2;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Instances are never needed because every field is static and filled when the class loads;
	 * the private constructor blocks creating any.
	 */
	private Messages() {
	}
}
