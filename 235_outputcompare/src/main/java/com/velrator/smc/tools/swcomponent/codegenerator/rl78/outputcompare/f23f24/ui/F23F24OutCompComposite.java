/*
 * Customizes the inherited output-compare settings panel for one timer unit: after the base setup
 * runs, it puts the unit number into five captions and keeps only the slow-mode widgets that fit
 * that unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.ui.OutCompComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class F23F24OutCompComposite extends OutCompComposite
{
    /**
     * Set from the level-0 channel in initializeUI and reused for every caption below.
     */
    protected String unitNo;
    
    public F23F24OutCompComposite(Composite parent,int style )
    {
        super(parent, SWT.NONE);
    }
    @Override
    protected void initializeUI()
    {
        super.initializeUI();
        unitNo =getAllocatable().getAllocator().getChannelLevel0(); 
        // Each caption's "#n" placeholder becomes the unit, so unit "1" turns "#n" into "1".
        grpTRDCounterSetting.setText(Messages.TRDCounterSetting.replace("#n", unitNo));
        lblGRCDifferentGRA.setText(Messages.lblGRCDifferentGRA.replace("#n", unitNo));
        lblGRDDifferentGRB.setText(Messages.lblGRDDifferentGRB.replace("#n", unitNo));
        lblGRAOutputByGRC.setText(Messages.lblGRAOutputByGRC.replace("#n", unitNo));
        lblGRBOutputByGRD.setText(Messages.lblGRBOutputByGRD.replace("#n", unitNo));
        
        // Unit "0" keeps the GRC slow button with a blank label and drops the GRD slow label. Any
        // other unit drops the GRC slow button and its label, and blanks the GRD label.
        if (unitNo.equals("0")) {
            lblTRDGRCSlow.setText("");
            lblTRDGRDSlow.dispose();
        } else {
            btnTRDGRCSlow.dispose();
            lblTRDGRCSlow.dispose();
            lblTRDGRDSlow.setText("");
          }
    }

}
