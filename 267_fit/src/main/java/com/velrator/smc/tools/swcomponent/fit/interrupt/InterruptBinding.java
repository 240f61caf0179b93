/*
 * Binds a grid wrapper to optional condition, handler, priority and multiple-interrupt parts, all
 * set through setters before addTo runs. addTo records the source, takes its grid wrapper, lets
 * the condition drive the effective flag and attaches each non-null part. deinitialize detaches
 * those parts again. getAdapter exposes the wrapper and each part by class.
 */
package com.velrator.smc.tools.swcomponent.fit.interrupt;

import com.velrator.smc.service.interrupt.AbstractInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.interrupt.IMultipleInterrupt;
import com.velrator.smc.service.interrupt.InterruptServiceEvent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.setting.ICondition;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;

/**
 * implentation of IInterruptBinding for FIT plugin.
 *
 */
public class InterruptBinding extends AbstractInterruptBinding {
	private String id;
	private ICondition condition;
	private GridCompositeWrapper allocatable;
	private InterruptHandler interruptHandler;
	private InterruptPriority interruptPriority;
	private MultipleInterrupt multipleInterrupt;

	public InterruptBinding(FitConfiguration fitConfiguration) {
	}

	public void interruptServiceEvent(InterruptServiceEvent event) {
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterClass) {
		// Compares exact class objects, so any class other than these four gives null; the wrapper
		// itself is null until addTo has run.
		if (adapterClass == GridCompositeWrapper.class)
			return (T) allocatable;
		if (adapterClass == IInterruptHandler.class)
			return (T) interruptHandler;
		if (adapterClass == IInterruptPriority.class)
			return (T) interruptPriority;
		if (adapterClass == IMultipleInterrupt.class)
			return (T) multipleInterrupt;
		return null;
	}

	/**
	 * get the binding id.
	 * 
	 * @return
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * attach binding to GridInterruptSource.
	 * 
	 * @param source
	 */
	public void addTo(GridInterruptSource source) {
		// The source must be set before the parts attach, because InterruptHandler.attachTo reads
		// binding.getSource().
		setSource(source);
		allocatable = source.getGridWrapper();
		if (condition != null) {
			// The condition is attached to the wrapper, then its current effective value is
			// copied, then a listener keeps the flag in step with later changes.
			condition.attachTo(allocatable);
			setEffective(condition.getEffective());
			condition.addEffectiveListener(event -> {
				setEffective(condition.getEffective());
			});
		}
		// Parts attach only after allocatable is set, because InterruptPriority.attachTo fetches
		// the wrapper through getAdapter(GridCompositeWrapper.class).
		if (interruptHandler != null) {
			interruptHandler.attachTo(this);
		}
		if (interruptPriority != null) {
			interruptPriority.attachTo(this);
		}
		if (multipleInterrupt != null) {
			multipleInterrupt.attachTo(this);
		}
	}

	@Override
	public void deinitialize(IInterruptServiceEntry entry) {
		super.deinitialize(entry);
		if (interruptHandler != null) {
			interruptHandler.detachFrom(this);
		}
		if (interruptPriority != null) {
			interruptPriority.detachFrom(this);
		}
		if (multipleInterrupt != null) {
			multipleInterrupt.detachFrom(this);
		}
	}

	/**
	 * Must be called before GridInterruptSource.addBinding, which uses this id as its map key.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setCondition(ICondition condition) {
		this.condition = condition;
	}

	public void setInterruptPriority(InterruptPriority interruptPriority) {
		this.interruptPriority = interruptPriority;
	}

	public void setMultipleInterrupt(MultipleInterrupt multipleInterrupt) {
		this.multipleInterrupt = multipleInterrupt;
	}

	public void setInterruptHandler(InterruptHandler interruptHandler) {
		this.interruptHandler = interruptHandler;
	}
}
