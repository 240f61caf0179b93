/*
 * Holds the string ids shared by the SCI synchronous-mode generators: generator ids, option ids
 * with the ids of their selectable items, tags and a resource path. It also has three static
 * helpers. getPlatform and getPinInfoEntry each wrap one service lookup for a project in a
 * ServiceReader and return what run() yields. hideOption marks named options hidden by registering
 * a relocate property on them. Every constant is a compile-time String constant, so its value is
 * copied into the classes that use it, and changing one needs those classes rebuilt.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * The SCI Synchronous Mode file constants.
 */
public final class IP1Constants {
	/** The IP1 code generator's ID for SCI Sync. */
	public static final String IP1SCISYNC = "com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1";
	
	/** The IP1B code generator's ID for SCI Sync */
	public static final String IP1BSCISYNC = "com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1b";
	/**
	 * These ids use the prefix com.velrator.smc.swc.cg.rx.scisync, not the prefix of IP1SCISYNC,
	 * so a prefix test written for one family misses the other.
	 */
	public static final String IP1BSCIFRX26T = "com.velrator.smc.swc.cg.rx.scisync.ip1b.extend.rx26t";
	public static final String IP1BRX72M = "com.velrator.smc.swc.cg.rx.scisync.ip1b.rx72m";	
	
	/** The RSCI code generator's IDs for SCI Sync */
	public static final String IP1RSCI = "com.velrator.smc.swc.cg.rx.scisync.rsci.ip1";
	public static final String IP1RSCIRX26T = "com.velrator.smc.swc.cg.rx.scisync.rsci.ip1.rx26t";
	public static final String RSCI_RX660_BINDING = "com.velrator.smc.swc.cg.rx.scisync.rsci.binding.ip1.rx660";
	
	/** The option id for SCI Sync Mode */
	public static final String OPTION_MODE = "Mode";
	/**
	 * Items grouped under OPTION_MODE, whose selected id AbstractSCISync keeps in mode; ITEM_TX
	 * has the same text as TRANSMODE.
	 */
	public static final String ITEM_TX = "TransMode";
	public static final String ITEM_RV = "RecvMode";
	public static final String ITEM_BOTH = "BothMode";
	/** The option id for SCI Sync FIFO Mode */
	public static final String OPTION_FIFOMODE = "FIFOMode";
	/**
	 * OPTION_FIFOMODE has the same text as TAG_FIFO, so the one string serves as both an option id
	 * and a tag.
	 */
	public static final String ITEM_NOFIFO = "NonFIFO";
	public static final String ITEM_FIFO = "FIFO";
	/** The option id for SCI Sync Transfer Direction */
	public static final String OPTION_TRANSDIR = "TransDir";
	public static final String ITEM_LSB = "LSBFirst";
	public static final String ITEM_MSB = "MSBFirst";

	/** The option id for SCI Sync Transfer Clock */
	public static final String OPTION_TRANSCLOCK = "TransClock";
	public static final String ITEM_INTERNAL = "Internal";
	public static final String ITEM_EXTERNAL = "External";

	/** The option id for SCI Sync Bitrate Feature */
	public static final String OPTION_BITRATE = "Bitrate";
	/**
	 * ITEM_FREEVALUE is the only non-numeric id in this group, so Integer.parseInt on a selection
	 * id would throw NumberFormatException for it, while the ids that follow are digit strings.
	 */
	public static final String ITEM_FREEVALUE = "FreeValue";
	public static final String ITEM_5000 = "5000";
	public static final String ITEM_10000 = "10000";
	public static final String ITEM_25000 = "25000";
	public static final String ITEM_50000 = "50000";
	public static final String ITEM_100000 = "100000";
	public static final String ITEM_250000 = "250000";
	public static final String ITEM_500000 = "500000";
	public static final String ITEM_750000 = "750000";
	public static final String ITEM_1500000 = "1500000";

	/** The option id for SCI Sync Duty Correction */
	public static final String OPTION_DUTY = "DutyCorrection";
	/**
	 * ITEM_ENABLE and ITEM_DISABLE are generic; no code in this class ties them to one option.
	 */
	public static final String ITEM_ENABLE = "Enable";
	public static final String ITEM_DISABLE = "Disable";

	/** The option id for SCI Sync Clock Delay Feature */
	public static final String OPTION_CLOCKDELAY = "ClockDelay";
	public static final String ITEM_NOTDELAY = "NotDelay";
	public static final String ITEM_DELAY = "Delay";
	/**
	 * OPTION_POLARITY has no item constants in this class.
	 */
	public static final String OPTION_POLARITY = "Polarity";

	/** The option id for SCI Sync Flow-control */
	public static final String OPTION_FLOWCONTROL = "FlowControl";
	/**
	 * ITEM_NOCONTROL's id is "None", not "NoControl".
	 */
	public static final String ITEM_NOCONTROL = "None";
	public static final String ITEM_CTSCONTROL = "CTS";
	public static final String ITEM_RTSCONTROL = "RTS";
	/** The option id for SCI Sync FIFO Mode */
	public static final String OPTION_RSTTRIGNUM = "OutActiveNum";
	public static final String OPTION_TRANSFIFONUM = "TransFIFONum";
	public static final String OPTION_RECVFIFONUM = "RecvFIFONum";
	/**
	 * ITEM_NUM is a bare "Num"; the sixteen items ITEM_NUM0 to ITEM_NUM15 append 0 to 15 to it.
	 */
	public static final String ITEM_NUM = "Num";


	public static final String ITEM_NUM0 = "Num0";
	public static final String ITEM_NUM1 = "Num1";
	public static final String ITEM_NUM2 = "Num2";
	public static final String ITEM_NUM3 = "Num3";
	public static final String ITEM_NUM4 = "Num4";
	public static final String ITEM_NUM5 = "Num5";
	public static final String ITEM_NUM6 = "Num6";
	public static final String ITEM_NUM7 = "Num7";
	public static final String ITEM_NUM8 = "Num8";
	public static final String ITEM_NUM9 = "Num9";
	public static final String ITEM_NUM10 = "Num10";
	public static final String ITEM_NUM11 = "Num11";
	public static final String ITEM_NUM12 = "Num12";
	public static final String ITEM_NUM13 = "Num13";
	public static final String ITEM_NUM14 = "Num14";
	public static final String ITEM_NUM15 = "Num15";
	
	public static final String OPTION_TRANSHANDLE = "TransDataHandle";
	public static final String OPTION_RECVHANDLE = "RecvDataHandle";
	
	public static final String ITEM_ISR = "ISR";
	public static final String ITEM_DMAC = "DMAC";
	public static final String ITEM_DTC = "DTC";

	/**
	 * AbstractSCISync.initializeOptions masks both of these options when they are present.
	 */
	public static final String OPTION_TRANSCONFIG = "TransConfig";
	public static final String OPTION_RECVCONFIG = "RecvConfig";
	
	/** The option id for SCI Sync Interrupt Priority */
	public static final String OPTION_TXIPRIORITY = "IntTXIPriority";
	public static final String OPTION_RXIPRIORITY = "IntRXIPriority";
	/**
	 * Same text as OPT_GRPPRIORITY, so both constants address one option.
	 */
	public static final String OPTION_AL0PRIORITY = "IntERIPriority";
	
	/**
	 * Sixteen priority items, Level0 to Level15.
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
	
	public static final String OPTION_ERIENABLE = "ERIEnable";
	/** The option id for SCI Sync call back function. */
	public static final String OPTION_TRANSEND = "TransEnd";
	public static final String OPTION_RECVEND = "RecvEnd";
	public static final String OPTION_RECVERROR = "RecvError";
	
	public static final String OPTION_CLOCKA = "CountingClockA";
	public static final String OPTION_CLOCKB = "CountingClockB";
	
	/**
	 * SCISyncPlugin.logException passes this as the plug-in id of every error Status it logs.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.scisynchronousmode";
	/**
	 * Bundle-relative path, the kind of argument SCISyncPlugin.getEntry and getInputStream take.
	 */
	public static final String ERROR_PATH = "resource/icons/icon_error.png";	
	
	/** The Option for Work-Mode. */
	public static final String WORK_MODE = "WorkMode";
	
	/** The Option ID for Interrupt Priority */	
	public static final String TXI_PRIORITY = "TXIPriority";
	public static final String RXI_PRIORITY = "RXIPriority";
	public static final String ERI_PRIORITY = "ERIPriority";
	
	/** The mddr brr cks option . */
	public static final String CKS_VALUE = "CKSValue";
	public static final String BRR_VALUE = "BrrValue";
	public static final String MDDR_VALUE = "MddrValue";
	
	/** The group vector items for TEI and ERI. */
	public static final String TEI_VECT = "TEIGroupVect";
	public static final String ERI_VECT = "ERIGroupVect";
	
	/**
	 * Pin names TXD and RXD and the interrupt names TXI, RXI, TEI and ERI, kept as plain strings.
	 */
	public static final String TXD_PIN = "TXD";
	public static final String RXD_PIN = "RXD";
	
	public static final String TXI_INT = "TXI";
	public static final String RXI_INT = "RXI";
	public static final String TEI_INT = "TEI";
	public static final String ERI_INT = "ERI";
	
	/** the constants in FIFO Mode tag */
	public static final String TAG_FIFO = "FIFOMode";
	public static final String TAG_NOFIFO = "NonFIFOMode";

	public static final String FIFO_TXRESET = "FIFOTXReset";
	public static final String FIFO_RXRESET = "FIFORXReset";
	public static final String FIFO_TXTRIGNUM = "TTDataNum";
	public static final String FIFO_RXTRIGNUM = "RTDataNum";
	public static final String FIFO_RSTTRIGNUM = "RSTDataNum";
	public static final String FIFO_RXTRIGNUM_HEX = "RTDataHexNum";
	
	/** the DMAC and DTC component IDs */
	public static final String DMAC_ID = "com.velrator.smc.tools.swcomponent.codegenerator.dmac";
	public static final String DTC_ID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc";

	// RSCI constants
	public static final String CHANNEL8="8";
	public static final String CHANNEL9="9";
	public static final String CHANNEL10="10";
	public static final String CHANNEL11="11";
	public static final String OPT_TRANSSIGNAL="TransSignal";
	public static final String OPT_RECVSIGNAL="RecvSignal";
	public static final String ITM_NORMAL="Normal";
	public static final String ITM_INVERTED="Inverted";
	/**
	 * Equal to OPTION_AL0PRIORITY.
	 */
	public static final String OPT_GRPPRIORITY="IntERIPriority";
	public static final String OPT_DATAINVERT="DataInvert";
	
	public static final String OPT_HALFDUPLEX="HalfDuplexSel";
	/**
	 * The items of the half-duplex, loopback and sampling options use their own En/Dis ids, not
	 * ITEM_ENABLE and ITEM_DISABLE.
	 */
	public static final String ITEM_HALFDUPLEX_EN="HalfDuplexEn";
	public static final String ITEM_HALFDUPLEX_DIS="HalfDuplexDis";
	
	public static final String OPT_LOOPBACK_RSCI="Loopback";
	public static final String ITEM_LOOPBACK_DIS="LoopbackDis";
	public static final String ITEM_LOOPBACK_EN="LoopbackEn";

	public static final String OPT_RECV_SAMP_ADJ="RecvSampTimingAdjust";
	/**
	 * OPT_RECV_SAMP_ADJ has only an enable item here, and OPT_RECV_SAMP_TIMING has none, while
	 * four PCLK tags follow below.
	 */
	public static final String ITEM_RECV_SAMP_ADJ_EN="Receive_Samp_Timing_Adj_En";
	public static final String OPT_RECV_SAMP_TIMING="TimingSelect";

	/**
	 * Same text as ITEM_TX.
	 */
	public static final String TRANSMODE = "TransMode";
	/** Internal Clock Tag */
	public static final String TAG_INTERNALCLOCK = "InternalClock";
	/**
	 * TAG_BGDMVALUE's id is "DoubleSpeedMode", unlike its name.
	 */
	public static final String TAG_BGDMVALUE = "DoubleSpeedMode";
	public static final String TAG_CTSCONTROL = "CTSCtrl";
	public static final String TAG_RECV_SAMP_ADJ_EN = "RecvSamplingTimingAdjust_En";
	public static final String TAG_RECV_SAMP_ADJ_DIS = "RecvSamplingTimingAdjust_Dis";
	public static final String TAG_RECV_SAMP_TIMING_PCLK1 = "RecvSamplingTiming_PCLK1";
	public static final String TAG_RECV_SAMP_TIMING_PCLK2 = "RecvSamplingTiming_PCLK2";
	public static final String TAG_RECV_SAMP_TIMING_PCLK3 = "RecvSamplingTiming_PCLK3";
	public static final String TAG_RECV_SAMP_TIMING_PCLK4 = "RecvSamplingTiming_PCLK4";
	
	

	// option for RXD signal select
	public static final String OPT_RXDSIGNALSEL = "RxdSigSel";
	
	/**
	 * Four items grouped under OPT_RXDSIGNALSEL; ITM_RXDN uses a lowercase n in its id.
	 */
	public static final String ITM_RXD5 = "RXD5";
	public static final String ITM_RXDN = "RXDn";
	public static final String ITM_COMP3 = "COMP3";
	public static final String ITM_COMP4 = "COMP4";

	public static final String TAG_RXDSEL = "RXDSEL";
	
	/** The option id for SCI Sync multiple interrupt enable */
	public static final String OPTION_MULTXI = "MultiIntTXIEnable";
	public static final String OPTION_MULTEI= "MultiIntTEIEnable";
	public static final String OPTION_MULRXI= "MultiIntRXIEnable";
	public static final String OPTION_MULERI = "MultiIntERIEnable";
	
	/** The option item for Interrupt check  */
	public static final String ITM_CHECK = "Check";
	/**
	 * The id is spelt with a capital C: "UnCheck".
	 */
	public static final String ITM_UNCHECK = "UnCheck";
	
	/**
	 * Instantiates a new IP1 constants.
	 */
	private IP1Constants() {
	}
	
	/**
	 * Runs a ServiceReader over IPlatformService and returns the platform of the project's service
	 * entry; AbstractSCISync.getPinCounts makes the same lookup before reading the pin count.
	 */
	public static IPlatform getPlatform(final ISMCProject project){
		
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}
		};

		return getPlatform.run();
	}
	
	/**
	 * Same pattern as getPlatform, but over IPinInformationService, and it returns the project's
	 * entry itself.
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
	 * Hides each named option by registering a hidden OptionRelocateProperty as its adapter; ids
	 * with no option are skipped, and an empty id list does nothing.
	 */
	public static void hideOption(AllocatableOptionSource optionSource, String... optionIds) {
		// One property object, built once, is registered on every matched option.
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		for (String optId : optionIds) {
			Option option = optionSource.getOption(optId);
			if (option != null) {
				option.registerAdapter(OptionRelocateProperty.class, relocateProperty);
			}
		}
	}
}
