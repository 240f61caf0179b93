/*
 * Serves as the composite source for C1MICU. It creates a C1MICUComposite and then places one IRQ
 * channel composite per child into its external-interrupt area.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MICUCompositeSource extends AbstractCompositeSource {

	public C1MICUCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The external-interrupt composite must exist once the constructor returns, because the
		// channel widgets are built into it straight away.
		C1MICUComposite c1mICUComposite = new C1MICUComposite(parent, style);
		this.createINTPComposite(c1mICUComposite.getExternalIntComposite(), style);

		return c1mICUComposite;
	}

	/**
	 * Looks up the children "IRQ0" to "IRQ7" and asks each one's composite-source adapter to build
	 * its widgets under the given parent. Ids that are not found are skipped.
	 */
	private void createINTPComposite(Composite parent, int style) {
		// loop all channel and create GUI 
		for (int intpChannel = 0; intpChannel < 8; intpChannel++) {
			Allocatable intpAllocatable = this.getAllocatable().getChild("IRQ" + Integer.toString(intpChannel));
			if (intpAllocatable == null)
				continue;

			ICompositeSource compositeSource = intpAllocatable.getAdapter(ICompositeSource.class);
			compositeSource.createComposite(parent, style);
		}
	}
}
