/*
 * Binds one interrupt priority to the priority option of the slave child on a given Level1
 * channel. attachTo scans the children of the binding's allocatable, caches the matching child's
 * option, seeds the priority from its level and subscribes a listener; detachFrom repeats the
 * lookup to unsubscribe. Later option changes reach changePriority through the listener.
 * setPriority writes the level back into the option, keeping both sides in step.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c;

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
	private IPriorityConvertor convertor;
	private IOption option;
	private String chaneeleNO;

	/**
	 * priorityId is the option id looked up on the slave child, and chaneeleNO is the Level1
	 * channel that child must have.
	 */
	public SlaveInterruptPriority(String priorityId,String chaneeleNO) {
		this.priorityId=priorityId;
		this.chaneeleNO=chaneeleNO;
		this.convertor = new DefaultPriorityConvertor();
	}

	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		Allocatable allocatable = binding.getAdapter(Allocatable.class);
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableOptionSource optionSourcechild=child.getAdapter(IAllocatableOptionSource.class);
			// A child without an option source stops the scan of all remaining children; a missing
			// priority option below does the same.
			if (optionSourcechild==null) return;
			if(child.getId().toLowerCase().contains("slave") && child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO)){
				option = optionSourcechild.getOption(priorityId);
				if(option == null){
					return;
				}
				initPriority(convertor.getLevel(option));
		    	option.addSelectionListener(this.selectionListener);
			}
		}
	}

	public void detachFrom(IInterruptBinding binding) {
		super.detachFrom(binding);
		Allocatable allocatable = binding.getAdapter(Allocatable.class);
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableOptionSource optionSourcechild=child.getAdapter(IAllocatableOptionSource.class);
			if (optionSourcechild==null) return;
			if(child.getId().toLowerCase().contains("slave") && child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO)){
				// The option is looked up again instead of reusing the cached field, so priorityId
				// must not change between attach and detach.
				option = optionSourcechild.getOption(priorityId);
				if(option!=null){
					option.removeSelectionListener(this.selectionListener);
				}
			}

		}
	}

	public void setPriorityId(String priorityId) {
		this.priorityId=priorityId;
	}

	public void setConvertor(IPriorityConvertor convertor) {
		this.convertor = convertor;
	}

	private IOptionSelectionListener selectionListener =  new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent event) {
			try{
				// Reads the level from the cached option field rather than from the event. Any
				// exception is logged instead of propagating to the option.
				changePriority(convertor.getLevel(option));
			}catch (Exception e) {
				CGPlugin.logException(e);
			}

		}
	};

	public void setPriority(int priority){
		super.setPriority(priority);
		convertor.setLevel(option, priority);
	}



	//==================================================
	// Convertor Class
	//==================================================

	private class DefaultPriorityConvertor implements IPriorityConvertor {
		public int getLevel(IOption option) {
			int level=0;
			IItem item;
			try {
				item = option.getSelection();
				// An item id such as Level4 yields 4. A null selection or a non-numeric suffix is
				// logged and gives 0.
				level= Integer.parseInt(item.getId().substring("Level".length()));
			} catch (Exception e) {
				CGPlugin.logException(e);
			}


			return level;
		}
		public void setLevel(IOption option, int level) {
			// Level 2 becomes the item id Level2, the inverse of getLevel.
			option.setSelection("Level" + level);
		}
	}

	//==================================================
	// Convertor Interface
	//==================================================

	public interface IPriorityConvertor {
		public int getLevel(IOption option);
		public void setLevel(IOption option, int level);
	}

}
