/*
 * Factory that G15PortItem returns from initializeComposite. It extends PortCompositeSource and
 * builds a G15PortItemComposite, so pin pages lose the output current controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15PortItemCompositeSource extends PortCompositeSource {

	public G15PortItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

    @Override
    @SuppressWarnings("unchecked")
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
    	return new G15PortItemComposite(parent, style);
    }
}
