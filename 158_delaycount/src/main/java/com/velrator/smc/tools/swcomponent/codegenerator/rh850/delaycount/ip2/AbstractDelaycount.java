/*
 * Abstract base for a delay-count component that plugs its own UI composite, problem checker and
 * setting id into the inherited allocatable framework. When the option source is set up, it hides
 * a fixed list of input-select items and two whole options by marking them masked, not by removing
 * them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip1.ui.DelaycountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractDelaycount extends EditorGeneratedAllcatable
{

	/**
	 * Item ids masked inside the taudinputsel option. Each string also exists as an ITEM_ constant
	 * in IP2Constants, but this list holds its own literals. An id the option lacks is skipped.
	 */
	private String[] maskItems = {"TAUD0I0sel2", "TAUD0I1sel2", "TAUD1I0sel2", "TAUD1I1sel2", "PortTAUD", "TAUD0ch1", "TAUD0ch0", "TAUD1ch0", "TSG30ch1",
        "PortRSENT0RX", "TimerCCH0ofsubblock0", "TimerCCH0ofsubblock4", "TimerCCH0ofsubblock8", "TimerCCH0ofsubblock12",
		"TimerDCH0ofsubblock0", "TimerDCH0ofsubblock1", "BoostMOSFETcontrolforchannel0", "HighSideMOSFETcontrolforchannel0",
		"LowSideMOSFETcontrolforchannel0"};
	
	/**
	 * Whole options to mask; the strings equal IP2Constants.OPTION_INPUTSIGNAL and
	 * OPTION_INTERRUPT_NUMBER.
	 */
	private String[] maskOptions = {"inputSignal", "interruptNumber"};

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		// The composite comes from the ip1 ui package, so the UI is shared with that package's
		// classes.
		return new DelaycountCompositeSource(this);
	}

	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding)
	{
		dependenceSource.addRequirement(binding);
	}

	protected String getSettingId()
	{
		// Equals this package's name, not IP2Constants.PLUGIN_ID.
		return IP2Constants.IP2INPUTIT;		
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// The two steps touch different options and items, so their order does not change the
		// result.
		maskItems(optionSource);
		maskOptions(optionSource);
	}
	
	private void maskItems(AllocatableOptionSource optionSource)
	{
		Option sourOption = optionSource.getAnyOption(IP2Constants.OPTION_TAUDINPUTSEL);
		
		// Without the taudinputsel option there is nothing to mask, so the loop is never reached.
		if (sourOption == null)
		{
			return;
		}
		
		for (String maskItemId : maskItems)
		{
			Item addedSourItem = sourOption.getAnyItem(maskItemId);
			if (addedSourItem != null)
			{
				addedSourItem.setMasked(true);
			}
		}
	}
	
	private void maskOptions(AllocatableOptionSource optionSource)
	{
		for (String maskOption : maskOptions)
		{
			Option option = optionSource.getAnyOption(maskOption);
			if (option != null)
			{
				option.setMasked(true);
			}	
		}
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker()
	{
		return new PinSettingProblemChecker(this);
	}
}
