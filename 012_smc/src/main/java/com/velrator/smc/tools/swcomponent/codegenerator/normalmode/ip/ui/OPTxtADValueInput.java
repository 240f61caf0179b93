/*
 * Copies a changed A/D cycle value input into its matching text field and revalidates it. The
 * branch is chosen by matching this instance against the listener fields on NMComposite, and no
 * match does nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;

/**
 * Implementation of IItemInputListener for NormalMode
 */
public class OPTxtADValueInput implements IItemInputListener {

    private NMComposite nm;

    public OPTxtADValueInput(NMComposite nmCom) {
        nm = nmCom;
    }


    @Override
    public void inputChanged(final ItemInputEvent e) {
        // 2 AD
        if (this.equals(nm.valCycAInputChanged)) {
            // The text is written before updateIntText runs, so the update sees the new value
            // together with its label and input.
            nm.txtCycA.setText(nm.valCycA.getInput());
            nm.updateIntText(nm.txtCycA, nm.elblCycA, nm.valCycA);
        } else if (this.equals(nm.valCycAbInputChanged)) {
            nm.txtCycAb.setText(nm.valCycAb.getInput());
            nm.updateIntText(nm.txtCycAb, nm.elblCycAb, nm.valCycAb);
        } else if (this.equals(nm.valCycBInputChanged)) {
            nm.txtCycB.setText(nm.valCycB.getInput());
            nm.updateIntText(nm.txtCycB, nm.elblCycB, nm.valCycB);
        } else if (this.equals(nm.valCycBbInputChanged)) {
            nm.txtCycBb.setText(nm.valCycBb.getInput());
            nm.updateIntText(nm.txtCycBb, nm.elblCycBb, nm.valCycBb);
        }
    }

}
