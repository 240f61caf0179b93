package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.IP1GRPSConstants;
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
 * <p>
 * Abstract Convert Time item calculator.
 *
 */
public abstract class AbstractConTimeCalculatorIP3 extends
		AbstractItemValueCalculator {

	/**
	 * Sampling options.
	 */
	protected String[] samplingChanIP3 = { "ANx00SDF_Sampling", "ANx01_Sampling",
			"ANx02_Sampling", "ANx03_Sampling", "ANx04_Sampling",
			"ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling","AN021_Sampling",
			"ANLarger_Sampling" };
	protected IOption optADSelect;

	// Input values to calculate convert time
	protected String adCLK;
	/**
	 * Clocks are in MHz. These 6.0 defaults apply until a nonzero clock value arrives.
	 */
	protected double pclkb = 6.0;
	protected double adpclk = 6.0;
	protected double timeSCANA = 0.0;
	protected double timeSCANB = 0.0;	
	protected double timeD = 0.0;
	protected double timeCONV = 0.0;
	protected double timeSPLA = 0.0;	
	protected double timeSPLB = 0.0;	
	protected double timeED = 0.0;

	protected String channel;
	/**
	 * These counts are set by gettSPLA and gettSPLB and are read by the scan time formula.
	 */
	private int chanUsedCountA = 0; 
	private int chanUsedCountB = 0; 
	
	/**
	 * All channel informations in current module.
	 */
	protected List<GROUPADinfor> s12adChaninfor;

	/**
	 * ANLarge channel names on current device.
	 */
	protected List<String> anLargeChan;	

	/**
	 * AN000 - AN007 channel names.
	 */
	protected String[] anChan07 = { "ANx00", "ANx01", "ANx02", "ANx03", "ANx04", "ANx05", "ANx06", "ANx07" };

	/**
	 * Sampling options used to register triggers.
	 */
	protected String[] samplingChan = { "ANx00SDF_Sampling", "ANx01_Sampling",
			"ANx02_Sampling", "ANx03_Sampling", "ANx04_Sampling",
			"ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling","AN021_Sampling",
			"ANLarger_Sampling" };

	protected IInputSocket inputClockB;
	protected IInputSocket inputADClock;
	protected IOption optADMode;

	/**
	 * AN channel options. The key represent the option id.
	 */
	protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();

	/**
	 * Sampling option value. The key represent the option id.
	 */
	protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();

	/**
	 * AD range format.
	 */
	protected DecimalFormat df = new DecimalFormat("0.000",
			new DecimalFormatSymbols(Locale.ENGLISH));

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void registerCalculateTriggers() {

		IAllocatableOptionSource source = getItem().getOption().getPeers();
		// The channel loop below needs s12adChaninfor, so the allocatable is expected to be an
		// AbstractGSM.
		if (source.getAllocatable() instanceof AbstractGSM) {
			AbstractGSM gsm = (AbstractGSM) source.getAllocatable();
			anLargeChan = gsm.getANLargerchan();
			channel = gsm.getChannel(ChannelLevel.Level0);
			s12adChaninfor = (List) gsm.getS12ADinfor().get("S12AD" + channel);
		}

		// The key must be set before the AD clock socket is looked up, so that subclasses
		// overriding setADClKkey get their own clock.
		setADClKkey();
		inputClockB = source
				.getInputSocket("CountingClockB");
		inputADClock = source.getInputSocket(adCLK);
		optADMode = source.getOption("ADSelect");
		registerCalculateTrigger(inputClockB);
		registerCalculateTrigger(inputADClock);
		registerCalculateTrigger(optADMode);

		// Sampling options absent on the device are skipped, and valSampling then has no entry for
		// them.
		for (String sampling : samplingChan) {
			if (source.getOption(sampling) != null) {
				valSampling.put(sampling, (IDynamicItem) source.getOption(
						sampling).getSelection());
				registerCalculateTrigger(valSampling.get(sampling));
			}

		}
		// Channel options are keyed by channel ID, and the TreeMap keeps them in ID order.
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			String adChan = s12adChaninfor.get(i).getChanID();	
			optANChan.put(adChan, source.getOption(adChan));
			registerCalculateTrigger(optANChan.get(adChan));
		}		
	}
	
	/**
	 * Set AD_x CLK key.
	 */
	protected void setADClKkey(){
		adCLK = "CountingClockAD";
	}
	
	/**
	 * Calculate convert time.
	 */
	protected void calculateConvertTime() {
		// A null or zero frequency keeps the previous clock value, which avoids division by zero.
		if (inputClockB.getValue() != null) {
			final Double frequency = (Double) inputClockB.getValue();
			if (Double.compare(frequency,0) != 0){
				pclkb = frequency / 1000000.0;
			}
		}
		if (inputADClock.getValue() != null) {
			final Double frequency = (Double) inputADClock.getValue();
			if (Double.compare(frequency,0) != 0){
				adpclk = frequency / 1000000.0;
			}
		}
		timeD = gettDValue();
		// gettSPLA and gettSPLB must run before the scan time formula, because they reset and
		// refill the channel counts.
		timeSPLA = gettSPLA();
		timeSPLB = gettSPLB();
		timeCONV = gettCONV();
		timeED = gettED();

		// Example with both clocks at 32, HiSpeed mode and two Group A channels sampling 0.5 each:
		// 0.15625 + 1.0 + 0.09375 + 0.71875 * 2 = 2.6875.
		timeSCANA = timeD + timeSPLA + timeED + timeCONV * chanUsedCountA;
		timeSCANB = timeD + timeSPLB + timeED + timeCONV * chanUsedCountB;
		
		// Rounds to three decimals. English symbols keep the string parseable whatever the default
		// locale is.
		timeSCANA = Double.valueOf(df.format(timeSCANA));
		timeSCANB = Double.valueOf(df.format(timeSCANB));
	}

	/**
	 * Get the tD value.
	 * 
	 * @return value tD
	 */
	private double gettDValue() {
		// At 32 MHz for both clocks this is 2/32 + 3/32 = 0.15625.
		return 2.0 / pclkb + 3.0 / adpclk; 
	}

	/**
	 * Get the tCONV value.
	 * 
	 * @return value tCONV
	 */
	private double gettCONV() {
		// High-speed mode takes 23 ADCLK cycles and normal mode 29.
		if (optADMode.isActive("HiSpeed"))
			return 23.0 / adpclk;
		else
			return 29.0 / adpclk;
	}

	/**
	 * Get the tSPL value of Group A.
	 * 
	 * @return value tSPL of Group A
	 */
	protected double gettSPLA() {
		// Sums the rounded sampling time of every Group A channel and counts them. The count
		// restarts at zero on each call, so repeated calculations don't accumulate.
		double tCONV = 0.0;
		chanUsedCountA = 0;
		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
			if (optAn.getValue().isActive("GroupA")) {
				if(isLargeChan(optAn.getKey())){
					tCONV = tCONV + calANLargeCOMV();
					chanUsedCountA ++;
				}else{
					tCONV = tCONV + calAN07tCONV(optAn.getKey());
					chanUsedCountA ++;
				}
			}
		}
		return tCONV;
	}


	/**
	 * Get the tSPL value of Group B.
	 * 
	 * @return value tSPL of Group B
	 */
	protected double gettSPLB() {
		// Same rules as Group A, applied to channels active in Group B.
		double tCONV = 0.0;
		chanUsedCountB = 0;
		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
			if (optAn.getValue().isActive("GroupB")) {
				if(isLargeChan(optAn.getKey())){
					tCONV = tCONV + calANLargeCOMV();
					chanUsedCountB ++;
				}else{
					tCONV = tCONV + calAN07tCONV(optAn.getKey());
					chanUsedCountB ++;
				}
			}
		}
		return tCONV;
	}	

	/**
	 * Calculate AN Larger channel tCONV
	 * 
	 * @return value tCONV for AN Larger channel
	 */
	protected double calANLargeCOMV() {
		return calculatetSPL(valSampling
				.get("ANLarger_Sampling"));
	}

	/**
	 * Calculate AN000 - AN007 tCONV
	 * 
	 * @return value tCONV for AN000 - AN007 channel
	 */
	protected double calAN07tCONV(String optAn) {
		double t;
		// ANx00 takes its sampling time from the SDF sampling option rather than ANx00_Sampling.
		if ("ANx00".equals(optAn)) {
			t = calculatetSPL(valSampling
					.get("ANx00SDF_Sampling"));
		} else {
			t = calculatetSPL(valSampling.get(optAn + "_Sampling"));
		}
		return t;
	}
	
	/**
	 * Is AN Large channel.
	 * 
	 * @param anChan channel name
	 * @return true or false.
	 */	
	protected boolean isLargeChan(String anChan){
		boolean isLarge = false;
		// A channel is large only on an exact name match with the device's ANLarger channel list.
		for (String an: anLargeChan){
			if (anChan.equals(an)){
				isLarge = true;
				break;
			}
		}
		return isLarge;		
	}

	/**
	 * Calculate tSPL value on channel.
	 * 
	 * @param samplingItem
	 *            sampling option value.
	 * @return tSPL value.
	 */
	protected double calculatetSPL(IDynamicItem samplingItem) {
		double tSPL = 0.0;
		if (samplingItem.getInput() != null) {
			tSPL = IP1GRPSConstants.parseDoubleValue(samplingItem.getInput());
			// A parse result of -1 or infinity counts as zero sampling time.
			if (Double.compare(tSPL, -1.0) == 0 || Double.isInfinite(tSPL))
				tSPL = 0.0;
		}
		// Rounds to whole ADCLK cycles. At adpclk = 6, an input of 0.55 gives 3.3 cycles, which
		// rounds to 3 and returns 0.5.
		tSPL = Math.round(tSPL * adpclk) / adpclk;
		return tSPL;
	}

	/**
	 * Get the tED value.
	 * 
	 * @return value tED
	 */
	protected double gettED() {
		// At 32 MHz for both clocks this is 1/32 + 2/32 = 0.09375.
		return 1.0 / pclkb + 2.0 / adpclk;
	}
	
	protected void calculateRegisterValue() {
	}

}
