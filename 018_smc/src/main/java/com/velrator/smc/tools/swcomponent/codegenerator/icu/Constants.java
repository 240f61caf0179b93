/*
 * Collects the string IDs shared by the ICU code generators and adds one helper that fetches a
 * project's pin information entry. The RX ICU subclasses call getPinInfoEntry and test
 * getFun("IRQ" + n) against null to decide which IRQ channels to add. RX24TICU compares option IDs
 * with OPT_SWINT2 and interrupt binding IDs with INT_SW2 to mask and skip software interrupt 2.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class Constants
{
	private Constants()
	{
		// The constructor throws instead of staying empty, so even a reflective call cannot
		// produce an instance.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	/**
	 * Constants
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.icu";
	// IP parameter
	public static final String PCLK_NMIFLT = "NmiFilterClock";
	/**
	 * These are the IP parameter names for the NMI and IRQ digital filter clocks.
	 */
	public static final String PCLK_IRQFLT = "IrqFilterClock";
	// Option IDs
	public static final String OPT_SWINT = "EnableSwInt";
	public static final String OPT_SWINT2 = "EnableSwInt2";
	public static final String VAL_ENABLE = "Enable";
	public static final String VAL_DISABLE = "Disable";
	public static final String OPT_SWPRI = "SwIntPriority";
	/**
	 * Level0 to Level15 give sixteen priority values, which are shared by the software interrupt
	 * and IRQ priority options.
	 */
	public static final String VAL_LEVEL0 = "Level0";
	public static final String VAL_LEVEL1 = "Level1";
	public static final String VAL_LEVEL2 = "Level2";
	public static final String VAL_LEVEL3 = "Level3";
	public static final String VAL_LEVEL4 = "Level4";
	public static final String VAL_LEVEL5 = "Level5";
	public static final String VAL_LEVEL6 = "Level6";
	public static final String VAL_LEVEL7 = "Level7";
	public static final String VAL_LEVEL8 = "Level8";
	public static final String VAL_LEVEL9 = "Level9";
	public static final String VAL_LEVEL10 = "Level10";
	public static final String VAL_LEVEL11 = "Level11";
	public static final String VAL_LEVEL12 = "Level12";
	public static final String VAL_LEVEL13 = "Level13";
	public static final String VAL_LEVEL14 = "Level14";
	public static final String VAL_LEVEL15 = "Level15";
	public static final String OPT_NMI = "EnableNmi";
	public static final String OPT_NMITYPE = "NmiType";
	public static final String VAL_FALL = "Falling";
	public static final String VAL_RISE = "Rising";
	public static final String OPT_NMIFLT = "NmiFlt";
	/**
	 * A filter setting is either NoFlt or one of the four clock dividers below.
	 */
	public static final String VAL_NOFLT = "NoFlt";
	public static final String VAL_DIV1 = "Div1";
	public static final String VAL_DIV8 = "Div8";
	public static final String VAL_DIV32 = "Div32";
	public static final String VAL_DIV64 = "Div64";
	public static final String OPT_NMIFLTCLK = "NmiFltClk";
	public static final String OPT_IRQ = "EnableIrq";
	public static final String OPT_IRQTYPE = "IrqType";
	public static final String OPT_IRQFLT = "IrqFlt";
	public static final String OPT_IRQFLTCLK = "IrqFltClk";
	/**
	 * Together with VAL_FALL and VAL_RISE above, these give the four detection types that Messages
	 * labels as low level, falling, rising and both edges.
	 */
	public static final String VAL_LOW = "Low";
	public static final String VAL_BOTH = "Both";
	public static final String OPT_IRQPRI = "IrqPriority";
	// Interrupt ID
	public static final String INT_SW2 = "SWINT2";
	// tag
	public static final String TAG_SWPRI = "SWINT_PRIORITY";
	public static final String TAG_IRQPRI = "IRQ_PRIORITY";

	/**
	 * Get Pin Information Entry object.
	 * @param project
	 * @return IPinInformationServiceEntry - the pin information service entry
	 */
	public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project)
	{
		// The project parameter is final so that the anonymous reader can use it inside operation.
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService =
				new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class)
		{
			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service)
			{
				return service.getServiceEntry(project);
			}
		};
		// A new reader is built on every call, and the IRQ loops in the RX subclasses call this
		// once per channel.
		return getPinInfoService.run();
	}
}
