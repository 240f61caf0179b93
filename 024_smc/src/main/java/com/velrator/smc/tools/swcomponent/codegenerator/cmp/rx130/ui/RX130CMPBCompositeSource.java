package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip1.ui.CMPBCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * A class represents the interfaces that can be linked out of the
 * RX130 CMPB composite.
 */
public class RX130CMPBCompositeSource extends CMPBCompositeSource {

    /**
     * A constructor method for RX130 CMPB.
     * @param allocatable An Allocatable object.
     */
	public RX130CMPBCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

    /**
     * A function to create an ui for RX130 CMPB.
     * @param parent A Composite object.
     * @param style An int style.
     * @return A RX130CMPBComposite.
     */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Returns the RX130 composite so the 48-pin output handling applies to this component's
		// UI.
		return new RX130CMPBComposite(parent, style);
	}
}
