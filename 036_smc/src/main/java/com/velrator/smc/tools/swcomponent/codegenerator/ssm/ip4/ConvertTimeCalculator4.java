/*
 * Computes a total A/D scan time from two clock inputs and the current option selections, and
 * publishes it as this item's input and actual input. registerCalculateTriggers must run first: it
 * pulls the clock sockets, options, per-channel sampling items and channel lists from the peer
 * source, and registers each one as a recalculation trigger. calculateInput then calls
 * calculateConvertTime. That method sums a start delay, per-channel disconnection and extra
 * delays, self-diagnosis time, conversion time and end delay, adds DSH sampling time for channel
 * "0" or "1", and rounds the result to three decimals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class ConvertTimeCalculator4 extends AbstractItemValueCalculator{
	/**
	 * Clock frequencies divided by 1,000,000 (a 60,000,000 socket value becomes 60); 6 is used
	 * until a nonzero socket value arrives, and a zero or null value keeps the previous figure.
	 */
	private double pclkb = 6;
	private double adpclk = 6;
	/**
	 * Result of the latest calculateConvertTime; calculateActualInput only reads it, so it is
	 * current only after calculateInput has run.
	 */
	private double timeSCAN;
	/**
	 * Count of channels gettCONV found in use; calculateConvertTime multiplies the per-channel
	 * disconnection and extra-delay times by it.
	 */
	private  int chanUsedCount = 0;
	private  String channel;
	/**
	 * Set only when the allocatable is an AbstractSSM, yet registerCalculateTriggers and
	 * isLargeChan iterate these lists, so that is a precondition.
	 */
	private  List<ADinformation> s12adChaninfor;		
	private  List<String> anLargeChan;
	
	
	/**
	 * Index 0 (ANx00) also serves as the self-diagnosis sampling time in gettDIAGValue; every
	 * channel listed in anLargeChan shares ANLarger_Sampling.
	 */
	protected  String[] samplingChan = new String[]{"ANx00_Sampling", "ANx01_Sampling", "ANx02_Sampling", "ANx03_Sampling",
		"ANx04_Sampling", "ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling", "ANx08_Sampling",
		"ANx09_Sampling", "ANx10_Sampling", "ANx11_Sampling", "ANLarger_Sampling", 
		"Temperature_Sampling", "Internal_Sampling"};

	protected IInputSocket inputClockB, inputADClock;
	protected IOption optDoubleTrigger;
	protected IOption optDBT, optTemp, optInt; 
	protected IOption optTrigger;
	protected IOption optSDFMode;
	protected IOption optDSHAN0, optDSHAN1, optDSHAN2;
	protected IOption optDDSMode, optDDSPeriod;
	protected IOption optDSHSamplingtime;
	protected IDynamicItem valDSHSampling;
	
	protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();
	protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();

	/**
	 * English symbols force a '.' decimal separator so Double.valueOf can parse the formatted text
	 * back, e.g. 1.23456 becomes 1.235.
	 */
	protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
	
	
	@Override
	public void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		
		if (source.getAllocatable() instanceof AbstractSSM) {
			AbstractSSM ssm = (AbstractSSM)source.getAllocatable();
			anLargeChan = ssm.getANLargerchan();
			channel = ssm.getChannel(ChannelLevel.Level0);
			s12adChaninfor = ssm.getS12ADChanInfor();
		}
		inputClockB = source.getInputSocket("CountingClockB");
		inputADClock = source.getInputSocket("CountingClockAD");
		// optDoubleTrigger and optTrigger both read the StartTrigger option.
		optDoubleTrigger = source.getOption("StartTrigger");		
		optTemp = source.getOption("Temperature");
		optDBT = source.getOption("DoubleTriggermode");
		optInt = source.getOption("Internal");
		optTrigger = source.getOption("StartTrigger");
		optSDFMode = source.getOption("SDFmode");
		optDDSMode = source.getOption("DDcharge");
		optDDSPeriod = source.getOption("DDperiod");
		optDSHAN0 = source.getOption("ANx00DSHchk");
		optDSHAN1 = source.getOption("ANx01DSHchk");
		optDSHAN2 = source.getOption("ANx02DSHchk");
		optDSHSamplingtime = source.getOption("DSH_Sampling");
		// The DSH dynamic item is the selection at registration time, and that item is registered
		// as a trigger.
		if(optDSHSamplingtime != null) {
			valDSHSampling = (IDynamicItem) optDSHSamplingtime.getSelection();
		}
		
		registerCalculateTrigger(inputClockB);
		registerCalculateTrigger(inputADClock);
		registerCalculateTrigger(optDoubleTrigger);
		if(optDBT != null){
			registerCalculateTrigger(optDBT);
		}
		
		registerCalculateTrigger(optTrigger);
		registerCalculateTrigger(optSDFMode);
		registerCalculateTrigger(optDDSMode);
		registerCalculateTrigger(optDDSPeriod);
		if(optDSHAN0 != null){
			registerCalculateTrigger(optDSHAN0);
		}
		if(optDSHAN1 != null){
			registerCalculateTrigger(optDSHAN1);
		}
		if(optDSHAN2 != null){
			registerCalculateTrigger(optDSHAN2);
		}
		if(valDSHSampling != null){
			registerCalculateTrigger(valDSHSampling);
		}
		// Sampling options missing from the source are skipped, so valSampling and optSamplingtime
		// hold only the ids this source defines.
		for(String sampling : samplingChan){
			IOption opt = source.getOption(sampling);
			if(opt != null){
				optSamplingtime.put(sampling, opt);
				valSampling.put(sampling, (IDynamicItem) (opt.getSelection()));
				registerCalculateTrigger(valSampling.get(sampling));
			}
		}
		
		// Channel entries with id "-" are placeholders and are neither mapped nor registered.
		for(int i = 0; i < s12adChaninfor.size(); i++){
			String adChan = s12adChaninfor.get(i).getChanID();
			if (!"-".equals(adChan)) {
				optANChan.put(adChan, source.getOption(adChan));
				registerCalculateTrigger(optANChan.get(adChan));
			}
		}
	}

	/**
	 * Calculate the AD conversion time
	 */
	protected  void calculateConvertTime() {
		
		if (inputClockB.getValue() != null) {
			double frequency = (Double)inputClockB.getValue();
			if (Double.compare(frequency, 0) != 0) {
				pclkb = frequency/ 1000000;
			}
		}
		
		if (inputADClock.getValue() != null) {
			double frequency = (Double)inputADClock.getValue();
			if (Double.compare(frequency, 0)  != 0) {
				adpclk = frequency/1000000;
			}
		}
		
		timeSCAN = 0;
		double timeD, timeDIS, timeDIAG, timeSPLSH, timeCONV, timeED, timeADIS;
		timeD = gettDValue();
		timeDIS = gettDISValue();
		timeADIS = gettADIS();
		timeDIAG = gettDIAGValue();
		timeCONV = gettCONV();
		timeED = gettED();
		// gettCONV has already run on the line above, so chanUsedCount is current here.
		timeSCAN = timeD + timeDIS * chanUsedCount + timeADIS * chanUsedCount
				   + timeDIAG + timeCONV + timeED;
		// DSH sampling time is added only for channel "0" or "1".
		if("0".equals(channel) || "1".equals(channel)){
			timeSPLSH = gettSPLSHValue();
			timeSCAN += timeSPLSH;
		}
		// Rounds to three decimals by formatting and parsing back.
		timeSCAN = Double.valueOf(df.format(timeSCAN));
	}

	
	/**
	 * With SDF on, gettDSelf adds 6 ADCLK cycles; otherwise gettDOthers adds 4.
	 */
	private double gettDValue() {
		double tD;
		String trigger = optTrigger.getSelection().getName();
		if (sdfEnable()) {
			tD = gettDSelf(trigger);
		}
		else {
			tD = gettDOthers(trigger);
		}
		return tD;
	}

	/**
	 * A software trigger costs only ADCLK cycles, ADTRG adds 4 PCLKB cycles, and any other trigger
	 * adds 2; e.g. ADTRG with pclkb 30 and adpclk 60 gives 4/30 + 6/60 ≈ 0.233.
	 */
	protected double gettDSelf(String trigger) {
		double tD;
		if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {
			tD = 6 / adpclk;
		}
		else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
			tD = 4 / pclkb + 6 / adpclk;
		}
		else {
			tD = 2 / pclkb + 6 / adpclk;
		}
		return tD;
	}

	protected double gettDOthers(String trigger) {
		double tD;
		if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {
			tD = 4 / adpclk;
		}
		else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
			tD = 4 / pclkb + 4 / adpclk;
		}
		else {
			tD = 2 / pclkb + 4 / adpclk;
		}
		return tD;
	}
	
	/**
	 * When DSH is enabled, returns the selected DSH sampling time snapped to whole ADCLK cycles
	 * plus 12 cycles of wait; otherwise 0.
	 */
	private double gettSPLSHValue() { 
		double tSPLH = 0;
		double tSH = 0; 
		double tW = 0; 
		if(dshEnable()){
			tSH = selfCalculateActualInput(valDSHSampling, adpclk);
			if(Double.compare(tSH, -1) == 0 || Double.isInfinite(tSH)){
				tSH = 0;
			}
			tW = 12 / adpclk;
		}
		tSPLH = tSH + tW;	
		return tSPLH;
	}
	
	
	/**
	 * True if any of ANx00..ANx02 has its DSH check and its channel option in Use; needs all three
	 * DSH options, and optANChan must then hold ANx00..ANx02 entries.
	 */
	protected boolean dshEnable(){
		boolean dshSampling = false;
		if(optDSHAN0 != null && optDSHAN1 != null && optDSHAN2 != null) {
			dshSampling = optDSHAN0.isActive("Use") && optANChan.get("ANx00").isActive("Use");
			dshSampling = dshSampling || (optDSHAN1.isActive("Use") && optANChan.get("ANx01").isActive("Use"));
			dshSampling = dshSampling || (optDSHAN2.isActive("Use") && optANChan.get("ANx02").isActive("Use"));
		}
		
		return dshSampling;
	}

	/**
	 * The DDperiod id minus "ADCLK" must parse as an integer, e.g. "ADCLK4" gives 4/adpclk; any
	 * other id throws NumberFormatException.
	 */
	private double gettDISValue() {
		double tDIS = 0;
		if (isDisConnDetectEnabled() && !optDDSMode.isActive("Unused")) {
				String index = optDDSPeriod.getSelection().getId().replace("ADCLK", "");
				tDIS = (Integer.parseInt(index) / adpclk);
			}
		return tDIS;
	}

	/**
	 * True when the Internal/Temperature options are absent; otherwise true if double trigger is
	 * in Use or both extra channels are Unuse.
	 */
	private boolean isDisConnDetectEnabled() {
		boolean enabled = true;
		if(optInt!=null && optTemp!=null){
			enabled = optInt.isActive("Unuse")	&& optTemp.isActive("Unuse");
			enabled = optDBT.isActive("Use") || enabled;
		}
		return enabled;
	}

	/**
	 * Self-diagnosis time exists only with SDF on: ANx00 sampling snapped to cycles, plus 24
	 * cycles of conversion and 2 of discharge.
	 */
	private double gettDIAGValue() {		
		double tSPL = 0, tSAM = 0, tDSD = 0;
		if (sdfEnable()) {
			tSPL = selfCalculateActualInput(valSampling.get(samplingChan[0]), adpclk);
			if(Double.compare(tSPL, -1) == 0 || Double.isInfinite(tSPL)){
				tSPL=0;
			}
			tSAM = gettSAM();
			tDSD = 2 / adpclk;
		}
		double tDIAG = tSPL + tSAM + tDSD;
		return tDIAG;
	}

	/**
	 * SDF counts as on when SDFmode is not Unused and double trigger is not Use; when both extra
	 * channels exist, neither may be in Use.
	 */
	protected boolean sdfEnable() {
		if(optTemp != null && optInt != null){
			if (!optSDFMode.isActive("Unused") && !optDBT.isActive("Use")
					&& !optInt.isActive("Use") && !optTemp.isActive("Use")) {
				return true;
			}
		
			return false;
		}else{
			if (!optSDFMode.isActive("Unused") && !optDBT.isActive("Use")) {
				return true;
			}
		
			return false;
		}
	}

	protected double gettSAM() {
		return 24 / adpclk;
	}

	/**
	 * Resets chanUsedCount and recounts it; e.g. ANx00 and ANx01 in Use, each with 0.4 sampling at
	 * adpclk 60, give (0.4 + 0.4) × 2 = 1.6 and a count of 2.
	 */
	protected double gettCONV() {
		double tCONV = 0;
		chanUsedCount = 0;
		for(Map.Entry<String, IOption> optAn : optANChan.entrySet()){
			if(isLargeChan(optAn.getKey())){
				if(optAn.getValue().isActive("Use")){
					tCONV += calculatetSPL(optSamplingtime.get("ANLarger_Sampling")) + gettSAM();
					chanUsedCount++;
				}
			}else if(optAn.getKey().equals("Internal") || optAn.getKey().equals("Temperature")){
				if(optAn.getValue().isActive("Use") && optDBT.isActive("Unuse")){
					tCONV += calculatetSPL(optSamplingtime.get(optAn.getKey() + "_Sampling")) + gettSAM();
					chanUsedCount++;
				}
			}else{
				if(optAn.getValue().isActive("Use")){
					tCONV += calculatetSPL(optSamplingtime.get(optAn.getKey() + "_Sampling")) + gettSAM();
					chanUsedCount++;
				}
			}
			
		}		
		return tCONV;
	}
	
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

	protected double calculatetSPL(IOption inputsampling){

		return selfCalculateActualInput((IDynamicItem) (inputsampling.getSelection()), adpclk);
	}

	/**
	 * Snaps the entered time to whole clock cycles, e.g. 0.41 at clock 60 is 24.6 cycles, rounded
	 * to 25, giving 0.4167; -1 or infinite input counts as 0.
	 */
	private double selfCalculateActualInput(IDynamicItem item, double clock) {
		double actualValue = 0;
		double input = SSM4Constants.parseDoubleValue(item.getInput());
		if(Double.compare(input, -1) == 0 || Double.isInfinite(input)){
			input = 0;
		}
		double registerValue = Math.round(input * clock);
		actualValue = registerValue / clock;
		return actualValue;
	}

	/**
	 * The ratio is truncated to int, so only an exact-or-above 2:1 ratio below 3 (e.g. 60/30)
	 * takes the first branch; 1.5 becomes 1 and uses the second.
	 */
	private double gettED() {
		double tED = 0;
		int clkRatio = (int)(adpclk / pclkb);
		if(clkRatio == 2){
			tED = 2 / pclkb + 2 / adpclk;
		}else{
			tED = 1 / pclkb + 3 / adpclk;
		}
		return tED;
	}

	/**
	 * Adds 15 ADCLK cycles per used channel when the extra channels exist, double trigger is
	 * Unuse, and Temperature or Internal is in Use.
	 */
	private double gettADIS() {
		double tADIS = 0;
		boolean hasExtendFunc = false;
		if(optTemp != null && optInt != null){
			hasExtendFunc = true;
		}
		if(hasExtendFunc){
			if (optDBT.isActive("Unuse") && (optTemp.isActive("Use") || optInt.isActive("Use"))) {
				tADIS =  15 / adpclk;
			}
		}
		return tADIS;
	}

	@Override
	protected void calculateInput() {
		calculateConvertTime();
		setInput(timeSCAN);
	}

	/**
	 * Reports the stored scan time without recomputing it.
	 */
	@Override
	protected void calculateActualInput() {
		setActualInput(Double.toString(timeSCAN));
	}

	@Override
	protected void calculateRegisterValue() {
		
	}

}
