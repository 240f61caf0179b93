/*
 * Supplies the G23 IICA settings panel to the composite framework. It keeps the inherited IICA
 * master source behaviour and only overrides the factory method.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICAmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23IICACompositeSource extends IICAmasterCompositeSource {

    public G23IICACompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // The framework calls this factory with the parent and style, and it returns a new G23
        // IICA panel.
        return new G23IICAComposite(parent, style);
    }

}
