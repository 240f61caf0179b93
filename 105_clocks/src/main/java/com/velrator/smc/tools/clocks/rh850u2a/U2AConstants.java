/*
 * String keys for the clock settings, gathered as static constants. OPT_ADCJ2_DIVIDER is the only
 * one the code here uses: ADCJ2Divider and ClkAdcaDividerModelService pass it to
 * OptionService.getOptionItem. Each value must match a key the option service knows, or that
 * lookup finds nothing.
 */
package com.velrator.smc.tools.clocks.rh850u2a;

public class U2AConstants {



    /**
     * Each ITM_MAIN_OSC value below is this key's text plus a numeric suffix, the same shape as
     * divider selection strings such as clkadc_divider_1.
     */
    public final static String OPT_MAIN_OSC = "main_frequency";
    public final static String ITM_MAIN_OSC_40 = "main_frequency_40";
    public final static String ITM_MAIN_OSC_24 = "main_frequency_24";
    public final static String ITM_MAIN_OSC_20 = "main_frequency_20";
    public final static String ITM_MAIN_OSC_16 = "main_frequency_16";
    
    public final static String OPT_ADCJ2_SWITCHER = "adca0switcher";
    public final static String ITM_ADCJ2_SWITCHER_MAINOSC = "main_adca0switcher";

    /**
     * ADCJ2Divider enables this item, and ClkAdcaDividerModelService reads its selection and
     * enable flag, so changing the value changes both lookups.
     */
    public final static String OPT_ADCJ2_DIVIDER = "adca0_divider_count";
    public final static String OPT_ADCJ2_OUTPUT = "clkaadcoutput";
    public final static String OPT_TAUJ_OUTPUT = "taujoutput";
    public final static String OPT_LPS_OUTPUT = "lpsoutput";
    public final static String OPT_CLKWDT_OUTPUT = "clkwdtoutput";
    public final static String OPT_CLKAWDT_OUTPUT = "clkawdtoutput";
    public final static String OPT_CLKARTCA_OUTPUT = "clkartcaoutput";
    public final static String OPT_UHSB_OUTPUT = "uhsboutput";
    public final static String OPT_CPU_OUTPUT = "cpuoutput";
    public final static String OPT_HBUS_OUTPUT = "hbusoutput";
    public final static String OPT_CLKADC_OUTPUT = "clkadcoutput";
    public final static String OPT_RSCAN_OUTPUT = "rscanoutput";
    public final static String OPT_MSPI_OUTPUT = "mspicoutput";
    public final static String OPT_CLKARLIN_OUTPUT = "clkarlinoutput";
    public final static String OPT_FOUT0_OUTPUT = "fout0output";
    public final static String OPT_FOUT1_OUTPUT = "fout1output";
    public final static String OPT_SBUS_OUTPUT = "sbusoutput";
    public final static String OPT_LSB_OUTPUT = "lsboutput";
    public final static String OPT_HSB_OUTPUT = "hsboutput";

    /**
     * Private so the class is used only for its static constants.
     */
    private U2AConstants(){

    }
}
