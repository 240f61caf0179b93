/*
 * Decides whether a port item counts as effective by combining three selection options: the item's
 * "UseStatus" must be "Out", its "Output1" must be "Output1Unuse", and the "PortnEnable" option of
 * the port's check item must be "Enable". attachTo fetches the first two options from the item
 * itself and the third from a check item found by name, and it hooks a selection listener on each.
 * Every selection change on any of them is forwarded as a ConditionEffectiveEvent to the listeners
 * held in EffectiveListeners. attachTo must run before getEffective, because the options stay null
 * until then.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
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

public class OutLowCondition implements IComplexCondition{
	private IOption option1;//the Output Option in the describe
	private IOption option2;//the Low Option in the describe
	private IOption option3;//the Pin Enable Option in the describe
	private String optionId1 = "UseStatus";
	private String optionId2 = "Output1";
	private String optionId3 = "PortnEnable";
	/**
	 * Created lazily on the first addEffectiveListener call, so it is null until then, and each
	 * notifier checks for that. A HashSet keeps one entry for a listener added twice, so that
	 * listener is notified once per change.
	 */
	private Set<IConditionEffectiveListener> EffectiveListeners;
	
	/**
	 * All three tests must hold. For example, UseStatus "Out" and Output1 "Output1Unuse" with
	 * PortnEnable not "Enable" gives false.
	 */
	@Override
	public boolean getEffective() {
		boolean cond1 = option1.isActive("Out");
		boolean cond2 = option2.isActive("Output1Unuse");
		boolean cond3 = option3.isActive("Enable");
		if(cond1 && cond2 && cond3) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * No adapter types are supported; every request yields null.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * The parameter is ignored; the option ids are the fixed strings in the fields.
	 */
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
	
		assert allocatable != null;
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		
		option1 = options.getOption(optionId1);
		// The event itself is not inspected. Every selection change is reported as an effective
		// change with this condition as source, even when the combined result stays the same.
		option1.addSelectionListener(new IOptionSelectionListener() {
			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				if (EffectiveListeners != null) {
					ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
							OutLowCondition.this);
					for (IConditionEffectiveListener listener : EffectiveListeners) {
						listener.effectiveChanged(enanbleEvent);
					}
				}
			}
		});
		option2 = options.getOption(optionId2);
		option2.addSelectionListener(new IOptionSelectionListener() {
			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				if (EffectiveListeners != null) {
					ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
							OutLowCondition.this);
					for (IConditionEffectiveListener listener : EffectiveListeners) {
						listener.effectiveChanged(enanbleEvent);
					}
				}
			}
		});
		
		
		// The PortnEnable option belongs to another allocatable: the child of the item's
		// grandparent whose name is built from the parent's level-1 channel, so channel "3" looks
		// up "PORT3_Check". The instanceof test also rejects a missing child. In that case, or for
		// other allocatable types, option3 stays unset.
		if(allocatable instanceof AbstractPortItem) {
			AbstractPortItem tempPortitem = (AbstractPortItem)allocatable;
			String portno = tempPortitem.getParent().getChannel(ChannelLevel.Level1);
			if(tempPortitem.getParent().getParent().getChild("PORT" + portno + "_Check") instanceof AbstractPortnCheckbox) {
				AbstractPortnCheckbox tempPortcheck = (AbstractPortnCheckbox)tempPortitem.getParent().getParent().getChild("PORT" + portno + "_Check"); 
				IAllocatableOptionSource optionsPortcheck = tempPortcheck.getAdapter(IAllocatableOptionSource.class);
				option3 = optionsPortcheck.getOption(optionId3);
				option3.addSelectionListener(new IOptionSelectionListener() {
					@Override
					public void selectionChanged(OptionSelectionEvent event) {

						if (EffectiveListeners != null) {
							ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
									OutLowCondition.this);
							for (IConditionEffectiveListener listener : EffectiveListeners) {
								listener.effectiveChanged(enanbleEvent);
							}
						}
					}
				});
			}
		}
		
		
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(EffectiveListeners == null) {
			EffectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		EffectiveListeners.add(listener);
	}

	/**
	 * Removing before any add, or removing a listener that was never added, changes nothing.
	 */
	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if(EffectiveListeners == null) {
			return;
		}
		EffectiveListeners.remove(listener);
	}


	
}
