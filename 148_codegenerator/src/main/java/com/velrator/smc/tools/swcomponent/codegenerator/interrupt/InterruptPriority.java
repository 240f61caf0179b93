/*
 * Ties a binding's priority to one option of its allocatable, found by priorityId. attachTo reads
 * the option's selected item into a level through a convertor and then follows selection changes.
 * setPriority writes a level back to the option. With no option source or no matching option, the
 * priority is left alone and option stays null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.interrupt;

import com.velrator.smc.service.interrupt.AbstractInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class InterruptPriority
	extends AbstractInterruptPriority
{
	public static interface IPriorityConvertor
	{
		public int getLevel(IOption option);

		public void setLevel(IOption option, int level);
	}

	private class DefaultPriorityConvertor implements IPriorityConvertor
	{
		public int getLevel(IOption option)
		{
			int level = 0;
			try
			{
				IItem item = option.getSelection();
				// Item ids are "Level" followed by a number, the form setLevel writes. Skipping
				// the five-letter prefix turns "Level3" into 3. A missing selection or a
				// non-numeric tail prints the trace and gives 0.
				level = Integer.parseInt(item.getId().substring(5)); // Level...
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return level;
		}

		public void setLevel(IOption option, int level)
		{
			option.setSelection("Level" + level);
		}
	}

	private String             priorityId;
	private IOption            option;
	private IPriorityConvertor convertor;

	public InterruptPriority(String priorityId)
	{
		this.priorityId = priorityId;
		convertor       = new DefaultPriorityConvertor();
	}

	@Override
	public void attachTo(IInterruptBinding binding)
	{
		super.attachTo(binding);
		Allocatable allocatable =
			binding.getAdapter(Allocatable.class);

		IAllocatableOptionSource options =
			allocatable.getAdapter(IAllocatableOptionSource.class);
		if (options == null)
			return;

		option = options.getOption(priorityId);
		if (option == null)
			return;

		// Because the level is read before the listener is added, the initial value goes through
		// initPriority rather than changePriority.
		initPriority(convertor.getLevel(option));

		option.addSelectionListener(selectionListener);
	}

	@Override
	public void detachFrom(IInterruptBinding binding)
	{
		super.detachFrom(binding);
		if (option != null)
		{
		    option.removeSelectionListener(selectionListener);
		}
		option = null;
	}

	public void setPriorityId(String id)
	{
		priorityId = id;
	}

	/**
	 * Replacing the convertor after attachTo does not re-read the current level; the next
	 * selection change uses the new convertor.
	 */
	public void setConvertor(IPriorityConvertor convertor)
	{
		this.convertor = convertor;
	}

	private IOptionSelectionListener selectionListener =
		new IOptionSelectionListener()
	{
		public void selectionChanged(OptionSelectionEvent event)
		{
			try
				{
					changePriority(convertor.getLevel(option));
				}
				catch(Exception ex)
				{
					CGPlugin.logException(ex);
				}
		}
	};
    @Override
    public void setPriority(int priorityLv) {
        super.setPriority(priorityLv);
        convertor.setLevel(option, priorityLv);
    }
}
