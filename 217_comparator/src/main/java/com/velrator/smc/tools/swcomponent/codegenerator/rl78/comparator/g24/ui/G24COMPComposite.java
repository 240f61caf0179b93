/*
 * Trims the comparator settings panel after the parent builds it: unit "3" keeps the input
 * selector and loses the timer-window output controls, and any other unit keeps those controls and
 * loses the input selector.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3.ui.COMPComposite;

import org.eclipse.swt.widgets.Composite;

public class G24COMPComposite extends COMPComposite {

	public G24COMPComposite(Composite parent, int style) {
		super(parent, style);
	}
	@Override
	protected void initializeUI() {		
		super.initializeUI();
		String  unitNo = getAllocatable().getAllocator().getChannelLevel0();
		// A null channel value also takes this branch, because equals is called on the literal.
		if(!"3".equals(unitNo)){
			lblCOMPInput.dispose();
			cmbCOMPInput.dispose();
		}
		else{
			btnTimerWindowOutput.dispose();
			lblsetTO02.dispose();
		}
	}
}
