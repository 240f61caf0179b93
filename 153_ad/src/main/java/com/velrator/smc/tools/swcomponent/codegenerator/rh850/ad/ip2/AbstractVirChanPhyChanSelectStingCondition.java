/*
 * Decides whether any enabled virtual channel of the allocatable has its "physicalChanSelect"
 * option set to the physical channel fixed at construction. It can also force that state.
 * Subclasses add per-channel enable sub-conditions in addVirChanEnableConditions, and
 * getVirChanEnableCondition matches them to virtual channels by two-digit channel ID.
 * calculateEffective checks every enabled channel. The true and false operations act only on the
 * option of the first enabled channel found by getValidPhyChanSelectOption, and they look that
 * option up again on every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

import java.util.Locale;

public abstract class AbstractVirChanPhyChanSelectStingCondition extends AbstractComplexCondition
{
	/**
	 * The item ID compared against each option item; a null or empty value makes the condition
	 * never effective and leaves only base-class triggers.
	 */
	protected String phyChan;
	
	public AbstractVirChanPhyChanSelectStingCondition(String phyChan)
	{
		this.phyChan = phyChan;
		// Comes after phyChan is assigned, so subclasses can already read phyChan while adding
		// their sub-conditions.
		addVirChanEnableConditions();
	}
	
	/**
	 * add virtual channel enable conditions, should always override this method.
	 */
	protected abstract void addVirChanEnableConditions();
	
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		
		if (phyChan == null || phyChan.isEmpty())
		{
			return;
		}
		
		for (Allocatable child : getAllocatalbe().getChildren())
		{
			if (! child.getType().equals("ADCJ_VIRTUAL_CHANNEL"))
			{
				continue;
			}
			
			IAllocatableOptionSource optionSource = 
				child.getAdapter(IAllocatableOptionSource.class);
			
			IOption optPhyChanSelect = optionSource.getOption("physicalChanSelect");
			if (optPhyChanSelect != null)
			{
				registerConditionTrigger(optPhyChanSelect);
			}
		}
	}
	
	/**
	 * Returns true at the first virtual channel whose enable sub-condition is effective and whose
	 * selection is active for phyChan. Children of other types, and channels without an effective
	 * sub-condition, are skipped.
	 */
	protected boolean calculateEffective()
	{
		if (phyChan == null || phyChan.isEmpty())
		{
			return false;
		}
		
		for (Allocatable child : getAllocatalbe().getChildren())
		{
			if (! child.getType().equals("ADCJ_VIRTUAL_CHANNEL"))
			{
				continue;
			}
			
			String channel = child.getChannel(ChannelLevel.Level1);
			AbstractVirChanEnableStingCondition virChanEnableStingCondition = 
				getVirChanEnableCondition(channel);
			
			IAllocatableOptionSource optionSource = 
				child.getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("physicalChanSelect");
			
			if (virChanEnableStingCondition == null || ! virChanEnableStingCondition.getEffective())
			{
				continue;
			}
			
			if (option != null && option.isActive(phyChan))
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * get virtual channel enable condition according to specific channel ID.
	 * @param channel - channel ID
	 * @return virtual channel enable condition.
	 */
	protected AbstractVirChanEnableStingCondition getVirChanEnableCondition(String channel)
	{
		if (channel == null || channel.isEmpty())
		{
			return null;
		}
		
		AbstractVirChanEnableStingCondition virChanEnableStingCondition = null;
		for (ICondition subCondition : getChildren())
		{
			virChanEnableStingCondition = (AbstractVirChanEnableStingCondition)subCondition;
			if (virChanEnableStingCondition == null)
			{
				continue;
			}
			
			// Zero-pads the sub-condition's channel to two digits: channel 5 yields "05", so it
			// matches a child whose Level1 channel is "05".
			String conditionChan = 
				String.format(Locale.getDefault(), "%02d", Integer.valueOf(virChanEnableStingCondition.getChannel()));
			if (conditionChan.equals(channel))
			{
				return virChanEnableStingCondition;
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the selection option of the first "ADCJ_VIRTUAL_CHANNEL" child, in child order,
	 * whose enable sub-condition is effective. It returns null when no such child exists, and then
	 * both operations report null names and change nothing.
	 */
	private IOption getValidPhyChanSelectOption()
	{
		IOption optPhyChanSelect = null;
		for (Allocatable child : getAllocatalbe().getChildren())
		{
			if (! child.getType().equals("ADCJ_VIRTUAL_CHANNEL"))
			{
				continue;
			}
			
			String channel = child.getChannel(ChannelLevel.Level1);
			AbstractVirChanEnableStingCondition virChanEnableStingCondition = 
				getVirChanEnableCondition(channel);
			
			if (virChanEnableStingCondition != null && virChanEnableStingCondition.getEffective())
			{
				IAllocatableOptionSource optionSource = 
					child.getAdapter(IAllocatableOptionSource.class);
				optPhyChanSelect = optionSource.getOption("physicalChanSelect");
				break;
			}
		}
		
		return optPhyChanSelect;
	}
	
	/**
	 * Moves the selection off phyChan by choosing the first item, in item order, whose ID differs
	 * from it. For example, with items A, B, C and phyChan A it selects B; with phyChan B it
	 * selects A. If every item has the ID phyChan, the names are null and run does nothing.
	 */
	private class FalseOperation implements IFalseOperation
	{
		public String getOptionName()
		{
			IOption optPhyChanSelect = getValidPhyChanSelectOption();
			if (optPhyChanSelect != null)
			{
				return optPhyChanSelect.getName();
			}
			else
			{
				return null;
			}
		}

		public String getSelectionName()
		{
			IOption optPhyChanSelect = getValidPhyChanSelectOption();
			if (optPhyChanSelect != null)
			{
				// first item other than the physical channel
				for (IItem subItem : optPhyChanSelect.getItems())
				{
					if (! subItem.getId().equals(phyChan))
					{
						return subItem.getName();
					}
				}
			}
			return null;
		}
		
		public void run()
		{
			IOption optPhyChanSelect = getValidPhyChanSelectOption();
			if (optPhyChanSelect != null)
			{
				// select the first item other than the physical channel
				for (IItem subItem : optPhyChanSelect.getItems())
				{
					if (! subItem.getId().equals(phyChan))
					{
						optPhyChanSelect.setSelection(subItem.getId());
						break;
					}
				}
			}
		}
	}

	@Override
	public IFalseOperation getFalseOperation()
	{
		// Each call builds a fresh operation object that holds no state of its own, so its methods
		// reflect the options as they are when invoked.
		return new FalseOperation();
	}
	
	/**
	 * Selects the item whose ID equals phyChan. If no item has that ID, getSelectionName returns
	 * null and run leaves the current selection unchanged.
	 */
	private class TrueOperation implements ITrueOperation
	{
		public String getOptionName()
		{
			IOption optPhyChanSelect = getValidPhyChanSelectOption();
			if (optPhyChanSelect != null)
			{
				return optPhyChanSelect.getName();
			}
			else
			{
				return null;
			}
		}

		public String getSelectionName()
		{
			IOption optPhyChanSelect = getValidPhyChanSelectOption();
			if (optPhyChanSelect != null)
			{
				for (IItem subItem : optPhyChanSelect.getItems())
				{
					if (subItem.getId().equals(phyChan))
					{
						return subItem.getName();
					}
				}
			}
			return null;
		}
		
		public void run()
		{
			IOption optPhyChanSelect = getValidPhyChanSelectOption();
			if (optPhyChanSelect != null)
			{
				for (IItem subItem : optPhyChanSelect.getItems())
				{
					if (subItem.getId().equals(phyChan))
					{
						optPhyChanSelect.setSelection(subItem.getId());
						break;
					}
				}
			}
		}
	}

	@Override
	public ITrueOperation getTrueOperation()
	{
		return new TrueOperation();
	}
}
