/*
 * Estimates the scan time of each of the three A/D groups (A, B, C) from clock inputs and the
 * options of the peer option source. registerCalculateTriggers must run first: it looks up the
 * sockets and options, fills the channel and sampling maps, and registers each of them as a
 * recalculation trigger. calculateConvertTime then refreshes the clocks and sums, per group, the
 * start delay, disconnection, self-diagnosis, conversion and end terms. For channel "0" or "1" it
 * adds a sampling-hold term, then rounds each total to three decimals into timeSCANA/B/C. Each
 * term is a count of clock cycles divided by the scaled clock value.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip6;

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
 * Calculates the convert time.
 *
 */
public abstract class AbstractConvertTimeCalculatorRX24T extends AbstractItemValueCalculator {

    /**
     * Scaled clock values, 6.0 until a socket supplies a non-null, non-zero frequency; after that
     * each keeps its last valid value across calls.
     */
    private double pclka = 6.0d;
    private double pclkb = 6.0d;
    private double adpclk = 6.0d;

    /**
     * Group A total, reset and rounded by calculateConvertTime; protected so subclasses can read
     * it.
     */
    protected double timeSCANA;

    protected double timeSCANB;

    protected double timeSCANC;
    
    /**
     * Level0 channel string from the GSM allocatable; only "0" or "1" adds the sampling-hold term
     * to the totals.
     */
    private String channel;
    /**
     * Set only when the allocatable is an AbstractGSM, yet the channel loop in
     * registerCalculateTriggers reads it, so that allocatable type is a precondition.
     */
    private List<GROUPADinfor> s12adChaninfor;
    /**
     * Channel IDs whose conversion time uses the shared ANLarger_Sampling option instead of a
     * per-channel one.
     */
    private List<String> anLargeChan;
    /**
     * Sampling option IDs to look up; entry 0 serves both self-diagnosis and ANx00 conversions,
     * and missing options are simply skipped.
     */
    private String[] samplingChan = new String[]{"ANx00SDF_Sampling","ANx01_Sampling","ANx02_Sampling","ANx03_Sampling","ANx04_Sampling",
    		"ANx05_Sampling","ANx06_Sampling","ANx07_Sampling","ANx08_Sampling","ANx09_Sampling",
    		"ANx10_Sampling","ANx11_Sampling","ANLarger_Sampling"};
    // Input socket
    protected IInputSocket inputClockA;

    protected IInputSocket inputClockB;

    protected IInputSocket inputADClock;

    // Option
    protected IOption optDoubleTrigger;

    protected IOption optTriggerA;

    protected IOption optTriggerB;

    protected IOption optTriggerC;

    protected IOption optSDFMode;
    
    protected IOption optDSHAN0;

    protected IOption optDSHAN1;
    
    protected IOption optDSHAN2;
    
    protected IOption optDDSMode;
    
    protected IOption optDDSPeriod;
    
    protected IOption optDSHSamplingtime;
    
    protected IDynamicItem valDSHSampling;
    
    /**
     * Channels counted per group, reset and recomputed by the matching gettCONVGrp method, then
     * multiplied by the disconnection time in calculateConvertTime.
     */
    private int chanUsedCountA = 0;
    private int chanUsedCountB = 0;
    private int chanUsedCountC = 0;
    
	/**
	 * Channel options keyed by channel ID; the TreeMap makes the conversion loops visit channels
	 * in key order.
	 */
	protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();

	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();
	
	protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();

	/**
	 * The English symbols keep '.' as the decimal separator, so Double.valueOf can parse the
	 * formatted text back; 2.71828 becomes "2.718" and then 2.718.
	 */
	protected DecimalFormat df=new DecimalFormat("0.000",new DecimalFormatSymbols(Locale.ENGLISH));
    @Override
    public void registerCalculateTriggers() {
        // construct
        IOption mainOption = getItem().getOption();
        // All sockets and options below are looked up by ID from this peer source.
        IAllocatableOptionSource allocatableOptionSource = mainOption.getPeers();

        if (allocatableOptionSource.getAllocatable() instanceof AbstractGSM) {
        	AbstractGSM gsm = (AbstractGSM) allocatableOptionSource
        			.getAllocatable();
        	anLargeChan = gsm.getANLargerchan();
        	channel = gsm.getChannel(ChannelLevel.Level0);
        	
        	s12adChaninfor = gsm.getS12ADChanInfor();
        }
        
        // input
        this.inputClockA = allocatableOptionSource.getInputSocket("CountingClockA");
        this.inputClockB = allocatableOptionSource.getInputSocket("CountingClockB");
        this.inputADClock = allocatableOptionSource.getInputSocket("CountingClockAD");
        // option
        this.optDoubleTrigger = allocatableOptionSource.getOption("DoubleTriggermode");

        this.optTriggerA = allocatableOptionSource.getOption("StartTriggerA");
        this.optTriggerB = allocatableOptionSource.getOption("StartTriggerB");
        this.optTriggerC = allocatableOptionSource.getOption("StartTriggerC");

        this.optSDFMode = allocatableOptionSource.getOption("SDFmode");
        //DDC mode
        this.optDDSMode = allocatableOptionSource.getOption("DDcharge");
        this.optDDSPeriod = allocatableOptionSource.getOption("DDperiod");

       // SPLS mode 
        this.optDSHAN0 = allocatableOptionSource.getOption("AN000DSHcheck");
        this.optDSHAN1 = allocatableOptionSource.getOption("AN001DSHcheck");
        this.optDSHAN2 = allocatableOptionSource.getOption("AN002DSHcheck");
        //DSH_Sampling
        this.optDSHSamplingtime = allocatableOptionSource.getOption("DSH_Sampling");
        // The DSH sampling option is optional; its selection item is stored and registered only
        // when the option exists.
        if (this.optDSHSamplingtime != null) {
        	this.valDSHSampling = (IDynamicItem) this.optDSHSamplingtime.getSelection();
        }
        
        // trigger
        this.registerCalculateTrigger(this.inputClockA);
        this.registerCalculateTrigger(this.inputClockB);
        this.registerCalculateTrigger(this.inputADClock);
        this.registerCalculateTrigger(this.optDoubleTrigger);
        this.registerCalculateTrigger(this.optTriggerA);
        this.registerCalculateTrigger(this.optTriggerB);
        this.registerCalculateTrigger(this.optTriggerC);

        this.registerCalculateTrigger(this.optSDFMode);
        this.registerCalculateTrigger(this.optDDSMode);
        this.registerCalculateTrigger(this.optDDSPeriod);
        
        if (this.optDSHAN0 != null) {
        	this.registerCalculateTrigger(optDSHAN0);
        }
       
        if (this.optDSHAN1 != null) {
        	this.registerCalculateTrigger(optDSHAN1);
        }
        
        if (this.optDSHAN2 != null) {
        	this.registerCalculateTrigger(optDSHAN2);
        }
        if (this.valDSHSampling != null) {
        	this.registerCalculateTrigger(this.valDSHSampling);
        }
        
        // For each sampling option present, both the option and its selection item are kept, and
        // the selection item is what gets registered as a trigger.
        for (String sampling : samplingChan) {
            final IOption opt = allocatableOptionSource.getOption(sampling);
            if (null != opt) {
                optSamplingtime.put(sampling, opt);
                valSampling.put(sampling,(IDynamicItem) opt.getSelection());
                this.registerCalculateTrigger(valSampling.get(sampling));
            }
        }
        
        // Entries whose channel ID is "-" are skipped, so they never appear in optANChan or the
        // conversion loops.
        for(int i=0;i<s12adChaninfor.size();i++){
        	String adChan = s12adChaninfor.get(i).getChanID();
        	if (!"-".equals(adChan)) {
        	optANChan.put(adChan, allocatableOptionSource.getOption(adChan));
        	this.registerCalculateTrigger(optANChan.get(adChan));
        	}
        }

    }

    /**
     * The group conversion calls set chanUsedCountA/B/C before the totals multiply by them, so
     * those calls must stay ahead of the sums.
     */
    protected void calculateConvertTime() {
        // get clock value
    	
        if (this.inputClockA.getValue() != null) {
            double frequency = (Double) this.inputClockA.getValue();
            // A zero frequency is ignored, which avoids division by zero and keeps the previous
            // clock value.
            if (Double.compare(frequency, 0.00D) != 0) {
                this.pclka = frequency / 1000000.0D;
            }
        }

        if (this.inputClockB.getValue() != null) {
            double frequency = (Double) this.inputClockB.getValue();
            if (Double.compare(frequency, 0.00D) != 0) {
                this.pclkb = frequency / 1000000.0D;
            }
        }
        if (this.inputADClock.getValue() != null) {
            double frequency = (Double) this.inputADClock.getValue();
            if (Double.compare(frequency, 0.00D) != 0) {
                this.adpclk = frequency / 1000000.0D;
            }
        }
        this.timeSCANA=0;
        this.timeSCANB=0;
        this.timeSCANC=0;

        // calculate time
        double timeDA = this.gettDValue(this.optTriggerA);
        double timeDB = this.gettDValue(this.optTriggerB);
        double timeDC = this.gettDValue(this.optTriggerC);
        double timeDIS = this.gettDISValue();
        double timeDIAG = this.gettDIAGValue();
        double timeCONVA = this.gettCONVGrpA();
        double timeCONVB = this.gettCONVGrpB();
        double timeCONVC = this.gettCONVGrpC();
        double timeED = this.gettED();

        // Example with all clocks at 6, software trigger, SDF and DD unused and one group A
        // channel sampled at 1.0: tD 4/6, tCONV 1.0+32/6, tED 1/6+3/6, giving 7.6667, which is
        // stored as 7.667.
        this.timeSCANA = timeDA + (timeDIS * chanUsedCountA) + timeDIAG + timeCONVA + timeED;
        this.timeSCANB = timeDB + (timeDIS * chanUsedCountB) + timeDIAG + timeCONVB + timeED;
        this.timeSCANC = timeDC + (timeDIS * chanUsedCountC) + timeDIAG + timeCONVC + timeED;

        // The three sampling-hold terms are only computed for channel "0" or "1".
        if (("0".equals(channel)||"1".equals(channel))){
        	double timeSPLSHA = this.gettSPLSHValueGrpA();
        	double timeSPLSHB = this.gettSPLSHValueGrpB();
            double timeSPLSHC = this.gettSPLSHValueGrpC();
            this.timeSCANA = this.timeSCANA + timeSPLSHA;
            this.timeSCANB = this.timeSCANB + timeSPLSHB;
            this.timeSCANC = this.timeSCANC + timeSPLSHC;
        }
        
        // The value goes through df and back, so the stored totals carry at most three decimals.
        this.timeSCANA=Double.valueOf(df.format(this.timeSCANA));
        this.timeSCANB=Double.valueOf(df.format(this.timeSCANB));
        this.timeSCANC=Double.valueOf(df.format(this.timeSCANC));

    }

    /**
     * Selects the start-delay formula by whether SDF is in effect, using the name of the trigger
     * option's selection.
     */
    private double gettDValue(IOption optTrigger) {
        double tD;
       
        final String trigger = optTrigger.getSelection().getName();

        if (this.sdfEnable()) {
        	tD = gettDSelf(trigger);
        } else {
        	tD = gettDOthers(trigger);
        }

        return tD;
    }
    
    /**
     * Checks in order: software, ADTRG, any name containing "TMR", then all other triggers; each
     * branch ends with 6 adpclk cycles. Example with pclkb and adpclk at 6 and ADTRG: 4/6 + 6/6 =
     * 1.6667.
     */
    protected double gettDSelf(String trigger){
    	 // tD depends on pclka, pclkb and adpclk
        double tD;
        if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {
            tD = 6.0D / this.adpclk;
        } else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
            tD = 4.0D / this.pclkb + 6.0D / this.adpclk;
        } else if (trigger.contains("TMR")) {
            tD = 2.0D / this.pclkb + 6.0D / this.adpclk;
        } else {
            tD = 1.0D / this.pclka + 3.0D / this.pclkb + 6.0D / this.adpclk;
        }
        return tD;
    }
    
    /**
     * Same order as gettDSelf, but with 4 adpclk cycles, and ADTRG and TMR triggers share one
     * formula.
     */
    protected double gettDOthers(String trigger){
    	double tD;
    	if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {
            tD = 4.0D / this.adpclk;
        } else if (trigger.equalsIgnoreCase(Messages.itemADTRG) || trigger.contains("TMR")) {
            tD = 2.0D / this.pclkb + 4.0D / this.adpclk;
        } else {
            tD = 1.0D / this.pclka + 3.0D / this.pclkb + 4.0D / this.adpclk;
        }
    	return tD;
    }
    
    /**
     * When DSH applies to group A, adds the DSH sampling time rounded to whole adpclk cycles plus
     * a fixed 13 adpclk cycles; otherwise returns 0.
     */
    private double gettSPLSHValueGrpA() {
		double tSH = 0.0d;
        double tW = 0.0d;

        if (this.dshEnableGrpA()) {
        	tSH = selfCalculateActualInput(valDSHSampling,adpclk);
        	// A result of -1 or infinity counts as no sampling time.
        	if ((Double.compare(tSH, -1.0d) == 0) || Double.isInfinite(tSH)) {
        		tSH = 0.0d;
        	}
            tW = 13.0D / this.adpclk;
        }
        double tSPLH = tSH + tW;
        return tSPLH;
	}
    
    /**
     * Same as the group A version, gated by dshEnableGrpB.
     */
    private double gettSPLSHValueGrpB() {
		double tSH = 0.0d;
        double tW = 0.0d;

        if (this.dshEnableGrpB()) {
        	tSH = selfCalculateActualInput(valDSHSampling,adpclk);
        	if ((Double.compare(tSH, -1.0d) == 0) || Double.isInfinite(tSH)) {
        		tSH = 0.0d;
        	}
            tW = 13.0D / this.adpclk;
        }
        double tSPLH = tSH + tW;
        return tSPLH;
	}
    
    /**
     * Same as the group A version, gated by dshEnableGrpC.
     */
    private double gettSPLSHValueGrpC() {
		double tSH = 0.0d;
        double tW = 0.0d;

        if (this.dshEnableGrpC()) {
        	tSH = selfCalculateActualInput(valDSHSampling,adpclk);
        	if ((Double.compare(tSH, -1.0d) == 0) || Double.isInfinite(tSH)) {
        		tSH = 0.0d;
        	}
            tW = 13.0D / this.adpclk;
        }
        double tSPLH = tSH + tW;
        return tSPLH;
	}
    
    /**
     * True when all three DSH check options exist and any of ANx00, ANx01 or ANx02 has its check
     * set to "Use" while its channel option is active in GroupA. This requires those three keys in
     * optANChan whenever the checks exist.
     */
    protected boolean dshEnableGrpA() {
    	boolean dshSampling = false;
	    
		if ((this.optDSHAN0 != null) && (this.optDSHAN1 != null) && (this.optDSHAN2 != null)) {
			dshSampling = (this.optDSHAN0.isActive("Use") && this.optANChan.get("ANx00").isActive("GroupA"));
			dshSampling = dshSampling || (this.optDSHAN1.isActive("Use") && this.optANChan.get("ANx01").isActive("GroupA"));
			dshSampling = dshSampling || (this.optDSHAN2.isActive("Use") && this.optANChan.get("ANx02").isActive("GroupA"));
	    }
		return dshSampling;
	}
    
    /**
     * Same test as dshEnableGrpA against GroupB.
     */
    protected boolean dshEnableGrpB() {
    	boolean dshSampling = false;
	    
		if ((this.optDSHAN0 != null) && (this.optDSHAN1 != null) && (this.optDSHAN2 != null)) {
			dshSampling = (this.optDSHAN0.isActive("Use") && this.optANChan.get("ANx00").isActive("GroupB"));
			dshSampling = dshSampling || (this.optDSHAN1.isActive("Use") && this.optANChan.get("ANx01").isActive("GroupB"));
			dshSampling = dshSampling || (this.optDSHAN2.isActive("Use") && this.optANChan.get("ANx02").isActive("GroupB"));
	    }
		return dshSampling;
	}
    
    /**
     * Same test as dshEnableGrpA against GroupC.
     */
    protected boolean dshEnableGrpC() {
    	boolean dshSampling = false;
    
		if ((this.optDSHAN0 != null) && (this.optDSHAN1 != null) && (this.optDSHAN2 != null)) {
			dshSampling = (this.optDSHAN0.isActive("Use") && this.optANChan.get("ANx00").isActive("GroupC"));
			dshSampling = dshSampling || (this.optDSHAN1.isActive("Use") && this.optANChan.get("ANx01").isActive("GroupC"));
			dshSampling = dshSampling || (this.optDSHAN2.isActive("Use") && this.optANChan.get("ANx02").isActive("GroupC"));
	    }
		return dshSampling;
	}
    
    // disconnection detection time
    private double gettDISValue(){
    	double tDIS=0;
    	// tDIS is 0 when DD charge function is not used
    	if (!optDDSMode.isActive("Unused")){
    		String index = optDDSPeriod.getSelection().getId().replace("ADCLK", "");
    		tDIS=Integer.parseInt(index)/adpclk;
    	}
		return tDIS;
    }
    
    // self-diagnosis time, only counted when SDF function is used
    private double gettDIAGValue(){
    	double tSPL=0;
    	double tSAM=0;
    	double tDED=0;
    	if (sdfEnable()){
    		tSPL=selfCalculateActualInput(valSampling.get(samplingChan[0]), adpclk);
    		if ((Double.compare(tSPL, -1.0d) == 0) || Double.isInfinite(tSPL)) {
    			tSPL = 0.0d;
        	}
    		tSAM=gettSAM();
    		tDED=2/adpclk;
    	}
    	double tDIAG = tSPL + tSAM + tDED;
		return tDIAG;
    }
    
    /**
     * SDF counts only when its mode is not "Unused" and double-trigger mode is not "Use".
     */
    protected boolean sdfEnable(){
       if (!optSDFMode.isActive("Unused") && !optDoubleTrigger.isActive("Use")) {
        	return true;
        }
       return false;
    }

    /**
     * Fixed 32 adpclk cycles, added once per converted channel and once in self-diagnosis;
     * subclasses may override it.
     */
    protected double gettSAM(){
    	double tSAM=32/adpclk;
    	return tSAM;
    }

    /**
     * Each channel active in GroupA adds its rounded sampling time plus tSAM and increments
     * chanUsedCountA. Large channels use ANLarger_Sampling, ANx00 uses ANx00SDF_Sampling and the
     * rest use "<ID>_Sampling", so each active channel needs that option present.
     */
    protected double gettCONVGrpA() {
        double tCONV = 0;
        chanUsedCountA = 0;
        for(Map.Entry<String, IOption> optAn : optANChan.entrySet()){
        	if (isLargeChan(optAn.getKey())) {
        		if (optAn.getValue().isActive("GroupA")) {
        			tCONV = tCONV + this.calculatetSPL(optSamplingtime.get("ANLarger_Sampling")) + gettSAM();
        			chanUsedCountA++;
        		}
        	}else if(optAn.getValue().isActive("GroupA")){
        		if ("ANx00".equals(optAn.getKey())) {
        			tCONV = tCONV + this.calculatetSPL(optSamplingtime.get("ANx00SDF_Sampling")) + gettSAM();
        		}else{
        			tCONV = tCONV + this.calculatetSPL(optSamplingtime.get(optAn.getKey()+"_Sampling")) + gettSAM();
        		}
        		chanUsedCountA++;
        	}
        }

        return tCONV;
    }
    
    /**
     * Same rules as gettCONVGrpA for GroupB, counting into chanUsedCountB.
     */
    protected double gettCONVGrpB() {
        double tCONV = 0;
        chanUsedCountB = 0;
        for(Map.Entry<String, IOption> optAn : optANChan.entrySet()){
        	if (isLargeChan(optAn.getKey())) {
        		if (optAn.getValue().isActive("GroupB")) {
        			tCONV = tCONV + this.calculatetSPL(optSamplingtime.get("ANLarger_Sampling")) + gettSAM();
        			chanUsedCountB++;
        		}
        	}else if(optAn.getValue().isActive("GroupB")){
        		if ("ANx00".equals(optAn.getKey())) {
        			tCONV = tCONV + this.calculatetSPL(optSamplingtime.get("ANx00SDF_Sampling")) + gettSAM();
        		}else{
        			tCONV = tCONV + this.calculatetSPL(optSamplingtime.get(optAn.getKey()+"_Sampling")) + gettSAM();
        		}
        		chanUsedCountB++;
        	}
        }
        return tCONV;
    }
    
    /**
     * Same rules as gettCONVGrpA for GroupC, counting into chanUsedCountC.
     */
    protected double gettCONVGrpC() {
        double tCONV = 0;
        chanUsedCountC = 0;
        for(Map.Entry<String, IOption> optAn : optANChan.entrySet()){
        	if (isLargeChan(optAn.getKey())) {
        		if (optAn.getValue().isActive("GroupC")) {
        			tCONV = tCONV + this.calculatetSPL(optSamplingtime.get("ANLarger_Sampling")) + gettSAM();
        			chanUsedCountC++;
        		}
        	}else if(optAn.getValue().isActive("GroupC")){
        		if ("ANx00".equals(optAn.getKey())) {
        			tCONV = tCONV + this.calculatetSPL(optSamplingtime.get("ANx00SDF_Sampling")) + gettSAM();
        		}else{
        			tCONV = tCONV + this.calculatetSPL(optSamplingtime.get(optAn.getKey()+"_Sampling")) + gettSAM();
        		}
        		chanUsedCountC++;
        	}
        }
        return tCONV;
    }
    
    /**
     * Linear search of anLargeChan with exact string match; requires anLargeChan to be set.
     */
    private boolean isLargeChan(String anChan){
    	boolean isLarge = false;
    	for(String an : anLargeChan){
    		if(anChan.equals(an)){
    			isLarge = true;
    			break;
    		}
    	}
    	return isLarge;
    }
       
    /**
     * Rounds the typed sampling time to the nearest whole adpclk cycle. With adpclk 6, 0.95 gives
     * 5.7 cycles, rounded to 6, which returns 1.0. A null input, -1 or infinity gives 0.
     */
    protected double calculatetSPL (IOption inputsampling) {
    	double tSPL = 0.0d;
    	if (inputsampling.getSelection().getInput() != null) {
    		tSPL = GSMConstants.parseDoubleValue(inputsampling.getSelection().getInput());
			if ((Double.compare(tSPL, -1.0d) == 0) || Double.isInfinite(tSPL)) {
				tSPL = 0.0d;
	    	}
		}
   	 	tSPL = Math.round(tSPL*adpclk)/adpclk;
        return tSPL;
	}
    
    private double gettED() {
    	double tED = 0;
    	// One pclkb cycle plus three adpclk cycles; both clocks are doubles, so these are floating
    	// divisions.
    	tED = 1 / pclkb + 3 / adpclk;
		return tED;
	}
    
    /**
     * Empty hook that subclasses may override.
     */
    protected  void calculateRegisterValue(){}
    
    /**
	 * Rounds the input value to whole clock cycles and returns the resulting actual value.
	 * @param item dynamicItem, the selection value
	 * @param clock the clock used for rounding, normally adpclk
	 * @return actual input value
	 */
	private double selfCalculateActualInput(IDynamicItem item, double clock) {
		// Uses the same cycle rounding as calculatetSPL but reads the item directly, without a
		// null check on its input. With clock 40, input 0.33 gives 13.2, rounded to 13, which
		// returns 0.325.
		double actualValue = 0.0d;
		
		double input = GSMConstants.parseDoubleValue(item.getInput());
		if ((Double.compare(input, -1.0d) == 0) || Double.isInfinite(input)) {
    		input = 0.0d;
    	}
		double registerValue = Math.round(input * clock);
    	actualValue = registerValue / clock;
		return actualValue;
	}
    
}
