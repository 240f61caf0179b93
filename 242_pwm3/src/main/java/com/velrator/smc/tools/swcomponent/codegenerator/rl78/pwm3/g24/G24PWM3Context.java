/*
 * Provides the component context whose filter offers one "FilterMode" option with three PWM modes,
 * and resetSynPWM is selected by default. The selected item id is what G24PWM3 reads to choose its
 * allocatable and what G24TRDSupport matches, so the ids here must stay in step with those
 * switches.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import java.util.Collection;
import java.util.LinkedList;

public class G24PWM3Context extends AbstractComponentContext {

	@Override
	protected AbstractFilter createFilter() {
		return new ModeFilter(this);
	}
	
	/**
	 * Inner class, so it can reach the enclosing context; refreshAllocators works through the
	 * context handed to the base filter.
	 */
	private class ModeFilter extends AbstractFilter {
		
		public ModeFilter(AbstractComponentContext context) {
			super(context);
		}

		@Override
		protected Collection<FilterOption> createOptions() {
			// A new list with one option is built on each call.
			Collection<FilterOption> options = new LinkedList<FilterOption>();

			FilterOption optionMode = new FilterOption();
			optionMode.setId("FilterMode");
			optionMode.setName(Messages.FilterMode_Operation);
			optionMode.setEnabled(true);
			options.add(optionMode);

			FilterItem resetSynPWM = new FilterItem();
			resetSynPWM.setId("resetSynPWM");
			resetSynPWM.setName(Messages.FilterMode_ResetSynPWM);
			resetSynPWM.setEnabled(true);
			optionMode.addValue(resetSynPWM);
			
			FilterItem complementaryPWM = new FilterItem();
			complementaryPWM.setId("complementaryPWM");
			complementaryPWM.setName(Messages.FilterMode_ComPWM);
			complementaryPWM.setEnabled(true);
			optionMode.addValue(complementaryPWM);

			FilterItem extendedComplementaryPWM = new FilterItem();
			extendedComplementaryPWM.setId("extendedComplementaryPWM");
			extendedComplementaryPWM.setName(Messages.FilterMode_ExComPWM);
			extendedComplementaryPWM.setEnabled(true);
			optionMode.addValue(extendedComplementaryPWM);
			// The selection is set after the three values are added, which makes resetSynPWM the
			// starting mode.
			optionMode.setSelection("resetSynPWM");

			return options;
		}

		@Override
		protected Collection<Allocator> refreshAllocators() {
			// Returns the context's allocators as they stand, without narrowing them by the
			// selected mode.
			return getContext().getAllocators();
		}
		
	}
	
}
