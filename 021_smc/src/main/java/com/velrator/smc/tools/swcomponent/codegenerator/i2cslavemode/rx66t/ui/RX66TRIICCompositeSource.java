/*
 * Composite source for RX66T that builds the ip1b RIICComposite. It extends
 * AbstractCompositeSource directly instead of the RX64M source chain, so no RX64M composite is
 * involved.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1b.ui.RIICComposite;

import org.eclipse.swt.widgets.Composite;

public class RX66TRIICCompositeSource extends AbstractCompositeSource {
    public RX66TRIICCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
    }

	/**
	 * Each call returns a new ip1b composite for the given parent widget and style.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RIICComposite(parent, style);
	}
}
