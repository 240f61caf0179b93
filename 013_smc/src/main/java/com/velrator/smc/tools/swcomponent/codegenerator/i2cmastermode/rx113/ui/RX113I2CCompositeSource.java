/*
 * Supplies the RX113 I2C settings panel to the shared I2C composite source. The parent handles
 * allocation, and this class only decides which composite gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.ui.I2CCompositeSourceIP1B1;

import org.eclipse.swt.widgets.Composite;

/**
 * RX113向けのI2Cクラス
 */
public class RX113I2CCompositeSource extends I2CCompositeSourceIP1B1 {

    /**
     * コンストラクタ
     * 
     * @param allocatalbe
     *            割り付け親
     */
    public RX113I2CCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call builds a new panel under the given SWT parent and style. This factory hook is
        // what makes the inherited source use the trimmed-label panel.
        return new RX113I2CComposite(parent, style);
    }
}
