/*
 * Gathers the string identifiers and setting keys used by the I2C master-mode code generator: IP
 * and binding IDs, option names with their selectable item values, tag names for computed register
 * values, and related plug-in IDs. It also offers getPlatform, which resolves the platform of a
 * project through the platform service. All fields are compile-time String constants, so other
 * code gets them copied in when it is compiled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class IPConstants {
	private IPConstants() {
		//default private constructor
	}
	//IP 
	public static final String IP1I2CMASTERMODE = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1";
	/**
	 * The four IP values are PLUGIN_ID plus one more segment (ip1, ip2, ip1b1, ip1b2), so a change
	 * to that prefix must be made in each of them.
	 */
	public static final String IP2I2CMASTERMODE = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2";
	public static final String IP1B1I2CMASTERMODE = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1";
	public static final String IPIB2I2CMASTERMODE = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2";

	//binding source page mapping
	public static final String I2CBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.rx113";
	/**
	 * I2CBINDINGID and SCIBINDINGID both end in rx113 and differ only in the ip1b1 or ip1b2
	 * segment. RSCI660BINDINGID sits under a different package root from the other three binding
	 * IDs.
	 */
	public static final String SCIBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.rx113";
	public static final String SCI130BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.rx130";
	public static final String RSCI660BINDINGID = "com.velrator.smc.swc.cg.rx.i2cmastermode.rsci.rx660";
	
	//SCI8b 
	public static final String OPTION_TRANSCLK = "TransferClock";
	/**
	 * No OPTION_ value contains the text of its ITEM_ choices, so the pairing of an option with
	 * its items shows only in the grouping here, not in the strings themselves.
	 */
	public static final String ITEM_INTERNALCLK = "Internal";
	  
	public static final String OPTION_BITRATE = "Bitrate";
	public static final String ITEM_FREEVALUE = "FreeValue";
	 
	public static final String OPTION_DUTY = "DutyCorrection";
	 
	public static final String OPTION_NFILER = "NFEnable";
	public static final String ITEM_ENABLE = "Enable";
	public static final String ITEM_DISABLE = "Disable";
	 
	public static final String OPTION_NFCLK = "NFClock";
	public static final String ITEM_DIVIDE1 = "Divide1";
	public static final String ITEM_DIVIDE2 = "Divide2";
	public static final String ITEM_DIVIDE4 = "Divide4";
	public static final String ITEM_DIVIDE8 = "Divide8";
	public static final String OPTION_NFCLKFREQ = "NFClockFreq";
	public static final String ITEM_NFCLKVAL = "NFClockFreqValue";

	public static final String OPTION_SDADELAY = "SDAOutDelay";
	public static final String ITEM_NODELAY = "NoDelay";
	  
	public static final String OPTION_TRANSHANDLER = "TransHandler";
	public static final String OPTION_RECVHNADLER = "RecvHandler";
	public static final String ITEM_ISR = "ISR";
	public static final String ITEM_DMAC = "DMAC";
	public static final String ITEM_DTC = "DTC";
	  
	public static final String OPTION_TRANSCONFIG = "TransConfig";
	public static final String OPTION_RECVCONFIG = "RecvConfig";
	  
	public static final String OPTION_ISRMODE = "ISRMode";
	public static final String ITEM_RXITXI = "RXITXI";
	public static final String ITEM_ACKNACK = "ACKNACK";

	public static final String OPTION_TXIPRIORITY = "IntTXIPriority";
	public static final String OPTION_RXIPRIORITY = "IntRXIPriority";
	public static final String OPTION_TEIPRIORITY = "IntTEIPriority";
	/**
	 * There are sixteen level items, Level0 through Level15, each "Level" followed by the decimal
	 * number, so Level10 to Level15 carry two digits.
	 */
	public static final String ITEM_LEVEL0 = "Level0";
	public static final String ITEM_LEVEL1 = "Level1";
	public static final String ITEM_LEVEL2 = "Level2";
	public static final String ITEM_LEVEL3 = "Level3";
	public static final String ITEM_LEVEL4 = "Level4";
	public static final String ITEM_LEVEL5 = "Level5";
	public static final String ITEM_LEVEL6 = "Level6";
	public static final String ITEM_LEVEL7 = "Level7";
	public static final String ITEM_LEVEL8 = "Level8";
	public static final String ITEM_LEVEL9 = "Level9";
	public static final String ITEM_LEVEL10 = "Level10";
	public static final String ITEM_LEVEL11 = "Level11";
	public static final String ITEM_LEVEL12 = "Level12";
	public static final String ITEM_LEVEL13 = "Level13";
	public static final String ITEM_LEVEL14 = "Level14";
	public static final String ITEM_LEVEL15 = "Level15";

	public static final String OPTION_TRANSEND = "TransEnd";
	public static final String OPTION_RECVEND = "RecvEnd";
	
	//RSCI
	public static final String OPTION_CLOCKA = "CountingClockA";
	public static final String OPTION_CLOCKB = "CountingClockB";
	
	/**
	 * TXI_PRIORITY and RXI_PRIORITY lack the "Int" prefix that OPTION_TXIPRIORITY and
	 * OPTION_RXIPRIORITY carry, so "TXIPriority" and "IntTXIPriority" are different keys.
	 */
	public static final String TXI_PRIORITY = "TXIPriority";
	public static final String RXI_PRIORITY = "RXIPriority";
	
	public static final String ERI_VECT = "ERIGroupVect";
	public static final String CKS_VALUE = "CKSValue";
	public static final String BRR_VALUE = "BrrValue";
	public static final String MDDR_VALUE = "MddrValue";
	
	/**
	 * DMAC_ID and DTC_ID share PLUGIN_ID's path up to codegenerator and differ from it only in the
	 * last segment.
	 */
	public static final String DMAC_ID = "com.velrator.smc.tools.swcomponent.codegenerator.dmac";
	public static final String DTC_ID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc";
	
	//RSCIc,sci12
	public static final String TEI_PRIORITY = "TEIPriority";
	/**
	 * ITEM_187K holds "187.5", so Integer.parseInt on it throws NumberFormatException, while
	 * Double.parseDouble gives 187.5.
	 */
	public static final String ITEM_187K = "187.5";
	
	/**
	 * This is the same identifier that I2CMasterPlugin.logException puts into each error Status.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode";
	
	public static final String ERROR_PATH = "resource/icons/icon_error.png";
	/**
	 * The rate items hold bare numbers as text ("10" through "1000") with no unit. ITEM_25K,
	 * ITEM_250K and ITEM_350K further down add to the same set out of numeric order.
	 */
	public static final String ITEM_10K = "10";
	public static final String ITEM_50K = "50";
	public static final String ITEM_100K = "100";
	public static final String ITEM_400K = "400";
	public static final String ITEM_1000K = "1000";	
	
	public static final String OPTION_NFSTAGE = "NFStage";

	/**
	 * Stage item values begin with a digit ("1Stage" to "4Stage").
	 */
	public static final String ITEM_1STAGE = "1Stage";
	public static final String ITEM_2STAGE = "2Stage";
	public static final String ITEM_3STAGE = "3Stage";
	public static final String ITEM_4STAGE = "4Stage";
	public static final String OPTION_SDAEN = "SDAEnable";
	public static final String OPTION_SDACLK = "SDACNTClock";
	public static final String OPTION_SDACLKFRE = "SDACNTClockFre";
	public static final String ITEM_HALFINTERNALCLK = "HalfInternal";
	public static final String OPTION_TIMEOUT = "Timeout";
	public static final String OPTION_DETCON = "DetCondition";
	public static final String ITEM_LOWLEVEL = "SCLLow";
	public static final String ITEM_HIGHLEVEL = "SCLHigh";
	public static final String ITEM_BOTHLEVEL = "SCLBoth";
	public static final String OPTION_DETTIME = "DetTime";
	public static final String ITEM_LONGMODE = "LongMode";
	public static final String ITEM_SHORTMODE = "ShortMode";
	public static final String OPTION_MASTERALDEN = "MasterALDEnable";
	public static final String OPTION_NACKALDEN = "NACKALDEnable";
	public static final String OPTION_SUSPENDEN = "TSusEnable";
	/**
	 * OPTION_EEIPRIORITY carries the "Int" prefix, unlike EEI_PRIORITY below, so the two are
	 * distinct keys.
	 */
	public static final String OPTION_EEIPRIORITY = "IntEEIPriority";
	public static final String OPTION_TMOIEN = "TMOIEnable";
	public static final String OPTION_ALIEN = "ALIEnable"; 
	public static final String OPTION_STIEN = "STIEnable"; 
	public static final String OPTION_SPIEN = "SPIEnable"; 
	public static final String OPTION_NAKIEN = "NAKIEnable"; 
	public static final String OPTION_RECVERR = "RecvErr"; 
	public static final String OPTION_CLOCK ="CountingClock"; 
	public static final String OPTION_MODE = "Mode";
	public static final String ITEM_I2C = "I2C";
	public static final String ITEM_SMBUS = "SMBS";
	public static final String EEI_PRIORITY = "EEIPriority";
	/**
	 * TEI_VECT and EEI_VECT follow the same "GroupVect" pattern as ERI_VECT above.
	 */
	public static final String TEI_VECT = "TEIGroupVect";
	public static final String EEI_VECT = "EEIGroupVect";
	public static final String ICBRL_VALUE = "ICBRL";
	public static final String ICBRH_VALUE = "ICBRH";
	public static final String FAST_MODE = "FMPE";
	public static final String ITEM_25K = "25";
	public static final String ITEM_250K = "250";
	public static final String ITEM_350K="350";
	
	public static final String TEXT_CLOCKRANGE_ID="textE_ValidClockSource";
	public static final String TAG_TIME_OUT="TIME_OUT";
	
	/**
	 * There is one enable option for each of TXI, RXI, TEI and EEI, and the value differs only in
	 * those three letters.
	 */
	public static final String OPT_MUL_TXI = "MultiIntTXIEnable";
	public static final String OPT_MUL_RXI = "MultiIntRXIEnable";
	public static final String OPT_MUL_TEI = "MultiIntTEIEnable";
	public static final String OPT_MUL_EEI = "MultiIntEEIEnable";
	
	public static final String ITEM_CHECK = "Check";
	
	public static IPlatform getPlatform(final ISMCProject project){
		// The anonymous ServiceReader subclass captures project, which is why the parameter is
		// final. Its operation asks the IPlatformService for the project's service entry and
		// returns that entry's platform.
		ServiceReader<IPlatformService, IPlatform> getPlatform  =new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
				@Override
				protected IPlatform operation(IPlatformService service) {
					return service.getServiceEntry(project).getPlatform();
				}
		};
		// The method returns whatever run produces from operation.
		return getPlatform.run();
	}
}
