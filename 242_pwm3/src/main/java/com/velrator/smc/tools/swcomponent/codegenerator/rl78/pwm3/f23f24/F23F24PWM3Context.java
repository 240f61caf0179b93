/*
 * Gives the f23f24 PWM3 component a context whose filter offers one option, the operating mode,
 * with three choices. The option ID and the three item IDs are the exact strings that F23F24PWM3
 * and F23F24TRDSupport compare against, so all three places must stay in step. Display names come
 * from Messages.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24PWM3Context extends AbstractComponentContext
{
	@Override
	protected AbstractFilter createFilter() 
	{
		return new ModeFilter(this);
	}

	/**
	 * Holds the mode option; its constants repeat the IDs that the other classes match on.
	 */
	private class ModeFilter extends AbstractFilter
	{
		public static final String ID = "FilterMode";
		
		public static final String RESET_SYN_PWM_VALUE = "resetSynPWM";
		
		public static final String COM_PWM_VALUE = "complementaryPWM";
		
		public static final String EX_COM_PWM_VALUE = "extendedComplementaryPWM";
		
		public ModeFilter(AbstractComponentContext context)
		{
			super(context);
		}

		@Override
		protected Collection<FilterOption> createOptions()
		{
			// Builds a single option, "FilterMode", which holds three enabled items added in the
			// order reset-synchronous, complementary, extended complementary.
			Collection<FilterOption> options = new LinkedList<FilterOption>();
			FilterOption optionOperation = new FilterOption();
			optionOperation.setId(ID);
			optionOperation.setName(Messages.FilterMode_Operation);
			optionOperation.setEnabled(true);
			options.add(optionOperation);

			FilterItem itemResetSynPWM = new FilterItem();
			itemResetSynPWM.setId(RESET_SYN_PWM_VALUE);
			itemResetSynPWM.setName(Messages.FilterMode_ResetSynPWM);
			itemResetSynPWM.setEnabled(true);
			optionOperation.addValue(itemResetSynPWM);

			FilterItem itemComPWM = new FilterItem();
			itemComPWM.setId(COM_PWM_VALUE);
			itemComPWM.setName(Messages.FilterMode_ComPWM);
			itemComPWM.setEnabled(true);
			optionOperation.addValue(itemComPWM);
			
			FilterItem itemExComPWM = new FilterItem();
			itemExComPWM.setId(EX_COM_PWM_VALUE);
			itemExComPWM.setName(Messages.FilterMode_ExComPWM);
			itemExComPWM.setEnabled(true);
			optionOperation.addValue(itemExComPWM);
			
			// Preselects the resetSynPWM item, so that mode applies unless another item is chosen.
			optionOperation.setSelection(RESET_SYN_PWM_VALUE);
			return options;
		}

		@Override
		protected Collection<Allocator> refreshAllocators()
		{
			// Returns all allocators from the context; this filter does not narrow the set by
			// mode.
			return getContext().getAllocators();
		}
	}
}
