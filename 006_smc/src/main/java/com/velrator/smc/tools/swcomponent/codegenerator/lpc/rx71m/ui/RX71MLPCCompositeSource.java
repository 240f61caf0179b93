/*
 * Extends RX64MLPCCompositeSource only so that createCompositeInternal builds an
 * RX71MLPCComposite. RX71MLPC.initializeComposite returns this source, so the RX71M generator gets
 * the RX71M panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx64m.ui.RX64MLPCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MLPCCompositeSource extends RX64MLPCCompositeSource {

	public RX71MLPCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX71MLPCComposite(parent, style);
    }
}
