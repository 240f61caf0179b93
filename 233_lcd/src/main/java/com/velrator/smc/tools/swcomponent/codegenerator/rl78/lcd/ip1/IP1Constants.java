package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Define constants for IP1
 * 
 *
 */
public final class IP1Constants {


    /**
     * Instantiates a new IP1 lcd constants.
     */
    private IP1Constants() {
        // Throwing, and not only making the constructor private, also stops instantiation through
        // reflection.
        throw new IllegalAccessError(
                "Constants class can't be instantiated."); //$NON-NLS-1$
    }
    
    /** The Constant TYPE_LCD. */
    public static final String TYPE_LCD = "LCD"; //$NON-NLS-1$
    
    /** The Constant SettingID. */
    public static final String IP1_SETTING_ID =
            "com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1"; //$NON-NLS-1$
    
    /** The Constant L23_LCD_BINDING_ID. */
    public static final String L23_LCD_BINDING_ID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.l23"; //$NON-NLS-1$
    
    // Voltage Setting Method
    /** The Constant OPTWAVEFORM. */
    public static final String OPTWAVEFORM = "WaveForm"; //$NON-NLS-1$
    
    /** The Constant ITEMWAVEA. */
    public static final String ITEMWAVEA = "WaveA"; //$NON-NLS-1$
    
    /** The Constant ITEMWAVEB. */
    public static final String ITEMWAVEB = "WaveB"; //$NON-NLS-1$
    
    /** The Constant OPTDRIVEVOL. */
    public static final String OPTDRIVEVOL = "VolGenerator"; //$NON-NLS-1$
    
    /** The Constant ITEM_EXTRESISTANCE. */
    public static final String ITEM_EXTRESISTANCE = "ExtResistance"; //$NON-NLS-1$
    
    /** The Constant ITEM_VL1REF. */
    public static final String ITEM_VL1REF = "IntVoltageVL1"; //$NON-NLS-1$
    
    /** The Constant ITEM_VL2REF. */
    public static final String ITEM_VL2REF = "IntVoltageVL2"; //$NON-NLS-1$
    
    /** The Constant ITEM_VDDREF. */
    public static final String ITEM_VDDREF = "CapacitorSplitVDD"; //$NON-NLS-1$
    
    /** The Constant ITEM_VL4REF. */
    public static final String ITEM_VL4REF = "CapacitorSplitVL4"; //$NON-NLS-1$
    
    // Display Mode
    /** The Constant OPTDISPLAYMODE. */
    public static final String OPTDISPLAYMODE = "DisplayMode"; //$NON-NLS-1$
    
    /** The Constant ITEMSTATIC. */
    public static final String ITEMSTATIC = "Static"; //$NON-NLS-1$

    /** The Constant ITEMSLICESNUM. */
    public static final String ITEMSLICESNUM = "TimeSlicesNum"; //$NON-NLS-1$
    
    /** The Constant OPTSLICE. */
    public static final String OPTSLICE = "SlicesBias"; //$NON-NLS-1$
    
    // Slice/Bias Setting
    /** The Constant ITEMS_6ONETHIRD. */
    public static final String ITEMS_6ONETHIRD = "6OneThird"; //$NON-NLS-1$
    
    /** The Constant ITEMS_6ONEFOURTH. */
    public static final String ITEMS_6ONEFOURTH = "6OneFourth"; //$NON-NLS-1$
    
    /** The Constant ITEMS_8ONETHIRD. */
    public static final String ITEMS_8ONETHIRD = "8OneThird"; //$NON-NLS-1$
    
    /** The Constant ITEMS_8ONEFOURTH. */
    public static final String ITEMS_8ONEFOURTH = "8OneFourth"; //$NON-NLS-1$
    
    /** The Constant OPTDATAAREA. */
    public static final String OPTDATAAREA = "DataArea"; //$NON-NLS-1$
    
    // Alternative Display Setting
    /** The Constant OPTALTTIMESEL. */
    public static final String OPTALTTIMESEL = "AltTimeSel"; //$NON-NLS-1$
    
    /** The Constant ITEM_TIMEINTRTC. */
    public static final String ITEM_TIMEINTRTC = "TimeINTRTC"; //$NON-NLS-1$
    
    /** The Constant ITEM_TIMEHALF. */
    public static final String ITEM_TIMEHALF = "TimeHalfSecond"; //$NON-NLS-1$
    
    /** The Constant ITEM_TIMEELC. */
    public static final String ITEM_TIMEELC = "TimeELC"; //$NON-NLS-1$
    
    /** The Constant OPTINITVALBOOST. */
    public static final String OPTINITVALBOOST = "InitialValBoost"; //$NON-NLS-1$
    
    /** The Constant ITEM27V. */
    public static final String ITEM27V = "Higher27"; //$NON-NLS-1$
    
    /** The Constant ITEM42V. */
    public static final String ITEM42V = "Lower42"; //$NON-NLS-1$
    
    // Voltage Generator Setting
    /** The Constant OPTVL1. */
    public static final String OPTVL1 = "VL1Voltage"; //$NON-NLS-1$
    
    /** The Constant OPTVL2. */
    public static final String OPTVL2 = "VL2Voltage"; //$NON-NLS-1$
    
    /** The Constant OPTVL4. */
    public static final String OPTVL4 = "VL4Voltage"; //$NON-NLS-1$
    
    /** The Constant ITEMVL4. */
    public static final String ITEMVL4 = "VL4VoltageValue"; //$NON-NLS-1$
    
    // Clock Generator Setting
    /** The Constant OPTCLOCKSOURCE. */
    public static final String OPTCLOCKSOURCE = "LcdClockSrc"; //$NON-NLS-1$
    
    /** The Constant ITEM_FSXR. */
    public static final String ITEM_FSXR = "ClockSXR"; //$NON-NLS-1$
    
    /** The Constant ITEM_FIL. */
    public static final String ITEM_FIL = "ClockIL"; //$NON-NLS-1$
    
    /** The Constant ITEM_FMAIN. */
    public static final String ITEM_FMAIN = "ClockMain"; //$NON-NLS-1$
    
    /** The Constant OPTFRAMEDIV. */
    public static final String OPTFRAMEDIV = "LcdClockDiv"; //$NON-NLS-1$

    /** The Constant OPTFRAMEFREQ. */
    public static final String OPTFRAMEFREQ = "FrameFreq"; //$NON-NLS-1$
    
    /** The Constant ITEMFRAMEFREQ. */
    public static final String ITEMFRAMEFREQ = "FrameFreqValue"; //$NON-NLS-1$
    
    //Socket
    /** The Constant INPUTSOCKET_FSXR. */
    public static final String INPUTSOCKET_FSXR = "fsxr"; //$NON-NLS-1$
    
    /** The Constant INPUTSOCKET_FIL. */
    public static final String INPUTSOCKET_FIL = "fil"; //$NON-NLS-1$
    
    /** The Constant INPUTSOCKET_FMAIN. */
    public static final String INPUTSOCKET_FMAIN = "fmain"; //$NON-NLS-1$
    
    // Boot Display Setting
    /** The Constant ITEMCHECK. */
    public static final String ITEMCHECK = "Check"; //$NON-NLS-1$
    
    /** The Constant ITEMUNCHECK. */
    public static final String ITEMUNCHECK = "Uncheck"; //$NON-NLS-1$
    
    /** The Constant SegNum. */
    public static final Integer SEGSNUM = 56;

    /** Seg format. */
    public static final String SEGFORMAT1 = "SEG%01d"; //$NON-NLS-1$
    
    /** The Constant SEGFORMAT2. */
    public static final String SEGFORMAT2 = "SEG%02d"; //$NON-NLS-1$
    
    /** The Constant TAG_DRIVINGMODE. */
    public static final String TAG_DRIVINGMODE = "drivingVoltMode"; //$NON-NLS-1$
    
    /** The Constant TAG_DRIVINGREF. */
    public static final String TAG_DRIVINGREF = "drivingVoltRef"; //$NON-NLS-1$
    
    /**
     * Gets the Pin Information Service Entry.
     * @param project the ISMCProject.
     * @return IPinInformationServiceEntry the pininformation service entry.
     */
    public static IPinInformationServiceEntry getPinInfoEntry(
            final ISMCProject project) {
        // Looks up the pin information service entry for project. The anonymous reader captures
        // project, hence the final parameter, and the service is asked only when run() is called.
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> 
        getPinInfoService = 
        new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {
            @Override
            protected IPinInformationServiceEntry operation(
                    final IPinInformationService service) {
                // Called with the service that the reader obtained.
                return service.getServiceEntry(project);
            }
        };

        IPinInformationServiceEntry entry = getPinInfoService.run();
        // The entry is returned exactly as the service produced it.
        return entry;
    }

}
