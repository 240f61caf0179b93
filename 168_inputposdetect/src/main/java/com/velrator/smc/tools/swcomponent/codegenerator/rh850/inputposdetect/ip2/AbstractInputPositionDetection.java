/*
 * Configures an input position detection allocatable for a code-generator editor, giving the
 * superclass its UI composite, setting id, option source setup and pin problem checker. When the
 * option source is initialized, the superclass setup runs first. Then a fixed set of options, and
 * a fixed set of items under the TAUD selection option, are flagged as masked. Options or items
 * that the source does not contain are skipped silently.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.ui.InputPositionDetectionCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractInputPositionDetection extends EditorGeneratedAllcatable
{
	/**
	 * Option ids looked up directly in the option source and flagged masked; an id with no
	 * matching option is ignored.
	 */
	private String[] maskedOptions = new String[] {IP2Constants.OPTION_INPUTSIGNAL,IP2Constants.OPTION_INTERRUPT_NUMBER,
			IP2Constants.OPTION_INPUTSOURCE,IP2Constants.OPTION_NOISEFILTERMODE};
	/**
	 * Item ids masked inside the TAUD selection option, not on the source itself.
	 */
	private String[] MaskedItems = new String[] {IP2Constants.ITEM_PORTTAUD,IP2Constants.ITEM_TAUD0CH1,IP2Constants.ITEM_TAUD0CH0,
			IP2Constants.ITEM_TAUD1CH0,IP2Constants.ITEM_TSG30CH1,IP2Constants.ITEM_PORTRSENT0RX};

		
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new InputPositionDetectionCompositeSource(this);
	}

	protected String getSettingId() 
	{
		return IP2Constants.IP2INPUTIT;
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		super.initializeOptionSource(optionSource);
		
		maskOptions(optionSource);
	}
	
	private void maskOptions(AllocatableOptionSource optionSource)
	{
		for(String modifyOption : maskedOptions)
		{
			Option option = optionSource.getAnyOption(modifyOption);
			if(option != null)
			{
				option.setMasked(true);
			}	
		}
		
		// Item masking needs the TAUD selection option. Without it the method returns after
		// masking options, and all items stay untouched.
		Option optTarget = optionSource.getAnyOption(IP2Constants.OPTION_TAUDINPUT);
		if(optTarget == null)
		{
			return;
		}
		else
		{
			for(String MaskedItem : MaskedItems)
			{
				Item item = optTarget.getAnyItem(MaskedItem);
				if(item != null)
				{
					item.setMasked(true);
				}
			}
		}		
	}
	
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() 
	{
		return new PinSettingProblemChecker(this);
	}
	
}
