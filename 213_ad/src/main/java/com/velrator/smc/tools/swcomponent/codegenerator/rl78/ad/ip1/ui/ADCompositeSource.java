/*
 * Supplies the A/D settings panel for an allocatable. The constructor hands the allocatable to the
 * base source, and createCompositeInternal builds an ADComposite under the given SWT parent with
 * the given style bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ADCompositeSource extends AbstractCompositeSource{

	public ADCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new ADComposite(parent, style);
	}

}
