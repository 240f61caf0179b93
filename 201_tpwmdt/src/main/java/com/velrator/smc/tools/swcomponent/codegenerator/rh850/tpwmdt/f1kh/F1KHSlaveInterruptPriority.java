/*
 * Keeps an interrupt priority in step with the priority option of the slave child on one channel.
 * attachTo seeds the priority from that option and adds a listener, and detachFrom removes the
 * listener. setPriority writes a level back as an item id made of Level followed by the number,
 * and the convertor between ids and numbers can be replaced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh;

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

public class F1KHSlaveInterruptPriority extends AbstractInterruptPriority {

	private String priorityId;
	/**
	 * Slave option found by attachTo or detachFrom. The listener and setPriority both use it.
	 */
	private IOption option;
	private String chaneeleNO;
	private IPriorityConvertor convertor;

    public F1KHSlaveInterruptPriority(String priorityId, String chaneeleNO) {
		this.priorityId = priorityId;
        this.chaneeleNO=chaneeleNO;
		this.convertor = new DefaultPriorityConvertor();

	}

	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		Allocatable allocatable = binding
				.getAdapter(Allocatable.class);
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			// A child with no option source stops the scan, and so does a matching slave without
			// the option, which leaves the priority unseeded.
			if (optionSourcechild == null)
				return;

			// Children are matched by slave in their lowercased id and by level-1 channel text
			// equal to chaneeleNO.
			if (child.getId().toLowerCase().contains("slave")&&(child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO))) {
				option = optionSourcechild.getOption(priorityId);
				if (option == null)
					return;
				initPriority(this.convertor.getLevel(option));
				option.addSelectionListener(selectionListener);

			}
		}

	}

	public void detachFrom(IInterruptBinding binding) {
		super.detachFrom(binding);
		Allocatable allocatable = binding
				.getAdapter(Allocatable.class);
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			if (optionSourcechild == null)
				return;
			if (child.getId().toLowerCase().contains("slave")&&(child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO))) {
				// Looked up again by the current priorityId, then the listener instance added in
				// attachTo is removed.
				option = optionSourcechild.getOption(priorityId);
				if (option == null)
					;
				else {
					option.removeSelectionListener(selectionListener);
				}
			}

		}
	}

	public void setPriorityId(String priorityId) {
		this.priorityId = priorityId;
	}

	public void setConvertor(IPriorityConvertor convertor) {
		this.convertor = convertor;
	}

	public interface IPriorityConvertor {

		int getLevel(IOption option);

		void setLevel(IOption option, int level);
	}

	private class DefaultPriorityConvertor implements IPriorityConvertor {

		public int getLevel(IOption option) {
			int level = 0;
			try {
				IItem item = option.getSelection();
				// Level5 gives 5 once its first five characters are dropped. Any failure is logged
				// and 0 is returned.
				level = Integer.parseInt(item.getId().substring(5));
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
			return level;
		}

		public void setLevel(IOption option, int level) {
			option.setSelection("Level" + level);

		}

	}

	private IOptionSelectionListener selectionListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent event) {
			try {
				// Reads the level from the stored option, not from the event's option.
				changePriority(convertor.getLevel(option));
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
		}
	};

	public void setPriority(int level) {
		super.setPriority(level);
		convertor.setLevel(option, level);
	}

}
