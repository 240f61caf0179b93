/*
 * Supplies the G16 TAU slave panel through the inherited slave composite source, passing the
 * allocatable up and overriding only which composite gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU Slave Composite source class
 *
 */
public class G16TAUSlaveCompositeSource extends SlaveCompositeSource {

    public G16TAUSlaveCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // A fresh G16TAUSlaveComposite is returned on every call.
        return new G16TAUSlaveComposite(parent, style);
    }

}
