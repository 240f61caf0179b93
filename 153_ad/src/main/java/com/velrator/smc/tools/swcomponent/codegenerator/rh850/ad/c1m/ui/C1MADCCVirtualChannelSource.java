/*
 * Connects an ADCC virtual channel allocatable to its panel. The base source keeps the
 * allocatable. The override returns a new C1MADCCVirtualChannelComposite on the given SWT parent
 * and style each time, so each call produces a separate panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MADCCVirtualChannelSource extends AbstractCompositeSource {

    /**
     * constructor.
     *
     * @param allocatable
     *            ADCC virtual channel allocatable
     */
    public C1MADCCVirtualChannelSource (Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new C1MADCCVirtualChannelComposite(parent, style);
    }

}
