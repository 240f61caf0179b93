/*
 * Keeps an interrupt priority in step with two level-selection options: one on the master child
 * and one on the slave child of the bound allocatable whose Level1 channel equals the
 * constructor's channel. attachTo finds those options, seeds the priority from them and subscribes
 * a listener, and detachFrom finds them again and unsubscribes it. The listener turns later option
 * changes into changePriority calls, and setPriority writes a level back into the options. Both
 * directions use the same convertor between item ids and integers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m;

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

public class MasterInterruptPriority  extends AbstractInterruptPriority  {

	private String priorityIdmaster;
	private String priorityIdslave;
	private IOption optionmaster;
	private IOption optionslave;
	private String chaneeleNO;
	/**
	 * Used by attachTo, the listener and setPriority alike, so replacing it through setConvertor
	 * changes all three.
	 */
	private IPriorityConvertor convertor;

	public MasterInterruptPriority(String priorityId,String priorityIdslave, String chaneeleNO){
		this.priorityIdmaster = priorityId;
		this.priorityIdslave = priorityIdslave;
		this.chaneeleNO = chaneeleNO;
		convertor = new DefaultPriorityConvertor();
	}

	public void attachTo(IInterruptBinding bnd){
		super.attachTo(bnd);

		Allocatable alloctable = bnd.getAdapter(Allocatable.class);

		// A child is matched by a case-insensitive "master" or "slave" in its id plus an equal
		// Level1 channel, and a child matching both words goes through both branches. A child with
		// no option source, or a matched child missing its option, ends the whole scan, so later
		// children are not examined.
		for (Allocatable child : alloctable.getChildren()){
			IAllocatableOptionSource optionSourcechild  =
				child.getAdapter(IAllocatableOptionSource.class);
			if(optionSourcechild == null)
				return;
			if(child.getId().toLowerCase().contains("master") &&
					child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)){
				optionmaster = optionSourcechild.getOption(priorityIdmaster);
				if(optionmaster == null)
					return;

				initPriority(convertor.getLevel(optionmaster));
				optionmaster.addSelectionListener(selectionListener);
			}
			if(child.getId().toLowerCase().contains("slave") &&
					child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)){
				optionslave = optionSourcechild.getOption(priorityIdslave);
				if(optionslave == null)
					return;

				// The slave's level seeds the priority only when that child is enabled, but the
				// listener is added either way, so a disabled slave still drives changes.
				if(child.getEnable()){
					initPriority(convertor.getLevel(optionslave));
				}
				optionslave.addSelectionListener(selectionListener);
			}
		}
	}

	public void detachFrom(IInterruptBinding bnd){

		super.detachFrom(bnd);

		Allocatable alloctable = bnd.getAdapter(Allocatable.class);

		for (Allocatable child : alloctable.getChildren()){

			IAllocatableOptionSource optionSourcechild  =
				child.getAdapter(IAllocatableOptionSource.class);
			if(optionSourcechild == null)
				return;

			if(child.getId().toLowerCase().contains("master") &&
					child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)){
				// The options are looked up again and the fields reassigned, so the listener is
				// removed from the options the children hold now.
				optionmaster = optionSourcechild.getOption(priorityIdmaster);
				if(optionmaster != null)
					optionmaster.removeSelectionListener(selectionListener);
			}
			if(child.getId().toLowerCase().contains("slave") &&
					child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)){
				optionslave = optionSourcechild.getOption(priorityIdslave);
				if(optionslave != null)
					optionslave.removeSelectionListener(selectionListener);
			}
		}

	}


	public void setPriorityId(String priorityId){
		priorityIdmaster = priorityId;
	}

	public void setConvertor(IPriorityConvertor convertor){

		this.convertor = convertor;
	}

	private IOptionSelectionListener selectionListener = new IOptionSelectionListener (){

		public void selectionChanged(OptionSelectionEvent event) {
			try{

				// The owning allocatable's id only picks which stored field to read; the level
				// comes from that field, not from the event. Any exception, such as a null along
				// this chain, is logged and the change is dropped.
				if(event.getOption().getPeers().getAllocatable().getAdapter(Allocatable.class)
						.getId().toLowerCase().contains("master")){
					changePriority(convertor.getLevel(optionmaster));
				}
				if(event.getOption().getPeers().getAllocatable().getAdapter(Allocatable.class)
						.getId().toLowerCase().contains("slave")){
					changePriority(convertor.getLevel(optionslave));
				}

				}catch(Exception ex){
				CGPlugin.logException(ex);
			}
		}};

	public interface IPriorityConvertor{
		int getLevel(IOption option);

		void setLevel(IOption option, int level);

	}



	private class DefaultPriorityConvertor implements IPriorityConvertor{

		/**
		 * Strips the "Level" prefix from the selected item id and parses the rest, so "Level5"
		 * gives 5. A missing selection or a non-numeric suffix is logged and yields 0.
		 */
		public int getLevel(IOption option){
			int level = 0;
			try{
				IItem item = option.getSelection();
				level = Integer.parseInt(item.getId().substring("Level".length()));
			}catch(Exception ex){
				CGPlugin.logException(ex);
			}
			return level;
		}

		public void setLevel(IOption option,int level){

			option.setSelection("Level" + level);
		}

	}

	/**
	 * Updates the base priority first, then mirrors the level into whichever options were found.
	 * For example, level 3 selects "Level3" on each option that is not null.
	 */
	public void setPriority(int level){
		super.setPriority(level);
		if(optionmaster != null)
			convertor.setLevel(optionmaster, level);
		if(optionslave != null)
			convertor.setLevel(optionslave, level);
	}

}
