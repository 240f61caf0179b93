/*
 * Links an allocatable to the RX671 PWM panel. The constructor hands the allocatable to the base
 * source, and createCompositeInternal builds a new RX671PWMComposite with the given parent and
 * style on each call.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX671 PWMモード component内容
 */
public class RX671PWMCompositeSource extends AbstractCompositeSource {

    /**
     * コンストラクタ
     * @param allocatalbe allocatable
     */
    public RX671PWMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX671PWMComposite(parent, style);
    }
}
