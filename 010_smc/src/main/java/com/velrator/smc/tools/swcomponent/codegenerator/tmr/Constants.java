package com.velrator.smc.tools.swcomponent.codegenerator.tmr;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * The Constants file of plug-in.
 * 
 * It can't be instantiated.
 * 
 */
public final class Constants {
	/** The private constructor for no need. */
	private Constants() {
		// Throwing here also blocks creation through reflection, so this class never has
		// instances.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	/** The binding id of ip1. */
	public static final String IP1TMR = "com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1";
	/** The binding id of ip1b. */
	public static final String IP1BTMR = "com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1b";
	
	/** The id of plug-in. */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.tmr";

	/** The id of the binding. */
	public static final String BINDINGID = IP1TMR + ".rx64m";
	
	/**
	 * Error id for the compare match A value: PLUGIN_ID followed by "_CompareMatchAValue".
	 */
	public static final String ERRID_CMPMATCHAVALUE = PLUGIN_ID + "_CompareMatchAValue";
	
	/**
	 * Error id for the compare match B value: PLUGIN_ID followed by "_CompareMatchBValue".
	 */
	public static final String ERRID_CMPMATCHAVBLUE = PLUGIN_ID + "_CompareMatchBValue";
	
	/** The path of the error icon.*/
	public static final String ERROR_PATH = "resource" + "/icons/icon_error.png";

	/* OPTIONs ID */
/** The key of OPTION_CLOCKSOURCE. */
	public static final String OPTION_CLOCKSOURCE = "ClockSourceOption";
	/** The option key in ComponentSetting. */
	public static final String ITEM_PCLK = "PCLK";
	/** The option key in ComponentSetting. */
	public static final String ITEM_PCLK2 = "PCLK2";
	/** The option key in ComponentSetting. */
	public static final String ITEM_PCLK8 = "PCLK8";
	/** The option key in ComponentSetting. */
	public static final String ITEM_PCLK32 = "PCLK32";
	/** The option key in ComponentSetting. */
	public static final String ITEM_PCLK64 = "PCLK64";
	/** The option key in ComponentSetting. */
	public static final String ITEM_PCLK1024 = "PCLK1024";
	/** The option key in ComponentSetting. */
	public static final String ITEM_PCLK8192 = "PCLK8192";
	/** The option key in ComponentSetting. */
	public static final String ITEM_RISINGEDGE = "ExternalClockRising";
	/** The option key in ComponentSetting. */
	public static final String ITEM_FALLINGEDGE = "ExternalClockFalling";
	/** The option key in ComponentSetting. */
	public static final String ITEM_BOTHEDGE = "ExternalClockBoth";
	/** The option key in ComponentSetting. */
	public static final String ITEM_TMR0COMPAREA = "TMR0CompareMatchA";
	/** The option key in ComponentSetting. */
	public static final String ITEM_TMR2COMPAREB = "TMR2CompareMatchB";
	
/** The key of OPTION_COUNTERCLEAR. */
	public static final String OPTION_COUNTERCLEAR = "CounterClearOption";
	/** The option key in ComponentSetting. */
	public static final String ITEM_DISABLED = "Disabled";
	/** The option key in ComponentSetting. */
	public static final String ITEM_CLEAREDMARCHA = "ClearedMatchA";
	/** The option key in ComponentSetting. */
	public static final String ITEM_CLEAREDMATCHB = "ClearedMatchB";
	/** The option key in ComponentSetting. */
	public static final String ITEM_CLEAREDRISINGRESET = "ClearedRisingReset";
	/** The option key in ComponentSetting. */
	public static final String ITEM_CLEAREDRESETHIGH = "ClearedResetHigh";
	
/** The key of OPTION_OUTPUTMATCHA. */
	public static final String OPTION_OUTPUTMATCHA = "OutputMatchA";
	/** The option key in ComponentSetting. */
	public static final String OPTION_OUTPUTMATCHB= "OutputMatchB";
	/** The option key in ComponentSetting. */
	public static final String ITEM_NOCHANGE= "Nochange";
	/** The option key in ComponentSetting. */
	public static final String ITEM_OUTPUT0= "Output0";
	/** The option key in ComponentSetting. */
	public static final String ITEM_OUTPUT1= "Output1";
	/** The option key in ComponentSetting. */
	public static final String ITEM_TOGGLEOUTPUT= "ToggleOutput";
	
/** The key of OPTION_TCORAINTERRUPT. */
	public static final String OPTION_TCORAINTERRUPT = "TCORAOption";
/** The key of OPTION_TCORBINTERRUPT. */
	public static final String OPTION_TCORBINTERRUPT = "TCORBOption";
/** The key of OPTION_TCNTINTERRUPT. */
	public static final String OPTION_TCNTINTERRUPT = "TCNTOption";
	
/** The key of OPTION_130INTERRUPT. */
	public static final String OPTION_130INTERRUPT = "130InterruptOption";	
/** The option keyname of itemID. */
	public static final String ITEM_INTLEVEL0 = "Level0";
	/** The option  keyname of itemID. */
	public static final String ITEM_INTLEVEL1 = "Level1";
	/** The option keyname of itemID. */
	public static final String ITEM_INTLEVEL2 = "Level2";
	/** The option  keyname of itemID. */
	public static final String ITEM_INTLEVEL3 = "Level3";
	/** The option keyname of itemID. */
	public static final String ITEM_INTLEVEL4 = "Level4";
	/** The option keyname of itemID. */
	public static final String ITEM_INTLEVEL5 = "Level5";
	/** The option keyname of itemID. */
	public static final String ITEM_INTLEVEL6 = "Level6";
	/** The option keyname of itemID. */
	public static final String ITEM_INTLEVEL7 = "Level7";
	/** The option keyname of itemID. */
	public static final String ITEM_INTLEVEL8 = "Level8";
	/** The option keyname of itemID. */
	public static final String ITEM_INTLEVEL9 = "Level9";
	/** The option keyname of itemID. */
	public static final String ITEM_INTLEVEL10 = "Level10";
	/** The option keyname of itemID. */
	public static final String ITEM_INTLEVEL11 = "Level11";
	/** The option keyname of itemID. */
	public static final String ITEM_INTLEVEL12 = "Level12";
	/** The option keyname of itemID. */
	public static final String ITEM_INTLEVEL13 = "Level13";
	/** The option keyname of itemID. */
	public static final String ITEM_INTLEVEL14 = "Level14";
	/** The option keyname of itemID. */
	public static final String ITEM_INTLEVEL15 = "Level15";

	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL0 = "_00_TMR_PRIORITY_LEVEL0";
	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL1 = "_01_TMR_PRIORITY_LEVEL1";
	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL2 = "_02_TMR_PRIORITY_LEVEL2";
	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL3 = "_03_TMR_PRIORITY_LEVEL3";
	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL4 = "_04_TMR_PRIORITY_LEVEL4";
	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL5 = "_05_TMR_PRIORITY_LEVEL5";
	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL6 = "_06_TMR_PRIORITY_LEVEL6";
	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL7 = "_07_TMR_PRIORITY_LEVEL7";
	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL8 = "_08_TMR_PRIORITY_LEVEL8";
	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL9 = "_09_TMR_PRIORITY_LEVEL9";
	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL10 = "_0A_TMR_PRIORITY_LEVEL10";
	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL11 = "_0B_TMR_PRIORITY_LEVEL11";
	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL12 = "_0C_TMR_PRIORITY_LEVEL12";
	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL13 = "_0D_TMR_PRIORITY_LEVEL13";
	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL14 = "_0E_TMR_PRIORITY_LEVEL14";
	/** The tag keyname of itemID. */
	public static final String TAG_LEVEL15 = "_0F_TMR_PRIORITY_LEVEL15";
	
/** The key of OPTION_MATCHVALUEOPTION. */
	public static final String OPTION_MATCHVALUEOPTION = "MatchValueOptionA";
	/** The option  keyname of itemID. */
	public static final String ITEM_UNIT0 = "ms";
	/** The option  keyname of itemID. */
	public static final String ITEM_UNIT1 = "us";
	/** The option  keyname of itemID. */
	public static final String ITEM_UNIT2 = "ns";
	/** The option  keyname of itemID. */
	public static final String ITEM_UNIT3 = "count";
	
	/**
	 * Option id for the S12AD enable setting. The RX26T composite reads it only on channels 0, 2,
	 * 4 and 6.
	 */
	public static final String S12ADENABLE = "S12ADEnable";
	
	/**
	 * Option id for enabling the TCORA interrupt source.
	 */
	public static final String TCORAENABLE = "TCORAEnable";
	
	/**
	 * Option id for enabling the TCORB interrupt source.
	 */
	public static final String TCORBENABLE = "TCORBEnable";
	
	/**
	 * Option id for enabling the TCNT interrupt source.
	 */
	public static final String TCNTENABLE = "TCNTEnable";
	
	/**
	 * maskNoTMOFunc masks this option, together with both compare-match output options, when the
	 * channel has no TMO pin.
	 */
	public static final String TMO0OUTPUTENABLE = "TMO0OutputEnable";

	/**
	 * Item value that turns an enable option on.
	 */
	public static final String ITEMENABLE = "Enable";
	
	/**
	 * Item value that turns an enable option off.
	 */
	public static final String ITEMDISABLE = "Disable";
	
/* Option Binding*/	
	/** The key of OPTION_COMPAREMATCHAVALUE. */
	public static final String OPTION_COMPAREMATCHAVALUE = "CompareMatchAValue";
	/** The key of OPTION_COMPAREMATCHBVALUE. */
	public static final String OPTION_COMPAREMATCHBVALUE = "CompareMatchBValue";

	/** The key of OPTION_BINDING_COMPAREMATCHAVALUE. */
	public static final String OPTION_BINDING_COMPAREMATCHAVALUE = "BindingMatchAValue";
	/** The key of OPTION_BINDING_COMPAREMATCHBVALUE. */
	public static final String OPTION_BINDING_COMPAREMATCHBVALUE = "BindingMatchBValue";
	
	/** The value of INPUTSOCKET_CLOCKSOURCE. */
	public static final String INPUTSOCKET_CLOCKSOURCE = "CountingClock";
	
	/** The CMIA. */
	public static final String INT_CMIA = "CMIA";
	/** The CMIA TAGID. */
	public static final String TAGID_CMIA = "VECT_CMIANo";
	/** The CMIA TAGID ForBinding. */
	public static final String TAGID_INTBCMIA = "tagSLIBR_CMIA";
	
	/** The CMIB. */
	public static final String INT_CMIB = "CMIB";
	/** The CMIB TAGID. */
	public static final String TAGID_CMIB = "VECT_CMIBNo";
	/** The CMIB TAGID ForBinding. */
	public static final String TAGID_INTBCMIB = "tagSLIBR_CMIB";
	
	/** The OVI . */
	public static final String INT_OVI = "OVI";
	/** The OVI TAGID. */
	public static final String TAGID_OVI = "VECT_OVINo";
	/** The OVI TAGID ForBinding. */
	public static final String TAGID_INTBOVI = "tagSLIBR_OVI";
	
	/** The key of count mode option. */
	public static final String COUNT_MODE = "CountMode";
	
	/** The value of 16bitMode. */
	public static final String MODE16BIT = "16bitMode";
	
	/** The value of 8bitMode. */
	public static final String MODE8BIT = "8bitMode";
	/** The text of the TMR0 compare match clock source. */
	public static final String TMR0COMPAREMATCHA = "Count at TMR0 compare match A";
	/** The text of the TMR2 compare match clock source. */
	public static final String TMR2COMPAREMATCHA = "Count at TMR2 compare match A";
	/** The tag of the TMR0 compare match clock source. */
	public static final String TMR0COMPAREMATCHATAG = "ClockSource_TMR0CompareMatchA";
	/** The tag of the TMR2 compare match clock source. */
	public static final String TMR2COMPAREMATCHATSG = "ClockSource_TMR2CompareMatchB";

	/** The bitrate. */
	public static final String OPT_BITRATE = "Bitrate";
	
/** The clock source frequency. */
	public static final String OPTION_CLOCKSOURCE_FRE = "ClockSourceFrequency";
	
	/**
	 * These binding ids always end in "0" whatever the channel. The channel's real pin is looked
	 * up separately by function name, e.g. "TMO" + channel number.
	 */
	public static final String PIN_TMO = "PinTMO0";
	public static final String PIN_TMCI = "PinTMCI0";
	public static final String PIN_TMRI = "PinTMRI0";

	/**
	 * Builds a new ServiceReader on every call and returns the pin information entry for the given
	 * project. Each mask method calls this again rather than sharing one entry.
	 */
	public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class) {
			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPinInfoService.run();
	}

	/**
	 * chNo is an int so callers can pass channel + 1 for 16-bit mode. When "TMCI" + chNo is
	 * absent, all three external-clock edge items are masked. The clock source option and those
	 * three items must exist in optionSource.
	 */
	public static void maskNoTMCIFunc(AllocatableOptionSource optionSource, ISMCProject project, int chNo) {
		if (Constants.getPinInfoEntry(project).getFun("TMCI" + chNo) == null) {
			optionSource.getOption(Constants.OPTION_CLOCKSOURCE).getItem(Constants.ITEM_RISINGEDGE).setMasked(true);// cut TMCI pin
			optionSource.getOption(Constants.OPTION_CLOCKSOURCE).getItem(Constants.ITEM_FALLINGEDGE).setMasked(true);
			optionSource.getOption(Constants.OPTION_CLOCKSOURCE).getItem(Constants.ITEM_BOTHEDGE).setMasked(true);
		}
	}
	
	/**
	 * chNo is appended as given, e.g. "2" gives "TMRI2". Without that function, both counter-clear
	 * items that depend on the reset input are masked.
	 */
	public static void maskNoTMRIFunc(AllocatableOptionSource optionSource, ISMCProject project, String chNo) {
		if (Constants.getPinInfoEntry(project).getFun("TMRI" + chNo) == null) {
			optionSource.getOption(Constants.OPTION_COUNTERCLEAR).getItem(Constants.ITEM_CLEAREDRISINGRESET)
					.setMasked(true);// cut TMRI pin
			optionSource.getOption(Constants.OPTION_COUNTERCLEAR).getItem(Constants.ITEM_CLEAREDRESETHIGH)
					.setMasked(true);
		}
	}
	
	/**
	 * This masks whole options rather than single items, because without a TMO pin neither output
	 * enable nor either match output has any effect.
	 */
	public static void maskNoTMOFunc(AllocatableOptionSource optionSource, ISMCProject project, String chNo) {
		if (Constants.getPinInfoEntry(project).getFun("TMO" + chNo) == null) {
			optionSource.getOption(Constants.TMO0OUTPUTENABLE).setMasked(true);
			optionSource.getOption(Constants.OPTION_OUTPUTMATCHA).setMasked(true);
			optionSource.getOption(Constants.OPTION_OUTPUTMATCHB).setMasked(true);
		}
	}
}
