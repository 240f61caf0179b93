/*
 * Composite source that passes its allocatable to AbstractCompositeSource and, when asked for its
 * panel, returns a new RX65NBUSESDCSSItemComposite built from the caller's parent widget and SWT
 * style bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX65NBUSESSDCSItemCompositeSource extends AbstractCompositeSource {

	public RX65NBUSESSDCSItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
		
	}

	@Override
	public AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX65NBUSESDCSSItemComposite(parent, style);
	}

}
