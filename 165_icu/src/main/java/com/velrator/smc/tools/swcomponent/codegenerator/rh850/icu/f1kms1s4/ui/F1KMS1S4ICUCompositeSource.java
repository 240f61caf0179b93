/*
 * Builds the F1KMS1S4 ICU panel and nests each child allocatable's own panel inside it. The result
 * is one composite holding the NMI group followed by one group per child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui.ICUCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KMS1S4ICUCompositeSource extends ICUCompositeSource {

	public F1KMS1S4ICUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		F1KMS1S4ICUComposite icu = new F1KMS1S4ICUComposite(parent, style);
		// Children are created in getChildren order and stack below the NMI group, because
		// ICUComposite uses a one-column grid. Each child must yield an ICompositeSource adapter,
		// otherwise the call below throws NullPointerException.
		for (Allocatable child : getAllocatable().getChildren()) {
			ICompositeSource compositeSource = child
					.getAdapter(ICompositeSource.class);
			compositeSource.createComposite(icu, style);
		}
		return icu;
	}
}
