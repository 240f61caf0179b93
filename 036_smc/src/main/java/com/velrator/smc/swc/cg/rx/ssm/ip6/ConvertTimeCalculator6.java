package com.velrator.smc.swc.cg.rx.ssm.ip6;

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

/**
 * The Class ConvertTimeCalculator6
 * 
 * This Class used to calculate the normal SSM Simple convert time
 */
public class ConvertTimeCalculator6 extends AbstractItemValueCalculator {
	/** PCLKB frequency in MHz. */
	private  double pclkb = 6d;

	/** PCLKA frequency in MHz. */
	private  double pclka = 6d;

	/** ADCLK frequency in MHz. */
	private  double adpclk = 6d;

	/** The calculated scan time. */
	private double timeSCAN;

	/** Number of AN channels in use. */
	private int chanUsedCount= 0;

	/**Channel value. */
	private String channel;

	/**used to store the channel Information. */
	private List<ADinformation> s12adChaninfor;

	/**the AN Larger Channel list. */
	private List<String> anLargeChan;

	/**the names of the sampling time options. */
	private String[] samplingChan = {"ANx00_Sampling", "ANx01_Sampling", "ANx02_Sampling", "ANx03_Sampling",
			"ANx04_Sampling", "ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling", "AN108_Sampling",
			"AN109_Sampling", "AN110_Sampling", "AN111_Sampling", "AN112_Sampling", "AN113_Sampling",
			"AN114_Sampling", "AN115_Sampling", "ANLarger_Sampling", "Temperature_Sampling", "Internal_Sampling"};

	/** Input socked for Clock setting. */
	protected IInputSocket inputClockA;

	/** Input socked for Clock setting. */
	protected IInputSocket inputClockB;

	/** Input socked for Clock setting. */
	protected IInputSocket inputADClock;

	/** the option of DBTmode. */
	protected IOption optDBTmode;

	/** the option of Trigger. */
	protected IOption optTrigger;

	/** the option of SDFMode. */
	protected IOption optSDFMode;

	/** the option of Extend mode. */
	protected IOption optExtend;

	/** the option of Temperature. */
	protected IOption optTemp;

	/** the option of Internal. */
	protected IOption optInt;

	/** the option of DSHANChk for ANx00. */
	protected IOption optDSHAN0;

	/** the option of DSHANChk for ANx01. */
	protected IOption optDSHAN1;

	/** the option of DSHANChk for ANx02. */
	protected IOption optDSHAN2;

	/** the option of Resolution for both Channel 0 and Channel 1. */
	protected IOption optResolution;

	/** the option of DDS Charge mode. */
	protected IOption optDDSMode;

	/** the option of DDS period. */
	protected IOption optDDSPeriod;

	/** the option of DSH sampling time. */
	protected IOption optDSHSamplingtime;

	/** the dynamic value of DSH sampling time (value of tSH). */
	protected IDynamicItem valDSHSampling;

	/** the map of options of AN Channels. */
	protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();

	/** the option value of the option sampling time. */
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();

	/** the dynamic value of sampling time for each channel (value of tSPL). */
	protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();

	/** DecimalFormat to make the input string stores format. */
	protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractCalculateTrigger#registerCalculateTriggers()
	 */
	@Override
	public void registerCalculateTriggers() {
		// The calculator depends on the peer allocatable being an AbstractSSM: the larger-channel
		// list, channel level and channel info are filled only here, and the loop at the end of
		// this method walks s12adChaninfor.
		IAllocatableOptionSource source = getItem().getOption().getPeers();

		if (source.getAllocatable() instanceof AbstractSSM) {
			AbstractSSM ssm = (AbstractSSM) source.getAllocatable();
			this.anLargeChan = ssm.getANLargerchan();
			this.channel = ssm.getChannel(ChannelLevel.Level0);
			this.s12adChaninfor = ssm.getS12ADChanInfor();
		}

		this.inputClockA = source.getInputSocket("CountingClockA");
		this.inputClockB = source.getInputSocket("CountingClockB");
		this.inputADClock = source.getInputSocket("CountingClockAD");

		this.optTrigger = source.getOption("StartTrigger");
		this.optDBTmode = source.getOption("DoubleTriggermode");
		this.optSDFMode = source.getOption("SDFmode");

		this.optDDSMode = source.getOption("DDcharge");
		this.optDDSPeriod = source.getOption("DDperiod");
		this.optResolution = source.getOption("Resolution");
		this.optDSHAN0 = source.getOption("ANx00DSHchk");
		this.optDSHAN1 = source.getOption("ANx01DSHchk");
		this.optDSHAN2 = source.getOption("ANx02DSHchk");
		this.optDSHSamplingtime = source.getOption("DSH_Sampling");
		if (this.optDSHSamplingtime != null) {
			this.valDSHSampling = (IDynamicItem) optDSHSamplingtime.getSelection();
		}

		registerCalculateTrigger(inputClockB);
		registerCalculateTrigger(inputClockA);
		registerCalculateTrigger(inputADClock);

		registerCalculateTrigger(this.optTrigger);
		registerCalculateTrigger(this.optDBTmode);
		registerCalculateTrigger(this.optSDFMode);
		registerCalculateTrigger(this.optDDSMode);
		registerCalculateTrigger(this.optDDSPeriod);
		registerCalculateTrigger(this.optResolution);

		// The extend, temperature and internal options are read only for channel "1", so on other
		// channels they stay null and their checks are skipped.
		if ("1".equals(this.channel)) {
			//these options are only read for channel "1"
			optExtend = source.getOption("Extendmode");
			optTemp = source.getOption("Temperature");
			optInt = source.getOption("Internal");
			if (optExtend != null) {
				registerCalculateTrigger(optExtend);
			}
			registerCalculateTrigger(optTemp);
			registerCalculateTrigger(optInt);
		}
		if (optDSHAN0 != null) {
			registerCalculateTrigger(optDSHAN0);
		}
		if (optDSHAN1 != null) {
			registerCalculateTrigger(optDSHAN1);
		}
		if (optDSHAN2 != null) {
			registerCalculateTrigger(optDSHAN2);
		}
		if (valDSHSampling != null) {
			registerCalculateTrigger(valDSHSampling);
		}

		//get all the valid sampling selection for each channel
		for (String sampling : this.samplingChan) {
			IOption opt = source.getOption(sampling);
			if (opt != null) {
				this.optSamplingtime.put(sampling, opt);
				// The selection item itself is registered, so edits to a channel's sampling time
				// trigger a recalculation.
				this.valSampling.put(sampling, (IDynamicItem) opt.getSelection());
				registerCalculateTrigger(this.valSampling.get(sampling));
			}

		}

		// Entries whose ID is "-" have no AN option and are left out of optANChan, so they never
		// count toward tCONV.
		for (int i = 0; i < this.s12adChaninfor.size(); i++) {
			String adChan = this.s12adChaninfor.get(i).getChanID();
			if (!"-".equals(adChan)) {
				//get all the valid options which come from AN number of parent ssm driver
				this.optANChan.put(adChan, source.getOption(adChan));
				registerCalculateTrigger(optANChan.get(adChan));
			}

		}

	}

	/**
	 * The function to calculate the scan time (tSCAN).
	 */
	protected void calculateConvertTime() {
		// A null or zero clock keeps the previous MHz value (initially 6), so the divisions below
		// never divide by zero. Hz are converted to MHz, for example 60,000,000 becomes 60.
		if (inputClockA.getValue() != null) {
			double frequency = (Double) inputClockA.getValue();
			if (Double.compare(frequency, 0f) != 0) {
				pclka = frequency / 1E06;

			}

		}
		if (inputClockB.getValue() != null) {
			double frequency = (Double) inputClockB.getValue();
			if (Double.compare(frequency, 0f) != 0) {
				pclkb = frequency / 1E06;

			}

		}
		if (inputADClock.getValue() != null) {
			double frequency = (Double) inputADClock.getValue();
			if (Double.compare(frequency, 0f) != 0) {
				adpclk = frequency / 1E06;

			}

		}

		timeSCAN = 0d;
		double timeD = gettDValue();

		double timeDIS = gettDISValue();
		double timeDIAG = gettDIAGValue();
		// gettCONV must run before the sum below, because it resets and recounts chanUsedCount,
		// which scales tDIS. Calling it later would multiply tDIS by the count from the previous
		// calculation.
		double timeCONV = gettCONV();
		double timeED = gettED();
		// All terms are in microseconds because the clocks are held in MHz. For example, with
		// ADCLK at 60 MHz, 6/adpclk is 0.1 µs.
		timeSCAN = timeD + timeDIS * chanUsedCount + timeDIAG + timeCONV + timeED;
		// Only channel "0" adds the DSH terms. Both are 0 unless DSH is in use on ANx00 to ANx02.
		if ("0".equals(this.channel)) {
			double timeSPLSH = gettSPLSHValue();
			double timeSHED = gettSHED();
			timeSCAN = timeSCAN + timeSPLSH + timeSHED;
		}
		// This rounds to three decimals with a '.' separator, which Locale.ENGLISH guarantees so
		// Double.valueOf can parse it. For example, 0.41667 becomes 0.417.
		timeSCAN = Double.valueOf(df.format(timeSCAN));

	}

	/**
	 * The function to calculate the tD value, depending on the start trigger and on whether SDF is enabled.
	 * 
	 * @return tD
	 */
	private double gettDValue() {
		String trigger = optTrigger.getSelection().getName();

		double tD;
		if (sdfEnable()) {
			tD = gettDSelf(trigger);
		} else {
			tD = gettDOthers(trigger);
		}

		return tD;
	}

	/**
	 * function to calculate tD time for self SDF.
	 * 
	 * @return tD
	 */
	protected double gettDSelf(String trigger) {
		double tD;

		if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {
			// tD grows with the trigger path: the software trigger costs only ADCLK cycles, while
			// hardware triggers add PCLKB cycles and MTU triggers add a PCLKA cycle as well.
			tD = 6d / adpclk;
		} else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
			tD = 4d / pclkb + 6d / adpclk;
		} else if (trigger.contains("MTU")) {
			tD = 1d / pclka + 3d / pclkb + 6d / adpclk;
		} else {
			tD = 2d / pclkb + 6d / adpclk;
		}

		return tD;
	}

	/**
	 * function to calculate tD time for others SDF.
	 * 
	 * @return tD
	 */
	protected double gettDOthers(String trigger) {
		double tD;

		if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {
			tD = 4d / adpclk;
		} else if (trigger.contains("MTU")) {
			tD = 1d / pclka + 3d / pclkb + 4d / adpclk;
		} else {
			tD = 2d / pclkb + 4d / adpclk;
		}

		return tD;
	}

	/**
	 * The function to calculate the tSPLSH time.
	 * 
	 * @return tSPLH
	 */
	private double gettSPLSHValue() {
		double tSH = 0d;
		double tW = 0d;
		if (dshEnable()) {
			tSH = selfCalculateActualInput(this.valDSHSampling, adpclk);
			tW = 12d / adpclk;
		}
		double tSPLH = tSH + tW;
		return tSPLH;
	}

	/**
	 * the function to self-calculate the sampling time value.
	 * 
	 * @return double actualInput
	 */
	private double selfCalculateActualInput(IDynamicItem value, double clock) {
		double actualValue = 0d;
		// The sampling time in µs is snapped to a whole number of ADCLK cycles. For example, 0.41
		// µs at 60 MHz gives 24.6, rounded to 25, giving 0.41667 µs. An input of -1 or an infinite
		// input counts as 0.
		double input = SSM4Constants.parseDoubleValue(value.getInput());
		if (Double.compare(input, -1.0d) == 0 || Double.isInfinite(input)) {
			input = 0d;
		}
		//sampling time register value
		double registerValue = Math.round(input * clock);
		//Sampling time = sampling time register value / ADCLK
		actualValue = registerValue / clock;
		return actualValue;
	}

	/**
	 * the function to return whether the dsh sampling function is enabled.
	 * 
	 * @return boolean
	 */
	protected boolean dshEnable() {
		boolean dshSampling = false;
		// DSH counts as enabled only when all three DSH options exist, and at least one of ANx00
		// to ANx02 has both its DSH check and its channel set to "Use".
		if (this.optDSHAN0 != null && this.optDSHAN1 != null && this.optDSHAN2 != null) {
			dshSampling = this.optDSHAN0.isActive("Use") && this.optANChan.get("ANx00").isActive("Use");
			dshSampling = dshSampling
					|| this.optDSHAN1.isActive("Use") && this.optANChan.get("ANx01").isActive("Use");
			dshSampling = dshSampling
					|| this.optDSHAN2.isActive("Use") && this.optANChan.get("ANx02").isActive("Use");
		}
		return dshSampling;
	}

	/**
	 * the function to calculate the tDIS value.
	 * 
	 * @return double
	 */
	private double gettDISValue() {
		double tDIS = 0d;
		// tDIS is added once per used channel in the scan total, and only when detection is
		// enabled and a DDS charge mode is selected.
		if (isDisConnDetectEnabled() && !this.optDDSMode.isActive("Unused")) {

			// The period id must be "ADCLK" followed by an integer, otherwise parseInt throws
			// NumberFormatException. The cycle count is converted to µs by dividing by ADCLK.
			String index = optDDSPeriod.getSelection().getId().replace("ADCLK", "");
			tDIS = Integer.parseInt(index) / adpclk;

		}

		return tDIS;
	}

	/**
	 * the function judging whether the disconnection detection assist function is enabled.
	 * 
	 * @return boolean
	 */
	private boolean isDisConnDetectEnabled() {

		// Double trigger mode alone enables detection. Otherwise it requires SDF unused and, on
		// channel "1", the extend, temperature and internal options all unused.
		boolean enabled = optDBTmode.isActive("Use");
		if (!enabled) {
			enabled = optSDFMode.isActive("Unused");
			//the extend, temperature and internal options are only checked for channel "1"
			if ("1".equals(this.channel)) {
				if (optExtend != null) {
					enabled = optExtend.isActive("Unuse") && optTemp.isActive("Unuse")
							&& optInt.isActive("Unuse") && enabled;
				} else {
					enabled = optTemp.isActive("Unuse") && optInt.isActive("Unuse") && enabled;
				}

			}
		}

		return enabled;
	}

	/**
	 * the function to calculate the tDIAG value. When using SDF, set [tSPL + tSAM +2/ADCLK].
	 * 
	 * @return double
	 */
	private double gettDIAGValue() {
		double tSPL = 0d;
		double tSAM = 0d;
		double tDSD = 0d;
		if (sdfEnable()) {
			// The diagnosis sampling time is taken from the ANx00 sampling item stored at
			// registration, not from the current selection.
			tSPL = selfCalculateActualInput(this.valSampling.get(this.samplingChan[0]), adpclk);
			tSAM = gettSAM();
			tDSD = 2d / adpclk;
		}
		double tDIAG = tSPL + tSAM + tDSD;

		return tDIAG;
	}

	/**
	 * the function to check whether it can enable the SDF mode.
	 * 
	 * @return boolean
	 */
	protected boolean sdfEnable() {
		// SDF is used only with double trigger mode off, SDF not "Unused", and, on channel "1",
		// extend mode off when that option exists.
		boolean enabled = optDBTmode.isActive("Unuse") && !optSDFMode.isActive("Unused");
		//the extend option is only checked for channel "1"
		if ("1".equals(this.channel) && this.optExtend != null) {
			enabled = optExtend.isActive("Unuse") && enabled;
		}

		return enabled;
	}

	/**
	 * the function to calculate the sampling time value.
	 * 
	 * @return double
	 */
	protected double gettSAM() {
		double tSAM = 0d;
		// Conversion cycles depend on both resolution and channel level. An unknown resolution or
		// channel leaves tSAM at 0.
		String resolution = this.optResolution.getSelection().getId();
		//AD Channel 0
		if ("0".equals(this.channel)) {
			if ("12bit".equals(resolution)) {
				tSAM = 13d / adpclk;
			} else if ("10bit".equals(resolution)) {
				tSAM = 11d / adpclk;
			} else if ("8bit".equals(resolution)) {
				tSAM = 9d / adpclk;
			}

		} else if ("1".equals(this.channel)) {
			//AD Channel 1
			if ("12bit".equals(resolution)) {
				tSAM = 15d / adpclk;
			} else if ("10bit".equals(resolution)) {
				tSAM = 13d / adpclk;
			} else if ("8bit".equals(resolution)) {
				tSAM = 11d / adpclk;
			}

		}

		return tSAM;
	}

	/**
	 * the function to calculate the CONV time value. tCONV = tSPL1 +tSAM1 + ... + tSPLn + tSAMn.
	 * 
	 * @return double
	 */
	protected double gettCONV() {
		double tCONV = 0d;
		chanUsedCount = 0;
		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
			// Every channel set to "Use" adds its own tSPL + tSAM and bumps chanUsedCount.
			// Channels listed as larger channels all take their sampling time from the shared
			// ANLarger_Sampling option.
			if (this.isLargeChan(optAn.getKey())) {
				//larger channels share the ANLarger sampling time
				if (optAn.getValue().isActive("Use")) {
					tCONV = tCONV + calculatetSPL(optSamplingtime.get("ANLarger_Sampling")) + gettSAM();
					chanUsedCount++;

				}

			} else {
				if (optAn.getValue().isActive("Use")) {
					tCONV = tCONV + calculatetSPL(optSamplingtime.get(optAn.getKey() + "_Sampling"))
							+ gettSAM();
					chanUsedCount++;
				}

			}
		}

		return tCONV;
	}

	/**
	 * the function to calculate the tED value.
	 * 
	 * @return double tED
	 */

	protected double gettED() {
		double tED = 0d;
		tED = 1d / pclkb + 3d / adpclk;
		return tED;
	}

	/**
	 * the function judging whether the AN channel is LargerChannel.
	 * 
	 * @return boolean
	 */
	private boolean isLargeChan(String anChan) {
		boolean isLarge = false;
		//judge whether the channel is larger channel for current ssm
		for (String an : anLargeChan) {
			if (anChan.equals(an)) {
				isLarge = true;
				break;
			}
		}

		return isLarge;
	}

	/**
	 * the function to calculate tSPLn time.
	 * 
	 * @return double SPLn
	 */
	protected double calculatetSPL(IOption inputsampling) {
		//the default sampling time for AN Channel and Large Channel
		return selfCalculateActualInput((IDynamicItem) inputsampling.getSelection(), adpclk);
	}

	/**
	 * the function to calculate the tSHED value.
	 * 
	 * @return double timeSHED
	 */
	private double gettSHED() {
		double tSHED = 0d;
		if (dshEnable()) {
			tSHED = 2d / adpclk;
		}
		return tSHED;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator#calculateInput()
	 */
	@Override
	protected void calculateInput() {
		this.calculateConvertTime();
		setInput(this.timeSCAN);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator#calculateActualInput()
	 */
	@Override
	protected void calculateActualInput() {
		// This reports the rounded value produced by calculateInput, so calculateInput must run
		// first.
		setActualInput(Double.toString(this.timeSCAN));
	}

}
