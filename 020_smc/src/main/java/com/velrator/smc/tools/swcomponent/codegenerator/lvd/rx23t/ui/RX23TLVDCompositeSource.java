package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui.LVDCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23TLVDCompositeSource extends LVDCompositeSource {

    /**
     * The constructor.
     * 
     * @param allocatalbe the allocatable.
     */
    public RX23TLVDCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Create LVD UI(ver.RX23T).
     * 
     * @param parent the parent composite
     * @param style the style
     * @return the LVD UI
     */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Only the widget class differs from the parent source; each call builds a new RX23T
		// composite under the given parent and style.
		AbstractComposite composite = new RX23TLVDComposite(parent, style);
		return composite;
	}

}
