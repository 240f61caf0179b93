/*
 * Factory that G15PortnCheckbox returns from initializeComposite, building a
 * G15PortnCheckboxComposite for the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15PortnCheckboxCompositeSource extends PortnCheckboxCompositeSource {

	public G15PortnCheckboxCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

    @Override
    @SuppressWarnings("unchecked")
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
    	// Each call creates a new composite; none is cached.
    	return new G15PortnCheckboxComposite(parent, style);
    }
}
