/*
 * Interrupt priority tied to the priority option of the slave child on one Level1 channel of a
 * binding's allocatable. attachTo finds that child, seeds the priority from the option's
 * "Level<n>" item and subscribes to changes, and detachFrom unsubscribes. The listener forwards
 * each new selection into the priority, and setPriority writes a level back as "Level<n>". The
 * option field is shared by these paths and holds the option found by the latest scan.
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

public class SlaveInterruptPriority extends AbstractInterruptPriority
{

	private String priorityId;
	/**
	 * Null until attachTo finds a matching slave child that has the priority option.
	 */
	private IOption option;
	private String chaneeleNO;
	private IPriorityConvertor convertor;

	public SlaveInterruptPriority(String priorityId,String chaneeleNO)
	{
		this.priorityId = priorityId;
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

			// A child without an option source stops the scan for all remaining children.
			if (optionSourcechild == null)
			{
				return;
			}

			// The id test is a case-insensitive substring match, and the channel must equal
			// chaneeleNO exactly.
			if (child.getId().toLowerCase().contains("slave")
					&& child.getChannel(ChannelLevel.Level1).equals(
							this.chaneeleNO))
			{
				option = optionSourcechild.getOption(priorityId);
				if (option == null)
				{
					return;
				}
				int level = convertor.getLevel(option);
				initPriority(level);
				option.addSelectionListener(selectionListener);
			}
		}

	}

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

			if (child.getId().toLowerCase().contains("slave")
					&& child.getChannel(ChannelLevel.Level1).equals(
							this.chaneeleNO))
			{
				// Uses the same lookup rules as attachTo, so the listener is removed from the same
				// option it was added to.
				option = optionSourcechild.getOption(priorityId);
				if (option != null)
				{
					option.removeSelectionListener(selectionListener);
				}
			}
		}
	}

	public void setPriorityId(String priorityId)
	{
		this.priorityId = priorityId;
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
				// Reads the level from the stored option, not from the event; a failure is logged
				// rather than thrown.
				changePriority(convertor.getLevel(option));
			}
			catch (Exception e)
			{
				CGPlugin.logException(e);
			}
		}
	};

	@Override
	public void setPriority(int level)
	{
		super.setPriority(level);
		// Writes to the option found by the latest attachTo or detachFrom scan.
		convertor.setLevel(option, level);
	}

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
				// Skips the five-character prefix, so "Level5" gives 5; an id that is too short or
				// not numeric is logged and yields 0.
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
