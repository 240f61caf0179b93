/*
 * Supplies the AD settings editor UI: the constructor hands the allocatable to the base source,
 * and each createCompositeInternal call builds a new ADComposite under the given parent with the
 * given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ADCompositeSource extends AbstractCompositeSource {

	public ADCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new ADComposite(parent, style);
	}
}
