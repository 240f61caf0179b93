/*
 * Decides whether a port pin's N-channel open-drain setting applies by combining UseStatus and
 * Opendrain from the attached allocatable with PortnEnable from the sibling port-enable checkbox.
 * attachTo must be called before getEffective, because attachTo fetches the options and subscribes
 * to their selection changes. Every change on a watched option is forwarded as a
 * ConditionEffectiveEvent to all listeners added through addEffectiveListener.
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

public class NMOSCondition implements IComplexCondition {
	private IOption option1;
	private IOption option2;
	private IOption option3;
	private String optionId1 = "UseStatus";
	private String optionId2 = "Opendrain";
	private String optionId3 = "PortnEnable";
	/**
	 * Stays null until the first addEffectiveListener call creates it; the change handlers and
	 * removeEffectiveListener check for that null.
	 */
	private Set<IConditionEffectiveListener> EffectiveListeners;
	/**
	 * Returns true only when UseStatus is Out or Unuse, Opendrain is NChanel, and PortnEnable is
	 * Enable. For example, UseStatus at Out with Opendrain not at NChanel gives false. It reads
	 * option3, which attachTo assigns only when the checkbox lookup succeeds.
	 */
	public boolean getEffective() {
		boolean cond1 = option1.isActive("Out") || option1.isActive("Unuse");
		boolean cond2 = option2.isActive("NChanel");
		boolean cond3 = option3.isActive("Enable");
		
		if (cond1&&cond2&&cond3) {
			return true;
		}
		return false;
	}

	public boolean getMasked() {
		return false;
	}

	public void initialize(String parameter) {
	}

	public void setParent(ICondition parent) {
	}

	public void attachTo(Allocatable allocatable) {
		// fails fast on a null allocatable
		@SuppressWarnings("unused")
		Object allOptions = allocatable.getClass();
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		this.option1 = options.getOption(this.optionId1);
		this.option1.addSelectionListener(new IOptionSelectionListener() {

			public void selectionChanged(OptionSelectionEvent event) {
				// The set is read at event time, so listeners registered after attachTo also
				// receive the event. The event names only this condition as its source.
				if (EffectiveListeners != null) {
					ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(NMOSCondition.this);
					for (IConditionEffectiveListener listener : EffectiveListeners) {
						listener.effectiveChanged(enanbleEvent);
					}
				}
			}
		});
		
		this.option2 = options.getOption(this.optionId2);
		this.option2.addSelectionListener(new IOptionSelectionListener() {

			public void selectionChanged(OptionSelectionEvent event) {
				if (EffectiveListeners != null) {
					ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(NMOSCondition.this);
					for (IConditionEffectiveListener listener : EffectiveListeners) {
						listener.effectiveChanged(enanbleEvent);
					}
				}
			}
		});
		
		if(allocatable instanceof AbstractPortItem){
		AbstractPortItem tempPortitem = (AbstractPortItem)allocatable;
		// The parent's Level1 channel is the port number. A channel of 3 leads to the child
		// PORT3_Check being looked up under the grandparent.
		String portno = tempPortitem.getParent().getChannel(ChannelLevel.Level1);
		
		// If the allocatable is not a port item, or that child is not a port-enable checkbox,
		// option3 is left unset and no listener is hooked on it.
		if(tempPortitem.getParent().getParent().getChild("PORT"+portno+"_Check") instanceof AbstractPortnCheckbox){
		AbstractPortnCheckbox tempPortcheck = (AbstractPortnCheckbox)tempPortitem.getParent().getParent().getChild("PORT"+portno+"_Check");
		IAllocatableOptionSource optionsPortcheck = tempPortcheck.getAdapter(IAllocatableOptionSource.class);
		this.option3 = optionsPortcheck.getOption(this.optionId3);
		this.option3.addSelectionListener(new IOptionSelectionListener() {

			public void selectionChanged(OptionSelectionEvent event) {
				if (EffectiveListeners != null) {
					ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(NMOSCondition.this);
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
	 * Because the set is a HashSet, duplicate registrations collapse into one. A removal before
	 * any add is a no-op.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (EffectiveListeners == null) {
			this.EffectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		this.EffectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (EffectiveListeners == null) {
			return;
		}
		this.EffectiveListeners.remove(listener);
	}

	/**
	 * Provides no adapter for any requested type.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
