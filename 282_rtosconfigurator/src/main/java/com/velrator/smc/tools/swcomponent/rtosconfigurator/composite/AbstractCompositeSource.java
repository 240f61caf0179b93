/*
 * Builds the composite for the allocatable given at construction. createComposite asks the
 * subclass hook for the widget, ties its deinitialize to disposal, then initializes it with the
 * allocatable. The composite is kept for getComposite, and a later call replaces it.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.composite;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;

public abstract class AbstractCompositeSource implements ICompositeSource {
	private AbstractAllocatable allocatable;
	private AbstractComposite composite;

	public AbstractCompositeSource(AbstractAllocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public AbstractAllocatable getAllocatable() {
		return allocatable;
	}

	@Override
	public Composite createComposite(Composite parent, int style) {
		composite = createCompositeInternal(parent, style);

		// Disposing the widget runs deinitialize, so its teardown hooks fire without the caller
		// having to invoke them.
		composite.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				composite.deinitialize();
			}
		});

		composite.initialize(allocatable);

		return composite;
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return null;
	}

	@Override
	public AbstractComposite getComposite() {
		return composite;
	}
}
