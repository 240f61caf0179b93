/*
 * Computes the total scan conversion time of a 12-bit AD converter and publishes it as this item's
 * input and actual input. registerCalculateTriggers runs first: it looks up the peer clock
 * sockets, options and sampling-time items once, fills the channel and sampling maps, and
 * registers each as a trigger. On each recalculation, calculateInput runs calculateConvertTime.
 * That method converts both clocks by dividing by 1,000,000, then adds the start delay, the
 * disconnection time for each used channel, the diagnosis time, the summed channel conversion
 * times and, for unit "0" or "1", the DSH times. The sum is rounded to three decimals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5;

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
 * 12-bit ADC ConverTime Calculate class.
 */
public class ConvertTimeCalculatorIP5 extends AbstractItemValueCalculator {

    /**
     * Holds the PCLKB clock divided by 1,000,000. A null or zero socket value leaves the previous
     * value in place, which starts at 6.0.
     */
    private double pclkb = 6.0;

    /**
     * Holds the ADCLK clock divided by 1,000,000, with the same null and zero handling as pclkb.
     * Every cycle count in this class is divided by it.
     */
    private double adpclk = 6.0;

    /**
     * Result of the last calculateConvertTime, rounded to three decimals. Both calculateInput and
     * calculateActualInput read it.
     */
    private double timeSCAN;

    private String channel;

    /**
     * Number of channels that the last gettCONV call found set to "Use". It multiplies tDIS, so
     * gettCONV must run before the final sum.
     */
    private int chanUsedCount = 0;

    /**
     * Channel descriptors taken from the CSM allocatable. Entries whose ID is "-" get no option
     * and no trigger.
     */
    private List<ADinformation> s12adChaninfor;

    /**
     * Channel IDs that take their sampling time from ANLarger_Sampling instead of their own
     * option.
     */
    private List<String> anLargeChan;

    /**
     * Sampling-time option IDs that are looked up. Index 0 is also used as the diagnosis sampling
     * time, and the last entry is the shared time for the larger channels.
     */
    protected String[] samplingChan = new String[] {
            "ANx00_Sampling", "ANx01_Sampling", "ANx02_Sampling", "ANx03_Sampling",
            "ANx04_Sampling", "ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling",
            "ANx08_Sampling", "ANx09_Sampling", "ANx10_Sampling", "ANx11_Sampling",
            "ANLarger_Sampling"
    };

    /** pclkb */
    protected IInputSocket inputClockB;

    /** adclk */
    protected IInputSocket inputADClock;

    protected IOption optTrigger;

    protected IOption optSDFMode;

    protected IOption optDSHAN0;

    protected IOption optDSHAN1;

    protected IOption optDSHAN2;

    protected IOption optDDSMode;

    protected IOption optDDSPeriod;

    protected IOption optDSHSamplingtime;

    protected IDynamicItem valDSHSampling;

    /**
     * Maps channel ID to its use option. dshEnable expects keys ANx00 to ANx02 to be present.
     */
    protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();

    protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();

    protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();

    /**
     * English symbols keep '.' as the decimal separator, so Double.valueOf can parse the formatted
     * text under any default locale.
     */
    protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

    @Override
    public void registerCalculateTriggers() {

        // Getting input clock options and input clock sockets

        IAllocatableOptionSource source = getItem().getOption().getPeers();

        // Channel lists are only available when the allocatable is an AbstractCSM.
        if (source.getAllocatable() instanceof AbstractCSM) {
            AbstractCSM csm = (AbstractCSM) source.getAllocatable();
            anLargeChan = csm.getANLargerchan();
            channel = csm.getChannel(ChannelLevel.Level0);
            s12adChaninfor = csm.getS12ADinfor();
        }
        inputClockB = source.getInputSocket("CountClockB");

        inputADClock = source.getInputSocket("CountADClock");

        optTrigger = source.getOption("StartTrigger");

        optSDFMode = source.getOption("SDFmode");

        optDDSMode = source.getOption("DDcharge");

        optDDSPeriod = source.getOption("DDperiod");

        optDSHAN0 = source.getOption("AN000DSHchk");

        optDSHAN1 = source.getOption("AN001DSHchk");

        optDSHAN2 = source.getOption("AN002DSHchk");

        optDSHSamplingtime = source.getOption("DSH_Sampling");

        // The DSH options may be absent, so each is registered as a trigger only when it exists.
        if (optDSHSamplingtime != null) {
            valDSHSampling = (IDynamicItem) optDSHSamplingtime.getSelection();
        }

        registerCalculateTrigger(inputClockB);

        registerCalculateTrigger(inputADClock);

        registerCalculateTrigger(optTrigger);

        registerCalculateTrigger(optSDFMode);

        registerCalculateTrigger(optDDSMode);

        registerCalculateTrigger(optDDSPeriod);

        if (optDSHAN0 != null) {
            registerCalculateTrigger(optDSHAN0);
        }

        if (optDSHAN1 != null) {
            registerCalculateTrigger(optDSHAN1);
        }

        if (optDSHAN2 != null) {
            registerCalculateTrigger(optDSHAN2);
        }

        if (valDSHSampling != null) {
            registerCalculateTrigger(valDSHSampling);
        }

        IOption opt;

        // Only sampling options that exist are stored, so later lookups of a missing ID return
        // null.
        for (String sampling : samplingChan) {

            opt = source.getOption(sampling);

            if (opt != null) {
                optSamplingtime.put(sampling, opt);
                valSampling.put(sampling, (IDynamicItem) opt.getSelection());
                registerCalculateTrigger(valSampling.get(sampling));
            }
        }
        // Registering each real channel option makes a change to its use state trigger a
        // recalculation.
        for (int i = 0; i < s12adChaninfor.size(); i++) {

            String adChan = s12adChaninfor.get(i).getChanID();
            if (!"-".equals(adChan)) {

                optANChan.put(adChan, source.getOption(adChan));
                registerCalculateTrigger(optANChan.get(adChan));

            }
        }

    }

    /**
     * Calculate the convert time
     */
    protected void calculateConvertTime() {

        // Socket values arrive as boxed Doubles. Dividing by 1,000,000 means a cycle count divided
        // by the clock gives microseconds when the socket holds hertz.
        if (inputClockB.getValue() != null) {

            double frequency = (Double) inputClockB.getValue();

            if (Double.compare(frequency, 0) != 0) {

                pclkb = frequency / 1000000;

            }
        }

        if (inputADClock.getValue() != null) {

            double frequency = (Double) inputADClock.getValue();

            if (Double.compare(frequency, 0) != 0) {

                adpclk = frequency / 1000000;

            }
        }

        timeSCAN = 0.0;

        double timeD = gettDValue();

        double timeDIS = gettDISValue();

        double timeDIAG = gettDIAGValue();

        // gettCONV has to run before the sum on the next line, because it recounts chanUsedCount.
        double timeCONV = gettCONV();

        // Example with a software trigger, SDF and DDS unused, adpclk 6, and one used channel
        // sampled at 2.0: tD = 4/6 = 0.667, tDIS = tDIAG = 0, and tCONV = 2.0 + 24/6 = 6.0. The
        // total is 6.667.
        timeSCAN = timeD + (timeDIS * chanUsedCount) + timeDIAG + timeCONV;

        // The DSH sampling and end terms apply only when the unit is "0" or "1".
        if ("0".equals(channel) || "1".equals(channel)) {
            double timeSPLSH = gettSPLSHValue();
            double timeSHED = gettSHED();
            timeSCAN = timeSCAN + timeSPLSH + timeSHED;
        }
        // Formatting and then parsing rounds the value to three decimals.
        timeSCAN = Double.valueOf(df.format(timeSCAN));

    }

    //tD
    private double gettDValue() {

        double tD = 0;

        String trigger = optTrigger.getSelection().getName();

        // SDF mode lengthens the ADCLK part of the start delay from 4 to 6 cycles.
        if (sdfEnable()) {

            tD = gettDSelf(trigger);
        } else {

            tD = gettDOthers(trigger);
        }

        return tD;
    }

    /**
     * <p>
     * Get tD value.<br />
     * This method is for the project which has SDF mode and the channel which is selected is
     * waveform Diagnosis channel.
     * </p>
     * @param trigger trigger
     * @return tD
     */
    protected double gettDSelf(String trigger) {

        // Example with pclkb 6 and adpclk 6: a software trigger gives 6/6 = 1.0, ADTRG gives 4/6 +
        // 6/6 = 1.667, and any other trigger gives 2/6 + 6/6 = 1.333.
        double tD = 0;

        if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {

            tD = (6 / adpclk);
        } else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {

            tD = (4 / pclkb + 6 / adpclk);
        } else {

            tD = (2 / pclkb + 6 / adpclk);
        }
        return tD;

    }

    /**
     * tD of else situations.
     * @param trigger trigger
     * @return the value of tD
     */
    protected double gettDOthers(String trigger) {

        // Same trigger cases as gettDSelf, but with 4 ADCLK cycles instead of 6. With both clocks
        // at 6, ADTRG gives 0.667 + 0.667 = 1.333.
        double tD = 0.0;

        if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {

            tD = (4 / adpclk);
        } else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {

            tD = (4 / pclkb + 4 / adpclk);
        } else {

            tD = (2 / pclkb + 4 / adpclk);
        }
        return tD;
    }

    //tSPLSH + tW, only when DSH is enabled
    private double gettSPLSHValue() {

        double tSH = 0;

        double tW = 0;

        // When DSH is enabled, the DSH sampling time is snapped to whole ADCLK cycles, and a fixed
        // 12-cycle term tW is added.
        if (dshEnable()) {

            tSH = selfCalculateActualInput(valDSHSampling, adpclk);

            if (Double.compare(tSH, -1.0) == 0 || Double.isInfinite(tSH)) {

                tSH = 0;

            }

            tW = 12 / adpclk;
        }

        double tSPLH = tSH + tW;

        return tSPLH;

    }

    //get enable of DSH
    protected boolean dshEnable() {

        boolean dshSampling = false;

        // DSH counts as enabled only when all three DSH check options exist and at least one of
        // ANx00 to ANx02 has both its DSH check and its channel set to "Use".
        if (optDSHAN0 != null && optDSHAN1 != null && optDSHAN2 != null) {
            dshSampling = (optDSHAN0.isActive("Use") && optANChan.get("ANx00").isActive("Use"));
            dshSampling = dshSampling
                || (optDSHAN1.isActive("Use") && optANChan.get("ANx01").isActive("Use"));
            dshSampling = dshSampling
                || (optDSHAN2.isActive("Use") && optANChan.get("ANx02").isActive("Use"));
        }

        return dshSampling;
    }

    //tDIS
    private double gettDISValue() {

        double tDIS = 0;

        // The disconnection time applies only when SDF is unused and DDS charge is selected. The
        // number left after removing "ADCLK" from the period ID is a cycle count, so an ID of
        // ADCLK4 gives 4/adpclk. A non-numeric remainder makes parseInt throw.
        if (optSDFMode.isActive("Unused") && !optDDSMode.isActive("Unused")) {

            String index = optDDSPeriod.getSelection().getId().replace("ADCLK", "");
            tDIS = Integer.parseInt(index) / adpclk;
        }

        return tDIS;
    }

    //tDIAG
    private double gettDIAGValue() {

        double tSPL = 0;

        double tSAM = 0;

        double tDSD = 0;

        // Diagnosis time is added only in SDF mode. It is the ANx00_Sampling time snapped to whole
        // cycles, plus tSAM, plus 2 ADCLK cycles.
        if (sdfEnable()) {

            tSPL = selfCalculateActualInput(valSampling.get(samplingChan[0]), adpclk);

            if (Double.compare(tSPL, -1.0) == 0 || Double.isInfinite(tSPL)) {

                tSPL = 0;

            }

            tSAM = gettSAM();

            tDSD = 2 / adpclk;
        }

        double tDIAG = tSPL + tSAM + tDSD;

        return tDIAG;
    }

    /**
     * get the value of tSAM
     * @return the value of tSAM
     */
    protected double gettSAM() {
        // A fixed 24 ADCLK cycles per conversion. It is protected, so a subclass can change every
        // use at once.
        return 24 / adpclk;
    }

    protected boolean sdfEnable() {

        // SDF counts as enabled for any selection other than "Unused".
        return (!optSDFMode.isActive("Unused"));

    }

    //tConv
    protected double gettCONV() {

        double tCONV = 0;

        // The count is reset on every call, so it always reflects only the current selections.
        chanUsedCount = 0;

        // Each channel set to "Use" adds its snapped sampling time plus tSAM. Example with adpclk
        // 6: two used channels sampled at 1.0 and 2.0 give (1.0 + 4) + (2.0 + 4) = 11.0 and a
        // count of 2.
        for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {

            if (isLargeChan(optAn.getKey())) {

                if (optAn.getValue().isActive("Use")) {

                    tCONV = tCONV + calculatetSPL(optSamplingtime.get("ANLarger_Sampling"))
                        + gettSAM();

                    chanUsedCount++;

                }
            } else {

                if (optAn.getValue().isActive("Use")) {

                    tCONV = tCONV + calculatetSPL(optSamplingtime.get(optAn.getKey() + "_Sampling"))
                        + gettSAM();

                    chanUsedCount++;
                }

            }
        }

        return tCONV;
    }

    //whether the channel uses the ANLarger sampling time
    private boolean isLargeChan(String anChan) {
        // A linear search through the larger-channel IDs that stops at the first match.
        boolean isLarge = false;
        for (String an : anLargeChan) {
            if (anChan.equals(an)) {
                isLarge = true;
                break;
            }
        }
        return isLarge;
    }

    protected double calculatetSPL(IOption inputsampling) {
        return selfCalculateActualInput((IDynamicItem) inputsampling.getSelection(), adpclk);
    }

    private double selfCalculateActualInput(IDynamicItem item, double clock) {
        double actualValue = 0;
        // An input of -1.0 or an infinite input is treated as zero.
        double input = CSMConstants.parseDoubleValue(item.getInput());
        if (Double.compare(input, -1.0) == 0 || Double.isInfinite(input)) {
            input = 0;
        }
        // Snaps the time to whole clock cycles. With clock 6, an input of 1.05 gives round(6.3) =
        // 6 cycles, and 6 / 6 = 1.0.
        double registerValue = Math.round(input * clock);
        actualValue = registerValue / clock;
        return actualValue;
    }

    //tSHED only in DSH mode
    private double gettSHED() {

        double tSHED = 0;

        if (dshEnable()) {
            // The DSH end time is 2 ADCLK cycles, and only when DSH is enabled.
            tSHED = 2 / adpclk;
        }

        return tSHED;
    }

    @Override
    protected void calculateInput() {

        // The time is recomputed before it is stored, so the input always matches the current
        // selections.
        calculateConvertTime();

        setInput(timeSCAN);

    }

    /**
     * This item has no register value.
     */
    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {

        // The actual input is the rounded scan time written with Double.toString.
        setActualInput(Double.toString(timeSCAN));

    }

}
