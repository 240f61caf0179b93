package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.ui.OutCompComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * {@link OutCompComposite} specialized for f25.<br>
 * 
 *
 */
public class F25OutCompComposite extends OutCompComposite {

    /**
     * reference to channel of allocatable
     */
    protected String unitNo;

    /**
     * constructor of F25 specialized OutputComparer composite
     * 
     * @param parent parent of composite
     * @param style style info
     */
    public F25OutCompComposite(final Composite parent, final int style) {
        // Base UI is built first so the group and labels exist before their texts are replaced and
        // widgets are disposed.
        super(parent, SWT.NONE);
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();

        // unitNo is set only here, so it stays null until initializeUI has run.
        unitNo = this.getAllocatable().getAllocator().getChannelLevel0();

        // override group and label texts with the unit number
        this.grpTRDCounterSetting.setText(Messages.TRDCounterSetting.replace("#n", unitNo));
        this.lblGRCDifferentGRA.setText(Messages.lblGRCDifferentGRA.replace("#n", unitNo));
        this.lblGRDDifferentGRB.setText(Messages.lblGRDDifferentGRB.replace("#n", unitNo));
        this.lblGRAOutputByGRC.setText(Messages.lblGRAOutputByGRC.replace("#n", unitNo));
        this.lblGRBOutputByGRD.setText(Messages.lblGRBOutputByGRD.replace("#n", unitNo));

        // Unit 0 keeps btnTRDGRCSlow and every other unit disposes it. Both slow labels are
        // disposed for every unit.
        if (unitNo.equals("0")) {
            lblTRDGRCSlow.dispose();
            lblTRDGRDSlow.dispose();
        } else {
            btnTRDGRCSlow.dispose();
            lblTRDGRCSlow.dispose();
            lblTRDGRDSlow.dispose();
        }
    }
}
