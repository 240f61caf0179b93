/*
 * Creates the master channel's settings panel: createCompositeInternal builds a U2CMasterComosite
 * on the given SWT parent and style, while the allocatable goes unchanged to
 * MasterCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.MasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CMasterComositeSource extends MasterCompositeSource {
	public U2CMasterComositeSource(Allocatable allocatalbe) {
  	super(allocatalbe);
  }

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2CMasterComosite(parent, style);
	}
}
