/*
 * Holds the fixed strings and two small helpers shared by the continuous scan mode code generator.
 * The two static methods keep no state. parseDoubleValue turns text into a double, accepting
 * decimal or 0x-prefixed hexadecimal and returning -1 for text that does not parse.
 * getPinInfoEntry fetches the project's pin information entry through a ServiceReader. The rest
 * are public string constants, such as component identifiers and groups of keys and values that
 * the prefixes OPT_, VAL_, ITEM_, INT_ and TAG_ sort by kind; every member is static and the
 * constructor throws, so the class is only used through its name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Constants and helpers for the continuous scan mode code generator.
 * 
 */
public final class CSMConstants {
	
	/**
	 * The constructor is private and throws IllegalAccessError, so even a reflective call that
	 * forces it accessible still fails to produce an instance.
	 */
	private CSMConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	/**
	 * Parse String To Double.
	 * 
	 * @return the parsed value, or -1 if the input is not a number
	 */
	public static double parseDoubleValue(String input) {
		// Declared without a value; each branch of the try assigns it before it is read, and the
		// catch returns early, so the final return always sees an assigned value.
		double doubleInput;
		// Trimming first lets padded hex such as " 0x1A " reach the prefix test, since
		// Double.parseDouble alone rejects "0x1A". A null input fails here with
		// NullPointerException, which the catch below does not cover.
		input = input.trim();
		try {
			// Either case of the x prefix selects base 16. Example: "0x1A" drops its first two
			// characters, "1A" parses as 26, and the int widens to 26.0.
			if (input.startsWith("0x") || input.startsWith("0X")) {
				// The hex digits must fit an int, so a value above 0x7FFFFFFF throws
				// NumberFormatException and ends as -1. So do a bare "0x" with nothing after it
				// and any non-hex digit. No fraction can come through this path.
				doubleInput = Integer.parseInt(input.substring(2), 16);
			} else {
				// Any other text goes to the standard decimal parser, so "3.3" gives 3.3 and
				// exponent forms such as "1e3" give 1000.0.
				doubleInput = Double.parseDouble(input);
			}
		} catch (NumberFormatException e) {
			// Failure is reported by a value, not an exception. An input of "-1" also returns -1,
			// so -1 on its own does not show that parsing failed.
			return -1;
		}

		return doubleInput;

	}
	
	/**
	 * Get PinInformationServiceEntry Instance.
	 * 
	 * @return the pin information service entry of the project
	 */
	public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
		// The ServiceReader is an anonymous subclass bound to IPinInformationService; its first
		// type argument is the service it reads and its second is the type operation returns.
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = 
				new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) {
				// operation receives the service instance and asks it for the entry of the
				// captured project; project is declared final so the anonymous class can read it.
				return service.getServiceEntry(project);
			}
		};

		// The method hands back run's result as is, with no check or conversion of its own.
		return getPinInfoService.run();
	}

	/**
	 * Component identifiers use two spellings, a full package-style prefix and a shorter
	 * swc.cg.rx.csm prefix. The string text is the identifier itself, so editing the text changes
	 * the identifier while renaming the constant does not.
	 */
	public static final String CSMIP1 = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1";

	public static final String CSMIP3 = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3";

	public static final String CSMIP4 = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip4";

	public static final String CSMIP5 = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5";

	public static final String CSMIP6 = "com.velrator.smc.swc.cg.rx.csm.ip6";

	public static final String CSMIP7 = "com.velrator.smc.swc.cg.rx.csm.ip7";
	
	public static final String CSMIP8 = "com.velrator.smc.swc.cg.rx.csm.ip8";
	
	/**
	 * Its text is the CSMIP8 text with a further .rx261 segment added.
	 */
	public static final String CSMIP8RX261 = "com.velrator.smc.swc.cg.rx.csm.ip8.rx261";

	/**
	 * Setting IDs extend the ip5 identifier with a device segment, while binding IDs put the
	 * device segment straight after the csm prefix; the RX26T pair below follows the same pattern.
	 */
	public static final String RX660SETTING_ID = "com.velrator.smc.swc.cg.rx.csm.ip5.rx660";

	public static final String RX660BINDING_ID = "com.velrator.smc.swc.cg.rx.csm.rx660";

	public static final String RX26TSETTING_ID = "com.velrator.smc.swc.cg.rx.csm.ip5.rx26t";

	public static final String RX26TBINDING_ID = "com.velrator.smc.swc.cg.rx.csm.rx26t";

	public static final String RX24TBINDING_ID = "com.velrator.smc.swc.cg.rx.csm.rx24t";

	public static final String RX72MBINDING_ID = "com.velrator.smc.swc.cg.rx.csm.rx72m";

	public static final String RX11XBINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx11x";

	/**
	 * Same text as CSMPlugin.CSMID, but the two constants are separate, so changing one leaves the
	 * other untouched.
	 */
	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode";

	public static final String IN_CLKA = "CountClockA";

	public static final String IN_CLKB = "CountClockB";

	public static final String IN_CLKC = "CountClockC";

	public static final String IN_ADCLK = "CountADClock";

	public static final String IN_CLKI = "CountClockI";

	public static final String S12AD = "S12AD";
	
	public static final String DSH = "DSH";
	
	public static final String SUFIX_ADD = "_Add";
	
	public static final String SUFIX_CMPA = "_CMPA";
	
	public static final String SUFIX_CMPALEVEL = "_CMPALEVEL";
	
	public static final String SUFIX_SAMPLING = "_Sampling";

	public static final String SUFIX_TAG = "_Tag";

	public static final String TEXT_CLOCKRANGE_ID = "textE_ValidClockSource";

	/**
	 * Enable/Disable and Use/Unuse are distinct pairs of values; comparisons against them must
	 * match the exact text, including case.
	 */
	public static final String VAL_ENABLE = "Enable";

	public static final String VAL_DISABLE = "Disable";

	public static final String VAL_USE = "Use";

	public static final String VAL_UNUSE = "Unuse";

	public static final String OPT_EXTENDMODE = "Extendmode";

	public static final String VAL_TEMP = "Temperature";

	public static final String VAL_INTERNAL = "Internal";

	public static final String VAL_ANLARGER = "ANLarger";

	/**
	 * Thirty-two values, ANx00 through ANx31, each with a zero-padded two-digit number, so their
	 * text sorts in numeric order.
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
	
	public static final String VAL_ANX21 = "ANx21";
	
	public static final String VAL_ANX22 = "ANx22";
	
	public static final String VAL_ANX23 = "ANx23";
	
	public static final String VAL_ANX24 = "ANx24";
	
	public static final String VAL_ANX25 = "ANx25";
	
	public static final String VAL_ANX26 = "ANx26";
	
	public static final String VAL_ANX27 = "ANx27";
	
	public static final String VAL_ANX28 = "ANx28";
	
	public static final String VAL_ANX29 = "ANx29";
	
	public static final String VAL_ANX30 = "ANx30";
	
	public static final String VAL_ANX31 = "ANx31";	

	/**
	 * The AN000 to AN002 keys and the ANx00 to ANx02 keys below differ only in their prefix, so
	 * the two sets of three never share a value.
	 */
	public static final String OPT_AN000DSH = "AN000DSHchk";

	public static final String OPT_AN001DSH = "AN001DSHchk";

	public static final String OPT_AN002DSH = "AN002DSHchk";

	public static final String OPT_ANX00DSH = "ANx00DSHchk";

	public static final String OPT_ANX01DSH = "ANx01DSHchk";

	public static final String OPT_ANX02DSH = "ANx02DSHchk";

	/**
	 * The constant names end in GAIN but the key text ends in Ampchk; search by the text rather
	 * than the name when tracing a key.
	 */
	public static final String OPT_ANX00GAIN = "ANx00Ampchk";

	public static final String OPT_ANX01GAIN = "ANx01Ampchk";

	public static final String OPT_ANX02GAIN = "ANx02Ampchk";

	public static final String OPT_AMPGAIN0 = "AmpGain0";

	public static final String OPT_AMPGAIN1 = "AmpGain1";

	public static final String OPT_AMPGAIN2 = "AmpGain2";

	public static final String OPT_AMPPATH0 = "AmpPath0";

	public static final String OPT_AMPPATH1 = "AmpPath1";

	public static final String OPT_AMPPATH2 = "AmpPath2";

	/**
	 * AmpGain and AmpPath are the base text of the numbered keys above, which append 0, 1 or 2, so
	 * AmpGain plus "0" equals OPT_AMPGAIN0.
	 */
	public static final String OPT_AMPGAIN = "AmpGain";

	public static final String OPT_AMPPATH = "AmpPath";

	public static final String OPT_AMPINPUT = "AmpInput";

	public static final String ITEM_SINGLE = "single";

	public static final String ITEM_PSEUDO = "pseudo";

	public static final String OPT_AMPEN0 = "AmpEn0";

	public static final String OPT_AMPEN1 = "AmpEn1";

	public static final String OPT_AMPEN2 = "AmpEn2";

	public static final String OPT_AMPPASS0 = "AmpPass0";

	public static final String OPT_AMPPASS1 = "AmpPass1";

	public static final String OPT_AMPPASS2 = "AmpPass2";

	public static final String OPT_TRIGGER = "StartTrigger";

	public static final String VAL_SOFTWARE = "Software";

	public static final String VAL_ADTRG = "ADTRG";

	public static final String OPT_S12ADICHK = "S12ADIchk";

	public static final String OPT_S12ADIPRIORITY = "S12ADIPrity";

	public static final String OPT_SDFMODE = "SDFmode";

	public static final String VAL_UNUSED = "Unused";

	public static final String OPT_SDFVOLT = "SDFVolt";

	public static final String VAL_0V = "0V";

	public static final String VAL_VREFHALF = "VREFH01_2";//VREFH0 * 1/2

	public static final String VAL_VREF = "VREFH0";

	public static final String ITEM_AVCC0_HALF = "AVCC0 x 1/2";

	public static final String ITEM_AVCC0 = "AVCC0";

	public static final String ITEM_AVCC1_HALF = "AVCC1 x 1/2";

	public static final String ITEM_AVCC1 = "AVCC1";

	public static final String ITEM_AVCC2_HALF = "AVCC2 x 1/2";

	public static final String ITEM_AVCC2 = "AVCC2";

	public static final String OPT_DDCHARGE = "DDcharge";

	public static final String VAL_PRECHARGE = "Precharge";

	public static final String VAL_DISCHARGE = "Discharge";

	public static final String OPT_DDPERIOD = "DDperiod";

	/**
	 * The key text is DataAligh, which does not follow the constant name; it has to be matched
	 * exactly as written.
	 */
	public static final String OPT_DATAPLACE = "DataAligh";

	public static final String VAL_RIGHT = "Right";

	public static final String VAL_LEFT = "Left";

	public static final String OPT_AUTOCLEAN = "Autoclean";

	public static final String OPT_AUTOSET = "Autoset";

	public static final String OPT_COUNTMODE = "Countmode";

	public static final String VAL_ADDITION = "Addition";

	public static final String VAL_AVERAGE = "Average";

	public static final String OPT_VALUECOUNT = "Valuecount";

	/**
	 * The count choices jump from 4times to 16times; no value for the counts in between is defined
	 * here.
	 */
	public static final String VAL_1TIME = "1time";

	public static final String VAL_2TIMES = "2times";

	public static final String VAL_3TIMES = "3times";

	public static final String VAL_4TIMES = "4times";

	public static final String VAL_16TIMES = "16times";

	public static final String OPT_RESOLUTION = "Resolution";

	/**
	 * Resolution values are text, not numbers: parseDoubleValue("12bit") reaches
	 * Double.parseDouble, which throws, so it returns -1.
	 */
	public static final String VAL_12BIT = "12bit";

	public static final String VAL_10BIT = "10bit";

	public static final String VAL_8BIT = "8bit";

	public static final String OPT_WNDFUN = "WDFuntion";

	public static final String VAL_WDFUSE = "WDFUse";

	public static final String VAL_WDFUNUSE = "WDFUnuse";

	public static final String OPT_WDFA = "CMPAChk";

	public static final String OPT_WDFB = "CMPBChk";

	public static final String OPT_REF0A = "Cmp0A";

	public static final String OPT_REF1A = "Cmp1A";

	public static final String OPT_REF0B = "Cmp0B";

	public static final String OPT_REF1B = "Cmp1B";

	public static final String OPT_CMPBCHAN = "CMPBChan";

	public static final String OPT_CMBLEVEL = "CMPBLevel";

	/**
	 * The names number these four levels 00, 01, 10 and 11 while their text spells out the
	 * comparison, so that numbering exists only in the constant names.
	 */
	public static final String VAL_CMPLEVEL00 = "Ref0Larger";

	public static final String VAL_CMPLEVEL01 = "Ref0Smaller";

	public static final String VAL_CMPLEVEL10 = "OutofRef0Ref1";

	public static final String VAL_CMPLEVEL11 = "BetweenRef0Ref1";

	public static final String OPT_GBL1PRITY = "GBL1Prity";

	public static final String OPT_S12CMPAI = "S12CMPAIchk";

	public static final String OPT_S12CMPBI = "S12CMPBIchk";

	/**
	 * INT_S12CMPAI and INT_S12CMPBI equal the OPT_S12CMPAI and OPT_S12CMPBI text without the
	 * trailing chk, and INT_S12ADI relates to OPT_S12ADICHK in the same way.
	 */
	public static final String INT_S12CMPAI = "S12CMPAI";

	public static final String INT_S12CMPBI = "S12CMPBI";

	public static final String GROUP_BL1 = "GroupBL1";

	public static final String OPT_DSHSAMPLE = "DSH_Sampling";

	public static final String INT_S12ADI = "S12ADI";

	public static final String TAG_ADIVECTNO = "VECT_ADINo";

	public static final String TG_ADISLIBR = "tagSLIBR_ADI";

	/**
	 * Refer to RX130 S12AD Binding and Setting component id
	 */
	public static final String CSMIP2 = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2";

	public static final String RX130BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx130";

	/**
	 * Rom size
	 */
	public static final String ROME_128K = "128K";

	/**
	 * Both ROM size texts are a number followed by K, so parseDoubleValue returns -1 for them
	 * because of that letter.
	 */
	public static final String ROME_512K = "512K";

	public static final String IN_VCC = "VCCSel";

	public static final String OPT_ADSELECT = "ADSelect";

	public static final String OPT_CONVCYCLE = "ConvertCycle";

	public static final String VAL_3CYCLE = "3Cycle";

	public static final String VAL_2CYCLE = "2Cycle";

	public static final String ITEM_200NSWAIT = "200nsWait";

	public static final String ITEM_4800NSWAIT = "4800nsWait";

	public static final String OPT_HIPOTENTIAL = "HiPotential";

	public static final String VAL_AVCC0 = "AVCC0";

	/**
	 * VAL_VREF and VAL_VREFH0 hold the same text, as do ITEM_AVCC0 and VAL_AVCC0, so an equals
	 * test cannot tell which of each pair produced a value.
	 */
	public static final String VAL_VREFH0 = "VREFH0";

	public static final String OPT_LOWPOTENTIAL = "LowPotential";

	public static final String VAL_AVSS0 = "AVSS0";

	public static final String VAL_VREFL0 = "VREFL0";

	public static final String OPT_ELCCONTROL = "ELCCondition";

	public static final String OPT_ADSTPIN = "ADSTpin";

	public static final String OPT_DATABUFFER = "DataBuffer";

	/**
	 * Trigger values: each VAL_ constant from here through the GTADTR group has a TAG_ constant
	 * with the same suffix below. The tag's text puts a prefixed code and AD_TRSA_ before the
	 * trigger name.
	 */
	public static final String VAL_TMTRG0AN_0 = "TMTRG0AN_0";

	public static final String VAL_TMTRG0AN_1 = "TMTRG0AN_1";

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

	/**
	 * This either-of value joins its two names with a lowercase "or", unlike VAL_TRGA0NORTRG0N and
	 * its neighbours, whose text uses a capital "OR".
	 */
	public static final String VAL_TRG4ANORTRG4BN = "TRG4ANorTRG4BN";

	public static final String VAL_TRG4ABN = "TRG4ABN";

	public static final String VAL_TRG7AN = "TRG7AN";

	public static final String VAL_TRG7BN = "TRG7BN";

	public static final String VAL_TRG7ANORTRG7BN = "TRG7ANorTRG7BN";

	public static final String VAL_TRG7ABN = "TRG7ABN";

	public static final String VAL_TRGA9N = "TRGA9N";

	public static final String VAL_TRG9N = "TRG9N";

	public static final String VAL_TRGA0NORTRG0N = "TRGA0NORTRG0N";

	public static final String VAL_TRGA9NORTRG9N = "TRGA9NORTRG9N";

	public static final String VAL_TRGA0NORTRGA9N = "TRGA0NORTRGA9N";

	public static final String VAL_TRG0NORTRG9N = "TRG0NORTRG9N";

	public static final String VAL_TMTRG0AN_2 = "TMTRG0AN_2";

	public static final String VAL_TMTRG0AN_3 = "TMTRG0AN_3";

	public static final String VAL_TRG9AEN = "TRG9AEN";

	public static final String VAL_TRG0AEN = "TRG0AEN";

	public static final String VAL_TRG09N = "TRG09N";

	public static final String VAL_TRGA09N = "TRGA09N";

	public static final String VAL_GTADTRA0N = "GTADTRA0N";

	public static final String VAL_GTADTRB0N = "GTADTRB0N";

	public static final String VAL_GTADTRA1N = "GTADTRA1N";

	public static final String VAL_GTADTRB1N = "GTADTRB1N";

	public static final String VAL_GTADTRA2N = "GTADTRA2N";

	public static final String VAL_GTADTRB2N = "GTADTRB2N";

	public static final String VAL_GTADTRA3N = "GTADTRA3N";

	public static final String VAL_GTADTRB3N = "GTADTRB3N";

	/**
	 * The four GTADTR either-of values also use a lowercase "or" between the two names.
	 */
	public static final String VAL_GTADTRA0NORGTADTRB0N = "GTADTRA0NorGTADTRB0N";

	public static final String VAL_GTADTRA1NORGTADTRB1N = "GTADTRA1NorGTADTRB1N";

	public static final String VAL_GTADTRA2NORGTADTRB2N = "GTADTRA2NorGTADTRB2N";

	public static final String VAL_GTADTRA3NORGTADTRB3N = "GTADTRA3NorGTADTRB3N";

	/**
	 * Information in which we set #define and status in ".h" file
	 */
	public static final String TAG_TMTRG0AN_0 = "_1D00_AD_TRSA_TMTRG0AN_0";

	public static final String TAG_TMTRG0AN_1 = "_1E00_AD_TRSA_TMTRG0AN_1";

	public static final String TAG_TMTRG0AN_2 = "_1F00_AD_TRSA_TMTRG0AN_2";

	public static final String TAG_TMTRG0AN_3 = "_2000_AD_TRSA_TMTRG0AN_3";

	public static final String TAG_TRGA0N = "_0100_AD_TRSA_TRGA0N";

	public static final String TAG_TRGA1N = "_0200_AD_TRSA_TRGA1N";

	public static final String TAG_TRGA2N = "_0300_AD_TRSA_TRGA2N";

	public static final String TAG_TRGA3N = "_0400_AD_TRSA_TRGA3N";

	public static final String TAG_TRGA4N = "_0500_AD_TRSA_TRGA4N";

	public static final String TAG_TRGA6N = "_0600_AD_TRSA_TRGA6N";

	public static final String TAG_TRGA7N = "_0700_AD_TRSA_TRGA7N";

	public static final String TAG_TRG0N = "_0800_AD_TRSA_TRG0N";

	public static final String TAG_TRG4AN = "_0900_AD_TRSA_TRG4AN";

	public static final String TAG_TRG4BN = "_0A00_AD_TRSA_TRG4BN";

	/**
	 * Tags for either-of triggers join the two names with an underscore rather than "or", so this
	 * text ends in TRG4AN_TRG4BN while the matching value reads TRG4ANorTRG4BN.
	 */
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
	
	/**
	 * Reference voltage selection key; each of its two values below names a high/low pair joined
	 * by an underscore.
	 */
	public static final String OPT_REFVOL = "RefVolSelect";
	
	public static final String VAL_AVCC = "AVCC_AVSS";
	
	public static final String VAL_VREFHL = "VREFH_VREFL";
}
