/*
 * Supplies the SOMP settings panel for one allocatable, which is passed on to the base source when
 * this source is constructed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ASOMPCompositeSource extends AbstractCompositeSource {
	public U2ASOMPCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a new panel under the given parent, using the given SWT style bits.
		return new U2ASOMPComposite(parent, style);
	}
}
