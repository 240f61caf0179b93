/*
 * Keeps the NormalMode timer-register (TGR A to F) widgets in step with their option settings
 * whenever an option changes. One class serves many options, and each registered instance is
 * matched against the listener fields held on NMComposite to choose its branch. A register option
 * change syncs its combo and sets which value fields are enabled, following the buffer pairing in
 * which C follows A and D follows B. It then refreshes the count text, the IO selection and the
 * priority controls. A scale option change only syncs the scale combo, and every branch ends by
 * recomputing the count range from that register's scale option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * Implementation of IOptionSelectionListener for NormalMode
 */
public class OPTgrOptionSelection implements IOptionSelectionListener {

    /**
     * Composite that owns every option, widget and listener field this class reads or changes; all
     * shared state lives there.
     */
    private NMComposite nm;

    public OPTgrOptionSelection(NMComposite nmCom) {
        nm = nmCom;
    }

    /**
     * Branches compare this instance with the composite's stored listener fields, so an instance
     * must be the one stored in the matching field; the first match wins, no match does nothing,
     * and the event argument is not read.
     */
    @Override
    public void selectionChanged(final OptionSelectionEvent e) {
        // 1.TGR
        if (this.equals(nm.optTgraSelectionChanged)) {
            optTgraChanged();
            // The range is recomputed after the register's widgets have been updated, from the
            // scale option of the register that changed.
            nm.setCntRange(nm.optTgraScale);
        } else if (this.equals(nm.optTgrbSelectionChanged)) {
            optTgrbChanged();
            nm.setCntRange(nm.optTgrbScale);
        } else if (this.equals(nm.optTgrcSelectionChanged)) {
            optTgrcChanged();
            nm.setCntRange(nm.optTgrcScale);
        } else if (this.equals(nm.optTgrdSelectionChanged)) {
            optTgrdChanged();
            nm.setCntRange(nm.optTgrdScale);
        } else if (this.equals(nm.optTgreSelectionChanged)) {
            optTgreChanged();
            nm.setCntRange(nm.optTgreScale);
        } else if (this.equals(nm.optTgrfSelectionChanged)) {
            optTgrfChanged();
            nm.setCntRange(nm.optTgrfScale);
        } else if (this.equals(nm.optTgraScaleSelectionChanged)) {
            // Scale branches leave enablement alone; they only mirror the scale option into its
            // combo and reset the count range.
            UIConstants.changeCmbOptionSelection(nm.optTgraScale, nm.cmbTgraScale);
            nm.setCntRange(nm.optTgraScale);
        } else if (this.equals(nm.optTgrbScaleSelectionChanged)) {
            UIConstants.changeCmbOptionSelection(nm.optTgrbScale, nm.cmbTgrbScale);
            nm.setCntRange(nm.optTgrbScale);
        } else if (this.equals(nm.optTgrcScaleSelectionChanged)) {
            UIConstants.changeCmbOptionSelection(nm.optTgrcScale, nm.cmbTgrcScale);
            nm.setCntRange(nm.optTgrcScale);
        } else if (this.equals(nm.optTgrdScaleSelectionChanged)) {
            UIConstants.changeCmbOptionSelection(nm.optTgrdScale, nm.cmbTgrdScale);
            nm.setCntRange(nm.optTgrdScale);
        } else if (this.equals(nm.optTgreScaleSelectionChanged)) {
            UIConstants.changeCmbOptionSelection(nm.optTgreScale, nm.cmbTgreScale);
            nm.setCntRange(nm.optTgreScale);
        } else if (this.equals(nm.optTgrfScaleSelectionChanged)) {
            UIConstants.changeCmbOptionSelection(nm.optTgrfScale, nm.cmbTgrfScale);
            nm.setCntRange(nm.optTgrfScale);
        }
    }


    /* **************************************** */
    /* subfunctions                             */
    /* **************************************** */
    protected void optTgraChanged() {
        UIConstants.changeCmbOptionSelection(nm.optTgra, nm.cmbTgra);

        // An active "Input" setting disables the value text, scale combo and action label; for
        // example, with "Input" active, enabled is false and all three are greyed out.
        boolean enabled = !nm.optTgra.isActive("Input");
        nm.txtTgra.setEnabled(enabled);
        nm.cmbTgraScale.setEnabled(enabled);
        nm.lblNMRegActA.setEnabled(enabled);

        // If optTgrc is TGRA's buffer, then change enable of TGRC
        if (nm.optTgrc != null && nm.optTgrc.isActive("Buf")) {
            // When TGRC acts as TGRA's buffer, its text follows TGRA's text, and its scale combo
            // and label then copy TGRC's text state so all three match.
            nm.txtTgrc.setEnabled(nm.txtTgra.isEnabled());
            nm.cmbTgrcScale.setEnabled(nm.txtTgrc.isEnabled());
            nm.lblNMRegActC.setEnabled(nm.txtTgrc.isEnabled());
        }
        nm.updateCntText(nm.txtTgra, nm.elblTgra, nm.lblNMRegActA);

        // TGRC's count text is refreshed only while its combo is not disposed.
        if (!nm.cmbTgrc.isDisposed()) {
            nm.updateCntText(nm.txtTgrc, nm.elblTgrc, nm.lblNMRegActC);
        }
        // The IO A selection is updated from the new TGRA option before the A priority control is
        // re-enabled.
        nm.updateIObyTGRSel(nm.optIOA, nm.optTgra, nm.itemsIOAIN, nm.cmbIOA, nm.elblIOA);
        nm.enablePrioA();
    }

    protected void optTgrbChanged() {
        UIConstants.changeCmbOptionSelection(nm.optTgrb, nm.cmbTgrb);

        boolean enabled = !nm.optTgrb.isActive("Input");
        nm.txtTgrb.setEnabled(enabled);
        nm.cmbTgrbScale.setEnabled(enabled);
        nm.lblNMRegActB.setEnabled(enabled);

        // buffer
        if (nm.optTgrd != null && nm.optTgrd.isActive("Buf")) {
            nm.txtTgrd.setEnabled(nm.txtTgrb.isEnabled());
            nm.cmbTgrdScale.setEnabled(nm.txtTgrd.isEnabled());
            nm.lblNMRegActD.setEnabled(nm.txtTgrd.isEnabled());
        }

        nm.updateCntText(nm.txtTgrb, nm.elblTgrb, nm.lblNMRegActB);
        if (!nm.cmbTgrd.isDisposed()) {
            nm.updateCntText(nm.txtTgrd, nm.elblTgrd, nm.lblNMRegActD);
        }
        nm.updateIObyTGRSel(nm.optIOB, nm.optTgrb, nm.itemsIOBIN, nm.cmbIOB, nm.elblIOB);
        nm.enablePrioB();
    }

    protected void optTgrcChanged() {

        nm.updateTGRCbyClrSrc();

        UIConstants.changeCmbOptionSelection(nm.optTgrc, nm.cmbTgrc);

        final boolean enable = !nm.optTgrc.isActive("Input");

        // buffer
        if (nm.optTgrc.isActive("Buf")) {
            nm.txtTgrc.setEnabled(nm.txtTgra.isEnabled());
            nm.cmbTgrcScale.setEnabled(nm.txtTgrc.isEnabled());
            nm.lblNMRegActC.setEnabled(nm.txtTgrc.isEnabled());
        } else {
            nm.txtTgrc.setEnabled(enable);
            nm.cmbTgrcScale.setEnabled(nm.txtTgrc.isEnabled());
            nm.lblNMRegActC.setEnabled(nm.txtTgrc.isEnabled());
        }
        nm.updateCntText(nm.txtTgrc, nm.elblTgrc, nm.lblNMRegActC);

        // With the noIOC flag set, the IO C, TGIC and noise-clock updates are skipped, but the C
        // priority control is still updated.
        if (!nm.noIOC) {
            nm.updateIObyTGRSel(nm.optIOC, nm.optTgrc, nm.itemsIOCIN, nm.cmbIOC, nm.elblIOC);

            final boolean enabled = nm.optTgrc.isActive("Buf");
            nm.enableIOC();
            // The TGIC check box is disabled while TGRC is in buffer mode.
            nm.chkTgic.setEnabled(!enabled);
            nm.enableNoiseClk();
        }

        nm.enablePrioC();
    }

    protected void optTgrdChanged() {

        nm.updateTGRDbyClrSrc();

        UIConstants.changeCmbOptionSelection(nm.optTgrd, nm.cmbTgrd);

        final boolean enable = !nm.optTgrd.isActive("Input");

        // buffer
        if (nm.optTgrd.isActive("Buf")) {
            nm.txtTgrd.setEnabled(nm.txtTgrb.isEnabled());
            nm.cmbTgrdScale.setEnabled(nm.txtTgrd.isEnabled());
            nm.lblNMRegActD.setEnabled(nm.txtTgrd.isEnabled());
        } else {
            nm.txtTgrd.setEnabled(enable);
            nm.cmbTgrdScale.setEnabled(nm.txtTgrd.isEnabled());
            nm.lblNMRegActD.setEnabled(nm.txtTgrd.isEnabled());
        }
        nm.updateCntText(nm.txtTgrd, nm.elblTgrd, nm.lblNMRegActD);

        // Unlike TGRC, these IO D, TGID and noise-clock updates have no flag guarding them.
        nm.updateIObyTGRSel(nm.optIOD, nm.optTgrd, nm.itemsIODIN, nm.cmbIOD, nm.elblIOD);

        final boolean enabled = nm.optTgrd.isActive("Buf");
        nm.enableIOD();
        nm.chkTgid.setEnabled(!enabled);
        nm.enableNoiseClk();

        nm.enablePrioD();
    }

    protected void optTgreChanged() {
        // TGRE only syncs its combo; no enablement, IO or priority update follows.
        UIConstants.changeCmbOptionSelection(nm.optTgre, nm.cmbTgre);
    }

    protected void optTgrfChanged() {
        UIConstants.changeCmbOptionSelection(nm.optTgrf, nm.cmbTgrf);

        // TGIF is not available while optTgrf is used as a buffer
        final boolean enabled = nm.optTgrf.isActive("Buf");
        nm.chkTgif.setEnabled(!enabled);
        nm.enablePrioF();
    }

}
