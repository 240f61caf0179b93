/*
 * A pin binding whose id, name and condition are set by its creator. When it is added to a
 * GridPinSource, the binding records that source and its grid wrapper. It attaches its condition
 * to the wrapper, copies the condition's effective state and keeps following it through a
 * listener. The wrapper is exposed through getAdapter.
 */
package com.velrator.smc.tools.swcomponent.fit.pin;

import com.velrator.smc.service.pin.AbstractPinBinding;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.fit.setting.ICondition;
import com.velrator.smc.tools.swcomponent.fit.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;

/**
 * Pin binding
 *
 */
public class PinBinding extends AbstractPinBinding {

	/**
	 * Name of binding. Needs to be the same as the FUNCTION ID
	 */
	private String name;
	/**
	 * Id of the binding
	 */
	private String id;

	/**
	 * Condition of the binding
	 */
	private ICondition condition;

	/**
	 * The grid wrapper of the source this binding was added to. It stays null until addTo is
	 * called.
	 */
	private GridCompositeWrapper allocatable;

	/**
	 * Constructor
	 *
	 * @param configuration
	 *            the configuration who owns this binding
	 */
	public PinBinding(FitConfiguration configuration) {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCondition(ICondition condition) {
		this.condition = condition;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Only GridCompositeWrapper is adapted, and the result is null until addTo has run.
		if (adapter == GridCompositeWrapper.class) {
			return (T) allocatable;
		}
		return null;
	}

	/**
	 * Without a condition, the effective state is not copied and no listener is registered.
	 */
	public void addTo(GridPinSource source) {
		setSource(source);
		allocatable = source.getGridWrapper();
		if (condition != null) {
			condition.attachTo(allocatable);
			setEffective(condition.getEffective());
			condition.addEffectiveListener(new IConditionEffectiveListener() {

				@Override
				public void effectiveChanged(ConditionEffectiveEvent event) {
					// Re-reads the condition on every change, so the binding's effective state
					// follows it after attachment.
					PinBinding.this.setEffective(PinBinding.this.condition.getEffective());
				}
			});
		}
	}

	public GridCompositeWrapper getAllocatable() {
		return allocatable;
	}

}
