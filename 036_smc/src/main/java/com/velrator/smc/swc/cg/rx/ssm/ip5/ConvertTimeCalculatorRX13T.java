/*
 * Computes a scan conversion time for single scan mode and publishes it as the item's input.
 * registerCalculateTriggers must run first. It collects from the item's peers the two clock
 * sockets, the trigger, SDF, DD and DSH options, the per-channel sampling options and the channel
 * options into fields, and registers each as a calculate trigger. calculateInput then calls
 * calculateConvertTime, which converts both clocks and sums the start delay, the DD or
 * internal-channel term, the SDF term, the per-channel conversion, the end delay and the DSH term.
 * It stores the rounded total in timeSCAN, which calculateActualInput reports.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.SSM4Constants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class ConvertTimeCalculatorRX13T extends AbstractItemValueCalculator {
    /**
     * Clock values after division by 1,000,000. Each starts at 32.0 and keeps its last nonzero
     * value when an input is null or zero. Every time term below is a cycle count divided by one
     * of them.
     */
    private double pclkb = 32.0;
    private double adpclk = 32.0;
    /**
     * Result of the last calculateConvertTime, shared by calculateInput and calculateActualInput.
     */
    private double timeSCAN;
    /**
     * Channel list taken from the peer SSM in registerCalculateTriggers; the channel loop there
     * dereferences it, so the peers' allocatable is expected to be an AbstractSSM.
     */
    private List<ADinformation> s12adChaninfor; 
    /**
     * Names of the per-channel sampling-time options; options absent from the peers are skipped,
     * and entry 0 also feeds the SDF term in gettDIAGValue.
     */
    private String samplingChan[] = { "ANx00_Sampling", "ANx01_Sampling", "ANx02_Sampling", "ANx03_Sampling",
                                      "ANx04_Sampling", "ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling", "Internal_Sampling" };
    protected IInputSocket inputClockB;
    protected IInputSocket inputADClock;
    protected IOption optDoubleTrigger;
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
     * Keyed by channel id; gettDISValue and dshEnable look up the keys Internal and ANx00 to ANx02
     * directly, so those ids are expected here.
     */
    protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();
    protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();
    protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();
    /**
     * Rounds to three decimals with a dot separator whatever the default locale, so Double.valueOf
     * can parse the text back.
     */
    protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    
    @Override
    public void registerCalculateTriggers() {
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        if(source.getAllocatable() instanceof AbstractSSM){
        	AbstractSSM ssm = (AbstractSSM)source.getAllocatable();
        	s12adChaninfor = ssm.getS12ADChanInfor();
        }
        inputClockB = source.getInputSocket("CountingClockB");
        inputADClock = source.getInputSocket("CountingClockAD");
        optDoubleTrigger = source.getOption("StartTrigger");
        optTrigger = source.getOption("StartTrigger");

        optSDFMode = source.getOption("SDFmode");
        optDDSMode = source.getOption("DDcharge");
        optDDSPeriod = source.getOption("DDperiod");
        optDSHAN0 = source.getOption("ANx00DSHchk");
        optDSHAN1 = source.getOption("ANx01DSHchk");
        optDSHAN2 = source.getOption("ANx02DSHchk");
        optDSHSamplingtime = source.getOption("DSH_Sampling");
        // The DSH selection item is captured once here, and gettSPLSHValue reads its input through
        // this reference.
        if (optDSHSamplingtime != null) {
            valDSHSampling = (IDynamicItem) optDSHSamplingtime.getSelection();
        }

        registerCalculateTrigger(inputClockB);
        registerCalculateTrigger(inputADClock);
        registerCalculateTrigger(optDoubleTrigger);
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

        // Option and selected item are stored under the same name, so gettCONV can find a
        // channel's sampling option as its id plus _Sampling.
        for (String sampling : samplingChan) {
            IOption opt = source.getOption(sampling);
            if (opt != null) {
                optSamplingtime.put(sampling, opt);
                valSampling.put(sampling, (IDynamicItem) opt.getSelection());
                registerCalculateTrigger(valSampling.get(sampling));
            }
        }

        // Channels with id "-" are skipped; every other id is expected to name a peer option.
        for (int i = 0; i < s12adChaninfor.size(); i++) {
            String adChan = s12adChaninfor.get(i).getChanID();
            if (!"-".equals(adChan)) {
                optANChan.put(adChan, source.getOption(adChan));
                registerCalculateTrigger(optANChan.get(adChan));
            }
        }


    }

    protected void calculateConvertTime() {

        // An input of 32,000,000 gives 32.0; a zero is ignored so the divisions below keep the
        // previous clock value.
        if (inputClockB.getValue() != null) {
            double frequency = (Double) inputClockB.getValue();
            if (Double.compare(frequency, 0) != 0)
                pclkb = frequency / 1000000.0;
        }

        if (inputADClock.getValue() != null) {
            double frequency = (Double) inputADClock.getValue();
            if (Double.compare(frequency, 0) != 0)
                adpclk = frequency / 1000000.0;
        }

        timeSCAN = 0;

        double timeD = gettDValue();
        double timeDIS = gettDISValue();
        double timeDIAG = gettDIAGValue();
        double timeCONV = gettCONV();
        double timeED = gettED();

        // Example with both clocks at 32: software trigger, SDF, DD and DSH unused, one used
        // channel with sampling 0.4. That gives tD 0.125 + tDIS 0 + tDIAG 0 + tCONV (0.40625 +
        // 1.0) + tED 0.125 = 1.65625.
        timeSCAN = timeD + timeDIS + timeDIAG + timeCONV + timeED;

        double timeSPLSH = gettSPLSHValue();

        // Only the final sum is rounded, so the terms keep full precision and 1.65625 becomes
        // 1.656.
        timeSCAN = Double.valueOf(df.format(timeSCAN + timeSPLSH));
    }

    private double gettDValue() {
        double tD = 0;
        // SDF mode selects the longer delay table; the trigger is matched by its selection name.
        String trigger = optTrigger.getSelection().getName();

        if (sdfEnable()) {
            tD = gettDSelf(trigger);
        } else {
            tD = gettDOthers(trigger);
        }
        return tD;
    }

    /**
     * With SDF on: 6 AD cycles, plus 4 B cycles for ADTRG or 2 for a name containing MTU, and any
     * other trigger gives 0. At both clocks 32, ADTRG gives 0.3125.
     */
    protected double gettDSelf(String trigger) {
        double tD = 0;
        if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {
            tD = 6.0 / adpclk;
        } else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
            tD = 4.0 / pclkb + 6.0 / adpclk;
        } else if (trigger.contains("MTU")) {
            tD = 2.0 / pclkb + 6.0 / adpclk;
        }
        return tD;
    }

    /**
     * With SDF off: 4 AD cycles for the software trigger, plus 2 B cycles for any other trigger.
     */
    protected double gettDOthers(String trigger) {
        double tD = 0;
        if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {
            tD = 4.0 / adpclk;
        } else {
            tD = 2.0 / pclkb + 4.0 / adpclk;
        }

        return tD;
    }

    private double gettSPLSHValue() {
        double tSH = 0;
        double tW = 0;

        // Only when dshEnable is true, adds the DSH sampling time, rounded to whole AD cycles, and
        // a fixed 13-cycle wait. For example, 0.5 at AD 32 gives 0.5 + 0.40625 = 0.90625.
        if (dshEnable()) {

            tSH = SSM4Constants.parseDoubleValue(valDSHSampling.getInput());

            // A parsed -1 or infinity counts as zero.
            if (Double.compare(tSH, -1) == 0 || Double.isInfinite(tSH)) {
                tSH = 0;
            }
            tSH = Math.round(tSH * adpclk) / adpclk;
            tW = 13.0 / adpclk;
        }

        double tSPLH = tSH + tW;

        return tSPLH;
    }

    /**
     * False unless all three DSH options exist. True when any of ANx00 to ANx02 has both its DSH
     * option and its channel option set to Use.
     */
    protected boolean dshEnable() {
        boolean dshSampling = false;
        if (optDSHAN0 == null || optDSHAN1 == null || optDSHAN2 == null) {
            return dshSampling;
        }
        dshSampling = (optDSHAN0.isActive("Use") && optANChan.get("ANx00").isActive("Use"));
        dshSampling = dshSampling || (optDSHAN1.isActive("Use") && optANChan.get("ANx01").isActive("Use"));
        dshSampling = dshSampling || (optDSHAN2.isActive("Use") && optANChan.get("ANx02").isActive("Use"));

        return dshSampling;
    }

    private double gettDISValue() {
        double tDIS = 0;

        // An enabled internal channel set to Use takes precedence over the DD setting and costs 15
        // AD cycles.
        if ("Use".equals(optANChan.get("Internal").getSelection().getId()) && optANChan.get("Internal").getEnabled()) {
            tDIS = 15.0 / adpclk;
        } else if (optDDSMode.isActive("Unused")) {
            tDIS = 0;
        } else {
            // The DD period id, minus its ADCLK text, must parse as an integer n, and each used
            // channel adds n AD cycles: n=4 with 3 channels at AD 32 gives 0.375.
            String index = optDDSPeriod.getSelection().getId().replace("ADCLK", "");
            tDIS = ((double) Integer.parseInt(index) / adpclk) * getUseChnNum();
        }
        return tDIS;
    }

    /**
     * Uses the same enabled-and-Use filter as gettCONV, so tDIS and tCONV cover the same channels.
     */
    private int getUseChnNum() {
        int useChanNo = 0;
        for (Map.Entry<String, IOption> optAN : optANChan.entrySet()) {
            if (optAN.getValue().getEnabled() && optAN.getValue().isActive("Use")) {
                useChanNo++;
            }
        }
        return useChanNo;
    }

    private double gettDIAGValue() {
        double tSPL = 0.0;
        double tSAM = 0.0;
        double tDED = 0.0;

        // With SDF on, the term is the ANx00 sampling time rounded to AD cycles, plus gettSAM,
        // plus 2 AD cycles; with SDF off it is zero.
        if (sdfEnable()) {

            tSPL = SSM4Constants.parseDoubleValue(valSampling.get(samplingChan[0]).getInput());

            if (Double.compare(tSPL, -1) == 0 || Double.isInfinite(tSPL)) {
                tSPL = 0;
            }
            tSPL = Math.round(tSPL * adpclk) / adpclk;

            tSAM = gettSAM();
            tDED = 2.0 / adpclk;
        }

        double tDIAG = tSPL + tSAM + tDED;
        return tDIAG;
    }

    protected boolean sdfEnable() {
        return !optSDFMode.isActive("Unused") ;
    }

    /**
     * Fixed at 32 AD cycles, which is 1.0 at AD 32; an override changes both gettCONV and
     * gettDIAGValue.
     */
    protected double gettSAM() {
        double tSAM = 0.0;
        tSAM = 32.0 / adpclk;
        return tSAM;
    }

    /**
     * Each enabled channel set to Use adds its own rounded sampling time plus gettSAM.
     */
    protected double gettCONV() {
        double tCONV = 0.0;
        for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
            if (optAn.getValue().getEnabled() && optAn.getValue().isActive("Use")) {

                tCONV = tCONV + calculatetSPL(optSamplingtime.get(optAn.getKey() + "_Sampling")) + gettSAM();
            }
        }
        return tCONV;
    }

    /**
     * A null input counts as zero; otherwise the parsed time snaps to the nearest whole AD cycle,
     * so 0.4 at AD 32 becomes 13/32 = 0.40625.
     */
    protected double calculatetSPL(IOption inputsampling) {
        double tSPL = 0;

        if (inputsampling.getSelection().getInput() != null) {
            tSPL = SSM4Constants.parseDoubleValue(inputsampling.getSelection().getInput());

            if (Double.compare(tSPL, -1) == 0 || Double.isInfinite(tSPL)) {
                tSPL = 0;
            }
        }
        tSPL = Math.round(tSPL * adpclk) / adpclk;
        return tSPL;
    }

    private double gettED() {
        double tED = 0;
        // 1 B cycle plus 3 AD cycles, which is 0.125 with both clocks at 32.
        tED = (1.0 / pclkb) + (3.0 / adpclk);
        return tED;
    }

    protected void calculateRegisterValue() {

    }

    protected void calculateInput() {
        // Recalculates before publishing, so calculateActualInput reports the value from the
        // latest call here.
        calculateConvertTime();
        setInput(timeSCAN);
    }

    protected void calculateActualInput() {
        // The stored value is already cut to three decimals, so this gives text such as 1.656.
        setActualInput(Double.toString(timeSCAN));
    }
}
