/*
 * Dialog panel for one output-compare unit. It relabels the inherited TRD widgets with the
 * allocated unit number and removes slow-clock widgets according to that unit. After the base
 * class builds the widgets, initializeUI reads the level-0 channel once, puts it in place of each
 * "#n" placeholder, then disposes widgets based on whether the unit is "0".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.ui.OutCompComposite;

import org.eclipse.swt.widgets.Composite;

public class F22OutCompComposite extends OutCompComposite
{
    protected String unitNo;

    public F22OutCompComposite(Composite parent, int style)
    {
        super(parent, 0);
    }

    protected void initializeUI()
    {
        super.initializeUI();

        // Channel level 0 is the unit number, so for unit "1" every "#n" in the messages below
        // reads "1".
        unitNo = this.getAllocatable().getAllocator().getChannelLevel0();
        grpTRDCounterSetting.setText(Messages.TRDCounterSetting.replace("#n", unitNo));

        lblGRCDifferentGRA.setText(Messages.lblGRCDifferentGRA.replace("#n", unitNo));
        lblGRDDifferentGRB.setText(Messages.lblGRDDifferentGRB.replace("#n", unitNo));

        lblGRAOutputByGRC.setText(Messages.lblGRAOutputByGRC.replace("#n", unitNo));
        lblGRBOutputByGRD.setText(Messages.lblGRBOutputByGRD.replace("#n", unitNo));

        // Both branches dispose the two slow labels. Only a unit other than "0" also loses the GRC
        // slow button, so unitNo must be set before this test.
        if (unitNo.equals("0"))
        {
            lblTRDGRCSlow.dispose();
            lblTRDGRDSlow.dispose();
        }
        else
        {
            btnTRDGRCSlow.dispose();
            lblTRDGRCSlow.dispose();
            lblTRDGRDSlow.dispose();
        }
    }
}
