/*
 * Creates the slave settings panel: createCompositeInternal builds a U2CSlaveComosite on the given
 * SWT parent and style, and the allocatable goes to SlaveCompositeSource; U2CTAUDSlave supplies
 * this source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CSlaveComositeSource extends SlaveCompositeSource {
	public U2CSlaveComositeSource(Allocatable allocatalbe) {
  	super(allocatalbe);
  }

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2CSlaveComosite(parent, style);
	}
}
