/*
 * Builds the top-level RX230 bus editor: it keeps all BUSESCompositeSource behaviour and overrides
 * only createCompositeInternal, so each call creates an RX230BUSESComposite under the given parent
 * with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx230.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.ui.BUSESCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX230BUSESCompositeSource extends BUSESCompositeSource{
	public RX230BUSESCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	@Override
	public AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX230BUSESComposite(parent, style);
	}
}
