/*
 * Gathers the fixed strings that the single scan mode IP2 screens and code generator share: plugin
 * and binding IDs, option names (OPT_), option values (VAL_), list texts (ITEM_), group names
 * (GRP_), tag names (TAG_, TAGID_), ELC ports and external event IDs. Several constants hold the
 * same string, so reading an option through either name reaches the same entry. Besides the
 * constants it offers two lenient number parsers that return -1 instead of throwing, and a lookup
 * that fetches a project's pin assignment through a ServiceReader. The class cannot be
 * instantiated; every member is used statically.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.ui;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**************************************************************************/
/*
 * Single Scan Mode IP2 Constants
 */
public final class IP2SSMConstants {
	
	public static final String SSM2IP = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2";
	public static final String SSM1BIP = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1b";
	public static final String SSM2BIP = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2b";
	/**
	 * SSM7IP, SSM7IPRX261 and RX140BINDINGID do not start with PLUGINID, so they cannot be built
	 * by appending to it; SSM7IPRX261 is SSM7IP followed by ".rx261".
	 */
	public static final String SSM7IP = "com.velrator.smc.swc.cg.rx.ssm.ip7";


	public static final String SSM7IPRX261 = "com.velrator.smc.swc.cg.rx.ssm.ip7.rx261";
	public static final String SSM3IP = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip3";


	/**
	 * PLUGINID is the shared prefix of most IDs above, for example SSM2IP is PLUGINID + ".ip2" and
	 * RX231BINDINGID is PLUGINID + ".rx231".
	 */
	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode";
	
	public static final String RX231BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.rx231";
	public static final String RX140BINDINGID = "com.velrator.smc.swc.cg.rx.ssm.rx140";
	public static final String RX71MBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.rx71m";
	public static final String RX11XBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.rx11x";
	
	public static final String ROME_128K = "128K";
	
	public static final String ERROR_PATH = "resource/icons/icon_error.png";
	public static final String S12AD = "S12AD";
	public static final String DSH = "DSH";
	
	// sufix name for tag
	public static final String SUFIX_ADD = "_Add";
	/**
	 * Every suffix begins with an underscore, so appending one to a name such as "X" gives
	 * "X_CMPA" with the separator already in place.
	 */
	public static final String SUFIX_CMPA = "_CMPA";
	public static final String SUFIX_CMPALEVEL = "_CMPALEVEL";
	public static final String SUFIX_CMPAERR = "_CMPAERR";
	public static final String SUFIX_CMPAERRID = "_CMPAERRID";
	public static final String SUFIX_SAMPLING = "_Sampling";
	public static final String SUFIX_TAG = "_Tag";

	// text label for option with replace charactor 
	public static final String TRGNOTE_REPLACE = "ooooo";
	/**
	 * The two placeholders are runs of 5 and 12 letters o, and the 5-letter run is a prefix of the
	 * 12-letter one, so a plain search for TRGNOTE_REPLACE in text that still holds
	 * CONVTIME_REPLACE would also match inside the longer run.
	 */
	public static final String CONVTIME_REPLACE = "oooooooooooo";
	
	public static final String TEXTOUTRANGE_ID = "textE_OutOfRange";
	public static final String TEXT_CLOCKRANGE_ID = "textE_ValidClockSource";
	
	// Common
	public static final String VAL_ENABLE = "Enable";
	public static final String VAL_DISABLE = "Disable";

	// Value for Enable
	public static final String VAL_ANUSE = "Use";
	public static final String VAL_ANUNUSE = "ANunuse";
	public static final String VAL_ANUSEDISABLE = "ANusedisable";
	public static final String VAL_ANUNUSEDISABLE = "ANunusedisable";

	// Value for Temperature
	public static final String VAL_USE = "Use";
	/**
	 * VAL_USE is "Use", the same string as VAL_ANUSE above, so a stored "Use" does not tell which
	 * of the two constants produced it.
	 */
	public static final String VAL_UNUSE = "Unuse";

	// Value for StartTrigger
	public static final String VAL_ANX00 = "ANx00";
	public static final String VAL_ANX01 = "ANx01";
	public static final String VAL_ANX02 = "ANx02";
	public static final String VAL_ANX08 = "ANx08";
	public static final String VAL_TEMP = "Temperature";
	public static final String VAL_INTERNAL = "Internal";
	public static final String VAL_ANLARGER = "ANLarger";
		
	// Tag for Temperature wait time
	public static final String OPT_TEMPWAIT = "Temperature_WaitTime";
	public static final String TAG_TEMPWAIT = "tTSTBL";
	
	// Option for checkbox
	public static final String OPT_S12CMPAICHECK = "S12CMPAIchk";
	public static final String OPT_S12CMPBICHECK = "S12CMPBIchk";
	public static final String OPT_ANX00DSH = "ANx00DSHchk";
	public static final String OPT_ANX01DSH = "ANx01DSHchk";
	public static final String OPT_ANX02DSH = "ANx02DSHchk";

	// Option for Resolution
	public static final String OPT_RESOLUTION = "Resolution";
	public static final String VAL_12BIT = "12bit";
	public static final String VAL_10BIT = "10bit";
	public static final String VAL_8BIT = "8bit";

	// Option for Priority
	public static final String OPT_GBL1PRIORITY = "GBL1Prity";
	
	// Option int handler
	public static final String OUT_INTS12CMPAI = "IntS12CMPAI";
	public static final String OUT_INTS12CMPBI = "IntS12CMPBI";
	public static final String INT_S12CMPAI = "S12CMPAI";
	public static final String INT_S12CMPBI = "S12CMPBI";
	
	// Group for AdvanceSetting
	public static final String OPT_ADVANCE = "AdvanceSetting";
	public static final String VAL_OPEN = "opened";
	public static final String VAL_CLOSE = "closed";

	// Group for DoubleTrigger
	public static final String OPT_DOUBLETRG = "DoubleTriggermode";
	public static final String OPT_EXTENDMODE = "Extendmode";
	
	// Group for AnalogInput
	public static final String GRP_ANINPUT = "AnalogInput";
	public static final String GRP_ADTRIGGER = "ADTrigger";
	public static final String OPT_TRIGGER = "StartTrigger";
	public static final String VAL_SOFTWARE = "Software";
	public static final String VAL_ADTRG = "ADTRG";

	// Group for Basic Interrupt
	public static final String GRP_BASIC = "BasicInterrupt";
	public static final String OPT_S12ADICHECK = "S12ADIchk";
	public static final String OPT_S12ADIPRIORITY = "S12ADIPrity";

	// Option for SDF mode;
	public static final String OPT_CMBSDFMODE = "SDFmode";
	public static final String VAL_UNUSED = "Unused";
	public static final String VAL_ROTATION = "Rotation";
	public static final String VAL_FIXED = "Fixed";

	// Option for SDF Voltage
	public static final String OPT_CMBSDFVOLT = "SDFVolt";
	/**
	 * The VAL_ values and the ITEM_ texts below pair by suffix, and they differ, for example
	 * VAL_0V is "VREFHAVCC0V" while ITEM_0V is "0V".
	 */
	public static final String VAL_0V = "VREFHAVCC0V";
	public static final String VAL_VREFHALF = "VREFH01_2";
	public static final String VAL_VREF = "VREFH0";
	public static final String VAL_AVCCHALF = "AVCC11_2";
	public static final String VAL_AVCC = "AVCC1";
	
	// Item list for SDF Voltage
	public static final String ITEM_0V = "0V";
	public static final String ITEM_VREFHALF = "VREFH0 \u00d7 1/2";
	public static final String ITEM_VREF = "VREFH0";
	public static final String ITEM_AVCCHALF = "AVCC1 x 1/2";
	public static final String ITEM_AVCC = "AVCC1";

	// DD;
	public static final String OPT_CMBDDCHARGE = "DDcharge";
	public static final String VAL_PRECHARGE = "Precharge";
	public static final String VAL_DISCHARGE = "Discharge";

	// DD Period;
	public static final String OPT_CMBDDPERIOD = "DDperiod";
	public static final String VAL_2ADCLK = "2ADCLK";
	public static final String VAL_3ADCLK = "3ADCLK";
	public static final String VAL_4ADCLK = "4ADCLK";
	public static final String VAL_5ADCLK = "5ADCLK";
	public static final String VAL_6ADCLK = "6ADCLK";
	public static final String VAL_7ADCLK = "7ADCLK";
	public static final String VAL_8ADCLK = "8ADCLK";
	public static final String VAL_9ADCLK = "9ADCLK";
	public static final String VAL_10ADCLK = "10ADCLK";
	public static final String VAL_11ADCLK = "11ADCLK";
	public static final String VAL_12ADCLK = "12ADCLK";
	public static final String VAL_13ADCLK = "13ADCLK";
	public static final String VAL_14ADCLK = "14ADCLK";
	public static final String VAL_15ADCLK = "15ADCLK";

	// Item list for DD Period
	public static final String ITEM_2ADCLK = "2 ADCLK";
	/**
	 * Each ITEM_ text matches the VAL_ value above with a space before ADCLK, for example
	 * VAL_5ADCLK "5ADCLK" and ITEM_5ADCLK "5 ADCLK"; both sets run from 2 to 15.
	 */
	public static final String ITEM_3ADCLK = "3 ADCLK";
	public static final String ITEM_4ADCLK = "4 ADCLK";
	public static final String ITEM_5ADCLK = "5 ADCLK";
	public static final String ITEM_6ADCLK = "6 ADCLK";
	public static final String ITEM_7ADCLK = "7 ADCLK";
	public static final String ITEM_8ADCLK = "8 ADCLK";
	public static final String ITEM_9ADCLK = "9 ADCLK";
	public static final String ITEM_10ADCLK = "10 ADCLK";
	public static final String ITEM_11ADCLK = "11 ADCLK";
	public static final String ITEM_12ADCLK = "12 ADCLK";
	public static final String ITEM_13ADCLK = "13 ADCLK";
	public static final String ITEM_14ADCLK = "14 ADCLK";
	public static final String ITEM_15ADCLK = "15 ADCLK";

	// Data allignment;
	public static final String OPT_CMBDTAPLACE = "DataAligh";
	public static final String VAL_RIGHT = "Right"; // Right-justified
	public static final String VAL_LEFT = "Left"; // Left-justified

	// Auto clean selection option
	public static final String OPT_CMBAUTOCLEAN = "Autoclean";
	public static final String VAL_DISAUTO = "DisAutoclean";
	public static final String VAL_ENAUTO = "EnAutoclean";

	// Option for Count Mode
	public static final String OPT_CMBCOUNTMODE = "Countmode";
	public static final String VAL_ADDITION = "Addition";
	public static final String VAL_AVERAGE = "Average";

	// Option for datacount
	public static final String OPT_VALUECOUNT = "Valuecount";
	public static final String VAL_1TIME = "1time";
	public static final String VAL_2TIMES = "2times";
	public static final String VAL_3TIMES = "3times";
	public static final String VAL_4TIMES = "4times";
	/**
	 * Values exist for 1, 2, 3, 4 and 16 times; nothing between 4 and 16 is defined here.
	 */
	public static final String VAL_16TIMES = "16times";

	// Group for Window function
	public static final String GRP_WNDFUN = "WindowfunctionGroup";

	// Option for checkbox
	public static final String OPT_WNDFUN = "WDFuntion";
	public static final String VAL_WDFUSE = "WDFUse";
	public static final String VAL_WDFUNUSE = "WDFUnuse";

	public static final String OPT_WDFA = "CMPAChk";
	public static final String OPT_WDFB = "CMPBChk";

	// Option for AB Complex Method
	public static final String OPT_ABCOMPLEX = "WindowABcomplex";
	public static final String VAL_AORB = "AORB";
	public static final String VAL_AEXORB = "AEXORB";
	public static final String VAL_AANDB = "AANDB";
	
	// Option for Value;
	public static final String OPT_REF0A = "Cmp0A";
	public static final String OPT_REF1A = "Cmp1A";
	public static final String OPT_REF0B = "Cmp0B";
	public static final String OPT_REF1B = "Cmp1B";
	
	// Tag for Min & Max Reference
	public static final String REF_MIN = "minRef";
	public static final String REF_MAX = "maxRef";

	// Option for Comparation channel & level

	public static final String OPT_CMPBCHAN = "CMPBChan";
	public static final String OPT_CMBLEVEL = "CMPBLevel";
	public static final String VAL_CMPLEVEL00 = "Ref0Larger";
	public static final String VAL_CMPLEVEL01 = "Ref0Smaller";
	public static final String VAL_CMPLEVEL10 = "OutofRef0Ref1";
	public static final String VAL_CMPLEVEL11 = "BetweenRef0Ref1";
	public static final String CMPLEVEL0 = "LEVEL0";
	public static final String CMPLEVEL1 = "LEVEL1";

	/**
	 * These hold the same strings as OPT_REF0A to OPT_REF1B, "Cmp0A" through "Cmp1B", so either
	 * set names the same four options.
	 */
	public static final String OPT_CMPVALUE0A = "Cmp0A";
	public static final String OPT_CMPVALUE1A = "Cmp1A";
	public static final String OPT_CMPVALUE0B = "Cmp0B";
	public static final String OPT_CMPVALUE1B = "Cmp1B";

	// Group for Sampling
	public static final String GRP_SAMPLING = "Sampling";
	// Group for Advance interrupt
	public static final String GRP_INTADVANCE = "AdvanceInterrupt";

	// Item list for sampling Priority
	public static final String VAL_LEVEL0 = "Level0";
	public static final String VAL_LEVEL1 = "Level1";
	public static final String VAL_LEVEL2 = "Level2";
	public static final String VAL_LEVEL3 = "Level3";
	public static final String VAL_LEVEL4 = "Level4";
	public static final String VAL_LEVEL5 = "Level5";
	public static final String VAL_LEVEL6 = "Level6";
	public static final String VAL_LEVEL7 = "Level7";
	public static final String VAL_LEVEL8 = "Level8";
	public static final String VAL_LEVEL9 = "Level9";
	public static final String VAL_LEVEL10 = "Level10";
	public static final String VAL_LEVEL11 = "Level11";
	public static final String VAL_LEVEL12 = "Level12";
	public static final String VAL_LEVEL13 = "Level13";
	public static final String VAL_LEVEL14 = "Level14";
	public static final String VAL_LEVEL15 = "Level15";

	// Tag for Advance interrupt - VECT
	public static final String TAG_LEVEL0 = "_00_AD_PRIORITY_LEVEL0";
	/**
	 * Each tag starts with its level as two hex digits, so Level10 becomes
	 * "_0A_AD_PRIORITY_LEVEL10" and Level15 "_0F_AD_PRIORITY_LEVEL15"; VAL_LEVELn and TAG_LEVELn
	 * share the same n.
	 */
	public static final String TAG_LEVEL1 = "_01_AD_PRIORITY_LEVEL1";
	public static final String TAG_LEVEL2 = "_02_AD_PRIORITY_LEVEL2";
	public static final String TAG_LEVEL3 = "_03_AD_PRIORITY_LEVEL3";
	public static final String TAG_LEVEL4 = "_04_AD_PRIORITY_LEVEL4";
	public static final String TAG_LEVEL5 = "_05_AD_PRIORITY_LEVEL5";
	public static final String TAG_LEVEL6 = "_06_AD_PRIORITY_LEVEL6";
	public static final String TAG_LEVEL7 = "_07_AD_PRIORITY_LEVEL7";
	public static final String TAG_LEVEL8 = "_08_AD_PRIORITY_LEVEL8";
	public static final String TAG_LEVEL9 = "_09_AD_PRIORITY_LEVEL9";
	public static final String TAG_LEVEL10 = "_0A_AD_PRIORITY_LEVEL10";
	public static final String TAG_LEVEL11 = "_0B_AD_PRIORITY_LEVEL11";
	public static final String TAG_LEVEL12 = "_0C_AD_PRIORITY_LEVEL12";
	public static final String TAG_LEVEL13 = "_0D_AD_PRIORITY_LEVEL13";
	public static final String TAG_LEVEL14 = "_0E_AD_PRIORITY_LEVEL14";
	public static final String TAG_LEVEL15 = "_0F_AD_PRIORITY_LEVEL15";

	// Tag for Advance interrupt - Interrupt Handler number;
	public static final String TAG_ADIVECTNO = "VECT_ADINo";

	// Tag for Advance interrupt - INTB Handler name;
	public static final String TG_ADISLIBR = "tagSLIBR_ADI";
	
	// Port for ELC linking
	public static final String IN_CLKA = "CountingClockA";
	public static final String IN_CLKB = "CountingClockB";	
	public static final String IN_CLKC = "CountingClockC";	
	public static final String IN_CLKD = "CountingClockD";		
	public static final String IN_CLKAD = "CountingClockAD";	
	public static final String IN_CLKI = "CountingClockI";	
	public static final String OUT_INTS12ADI = "IntS12ADI";

	// external event ID
	public static final String EID_TEMP = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode"+ "TEMP_Check";
	/**
	 * Each ID is this prefix joined directly to a suffix with no separator. For example, EID_TEMP
	 * above reads "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodeTEMP_Check". The
	 * prefix equals PLUGINID but is written out, so changing PLUGINID leaves these IDs as they
	 * are.
	 */
	public static final String EID_IRF = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode"+ "IRF_Check";	
	public static final String EID_PCLK = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode"+ "PCLK";
	public static final String EID_TRGA = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode"+ "cmbTrigger";
    public static final String EID_DBLMODE = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode"+ "chkDBTmode";
    public static final String EID_VALUECOUNT = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode"+ "cmbValueCount";
	public static final String EID_REF0A = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode"+ "txtWNDdata0A";
	public static final String EID_REF1A = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode"+ "txtWNDdata1A";
	public static final String EID_REF0B = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode"+ "txtWNDdata0B";
	public static final String EID_REF1B = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode"+ "txtWNDdata1B";
	public static final String EID_CMPBCHAN = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode"+ "cmbCMPBchannel";
	public static final String EID_CMPBLEVEL = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode"+ "cmbCMPBLevel";

	// Tag ID define
	public static final String TAGID_S12ADI = "VECT_ADINo";
	/**
	 * TAGID_S12ADI and TAGID_INTB_ADI hold the same strings as TAG_ADIVECTNO and TG_ADISLIBR
	 * above, "VECT_ADINo" and "tagSLIBR_ADI".
	 */
	public static final String TAGID_INTB_ADI = "tagSLIBR_ADI";
	
	public static final String INT_S12ADI = "S12ADI";
	
	// Option for AdSelect
	public static final String OPT_ADSELECT = "ADSelect";
	public static final String VAL_HISPEED = "HiSpeed";
	public static final String VAL_LOWCURRENT = "LowCurrent";
	
	// Option for A/D Convert Cycle
	public static final String OPT_CONVCYCLE = "ConvertCycle";
	public static final String VAL_3CYCLE = "3Cycle";
	public static final String VAL_2CYCLE = "2Cycle";

	// Item for ConvertCycle
	public static final String ITEM_200NSWAIT = "200nsWait";
	public static final String ITEM_4800NSWAIT = "4800nsWait";
	
	// Group for VREF
	public static final String OPT_HIPOTENTIAL = "HiPotential";
	public static final String VAL_AVCC0 = "AVCC0";

	public static final String OPT_LOWPOTENTIAL = "LowPotential";
	public static final String VAL_AVSS0 = "AVSS0";
	public static final String VAL_VREFL0 = "VREFL0";
	
	// Option for ELC conditon;
	public static final String OPT_ELCCONTROL = "ELCCondition";
	public static final String VAL_ALL = "AllScan";

	// Option for Data buffer
	public static final String OPT_DATABUFFER = "DataBuffer";
	
	/**
	 * Prevent create instance for class
	 */
	private IP2SSMConstants() {
		// Throwing here, on top of the private constructor, also stops construction through
		// reflection that overrides access checks.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/**
	 * Trims the input, then parses a "0x" or "0X" string as hexadecimal and anything else as
	 * decimal, turning any NumberFormatException into -1. Examples: " 0x1F " gives 31, "42" gives
	 * 42, "0x" leaves an empty string and gives -1, "0xFFFFFFFF" is above Integer.MAX_VALUE and
	 * gives -1. A null input throws NullPointerException at trim, which the catch does not cover.
	 */
	public static int parseIntegerValue(String input) {
		// Remove leading and trailing whitespace
		input = input.trim();

		try {
			int intInput;

			// Only the x of the prefix is matched in both cases; the digits after it may be either
			// case because Integer.parseInt with radix 16 accepts both, so "0Xff" gives 255, and
			// "0x-1" gives -1 since parseInt accepts a leading minus.
			if (input.startsWith("0x") || input.startsWith("0X"))
				intInput = Integer.parseInt(input.substring(2), 16);
			else
				intInput = Integer.parseInt(input);

			return intInput;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Uses the same trim and hex test as parseIntegerValue, but the hex part still goes through
	 * Integer.parseInt and is widened, so "0x10" gives 16.0 and a fractional hex text such as
	 * "0x1.8" gives -1.0. Other text goes to Double.parseDouble, which also accepts forms such as
	 * "1e3" (1000.0), "2.5f" (2.5) and "NaN"; any failure gives -1.0, and a null input throws at
	 * trim.
	 */
	public static double parseDoubleValue(String input) {
		input = input.trim();

		try {
			double doubleInput;

			if (input.startsWith("0x") || input.startsWith("0X"))
				doubleInput = Integer.parseInt(input.substring(2), 16);
			else
				doubleInput = Double.parseDouble(input);

			return doubleInput;
		} catch (NumberFormatException e) {
			return -1;
		}
	}	
	
	/**
	 * Get pin assignment data from service
	 * @param project project
	 * @return assigned pin data
	 */
	public static IPinInformationServiceEntry getPinInfoEntry
	(final ISMCProject project){

		// The anonymous ServiceReader only supplies operation, which forwards project unchanged to
		// getServiceEntry; this method returns whatever run() returns. project is final so the
		// anonymous class can capture it.
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class) {
			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) {					
				return service.getServiceEntry(project);
			}
		};		
		return getPinInfoService.run();
	}
}
