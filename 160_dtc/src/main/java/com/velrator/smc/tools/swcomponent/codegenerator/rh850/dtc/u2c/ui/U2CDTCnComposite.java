/*
 * Per-channel DTC UI. Its one override either binds the transfer request group option to its label
 * and combo, or removes the overall settings group when that option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.ui.AbstractDTCnComposite;

import org.eclipse.swt.widgets.Composite;

public class U2CDTCnComposite extends AbstractDTCnComposite {

    /**
     * Constructor
     * 
     * @param parent
     * @param style
     */
    public U2CDTCnComposite(Composite parent,
                            int style) {
        super(parent,
              style);

    }

    @Override
    protected void initRegisterTransferRequestGUI() {
    	// When optTransReqGroup is null nothing is bound, and the whole grpOverallSetting group is
    	// disposed instead of staying on screen empty.
    	if ( optTransReqGroup != null) {
    	    //Init Register transfer request group's GUI
    	    
    		new LabelBindingOption( lblTransferRstGrp, optTransReqGroup);		
    		new ComboBindingOption( cmbTransRstGrp, optTransReqGroup);
            
    	} else {
    		grpOverallSetting.dispose();
    	}
    }    
}
