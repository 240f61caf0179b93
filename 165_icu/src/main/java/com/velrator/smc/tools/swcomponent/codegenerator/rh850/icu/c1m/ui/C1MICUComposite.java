/*
 * Builds the C1-M ICU settings panel by filling the base class's INTP and software-interrupt areas
 * with each channel's own composite. Children are found by the ids "IRQ0" to "IRQ7" and "SINT0" to
 * "SINT7", and any missing id is skipped.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.ui.AbstractICUComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MICUComposite extends AbstractICUComposite {
	public C1MICUComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addINTPPartGUI(Composite intp, int style) {
		// loop all channel and create GUI 
		for (int intpChannel = 0; intpChannel < 8; intpChannel++) {
			Allocatable intpAllocatable = this.getAllocatable().getChild("IRQ" + Integer.toString(intpChannel));
			// A missing child is skipped, so no widget is built for that channel.
			if (intpAllocatable == null)
				continue;

			ICompositeSource compositeSource = intpAllocatable.getAdapter(ICompositeSource.class);
			compositeSource.createComposite(intp, style);
		}
	}

	@Override
	protected void addSoftwareIntPartGUI(Composite sint, int style) {
		// loop all channel and create GUI 
		for (int swIntChannel = 0; swIntChannel < 8; swIntChannel++) {
			Allocatable swIntAllocatable = this.getAllocatable().getChild("SINT" + Integer.toString(swIntChannel));
			if (swIntAllocatable == null)
				continue;

			ICompositeSource compositeSource = swIntAllocatable.getAdapter(ICompositeSource.class);
			compositeSource.createComposite(sint, style);
		}
	}
}
