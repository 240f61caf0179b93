package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui.LVDCompositeB;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui.LVDCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The User Interface Control for the RX66TLVD
 * 
 *
 */
public class RX66TLVDCompositeSource extends LVDCompositeSource {

    /**
     * The CompositeSource constructor
     * 
     * @param allocatalbe
     *            - the "parent" Allocatable for this AllocatableUISource.
     */
    public RX66TLVDCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Returns LVDCompositeB directly rather than RX71MLVDComposite, even though RX66TLVD extends
     * RX71MLVD.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // The Composite for the top-Level Screen of the User Interface for this
        // component
        return new LVDCompositeB(parent, style);
	}
}
