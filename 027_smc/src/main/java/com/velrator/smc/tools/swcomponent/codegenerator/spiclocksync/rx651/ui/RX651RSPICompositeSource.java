/*
 * Supplies the RX651 RSPI settings panel: the createCompositeInternal hook returns
 * RX651RSPIComposite, whose addChildCMD creates command children through RX651RSPI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX651
 */
public class RX651RSPICompositeSource extends RSPICompositeSource {

    /**
     * Constructor
     * @param allocatalbe
     *            Bind object of the allocatable
     */
	public RX651RSPICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

    /**
     * Each call returns a new panel under the given parent with the given SWT style.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new RX651RSPIComposite(parent, style);
    }

}
