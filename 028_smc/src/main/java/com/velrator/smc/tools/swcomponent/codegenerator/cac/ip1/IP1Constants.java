package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * A class contains const value required in calculation class
 */
public final class IP1Constants {

    /**
     * CAC component ID
     */
    public static final String IP1CAC = "com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1";

    /**
     * CAC B component ID
     */
    public static final String IP1B = "com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1b.rx113";
    /**
     * Bind component ID for the same RX113 suffix as IP1B. Like the other IDs here, only the exact
     * string carries meaning.
     */
    public static final String IP1BIND = "com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1bind.rx113";

    /**
     * plug-in ID
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.cac";

    /**
     * the path of the error picture
     */
    public static final String ERROR_PATH = "resource/icons/Icon_error.png";

    /**
     * Reference clock source selection
     */
    public static final String EID_CMBREFCLK = "com.velrator.smc.tools.swcomponent.codegenerator.cac_cmbRefClockSelect";

    /**
     * Target clock source selection
     */
    public static final String EID_CMBTGTCLK = "com.velrator.smc.tools.swcomponent.codegenerator.cac_cmbClockSelect";

    /**
     * maximum positive deviation input
     */
    public static final String EID_TXTMAXPOS = "com.velrator.smc.tools.swcomponent.codegenerator.cac_TxtMaxPos";

    /**
     * maximum negative deviation input
     */
    public static final String EID_TXTMAXNEG = "com.velrator.smc.tools.swcomponent.codegenerator.cac_TxtMaxNeg";

    /**
     * reference frequency input
     */
    public static final String EID_TXTREFFREQ = "com.velrator.smc.tools.swcomponent.codegenerator.cac_TxtRefFreq";

    /**
     * Reference frequency input
     */
    public static final String OPT_TXTREFFREQ = "TxtRefFreq";

    /**
     * Maximum positive deviation input option
     */
    public static final String OPT_TXTMAXPOS = "TxtMaxPos";

    /**
     * Maximum negative deviation input option
     */
    public static final String OPT_TXTMAXNEG = "TxtMaxNeg";

    /**
     * Reference frequency input value
     */
    public static final String ITM_REFFRQVLU = "RefFreqValue";

    /**
     * Maximum positive deviation input value
     */
    public static final String ITM_MAXPOSVLU = "MaxPosValue";

    /**
     * Maximum negative deviation input value
     */
    public static final String ITM_MAXNEGVLU = "MaxNegValue";

    /**
     * number input type
     */
    public static final String TXTNMITYPE = "123";

    /**
     * default input value
     */
    public static final String TXTDUMFLT = "1";

    /**
     * default text box value
     */
    public static final String TXTBOX = "12.123456";

    /**
     * Item reference clock source
     */
    protected static final String itemsRefClk[] = { Messages.mainclock, Messages.subclock, Messages.hOCOclock,
            Messages.lOCOclock, Messages.iWDTCLKclock, Messages.pCLKBclock, Messages.cacPin };

    /**
     * Item value of the reference clock
     */
    protected static final String valuesRefClk[] = { "MainClk", "SubClk", "HOCOClk", "LOCOClk", "IWDTCLKClk", "PCLKB",
            "CACREFpin" };

    /**
     * Item target clock
     */
    protected static final String itemsTgtClk[] = { Messages.mainclock, Messages.subclock, Messages.hOCOclock,
            Messages.lOCOclock, Messages.iWDTCLKclock, Messages.pCLKBclock };

    /**
     * Item value of the target clock
     */
    protected static final String valuesTgtClk[] = { "MainClk", "SubClk", "HOCOClk", "LOCOClk", "IWDTCLKClk", "PCLKB" };

    /**
     * Priority level items
     */
    protected static final String itemsPri[] = { Messages.level0, Messages.level1, Messages.level2, Messages.level3,
            Messages.level4, Messages.level5, Messages.level6, Messages.level7, Messages.level8, Messages.level9,
            Messages.level10, Messages.level11, Messages.level12, Messages.level13, Messages.level14, Messages.level15 };

    /**
     * Priority level values
     */
    protected static final String valuesPri[] = { "Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6",
            "Level7", "Level8", "Level9", "Level10", "Level11", "Level12", "Level13", "Level14", "Level15" };

    /**
     * Bsp source clock condition
     */
    public static final String CACCLOCKSOURCE = "BSP_CFG_CLOCK_SOURCE";

    /**
     * PLL clock source
     */
    public static final String PLLCLOCKSOURCE = "BSP_CFG_PLL_SRC";

    /**
     * Base frequency MainClock
     */
    public static final String IN_CACMCLK = "CacmclkClock";

    /**
     * Base frequency SubClock
     */
    public static final String IN_CACSCLK = "CacsclkClock";

    /**
     * Base frequency HOCOClock
     */
    public static final String IN_CACHCLK = "CachclkClock";

    /**
     * Base frequency LOCOClock
     */
    public static final String IN_CACLCLK = "CaclclkClock";

    /**
     * Base frequency IWDTCLKClock
     */
    public static final String IN_CACILCLK = "CacilclkClock";

    /**
     * Base frequency PCLKBClock
     */
    public static final String IN_PCLKB = "PCLKBClock";

    /**
     * The source of the system clock
     */
    public static final String IN_SRC = "ClockSrc";

    /**
     * Pll clock source
     */
    public static final String IN_PLLSRC = "PllSrc";

    /**
     * The source of the uclk
     */
    public static final String IN_UCLK = "UCLK";

    /**
     * The source of the clkout25m
     */
    public static final String IN_CLKOUT25M = "CLKOUT25M";

    /**
     * Reference clock source option.
     */
    public static final String OPT_REFCLKSEL = "RefClkSel";

    /**
     * Target clock source option
     */
    public static final String OPT_TGTCLKSEL = "TargetClkSel";

    /**
     * Main clock item ID
     */
    public static final String ITM_MAIN = "MainClk";

    /**
     * Sub-clock item ID
     */
    public static final String ITM_SUBCLK = "SubClk";

    /**
     * HOCO clock item ID
     */
    public static final String ITM_HOCO = "HOCOClk";

    /**
     * LOCO clock item ID
     */
    public static final String ITM_LOCO = "LOCOClk";

    /**
     * IWDTCLK Clock item ID
     */
    public static final String ITM_IWDTCLK = "IWDTCLKClk";

    /**
     * PCLKB item id
     */
    public static final String ITM_PCLKB = "PCLKB";

    /**
     * UCLK terminal
     */
    public static final String ITM_UCLK = "UCLK";

    /**
     * CLKOUT25M
     */
    public static final String ITM_CLKOUT25M = "CLKOUT25M";

    /**
     * CACREF item id
     */
    public static final String ITM_CACREFPIN = "CACREFpin";

    /**
     * ValidEdge items
     */
    protected static final String itemsValidEdge[] = { Messages.rising, Messages.falling, Messages.both };

    /**
     * ValidEdge values
     */
    protected static final String valuesValidEdge[] = { "Rising", "Falling", "Both" };

    /**
     * Reference frequency division ratio setting
     */
    public static final String OPT_REFFRQDIV = "RefFrqDiv";

    /**
     * Target Frequency Division Ratio Settings
     */
    public static final String OPT_TGTFRQDIV = "TargetFrqDiv";

    /**
     * Measurement Start Source digital filter settings
     */
    public static final String OPT_FLTSEL = "FltSel";

    /**
     * Valid edge selection
     */
    public static final String OPT_VLDEGE = "ValidEge";

    /**
     * Filter disabled item
     */
    public static final String ITM_DIS = "Dis";

    /**
     * clock FilterPath
     */
    public static final String ITM_CLK = "Clk";

    /**
     * Clock divided by 4 FilterPath
     */
    public static final String ITM_CLKDIV4 = "ClkDiv4";

    /**
     * Clock divided by 16 FilterPath
     */
    public static final String ITM_CLKDIV16 = "ClkDiv16";

    /**
     * Pulse width justification
     */
    public static final String ITM_RISE = "Rise";

    /**
     * Pulse width justification
     */
    public static final String ITM_FALL = "Fall";

    /**
     * Interval between valid edges
     */
    public static final String ITM_BOTH = "Both";

    /**
     * Division ratio for target and reference frequency
     */
    public static final String ITM_DIV32 = "32";

    /**
     * Division ratio for target and reference frequency
     */
    public static final String ITM_DIV128 = "128";

    /**
     * Division ratio for target and reference frequency
     */
    public static final String ITM_DIV1024 = "1024";

    /**
     * Division ratio for target and reference frequency
     */
    public static final String ITM_DIV8192 = "8192";

    /**
     * Division ratio for target and reference frequency
     */
    public static final String ITM_DIV = "1";

    /**
     * Division ratio for target and reference frequency
     */
    public static final String ITM_DIV4 = "4";

    /**
     * Division ratio for target and reference frequency
     */
    public static final String ITM_DIV8 = "8";

    /**
     * Error interrupt request option
     */
    public static final String OPT_FERRFINT = "EnableFERRFInt";

    /**
     * Measurement end interrupt request option
     */
    public static final String OPT_MENDFINT = "EnableMENDFInt";

    /**
     * Overflow interrupt request option
     */
    public static final String OPT_OVFFINTT = "EnableOVFFInt";

    /**
     * Overflow NMI request options
     */
    public static final String OPT_NMI = "EnableNmi";

    /**
     * Error interrupt request option
     */
    public static final String ITM_FERRF = "tagFERRIEEnable";

    /**
     * Measurement end interrupt request option
     */
    public static final String ITM_MENDF = "tagMENDIEEnable";

    /**
     * Overflow interrupt requests
     */
    public static final String ITM_OVF = "tagOVFIEEnable";

    /**
     * Error interrupt priority
     */
    public static final String OPT_FERRFPRI = "FERRFPriority";

    /**
     * Measured interrupt priority
     */
    public static final String OPT_MENDFPRI = "MENDFPriority";

    /**
     * Overflow interrupt priority
     */
    public static final String OPT_OVFFPRI = "OVFFPriority";

    /**
     * Software interrupts priority
     */
    public static final String TAG_SWPRI = "SWINT_PRIORITY";

    /**
     * Software interrupts priority
     */
    public static final String TAG_SW2PRI = "SWINT2_PRIORITY";

    /**
     * Enable Value
     */
    public static final String VAL_EN = "Enable";

    /**
     * Disable Value
     */
    public static final String VAL_DIS = "Disable";

    /**
     * WDTIWDT Component ID
     */
    public static final String IWDT_ID = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt";

    /**
     * BindID FERR
     */
    public static final String BINDID_FERR = "FERRF";

    /**
     * BindID MEND
     */
    public static final String BINDID_MEND = "MENDF";

    /**
     * BindID OVF
     */
    public static final String BINDID_OVF = "OVFF";

    /**
     * Prevents instantiation of the constants class.
     */
    private IP1Constants() {
        // Throwing, rather than leaving the body empty, also stops instantiation through
        // reflection. Because the class is final, no subclass can reach this constructor either.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * The Boolean value is converted to a character string
     * 
     * @param b
     *            the boolean value
     * @return The String value of the boolean value
     */
    public static String bool2String(boolean b) {
        // true maps to "Enable" and false to "Disable". These are the same strings as VAL_EN and
        // VAL_DIS, so callers can compare the result against those constants.
        return b ? VAL_EN : VAL_DIS;
    }

    /**
     * Gets pinService entry.
     * 
     * @param project
     *            the project
     * @return the pin information service entry
     */
    public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
        // The anonymous subclass captures project, which is why the parameter is declared final.
        // The service call itself is made in operation, not here.
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {
            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService service) {
                // Whatever entry the service holds for this project is passed through; no fallback
                // or default is applied in this method.
                return service.getServiceEntry(project);
            }
        };
        // The result of run is returned unchanged to the caller.
        return getPinInfoService.run();
    }

    /**
     * Hide an option.
     * 
     * @param optionSource
     *            the option source
     * @param optId
     *            the opt id
     */
    public static void hideOption(AllocatableOptionSource optionSource, String optId) {
        // A new property is built on every call, so each hidden option gets its own adapter
        // instance rather than a shared one.
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        // setHiden is the method name exactly as declared on OptionRelocateProperty.
        relocateProperty.setHiden(true);
        // An unknown optId gives no option. In that case the method does nothing and raises no
        // error.
        Option opt = optionSource.getOption(optId);
        if (opt != null) {
            // Hiding works by registering the relocate property as the option's
            // OptionRelocateProperty adapter.
            opt.registerAdapter(OptionRelocateProperty.class, relocateProperty);
        }
    }
}
