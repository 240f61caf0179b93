/*
 * Holds the option IDs, item values and priority tags shared by the smart-card SCI configuration
 * code, and adds a few static helpers for working with options. getPinInfoEntry looks up the
 * project's pin information entry through a ServiceReader. handleSCKLost and handleSCKRSCILost use
 * that entry to check whether the channel's SCK pin group has a function, and mask the
 * clock-dependent items when it does not. hideOption marks options as hidden by attaching a
 * relocate property adapter. The class keeps no mutable state, so the helpers can be called in any
 * order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * IP Constants class
 */
public final class IPConstants {
    /**
     * The constructor is package-private and empty. Every member is static, so there is no reason
     * to create an instance.
     */
    IPConstants() {
    }

    /*
     * Ip IDs
     */

    /** IP1 ID */
    public static final String IP1SCI = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1";
    /** IP1b ID */
    public static final String IP1SCIIP1B = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b";
    /** Device ID */
    public static final String RX660BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.rx660";

    // Plugin ID
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard";

    // Error Path
    public static final String ERROR_PATH = "resource/icons/icon_error.png";

    /**
     * Ten integer digits, a decimal point and six fractional digits, 17 characters in all.
     */
    public static final String TEXT_LEN = "1234567890.123456";

    /*
     * SCI common constants
     */
    /** The Constant ITEMENABLE. */
    public static final String ITEMENABLE = "Enable";
    /** The Constant ITEMDISABLE. */
    public static final String ITEMDISABLE = "Disable";
    /** The Constant ITEMCHECK. */
    public static final String ITEMCHECK = "Check";
    /** The Constant ITEMUNCHECK. */
    public static final String ITEMUNCHECK = "Uncheck";
    // Option Parity
    public static final String OPT_PARITY = "Parity";
    /**
     * Items of the Parity option.
     */
    public static final String VAL_ODD = "Odd";
    public static final String VAL_EVEN = "Even";
    // Option Direction
    public static final String OPT_DIRECT = "Direction";
    /**
     * Items of the Direction option.
     */
    public static final String VAL_MSB = "MSB";
    public static final String VAL_LSB = "LSB";
    // Option INV
    public static final String OPT_INV = "Invert";
    /**
     * Items of the Invert option.
     */
    public static final String VAL_INVNM = "InvNM";
    public static final String VAL_INV = "Inverted";
    // Option Block
    public static final String OPT_BLOCK = "Block";
    /**
     * Items of the Block option.
     */
    public static final String VAL_NORMALMODE = "NormalMode";
    public static final String VAL_BLOCK = "BlockMode";
    // Option GSM
    public static final String OPT_GSM = "GSM";
    /**
     * Items of the GSM option. handleSCKLost masks VAL_GSM when the SCK pin has no function.
     */
    public static final String VAL_GSMNOMAL = "GSMNomalMode";
    public static final String VAL_GSM = "GSMMode";
    // Option Clock
    public static final String OPT_CLK = "Clock";
    /**
     * Item of the Clock option.
     */
    public static final String ITEM_CLOCK = "Internal Clock";

    // Option Bitrate
    public static final String OPT_BITRATE = "Bitrate";
    /**
     * Register option IDs listed with the Bitrate option.
     */
    public static final String OPT_BRR = "regBRR";
    public static final String OPT_MDDR = "regMDDR";
    // Option SS
    public static final String OPT_SS = "resS";
    /**
     * The eight item values of the resS option, written as decimal strings.
     */
    public static final String VAL_32 = "32";
    public static final String VAL_64 = "64";
    public static final String VAL_93 = "93";
    public static final String VAL_128 = "128";
    public static final String VAL_186 = "186";
    public static final String VAL_256 = "256";
    public static final String VAL_372 = "372";
    public static final String VAL_512 = "512";
    // Error Out Of Range
    public static final String OUT_RANGE = "textE_OutOfRange";
    /**
     * These use the {0}/{1} form that message formatting replaces with the bounds in the
     * out-of-range text.
     */
    public static final String MIN = "{0}";
    public static final String MAX = "{1}";
    public static final double KBPS_MIN = 0.001;
    // Value Enable
    public static final String VAL_ENABLE = "Enable";
    // Value Disable
    public static final String VAL_DISABLE = "Disable";
    /*
     * SCK I/O constants
     */
    // Option Modulate
    public static final String OPT_MOD = "Modulate";
    // Option SCK
    public static final String OPT_SCK = "PinFunction";
    /**
     * Items of the PinFunction (SCK) option. The SCK helpers below mask the first three, so
     * VAL_SCKNOTUSED stays selectable when the SCK pin group has no function.
     */
    public static final String VAL_CLOCKOUTPUT = "ClockOutput";
    public static final String VAL_FIXEDLOW = "FixLow";
    public static final String VAL_FIXEDHIGH = "FixHigh";
    public static final String VAL_SCKNOTUSED = "SCKNotUsed";

    /*
     * DataTx & Rx constants
     */
    // Option DataTx
    public static final String OPT_DATATX = "DataTx";
    // Option DataRx
    public static final String OPT_DATARX = "DataRx";
    // Value of option
    public static final String VAL_ISR = "DataIsr";
    /**
     * Item values shared by the DataTx and DataRx options.
     */
    public static final String VAL_DMA = "DataDma";
    public static final String VAL_DTC = "DataDtc";

    /*
     * Configuration Callback text/right/error constants
     */
    // Option CbTx
    public static final String OPT_CBTX = "CbTx";
    // Option CbRx
    public static final String OPT_CBRX = "CbRx";
    
    // Option multiple interrupt TXI
    public static final String OPT_CBMULTXI = "MultiIntTXIEnable";
    
    // Option multiple interrupt RXI
    public static final String OPT_CBMULRXI = "MultiIntRXIEnable";
    
    // Option multiple interrupt ERI
    public static final String OPT_CBMULERI = "MultiIntERIEnable";

    /*
     * Interrupt constants
     */
    // Option PriTx
    public static final String OPT_PRITX = "PriTx";
    // Option PriRx
    public static final String OPT_PRIRX = "PriRx";
    // Option Eri
    public static final String OPT_ERISCI = "EriSci";
    /**
     * Option ID that sits with the ERI enable option.
     */
    public static final String OPT_PRIEXSCI = "PriExSci";
    // Option CbEr
    public static final String OPT_CBERSCI = "CbErSci";
    // Option BRDiv and CKS
    public static final String OPT_BRDIV = "BRDiv";
    /**
     * VAL_DIV1 is an item of BRDiv. The three Div values after OPT_CKS are items of the regCKS
     * option.
     */
    public static final String VAL_DIV1 = "Div1";
    public static final String OPT_CKS = "regCKS";
    public static final String VAL_DIV4 = "Div4";
    public static final String VAL_DIV16 = "Div16";
    public static final String VAL_DIV64 = "Div64";

    /**
     * There are 16 priority items, Level0 to Level15. Each has a matching TAG_LEVEL constant.
     */
    public static final String PRIORITYOPTION = "PriorityOption";
    public static final String ITEM_INTLEVEL0 = "Level0";
    public static final String ITEM_INTLEVEL1 = "Level1";
    public static final String ITEM_INTLEVEL2 = "Level2";
    public static final String ITEM_INTLEVEL3 = "Level3";
    public static final String ITEM_INTLEVEL4 = "Level4";
    public static final String ITEM_INTLEVEL5 = "Level5";
    public static final String ITEM_INTLEVEL6 = "Level6";
    public static final String ITEM_INTLEVEL7 = "Level7";
    public static final String ITEM_INTLEVEL8 = "Level8";
    public static final String ITEM_INTLEVEL9 = "Level9";
    public static final String ITEM_INTLEVEL10 = "Level10";
    public static final String ITEM_INTLEVEL11 = "Level11";
    public static final String ITEM_INTLEVEL12 = "Level12";
    public static final String ITEM_INTLEVEL13 = "Level13";
    public static final String ITEM_INTLEVEL14 = "Level14";
    public static final String ITEM_INTLEVEL15 = "Level15";
    /**
     * Each tag's prefix is the level as two hex digits. For example, Level10 gives 0A, so the tag
     * is _0A_DOC_PRIORITY_LEVEL10.
     */
    public static final String TAG_LEVEL0 = "_00_DOC_PRIORITY_LEVEL0";
    public static final String TAG_LEVEL1 = "_01_DOC_PRIORITY_LEVEL1";
    public static final String TAG_LEVEL2 = "_02_DOC_PRIORITY_LEVEL2";
    public static final String TAG_LEVEL3 = "_03_DOC_PRIORITY_LEVEL3";
    public static final String TAG_LEVEL4 = "_04_DOC_PRIORITY_LEVEL4";
    public static final String TAG_LEVEL5 = "_05_DOC_PRIORITY_LEVEL5";
    public static final String TAG_LEVEL6 = "_06_DOC_PRIORITY_LEVEL6";
    public static final String TAG_LEVEL7 = "_07_DOC_PRIORITY_LEVEL7";
    public static final String TAG_LEVEL8 = "_08_DOC_PRIORITY_LEVEL8";
    public static final String TAG_LEVEL9 = "_09_DOC_PRIORITY_LEVEL9";
    public static final String TAG_LEVEL10 = "_0A_DOC_PRIORITY_LEVEL10";
    public static final String TAG_LEVEL11 = "_0B_DOC_PRIORITY_LEVEL11";
    public static final String TAG_LEVEL12 = "_0C_DOC_PRIORITY_LEVEL12";
    public static final String TAG_LEVEL13 = "_0D_DOC_PRIORITY_LEVEL13";
    public static final String TAG_LEVEL14 = "_0E_DOC_PRIORITY_LEVEL14";
    public static final String TAG_LEVEL15 = "_0F_DOC_PRIORITY_LEVEL15";

    /*
     * SCI option link to SCIx Window constants
     */
    // Option Mode
    public static final String OPT_MODE = "Mode";
    /**
     * Items of the Mode option.
     */
    public static final String VAL_TRANSMISSION = "Transmission";
    public static final String VAL_RECEPTION = "Reception";
    public static final String VAL_TRANSRECEP = "TransandRecep";
    /**
     * Holds the same text as the PCLKB constant below.
     */
    public static final String OPT_CLOCKSOCKET = "PCLKB";

    /*
     * SCI Interrupt constants
     */

    public static final String GRP_NAME = "GrpName";
    /**
     * This ID sits with the group name and group interrupt type keys used for SCI interrupts.
     */
    public static final String ERI_GRPNO = "ERIGrpNo";
    public static final String GROUP_INTTYPE = "GroupXXX";

    /* SCIx Window constants */
    public static final String PCLKB = "PCLKB";
    /**
     * Register option IDs. The two below cover SS2 and its NT2DE bit.
     */
    public static final String OPT_REGSS = "regSS";

    /**
     * Option SS2
     */
    public static final String OPT_REGSS2 = "regSS2";
    /**
     * Bit NT2DE
     */
    public static final String OPT_REGSS2_BIT = "regSS2_bit";

    /**
     * get pin info provider entry
     * @param project project
     * @return IPinInformationServiceEntry
     */
    public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {

        // Builds an anonymous ServiceReader for IPinInformationService that supplies only the
        // operation to run against the service.
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService =
                new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
                    @Override
                    protected IPinInformationServiceEntry operation(IPinInformationService service) {
                        // Captures the final project parameter and asks the service for that
                        // project's entry.
                        return service.getServiceEntry(project);
                    }
                };
        // Returns whatever ServiceReader.run produces from the operation. The SCK helpers then
        // call getFun on it directly.
        return getPinInfoService.run();

    }

    /**
     * Handle lost SCK
     * @param options option source
     * @param project project
     * @param chanNo cha num
     */
    public static void handleSCKLost(AllocatableOptionSource options, ISMCProject project, String chanNo) {
        // The pin group name is "SCK" followed by the channel text. For example, chanNo "1" gives
        // "SCK1".
        String grpName = "SCK" + chanNo;
        IPinInformationServiceEntry pinInfo = IPConstants.getPinInfoEntry(project);
        // A null function means this pin group has no pin function for the project.
        IPinFunction fun = pinInfo.getFun(grpName);
        // This branch only masks items and never unmasks them. When the function exists, the
        // options are left as they were.
        if (fun == null) {
            options.getOption(OPT_GSM).getItem(VAL_GSM).setMasked(true);
            options.getOption(OPT_SCK).getItem(VAL_CLOCKOUTPUT).setMasked(true);
            options.getOption(OPT_SCK).getItem(VAL_FIXEDLOW).setMasked(true);
            options.getOption(OPT_SCK).getItem(VAL_FIXEDHIGH).setMasked(true);
        }
    }

    /**
     * Handle lost SCK for RSCI
     * @param options option source
     * @param project project
     * @param chanNo cha num
     */
    public static void handleSCKRSCILost(AllocatableOptionSource options, ISMCProject project, String chanNo) {
        // The RSCI pin group name puts "00" before the channel text. For example, chanNo "1" gives
        // "SCK001".
        String grpName = "SCK00" + chanNo;
        IPinInformationServiceEntry pinInfo = IPConstants.getPinInfoEntry(project);
        IPinFunction fun = pinInfo.getFun(grpName);
        // Masks the same four items as handleSCKLost. The two helpers differ only in how the group
        // name is built.
        if (fun == null) {
            options.getOption(OPT_GSM).getItem(VAL_GSM).setMasked(true);
            options.getOption(OPT_SCK).getItem(VAL_CLOCKOUTPUT).setMasked(true);
            options.getOption(OPT_SCK).getItem(VAL_FIXEDLOW).setMasked(true);
            options.getOption(OPT_SCK).getItem(VAL_FIXEDHIGH).setMasked(true);
        }
    }

    /**
     * All listed options share the single relocate property created here. IDs that getOption
     * resolves to null are skipped without error.
     */
    public static void hideOption(AllocatableOptionSource optionSource, String... optionIds) {
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        relocateProperty.setHiden(true);
        for (String optId : optionIds) {
            Option option = optionSource.getOption(optId);
            if (option != null) {
                // Attaches the hidden relocate property to the option as an OptionRelocateProperty
                // adapter.
                option.registerAdapter(OptionRelocateProperty.class, relocateProperty);
            }
        }
    }

}
