/*
 * Keeps one interrupt priority in step with the priority options of a master child and a slave
 * child that share a Level1 channel. attachTo finds those children under the binding's
 * allocatable, caches their options, seeds the priority from them and subscribes a listener, and
 * detachFrom finds them again to unsubscribe. Option changes flow through the listener into
 * changePriority. setPriority writes one level back into both cached options, so master and slave
 * end up with the same level. A convertor maps between option items and integer levels.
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

public class MasterInterruptPriority extends
		AbstractInterruptPriority {
	private String priorityIdmaster;
	private String priorityIdslave;
	private IPriorityConvertor convertor;
	private IOption optionmaster;
	private IOption optionslave;
	private String chaneeleNO;

	/**
	 * priorityId names the master child's priority option, priorityIdslave names the slave's, and
	 * chaneeleNO is the Level1 channel both children must have.
	 */
	public MasterInterruptPriority(String priorityId,String priorityIdslave,String chaneeleNO) {
		this.priorityIdmaster=priorityId;
		this.priorityIdslave=priorityIdslave;
		this.chaneeleNO=chaneeleNO;
		this.convertor = new DefaultPriorityConvertor();
	}

	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		Allocatable allocatable = binding.getAdapter(Allocatable.class);
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableOptionSource optionSourcechild=child.getAdapter(IAllocatableOptionSource.class);
			// A child without an option source ends the whole scan, not just that child; a missing
			// priority option below does the same.
			if (optionSourcechild==null) return;
			if(child.getId().toLowerCase().contains("master") && child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO)){
				optionmaster = optionSourcechild.getOption(this.priorityIdmaster);
				if(optionmaster == null){
					return;
				}
				initPriority(convertor.getLevel(optionmaster));
		    	optionmaster.addSelectionListener(this.selectionListener);
			}
			else if(child.getId().toLowerCase().contains("slave") && child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO)){
				optionslave = optionSourcechild.getOption(this.priorityIdslave);
				if(optionslave == null){
					return;
				}
				// A disabled slave still gets the listener but does not seed the priority. When
				// both children seed it, the initPriority calls happen in child order.
				if(child.getEnable())
				{
					initPriority(convertor.getLevel(optionslave));
				}
			    optionslave.addSelectionListener(this.selectionListener);
			}
		}
	}

	public void detachFrom(IInterruptBinding binding) {
		super.detachFrom(binding);
		Allocatable allocatable = binding.getAdapter(Allocatable.class);
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableOptionSource optionSourcechild=child.getAdapter(IAllocatableOptionSource.class);
			if (optionSourcechild==null) return;
			if(child.getId().toLowerCase().contains("master") && child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO)){
				optionmaster = optionSourcechild.getOption(priorityIdmaster);
				if(optionmaster!=null){
					optionmaster.removeSelectionListener(this.selectionListener);

				}
			}
			else if(child.getId().toLowerCase().contains("slave") && child.getChannel(ChannelLevel.Level1).equals(this.chaneeleNO)){
				optionslave = optionSourcechild.getOption(this.priorityIdslave);

				if(optionslave!=null){
					optionslave.removeSelectionListener(this.selectionListener);
				}
			}

		}
	}

	/**
	 * Changes only the master option id; set it before attachTo so that detachFrom looks up the
	 * same option.
	 */
	public void setPriorityId(String priorityId) {
		this.priorityIdmaster=priorityId;
	}

	public void setConvertor(IPriorityConvertor convertor) {
		this.convertor = convertor;
	}

	private IOptionSelectionListener selectionListener =  new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent event) {
			try{
				//底层数据有变化时，判断是主中断还是从中断
				if(event.getOption().getPeers().getAllocatable().getAdapter(Allocatable.class).getId().toLowerCase().contains("master"))
				{
					changePriority(convertor.getLevel(optionmaster));
				}
				if(event.getOption().getPeers().getAllocatable().getAdapter(Allocatable.class).getId().toLowerCase().contains("slave"))
				{
					changePriority(convertor.getLevel(optionslave));
				}
			}catch (Exception e) {
				CGPlugin.logException(e);
			}

		}


	};

	public void setPriority(int priority){
		super.setPriority(priority);
		// A cached option stays null when its child or option was not found, so each write is
		// guarded.
		if (optionmaster != null) {
			convertor.setLevel(optionmaster, priority);
		}
		if (optionslave != null) {
			convertor.setLevel(optionslave, priority);
		}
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
				// Item ids look like Level7, so stripping the five-character prefix gives 7. Any
				// failure, such as a null selection or a non-numeric suffix, is logged and yields
				// 0.
				level= Integer.parseInt(item.getId().substring("Level".length()));
			} catch (Exception e) {
				CGPlugin.logException(e);
			}

			return level;
		}
		public void setLevel(IOption option, int level) {
			// This is the reverse of getLevel: level 3 selects the item Level3.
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
