/*
 * Ties a binding's multiple-interrupt flag to one option of its allocatable, found by
 * multipleInterruptId, whose item ids "Check" and "UnCheck" mean on and off. attachTo registers
 * for selection changes and seeds the flag from the current selection. detachFrom deinitializes
 * the flag and unregisters, but only when an option was found. setMultipleInterrupt passes a new
 * value to the base class and writes the matching item back to the option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.interrupt;

import com.velrator.smc.service.interrupt.AbstractMultipleInterrupt;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class MultipleInterrupt
	extends AbstractMultipleInterrupt
{
	public static interface IMultipleInterruptConvertor
	{
		public boolean getMultipleInterrupt(IOption option);

		public void setMultipleInterrupt(IOption option, boolean isMultipleInterrupt);
	}

	private class DefaultMultipleInterruptConvertor implements IMultipleInterruptConvertor
	{
		@Override
		public boolean getMultipleInterrupt(IOption option) {
			String selectedItem = "";
			try {
			    IItem item = option.getSelection();
			    selectedItem = item.getId();
			} catch(Exception ex) {
			    CGPlugin.logException(ex);
			    // A missing selection, or any error while reading it, is logged and counts as off.
			    // Any selected item other than "Check" is also off.
			    return false;
			}

			return selectedItem.equals(USE_MULTIISR);
		}

		@Override
		public void setMultipleInterrupt(IOption option, boolean isMultipleInterrupt) {
		    // This convertor writes only the two known item ids, so reading back a value set here
		    // returns the same value.
		    if (isMultipleInterrupt)
                option.setSelection(USE_MULTIISR);
		    else
		        option.setSelection(NOTUSE_MULTIISR);
		}

	}

	private String                      multipleInterruptId;
	private IOption                     option;
	private IMultipleInterruptConvertor convertor;

	private static final String USE_MULTIISR = "Check";
	private static final String NOTUSE_MULTIISR = "UnCheck";

	public MultipleInterrupt(String isMultipleInterrupt)
	{
		multipleInterruptId = isMultipleInterrupt;
		convertor       = new DefaultMultipleInterruptConvertor();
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

		option = options.getOption(multipleInterruptId);
		if (option == null)
			return;

		// Here the listener is added before the initial value is read, the reverse of the order in
		// InterruptPriority.attachTo.
		option.addSelectionListener(selectionListener);
		initMultipleInterrupt(convertor.getMultipleInterrupt(option));
	}

	@Override
	public void detachFrom(IInterruptBinding binding)
	{
		super.detachFrom(binding);
		if (option != null)
		{
			// Without a found option, attachTo never called initMultipleInterrupt, so there is
			// nothing to undo.
			deinitMultipleInterrupt();
		    option.removeSelectionListener(selectionListener);
		}
		option = null;
	}

	public void setMultipleInterruptId(String id)
	{
	    multipleInterruptId = id;
	}

	public void setConvertor(IMultipleInterruptConvertor convertor)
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
					// Reads the option field when the event arrives, so it uses whichever option
					// the latest attachTo found.
					changeMultipleInterrupt(convertor.getMultipleInterrupt(option));
				}
				catch(Exception ex)
				{
					CGPlugin.logException(ex);
				}
		}
	};
    @Override
    public void setMultipleInterrupt(boolean isMultipleInterrupt) {
        super.setMultipleInterrupt(isMultipleInterrupt);
        convertor.setMultipleInterrupt(option, isMultipleInterrupt);
    }

}
