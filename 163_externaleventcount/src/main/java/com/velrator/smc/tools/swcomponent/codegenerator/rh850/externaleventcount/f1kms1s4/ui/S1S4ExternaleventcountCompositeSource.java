/*
 * Connects the S1S4 panel to its allocatable. The inherited composite source keeps handling the
 * allocatable, and only the factory step is replaced so that the S1S4 composite is built instead
 * of the base one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1.ui.ExternaleventcountCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4ExternaleventcountCompositeSource extends ExternaleventcountCompositeSource {

	public S1S4ExternaleventcountCompositeSource(final Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		// The base source calls this with the parent and SWT style, which are passed through
		// unchanged.
		return new S1S4ExternaleventcountComposite(parent, style);
	}
}
