package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Builds the C expression for one DMA trigger factor tag. The tag id has the form
 * "<tau>_<reqsel>", for example "TAUB1_REQSEL5".
 */
public class F1KHTriggerFactorTagCalculator extends AbstractTagValueCalculator
{
	private static final int TAU_INDEX    = 0;
	private static final int REQSEL_INDEX = 1;

	public String getValue()
	{
		/*
		 * Builds the trigger factor value:
		 * (SL_DMAC.DTFSEL_<tau> & _DMAC_<reqsel>_<tau>_CLEAR) | _DMAC_<reqsel>_<selection>
		 * For TAUB1 REQSEL5 the field _DMAC_REQSEL6_TAUB1REQSEL5 is masked
		 * in addition before the selected trigger is added.
		 */
		// Get the associated allocatable of this tag
		Allocatable tagAllocatable = getTag().getAdapter(
				Allocatable.class);

		IAllocatableOptionSource optionSource = tagAllocatable
				.getAdapter(IAllocatableOptionSource.class);
		
		// Get the valid trigger selection option
		IOption validTriggerOpt = optionSource
				.getOption("validTriggerSelection");

		// only proceed if trigger source is enabled and valid trigger source is
		// available
		if (checkTriggerSource() && null != validTriggerOpt)
		{
			// The tag id must have at least two '_'-separated parts, because index 1 is read
			// without a check.
			String[] tagInfos = getTag().getId().split("_");
			boolean isTaub1Reqsel5 = false;

			if ((tagInfos[TAU_INDEX].equals("TAUB1")) && (tagInfos[REQSEL_INDEX].equals("REQSEL5")))
				isTaub1Reqsel5 = true;

			StringBuilder valueBuilder = new StringBuilder();
			
			// This extra opening parenthesis pairs with the closing one after the REQSEL6 mask.
			// Both masks are applied before the OR, giving "((... & ..._CLEAR) &
			// _DMAC_REQSEL6_TAUB1REQSEL5) | ...".
			if(isTaub1Reqsel5)
				valueBuilder.append("(");
			
			valueBuilder.append("(");
			valueBuilder.append("SL_DMAC.DTFSEL_");
			valueBuilder.append(tagInfos[TAU_INDEX]);
			valueBuilder.append(" & ");
			valueBuilder.append("_DMAC_");
			valueBuilder.append(tagInfos[REQSEL_INDEX]);
			valueBuilder.append("_");
			valueBuilder.append(tagInfos[TAU_INDEX]);
			valueBuilder.append("_");
			valueBuilder.append("CLEAR");
			
			valueBuilder.append(")");
			
			if(isTaub1Reqsel5)
			{
				valueBuilder.append(" & ");
				valueBuilder.append("_DMAC_");
				valueBuilder.append("REQSEL6");
				valueBuilder.append("_");
				valueBuilder.append("TAUB1REQSEL5");
				valueBuilder.append(")");
			}
			
			valueBuilder.append(" | ");
			valueBuilder.append("_DMAC_");
			valueBuilder.append(tagInfos[REQSEL_INDEX]);
			valueBuilder.append("_");
			valueBuilder.append(validTriggerOpt.getSelection().getId());
			
			return valueBuilder.toString();
		}

		// A null value means no trigger factor is emitted for this tag.
		return null;
	}

	private boolean checkTriggerSource()
	{
		// Get the associated allocatable of this tag
		Allocatable tagAllocatable = getTag().getAdapter(
				Allocatable.class);

		IAllocatableOptionSource optionSource = tagAllocatable
				.getAdapter(IAllocatableOptionSource.class);

		IOption triggerSourceOpt = optionSource
				.getOption("triggerSourceSelection");

		if (null == triggerSourceOpt)
			return false;

		// Option entries are keyed by the tag id with every underscore removed, so "TAUB1_REQSEL5"
		// becomes "TAUB1REQSEL5".
		String triggerSourceId = getTag().getId().replace(
				"_",
				"");

		return triggerSourceOpt.isActive(triggerSourceId);
	}
}
