/*
 * Computes the total continuous-scan conversion time from the clock inputs and from the trigger,
 * self-diagnosis, disconnection detection, channel and DSH options found among the item's peers.
 * registerCalculateTriggers must run first: it looks up those options, fills the channel and
 * sampling maps, and registers each one so that a change recalculates the value. calculateInput
 * then calls calculateConvertTime, which adds up the separate delay terms into timeSCAN. Each term
 * is a cycle count divided by a clock in MHz. calculateActualInput reports that same stored total
 * as text.
 */
package com.velrator.smc.swc.cg.rx.csm.ip6;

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

public class ConvertTimeCalculatorIP6 extends AbstractItemValueCalculator{
	
	// clock frequencies in MHz
	private double pclkb = 32;
	/**
	 * Both clocks start at 32 MHz and keep their last nonzero value, so a missing or zero clock
	 * input reuses the previous frequency.
	 */
	private double adpclk = 32;
	/**
	 * Total scan time, written by calculateConvertTime and read by calculateInput and
	 * calculateActualInput.
	 */
	private double timeSCAN;	

	private List<ADinformation> s12adChaninfor;
	/**
	 * Sampling option names, one per channel; index 0 also supplies the self-diagnosis sampling
	 * time in gettDIAGValue.
	 */
	private String[] samplingChan = {
			"ANx00_Sampling",
			"ANx01_Sampling",
			"ANx02_Sampling",
			"ANx03_Sampling",
			"ANx04_Sampling",
			"ANx05_Sampling",
			"ANx06_Sampling",
			"ANx07_Sampling",	
	};

	protected IInputSocket inputClockB;
	protected IInputSocket inputADClock;

	protected IOption optTrigger;
	protected IOption	optSDFMode;
	protected IOption optDSHAN0;
	protected IOption optDSHAN1;
	protected IOption optDSHAN2;
	
	protected IOption optDDSMode;
	protected IOption optDDSPeriod;
	
	protected IOption optDSHSamplingtime;
	protected IDynamicItem valDSHSampling;
	
    /**
     * Keyed by channel ID; gettCONV looks up each key plus "_Sampling" in optSamplingtime.
     */
    protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();
	protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();

	/**
	 * English symbols force a '.' decimal separator, so the formatted text parses back with
	 * Double.valueOf.
	 */
	protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

	public void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		if (source.getAllocatable() instanceof AbstractCSM) {
			AbstractCSM csm = (AbstractCSM)source.getAllocatable();
			s12adChaninfor = csm.getS12ADinfor();
		}
		inputClockB = source.getInputSocket("CountClockB");
		inputADClock = source.getInputSocket("CountADClock");
		optTrigger = source.getOption("StartTrigger");
		optSDFMode = source.getOption("SDFmode");
		optDDSMode = source.getOption("DDcharge");
		optDDSPeriod = source.getOption("DDperiod");
		optDSHAN0 = source.getOption("ANx00DSHchk");
		optDSHAN1 = source.getOption("ANx01DSHchk");
		optDSHAN2 = source.getOption("ANx02DSHchk");
			// The DSH sampling item is taken once here from the option's current selection, and
			// that item is what gets registered as a trigger.
			optDSHSamplingtime = source.getOption("DSH_Sampling");
			if(optDSHSamplingtime != null)
				valDSHSampling = (IDynamicItem)optDSHSamplingtime.getSelection();
		registerCalculateTrigger(inputClockB);
		registerCalculateTrigger(inputADClock);
		registerCalculateTrigger(optTrigger);
		registerCalculateTrigger(optSDFMode);
		registerCalculateTrigger(optDDSMode);
		registerCalculateTrigger(optDDSPeriod);
		if(optDSHAN0 != null)	registerCalculateTrigger(optDSHAN0);
		if(optDSHAN1 != null)	registerCalculateTrigger(optDSHAN1);
		if(optDSHAN2 != null)	registerCalculateTrigger(optDSHAN2);
		if(valDSHSampling != null)	registerCalculateTrigger(valDSHSampling);
		// Channels without a sampling option are skipped and never enter either sampling map.
		for (String sampling : this.samplingChan) {
			IOption opt = source.getOption(sampling);
			
			if (opt == null) continue;
			optSamplingtime.put(sampling, opt);
			valSampling.put(sampling, (IDynamicItem)opt.getSelection());
			registerCalculateTrigger(valSampling.get(sampling));
		}
		for ( int i = 0; i < s12adChaninfor.size(); i++ ){
			String adChan = s12adChaninfor.get(i).getChanID();
			// "-" marks a channel that is not present
			if ("-".equals(adChan)) continue;
			
			optANChan.put(adChan, source.getOption(adChan));
			registerCalculateTrigger(optANChan.get(adChan));
		}
	}
	
	protected void calculateConvertTime(){
		if (inputClockB.getValue() != null) {
				double frequency = (Double)inputClockB.getValue();
				if(Double.compare(frequency, 0.0) != 0)	pclkb = frequency / 1000000.0;
		}
		if (inputADClock.getValue() != null) {
			double frequency = (Double)inputADClock.getValue();
			if(Double.compare(frequency, 0.0) != 0)	adpclk = frequency / 1000000.0;
		}

		timeSCAN = 0.0;

		double timeD = gettDValue();
		double timeDIS = gettDISValue();
		double timeDIAG = gettDIAGValue();
		double timeCONV = gettCONV();
		double timeSHED = gettSHED();
		
		timeSCAN = timeD + timeDIS + timeDIAG + timeCONV +timeSHED;
		
			// The DSH sampling term is added last and the total is rounded to three decimals, e.g.
			// 0.3125 becomes 0.312 under DecimalFormat's default half-even rounding.
			double timeSPLSH = gettSPLSHValue();
			timeSCAN = timeSCAN + timeSPLSH;
			timeSCAN = Double.valueOf(df.format(timeSCAN));
	}

	/**
	 * Chooses the start-delay formula by whether self-diagnosis is on, passing it the selected
	 * trigger's name.
	 */
	private double gettDValue(){
		double tD = 0.0;
		String trigger = optTrigger.getSelection().getName();
		if(sdfEnable())		tD = gettDSelf(trigger);
		else		tD = gettDOthers(trigger);
		
		return tD;
	}
	
	/**
	 * With self-diagnosis and both clocks at 32 MHz, a software trigger gives 6/32 = 0.1875, ADTRG
	 * gives 4/32 + 6/32 = 0.3125 and an MTU trigger gives 2/32 + 6/32 = 0.25; any other name gives
	 * 0.
	 */
	protected double gettDSelf(String trigger){
		double tD = 0.0;
			if(trigger.equalsIgnoreCase(Messages.itemSoftware))
				tD = (6.0/adpclk);
			else if(trigger.equalsIgnoreCase(Messages.itemADTRG)) 
				tD = (4.0/pclkb + 6.0/adpclk);
			else if(trigger.contains("MTU")) 
				tD = (2.0/pclkb + 6.0/adpclk);
		return tD;
	}
	
	/**
	 * Without self-diagnosis, the software trigger costs 4 ADCLK cycles and every other trigger
	 * adds 2 PCLKB cycles to that.
	 */
	protected double gettDOthers(String trigger){
		double tD = 0.0;
			if(trigger.equalsIgnoreCase(Messages.itemSoftware))
				tD = 4.0/adpclk;
			else
				tD = (2.0/pclkb + 4.0/adpclk);
		return tD;
	}
	
	/**
	 * DSH sampling time rounded to whole ADCLK cycles plus a fixed 13-cycle wait, or 0 when DSH is
	 * not in use.
	 */
	private double gettSPLSHValue(){
		double tSH = 0.0;
		double tW = 0.0;

				if(dshEnable()){
					tSH = CSMConstants.parseDoubleValue(valDSHSampling.getInput());
					// A parsed value of -1 or infinity counts as no sampling time.
					if(Double.compare(tSH, -1) == 0 || Double.isInfinite(tSH))
						tSH = 0;
					tSH = Math.round(tSH * adpclk) / adpclk;
					tW = 13.0 / adpclk;
				}
		double tSPLH = tSH + tW;
		return tSPLH;
	}
	
	/**
	 * True when any of the first three channels has both its DSH check and its channel option
	 * active as "Use". False if any DSH option is absent. Relies on optANChan holding ANx00 to
	 * ANx02.
	 */
	protected boolean dshEnable(){
			boolean dshSampling = false;
			if(optDSHAN0 == null || optDSHAN1 == null || optDSHAN2 == null) return dshSampling;
			dshSampling = optDSHAN0.isActive("Use") && optANChan.get("ANx00").isActive("Use");
			dshSampling = dshSampling || (optDSHAN1.isActive("Use") && optANChan.get("ANx01").isActive("Use"));
			dshSampling = dshSampling || (optDSHAN2.isActive("Use") && optANChan.get("ANx02").isActive("Use"));
			return dshSampling;
	}

	/**
	 * Disconnection detection adds the chosen period in ADCLK cycles once per channel in use, e.g.
	 * 4 cycles at 32 MHz with 3 channels gives 4/32 * 3 = 0.375.
	 */
	private double gettDISValue(){
		double tDIS = 0.0;
			if(optDDSMode.isActive("Unused")){
				tDIS = 0.0;
			}
			else{
				String index = optDDSPeriod.getSelection().getId();
				// The remaining id text must be an integer, otherwise Integer.parseInt throws
				// NumberFormatException.
				index = index.replace("ADCLK", "");
				tDIS = Integer.parseInt(index) / adpclk * getUseChnNum();
			}
		return tDIS;
	}
	/**
	 * Counts channels that are both enabled and set to "Use"; gettCONV selects channels by the
	 * same test.
	 */
	private int getUseChnNum(){
		int useChanNo = 0;
		for(Map.Entry<String, IOption> optAN : optANChan.entrySet()){
			if(optAN.getValue().getEnabled() && optAN.getValue().isActive("Use"))
				useChanNo++;
		}
		return useChanNo;
	}
	
	/**
	 * Self-diagnosis adds ANx00's sampling time rounded to cycles, a 32-cycle tSAM and a 2-cycle
	 * tDED; all three stay 0 when it is off.
	 */
	private double gettDIAGValue(){
		double tSPL = 0.0;
		double tSAM = 0.0;
		double tDED  = 0.0;

		if(sdfEnable()){
					tSPL = CSMConstants.parseDoubleValue(valSampling.get(samplingChan[0]).getInput());
					if(Double.compare(tSPL, -1) == 0 || Double.isInfinite(tSPL))
						tSPL = 0;
					tSPL = Math.round(tSPL * adpclk) / adpclk;
				tSAM = gettSAM();	
			tDED = 2.0 / adpclk;
		}
		
		double tDIAG = tSPL + tSAM + tDED;
		return tDIAG;
	}
	
	protected boolean sdfEnable(){
		return !optSDFMode.isActive("Unused");
	}
	
	protected double gettSAM(){
		return 32.0 / adpclk;
	}
	
	/**
	 * Each used channel adds its own rounded sampling time plus 32 ADCLK cycles. This requires
	 * every used channel to have a registered sampling option.
	 */
	protected double gettCONV(){
		double tCONV = 0.0;
		for(Map.Entry<String, IOption> optAn : optANChan.entrySet()){
			if(optAn.getValue().getEnabled() && optAn.getValue().isActive("Use")){
				tCONV = tCONV + calculatetSPL(optSamplingtime.get(optAn.getKey() + "_Sampling")) + gettSAM();
			}
		}
		return tCONV;
	}
	
	/**
	 * A null input leaves 0. The rounding turns e.g. 0.51 at 32 MHz into 16.32, then 16 cycles,
	 * then 0.5.
	 */
	protected double calculatetSPL(IOption inputsampling){
		double tSPL = 0.0;
	    if( inputsampling.getSelection().getInput() != null){
	    	tSPL = CSMConstants.parseDoubleValue(inputsampling.getSelection().getInput());
	    	if(Double.compare(tSPL, -1) == 0 || Double.isInfinite(tSPL)){
				tSPL = 0;
			}
	    }
	    // round to a whole number of ADCLK cycles
	    tSPL = Math.round(tSPL * adpclk) / adpclk;
		return tSPL;
	}
	
	/**
	 * Three extra ADCLK cycles when DSH is in use.
	 */
	private double gettSHED(){
		double tSHED = 0.0;
		
			if(dshEnable()){
				tSHED = 3.0 / adpclk;
			}
		return tSHED;
	}


	/**
	 * Recomputes before storing, so the stored input matches the current options.
	 */
	protected void calculateInput() {
		calculateConvertTime();
		this.setInput(timeSCAN);
	}

	/**
	 * Reports the timeSCAN left by the last calculation without recomputing it.
	 */
	protected void calculateActualInput() {
		this.setActualInput(Double.toString(timeSCAN));
	}

	protected void calculateRegisterValue() {
	}
}
