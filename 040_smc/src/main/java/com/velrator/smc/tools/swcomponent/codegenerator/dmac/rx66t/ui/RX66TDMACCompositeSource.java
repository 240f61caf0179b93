/*
 * Panel source for the RX66T DMAC; it inherits from the RX71M source and differs only in that
 * createCompositeInternal builds an RX66T panel with the given SWT parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx71m.ui.RX71MDMACCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TDMACCompositeSource extends RX71MDMACCompositeSource {

	public RX66TDMACCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX66TDMACComposite(parent, style);
	}
}
