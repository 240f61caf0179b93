package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import org.eclipse.osgi.util.NLS;

/**
 * message
 */
public class Messages extends NLS {
	/**
	 * At class load NLS fills each public static String field from the bundle key of the same
	 * name. Renaming a field therefore needs the same key renamed in the bundle, and a missing key
	 * yields placeholder text instead of a message.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.messages";

	/**
	 * config label
	 */
	public static String textgrpBaseSet;
	/**
	 * repeat mode interrupt set
	 */
	public static String grpRepMdIntSet;
	/**
	 * The repeat area for a repeat operation
	 */
	public static String grpRepAraSet;
	/**
	 * address count settings
	 */
	public static String grpAdrCntSet;
	/**
	 * activation source settings
	 */
	public static String textgrpActSrcSet;
	/**
	 * mode settings
	 */
	public static String textgrpModeSet;
	/**
	 * data size settings
	 */
	public static String grpDataSizeSet;
	/**
	 * INTP0
	 */
	public static String itmIntp0;
	/**
	 * INTP1
	 */
	public static String itmIntp1;
	/**
	 * INTP2
	 */
	public static String itmIntp2;
	/**
	 * INTP3
	 */
	public static String itmIntp3;
	/**
	 * INTP4
	 */
	public static String itmIntp4;
	/**
	 * INTP5
	 */
	public static String itmIntp5;
	/**
	 * INTP6
	 */
	public static String itmIntp6;
	/**
	 * INTP7
	 */
	public static String itmIntp7;
	/**
	 * INTKEY
	 */
	public static String itmKey;
	/**
	 * INTAD
	 */
	public static String itmAd;
	/**
	 * INTSR0/INTCSI00
	 */
	public static String itmUart0re;
	/**
	 * INTST0/INTCSI00
	 */
	public static String itmUart0tr;
	/**
	 * INTSR1/INTCSI10
	 */
	public static String itmUart1re;
	/**
	 * INTST1/INTCSI11
	 */
	public static String itmUart1tr;
	/**
	 * INTSR2/INTCSI20
	 */
	public static String itmUart2re;
	/**
	 * INTST2/INTCSI20
	 */
	public static String itmUart2tr;
	/**
	 * INTSR3/INTCSI30
	 */
	public static String itmUart3re;
	/**
	 * INTST3/INTCSI30
	 */
	public static String itmUart3tr;
	/**
	 * INTSRE0/INTCSI120
	 */
	public static String itmUarta0re;
	/**
	 * INTST0/INTCSI120
	 */
	public static String itmUarta0tr;
	/**
	 * INTSRE1/INTCSI121
	 */
	public static String itmUarta1re;
	/**
	 * INTST1/INTCSI121
	 */
	public static String itmUarta1tr;
	/**
	 * INTTM00/INTTM01H
	 */
	public static String itmTau00;
	/**
	 * INTTM01/INTTM01L
	 */
	public static String itmTau01;
	/**
	 * INTTM02/INTTM03H
	 */
	public static String itmTau02;
	/**
	 * INTTM03/INTTM03L
	 */
	public static String itmTau03;
	/**
	 * INTTM04
	 */
	public static String itmTau04;
	/**
	 * INTTM05
	 */
	public static String itmTau05;
	/**
	 * INTTM06
	 */
	public static String itmTau06;
	/**
	 * INTTM07
	 */
	public static String itmTau07;
	/**
	 * INTTM10
	 */
	public static String itmTau10;
	/**
	 * INTTM11
	 */
	public static String itmTau11;
	/**
	 * INTTM12
	 */
	public static String itmTau12;
	/**
	 * INTTM13
	 */
	public static String itmTau13;
	/**
	 * INTTM14
	 */
	public static String itmTau14;
	/**
	 * INTTM15
	 */
	public static String itmTau15;
	/**
	 * INTTM16
	 */
	public static String itmTau16;
	/**
	 * INTTM17
	 */
	public static String itmTau17;

	/**
	 * Fields without Javadoc are filled the same way as the documented ones.
	 */
	public static String itmLin0R;

	public static String itmLin0T;
	
	public static String itmLin1R;
	
	public static String itmLin1T;

	public static String itmCAN;

	/**
	 * INTRD0
	 */
	public static String itmRDA0;

	/**
	 * INTRD0
	 */
	public static String itmRDB0;

	/**
	 * INTRD0
	 */
	public static String itmRDC0;

	/**
	 * INTRD0
	 */
	public static String itmRDD0;

	/**
	 * INTRD1
	 */
	public static String itmRDA1;

	/**
	 * INTRD1
	 */
	public static String itmRDB1;

	/**
	 * INTRD1
	 */
	public static String itmRDC1;

	/**
	 * INTRD1
	 */
	public static String itmRDD1;

	/**
	 * INTTRJ0
	 */
	public static String itmTRJ;

	/**
	 * INTRTC
	 */
	public static String itmRtc;

	public static String itmIt32;

	/**
	 * INTCTSUWR
	 */
	public static String itmCtsuwr;

	/**
	 * INTCTSURD
	 */
	public static String itmCtsurd;

	/**
	 * INTCMP0
	 */
	public static String itmCmp0;

	/**
	 * INTCMP1
	 */
	public static String itmCmp1;

	/**
	 * INTELC
	 */
	public static String itmElc;

	/**
	 * INTSNOOZ
	 */
	public static String itmSnooz;

	/**
	 * INTLVI
	 */
	public static String itmLvd;

	/**
	 * active by slave-chain
	 */
	public static String textgrpDTCdataSet;
	
	/**
	 * slave tab operation
	 */
	public static String tabslave;
	
	public static String txtdtcd23;
	
	/**
	 * source area settings
	 */
	public static String lblRepeatTxt;

	/**
	 * base address
	 */
	public static String vectorBaseAddress;

	/**
	 * inputting the value kept in the Source Address - Repeat Area
	 */
	public static String multipleInputValueRange;

	/**
	 * inputting the value kept in the Source Address - Repeat Area
	 */
	public static String multipleInputValueRange2;

	/**
	 * inputting the value kept in the Address Values
	 */
	public static String inputAddressValueRange;
	
	/**
	 * inputting the value kept in the Address Values
	 */
	public static String multipleInputAddressValueRange;
	
	/**
	 * the number of address for a repeat operation
	 */
	public static String lastlbl;
	
	/**
	 * note 
	 */
	public static String lblNote;
	
	/**
	 * must be a multiple of the block size
	 */
	public static String txtBlkSZ;
	
	/**
	 * must be an even number
	 */
	public static String txtEven;
	
	/**
	 * single input range
	 */
	public static String singleInputRange;
	
	/**
	 * Same channel Conflict
	 */
	public static String SameChannel_Conflict;
	
	/**
	 * source
	 */
	public static String lblSrcer;
	
	/**
	 * destination
	 */
	public static String lblDeser;
		
	/**
	 * Chain transfer settings
	 */
	public static String lblchain22;
	
	public static String txtNmSpe;	

	public static String txtHspe;	
	/**
	 * INTCTSU
	 */
	public static String itmctsu;
	
	/**
	 * INCTSUMEAS
	 */
	public static String itmctsumeas;
	
	/**
	 * INTLIN2R
	 */
	public static String itmLin2Rep;
	
	/**
	 * INTLIN2T
	 */
	public static String itmLin2Tran;
	
	/**
	 * INTCAN0
	 */
	public static String itmCAN0;
	
	/**
	 * INTCAN1
	 */
	public static String itmCAN1;
	
		
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only the static fields are used, so no instances are created.
	 */
	private Messages() {
	}
}
