/*
 * Decides whether the B pin counts as used, from the B pin and B noise enable options of one
 * Allocatable. attachTo subscribes to in-use changes and to selection changes on both options.
 * Each change sends a new event to every registered effective listener without comparing old and
 * new results. initialize and attachTo must both run before getEffective, which reads the binding
 * type and the Allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TIOCBPinCondition implements IComplexCondition {
	private IOption option1;
	private String optionId1;
	private IOption option2;
	private String optionId2;
	private Allocatable allocatable;
	private Set<IConditionEffectiveListener> effectiveListeners;

	private String bindingType;

	public TIOCBPinCondition() {
		optionId1 = IP1Constants.option_Bpin;
		optionId2 = IP1Constants.option_NoiseB; 
	}

	/**
	 * Effective when the Allocatable is in use and the B pin holds either a non-disabled output
	 * (checked only for "Pin" types) or any input edge. A "TagNoise" type also needs NoiseBEnable
	 * set to Enable. Unlike the A pin condition, InputA values on the B pin are not counted, so
	 * InputA_rising gives false here. Example: B pin Input_rising with a "TagNoise" type is true
	 * only when NoiseBEnable is Enable.
	 */
	public boolean getEffective() {

		if (!allocatable.getInuse())
			return false;

		boolean cond = false;
		if ( bindingType.startsWith( "Pin" ) )
		{
			for (String itemId : IP1Constants.valuesOutpin)
			{
				if ( !itemId.equals( IP1Constants.valuesOutpin[ 0 ]) )
				{
					cond = (cond || option1.isActive( itemId ));
				}
			}
		}
		for (String itemId : IP1Constants.valuesInpin)
		{
			cond = (cond || option1.isActive( itemId ));
		}

		if ( bindingType.startsWith( "TagNoise" ))
		{
			boolean noise = option2.isActive( IP1Constants.valueEnable );
			cond = cond && noise;
		}

		return cond;
	}

	/**
	 * One listener instance is registered on both options.
	 */
	IOptionSelectionListener valuelistener = new IOptionSelectionListener() {

		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	};

	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;

		this.allocatable.addInuseListener(new IAllocatableInuseListener() {
			public void inuseChanged(AllocatableInuseEvent event) {
				notifyEffectiveChanged();
			}
		});

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		option1 = options.getOption(optionId1);
		option1.addSelectionListener(this.valuelistener);

		option2 = options.getOption(optionId2);
		option2.addSelectionListener(this.valuelistener);
	}

	private void notifyEffectiveChanged() {
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
					this);
			Iterator listeners = effectiveListeners.iterator();

			while (listeners.hasNext()) {
				IConditionEffectiveListener listener = (IConditionEffectiveListener) listeners
						.next();

				listener.effectiveChanged(conditionEvent);
			}
		}
	}

	/**
	 * Returns null for every requested type. setParent ignores its argument, and getMasked always
	 * returns false.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}


	/**
	 * Lazily created HashSet, so duplicates collapse and order is unspecified. Removing a listener
	 * before any add does nothing.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}

		effectiveListeners.add(listener);
	}

	public void initialize(String parameter) {
		bindingType = parameter;
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}

		effectiveListeners.remove(listener);
	}

	public void setParent(ICondition parent) {
	}

	public boolean getMasked() {
		return false;
	}

}
