package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.ui.MspiSlaveLayoutSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Source of composite for initialization interface of SPI module to handle the settings on the related operation UI
 *
 *
 */
public class RH850U2CCompositeSource extends MspiSlaveLayoutSource {
    public RH850U2CCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Hands the base source the U2C composite, so each composite it creates gets the U2C interrupt
     * rows and RAM offsets.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {    	
        return new RH850U2CComposite(parent, style);
    }

}
