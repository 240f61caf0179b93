/*
 * Supplies the settings panel for a simultaneous-mode allocatable: the base class keeps the
 * allocatable, and panel creation is deferred to createCompositeInternal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24KB3SimulByCrCompositeSource extends AbstractCompositeSource {

    public G24KB3SimulByCrCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
                                                        int style) {
        // Each call builds a new G24 panel under the given SWT parent with the given style.
        return new G24KB3SimulByCrComposite(parent, style);
    }
}
