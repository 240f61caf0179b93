/*
 * Holds, as string constants, the identifiers this code generator works with: component and
 * binding IDs, option keys (OPT_), their allowed values (VAL_, ITEM_), trigger tags (TAG_),
 * interrupt names (INT_) and name suffixes. The class holds no state, and every field is a
 * compile-time constant, so the Java compiler copies each string into the classes that read it,
 * and changing a value means recompiling those classes too. SSMAllocatableDeserializer4 uses
 * OPT_SDFVOLT, VAL_VREFHALF and VAL_VREF to build its recovery rules for saved settings. Two
 * static helpers turn trimmed text, in decimal or with a 0x prefix in hex, into numbers, and
 * return -1 when the text cannot be parsed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

/**
 * Final, with a constructor that always throws, so every member is reached statically through the
 * class name.
 */
public final class SSM4Constants {
	// Prevent the class is instantiated.
	private SSM4Constants() {
		// Throwing here, rather than only making the constructor private, also stops instantiation
		// through reflection with setAccessible, since that call still runs this body.
		throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
	}

	
	/**
	 * Equal to the package name of this class.
	 */
	public static final String SSMIP4 = "com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4";
	
	public static final String RX66TBINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx66t";
	
	/**
	 * Each SETTING_ID differs from the matching BINDING_ID only by an extra ".ip4" segment; for
	 * example, RX660SETTING_ID is RX660BINDING_ID with ".ip4" inserted before ".rx660".
	 */
	public static final String RX660SETTING_ID = "com.velrator.smc.swc.cg.rx.ssm.ip4.rx660";
	public static final String RX660BINDING_ID = "com.velrator.smc.swc.cg.rx.ssm.rx660";
	public static final String RX26TSETTING_ID = "com.velrator.smc.swc.cg.rx.ssm.ip4.rx26t";
	public static final String RX26TBINDING_ID = "com.velrator.smc.swc.cg.rx.ssm.rx26t";
	
	public static final String SSMIP5 = "com.velrator.smc.swc.cg.rx.ssm.ip5";
	
	public static final String SSMIP6 = "com.velrator.smc.swc.cg.rx.ssm.ip6";
	
	public static final String RX24TBINDING_ID = "com.velrator.smc.swc.cg.rx.ssm.rx24t";
	
	public static final String RX72MBINDING_ID = "com.velrator.smc.swc.cg.rx.ssm.rx72m";
	
	// clock source
	public static final String IN_CLKA = "CountingClockA";
	/**
	 * Together with IN_CLKA above, these are four distinct counting-clock names that differ only
	 * in their last letters.
	 */
	public static final String IN_CLKB = "CountingClockB";
	public static final String IN_ADCLK = "CountingClockAD";
	public static final String IN_CLKI = "CountingClockI";

	// static value
	public static final String S12AD = "S12AD";
	public static final String DSH = "DSH";
	// SUFIX
	public static final String SUFIX_ADD = "_Add";
	/**
	 * Each suffix starts with an underscore so it can follow a base name directly; for example,
	 * VAL_TEMP + SUFIX_CMPA gives "Temperature_CMPA", which is the value of OPT_TEMPCMPA.
	 */
	public static final String SUFIX_CMPA = "_CMPA";
	public static final String SUFIX_CMPB = "_CMPB";
	public static final String SUFIX_CMPALEVEL = "_CMPALEVEL";
	public static final String SUFIX_SAMPLING = "_Sampling";
	public static final String SUFIX_TAG = "_Tag";

	public static final String TEXT_CLOCKRANGE_ID = "textE_ValidClockSource";
	
	// option check
	public static final String VAL_ENABLE = "Enable";
	public static final String VAL_DISABLE = "Disable";
	public static final String VAL_USE = "Use";
	public static final String VAL_UNUSE = "Unuse";

	public static final String OPT_EXTENDMODE = "Extendmode";
	public static final String OPT_DBTMODE = "DoubleTriggermode";
	// DDCHARGE
	public static final String OPT_DDCHARGE = "DDcharge";
	public static final String VAL_PRECHARGE = "Precharge";
	public static final String VAL_DISCHARGE = "Discharge";
	public static final String OPT_S12ADICHK = "S12ADIchk";
	public static final String OPT_S12ADIPRIORITY = "S12ADIPrity";

	public static final String OPT_SDFMODE = "SDFmode";
	
	public static final String VAL_ROTATION = "Rotation";
	public static final String VAL_FIXED = "Fixed";

	// usecase for single scan
	public static final String OPT_SDFVOLT = "SDFVolt";
	/**
	 * These are the values of OPT_SDFVOLT. SSMAllocatableDeserializer4 pairs the saved item IDs
	 * "AVCC1_2" and "AVCC" with VAL_VREFHALF and VAL_VREF in its recovery rules, so editing either
	 * string changes what those old items are recovered to.
	 */
	public static final String VAL_0V = "VREFHAVCC0V";
	public static final String VAL_VREFHALF = "VREFH01_2";
	public static final String VAL_VREF = "VREFH0";
	public static final String VAL_UNUSED = "Unused";

	// DDPERIOD
	public static final String OPT_DDPERIOD = "DDperiod";
	/**
	 * Unlike the VAL_ strings, the half-voltage ITEM_ strings contain spaces. ITEM_AVCC0 and
	 * VAL_AVCC0 hold the same text, "AVCC0", so a String.equals check cannot tell them apart.
	 */
	public static final String ITEM_AVCC0_HALF = "AVCC0 x 1/2";
	public static final String ITEM_AVCC0 = "AVCC0";
	public static final String ITEM_AVCC1_HALF = "AVCC1 x 1/2";
	public static final String ITEM_AVCC1 = "AVCC1";
	public static final String ITEM_AVCC2_HALF = "AVCC2 x 1/2";
	public static final String ITEM_AVCC2 = "AVCC2";
	
	public static final String OPT_HIPOTENTIAL = "HiPotential";
	public static final String VAL_AVCC0 = "AVCC0";
	/**
	 * Same text as VAL_VREF ("VREFH0"), so the two constants can be used interchangeably in string
	 * comparisons.
	 */
	public static final String VAL_VREFH0 = "VREFH0";
	public static final String OPT_LOWPOTENTIAL = "LowPotential";
	public static final String VAL_AVSS0 = "AVSS0";
	public static final String VAL_VREFL0 = "VREFL0";
	public static final String OPT_DATAPLACE = "DataAligh";
	public static final String VAL_RIGHT = "Right";
	public static final String VAL_LEFT = "Left";
	public static final String OPT_AUTOCLEAN = "Autoclean";
	public static final String OPT_AUTOSET = "Autoset";
	public static final String VAL_AUTOCLEAN_EN = "EnAutoclean";
	public static final String OPT_RESOLUTION = "Resolution";
	public static final String VAL_12BIT = "12bit";
	public static final String VAL_10BIT = "10bit";
	public static final String VAL_8BIT = "8bit";
	public static final String OPT_COUNTMODE = "Countmode";
	public static final String VAL_ADDITION = "Addition";
	public static final String VAL_AVERAGE = "Average";
	public static final String OPT_VALUECOUNT = "Valuecount";
	public static final String VAL_1TIME = "1time";
	public static final String VAL_2TIMES = "2times";
	public static final String VAL_3TIMES = "3times";
	public static final String VAL_4TIMES = "4times";
	public static final String VAL_16TIMES = "16times";
	
	public static final String VAL_TEMP = "Temperature";
	public static final String VAL_INTERNAL = "Internal";

	public static final String VAL_ANLARGER = "ANLarger";
	/**
	 * The channel values run from ANx00 to ANx20, which is 21 entries, each with a two-digit,
	 * zero-padded index.
	 */
	public static final String VAL_ANX00 = "ANx00";
	public static final String VAL_ANX01 = "ANx01";
	public static final String VAL_ANX02 = "ANx02";
	public static final String VAL_ANX03 = "ANx03";
	public static final String VAL_ANX04 = "ANx04";
	public static final String VAL_ANX05 = "ANx05";
	public static final String VAL_ANX06 = "ANx06";
	public static final String VAL_ANX07 = "ANx07";
	public static final String VAL_ANX08 = "ANx08";
	public static final String VAL_ANX09 = "ANx09";
	public static final String VAL_ANX10 = "ANx10";
	public static final String VAL_ANX11 = "ANx11";
	public static final String VAL_ANX12 = "ANx12";
	public static final String VAL_ANX13 = "ANx13";
	public static final String VAL_ANX14 = "ANx14";
	public static final String VAL_ANX15 = "ANx15";
	public static final String VAL_ANX16 = "ANx16";
	public static final String VAL_ANX17 = "ANx17";
	public static final String VAL_ANX18 = "ANx18";
	public static final String VAL_ANX19 = "ANx19";
	public static final String VAL_ANX20 = "ANx20";

	/**
	 * Each per-channel option key is a channel value with a fixed tail; for example, VAL_ANX00 +
	 * "DSHchk" gives "ANx00DSHchk". Only channels 00 to 02 have these keys.
	 */
	public static final String OPT_ANX00DSH = "ANx00DSHchk";
	public static final String OPT_ANX01DSH = "ANx01DSHchk";
	public static final String OPT_ANX02DSH = "ANx02DSHchk";

	public static final String OPT_ANX00GAIN = "ANx00Ampchk";
	public static final String OPT_ANX01GAIN = "ANx01Ampchk";
	public static final String OPT_ANX02GAIN = "ANx02Ampchk";

	/**
	 * The indexed keys are the base key from below plus one digit; for example, OPT_AMPGAIN + "0"
	 * equals "AmpGain0", and OPT_AMPPATH + "2" equals "AmpPath2".
	 */
	public static final String OPT_AMPGAIN0 = "AmpGain0";
	public static final String OPT_AMPGAIN1 = "AmpGain1";
	public static final String OPT_AMPGAIN2 = "AmpGain2";

	public static final String OPT_AMPPATH0 = "AmpPath0";
	public static final String OPT_AMPPATH1 = "AmpPath1";
	public static final String OPT_AMPPATH2 = "AmpPath2";

	public static final String OPT_AMPGAIN = "AmpGain";
	public static final String OPT_AMPPATH = "AmpPath";
	public static final String OPT_AMPINPUT = "AmpInput";
	/**
	 * Lower-case item IDs, which must be matched exactly because String.equals is case-sensitive.
	 */
	public static final String ITEM_SINGLE = "single";
	public static final String ITEM_PSEUDO = "pseudo";

	public static final String OPT_AMPEN0 = "AmpEn0";
	public static final String OPT_AMPEN1 = "AmpEn1";
	public static final String OPT_AMPEN2 = "AmpEn2";

	public static final String OPT_AMPPASS0 = "AmpPass0";
	public static final String OPT_AMPPASS1 = "AmpPass1";
	public static final String OPT_AMPPASS2 = "AmpPass2";

	/**
	 * Key for the start-trigger option. Its values follow. Every trigger value except VAL_SOFTWARE
	 * and VAL_ADTRG has a TAG_ constant with the same suffix in the group further down.
	 */
	public static final String OPT_TRIGGER = "StartTrigger";

	// TRIGGER
	public static final String VAL_SOFTWARE = "Software";
	public static final String VAL_ADTRG = "ADTRG";
	public static final String VAL_TRGA0N = "TRGA0N";
	public static final String VAL_TRGA1N = "TRGA1N";
	public static final String VAL_TRGA2N = "TRGA2N";
	public static final String VAL_TRGA3N = "TRGA3N";
	public static final String VAL_TRGA4N = "TRGA4N";
	public static final String VAL_TRGA6N = "TRGA6N";
	public static final String VAL_TRGA7N = "TRGA7N";
	public static final String VAL_TRG0N = "TRG0N";
	public static final String VAL_TRG4AN = "TRG4AN";
	public static final String VAL_TRG4BN = "TRG4BN";
	public static final String VAL_TRG4ANORTRG4BN = "TRG4ANorTRG4BN";
	public static final String VAL_TRG4ABN = "TRG4ABN";
	public static final String VAL_TRG7AN = "TRG7AN";
	public static final String VAL_TRG7BN = "TRG7BN";
	public static final String VAL_TRG7ANORTRG7BN = "TRG7ANorTRG7BN";
	public static final String VAL_TRG7ABN = "TRG7ABN";

	public static final String VAL_TMTRG0AN_0 = "TMTRG0AN_0";
	public static final String VAL_TMTRG0AN_1 = "TMTRG0AN_1";
	public static final String VAL_TRGA9N = "TRGA9N";
	public static final String VAL_TRG9N = "TRG9N";
	/**
	 * In these combined values, "OR" is upper case. In the TRG4/TRG7 and GTADTR combinations it is
	 * "or", so the same kind of name is spelled two ways.
	 */
	public static final String VAL_TRGA0NORTRG0N = "TRGA0NORTRG0N";
	public static final String VAL_TRGA9NORTRG9N = "TRGA9NORTRG9N";
	public static final String VAL_TRGA0NORTRGA9N = "TRGA0NORTRGA9N";
	public static final String VAL_TRG0NORTRG9N = "TRG0NORTRG9N";
	public static final String VAL_TRG9AEN = "TRG9AEN";
	public static final String VAL_TRG0AEN = "TRG0AEN";
	public static final String VAL_TRG09N = "TRG09N";
	public static final String VAL_TRGA09N = "TRGA09N";
	public static final String VAL_TMTRG0AN_2 = "TMTRG0AN_2";
	public static final String VAL_TMTRG0AN_3 = "TMTRG0AN_3";
	public static final String VAL_ELCTRGX0N = "ELCTRGX0N";
	public static final String VAL_ELCTRGX1N = "ELCTRGX1N";
	public static final String VAL_ELCTRGX01N = "ELCTRGX01N";
	public static final String VAL_GTADTRA0N = "GTADTRA0N";
	public static final String VAL_GTADTRB0N = "GTADTRB0N";
	public static final String VAL_GTADTRA1N = "GTADTRA1N";
	public static final String VAL_GTADTRB1N = "GTADTRB1N";
	public static final String VAL_GTADTRA2N = "GTADTRA2N";
	public static final String VAL_GTADTRB2N = "GTADTRB2N";
	public static final String VAL_GTADTRA3N = "GTADTRA3N";
	public static final String VAL_GTADTRB3N = "GTADTRB3N";
	public static final String VAL_GTADTRA0NORGTADTRB0N = "GTADTRA0NorGTADTRB0N";
	public static final String VAL_GTADTRA1NORGTADTRB1N = "GTADTRA1NorGTADTRB1N";
	public static final String VAL_GTADTRA2NORGTADTRB2N = "GTADTRA2NorGTADTRB2N";
	public static final String VAL_GTADTRA3NORGTADTRB3N = "GTADTRA3NorGTADTRB3N";

	// MAPTAG
	public static final String TAG_TRGA0N = "_0100_AD_TRSA_TRGA0N";
	/**
	 * Like TAG_TRGA0N above, each tag is an underscore, a four-character code, "_AD_TRSA_", and
	 * then the trigger name. A combined trigger replaces the "or" with an underscore; for example,
	 * VAL_TRG4ANORTRG4BN "TRG4ANorTRG4BN" becomes TAG_TRG4ANORTRG4BN
	 * "_0B00_AD_TRSA_TRG4AN_TRG4BN".
	 */
	public static final String TAG_TRGA1N = "_0200_AD_TRSA_TRGA1N";
	public static final String TAG_TRGA2N = "_0300_AD_TRSA_TRGA2N";
	public static final String TAG_TRGA3N = "_0400_AD_TRSA_TRGA3N";
	public static final String TAG_TRGA4N = "_0500_AD_TRSA_TRGA4N";
	public static final String TAG_TRGA6N = "_0600_AD_TRSA_TRGA6N";
	public static final String TAG_TRGA7N = "_0700_AD_TRSA_TRGA7N";
	public static final String TAG_TRG0N = "_0800_AD_TRSA_TRG0N";
	public static final String TAG_TRG4AN = "_0900_AD_TRSA_TRG4AN";
	public static final String TAG_TRG4BN = "_0A00_AD_TRSA_TRG4BN";
	public static final String TAG_TRG4ANORTRG4BN = "_0B00_AD_TRSA_TRG4AN_TRG4BN";
	public static final String TAG_TRG4ABN = "_0C00_AD_TRSA_TRG4ABN";
	public static final String TAG_TRG7AN = "_0D00_AD_TRSA_TRG7AN";
	public static final String TAG_TRG7BN = "_0E00_AD_TRSA_TRG7BN";
	public static final String TAG_TRG7ANORTRG7BN = "_0F00_AD_TRSA_TRG7AN_TRG7BN";
	public static final String TAG_TRG7ABN = "_1000_AD_TRSA_TRG7ABN";
	public static final String TAG_TRGA9N = "_1300_AD_TRSA_TRGA9N";
	public static final String TAG_TRG9N = "_1400_AD_TRSA_TRG9N";
	public static final String TAG_TRGA0NORTRG0N = "_1900_AD_TRSA_TRGA0N_TRG0N";
	public static final String TAG_TRGA9NORTRG9N = "_1A00_AD_TRSA_TRGA9N_TRG9N";
	public static final String TAG_TRGA0NORTRGA9N = "_1B00_AD_TRSA_TRGA0N_TRGA9N";
	public static final String TAG_TRG0NORTRG9N = "_1C00_AD_TRSA_TRG0N_TRG9N";
	public static final String TAG_TRG9AEN = "_2100_AD_TRSA_TRG9AEN";
	public static final String TAG_TRG0AEN = "_2200_AD_TRSA_TRG0AEN";
	public static final String TAG_TRGA09N = "_2300_AD_TRSA_TRGA09N";
	public static final String TAG_TRG09N = "_2400_AD_TRSA_TRG09N";

	public static final String TAG_TMTRG0AN_0 = "_1D00_AD_TRSA_TMTRG0AN_0";
	public static final String TAG_TMTRG0AN_1 = "_1E00_AD_TRSA_TMTRG0AN_1";
	public static final String TAG_TMTRG0AN_2 = "_1F00_AD_TRSA_TMTRG0AN_2";
	public static final String TAG_TMTRG0AN_3 = "_2000_AD_TRSA_TMTRG0AN_3";

	public static final String TAG_ELCTRGX0N = "_3200_AD_TRSA_ELCTRGX0N";
	public static final String TAG_ELCTRGX1N = "_3300_AD_TRSA_ELCTRGX1N";
	public static final String TAG_ELCTRGX01N = "_3A00_AD_TRSA_ELCTRGX01N";

	/**
	 * Some four-character codes repeat across groups: "_3200", "_3300" and "_3A00" also begin ELC
	 * tags above. Only the full tag string, not its leading code, tells these triggers apart.
	 */
	public static final String TAG_GTADTRA0N = "_3200_AD_TRSA_GTADTRA0N";
	public static final String TAG_GTADTRB0N = "_3300_AD_TRSA_GTADTRB0N";
	public static final String TAG_GTADTRA1N = "_3400_AD_TRSA_GTADTRA1N";
	public static final String TAG_GTADTRB1N = "_3500_AD_TRSA_GTADTRB1N";
	public static final String TAG_GTADTRA2N = "_3600_AD_TRSA_GTADTRA2N";
	public static final String TAG_GTADTRB2N = "_3700_AD_TRSA_GTADTRB2N";
	public static final String TAG_GTADTRA3N = "_3800_AD_TRSA_GTADTRA3N";
	public static final String TAG_GTADTRB3N = "_3900_AD_TRSA_GTADTRB3N";
	public static final String TAG_GTADTRA0NORGTADTRB0N = "_3A00_AD_TRSA_GTADTRA0N_GTADTRB0N";
	public static final String TAG_GTADTRA1NORGTADTRB1N = "_3B00_AD_TRSA_GTADTRA1N_GTADTRB1N";
	public static final String TAG_GTADTRA2NORGTADTRB2N = "_3C00_AD_TRSA_GTADTRA2N_GTADTRB2N";
	public static final String TAG_GTADTRA3NORGTADTRB3N = "_3D00_AD_TRSA_GTADTRA3N_GTADTRB3N";

	// ----------------------------------------------------------------------
	// windowA function
	public static final String OPT_WNDFUN = "WDFuntion";
	/**
	 * VAL_WDFUSE and VAL_WDFUNUSE are the two values of OPT_WNDFUN. Its key string is spelled
	 * "WDFuntion" and must stay exactly so to match.
	 */
	public static final String VAL_WDFUSE = "WDFUse";
	public static final String VAL_WDFUNUSE = "WDFUnuse";
	public static final String OPT_WDFA = "CMPAChk";
	public static final String OPT_WDFB = "CMPBChk";
	public static final String OPT_CMPABCOMPLEX = "WindowABcomplex";
	/**
	 * Built from a channel value and a suffix: VAL_TEMP + SUFIX_CMPA and VAL_INTERNAL + SUFIX_CMPA
	 * give exactly these two strings.
	 */
	public static final String OPT_TEMPCMPA = "Temperature_CMPA";
	public static final String OPT_INTCMPA = "Internal_CMPA";
	public static final String OPT_REF0A = "Cmp0A";
	public static final String OPT_REF1A = "Cmp1A";
	public static final String OPT_REF0B = "Cmp0B";
	public static final String OPT_REF1B = "Cmp1B";
	public static final String OPT_CMPBCHAN = "CMPBChan";

	public static final String OPT_CMBLEVEL = "CMPBLevel";
	/**
	 * These four strings are the values of OPT_CMBLEVEL.
	 */
	public static final String VAL_CMPLEVEL00 = "Ref0Larger";
	public static final String VAL_CMPLEVEL01 = "Ref0Smaller";
	public static final String VAL_CMPLEVEL10 = "OutofRef0Ref1";
	public static final String VAL_CMPLEVEL11 = "BetweenRef0Ref1";

	// interrupt
	public static final String INT_S12ADI = "S12ADI";
	/**
	 * The value "S12CMPAI" drops the "AD" that the constant name has. The check keys below add
	 * "chk" to these names: INT_S12ADCMPAI + "chk" equals OPT_S12CMPAI, and INT_S12ADI + "chk"
	 * equals OPT_S12ADICHK.
	 */
	public static final String INT_S12ADCMPAI = "S12CMPAI";
	public static final String INT_S12ADCMPBI = "S12CMPBI";


	public static final String OPT_GBL1PRITY = "GBL1Prity";
	public static final String OPT_S12CMPAI = "S12CMPAIchk";
	public static final String OPT_S12CMPBI = "S12CMPBIchk";
	/**
	 * Equal to DSH + SUFIX_SAMPLING.
	 */
	public static final String OPT_DSHSAMPLE = "DSH_Sampling";
	public static final String OPT_ELCCONTROL = "ELCCondition";
	public static final String OPT_ADSTPIN = "ADSTpin";
	public static final String OPT_REFVOL = "RefVolSelect";
	public static final String VAL_AVCC = "AVCC_AVSS";
	public static final String VAL_VREFHL = "VREFH_VREFL";

	/**
	 * parse integer value
	 * 
	 * @param input
	 * @return -1 if input is invialid integer
	 */
	public static int parseIntegerValue(String input) {
		// Trimming lets " 0x1F " parse like "0x1F". A null input throws NullPointerException here,
		// outside the try, so the caller sees that exception instead of -1.
		input = input.trim();
		try {
			int intInput;

			// Only a leading "0x" or "0X" selects hex, so "-0x10" takes the decimal branch, fails,
			// and returns -1.
			if (input.startsWith("0x") || input.startsWith("0X")) {
				// With the prefix removed, "0x1F" parses as 31. A bare "0x" leaves an empty string
				// and returns -1. Values above 0x7FFFFFFF, such as "0x80000000", overflow int and
				// also return -1.
				intInput = Integer.parseInt(input.substring(2), 16);
			} else {
				// Decimal parsing accepts a leading sign, so "-5" gives -5 and "+5" gives 5. Text
				// such as "1.0" or "12a" returns -1.
				intInput = Integer.parseInt(input);
			}

			return intInput;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * parse double value
	 * 
	 * @param input
	 * @return -1 if input is invialid float
	 */
	public static double parseDoubleValue(String input) {
		// As in parseIntegerValue, a null input throws NullPointerException here and is not turned
		// into -1.
		input = input.trim();
		try {
			double doubleInput;

			if (input.startsWith("0x") || input.startsWith("0X")) {
				// The hex branch parses whole numbers only and widens them to double, so "0x10"
				// gives 16.0. "0x1.8" or "0x1p4" returns -1, because the int parser rejects '.'
				// and 'p'.
				doubleInput = Integer.parseInt(input.substring(2), 16);
			} else {
				// Double.parseDouble also accepts exponents and special names, so "1e3" gives
				// 1000.0, "NaN" gives NaN and "2.5f" gives 2.5.
				doubleInput = Double.parseDouble(input);
			}

			return doubleInput;
		} catch (NumberFormatException e) {
			// Widened to -1.0 by the double return type.
			return -1;
		}
	}
}
