/*
 * Supplies the UI composite for an INTP channel allocatable by overriding the factory hook to
 * build a G22INTPnComposite. Everything else, including handling of the allocatable passed in, is
 * inherited from INTPnCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui.INTPnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22INTPnCompositeSource extends INTPnCompositeSource {
	public G22INTPnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A new composite is built on each call, under the given parent and with the given SWT
		// style.
		return new G22INTPnComposite(parent, style);
	}
}
