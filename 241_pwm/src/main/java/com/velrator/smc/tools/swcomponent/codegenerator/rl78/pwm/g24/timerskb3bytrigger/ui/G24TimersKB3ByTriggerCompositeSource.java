/*
 * Binds the G24 unit-specific composite to an allocatable: the constructor hands the allocatable
 * to the base source, and createCompositeInternal builds the composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.timerskb3bytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24TimersKB3ByTriggerCompositeSource extends AbstractCompositeSource {
    
    /**
     * G24TimersKB3ByTriggerCompositeSource
     * @param allocatalbe
     */
    public G24TimersKB3ByTriggerCompositeSource(Allocatable allocatalbe ) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal( Composite parent, int style ) {
        // A new composite is built on every call for the given parent and style; nothing is cached
        // here.
        return new G24TimersKB3ByTriggerComposite( parent, style );
    }

}
