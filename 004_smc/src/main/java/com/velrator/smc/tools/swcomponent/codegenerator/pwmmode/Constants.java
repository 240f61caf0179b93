package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Control;

/**
 * MTU/TPU PWM mode component Constants file.
 */
@SuppressWarnings({ "PMD.ExcessiveClassLength", "PMD.AvoidDuplicateLiterals" })
public final class Constants {
    /**
     * Hidden constructor. Constants should not be instantiated.
     */
    private Constants() {
        // Throwing an Error, rather than leaving an empty body, also stops instances made through
        // reflection from the private constructor.
        throw new IllegalAccessError(
                "Constants class can't be instantiated.");
    }

    /**
     * PWM Setting ID.
     */
    public static final String PWM_SETTING
            = "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip1";

    /**
     * Text box align text.
     */
    public static final String TXT_ALIGN = Messages.longestTextBox;

    /**
     * combo box align text.
     */
    public static final String CMB_ALIGN1 = Messages.cntClkCasMtu2;

    /**
     * combo box align text.
     */
    public static final String CMB_ALIGN2 = Messages.longestCombo2;

    /**
     * I values.
     */
    public static final int IMIN = 0;

    /**
     * I values.
     */
    public static final int IMAX = 65535;

    /**
     * I-counter values.
     */
    public static final int ICNTMIN = 1;

    /**
     * I-counter values.
     */
    public static final int ICNTMAX = 65536;

    /**
     * Plugin property definition.
     */
    public static final String PLUGIN_ID
            = "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode";

    /**
     * Error icon path.
     */
    public static final String ERROR_PATH = "resource/icons/Icon_error.png";

    /**
     * Pressed Item Name.
     */
    public static final String EID_CLRSRC = PLUGIN_ID  + "_CLRSRC";

    /**
     * Pressed Item Name.
     */
    public static final String EID_IOA = PLUGIN_ID  + "_IOA";

    /**
     * Pressed Item Name.
     */
    public static final String EID_IOB = PLUGIN_ID  + "_IOB";

    /**
     * Pressed Item Name.
     */
    public static final String EID_IOC = PLUGIN_ID  + "_IOC";

    /**
     * Pressed Item Name.
     */
    public static final String EID_IOD = PLUGIN_ID  + "_IOD";

    /**
     * Pressed Item Name.
     */
    public static final String EID_TGRC = PLUGIN_ID  + "_TGRC";

    /**
     * Pressed Item Name.
     */
    public static final String EID_TGRD = PLUGIN_ID  + "_TGRD";

    /**
     * Pressed Item Name.
     */
    public static final String EID_PERIODVAL = PLUGIN_ID  + "_PERIODVAL";

    /**
     * Pressed Item Name.
     */
    public static final String EID_TGRAVAL = PLUGIN_ID  + "_TGRAVAL";

    /**
     * Pressed Item Name.
     */
    public static final String EID_TGRBVAL = PLUGIN_ID  + "_TGRBVAL";

    /**
     * Pressed Item Name.
     */
    public static final String EID_TGRCVAL = PLUGIN_ID  + "_TGRCVAL";

    /**
     * Pressed Item Name.
     */
    public static final String EID_TGRDVAL = PLUGIN_ID  + "_TGRDVAL";

    /**
     * Pressed Item Name.
     */
    public static final String EID_TGREVAL = PLUGIN_ID  + "_TGREVAL";

    /**
     * Pressed Item Name.
     */
    public static final String EID_TGRFVAL = PLUGIN_ID  + "_TGRFVAL";

    /**
     * Pressed Item Name.
     */
    public static final String EID_CYCAVAL = PLUGIN_ID  + "_CYCAVAL";

    /**
     * Pressed Item Name.
     */
    public static final String EID_CYCBVAL = PLUGIN_ID  + "_CYCBVAL";

    /**
     * Pressed Item Name.
     */
    public static final String EID_CYCABVAL = PLUGIN_ID  + "_CYCABVAL";

    /**
     * Pressed Item Name.
     */
    public static final String EID_CYCBBVAL = PLUGIN_ID  + "_CYCBBVAL";

    /**
     * MTU PWM setting.
     */
    public static final String OPT_MODE = "Mode";

    /**
     * mode item.
     */
    public static final String VAL_PWM1 = "Pwm1";

    /**
     * mode item.
     */
    public static final String VAL_PWM2 = "Pwm2";

    /**
     * sync option.
     */
    public static final String OPT_SYNC = "Sync";

    /**
     * Enable item.
     */
    public static final String VAL_ENABLE = "Enable";

    /**
     * disable item.
     */
    public static final String VAL_DISABLE = "Disable";

    /**
     * clearsource option.
     */
    public static final String OPT_CLRSRC = "ClrSrc";

    /**
     * clearsource item.
     */
    public static final String VAL_DIS = "Disabled";

    /**
     * clearsource item.
     */
    public static final String VAL_TGRA = "TGRA";

    /**
     * clearsource item.
     */
    public static final String VAL_TGRB = "TGRB";

    /**
     * clearsource item.
     */
    public static final String VAL_TGRC = "TGRC";

    /**
     * clearsource item.
     */
    public static final String VAL_TGRD = "TGRD";

    /**
     * clearsource item.
     */
    public static final String VAL_SYNC = "sync";

    /**
     * cntclk option.
     */
    public static final String OPT_CNTCLK = "CntClk";

    /**
     * cntclk item.
     */
    public static final String VAL_DIV1 = "Div1";

    /**
     * cntclk item.
     */
    public static final String VAL_DIV2 = "Div2";

    /**
     * cntclk item.
     */
    public static final String VAL_DIV4 = "Div4";

    /**
     * cntclk item.
     */
    public static final String VAL_DIV8 = "Div8";

    /**
     * cntclk item.
     */
    public static final String VAL_DIV16 = "Div16";

    /**
     * cntclk item.
     */
    public static final String VAL_DIV32 = "Div32";

    /**
     * cntclk item.
     */
    public static final String VAL_DIV64 = "Div64";

    /**
     * cntclk item.
     */
    public static final String VAL_DIV256 = "Div256";

    /**
     * cntclk item.
     */
    public static final String VAL_DIV1024 = "Div1024";

    /**
     * cntclk item.
     */
    public static final String VAL_DIV4096 = "Div4096";

    /**
     * cntclk A item.
     */
    public static final String VAL_EXTA = "ExtA";

    /**
     * cntclk B item.
     */
    public static final String VAL_EXTB = "ExtB";

    /**
     * cntclk C item.
     */
    public static final String VAL_EXTC = "ExtC";

    /**
     * cntclk D item.
     */
    public static final String VAL_EXTD = "ExtD";

    /**
     * cntclk A Input item.
     */
    public static final String VAL_PIN1A = "Pin1A";

    /**
     * cntclk cascade item.
     */
    public static final String VAL_CASMTU2 = "CasMtu2";

    /**
     * cntclk cascade item.
     */
    public static final String VAL_CASTPU2 = "CasTpu2";

    /**
     * cntclk cascade item.
     */
    public static final String VAL_CASTPU5 = "CasTpu5";

    /**
     * clkedg option.
     */
    public static final String OPT_CLKEDG = "ClkEdg";

    /**
     * clkedg item.
     */
    public static final String VAL_RISE = "Rise";

    /**
     * clkedg item.
     */
    public static final String VAL_FALL = "Fall";

    /**
     * clkedg item.
     */
    public static final String VAL_BOTH = "Both";

    /**
     * extfa option.
     */
    public static final String OPT_EXTNFA = "ExtNoiseA";

    /**
     * extfb option.
     */
    public static final String OPT_EXTNFB = "ExtNoiseB";

    /**
     * extfc option.
     */
    public static final String OPT_EXTNFC = "ExtNoiseC";

    /**
     * extfd option.
     */
    public static final String OPT_EXTNFD = "ExtNoiseD";

    /**
     * ext noise tag.
     */
    public static final String TAG_EXTNF = "ExtNoise";

    /**
     * extfClk option.
     */
    public static final String OPT_EXTNFCLK = "ExtNoiseClk";

    /**
     * noise filter clock item.
     */
    public static final String VAL_CLK = "PCLK";

    /**
     * noise filter clock item.
     */
    public static final String VAL_CLK2 = "PCLK_2";

    /**
     * noise filter clock item.
     */
    public static final String VAL_CLK8 = "PCLK_8";

    /**
     * noise filter clock item.
     */
    public static final String VAL_CLK32 = "PCLK_32";

    /**
     * ext noise option tag.
     */
    public static final String TAG_EXTNFOPT = "ExtNoiseOpt_";

    /**
     * syncclr0A option.
     */
    public static final String OPT_SYN0A = "SynClr0A";

    /**
     * syncclr0B option.
     */
    public static final String OPT_SYN0B = "SynClr0B";

    /**
     * syncclr0C option.
     */
    public static final String OPT_SYN0C = "SynClr0C";

    /**
     * syncclr0D option.
     */
    public static final String OPT_SYN0D = "SynClr0D";

    /**
     * syncclr1A option.
     */
    public static final String OPT_SYN1A = "SynClr1A";

    /**
     * syncclr1B option.
     */
    public static final String OPT_SYN1B = "SynClr1B";

    /**
     * syncclr2A option.
     */
    public static final String OPT_SYN2A = "SynClr2A";

    /**
     * syncclr2B option.
     */
    public static final String OPT_SYN2B = "SynClr2B";

    /**
     * synclr.
     */
    public static final String SYNCLR = "SynClr";

    /**
     * tgrc option.
     */
    public static final String OPT_TGRC = "Tgrc";

    /**
     * tgrd option.
     */
    public static final String OPT_TGRD = "Tgrd";

    /**
     * tgrf option.
     */
    public static final String OPT_TGRF = "Tgrf";

    /**
     * output pin item.
     */
    public static final String VAL_OUT = "Out";

    /**
     * buffer mode item.
     */
    public static final String VAL_BUF = "Buf";

    /**
     * bufa option.
     */
    public static final String OPT_BUFA = "BufA";

    /**
     * bufb option.
     */
    public static final String OPT_BUFB = "BufB";

    /**
     * bufe option.
     */
    public static final String OPT_BUFE = "BufE";

    /**
     * output pin item.
     */
    public static final String VAL_CMP = "Cmp";

    /**
     * output pin item.
     */
    public static final String VAL_CLR = "Clr";

    /**
     * pina option.
     */
    public static final String OPT_IOA = "IOA";

    /**
     * pinb option.
     */
    public static final String OPT_IOB = "IOB";

    /**
     * pinc option.
     */
    public static final String OPT_IOC = "IOC";

    /**
     * pind option.
     */
    public static final String OPT_IOD = "IOD";

    /**
     * pinb tgrb option.
     */
    public static final String OPT_IOBTGRB = "IOBtgrb";

    /**
     * pind tgrd option.
     */
    public static final String OPT_IODTGRD = "IODtgrd";

    /**
     * output pin item.
     */
    public static final String VAL_ODIS = "OutDis";

    /**
     * output pin item.
     */
    public static final String VAL_O00 = "Out00";

    /**
     * output pin item.
     */
    public static final String VAL_O01 = "Out01";

    /**
     * output pin item.
     */
    public static final String VAL_O0T = "Out0t";

    /**
     * output pin item.
     */
    public static final String VAL_O10 = "Out10";

    /**
     * output pin item.
     */
    public static final String VAL_O11 = "Out11";

    /**
     * output pin item.
     */
    public static final String VAL_O1T = "Out1t";

    /**
     * output pin item.
     */
    public static final String VAL_O000 = "Out000";

    /**
     * output pin item.
     */
    public static final String VAL_O010 = "Out010";

    /**
     * output pin item.
     */
    public static final String VAL_O0T0 = "Out0t0";

    /**
     * output pin item.
     */
    public static final String VAL_O101 = "Out101";

    /**
     * output pin item.
     */
    public static final String VAL_O111 = "Out111";

    /**
     * output pin item.
     */
    public static final String VAL_O1T1 = "Out1t1";

    /**
     * output pin item.
     */
    public static final String VAL_O0 = "Out0";

    /**
     * output pin item.
     */
    public static final String VAL_O1 = "Out1";

    /**
     * output pin item.
     */
    public static final String VAL_OT = "OutT";

    /**
     * unit option.
     */
    public static final String OPT_UNIT = "Unit";

    /**
     * Unit item.
     */
    public static final String VAL_MS = "ms";

    /**
     * Unit item.
     */
    public static final String VAL_US = "us";

    /**
     * Unit item.
     */
    public static final String VAL_NS = "ns";

    /**
     * Unit item.
     */
    public static final String VAL_CNT = "cnt";

    /**
     * Trigger option.
     */
    public static final String OPT_TRGAN = "TRGAN";

    /**
     * Trigger option.
     */
    public static final String OPT_TRG0N = "TRG0N";

    /**
     * Trigger option.
     */
    public static final String OPT_TRG4ABN = "TRG4ABN";

    /**
     * Trigger option.
     */
    public static final String OPT_TRG4AN = "TRG4AN";

    /**
     * Trigger option.
     */
    public static final String OPT_TRG4BN = "TRG4BN";

    /**
     * adtf option.
     */
    public static final String OPT_ADTF = "ADtf";

    /**
     * tgia option.
     */
    public static final String OPT_TGIA = "Tgia";

    /**
     * tgib option.
     */
    public static final String OPT_TGIB = "Tgib";

    /**
     * tgic option.
     */
    public static final String OPT_TGIC = "Tgic";

    /**
     * tgid option.
     */
    public static final String OPT_TGID = "Tgid";

    /**
     * tgie option.
     */
    public static final String OPT_TGIE = "Tgie";

    /**
     * tgif option.
     */
    public static final String OPT_TGIF = "Tgif";

    /**
     * tciv option.
     */
    public static final String OPT_TCIV = "Tciv";

    /**
     * priority option.
     */
    public static final String OPT_PRIA = "PrioA";

    /**
     * priority option.
     */
    public static final String OPT_PRIB = "PrioB";

    /**
     * priority option.
     */
    public static final String OPT_PRIC = "PrioC";

    /**
     * priority option.
     */
    public static final String OPT_PRID = "PrioD";

    /**
     * priority option.
     */
    public static final String OPT_PRIE = "PrioE";

    /**
     * priority option.
     */
    public static final String OPT_PRIF = "PrioF";

    /**
     * priority option.
     */
    public static final String OPT_PRIV = "PrioV";

    /**
     * multiple interrupt option.
     */
    public static final String OPT_MULTI_INT_TGIA = "MultiIntTgiaEnable";

    /**
     * multiple interrupt option.
     */
    public static final String OPT_MULTI_INT_TGIB = "MultiIntTgibEnable";

    /**
     * multiple interrupt option.
     */
    public static final String OPT_MULTI_INT_TGIC = "MultiIntTgicEnable";

    /**
     * multiple interrupt option.
     */
    public static final String OPT_MULTI_INT_TGID = "MultiIntTgidEnable";

    /**
     * multiple interrupt option.
     */
    public static final String OPT_MULTI_INT_TGIE = "MultiIntTgieEnable";

    /**
     * multiple interrupt option.
     */
    public static final String OPT_MULTI_INT_TGIF = "MultiIntTgifEnable";

    /**
     * multiple interrupt option.
     */
    public static final String OPT_MULTI_INT_TCIV = "MultiIntTcivEnable";

    /**
     * item check.
     */
    public static final String ITM_CHECK = "Check";

    /**
     * Item Level0.
     */
    public static final String VAL_LEVEL0 = "Level0";

    /**
     * Item Level1.
     */
    public static final String VAL_LEVEL1 = "Level1";

    /**
     * Item Level2.
     */
    public static final String VAL_LEVEL2 = "Level2";

    /**
     * Item Level3.
     */
    public static final String VAL_LEVEL3 = "Level3";

    /**
     * Item Level4.
     */
    public static final String VAL_LEVEL4 = "Level4";

    /**
     * Item Level5.
     */
    public static final String VAL_LEVEL5 = "Level5";

    /**
     * Item Level6.
     */
    public static final String VAL_LEVEL6 = "Level6";

    /**
     * Item Level7.
     */
    public static final String VAL_LEVEL7 = "Level7";

    /**
     * Item Level8.
     */
    public static final String VAL_LEVEL8 = "Level8";

    /**
     * Item Level9.
     */
    public static final String VAL_LEVEL9 = "Level9";

    /**
     * Item Level10.
     */
    public static final String VAL_LEVEL10 = "Level10";

    /**
     * Item Level11.
     */
    public static final String VAL_LEVEL11 = "Level11";

    /**
     * Item Level12.
     */
    public static final String VAL_LEVEL12 = "Level12";

    /**
     * Item Level13.
     */
    public static final String VAL_LEVEL13 = "Level13";

    /**
     * Item Level14.
     */
    public static final String VAL_LEVEL14 = "Level14";

    /**
     * Item Level15.
     */
    public static final String VAL_LEVEL15 = "Level15";

    /**
     * periodic text box.
     */
    public static final String VALUE_PERIOD = "PeriodValue";

    /**
     * TGRA text box.
     */
    public static final String VALUE_TGRA = "TGRAValue";

    /**
     * TGRB text box.
     */
    public static final String VALUE_TGRB = "TGRBValue";

    /**
     * TGRC text box.
     */
    public static final String VALUE_TGRC = "TGRCValue";

    /**
     * TGRD text box.
     */
    public static final String VALUE_TGRD = "TGRDValue";

    /**
     * TGRE text box.
     */
    public static final String VALUE_TGRE = "TGREValue";

    /**
     * TGRF text box.
     */
    public static final String VALUE_TGRF = "TGRFValue";

    /**
     * Cycle A text box.
     */
    public static final String VALUE_CYCA = "CycAValue";

    /**
     * Cycle B text box.
     */
    public static final String VALUE_CYCB = "CycBValue";

    /**
     * Cycle A buff text box.
     */
    public static final String VALUE_CYCAB = "CycAbValue";

    /**
     * Cycle B buff text box.
     */
    public static final String VALUE_CYCBB = "CycBbValue";

    /**
     * hidden option - TGIA.
     */
    public static final String INT_TGIA = "Tgia";

    /**
     * hidden option - TGIB.
     */
    public static final String INT_TGIB = "Tgib";

    /**
     * hidden option - TGIC.
     */
    public static final String INT_TGIC = "Tgic";

    /**
     * hidden option - TGID.
     */
    public static final String INT_TGID = "Tgid";

    /**
     * hidden option - TGIE.
     */
    public static final String INT_TGIE = "Tgie";

    /**
     * hidden option - TGIF.
     */
    public static final String INT_TGIF = "Tgif";

    /**
     * hidden option - TCIV.
     */
    public static final String INT_TCIV = "Tciv";

    /**
     * hidden option - TGIA multi.
     */
    public static final String MULTI_INT_TGIA = "MultiIntTgia";

    /**
     * hidden option - TGIB multi.
     */
    public static final String MULTI_INT_TGIB = "MultiIntTgib";

    /**
     * hidden option - TGIC multi.
     */
    public static final String MULTI_INT_TGIC = "MultiIntTgic";

    /**
     * hidden option - TGID multi.
     */
    public static final String MULTI_INT_TGID = "MultiIntTgid";

    /**
     * hidden option - TGIE multi.
     */
    public static final String MULTI_INT_TGIE = "MultiIntTgie";

    /**
     * hidden option - TGIF multi.
     */
    public static final String MULTI_INT_TGIF = "MultiIntTgif";

    /**
     * hidden option - TCIV multi.
     */
    public static final String MULTI_INT_TCIV = "MultiIntTciv";

    /**
     * hidden option - TGIA vector no.
     */
    public static final String TGIA_VECNO = "TgiaVecNo";

    /**
     * hidden option - TGIB vector no.
     */
    public static final String TGIB_VECNO = "TgibVecNo";

    /**
     * hidden option - TGIC vector no.
     */
    public static final String TGIC_VECNO = "TgicVecNo";

    /**
     * hidden option - TGID vector no.
     */
    public static final String TGID_VECNO = "TgidVecNo";

    /**
     * hidden option - TGIE vector no.
     */
    public static final String TGIE_VECNO = "TgieVecNo";

    /**
     * hidden option - TGIF vector no.
     */
    public static final String TGIF_VECNO = "TgifVecNo";

    /**
     * hidden option - TCIV vector no.
     */
    public static final String TCIV_VECNO = "TcivVecNo";

    /**
     * hidden option - TGIA SRC no.
     */
    public static final String TGIA_SRCNO = "TgiaSrcNo";

    /**
     * hidden option - TGIB SRC no.
     */
    public static final String TGIB_SRCNO = "TgibSrcNo";

    /**
     * hidden option - TGIC SRC no.
     */
    public static final String TGIC_SRCNO = "TgicSrcNo";

    /**
     * hidden option - TGID SRC no.
     */
    public static final String TGID_SRCNO = "TgidSrcNo";

    /**
     * hidden option - TCIV SRC no.
     */
    public static final String TCIV_SRCNO = "TcivSrcNo";

    /**
     * hidden option - TGIE SRC no.
     */
    public static final String TGIE_SRCNO = "TgieSrcNo";

    /**
     * hidden option - TGIF SRC no.
     */
    public static final String TGIF_SRCNO = "TgifSrcNo";

    /**
     * hidden option - TGIA SLIBR.
     */
    public static final String TGIA_SLIBR = "TgiaSLIBR";

    /**
     * hidden option - TGIB SLIBR.
     */
    public static final String TGIB_SLIBR = "TgibSLIBR";

    /**
     * hidden option - TGIC SLIBR.
     */
    public static final String TGIC_SLIBR = "TgicSLIBR";

    /**
     * hidden option - TGID SLIBR.
     */
    public static final String TGID_SLIBR = "TgidSLIBR";

    /**
     * hidden option - TCIV SLIBR.
     */
    public static final String TCIV_SLIBR = "TcivSLIBR";

    /**
     * hidden option - TOER OEnA.
     */
    public static final String TOER_OEA = "TOER_OEnA";

    /**
     * hidden option - TOER OEnC.
     */
    public static final String TOER_OEC = "TOER_OEnC";

    /**
     * htk - DIV256.
     */
    public static final String CNTCLK_DIV256 = "CntClk_Div256";

    /**
     * htk - DIV1024.
     */
    public static final String CNTCLK_DIV1024 = "CntClk_Div1024";

    /**
     * htk - ExtA.
     */
    public static final String CNTCLK_EXTA = "CntClk_ExtA";

    /**
     * htk - ExtB.
     */
    public static final String CNTCLK_EXTB = "CntClk_ExtB";

    /**
     * htk - ExtC.
     */
    public static final String CNTCLK_EXTC = "CntClk_ExtC";

    /**
     * htk - RISE.
     */
    public static final String CLKEDG_RISE = "ClkEdg_Rise";

    /**
     * htk - FALL.
     */
    public static final String CLKEDG_FALL = "ClkEdg_Fall";

    /**
     * htk - MTU PCLK.
     */
    public static final String MTU_PCLK = "MTU_PCLK";

    /**
     * htk - TPU PCLK.
     */
    public static final String TPU_PCLK = "TPU_PCLK";

    /**
     * ADSM0 option.
     */
    public static final String OPT_ADSM0 = "ADSM0";

    /**
     * ADSM1 option.
     */
    public static final String OPT_ADSM1 = "ADSM1";

    /**
     * AdSrc0 option.
     */
    public static final String OPT_ADSRC0 = "AdSrc0";

    /**
     * AdSrc1 option.
     */
    public static final String OPT_ADSRC1 = "AdSrc1";

    /**
     * No source item.
     */
    public static final String VAL_NOSRC = "NoSrc";

    /**
     * synchronization id header.
     */
    public static final String SYN_IDHDR = "syn";

    /**
     * extfA sync.
     */
    public static final String SYN_EXTNFA = SYN_IDHDR + OPT_EXTNFA;

    /**
     * extfB sync.
     */
    public static final String SYN_EXTNFB = SYN_IDHDR + OPT_EXTNFB;

    /**
     * extfC sync.
     */
    public static final String SYN_EXTNFC = SYN_IDHDR + OPT_EXTNFC;

    /**
     * extfD sync.
     */
    public static final String SYN_EXTNFD = SYN_IDHDR + OPT_EXTNFD;

    /**
     * extfclk sync.
     */
    public static final String SYN_EXTNFCS = SYN_IDHDR + OPT_EXTNFCLK;

    /**
     * pin mtioc1a binding id.
     */
    public static final String PIN_MTIOC1A = "PinMTIOC1A";

    /**
     * mtioc port name.
     */
    public static final String PIN_MTIOCA = "IOA";

    /**
     * mtioc port actual name.
     */
    public static final String MTIOC1A = "MTIOC1A";

    /**
     * AdSrc1 sync.
     */
    public static final String SYN_ADSRC1 = SYN_IDHDR + OPT_ADSRC1;

    /**
     * ADSM sync.
     */
    public static final String SYN_ADSM1 = SYN_IDHDR + OPT_ADSM1;

    /**
     * Add option listener.
     *
     * @param option the option
     * @param e      the listener
     */
    public static void addOptionSelectionListener(final IOption option,
            final IOptionSelectionListener e) {
        // A null option is skipped without any effect, so callers can pass the result of an option
        // lookup straight in without checking it. The listener itself is not checked here.
        if (option != null) {
            // Each call adds the listener again, so calling this twice with the same pair
            // registers it twice.
            option.addSelectionListener(e);
        }
    }

    /**
     * Add option listener.
     *
     * @param option the option
     * @param e      the listener
     */
    public static void addOptionEnableListener(final IOption option,
            final IOptionEnableListener e) {
        // Same rule as addOptionSelectionListener: a null option is ignored and the listener is
        // passed on unchecked.
        if (option != null) {
            option.addEnableListener(e);
        }
    }

    /**
     * Get the pin count for the project.
     *
     * @param project the project
     *
     * @return the pin count
     */
    public static int getPinCount(final ISMCProject project) {
        // Anonymous ServiceReader that carries the project into operation, so the platform lookup
        // happens against the service instance the reader obtains.
        final ServiceReader<IPlatformService, IPlatform> getPlatform
                = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {

            // The project is captured from the enclosing method parameter, which is why that
            // parameter is final.
            @Override
            protected IPlatform operation(final IPlatformService service) {
                // Both the service entry and its platform are dereferenced, so the project must
                // have an entry in the platform service that has a platform.
                return service.getServiceEntry(project).getPlatform();
            }
        };

        // The result of run() is used with no null check. A null platform here ends in a
        // NullPointerException on the next line.
        final IPlatform platform = getPlatform.run();

        // The count comes from the platform of this project, so it differs between devices and
        // must not be cached across projects.
        return platform.getPinCount();
    }

    /**
     * Get pin information.
     *
     * @param project the project
     *
     * @return the pin information
     */
    public static IPinInformationServiceEntry getPinInfoEntry(
            final ISMCProject project) {
        // Same pattern as getPinCount, but the service entry itself is returned rather than a
        // value read from it.
        final ServiceReader<IPinInformationService, IPinInformationServiceEntry>
                getPinInfoService
                = new ServiceReader<IPinInformationService,
                IPinInformationServiceEntry>(IPinInformationService.class) {

            @Override
            protected IPinInformationServiceEntry
            operation(final IPinInformationService service) {
                // The entry is returned as the service gives it. No null check is made here, so
                // callers must handle whatever the service yields for an unknown project.
                return service.getServiceEntry(project);
            }
        };

        // Each call performs a fresh service lookup. Nothing is kept between calls.
        return getPinInfoService.run();
    }

    /**
     * Mask the given option ids.
     *
     * @param optionSource the option source
     * @param optionIds    the option ids to mask
     */
    public static void maskOptions(final AllocatableOptionSource optionSource,
            final String... optionIds) {
        // An empty id list does nothing. Masking is one-way here: options are only ever set to
        // masked, never unmasked.
        for (final String optId : optionIds) {
            final Option opt = optionSource.getAnyOption(optId);
            // Ids that match no option are skipped, so one id list can be shared by channels that
            // lack some of the options.
            if (opt != null) {
                opt.setMasked(true);
            }
        }
    }

    /**
     * Mask the given item ids.
     *
     * @param optionSource the option source
     * @param optionId     the option id which contains the items
     * @param itemIds      the item ids to mask
     */
    public static void maskItems(final AllocatableOptionSource optionSource,
            final String optionId, final String... itemIds) {
        // Unlike maskOptions, both the option and each item are dereferenced directly. The option
        // id must exist in the source, and every item id must exist in that option.
        final Option opt = optionSource.getAnyOption(optionId);
        for (final String itemId : itemIds) {
            // Only the listed items are masked. The option itself and its other items keep their
            // current masked state.
            opt.getAnyItem(itemId).setMasked(true);
        }
    }

    /**
     * Disposes of a given set of controls, or does nothing if they are already
     * disposed.
     *
     * @param controls the controls to dispose
     */
    public static void disposeControls(final Control... controls) {
        for (final Control control : controls) {
            // Null entries and controls that are already disposed are skipped, so the same control
            // may appear more than once or be passed again on a later call. The array itself must
            // not be null.
            if ((control != null) && (!control.isDisposed())) {
                control.dispose();
            }
        }
    }

    /**
     * Update the MTIOC1A binding to share.
     *
     * @param chanNo  the channel no.
     * @param binding the binding to update
     */
    public static void updateMTIOCABinding(final String chanNo,
            final PinBinding binding) {

        // The constant is on the left, so a null channel number simply fails the test. The binding
        // id, however, must not be null. Only channel "1" with the generic IOA id is changed;
        // every other binding is left untouched.
        if (("1".equals(chanNo)) && (binding.getId().equals(PIN_MTIOCA))) {

            // After this rename the binding uses the same id, PIN_MTIOC1A, as the one built by
            // createMTIOC1ABinding. The check above then no longer matches it, so calling this
            // again has no further effect.
            binding.setId(PIN_MTIOC1A);
            // Sharing is switched on together with the rename, so both bindings that carry
            // PIN_MTIOC1A are marked shared.
            binding.setShare(true);
        }
    }

    /**
     * Create out mtioc binding.
     *
     * @return mtioc1a binding
     */
    public static PinBinding createMTIOC1ABinding() {
        // A new binding is built on every call, so callers get separate objects that they may
        // change freely.
        final PinBinding pinBinding = new PinBinding();

        // The id is the renamed id that updateMTIOCABinding gives channel 1's IOA pin. The two
        // must stay equal for the pin to be treated as one shared binding.
        pinBinding.setId(PIN_MTIOC1A);
        pinBinding.setName(MTIOC1A);
        // The name and the function id are both the actual pin name MTIOC1A, not the generic IOA
        // port name.
        pinBinding.setFunctionId(MTIOC1A);
        // Marked shared like the binding renamed by updateMTIOCABinding, so both uses of MTIOC1A
        // can be kept at once.
        pinBinding.setShare(true);

        // The pin is only required while the count clock option CntClk is set to Pin1A. Any other
        // clock choice leaves this binding inactive.
        pinBinding.setCondition(new SelectionCondition(OPT_CNTCLK, VAL_PIN1A));

        return pinBinding;
    }
}
