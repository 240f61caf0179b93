/*
 * Computes the group A and group B scan times of a group scan mode peripheral from the clock
 * sockets and options of its peer group. registerCalculateTriggers runs first. It takes the
 * channel, the large-channel list and the S12AD channel table from the GSM allocatable, caches the
 * option, socket and sampling-item references in fields, and registers each one as a calculate
 * trigger with the base class. calculateConvertTime then reads both clocks and sums the tD, tDIS,
 * tDIAG, tCONV and tED terms into timeSCANA and timeSCANB. The helpers share the clock fields and
 * the channel counts, so their results only fit together inside that call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.IP1GRPSConstants;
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
 * Abstract class for calculate of converter time in GSM
 * 
 *
 */
public abstract class AbstractConvTimeCalculator extends AbstractItemValueCalculator {

    /**
     * Divisor in every time term. Both fields start at 6 and are replaced by the socket value
     * divided by 1,000,000 only when that value is non-null and non-zero, so a zero socket never
     * makes a term divide by zero.
     */
    protected double            pclkb            = 6;
    protected double            adpclk           = 6;
	/**
	 * Filled by calculateConvertTime on each run; timeSCANA and timeSCANB are the sums of the
	 * other terms, rounded to three decimals.
	 */
	protected double 			timeSCANA;
	protected double 			timeSCANB;
	protected double 			timeDA;
	protected double 			timeDB;
	protected double 			timeDIS;
	protected double 			timeDIAG;
	protected double 			timeCONVA;
	protected double 			timeCONVB;
	protected double 			timeED;
	protected double 			timeSPLSH;
	
    protected String            channel;
	
	/**
	 * Number of channels selected for each group. gettCONVA and gettCONVB set these as a side
	 * effect, and calculateConvertTime reads them to multiply tDIS.
	 */
	protected int            chanUsedCountA   = 0;
    protected int            chanUsedCountB   = 0;
	protected List<GROUPADinfor>      s12adChaninfor;
	protected List<String>	anLargeChan;
	/**
	 * Channel IDs costed by calAN07tCONV; every other selected channel goes to
	 * calANLargeTempIntCOMV.
	 */
	protected String[] 		anChan07 = {"ANx00", "ANx01",
            "ANx02", "ANx03", "ANx04", "ANx05", 
            "ANx06", "ANx07"};

    /**
     * Keys tried against the group; only those the group has reach valSampling. There is
     * "ANx00SDF_Sampling" but no "ANx00_Sampling", which is why ANx00 is looked up under the SDF
     * key.
     */
    protected String[]          samplingChan     = { "ANx00SDF_Sampling", "ANx01_Sampling",
            "ANx02_Sampling", "ANx03_Sampling", "ANx04_Sampling",
            "ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling",
            "ANLarger_Sampling", "Temperature_Sampling",
            "Internal_Sampling" };
	protected IInputSocket		inputClockB;
    protected IOption           optDoubleMode;
	protected IOption           optTriggerA;
	protected IOption           optTriggerB;
	protected IOption           optGrpPriority;
	protected IOption           optGrpAction;
    protected IOption           optSDFMode;
    protected IOption           optDSHAN0;
    protected IOption           optDSHAN1;
    protected IOption           optDSHAN2;
    protected IOption           optDDSMode;
    protected IOption           optDDSPeriod;
	protected IOption 			optResolution;
	protected IDynamicItem 		valDSHSampling;

	/**
	 * Keyed by channel ID from the S12AD table, holding the group option with the same ID, which
	 * reports whether that channel is active in GroupA or GroupB.
	 */
	protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();
	protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();
    /**
     * English symbols give a point as decimal separator, so Double.valueOf can parse the formatted
     * text back in calculateConvertTime.
     */
    protected DecimalFormat     df               = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * Register relative items, include GSM and allocatable(group aspect)
     */
    @Override
    public void registerCalculateTriggers() {
        IAllocatableOptionSource group = this.getItem().getOption().getPeers();
        // When the allocatable is not an AbstractGSM, anLargeChan, channel and s12adChaninfor are
        // not set here.
        if (group.getAllocatable() instanceof AbstractGSM){
            AbstractGSM gsm = (AbstractGSM)group.getAllocatable();
            this.anLargeChan = gsm.getANLargerchan();
            this.channel = gsm.getChannel(ChannelLevel.Level0);
            // The table key is "S12AD" plus the level 0 channel; for example, channel "0" gives
            // "S12AD0".
            this.s12adChaninfor = gsm.getS12ADinfor().get("S12AD"+ channel);          
        }
        // Must run before the socket lookup below, because it sets the key adCLK used there.
        setADClKkey();
		this.inputClockB = group.getInputSocket("CountingClockB");
		this.inputADClock = group.getInputSocket(adCLK);
        this.optDoubleMode = group.getOption("DoubleTriggermode");
		this.optTriggerA = group.getOption("StartTriggerA");
		this.optTriggerB = group.getOption("StartTriggerB");
		this.optGrpPriority = group.getOption("GRPPriority");
		this.optGrpAction = group.getOption("GRPAction");
		this.optSDFMode = group.getOption("SDFmode");
		this.optDDSMode = group.getOption("DDcharge");
		this.optDDSPeriod = group.getOption("DDperiod");
		this.optResolution = group.getOption("Resolution");
        this.optDSHAN0 = group.getOption("AN000DSHcheck");
        this.optDSHAN1 = group.getOption("AN001DSHcheck");
        this.optDSHAN2 = group.getOption("AN002DSHcheck");
        // The DSH sampling item is captured once, here, from the option's selection at
        // registration time.
        if (group.getOption("DSH_Sampling") != null) {
            this.valDSHSampling = (IDynamicItem) group.getOption("DSH_Sampling").getSelection();
        }
        
		this.registerCalculateTrigger(this.inputClockB);
		this.registerCalculateTrigger(this.inputADClock);
		this.registerCalculateTrigger(this.optDoubleMode);
		this.registerCalculateTrigger(this.optTriggerA);
		this.registerCalculateTrigger(this.optTriggerB);
		this.registerCalculateTrigger(this.optGrpPriority);
		this.registerCalculateTrigger(this.optGrpAction);
		this.registerCalculateTrigger(this.optSDFMode);
		this.registerCalculateTrigger(this.optDDSMode);
		this.registerCalculateTrigger(this.optDDSPeriod);
		// Resolution and the DSH options are registered only when the group has them; the three
		// DSH options and the DSH sampling item are registered together when AN000DSHcheck exists.
		if (this.optResolution != null) {
            this.registerCalculateTrigger(this.optResolution);
        }
		if (this.optDSHAN0 != null) {
            this.registerCalculateTrigger(this.optDSHAN0);
            this.registerCalculateTrigger(this.optDSHAN1);
            this.registerCalculateTrigger(this.optDSHAN2);
            this.registerCalculateTrigger(this.valDSHSampling);
        }
		
	    // Each sampling option the group has stores its current selection as a dynamic item and
	    // registers it.
	    for (String sampling : samplingChan) {
            if (group.getOption(sampling) != null) {
                this.valSampling.put(sampling, (IDynamicItem) group.getOption(sampling).getSelection());
                this.registerCalculateTrigger(valSampling.get(sampling));
            }
        }
		
		for (int i = 0; i < s12adChaninfor.size(); i++) {
		    String adChan = s12adChaninfor.get(i).getChanID();
            // Entries whose channel ID is "-" are skipped and never enter optANChan.
            if (!("-".equals(adChan))) {
                optANChan.put(adChan, group.getOption(adChan));
                this.registerCalculateTrigger(optANChan.get(adChan));
            }
        }
	}
    
    /**
     * Key of the converter clock input socket
     * 
     */    
    protected String adCLK;
    
    /**
     * Sets the key of the converter clock socket. A subclass can override this to read another
     * socket; registerCalculateTriggers calls it before the lookup.
     */
    protected void setADClKkey() {
        this.adCLK = "CountingClockAD";
    }
    
    /**
     * Input socket of the converter clock
     * 
     */      
    protected IInputSocket inputADClock;
    
    /**
     * A socket value must be a Double for the cast. When it is null or 0, the clock keeps its last
     * non-zero value, which starts at 6.
     */
    protected void calculateConvertTime() {
        Double temp;
        if (this.inputClockB.getValue() != null) {
            temp = (Double) this.inputClockB.getValue();
            if (Double.compare(temp, 0d) != 0) {
                this.pclkb = temp / 1000000d;
            }
        }

        if (this.inputADClock.getValue() != null) {
            temp = (Double) this.inputADClock.getValue();
            if (Double.compare(temp, 0d) != 0) {
                this.adpclk = temp / 1000000d;
            }            
        }
        
        // All terms are reset first because timeDIAG is only reassigned when sdfEnable is true;
        // without the reset, a value from an earlier run would stay in the sums.
        this.timeSCANA = 0;
        this.timeSCANB = 0;
        this.timeDA = 0;
        this.timeDB = 0;
        this.timeDIS = 0;
        this.timeDIAG = 0;
        this.timeCONVA = 0;
        this.timeCONVB = 0;
        this.timeED = 0;
        // The trigger name picks the tD formula; the delay uses the SDF variant when sdfEnable is
        // true.
        timeDA = this.gettDValue(this.optTriggerA.getSelection().getName());
        timeDB = this.gettDValue(this.optTriggerB.getSelection().getName());
        this.timeDIS = this.gettDISValue();
        if (sdfEnable()) {
            timeDIAG = this.gettDIAGValue();                
        }        
        // gettCONVA and gettCONVB must run before the sums below, because they set chanUsedCountA
        // and chanUsedCountB. Example with both clocks at 6, a default trigger without SDF, no
        // discharge, and one 12bit channel with a 1.0 sampling input: tD = 2/6+4/6 = 1.0, tCONV =
        // 1.0+13/6 ≈ 3.167, tED = 1/6+3/6 ≈ 0.667, so timeSCANA ≈ 4.833.
        this.timeCONVA = gettCONVA();
        this.timeCONVB = gettCONVB();
        this.timeED = gettED();
        this.timeSCANA = this.timeDA + this.timeDIS * this.chanUsedCountA + this.timeDIAG + this.timeCONVA + this.timeED;
		this.timeSCANB = this.timeDB + this.timeDIS * this.chanUsedCountB + this.timeDIAG + this.timeCONVB + this.timeED;		
	    // The tSPLSH term is added only for channel "0", and only to the groups where dshEnableA
	    // or dshEnableB holds.
	    if ("0".equals(this.channel)) {
            timeSPLSH = gettSPLSHValue();
            if (this.dshEnableA()) {
                this.timeSCANA += this.timeSPLSH;                
            }
            if (this.dshEnableB()) {
                this.timeSCANB += this.timeSPLSH;                
            }
        }
		// Rounds to three decimals through text; for example, 4.83333 is formatted "4.833" and
		// parsed back.
		this.timeSCANA = Double.valueOf(df.format(this.timeSCANA));
		this.timeSCANB = Double.valueOf(df.format(this.timeSCANB));
    }

    /**
     * Picks the tD formula: gettDSelf when sdfEnable is true, otherwise gettDOthers.
     */
    private double gettDValue(String trigger) {
        double tD;
        if (sdfEnable()) {
            tD = gettDSelf(trigger);
        } else {
            tD = gettDOthers(trigger);
        }
        return tD;
    }

    /**
     * Calculate the tD time(CCLK2)
     * 
     * @param trigger trigger type
     * @return tD calculated value
     */
    protected double gettDSelf(String trigger) {
        // Example with both clocks at 6: an ADTRG trigger gives 4/6+6/6 ≈ 1.667, a name containing
        // MTU or GPT gives 1.5, and any other name gives ≈ 1.333.
        if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
            return 4 / this.pclkb + 6 / this.adpclk;
        } else if (trigger.contains("MTU") || trigger.contains("GPT")) {
            return 3 / this.pclkb + 6 / this.adpclk;
        } else {
            return 2 / this.pclkb + 6 / this.adpclk;
        }
    }

    /**
     * Calculate the tD time(CCLK1 or CCLK3)
     * 
     * @param trigger trigger type
     * @return tD calculated value
     */
    protected double gettDOthers(String trigger) {
        // Same trigger split as gettDSelf but with 4 instead of 6 converter clocks; with both
        // clocks at 6, ADTRG gives 4/6+4/6 ≈ 1.333.
        if (trigger.equals(Messages.itemADTRG)) {
            return 4 / this.pclkb + 4 / this.adpclk;
        } else if (trigger.contains("MTU") || trigger.contains("GPT")) {
            return 3 / this.pclkb + 4 / this.adpclk;
        } else {
            return 2 / this.pclkb + 4 / this.adpclk;
        }
    }

	/**
	 * Adds the rounded DSH sampling time to a fixed 12 converter clocks; with adpclk 6, tW = 2. A
	 * result of -1 from the sampling calculation counts as 0.
	 */
	protected double gettSPLSHValue() {
        double tSH = selfCalculateActualInput(this.valDSHSampling, adpclk);
        if (Double.compare(tSH, -1d) == 0) {
            tSH = 0;
        }
        double tW = 12 / adpclk;
        return tSH + tW;
    }

    /**
     * True when any of ANx00 to ANx02 has its DSH option set to "Use" and that channel is active
     * in GroupA. optANChan must hold those three keys when this runs.
     */
    protected boolean dshEnableA() {
        boolean dshSampling = optDSHAN0.isActive("Use") &&
                              optANChan.get("ANx00").isActive(
                                            "GroupA");
        dshSampling = dshSampling || (optDSHAN1.isActive("Use") &&
                                      optANChan.get("ANx01").isActive(
                                                    "GroupA"));
        dshSampling = dshSampling || (optDSHAN2.isActive("Use") &&
                                      optANChan.get("ANx02").isActive(
                                                    "GroupA"));
        return dshSampling;
    }

    protected boolean dshEnableB() {
        boolean dshSampling = optDSHAN0.isActive("Use") &&
                              optANChan.get("ANx00").isActive(
                                            "GroupB");
        dshSampling = dshSampling || (optDSHAN1.isActive("Use") &&
                                      optANChan.get("ANx01").isActive(
                                                    "GroupB"));
        dshSampling = dshSampling || (optDSHAN2.isActive("Use") &&
                                      optANChan.get("ANx02").isActive(
                                                    "GroupB"));
        return dshSampling;
    }

	/**
	 * The DDperiod selection ID must be "ADCLK" followed by an integer, or parseInt throws. For
	 * example, "ADCLK3" with adpclk 6 gives 3/6 = 0.5. When DDcharge is "Unused", the result is 0.
	 */
	private double gettDISValue() {
        double tDIS = 0;
        if (!(optDDSMode.isActive("Unused"))) {
            String index;
            index = optDDSPeriod.getSelection().getId().replace("ADCLK", "");
            tDIS = (double) Integer.parseInt(index) / this.adpclk;
        }
        
        return tDIS;
    }

	/**
	 * Sums the rounded "ANx00SDF_Sampling" time, taken from samplingChan[0], and the SDF sampling
	 * time gettSAM(true).
	 */
	protected double gettDIAGValue() {
        double tSPL = selfCalculateActualInput(valSampling.get(samplingChan[0]), adpclk);		
        if (Double.compare(tSPL, -1d) == 0) {
            tSPL = 0;
		}        
        double tSAM = gettSAM(true);		     
		return tSPL + tSAM;
	}

	/**
	 * True only when DoubleTriggermode is "Unuse" and SDFmode is anything but "Unused".
	 */
	protected boolean sdfEnable() {
        return (optDoubleMode.isActive("Unuse") && !optSDFMode
                .isActive("Unused"));
    }

	/**
	 * The SDF variant adds 2 converter clocks to each resolution. With adpclk 6, 12bit gives 15/6
	 * = 2.5 with SDF and 13/6 ≈ 2.167 without. Any other resolution ID gives 0.
	 */
	protected double gettSAM(boolean sdf) {
        double tSAM = 0;
        String resolution = optResolution.getSelection().getId();
        
        if (sdf) {
            if ("12bit".equals(resolution)) {
                tSAM = 15 / this.adpclk;
            } else if ("10bit".equals(resolution)) {
                tSAM = 13 / this.adpclk;
            } else if ("8bit".equals(resolution)) {
                tSAM = 11 / this.adpclk;
            }
        } else {
            if ("12bit".equals(resolution)) {
                tSAM = 13 / this.adpclk;
            } else if ("10bit".equals(resolution)) {
                tSAM = 11 / this.adpclk;
            } else if ("8bit".equals(resolution)) {
                tSAM = 9 / this.adpclk;
            }
        }
		return tSAM;
	}

	/**
	 * Walks optANChan in key order and adds each GroupA channel's conversion time. The count is
	 * incremented even when calANLargeTempIntCOMV returns 0, and that count also scales tDIS.
	 */
	protected double gettCONVA() {
        double tCONV = 0;
        this.chanUsedCountA = 0;
        for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
            if (optAn.getValue().isActive("GroupA")) {
                if (isAn07(optAn.getKey())) {
                    tCONV += calAN07tCONV(optAn.getKey());
                    this.chanUsedCountA++;
                } else {
                    tCONV += calANLargeTempIntCOMV(optAn.getKey());
                    this.chanUsedCountA++;
                }
            }
        }
        return tCONV;
	}

	/**
	 * Same as gettCONVA for GroupB. A channel active in both groups is counted and costed in both.
	 */
	protected double gettCONVB() {
        double tCONV = 0;
        this.chanUsedCountB = 0;
        for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
            if (optAn.getValue().isActive("GroupB")) {
                if (isAn07(optAn.getKey())) {
                    tCONV += calAN07tCONV(optAn.getKey());
                    this.chanUsedCountB++;
                } else {
                    tCONV += calANLargeTempIntCOMV(optAn.getKey());
                    this.chanUsedCountB++;
                }
            }
        }
        return tCONV;
	}

    /**
     * Large channels share the "ANLarger_Sampling" item. Other channels use their ID plus
     * "_Sampling", but only when DoubleTriggermode is "Unuse"; otherwise the channel contributes
     * 0.
     */
    protected double calANLargeTempIntCOMV(String optAn) {
        double t = 0;
        if (isLargeChan(optAn)) {
            t = calculatetSPL(valSampling.get("ANLarger_Sampling")) + gettSAM(false);
        } else if (optDoubleMode.isActive("Unuse")) {
            t = calculatetSPL(valSampling.get(optAn + "_Sampling")) + gettSAM(false);
        }
        return t;
    }

    /**
     * ANx00 reads "ANx00SDF_Sampling"; ANx01 to ANx07 read their own ID plus "_Sampling". Both add
     * the non-SDF sampling time.
     */
    protected double calAN07tCONV(String optAn) {
        double t;
        if ("ANx00".equals(optAn)) {
            t = calculatetSPL(valSampling.get("ANx00SDF_Sampling")) + gettSAM(false);
        } else {
            t = calculatetSPL(valSampling.get(optAn + "_Sampling")) + gettSAM(false);
        }
        return t;
    }
    
    protected boolean isAn07(String anChan) {
        boolean is07 = false;
        for (String an : anChan07) {
            if (anChan.equals(an)) {
                is07 = true;
                break;
            }
        }
        return is07;
    }

    /**
     * Membership test against the large-channel list taken from the GSM in
     * registerCalculateTriggers.
     */
    protected boolean isLargeChan(String anChan) {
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
	 * Snaps the input to whole converter clocks. With adpclk 6, an input of 0.4 gives round(2.4)/6
	 * ≈ 0.333. A null input or a parsed -1 gives 0.
	 */
	protected double calculatetSPL(IDynamicItem samplingItem) {		
		double tSPL = 0;
		if (samplingItem.getInput() != null){
			tSPL = IP1GRPSConstants.parseDoubleValue(samplingItem.getInput());
			if (Double.compare(tSPL, (-1d)) == 0){
				return 0;
			}
		}
		tSPL = Math.round(tSPL * adpclk) / adpclk;		
		return tSPL;
	}

	/**
	 * End delay of 1 peripheral clock plus 3 converter clocks; with both at 6, this is ≈ 0.667.
	 */
	protected double gettED() {
        return 1 / this.pclkb + 3 / this.adpclk;
    }
	
    /**
     * Calculate the converter time, not fixed value
     * 
     * @param item value item
     * @param clock frequency of operating clock
     * @return calculate tSPL,tw and tSH time
     */
    protected double selfCalculateActualInput(IDynamicItem item, double clock) {
        double actualValue = 0;
        double input = GSMConstants.parseDoubleValue(item.getInput());
        // A parsed -1 or an infinite input is treated as 0 before rounding.
        if (Double.compare(input, -1d) == 0) {
            input = 0;
        } else if (Double.isInfinite(input)) {
            input = 0;
        }
        // The input is rounded to whole clock periods. For example, an input of 1.1 at clock 6
        // gives round(6.6) = 7, so 7/6 ≈ 1.167.
        double registerValue = Math.round(input * clock);
        actualValue = registerValue / clock;

        return actualValue;
    }
    
}
