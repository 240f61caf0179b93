/*
 * Trims the high/low measurement settings panel to the selected channel after the base class has
 * built its widgets, by disposing the controls that do not apply to that channel and the project's
 * pin count.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.measurement.MeasurementUtility;
import com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.ip1.ui.AbstractHighLowComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

import org.eclipse.swt.widgets.Composite;

public class SAP5HighLowComposite extends AbstractHighLowComposite {

    public SAP5HighLowComposite(Composite parent, int style) {
        super(parent, style);
    }  
    
    @Override
    protected void initializeUI() {    
        super.initializeUI();
        adjustInputSrcUI();
    }
    
    private void adjustInputSrcUI() {
		int channel = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1));
		int pincount = MeasurementUtility.getPinCounts(getAllocatable().getProject());

		// Channels 0 to 4 and 6 lose the whole input group; 5 always shows the fixed-source label;
		// 7 does so only with 16 pins and otherwise keeps the source combo; any other channel
		// keeps every control.
		switch (channel) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 6:
		    grpInputSetting.dispose();
		    break;
		case 7:
		    if (pincount == 16) {
		        disposeUiForTimnFixed();
		    } else {
		    	lblTimnFixed.dispose();
		        lblSet.dispose();
		    }
		    break;
		case 5:
		    disposeUiForTimnFixed();
		}
    }
 
    private void disposeUiForTimnFixed() {
	lblInputSrc.dispose();
	cmbInputSrc.dispose();
	lblSet.dispose();
	lblTimnFixed.setText(lblTimnFixed.getText().replace("[#n0]", getAllocatable().getChannel(ChannelLevel.Level0)).replace("[#n1]", getAllocatable().getChannel(ChannelLevel.Level1)));
    }
}
