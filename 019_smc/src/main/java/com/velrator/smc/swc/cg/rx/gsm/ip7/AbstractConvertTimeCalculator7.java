/*
 * Computes the scan time of three scan groups, A, B and C, from three clock input sockets and a
 * set of option selections. registerCalculateTriggers must run first: it reads the channel type,
 * channel list and larger-channel list from the peer allocatable, fills the option fields and
 * maps, and registers each item as a recalculation trigger. calculateConvertTime then updates the
 * clock fields and adds up trigger delay, disconnection detection, self-diagnosis, per-channel
 * sampling plus conversion, end delay and, for channel "0", sample-and-hold time into
 * timeSCANA/B/C. The per-group channel counts are shared state: the conversion methods set them
 * before the total reads them.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip7;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gsmb.GSMConstants;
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
 * Base calculator for the scan conversion time of the group scan mode.
 */

public abstract class AbstractConvertTimeCalculator7 extends AbstractItemValueCalculator {

    /**
     * Clock sources read on each calculation; a null or zero value leaves the matching clock field
     * unchanged.
     */
    protected IInputSocket inputClockA;
    protected IInputSocket inputClockB;
    protected IInputSocket inputADClock;

    protected IOption optDoubleTrigger;
    protected IOption optTemp;
    protected IOption optInt;
    protected IOption optTriggerA;
    protected IOption optTriggerB;
    protected IOption optTriggerC;
    protected IOption optSDFMode;
    protected IOption optDSHAN0;
    protected IOption optDSHAN1;
    protected IOption optDSHAN2;
    protected IOption optResolution;
    protected IOption optDDSMode;
    protected IOption optDDSPeriod;

    protected IOption optDSHSamplingtime;
    protected IDynamicItem valDSHSampling;

    protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();

    protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();

    protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();

    /**
     * English symbols keep '.' as the decimal separator whatever the default locale, so the
     * formatted text can be parsed back by Double.valueOf.
     */
    protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * Scaled clocks used as divisors in every timing term. They start at 6 and keep the last
     * non-zero socket value across calls, because no step resets them.
     */
    private double pclkb = 6;
    private double pclka = 6;
    private double adpclk = 6;

    /**
     * Results of calculateConvertTime, rounded to three decimals.
     */
    protected double timeSCANA, timeSCANB, timeSCANC;

    /**
     * Counts of channels assigned to each group. The gettCONVGrp methods reset and recount them,
     * so they are only valid after those methods run.
     */
    private int chanUsedCountA = 0;
    private int chanUsedCountB = 0;
    private int chanUsedCountC = 0;

    /**
     * Channel type, compared with "0" and "1". It selects the tSAM cycle counts, whether the
     * temperature and internal options count, and whether sample-and-hold time is added.
     */
    private String channel;

    private List<GROUPADinfor> s12adChaninfor;

    private List<String> anLargeChan;

    /**
     * Names of sampling options. Index 0 is the self-diagnosis sampling read by gettDIAGValue;
     * names that have no option on the peer are skipped when registering.
     */
    private String[] samplingChan = { "ANx00SDF_Sampling", "ANx01_Sampling", "ANx02_Sampling", "ANx03_Sampling",
            "ANx04_Sampling", "ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling", "ANx08_Sampling", "ANx09_Sampling",
            "ANx10_Sampling", "ANx11_Sampling", "ANx12_Sampling", "ANx13_Sampling", "ANx14_Sampling", "ANx15_Sampling",
            "ANLarger_Sampling", "Temperature_Sampling", "Internal_Sampling" };

    @Override
    public void registerCalculateTriggers() {
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        // The channel type and both channel lists are only filled when the allocatable is an
        // AbstractGSM; otherwise they stay as they were.
        if (source.getAllocatable() instanceof AbstractGSM) {
            AbstractGSM gsm = (AbstractGSM) source.getAllocatable();
            anLargeChan = gsm.getANLargerchan();
            //get channel type and ADInfor from GSM

            channel = gsm.getChannel(ChannelLevel.Level0);
            s12adChaninfor = gsm.getS12ADChanInfor();
        }

        inputClockA = source.getInputSocket("CountingClockA");
        inputClockB = source.getInputSocket("CountingClockB");
        inputADClock = source.getInputSocket("CountingClockAD");

        optDoubleTrigger = source.getOption("DoubleTriggermode");
        optTemp = source.getOption("Temperature");
        optInt = source.getOption("Internal");
        optTriggerA = source.getOption("StartTriggerA");
        optTriggerB = source.getOption("StartTriggerB");
        optTriggerC = source.getOption("StartTriggerC");
        optSDFMode = source.getOption("SDFmode");
        optDDSMode = source.getOption("DDcharge");
        optDDSPeriod = source.getOption("DDperiod");
        optResolution = source.getOption("Resolution");

        optDSHAN0 = source.getOption("AN000DSHcheck");
        optDSHAN1 = source.getOption("AN001DSHcheck");
        optDSHAN2 = source.getOption("AN002DSHcheck");
        optDSHSamplingtime = source.getOption("DSH_Sampling");
        // The DSH sampling option is optional. Its selection is captured once here and later read
        // by the sample-and-hold methods.
        if (optDSHSamplingtime != null) {
            valDSHSampling = (IDynamicItem) optDSHSamplingtime.getSelection();
        }

        //register listeners for input sockets and options
        //register in socket
        registerCalculateTrigger(inputClockA);
        registerCalculateTrigger(inputClockB);
        registerCalculateTrigger(inputADClock);

        //register option
        registerCalculateTrigger(optDoubleTrigger);
        registerCalculateTrigger(optTriggerA);
        registerCalculateTrigger(optTriggerB);
        registerCalculateTrigger(optTriggerC);
        registerCalculateTrigger(optSDFMode);
        registerCalculateTrigger(optDDSMode);
        registerCalculateTrigger(optDDSPeriod);
        registerCalculateTrigger(optResolution);
        // Temperature and internal options only affect the result for channel "1", so they are
        // only registered as triggers then.
        if ("1".equals(channel)) {
            registerCalculateTrigger(optTemp);
            registerCalculateTrigger(optInt);
        }
        if (optDSHAN0 != null)
            registerCalculateTrigger(optDSHAN0);
        if (optDSHAN1 != null)
            registerCalculateTrigger(optDSHAN1);
        if (optDSHAN2 != null)
            registerCalculateTrigger(optDSHAN2);
        if (valDSHSampling != null)
            registerCalculateTrigger(valDSHSampling);

        //register all have sampling option
        for (String sampling : samplingChan) {
            IOption opt = source.getOption(sampling);
            if (opt != null) {
                optSamplingtime.put(sampling, opt);
                valSampling.put(sampling, (IDynamicItem) opt.getSelection());
                registerCalculateTrigger(valSampling.get(sampling));
            }
        }

        //register use AN channel
        for (int i = 0; i < s12adChaninfor.size(); i++) {
            String adChan = s12adChaninfor.get(i).getChanID();
            if (!"-".equals(adChan)) {
                optANChan.put(adChan, source.getOption(adChan));
                registerCalculateTrigger(optANChan.get(adChan));
            }
        }

    }

    protected void calculateConvertTime() {
        double timeDA, timeDB, timeDC, timeDIS, timeDIAG, timeCONVA, timeCONVB, timeCONVC, timeED;
        double timeSPLSHA, timeSPLSHB, timeSPLSHC;
        double timeADISA, timeADISB, timeADISC;
        //get clock value
        if (inputClockA.getValue() != null) {
            double frequency = (Double) inputClockA.getValue();
            if (Double.compare(frequency, 0) != 0) {
                pclka = frequency / 1000000;
            }
        }

        if (inputClockB.getValue() != null) {
            double frequency = (Double) inputClockB.getValue();
            if (Double.compare(frequency, 0) != 0) {
                pclkb = frequency / 1000000;
            }
        }

        if (inputADClock.getValue() != null) {
            double frequency = (Double) inputADClock.getValue();
            if (Double.compare(frequency, 0) != 0)
                adpclk = frequency / 1000000;
        }

        //calculate convert time
        timeSCANA = 0;
        timeSCANB = 0;
        timeSCANC = 0;
        timeADISA = 0;
        timeADISB = 0;
        timeADISC = 0;
        /*get timeDA */
        timeDA = gettDValue(optTriggerA);

        /*get timeDB */
        timeDB = gettDValue(optTriggerB);

        /*get timeDC */
        timeDC = gettDValue(optTriggerC);

        /*get timeDIS */
        timeDIS = gettDISValue();

        /*get timeDIAG */
        timeDIAG = gettDIAGValue();

        /*get timeCONVA */
        timeCONVA = gettCONVGrpA();

        /*get timeCONVB */
        timeCONVB = gettCONVGrpB();

        /*get timeCONVC */
        timeCONVC = gettCONVGrpC();

        /*get timeED */
        timeED = gettED();

        // Example with all clocks at 6, a software trigger without self-diagnosis, no
        // disconnection detection, and one 12bit channel "0" channel in group A sampled for 1.0:
        // 4/6 + (1.0 + 13/6) + (1/6 + 3/6) = 4.5.
        timeSCANA = timeDA + timeDIS * chanUsedCountA + timeADISA + timeDIAG + timeCONVA + timeED;
        timeSCANB = timeDB + timeDIS * chanUsedCountB + timeADISB + timeDIAG + timeCONVB + timeED;
        timeSCANC = timeDC + timeDIS * chanUsedCountC + timeADISC + timeDIAG + timeCONVC + timeED;
        // Sample-and-hold time is added only for channel "0".
        if ("0".equals(channel)) {
            /*get timeSPLSHA */

            timeSPLSHA = gettSPLSHValueGrpA();
            /*get timeSPLSHB */
            timeSPLSHB = gettSPLSHValueGrpB();

            /*get timeSPLSHC */
            timeSPLSHC = gettSPLSHValueGrpC();

            timeSCANA += timeSPLSHA;
            timeSCANB += timeSPLSHB;
            timeSCANC += timeSPLSHC;
        }

        // Rounds through text to three decimals, for example 4.49999 formats as "4.500" and parses
        // back as 4.5.
        timeSCANA = Double.valueOf(df.format(timeSCANA));
        timeSCANB = Double.valueOf(df.format(timeSCANB));
        timeSCANC = Double.valueOf(df.format(timeSCANC));

    }

    /**
     * Uses the self-diagnosis delay table when sdfEnable is true and the other table otherwise.
     */
    private double gettDValue(IOption optTrigger) {
        double tD;
        String trigger = optTrigger.getSelection().getName();
        if (sdfEnable()) { //self
            tD = gettDSelf(trigger);
        } else {
            tD = gettDOthers(trigger);
        }
        return tD;
    }

    /**
     * Trigger names are checked in order: software, then ADTRG (both exact, ignoring case), then
     * any name containing "MTU", then everything else. In this table each case ends with 6 AD
     * clock cycles; at the default clocks a software trigger gives 6/6 = 1.0.
     */
    protected double gettDSelf(String trigger) {
        double tD;
        if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {
            tD = 6.0 / adpclk;
        } else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
            tD = 4.0 / pclkb + 6.0 / adpclk;
        } else if (trigger.contains("MTU")) {
            tD = 1 / pclka + 3 / pclkb + 6.0 / adpclk;
        } else {
            tD = 2.0 / pclkb + 6.0 / adpclk;
        }

        return tD;
    }

    /**
     * Same trigger cases as gettDSelf, but each ends with 4 AD clock cycles instead of 6. At the
     * default clocks an ADTRG trigger gives 4/6 + 4/6 ≈ 1.333.
     */
    protected double gettDOthers(String trigger) {
        double tD;
        if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {
            tD = 4.0 / adpclk;
        } else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
            tD = 4.0 / pclkb + 4.0 / adpclk;
        } else if (trigger.contains("MTU")) {
            tD = 1 / pclka + 3 / pclkb + 4.0 / adpclk;
        } else {
            tD = 2.0 / pclkb + 4.0 / adpclk;
        }

        return tD;
    }

    // rounds the input time to a whole number of clock cycles
    private double selfCalculateActualInput(IDynamicItem item, double clock) {
        double actualValue = 0;
        double input = GSMConstants.parseDoubleValue(item.getInput());
        if (Double.compare(input, -1) == 0 || Double.isInfinite(input)) {
            input = 0;
        }
        double registerValue = Math.round(input * clock);
        actualValue = registerValue / clock;
        return actualValue;
    }

    /*get timeSPLSHA */
    private double gettSPLSHValueGrpA() {
        double tSH = 0;

        //get Sampling value base on Algorithm
        double tW = 0;
        if (dshEnableGrpA()) {
            tSH = selfCalculateActualInput(valDSHSampling, adpclk);
            tW = 12.0 / adpclk;
        }
        double tSPLH = tSH + tW;
        return tSPLH;
    }

    /*get timeSPLSHB */
    private double gettSPLSHValueGrpB() {
        double tSH = 0;

        //get Sampling value base on Algorithm
        double tW = 0;
        if (dshEnableGrpB()) {
            tSH = selfCalculateActualInput(valDSHSampling, adpclk);
            tW = 12.0 / adpclk;
        }
        double tSPLH = tSH + tW;
        return tSPLH;
    }

    /*get timeSPLSHC */
    private double gettSPLSHValueGrpC() {
        double tSH = 0;

        //get Sampling value base on Algorithm
        double tW = 0;
        if (dshEnableGrpC()) {
            tSH = selfCalculateActualInput(valDSHSampling, adpclk);
            tW = 12.0 / adpclk;
        }
        double tSPLH = tSH + tW;
        return tSPLH;
    }

    /**
     * True if any of the first three channels has DSH set to "Use" and sits in group A. It needs
     * all three DSH options to exist, and it expects optANChan to hold ANx00, ANx01 and ANx02 in
     * that case.
     */
    protected boolean dshEnableGrpA() {
        boolean dshSampling = false;

        if ((optDSHAN0 != null) && (optDSHAN1 != null) && (optDSHAN2 != null)) {
            dshSampling = (optDSHAN0.isActive("Use") && optANChan.get("ANx00").isActive("GroupA"));
            dshSampling = dshSampling || (optDSHAN1.isActive("Use") && optANChan.get("ANx01").isActive("GroupA"));
            dshSampling = dshSampling || (optDSHAN2.isActive("Use") && optANChan.get("ANx02").isActive("GroupA"));

        }
        return dshSampling;
    }

    protected boolean dshEnableGrpB() {
        boolean dshSampling = false;
        if ((optDSHAN0 != null) && (optDSHAN1 != null) && (optDSHAN2 != null)) {
            dshSampling = (optDSHAN0.isActive("Use")) && (optANChan.get("ANx00").isActive("GroupB")) ? true : false;
            dshSampling = dshSampling || ((optDSHAN1.isActive("Use")) && (optANChan.get("ANx01").isActive("GroupB")));
            dshSampling = dshSampling || ((optDSHAN2.isActive("Use")) && (optANChan.get("ANx02").isActive("GroupB")));
        }

        return dshSampling;
    }

    protected boolean dshEnableGrpC() {
        boolean dshSampling = false;

        if ((optDSHAN0 != null) && (optDSHAN1 != null) && (optDSHAN2 != null)) {
            dshSampling = (optDSHAN0.isActive("Use") && optANChan.get("ANx00").isActive("GroupC"));
            dshSampling = dshSampling || (optDSHAN1.isActive("Use") && optANChan.get("ANx01").isActive("GroupC"));
            dshSampling = dshSampling || (optDSHAN2.isActive("Use") && optANChan.get("ANx02").isActive("GroupC"));
        }
        return dshSampling;
    }

    /*get timeDIS */
    private double gettDISValue() {
        double tDIS = 0;

        if (isDisConnDetectEnabled() && !optDDSMode.isActive("Unused")) {
            String index = optDDSPeriod.getSelection().getId().replace("ADCLK", "");
            tDIS = Integer.parseInt(index) / adpclk;
        }

        return tDIS;
    }

    /**
     * Enabled when SDF mode is "Unused" or double trigger is "Use". For channel "1", temperature
     * and internal must also both be "Unuse".
     */
    private boolean isDisConnDetectEnabled() {
        boolean enabled = optSDFMode.isActive("Unused") ? true : (optDoubleTrigger.isActive("Use") ? true : false);
        if ("1".equals(channel)) {
            enabled = optTemp.isActive("Unuse") && optInt.isActive("Unuse") && enabled;
        }
        return enabled;
    }

    /*get timeDIAG */
    private double gettDIAGValue() {
        double tSPL = 0, tSAM = 0, tDED = 0;

        if (sdfEnable()) {

            tSPL = selfCalculateActualInput(valSampling.get(samplingChan[0]), adpclk);

            tSAM = gettSAM();
            tDED = 2.0 / adpclk;
        }

        double tDIAG = tSPL + tSAM + tDED;
        return tDIAG;
    }

    /**
     * Self-diagnosis counts only when SDF mode is not "Unused" and double trigger is "Unuse". Both
     * trigger delay and diagnosis time depend on this test.
     */
    protected boolean sdfEnable() {
        if (!optSDFMode.isActive("Unused") && (optDoubleTrigger.isActive("Unuse"))) {
            return true;
        }
        return false;
    }

    /**
     * Conversion cycles depend on the resolution id; channel "1" needs two more cycles than
     * channel "0" at each resolution. An unknown channel or resolution yields 0.
     */
    protected double gettSAM() {
        double tSAM = 0;
        String resolution = optResolution.getSelection().getId();
        if ("0".equals(channel)) {
            if ("12bit".equals(resolution)) {
                tSAM = 13.0 / adpclk;
            } else if ("10bit".equals(resolution)) {
                tSAM = 11.0 / adpclk;
            } else if ("8bit".equals(resolution)) {
                tSAM = 9.0 / adpclk;
            }
        } else if ("1".equals(channel)) {
            if ("12bit".equals(resolution)) {
                tSAM = 15.0 / adpclk;
            } else if ("10bit".equals(resolution)) {
                tSAM = 13.0 / adpclk;
            } else if ("8bit".equals(resolution)) {
                tSAM = 11.0 / adpclk;
            }
        }
        return tSAM;
    }

    /*get timeCONVA */
    protected double gettCONVGrpA() {
        double tCONV = 0;
        chanUsedCountA = 0;
        for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
            if (isLargeChan(optAn.getKey())) {
                if (optAn.getValue().isActive("GroupA")) {
                    tCONV += calculatetSPL(optSamplingtime.get("ANLarger_Sampling")) + gettSAM();
                    chanUsedCountA++;
                }

            } else {
                if (optAn.getValue().isActive("GroupA")) {
                    if ("ANx00".equals(optAn.getKey())) {
                        tCONV += calculatetSPL(optSamplingtime.get("ANx00SDF_Sampling")) + gettSAM();
                    } else {
                        tCONV += calculatetSPL(optSamplingtime.get(optAn.getKey() + "_Sampling")) + gettSAM();
                    }
                    chanUsedCountA++;
                }
            }
        }

        return tCONV;
    }

    /*get timeCONVB */
    protected double gettCONVGrpB() {
        double tCONV = 0;
        chanUsedCountB = 0;
        for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
            if (isLargeChan(optAn.getKey())) {
                if (optAn.getValue().isActive("GroupB")) {
                    tCONV += calculatetSPL(optSamplingtime.get("ANLarger_Sampling")) + gettSAM();
                    chanUsedCountB++;
                }

            } else {
                if (optAn.getValue().isActive("GroupB")) {
                    if ("ANx00".equals(optAn.getKey())) {
                        tCONV += calculatetSPL(optSamplingtime.get("ANx00SDF_Sampling")) + gettSAM();
                    } else {
                        tCONV += calculatetSPL(optSamplingtime.get(optAn.getKey() + "_Sampling")) + gettSAM();
                    }
                    chanUsedCountB++;
                }
            }
        }
        return tCONV;
    }

    /*get timeCONVC */
    protected double gettCONVGrpC() {
        double tCONV = 0;
        chanUsedCountC = 0;
        for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
            if (isLargeChan(optAn.getKey())) {
                if (optAn.getValue().isActive("GroupC")) {
                    tCONV += calculatetSPL(optSamplingtime.get("ANLarger_Sampling")) + gettSAM();
                    chanUsedCountC++;
                }
            } else {
                if (optAn.getValue().isActive("GroupC")) {
                    if ("ANx00".equals(optAn.getKey())) {
                        tCONV += calculatetSPL(optSamplingtime.get("ANx00SDF_Sampling")) + gettSAM();
                    } else {
                        tCONV += calculatetSPL(optSamplingtime.get(optAn.getKey() + "_Sampling")) + gettSAM();
                    }
                    chanUsedCountC++;
                }
            }
        }
        return tCONV;
    }

    /**
     * Linear search by exact string match. It needs anLargeChan to have been set in
     * registerCalculateTriggers.
     */
    private boolean isLargeChan(String anChan) {
        boolean isLarge = false;
        for (String an : anLargeChan) {
            if (anChan.equals(an)) {
                isLarge = true;
                break;
            }
        }

        return isLarge;
    }

    /**
     * The option's selection must be an IDynamicItem; its entered time is rounded to whole AD
     * clock cycles.
     */
    protected double calculatetSPL(IOption inputsampling) {
        return selfCalculateActualInput((IDynamicItem) inputsampling.getSelection(), adpclk);

    }

    /*get timeED */
    private double gettED() {
        return 1.0 / pclkb + 3.0 / adpclk;

    }

    /**
     * Empty here. Since it is protected, subclasses can override it.
     */
    protected void calculateRegisterValue() {

    }
}
