/*
 * Decides whether a port pin item counts as effective: the item must be in use, its "UseStatus"
 * must be anything but "Unuse", and its port check item's "PortnEnable" must be "Enable". attachTo
 * keeps the allocatable, subscribes CondAllocatableInuse to its in-use changes, and adds one
 * shared selection listener to both options. As a result, in-use and selection changes alike are
 * relayed as ConditionEffectiveEvents to effectiveListeners. getEffective depends on attachTo
 * having stored the allocatable and options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class PinCondition implements IComplexCondition {
	/**
	 * Kept from attachTo so getEffective can read its in-use state on each call.
	 */
	private Allocatable allocatable;
	private IOption option1;//the UseStatus Option in the describe
	private IOption option2;//the Pin Enable Option in the describe
	private String optionId1 = "UseStatus";
	private String optionId2 = "PortnEnable";
	/**
	 * Null until the first listener is added; both notifying paths check for that before
	 * iterating.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	@Override
	public boolean getEffective() {
		// An item not in use is ineffective regardless of its options, and returning here means
		// the options are not read at all.
		if(!allocatable.getInuse()) {
			return false;
		}
		// Any selected value other than "Unuse" passes, so the test is a negation rather than a
		// match against one value.
		boolean cond1 = !option1.isActive("Unuse");
		boolean cond2 =  option2.isActive("Enable");
		if(cond1 && cond2) {
			return true;
		}else {
			return false;
		}
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void initialize(String parameter) {
		
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void setParent(ICondition parent) {
		
	}

	@Override
	public void attachTo(Allocatable allocatable) {
	
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		
		// One listener instance serves both options, since either change is reported the same way
		// and the event details are ignored.
		IOptionSelectionListener enablelistener = new IOptionSelectionListener() {
			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				if (effectiveListeners != null) {
					ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
							PinCondition.this);
					for (IConditionEffectiveListener listener : effectiveListeners) {
						listener.effectiveChanged(enanbleEvent);
					}
				}
			}
		};
		
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		option1 = options.getOption(optionId1);//UseStatus
		option1.addSelectionListener(enablelistener);
		
		if(allocatable instanceof AbstractPortItem) {
			AbstractPortItem tempPortitem = (AbstractPortItem)allocatable;
			String portno = tempPortitem.getParent().getChannel(ChannelLevel.Level1);
			// The check item is a child of the item's grandparent, named "PORT" plus the parent's
			// level-1 channel plus "_Check", for example "PORT1_Check". If that child is missing
			// or of another type, option2 stays unset and only UseStatus is watched.
			if(tempPortitem.getParent().getParent().getChild("PORT" + portno + "_Check") instanceof AbstractPortnCheckbox) {
				AbstractPortnCheckbox tempPortcheck = (AbstractPortnCheckbox)tempPortitem.getParent().getParent().getChild("PORT" + portno + "_Check"); 
				IAllocatableOptionSource optionsPortcheck = tempPortcheck.getAdapter(IAllocatableOptionSource.class);
				option2 = optionsPortcheck.getOption(optionId2);//PortnEnable
				option2.addSelectionListener(enablelistener);
			}
		}
		
	}

	

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	
	/**
	 * Inner (non-static) so it can reach the enclosing condition's listener set and pass
	 * PinCondition.this as the event source.
	 */
	protected class CondAllocatableInuse implements IAllocatableInuseListener {

		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
		
		private void notifyEffectiveChanged() {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
						PinCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(conditionEvent);
				}
			}			
		}
	}
	
	
}
