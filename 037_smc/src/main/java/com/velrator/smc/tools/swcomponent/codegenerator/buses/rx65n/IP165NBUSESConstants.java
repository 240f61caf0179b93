/*
 * Gathers string constants: identifier strings built by appending suffixes to two base ids, and
 * short option keys. The class is final and has only a private constructor, so it serves purely as
 * a holder of static fields and is never instantiated. Every field is a static final String set
 * from a literal or a concatenation of other constants, which makes each one a compile-time
 * constant that Java inlines into any class reading it. Editing a value therefore takes effect
 * only after those classes are recompiled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n;

public final class IP165NBUSESConstants {

	/**
	 * The empty private constructor blocks instantiation from outside, and because the class is
	 * final no subclass can add a public constructor.
	 */
	private IP165NBUSESConstants() {
	} 

	/**
	 * BINDID and SETTINGID hold the same literal, so the ids derived from them come out equal in
	 * pairs. Example: BIND64ID and SETTING64PINID are both
	 * "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n.64pin". Editing one literal
	 * alone splits those pairs.
	 */
	public static final String BINDID = "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n"; //$NON-NLS-N$
	public static final String BIND64ID = BINDID + ".64pin"; //$NON-NLS-N$
	public static final String SETTINGID = "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n"; //$NON-NLS-N$
	public static final String SETTING64PINID = SETTINGID + ".64pin"; //$NON-NLS-N$
	/**
	 * SETTINGIDITEM is built from BINDID, not SETTINGID, so it follows edits to BINDID. While the
	 * two bases are equal it has the same value as BINDIDITEM, with both ending in ".item".
	 */
	public static final String SETTINGIDITEM = BINDID + ".item"; //$NON-NLS-N$
	public static final String BINDIDITEM = BINDID + ".item"; //$NON-NLS-N$
	
	/**
	 * Each ".item.sdcs" id has its ".item" id as a prefix. For example, BINDIDITEMSDCS equals
	 * BINDIDITEM + ".sdcs". For the SETTING pair this holds only while SETTINGID equals BINDID,
	 * since SETTINGIDITEM comes from BINDID.
	 */
	public static final String SETTINGIDITEMSDCS = SETTINGID + ".item.sdcs"; //$NON-NLS-N$
	public static final String BINDIDITEMSDCS = BINDID + ".item.sdcs"; //$NON-NLS-N$
	
	/**
	 * These eight keys follow one pattern: "usecs" plus a digit from 0 to 7, so the key for index
	 * n is "usecs" + n. OPTSESDCS uses the same lowercase "use" prefix, but its field name drops
	 * the leading "U".
	 */
	public static final String OPTUSECS0 = "usecs0";
	public static final String OPTUSECS1 = "usecs1";
	public static final String OPTUSECS2 = "usecs2";
	public static final String OPTUSECS3 = "usecs3";
	public static final String OPTUSECS4 = "usecs4";
	public static final String OPTUSECS5 = "usecs5";
	public static final String OPTUSECS6 = "usecs6";
	public static final String OPTUSECS7 = "usecs7";
	public static final String OPTSESDCS = "usesdcs";
	public static final String OPTALEPIN = "AlePin";
	public static final String OPTWAITPIN = "WaitPin";
	
	/**
	 * There are seven keys numbered 1 to 7, not from 0 as the usecs keys are, and each value is
	 * "BusP" followed by its digit.
	 */
	public static final String OPTBUSP1 = "BusP1";
	public static final String OPTBUSP2 = "BusP2";
	public static final String OPTBUSP3 = "BusP3";
	public static final String OPTBUSP4 = "BusP4";
	public static final String OPTBUSP5 = "BusP5";
	public static final String OPTBUSP6 = "BusP6";
	public static final String OPTBUSP7 = "BusP7";
	
	/**
	 * Each of the eight Read/Write access-after keys has a Mux counterpart whose value is the same
	 * literal with "Mux" in front. For example, "ReadAccessAfterSame" pairs with
	 * "MuxReadAccessAfterSame", and every key comes in a Same and a Diff form.
	 */
	public static final String OPTONCHIPROMSETTING = "onchipRomSetting";
	public static final String OPTREADACCESSAFTERSAME = "ReadAccessAfterSame";
	public static final String OPTREADACCESSAFTERDIFF = "ReadAccessAfterDiff";
	public static final String OPTWRITEACCESSAFTERSAME = "WriteAccessAfterSame";
	public static final String OPTWRITEACCESSAFTERDIFF = "WriteAccessAfterDiff";
	public static final String OPTREADACCESSAFTERWRITESAME = "ReadAccessAfterWriteSame";
	public static final String OPTREADACCESSAFTERWRITEDIFF = "ReadAccessAfterWriteDiff";
	public static final String OPTWRITEACCESSAFTERWRITESAME = "WriteAccessAfterWriteSame";
	public static final String OPTWRITEACCESSAFTERWRITEDIFF = "WriteAccessAfterWriteDiff";
	public static final String OPTMUXREADACCESSAFTERSAME = "MuxReadAccessAfterSame";
	public static final String OPTMUXREADACCESSAFTERDIFF = "MuxReadAccessAfterDiff";
	public static final String OPTMUXWRITEACCESSAFTERSAME = "MuxWriteAccessAfterSame";
	public static final String OPTMUXWRITEACCESSAFTERDIFF = "MuxWriteAccessAfterDiff";
	public static final String OPTMUXREADACCESSAFTERWRITESAME = "MuxReadAccessAfterWriteSame";
	public static final String OPTMUXREADACCESSAFTERWRITEDIFF = "MuxReadAccessAfterWriteDiff";
	public static final String OPTMUXWRITEACCESSAFTERWRITESAME = "MuxWriteAccessAfterWriteSame";
	public static final String OPTMUXWRITEACCESSAFTERWRITEDIFF = "MuxWriteAccessAfterWriteDiff";
	public static final String OPTDETECTILLEGALADDRESS = "DetectIllegalAddress";
	public static final String OPTDETECTTIMEOUT = "DetectTimeout";
	public static final String OPTENABLEBUSERROR = "EnableBusError";
	public static final String OPTPRIORITY = "Priority";
		
	/**
	 * A8 through A23 are sixteen consecutive keys declared in numeric order. A7 is declared after
	 * A23, so declaration order is not numeric order here.
	 */
	public static final String OPTA8 = "A8";
	public static final String OPTA9 = "A9";
	public static final String OPTA10 = "A10";
	public static final String OPTA11 = "A11";
	public static final String OPTA12 = "A12";
	public static final String OPTA13 = "A13";
	public static final String OPTA14 = "A14";
	public static final String OPTA15 = "A15";
	public static final String OPTA16 = "A16";
	public static final String OPTA17 = "A17";
	public static final String OPTA18 = "A18";
	public static final String OPTA19 = "A19";
	public static final String OPTA20 = "A20";
	public static final String OPTA21 = "A21";
	public static final String OPTA22 = "A22";
	public static final String OPTA23 = "A23";
	public static final String OPTA7 = "A7";
	public static final String OPTRX = "RX";
	
	/**
	 * From here to OPTROWACTIVEINTERVAL, each value upper-cased equals the field name after "OPT",
	 * but the mixed case varies. For example, OPTREADACCESSCSEXTENSION holds
	 * "ReadaccessCsExtension", so the literal, not the field name, gives the exact string and its
	 * case.
	 */
	public static final String OPTBUSWIDTH = "BusWidth";
	public static final String OPTENDIAN = "Endian";
	public static final String OPTINTERFACE = "Interface";
	public static final String OPTWRITEACCESSMODE = "WriteAccessMode";
	public static final String OPTPAGEREADACCESS = "PageReadAccess";
	public static final String OPTPAGEWRITEACCESS = "PageWriteAccess";
	public static final String OPTEXTERNALWAIT = "ExternalWait";
	public static final String OPTREADRECOVERYCYCLE = "ReadRecoveryCycle";
	public static final String OPTWRITERECOVEYCYCLE = "WriteRecoveyCycle";
	public static final String OPTPAGEREADCYCLE = "PageReadCycle";
	public static final String OPTPAGEWRITECYCLE = "PageWriteCycle";
	public static final String OPTNORMALREADCYCLE = "NormalReadCycle";
	public static final String OPTNORMALWRITECYCLE = "NormalWriteCycle";
	public static final String OPTREADACCESSCSEXTENSION = "ReadaccessCsExtension";
	public static final String OPTWRITEACCESSCSEXTENSION = "WriteaccessCsExtension";
	public static final String OPTWRITEDATAOUTPUTEXTENSION = "WriteDataOutputExtension";
	public static final String OPTADDRESSCYCLEWAIT ="AddressCycleWait";
	public static final String OPTRDASSETWAIT ="RdAssetWait";
	public static final String OPTWRASSETWAIT ="WrAssetWait";
	public static final String OPTWRITEDATAOUTPUT ="WriteDataOutput";
	public static final String OPTCSASSETWAIT ="CsAssetWait";
	public static final String OPTCONTINUOUSACCESS ="ContinuousAccess";
	public static final String OPTADDRESSMULTIPLEX = "AddressMultiplex";
	public static final String OPTMODEREGISTERVALUE = "ModeRegistervalue";
	public static final String OPTINITIALIZATIONAUTOREFRESHCOUNT = "InitializationAutorefreshCount";
	public static final String OPTAUTOREFRESHREQUESTINTERVAL ="AutorefreshRequestInterval";
	public static final String OPTAUTOREFRESHCYCLESELFREFRESHCLEARING ="AutorefreshCycleselfrefreshClearing";
	public static final String OPTINITIALIZATIONAUTOREFRESHINTERVAL ="InitializationAutorefreshInterval";
	public static final String OPTINITIALIZATIONPRECHARGECYCLE ="InitializationPrechargeCycle";
	public static final String OPTSDRAMCCOLUMNLATENCY = "SdramcColumnLatency";
	public static final String OPTWRITERECOVERYINTERVAL ="WriteRecoveryInterval";
	public static final String OPTROWPRECHARGEINTERVAL ="RowprechargeInterval";
	public static final String OPTROWCOLUMNLATENCY ="RowColumnLatency";
	public static final String OPTROWACTIVEINTERVAL ="RowActiveInterval";
	
	/**
	 * These keys are lowercase. OPTSDCLKPIN holds "sdclk" with no "pin" suffix, unlike OPTBCKPIN's
	 * "bckpin", so the field name alone does not give the value.
	 */
	public static final String OPTBCK = "bck";
	public static final String OPTBCKPIN = "bckpin";
	public static final String OPTSDCLKPIN = "sdclk";
	
}
