/*
 * Computes the scan time of each of three A/D scan groups (A, B, C) from the peer allocatable's
 * clocks, trigger, diagnosis, disconnection-detection and per-channel sampling options.
 * registerCalculateTriggers must run first: it gathers those options, sockets and channel lists
 * and registers each as a recalculation trigger. calculateConvertTime then refreshes the two clock
 * values and adds trigger delay, per-channel detection and added-input time, diagnosis time,
 * conversion time, end delay and, for channel "0" or "1", DSH sampling time. It stores the totals,
 * rounded to three decimals, in timeSCANA/B/C for subclasses to read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gsmb.GSMConstants;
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

//Time computation of Scan mode
public abstract class AbstractConvertTimeCalculator4 extends
		AbstractItemValueCalculator {

	/**
	 * Fallback clock values used until a nonzero socket value is read; they persist between calls,
	 * so a later null or zero reading keeps the last good value.
	 */
	private double pclkb = 6.0;
	private double adpclk = 6.0;
	
	/**
	 * Per-group totals, reset and rebuilt on every calculateConvertTime call.
	 */
	protected double timeSCANA;
	protected double timeSCANB;
	protected double timeSCANC;

	/**
	 * Level-0 channel string of the GSM: "0" or "1" adds DSH sampling time, and "2" tightens the
	 * disconnection-detection rule.
	 */
	private String channel;

	/**
	 * Set only when the peer allocatable is an AbstractGSM; the channel loop in
	 * registerCalculateTriggers and isLargeChan need these lists to be non-null.
	 */
	private List<GROUPADinfor> s12adChaninfor;
	private List<String> anLargeChan;
	
	/**
	 * Option names probed on the peer; index 0 is the sampling time used by diagnosis and by
	 * channel ANx00, and ANLarger_Sampling is shared by every large channel.
	 */
	protected String[] samplingChan = { "ANx00SDF_Sampling", "ANx01_Sampling", "ANx02_Sampling", "ANx03_Sampling", "ANx04_Sampling",
			"ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling", "ANx08_Sampling", "ANx09_Sampling", "ANx10_Sampling",
			"ANx11_Sampling","ANLarger_Sampling", "Temperature_Sampling", "Internal_Sampling" };
	
	protected IInputSocket inputClockB;
	protected IInputSocket inputADClock;

	protected IOption optDoubleTrigger;
	protected IOption optTemp;
	protected IOption optInt;
	protected IOption optTriggerA;
	protected IOption optTriggerB;
	protected IOption optTriggerC;
	protected IOption optSDFMode;
	
	protected IOption optDSHAN0;
	protected IOption optDSHAN1;
	protected IOption optDSHAN2;
	protected IOption optDDSMode;
	protected IOption optDDSPeriod;
	protected IOption optDSHSamplingtime;
	protected IDynamicItem valDSHSampling;

	/**
	 * Channels assigned to each group, reset and recounted by the matching gettCONVGrp method and
	 * multiplied into the scan formula.
	 */
	private int chanUsedCountA = 0;
	private int chanUsedCountB = 0;
	private int chanUsedCountC = 0;
	
	/**
	 * Keyed by channel ID or sampling option name; the sampling maps hold only names whose option
	 * exists on the peer.
	 */
	protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();
	protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();

	/**
	 * English symbols force '.' as the decimal separator so Double.valueOf can parse the formatted
	 * text; "0.000" keeps three decimals, e.g. 3.14159 becomes 3.142.
	 */
	protected DecimalFormat df = new DecimalFormat("0.000",
			new DecimalFormatSymbols(Locale.ENGLISH));


	@Override
	public void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();

		if (source.getAllocatable() instanceof AbstractGSM) {
			AbstractGSM gsm = (AbstractGSM) source.getAllocatable();
			anLargeChan = gsm.getANLargerchan();
			channel = gsm.getChannel(ChannelLevel.Level0);
			s12adChaninfor = gsm.getS12ADChanInfor();
		}

		inputClockB = source.getInputSocket("CountingClockB");
		inputADClock = source.getInputSocket("CountingClockAD");
		optDoubleTrigger = source.getOption("DoubleTriggermode");
		optTemp = source.getOption("Temperature");
		optInt = source.getOption("Internal");
		optTriggerA = source.getOption("StartTriggerA");
		optTriggerB = source.getOption("StartTriggerB");
		optTriggerC = source.getOption("StartTriggerC");
		optSDFMode = source.getOption("SDFmode");
		optDDSMode = source.getOption("DDcharge");
		optDDSPeriod = source.getOption("DDperiod");
		
		optDSHAN0 = source.getOption("AN000DSHcheck");
		optDSHAN1 = source.getOption("AN001DSHcheck");
		optDSHAN2 = source.getOption("AN002DSHcheck");
		optDSHSamplingtime = source.getOption("DSH_Sampling");
		// DSH sampling is optional; without it valDSHSampling stays null and is neither registered
		// nor usable.
		if(optDSHSamplingtime != null)
		{
			valDSHSampling = (IDynamicItem)optDSHSamplingtime.getSelection();
		}

		registerCalculateTrigger(inputClockB);
		registerCalculateTrigger(inputADClock);
		registerCalculateTrigger(optDoubleTrigger);
		registerCalculateTrigger(optTriggerA);
		registerCalculateTrigger(optTriggerB);
		registerCalculateTrigger(optTriggerC);
		registerCalculateTrigger(optSDFMode);
		registerCalculateTrigger(optDDSMode);
		registerCalculateTrigger(optDDSPeriod);
		// Temperature and internal options are optional; when either is missing, added-input time
		// is skipped and sdfEnable uses its simpler rule.
		if(optTemp != null)
		{
			registerCalculateTrigger(optTemp);
		}
		if(optInt != null)
		{
			registerCalculateTrigger(optInt);
		}
		
		if(optDSHAN0 != null)
		{
			registerCalculateTrigger(optDSHAN0);
		}
		if(optDSHAN1 != null)
		{
			registerCalculateTrigger(optDSHAN1);
		}
		if(optDSHAN2 != null)
		{
			registerCalculateTrigger(optDSHAN2);
		}
		if(valDSHSampling != null)
		{
			registerCalculateTrigger(valDSHSampling);
		}

		// Each sampling option found is stored with its current selection, and that selection, not
		// the option, is registered as the trigger.
		for (String sampling : samplingChan) {
			IOption opt = source.getOption(sampling);
			if (opt != null) {
				optSamplingtime.put(sampling, opt);
				valSampling.put(sampling, (IDynamicItem)opt.getSelection());
				registerCalculateTrigger(valSampling.get(sampling));
			}
		}

		// A chanID of "-" marks an unused slot and is skipped.
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			String adChan = s12adChaninfor.get(i).getChanID();
			if (!"-".equals(adChan)) {
				optANChan.put(adChan, source.getOption(adChan));
				registerCalculateTrigger(optANChan.get(adChan));
			}
		}
	}

	/**
	 * Recomputes the three group scan times; gettCONVGrp methods run before the sums so the
	 * channel counts they set are current.
	 */
	protected void calculateConvertTime() {
		double frequency;

		if (inputClockB.getValue() != null) {
			frequency = (Double) inputClockB.getValue();
			// Skipping zero avoids dividing by zero and keeps the previous clock value.
			if (Double.compare(frequency, 0.0d) != 0)
				pclkb = frequency / 1000000;
		}

		if (inputADClock.getValue() != null) {
			frequency = (Double) inputADClock.getValue();
			if (Double.compare(frequency, 0.0d) != 0)
				adpclk = frequency / 1000000;
		}

		// Initialize value 0
		timeSCANA = 0.0;
		timeSCANB = 0.0;
		timeSCANC = 0.0;

		double timeADISA = 0.0;
		double timeADISB = 0.0;
		double timeADISC = 0.0;

		double timeDA;
		double timeDB;
		double timeDC;
		double timeDIS;
		double timeDIAG; // Diagnosis
		double timeCONVA;
		double timeCONVB;
		double timeCONVC;
		double timeED; // Time from end of conversion until output of end
						
		timeDA = gettDValue(optTriggerA);
		timeDB = gettDValue(optTriggerB);
		timeDC = gettDValue(optTriggerC);

		timeDIS = gettDISValue();

		// Added-input time applies only when both temperature and internal options exist.
		if (optTemp != null && optInt != null) {
			timeADISA = gettADISGrpA();
			timeADISB = gettADISGrpB();
			timeADISC = gettADISGrpC();
		}

		timeDIAG = gettDIAGValue();
		timeCONVA = gettCONVGrpA();
		timeCONVB = gettCONVGrpB();
		timeCONVC = gettCONVGrpC();
		// Worked example with both clocks at 6.0, software trigger, no SDF, and one group A
		// channel sampled 1.0: tD 0.667, tCONV 1.0+4.0, tED 0.667, so timeSCANA is 6.333.
		timeED = gettED();

		// Format group A
		timeSCANA = timeDA + timeDIS * chanUsedCountA + timeADISA * chanUsedCountA
				+ timeDIAG + timeCONVA + timeED;
		// Format group B
		timeSCANB = timeDB + timeDIS * chanUsedCountB + timeADISB * chanUsedCountB
				+ timeDIAG + timeCONVB + timeED;
		// Format group C
		timeSCANC = timeDC + timeDIS * chanUsedCountC + timeADISC * chanUsedCountC
				+ timeDIAG + timeCONVC + timeED;
		// Example: channel "0", ANx00 DSH on and in GroupA, DSH input 1.0, adpclk 6.0 gives 1.0
		// sampling plus 12/6 wait, adding 3.0 to timeSCANA.
		if ("0".equals(channel) || "1".equals(channel))
		{
			double timeSPLSHA = 0;
			double timeSPLSHB = 0;
			double timeSPLSHC = 0;

			timeSPLSHA = gettSPLSHValueGrpA();
			timeSPLSHB = gettSPLSHValueGrpB();
			timeSPLSHC = gettSPLSHValueGrpC();

			timeSCANA += timeSPLSHA;
			timeSCANB += timeSPLSHB;
			timeSCANC += timeSPLSHC;
		}

		// Formatting then parsing rounds each total to three decimals.
		timeSCANA = Double.valueOf(df.format(timeSCANA));
		timeSCANB = Double.valueOf(df.format(timeSCANB));
		timeSCANC = Double.valueOf(df.format(timeSCANC));

	}

	// Start trigger delay time calculation
	private double gettDValue(IOption optTrigger) {
		double tD = 0.0;
		// The selected trigger's name chooses the delay formula; with SDF enabled the A/D part is
		// 6 cycles instead of 4.
		String trigger = optTrigger.getSelection().getName();
		if (sdfEnable()) {
			tD = gettDSelf(trigger);
		} else {
			tD = gettDOthers(trigger);
		}

		return tD;
	}

	//Start trigger is software
	//Start trigger is ADTRG0#
	//Start trigger is TRGAn
	protected double gettDSelf(String trigger) {
		double tD = 0.0;
		// Example at pclkb 6.0 and adpclk 6.0: software gives 1.0, ADTRG gives 0.667+1.0=1.667,
		// any other trigger gives 0.333+1.0=1.333.
		if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {
			tD = 6.0 / adpclk;
		} else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
			tD = (4.0 / pclkb) + (6.0 / adpclk);
		} else {
			tD = (2.0 / pclkb) + (6.0 / adpclk);
		}
		return tD;
	}

	protected double gettDOthers(String trigger) {
		double tD = 0.0;
		// Same cases with 4 A/D cycles: software 0.667, ADTRG 1.333, other triggers 1.0 at both
		// clocks 6.0.
		if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {
			tD = 4.0 / adpclk;
		} else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {
			tD = (4.0 / pclkb) + (4.0 / adpclk);
		} else {
			tD = (2.0 / pclkb) + (4.0 / adpclk);
		}
		return tD;
	}
	
	//GroupA
	private double gettSPLSHValueGrpA() {
		double tSH = 0.0;
		double tW = 0.0;

		// DSH time is the DSH sampling input rounded to whole A/D cycles plus a fixed 12-cycle
		// wait; with DSH off the result is 0.
		if(dshEnableGrpA())
		{
			tSH = selfCalculateActualInput(valDSHSampling,adpclk);

			// An input of -1 or infinity counts as zero sampling time, though the 12-cycle wait
			// still applies.
			if((Double.compare(tSH, -1.0) == 0) || (Double.isInfinite(tSH) == true))
			{
				tSH = 0.0;
			}
			//Time to stop down the power after DSH is done
			tW = (12.0/adpclk);
		}
		// At adpclk 6.0 the wait alone is 2.0, so any DSH-enabled group gains at least 2.0.
		double tSPLH = tSH + tW;
		return tSPLH;
	}

	//GroupB
	private double gettSPLSHValueGrpB() {
		double tSH = 0.0;
		double tW = 0.0;

		if(dshEnableGrpB())
		{
			tSH = selfCalculateActualInput(valDSHSampling,adpclk);

			if((Double.compare(tSH, -1.0) == 0) || (Double.isInfinite(tSH) == true))
			{
				tSH = 0.0;
			}
			//Time to stop down the power after DSH is done
			tW = (12.0/adpclk);
		}
		double tSPLH = tSH + tW;
		return tSPLH;
	}

	//GroupC
	private double gettSPLSHValueGrpC() {
		double tSH = 0.0;
		double tW = 0.0;

		if(dshEnableGrpC())
		{
			tSH = selfCalculateActualInput(valDSHSampling,adpclk);

			if((Double.compare(tSH, -1.0) == 0) || (Double.isInfinite(tSH) == true))
			{
				tSH = 0.0;
			}
			//Time to stop down the power after DSH is done
			tW = (12.0/adpclk);
		}
		double tSPLH = tSH + tW;
		return tSPLH;
	}
	
	/**
	 * @return true if ANx00/ANx01/ANx02 is used either in GroupA
	 */
	protected boolean dshEnableGrpA() {
		boolean dshSampling = false;

		// All three DSH check options must exist, otherwise DSH is off; when they do, optANChan
		// must hold ANx00, ANx01 and ANx02.
		if (optDSHAN0 != null && optDSHAN1 != null && optDSHAN2 != null) {
			// && binds tighter than ||, so each step ORs in one channel's "DSH used and assigned
			// to this group" test.
			dshSampling = optDSHAN0.isActive("Use")
					&& optANChan.get("ANx00").isActive("GroupA");
			dshSampling = dshSampling || optDSHAN1.isActive("Use")
						&& optANChan.get("ANx01").isActive("GroupA");
			dshSampling = dshSampling || optDSHAN2.isActive("Use")
						&& optANChan.get("ANx02").isActive("GroupA");
		}

		return dshSampling;
	}

	/**
	 * @return true if ANx00/ANx01/ANx02 is used either in GroupB
	 */
	protected boolean dshEnableGrpB() {
		boolean dshSampling = false;

		if (optDSHAN0 != null && optDSHAN1 != null && optDSHAN2 != null) {
			dshSampling = optDSHAN0.isActive("Use")
					&& optANChan.get("ANx00").isActive("GroupB");
			dshSampling = dshSampling || optDSHAN1.isActive("Use")
					&& optANChan.get("ANx01").isActive("GroupB");
			dshSampling = dshSampling || optDSHAN2.isActive("Use")
					&& optANChan.get("ANx02").isActive("GroupB");
		}

		return dshSampling;
	}

	/**
	 * @return true if ANx00/ANx01/ANx02 is used either in GroupC
	 */
	protected boolean dshEnableGrpC() {
		boolean dshSampling = false;

		if (optDSHAN0 != null && optDSHAN1 != null && optDSHAN2 != null) {
			dshSampling = optDSHAN0.isActive("Use")
					&& optANChan.get("ANx00").isActive("GroupC");
			dshSampling = dshSampling || optDSHAN1.isActive("Use")
					&& optANChan.get("ANx01").isActive("GroupC");
			dshSampling = dshSampling || optDSHAN2.isActive("Use")
					&& optANChan.get("ANx02").isActive("GroupC");
		}

		return dshSampling;
	}
		
	private double gettDISValue() {
		double tDIS = 0.0;

		// The period selection's ID with "ADCLK" removed must parse as an integer cycle count,
		// else parseInt throws; e.g. a remainder of 4 at adpclk 6.0 gives 0.667.
		if (isDisConnDetectEnabled() && !optDDSMode.isActive("Unused")) {
			String index = optDDSPeriod.getSelection().getId()
					.replace("ADCLK", "");
			tDIS = Integer.parseInt(index) / adpclk;
		}

		return tDIS;
	}

	// Diagnosis conversion time calculation
	private double gettDIAGValue() {
		double tSPL = 0.0;
		double tSAM = 0.0;
		double tDSD = 0.0;

		// Diagnosis counts only with SDF enabled: the first sampling entry rounded to whole
		// cycles, plus tSAM, plus 2 cycles; otherwise it is 0.
		if (sdfEnable()) {
			tSPL = selfCalculateActualInput(valSampling.get(samplingChan[0]),adpclk);

			if((Double.compare(tSPL, -1.0) == 0) || (Double.isInfinite(tSPL) == true))
			{
				tSPL = 0.0;
			}
			tSAM = gettSAM();
			tDSD = 2.0 / adpclk;
		}

		double tDIAG = tSPL + tSAM + tDSD;
		return tDIAG;
	}

	protected boolean sdfEnable() {
		// With temperature and internal options present, SDF also requires both to be "Unuse";
		// without them only SDF mode and double trigger are checked.
		if ((optTemp != null) && (optInt != null)) {
			if (!optSDFMode.isActive("Unused") && (!optDoubleTrigger.isActive("Use")) &&
					(optTemp.isActive("Unuse") && optInt.isActive("Unuse"))) {
				return true;
			}
		} else if (!optSDFMode.isActive("Unused")
				&& !optDoubleTrigger.isActive("Use")) {
			return true;
		}
		return false;
	}

	/**
	 * 24 A/D cycles, e.g. 4.0 at adpclk 6.0; added per converted channel and once for diagnosis.
	 */
	protected double gettSAM() {
		return 24.0 / adpclk;
	}

	// AN channels will be considered in the following 3 methods

	protected double gettCONVGrpA() {
		double tCONV = 0.0;
		chanUsedCountA = 0;

		// Large channels use the shared ANLarger sampling time, ANx00 uses the first entry, and
		// others use key plus "_Sampling"; that option must exist or the lookup yields null.
		// Example: ANx03 sampled 1.0 at adpclk 6.0 adds 1.0+4.0=5.0.
		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
			if (isLargeChan(optAn.getKey())) {
				if (optAn.getValue().isActive("GroupA")) {
					tCONV += calculatetSPL(optSamplingtime.get("ANLarger_Sampling"))
							+ gettSAM();
					chanUsedCountA++;
				}
			} else {
				if (optAn.getValue().isActive("GroupA")) {
					if ("ANx00".equals(optAn.getKey())) 
					{
						tCONV += calculatetSPL(optSamplingtime.get("ANx00SDF_Sampling")) + gettSAM();
					} 
					else 
					{
						tCONV += calculatetSPL(optSamplingtime.get(optAn
								.getKey() + "_Sampling")) + gettSAM();
					}
					chanUsedCountA++;
				}
			}
		}
		return tCONV;
	}

	protected double gettCONVGrpB() {
		double tCONV = 0.0;
		chanUsedCountB = 0;

		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
			if (isLargeChan(optAn.getKey())) {
				if (optAn.getValue().isActive("GroupB")) {
					tCONV += calculatetSPL(optSamplingtime.get("ANLarger_Sampling")) 
							+ gettSAM();
					chanUsedCountB++;
				}
			} else {
				if (optAn.getValue().isActive("GroupB")) {
					if ("ANx00".equals(optAn.getKey())) {
						tCONV += calculatetSPL(optSamplingtime
								.get("ANx00SDF_Sampling")) + gettSAM();
					} else {
						tCONV += calculatetSPL(optSamplingtime.get(optAn
								.getKey() + "_Sampling")) + gettSAM();
					}
					chanUsedCountB++;
				}
			}
		}
		return tCONV;
	}

	protected double gettCONVGrpC() {
		double tCONV = 0.0;
		chanUsedCountC = 0;

		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
			if (isLargeChan(optAn.getKey())) {
				if (optAn.getValue().isActive("GroupC")) {
					tCONV += calculatetSPL(optSamplingtime.get("ANLarger_Sampling")) 
							+ gettSAM();
					chanUsedCountC++;
				}
			} else {
				if (optAn.getValue().isActive("GroupC")) {
					if ("ANx00".equals(optAn.getKey())) {
						tCONV += calculatetSPL(optSamplingtime
								.get("ANx00SDF_Sampling")) + gettSAM();
					} else {
						tCONV += calculatetSPL(optSamplingtime.get(optAn
								.getKey() + "_Sampling")) + gettSAM();
					}
					chanUsedCountC++;
				}
			}
		}
		return tCONV;
	}

	// check large channel
	private boolean isLargeChan(String anChan) {
		boolean isLarge = false;

		// Linear exact-match search of the GSM's large-channel list.
		for (String an : anLargeChan) {
			if (anChan.equals(an)) {
				isLarge = true;
				break;
			}
		}
		return isLarge;
	}

	protected double calculatetSPL(IOption inputsampling) {
		double tSPL = 0.0;
		if (inputsampling.getSelection().getInput() != null) {
			tSPL = GSMConstants.parseDoubleValue(inputsampling.getSelection().getInput());
			if((Double.compare(tSPL, -1.0) == 0) || (Double.isInfinite(tSPL) == true))
			{
				tSPL = 0.0;
			}
		}

		// Rounds to whole A/D cycles: 0.55 at adpclk 6.0 is 3.3 cycles, rounded to 3, giving 0.5;
		// with no input the result stays 0.
		tSPL = (Math.round(tSPL*adpclk)/adpclk);

		return tSPL;
	}

	private double gettED() {
		double tED = 0.0;
		// The ratio is truncated, so only an A/D clock of 2 to under 3 times pclkb takes the first
		// branch: 12 over 6 gives 0.333+0.167=0.5, while 6 over 6 gives 0.167+0.5=0.667.
		int clkRatio = (int) (adpclk / pclkb);
		if (clkRatio == 2) {
			tED = (2.0 / pclkb) + (2.0 / adpclk);
		} else {
			tED = (1.0 / pclkb) + (3.0 / adpclk);
		}
		return tED;
	}

	private double gettADISGrpA() {
		double tADIS = 0.0;

		// 15 A/D cycles, e.g. 2.5 at adpclk 6.0, when double trigger is unused and temperature or
		// internal input is in this group; the scan formula multiplies it by the channel count.
		if (optDoubleTrigger.isActive("Unuse")
				&& (optTemp.isActive("GroupA") || optInt.isActive("GroupA"))) {
			tADIS = 15.0 / adpclk;
		}
		return tADIS;
	}

	private double gettADISGrpB() {
		double tADIS = 0.0;

		if (optDoubleTrigger.isActive("Unuse")
				&& (optTemp.isActive("GroupB") || optInt.isActive("GroupB"))) {
			tADIS = 15.0 / adpclk;
		}
		return tADIS;
	}

	private double gettADISGrpC() {
		double tADIS = 0.0;

		if (optDoubleTrigger.isActive("Unuse")
				&& (optTemp.isActive("GroupC") || optInt.isActive("GroupC"))) {
			tADIS = 15.0 / adpclk;
		}
		return tADIS;
	}
	
	/**
	 * Does nothing here; being protected, subclasses can override it.
	 */
	protected void calculateRegisterValue() {

	}

	private boolean isDisConnDetectEnabled() {
		// Detection is on with double trigger used; otherwise it needs SDF mode unused, and on
		// channel "2" with both optional inputs present, both must also be "Unuse".
		boolean enabled = optDoubleTrigger.isActive("Use");

		if (!enabled) {
			enabled = optSDFMode.isActive("Unused");

			if ("2".equals(channel) && optInt != null && optTemp != null) {
				enabled = optInt.isActive("Unuse") && optTemp.isActive("Unuse")
						&& enabled;
			}
		}
		return enabled;
	}
	
	/**
	 * Like calculatetSPL but reads the item's input directly; -1 or infinity becomes 0 before
	 * rounding to whole cycles of clock, and item must be non-null.
	 */
	private double selfCalculateActualInput(IDynamicItem item, double clock)
	{
		double actualValue = 0.0;
		
		double input = GSMConstants.parseDoubleValue(item.getInput());
		
		if((Double.compare(input, -1.0) == 0) || (Double.isInfinite(input) == true))
		{
			input = 0.0;
		}

    	double registerValue = Math.round((input) * clock);
    	actualValue = registerValue / clock;
    	
    	return actualValue;
	}
}
