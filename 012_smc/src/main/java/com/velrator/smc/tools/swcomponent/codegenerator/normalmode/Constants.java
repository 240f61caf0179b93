package com.velrator.smc.tools.swcomponent.codegenerator.normalmode;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;

import org.eclipse.swt.widgets.Control;

/**
 * Constants and helpers for the normal mode code generator.
 */
public final class Constants {

    /** Prevents creating this object */
    private Constants() {
        // Throwing here, not just keeping the constructor private, means even a reflective call
        // cannot create an instance.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /** The initialize data id for swc. */
    public static final String NM_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip1";

    /** TXT_ALIGN */
    public static final String TXT_ALIGN = Messages.longestTextBox;
    /** CMB_ALIGN1 */
    public static final String CMB_ALIGN1 = Messages.cntClkCasMtu2;
    /** CMB_ALIGN2 */
    public static final String CMB_ALIGN2 = Messages.longestCombo2;

    /** IMIN (unsigned int minimum) */
    public static final int IMIN = 0;
    /** IMAX (unsigned int maximum) */
    public static final int IMAX = 65535;
    /** LMAX (unsigned long maximum) */
    public static final long LMAX = 4294967295l;

    /** ICNTMIN (count minimum) */
    public static final int ICNTMIN = 1;
    /** ICNTMAX (count maximum) */
    public static final int ICNTMAX = 65536;

    /** LMAX_32B (2^32) */
    public static final long LMAX_32B = 4294967296l;

    /** Plugin id of codegenerator. */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.normalmode";
    /** Error icon path */
    public final static String ERROR_PATH = "resource/icons/Icon_error.png";
    /** SWC UI Plugin id */
    public final static String SWCUI_PLUGIN_ID = "com.velrator.smc.tools.swcomponent.ui";
    /** Information icon path */
    public final static String INFO_PATH = "icons/information.png";

    /** OPT_MODE (Mode) */
    public static final String OPT_MODE = "Mode";
    /** VAL_PIN4 (4pins) */
    public static final String VAL_PIN4 = "4pins";
    /** VAL_PIN2 (2pins) */
    public static final String VAL_PIN2 = "2pins";

    /** OPT_SYNC (Sync) */
    public static final String OPT_SYNC = "Sync";
    /** VAL_ENABLE (Enable) */
    public static final String VAL_ENABLE = "Enable";
    /** VAL_DISABLE (Disable) */
    public static final String VAL_DISABLE = "Disable";

    /** OPT_CLRSRC (ClrSrc) */
    public static final String OPT_CLRSRC = "ClrSrc";
    /** VAL_DIS (Disabled) */
    public static final String VAL_DIS = "Disabled";
    /** VAL_TGRA (TGRA) */
    public static final String VAL_TGRA = "TGRA";
    /** VAL_TGRB (TGRB) */
    public static final String VAL_TGRB = "TGRB";
    /** VAL_TGRC (TGRC) */
    public static final String VAL_TGRC = "TGRC";
    /** VAL_TGRD (TGRD) */
    public static final String VAL_TGRD = "TGRD";
    /** VAL_SYNC (sync) */
    public static final String VAL_SYNC = "sync";
    /** SYN_IDHDR (syn) */
    public static final String SYN_IDHDR = "syn";

    /** SYN_EXTNFA (synExtNoiseA) */
    public static final String SYN_EXTNFA = "synExtNoiseA";
    /** SYN_EXTNFB (synExtNoiseB) */
    public static final String SYN_EXTNFB = "synExtNoiseB";
    /** SYN_EXTNFCS (synExtNoiseClk) */
    public static final String SYN_EXTNFCS = "synExtNoiseClk";

    /** OPT_CNTCLK (CntClk) */
    public static final String OPT_CNTCLK = "CntClk";
    /** VAL_DIV1 (Div1) */
    public static final String VAL_DIV1 = "Div1";
    /** VAL_DIV2 (Div2) */
    public static final String VAL_DIV2 = "Div2";
    /** VAL_DIV4 (Div4) */
    public static final String VAL_DIV4 = "Div4";
    /** VAL_DIV8 (Div8) */
    public static final String VAL_DIV8 = "Div8";
    /** VAL_DIV16 (Div16) */
    public static final String VAL_DIV16 = "Div16";
    /** VAL_DIV32 (Div32) */
    public static final String VAL_DIV32 = "Div32";
    /** VAL_DIV64 (Div64) */
    public static final String VAL_DIV64 = "Div64";
    /** VAL_DIV256 (Div256) */
    public static final String VAL_DIV256 = "Div256";
    /** VAL_DIV1024 (Div1024) */
    public static final String VAL_DIV1024 = "Div1024";
    /** VAL_DIV4096 (Div4096) */
    public static final String VAL_DIV4096 = "Div4096";

    /** VAL_EXTA (ExtA) */
    public static final String VAL_EXTA = "ExtA";
    /** VAL_EXTB (ExtB) */
    public static final String VAL_EXTB = "ExtB";
    /** VAL_EXTC (ExtC) */
    public static final String VAL_EXTC = "ExtC";
    /** VAL_EXTD (ExtD) */
    public static final String VAL_EXTD = "ExtD";
    /** VAL_PIN1A (Pin1A) */
    public static final String VAL_PIN1A = "Pin1A";

    /** VAL_CASMTU2 (CasMtu2) */
    public static final String VAL_CASMTU2 = "CasMtu2";
    /** VAL_CASTPU2 (CasTpu2) */
    public static final String VAL_CASTPU2 = "CasTpu2";
    /** VAL_CASTPU5 (CasTpu5) */
    public static final String VAL_CASTPU5 = "CasTpu5";

    /** OPT_CLKEDG (ClkEdg) */
    public static final String OPT_CLKEDG = "ClkEdg";
    /** VAL_RISE (Rise) */
    public static final String VAL_RISE = "Rise";
    /** VAL_FALL (Fall) */
    public static final String VAL_FALL = "Fall";
    /** VAL_BOTH (Both) */
    public static final String VAL_BOTH = "Both";

    /** OPT_EXTNFA (ExtNoiseA) */
    public static final String OPT_EXTNFA = "ExtNoiseA";
    /** OPT_EXTNFB (ExtNoiseB) */
    public static final String OPT_EXTNFB = "ExtNoiseB";
    /** OPT_EXTNFC (ExtNoiseC) */
    public static final String OPT_EXTNFC = "ExtNoiseC";
    /** OPT_EXTNFD (ExtNoiseD) */
    public static final String OPT_EXTNFD = "ExtNoiseD";
    /** TAG_EXTNF (ExtNoise) */
    public static final String TAG_EXTNF = "ExtNoise";

    /** OPT_NFA (NoiseA) */
    public static final String OPT_NFA = "NoiseA";
    /** OPT_NFB (NoiseB) */
    public static final String OPT_NFB = "NoiseB";
    /** OPT_NFC (NoiseC) */
    public static final String OPT_NFC = "NoiseC";
    /** OPT_NFD (NoiseD) */
    public static final String OPT_NFD = "NoiseD";
    /** TAG_NF (Noise) */
    public static final String TAG_NF = "Noise";

    /** OPT_EXTNFCLK (ExtNoiseClk) */
    public static final String OPT_EXTNFCLK = "ExtNoiseClk";
    /** OPT_INNFCLK (NoiseClock) */
    public static final String OPT_INNFCLK = "NoiseClock";

    /** VAL_CLK (PCLK) */
    public static final String VAL_CLK = "PCLK";
    /** VAL_CLK2 (PCLK_2) */
    public static final String VAL_CLK2 = "PCLK_2";
    /** VAL_CLK8 (PCLK_8) */
    public static final String VAL_CLK8 = "PCLK_8";
    /** VAL_CLK32 (PCLK_32) */
    public static final String VAL_CLK32 = "PCLK_32";
    /** VAL_CNTSRC (CountSource) */
    public static final String VAL_CNTSRC = "CountSource";

    /** TAG_EXTNFOPT (ExtNoiseOpt_) */
    public static final String TAG_EXTNFOPT = "ExtNoiseOpt_";

    /** OPT_SYN0A (SynClr0A) */
    public static final String OPT_SYN0A = "SynClr0A";
    /** OPT_SYN0B (SynClr0B) */
    public static final String OPT_SYN0B = "SynClr0B";
    /** OPT_SYN0C (SynClr0C) */
    public static final String OPT_SYN0C = "SynClr0C";
    /** OPT_SYN0D (SynClr0D) */
    public static final String OPT_SYN0D = "SynClr0D";

    /** OPT_SYN1A (SynClr1A) */
    public static final String OPT_SYN1A = "SynClr1A";
    /** OPT_SYN1B (SynClr1B) */
    public static final String OPT_SYN1B = "SynClr1B";

    /** OPT_SYN2A (SynClr2A) */
    public static final String OPT_SYN2A = "SynClr2A";
    /** OPT_SYN2B (SynClr2B) */
    public static final String OPT_SYN2B = "SynClr2B";

    /** SYNCLR (SynClr) */
    public static final String SYNCLR = "SynClr";

    /** OPT_TGRA (Tgra) */
    public static final String OPT_TGRA = "Tgra";
    /** OPT_TGRB (Tgrb) */
    public static final String OPT_TGRB = "Tgrb";
    /** OPT_TGRC (Tgrc) */
    public static final String OPT_TGRC = "Tgrc";
    /** OPT_TGRD (Tgrd) */
    public static final String OPT_TGRD = "Tgrd";
    /** OPT_TGRE (Tgre) */
    public static final String OPT_TGRE = "Tgre";
    /** OPT_TGRF (Tgrf) */
    public static final String OPT_TGRF = "Tgrf";

    /** OPT_MULTITGIA (MultiIntTgiaEnable) */
    public static final String OPT_MULTITGIA = "MultiIntTgiaEnable";
    /** OPT_MULTITGIB (MultiIntTgibEnable) */
    public static final String OPT_MULTITGIB = "MultiIntTgibEnable";
    /** OPT_MULTITGIC (MultiIntTgicEnable) */
    public static final String OPT_MULTITGIC = "MultiIntTgicEnable";
    /** OPT_MULTITGID (MultiIntTgidEnable) */
    public static final String OPT_MULTITGID = "MultiIntTgidEnable";
    /** OPT_MULTITGIE (MultiIntTgieEnable) */
    public static final String OPT_MULTITGIE = "MultiIntTgieEnable";
    /** OPT_MULTITGIF (MultiIntTgifEnable) */
    public static final String OPT_MULTITGIF = "MultiIntTgifEnable";
    /** OPT_MULTITCIV (MultiIntTcivEnable) */
    public static final String OPT_MULTITCIV = "MultiIntTcivEnable";

    /** ITEM_CHECK (Check) */
    public static final String ITEM_CHECK = "Check";

    /** VAL_IN (Input) */
    public static final String VAL_IN = "Input";
    /** VAL_OUT (Out) */
    public static final String VAL_OUT = "Out";
    /** VAL_BUF (Buf) */
    public static final String VAL_BUF = "Buf";

    /** OPT_BUFA (BufA) */
    public static final String OPT_BUFA = "BufA";
    /** OPT_BUFB (BufB) */
    public static final String OPT_BUFB = "BufB";
    /** OPT_BUFE (BufE) */
    public static final String OPT_BUFE = "BufE";
    /** VAL_CMP (Cmp) */
    public static final String VAL_CMP = "Cmp";
    /** VAL_CLR (Clr) */
    public static final String VAL_CLR = "Clr";

    /** OPT_IOA (IOA) */
    public static final String OPT_IOA = "IOA";
    /** OPT_IOB (IOB) */
    public static final String OPT_IOB = "IOB";
    /** OPT_IOC (IOC) */
    public static final String OPT_IOC = "IOC";
    /** OPT_IOD (IOD) */
    public static final String OPT_IOD = "IOD";
    /** OPT_IOBTGRB (IOBtgrb) */
    public static final String OPT_IOBTGRB = "IOBtgrb";
    /** OPT_IODTGRD (IODtgrd) */
    public static final String OPT_IODTGRD = "IODtgrd";

    /** VAL_ODIS (OutDis) */
    public static final String VAL_ODIS = "OutDis";
    /** VAL_O00 (Out00) */
    public static final String VAL_O00 = "Out00";
    /** VAL_O01 (Out01) */
    public static final String VAL_O01 = "Out01";
    /** VAL_O0T (Out0t) */
    public static final String VAL_O0T = "Out0t";
    /** VAL_O10 (Out10) */
    public static final String VAL_O10 = "Out10";
    /** VAL_O11 (Out11) */
    public static final String VAL_O11 = "Out11";
    /** VAL_O1T (Out1t) */
    public static final String VAL_O1T = "Out1t";
    /** VAL_O0 (Out0) */
    public static final String VAL_O0 = "Out0";
    /** VAL_O1 (Out1) */
    public static final String VAL_O1 = "Out1";
    /** VAL_OT (OutT) */
    public static final String VAL_OT = "OutT";
    /** VAL_IRB (InAR) */
    public static final String VAL_IRB = "InAR";
    /** VAL_IFB (InAF) */
    public static final String VAL_IFB = "InAF";
    /** VAL_IBB (InAB) */
    public static final String VAL_IBB = "InAB";
    /** VAL_IRD (InCR) */
    public static final String VAL_IRD = "InCR";
    /** VAL_IFD (InCF) */
    public static final String VAL_IFD = "InCF";
    /** VAL_IBD (InCB) */
    public static final String VAL_IBD = "InCB";
    /** VAL_IR (InR) */
    public static final String VAL_IR = "InR";
    /** VAL_IF (InF) */
    public static final String VAL_IF = "InF";
    /** VAL_IB (InB) */
    public static final String VAL_IB = "InB";

    /** VAL_INMTU1 (InMTU1) */
    public static final String VAL_INMTU1 = "InMTU1";
    /** VAL_INMTU0 (InMTU0) */
    public static final String VAL_INMTU0 = "InMTU0";
    /** VAL_INMTU8 (InMTU8) */
    public static final String VAL_INMTU8 = "InMTU8";
    /** VAL_INDIS (InDis) */
    public static final String VAL_INDIS = "InDis";

    /** VAL_TINA1RA (InTINA1RA) */
    public static final String VAL_TINA1RA = "InTINA1RA";
    /** VAL_TINA4RA (InTINA4RA) */
    public static final String VAL_TINA4RA = "InTINA4RA";
    /** VAL_MINB1RC (InMINB1RC) */
    public static final String VAL_MINB1RC = "InMINB1RC";
    /** VAL_TINB1RC (InTINB1RC) */
    public static final String VAL_TINB1RC = "InTINB1RC";
    /** VAL_TINB4RC (InTINB4RC) */
    public static final String VAL_TINB4RC = "InTINB4RC";

    /** OPT_TGRAUNIT (TgraScale) */
    public static final String OPT_TGRAUNIT = "TgraScale";
    /** OPT_TGRBUNIT (TgrbScale) */
    public static final String OPT_TGRBUNIT = "TgrbScale";
    /** OPT_TGRCUNIT (TgrcScale) */
    public static final String OPT_TGRCUNIT = "TgrcScale";
    /** OPT_TGRDUNIT (TgrdScale) */
    public static final String OPT_TGRDUNIT = "TgrdScale";
    /** OPT_TGREUNIT (TgreScale) */
    public static final String OPT_TGREUNIT = "TgreScale";
    /** OPT_TGRFUNIT (TgrfScale) */
    public static final String OPT_TGRFUNIT = "TgrfScale";

    /** VAL_MS (ms) */
    public static final String VAL_MS = "ms";
    /** VAL_US (us) */
    public static final String VAL_US = "us";
    /** VAL_NS (ns) */
    public static final String VAL_NS = "ns";
    /** VAL_CNT (cnt) */
    public static final String VAL_CNT = "cnt";

    /** OPT_TRGAN (TRGAN) */
    public static final String OPT_TRGAN = "TRGAN";
    /** OPT_TRG0N (TRG0N) */
    public static final String OPT_TRG0N = "TRG0N";

    /** OPT_TRG4ABN (TRG4ABN) */
    public static final String OPT_TRG4ABN = "TRG4ABN";
    /** OPT_TRG4AN (TRG4AN) */
    public static final String OPT_TRG4AN = "TRG4AN";
    /** OPT_TRG4BN (TRG4BN) */
    public static final String OPT_TRG4BN = "TRG4BN";

    /** OPT_ADTF (ADtf) */
    public static final String OPT_ADTF = "ADtf";

    /** OPT_TGIA (Tgia) */
    public static final String OPT_TGIA = "Tgia";
    /** OPT_TGIB (Tgib) */
    public static final String OPT_TGIB = "Tgib";
    /** OPT_TGIC (Tgic) */
    public static final String OPT_TGIC = "Tgic";
    /** OPT_TGID (Tgid) */
    public static final String OPT_TGID = "Tgid";
    /** OPT_TGIE (Tgie) */
    public static final String OPT_TGIE = "Tgie";
    /** OPT_TGIF (Tgif) */
    public static final String OPT_TGIF = "Tgif";
    /** OPT_TCIV (Tciv) */
    public static final String OPT_TCIV = "Tciv";
    /** OPT_PRIA (PrioA) */
    public static final String OPT_PRIA = "PrioA";
    /**  OPT_PRIB (PrioB) */
    public static final String OPT_PRIB = "PrioB";
    /** OPT_PRIC (PrioC) */
    public static final String OPT_PRIC = "PrioC";
    /** OPT_PRID (PrioD) */
    public static final String OPT_PRID = "PrioD";
    /** OPT_PRIINT1 (PrioInt1) */
    public static final String OPT_PRIINT1 = "PrioInt1";
    /** OPT_PRIE (PrioE) */
    public static final String OPT_PRIE = "PrioE";
    /** OPT_PRIF (PrioF) */
    public static final String OPT_PRIF = "PrioF";
    /** OPT_PRIV (PrioV) */
    public static final String OPT_PRIV = "PrioV";
    /** OPT_PRIINT2 (PrioInt2) */
    public static final String OPT_PRIINT2 = "PrioInt2";

    /** VAL_LEVEL0 (Level0) */
    public static final String VAL_LEVEL0 = "Level0";
    /** VAL_LEVEL1 (Level1) */
    public static final String VAL_LEVEL1 = "Level1";
    /** VAL_LEVEL2 (Level2) */
    public static final String VAL_LEVEL2 = "Level2";
    /** VAL_LEVEL3 (Level3) */
    public static final String VAL_LEVEL3 = "Level3";
    /** VAL_LEVEL4 (Level4) */
    public static final String VAL_LEVEL4 = "Level4";
    /** VAL_LEVEL5 (Level5) */
    public static final String VAL_LEVEL5 = "Level5";
    /** VAL_LEVEL6 (Level6) */
    public static final String VAL_LEVEL6 = "Level6";
    /** VAL_LEVEL7 (Level7) */
    public static final String VAL_LEVEL7 = "Level7";
    /** VAL_LEVEL8 (Level8) */
    public static final String VAL_LEVEL8 = "Level8";
    /** VAL_LEVEL9 (Level9) */
    public static final String VAL_LEVEL9 = "Level9";
    /** VAL_LEVEL10 (Level10) */
    public static final String VAL_LEVEL10 = "Level10";
    /** VAL_LEVEL11 (Level11) */
    public static final String VAL_LEVEL11 = "Level11";
    /** VAL_LEVEL12 (Level12) */
    public static final String VAL_LEVEL12 = "Level12";
    /** VAL_LEVEL13 (Level13) */
    public static final String VAL_LEVEL13 = "Level13";
    /** VAL_LEVEL14 (Level14) */
    public static final String VAL_LEVEL14 = "Level14";
    /** VAL_LEVEL15 (Level15) */
    public static final String VAL_LEVEL15 = "Level15";

    /** VALUE_PERIOD (PeriodValue) */
    public static final String VALUE_PERIOD = "PeriodValue";
    /** VALUE_TGRA (TGRAValue) */
    public static final String VALUE_TGRA = "TGRAValue";
    /** VALUE_TGRB (TGRBValue) */
    public static final String VALUE_TGRB = "TGRBValue";
    /** VALUE_TGRC (TGRCValue) */
    public static final String VALUE_TGRC = "TGRCValue";
    /** VALUE_TGRD (TGRDValue) */
    public static final String VALUE_TGRD = "TGRDValue";
    /** VALUE_TGRE (TGREValue) */
    public static final String VALUE_TGRE = "TGREValue";
    /** VALUE_TGRF (TGRFValue) */
    public static final String VALUE_TGRF = "TGRFValue";
    /** VALUE_CYCA (CycAValue) */
    public static final String VALUE_CYCA = "CycAValue";
    /** VALUE_CYCB (CycBValue) */
    public static final String VALUE_CYCB = "CycBValue";
    /** VALUE_CYCAB (CycAbValue) */
    public static final String VALUE_CYCAB = "CycAbValue";
    /** VALUE_CYCBB (CycBbValue) */
    public static final String VALUE_CYCBB = "CycBbValue";

    /** INT_TGIA (Tgia) */
    public static final String INT_TGIA = "Tgia";
    /** INT_TGIB (Tgib) */
    public static final String INT_TGIB = "Tgib";
    /** INT_TGIC (Tgic) */
    public static final String INT_TGIC = "Tgic";
    /** INT_TGID (Tgid) */
    public static final String INT_TGID = "Tgid";
    /** INT_TGIE (Tgie) */
    public static final String INT_TGIE = "Tgie";
    /** INT_TGIF (Tgif) */
    public static final String INT_TGIF = "Tgif";
    /** INT_TCIV (Tciv) */
    public static final String INT_TCIV = "Tciv";

    /** TGIA_VECNO (TgiaVecNo) */
    public static final String TGIA_VECNO = "TgiaVecNo";
    /** TGIB_VECNO (TgibVecNo) */
    public static final String TGIB_VECNO = "TgibVecNo";
    /** TGIC_VECNO (TgicVecNo) */
    public static final String TGIC_VECNO = "TgicVecNo";
    /** TGID_VECNO (TgidVecNo) */
    public static final String TGID_VECNO = "TgidVecNo";
    /** TGIE_VECNO (TgieVecNo) */
    public static final String TGIE_VECNO = "TgieVecNo";
    /** TGIF_VECNO (TgifVecNo) */
    public static final String TGIF_VECNO = "TgifVecNo";
    /** TCIV_VECNO (TcivVecNo) */
    public static final String TCIV_VECNO = "TcivVecNo";

    /** TGIA_SRCNO (TgiaSrcNo) */
    public static final String TGIA_SRCNO = "TgiaSrcNo";
    /** TGIB_SRCNO (TgibSrcNo) */
    public static final String TGIB_SRCNO = "TgibSrcNo";
    /** TGIC_SRCNO (TgicSrcNo) */
    public static final String TGIC_SRCNO = "TgicSrcNo";
    /** TGID_SRCNO (TgidSrcNo) */
    public static final String TGID_SRCNO = "TgidSrcNo";
    /** TCIV_SRCNO (TcivSrcNo) */
    public static final String TCIV_SRCNO = "TcivSrcNo";
    /** TGIE_SRCNO (TgieSrcNo) */
    public static final String TGIE_SRCNO = "TgieSrcNo";
    /** TGIF_SRCNO (TgifSrcNo) */
    public static final String TGIF_SRCNO = "TgifSrcNo";

    /** TGIA_SLIBR (TgiaSLIBR) */
    public static final String TGIA_SLIBR = "TgiaSLIBR";
    /** TGIB_SLIBR (TgibSLIBR) */
    public static final String TGIB_SLIBR = "TgibSLIBR";
    /** TGIC_SLIBR (TgicSLIBR) */
    public static final String TGIC_SLIBR = "TgicSLIBR";
    /** TGID_SLIBR (TgidSLIBR) */
    public static final String TGID_SLIBR = "TgidSLIBR";
    /** TCIV_SLIBR (TcivSLIBR) */
    public static final String TCIV_SLIBR = "TcivSLIBR";

    /** TOER_OEA (TOER_OEnA) */
    public static final String TOER_OEA = "TOER_OEnA";
    /** TOER_OEB (TOER_OEnB) */
    public static final String TOER_OEB = "TOER_OEnB";
    /** TOER_OEC (TOER_OEnC) */
    public static final String TOER_OEC = "TOER_OEnC";
    /** TOER_OED (TOER_OEnD) */
    public static final String TOER_OED = "TOER_OEnD";

    /** CNTCLK_DIV256 (CntClk_Div256) */
    public static final String CNTCLK_DIV256 = "CntClk_Div256";
    /** CNTCLK_DIV1024 (CntClk_Div1024) */
    public static final String CNTCLK_DIV1024 = "CntClk_Div1024";
    /** CNTCLK_EXTA (CntClk_ExtA) */
    public static final String CNTCLK_EXTA = "CntClk_ExtA";
    /** CNTCLK_EXTB (CntClk_ExtB) */
    public static final String CNTCLK_EXTB = "CntClk_ExtB";
    /** CNTCLK_EXTC (CntClk_ExtC) */
    public static final String CNTCLK_EXTC = "CntClk_ExtC";

    /** CLKEDG_RISE (ClkEdg_Rise) */
    public static final String CLKEDG_RISE = "ClkEdg_Rise";
    /** CLKEDG_FALL (ClkEdg_Fall) */
    public static final String CLKEDG_FALL = "ClkEdg_Fall";

    /** MTU_PCLK (MTU_PCLK) */
    public static final String MTU_PCLK = "MTU_PCLK";
    /** TPU_PCLK (TPU_PCLK) */
    public static final String TPU_PCLK = "TPU_PCLK";

    /** OPT_ADSM0 (ADSM0) */
    public static final String OPT_ADSM0 = "ADSM0";
    /** OPT_ADSM1 (ADSM1) */
    public static final String OPT_ADSM1 = "ADSM1";

    /** OPT_ADSRC0 (AdSrc0) */
    public static final String OPT_ADSRC0 = "AdSrc0";
    /**  OPT_ADSRC1 (AdSrc1) */
    public static final String OPT_ADSRC1 = "AdSrc1";

    /**  VAL_NOSRC (NoSrc) */
    public static final String VAL_NOSRC = "NoSrc";

    /** PIN_MTIOC1A (PinMTIOC1A) */
    public static final String PIN_MTIOC1A = "PinMTIOC1A";
    /** PIN_MTIOCA (IOA) */
    public static final String PIN_MTIOCA = "IOA";

    /** MTIOC1A (MTIOC1A) */
    public static final String MTIOC1A = "MTIOC1A";

    /** SYN_ADSRC1 (synAdSrc1) */
    public static final String SYN_ADSRC1 = "synAdSrc1";

    /** SYN_ADSM1 (synADSM1) */
    public static final String SYN_ADSM1 = "synADSM1";

    /**
     * Gets the platform for the specified project.  
     * 
     * @param project
     *            the specified SMC project
     * @return the platform of the project
     */
    public static IPlatform getPlatform(final ISMCProject project) {
        // The anonymous ServiceReader supplies only operation(); run() obtains the
        // IPlatformService and returns whatever operation() returns.
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                // The service entry is dereferenced without a check, so this assumes the service
                // has an entry for this project.
                return service.getServiceEntry(project).getPlatform();
            }
        };

        // The result is whatever operation() returned through the reader.
        return getPlatform.run();

    }

    /**
     * Gets the pin count for the specified project.  
     * 
     * @param project
     *            the specified SMC project
     * @return number of pins of the project's platform
     */
    public static int getPinCount(final ISMCProject project) {
        // This builds the same platform reader as getPlatform.
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                // As in getPlatform, this assumes the service has an entry for the project.
                return service.getServiceEntry(project).getPlatform();
            }
        };

        IPlatform platform = getPlatform.run();
        // The platform is dereferenced directly, so a null result from the reader would throw here
        // rather than return a count.
        return platform.getPinCount();
    }

    /**
     * Hides the specified options in given optionSource
     * @param optionSource the option source which contains the options
     * @param optionIds the specified option's id
     */
    public static void hideOption(AllocatableOptionSource optionSource, String... optionIds) {
        // One OptionRelocateProperty instance is registered on every matched option, so all of
        // them share the same hidden flag object.
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        // The method is named setHiden, not setHidden. Hidden is the only state set here, and this
        // method never clears it.
        relocateProperty.setHiden(true);
        // An empty optionIds array changes nothing.
        for (String optId : optionIds) {
            // Lookup uses getOption, while maskOptions and maskItems use getAnyOption.
            Option option = optionSource.getOption(optId);

            // Ids with no matching option are skipped without error.
            if (option != null) {
                option.registerAdapter(OptionRelocateProperty.class, relocateProperty);
            }
        }
    }

    /**
     * Gets the pin information service entry for the specified project .  
     * 
     * @param project
     *            the specified SMC project
     * @return the pin information service entry of the project
     */
    public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
        // This mirrors getPlatform but returns the pin information entry itself rather than a
        // value read from it.
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {

            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService service) {
                return service.getServiceEntry(project);
            }
        };
        // The entry is returned unchecked, so callers get whatever the service holds for the
        // project.
        return getPinInfoService.run();
    }

    /**
     * masks the specified options in given optionSource
     * @param optionSource the option source which contains the options
     * @param optionIds the specified option's id
     */
    public static void maskOptions(AllocatableOptionSource optionSource, String... optionIds) {
        // Masking only sets the flag to true. Nothing here unmasks, and an empty optionIds array
        // does nothing.
        for (String optId : optionIds) {
            Option opt = optionSource.getAnyOption(optId);
            // Unknown ids are skipped, so callers can pass ids that exist only on some devices.
            if (opt != null) {
                opt.setMasked(true);
            }
        }
    }

    /**
     * masks the specified items in given optionSource
     * @param optionSource the option source which contains the options
     * @param optionId the specified option's id
     * @param itemIds the specified item's id 
     */
    public static void maskItems(AllocatableOptionSource optionSource, String optionId, String... itemIds) {
        // If the option itself is missing, no item is masked and the call returns quietly.
        Option opt = optionSource.getAnyOption(optionId);
        if (opt == null) {
            return;
        }

        for (String itemId : itemIds) {
            // Items are looked up within the found option only, and unknown item ids are skipped.
            Item itm = opt.getAnyItem(itemId);
            if (itm != null) {
                itm.setMasked(true);
            }
        }
    }

    /**
     * make the specified controls to invisible
     * @param controls the specified Controls to be made invisible.
     */
    public static void hideControls(Control... controls) {
        // Null entries are allowed in the varargs and are ignored.
        for (Control control : controls) {
            // SWT throws when setVisible is called on a disposed widget, so disposed controls must
            // be skipped.
            if (control != null && !control.isDisposed()) {
                control.setVisible(false);
            }
        }
    }

    /**
     * Updates MTIOC1A binding so that "PinMTIOC1A" is used 
     * 
     * @param chanNo the channel number.
     * @param binding the binding to be updated
     */
    public static void updateMTIOCABinding(String chanNo, PinBinding binding) {
        // "1".equals(...) tolerates a null channel number. The binding and its id must be
        // non-null. Only channel "1" with the plain IOA id ("IOA") is changed. After the rename
        // the id no longer equals IOA, so a second call leaves the binding alone.
        if ("1".equals(chanNo) && binding.getId().equals(Constants.PIN_MTIOCA)) {
            // The new id is the same PinMTIOC1A id that createMTIOC1ABinding uses, so both refer
            // to one pin binding.
            binding.setId(Constants.PIN_MTIOC1A);
            // The binding is marked shared because PinMTIOC1A is also produced by
            // createMTIOC1ABinding.
            binding.setShare(true);
        }
    }

    /**
     * Creates the PinMTIOC1A binding 
     * 
     * @return the PinMTIOC1A binding 
     */
    public static PinBinding createMTIOC1ABinding() {
        // The id, name and function id together identify the MTIOC1A pin under the PinMTIOC1A
        // binding id.
        PinBinding pinBinding = new PinBinding();
        pinBinding.setId(Constants.PIN_MTIOC1A);
        pinBinding.setName(Constants.MTIOC1A);
        pinBinding.setFunctionId(Constants.MTIOC1A);
        // The binding is shared for the same reason updateMTIOCABinding sets sharing on a renamed
        // IOA binding.
        pinBinding.setShare(true);
        // The binding is tied to the CntClk option with the Pin1A value.
        pinBinding.setCondition(new SelectionCondition(Constants.OPT_CNTCLK, Constants.VAL_PIN1A));
        return pinBinding;
    }

    /**
     * Get the component service entry.
     * @param project the given project
     * @return the service entry
     */
    public static IComponentServiceEntry getComponentEntry(final ISMCProject project) {
        // This follows the same reader pattern as getPlatform, for the component service.
        ServiceReader<IComponentService, IComponentServiceEntry> getServiceEntry = new ServiceReader<IComponentService, IComponentServiceEntry>(
                IComponentService.class) {

            @Override
            protected IComponentServiceEntry operation(IComponentService service) {
                return service.getServiceEntry(project);
            }
        };

        // The component entry is returned unchecked.
        return getServiceEntry.run();
    }
}
