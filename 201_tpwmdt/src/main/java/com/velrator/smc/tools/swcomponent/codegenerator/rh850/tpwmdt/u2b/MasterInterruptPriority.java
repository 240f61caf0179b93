/*
 * Keeps one channel's interrupt priority in step with the Level options of its master child, its
 * slave child, or both, under the binding's allocatable. attachTo finds those children by id and
 * Level1 channel, seeds the priority from their selections through the convertor, and registers
 * one shared listener on them. Later selections come back through changePriority, and setPriority
 * writes a level into both options. detachFrom looks the options up again by id to remove that
 * listener, and the convertor maps selections to integer levels and back.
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

public class MasterInterruptPriority extends AbstractInterruptPriority {

	/**
	 * Option ids looked up on the master and slave children; only the master id can be replaced
	 * after construction, through setPriorityId.
	 */
	private String priorityIdmaster;
	private String priorityIdslave;
	
	/**
	 * Options found by the latest attachTo or detachFrom; the listener and setPriority read them,
	 * and each stays null until a matching child with that option is found.
	 */
	private IOption optionmaster;
	private IOption optionslave;

	/**
	 * Level1 channel string that a master or slave child must match to be used.
	 */
	private String chaneeleNO;
	
	private IPriorityConvertor convertor;
	
	public MasterInterruptPriority(String priorityId, String priorityIdslave, String chaneeleNO) {
		this.priorityIdmaster = priorityId;
		this.priorityIdslave = priorityIdslave;
		this.chaneeleNO = chaneeleNO;
		this.convertor = new DefaultPriorityConvertor();
	}
	
	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		
		Allocatable allocatable = binding.getAdapter(Allocatable.class);
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			// A child without an option source, or a matching child without its priority option,
			// ends the whole scan, so later children are not attached.
			if (optionSourcechild == null) {
				return;
			}

			// Children whose ids contain neither "master" nor "slave", or that sit on another
			// channel, are ignored.
			if (child.getId().toLowerCase().contains("master") && child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)) {
				optionmaster = optionSourcechild.getOption(priorityIdmaster);
				if (optionmaster == null) {
					return;
				}
				
				this.initPriority(this.convertor.getLevel(optionmaster));
					
				optionmaster.addSelectionListener(selectionListener);
				
			}else if(child.getId().toLowerCase().contains("slave") && child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)){
				optionslave = optionSourcechild.getOption(priorityIdslave);
				if (optionslave == null) {
					return;
				}
				
				// only an enabled slave sets the initial priority
				if(child.getEnable()){
					this.initPriority(this.convertor.getLevel(optionslave));
				}
				
				// A disabled slave still gets the listener, so its later selections do change the
				// priority.
				optionslave.addSelectionListener(selectionListener);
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

			// The options are looked up again by the current ids rather than taken from the stored
			// fields, and a missing option is skipped instead of ending the scan.
			if (child.getId().toLowerCase().contains("master") && child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)) {
				optionmaster = optionSourcechild.getOption(priorityIdmaster);
				if (optionmaster != null) {
					optionmaster.removeSelectionListener(selectionListener);
				}
				
			}else if(child.getId().toLowerCase().contains("slave") && child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)){
				optionslave = optionSourcechild.getOption(priorityIdslave);
				if (optionslave != null) {
					optionslave.removeSelectionListener(selectionListener);
				}
			}
		}	
	}
	
	/**
	 * Changes only the master option id, which takes effect at the next attachTo or detachFrom.
	 */
	public void setPriorityId(String priorityId) {
		this.priorityIdmaster = priorityId;
	}
	
	public void setConvertor(IPriorityConvertor convertor) {
		this.convertor = convertor;
	}

	/**
	 * One instance is shared by both options so the same listener can be added and removed. The id
	 * of the firing option's allocatable decides which stored option is read again, and both
	 * branches run if that id contains both words. Exceptions are logged rather than passed back
	 * to the notifying option.
	 */
	private IOptionSelectionListener selectionListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent event) {
			try {
				if(event.getOption().getPeers().getAllocatable().getAdapter(Allocatable.class).getId().toLowerCase().contains("master")){
					changePriority(convertor.getLevel(optionmaster));
				}
				if(event.getOption().getPeers().getAllocatable().getAdapter(Allocatable.class).getId().toLowerCase().contains("slave")){
					changePriority(convertor.getLevel(optionslave));
				}
			} catch (Exception e) {
				CGPlugin.logException(e);			
			}
		}
	};
	
	@Override
	public void setPriority(int level) {
		super.setPriority(level);
		// Each option attached so far gets the same level, so the master and slave selections stay
		// equal.
		if(optionmaster != null){
			this.convertor.setLevel(optionmaster, level);
		}
		if(optionslave != null){
			this.convertor.setLevel(optionslave, level);
		}
	}
	
	/**
	 * Maps an option's selected item to an integer priority level and back; setConvertor swaps in
	 * another mapping.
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
				// setLevel writes ids such as "Level4", and skipping the five characters of
				// "Level" turns that back into 4; any failure is logged and gives level 0.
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
