/*
 * RX651 RSPI settings panel whose only change from the shared panel is that new command children
 * are created through RX651RSPI.addChildRX651.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651RSPI;

import org.eclipse.swt.widgets.Composite;

/**
 * RX651 RSPI Composite
 */
public class RX651RSPIComposite extends RSPIComposite {

    /**
     * Constructor
     * @param parent
     * @param style
     */
	public RX651RSPIComposite(Composite parent, int style) {
		super(parent, style);
	}

    /**
     * Uses the panel's allocatable as the parent, which is the same call the RX651 deserializer
     * makes.
     */
    @Override
    protected void addChildCMD(String cmdNo) {
		RX651RSPI.addChildRX651(getAllocatable(), cmdNo);

    }

}
