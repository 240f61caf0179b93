/*
 * Decides whether a port item counts as effective by combining three selection options: the item's
 * "UseStatus" must be "Out" or "Unuse", its "Opendrain" option must be "PChanel", and the
 * "PortnEnable" option of the port's check item must be "Enable". attachTo resolves the options
 * and subscribes to each one. Any selection change is relayed as a ConditionEffectiveEvent to the
 * registered listeners. getEffective reads all three options, so attachTo must have run, with the
 * check item found, before it is called.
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

public class PMOSCondition implements IComplexCondition {
	private IOption option1 ;//the Output Option in the describe;
	private IOption option2 ;//the CMOS Option in the describe;
	private IOption option3;//the Pin Enable Option in the describe;
	private String optionId1 = "UseStatus";//the Option ID in the ui allocatable component;
	private String optionId2 = "Opendrain";//the Option ID in the ui allocatable component;
	private String optionId3 = "PortnEnable";//the Option ID in the ui allocatable component;
	/**
	 * Stays null until addEffectiveListener first runs. The selection callbacks skip notifying
	 * while it is null, so changes made before any listener registers are dropped.
	 */
	private Set<IConditionEffectiveListener> EffectiveListeners;
	
	@Override
	public boolean getEffective() {
		// Either UseStatus value satisfies the first test. For example, "Unuse" with "PChanel" and
		// "Enable" gives true, while any other Opendrain value gives false.
		boolean cond1 = (option1.isActive("Out") || option1.isActive("Unuse"));
		boolean cond2 = option2.isActive("PChanel");
		boolean cond3 = (option3.isActive("Enable"));
		if(cond1 && cond2 && cond3) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Returns null for every adapter type.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * Ignored; the ids to read are the fixed strings in the fields.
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

	/**
	 * Requires a non-null allocatable that exposes an IAllocatableOptionSource adapter whose
	 * lookups return options, since each result is used immediately.
	 */
	@Override
	public void attachTo(Allocatable allocatable) {
		
		assert allocatable != null;
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		
		option1 = options.getOption(optionId1);
		// Each anonymous listener ignores the event details and notifies every effective listener
		// with this condition as the source.
		option1.addSelectionListener(new IOptionSelectionListener() {
			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				if (EffectiveListeners != null) {
					ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
							PMOSCondition.this);
					for (IConditionEffectiveListener listener : EffectiveListeners) {
						listener.effectiveChanged(enanbleEvent);
					}
				}
			}
		});
		option2 = options.getOption(optionId2);//Opendrain
		option2.addSelectionListener(new IOptionSelectionListener() {
			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				if (EffectiveListeners != null) {
					ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
							PMOSCondition.this);
					for (IConditionEffectiveListener listener : EffectiveListeners) {
						listener.effectiveChanged(enanbleEvent);
					}
				}
			}
		});
		
		
		if(allocatable instanceof AbstractPortItem) {
			AbstractPortItem tempPortitem = (AbstractPortItem)allocatable;
			// The check item is a child of the item's grandparent, named "PORT" plus the parent's
			// level-1 channel plus "_Check", for example "PORT5_Check" for channel "5". If that
			// child is absent or is not a port checkbox, option3 is not set and no listener is
			// added for it.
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
									PMOSCondition.this);
							for (IConditionEffectiveListener listener : EffectiveListeners) {
								listener.effectiveChanged(enanbleEvent);
							}
						}
					}
				});
			}
		}
		
		
	}

	/**
	 * A listener added twice is stored once, because the set is a HashSet.
	 */
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(EffectiveListeners == null) {
			EffectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		EffectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// A removal before any listener was added returns early with nothing to do.
		if(EffectiveListeners == null) {
			return;
		}
		EffectiveListeners.remove(listener);
	}

	
}
