/*
 * Supplies the RX651 RSPI command settings panel: the createCompositeInternal hook returns
 * RX651RSPICMDComposite, so the shared command panel is built as its RX651 type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICMDCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX651
 */
public class RX651RSPICMDCompositeSource extends RSPICMDCompositeSource {

    /**
     * Constructor
     * @param allocatalbe
     *            Bind object of the allocatable
     */
	public RX651RSPICMDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

    /**
     * Builds the panel under the given parent with the given SWT style bits.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new RX651RSPICMDComposite(parent, style);
    }

}
