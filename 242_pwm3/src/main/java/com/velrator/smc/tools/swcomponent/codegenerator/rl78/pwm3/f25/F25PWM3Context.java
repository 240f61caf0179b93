/*
 * Sets up the F25 PWM component context with a filter that has one option, the operation mode. Its
 * three items stand for reset-synchronous, complementary and extended complementary PWM. F25PWM3
 * and F25TRDSupport switch on these item ids, so renaming an id here breaks the choice of
 * allocatable there. Complementary PWM is the default selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import java.util.Collection;
import java.util.LinkedList;

public class F25PWM3Context extends AbstractComponentContext {

	@Override
	protected AbstractFilter createFilter() {
		return new ModeFilter(this);
	}

	private class ModeFilter extends AbstractFilter {

		public ModeFilter(AbstractComponentContext context) {
			super(context);
		}

		@Override
		protected Collection<FilterOption> createOptions() {
			Collection<FilterOption> options = new LinkedList<FilterOption>();
			FilterOption optionMode = new FilterOption();
			// F25PWM3.getFilterMode looks up this id, and F25TRDSupport uses it as the key into
			// its filter-setting map.
			optionMode.setId("FilterMode");
			optionMode.setName(Messages.FilterMode_Operation);
			optionMode.setEnabled(true);
			options.add(optionMode);
			//add value for option operation mode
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
			
			// The default is chosen by item id after all three items have been added.
			optionMode.setSelection("complementaryPWM");
			return options;
		}

		@Override
		protected Collection<Allocator> refreshAllocators() {
			// The filter does not narrow the list and returns every allocator of the context.
			return getContext().getAllocators();
		}
	}
}
