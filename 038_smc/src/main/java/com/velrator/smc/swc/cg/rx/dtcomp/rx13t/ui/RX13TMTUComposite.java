/*
 * Reuses the RX24T MTU settings panel for RX13T, changing only the label text of the three
 * trigger-function widgets.
 */
package com.velrator.smc.swc.cg.rx.dtcomp.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx24t.ui.RX24TMTUComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Specific composite class for RX13TMTU.
 * </p>
 * 
 */
public class RX13TMTUComposite extends RX24TMTUComposite {

    /**
     * @param parent
     * @param style
     */
    public RX13TMTUComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void updateLablTxt() {
        // The shared message names MTU6; one copy with MTU6 replaced by MTU3 is put on the U, V
        // and W labels alike.
        String htkTgr = Messages.htkTgrFun.replace("MTU6", "MTU3");
        htkTgrU.setText(htkTgr);
        htkTgrV.setText(htkTgr);
        htkTgrW.setText(htkTgr);
    }

}
