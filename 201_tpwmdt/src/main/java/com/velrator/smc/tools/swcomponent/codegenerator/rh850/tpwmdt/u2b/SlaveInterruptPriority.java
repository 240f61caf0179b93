/*
 * Keeps one channel's interrupt priority in step with a single Level option on the matching slave
 * child. attachTo finds that child by id and Level1 channel, seeds the priority through the
 * convertor and registers a listener. Later selections flow back through changePriority, while
 * setPriority writes the level into the option. detachFrom removes the listener by looking the
 * option up again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b;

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

	/**
	 * Option id read on the slave child; setPriorityId replaces it for later attach and detach
	 * calls.
	 */
	private String priorityId;
	
	/**
	 * Set by the latest attachTo or detachFrom and read by the listener and setPriority.
	 */
	private IOption option;

	private String chaneeleNO;
	
	private IPriorityConvertor convertor;
	
	public SlaveInterruptPriority(String priorityId, String chaneeleNO) {
		this.priorityId = priorityId;
		this.chaneeleNO = chaneeleNO;
		this.convertor = new DefaultPriorityConvertor();
	}
	
	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		
		Allocatable allocatable = binding.getAdapter(Allocatable.class);
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			// A child without an option source, or a matching slave without the priority option,
			// stops the scan, leaving later children unattached.
			if (optionSourcechild == null) {
				return;
			}

			if (child.getId().toLowerCase().contains("slave") && child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)){
				option = optionSourcechild.getOption(priorityId);
				if (option == null) {
					return;
				}
			
				this.initPriority(this.convertor.getLevel(option));
				
				option.addSelectionListener(selectionListener);
			}
		}
		
	}
	
	public void detachFrom(IInterruptBinding binding) {
		super.detachFrom(binding);
		
		Allocatable allocatable = binding.getAdapter(Allocatable.class);
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			if (optionSourcechild == null) {
				return;
			}

			// The option is looked up again by the current priorityId instead of reusing the
			// stored field.
			if (child.getId().toLowerCase().contains("slave") && child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)){
				option = optionSourcechild.getOption(priorityId);
				if (option != null) {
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

	/**
	 * Re-reads the stored option whatever option fired, and logs any exception instead of passing
	 * it to the notifier.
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
		// Keeps the option's selection equal to the level just set, e.g. level 7 selects "Level7".
		this.convertor.setLevel(this.option, level);
	}
	
	/**
	 * Converts between a selected item and an integer level; setConvertor replaces the default
	 * mapping.
	 */
	public interface IPriorityConvertor {
		
		public int getLevel(IOption option);
		
		public void setLevel(IOption option, int level);
	}

	private class DefaultPriorityConvertor implements IPriorityConvertor {

		@Override
		public int getLevel(IOption option) {
			int level = 0;
			try {
				IItem item = option.getSelection();
				// Skipping the five characters of "Level" turns an id like "Level7" into 7; on any
				// failure the error is logged and 0 is returned.
				level = Integer.parseInt(item.getId().substring(5));
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
			return level;
		}

		@Override
		public void setLevel(IOption option, int level) {
			option.setSelection("Level" + level);			
		}	
	}
	
}
