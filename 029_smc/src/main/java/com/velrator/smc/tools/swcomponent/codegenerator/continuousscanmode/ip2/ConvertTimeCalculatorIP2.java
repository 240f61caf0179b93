/*
 * Computes the total A/D scan time as a dynamic item value. The total is the start delay, plus the
 * discharge time multiplied by the number of used channels, plus an SDF term when SDF mode is on,
 * plus the sampling and conversion time of each channel set to Use. registerCalculateTriggers
 * fetches the clocks, the mode options and the per-channel options once and registers each one as
 * a recalculation trigger. calculateInput recomputes timeSCAN, and calculateActualInput only
 * publishes the stored value, so it must follow calculateInput. Clock frequencies are divided by
 * 1,000,000, and every time term is a cycle count divided by such a scaled clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2;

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

public class ConvertTimeCalculatorIP2 extends AbstractItemValueCalculator
{
	/**
	 * Scaled clock values. 6 is used until a non-null, non-zero input arrives, and a later zero
	 * keeps the last value.
	 */
	private double pclkb = 6;
	protected double adpclk = 6;
	
	/**
	 * Recounted by gettCONV on each calculation.
	 */
	private int chanUsedCount=0;
	private double timeSCAN;
	
	private List<ADinformation> s12adChaninfor;
	private List<String> anLargeChan;
	/**
	 * Sampling options looked up by name. ANLarger_Sampling is shared by every channel listed in
	 * anLargeChan.
	 */
	private String[] samplingChan={"ANx00_Sampling","ANx01_Sampling",
			"ANx02_Sampling","ANx03_Sampling",
			"ANx04_Sampling","ANx05_Sampling",
			"ANx06_Sampling","ANx07_Sampling",
			"ANLarger_Sampling"
	};
	
	protected IInputSocket inputClockB;
	protected IInputSocket inputADClock;
	protected IOption optTrigger;
	protected IOption optSDFMode;
	protected IOption optDDSMode;
	protected IOption optDDSPeriod;
	protected IOption optSpeedMode;
	protected SortedMap<String,IOption> optANChan=new TreeMap<String,IOption>();
	protected SortedMap<String,IOption> optSamplingtime=new TreeMap<String,IOption>();
	protected SortedMap<String,IDynamicItem> valSampling=new TreeMap<String,IDynamicItem>();
	/**
	 * English symbols keep '.' as the decimal separator, so Double.valueOf can parse the formatted
	 * text.
	 */
	protected DecimalFormat df=new DecimalFormat("0.000",new DecimalFormatSymbols(Locale.ENGLISH));
	
	@Override
	public void registerCalculateTriggers()
	{
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		// anLargeChan and s12adChaninfor are set only for an AbstractCSM, and both the channel
		// loop below and gettCONV read them.
		if(source.getAllocatable() instanceof AbstractCSM){
			AbstractCSM csm=(AbstractCSM) source.getAllocatable();
			this.anLargeChan=csm.getANLargerchan();
			this.s12adChaninfor=csm.getS12ADinfor();
		}
		
		this.inputClockB=source.getInputSocket("CountClockB");
		this.inputADClock=source.getInputSocket("CountADClock");
		this.optTrigger=source.getOption("StartTrigger");
		this.optSDFMode=source.getOption("SDFmode");
		this.optDDSMode=source.getOption("DDcharge");
		this.optDDSPeriod=source.getOption("DDperiod");
		this.optSpeedMode=source.getOption("ADSelect");
		
		this.registerCalculateTrigger(this.inputClockB);
		this.registerCalculateTrigger(this.inputADClock);
		this.registerCalculateTrigger(this.optTrigger);
		this.registerCalculateTrigger(this.optSDFMode);
		this.registerCalculateTrigger(this.optDDSMode);
		this.registerCalculateTrigger(this.optDDSPeriod);
		this.registerCalculateTrigger(this.optSpeedMode);
		
		for(String sampling:samplingChan){
			IOption opt= source.getOption(sampling);
			if(opt!=null){
				this.optSamplingtime.put(sampling, opt);
				// Stores the item selected at registration time and registers that item, so
				// changes to its input trigger a recalculation.
				this.valSampling.put(sampling, (IDynamicItem) opt.getSelection());
				this.registerCalculateTrigger(this.valSampling.get(sampling));
			}
		}
		
		for(int i=0;i<this.s12adChaninfor.size();i++){
			String adChan=s12adChaninfor.get(i).getChanID();
			if(!"-".equals(adChan)){
				optANChan.put(adChan, source.getOption(adChan));
				this.registerCalculateTrigger(optANChan.get(adChan));
				
			}
		}
	}

	protected void calculateConvertTime()
	{
		if (this.inputClockB.getValue() != null)
		{
			double frequency = (Double) inputClockB.getValue();
			if (Double.compare(frequency, 0.0) != 0)
			{
				// Example: 32,000,000 becomes 32, so 2/pclkb later contributes 0.0625.
				this.pclkb = frequency / 1000000;
			}
		}
		
		if (this.inputADClock.getValue() != null)
		{
			double frequency = (Double) inputADClock.getValue();
			if (Double.compare(frequency, 0.0) != 0)
			{
				this.adpclk = frequency / 1000000;
			}
		}
		
		this.timeSCAN=0;
		double timeD=gettDValue();
		double timeDIS = gettDISValue();
		double timeDIAG = gettDIAGValue();
		// gettCONV runs before the sum because it recounts chanUsedCount, which scales the
		// discharge term.
		double timeCONV = gettCONV();
		
		this.timeSCAN = timeD + timeDIS*chanUsedCount+ timeDIAG +timeCONV;
		 // Rounds to three decimals, so 1.23456 becomes 1.235.
		 this.timeSCAN=Double.valueOf(df.format(this.timeSCAN));
	}
	private double gettDValue() {
		double tD=0;
		String trigger=optTrigger.getSelection().getName();
		if(sdfEnable()){
			tD = gettDSelf(trigger);
		}else{
			tD = gettDOthers(trigger);
		}
		return tD;
	}
	
	protected double gettDSelf(String trigger)
	{
		double tD;
		// The trigger is matched by its displayed name: MTU or ELC names add 2 pclkb cycles, the
		// ADTRG item adds 4, and any other trigger adds none. With SDF on, 6 A/D clock cycles
		// follow, against 4 in gettDOthers. Example with SDF off, an MTU trigger and both clocks
		// at 60: 2/60 + 4/60 = 0.1.
		if(trigger.contains("MTU")||trigger.contains("ELC")){
			
			tD=2/pclkb+6/adpclk;
			
		}else if(trigger.equalsIgnoreCase(Messages.itemADTRG)){
	
			tD=4/pclkb+6/adpclk;
			
		}else{
			tD=6/adpclk;
			
		}
		return tD;
	}

	protected double gettDOthers(String trigger)
	{
		double tD;
		if(trigger.contains("MTU")||trigger.contains("ELC")){

			tD=2/pclkb+4/adpclk;
		
		}else if(trigger.equalsIgnoreCase(Messages.itemADTRG)){

			tD=4/pclkb+4/adpclk;
		
		}else{
			
			tD=4/adpclk;
	
		}
		return tD;
	}

	private double gettDISValue() {
		double tDIS=0;
		if(!optDDSMode.isActive("Unused")){
			// The period item's ID, with "ADCLK" removed, must be an integer cycle count: "ADCLK4"
			// gives 4/adpclk. Any other remaining text throws NumberFormatException.
			String index=optDDSPeriod.getSelection().getId().replace("ADCLK", "");
			tDIS=Integer.parseInt(index)/adpclk;
		}

		return tDIS;
	}
	
	private double gettDIAGValue() {
		
		double tSPL=0;
		double tSAM=0;
		double tDSD=0;
		double tDED=0;
		
		// With SDF unused, every diagnosis term stays 0. Otherwise the total adds the ANx00
		// sampling time, one tSAM and 2 + 2 A/D clock cycles.
		if(this.sdfEnable()){
			tSPL=this.selfCalculateActualInput(this.valSampling.get(this.samplingChan[0]), this.adpclk);
			if(Double.compare(tSPL, -1.0)==0){
				tSPL = 0;
			}
			tSAM=this.gettSAM();
			tDSD=2/adpclk;
			tDED=2/adpclk;
		
		}
		double tDIAG=tSPL+tSAM+tDED+tDSD;
		
		return tDIAG;
	}
	
	protected boolean sdfEnable(){
		return !optSDFMode.isActive("Unused");
	}
	protected double gettSAM(){
		double tSAM;
		
		String speedmode=optSpeedMode.getSelection().getId();
		if("HiSpeed".equals(speedmode))
		{
			// 32 A/D clock cycles in HiSpeed mode and 41 otherwise, so HiSpeed at an adpclk of 32
			// gives 1.0.
			tSAM=32/adpclk;
		} else {

			tSAM=41/adpclk;
		}
		return tSAM;
	}
	
	protected double gettCONV(){
		double tCONV=0;
		this.chanUsedCount=0;
		for(Map.Entry<String,IOption> optAn: optANChan.entrySet()){
			// Large channels share ANLarger_Sampling, and the others use their own
			// "<channel>_Sampling" option. Only channels at "Use" add to the time and to the
			// count.
			if(this.isLargeChan(optAn.getKey())){
				if(optAn.getValue().isActive("Use")){
					tCONV+=calculatetSPL(this.optSamplingtime.get("ANLarger_Sampling"))+this.gettSAM();
					this.chanUsedCount++;
				}
				
			}else{
				if(optAn.getValue().isActive("Use")){
					tCONV+=calculatetSPL(this.optSamplingtime.get(optAn.getKey()+"_Sampling"))+this.gettSAM();
					this.chanUsedCount++;
				}
			}
		};
		return tCONV;
	}
	
	private boolean isLargeChan(String anChan){
		boolean isLarge=false;
		for(String an:this.anLargeChan){
			if(anChan.equals(an)){
				isLarge=true;
				break;
			}
		}
		return isLarge;
	}

	protected double calculatetSPL(IOption inputsampling) {
		double tSPL;
		tSPL = this.selfCalculateActualInput((IDynamicItem) inputsampling.getSelection(), adpclk);
		return tSPL;
	}
	
	private double selfCalculateActualInput(IDynamicItem item, double clock)
	{
		double actualValue = 0;
		double input = CSMConstants.parseDoubleValue( item.getInput() );
		// Inputs parsed as -1 or as infinity count as zero time.
		if(Double.compare(input, -1.0) == 0 || Double.isInfinite(input))
		{
			input = 0;					
		}
		// Snaps the requested time to whole clock cycles: 0.51 at a clock of 6 gives 3.06, which
		// rounds to 3 cycles and returns 0.5.
		double registerValue = Math.round(input * clock);
		actualValue = registerValue /  clock;
		return actualValue;
	}
	
	
	protected void calculateInput()
	{
		this.calculateConvertTime();
		this.setInput(this.timeSCAN);
	}

	protected void calculateActualInput()
	{
		// Publishes the stored timeSCAN without recomputing it.
		this.setActualInput(Double.toString(timeSCAN));
	}
	
    protected void calculateRegisterValue()
    {
    }


}
