/*
 * Copies a changed TGR value input (A to F) into its text field, recomputes the count range from
 * that register's scale option, then refreshes the count text and action label. The branch is
 * chosen by matching this instance against NMComposite's listener fields, so each registered
 * instance must be the one stored there; no match does nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;

/**
 * Implementation of IItemInputListener for NormalMode
 */
public class OPTxtTgrValueInput implements IItemInputListener {

    private NMComposite nm;

    public OPTxtTgrValueInput(NMComposite nmCom) {
        nm = nmCom;
    }


    /**
     * Every branch runs the same three steps in the same order: set the text, set the range from
     * the scale option, then refresh the count text.
     */
    @Override
    public void inputChanged(final ItemInputEvent e) {
        // 1.TGR
        if (this.equals(nm.valTgraInputChanged)) {
            nm.txtTgra.setText(nm.valTgra.getInput());
            // The range is set after the new text and before the count text refresh, the same
            // order the option listener uses.
            nm.setCntRange(nm.optTgraScale);
            nm.updateCntText(nm.txtTgra, nm.elblTgra, nm.lblNMRegActA);
        } else if (this.equals(nm.valTgrbInputChanged)) {
            nm.txtTgrb.setText(nm.valTgrb.getInput());
            nm.setCntRange(nm.optTgrbScale);
            nm.updateCntText(nm.txtTgrb, nm.elblTgrb, nm.lblNMRegActB);
        } else if (this.equals(nm.valTgrcInputChanged)) {
            nm.txtTgrc.setText(nm.valTgrc.getInput());
            nm.setCntRange(nm.optTgrcScale);
            nm.updateCntText(nm.txtTgrc, nm.elblTgrc, nm.lblNMRegActC);
        } else if (this.equals(nm.valTgrdInputChanged)) {
            nm.txtTgrd.setText(nm.valTgrd.getInput());
            nm.setCntRange(nm.optTgrdScale);
            nm.updateCntText(nm.txtTgrd, nm.elblTgrd, nm.lblNMRegActD);
        } else if (this.equals(nm.valTgreInputChanged)) {
            nm.txtTgre.setText(nm.valTgre.getInput());
            nm.setCntRange(nm.optTgreScale);
            nm.updateCntText(nm.txtTgre, nm.elblTgre, nm.lblNMRegActE);
        } else if (this.equals(nm.valTgrfInputChanged)) {
            // TGRF follows the same path as the others.
            nm.txtTgrf.setText(nm.valTgrf.getInput());
            nm.setCntRange(nm.optTgrfScale);
            nm.updateCntText(nm.txtTgrf, nm.elblTgrf, nm.lblNMRegActF);
        }
    }

}
