/*
 * Interrupt priority that keeps one priority level in step with the master and slave children on a
 * given Level1 channel of a binding's allocatable. attachTo finds those children, reads their
 * priority options through a convertor that maps an item "Level<n>" to n, seeds the priority and
 * listens for selection changes; detachFrom removes the listeners. The listener pushes a changed
 * option's level into the priority, and setPriority writes a new level back into both options. The
 * optionmaster and optionslave fields are shared by these paths and hold the options found by the
 * latest scan.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c;

import com.velrator.smc.service.interrupt.AbstractInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class MasterInterruptPriority extends AbstractInterruptPriority
{

	private String priorityIdmaster;
	private String priorityIdslave;
	/**
	 * Null until a matching child with the configured option is found; setPriority skips whichever
	 * one is null.
	 */
	private IOption optionmaster,optionslave;
	private String chaneeleNO;
	private IPriorityConvertor convertor;

	public MasterInterruptPriority(String priorityId,String priorityIdslave,String chaneeleNO)
	{
		this.priorityIdmaster = priorityId;
		this.priorityIdslave = priorityIdslave;
		this.chaneeleNO = chaneeleNO;
		convertor = new DefaultPriorityConvertor();
	}

	@Override
	public void attachTo(IInterruptBinding binding)
	{
		super.attachTo(binding);
		Allocatable allocatable = binding
				.getAdapter(Allocatable.class);

		for (Allocatable child : allocatable.getChildren())
		{
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);

			// A child without an option source ends the whole scan, so later children are not
			// examined.
			if (optionSourcechild == null)
			{
				return;
			}

			// The id test is a case-insensitive substring match, and the channel must equal
			// chaneeleNO exactly.
			if (child.getId().toLowerCase().contains("master")
					&& child.getChannel(ChannelLevel.Level1).equals(
							this.chaneeleNO))
			{
				optionmaster = optionSourcechild.getOption(priorityIdmaster);
				
				if (optionmaster == null)
				{
					return;
				}
				
				// Seeds the priority from the master's current item, e.g. "Level3" gives 3.
				int level = convertor.getLevel(optionmaster);
				initPriority(level);
				optionmaster.addSelectionListener(selectionListener);
			}
			if (child.getId().toLowerCase().contains("slave")
					&& child.getChannel(ChannelLevel.Level1).equals(
							this.chaneeleNO))
			{
				optionslave = optionSourcechild.getOption(priorityIdslave);
				
				if (optionslave == null)
				{
					return;
				}
				
				// A disabled slave child does not seed the priority, but its option is still
				// listened to.
				if(child.getEnable())
				{
					int level = convertor.getLevel(optionslave);
					initPriority(level);
				}
				
				optionslave.addSelectionListener(selectionListener);
			}
		}

	}

	/**
	 * Looks the options up again by the same rules instead of using the stored fields, which
	 * refreshes those fields as a side effect.
	 */
	@Override
	public void detachFrom(IInterruptBinding binding)
	{
		super.detachFrom(binding);
		Allocatable allocatable = binding
				.getAdapter(Allocatable.class);

		for (Allocatable child : allocatable.getChildren())
		{
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);

			if (optionSourcechild == null)
			{
				return;
			}

			if (child.getId().toLowerCase().contains("master")
					&& child.getChannel(ChannelLevel.Level1).equals(
							this.chaneeleNO))
			{
				optionmaster = optionSourcechild.getOption(priorityIdmaster);
				if (optionmaster != null)
				{
					optionmaster.removeSelectionListener(selectionListener);
				}
			}
			if (child.getId().toLowerCase().contains("slave")
					&& child.getChannel(ChannelLevel.Level1).equals(
							this.chaneeleNO))
			{
				optionslave = optionSourcechild.getOption(priorityIdslave);
				if (optionslave != null)
				{
					optionslave.removeSelectionListener(selectionListener);
				}
			}
		}
	}

	/**
	 * Changes only the master option's id; the slave id stays as given to the constructor.
	 */
	public void setPriorityId(String priorityId)
	{
		this.priorityIdmaster = priorityId;
	}

	public void setConvertor(IPriorityConvertor convertor)
	{
		this.convertor = convertor;
	}

	private IOptionSelectionListener selectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			try
			{
				// Decides which option changed from the id of the allocatable that owns the
				// event's option, then reads the level from the stored field rather than from the
				// event.
				if ((event.getOption().getPeers()
						.getAllocatable().getAdapter(Allocatable.class)).getId().toLowerCase()
						.contains("master"))
				{
					changePriority(convertor.getLevel(optionmaster));
				}
				if ((event.getOption().getPeers()
						.getAllocatable().getAdapter(Allocatable.class)).getId().toLowerCase()
						.contains("slave"))
				{
					changePriority(convertor.getLevel(optionslave));
				}
			}
			catch (Exception e)
			{
				// Any failure while resolving the owner or the level is logged instead of reaching
				// the option's notifier.
				CGPlugin.logException(e);
			}
		}
	};

	/**
	 * Writes the new level back as "Level<n>" into each option that has been found.
	 */
	@Override
	public void setPriority(int level)
	{
		super.setPriority(level);
		if(optionmaster!=null)
		{
			convertor.setLevel(optionmaster, level);
		}
		if(optionslave!=null)
		{
			convertor.setLevel(optionslave, level);
		}
	}

	/**
	 * Maps between an option's selected item and an integer priority level; it can be replaced
	 * through setConvertor.
	 */
	public interface IPriorityConvertor
	{

		int getLevel(IOption option);

		void setLevel(IOption option, int level);
	}

	private class DefaultPriorityConvertor implements IPriorityConvertor
	{

		@Override
		public int getLevel(IOption option)
		{
			int level = 0;
			try
			{
				IItem item = option.getSelection();
				// Drops the first five characters of the item id, so "Level12" gives 12; a shorter
				// or non-numeric id is logged and gives 0.
				level = Integer.parseInt(item.getId().substring(5));
			}
			catch (Exception e)
			{
				CGPlugin.logException(e);
			}
			return level;
		}

		@Override
		public void setLevel(IOption option, int level)
		{
			option.setSelection("Level" + level);
		}
	}
}
