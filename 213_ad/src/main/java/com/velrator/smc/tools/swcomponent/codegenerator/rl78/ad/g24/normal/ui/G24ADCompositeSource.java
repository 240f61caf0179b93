/*
 * Links an allocatable to the G24ADComposite panel. The constructor passes the allocatable to
 * AbstractCompositeSource, and createCompositeInternal builds a new G24ADComposite under the given
 * parent with the given style on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.normal.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24ADCompositeSource extends AbstractCompositeSource {
    /**
     * @param allocatalbe
     */
    public G24ADCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new G24ADComposite(parent, style);
    }
}
