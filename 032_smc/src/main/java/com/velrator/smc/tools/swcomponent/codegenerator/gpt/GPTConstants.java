/*
 * Defines the exact strings the GPT code generator compares against to identify units, bindings,
 * inputs, options and option values, along with two period limits and static helpers for the
 * option model, bindings and SWT controls. The helpers form three groups. The first reads the
 * current project's platform or pin information through ServiceReader subclasses. The second edits
 * an AllocatableOptionSource by masking options or items and rewriting names. The third builds
 * TagBinding, PinBinding, StaticItem and Option objects with preset fields. getMaxPeriod links the
 * first group to the period constants by choosing a limit from the platform's group and RAM size;
 * the class holds no mutable state, so the helpers can be called in any order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Control;

/**
 * Constant class for GPT unit.
 * 
 */
public final class GPTConstants {
	// Unit IP
	public static final String GPTIP1 = "com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1";
	/**
	 * GPTIP1 and GPTIP2 equal PLUGINID followed by ".ip1" and ".ip2", but each is written out as
	 * its own literal, so editing PLUGINID does not change them.
	 */
	public static final String GPTIP2 = "com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2";
	/**
	 * These ids are matched as exact strings. GPTIP3 and the unit ids below use the shorter
	 * "com.velrator.smc.swc.cg.rx" prefix, while GPTIP1 and GPTIP2 use the full package-style
	 * prefix, so no single prefix produces all of them.
	 */
	public static final String GPTIP3 = "com.velrator.smc.swc.cg.rx.gpt.ip3";
	//Unit IP2 for RX26T
	public static final String GPTIP2_RX26T = "com.velrator.smc.swc.cg.rx.gpt.ip2.rx26t";
	//Unit IP2 for RX261
	public static final String GPTIP2_RX261 = "com.velrator.smc.swc.cg.rx.gpt.ip2.rx261";
	//Unit IP2 for RX261 device specific binding
	public static final String GPTIP2_RX261BIND = "com.velrator.smc.swc.cg.rx.gpt.ip2.rx261BIND";

	/**
	 * GPTIP2_COMPPWM is a prefix of GPTIP2_COMPPWM_RX261, just as GPTIP2_RX261 is a prefix of
	 * GPTIP2_RX261BIND, so a startsWith test on the shorter id of either pair would also accept
	 * the longer one.
	 */
	public static final String GPTIP2_COMPPWM = "com.velrator.smc.swc.cg.rx.gpt.ip2.comppwm";
	/**
	 * Equals GPTIP2_COMPPWM with ".rx261" appended, the same suffix that ends GPTIP2_RX261.
	 */
	public static final String GPTIP2_COMPPWM_RX261 = "com.velrator.smc.swc.cg.rx.gpt.ip2.comppwm.rx261";

	// Unit plugin ID
	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.gpt";
	/**
	 * RX64MBINDID is PLUGINID with ".rx64m" appended, and RX66TBINDID is PLUGINID with ".rx66t";
	 * like GPTIP1 and GPTIP2, both are separate literals rather than built from PLUGINID.
	 */
	public static final String RX64MBINDID = "com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx64m";
	public static final String RX66TBINDID = "com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx66t";
	/**
	 * Unlike the RX64M and RX66T binding ids above, this one uses the shorter
	 * "com.velrator.smc.swc.cg.rx" prefix.
	 */
	public static final String RX24TBINDID = "com.velrator.smc.swc.cg.rx.gpt.rx24t";

	// Unit input
	public static final String IN_CLKA = "CountClockA";
	/**
	 * IN_CLKA, IN_CLKC and IN_CLKI share the stem "CountClock" and differ only in their last
	 * letter, so telling the inputs apart needs a whole-string comparison.
	 */
	public static final String IN_CLKC = "CountClockC";
	public static final String IN_CLKI = "CountClockI";

	// Option
	public static final String OPT_MODE = "Mode";

	// Item
	public static final String ITEM_SAWPWM = "SawPwmMode";
	public static final String ITEM_SAWONESHOT = "SawOneShotMode";
	public static final String ITEM_TRIANGLEPWM1 = "TrianglePwm1";
	public static final String ITEM_TRIANGLEPWM2 = "TrianglePwm2";
	public static final String ITEM_TRIANGLEPWM3 = "TrianglePwm3";
	/**
	 * ITEM_SAWPWM2 is "SawPwm2", which does not start with ITEM_SAWPWM's "SawPwmMode", so the two
	 * saw PWM items share no common prefix beyond "SawPwm".
	 */
	public static final String ITEM_SAWPWM2 = "SawPwm2";
	public static final String ITEM_COMPPWM1 = "CompPwm1";
	public static final String ITEM_COMPPWM2 = "CompPwm2";
	public static final String ITEM_COMPPWM3 = "CompPwm3";
	public static final String ITEM_COMPPWM4 = "CompPwm4";
	/**
	 * MODE_COMPPWM ("CompPwm") is a prefix of each of ITEM_COMPPWM1 to ITEM_COMPPWM4 but equal to
	 * none of them; for example "CompPwm3".startsWith(MODE_COMPPWM) is true while
	 * "CompPwm3".equals(MODE_COMPPWM) is false.
	 */
	public static final String MODE_COMPPWM = "CompPwm";

	// External Trigger Output
	public static final String OPT_GTETRGPIN = "GPT_GTETRGPIN";
	
	// Enable or Disable
	public static final String VAL_ENABLE = "Enable";
	/**
	 * VAL_DISABLE and VAL_ENABLE serve as both item ids and selection values: createCheckOption
	 * adds VAL_DISABLE first and VAL_ENABLE second, and selects VAL_DISABLE.
	 */
	public static final String VAL_DISABLE = "Disable";
	
	// Noise Filter
	public static final String OPT_NOSFLT = "GPT_NosFlt";
	public static final String OPT_NOSFLTCLK = "GPT_NosFltClk";
	/**
	 * Each clock value is "PclkA" or "PclkC" followed by a divisor, with no suffix for the
	 * undivided clock. The A series has divisors 2, 4, 8, 16, 32, 64, 256 and 1024; the C series
	 * has 2, 4, 8, 16, 32, 64, 128, 256, 512 and 1024.
	 */
	public static final String VAL_PCLKA = "PclkA";
	public static final String VAL_PCLKADIV2 = "PclkA2";
	public static final String VAL_PCLKADIV4 = "PclkA4";
	public static final String VAL_PCLKADIV8 = "PclkA8";
	public static final String VAL_PCLKADIV16 = "PclkA16";
	public static final String VAL_PCLKADIV32 = "PclkA32";
	public static final String VAL_PCLKADIV64 = "PclkA64";
	public static final String VAL_PCLKADIV256 = "PclkA256";
	public static final String VAL_PCLKADIV1024 = "PclkA1024";
	public static final String VAL_PCLKC = "PclkC";
	public static final String VAL_PCLKCDIV2 = "PclkC2";
	public static final String VAL_PCLKCDIV4 = "PclkC4";
	public static final String VAL_PCLKCDIV8 = "PclkC8";
	public static final String VAL_PCLKCDIV16 = "PclkC16";
	public static final String VAL_PCLKCDIV32 = "PclkC32";
	public static final String VAL_PCLKCDIV64 = "PclkC64";
	public static final String VAL_PCLKCDIV128 = "PclkC128";
	public static final String VAL_PCLKCDIV256 = "PclkC256";
	public static final String VAL_PCLKCDIV512 = "PclkC512";
	public static final String VAL_PCLKCDIV1024 = "PclkC1024";
	/**
	 * VAL_GTETRGA to VAL_GTETRGD are all upper case, such as "GTETRGA", and differ from the
	 * mixed-case level values further down, such as VAL_GTETRGALO ("GtetrgaLo"); an equals
	 * comparison between the two groups never matches.
	 */
	public static final String VAL_GTETRGA = "GTETRGA";
	public static final String VAL_GTETRGB = "GTETRGB";
	public static final String VAL_GTETRGC = "GTETRGC";
	public static final String VAL_GTETRGD = "GTETRGD";

	// External Trigger Input
	public static final String OPT_ETGIP = "GPT_ETGIPInt";
	/**
	 * OPT_ETGIP, above, and OPT_ETGIN carry a "GPT_" prefix, whereas INT_ETGIP and INT_ETGIN hold
	 * the same text without it ("ETGIPInt"), so the option id and the interrupt id for the same
	 * trigger are different strings.
	 */
	public static final String OPT_ETGIN = "GPT_ETGINInt";
	public static final String OPT_ETGIPPTY = "GPT_ETGIPPty";
	public static final String OPT_ETGINPTY = "GPT_ETGINPty";

	// Common
	public static final String OPT_CLKSRC = "ClkSrc";
	public static final String OPT_CLKFREQ = "ClkFreq";
	public static final String OPT_TMRPRD = "TmrPrd";
	public static final String OPT_UNIT = "GptUnit";
	public static final String VAL_MS = "ms";
	public static final String VAL_US = "us";
	public static final String VAL_NS = "ns";
	public static final String VAL_COUNT = "Count";
	public static final String OPT_BUFOPT = "BufOpt";
	public static final String OPT_GTCCRABUFOPT = "GtccraBufOpt";
	public static final String OPT_GTCCRBBUFOPT = "GtccrbBufOpt";
	/**
	 * There are four buffer values. VAL_DBLBUF ("DoubleBuf") is a prefix of VAL_DBLBUFREPEAT
	 * ("DoubleBufRepeat"), so only an equality test tells these two apart.
	 */
	public static final String VAL_NOBUF = "NoBufOpt";
	public static final String VAL_SGLBUF = "SingleBuf";
	public static final String VAL_DBLBUF = "DoubleBuf";
	public static final String VAL_DBLBUFREPEAT = "DoubleBufRepeat";
	public static final String OPT_CNTDIR = "CntDir";
	public static final String VAL_DWNCNT = "DwnCnt";
	public static final String VAL_UPCNT = "UpCnt";
	public static final String OPT_CNTINIT = "CntInit";
	public static final String OPT_CNTCLR = "CntClr";
	public static final String VAL_CLRGTCCRA = "ClrGTCCRA";
	public static final String VAL_CLRGTCCRB = "ClrGTCCRB";
	public static final String VAL_SYNCGPT0 = "SynGPT0";
	public static final String VAL_SYNCGPT1 = "SynGPT1";
	public static final String VAL_SYNCGPT2 = "SynGPT2";
	public static final String VAL_SYNCGPT3 = "SynGPT3";
	public static final String OPT_HWSRCSRT = "HwSrcSrt";
	public static final String OPT_HWSRCSTPCLR = "HwSrcStpClr";
	public static final String VAL_CMPC0OUT = "CMPC0out";
	public static final String VAL_CMPC1OUT = "CMPC1out";
	public static final String VAL_CMPC2OUT = "CMPC2out";
	public static final String VAL_CMPC3OUT = "CMPC3out";
	public static final String VAL_MTU0CNT = "MTU0Cnt";
	public static final String VAL_MTU1CNT = "MTU1Cnt";
	public static final String VAL_MTU2CNT = "MTU2Cnt";
	public static final String VAL_MTU4CNT = "MTU4Cnt";
	public static final String VAL_MTU7CNT = "MTU7Cnt";
	public static final String VAL_MTU9CNT = "MTU9Cnt";
	public static final String VAL_GTIOC3APININ = "GTIOC3APinIn";
	public static final String VAL_GTIOC3BPININ = "GTIOC3BPinIn";
	public static final String VAL_GTIOC3APINOUT = "GTIOC3APinOut";
	public static final String VAL_GTIOC3BPINOUT = "GTIOC3BPinOut";
	public static final String VAL_GTETRGPININ = "GTETRGPinIn";
	public static final String OPT_HWSRCSRTCNTR = "HwSrcSrtCntr";
	public static final String OPT_HWSRCSTPCNTR = "HwSrcStpCntr";
	public static final String OPT_HWSRCCLRCNTR = "HwSrcClrCntr";
	public static final String VAL_RISINGHW = "RisingHW";
	public static final String VAL_FALLINGHW = "FallingHW";
	public static final String VAL_BOTHHW = "BothHW";
	public static final String OPT_GTCCRAOPT = "GtccraOpt";
	public static final String OPT_GTCCRBOPT = "GtccrbOpt";
	public static final String VAL_CMATCH = "CMatch";
	public static final String VAL_INPUTCPT = "InputCpt";
	public static final String OPT_GTCCRAVAL = "GtccraVal";
	public static final String OPT_GTCCRBVAL = "GtccrbVal";
	public static final String VAL_GTCCRA = "GTCCRA";
	public static final String VAL_GTCCRB = "GTCCRB";
	public static final String OPT_GTCCRAPINFUN = "GtccraPinFun";
	public static final String OPT_GTCCRBPINFUN = "GtccrbPinFun";
	public static final String VAL_INPIN = "InPin";
	public static final String VAL_PWMOUT = "PWMOut";
	/**
	 * VAL_INRISING, VAL_INFALLING and VAL_INBOTH start with "In", while the edge values
	 * VAL_RISINGHW, VAL_FALLINGHW and VAL_BOTHHW above end in "HW"; the two sets share no string.
	 */
	public static final String VAL_INRISING = "InRising";
	public static final String VAL_INFALLING = "InFalling";
	public static final String VAL_INBOTH = "InBoth";
	public static final String OPT_GTCCRANOSFLT = "GtccraNosFlt";
	public static final String OPT_GTCCRBNOSFLT = "GtccrbNosFlt";
	public static final String OPT_GTCCRASRTSTPOUT = "GtccraSrtStpOut";
	public static final String OPT_GTCCRBSRTSTPOUT = "GtccrbSrtStpOut";
	/**
	 * VAL_ITEM00 through VAL_ITEM11 are the four strings "Item" followed by two digits, each 0 or
	 * 1.
	 */
	public static final String VAL_ITEM00 = "Item00";
	public static final String VAL_ITEM01 = "Item01";
	public static final String VAL_ITEM10 = "Item10";
	public static final String VAL_ITEM11 = "Item11";
	public static final String VAL_RETAIN = "Retain";
	public static final String OPT_GTCCRACMMOUT = "GtccraCmmOut";
	public static final String OPT_GTCCRACNDOUT = "GtccraCndOut";
	public static final String OPT_GTCCRBCMMOUT = "GtccrbCmmOut";
	public static final String OPT_GTCCRBCNDOUT = "GtccrbCndOut";
	public static final String VAL_OUT0 = "Out0";
	public static final String VAL_OUT1 = "Out1";
	public static final String VAL_OUTTOGGOL = "OutToggol";
	public static final String OPT_NOSFLTGTCCRCLK = "NosFltGTCCRClk";
	public static final String VAL_CLKSRCCNT = "ClkSrcCnt";
	public static final String OPT_GTCCRCOPT = "GtccrcOpt";
	public static final String OPT_GTCCRDOPT = "GtccrdOpt";
	public static final String OPT_GTCCREOPT = "GtccreOpt";
	public static final String OPT_GTCCRFOPT = "GtccrfOpt";
	public static final String VAL_BUGREG = "BufReg";
	public static final String VAL_DBLBUGREG = "DblBufReg";
	public static final String OPT_GTCCRCVAL = "GtccrcVal";
	public static final String OPT_GTCCRDVAL = "GtccrdVal";
	public static final String OPT_GTCCREVAL = "GtccreVal";
	public static final String OPT_GTCCRFVAL = "GtccrfVal";
	public static final String OPT_AUTODT = "AutoDT";
	public static final String OPT_GTDVUDSAMEVAL = "GTDVUDSameVal";
	public static final String OPT_GTDBUBUF = "GTDBUBuf";
	public static final String OPT_GTDBDBUF = "GTDBDBuf";
	public static final String OPT_GTDVUVAL = "GTDVUVal";
	public static final String OPT_GTDVDVAL = "GTDVDVal";
	public static final String OPT_GTADTRAUPSRT = "GTADTRAUpSrt";
	public static final String OPT_GTADTRADWNSRT = "GTADTRADwnSrt";
	public static final String OPT_GTADTRBUPSRT = "GTADTRBUpSrt";
	public static final String OPT_GTADTRBDWNSRT = "GTADTRBDwnSrt";
	public static final String OPT_GTADTRAVAL = "GTADTRAVal";
	public static final String OPT_GTADTRBVAL = "GTADTRBVal";
	public static final String OPT_GTADTRABUFOPT = "GTADTRABufOpt";
	public static final String OPT_GTADTRBBUFOPT = "GTADTRBBufOpt";
	public static final String OPT_GTADTRABUFTRSTM = "GTADTRABufTrsTm";
	public static final String OPT_GTADTRBBUFTRSTM = "GTADTRBBufTrsTm";
	public static final String VAL_NOTRANS = "NoTrans";
	public static final String VAL_TRANSUOF = "TransUOF";
	public static final String VAL_TRANSCREST = "TransCrest";
	public static final String VAL_TRANSTHOUGH = "TransThough";
	public static final String VAL_TRANSBHCT = "TransBothCT";
	public static final String OPT_GTIOCANEG = "GTIOCANeg";
	public static final String OPT_GTIOCBNEG = "GTIOCBNeg";
	public static final String OPT_GTIOCANEGOPT = "GTIOCANegOpt";
	public static final String OPT_GTIOCBNEGOPT = "GTIOCBNegOpt";
	public static final String OPT_GTIOCCNEGSRC = "GTIOCCNegSrc";
	public static final String VAL_SOFCTL = "SoftCtl";
	public static final String OPT_NEGSRCPLR = "NegSrcPlr";
	public static final String VAL_NEG0 = "Neg0";
	public static final String VAL_NEG1 = "Neg1";
	public static final String OPT_GTCIAINT = "GTCIAInt";
	public static final String OPT_GTCIBINT = "GTCIBInt";
	public static final String OPT_GTCICINT = "GTCICInt";
	public static final String OPT_GTCIDINT = "GTCIDInt";
	public static final String OPT_GTCIEINT = "GTCIEInt";
	public static final String OPT_GTCIFINT = "GTCIFInt";
	public static final String OPT_GDTEINT = "GDTEInt";
	public static final String OPT_GTCIVINT = "GTCIVInt";
	public static final String OPT_GTCIUINT = "GTCIUInt";
	public static final String OPT_GTCIAPTY = "GTCIAPty";
	public static final String OPT_GTCIBPTY = "GTCIBPty";
	public static final String OPT_GTCICPTY = "GTCICPty";
	public static final String OPT_GTCIDPTY = "GTCIDPty";
	public static final String OPT_GTCIEPTY = "GTCIEPty";
	public static final String OPT_GTCIFPTY = "GTCIFPty";
	public static final String OPT_GDTEPTY = "GDTEPty";
	public static final String OPT_GTCIVPTY = "GTCIVPty";
	public static final String OPT_GTCIUPTY = "GTCIUPty";
	public static final String OPT_GTCIUVSKPFUN = "GTCIUVSkpFun";
	/**
	 * The skip function values match the transfer timing values above with "Skip" in place of
	 * "Trans", for example "SkipCrest" against "TransCrest" and "NoSkip" against "NoTrans", so one
	 * set can be derived from the other by swapping that stem.
	 */
	public static final String VAL_NOSKIP = "NoSkip";
	public static final String VAL_SKIPUOF = "SkipUOF";
	public static final String VAL_SKIPCREST = "SkipCrest";
	public static final String VAL_SKIPTHOUGH = "SkipThough";
	public static final String VAL_SKIPBOTHCT = "SkipBothCT";
	public static final String OPT_GTCIUVSKPCNT = "GTCIUVSkpCnt";
	/**
	 * VAL_SKIP1 to VAL_SKIP7 are seven strings, "Skip1" through "Skip7"; no "Skip0" string is
	 * defined in this group.
	 */
	public static final String VAL_SKIP1 = "Skip1";
	public static final String VAL_SKIP2 = "Skip2";
	public static final String VAL_SKIP3 = "Skip3";
	public static final String VAL_SKIP4 = "Skip4";
	public static final String VAL_SKIP5 = "Skip5";
	public static final String VAL_SKIP6 = "Skip6";
	public static final String VAL_SKIP7 = "Skip7";
	public static final String OPT_LNKGTCIASKPFUN = "LnkGTCIASkpFun";
	public static final String OPT_LNKGTCIBSKPFUN = "LnkGTCIBSkpFun";
	public static final String OPT_LNKGTCICSKPFUN = "LnkGTCICSkpFun";
	public static final String OPT_LNKGTCIDSKPFUN = "LnkGTCIDSkpFun";
	public static final String OPT_LNKGTCIESKPFUN = "LnkGTCIESkpFun";
	public static final String OPT_LNKGTCIFSKPFUN = "LnkGTCIFSkpFun";
	public static final String OPT_LNKGTADTRASKPFUN = "LnkGTADTRASkpFun";
	public static final String OPT_LNKGTADTRBSKPFUN = "LnkGTADTRBSkpFun";
	/**
	 * VAL_LEVEL0 to VAL_LEVEL15 are sixteen strings, "Level0" through "Level15". Because "Level1"
	 * is a prefix of "Level10" to "Level15", level values must be compared with equals rather than
	 * startsWith.
	 */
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
	/**
	 * INT_GTCIA through INT_GTCIU and INT_GDTE hold the same strings as OPT_GTCIAINT through
	 * OPT_GTCIUINT and OPT_GDTEINT, so a value equal to one constant also equals its twin.
	 * INT_ETGIP and INT_ETGIN, by contrast, lack the "GPT_" prefix of OPT_ETGIP and OPT_ETGIN.
	 */
	public static final String INT_ETGIP = "ETGIPInt";
	public static final String INT_ETGIN = "ETGINInt";
	public static final String INT_GTCIA = "GTCIAInt";
	public static final String INT_GTCIB = "GTCIBInt";
	public static final String INT_GTCIC = "GTCICInt";
	public static final String INT_GTCID = "GTCIDInt";
	public static final String INT_GTCIE = "GTCIEInt";
	public static final String INT_GTCIF = "GTCIFInt";
	public static final String INT_GDTE = "GDTEInt";
	public static final String INT_GTCIV = "GTCIVInt";
	public static final String INT_GTCIU = "GTCIUInt";

	public static final String OPT_INCAPCNSTP = "InCapCnStp";
	public static final String OPT_OTSTPGRP = "OtStpGrp";
	public static final String OPT_DTEOTSTPDECT = "DteOtStpDect";
	public static final String OPT_SIMHIOTSTPDECT = "SimHiOtStpDect";
	public static final String OPT_SIMLOWOTSTPDECT = "SimLowOtStpDect";

	/**
	 * The start ids are eight paired ids, 0_1 through 14_15, followed by single ids 16 to 24,
	 * seventeen in all; the stop and clear series below use the same numbering.
	 */
	public static final String OPT_CNTSRCSR0_1SRT = "CntSrc0_1Srt";
	public static final String OPT_CNTSRCSR2_3SRT = "CntSrc2_3Srt";
	public static final String OPT_CNTSRCSR4_5SRT = "CntSrc4_5Srt";
	public static final String OPT_CNTSRCSR6_7SRT = "CntSrc6_7Srt";
	public static final String OPT_CNTSRCSR8_9SRT = "CntSrc8_9Srt";
	public static final String OPT_CNTSRCSR10_11SRT = "CntSrc10_11Srt";
	public static final String OPT_CNTSRCSR12_13SRT = "CntSrc12_13Srt";
	public static final String OPT_CNTSRCSR14_15SRT = "CntSrc14_15Srt";
	public static final String OPT_CNTSRCSR16SRT = "CntSrc16Srt";
	public static final String OPT_CNTSRCSR17SRT = "CntSrc17Srt";
	public static final String OPT_CNTSRCSR18SRT = "CntSrc18Srt";
	public static final String OPT_CNTSRCSR19SRT = "CntSrc19Srt";
	public static final String OPT_CNTSRCSR20SRT = "CntSrc20Srt";
	public static final String OPT_CNTSRCSR21SRT = "CntSrc21Srt";
	public static final String OPT_CNTSRCSR22SRT = "CntSrc22Srt";
	public static final String OPT_CNTSRCSR23SRT = "CntSrc23Srt";
	public static final String OPT_CNTSRCSR24SRT = "CntSrc24Srt";

	public static final String OPT_CNTSRCSR0_1STP = "CntSrc0_1Stp";
	public static final String OPT_CNTSRCSR2_3STP = "CntSrc2_3Stp";
	public static final String OPT_CNTSRCSR4_5STP = "CntSrc4_5Stp";
	public static final String OPT_CNTSRCSR6_7STP = "CntSrc6_7Stp";
	public static final String OPT_CNTSRCSR8_9STP = "CntSrc8_9Stp";
	public static final String OPT_CNTSRCSR10_11STP = "CntSrc10_11Stp";
	public static final String OPT_CNTSRCSR12_13STP = "CntSrc12_13Stp";
	public static final String OPT_CNTSRCSR14_15STP = "CntSrc14_15Stp";
	public static final String OPT_CNTSRCSR16STP = "CntSrc16Stp";
	public static final String OPT_CNTSRCSR17STP = "CntSrc17Stp";
	public static final String OPT_CNTSRCSR18STP = "CntSrc18Stp";
	public static final String OPT_CNTSRCSR19STP = "CntSrc19Stp";
	public static final String OPT_CNTSRCSR20STP = "CntSrc20Stp";
	public static final String OPT_CNTSRCSR21STP = "CntSrc21Stp";
	public static final String OPT_CNTSRCSR22STP = "CntSrc22Stp";
	public static final String OPT_CNTSRCSR23STP = "CntSrc23Stp";
	public static final String OPT_CNTSRCSR24STP = "CntSrc24Stp";

	public static final String OPT_CNTSRCSR0_1CLR = "CntSrc0_1Clr";
	public static final String OPT_CNTSRCSR2_3CLR = "CntSrc2_3Clr";
	public static final String OPT_CNTSRCSR4_5CLR = "CntSrc4_5Clr";
	public static final String OPT_CNTSRCSR6_7CLR = "CntSrc6_7Clr";
	public static final String OPT_CNTSRCSR8_9CLR = "CntSrc8_9Clr";
	public static final String OPT_CNTSRCSR10_11CLR = "CntSrc10_11Clr";
	public static final String OPT_CNTSRCSR12_13CLR = "CntSrc12_13Clr";
	public static final String OPT_CNTSRCSR14_15CLR = "CntSrc14_15Clr";
	public static final String OPT_CNTSRCSR16CLR = "CntSrc16Clr";
	public static final String OPT_CNTSRCSR17CLR = "CntSrc17Clr";
	public static final String OPT_CNTSRCSR18CLR = "CntSrc18Clr";
	public static final String OPT_CNTSRCSR19CLR = "CntSrc19Clr";
	public static final String OPT_CNTSRCSR20CLR = "CntSrc20Clr";
	public static final String OPT_CNTSRCSR21CLR = "CntSrc21Clr";
	public static final String OPT_CNTSRCSR22CLR = "CntSrc22Clr";
	public static final String OPT_CNTSRCSR23CLR = "CntSrc23Clr";
	public static final String OPT_CNTSRCSR24CLR = "CntSrc24Clr";

	/**
	 * The Up and Dn series, and the ICA and ICB series after them, end at 23 instead of 24, so
	 * each has sixteen ids.
	 */
	public static final String OPT_CNTSRCSR0_1UP = "CntSrc0_1Up";
	public static final String OPT_CNTSRCSR2_3UP = "CntSrc2_3Up";
	public static final String OPT_CNTSRCSR4_5UP = "CntSrc4_5Up";
	public static final String OPT_CNTSRCSR6_7UP = "CntSrc6_7Up";
	public static final String OPT_CNTSRCSR8_9UP = "CntSrc8_9Up";
	public static final String OPT_CNTSRCSR10_11UP = "CntSrc10_11Up";
	public static final String OPT_CNTSRCSR12_13UP = "CntSrc12_13Up";
	public static final String OPT_CNTSRCSR14_15UP = "CntSrc14_15Up";
	public static final String OPT_CNTSRCSR16UP = "CntSrc16Up";
	public static final String OPT_CNTSRCSR17UP = "CntSrc17Up";
	public static final String OPT_CNTSRCSR18UP = "CntSrc18Up";
	public static final String OPT_CNTSRCSR19UP = "CntSrc19Up";
	public static final String OPT_CNTSRCSR20UP = "CntSrc20Up";
	public static final String OPT_CNTSRCSR21UP = "CntSrc21Up";
	public static final String OPT_CNTSRCSR22UP = "CntSrc22Up";
	public static final String OPT_CNTSRCSR23UP = "CntSrc23Up";

	public static final String OPT_CNTSRCSR0_1DN = "CntSrc0_1Dn";
	public static final String OPT_CNTSRCSR2_3DN = "CntSrc2_3Dn";
	public static final String OPT_CNTSRCSR4_5DN = "CntSrc4_5Dn";
	public static final String OPT_CNTSRCSR6_7DN = "CntSrc6_7Dn";
	public static final String OPT_CNTSRCSR8_9DN = "CntSrc8_9Dn";
	public static final String OPT_CNTSRCSR10_11DN = "CntSrc10_11Dn";
	public static final String OPT_CNTSRCSR12_13DN = "CntSrc12_13Dn";
	public static final String OPT_CNTSRCSR14_15DN = "CntSrc14_15Dn";
	public static final String OPT_CNTSRCSR16DN = "CntSrc16Dn";
	public static final String OPT_CNTSRCSR17DN = "CntSrc17Dn";
	public static final String OPT_CNTSRCSR18DN = "CntSrc18Dn";
	public static final String OPT_CNTSRCSR19DN = "CntSrc19Dn";
	public static final String OPT_CNTSRCSR20DN = "CntSrc20Dn";
	public static final String OPT_CNTSRCSR21DN = "CntSrc21Dn";
	public static final String OPT_CNTSRCSR22DN = "CntSrc22Dn";
	public static final String OPT_CNTSRCSR23DN = "CntSrc23Dn";

	public static final String OPT_CNTSRCSR0_1ICA = "CntSrc0_1ICA";
	public static final String OPT_CNTSRCSR2_3ICA = "CntSrc2_3ICA";
	public static final String OPT_CNTSRCSR4_5ICA = "CntSrc4_5ICA";
	public static final String OPT_CNTSRCSR6_7ICA = "CntSrc6_7ICA";
	public static final String OPT_CNTSRCSR8_9ICA = "CntSrc8_9ICA";
	public static final String OPT_CNTSRCSR10_11ICA = "CntSrc10_11ICA";
	public static final String OPT_CNTSRCSR12_13ICA = "CntSrc12_13ICA";
	public static final String OPT_CNTSRCSR14_15ICA = "CntSrc14_15ICA";
	public static final String OPT_CNTSRCSR16ICA = "CntSrc16ICA";
	public static final String OPT_CNTSRCSR17ICA = "CntSrc17ICA";
	public static final String OPT_CNTSRCSR18ICA = "CntSrc18ICA";
	public static final String OPT_CNTSRCSR19ICA = "CntSrc19ICA";
	public static final String OPT_CNTSRCSR20ICA = "CntSrc20ICA";
	public static final String OPT_CNTSRCSR21ICA = "CntSrc21ICA";
	public static final String OPT_CNTSRCSR22ICA = "CntSrc22ICA";
	public static final String OPT_CNTSRCSR23ICA = "CntSrc23ICA";

	public static final String OPT_CNTSRCSR0_1ICB = "CntSrc0_1ICB";
	public static final String OPT_CNTSRCSR2_3ICB = "CntSrc2_3ICB";
	public static final String OPT_CNTSRCSR4_5ICB = "CntSrc4_5ICB";
	public static final String OPT_CNTSRCSR6_7ICB = "CntSrc6_7ICB";
	public static final String OPT_CNTSRCSR8_9ICB = "CntSrc8_9ICB";
	public static final String OPT_CNTSRCSR10_11ICB = "CntSrc10_11ICB";
	public static final String OPT_CNTSRCSR12_13ICB = "CntSrc12_13ICB";
	public static final String OPT_CNTSRCSR14_15ICB = "CntSrc14_15ICB";
	public static final String OPT_CNTSRCSR16ICB = "CntSrc16ICB";
	public static final String OPT_CNTSRCSR17ICB = "CntSrc17ICB";
	public static final String OPT_CNTSRCSR18ICB = "CntSrc18ICB";
	public static final String OPT_CNTSRCSR19ICB = "CntSrc19ICB";
	public static final String OPT_CNTSRCSR20ICB = "CntSrc20ICB";
	public static final String OPT_CNTSRCSR21ICB = "CntSrc21ICB";
	public static final String OPT_CNTSRCSR22ICB = "CntSrc22ICB";
	public static final String OPT_CNTSRCSR23ICB = "CntSrc23ICB";

	public static final String OPT_NOZFLTGTCCRACLK = "NozFltGtccrAClk";
	public static final String OPT_NOZFLTGTCCRBCLK = "NozFltGtccrBClk";
	public static final String OPT_GTIOC0APINDTY = "GTIOC0APinDty";
	public static final String OPT_GTIOC0BPINDTY = "GTIOC0BPinDty";
	public static final String OPT_OADTYROTA = "OADTYROtA";
	public static final String OPT_OADTYROTB = "OADTYROtB";
	public static final String OPT_S12AD0MNT = "S12AD0Mnt";
	public static final String OPT_S12AD1MNT = "S12AD1Mnt";
	public static final String OPT_S12AD0MNTSIG = "S12AD0MntSig";
	public static final String OPT_S12AD1MNTSIG = "S12AD1MntSig";

	public static final String OPT_EXTINTSKP1CNSRC = "ExtIntSkp1CnSrc";
	public static final String OPT_EXTINTSKP2CNSRC = "ExtIntSkp2CnSrc";
	public static final String OPT_EXTINTSKP1CN = "ExtIntSkp1Cn";
	public static final String OPT_EXTINTSKP2CN = "ExtIntSkp2Cn";
	public static final String OPT_EXTINTSKP2CNINIT = "ExtIntSkp2CnInit";
	public static final String OPT_EXTINTSKPGTCCRA = "ExtIntSkpGTCCRA";
	public static final String OPT_EXTINTSKPGTCCRB = "ExtIntSkpGTCCRB";
	public static final String OPT_EXTINTSKPGTCCRC = "ExtIntSkpGTCCRC";
	public static final String OPT_EXTINTSKPGTCCRD = "ExtIntSkpGTCCRD";
	public static final String OPT_EXTINTSKPGTCCRE = "ExtIntSkpGTCCRE";
	public static final String OPT_EXTINTSKPGTCCRF = "ExtIntSkpGTCCRF";
	public static final String OPT_EXTINTSKPOVFL = "ExtIntSkpOvfl";
	public static final String OPT_EXTINTSKPUDFL = "ExtIntSkpUdfl";
	public static final String OPT_EXTINTSKPGTADTRA = "ExtIntSkpGTADTRA";
	public static final String OPT_EXTINTSKPGTADTRB = "ExtIntSkpGTADTRB";

	public static final String OPT_EXTBUFSKPGTCCRA = "ExtBufSkpGTCCRA";
	public static final String OPT_EXTBUFSKPGTCCRB = "ExtBufSkpGTCCRB";
	public static final String OPT_EXTBUFSKPGTPR = "ExtBufSkpGTPR";
	public static final String OPT_EXTBUFSKPGTADTRA = "ExtBufSkpGTADTRA";
	public static final String OPT_EXTBUFSKPGTADTRB = "ExtBufSkpGTADTRB";
	public static final String OPT_EXTBUFSKPGTDVU = "ExtBufSkpGTDVU";
	public static final String OPT_EXTBUFSKPGTDVD = "ExtBufSkpGTDVD";

	public static final int CYCLE_NUM = 12;
	
	/**
	 * 0xFFFFFFFFL is 4294967295, the largest unsigned 32-bit value. The L suffix matters here,
	 * because the int literal 0xFFFFFFFF is -1 and would widen to -1L. getMaxPeriod returns this
	 * limit for every project except RX26T projects with small RAM.
	 */
	public static final long MAXPERIOD = 0xFFFFFFFFL;
	/**
	 * 0xFFFF is 65535, the largest unsigned 16-bit value; as an int literal it widens to the long
	 * 65535 without needing a suffix. getMaxPeriod returns it only for RX26T projects whose RAM
	 * size is under 64.
	 */
	public static final long HALF_MAXPERIOD = 0xFFFF;
	
	public static final String OPT_GTECLKAPIN = "GTECLKAPin";
	public static final String OPT_GTECLKBPIN = "GTECLKBPin";
	public static final String OPT_GTECLKCPIN = "GTECLKCPin";
	public static final String OPT_GTECLKDPIN =  "GTECLKDPin";
	public static final String OPT_POLINVA =  "PolInvA";
	public static final String OPT_POLINVB =  "PolInvB";
	public static final String OPT_POLINVC =  "PolInvC";
	public static final String OPT_POLINVD =  "PolInvD";
	public static final String OPT_GTECLKANF =  "GTECLKANF";
	public static final String OPT_GTECLKBNF =	"GTECLKBNF";
	public static final String OPT_GTECLKCNF =	"GTECLKCNF";
	public static final String OPT_GTECLKDNF =	"GTECLKDNF";
	public static final String OPT_GTECLKANFCLK =  "GTECLKANFCLK";
	public static final String OPT_GTECLKBNFCLK =  "GTECLKBNFCLK";
	public static final String OPT_GTECLKCNFCLK =  "GTECLKCNFCLK";
	public static final String OPT_GTECLKDNFCLK =  "GTECLKDNFCLK";
	public static final String OPT_GTADSM0PIN = "GTADSM0Pin";
	public static final String OPT_GTADSM1PIN = "GTADSM1Pin";
	public static final String OPT_GTADSM0SRC = "GTADSM0Src";
	public static final String OPT_GTADSM1SRC = "GTADSM1Src";
	
	/**
	 * These pin binding names end in lower-case "pin", unlike option ids such as OPT_GTECLKAPIN,
	 * which end in "Pin"; the two styles never compare equal.
	 */
	public static final String GTIOCA_PINBINDING = "GTIOCApin";
	public static final String GTIOCB_PINBINDING = "GTIOCBpin";
	public static final String GTIOC3A_PINBINDING = "GTIOC3Apin";
	public static final String GTIOC3B_PINBINDING = "GTIOC3Bpin";

	public static final String OPT_HRPWM = "HRPWM";
	public static final String OPT_HRPWMCLK = "HRPWMClk";
	public static final String OPT_RISFALADJ = "RisFalAdj";
	public static final String OPT_GTIOCARISADJ = "GTIOCARisDelay";
	public static final String OPT_GTIOCAFALADJ = "GTIOCAFalDelay";
	public static final String OPT_GTIOCBRISADJ = "GTIOCBRisDelay";
	public static final String OPT_GTIOCBFALADJ = "GTIOCBFalDelay";
	/**
	 * SYN_HRPWMCLK is OPT_HRPWMCLK with "_Syn" appended, written as a separate literal, so the two
	 * must be kept in step by hand.
	 */
	public static final String SYN_HRPWMCLK = "HRPWMClk_Syn";
	public static final String GPTCOMP = "GPT32";
	
	public static final String OPT_PSYE = "PSYE";
	public static final String OPT_PCEN = "PCEN";
	public static final String OPT_PCNT = "PCNT";
	public static final String OPT_ASTP = "ASTP";

	public static final String OPT_PCINT = "PCINT";
	public static final String OPT_PCINTPTY = "PCINTPty";
	public static final String OPT_CLKEDG = "ClkEdg";
	public static final String OPT_CNTSRCEXLVLUP = "CntSrcExLvlUp";
	public static final String OPT_CNTSRCEXLVLDN = "CntSrcExLvlDn";
	/**
	 * GTIOCnA, GTIOCnB and each of GTETRGA to GTETRGD have one "Lo" and one "Hi" value, twelve
	 * strings in all, each in mixed case such as "GtiocnaLo".
	 */
	public static final String VAL_GTIOCNALO ="GtiocnaLo";
	public static final String VAL_GTIOCNAHI = "GtiocnaHi";
	public static final String VAL_GTIOCNBLO = "GtiocnbLo";
	public static final String VAL_GTIOCNBHI = "GtiocnbHi";
	public static final String VAL_GTETRGALO = "GtetrgaLo";
	public static final String VAL_GTETRGAHI = "GtetrgaHi";
	public static final String VAL_GTETRGBLO = "GtetrgbLo";
	public static final String VAL_GTETRGBHI = "GtetrgbHi";
	public static final String VAL_GTETRGCLO = "GtetrgcLo";
	public static final String VAL_GTETRGCHI = "GtetrgcHi";
	public static final String VAL_GTETRGDLO = "GtetrgdLo";
	public static final String VAL_GTETRGDHI = "GtetrgdHi";
	
	public static final String OPT_CCRAREPEAT = "CcraDBRepeat";
	public static final String OPT_CCRBREPEAT = "CcrbDBRepeat";
	public static final String VAL_DBRETROUGH = "RepeatTrough";
	public static final String VAL_DBRECREST = "RepeatCrest";
	public static final String OPT_ADTRAREPEAT = "ADTRADBRepeat";
	public static final String OPT_ADTRBREPEAT = "ADTRBDBRepeat";
	/**
	 * VAL_DBREDISABLE ("RepeatDisable") is not the same string as VAL_DISABLE ("Disable"), so the
	 * off state of a repeat option never equals VAL_DISABLE.
	 */
	public static final String VAL_DBREDISABLE = "RepeatDisable";
	
	public static final String OPT_ASOC = "ASOC";
	public static final String OPT_ICAGRP = "ICAGRP";
	public static final String OPT_BSOC = "BSOC";
	public static final String OPT_ICBGRP = "ICBGRP";
	
	public static final String OPT_ADCMSKP1CNSRC = "AdCmSkp1CnSrc";
	public static final String OPT_ADCMSKP2CNSRC = "AdCmSkp2CnSrc";
	public static final String OPT_ADCMSKP1CN = "AdCmSkp1Cn";
	public static final String OPT_ADCMSKP2CN = "AdCmSkp2Cn";
	public static final String OPT_ADCMSKP1CNINIT = "AdCmSkp1CnInit";
	public static final String OPT_ADCMSKP2CNINIT = "AdCmSkp2CnInit";
	public static final String OPT_ADCMSKPGTADTRA = "AdCmSkpGTADTRA";
	public static final String OPT_ADCMSKPGTADTRB = "AdCmSkpGTADTRB";
	public static final String OPT_ADBUFSKPGTADTRA = "AdBufSkpGTADTRA";
	public static final String OPT_ADBUFSKPGTADTRB = "AdBufSkpGTADTRB";
	
	public static final String OPT_OPSEN = "OPSEN";
	public static final String OPT_GTOUUP = "GTOUUP";
	public static final String OPT_GTOULO = "GTOULO";
	public static final String OPT_GTOVUP = "GTOVUP";
	public static final String OPT_GTOVLO = "GTOVLO";
	public static final String OPT_GTOWUP = "GTOWUP";
	public static final String OPT_GTOWLO = "GTOWLO";
	public static final String OPT_OPSFB = "OPSFB";
	public static final String VAL_EXIN = "EXIN";
	public static final String VAL_SW = "SW";
	public static final String OPT_GTIU = "GTIU";
	public static final String OPT_GTIV = "GTIV";
	public static final String OPT_GTIW = "GTIW";
	public static final String OPT_UFBIT = "OPSUF";
	public static final String OPT_VFBIT = "OPSVF";
	public static final String OPT_WFBIT = "OPSWF";
	public static final String OPT_NFEN = "OPSNFEN";
	public static final String OPT_NFCS = "OPSNFCS";
	public static final String OPT_ALIGN = "OPSALIGN";
	public static final String OPT_OPSRV = "OPSRV";
	public static final String OPT_OPSP = "OPSP";
	public static final String OPT_OPSN = "OPSN";
	public static final String OPT_INV = "OPSINV";
	public static final String OPT_GODF = "OPSGODF";
	public static final String OPT_OPSGRP = "OPSGRP";
	
	public static final String OPT_GTDVU = "GTDVU";
	public static final String OPT_BD1 = "BD1";
	public static final String OPT_CCRA0 = "CCRA0";
	public static final String OPT_A0BUF = "A0Buf";
	public static final String OPT_IOC0A = "IOC0A";
	public static final String OPT_0ANEG = "0ANeg";
	public static final String OPT_0AOUT = "0AOut";
	public static final String OPT_0ABUFTM = "0ABufTm";
	public static final String OPT_CCRA1 = "CCRA1";
	public static final String OPT_A1BUF = "A1Buf";
	public static final String OPT_IOC1A ="IOC1A";
	public static final String OPT_1ANEG = "1ANeg";
	public static final String OPT_1AOUT = "1AOut";
	public static final String OPT_1ABUFTM = "1ABufTm";
	public static final String OPT_CCRA2 = "CCRA2";
	public static final String OPT_A2BUF = "A2Buf";
	public static final String OPT_IOC2A = "IOC2A";
	public static final String OPT_2ANEG = "2ANeg";
	public static final String OPT_2AOUT = "2AOut";
	public static final String OPT_2ABUFTM ="2ABufTm";
	public static final String OPT_IOC0B ="IOC0B";
	public static final String OPT_0BNEG = "0BNeg";
	public static final String OPT_0BOUT = "0BOut";
	public static final String OPT_0BBUFTM = "0BBufTm";
	public static final String OPT_IOC1B = "IOC1B";
	public static final String OPT_1BNEG = "1BNeg";
	public static final String OPT_1BOUT = "1BOut";
	public static final String OPT_1BBUFTM = "1BBufTm";
	public static final String OPT_IOC2B = "IOC2B";
	public static final String OPT_2BNEG = "2BNeg";
	public static final String OPT_2BOUT ="2BOut";
	public static final String OPT_2BBUFTM = "2BBufTm";
	public static final String VAL_HIZ = "HiZ";
	public static final String OPT_CMPGTCCRB = "CmpGTCCRB";
	
	//GTCCRA and GTCCRB combination count source counter
	public static final String OPT_CMBCLRSOURCECOUNTER = "CmbCLRSourceCounter";
	public static final String OPT_CHKCRESTCOUNTER = "ChkCrestCounter";
	/**
	 * The constructor is private and throws IllegalAccessError, so even an instance created
	 * through reflection fails during construction; all members are static and are reached through
	 * the class name.
	 */
	private GPTConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
	}


	/**
	 * This function return the platform of current project
	 * 
	 * @param project
	 *            current project
	 * @return platform
	 */
	public static IPlatform getPlatform(final ISMCProject project) {
		// The anonymous ServiceReader supplies operation(), which asks the IPlatformService for
		// the service entry of the captured project and returns that entry's platform. The project
		// parameter is final so that the anonymous class can capture it.
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}

		};
		// The platform comes back from run(). Each call to getPlatform builds a new reader and
		// repeats the lookup, so getMaxPeriod, which calls it twice, performs two lookups.
		return getPlatform.run();
	}

	/**
	 * This function orderly makes hidden in specified option.
	 * 
	 * @param optionSource optionSource, The option which include the option
	 * @param optionIds optionId, will be hidden option
	 */
	public static void maskOptions(AllocatableOptionSource optionSource, String... optionIds) {
		// Each id is looked up on its own, and ids with no matching option are skipped without an
		// error. A duplicate id only sets the mask flag again, and an empty id list does nothing.
		// This method only masks options and never unmasks them, so masks from repeated calls
		// accumulate.
		for (String optId : optionIds) {
			// getAnyOption is the lookup used here, as in replaceOptName, replaceItmName and
			// maskItems, whereas disposeOptCtrls tests presence with getOption.
			Option opt = optionSource.getAnyOption(optId);
			if (opt != null) {
				opt.setMasked(true);
			}
		}
	}

	/**
	 * replace an option's name
	 * 
	 * @param optionSource
	 *            the value may be replaced
	 * @param optId
	 *            the option id
	 * @param sOld
	 *            old string
	 * @param sNew
	 *            new string
	 */
	public static void replaceOptName(AllocatableOptionSource optionSource, String optId,
			String sOld, String sNew) {
		// A missing option leaves the source unchanged, without an error.
		Option option = optionSource.getAnyOption(optId);
		if (option != null) {
			// String.replaceAll treats sOld as a regular expression and sNew as a replacement
			// pattern, unlike the literal String.replace used in replaceItmName. For a name "A.B"
			// with sOld "." and sNew "-", this gives "---", while replaceItmName would give "A-B".
			// A "$" or "\" in sNew is also interpreted, and every match is replaced, not only the
			// first.
			option.setName(option.getName().replaceAll(sOld, sNew));
		}
	}

	/**
	 * replace item's name in a option
	 * 
	 * @param optionSource
	 *            The option's data source
	 * @param optId
	 *            The option id
	 * @param itmId
	 *            item id
	 * @param sOld
	 *            old string for replace
	 * @param sNew
	 *            new string for replace
	 */
	public static void replaceItmName(AllocatableOptionSource optionSource, String optId,
			String itmId, String sOld, String sNew) {
		// Both the option lookup and the item lookup are null-checked, so a missing option or a
		// missing item ends the call with nothing changed.
		Option option = optionSource.getAnyOption(optId);
		if (option != null) {
			// The item is found with getItem here, while maskItems finds its items with
			// getAnyItem.
			Item itemId = option.getItem(itmId);
			if (itemId != null) {
				// String.replace is literal and replaces every occurrence: a name "CompPwm1
				// (CompPwm)" with sOld "CompPwm" and sNew "Comp" becomes "Comp1 (Comp)".
				itemId.setName(itemId.getName().replace(sOld, sNew));
			}
		}
	}

	/**
	 * 
	 * This function is used to dispose control
	 * 
	 * @param controls
	 *            The array of control
	 * 
	 */
	public static void disposeControls(Control... controls) {
		// Null entries and controls that are already disposed are skipped. Passing the same
		// control twice, or calling again after a dispose, does nothing extra, and an empty
		// argument list does nothing.
		for (Control control : controls) {
			if (control != null && !control.isDisposed()) {
				control.dispose();
			}
		}
	}

	/**
	 * This method is called to dispose controls when an option is unavailable.
	 * 
	 * @param options
	 *            The allocatable option source
	 * @param optId
	 *            The option to check availability
	 * @param controls
	 *            The controls to dispose
	 */
	public static void disposeOptCtrls(IAllocatableOptionSource options, String optId,
			Control... controls) {
		// Presence is tested with getOption: the controls are disposed only when it returns null
		// for optId, and are left alone when the option exists. Because disposeControls skips
		// disposed controls, repeated calls for a missing option do nothing further.
		if (options.getOption(optId) == null) {
			GPTConstants.disposeControls(controls);
		}
	}

	/**
	 * This function is used to create tag.
	 * 
	 * @param key
	 *            The tag key.
	 * @param value
	 *            The tag value.
	 * @param condition
	 *            The tag condition.
	 * @return The tag instance.
	 */
	public static TagBinding createTag(String key, String value, ICondition condition) {
		TagBinding tag = new TagBinding();
		// The id is key and value joined with no separator: key "Mode" and value "SawPwmMode" give
		// "ModeSawPwmMode". Two tags with the same key and value therefore get the same id
		// whatever their conditions, and different pairs can also collide, since "AB"+"C" and
		// "A"+"BC" both give "ABC".
		tag.setId(key + value);
		tag.setKey(key);
		tag.setValue(value);
		tag.setCondition(condition);
		return tag;
	}

	/**
	 * This function is used to create tag.
	 * 
	 * @param key
	 *            The tag key.
	 * @param value
	 *            The tag value.
	 * @param optId
	 *            The tag condition option id.
	 * @param selectionId
	 *            The tag condition selection id.
	 * @return The tag instance.
	 */
	public static TagBinding createTag(String key, String value, String optId, String selectionId) {
		TagBinding tag = new TagBinding();
		// Here the id comes from the condition rather than the tag: optId "CntDir" and selectionId
		// "UpCnt" give "CntDir_UpCnt". Two tags with different keys or values but the same option
		// and selection therefore share one id.
		tag.setId(optId + "_" + selectionId); //$NON-NLS-1$
		tag.setKey(key);
		tag.setValue(value);
		// This overload builds its own SelectionCondition from the same optId and selectionId used
		// in the id, so the id and the condition always agree; the other overload accepts any
		// ICondition instead.
		tag.setCondition(new SelectionCondition(optId, selectionId));
		return tag;
	}

	/**
	 * This function is used to create pin.
	 * 
	 * @param functionId
	 *            the pin functionId.
	 * @param share
	 *            the pin share.
	 * @param condition
	 *            the pin condition.
	 * @return the pin.
	 */
	public static PinBinding createPin(String functionId, boolean share, ICondition condition) {
		PinBinding pin = new PinBinding();
		// The single functionId fills the id, the name and the function id, so pins created here
		// differ only by that string, the share flag and the condition.
		pin.setId(functionId);
		pin.setName(functionId);
		pin.setFunctionId(functionId);
		pin.setShare(share);
		pin.setCondition(condition);
		return pin;
	}

	/**
	 * This function is used to add item for option.
	 * 
	 * @param option
	 *            The option want to add item
	 * @param itemId
	 *            The item id.
	 * @param itemName
	 *            The item name.
	 */
	public static void addOptionItem(Option option, String itemId, String itemName) {
		// The new StaticItem is enabled and given itemId as its id and itemName as its display
		// name before it is passed to option.addValue. No check is made for an existing item with
		// the same id.
		StaticItem item = new StaticItem();
		item.setEnabled(true);
		item.setId(itemId);
		item.setName(itemName);
		option.addValue(item);
	}

	/**
	 * This function is used to create check option.
	 * 
	 * @param id
	 *            The uid of option.
	 * @param name
	 *            The name of option.
	 * @return The create option instance.
	 */
	public static Option createCheckOption(String id, String name) {
		Option option = new Option();
		option.setId(id);
		option.setName(name);
		option.setEnabled(true);
		// Items are added Disable first, then Enable, with VAL_DISABLE and VAL_ENABLE as ids and
		// the Messages strings as display names; addValue receives them in that order.
		GPTConstants.addOptionItem(option, VAL_DISABLE, Messages.disable);
		GPTConstants.addOptionItem(option, VAL_ENABLE, Messages.enable);
		// The default and the current selection are both set to VAL_DISABLE, so a new check option
		// starts unchecked and its default matches that starting state.
		option.setDefaultSelection(VAL_DISABLE);
		option.setSelection(VAL_DISABLE);
		return option;
	}

	/**
	 * This function is used to get pin count.
	 * 
	 * @param project
	 *            current project
	 * @return The pin count.
	 */
	public static int getPinCount(final ISMCProject project) {
		// This repeats getPlatform's lookup with its own reader instead of calling getPlatform: it
		// takes the service entry for the captured project, then that entry's platform.
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}

		};

		IPlatform platform = getPlatform.run();
		// The result is the pin count reported by the platform that run() returned; each call
		// performs a fresh service lookup.
		return platform.getPinCount();
	}


	/**
	 * This function is get the information of pin
	 * 
	 * @param project
	 *            current project
	 * @return The pin information.
	 */
	public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
		// This reader returns the project's IPinInformationServiceEntry directly, stopping one
		// step earlier than the platform readers, which go on to the entry's platform.
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class) {

			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) {
				return service.getServiceEntry(project);
			}

		};
		// Each call creates a fresh reader and repeats the lookup; no entry is kept between calls.
		return getPinInfoService.run();
	}

	/**
	 * This function orderly mask hidden in specified items.
	 * 
	 * @param optionSource
	 *            The option which include the option
	 * @param optionId
	 *            The option id which include the item
	 * @param itemIds
	 *            The item will be hidden
	 */
	public static void maskItems(AllocatableOptionSource optionSource, String optionId,
			String... itemIds) {
		// A missing option ends the call. Within a found option, each item id is looked up with
		// getAnyItem and missing items are skipped. Items are only masked, never unmasked, and an
		// empty itemIds array does nothing.
		Option opt = optionSource.getAnyOption(optionId);
		if (opt != null) {
			for (String itemId : itemIds) {
				Item itm = opt.getAnyItem(itemId);
				if (itm != null) {
					itm.setMasked(true);
				}
			}
		}
	}

	/**
	 * get the max period by device and RAM.
	 * 
	 * @return maxPeriod
	 */
	public static long getMaxPeriod(final ISMCProject project) {

		// getPlatform is called once for the group name and again for the RAM size, so two service
		// lookups are made.
		String name = getPlatform(project).getGroup();
		int size = getPlatform(project).getRamSize();
		// Only the group "RX26T" with a RAM size below 64 takes the smaller limit. For example,
		// "RX26T" with size 48 returns HALF_MAXPERIOD (65535), "RX26T" with size 64 returns
		// MAXPERIOD (4294967295), and any other group, such as "RX66T", returns MAXPERIOD at any
		// size. The comparison is case-sensitive, so "rx26t" takes the else branch.
		if (name.equals("RX26T") && size < 64) {
			return HALF_MAXPERIOD;
		} else {
			return MAXPERIOD;
		}
	}
	
}
