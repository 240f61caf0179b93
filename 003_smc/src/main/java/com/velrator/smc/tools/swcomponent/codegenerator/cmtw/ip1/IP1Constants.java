/*
 * Defines the string keys, item values, numeric limits and identifiers that the IP1
 * compare-match-timer code generator works with, and one helper that reads the pin count of a
 * project's platform. Most constants come in groups: an option key, followed by the item strings
 * that option can take. The numeric constants give counter limits and clock divider values that
 * match the divider and counter-size items by name. The only executable code is getPinCount, which
 * asks the platform service for the project's platform through an anonymous ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class IP1Constants {
    /**
     * Four component identifiers that differ only in cmt versus cmtw and ip1 versus ip1b; ip1CMTW
     * is exactly this class's package name.
     */
    public static final String ip1CMTW = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1"; //$NON-NLS-1$
    public static final String IP1CMT = "com.velrator.smc.tools.swcomponent.codegenerator.cmt.ip1"; //$NON-NLS-1$
    public static final String IP1BCMT = "com.velrator.smc.tools.swcomponent.codegenerator.cmt.ip1b"; //$NON-NLS-1$
    public static final String IP1BCMTW = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1b"; //$NON-NLS-1$

    // ----------- common area -----------------
    public static final String option_ClockDivision = "ClockDivision"; //$NON-NLS-1$
    /**
     * The misspelled "Devide" is part of each literal, so changing a literal changes the stored
     * value, while renaming the constant does not; each item pairs by number with a dividerValue
     * constant below, for example Devide128 with 128.
     */
    public static final String item_Devide8 = "Devide8"; //$NON-NLS-1$
    public static final String item_Devide32 = "Devide32"; //$NON-NLS-1$
    public static final String item_Devide128 = "Devide128"; //$NON-NLS-1$
    public static final String item_Devide512 = "Devide512"; //$NON-NLS-1$

    /**
     * These items correspond to the limits intervalMax32Bits and intervalMax16Bits further down.
     */
    public static final String option_CounterSize = "CounterSize"; //$NON-NLS-1$
    public static final String item_32Bits = "32Bits"; //$NON-NLS-1$
    public static final String item_16Bits = "16Bits"; //$NON-NLS-1$

    /**
     * Items for the CounterClear option: a source named CMWCOR, Disabled, or one of the two ICR
     * and two OCR register names.
     */
    public static final String option_CounterClear = "CounterClear"; //$NON-NLS-1$
    public static final String item_CMWCOR = "CMWCOR"; //$NON-NLS-1$
    public static final String item_Disabled = "Disabled"; //$NON-NLS-1$
    public static final String item_CMWICR0 = "CMWICR0"; //$NON-NLS-1$
    public static final String item_CMWICR1 = "CMWICR1"; //$NON-NLS-1$
    public static final String item_CMWOCR0 = "CMWOCR0"; //$NON-NLS-1$
    public static final String item_CMWOCR1 = "CMWOCR1"; //$NON-NLS-1$

    /**
     * The option key and its item share the literal "IntervalValue" but are separate constants, so
     * either can be edited without affecting the other.
     */
    public static final String option_IntervalValue = "IntervalValue"; //$NON-NLS-1$
    public static final String item_IntervalValue = "IntervalValue"; //$NON-NLS-1$
    public static final String option_IntervalUnit = "IntervalUnit"; //$NON-NLS-1$
    /**
     * The allowed units for IntervalUnit: three time units plus Count.
     */
    public static final String item_MS = "ms"; //$NON-NLS-1$
    public static final String item_US = "us"; //$NON-NLS-1$
    public static final String item_NS = "ns"; //$NON-NLS-1$
    public static final String item_Count = "Count"; //$NON-NLS-1$

    public static final String option_CNTRegValue = "CNTRegValue"; //$NON-NLS-1$
    public static final String item_CNTRegValue = "CNTRegValue"; //$NON-NLS-1$

    /**
     * Many item constants in this class hold the same literals "Enable" and "Disable"; because the
     * strings are equal, a comparison with any one of them matches the others, but editing one
     * literal does not change its twins.
     */
    public static final String option_IntCMWIEnable = "IntCMWIEnable"; //$NON-NLS-1$
    public static final String item_IntCMWIEnable = "Enable"; //$NON-NLS-1$
    public static final String item_IntCMWIDisable = "Disable"; //$NON-NLS-1$

    /**
     * Six option keys for the multiple-interrupt settings; the only item declared after them is
     * ITEM_CHECK.
     */
    public static final String OPTION_MULTI_INT_CMI_ENABLE = "MultiIntCMIEnable"; //$NON-NLS-1$
    public static final String OPTION_MULTI_INT_CMWI_ENABLE = "MultiIntCMWIEnable"; //$NON-NLS-1$
    public static final String OPTION_MULTI_INT_IC1ST_ENABLE = "MultiIntIC1stEnable"; //$NON-NLS-1$
    public static final String OPTION_MULTI_INT_IC2ND_ENABLE = "MultiIntIC2ndEnable"; //$NON-NLS-1$
    public static final String OPTION_MULTI_INT_OC1ST_ENABLE = "MultiIntOC1stEnable"; //$NON-NLS-1$
    public static final String OPTION_MULTI_INT_OC2ND_ENABLE = "MultiIntOC2ndEnable"; //$NON-NLS-1$
    public static final String ITEM_CHECK = "Check"; //$NON-NLS-1$

    /**
     * The five priority option keys share the sixteen items Level0 through Level15.
     */
    public static final String option_IntCMWIPriority = "IntCMWIPriority"; //$NON-NLS-1$
    public static final String option_IntICI1stPriority = "IntICI1stPriority"; //$NON-NLS-1$
    public static final String option_IntICI2ndPriority = "IntICI2ndPriority"; //$NON-NLS-1$
    public static final String option_IntOCI1stPriority = "IntOCI1stPriority"; //$NON-NLS-1$
    public static final String option_IntOCI2ndPriority = "IntOCI2ndPriority"; //$NON-NLS-1$
    public static final String item_IntLevel0 = "Level0"; //$NON-NLS-1$
    public static final String item_IntLevel1 = "Level1"; //$NON-NLS-1$
    public static final String item_IntLevel2 = "Level2"; //$NON-NLS-1$
    public static final String item_IntLevel3 = "Level3"; //$NON-NLS-1$
    public static final String item_IntLevel4 = "Level4"; //$NON-NLS-1$
    public static final String item_IntLevel5 = "Level5"; //$NON-NLS-1$
    public static final String item_IntLevel6 = "Level6"; //$NON-NLS-1$
    public static final String item_IntLevel7 = "Level7"; //$NON-NLS-1$
    public static final String item_IntLevel8 = "Level8"; //$NON-NLS-1$
    public static final String item_IntLevel9 = "Level9"; //$NON-NLS-1$
    public static final String item_IntLevel10 = "Level10"; //$NON-NLS-1$
    public static final String item_IntLevel11 = "Level11"; //$NON-NLS-1$
    public static final String item_IntLevel12 = "Level12"; //$NON-NLS-1$
    public static final String item_IntLevel13 = "Level13"; //$NON-NLS-1$
    public static final String item_IntLevel14 = "Level14"; //$NON-NLS-1$
    public static final String item_IntLevel15 = "Level15"; //$NON-NLS-1$


    //-----------IC Mode Area ---------------------
    public static final String option_ICPin1stEnable = "ICPin1stEnable"; //$NON-NLS-1$
    public static final String item_ICPin1stEnable = "Enable"; //$NON-NLS-1$
    public static final String item_ICPin1stDisable = "Disable"; //$NON-NLS-1$

    /**
     * Both detection-type options take one of the three edge items that follow.
     */
    public static final String option_ICC1stDetType = "ICC1stDetType"; //$NON-NLS-1$
    public static final String option_ICC2ndDetType = "ICC2ndDetType"; //$NON-NLS-1$
    public static final String item_RisingEdge = "RisingEdge"; //$NON-NLS-1$
    public static final String item_FallingEdge = "FallingEdge"; //$NON-NLS-1$
    public static final String item_BothEdges = "BothEdges"; //$NON-NLS-1$

    public static final String option_ICPin2ndEnable = "ICPin2ndEnable"; //$NON-NLS-1$
    public static final String item_ICPin2ndEnable = "Enable"; //$NON-NLS-1$
    public static final String item_ICPin2ndDisable = "Disable"; //$NON-NLS-1$

    public static final String option_IntICI1stEnable = "IntICI1stEnable"; //$NON-NLS-1$
    public static final String item_IntICI1stEnable = "Enable"; //$NON-NLS-1$
    public static final String item_IntICI1stDisable = "Disable"; //$NON-NLS-1$

    public static final String option_IntICI2ndEnable = "IntICI2ndEnable"; //$NON-NLS-1$
    public static final String item_IntICI2ndEnable = "Enable"; //$NON-NLS-1$
    public static final String item_IntICI2ndDisable = "Disable"; //$NON-NLS-1$

    // -----------OC Mode Area ---------------------
    public static final String option_OCPin1stEnable = "OCPin1stEnable"; //$NON-NLS-1$
    public static final String item_OCPin1stEnable = "Enable"; //$NON-NLS-1$
    public static final String item_OCPin1stDisable = "Disable"; //$NON-NLS-1$

    public static final String option_OCPin2ndEnable = "OCPin2ndEnable"; //$NON-NLS-1$
    public static final String item_OCPin2ndEnable = "Enable"; //$NON-NLS-1$
    public static final String item_OCPin2ndDisable = "Disable"; //$NON-NLS-1$

    /**
     * Both output-value options share the items Retain, Value0 and Value1.
     */
    public static final String option_OCC1stOutValue = "OCC1stOutValue"; //$NON-NLS-1$
    public static final String option_OCC2ndOutValue = "OCC2ndOutValue"; //$NON-NLS-1$
    public static final String item_Retain = "Retain"; //$NON-NLS-1$
    public static final String item_Value0 = "Value0"; //$NON-NLS-1$
    public static final String item_Value1 = "Value1"; //$NON-NLS-1$

    /**
     * As with IntervalValue, each option key here has an item constant holding the identical
     * literal.
     */
    public static final String option_OutCMPValue1st = "OutCMPValue1st"; //$NON-NLS-1$
    public static final String item_OutCMPValue1st = "OutCMPValue1st"; //$NON-NLS-1$
    public static final String option_OutCMPValue2nd = "OutCMPValue2nd"; //$NON-NLS-1$
    public static final String item_OutCMPValue2nd = "OutCMPValue2nd"; //$NON-NLS-1$

    public static final String option_IntOCI1stEnable = "IntOCI1stEnable"; //$NON-NLS-1$
    public static final String item_IntOCI1stEnable = "Enable"; //$NON-NLS-1$
    public static final String item_IntOCI1stDisable = "Disable"; //$NON-NLS-1$

    public static final String option_IntOCI2ndEnable = "IntOCI2ndEnable"; //$NON-NLS-1$
    public static final String item_IntOCI2ndEnable = "Enable"; //$NON-NLS-1$
    public static final String item_IntOCI2ndDisable = "Disable"; //$NON-NLS-1$
    
    public static final String option_IntOCISpecSCv22 = "IntOCISpecSCv22";
    public static final String item_IntOCISpecSCv22Enable = "Enable";
    public static final String item_IntOCISpecSCv22Disable = "Disable";

    /**
     * The output socket constant is named IntCMI but holds "IntCMWI".
     */
    public static final String inputSocket_CountingClock = "CountingClock"; //$NON-NLS-1$
    public static final String outputSocket_IntCMI = "IntCMWI"; //$NON-NLS-1$

    // ---------- common area ----------
    public static final long intervalMax32Bits = 4294967295l; // 2^32 - 1
    public static final long intervalMax16Bits = 65535l; // 2^16 - 1
    /**
     * Declared as short because 128 and 512 are out of byte range; each value matches the number
     * in its Devide item.
     */
    public static final short dividerValue8 = 8;
    public static final short dividerValue32 = 32;
    public static final short dividerValue128 = 128;
    public static final short dividerValue512 = 512;
    /**
     * Holds "CMWCORValue"; the CMT area below has the similar but distinct "CMCORValue".
     */
    public static final String item_CMWCORValue = "CMWCORValue"; //$NON-NLS-1$

    // ---------- CMTW Module ----------
    public static final String item_OutputValue0 = "OutputValue1st"; //$NON-NLS-1$
    public static final String item_OutputValue1 = "OutputValue2nd";	//$NON-NLS-1$
    public static final String item_OutCmpValue0 = "OutCMPValue1st"; //$NON-NLS-1$
    public static final String item_OutCmpValue1 = "OutCMPValue2nd"; //$NON-NLS-1$

    // ---------- Pin area ----------
    public static final String pin_TIC1st = "PinTIC1st"; //$NON-NLS-1$
    public static final String pin_TIC2nd = "PinTIC2nd"; //$NON-NLS-1$
    public static final String pin_TOC1st = "PinTOC1st"; //$NON-NLS-1$
    public static final String pin_TOC2nd = "PinTOC2nd"; //$NON-NLS-1$

    /**
     * Equals ip1CMTW without its ".ip1" suffix.
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw"; //$NON-NLS-1$
    /**
     * Relative path of the error icon.
     */
    public static final String ERROR_PATH = "resource/icons/icon_error.png"; //$NON-NLS-1$

    /**
     * Each error ID is PLUGIN_ID followed by "_" and a suffix, written out in full rather than
     * concatenated, so editing PLUGIN_ID does not update these.
     */
    public static final String ErrID_IntervalValue = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw_IntervalValue"; //$NON-NLS-1$
    public static final String ErrID_CMP1stValue = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw_CMP1stValue"; //$NON-NLS-1$
    public static final String ErrID_CMP2ndValue = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw_CMP2ndValue"; //$NON-NLS-1$

    /**
     * For each of the four capture and compare interrupts there is a VectNum tag, a BSource tag
     * and an interrupt name at 174 to 177.
     */
    public static final String tagID_IntICI1st = "ICI1stVectNum"; //$NON-NLS-1$
    public static final String tagID_IntICI2nd = "ICI2ndVectNum"; //$NON-NLS-1$
    public static final String tagID_IntOCI1st = "OCI1stVectNum"; //$NON-NLS-1$
    public static final String tagID_IntOCI2nd = "OCI2ndVectNum"; //$NON-NLS-1$
    public static final String tagID_ICI1stBSource = "ICI1stBSource"; //$NON-NLS-1$
    public static final String tagID_ICI2ndBSource = "ICI2ndBSource"; //$NON-NLS-1$
    public static final String tagID_OCI1stBSource = "OCI1stBSource"; //$NON-NLS-1$
    public static final String tagID_OCI2ndBSource = "OCI2ndBSource"; //$NON-NLS-1$
    public static final String int_ICI1st = "ICI1st"; //$NON-NLS-1$
    public static final String int_ICI2nd = "ICI2nd"; //$NON-NLS-1$
    public static final String int_OCI1st = "OCI1st"; //$NON-NLS-1$
    public static final String int_OCI2nd = "OCI2nd"; //$NON-NLS-1$

    // ----------- CMT Area ------------
    public static final String ITEM_CMCORVALUE = "CMCORValue"; //$NON-NLS-1$
    public static final String INT_CMI = "CMI"; //$NON-NLS-1$
    public static final String TAGID_CMI = "CMIVectNum"; //$NON-NLS-1$
    public static final String TAGID_CMIBSOURCE = "CMIBSource"; //$NON-NLS-1$

    /**
     * Returns the pin count of the platform the platform service associates with the given
     * project; the project must have a service entry and a platform, since neither result is
     * checked before it is used.
     */
    public static int getPinCount(final ISMCProject project) {
        // The anonymous subclass captures project, which is why the parameter is final, and
        // supplies the lookup that the reader runs against IPlatformService.
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                // Looks up the project's service entry and takes its platform.
                return service.getServiceEntry(project).getPlatform();
            }
        };

        // run() yields the IPlatform, which is used directly for the pin count.
        IPlatform platform = getPlatform.run();
        return platform.getPinCount();
    }

}
