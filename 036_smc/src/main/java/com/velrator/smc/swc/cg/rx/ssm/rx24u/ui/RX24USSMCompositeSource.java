/*
 * Supplies the RX24U single-scan settings panel by reusing the RX24T panel class. The RX24U panel
 * therefore hides the reference-voltage groups and shows DSH and PGA differential controls only on
 * channel "1".
 */
package com.velrator.smc.swc.cg.rx.ssm.rx24u.ui;

import com.velrator.smc.swc.cg.rx.ssm.rx24t.ui.RX24TSSMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24USSMCompositeSource extends AbstractCompositeSource {

    public RX24USSMCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new RX24TSSMComposite(parent, style);
    }
}
