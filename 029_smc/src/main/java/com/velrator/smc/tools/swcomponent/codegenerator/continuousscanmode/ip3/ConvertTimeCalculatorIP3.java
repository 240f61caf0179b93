/*
 * Computes a scan conversion time for an A/D continuous-scan setting and stores it as the item's
 * input value. registerCalculateTriggers gathers the clock sockets, mode options, per-channel
 * options and sampling-time items from the peer option source, and registers each one as a
 * recalculation trigger. calculateInput then runs calculateConvertTime. That method sums a start
 * delay, a disconnection-detection time per used channel, the per-channel conversion times, a
 * self-diagnosis time, a DSH term and, on channel "0", a sample-and-hold time. The helpers share
 * the cached clocks pclkb and adpclk and the count chanUsedCount, so their call order inside
 * calculateConvertTime matters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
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

public class ConvertTimeCalculatorIP3 extends AbstractItemValueCalculator {
	protected IInputSocket inputClockB;

	protected IInputSocket inputADClock;

	protected IOption optExtenMode;

	protected IOption optTrigger;

	protected IOption optSDFMode;

	protected IOption optDSHAN0;

	protected IOption optDSHAN1;

	protected IOption optDSHAN2;

	protected IOption optDDSMode;

	protected IOption optDDSPeriod;

	protected IOption optResolution;

	protected IOption optDSHSamplingtime;

	protected IOption optInt;

	protected IOption optTemp;

	// an channel Name
	protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();

	// an sampling time
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();

	protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();

	protected IDynamicItem valDSHSampling;

	/**
	 * The CountClockB value divided by one million; it keeps 6.0, or its last non-zero value,
	 * while the socket reads null or zero, so the divisions never use zero.
	 */
	private double pclkb = 6.0;

	/**
	 * Same handling as pclkb for the CountADClock socket; the sampling, conversion and delay cycle
	 * counts are divided by this value.
	 */
	private double adpclk = 6.0;

	/**
	 * Last computed scan time, already rounded to three decimals; calculateActualInput only
	 * reports it, so it reflects the latest calculateInput run.
	 */
	private double timeSCAN;

	private int chanUsedCount = 0;

	/**
	 * Level-0 channel; "0" adds the sample-and-hold term and "1" adds extra conditions to
	 * disconnection detection.
	 */
	private String channel;

	private List<ADinformation> s12adChaninfor;

	private List<String> anLargeChan;

	private String[] anChan07 = { "ANx00", "ANx01", "ANx02", "ANx03",
			"ANx04", "ANx05", "ANx06", "ANx07" };

	private String[] samplingChan = { "ANx00_Sampling", "ANx01_Sampling", "ANx02_Sampling", "ANx03_Sampling",
			"ANx04_Sampling", "ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling", "ANLarger_Sampling",
			"Temperature_Sampling", "Internal_Sampling" };

	/**
	 * The English locale makes the decimal separator a dot, which Double.valueOf in
	 * calculateConvertTime needs when it parses the formatted text back.
	 */
	protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

	@Override
	public void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();

		// anLargeChan, channel and s12adChaninfor are filled only when the allocatable is an
		// AbstractCSM; the channel loop below and gettCONV read them.
		if (source.getAllocatable() instanceof AbstractCSM) {
			AbstractCSM analog = (AbstractCSM) source.getAllocatable();
			this.anLargeChan = analog.getANLargerchan();
			this.channel = analog.getChannel(ChannelLevel.Level0);
			this.s12adChaninfor = analog.getS12ADinfor();
		}
		inputClockB = source.getInputSocket("CountClockB");
		inputADClock = source.getInputSocket("CountADClock");
		optExtenMode = source.getOption("Extendmode");
		optTrigger = source.getOption("StartTrigger");
		optSDFMode = source.getOption("SDFmode");
		optDDSMode = source.getOption("DDcharge");
		optDDSPeriod = source.getOption("DDperiod");
		optResolution = source.getOption("Resolution");
		optDSHAN0 = source.getOption("AN000DSHchk");
		optDSHAN1 = source.getOption("AN001DSHchk");
		optDSHAN2 = source.getOption("AN002DSHchk");
		optInt = source.getOption("Internal");
		optTemp = source.getOption("Temperature");
		optDSHSamplingtime = source.getOption("DSH_Sampling");
		if (optDSHSamplingtime != null) {
			valDSHSampling = (IDynamicItem) optDSHSamplingtime.getSelection();
		}

		registerCalculateTrigger(inputClockB);
		registerCalculateTrigger(inputADClock);
		if (optExtenMode != null) {
			registerCalculateTrigger(optExtenMode);
		}
		registerCalculateTrigger(optTrigger);
		registerCalculateTrigger(optSDFMode);
		registerCalculateTrigger(optDDSMode);
		registerCalculateTrigger(optDDSPeriod);
		registerCalculateTrigger(optResolution);

		if (optInt != null) {
			registerCalculateTrigger(optInt);
		}

		if (optTemp != null) {
			registerCalculateTrigger(optTemp);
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

		// Each sampling option that the source defines is stored by key, and its selected dynamic
		// item becomes a trigger, so edits to a sampling value cause a recalculation.
		for (String sampling : samplingChan) {
			IOption opt = source.getOption(sampling);
			if (opt != null) {
				this.optSamplingtime.put(sampling, source.getOption(sampling));
				this.valSampling.put(sampling, (IDynamicItem) source
						.getOption(sampling).getSelection());
				registerCalculateTrigger(valSampling.get(sampling));
			}
		}
		// optANChan is a TreeMap keyed by channel id, so gettCONV walks the channels in sorted key
		// order.
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			String adChan = s12adChaninfor.get(i).getChanID();
			optANChan.put(adChan, source.getOption(adChan));
			registerCalculateTrigger(optANChan.get(adChan));
		}

	}

	protected void calculateInput() {
		calculateConvertTime();
		setInput(timeSCAN);
	}

	protected void calculateActualInput() {
		setActualInput(Double.toString(timeSCAN));
	}

	protected void calculateRegisterValue() {
		;
	}

	/**
	 * Example: both clocks at 6.0, SDF off, DDcharge "Unused", no DSH, a non-timer trigger,
	 * channel not "0", and only ANx00 in use at 12 bit with a sampling input of 1.0. Then tD = 4/6
	 * = 0.667 and tCONV = 1.0 + 13/6 = 3.167, giving 3.833.
	 */
	protected void calculateConvertTime() {
		if (inputClockB.getValue() != null) {
			double frequency = (Double) this.inputClockB.getValue();
			if (Double.compare(frequency, 0) != 0) {
				this.pclkb = frequency / 1E06;
			}
		}

		if (inputADClock.getValue() != null) {
			double frequency = (Double) this.inputADClock.getValue();
			if (Double.compare(frequency, 0) != 0) {
				this.adpclk = frequency / 1E06;
			}
		}

		this.timeSCAN = 0;
		double tD = gettDValue();
		double tDIS = gettDISValue();
		double tDIAG = gettDIAGValue();
		// gettCONV resets and recounts chanUsedCount, and the tDIS term below multiplies by that
		// count, so this call must come before the sum.
		double tCONV = gettCONV();
		double tSHED = gettSHED();

		timeSCAN = tD + (tDIS * chanUsedCount) + tCONV + tDIAG + tSHED;

		if ("0".equals(channel)) {
			double tSPLH = gettSPLSHValue();
			timeSCAN += tSPLH;
		}

		// For example, 3.83333 is formatted as "3.833" and parsed back as 3.833.
		timeSCAN = Double.valueOf(df.format(timeSCAN));

	}

	private double gettDValue() {
		double tD;
		String trigger = optTrigger.getSelection().getName();
		if (sdfEnable()) {
			tD = gettDSelf(trigger);
		} else {
			tD = gettDOthers(trigger);
		}

		return tD;
	}

	/**
	 * Trigger names containing MTU or GPT add 3 pclkb cycles, TMR, TPU or ELC add 2, and the ADTRG
	 * item adds 4, each on top of 6 adpclk cycles. With both clocks at 6.0, an MTU trigger gives
	 * 0.5 + 1.0 = 1.5.
	 */
	protected double gettDSelf(String trigger) {
		double tD;
		if (trigger.contains("MTU") || trigger.contains("GPT")) {
			tD = 3 / pclkb + 6 / adpclk;
		} else if (trigger.contains("TMR") || trigger.contains("TPU")
				|| trigger.contains("ELC")) {
			tD = 2 / pclkb + 6 / adpclk;
		} else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
			tD = 4 / pclkb + 6 / adpclk;
		} else {
			tD = 6 / adpclk;
		}
		return tD;
	}

	/**
	 * Same trigger classes as gettDSelf, but with 4 adpclk cycles instead of 6.
	 */
	protected double gettDOthers(String trigger) {
		double tD;
		if (trigger.contains("MTU") || trigger.contains("GPT")) {
			tD = 3 / pclkb + 4 / adpclk;
		} else if (trigger.contains("TMR") || trigger.contains("TPU")
				|| trigger.contains("ELC")) {
			tD = 2 / pclkb + 4 / adpclk;
		} else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
			tD = 4 / pclkb + 4 / adpclk;
		} else {
			tD = 4 / adpclk;
		}
		return tD;
	}

	/**
	 * Zero unless dshEnable; otherwise the quantized DSH sampling time plus 12 adpclk cycles.
	 */
	private double gettSPLSHValue() {
		double tSH = 0.0;
		double tW = 0.0;

		if (dshEnable()) {
			tSH = selfCalculateActualInput(valDSHSampling, adpclk);
			tW = 12 / adpclk;
		}
		double tSPLH = tSH + tW;
		return tSPLH;
	}

	protected boolean dshEnable() {
		boolean dshSampling = false;
		if (optDSHAN0 == null || optDSHAN1 == null || optDSHAN2 == null) {
			return dshSampling;
		} else {
			// && binds tighter than ||, so the result is true when any pair has both its DSH
			// option and its ANx00 to ANx02 channel at "Use". Those channel ids must therefore be
			// present in optANChan.
			dshSampling = optDSHAN0.isActive("Use")
					&& optANChan.get("ANx00").isActive("Use");
			dshSampling = dshSampling
					|| optDSHAN1.isActive("Use")
					&& optANChan.get("ANx01").isActive("Use");
			dshSampling = dshSampling
					|| optDSHAN2.isActive("Use")
					&& optANChan.get("ANx02").isActive("Use");

			return dshSampling;
		}
	}

	private double gettDISValue() {
		double tDIS = 0.0;

		if (isDisConnDetectEnabled()
				&& (!optDDSMode.isActive("Unused"))) {
			// The period id with "ADCLK" removed must be an integer; for example "ADCLK4" gives 4
			// and tDIS = 4 / adpclk. Any other remainder throws NumberFormatException.
			String index = optDDSPeriod.getSelection().getId().replace("ADCLK", "");
			tDIS = Integer.parseInt(index) / adpclk;
		}
		return tDIS;
	}

	private double gettDIAGValue() {
		double tSPL = 0.0;
		double tSAM = 0.0;

		// Self-diagnosis reuses the ANx00 sampling item's time and adds the SDF variant of
		// gettSAM.
		if (sdfEnable()) {
			tSPL = selfCalculateActualInput(valSampling.get(samplingChan[0]),
					adpclk);
			if (Double.compare(tSPL, -1.0) == 0) {
				tSPL = 0.0;
			}
			tSAM = gettSAM(true);
		}

		double tDIAG = tSPL + tSAM;
		return tDIAG;
	}

	protected boolean sdfEnable() {

		boolean enable = !optSDFMode.isActive("Unused");

		if (optExtenMode != null) {
			enable = enable && optExtenMode.isActive("Unuse");
		}

		return enable;
	}

	/**
	 * With sdf, 12, 10 and 8 bit cost 15, 13 and 11 cycles; without sdf, each costs two fewer. Any
	 * other resolution id yields 0.
	 */
	protected double gettSAM(boolean sdf) {
		double tSAM = 0.0;
		String resolution = optResolution.getSelection().getId();
		if (sdf) {
			if ("12bit".equals(resolution)) {
				tSAM = 15 / adpclk;
			} else if ("10bit".equals(resolution)) {
				tSAM = 13 / adpclk;
			} else if ("8bit".equals(resolution)) {
				tSAM = 11 / adpclk;
			}
		} else {
			if ("12bit".equals(resolution)) {
				tSAM = 13 / adpclk;
			} else if ("10bit".equals(resolution)) {
				tSAM = 11 / adpclk;
			} else if ("8bit".equals(resolution)) {
				tSAM = 9 / adpclk;
			}

		}

		return tSAM;
	}

	/**
	 * Each channel option at "Use" adds its quantized sampling time plus gettSAM(false) and is
	 * counted. ANx00 to ANx07 always use their own "_Sampling" key. Other channels count only
	 * while Extendmode is "Unuse", and channels listed in anLargeChan share ANLarger_Sampling
	 * instead of their own key.
	 */
	protected double gettCONV() {
		double tCONV = 0.0;
		this.chanUsedCount = 0;
		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
			if (isAn07(optAn.getKey())) {
				if (optAn.getValue().isActive("Use")) {
					tCONV += calculatetSPL(optSamplingtime.get(optAn.getKey()
							+ "_Sampling"))
							+ gettSAM(false);
					this.chanUsedCount++;
				}
			} else {
				if (isLargeChan(optAn.getKey())) {
					if (optAn.getValue().isActive("Use")
							&& optExtenMode.isActive("Unuse")) {
						tCONV += calculatetSPL(optSamplingtime
								.get("ANLarger_Sampling"))
								+ gettSAM(false);
						this.chanUsedCount++;
					}
				} else {
					if (optAn.getValue().isActive("Use")
							&& optExtenMode.isActive("Unuse")) {
						tCONV += calculatetSPL(optSamplingtime.get(optAn
								.getKey()
								+ "_Sampling"))
								+ gettSAM(false);
						this.chanUsedCount++;
					}
				}
			}
		}

		return tCONV;
	}

	private boolean isAn07(String anChan) {
		boolean is07 = false;
		for (String an : anChan07) {
			if (anChan.equals(an)) {
				is07 = true;
				break;
			}
		}
		return is07;
	}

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
		return selfCalculateActualInput(
				(IDynamicItem) inputsampling.getSelection(), adpclk);
	}

	/**
	 * Rounds the requested time to a whole number of clock cycles and converts it back. With clock
	 * 6.0, an input of 0.26 gives round(1.56) = 2 cycles and 2/6 = 0.333. Inputs of -1 or infinity
	 * count as 0.
	 */
	private double selfCalculateActualInput(IDynamicItem item, double clock) {
		double actualValue = 0.0;
		double input = CSMConstants.parseDoubleValue(item.getInput());

		if ((Double.compare(input, -1.0) == 0)
				|| (Double.isInfinite(input))) {
			input = 0;
		}

		double registerValue = Math.round(input * clock);
		actualValue = registerValue / clock;
		return actualValue;
	}

	private double gettSHED() {
		double tSHED = 0.0;
		if (dshEnable()) {
			tSHED = 2 / adpclk;
		}

		return tSHED;
	}

	/**
	 * Needs SDF mode "Unused"; on channel "1" the Temperature, Internal and Extendmode options
	 * must also be at "Unuse".
	 */
	private boolean isDisConnDetectEnabled() {
		boolean enabled = false;

		enabled = optSDFMode.isActive("Unused");

		if ("1".equals(channel)) {
			enabled = optTemp.isActive("Unuse") && optInt.isActive("Unuse")
					&& optExtenMode.isActive("Unuse") && enabled;
		}

		return enabled;
	}

}
