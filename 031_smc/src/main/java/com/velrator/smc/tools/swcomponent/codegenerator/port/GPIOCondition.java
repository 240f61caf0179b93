/*
 * Decides whether a pin counts as general-purpose I/O by combining two selections: the pin's use
 * status and its port's enable option. attachTo must run before getEffective. It takes the
 * use-status option from the pin's own option source, and the enable option from the
 * "PORT<n>_Check" checkbox reached through the pin's grandparent. Both options get listeners that
 * forward each selection change to the registered effective listeners as a
 * ConditionEffectiveEvent. The listener set is created on first registration.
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

/**
 * Effective when the pin is used as input or output and its port is enabled.
 */
public class GPIOCondition implements IComplexCondition {

	/**
	 * The pin's "UseStatus" option; only its "In" and "Out" items make b1 true.
	 */
	private IOption option1;

	/**
	 * The port checkbox's "PortnEnable" option, assigned only when attachTo finds that checkbox.
	 */
	private IOption option2;

	private String optionId1 = "UseStatus"; //$NON-NLS-1$

	private String optionId2 = "PortnEnable"; //$NON-NLS-1$

	/**
	 * Stays null until the first listener is added. The notify blocks skip firing while it is
	 * null.
	 */
	private Set<IConditionEffectiveListener> EffectiveListeners;

	@Override
	public boolean getEffective() {

		// Example: UseStatus "Out" with PortnEnable "Enable" gives true; "Unuse" gives false
		// whatever the port setting.
		boolean b1 = (option1.isActive("In") || option1 //$NON-NLS-1$
				.isActive("Out")); //$NON-NLS-1$
		boolean b2 = option2.isActive(Constants.VALUEPORTENABLE);
		
		if(b1 && b2)
        {
        	return true;
        }
        else
        {
        	return false;
        }
	}

	/**
	 * This condition never reports itself as masked.
	 */
	@Override
	public boolean getMasked() {

		return false;
	}

	/**
	 * The parent is ignored.
	 */
	@Override
	public void setParent(ICondition parent) {

	}

	/**
	 * The parameter is ignored; the option ids are fixed fields.
	 */
	@Override
	public void initialize(String parameter) {

	}

	@Override
	public void attachTo(Allocatable allocatable) {

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		option1 = options.getOption(optionId1);
		// The event is sent for every use-status change, not only for changes that flip the
		// result.
		option1.addSelectionListener(new IOptionSelectionListener() {

			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				/* notify */
				if (EffectiveListeners != null) {
					ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
							GPIOCondition.this);
					for (IConditionEffectiveListener listener : EffectiveListeners) {
						listener.effectiveChanged(enanbleEvent);
					}
				}
			}
		});
		
		// Only port items reach the checkbox lookup; for other allocatables option2 keeps its
		// earlier value.
		if (allocatable instanceof AbstractPortItem) {
			AbstractPortItem tempPortitem = ((AbstractPortItem) allocatable);
			// The Level1 channel of the pin's parent is the port number; "5", for example, selects
			// the child "PORT5_Check".
			String portno = tempPortitem.getParent().getChannel(
					ChannelLevel.Level1);
			// A null or differently typed child fails instanceof, so the enable option is then
			// left unset.
			if (tempPortitem.getParent().getParent().getChild(
					"PORT" + portno + "_Check") instanceof AbstractPortnCheckbox) { //$NON-NLS-1$ //$NON-NLS-2$
				AbstractPortnCheckbox tempPortcheck = (AbstractPortnCheckbox) tempPortitem
						.getParent().getParent().getChild(
								"PORT" + portno + "_Check"); //$NON-NLS-1$ //$NON-NLS-2$

				IAllocatableOptionSource optionsPortcheck = tempPortcheck
						.getAdapter(IAllocatableOptionSource.class);

				option2 = optionsPortcheck.getOption(optionId2);
				
				option2.addSelectionListener(new IOptionSelectionListener() {
					
					@Override
					public void selectionChanged(OptionSelectionEvent event) {
						
						/* notify */
						if (EffectiveListeners != null) {
							ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
									GPIOCondition.this);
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
	 * Returns null for any adapter type.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {

		return null;
	}
	
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {

		// The set is created lazily. Re-adding a listener already present has no effect.
		if (EffectiveListeners == null) {
			EffectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		EffectiveListeners.add(listener);

	}
	
	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {

		// Removing before any add returns without creating the set.
		if (EffectiveListeners == null) {
			return;
		}
		EffectiveListeners.remove(listener);
	}
}
