/*
 * Supplies the RX26T channel panel: the constructor passes the allocatable to the base source, and
 * each createCompositeInternal call builds a new RX26TPortChanComposite with the parent and style
 * it receives.
 */
package com.velrator.smc.swc.cg.rx.port.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX26TPortChanCompositeSource extends AbstractCompositeSource {

	public RX26TPortChanCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX26TPortChanComposite(parent, style);
	}

}
