/*
 * Computes the time of one continuous scan in microseconds. It adds the trigger delay tD to tCONV,
 * the sum over every channel marked Use of its cycle-rounded sampling time plus a fixed conversion
 * time. registerCalculateTriggers must run first: it caches the clock inputs, trigger, speed mode,
 * sampling options and channel options, and registers each as a recalculation trigger.
 * calculateInput then refreshes the clocks, computes timeSCAN rounded to three decimals and stores
 * it, and calculateActualInput reports that same value as text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip4;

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

public class ConvertTimeCalculator4 extends AbstractItemValueCalculator {
	/**
	 * Clock rates in MHz. They start at 6.0 and keep their last nonzero reading whenever an input
	 * is null or zero.
	 */
	protected  double	pclkb = 6.0;
	protected  double	adpclk = 6.0;
	protected  double	timeSCAN;

	private List<ADinformation> s12adChaninfor;
	private List<String> anLargeChan;
	/**
	 * Sampling options to watch. ANLarger_Sampling is shared by every channel in anLargeChan; the
	 * rest follow the "<channel>_Sampling" naming.
	 */
	protected String[] samplingChan = {"ANx00_Sampling","ANx01_Sampling","ANx02_Sampling",
			"ANx03_Sampling","ANx04_Sampling","ANx05_Sampling","ANx06_Sampling",
			"ANx07_Sampling","ANLarger_Sampling","ANx21_Sampling"
	};

	protected IInputSocket inputClockB;
	protected IInputSocket inputADClock;
	protected IOption  optTrigger;
	protected IOption	optSpeedMode;

	protected  SortedMap<String,IOption> optANChan = new TreeMap<String,IOption>();
	protected  SortedMap<String,IOption> optSamplingtime = new TreeMap<String,IOption>();
	protected  SortedMap<String,IDynamicItem> valSampling = new TreeMap<String,IDynamicItem>();
	/**
	 * English symbols force a '.' separator, so the formatted text can be parsed back by
	 * Double.valueOf.
	 */
	protected DecimalFormat df = new DecimalFormat("0.000",
			new DecimalFormatSymbols(Locale.ENGLISH));

	@Override
	public void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		if(source.getAllocatable() instanceof AbstractCSM){
			AbstractCSM csm = (AbstractCSM)source.getAllocatable();
			anLargeChan = csm.getANLargerchan();
			s12adChaninfor = csm.getS12ADinfor();
		}
		inputClockB = source.getInputSocket("CountClockB");
		inputADClock = source.getInputSocket("CountADClock");
		optTrigger =  source.getOption("StartTrigger");
		optSpeedMode = source.getOption("ADSelect");

		registerCalculateTrigger(inputClockB);
		registerCalculateTrigger(inputADClock);
		registerCalculateTrigger(optTrigger);
		registerCalculateTrigger(optSpeedMode);

		for(String sampling : samplingChan){
			IOption opt = source.getOption(sampling);
			if(opt  != null){
				optSamplingtime.put(sampling, opt);
				// The selected dynamic item is registered rather than the option itself, so
				// editing the sampling value triggers recalculation.
				valSampling.put(sampling, (IDynamicItem)opt.getSelection());
				registerCalculateTrigger(valSampling.get(sampling));
			}
		}
		for(int i = 0  ;  i < s12adChaninfor.size() ; i++ ){
			String adChan = s12adChaninfor.get(i).getChanID();
			optANChan.put(adChan, source.getOption(adChan));
			registerCalculateTrigger(optANChan.get(adChan));
		}
	}

	protected void calculateConvertTime(){
		// Clocks are read first so tD and tCONV use current rates. Example: software trigger,
		// PCLKB = ADCLK = 32 MHz, HiSpeed, one used channel sampling 1.0 μs. Then tD = 2/32 + 3/32
		// = 0.15625 and tCONV = 1.0 + 23/32 = 1.71875, for a total of 1.875.
		getClockValue();
		timeSCAN = 0.0;
		double timeD = gettDValue();
		double timeCONV =gettCONV();
		timeSCAN = timeD + timeCONV;
		timeSCAN  = Double.valueOf(df.format(timeSCAN));

	}
	protected void getClockValue(){
		if( inputClockB.getValue() != null)
		{
			// The input is in Hz and is divided by 1,000,000 to get MHz.
			double frequency = (Double)inputClockB.getValue();
			if(Double.compare(frequency, 0) != 0){
				pclkb = frequency/1000000;//MHz
			}
		}
		if( inputADClock.getValue() != null){
			double frequency = (Double)inputADClock.getValue();
			if(Double.compare(frequency, 0) != 0){
				adpclk = frequency/1000000;//MHz
			}
		}
	}

	protected double gettDValue()
	{
		//formula:
		//Software trigger selected:tD=2/PCKL+3/ADCLK       (μs)
		//External trigger pin input selected:tD=4/PCLKB+3/ADCLK（μs）
		//Synchronized trigger selected:tD=2/PCLKB+3/ADCLK  (μs)	

		double tD ;
		String trigger = optTrigger.getSelection().getName();
		// Only ADTRG takes 4 PCLKB cycles; it is matched on the selection's display name, ignoring
		// case. Software and every synchronous trigger take 2, so at 32 MHz ADTRG gives 0.21875 μs
		// and the others 0.15625 μs.
		if(trigger.equalsIgnoreCase(Messages.itemADTRG)){
			tD = 4/ pclkb + 3 /adpclk;
		}else{
			tD = 2/ pclkb + 3 /adpclk;
		}
		return  tD;

	}
	protected double gettSAM()
	{
		//formula:
		//Low Precision Area (23/ADCLK) (μs)，	High Precision Area (29/ADCLK) （μs）
		double tSAM;
		String speedmode = optSpeedMode.getSelection().getId();
		// Matched on the selection id: HiSpeed uses 23 ADCLK cycles and any other mode 29, so 32
		// MHz gives 0.71875 or 0.90625 μs.
		if("HiSpeed".equals(speedmode)){
			tSAM = 23/adpclk;
		}else{
			tSAM = 29/adpclk;
		}
		return tSAM;
	}
	protected double gettCONV()
	{
		// tCONV = sum of (tSPL + tSAM) over the channels in use
		double tCONV = 0.0;
		for(Map.Entry<String, IOption> optAn :optANChan.entrySet()){
			// Channels in anLargeChan all read the shared ANLarger_Sampling option. Channels not
			// marked Use add nothing, so an empty map yields 0.
			if(isLargeChan(optAn.getKey())){
				if(optAn.getValue().isActive("Use")){
				 tCONV = tCONV + calculatetSPL(optSamplingtime.get("ANLarger_Sampling")) + gettSAM();
				}
			}else{
				if(optAn.getValue().isActive("Use")){
					tCONV = tCONV + calculatetSPL(optSamplingtime.get(optAn.getKey() + "_Sampling")) + gettSAM();
				}
			}
		}
		return tCONV;
	}
	protected double gettED(){	return   1/pclkb + 2/adpclk;}
	private boolean isLargeChan(String anChan){
		boolean isLarge =false;
		for(String an  :  anLargeChan){
			if(anChan.equals(an)){
				isLarge = true;
				break;
			}
		}
		return isLarge;
	}
	protected double calculatetSPL(IOption inputsampling)
	{	
		return  selfCalculateActualInput((IDynamicItem)inputsampling.getSelection(), adpclk);
	}
	private double selfCalculateActualInput(IDynamicItem item,double clock)
	{
		double actualValue = 0;
		double input = CSMConstants.parseDoubleValue(item.getInput());
		// A parsed value of -1 or infinity counts as zero sampling time.
		if(Double.compare(input, -1) == 0  || Double.isInfinite(input) )
		{
			input = 0;
		}		
		// Rounds the requested time to whole ADCLK cycles: 0.55 μs at 6 MHz is 3.3 cycles, rounded
		// to 3, giving 0.5 μs.
		double registerValue = Math.round(input * clock);
		actualValue = registerValue / clock;
		return actualValue;
	}

	protected void calculateRegisterValue() {

	}
	protected void calculateInput() {
		calculateConvertTime();
		setInput(timeSCAN);
	}

	protected void calculateActualInput() {
		// Reuses timeSCAN from the last calculateConvertTime rather than recomputing it.
		setActualInput(Double.toString(timeSCAN));
	}

}
