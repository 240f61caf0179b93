/*
 * Keeps an interrupt priority in step with one level-selection option on the slave child of the
 * bound allocatable whose Level1 channel equals the constructor's channel. attachTo finds the
 * option, seeds the priority from it and subscribes a listener, and detachFrom finds it again and
 * unsubscribes. The listener forwards later selections to changePriority, and setPriority writes a
 * level back into the option. Both directions use the same convertor, which maps ids such as
 * "Level3" to 3 and back.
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

public class SlaveInterruptPriority  extends AbstractInterruptPriority  {

	private String priorityId;
	private IOption option;
	private String chaneeleNO;
	private IPriorityConvertor convertor;

	public SlaveInterruptPriority(String priorityId, String chaneeleNO){
		this.priorityId = priorityId;
		this.chaneeleNO = chaneeleNO;
		convertor = new DefaultPriorityConvertor();
	}

	public void attachTo(IInterruptBinding bnd){
		super.attachTo(bnd);

		Allocatable alloctable = bnd.getAdapter(Allocatable.class);

		// A child matches when its id contains "slave" in any case and its Level1 channel equals
		// chaneeleNO. A child with no option source, or a match missing the option, ends the scan
		// for all remaining children.
		for (Allocatable child : alloctable.getChildren()){
			IAllocatableOptionSource optionSourcechild  =
				child.getAdapter(IAllocatableOptionSource.class);
			if(optionSourcechild == null)
				return;
			if(child.getId().toLowerCase().contains("slave") &&
					child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)){
				option = optionSourcechild.getOption(priorityId);
				if(option == null)
					return;

				// Seeds the priority from the option's current level before listening, so the
				// initial value does not depend on a selection event.
				initPriority(convertor.getLevel(option));
				option.addSelectionListener(selectionListener);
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

			if(child.getId().toLowerCase().contains("slave") &&
					child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)){
				// Looks the option up again and reassigns the field, so the listener comes off the
				// option the child holds now.
				option = optionSourcechild.getOption(priorityId);
				if(option != null)
					option.removeSelectionListener(selectionListener);
			}
		}

	}


	public void setPriorityId(String priorityId){
		this.priorityId = priorityId;
	}

	public void setConvertor(IPriorityConvertor convertor){

		this.convertor = convertor;
	}

	private IOptionSelectionListener selectionListener = new IOptionSelectionListener (){

		public void selectionChanged(OptionSelectionEvent event) {
			try{

				// Reads the level from the stored option, not from the event. Any exception,
				// including a null option, is logged and the change is dropped.
				changePriority(convertor.getLevel(option));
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
		 * "Level7" loses its five-letter prefix and parses to 7. A missing selection or a
		 * non-numeric suffix is logged and yields 0.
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

	public void setPriority(int level){
		super.setPriority(level);

			// Writes the level straight into the option found at attach time, for example level 2
			// selects item "Level2".
			convertor.setLevel(option, level);


	}
}
