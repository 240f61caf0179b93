/*
 * Pairs the SCI allocation source with its panel. The inherited source takes the allocation
 * parent, and the overridden factory picks the panel class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.ui.SCICompositeSourceIP1B2;

import org.eclipse.swt.widgets.Composite;

/**
 * RX113向けのSCIクラス
 */
public class RX113SCICompositeSource extends SCICompositeSourceIP1B2 {

    /**
     * コンストラクタ
     * 
     * @param allocatalbe
     *            割り付け親
     */
    public RX113SCICompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new RX113SCIComposite is created on each call, with parent and style passed straight
        // through, so all panel behaviour comes from SCICompositeIP1B2.
        return new RX113SCIComposite(parent, style);
    }
}
