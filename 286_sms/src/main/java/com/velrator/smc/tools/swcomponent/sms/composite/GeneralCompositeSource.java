/*
 * Creates the general part composite on demand and carries its preference across instances: when a
 * created composite is disposed, its preference is saved and the composite deinitialized, and the
 * next composite created here starts with that saved preference.
 */
package com.velrator.smc.tools.swcomponent.sms.composite;

import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;

/**
 * default implementation of IGeneralCompositeSource.
 */
public class GeneralCompositeSource implements IGeneralCompositeSource {

	private Diagram diagram;

	private CompositePreference preference;

	public GeneralCompositeSource(Diagram diag) {
		this.diagram = diag;
	}

	@Override
	public GeneralPartComposite createComposite(Composite parent, int style) {
		final GeneralPartComposite generalComposite = new GeneralPartComposite(
				parent, style);
		generalComposite.addDisposeListener(new DisposeListener() {

			public void widgetDisposed(DisposeEvent e) {
				preference = generalComposite.getPreference();
				generalComposite.deinitialize();
			}

		});
		// Null until an earlier composite has been disposed, so the first composite keeps its own
		// default preference.
		if (preference != null) {
			generalComposite.setPreference(preference);
		}
		return generalComposite;
	}

}
