/*
 * Decides whether one physical-channel item, named by parameter, stays selectable for the
 * allocatable. The conversion-type option is registered as a trigger, so the result is recomputed
 * when that option changes. calculateEffective disables some items only while hold-value
 * conversion is active, and getTrueOperation reports the blocked item through an operation that
 * does nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class C1MPhyChanItemEnableStingCondition extends AbstractComplexCondition {

	private String parameter;

	public C1MPhyChanItemEnableStingCondition(String pInstance) {
		parameter = pInstance;
	}

	@Override
	protected void registerConditionTriggers() {

		super.registerConditionTriggers();

		IAllocatableOptionSource source = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption opConversion = source.getOption("conversionTypeSelect");
		if(null != opConversion)
		{
			registerConditionTrigger(opConversion);		
		}
	}
	
	@Override
	protected boolean calculateEffective() {

		boolean bEnable = true;

		IAllocatableOptionSource source = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption opConversion = source.getOption("conversionTypeSelect");
		// Hold-value conversion disables items by physical channel: channel 0 loses ADCCnI12 and
		// ADCCnI13, channel 1 loses ADCCnI00 and ADCCnI01, and any other channel loses ADCCnI10
		// through ADCCnI13.
		if (opConversion.isActive("holdValueADConverType"))
		{
			String phyChannel = getAllocatalbe().getChannel(ChannelLevel.Level0);
			// A channel string that is not a decimal integer makes parseInt throw
			// NumberFormatException.
			int nPhyChannel = Integer.parseInt(phyChannel);

			if (0 == nPhyChannel)
			{
				if (parameter.equals("ADCCnI12") || parameter.equals("ADCCnI13"))
				{
					bEnable = false;
				}
			}
			else if (1 == nPhyChannel)
			{
				if (parameter.equals("ADCCnI00") || parameter.equals("ADCCnI01"))
				{
					bEnable = false;
				}
			}
			else
			{
				if (parameter.equals("ADCCnI10") || parameter.equals("ADCCnI11")
					|| parameter.equals("ADCCnI12") || parameter.equals("ADCCnI13"))
				{
					bEnable = false;
				}
			}
		}

		return bEnable;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		// An effective condition needs no operation; otherwise the returned operation gives the
		// item's name as both option and selection name.
		if (getEffective())
		{
			return null;
		}
		else
		{
			return new TrueOperation();
		}
	}

	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {

			IAllocatableOptionSource source = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption opPhy = source.getOption("physicalChanSelect");
			return opPhy.getItem(parameter).getName();
		}

		@Override
		public String getSelectionName() {

			IAllocatableOptionSource source = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption opPhy = source.getOption("physicalChanSelect");
			return opPhy.getItem(parameter).getName();
		}

		@Override
		public void run() {
		}
	}
}
