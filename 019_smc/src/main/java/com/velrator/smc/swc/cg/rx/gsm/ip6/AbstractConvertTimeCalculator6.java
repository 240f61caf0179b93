/*
 * Computes the scan conversion time of A/D channel groups A, B and C from the peripheral and A/D
 * clock inputs and the sampling, self-diagnosis and disconnection options.
 * registerCalculateTriggers must run first: it fetches every option, socket and channel from the
 * peer option source, caches them in the fields and sorted maps, and registers each one found so
 * that a change re-runs the calculation. calculateConvertTime then reads both clocks in MHz, so
 * each time is in microseconds. It sums the per-group terms into timeSCANA, timeSCANB and
 * timeSCANC, rounded to three decimals.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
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

/**
 * Calculates the scan convert time of group A, B and C.
 */
public abstract class AbstractConvertTimeCalculator6 extends AbstractItemValueCalculator {

	/**
	 * Peripheral clock in MHz. It keeps its previous value, starting at 32, whenever the clock
	 * input is null or zero.
	 */
	private double pclkb = 32.0;

	/**
	 * A/D clock in MHz, with the same fallback rule as pclkb. Each term in ADCLK cycles is divided
	 * by this value to get microseconds.
	 */
	private double adpclk = 32.0;
	
	protected double timeSCANA;
	
	protected double timeSCANB;
	
	protected double timeSCANC;

	/* A/D converter allocating result */
	private List<GROUPADinfor> s12adChaninfor;

	/**
	 * Names of the sampling-time options looked up at registration. Entry 0 is the ANx00 sampling,
	 * used both for self-diagnosis and for channel ANx00's conversion time.
	 */
	private String[] samplingChan = new String[] { "ANx00SDF_Sampling", "ANx01_Sampling",
		"ANx02_Sampling", "ANx03_Sampling","ANx04_Sampling", "ANx05_Sampling",
		"ANx06_Sampling", "ANx07_Sampling" };
	protected IInputSocket inputClockB;

	protected IInputSocket inputADClock;

	protected IOption optDoubleTrigger;

	protected IOption optTriggerA;

	protected IOption optTriggerB;

	protected IOption optTriggerC;
	
	protected IOption optGrpPriority;

	protected IOption optSDFMode;
	
	protected IOption optDSHAN0;
	
	protected IOption optDSHAN1;
	
	protected IOption optDSHAN2;
	
	protected IOption optDDSMode;
	
	protected IOption optDDSPeriod;
	
	protected IOption optDSHSamplingtime;
	
	protected IDynamicItem valDSHSampling;

	protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();
	
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();

	protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();
	
	/**
	 * English symbols force a '.' decimal separator, so Double.valueOf can parse the formatted
	 * text whatever the default locale is.
	 */
	protected DecimalFormat df = new DecimalFormat("0.000",
			new DecimalFormatSymbols(Locale.ENGLISH));
	
	@Override
	public void registerCalculateTriggers() {
		// Every option and socket below is looked up by name on this peer source. The channel list
		// is read only when the allocatable is an AbstractGSM.
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		if (source.getAllocatable() instanceof AbstractGSM) {
			AbstractGSM gsm = (AbstractGSM)source.getAllocatable();
			s12adChaninfor = gsm.getS12ADChanInfor();
		}

		inputClockB = source.getInputSocket("CountingClockB");
		inputADClock = source.getInputSocket("CountingClockAD");
		// Double trigger mode
		optDoubleTrigger = source.getOption("DoubleTriggermode");
		optTriggerA = source.getOption("StartTriggerA");
		optTriggerB = source.getOption("StartTriggerB");
		optTriggerC = source.getOption("StartTriggerC");

		optGrpPriority = source.getOption("GRPPriority");

		// For SDF value calculate
		optSDFMode = source.getOption("SDFmode");
		optDDSMode = source.getOption("DDcharge");
		optDDSPeriod = source.getOption("DDperiod");
		optDSHAN0 = source.getOption("AN000DSHcheck");
		optDSHAN1 = source.getOption("AN001DSHcheck");
		optDSHAN2 = source.getOption("AN002DSHcheck");
		optDSHSamplingtime = source.getOption("DSH_Sampling");
		// The DSH sampling selection is cast to IDynamicItem and cached once here. The tSH terms
		// read its input later.
		if(optDSHSamplingtime!=null)
		{
			valDSHSampling = (IDynamicItem) optDSHSamplingtime.getSelection();
		}
		
		registerCalculateTrigger(inputClockB);
		registerCalculateTrigger(inputADClock);
		registerCalculateTrigger(optDoubleTrigger);
		registerCalculateTrigger(optTriggerA);
		registerCalculateTrigger(optTriggerB);
		registerCalculateTrigger(optTriggerC);
		registerCalculateTrigger(optGrpPriority);

		registerCalculateTrigger(optSDFMode);
		registerCalculateTrigger(optDDSMode);
		registerCalculateTrigger(optDDSPeriod);
		if(optDSHAN0!=null)
		{
			registerCalculateTrigger(optDSHAN0);
		}
		if(optDSHAN1!=null)
		{
			registerCalculateTrigger(optDSHAN1);
		}
		if(optDSHAN2!=null)
		{
			registerCalculateTrigger(optDSHAN2);
		}
		if(valDSHSampling!=null)
		{
			registerCalculateTrigger(valDSHSampling);
		}
		
		// Only sampling options that exist are stored. The option is kept for calculatetSPL and
		// its selection for selfCalculateActualInput, so later lookups by name rely on these keys.
		for (String sampling : samplingChan) {
			IOption opt = source.getOption(sampling);
			if (opt != null) {
				optSamplingtime.put(sampling, opt);
				valSampling.put(sampling, (IDynamicItem) opt.getSelection());
				registerCalculateTrigger(valSampling.get(sampling));
			}
		}		

		// AN channel
		for (int i = 0; i < s12adChaninfor.size(); i++) 
		{
			String adChan = s12adChaninfor.get(i).getChanID();
			// Entries whose channel ID is "-" get no option and are left out of every group count
			// and sum. The other IDs become the sorted keys of optANChan.
			if (!"-".equals(adChan)) 
			{
				optANChan.put(adChan, source.getOption(adChan));
				registerCalculateTrigger(optANChan.get(adChan));
			}
		}

	}

	/**
	 * Depends on registerCalculateTriggers having filled the fields and maps. Each group time is
	 * tD + tDIS × used channels + tDIAG + tCONV + tED + tSPLSH.
	 */
	protected void calculateConvertTime() {
		/* Get CLKB frequency */
		if (inputClockB.getValue() != null) {
			// Dividing by 1,000,000 turns Hz into MHz. A 60,000,000 Hz clock gives 60, so 1 cycle
			// equals 1/60 µs.
			double frequency = ((Double) inputClockB.getValue()).doubleValue();
			if (Double.compare(frequency, 0.0) != 0)
				pclkb = frequency / 1000000;
		}
		
		/* Get ADCLK frequency */
		if (inputADClock.getValue() != null) {
			double frequency = ((Double) inputADClock.getValue()).doubleValue();
			if (Double.compare(frequency, 0.0) != 0)
				adpclk = frequency / 1000000;
		}
		timeSCANA = 0.0;
		timeSCANB = 0.0;
		timeSCANC = 0.0;
		
		double timeDIS  =  gettDISValue();
		double timeDIAG =  gettDIAGValue();
		double timeCONVA = gettCONVGrpA();
		double timeCONVB = gettCONVGrpB();
		double timeCONVC = gettCONVGrpC();
		double timeED =    gettED();
		// Example with both clocks at 32, SDF and disconnection unused, no DSH, and one group A
		// channel sampling 0.5 µs: tD is 0.1875, tCONV is 0.5 + 1.0, and tED is 0.125, giving
		// 1.8125.
		timeSCANA = gettDValue()+ timeDIS*getUseChnNumA() + timeDIAG + timeCONVA + timeED;
		timeSCANB = gettDValue()+ timeDIS*getUseChnNumB() + timeDIAG + timeCONVB + timeED;
		timeSCANC = gettDValue()+ timeDIS*getUseChnNumC() + timeDIAG + timeCONVC + timeED;
		double timeSPLSHA = gettSPLSHValueGrpA();
		double timeSPLSHB = gettSPLSHValueGrpB();
		double timeSPLSHC = gettSPLSHValueGrpC();

		timeSCANA = timeSCANA + timeSPLSHA;
		timeSCANB = timeSCANB + timeSPLSHB;
		timeSCANC = timeSCANC + timeSPLSHC;

        // Rounds to three decimals through text. DecimalFormat's default half-even rounding turns
        // the exactly representable 1.8125 into 1.812.
        timeSCANA = Double.valueOf(df.format(timeSCANA));        
        timeSCANB = Double.valueOf(df.format(timeSCANB));        
        timeSCANC = Double.valueOf(df.format(timeSCANC));        
        
	}

	/**
	 * Get tD value, depending on whether SDF mode is used
	 */
	private double gettDValue() {

		double tD  =0.0;
		
		// SDF mode adds two ADCLK cycles to tD: 6 cycles instead of 4.
		if(sdfEnable())
		{
			tD = gettDSelf();
		}else
		{
			tD = gettDOthers();
		}		

		return tD;
	}
	
	/**
	 * Get tD value when SDF mode is used
	 */	
	protected double gettDSelf()
	{
		double tD  =0.0;
		
		// At 32 MHz for both clocks this is 2/32 + 6/32 = 0.25 µs.
		tD = 2.0 / pclkb + 6.0 / adpclk;
		return tD;
		
	}
	
	/**
	 * Get tD value when SDF mode is unused
	 */	
	
	protected double gettDOthers()
	{
		double tD  =0.0;
		
		// At 32 MHz for both clocks this is 2/32 + 4/32 = 0.1875 µs.
		tD = 2.0 / pclkb + 4.0 / adpclk;
		return tD;		
		
	}
	
	/**
	 * Returns 0 unless a DSH channel is in group A. Otherwise it returns the DSH sampling time,
	 * rounded to whole ADCLK cycles, plus a fixed 13 cycles. With a 0.5 µs sampling time at 32 MHz
	 * that is 0.5 + 0.40625.
	 */
	private double gettSPLSHValueGrpA()
	{
		double tSH = 0.0;
		double tW = 0.0;
		double tSPLH = 0.0;
		
		if(dshEnableGrpA())
		{
			tSH = selfCalculateActualInput(valDSHSampling, adpclk);
			if(Double.compare(tSH, -1.0)==0||Double.isInfinite(tSH))
			{
				tSH = 0.0;
			} 
			
			tW = 13/adpclk;
		}
		
		tSPLH = tSH + tW;
		
		return tSPLH;
	}
	
	private double gettSPLSHValueGrpB()
	{
		double tSH = 0.0;
		double tW = 0.0;
		double tSPLH = 0.0;
		
		if(dshEnableGrpB())
		{
			tSH = selfCalculateActualInput(valDSHSampling, adpclk);
			if(Double.compare(tSH, -1.0)==0||Double.isInfinite(tSH))
			{
				tSH = 0.0;
			} 
			
			tW = 13/adpclk;
		}
		
		tSPLH = tSH + tW;
		
		return tSPLH;
	}
	
	private double gettSPLSHValueGrpC()
	{
		double tSH = 0.0;
		double tW = 0.0;
		double tSPLH = 0.0;
		
		if(dshEnableGrpC())
		{
			tSH = selfCalculateActualInput(valDSHSampling, adpclk);
			if(Double.compare(tSH, -1.0)==0||Double.isInfinite(tSH))
			{
				tSH = 0.0;
			} 
			
			tW = 13/adpclk;
		}
		
		tSPLH = tSH + tW;
		
		return tSPLH;
	}	
	
	/**
	 * Returns false unless all three DSH check options exist. It expects the channel options ANx00
	 * to ANx02 to be in optANChan.
	 */
	protected boolean dshEnableGrpA()
	{
		boolean dshSampling = false;
		if(optDSHAN0 != null && optDSHAN1 != null && optDSHAN2 !=null)
		{
			// Because && binds tighter than ||, each later line adds "check is Use and channel is
			// in the group". Once the result is true, the later terms are not evaluated.
			dshSampling  = optDSHAN0.isActive("Use") && optANChan.get("ANx00").isActive("GroupA");
			dshSampling = dshSampling || optDSHAN1.isActive("Use") && optANChan.get("ANx01").isActive("GroupA");
			dshSampling = dshSampling || optDSHAN2.isActive("Use") && optANChan.get("ANx02").isActive("GroupA");
		}
		return dshSampling;
	}
	
	/**
	 * Same test as dshEnableGrpA, checking membership in GroupB.
	 */
	protected boolean dshEnableGrpB()
	{
		boolean dshSampling = false;
		if(optDSHAN0 != null && optDSHAN1 != null && optDSHAN2 !=null)
		{
			dshSampling  = optDSHAN0.isActive("Use") && optANChan.get("ANx00").isActive("GroupB");
			dshSampling = dshSampling || optDSHAN1.isActive("Use") && optANChan.get("ANx01").isActive("GroupB");
			dshSampling = dshSampling || optDSHAN2.isActive("Use") && optANChan.get("ANx02").isActive("GroupB");
		}
		return dshSampling;
	}
	
	/**
	 * Same test as dshEnableGrpA, checking membership in GroupC.
	 */
	protected boolean dshEnableGrpC()
	{
		boolean dshSampling = false;
		if(optDSHAN0 != null && optDSHAN1 != null && optDSHAN2 !=null)
		{
			dshSampling  = optDSHAN0.isActive("Use") && optANChan.get("ANx00").isActive("GroupC");
			dshSampling = dshSampling || optDSHAN1.isActive("Use") && optANChan.get("ANx01").isActive("GroupC");
			dshSampling = dshSampling || optDSHAN2.isActive("Use") && optANChan.get("ANx02").isActive("GroupC");
		}
		return dshSampling;
	}
	/**
	 * Get tDIS value per channel
	 */		

	private double gettDISValue()
	{
		double tDIS = 0.0;
		// The disconnection time stays 0 when DDcharge is Unused. Otherwise it is a number of
		// ADCLK cycles taken from the period option.
		if(!optDDSMode.isActive("Unused"))
		{
			// The selection ID must be "ADCLK" followed by an integer, or parseInt throws. An ID
			// of "ADCLK4" at 32 MHz gives 4/32 = 0.125 µs.
			String index = optDDSPeriod.getSelection().getId().replace("ADCLK", "");
			tDIS = Integer.parseInt(index)/adpclk;
		}
		
		return tDIS;
	}
	
	/**
	 * Counts the channel options that are enabled and set to GroupA. This count multiplies the
	 * per-channel tDIS.
	 */
	private int getUseChnNumA() 
	{
		int useChanNo = 0;
		
		for (Map.Entry<String, IOption> optAN : optANChan.entrySet()) 
		{
			if (optAN.getValue().getEnabled() && optAN.getValue().isActive("GroupA"))
			{
				useChanNo++;
			}
		}

		return useChanNo;
	}
	private int getUseChnNumB() 
	{
		int useChanNo = 0;
		
		for (Map.Entry<String, IOption> optAN : optANChan.entrySet()) 
		{
			if (optAN.getValue().getEnabled() && optAN.getValue().isActive("GroupB"))
			{
				useChanNo++;
			}
		}

		return useChanNo;
	}
	private int getUseChnNumC() 
	{
		int useChanNo = 0;
		
		for (Map.Entry<String, IOption> optAN : optANChan.entrySet()) 
		{
			if (optAN.getValue().getEnabled() && optAN.getValue().isActive("GroupC"))
			{
				useChanNo++;
			}
		}

		return useChanNo;
	}
	
	/**
	 * Get tDIAG value
	 */	
	private double gettDIAGValue()
	{
		double tSPL = 0.0;
		double tSAM = 0.0;
		double tDSD = 0.0;
		double tDIAG = 0.0;

		// Self-diagnosis time applies only in SDF mode. It is the ANx00 sampling time rounded to
		// cycles, plus 32 cycles of tSAM, plus 2 cycles of tDSD.
		if(sdfEnable())
		{
			tSPL = selfCalculateActualInput(valSampling.get(samplingChan[0]), adpclk);
			if(Double.compare(tSPL, -1.0)==0||Double.isInfinite(tSPL))
			{
				tSPL = 0.0;
			} 
			tSAM = gettSAM();
			tDSD = 2/adpclk;
		}
		
		tDIAG = tSPL + tSAM + tDSD;
		
		return tDIAG;
	}
	
	protected boolean sdfEnable()
	{
		return !optSDFMode.isActive("Unused");
	}
	
	
	/**
	 * A fixed 32 ADCLK cycles. At 32 MHz this is 1.0 µs.
	 */
	protected double gettSAM()
	{
		return 32.0 / adpclk;		
	}
	
	/**
	 * Each enabled group A channel adds its own sampling time, rounded to cycles, plus tSAM. Two
	 * channels sampling 0.5 µs at 32 MHz give 2 × (0.5 + 1.0) = 3.0.
	 */
	protected double gettCONVGrpA()
	{
		double tCONV = 0.0;
		
		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) 
		{
			if(optAn.getValue().getEnabled()&&optAn.getValue().isActive("GroupA"))
			{
				// ANx00 takes its sampling from "ANx00SDF_Sampling", because samplingChan has no
				// "ANx00_Sampling". Other channels append "_Sampling" to their ID, so a matching
				// option is expected to exist.
				if("ANx00".equals(optAn.getKey()))
				{
					tCONV = tCONV + calculatetSPL(optSamplingtime.get("ANx00SDF_Sampling")) + gettSAM();
				}else
				{
					tCONV = tCONV + calculatetSPL(optSamplingtime.get(optAn.getKey()+"_Sampling")) + gettSAM();
				}
			}
		}
		return tCONV;
	}
	protected double gettCONVGrpB()
	{
		double tCONV = 0.0;
		
		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) 
		{
			if(optAn.getValue().getEnabled()&&optAn.getValue().isActive("GroupB"))
			{
				if("ANx00".equals(optAn.getKey()))
				{
					tCONV = tCONV + calculatetSPL(optSamplingtime.get("ANx00SDF_Sampling")) + gettSAM();
				}else
				{
					tCONV = tCONV + calculatetSPL(optSamplingtime.get(optAn.getKey()+"_Sampling")) + gettSAM();
				}
			}
		}
		return tCONV;
	}
	protected double gettCONVGrpC()
	{
		double tCONV = 0.0;
		
		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) 
		{
			if(optAn.getValue().getEnabled()&&optAn.getValue().isActive("GroupC"))
			{
				if("ANx00".equals(optAn.getKey()))
				{
					tCONV = tCONV + calculatetSPL(optSamplingtime.get("ANx00SDF_Sampling")) + gettSAM();
				}else
				{
					tCONV = tCONV + calculatetSPL(optSamplingtime.get(optAn.getKey()+"_Sampling")) + gettSAM();
				}
			}
		}
		return tCONV;
	}
	
	/**
	 * A null input counts as 0. A parsed value of -1 or infinity is also treated as 0.
	 */
	protected double calculatetSPL(IOption inputsampling)
	{
		double tSPL = 0.0;
		
		if (inputsampling.getSelection().getInput() != null) 
		{
			tSPL = GSMConstants.parseDoubleValue(inputsampling.getSelection().getInput());
			if(Double.compare(tSPL, -1.0)==0||Double.isInfinite(tSPL))
			{
				tSPL = 0.0;
			}
		}
		
		// Snaps to the nearest whole ADCLK cycle. At 32 MHz, 0.51 µs is 16.32 cycles, which rounds
		// to 16 and gives back 0.5 µs.
		tSPL = Math.round(tSPL * adpclk)/adpclk;
		
		return tSPL;
	}
	
	/**
	 * At 32 MHz for both clocks this is 1/32 + 3/32 = 0.125 µs.
	 */
	private double gettED()
	{
		double tED = 0.0;
		tED = 1 / pclkb + 3 / adpclk;		
		return tED;
	}

	protected void calculateRegisterValue() {

	}

	/**
	 * Convert the get time to register format, and get the actual value
	 *
	 */		
	protected double selfCalculateActualInput(IDynamicItem item, double clock)
	{
		double actualValue = 0.0;
		
		double input = GSMConstants.parseDoubleValue(item.getInput());
		
		if(Double.compare(input, -1.0)==0||Double.isInfinite(input))
		{
			input = 0.0;
		} 
		
		// Same cycle snapping as calculatetSPL, using the given clock. An input of 0.27 at 32 MHz
		// is 8.64 cycles, which rounds to 9 and gives 0.28125.
		double registerValue = Math.round(input*clock);
		actualValue = registerValue/clock;
		
		return actualValue;
	}
}
