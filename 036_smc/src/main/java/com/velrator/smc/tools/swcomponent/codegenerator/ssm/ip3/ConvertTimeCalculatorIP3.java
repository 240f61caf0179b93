/*
 * Computes the scan conversion time t(SCAN) of one S12AD unit as t(D) + t(CONVSPL) + t(ED). The
 * inputs are clock B, the A/D clock, the start trigger, the A/D select and double trigger options,
 * each channel's use state and the per-channel sampling times. registerCalculateTriggers must run
 * first. It looks up the sockets, options and sampling items that calculateConvertTime reads, and
 * it registers each one so that changes recalculate. calculateInput publishes the result rounded
 * to three decimals. calculateActualInput reports the last computed value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.ui.IP2SSMConstants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class ConvertTimeCalculatorIP3 extends AbstractItemValueCalculator {

	/**
	 * Both clock fields start at 6 and are not reset by calculateConvertTime, so a socket that
	 * later reads null or zero keeps the last nonzero value.
	 */
	protected double pclkb = 6;
	protected double adpclk = 6;
	protected double timeSCAN;
	protected double timeD = 0;
	protected double timeCONVSPL = 0;
	protected double timeED = 0;
	
	protected String channel;
	protected List<ADinformation> s12adChaninfor;
	protected String adCLK;
	protected List<String> anLargeChan;
	/**
	 * Channels that use their own "<name>_Sampling" item in gettCONVSPL.
	 */
	protected String[] anChan07 = { "ANx00", "ANx01", "ANx02", "ANx03",
			"ANx04", "ANx05", "ANx06", "ANx07" };
	/**
	 * Sampling option ids that are looked up; only those present in the option source are stored
	 * in valSampling.
	 */
	protected String[] samplingChan = { "ANx00_Sampling", "ANx01_Sampling",
			"ANx02_Sampling", "ANx03_Sampling", "ANx04_Sampling",
			"ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling",
			"ANLarger_Sampling", "AN021_Sampling", "Temperature_Sampling",
			"Internal_Sampling" };
	// Option & Dynamic Item
	protected IInputSocket inputClockB;
	protected IInputSocket inputADClock;
	protected IOption optDoubleMode;
	protected IOption optTrigger;
	protected IOption optADSelect;
	protected IOption optSpeedMode;
	/**
	 * Sorted by channel id, so gettCONVSPL visits channels in key order.
	 */
	protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();
	protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();
	// Double Format
	protected DecimalFormat df = new DecimalFormat("0.000",
			new DecimalFormatSymbols(Locale.ENGLISH));

	public ConvertTimeCalculatorIP3() {
	}

	public void registerCalculateTriggers() {
		// Get AllocatableOptionSource
		IAllocatableOptionSource options = getItem().getOption().getPeers();

		if (options.getAllocatable() instanceof AbstractSSM) {
			AbstractSSM s12ad = (AbstractSSM)options.getAllocatable();
			anLargeChan = s12ad.getANLargerchan();
			channel = s12ad.getChannel(ChannelLevel.Level0);
			// The unit's channel list is keyed "S12AD" plus the Level0 channel; it is set only for
			// an AbstractSSM allocatable, and the channel loop below requires it.
			s12adChaninfor = (List<ADinformation>) s12ad.getS12ADinfor().get("S12AD" + channel);
		}
		
		// Must run before the A/D clock lookup, because adCLK names that socket; subclasses can
		// override it to read another clock.
		setADClKkey();
		
		// Get Clock / Settings
		inputClockB = options.getInputSocket("CountingClockB");
		inputADClock = options.getInputSocket(adCLK);
		optDoubleMode = options.getOption("DoubleTriggermode");
		optTrigger = options.getOption("StartTrigger");
		optADSelect = options.getOption("ADSelect");
		registerCalculateTrigger(inputClockB);
		registerCalculateTrigger(inputADClock);
		registerCalculateTrigger(optDoubleMode);
		registerCalculateTrigger(optTrigger);
		registerCalculateTrigger(optADSelect);
		for (String sampling : samplingChan) {
			if (options.getOption(sampling) != null) {
				valSampling.put(sampling, (IDynamicItem) options.getOption(
						sampling).getSelection());
				registerCalculateTrigger(valSampling.get(sampling));
			}
		}
		// Get AN Channel Use Setting
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			String adChan = s12adChaninfor.get(i).channelID;
			optANChan.put(adChan, options.getOption(adChan));
			registerCalculateTrigger(optANChan.get(adChan));	
		}
	}

	protected void setADClKkey(){
		adCLK = "CountingClockAD";
	}
	
	@Override
	protected void calculateInput() {
		calculateConvertTime();

		// Set Input Value
		setInput(timeSCAN);
	}

	@Override
	protected void calculateActualInput() {
		// Set Actual Input Value
		setActualInput(Double.toString(timeSCAN));
	}

	@Override
	protected void calculateRegisterValue() {
		// Set Register Value Unused
	}

	/**
	 * All partial times are cleared on each run, so nothing accumulates across recalculations.
	 */
	protected void calculateConvertTime() {
		timeSCAN = 0;
		timeD = 0;
		timeCONVSPL = 0;
		timeED = 0;

		if (this.inputClockB.getValue() != null) {
			double frequency = (Double) this.inputClockB.getValue();
			if (Double.compare(frequency, 0.0) != 0) {
				pclkb = frequency / 1000000;
			}
		}

		if (this.inputADClock.getValue() != null) {
			double frequency = (Double) this.inputADClock.getValue();
			if (Double.compare(frequency, 0.0) != 0) {
				adpclk = frequency / 1000000;
			}
		}
		
		// t(D):Difference between simultaneous sampling start time during
		// A/D-converter activation
		timeD = gettDValue();

		// t(CONVSPL):Difference between simultaneous sampling start time and
		// simultaneous sampling end time during A/D-converter activation
		timeCONVSPL = gettCONVSPL();

		// t(ED): Difference between simultaneous sampling end time and A/D
		// conversion end time during A/D-converter activation
		timeED = gettED();

		// t(SCAN)Scan Conversion Time
		timeSCAN = timeD + timeCONVSPL + timeED;

		// Keep Double's precision
		timeSCAN = Double.valueOf(df.format(timeSCAN));
	}

	private double gettDValue() {
		if (optTrigger.getSelection().getName().equalsIgnoreCase(
				Messages.itemADTRG)) {
			// Example with both clocks at 32: an ADTRG trigger gives 4/32 + 3/32 = 0.21875, any
			// other trigger gives 2/32 + 3/32 = 0.15625.
			return 4 / pclkb + 3 / adpclk;
		} else {
			return 2 / pclkb + 3 / adpclk;
		}
	}

	protected double gettCONVSPL() {
		double tSPL = 0;
		// Each channel in "Use" adds one conversion time. Single channels and AN021 also add their
		// own sampling time, and larger channels add the shared ANLarger sampling time. Internal
		// and Temperature add their own sampling time only while DoubleTriggermode is "Unuse". The
		// single check comes before the larger-channel check.
		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
			if (!optAn.getValue().isActive("Use")) {
				continue;
			}

			if (isAnSingle(optAn.getKey())) {
				tSPL = tSPL + calculatetSPL(valSampling.get(optAn.getKey()+"_Sampling"));
			} else if (isLargeChan(optAn.getKey())) {
				tSPL = tSPL + calculatetSPL(valSampling.get("ANLarger_Sampling"));
			}  else if (optAn.getKey().equals("Internal")
					||optAn.getKey().equals("Temperature")) {
				if (optDoubleMode.isActive("Unuse")) {
					tSPL = tSPL + calANLargeTempIntCOMV(optAn.getKey());
				}
			}
			tSPL += caltCONV();
		}

		return tSPL;
	}

	protected double caltCONV() {
		// 23 or 29 A/D clock cycles; at 32 that is 0.71875 or 0.90625.
		if (optADSelect.isActive("HiSpeed")) {
			return 23 / adpclk;
		} else {
			return 29 / adpclk;
		}
	}
	
	protected double calANLargeTempIntCOMV(String optAn) {
		double t = 0;
		if (optDoubleMode.isActive("Unuse")) {
			t = calculatetSPL(valSampling.get(optAn+"_Sampling"));
		}
		return t;
	}

	
	/**
	 * True for any of ANx00 to ANx07 and also for AN021.
	 */
	protected boolean isAnSingle(String anChan){
		boolean is07 = false;
		for (String an : anChan07) {
			if (anChan.equals(an)||"AN021".equals(anChan)) {
				is07 = true;
				break;
			}
		}
		return is07;
	}
	
	protected boolean isLargeChan(String anChan){
		boolean isLarge = false;
		for (String an : anLargeChan) {
			if (anChan.equals(an)) {
				isLarge = true;
				break;
			}
		}
		return isLarge;
	}
	
	protected double calculatetSPL(IDynamicItem samplingItem) {
		double tSPL = 0;
		// A null input leaves tSPL at 0, and a parsed value of -1 also yields 0.
		if (samplingItem.getInput()!=null) {
			tSPL = IP2SSMConstants.parseDoubleValue(samplingItem.getInput());
			if (Double.compare(tSPL, -1) == 0) {
				return 0;
			}
		}
		// Rounds the sampling time to a whole number of A/D clock cycles; e.g. 0.52 at 32 gives
		// 16.64, rounded to 17, so 17/32 = 0.53125.
		tSPL = Math.round(tSPL * adpclk) / adpclk;
		return tSPL;
	}

	protected double gettED() {
		// One clock B cycle plus two A/D clock cycles; at 32 and 32 that is 0.09375.
		return 1 / pclkb + 2 / adpclk;
	}

}
