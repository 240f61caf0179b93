/*
 * Keeps an interrupt priority in step with a priority option on the slave child whose level-1
 * channel equals the given channel number. attachTo finds that child, sets the starting priority
 * from the option's level and registers a listener. Later selection changes go through
 * changePriority, and setPriority writes levels back into the option. detachFrom repeats the same
 * lookup to remove the listener. The option field is set only in attachTo, so setPriority and the
 * listener rely on attachTo having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m;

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

public class SlaveInterruptPriority extends AbstractInterruptPriority {

	private String priorityId;
	private IOption option;

	private String chaneeleNO;
	private IPriorityConvertor convertor;

	/**
	 * priorityId is the option id looked up on the matching child, and chaneeleNO is compared with
	 * each child's level-1 channel.
	 */
	public SlaveInterruptPriority(String priorityId, String chaneeleNO) {
		this.priorityId = priorityId;
		this.chaneeleNO = chaneeleNO;
		convertor = new DefaultPriorityConvertor();
	}

	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		Allocatable allocatable = binding.getAdapter(Allocatable.class);

		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			// A child without an option source ends the whole scan, so children after it are never
			// checked.
			if (optionSourcechild == null) {
				return;
			}
			if (child.getId().toLowerCase().contains("slave")) {
				if (child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)) {
					// Stored in the field that is shared with setPriority and the selection
					// listener.
					option = optionSourcechild.getOption(this.priorityId);
					if (option != null) {
						initPriority(convertor.getLevel(option));
						option.addSelectionListener(selectionListener);
					} else {
						// If the matching child lacks the option, the method returns and no
						// listener is registered.
						return;
					}
				}
			}
		}
	}

	/**
	 * Uses the same child lookup as attachTo, so the listener is removed from the option it was
	 * added to while priorityId and the children stay unchanged.
	 */
	public void detachFrom(IInterruptBinding binding) {
		super.detachFrom(binding);
		Allocatable allocatable = binding.getAdapter(Allocatable.class);

		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			if (optionSourcechild == null) {
				return;
			}
			if (child.getId().toLowerCase().contains("slave")) {
				if (child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)) {
					option = optionSourcechild.getOption(this.priorityId);
					if (option != null) {
						option.removeSelectionListener(selectionListener);
					}
				}
			}
		}
	}

	public void setPriorityId(String priorityId) {
		this.priorityId = priorityId;
	}

	/**
	 * Replaces the default LevelN mapping for every later read and write. To affect the starting
	 * priority it must be set before attachTo.
	 */
	public void setConvertor(IPriorityConvertor convertor) {
		this.convertor = convertor;
	}

	/**
	 * Reads the new level from the stored option. Any exception is logged and not propagated, so a
	 * bad selection leaves the priority unchanged.
	 */
	private IOptionSelectionListener selectionListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent event) {
			try {
				changePriority(convertor.getLevel(option));
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
		}
	};

	@Override
	public void setPriority(int level) {
		super.setPriority(level);
		// The base priority is updated first and then mirrored into the option as an item id.
		convertor.setLevel(option, level);
	}

	public static interface IPriorityConvertor {
		int getLevel(IOption option);

		void setLevel(IOption option, int level);
	}

	private class DefaultPriorityConvertor implements IPriorityConvertor {

		public int getLevel(IOption option) {
			int level = 0;
			try {
				IItem item = option.getSelection();
				// Removes the "Level" prefix, so "Level5" gives 5. A missing selection or a suffix
				// that is not a number is logged and gives 0.
				level = Integer.parseInt(item.getId().substring("Level".length()));
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
			return level;
		}

		public void setLevel(IOption option, int level) {
			// The inverse of getLevel, so level 5 selects item "Level5".
			option.setSelection("Level" + level);
		}

	}
}
