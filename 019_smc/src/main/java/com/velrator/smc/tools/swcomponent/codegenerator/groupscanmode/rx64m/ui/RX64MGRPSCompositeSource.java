/*
 * Factory that gives the panel framework an RX64MGRPSComposite for an allocatable, reusing
 * everything else from GRPSCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.GRPSCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MGRPSCompositeSource extends GRPSCompositeSource {

    public RX64MGRPSCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);

    }

    /**
     * Builds the panel; each call returns a new RX64M composite under the given parent.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX64MGRPSComposite(parent, style);
    }

}
