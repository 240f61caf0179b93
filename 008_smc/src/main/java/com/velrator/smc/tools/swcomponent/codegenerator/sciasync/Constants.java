package com.velrator.smc.tools.swcomponent.codegenerator.sciasync;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;

/**
 * Collection of the constants
 */
public final class Constants {

    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.sciasyncmode";
    /**
     * These are the ids of the IP variants. Some use the shorter "com.velrator.smc.swc.cg.rx"
     * prefix, so they cannot be built from the package name.
     */
    public static final String IP1SCIASYNC = "com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1";
    public static final String IP2SCIFASYNC = "com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2";
    public static final String IP3SCIFRX26T = "com.velrator.smc.swc.cg.rx.sciasync.ip3.rx26t";
    public static final String IP2RSCIRX26T = "com.velrator.smc.swc.cg.rx.sciasync.rsci.ip2.rx26t";
    public static final String IP1BRX72M = "com.velrator.smc.swc.cg.rx.sciasync.ip1b.rx72m";
    
    /** Error icon path */
    public static final String ERROR_PATH = "resource/icons/icon_error.png";
    public static final String TEXTOUTRANGE_ID = "textE_OutOfRange";
    
    /** option id : mode select */
    public static final String OPT_MODE = "Mode";
    /**
     * These are the item ids of OPT_MODE: transmit, receive and both, each in a single and a
     * multi-station form.
     */
    public static final String ITEM_TX = "TransMode";
    public static final String ITEM_RV = "RecvMode";
    public static final String ITEM_BOTH = "BothMode";
    public static final String ITEM_MULTX = "MultiTransMode";
    public static final String ITEM_MULRV = "MultiRecvMode";
    public static final String ITEM_MULBOTH = "MultiBothMode";
    /** option id : multi station slave address */
    public static final String OPT_MULTIID = "MultiID";
    /** option id : bit edge detect */
    public static final String OPT_BITEDGE = "BitEdge";
    public static final String ITEM_LOWLEVEL = "LowLevel";
    public static final String ITEM_FALLEDGE = "FallEdge";
    /** option id : FIFO mode */
    public static final String OPT_FIFOMODE = "FIFOMode";
    public static final String ITEM_NOFIFO = "NonFIFO";
    public static final String ITEM_FIFO = "FIFO";
    /** option id : data length */
    public static final String OPT_DATALETH = "DataLength";
    public static final String ITEM_9BIT = "9Bits";
    public static final String ITEM_8BIT = "8Bits";
    public static final String ITEM_7BIT = "7Bits";
    /** option id : parity */
    public static final String OPT_PARITY = "Parity";
    public static final String ITEM_NONE = "None";
    public static final String ITEM_EVEN = "Even";
    public static final String ITEM_ODD = "Odd";
    /** option id : stop bit */
    public static final String OPT_STOPBIT = "StopBit";
    public static final String ITEM_1BIT = "1Bit";
    public static final String ITEM_2BIT = "2Bits";
    
    /** option id : transmit direction */
    public static final String OPT_TRANSDIR = "TransDir";
    public static final String ITEM_LSB = "LSB";
    public static final String ITEM_MSB = "MSB";
    /** option id : base clock */
    public static final String OPT_BASECLK = "BaseClk";
    public static final String ITEM_16CYL = "16Cyl";
    public static final String ITEM_8CYL = "8Cyl";
    public static final String ITEM_6CYL = "6Cyl";
    /** option id : transmit clock */
    public static final String OPT_TRANSCLOCK = "TransClock";
    public static final String ITEM_INTERNAL = "Internal";
    public static final String ITEM_EXTERNAL = "External";
    public static final String ITEM_TMRCLK = "TMRClk";
    /** option id : bitrate */
    public static final String OPT_BITRATE = "Bitrate";
    public static final String ITEM_FREEVALUE = "FreeValue";
    /**
     * Fixed bitrate item ids are the rate written out as text, for example "9600".
     */
    public static final String ITEM_9600 = "9600";
    public static final String ITEM_19200 = "19200";
    public static final String ITEM_31250 = "31250";
    public static final String ITEM_38400 = "38400";
    public static final String ITEM_75000 = "75000";
    public static final String ITEM_150000 = "150000";
    public static final String ITEM_325000 = "325000";
    public static final String ITEM_375000 = "375000";
    /** option id : duty correction */
    public static final String OPT_DUTY = "DutyCorrection";
    /** option id : noise filter */
    public static final String OPT_NOISEFILT = "NoiseFilt";
    public static final String ITEM_ENABLE = "Enable";
    public static final String ITEM_DISABLE = "Disable";
    /** option id : SCK pin function */
    public static final String OPT_SCKPINFUN = "SCKPinFun";
    public static final String ITEM_SCKUNUSE = "SckUnuse";
    public static final String ITEM_CLKOUT = "ClkOut";
    /** option id : FIFO filter clock */
    public static final String OPT_FILTERCLK = "FiltClk";
    public static final String ITEM_DIV1 = "Div1";
    /** option id : flow control */
    public static final String OPT_FLOWCONTROL = "FlowControl";
    /** option id : TXD output mode */
    public static final String OPT_MODEM = "ModemCtrl";
    /**
     * This is the same string as ITEM_NONE, so both names match the same item id.
     */
    public static final String ITEM_NOCONTROL = "None";
    public static final String ITEM_CTSCONTROL = "CTS";
    public static final String ITEM_RTSCONTROL = "RTS";
    /** option id : transmit reception status error */
    public static final String OPT_CRSEP = "CRSEP";
    /** option id : reset trigger number */
    public static final String OPT_RSTTRIGNUM = "OutActiveNum";
    /** option id : transmit FIFO trigger number */
    public static final String OPT_TRANSFIFONUM = "TransFIFONum";
    /** option id : receive FIFO trigger number */
    public static final String OPT_RECVFIFONUM = "RecvFIFONum";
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
    /**
     * This is the common prefix of ITEM_NUM0 to ITEM_NUM15, so "Num" followed by "3" equals
     * ITEM_NUM3.
     */
    public static final String ITEM_NUM = "Num";
    /** option id : loopback test mode */
    public static final String OPT_LOOPBACK = "Loopback";
    /** option id : data match detection */
    public static final String OPT_DATAMATCH = "DataMatch";
    /** option id : frame type */
    public static final String OPT_IDFRAME = "IDFrame";
    public static final String ITEM_ALL = "All";
    public static final String ITEM_MPBSET = "MPBSet";
    /** option id : compare data */
    public static final String OPT_CMPDATA = "CmpData";
    /** option id : transmit data handle */
    public static final String OPT_TRANSHANDLE = "TransDataHandle";
    /** option id : receive data handle */
    public static final String OPT_RECVHANDLE = "RecvDataHandle";
    public static final String ITEM_ISR = "ISR";
    public static final String ITEM_DMAC = "DMAC";
    public static final String ITEM_DTC = "DTC";
    /** option id : transmit dmac/dtc configurator */
    public static final String OPT_TRANSCONFIG = "TransConfig";
    /** option id : receive dmac/dtc configurator */
    public static final String OPT_RECVCONFIG = "RecvConfig";
    /**
     * This holds the same string as OPT_TXIPRIORITY and TXI_PRIORITY. Changing one of them makes
     * it stop matching the others.
     */
    public static final String SCIPRIORITY = "TXIPriority";
    /** option id : TXI interrupt priority */
    public static final String OPT_TXIPRIORITY = "TXIPriority";
    /** option id : RXI interrupt priority */
    public static final String OPT_RXIPRIORITY = "RXIPriority";
    /** option id : ERI interrupt priority */
    public static final String OPT_ERIPRIORITY = "ERIPriority";
    /** option id : AL0 interrupt priority */
    public static final String OPT_AL0PRIORITY = "AL0Priority";
    /**
     * There are sixteen levels, Level0 to Level15.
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
    /** option id : receive data interrupt for rx130 */
    public static final String OPT_RVDATAINT = "RvDataInt";
    /**
     * These are the same strings as RXI_INT and ERI_INT.
     */
    public static final String VAL_RXI = "RXI";
    public static final String VAL_ERI = "ERI";
    /** option id : error interrupt enable for rx130 */
    public static final String OPT_ERIENABLE = "ERIEnable";
    
    
    public static final String OPT_TRANSEND = "TransEnd";
    public static final String OPT_RECVEND = "RecvEnd";
    public static final String OPT_RECVERROR = "RecvError";
    
    /** for SCIF control */
    public static final String OPT_DEEN = "DEEN";
    public static final String OPT_DELVL = "DELVL";
    public static final String ITEM_HIGH = "High";
    public static final String ITEM_LOW = "Low";
    public static final String OPT_DESU = "DESU";
    public static final String OPT_DEHLD = "DEHLD";
    public static final String ITEM_CLOCK = "Clock";
    public static final String ITEM_1CLOCK = "Clock1";
    public static final String OPT_HALFDUPLEX = "HalfDuplex";
    public static final String ITM_HDDIS = "HDDis";
    public static final String ITM_HDEN = "HDEn";
    /**
     * OPT_LOOP and its item ITM_LOOP share the string "LOOP", which is distinct from OPT_LOOPBACK.
     */
    public static final String OPT_LOOP = "LOOP";
    public static final String ITM_NM = "NM";
    public static final String ITM_LOOP = "LOOP";

    
    
    /** for SCI control */
    /** option id : Instant Transmit input signal */
    public static final String OPT_TRANSINSTANT = "TransInstant";
    public static final String OPT_TRANSSIGNAL = "TransSignal";
    public static final String OPT_RECVSIGNAL = "RecvSignal";
    public static final String OPT_ADJUSTTRANS = "AdjustTrans";
    public static final String OPT_TRANSTIMING = "TransTiming";
    public static final String OPT_ADJUSTRECV = "AdjustRecv";
    public static final String OPT_RECVTIMING = "RecvTiming";
    /**
     * These are the same strings as ITEM_6CYL, ITEM_8CYL and ITEM_16CYL.
     */
    public static final String ITM_6BASECLK = "6Cyl";
    public static final String ITM_8BASECLK = "8Cyl";
    public static final String ITM_16BASECLK = "16Cyl";
    public static final String OPT_CLOCKA = "CountingClockA";
    public static final String OPT_CLOCKB = "CountingClockB";
    public static final String OPT_ICLOCK = "CountingClockI";
    
    
    /** message id : working mode option */
    public static final String WORK_MODE = "WorkMode";
    /** message id : TXI priority */
    public static final String TXI_PRIORITY = "TXIPriority";
    /** message id : RXI priority */
    public static final String RXI_PRIORITY = "RXIPriority";
    /** message id : value of ABCS and SINTER */
    public static final String ABCSINTER_VALUE = "ABCSINTERValue";
    /** message id : value of ABCSE */
    public static final String ABCSE_VALUE = "ABCSEValue";
    /** message id : value of BGDM */
    public static final String BGDM_VALUE = "BGDMValue";
    /** message id : value of CKS */
    public static final String CKS_VALUE = "CKSValue";

    /** message id : value of BRR */
    public static final String BRR_VALUE = "BrrValue";
    /** message id : value of MDDR */
    public static final String MDDR_VALUE = "MddrValue";
    /** message id : TEI interrupt vector table number */
    public static final String TEI_VECT = "TEIGroupVect";
    /** message id : ERI interrupt vector table number */
    public static final String ERI_VECT = "ERIGroupVect";
    /** message id : TXDn pin function */
    public static final String TXD_PIN = "TXD";
    /** message id : RXDn pin function */
    public static final String RXD_PIN = "RXD";
    /** message id : SCKn pin function */
    public static final String SCK_PIN = "SCK";
    /** message id : CTSn pin function */
    public static final String CTS_PIN = "CTS";
    /** message id : RTSn pin function */
    public static final String RTS_PIN = "RTS";
    /** message id : TXI vector table number */
    public static final String TXI_INT = "TXI";
    /** message id : RXI vector table number */
    public static final String RXI_INT = "RXI";
    /** message id : TEI vector table number */
    public static final String TEI_INT = "TEI";
    /** message id : ERI vector table number */
    public static final String ERI_INT = "ERI";
    
    /** message id : FIFO TX FIFO reset */
    public static final String FIFO_TXRESET = "FIFOTXReset";
    /** message id : FIFO RX FIFO reset */
    public static final String FIFO_RXRESET = "FIFORXReset";
    /** message id : FIFO TX Trigger Data Num */
    public static final String FIFO_TXTRIGNUM = "TTDataNum";
    /** message id : FIFO RX Trigger Data Num */
    public static final String FIFO_RXTRIGNUM = "RTDataNum";
    /** message id : FIFO reset Trigger Data Num */
    public static final String FIFO_RSTTRIGNUM = "RSTDataNum";
    
    /** message id : FIFO RX Trigger Data Num in hex */
    public static final String FIFO_RXTRIGNUM_HEX = "RTDataHexNum";
    
    /** Plugin id : dmac plugin*/
    public static final String DMAC_ID = "com.velrator.smc.tools.swcomponent.codegenerator.dmac";
    
    /** Plugin id : DTC plugin */
    public static final String DTC_ID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc";
    
    /** message id : DMAC channel 8 */
    public static final String CHANNEL8 = "8";
    /** message id : DMAC channel 9 */
    public static final String CHANNEL9 = "9";
    /** message id : DMAC channel 10 */
    public static final String CHANNEL10 = "10";
    /** message id : DMAC channel 11 */
    public static final String CHANNEL11 = "11";

    /**
     * In these interrupt ids the names end in "F", unlike TXI_INT and RXI_INT.
     */
    public static final String BRI_VECT = "BRIGroupVect";
    public static final String DRI_VECT = "DRIGroupVect";
    public static final String BRI_INT = "BRIF";
    public static final String DRI_INT = "DRIF";
    public static final String FIFO_TXVALID = "TTDataNumValid";
    public static final String FIFO_RXVALID = "RTDataNumValid";
    public static final String FIFO_WAITTIME = "WaitTime";
    
    public static final String OPT_DATAINVERT = "DataInvert";
    public static final String ITM_NORMAL = "Normal";
    public static final String ITM_INVERTED = "Inverted";
    public static final String OPT_RXDSIGNALSEL = "RxdSigSel";
    public static final String ITM_RXD5 = "RXD5";
    public static final String ITM_RXDn = "RXDn";
    public static final String ITM_COMP3 = "COMP3";
    public static final String ITM_COMP4 = "COMP4";
    public static final String TAG_RXDSEL = "RXDSEL";

    public static final String OPT_MUL_TXI = "MultiIntTXIEnable";
    public static final String OPT_MUL_RXI = "MultiIntRXIEnable";
    public static final String OPT_MUL_TEI = "MultiIntTEIEnable";
    public static final String OPT_MUL_ERI = "MultiIntERIEnable";
    public static final String OPT_MUL_BRI = "MultiIntBRIEnable";
    public static final String OPT_MUL_DRI = "MultiIntDRIEnable";
    public static final String ITEM_CHECK = "Check";
    public static final String ITEM_UNCHECK = "UnCheck";
    
    public static final String TAG_TRANSINSTANT_EN = "TransInstantEn";
    public static final String TAG_TRANSINSTANT_DIS = "TransInstantDis";
    public static final String KEY_TRANSINSTANT = "INSTRANS_EN";

    /**
     * disabled constructor
     */
    private Constants() {
        // Thrown instead of leaving an empty private constructor, so a reflective call cannot
        // create an instance either; every member is static.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
    
    /**
     * get Platform entry to get information about device
     * @param project the current smc project
     * @return IPlatform entry
     */
    public static IPlatform getPlatform(final ISMCProject project) {
        // The anonymous ServiceReader supplies only the operation, and run() hands it the service.
        // The project is captured from the final parameter.
        final ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                // Nothing is cached here; each call of getPlatform asks the service again.
                return service.getServiceEntry(project).getPlatform();
            }
        };
        return getPlatform.run();
    }
    
    /**
     * get Pin Information Service Entry
     * @param project the current smc project 
     * @return {@link IPinInformationServiceEntry} 
     */
    public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
        final ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {
            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService service) {
                // Returns the service entry itself, while getPlatform goes one step further to the
                // platform.
                return service.getServiceEntry(project);
            }
        };
        return getPinInfoService.run();
    }
    
    /**
     * mask items that need the SCK pin function when the channel has none
     * 
     * @param opts the {@link AllocatableOptionSource} of Various mode
     * @param cNo destination channel
     * @param project the current smc project
     */
    public static void maskNoSCKFunc(AllocatableOptionSource opts, String cNo, final ISMCProject project) {
        /** checks whether the channel has an SCK function */
        if (getPinInfoEntry(project).getFun(Constants.SCK_PIN + cNo) == null) {
            // The pin function name is the pin prefix plus the channel, so channel "5" is looked
            // up as "SCK5". Without that function the clock output item and the external transmit
            // clock item are masked.
            opts.getOption(Constants.OPT_SCKPINFUN).getItem(Constants.ITEM_CLKOUT).setMasked(true);
            opts.getOption(Constants.OPT_TRANSCLOCK).getItem(Constants.ITEM_EXTERNAL).setMasked(true);
        }
    }
    /**
     * This method masks flow control options when the CTS or RTS pin function is missing
     * @param sourceOpt the {@link AllocatableOptionSource} of Various mode
     * @param no destination channel
     * @param project the current smc project
     * @param transfer
     * @param recv
     */
    public static void maskNoCtsRtsFunc(AllocatableOptionSource sourceOpt, String no, final ISMCProject project, boolean transfer, boolean recv) {
        // Flow-control pin functions carry a trailing "#", so channel "1" is looked up as "RTS1#"
        // and "CTS1#".
        boolean noRTS = getPinInfoEntry(project).getFun(Constants.RTS_PIN + no + "#") == null;
        boolean noCTS = getPinInfoEntry(project).getFun(Constants.CTS_PIN + no + "#") == null;
        // The whole option is masked when receiving needs RTS and it is missing, when transmitting
        // needs CTS and it is missing, or when neither pin exists. Otherwise only the item for the
        // missing pin is masked. For example, with recv true, transfer false and only CTS missing,
        // just the CTS item is masked and RTS control stays selectable.
        if ((recv && noRTS) || (transfer && noCTS) || (noRTS && noCTS)) {
            sourceOpt.getOption(OPT_FLOWCONTROL).setMasked(true);
        } else if (noCTS) {
            sourceOpt.getOption(OPT_FLOWCONTROL).getItem(ITEM_CTSCONTROL).setMasked(true);
        } else if (noRTS) {
            sourceOpt.getOption(OPT_FLOWCONTROL).getItem(ITEM_RTSCONTROL).setMasked(true);
        }
    }
    
    /**
     * <p>Masks several option
     * 
     * @param optionSource {@link AllocatableOptionSource}
     *                     that contains the option to be masked
     * @param optionIds id of option to be masked
     */
    public static void maskOptions(final AllocatableOptionSource optionSource, final String... optionIds) {
        // Ids the source does not hold are skipped, so one list of ids can be passed for every
        // device. An empty list changes nothing.
        for (final String optId : optionIds) {
            final Option opt = optionSource.getAnyOption(optId);
            if (opt != null) {
                opt.setMasked(true);
            }
        }
    }

    /**
     * <p> Masks several items of an option.
     * 
     * @param optionSource {@link AllocatableOptionSource}
     *                     which contains the option
     * @param optionId id of the option containing the items
     * @param itemIds id of items to be masked
     */
    public static void maskItems(final AllocatableOptionSource optionSource,
            final String optionId, final String... itemIds) {
        // A missing option makes the whole call a no-op, and missing item ids are skipped one by
        // one.
        final Option opt = optionSource.getAnyOption(optionId);
        if (opt != null) {
            for (final String itemId : itemIds) {
                final Item itm = opt.getAnyItem(itemId);
                if (itm != null) {
                    itm.setMasked(true);
                }
            }
        }
    }

    /**
     * binds the checkbox to the option item, or disposes it when the item is missing
     * 
     * @param c the {@link Button}
     * @param opt the {@link IOption}
     * @param val item of the {@link IOption}
     */
    public static void checkboxBindingOrDispose(final Button c,
            IOption opt, String val) {
        
        // A null or already disposed button is left alone.
        if (c != null && !c.isDisposed()) {
            if (opt != null
                    && opt.getItem(val) != null) {
                new CheckButtonBindingItem(c,
                        opt.getItem(val));
            } else {
                // When the option or the item does not exist, the checkbox is removed rather than
                // left on screen with nothing bound to it.
                c.dispose();
            }
        }
    }

    /**
     * binds the checkbox to the option's Enable item, or disposes it when the item is missing
     * 
     * @param c the {@link Button}
     * @param opt the {@link IOption}
     */
    public static void checkboxBindingOrDispose(final Button c,
            IOption opt) {
        
        if (c != null && !c.isDisposed()) {
            // This overload binds only to the "Enable" item of the option.
            if (opt != null
                    && opt.getItem(Constants.ITEM_ENABLE) != null) {
                new CheckButtonBindingItem(c,
                        opt.getItem(Constants.ITEM_ENABLE));
            } else {
                c.dispose();
            }
        }
    }
    /**
     * To bind button with its item 
     * 
     * @param btn The {@link Button}
     * @param opt The {@link IOption} to bind
     * @param val The {@link Item#getId()} to bind
     */
    public static void buttonBinding(final Button btn,
            IOption opt, String val) {
        // Does nothing for a null option or for a null or disposed button. This method never
        // disposes the button.
        if (opt != null && btn != null && !btn.isDisposed()) {
            new RadioButtonBindingItem(btn,
                    opt.getItem(val));
        }
    }

    /**
     * binds the radio button to the option item, or disposes it when the item is missing
     * 
     * @param c the {@link Button}
     * @param opt the {@link IOption}
     * @param val item id of the {@link IOption}
     */
    public static void buttonBindingOrDispose(final Button c,
            IOption opt, String val) {
        // Follows the same rule as the checkbox variant: bind when the item exists, otherwise
        // dispose the button.
        if (c != null && !c.isDisposed()) {
            if (opt != null
                    && opt.getItem(val) != null) {
                new RadioButtonBindingItem(c,
                        opt.getItem(val));
            } else {
                c.dispose();
            }
        }
    }

    /**
     * To add item in combo options
     * 
     * @param opt the {@link Option}
     * @param itemId to add in option
     * @param itemName items name
     */
    public static void addOptionItem(final Option opt, String itemId,
            String itemName) {
        final StaticItem item = new StaticItem();
        // New items start enabled.
        item.setEnabled(true);
        item.setId(itemId);
        item.setName(itemName);
        
        opt.addValue(item);
    }
    
    /**
     * To create tag 
     * @param id id of tag
     * @param key key of tag
     * @param value value 
     * @param cond condition 
     * @return {@link TagBinding} object
     */
    public static TagBinding createTag(String id, String key, String value, ICondition cond) {
        // Each call builds a new TagBinding with id, key, value and condition all taken from the
        // arguments.
        final TagBinding tag = new TagBinding();
        tag.setId(id);
        tag.setKey(key);
        tag.setValue(value);
        tag.setCondition(cond);
        return tag;
    }
    
    /**
     * disposes the given controls that are not yet disposed and clears their array slots
     * 
     * @param controls the controls to dispose
     */
    public static void disposeControls(Control... controls) {
        // A slot is set to null only after its control is disposed here; slots holding an already
        // disposed control keep their reference. The nulling reaches the caller only when an array
        // is passed in. Separate arguments are copied into a new varargs array, so the caller's
        // own variables are unchanged.
        for(int i = 0; i < controls.length; i++) {
            if (controls[i] != null && !controls[i].isDisposed()) {
                controls[i].dispose();
                controls[i] = null;
            }
        }
    }

}
