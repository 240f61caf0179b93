/*
 * Supplies the RX72M PWM panel for an allocatable. The base source keeps the allocatable, and
 * createCompositeInternal returns an RX72MPWMComposite for the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MPWMCompositeSource extends AbstractCompositeSource {

    /**
     * コンストラクタ
     * @param allocatalbe allocatable
     */
    public RX72MPWMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new instance is built on every call; nothing is cached here.
        return new RX72MPWMComposite(parent, style);
    }
}
