/*
 * Supplies the G24 panel for an allocatable: the constructor hands the allocatable to
 * AbstractCompositeSource, and createCompositeInternal builds a new G24TKBStandaloneCrComposite on
 * every call, under the given SWT parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3standalonecr0.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24TKBStandaloneCrCompositeSource extends AbstractCompositeSource{

    public G24TKBStandaloneCrCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new G24TKBStandaloneCrComposite(parent, style);
    }

}
