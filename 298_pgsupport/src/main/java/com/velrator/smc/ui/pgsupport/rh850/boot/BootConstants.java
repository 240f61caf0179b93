/*
 * Holds the fixed data that DevicesPGInfo reads: lists of device ID strings for each device
 * variant, and one linker section string for each family group (F1KM, F1KH, C1M, U2A, U2B, U2C).
 * The ID lists are package-visible and are matched by exact string equality in
 * DevicesPGInfo.containsDeviceId. The section strings are public and are written unchanged into
 * the linker section option by ProjectFilesGenerator.setBuildSettingForConfig.
 */
package com.velrator.smc.ui.pgsupport.rh850.boot;

import java.util.Arrays;
import java.util.List;

public class BootConstants {

    /**
     * Arrays.asList gives fixed-size lists, so adding or removing IDs at runtime throws
     * UnsupportedOperationException; change the literals instead. An input ID must equal an entry
     * exactly, including case.
     */
    protected static final List<String> F1KM_DEVICES_ID = Arrays.asList(
            "R7F701644","R7F701645","R7F701646","R7F701647","R7F701648","R7F701649","R7F701650","R7F701651","R7F701652","R7F701653"
            ,"R7F701684","R7F701685","R7F701686","R7F701687","R7F701688","R7F701689","R7F701690","R7F701691","R7F701692","R7F701693"
            ,"R7F701694","R7F701695","R7F701760","R7F701762","R7F701764"
            );
    protected static final List<String> F1KH_DEVICES_ID = Arrays.asList(
            "R7F701708","R7F701709","R7F701710","R7F701711","R7F701714","R7F701715"
            );
    protected static final List<String> C1M_DEVICES_ID = Arrays.asList(
            "R7F701275"
            );
    protected static final List<String> U2A16_DEVICES_ID = Arrays.asList(
            "R7F702300EBBB","R7F702300AEBBB","R7F702300BEBBB","R7F702300EABA","R7F702300AFABA"
            ,"R7F702300BFABA","R7F702300EBBG","R7F702300AEBBC","R7F702300BEBBC"
            );
    protected static final List<String> U2A8_DEVICES_ID = Arrays.asList(
            "R7F702301EBBA","R7F702301AEBBA","R7F702301BEBBA","R7F702301EABG","R7F702301AFABG"
            ,"R7F702301BFABG"
            );
    protected static final List<String> U2A6_DEVICES_ID = Arrays.asList(
            "R7F702302FABB","R7F702302FABD","R7F702302FAFM","R7F702302FAFK"
            );
    /**
     * Each entry is compared as one whole string, so the '*', the space and '-C' are literal
     * characters: only an input equal to, say, "R7F70254*EABB -C" matches. This one list backs
     * both U2B10 constants in DevicesPGInfo.
     */
    protected static final List<String> U2B10_DEVICES_ID = Arrays.asList(
            "R7F70254*EABB -C","R7F70254*EABA -C","R7F70254*EABG -C","R7F70254*AFABG -C","R7F70254*AFABA -C"
            ,"R7F70254*AFABB -C"
            );
    /**
     * Under exact matching the 'x' is literal as well, not a placeholder.
     */
    protected static final List<String> U2B6_DEVICES_ID = Arrays.asList(
            "R7F70255x","R7F70255xA","R7F70255xB"
            );
    protected static final List<String> U2C8_DEVICES_ID = Arrays.asList(
            "R7F702600AFABB"
            );
    /**
     * Each slash-joined entry is a single string, so either half given alone does not match.
     */
    protected static final List<String> U2C4_DEVICES_ID = Arrays.asList(
            "R7F702606AFABB","R7F702616AFABB","R7F702613AFABB","R7F702606AFAFM/R7F702606AFAFB","R7F702616AFAFM/R7F702616AFAFB"
            ,"R7F702614AFAFM/R7F702614AFAFB","R7F702606AFAFQ/R7F702606AFAFD","R7F702616AFAFQ/R7F702616AFAFD","R7F702613AFAFQ/R7F702613AFAFD"
            );
    protected static final List<String> U2C2_DEVICES_ID = Arrays.asList(
            "R7F702615FAFM","R7F702608FAFQ"
            );
    
    //F1KM
    public static final String F1KM_LINK_SECTION_VALUE = "RESET,EIINTTBL/0,EIINTTBL.const/02000,.const,.INIT_DSEC.const,.INIT_BSEC.const,.text,.data/08000,.data.R,.bss,.stack.bss/0FEDE8000";
    
    //F1KH
    public static final String F1KH_LINK_SECTION_VALUE = "RESET,EIINTTBL/0,EIINTTBL.const/02000,.const,.INIT_DSEC.const,.INIT_BSEC.const,.text,.data/08000,.data.R,.bss,.stack.bss/0FEDD0000";

    //C1M
    public static final String C1M_LINK_SECTION_VALUE = "RESET,EIINTTBL/0,EIINTTBL_PE1.const/02000,.const,.INIT_DSEC.const,.INIT_BSEC.const,.text,.data/08000,.data.R,.bss,.stack.bss/0FEDF0000";

    //U2A
    public static final String U2A_LINK_SECTION_VALUE = "RESET,EIINTTBL/0,EIINTTBL_PE0.const/010000,.const,.INIT_DSEC.const,.INIT_BSEC.const,.text,.data/020000,.data.R,.bss,.stack.bss/0FDE00000";

    //U2B
    public static final String U2B_LINK_SECTION_VALUE = "RESET,EIINTTBL/0,EIINTTBL_PE0.const/010000,.const,.INIT_DSEC.const,.INIT_BSEC.const,.text,.data/020000,.data.R,.bss,.stack.bss/0FE000000";

    //U2C
    public static final String U2C_LINK_SECTION_VALUE = "RESET,EIINTTBL/0,EIINTTBL_PE0.const/010000,.const,.INIT_DSEC.const,.INIT_BSEC.const,.text,.data/020000,.data.R,.bss,.stack.bss/0FE000000";

    /**
     * Private so that the class serves only as a holder of its static fields.
     */
    private BootConstants() {

    }

}
