/*
 * Supplies the settings panel for the RX72M continuous scan mode. RX72MCSM.initializeComposite
 * creates this source with itself as the allocatable. Whenever the framework requests a widget,
 * createCompositeInternal builds an RX72MCSMComposite for the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.csm.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MCSMCompositeSource extends AbstractCompositeSource {

	public RX72MCSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A new composite is built on each call; the source keeps no reference to it.
		return new RX72MCSMComposite(parent, style);
	}

}
