package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;

/**
 * The Class Constants.
 */
public final class Constants {
  /**
   * The constructor is private so the class cannot be instantiated or subclassed from outside.
   */
  private Constants() {
    // The class only holds constants and static helpers. Throwing here also stops instances being
    // made through reflection, where the private modifier alone would not.
    throw new IllegalAccessError("Constants class can't be instantiated.");
  }
  /** The Constant CMPPWM_SETTING. */
  public static final String CMPPWM_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1";

  /** The Constant IMIN. */
  public static final int IMIN = 0;

  /** The Constant IMINBUF. */
  public static final int IMINBUF = 1;

  /** The Constant IMAX. */
  public static final int IMAX = 0xFFFF;

  /** The Constant ICNTMIN. */
  public static final int ICNTMIN = 10;

  /** The Constant ICNTMAX. */
  public static final int ICNTMAX = 0x1FFFC;

  /** The Constant DTMIN. */
  public static final int DTMIN = 1;

  /** The Constant DTMAX. */
  public static final int DTMAX = 0xFFFF;

  /** The Constant PLUGIN_ID. */
  public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode";

  /** The Constant ERROR_PATH. */
  public static final String ERROR_PATH = "resource/icons/icon_error.png";

  /** The Constant EID_CLRSRC. */
  public static final String EID_CLRSRC = PLUGIN_ID + "_" + "CLRSRC";

  /** The Constant EID_IOA. */
  public static final String EID_IOA = PLUGIN_ID + "_" + "IOA";

  /** The Constant EID_IOB. */
  public static final String EID_IOB = PLUGIN_ID + "_" + "IOB";

  /** The Constant EID_IOC. */
  public static final String EID_IOC = PLUGIN_ID + "_" + "IOC";

  /** The Constant EID_IOD. */
  public static final String EID_IOD = PLUGIN_ID + "_" + "IOD";

  /** The Constant EID_TGRC. */
  public static final String EID_TGRC = PLUGIN_ID + "_" + "TGRC";

  /** The Constant EID_TGRD. */
  public static final String EID_TGRD = PLUGIN_ID + "_" + "TGRD";

  /** The Constant EID_PERIODVAL. */
  public final static String EID_PERIODVAL = PLUGIN_ID + "_" + "PERIODVAL";

  /** The Constant EID_PERIODVAL1. */
  public final static String EID_PERIODVAL1 = PLUGIN_ID + "_" + "PERIODVAL1";

  /** The Constant EID_TGRAVAL. */
  public static final String EID_TGRAVAL = PLUGIN_ID + "_" + "TGRAVAL";

  /** The Constant EID_TGRBVAL. */
  public static final String EID_TGRBVAL = PLUGIN_ID + "_" + "TGRBVAL";

  /** The Constant EID_TGRCVAL. */
  public static final String EID_TGRCVAL = PLUGIN_ID + "_" + "TGRCVAL";

  /** The Constant EID_TGRDVAL. */
  public static final String EID_TGRDVAL = PLUGIN_ID + "_" + "TGRDVAL";

  /** The Constant EID_TGREVAL. */
  public static final String EID_TGREVAL = PLUGIN_ID + "_" + "TGREVAL";

  /** The Constant EID_TGRFVAL. */
  public static final String EID_TGRFVAL = PLUGIN_ID + "_" + "TGRFVAL";

  /** The Constant EID_CYCAVAL. */
  public static final String EID_CYCAVAL = PLUGIN_ID + "_" + "CYCAVAL";

  /** The Constant EID_CYCBVAL. */
  public static final String EID_CYCBVAL = PLUGIN_ID + "_" + "CYCBVAL";

  /** The Constant EID_CYCABVAL. */
  public static final String EID_CYCABVAL = PLUGIN_ID + "_" + "CYCABVAL";

  /** The Constant EID_CYCBBVAL. */
  public static final String EID_CYCBBVAL = PLUGIN_ID + "_" + "CYCBBVAL";

  /** The Constant OPT_MODE. */
  public static final String OPT_MODE = "Mode";

  /** The Constant VAL_CMP1. */
  public static final String VAL_CMP1 = "Cmppwm1";

  /** The Constant VAL_CMP2. */
  public static final String VAL_CMP2 = "Cmppwm2";

  /** The Constant VAL_CMP3. */
  public static final String VAL_CMP3 = "Cmppwm3";

  /** The Constant OPT_SYNC. */
  // Desc: This option specify whether synchronize the TGR X+3 or not
  public static final String OPT_SYNC = "Synch";

  /** The Constant OPT_SYCLER. */
  public static final String OPT_SYCLER = "SyCler";

  /** The Constant OPT_WFOT. */
  // Desc: This option specify if wait for over occure interupt
  public static final String OPT_WFOT = "WfOt";

  /** The Constant OPT_DBBF. */
  // Desc: This option specify if Dead Time Buffer
  public static final String OPT_DBBF = "DbBf";

  /** The Constant VAL_ENABLE. */
  public static final String VAL_ENABLE = "Enable";

  /** The Constant VAL_DISABLE. */
  public static final String VAL_DISABLE = "Disable";

  /** The Constant OPT_DDTM. */
  // Desc: This option specify dead time
  public static final String OPT_DDTM = "DdTm";

  /** The Constant OPT_TFTM. */
  // Desc: This option specify interupt TG3XR happen on peak or valley
  public static final String OPT_TFTM = "DtrfTm";

  /** The Constant VAL_LK. */
  public static final String VAL_LK = "LNK";

  /** The Constant VAL_NOLK. */
  public static final String VAL_NOLK = "NoLNK";

  /** The Constant OPT_BFTR. */
  // Desc: This option specify if Buffer Transfer
  public static final String OPT_BFTR = "BufTr";

  /** The Constant VAL_DISTR. */
  public static final String VAL_DISTR = "DisTr";

  /** The Constant VAL_TOP. */
  public static final String VAL_TOP = "top";

  /** The Constant VAL_LOW. */
  public static final String VAL_LOW = "low";

  /** The Constant VAL_BTH. */
  public static final String VAL_BTH = "bth";

  /** The Constant OPT_PINATOG. */
  // Desc: This option specify the PWM U 3B or 3D toggle at active
  public static final String OPT_PINATOG = "Pin3Atog";

  /** The Constant OPT_ENU3B. */
  public static final String OPT_ENU3B = "EnU3B";

  /** The Constant OPT_U3B. */
  public static final String OPT_U3B = "U3B";

  /** The Constant VAL_ACTL. */
  public static final String VAL_ACTL = "actL";

  /** The Constant VAL_ACTH. */
  public static final String VAL_ACTH = "actH";

  /** The Constant OPT_ENU3D. */
  public static final String OPT_ENU3D = "EnU3D";

  /** The Constant OPT_U3D. */
  public static final String OPT_U3D = "U3D";

  /** The Constant OPT_EN4AP. */
  public static final String OPT_EN4AP = "En4AP";

  /** The Constant OPT_V4AP. */
  public static final String OPT_V4AP = "4AP";

  /** The Constant VAL_3DL. */
  public static final String VAL_3DL = "3DL";

  /** The Constant VAL_3DH. */
  public static final String VAL_3DH = "3DH";

  /** The Constant VAL_4APL. */
  public static final String VAL_4APL = "4APL";

  /** The Constant VAL_4APH. */
  public static final String VAL_4APH = "4APH";

  /** The Constant OPT_EN4CN. */
  public static final String OPT_EN4CN = "En4CN";

  /** The Constant OPT_V4CN. */
  public static final String OPT_V4CN = "4CN";

  /** The Constant VAL_4CNL. */
  public static final String VAL_4CNL = "4CNL";

  /** The Constant VAL_4CNH. */
  public static final String VAL_4CNH = "4CNH";

  /** The Constant OPT_ENW4B. */
  public static final String OPT_ENW4B = "EnW4B";

  /** The Constant OPT_W4B. */
  public static final String OPT_W4B = "W4B";

  /** The Constant VAL_W4BL. */
  public static final String VAL_W4BL = "W4BL";

  /** The Constant VAL_W4BH. */
  public static final String VAL_W4BH = "W4BH";

  /** The Constant OPT_ENW4D. */
  public static final String OPT_ENW4D = "EnW4D";

  /** The Constant OPT_W4D. */
  public static final String OPT_W4D = "W4D";

  /** The Constant VAL_W4DL. */
  public static final String VAL_W4DL = "W4DL";

  /** The Constant VAL_W4DH. */
  public static final String VAL_W4DH = "W4DH";

  /** The Constant OPT_SKM. */
  // Desc: This option select operation for skipping
  public static final String OPT_SKM = "IntSkpM";

  /** The Constant VAL_FUN1. */
  public static final String VAL_FUN1 = "Fun1";

  /** The Constant VAL_FUN2. */
  public static final String VAL_FUN2 = "Fun2";

  /** The Constant OPT_SKP. */
  // Desc: This option specify the which 2 timer count(channel1-4 pair) to use by
  // interrupt skipping
  public static final String OPT_SKP = "IntSkp";

  /** The Constant OPT_SKP3. */
  public static final String OPT_SKP3 = "IntSkp3";

  /** The Constant OPT_SKP4. */
  public static final String OPT_SKP4 = "IntSkp4";

  /** The Constant VAL_SKDS. */
  public static final String VAL_SKDS = "SkDis";

  /** The Constant VAL_SK1. */
  public static final String VAL_SK1 = "Sk1";

  /** The Constant VAL_SK2. */
  public static final String VAL_SK2 = "Sk2";

  /** The Constant VAL_SK3. */
  public static final String VAL_SK3 = "Sk3";

  /** The Constant VAL_SK4. */
  public static final String VAL_SK4 = "Sk4";

  /** The Constant VAL_SK5. */
  public static final String VAL_SK5 = "Sk5";

  /** The Constant VAL_SK6. */
  public static final String VAL_SK6 = "Sk6";

  /** The Constant VAL_SK7. */
  public static final String VAL_SK7 = "Sk7";

  /** The Constant OPT_CMPDC. */
  // Desc: This option specify the PWM Cycle
  public static final String OPT_CMPDC = "CmpDC";

  /** The Constant OPT_CLRSRC. */
  // Desc: This option specify the clear source of TCNT
  public static final String OPT_CLRSRC = "ClrSrc";

  /** The Constant VAL_DIS. */
  public static final String VAL_DIS = "Disabled";

  /** The Constant VAL_SYNC. */
  public static final String VAL_SYNC = "sync";

  /** The Constant OPT_CNTCLK. */
  // Desc: This option specify the clock frequency source
  public static final String OPT_CNTCLK = "CntClk";

  /** The Constant VAL_DIV1. */
  public static final String VAL_DIV1 = "Div1";

  /** The Constant VAL_DIV2. */
  public static final String VAL_DIV2 = "Div2";

  /** The Constant VAL_DIV4. */
  public static final String VAL_DIV4 = "Div4";

  /** The Constant VAL_DIV8. */
  public static final String VAL_DIV8 = "Div8";

  /** The Constant VAL_DIV16. */
  public static final String VAL_DIV16 = "Div16";

  /** The Constant VAL_DIV32. */
  public static final String VAL_DIV32 = "Div32";

  /** The Constant VAL_DIV64. */
  public static final String VAL_DIV64 = "Div64";

  /** The Constant VAL_DIV256. */
  public static final String VAL_DIV256 = "Div256";

  /** The Constant VAL_DIV1024. */
  public static final String VAL_DIV1024 = "Div1024";

  /** The Constant VAL_EXTA. */
  public static final String VAL_EXTA = "ExtA";

  /** The Constant VAL_EXTB. */
  public static final String VAL_EXTB = "ExtB";

  /** The Constant VAL_EXTC. */
  public static final String VAL_EXTC = "ExtC";

  /** The Constant VAL_EXTD. */
  public static final String VAL_EXTD = "ExtD";

  /** The Constant VAL_PIN1A. */
  public static final String VAL_PIN1A = "Pin1A";

  /** The Constant VAL_CASMTU2. */
  public static final String VAL_CASMTU2 = "CasMtu2";

  /** The Constant VAL_CASTPU2. */
  public static final String VAL_CASTPU2 = "CasTpu2";

  /** The Constant VAL_CASTPU5. */
  public static final String VAL_CASTPU5 = "CasTpu5";

  /** The Constant OPT_CLKEDG. */
  // Desc: This option specify the clock edge select source
  public static final String OPT_CLKEDG = "ClkEdg";

  /** The Constant VAL_RISE. */
  public static final String VAL_RISE = "Rise";

  /** The Constant VAL_FALL. */
  public static final String VAL_FALL = "Fall";

  /** The Constant VAL_BOTH. */
  public static final String VAL_BOTH = "Both";

  /** The Constant OPT_DCOTCTL. */
  // Desc: This option specify the output control of TCNT
  public static final String OPT_DCOTCTL = "DCoutctl";

  /** The Constant VAL_EXIN. */
  public static final String VAL_EXIN = "ExIn";

  /** The Constant VAL_SFT. */
  public static final String VAL_SFT = "Sft";

  /** The Constant OPT_DCOTCTLP. */
  public static final String OPT_DCOTCTLP = "DCoutctlP";

  /** The Constant OPT_DCOTCTLN. */
  public static final String OPT_DCOTCTLN = "DCoutctlN";

  /** The Constant VAL_LVOT. */
  public static final String VAL_LVOT = "LevOt";

  /** The Constant VAL_REOT. */
  public static final String VAL_REOT = "RetOt";

  /** The Constant OPT_EXTNFA. */
  // The options for External Noise filter
  public static final String OPT_EXTNFA = "ExtNoiseA";

  /** The Constant OPT_EXTNFB. */
  public static final String OPT_EXTNFB = "ExtNoiseB";

  /** The Constant OPT_EXTNFC. */
  public static final String OPT_EXTNFC = "ExtNoiseC";

  /** The Constant OPT_EXTNFD. */
  public static final String OPT_EXTNFD = "ExtNoiseD";

  /** The Constant TAG_EXTNF. */
  public static final String TAG_EXTNF = "ExtNoise";

  /** The Constant OPT_EXTNFCLK. */
  public static final String OPT_EXTNFCLK = "ExtNoiseClk";

  /** The Constant VAL_CLK. */
  public static final String VAL_CLK = "PCLK";

  /** The Constant VAL_CLK2. */
  public static final String VAL_CLK2 = "PCLK_2";

  /** The Constant VAL_CLK8. */
  public static final String VAL_CLK8 = "PCLK_8";

  /** The Constant VAL_CLK32. */
  public static final String VAL_CLK32 = "PCLK_32";

  /** The Constant TAG_EXTNFOPT. */
  public static final String TAG_EXTNFOPT = "ExtNoiseOpt_";

  /** The Constant OPT_SYN0A. */
  // Desc: These options specify the synchronous clear settings
  public static final String OPT_SYN0A = "SynClr0A";

  /** The Constant OPT_SYN0B. */
  public static final String OPT_SYN0B = "SynClr0B";

  /** The Constant OPT_SYN0C. */
  public static final String OPT_SYN0C = "SynClr0C";

  /** The Constant OPT_SYN0D. */
  public static final String OPT_SYN0D = "SynClr0D";

  /** The Constant OPT_SYN1A. */
  public static final String OPT_SYN1A = "SynClr1A";

  /** The Constant OPT_SYN1B. */
  public static final String OPT_SYN1B = "SynClr1B";

  /** The Constant OPT_SYN2A. */
  public static final String OPT_SYN2A = "SynClr2A";

  /** The Constant OPT_SYN2B. */
  public static final String OPT_SYN2B = "SynClr2B";

  /** The Constant SYNCLR. */
  public static final String SYNCLR = "SynClr";

  /** The Constant OPT_TGRC. */
  // Desc: This option specify the TGR or buffer use as TGRC/TRGD output or buffer
  public static final String OPT_TGRC = "Tgrc";

  /** The Constant OPT_TGRD. */
  public static final String OPT_TGRD = "Tgrd";

  /** The Constant OPT_TGRF. */
  public static final String OPT_TGRF = "Tgrf";

  /** The Constant VAL_OUT. */
  public static final String VAL_OUT = "Out";

  /** The Constant VAL_BUF. */
  public static final String VAL_BUF = "Buf";

  /** The Constant OPT_BUFA. */
  public static final String OPT_BUFA = "BufA";

  /** The Constant OPT_BUFB. */
  public static final String OPT_BUFB = "BufB";

  /** The Constant OPT_BUFE. */
  public static final String OPT_BUFE = "BufE";

  /** The Constant VAL_CMP. */
  public static final String VAL_CMP = "Cmp";

  /** The Constant VAL_CLR. */
  public static final String VAL_CLR = "Clr";

  /** The Constant OPT_IOA. */
  // Desc: This option specify output state of IO oin
  public static final String OPT_IOA = "IOA";

  /** The Constant OPT_IOB. */
  public static final String OPT_IOB = "IOB";

  /** The Constant OPT_IOC. */
  public static final String OPT_IOC = "IOC";

  /** The Constant OPT_IOD. */
  public static final String OPT_IOD = "IOD";

  /** The Constant OPT_IOBTGRB. */
  // Desc: This option specify the IOB with TGRB mode
  public static final String OPT_IOBTGRB = "IOBtgrb";

  /** The Constant OPT_IODTGRD. */
  // Desc: This option specify the IOD with TGRD mode
  public static final String OPT_IODTGRD = "IODtgrd";

  /** The Constant VAL_ODIS. */
  public static final String VAL_ODIS = "OutDis";

  /** The Constant VAL_O00. */
  public static final String VAL_O00 = "Out00";

  /** The Constant VAL_O01. */
  public static final String VAL_O01 = "Out01";

  /** The Constant VAL_O0T. */
  public static final String VAL_O0T = "Out0t";

  /** The Constant VAL_O10. */
  public static final String VAL_O10 = "Out10";

  /** The Constant VAL_O11. */
  public static final String VAL_O11 = "Out11";

  /** The Constant VAL_O1T. */
  public static final String VAL_O1T = "Out1t";

  /** The Constant VAL_O0. */
  public static final String VAL_O0 = "Out0";

  /** The Constant VAL_O1. */
  public static final String VAL_O1 = "Out1";

  /** The Constant VAL_OT. */
  public static final String VAL_OT = "OutT";

  /** The Constant OPT_UNIT. */
  // Desc: This option specify the Unit for PWM Cycle
  public static final String OPT_UNIT = "Unit";

  /** The Constant OPT_DTUNIT. */
  public static final String OPT_DTUNIT = "Unit1";

  /** The Constant VAL_MS. */
  public static final String VAL_MS = "ms";

  /** The Constant VAL_US. */
  public static final String VAL_US = "us";

  /** The Constant VAL_NS. */
  public static final String VAL_NS = "ns";

  /** The Constant VAL_CNT. */
  public static final String VAL_CNT = "cnt";

  /** The Constant OPT_ADTRIA. */
  // Desc: This option specify start A/D convert with TGRA/B in 1,3 dir
  public static final String OPT_ADTRIA = "ADtriA";

  /** The Constant OPT_ADTRIB. */
  public static final String OPT_ADTRIB = "ADtriB";

  /** The Constant VAL_CTU. */
  public static final String VAL_CTU = "CTu";

  /** The Constant VAL_CTD. */
  public static final String VAL_CTD = "CTd";

  /** The Constant VAL_CTB. */
  public static final String VAL_CTB = "CTb";

  /** The Constant OPT_TRGAN. */
  public static final String OPT_TRGAN = "TRGAN";

  /** The Constant OPT_TRG0N. */
  public static final String OPT_TRG0N = "TRG0N";

  /** The Constant OPT_TRG4ABN. */
  public static final String OPT_TRG4ABN = "TRG4ABN";

  /** The Constant OPT_TRG4AN. */
  public static final String OPT_TRG4AN = "TRG4AN";

  /** The Constant OPT_TRG4BN. */
  public static final String OPT_TRG4BN = "TRG4BN";

  /** The Constant OPT_ADTF. */
  public static final String OPT_ADTF = "ADtf";

  /** The Constant OPT_TGIA. */
  // Desc: This option specify the interrupt for TGIA
  public static final String OPT_TGIA = "Tgia";

  /** The Constant OPT_TGIB. */
  public static final String OPT_TGIB = "Tgib";

  /** The Constant OPT_TGIA4. */
  public static final String OPT_TGIA4 = "Tgia4";

  /** The Constant OPT_TGIB4. */
  public static final String OPT_TGIB4 = "Tgib4";

  /** The Constant OPT_TGIV4. */
  public static final String OPT_TGIV4 = "Tciv4";

  /** The Constant OPT_AD4N. */
  public static final String OPT_AD4N = "AD4N";

  /** The Constant OPT_ADAN. */
  public static final String OPT_ADAN = "ADAN";

  /** The Constant OPT_ADBN. */
  public static final String OPT_ADBN = "ADBN";

  /** The Constant OPT_ADAVA. */
  // Desc: This option specify enable/disable Link Transfer
  public static final String OPT_ADAVA = "ADAVa";

  /** The Constant OPT_CMPTRDAT. */
  public static final String OPT_CMPTRDAT = "CmpTrDat";

  /** The Constant VAL_TP. */
  public static final String VAL_TP = "TrDat";

  /** The Constant VAL_LW. */
  public static final String VAL_LW = "LOW";

  /** The Constant VAL_BT. */
  public static final String VAL_BT = "BOTH";

  /** The Constant OPT_AD3SKI. */
  public static final String OPT_AD3SKI = "AD3ski";

  /** The Constant OPT_AD4SKI. */
  public static final String OPT_AD4SKI = "AD4ski";

  /** The Constant OPT_CMP3SKI. */
  public static final String OPT_CMP3SKI = "Cmp3ski";

  /** The Constant OPT_CMP4SKI. */
  public static final String OPT_CMP4SKI = "Cmp4ski";

  /** The Constant OPT_ADBVA. */
  public static final String OPT_ADBVA = "ADBVa";

  /** The Constant OPT_TRDAT. */
  public static final String OPT_TRDAT = "TrDat";

  /** The Constant OPT_PRIA. */
  // Desc: This option specify the cmppwm with TGIA,TGIB, TGIA4,
  // TGIB4 ,TGIV4 priority level
  public static final String OPT_PRIA = "PrioA";

  /** The Constant OPT_PRIB. */
  public static final String OPT_PRIB = "PrioB";

  /** The Constant OPT_PRIA4. */
  public static final String OPT_PRIA4 = "PrioA4";

  /** The Constant OPT_PRIB4. */
  public static final String OPT_PRIB4 = "PrioB4";

  /** The Constant OPT_PRIV4. */
  public static final String OPT_PRIV4 = "PrioV4";

  /** The Constant VAL_LEVEL0. */
  public static final String VAL_LEVEL0 = "Level0";

  /** The Constant VAL_LEVEL1. */
  public static final String VAL_LEVEL1 = "Level1";

  /** The Constant VAL_LEVEL2. */
  public static final String VAL_LEVEL2 = "Level2";

  /** The Constant VAL_LEVEL3. */
  public static final String VAL_LEVEL3 = "Level3";

  /** The Constant VAL_LEVEL4. */
  public static final String VAL_LEVEL4 = "Level4";

  /** The Constant VAL_LEVEL5. */
  public static final String VAL_LEVEL5 = "Level5";

  /** The Constant VAL_LEVEL6. */
  public static final String VAL_LEVEL6 = "Level6";

  /** The Constant VAL_LEVEL7. */
  public static final String VAL_LEVEL7 = "Level7";

  /** The Constant VAL_LEVEL8. */
  public static final String VAL_LEVEL8 = "Level8";

  /** The Constant VAL_LEVEL9. */
  public static final String VAL_LEVEL9 = "Level9";

  /** The Constant VAL_LEVEL10. */
  public static final String VAL_LEVEL10 = "Level10";

  /** The Constant VAL_LEVEL11. */
  public static final String VAL_LEVEL11 = "Level11";

  /** The Constant VAL_LEVEL12. */
  public static final String VAL_LEVEL12 = "Level12";

  /** The Constant VAL_LEVEL13. */
  public static final String VAL_LEVEL13 = "Level13";

  /** The Constant VAL_LEVEL14. */
  public static final String VAL_LEVEL14 = "Level14";

  /** The Constant VAL_LEVEL15. */
  public static final String VAL_LEVEL15 = "Level15";

  /** The Constant for value period. */
  // ************************************
  // The Value
  // ************************************
  public static final String VALUE_PERIOD = "PeriodValue";

  /** The Constant VALUE_DTPERIOD. */
  public static final String VALUE_DTPERIOD = "DdTmValue";

  /** The Constant VALUE_TGRA. */
  public static final String VALUE_TGRA = "TGRAValue";

  /** The Constant VALUE_TGRA4. */
  public static final String VALUE_TGRA4 = "TGRA4Value";

  /** The Constant VALUE_TGRB. */
  public static final String VALUE_TGRB = "TGRBValue";

  /** The Constant VALUE_TGRB4. */
  public static final String VALUE_TGRB4 = "TGRB4Value";

  /** The Constant VALUE_TGRD. */
  public static final String VALUE_TGRD = "TGRDValue";

  /** The Constant VALUE_TGRE. */
  public static final String VALUE_TGRE = "TGREValue";

  /** The Constant VALUE_TGRE4. */
  public static final String VALUE_TGRE4 = "TGRE4Value";

  /** The Constant VALUE_TGRF4. */
  public static final String VALUE_TGRF4 = "TGRF4Value";

  /** The Constant VALUE_CYCA. */
  public static final String VALUE_CYCA = "CycAValue";

  /** The Constant VALUE_CYCB. */
  public static final String VALUE_CYCB = "CycBValue";

  /** The Constant VALUE_CYCAB. */
  public static final String VALUE_CYCAB = "CycAbValue";

  /** The Constant VALUE_CYCBB. */
  public static final String VALUE_CYCBB = "CycBbValue";

  /** The Constant for interrupt value. */
  // Desc: Used to show the info of interrupty.
  public static final String INT_TGIA = "Tgia";

  /** The Constant INT_TGIB. */
  public static final String INT_TGIB = "Tgib";

  /** The Constant INT_TGIA4. */
  public static final String INT_TGIA4 = "Tgia4";

  /** The Constant INT_TGIB4. */
  public static final String INT_TGIB4 = "Tgib4";

  /** The Constant INT_TGIAB. */
  public static final String INT_TGIAB = "Tgiab";

  /** The Constant INT_TGIAB4. */
  public static final String INT_TGIAB4 = "Tgiab4";

  /** The Constant INT_TGIE. */
  public static final String INT_TGIE = "Tgie";

  /** The Constant INT_TGIF. */
  public static final String INT_TGIF = "Tgif";

  /** The Constant INT_TCIV4. */
  public static final String INT_TCIV4 = "Tciv4";

  // MTUcomp
  public static final String MTU_COMP = "MTUcomp";

  /** The Constant OPT_MULTI_INT_TGIA. */
  public static final String OPT_MULTI_INT_TGIA = "MultiIntTgiaEnable";

  /** The Constant OPT_MULTI_INT_TGIB. */
  public static final String OPT_MULTI_INT_TGIB = "MultiIntTgibEnable";

  /** The Constant OPT_MULTI_INT_TGIA4. */
  public static final String OPT_MULTI_INT_TGIA4 = "MultiIntTgia4Enable";

  /** The Constant OPT_MULTI_INT_TGIB4. */
  public static final String OPT_MULTI_INT_TGIB4 = "MultiIntTgib4Enable";

  /** The Constant OPT_MULTI_INT_TCIV4. */
  public static final String OPT_MULTI_INT_TCIV4 = "MultiIntTciv4Enable";

  /** The Constant ITM_CHECK. */
  public static final String ITM_CHECK = "Check";

  /** The Constant TGIA_VECNO. */
  public static final String TGIA_VECNO = "TgiaVecNo";

  /** The Constant TGIB_VECNO. */
  public static final String TGIB_VECNO = "TgibVecNo";

  /** The Constant TGIA4_VECNO. */
  public static final String TGIA4_VECNO = "Tgia4VecNo";

  /** The Constant TGIB4_VECNO. */
  public static final String TGIB4_VECNO = "Tgib4VecNo";

  /** The Constant TGIE_VECNO. */
  public static final String TGIE_VECNO = "TgieVecNo";

  /** The Constant TGIF_VECNO. */
  public static final String TGIF_VECNO = "TgifVecNo";

  /** The Constant TCIV4_VECNO. */
  public static final String TCIV4_VECNO = "Tciv4VecNo";

  /** The Constant TGIA_SRCNO. */
  public static final String TGIA_SRCNO = "TgiaSrcNo";

  /** The Constant TGIB_SRCNO. */
  public static final String TGIB_SRCNO = "TgibSrcNo";

  /** The Constant TGIA4_SRCNO. */
  public static final String TGIA4_SRCNO = "Tgia4SrcNo";

  /** The Constant TGIB4_SRCNO. */
  public static final String TGIB4_SRCNO = "Tgib4SrcNo";

  /** The Constant TCIV4_SRCNO. */
  public static final String TCIV4_SRCNO = "Tciv4SrcNo";

  /** The Constant TGIE_SRCNO. */
  public static final String TGIE_SRCNO = "TgieSrcNo";

  /** The Constant TGIF_SRCNO. */
  public static final String TGIF_SRCNO = "TgifSrcNo";

  /** The Constant TGIA_SLIBR. */
  public static final String TGIA_SLIBR = "TgiaSLIBR";

  /** The Constant TGIB_SLIBR. */
  public static final String TGIB_SLIBR = "TgibSLIBR";

  /** The Constant TGIA4_SLIBR. */
  public static final String TGIA4_SLIBR = "Tgia4SLIBR";

  /** The Constant TGIB4_SLIBR. */
  public static final String TGIB4_SLIBR = "Tgib4SLIBR";

  /** The Constant TCIV4_SLIBR. */
  public static final String TCIV4_SLIBR = "Tciv4SLIBR";

  /** The Constant TOER_OEA. */
  public static final String TOER_OEA = "TOER_OEnA";

  /** The Constant TOER_OEC. */
  public static final String TOER_OEC = "TOER_OEnC";

  /** The Constant CNTCLK_DIV256. */
  public static final String CNTCLK_DIV256 = "CntClk_Div256";

  /** The Constant CNTCLK_DIV1024. */
  public static final String CNTCLK_DIV1024 = "CntClk_Div1024";

  /** The Constant CNTCLK_EXTA. */
  public static final String CNTCLK_EXTA = "CntClk_ExtA";

  /** The Constant CNTCLK_EXTB. */
  public static final String CNTCLK_EXTB = "CntClk_ExtB";

  /** The Constant CNTCLK_EXTC. */
  public static final String CNTCLK_EXTC = "CntClk_ExtC";

  /** The Constant CLKEDG_RISE. */
  public static final String CLKEDG_RISE = "ClkEdg_Rise";

  /** The Constant CLKEDG_FALL. */
  public static final String CLKEDG_FALL = "ClkEdg_Fall";

  /** The Constant MTU_PCLK. */
  public static final String MTU_PCLK = "MTU_PCLK";

  /** The Constant SYN_IDHDR. */
  // Desc: the synchronization fields.
  public static final String SYN_IDHDR = "syn";

  /** The Constant SYN_EXTNFA. */
  public static final String SYN_EXTNFA = "synExtNoiseA";

  /** The Constant SYN_EXTNFB. */
  public static final String SYN_EXTNFB = "synExtNoiseB";

  /** The Constant SYN_EXTNFCS. */
  public static final String SYN_EXTNFCS = "synExtNoiseClk";

  /** The Constant OPT_ADSM0. */
  public static final String OPT_ADSM0 = "ADSM0";

  /** The Constant OPT_ADSM1. */
  public static final String OPT_ADSM1 = "ADSM1";

  /** The Constant OPT_ADSRC0. */
  public static final String OPT_ADSRC0 = "AdSrc0";

  /** The Constant OPT_ADSRC1. */
  public static final String OPT_ADSRC1 = "AdSrc1";

  /** The Constant VAL_NOSRC. */
  public static final String VAL_NOSRC = "NoSrc";

  /** The Constant SYN_ADSRC1. */
  public static final String SYN_ADSRC1 = "synAdSrc1";

  /** The Constant SYN_ADSM1. */
  public static final String SYN_ADSM1 = "synADSM1";

  /**
   * ************************* Utility functions *****************************.
   * 
   * @param project
   *          the project
   * 
   * @return the platform
   */
  // Get platform information
  public static IPlatform getPlatform(final ISMCProject project) {
    // The lookup is wrapped in a ServiceReader, which supplies the IPlatformService instance to
    // operation(). What happens when no service is available is decided by ServiceReader, not
    // here.
    ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
      // operation() is called by ServiceReader with the resolved service; the project is captured
      // from the enclosing parameter.
      @Override
      protected IPlatform operation(IPlatformService service) {
        // The service entry for the project is dereferenced directly, so the project must already
        // have an entry in the platform service before this is called.
        return service.getServiceEntry(project).getPlatform();
      }
    };

    // The result of run() is returned as is, with no check or fallback. Callers receive whatever
    // ServiceReader yields.
    return getPlatform.run();
  }

  /**
   * Get pin information entry.
   * 
   * @param project
   *          current project
   * 
   * @return the pin information entry
   */
  public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
    // This follows the same ServiceReader pattern as getPlatform, but for the pin information
    // service, and it stops at the entry instead of reading a field from it.
    ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
      // The project is captured from the final parameter of the enclosing method.
      @Override
      protected IPinInformationServiceEntry operation(IPinInformationService service) {
        // The entry itself is returned without being dereferenced. A missing entry therefore
        // reaches the caller instead of failing inside this method.
        return service.getServiceEntry(project);
      }
    };
    // The value from run() goes back unchanged. Callers that read pin data from it must handle
    // whatever ServiceReader returns.
    return getPinInfoService.run();
  }

  /**
   * Mask options on UI.
   * 
   * @param optionSource
   *          the source containing options to be masked
   * @param optionIds
   *          option ids to be masked
   */
  public static void maskOptions(AllocatableOptionSource optionSource, String... optionIds) {
    // An empty id list masks nothing. Duplicate ids mask the same option twice, with the same
    // result as once.
    for (String optId : optionIds) {
      // getAnyOption is used for the lookup. Whether that covers options beyond the directly held
      // ones is decided by AllocatableOptionSource.
      Option opt = optionSource.getAnyOption(optId);
      // Ids that the source does not hold are skipped silently. One list of ids can then be used
      // for sources where only some of the options exist.
      if (opt != null) {
        // Masking only ever sets the flag to true. This method never unmasks an option, so a
        // previously masked option stays masked whatever ids are passed.
        opt.setMasked(true);
      }
    }
  }

  /**
   * Mask items on UI.
   * 
   * @param optionSource
   *          ther source containing items to be masked
   * @param optionId
   *          the option id
   * @param itemIds
   *          item ids to be masked
   */
  public static void maskItems(AllocatableOptionSource optionSource, String optionId, String... itemIds) {
    // The option is looked up once, before any item is masked. It is looked up even when no item
    // ids are given, and its result is used without a null check. Callers must therefore pass an
    // optionId that the source holds; unlike maskOptions, an unknown id is not skipped here.
    Option opt = optionSource.getAnyOption(optionId);
    // Items are masked one by one, in the order the ids are given.
    for (String itemId : itemIds) {
      // Every itemId must name an item of that option, because the result of getAnyItem is
      // dereferenced directly. Items are masked in argument order. If a lookup fails, the items
      // before it stay masked and the rest are left untouched.
      opt.getAnyItem(itemId).setMasked(true);
    }
  }

  /**
   * Dispose controls.
   * 
   * @param controls
   *          the controls need to be disposed
   */
  public static void disposeControls(Control... controls) {
    // Controls are disposed in argument order.
    for (Control control : controls) {
      // Null entries and controls that are already disposed are skipped. This lets callers pass
      // optional controls, and the same control may be passed again without a second dispose.
      if ((control != null) && !control.isDisposed()) {
        // After this call the control can no longer be used. Any reference the caller still holds
        // must not be touched except through isDisposed().
        control.dispose();
      }
    }
  }

  /**
   * Bind two controls.
   * 
   * @param checkbox
   *          the checkbox
   * @param option
   *          the option
   */
  public static void checkboxBinding(Button checkbox, IOption option) {
    // A present option always wins; the checkbox is only disposed when there is nothing to bind it
    // to.
    if (option != null) {
      // The checkbox is bound to the option's "Enable" item, not to the option itself, so the
      // option is expected to carry an item with that id. The binding object is created but not
      // kept by this method. Any link between the button and the item has to come from the
      // CheckButtonBindingItem constructor.
      new CheckButtonBindingItem(checkbox, option.getItem(VAL_ENABLE));
    } else if (checkbox != null) {
      // With no option to bind, the checkbox is disposed so the page shows no control for a
      // setting that does not exist. If both arguments are null, nothing happens.
      checkbox.dispose();
    }
  }

  /**
   * Combox binding.
   * 
   * @param combo
   *          the combo
   * @param option
   *          the option
   */
  public static void comboxBinding(Combo combo, IOption option) {
    // A present option always wins; the combo is only disposed when there is nothing to bind it
    // to.
    if (option != null) {
      // The whole option is bound, so every item of the option is a candidate for the combo. As
      // with the checkbox, the binding object is not kept by this method.
      new ComboBindingOption(combo, option);
    } else if (combo != null) {
      // With no option to bind, the combo is disposed rather than left empty on the page. A null
      // combo with a null option is ignored.
      combo.dispose();
    }
  }
}
