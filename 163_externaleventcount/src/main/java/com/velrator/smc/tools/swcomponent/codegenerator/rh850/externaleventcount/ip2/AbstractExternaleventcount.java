/*
 * Configures the external event count component in the editor. When the option source is set up,
 * it hides three options and six items of the TAUD input selection option. It also supplies the
 * composite that builds the settings UI and the pin setting problem checker. Its input binding
 * step adds each given requirement binding to the dependence source unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.ui.ExternaleventcountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import static com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.IP2Constants.*;

public abstract class AbstractExternaleventcount extends EditorGeneratedAllcatable {
   
	/**
	 * Ids of options that are hidden as a whole; an id the option source does not define is
	 * skipped.
	 */
	private String[] maskedOptions = new String[]{OPTION_INPUTSIGNAL, OPTION_INPUTSOURCE,OPTION_INTERRUPT_NUMBER};

	 /**
	  * Ids looked up as items of OPTION_TAUDINPUTSEL and hidden there; ids that this option lacks
	  * are skipped.
	  */
	 private String[] maskedItems = new String[]{
			   	ITEM_PORTTAUD,
			   	ITEM_TAUD0CH1,
			   	ITEM_TAUD0CH0,
			   	ITEM_TAUD1CH0,
			   	ITEM_TSG30CH1,
			   	ITEM_PORTRSENT0RX
	    };
	



	/**
	 * Options are masked before items; the options list does not include OPTION_TAUDINPUTSEL, so
	 * the two steps act on separate options.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		maskOptions(optionSource);
		maskInputSource(optionSource);
		
	}

	
	
	 @Override
		protected AbstractCompositeSource initializeComposite() {
			return new ExternaleventcountCompositeSource(this);
		}


	/**
	 * The binding is added as it is; no filtering or duplicate check happens here.
	 */
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		 dependenceSource.addRequirement(binding);
		
	}


	private void maskOptions(AllocatableOptionSource optionSource){
		for (String maskedOption : maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(true);
			}
		}		
	}

	private void maskInputSource(AllocatableOptionSource optionSource)
	{
		Option optTarget = optionSource.getAnyOption(OPTION_TAUDINPUTSEL);
		for (String maskeItem : maskedItems) {
	    	Item targetItem = optTarget.getAnyItem(maskeItem);
	    	if (targetItem != null) {
	    		targetItem.setMasked(true);
	    	}
		}
	}
    
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new PinSettingProblemChecker(this);
	}
}
