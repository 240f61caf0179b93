/*
 * Computes a scan conversion time for one A/D converter unit from two clock inputs and its option
 * settings, and publishes it as the item's input and actual-input value. registerCalculateTriggers
 * must run first: it resolves the channel, the channel table, the clock sockets, the options and
 * the sampling items from the peer option source, and registers each one as a recalculation
 * trigger. calculateConvertTime then sums the start delay, disconnection-detection,
 * self-diagnosis, per-channel conversion, sample-and-hold diagnosis and end delay terms. Each term
 * is a cycle count divided by a clock frequency scaled down by one million. gettCONV also recounts
 * chanUsedCount, which the sum multiplies by the disconnection term.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.ui.IP2SSMConstants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class ConvertTimeCalculator extends AbstractItemValueCalculator {
	protected String adCLK;

	/**
	 * Fallback clock values used when a socket value is null or zero. They are never reset, so a
	 * later null or zero input keeps the last nonzero frequency.
	 */
	protected double pclkb = 6;
	protected double adpclk = 6;
	protected double timeSCAN;

	protected double timeD;
	protected double timeDIS;
	protected double timeDIAG;
	protected double timeCONV;
	protected double timeSHED;
	protected double timeSPLSH;
	protected double timeED;

	/**
	 * Recounted from zero by every gettCONV call. Only channels that actually add a sampling time
	 * are counted.
	 */
	protected int chanUsedCount = 0;

	protected String channel;

	protected List<ADinformation> s12adChaninfor;
	protected List<String> anLargeChan;
	/**
	 * Channel IDs that take the calAN07tCONV path in gettCONV.
	 */
	protected String[] anChan07 = { "ANx00", "ANx01", "ANx02", "ANx03", "ANx04", "ANx05", "ANx06", "ANx07" };
	/**
	 * Option names whose selections are sampling-time items, stored in valSampling under the same
	 * name.
	 */
	protected String[] samplingChan = { "ANx00_Sampling", "ANx01_Sampling", "ANx02_Sampling", "ANx03_Sampling",
			"ANx04_Sampling", "ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling", "ANLarger_Sampling",
			"Temperature_Sampling", "Internal_Sampling" };

	protected IInputSocket inputClockB;
	protected IInputSocket inputADClock;

	protected IOption optDoubleMode;
	protected IOption optExtenMode;
	protected IOption optTrigger;
	protected IOption optSDFMode;
	protected IOption optSDFVolt;
	protected IOption optDSHAN0;
	protected IOption optDSHAN1;
	protected IOption optDSHAN2;
	protected IOption optDDSMode;
	protected IOption optDDSPeriod;
	protected IOption optResolution;
	protected IDynamicItem valDSHSampling;
	protected IOption optInt;
	protected IOption optTemp;

	/**
	 * Keyed by channel ID from the channel table, so gettCONV visits the channels in sorted key
	 * order.
	 */
	protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();
	protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();

	/**
	 * Only to make sure the value has 3 decimal places.
	 */
	protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

	@Override
	public void registerCalculateTriggers() {

		IAllocatableOptionSource source = this.getItem().getOption().getPeers();

		if (source.getAllocatable() instanceof AbstractSSM) {
			AbstractSSM ssm = (AbstractSSM) source.getAllocatable();
			anLargeChan = ssm.getANLargerchan();
			channel = ssm.getChannel(ChannelLevel.Level0);
			// The channel-table loop at the end of this method needs this list, so the peers'
			// allocatable must be an AbstractSSM. Channel "0", for example, reads key "S12AD0".
			s12adChaninfor = (List<ADinformation>) ssm.getS12ADinfor().get("S12AD" + channel);
		}

		// Must run before the AD clock socket lookup, because it sets the socket name that
		// subclasses may override.
		setADClKkey();

		inputClockB = source.getInputSocket("CountingClockB");
		inputADClock = source.getInputSocket(adCLK);

		optDoubleMode = source.getOption("DoubleTriggermode");
		optExtenMode = source.getOption("Extendmode");
		optTrigger = source.getOption("StartTrigger");
		optSDFMode = source.getOption("SDFmode");
		optSDFVolt = source.getOption("SDFVolt");
		optDDSMode = source.getOption("DDcharge");
		optDDSPeriod = source.getOption("DDperiod");
		optResolution = source.getOption("Resolution");
		optDSHAN0 = source.getOption("ANx00DSHchk");
		optDSHAN1 = source.getOption("ANx01DSHchk");
		optDSHAN2 = source.getOption("ANx02DSHchk");
		optInt = source.getOption("Internal");
		optTemp = source.getOption("Temperature");
		if (source.getOption("DSH_Sampling") != null)
			valDSHSampling = (IDynamicItem) source.getOption("DSH_Sampling").getSelection();

		registerCalculateTrigger(inputClockB);
		registerCalculateTrigger(inputADClock);

		registerCalculateTrigger(optDoubleMode);
		if (optExtenMode != null)
			registerCalculateTrigger(optExtenMode);
		registerCalculateTrigger(optTrigger);
		registerCalculateTrigger(optSDFMode);
		registerCalculateTrigger(optSDFVolt);
		registerCalculateTrigger(optDDSMode);
		registerCalculateTrigger(optDDSPeriod);
		if (optInt != null) {
			registerCalculateTrigger(optInt);
		}
		if (optTemp != null) {
			registerCalculateTrigger(optTemp);
		}
		if (optResolution != null) {
			registerCalculateTrigger(optResolution);
		}
		// The presence of ANx00DSHchk is taken to mean that ANx01DSHchk, ANx02DSHchk and
		// DSH_Sampling also exist.
		if (optDSHAN0 != null) {
			registerCalculateTrigger(optDSHAN0);
			registerCalculateTrigger(optDSHAN1);
			registerCalculateTrigger(optDSHAN2);
			registerCalculateTrigger(valDSHSampling);
		}

		// Only sampling options that exist get a valSampling entry, so a lookup for any other name
		// returns null.
		for (String sampling : samplingChan) {
			if (source.getOption(sampling) != null) {
				valSampling.put(sampling, (IDynamicItem) source.getOption(sampling).getSelection());
				registerCalculateTrigger(valSampling.get(sampling));
			}
		}
		// Table entries whose channelID is "-" get no option and no trigger.
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			String adChan = s12adChaninfor.get(i).channelID;
			if (!"-".equals(adChan)) {
				optANChan.put(adChan, source.getOption(adChan));
				registerCalculateTrigger(optANChan.get(adChan));
			}
		}
	}

	protected void setADClKkey() {
		adCLK = "CountingClockAD";
	}

	protected void calculateInput() {
		calculateConvertTime();
		setInput(timeSCAN);
	}

	/**
	 * Reports the timeSCAN left by the last calculateConvertTime call without recomputing it.
	 */
	protected void calculateActualInput() {
		setActualInput(Double.toString(timeSCAN));
		return;
	}

	protected void calculateConvertTime() {

		// A zero frequency is skipped, which also avoids a division by zero in every term.
		if (inputClockB.getValue() != null) {
			double frequency = (Double) inputClockB.getValue();
			if (Double.compare(frequency, 0d) != 0)
				pclkb = frequency / 1000000;
		}
		if (inputADClock.getValue() != null) {
			double frequency = (Double) inputADClock.getValue();
			if (Double.compare(frequency, 0d) != 0)
				adpclk = frequency / 1000000;
		}

		// timeSPLSH is not cleared here. It is reset only inside the channel "0" branch below.
		timeSCAN = 0;
		timeD = 0;
		timeDIS = 0;
		timeDIAG = 0;
		timeCONV = 0;
		timeSHED = 0;
		timeED = 0;

		// Td
		timeD = gettDValue();

		// Tdis
		// An disconnection detection assist
		timeDIS = gettDISValue();

		// T AD diagnosis assist
		timeDIAG = gettDIAGValue();

		// Tconv
		timeCONV = gettCONV();

		// Tshed
		// Diagnoses of the sample and hold function
		timeSHED = gettSHED();

		// Ted
		timeED = gettED();

		// Example at the default clocks (6 and 6) with a software trigger, SDF and DSH unused, no
		// disconnection detection, and one ANx00 channel at 12 bit with zero sampling time: 4/6 +
		// 13/6 + (1/6 + 3/6) = 3.5.
		timeSCAN = timeD + timeDIS * chanUsedCount + timeDIAG + timeCONV + timeSHED + timeED;

		// Tsplsh only for channel 0
		if ("0".equals(channel)) {
			timeSPLSH = 0d;
			timeSPLSH = gettSPLSHValue();
			timeSCAN = timeSCAN + timeSPLSH;
		}
		// The format uses English symbols so that Double.valueOf can parse the dot; for example,
		// 3.14159 becomes "3.142" and then 3.142.
		timeSCAN = Double.valueOf(df.format(timeSCAN));
	}

	/**
	 * Td
	 */
	private double gettDValue() {
		double tD;
		String trigger = (optTrigger.getSelection()).getName();

		boolean isSdf = sdfEnable();
		if (isSdf) // SDF is used
			tD = gettDSelf(trigger);
		else
			// SDF is not used
			tD = gettDOthers(trigger);

		return tD;
	}

	protected double gettDSelf(String trigger) {
		double tD;
		// Triggers are matched by substring and in this order, so a name containing MTU or GPT
		// never reaches the TMR/TPU/ELC branch. At the defaults, a TMR trigger gives 2/6 + 6/6 ≈
		// 1.333.
		if (trigger.contains("MTU") || trigger.contains("GPT")) {
			tD = 3 / pclkb + 6 / adpclk;
		} else if (trigger.contains("TMR") || trigger.contains("TPU") || trigger.contains("ELC")) {
			tD = 2 / pclkb + 6 / adpclk;
		} else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
			tD = 4 / pclkb + 6 / adpclk;
		} else
			tD = 6 / adpclk;
		return tD;
	}

	protected double gettDOthers(String trigger) {
		double tD;
		// Software and ADTRG are matched whole, ignoring case. Any other name without TMR, TPU or
		// ELC falls to the 3-cycle PCLKB case.
		if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {
			tD = 4 / adpclk;
		} else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
			tD = 4 / pclkb + 4 / adpclk;
		} else if (trigger.contains("TMR") || trigger.contains("TPU") || trigger.contains("ELC")) {
			tD = 2 / pclkb + 4 / adpclk;
		} else
			tD = 3 / pclkb + 4 / adpclk;
		return tD;
	}

	protected double gettSPLSHValue() {
		double tSH = 0;
		double tW = 0;

		// When DSH is enabled, the term is the DSH sampling time rounded to whole ADCLK cycles
		// plus 12 wait cycles.
		if (dshEnable()) {
			tSH = selfCalculateActualInput(valDSHSampling, adpclk);
			if (Double.compare(tSH, -1) == 0)
				tSH = 0d;
			tW = 12 / adpclk;
		}

		double tSPLH = tSH + tW;
		return tSPLH;
	}

	protected boolean dshEnable() {
		// True if any of ANx00 to ANx02 has both its DSH check and its channel option set to
		// "Use". Each of these three channels must be in optANChan.
		if ((optDSHAN0 != null) && (optDSHAN1 != null) && (optDSHAN2 != null)) {
			// isDSHSAMChecked
			boolean dshSampling = (optDSHAN0.isActive("Use") && (optANChan.get("ANx00").isActive("Use")));

			// isDSHSAM1Checked
			dshSampling = dshSampling || (optDSHAN1.isActive("Use") && (optANChan.get("ANx01").isActive("Use")));

			// isDSHSAM2Checked
			dshSampling = dshSampling || (optDSHAN2.isActive("Use") && (optANChan.get("ANx02").isActive("Use")));
			return dshSampling;
		} else
			return false;
	}

	/**
	 * Tdis
	 */
	private double gettDISValue() {

		double tDIS = 0;

		if (isDisConnDetectEnabled()) {
			if (!optDDSMode.isActive("Unused")) {
				// The period id minus "ADCLK" must parse as an integer; an id such as ADCLK4 gives
				// 4 cycles, or 4/6 at the default clock.
				String index = optDDSPeriod.getSelection().getId().replace("ADCLK", "");
				tDIS = Integer.parseInt(index) / adpclk;
			}
		}
		return tDIS;
	}

	/**
	 * tDIAG
	 */
	private double gettDIAGValue() {
		double tSPL = 0;
		double tSAM = 0;
		double tDSD = 0;

		// Diagnosis runs only with SDF enabled. It adds the ANx00 sampling time rounded to cycles,
		// the SDF sampling cycles and 2 more cycles.
		if (sdfEnable()) {
			tSPL = selfCalculateActualInput(valSampling.get(samplingChan[0]), adpclk);
			if (Double.compare(tSPL, -1) == 0)
				tSPL = 0d;
			tSAM = gettSAM(true);
			tDSD = 2 / adpclk;
		}

		double tDIAG = tSPL + tSAM + tDSD;
		return tDIAG;
	}

	private double selfCalculateActualInput(IDynamicItem samplingItem, double clock) {
		double lastInput;
		double actualValue = 0;
		double input = IP2SSMConstants.parseDoubleValue(samplingItem.getInput());
		// A parsed value of -1 or infinity counts as a zero sampling time.
		if (Double.compare(input, -1) == 0 || Double.isInfinite(input))
			input = 0d;

		// round the sampling time to a whole number of clock cycles
		double registerValue = Math.round((input) * clock);
		actualValue = registerValue / clock;
		lastInput = actualValue;
		return lastInput;
	}

	protected boolean sdfEnable() {
		// Channel "1" also turns SDF off when extend mode is "Use", so optExtenMode must exist for
		// that channel.
		if ("1".equals(channel)) {
			if (optSDFMode.isActive("Unused") || optDoubleMode.isActive("Use") || (optExtenMode.isActive("Use"))) {
				return false;
			} else
				return true;
		} else {
			if (optSDFMode.isActive("Unused") || optDoubleMode.isActive("Use")) {
				return false;
			} else
				return true;
		}
	}

	protected double gettSAM(boolean sdf) {
		double tSAM = 0;
		String resolution = optResolution.getSelection().getId();

		// SDF sampling takes 2 more ADCLK cycles than non-SDF sampling at each resolution. An
		// unknown resolution id gives 0.
		if (sdf) {
			if ("12bit".equals(resolution)) { // resolution 12 bit
				tSAM = 15 / adpclk;
			} else if ("10bit".equals(resolution)) { // resolution 10 bit
				tSAM = 13 / adpclk;
			} else if ("8bit".equals(resolution)) { // resolution = 8bit
				tSAM = 11 / adpclk;
			}
		} else {
			if ("12bit".equals(resolution)) { // resolution 12 bit
				tSAM = 13 / adpclk;
			} else if ("10bit".equals(resolution)) { // resolution 10 bit
				tSAM = 11 / adpclk;
			} else if ("8bit".equals(resolution)) { // resolution = 8bit
				tSAM = 9 / adpclk;
			}
		}
		return tSAM;
	}

	protected double gettCONV() {
		double tCONV = 0;
		// Reset here because calANLargeTempIntCOMV also increments this counter.
		chanUsedCount = 0;
		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {

			if (optAn.getValue().isActive("Use")) {
				if (isAn07(optAn.getKey())) {
					// Every used channel adds the non-SDF conversion time; gettDIAGValue adds the SDF one.
					// Channels ANx00 to ANx07 are always counted.
					tCONV = tCONV + calAN07tCONV(optAn.getKey()) + gettSAM(false);
					chanUsedCount++;
				} else
					tCONV = tCONV + calANLargeTempIntCOMV(optAn.getKey()) + gettSAM(false);
			}
		}
		return tCONV;
	}

	/**
	 * Ted
	 */
	protected double gettED() {
		// Fixed at 1 PCLKB cycle plus 3 ADCLK cycles, which is 4/6 ≈ 0.667 at the defaults.
		return 1 / pclkb + 3 / adpclk;
	}

	protected double calANLargeTempIntCOMV(String optAn) {
		double t = 0;
		// Applies only when extend mode is "Unuse". Larger channels share ANLarger_Sampling. Other
		// channels also need double-trigger mode "Unuse" and use their own item, so key "Internal"
		// reads "Internal_Sampling".
		if (optExtenMode.isActive("Unuse")) {
			if (isLargeChan(optAn)) {
				t = calculatetSPL(valSampling.get("ANLarger_Sampling"));
				chanUsedCount++;
			} else if (optDoubleMode.isActive("Unuse")) {
				t = calculatetSPL(valSampling.get(optAn + "_Sampling"));
				chanUsedCount++;
			}
		}
		return t;
	}

	protected double calAN07tCONV(String optAn) {
		return calculatetSPL(valSampling.get(optAn + "_Sampling"));
	}

	protected boolean isAn07(String anChan) {
		boolean is07 = false;
		for (String an : anChan07) {
			if (anChan.equals(an)) {
				is07 = true;
				break;
			}
		}
		return is07;
	}

	protected boolean isLargeChan(String anChan) {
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
		// A null input leaves tSPL at 0, so the result is 0.
		if (samplingItem.getInput() != null) {
			tSPL = IP2SSMConstants.parseDoubleValue(samplingItem.getInput());
			if (Double.compare(tSPL, -1) == 0 || Double.isInfinite(tSPL))
				return 0d;
		}

		// Rounds to whole ADCLK cycles at the current adpclk, as selfCalculateActualInput does.
		tSPL = Math.round(tSPL * adpclk);
		return tSPL / adpclk;
	}

	protected double gettSHED() {
		double tSHED = 0;

		if (dshEnable()) {
			tSHED = 2 / adpclk;
		}
		return tSHED;
	}

    protected void calculateRegisterValue() {
		// no need to calculate register value
    }

	protected boolean isDisConnDetectEnabled() {
		// Double-trigger "Use" enables detection directly. Otherwise SDF mode must be "Unused",
		// and channel "1" also needs internal and temperature at "ANunuse" and extend mode at
		// "Unuse".
		boolean enabled = optDoubleMode.isActive("Use");
		if (!enabled) {
			enabled = optSDFMode.isActive("Unused");

			if ("1".equals(channel)) {
				enabled = optInt.isActive("ANunuse") && optTemp.isActive("ANunuse") && optExtenMode.isActive("Unuse")
						&& enabled;
			}
		}
		return enabled;
	}

}
