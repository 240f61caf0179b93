/*
 * Computes the total scan conversion time, in microseconds, as the value of a continuous-scan-mode
 * setting item. registerCalculateTriggers reads the group's channel information, clock sockets and
 * options, and registers each one as a trigger so that calculateInput reruns whenever one changes.
 * calculateConvertTime converts the three clocks to MHz. It then sums the start delay, the
 * per-channel disconnection detection time, the self-diagnosis time, the per-channel sampling plus
 * conversion time and the DSH finish time. On channel "0" it also adds the DSH sampling time. The
 * result, rounded to three decimals, is cached in timeSCAN, which calculateActualInput reports as
 * text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.CSMConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * This class is used to calculate the scan conversion time of the continuous scan mode.
 */
public class ConvertTimeCalculatorIP1 extends AbstractItemValueCalculator {

    /**
     * Clock frequencies in MHz, so a cycle count divided by one of them gives microseconds; 6
     * stays in place until a socket supplies a non-null, non-zero value.
     */
    private double pclka = 6;
    private double pclkb = 6;
    private double adpclk = 6;

    protected IInputSocket inputClockA;
    protected IInputSocket inputClockB; //PCLKB
    protected IInputSocket inputADClock; //ADCLK

    protected IOption optExtenMode;
    protected IOption optTrigger;
    protected IOption optSDFMode;

    protected IOption optInt;
    protected IOption optTemp;

    protected IOption optDSHAN0;
    protected IOption optDSHAN1;
    protected IOption optDSHAN2;

    protected IOption optDDSMode;
    protected IOption optDDSPeriod;

    protected IOption optResolution;
    protected IOption optDSHSamplingtime;

    protected IDynamicItem valDSHSampling;

    protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();
    protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();
    protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();

    private List<ADinformation> s12adChaninfor;

    private List<String> anLargeChan;

    /**
     * Level0 channel of the group; "0" and "1" select different timing rules below.
     */
    private String channel;

    /**
     * Number of used channels found by gettCONV, which resets it on every run.
     */
    private int chanUsedCount = 0;

    /**
     * English symbols keep the decimal separator a '.', so the formatted text can be parsed back
     * by Double.valueOf.
     */
    protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH)); //$NON-NLS-1$

    private double timeSCAN;

    /**
     * Channels whose sampling option is named after the channel itself and that are counted
     * regardless of the extend option.
     */
    private String[] anChan07 = new String[]{
            "ANx00", "ANx01", "ANx02", "ANx03" , "ANx04", "ANx05", "ANx06", "ANx07"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

    /**
     * Sampling option names probed in registerCalculateTriggers; any name the option source lacks
     * is skipped.
     */
    private String[] samplingChan = {
            "ANx00_Sampling", "ANx01_Sampling", "ANx02_Sampling", "ANx03_Sampling", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            "ANx04_Sampling", "ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            "ANx08_Sampling", "ANx09_Sampling", "ANx10_Sampling", "ANx11_Sampling", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            "ANx12_Sampling", "ANx13_Sampling", "ANx14_Sampling", "ANx15_Sampling", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            "ANLarger_Sampling", "Temperature_Sampling", "Internal_Sampling"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    @Override
    public void registerCalculateTriggers() {
        IOption opt;

        // All options, sockets and the allocatable come from the peers of this item's own option.
        IAllocatableOptionSource source = getItem().getOption().getPeers();

        Allocatable allocatable = source.getAllocatable();

        if (allocatable instanceof AbstractCSM) {
            AbstractCSM csm = (AbstractCSM)allocatable;
            this.anLargeChan = csm.getANLargerchan();
            this.channel = csm.getChannel(ChannelLevel.Level0);
            this.s12adChaninfor = csm.getS12ADinfor();
        }

        this.inputClockA = source.getInputSocket("CountClockA"); //$NON-NLS-1$
        this.inputClockB = source.getInputSocket("CountClockB"); //$NON-NLS-1$
        this.inputADClock = source.getInputSocket("CountADClock"); //$NON-NLS-1$

        this.optExtenMode = source.getOption("Extendmode"); //$NON-NLS-1$
        this.optTrigger = source.getOption("StartTrigger"); //$NON-NLS-1$
        this.optSDFMode = source.getOption("SDFmode"); //$NON-NLS-1$

        this.optInt = source.getOption("Internal"); //$NON-NLS-1$
        this.optTemp = source.getOption("Temperature"); //$NON-NLS-1$

        this.optDDSMode = source.getOption("DDcharge"); //$NON-NLS-1$
        this.optDDSPeriod = source.getOption("DDperiod"); //$NON-NLS-1$

        this.optResolution = source.getOption("Resolution"); //$NON-NLS-1$

        this.optDSHAN0 = source.getOption("AN000DSHchk"); //$NON-NLS-1$
        this.optDSHAN1 = source.getOption("AN001DSHchk"); //$NON-NLS-1$
        this.optDSHAN2 = source.getOption("AN002DSHchk"); //$NON-NLS-1$

        this.optDSHSamplingtime = source.getOption("DSH_Sampling"); //$NON-NLS-1$
        // The selected dynamic item holds the entered DSH sampling time, so that item is
        // registered rather than the option.
        if (null != this.optDSHSamplingtime) {
            this.valDSHSampling = (IDynamicItem)this.optDSHSamplingtime.getSelection();
        }

        registerCalculateTrigger(this.inputClockA);
        registerCalculateTrigger(this.inputClockB);
        registerCalculateTrigger(this.inputADClock);

        if (null != this.optExtenMode) {
            registerCalculateTrigger(this.optExtenMode);
        }

        if (null != this.optInt) {
            registerCalculateTrigger(this.optInt);
        }

        if (null != this.optTemp) {
            registerCalculateTrigger(this.optTemp);
        }

        registerCalculateTrigger(this.optTrigger);
        registerCalculateTrigger(this.optSDFMode);
        registerCalculateTrigger(this.optDDSMode);
        registerCalculateTrigger(this.optDDSPeriod);

        registerCalculateTrigger(this.optResolution);

        if (null != this.optDSHAN0) {
            registerCalculateTrigger(this.optDSHAN0);
        }

        if (null != this.optDSHAN1) {
            registerCalculateTrigger(this.optDSHAN1);
        }

        if (null != this.optDSHAN2) {
            registerCalculateTrigger(this.optDSHAN2);
        }

        if (null != this.valDSHSampling) {
            registerCalculateTrigger(this.valDSHSampling);
        }

        // Only sampling options that exist are stored; each is registered through its dynamic item
        // so that edits to the entered time trigger a recalculation.
        for (String sampling:this.samplingChan) {
            opt = source.getOption(sampling);

            if (null != opt) {
                this.optSamplingtime.put(sampling, opt);
                this.valSampling.put(sampling, (IDynamicItem)opt.getSelection());
                registerCalculateTrigger(this.valSampling.get(sampling));
            }
        }

        // Every channel id other than "-" gets its option stored in optANChan, which gettCONV
        // walks in id order.
        for (int i = 0; i < this.s12adChaninfor.size(); i++) {//get addChannel information
            String adChan = this.s12adChaninfor.get(i).getChanID();
            if (!"-".equals(adChan)) {
                this.optANChan.put(adChan, source.getOption(adChan));
                registerCalculateTrigger(this.optANChan.get(adChan));
            }
        }
    }


    /**
     * Calculate the convert time of the module.
     */
    protected void calculateConvertTime() {

        Double frequency;//get the clock
        // Hz to MHz, e.g. 60000000 becomes 60; a null or zero value keeps the previous or default
        // frequency, so no division by zero follows.
        if (null != this.inputClockA.getValue()) {
            frequency = (Double)this.inputClockA.getValue();
            if (Double.compare(frequency, 0.0) != 0) {
                this.pclka = frequency / 1000000.0;
            }
        }

        if (null != this.inputClockB.getValue()) {
            frequency = (Double)this.inputClockB.getValue();
            if (Double.compare(frequency, 0.0) != 0) {
                this.pclkb = frequency / 1000000.0;
            }
        }

        if (null != this.inputADClock.getValue()) {
            frequency = (Double)this.inputADClock.getValue();
            if (Double.compare(frequency, 0.0) != 0) {
                this.adpclk = frequency / 1000000.0;
            }
        }

        this.timeSCAN = 0.0d;

        double timeD = gettDValue();            // time from Start trigger to sampling start.

        double timeDIS = gettDISValue();        // disconnection detection time per used channel

        double timeDIAG = gettDIAGValue();

        double timeCONV = gettCONV();           // time to exactly convert the analog data(digital)
                                                // from the sampling time to the conversion ended.
        double timeSHED = gettSHED();           // time of dsh finish sampling after channel conversion finish.

        // timeDIS is paid once per used channel; chanUsedCount is current here only because
        // gettCONV ran just before.
        this.timeSCAN = timeD + timeDIS * this.chanUsedCount + timeDIAG + timeCONV + timeSHED;

        if ("0".equals(this.channel)) {         //in channel0, the DSH sampling time is added
            double timeSPLSH = gettSPLSHValue();
            this.timeSCAN += timeSPLSH;
        }

        // Rounds to three decimals through text, e.g. 1.23456 becomes 1.235.
        this.timeSCAN = Double.valueOf(this.df.format(this.timeSCAN));
    }

    private double gettDValue() {
        double tD;
        String trigger = this.optTrigger.getSelection().getName();
        // With self-diagnosis active, the start delay uses 6 ADCLK cycles instead of 4.
        if (sdfEnable()) {
            tD = gettDSelf(trigger);

        } else {
            tD = gettDOthers(trigger);
        }

        return tD;
    }

    /**
     * Calculating the tD time in self contain test
     *
     * @param trigger
     * @return
     */
    protected double gettDSelf(String trigger) {
        double tD;
        // Example with all clocks at 60 MHz and an MTU trigger: 1/60 + 3/60 + 6/60 ≈ 0.167 µs; a
        // trigger matching no case falls back to 6 ADCLK cycles alone.
        if (trigger.contains("MTU")) {//$NON-NLS-1$
            tD = 1 / this.pclka + 3 / this.pclkb + 6 / this.adpclk;
        } else if (trigger.contains("TMR") || trigger.contains("TPU") || trigger.contains("ELC")) {  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            tD = 2 / this.pclkb + 6 / this.adpclk;
        } else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
            tD = 4 / this.pclkb + 6 / this.adpclk;
        } else {
            tD = 6 / this.adpclk;
        }
        return tD;
    }

    /**
     * Calculating the tD time in others test
     *
     * @param trigger
     * @return
     */
    protected double gettDOthers(String trigger) {
        double tD;
        // Same shape as gettDSelf with 4 ADCLK cycles, and the external trigger shares the
        // TMR/TPU/ELC case, e.g. 2/60 + 4/60 = 0.1 µs at 60 MHz.
        if (trigger.contains("MTU")) { //$NON-NLS-1$
            tD = 1 / this.pclka + 3 / this.pclkb + 4 / this.adpclk;
        } else if (trigger.contains("TMR") || trigger.contains("TPU") || trigger.contains("ELC") || trigger.equalsIgnoreCase(Messages.itemADTRG)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            tD = 2 / this.pclkb + 4 / this.adpclk;
        } else {
            tD = 4 / this.adpclk;
        }
        return tD;
    }


    /**
     * Calculating the tSPLSH which is the sampling time of the DSH channel.
     *
     * @return
     */
    private double gettSPLSHValue() {
        double tSH = 0.0d;
        double tW = 0.0d;

        // tSH is the entered DSH sampling time snapped to whole ADCLK cycles, plus a fixed
        // 12-cycle wait; both stay 0 when DSH is not in use.
        if (dshEnable()) {
            tSH = selfCalculateActualInput(this.valDSHSampling, this.adpclk);
            if (Double.compare(tSH, -1.0d) == 0) {
                tSH = 0.0d;
            }
            tW = 12.0d / this.adpclk;
        }

        double tSPLH = tSH + tW;

        return tSPLH;
    }
    /**
     * Whether the DSH enable.
     *
     * @return
     */
    protected boolean dshEnable() {
        boolean dshSampling = false;
        // DSH counts only if all three DSH options exist and at least one of them is "Use" while
        // its channel ANx00, ANx01 or ANx02 is also "Use".
        if (this.optDSHAN0 != null && this.optDSHAN1 != null && this.optDSHAN2 != null) {
            dshSampling = this.optDSHAN0.isActive("Use") && this.optANChan.get("ANx00").isActive("Use");
            dshSampling = dshSampling || this.optDSHAN1.isActive("Use") && this.optANChan.get("ANx01").isActive("Use");
            dshSampling = dshSampling || this.optDSHAN2.isActive("Use") && this.optANChan.get("ANx02").isActive("Use");
        }
        return dshSampling;
    }
    /**
     * Calculating the time, that only re-involved when data disconnection detection enabled,
     * of Removed charge of the channel from sampling capacitor
     *
     * @return
     */
    private double gettDISValue() {
        double tDIS = 0.0d;

        // Applies only when disconnection detection is enabled and its mode is not "Unused".
        if (isDisConnDetectEnabled() && !this.optDDSMode.isActive("Unused")) {
            // The period id minus "ADCLK" must parse as an integer cycle count; for example, an id
            // of ADCLK4 gives 4 / adpclk.
            String index = this.optDDSPeriod.getSelection().getId().replace("ADCLK", "");
            tDIS = Integer.parseInt(index) / this.adpclk;
        }

        return tDIS;
    }
    /**
     * Calculating the self-diagnosis time,
     * which is only involved when the self-diagnosis is enabled
     *
     * @return
     */
    private double gettDIAGValue() {
        double tSPL = 0.0d;
        double tSAM = 0.0d;
        double tDSD = 0.0d;

        if (sdfEnable()) {//fill in tSPL by the ANx00 sampling time

            // tSPL reuses the ANx00 sampling time (samplingChan[0]), followed by tSAM and a
            // 2-cycle tDSD; all three stay zero when self-diagnosis is off.
            tSPL = selfCalculateActualInput(this.valSampling.get(this.samplingChan[0]), this.adpclk);
            if (Double.compare(tSPL, -1.0d) == 0) {
                tSPL = 0.0d;
            }

            tSAM = gettSAM();

            tDSD = 2.0d / this.adpclk;
        }

        double tDIAG = tSPL + tSAM + tDSD;

        return tDIAG;
    }


    protected boolean sdfEnable() {
        // Self-diagnosis needs SDF mode other than "Unused" and, where an extend option exists,
        // the extend option set to "Unuse".
        boolean enable = !this.optSDFMode.isActive("Unused");
        if (null != this.optExtenMode) {
            enable = enable && this.optExtenMode.isActive("Unuse");
        }
        return enable;
    }

    /**
     * Calculating the tSAM time, which depends on the unit and the resolution.
     *
     * @return
     */
    protected double gettSAM() {
        double tSAM = 0.0d;
            String resolution = this.optResolution.getSelection().getId();
        // Cycles per resolution are 13, 11 and 9 on channel "0" and 15, 13 and 11 elsewhere; any
        // other resolution yields 0. Example: 12bit at 60 MHz on channel "0" gives 13/60 ≈ 0.217
        // µs.
        if ("0".equals(this.channel)) {
            if ("12bit".equals(resolution)) { //$NON-NLS-1$
                        tSAM = 13d / this.adpclk;
                    } else if ("10bit".equals(resolution)) { //$NON-NLS-1$
                        tSAM = 11d / this.adpclk;
                    } else if ("8bit".equals(resolution)) { //$NON-NLS-1$ //$NON-NLS-2$
                        tSAM = 9d / this.adpclk;
                    }
        } else {
            if ("12bit".equals(resolution)) { //$NON-NLS-1$
                tSAM = 15d / this.adpclk;
            } else if ("10bit".equals(resolution)) { //$NON-NLS-1$
                tSAM = 13d / this.adpclk;
            } else if ("8bit".equals(resolution)) { //$NON-NLS-1$ //$NON-NLS-2$
                tSAM = 11d / this.adpclk;
                }
            }
        return tSAM;
    }

    /**
     * Calculate value of tCONV
     * @return double
     */
    protected double gettCONV() {
        double tCONV = 0.0d;

        // Reset so that repeated calculations do not accumulate counts.
        this.chanUsedCount = 0;
        for (Map.Entry<String, IOption> optAn:this.optANChan.entrySet()) {
            // ANx00 to ANx07 add their own sampling time plus tSAM whenever they are "Use".
            if (isAn07(optAn.getKey())) {
                if (optAn.getValue().isActive("Use")) {
                    tCONV = tCONV + calculatetSPL(this.optSamplingtime.get(optAn.getKey() + "_Sampling"))
                    + gettSAM();

                    this.chanUsedCount = this.chanUsedCount + 1;
                }
            } else {
                // Other channels count only if an extend option exists and is "Unuse"; channels on
                // the larger-channel list share the ANLarger sampling option.
                if (null != this.optExtenMode) {
                    if (isLargeChan(optAn.getKey())) {
                        if (optAn.getValue().isActive("Use") && this.optExtenMode.isActive("Unuse")) {
                            tCONV = tCONV + calculatetSPL(this.optSamplingtime.get("ANLarger_Sampling"))
                            + gettSAM();
                            this.chanUsedCount = this.chanUsedCount + 1;
                        }
                    } else {
                        if (optAn.getValue().isActive("Use") && this.optExtenMode.isActive("Unuse")) {
                            tCONV = tCONV + calculatetSPL(this.optSamplingtime.get(optAn.getKey() + "_Sampling"))
                            + gettSAM();
                            this.chanUsedCount = this.chanUsedCount + 1;
                        }
                    }
                }
            }

        }
        return tCONV;
    }

    /**
     * Linear match against the fixed ANx00 to ANx07 names.
     */
    private boolean isAn07(String anChan) {
        boolean is07 = false;
        for (String an:this.anChan07) {
            if (anChan.equals(an)) {
                is07 = true;
                break;
            }
        }
        return is07;
    }
    /**
     * Linear match against the group's larger-channel list read in registerCalculateTriggers.
     */
    private boolean isLargeChan(String anChan) {
        boolean isLarge = false;
        for (String an:this.anLargeChan) {
            if (anChan.equals(an)) {
                isLarge = true;
                break;
            }
        }
        return isLarge;
    }

    /**
     * Calculate the tSPL
     * @return double
     */
    protected double calculatetSPL(IOption inputsampling) {
        return selfCalculateActualInput((IDynamicItem)inputsampling.getSelection(), this.adpclk);
    }

    private double selfCalculateActualInput(IDynamicItem item, double clock) {
        double actualValue = 0d;
        double input = CSMConstants.parseDoubleValue(item.getInput());
        // An input of -1 or infinity counts as zero time.
        if (Double.compare(input, -1.0d) == 0 || Double.isInfinite(input)) {
            input = 0.0d;
        }

        // Snaps the time to whole clock cycles, e.g. 0.51 µs at 60 MHz is 30.6 cycles, which
        // rounds to 31 and gives 31/60 ≈ 0.517 µs.
        double registerValue = Math.round(input * clock);
        // turn back to actual input
        actualValue = registerValue / clock;
        return actualValue;
    }

    /**
     * Calculating the tSHED which time is from channel conversion to dsh sampling finish
     *
     * @return
     */
    private double gettSHED() {
        double tSHED = 0.0d;

        if (dshEnable()) {
            // A fixed 2 ADCLK cycles, added only when DSH is enabled.
            tSHED = 2.0d / this.adpclk;
        }

        return tSHED;
    }

    @Override
    protected void calculateInput() {
        // Recalculation stores timeSCAN, which calculateActualInput reuses without recomputing.
        calculateConvertTime();
        setInput(this.timeSCAN);
    }

    @Override
    protected void calculateActualInput() {
        // Reports the timeSCAN from the last calculateInput as text.
        setActualInput(Double.toString(this.timeSCAN));
    }

    @Override
    protected void calculateRegisterValue() {
        // nothing to do for convert time
    }

    /**
     * The method of getting the enable state of disconnection detection.
     *
     * @return
     */
    private boolean isDisConnDetectEnabled() {
        boolean enabled = false;
        // Disconnection detection requires SDF mode to be "Unused"; on channel "1", the
        // temperature, internal and extend options must also be "Unuse".
        enabled = this.optSDFMode.isActive("Unused");

        if ("1".equals(this.channel)) {
            enabled = this.optTemp.isActive("Unuse") && this.optInt.isActive("Unuse") && this.optExtenMode.isActive("Unuse") && enabled;
        }

        return enabled;
    }
}
