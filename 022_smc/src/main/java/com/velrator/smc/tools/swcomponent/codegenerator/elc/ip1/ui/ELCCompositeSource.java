/*
 * Builds the ELC settings composite for an allocatable and keeps its preference, the column widths
 * and selected tab, across re-creation. When a composite is disposed, its preference is stored in
 * the field, and the next createComposite applies it to the new composite before initialize runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;

public class ELCCompositeSource extends AbstractCompositeSource {

	protected CompositePreference preference;

	public ELCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	public Composite createComposite(Composite parent, int style) {
		final AbstractComposite composite = createCompositeInternal(parent, style);
		composite.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				preference = composite.getPreference();
				composite.deinitialize();
			}
		});
		// Null until a first composite has been disposed, so the first one keeps its defaults.
		if (preference != null) {
			composite.setPreference(preference);
		}
		composite.initialize(getAllocatable());
		return composite;
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new ELCComposite(parent, style);
	}

}
