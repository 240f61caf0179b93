/*
 * Supplies the settings panel for RX651SCI, which creates this source in initializeComposite;
 * createCompositeInternal returns the RX651 panel type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2.ui.SCICompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX651 SCI CompositSource
 */
public class RX651SCICompositeSource extends SCICompositeSource {
	/**
	 * Constructor
	 *
	 * @param allocatalbe
	 *            Bind object of the allocatable
	 */
	public RX651SCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

    /**
     * Returns a new RX651SCIComposite on each call, under the given parent with the given SWT
     * style.
     */
    @Override
    public AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX651SCIComposite(parent, style);
    }

}
