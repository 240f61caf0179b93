/*
 * Builds the timer RG output compare panel by calling the base class's section initializers
 * itself, in a fixed order, instead of the base initializeUI. Clock, counter, register function,
 * compare value and interrupt sections always come first. The project's pin count then decides the
 * rest.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.OutputCompareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2.ui.TRGOutCompComposite;

import org.eclipse.swt.widgets.Composite;

public class G24TRGOutCompComposite extends TRGOutCompComposite {

	protected String unitNo;

	public G24TRGOutCompComposite(Composite parent, int style) {
		// The given style is dropped; the superclass receives style 0.
		super(parent, 0);
	}

	@Override
	protected void initializeUI() {
		initClockSourceSettingUI();
		initTRGCounterSetingUI();
		initRegFuncSettingUI();
		initCompareValueSettingUI();
		initInterruptSettingUI();
		
		ISMCProject smcProject= getAllocatable().getAllocator().getContext().getProject();
		int pinCount = OutputCompareUtility.getPinCounts(smcProject);
		
		// On a 20-pin device, the output and cutoff groups are disposed without being initialized.
		// Any other pin count initializes both.
		if(20 != pinCount){
			initOutputSettingUI();
			initCutoffSettingUI();
		}else{
			grpOutputSetting.dispose();
			grpCutoffSetting.dispose();
		}
	}	
}
