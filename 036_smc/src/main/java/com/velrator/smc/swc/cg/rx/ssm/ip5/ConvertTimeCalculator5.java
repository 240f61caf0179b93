/*
 * Computes an A/D scan conversion time in microseconds from the clock inputs and options of a peer
 * allocatable, and publishes it as this item's input and actual input. registerCalculateTriggers
 * must run first: it reads channel data from the SSM, looks up sockets and options by name into
 * the fields, and registers each as a recalculation trigger. calculateInput then calls
 * calculateConvertTime, which converts clocks to MHz and adds the start delay, disconnection
 * detection, self-diagnosis, per-channel conversion and end delay terms into timeSCAN.
 * calculateActualInput only reads the timeSCAN left by the last calculateInput.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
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

public class ConvertTimeCalculator5 extends AbstractItemValueCalculator {
	/**
	 * Clock defaults in MHz, kept until a nonzero socket value arrives, so each cycles/clock
	 * quotient below is in microseconds.
	 */
	private double pclka = 8;
	private double pclkb = 4;
	private double adpclk = 4;
	/**
	 * Scan time in microseconds, rounded to three decimals; written by calculateConvertTime and
	 * read by calculateInput and calculateActualInput.
	 */
	private double timeSCAN;

	/**
	 * Level-0 channel; the value "1" adds the sample-and-hold terms in calculateConvertTime.
	 */
	private String channel;
	/**
	 * Set by gettCONV and multiplied by tDIS afterwards, so gettCONV must run before the timeSCAN
	 * sum uses it.
	 */
	private int chanUsedCount = 0;

	private String devicename;
	private List<ADinformation> s12adChaninfor;
	private List<String> anLargeChan;

	/**
	 * Option names probed at registration; index 0 (ANx00) also supplies the self-diagnosis
	 * sampling time, and every large channel shares ANLarger_Sampling.
	 */
	private String[] samplingChan = { "ANx00_Sampling", "ANx01_Sampling", "ANx02_Sampling", "ANx03_Sampling",
			"ANx04_Sampling", "ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling", "ANx08_Sampling",
			"ANx09_Sampling", "ANx10_Sampling", "ANx11_Sampling", "ANLarger_Sampling", "Internal_Sampling" };

	// Clock
	protected IInputSocket inputClockA;
	protected IInputSocket inputClockB;
	protected IInputSocket inputADClock;

	// Start trigger
	protected IOption optDoubleTrigger;
	protected IOption optTrigger;

	// SDF mode
	protected IOption optSDFMode;

	// DSH trigger
	protected IOption optDSHAN0;
	protected IOption optDSHAN1;
	protected IOption optDSHAN2;

	// DD mode
	protected IOption optDDSMode;
	protected IOption optDDSPeriod;

	// DSH Sampling time
	protected IOption optDSHSamplingtime;

	// Double trigger mode
	protected IOption optDBTmode;

	// Internal A/D Converter
	protected IOption optInt;

	protected IDynamicItem valDSHSampling;

	/**
	 * Keyed by the channel ID from the SSM channel list.
	 */
	protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();
	protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();

	/**
	 * English symbols keep '.' as the decimal separator, which Double.valueOf needs when the
	 * formatted text is parsed back.
	 */
	protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(java.util.Locale.ENGLISH));

	@Override
	public void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		// The SSM is the only source of s12adChaninfor and anLargeChan, which the channel loop and
		// isLargeChan go on to use.
		if (source.getAllocatable() instanceof AbstractSSM) {
			AbstractSSM ssm = (AbstractSSM) source.getAllocatable();
			anLargeChan = ssm.getANLargerchan();
			channel = ssm.getChannel(ChannelLevel.Level0);
			s12adChaninfor = ssm.getS12ADChanInfor();
			devicename = ssm.getDeviceName();
		}
		inputClockA = source.getInputSocket("CountingClockA");
		inputClockB = source.getInputSocket("CountingClockB");
		inputADClock = source.getInputSocket("CountingClockAD");
		optDoubleTrigger = source.getOption("StartTrigger");
		optTrigger = source.getOption("StartTrigger");
		optSDFMode = source.getOption("SDFmode");
		optDBTmode = source.getOption("DoubleTriggermode");
		optInt = source.getOption("Internal");

		optDDSMode = source.getOption("DDcharge");
		optDDSPeriod = source.getOption("DDperiod");

		// DSH trigger
		optDSHAN0 = source.getOption("ANx00DSHchk");
		optDSHAN1 = source.getOption("ANx01DSHchk");
		optDSHAN2 = source.getOption("ANx02DSHchk");

		// DSH Sampling
		optDSHSamplingtime = source.getOption("DSH_Sampling");
		// DSH_Sampling is optional; its selection holds the entered sampling time.
		if (optDSHSamplingtime != null)
			valDSHSampling = (IDynamicItem) optDSHSamplingtime.getSelection();

		registerCalculateTrigger(this.inputClockA);
		registerCalculateTrigger(this.inputClockB);
		registerCalculateTrigger(this.inputADClock);
		registerCalculateTrigger(this.optDoubleTrigger);
		registerCalculateTrigger(this.optTrigger);
		registerCalculateTrigger(this.optDBTmode);
		registerCalculateTrigger(this.optSDFMode);
		registerCalculateTrigger(this.optDDSMode);
		registerCalculateTrigger(this.optDDSPeriod);

		// These options may be absent, so each is registered only when found.
		if (this.optInt != null)
			registerCalculateTrigger(this.optInt);
		if (this.optDSHAN0 != null)
			registerCalculateTrigger(this.optDSHAN0);
		if (this.optDSHAN1 != null)
			registerCalculateTrigger(this.optDSHAN1);
		if (this.optDSHAN2 != null)
			registerCalculateTrigger(this.optDSHAN2);
		if (this.valDSHSampling != null)
			registerCalculateTrigger(this.valDSHSampling);

		// Names with no matching option are left out of both maps.
		for (String sampling : samplingChan) {
			IOption opt = source.getOption(sampling);
			if (opt != null) {
				this.optSamplingtime.put(sampling, opt);
				this.valSampling.put(sampling, (IDynamicItem) opt.getSelection());
				registerCalculateTrigger(this.valSampling.get(sampling));
			}
		}

		for (int i = 0; i < s12adChaninfor.size(); i++) {
			String adChan = s12adChaninfor.get(i).getChanID();
			// "-" marks an unused slot in the channel list.
			if ("-".equals(adChan)) {
				continue;
			}
			optANChan.put(adChan, source.getOption(adChan));
			registerCalculateTrigger(this.optANChan.get(adChan));
		}

	}

	/**
	 * Calculate the conversion time value.
	 */
	protected void calculateConvertTime() {
		// Get 'Peripheral clock A' value and convert it to MHz
		if (this.inputClockA.getValue() != null) {
			double frequency = ((Double) this.inputClockA.getValue()).doubleValue();
			// A zero frequency keeps the previous value and avoids dividing by zero; 32000000 Hz
			// becomes 32 MHz.
			if (Double.compare(frequency, 0) != 0) {
				this.pclka = (frequency) / (1000 * 1000);
			}
		}
		// Get 'Peripheral clock B' value and convert it to MHz
		if (this.inputClockB.getValue() != null) {
			double frequency = ((Double) this.inputClockB.getValue()).doubleValue();
			if (Double.compare(frequency, 0) != 0) {
				this.pclkb = (frequency) / (1000 * 1000);
			}
		}
		// Get 'AD clock' value and convert it to MHz
		if (this.inputADClock.getValue() != null) {
			double frequency = ((Double) this.inputADClock.getValue()).doubleValue();
			if (Double.compare(frequency, 0) != 0) {
				this.adpclk = (frequency) / (1000 * 1000);
			}
		}

		this.timeSCAN = 0;
		double timeD = gettDValue();
		double timeDIS = gettDISValue();
		double timeDIAG = gettDIAGValue();
		double timeCONV = gettCONV();
		double timeED = gettED();
		// With a software trigger, SDF off, no disconnection detection, adpclk 4 and pclkb 4, plus
		// two channels sampling 1.0 µs: tD is 1.0, tCONV is 2 × (1.0 + 8.0) = 18.0 and tED is 0.25
		// + 0.75 = 1.0, giving 20.0.
		timeSCAN = timeD + timeDIS * this.chanUsedCount + timeDIAG + timeCONV + timeED;

		// Channel "1" adds both the DSH sampling time and the sample-and-hold end delay.
		if ("1".equals(channel)) {
			double timeSPLSH = gettSPLSHValue();
			double timeSHED = gettSHED();
			timeSCAN += timeSPLSH + timeSHED;
		}

		// Channel "1" already has tSPLSH from the block above. For RX23T on another channel,
		// it is added once here and tSHED is not added.
		if ("RX23T".equals(this.devicename) && !("1".equals(channel))) {
			double timeSPLSH = gettSPLSHValue();
			timeSCAN += timeSPLSH;
		}

		// Formatting to "0.000" and parsing back rounds to three decimals, for example 1.23456 to
		// 1.235.
		timeSCAN = Double.valueOf(df.format(timeSCAN));
	}

	private double gettDValue() {

		// The trigger's display name chooses the start delay formula.
		String trigger = this.optTrigger.getSelection().getName();
		double tD = 0;

		// With SDF enabled, the start delay uses 6 ADCLK cycles instead of 4; a software trigger
		// at 4 MHz gives 1.5 µs instead of 1.0 µs.
		if (this.sdfEnable()) {
			tD = gettDSelf(trigger);
		} else {
			tD = gettDOthers(trigger);
		}
		return tD;
	}

	protected double gettDSelf(String trigger) {
		double tD;
		// Checked in order: software exactly, ADTRG exactly, any name containing "TMR", then every
		// other trigger.
		if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {
			tD = 6 / adpclk;
		} else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
			tD = 4 / pclkb + 6 / adpclk;
		} else if (trigger.contains("TMR")) {
			tD = 2 / pclkb + 6 / adpclk;
		} else {
			tD = 1 / pclka + 3 / pclkb + 6 / adpclk;
		}
		return tD;
	}

	protected double gettDOthers(String trigger) {
		double tD;
		if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {
			tD = 4 / adpclk;
		} else if (trigger.equalsIgnoreCase(Messages.itemADTRG) || trigger.contains("TMR")) {
			tD = 2 / pclkb + 4 / adpclk;
		} else {
			tD = 1 / pclka + 3 / pclkb + 4 / adpclk;
		}
		return tD;
	}

	private double gettSPLSHValue() {
		double tSH = 0;
		double tW = 0;
		// Adds nothing unless DSH is in use; then the sampling time plus a 13 ADCLK cycle wait.
		if (dshEnable()) {
			tSH = selfCalculateActualInput(valDSHSampling, adpclk);
			if ((Double.compare(tSH, -1) == 0) || Double.isInfinite(tSH)) {
				tSH = 0;
			}
			tW = 13 / adpclk;
		}
		double tSPLH = tSH + tW;
		return tSPLH;
	}

	protected boolean dshEnable() {
		boolean dshSampling = false;
		// All three DSH options must exist; true if any of ANx00 to ANx02 has both its DSH check
		// and its channel option in Use, which needs those channel keys in optANChan.
		if ((optDSHAN0 != null) && (optDSHAN1 != null) && (optDSHAN2 != null)) {
			dshSampling = optDSHAN0.isActive("Use") && optANChan.get("ANx00").isActive("Use");
			dshSampling = dshSampling ? dshSampling
					: (optDSHAN1.isActive("Use") && optANChan.get("ANx01").isActive("Use"));
			dshSampling = dshSampling ? dshSampling
					: (optDSHAN2.isActive("Use") && optANChan.get("ANx02").isActive("Use"));
		}
		return dshSampling;
	}

	private double gettDISValue() {
		// if disconnect is not used, return 0
		double tDIS = 0;
		if (!isDisConnDetectEnabled()) {
			return tDIS;
		}
		// Only a used DD charge adds time; the period is a count of ADCLK cycles.
		if (!this.optDDSMode.isActive("Unused")) {
			// The id minus its "ADCLK" text must be an integer, so an id "ADCLK3" gives 3 /
			// adpclk; any other remainder makes parseInt throw.
			String index = this.optDDSPeriod.getSelection().getId().replace("ADCLK", "");
			tDIS = Integer.parseInt(index) / adpclk;
		}
		return tDIS;
	}

	private double gettDIAGValue() {
		double tSPL = 0, tSAM = 0, tDED = 0;

		if (this.sdfEnable()) {
			// Self-diagnosis reuses the ANx00 sampling time.
			tSPL = selfCalculateActualInput(valSampling.get(samplingChan[0]), adpclk);

			if (Double.compare(tSPL, -1) == 0 || Double.isInfinite(tSPL)) {
				tSPL = 0;
			}

			tSAM = gettSAM();
			tDED = 2 / adpclk;
		}

		double tDIAG = tSPL + tSAM + tDED;
		return tDIAG;
	}

	protected boolean sdfEnable() {
		// SDF counts as enabled unless SDF mode is Unused or double trigger mode is Use.
		if (this.optSDFMode.isActive("Unused") || this.optDBTmode.isActive("Use")) {
			return false;
		}
		return true;
	}

	protected double gettSAM() {
		return 32 / adpclk;
	}

	protected double gettCONV() {
		double tCONV = 0;
		this.chanUsedCount = 0;

		// Each channel in Use adds its snapped sampling time plus 32 ADCLK cycles and raises
		// chanUsedCount; the Internal channel counts only while double trigger mode is Unuse.
		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
			if (isLargeChan(optAn.getKey())) {
				if (optAn.getValue().isActive("Use")) {
					tCONV += calculatetSPL(optSamplingtime.get("ANLarger_Sampling")) + gettSAM();
					this.chanUsedCount++;
				}
			} else {
				if (optAn.getKey().equals("Internal")) {
					if (optAn.getValue().isActive("Use") && this.optDBTmode.isActive("Unuse")) {
						tCONV += calculatetSPL(optSamplingtime.get(optAn.getKey() + "_Sampling")) + gettSAM();
						this.chanUsedCount++;
					}
				} else {
					if (optAn.getValue().isActive("Use")) {
						tCONV += calculatetSPL(optSamplingtime.get(optAn.getKey() + "_Sampling")) + gettSAM();
						this.chanUsedCount++;
					}
				}
			}

		}

		return tCONV;
	}

	/**
	 * Linear search through the SSM's list of large channels.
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

	protected double calculatetSPL(IOption inputsampling) {
		return selfCalculateActualInput((IDynamicItem) inputsampling.getSelection(), adpclk);
	}

	/**
	 * Snaps the entered time to a whole number of clock cycles: 1.1 µs at 4 MHz is 4.4 cycles,
	 * rounded to 4, giving 1.0 µs.
	 */
	private double selfCalculateActualInput(IDynamicItem item, double clock) {
		double actualValue = 0;
		// get currently actual input value
		double input = SSM4Constants.parseDoubleValue(item.getInput());

		// if input is invalid (-1) or infinite, just set it to 0
		if ((Double.compare(input, -1) == 0) || Double.isInfinite(input)) {
			input = 0;
		}

		// get registerValue according to the given clock
		double registerValue = Math.round(input * clock);
		// calculate actual input according to register value
		actualValue = registerValue / clock;
		return actualValue;
	}

	private double gettED() {
		double tED = 0;
		// End delay of 1 PCLKB cycle plus 3 ADCLK cycles.
		tED = (1 / pclkb + 3 / adpclk);
		return tED;
	}

	private double gettSHED() {
		double tSHED = 0;
		tSHED = (3 / adpclk);
		return tSHED;
	}

	protected void calculateInput() {
		calculateConvertTime();
		// Recomputes timeSCAN, which calculateActualInput then reports.
		setInput(timeSCAN);
	}

	protected void calculateActualInput() {
		setActualInput(Double.toString(timeSCAN));
	}

	/**
	 * This item derives no register value.
	 */
	protected void calculateRegisterValue() {
	}

	private boolean isDisConnDetectEnabled() {
		boolean enabled = true;
		if (this.optInt != null) {
			// Without the Internal option, detection counts as on; with it, only while Internal is
			// Unuse or double trigger mode is Use.
			enabled = this.optInt.isActive("Unuse") || this.optDBTmode.isActive("Use");
		}
		return enabled;
	}
}
