package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.ui.CsiMasterLayout;

import org.eclipse.swt.widgets.Composite;

/**
 * Class the class AbstractCompositeSource. Use for creating view.
 *
 */
public class CsiMasterSource extends AbstractCompositeSource {

    /**
     * Instantiates a new Constructor.
     *
     * @param allocatalbe
     *            the allocatalbe
     */
    public CsiMasterSource(Allocatable allocatalbe) {

        super(allocatalbe);
    }

    /**
     * Creates the composite internal.
     *
     * @param parent
     *            the parent
     * @param style
     *            the style
     * @return the abstract composite
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {

        // Default view. Device sources such as F1KHCompositeSource override this to return their
        // own composite.
        return new CsiMasterLayout(parent, style);
    }

}
