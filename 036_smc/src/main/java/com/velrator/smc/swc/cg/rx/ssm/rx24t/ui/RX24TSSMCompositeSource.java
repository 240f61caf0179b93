/*
 * Supplies the RX24T single-scan settings panel. The base source is given the allocatable, and its
 * factory hook builds the panel on request.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24TSSMCompositeSource extends AbstractCompositeSource {

    public RX24TSSMCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // A fresh panel is built on every call, using the parent and style passed in.
        return new RX24TSSMComposite(parent, style);
    }
}
