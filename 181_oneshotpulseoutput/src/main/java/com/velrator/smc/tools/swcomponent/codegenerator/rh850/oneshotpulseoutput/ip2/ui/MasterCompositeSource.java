/*
 * Supplies the master-channel settings panel for an allocatable. It passes the allocatable to the
 * base class, and each time a composite is requested it builds a new MasterComposite under the
 * given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class MasterCompositeSource extends AbstractCompositeSource {

	public MasterCompositeSource(Allocatable allocatable) {
		super(allocatable);

	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new MasterComposite(parent, style);
	}

}
