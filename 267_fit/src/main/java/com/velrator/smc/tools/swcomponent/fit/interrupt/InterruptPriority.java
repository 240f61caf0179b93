package com.velrator.smc.tools.swcomponent.fit.interrupt;

import com.velrator.smc.service.interrupt.AbstractInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.fit.setting.IItem;
import com.velrator.smc.tools.swcomponent.fit.setting.IOption;
import com.velrator.smc.tools.swcomponent.fit.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;

import java.util.Locale;

/**
 * implement the setPriority of AbstractInterruptPriority.
 *
 */
public class InterruptPriority extends AbstractInterruptPriority {

	/**
	 * a priority id used for select a property.the property used to assign the
	 * priority.
	 */
	private String priorityId;
	/**
	 * a IOption instance.
	 */
	private IOption option;
	/**
	 * a IPriorityConvertor instance.
	 */
	private IPriorityConvertor convertor;
	/**
	 * a GridCompositeWrapper instance.
	 */
	private GridCompositeWrapper allocatable;

	/**
	 * constructor function. instance the convertor.
	 * 
	 * @param priorityId
	 */
	public InterruptPriority(String priorityId) {
		this.priorityId = priorityId;
		this.convertor = new DefaultPriorityConvertor();
	}

	/**
	 * attach the allocatable the option selection listener and associating an
	 * binding object.
	 */
	@Override
	public void attachTo(IInterruptBinding binding) {
		// Needs the binding to provide its grid wrapper. With no option source, or no option for
		// priorityId, the option stays null and no listener is added.
		super.attachTo(binding);
		allocatable = binding.getAdapter(GridCompositeWrapper.class);
		AllocatableOptionSource options = allocatable.getAdapter(AllocatableOptionSource.class);
		if (options == null) {
			return;
		}
		option = options.getOption(priorityId);
		if (option == null) {
			return;
		}
		// Takes the current level from the option first, then follows later selections.
		changePriority(convertor.getLevel(option));
		option.addSelectionListener(selectionListener);
	}

	@Override
	public void detachFrom(IInterruptBinding binding) {
		super.detachFrom(binding);
		if (option != null) {
			option.removeSelectionListener(selectionListener);
		}
		// Cleared so that a later attachTo looks the option up again.
		this.option = null;
	}

	/**
	 * the selectionListener used for event trigger.
	 */
	private IOptionSelectionListener selectionListener = (event) -> {
		// Errors are logged here, so the option's listener call never throws.
		try {
			changePriority(convertor.getLevel(option));
			refreshUI();
		} catch (Exception e) {
			Activator.logException(e);
		}
	};

	/**
	 * set the priority id.
	 * 
	 * @param priorityId
	 */
	public void setPriorityId(String priorityId) {
		this.priorityId = priorityId;
	}

	/**
	 * set the convertor.
	 * 
	 * @param convertor
	 */
	public void setConvertor(IPriorityConvertor convertor) {
		// Replace the convertor before attachTo so that the initial level is read with it.
		this.convertor = convertor;
	}

	/**
	 * the interface of IPriorityConvertor.
	 */
	public interface IPriorityConvertor {
		/**
		 * get the interrupt level.
		 * 
		 * @param option
		 * @return
		 */
		int getLevel(IOption option);

		/**
		 * set the interrup level.
		 * 
		 * @param option
		 * @param level
		 */
		void setLevel(IOption option, int level);
	}

	private class DefaultPriorityConvertor implements IPriorityConvertor {

		@Override
		public int getLevel(IOption option) {
			// Returns 0 whenever the selection or its id cannot be parsed.
			int level = 0;
			try {
				IItem item = option.getSelection();
				// Expects an id made of five prefix characters and a decimal number, matching
				// setLevel: "Level3" gives 3.
				level = Integer.parseInt(item.getId().substring(5));
			} catch (Exception e) {
				Activator.logException(e);
			}
			return level;
		}

		@Override
		public void setLevel(IOption option, int level) {
			option.setSelection("Level" + level);
		}
	}

	/**
	 * used to set the property value ,when the option change.
	 */
	private void refreshUI() {
		// For each property listing priorityId among its interrupts, writes the level as decimal,
		// or as "0x" plus uppercase hex when the default is hex. For example, level 12 gives "12"
		// or "0xC".
		if (allocatable != null) {
			Boolean update = false;
			for (Property prop : allocatable.getModuleInfo().getConfigInfo().getPropertyList()) {
				if (!prop.getInterruptList().contains(priorityId)) {
					continue;
				}
				String level = String.valueOf(convertor.getLevel(option));
				if (prop.getDefault() != null && prop.getDefault().startsWith("0x")) {
					level = "0x" + Integer.toHexString(convertor.getLevel(option)).toUpperCase(Locale.ENGLISH);
				}
				if (!prop.getCurrentValue().equals(level)) {
					prop.setCurrentValue(level);
					update = true;
				}
			}
			// The composite is redrawn only when some value actually changed and the wrapper is
			// not disposed.
			if (update) {
				if (!allocatable.isDisposed())
					allocatable.updateComposite();
			}
		}
	}

	@Override
	public void setPriority(int level) {
		super.setPriority(level);
		// Writes the new level back to the option as "Level" plus the number.
		convertor.setLevel(option, level);
	}
}
