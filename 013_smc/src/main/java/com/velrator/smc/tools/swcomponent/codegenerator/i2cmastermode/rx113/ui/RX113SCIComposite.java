/*
 * Settings panel for the SCI-based mode on this device, adding nothing to the inherited panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.ui.SCICompositeIP1B2;

import org.eclipse.swt.widgets.Composite;

public class RX113SCIComposite extends SCICompositeIP1B2 {

    /**
     * コンストラクタ。
     * 
     * @param parent
     *            親となるSWTコンポーネント
     * @param style
     *            スタイル。
     */
    public RX113SCIComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * The override only delegates to the parent, so the inherited layout is used unchanged.
     */
    protected void initializeUI() {
        super.initializeUI();
    }    
}
