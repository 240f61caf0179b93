/*
 * Supplies the RX72M bus settings panel: the constructor passes the allocatable to
 * AbstractCompositeSource, and each createCompositeInternal call builds a new RX72MBSCComposite
 * with the parent and style it receives.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MBSCCompositeSource extends AbstractCompositeSource {
    
	public RX72MBSCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX72MBSCComposite(parent, style);
	}
}
