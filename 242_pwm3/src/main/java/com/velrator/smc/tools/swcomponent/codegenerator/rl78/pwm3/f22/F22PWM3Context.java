/*
 * Builds the component context, whose filter offers one option, the operation mode, with three
 * choices: resetSynPWM, complementaryPWM and extendedComplementaryPWM. complementaryPWM is
 * selected by default. F22PWM3 and F22TRDSupport compare against these option and item ids as
 * literal strings, so renaming an id here means changing it there too.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import java.util.Collection;
import java.util.LinkedList;

public class F22PWM3Context extends AbstractComponentContext {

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
			LinkedList<FilterOption> options = new LinkedList<>();
			FilterOption optionMode = new FilterOption();
			{
				// This is the same key that F22TRDSupport reads from the filter settings and that
				// F22PWM3 searches for among the options.
				optionMode.setId("FilterMode");
				optionMode.setName(Messages.FilterMode_Operation);
				optionMode.setEnabled(true);
				options.add(optionMode);

				FilterItem resetSynPWM = new FilterItem();
				{
					resetSynPWM.setId("resetSynPWM");
					resetSynPWM.setName(Messages.FilterMode_ResetSynPWM);
					resetSynPWM.setEnabled(true);
				}
				optionMode.addValue(resetSynPWM);

				FilterItem complementaryPWM = new FilterItem();
				{
					complementaryPWM.setId("complementaryPWM");
					complementaryPWM.setName(Messages.FilterMode_ComPWM);
					complementaryPWM.setEnabled(true);
				}
				optionMode.addValue(complementaryPWM);

				FilterItem extendedComplementaryPWM = new FilterItem();
				{
					extendedComplementaryPWM.setId("extendedComplementaryPWM");
					extendedComplementaryPWM.setName(Messages.FilterMode_ExComPWM);
					extendedComplementaryPWM.setEnabled(true);
				}
				optionMode.addValue(extendedComplementaryPWM);
				
				// This is the default mode, so F22PWM3 builds an F22ComplementaryPWM unless the
				// user picks another item.
				optionMode.setSelection("complementaryPWM");
			}
			return options;
		}

		@Override
		protected Collection<Allocator> refreshAllocators() {
			// Hands back every allocator of the context unchanged; the chosen mode does not narrow
			// the list here.
			return getContext().getAllocators();
		}
	}
}
