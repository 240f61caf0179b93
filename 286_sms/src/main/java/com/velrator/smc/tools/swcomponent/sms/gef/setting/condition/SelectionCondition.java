/*
 * Leaf condition that holds when a named option has a given value active. calculateMasked resolves
 * the option and item, first from the element's IElementGroupSource and then from the table data,
 * and masks the condition when neither source has both. The attach methods compute effective only
 * when unmasked, and that happens only after both were found, so option is set whenever
 * calculateEffective runs.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting.condition;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;

public final class SelectionCondition extends AbstractCondition
{
	private IOption option;

	private IItem item;

	private String optionId;

	private String valueId;

	public SelectionCondition(final String optionId, final String vlaueId)
	{
		this.optionId = optionId;
		valueId = vlaueId;
	}

	@Override
	protected boolean calculateEffective()
	{
		return option.isActive(valueId);
	}

	@Override
	public IFalseOperation getFalseOperation()
	{
		if (!getEffective())
			return null;

		return new FalseOperation();
	}

	@Override
	public ITrueOperation getTrueOperation()
	{
		if (getEffective())
			return null;

		return new TrueOperation();
	}

	private class FalseOperation implements IFalseOperation
	{
		public String getOptionName()
		{
			return option.getName();
		}

		public String getSelectionName()
		{
			return item.getName();
		}

		public void run()
		{
			// Calls setSelection once for each enabled item other than the tracked one, in
			// getItems order; if no item qualifies, no call is made.
			for (IItem otherItem : option.getItems())
			{
				if (canSelected(otherItem))
				{
					option.setSelection(otherItem.getId());
				}
			}
		}

		private boolean canSelected(final IItem otherItem)
		{
			if (!otherItem.getEnabled())
				return false;

			if (otherItem.equals(item))
				return false;

			return true;
		}
	}

	private class TrueOperation implements ITrueOperation
	{
		public String getOptionName()
		{
			return option.getName();
		}

		public String getSelectionName()
		{
			return item.getName();
		}

		public void run()
		{
			String itemId = item.getId();
			option.setSelection(itemId);
		}
	}

	@Override
	protected boolean calculateMasked()
	{
		if (getElement() != null)
		{
			IElementGroupSource optionSource =
					getElement().getAdapter(IElementGroupSource.class);

			option = optionSource.getOption(optionId);

			if (option != null)
			{
				item = option.getItem(valueId);

				if (item != null)
					return false;
			}
		}

		// Reached when there is no element or the element's source lacks the option or item; a
		// table data lookup then overwrites option and item.
		ITableData diagramData = getTableData();

		if (diagramData != null)
		{
			option = diagramData.getOption(optionId);
			if (option != null)
			{
				item = option.getItem(valueId);

				if (item != null)
					return false;
			}
		}

		return true;
	}

	@Override
	protected void registerConditionTriggers()
	{
		// attachTo calls this only when the node is unmasked, so option is already resolved here.
		registerConditionTrigger(option);
	}
}
