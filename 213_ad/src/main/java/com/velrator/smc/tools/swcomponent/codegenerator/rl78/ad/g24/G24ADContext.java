/*
 * Component context whose filter offers one "FilterMode" option with the items "normal" and
 * "advance". G24AD reads this option's selection to decide which allocatable variant to build.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import java.util.Collection;
import java.util.LinkedList;

public class G24ADContext extends AbstractComponentContext{

	@Override
	protected AbstractFilter createFilter() {
		return new ModeFilter(this);
	}

	/**
	 * Filter built once per context through createFilter; it holds just the operation-mode option.
	 */
	private class ModeFilter extends AbstractFilter
	{


		public ModeFilter(AbstractComponentContext context) {
			super(context);

		}

		@Override
		protected Collection<FilterOption> createOptions() {
			LinkedList <FilterOption> options = new LinkedList <>();
			FilterOption optionMode = new FilterOption();
			// This id is the key G24AD searches for, so renaming it breaks variant selection.
			optionMode.setId ("FilterMode");
			optionMode.setName(Messages.FilterMode_Operation);
			optionMode.setEnabled(true);

			options.add(optionMode);

			FilterItem normal = new FilterItem();
			// Item ids double as the switch cases in G24AD.createAllocatable.
			normal.setId("normal");
			normal.setName(Messages.FilterMode_Normal);
			normal.setEnabled(true);
			optionMode.addValue(normal);

			FilterItem advance = new FilterItem();
			advance.setId("advance");
			advance.setName(Messages.FilterMode_Advance);
			advance.setEnabled(true);
			optionMode.addValue(advance);

			// Starts on "normal", so a fresh context yields the G24ADNormal variant.
			optionMode.setSelection("normal");

			return options;
		}

		@Override
		protected Collection<Allocator> refreshAllocators() {
			// Hands back the context's own allocator collection rather than filtering it.
			return getContext().getAllocators();
		}

	}

}
