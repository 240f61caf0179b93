/*
 * Supplies the settings panel for one chip-select item: the constructor hands the allocatable to
 * AbstractCompositeSource, and createCompositeInternal builds a new RX65NBUSESCSItemComposite
 * under the caller's parent with the caller's SWT style bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX65NBUSESCSItemCompositeSource extends AbstractCompositeSource {
	
	public RX65NBUSESCSItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
		
	}

	@Override
	public AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX65NBUSESCSItemComposite(parent, style);
	}

}
