/*
 * Routes the multi-PWM panel's child-adding requests to the S1S4 TAUB, TAUD or TAUJ helper whose
 * name occurs in the current allocatable's id. It passes that allocatable and the given string on
 * to the helper.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4.S1S4TAUBMultiPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4.S1S4TAUDMultiPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4.S1S4TAUJMultiPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui.MULTIPWMComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4MultiPWMComposite extends MULTIPWMComposite {

	public S1S4MultiPWMComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Tests "TAUB", then "TAUD", then "TAUJ". The first substring found picks the helper, and an
	 * id with none of them adds nothing.
	 */
	@Override
	protected void addChildma(String str) {
		if (getAllocatable().getId().contains("TAUB")) {
			S1S4TAUBMultiPWM.addChildRH850F1KM(getAllocatable(), str);
		} else if(getAllocatable().getId().contains("TAUD")){
			S1S4TAUDMultiPWM.addChildRH850F1KM(getAllocatable(), str);
		}else if(getAllocatable().getId().contains("TAUJ")){
			S1S4TAUJMultiPWM.addChildRH850F1KM(getAllocatable(), str);
		}
	}

	/**
	 * Uses the same dispatch order as addChildma but calls each helper's slave-adding method, so
	 * an unmatched id is again ignored.
	 */
	@Override
	protected void addChildslave(String str) {
		if (getAllocatable().getId().contains("TAUB")) {
			S1S4TAUBMultiPWM.addslaveildRH850F1KM(getAllocatable(), str);
		} else if(getAllocatable().getId().contains("TAUD")){
			S1S4TAUDMultiPWM.addslaveildRH850F1KM(getAllocatable(), str);
		}else if(getAllocatable().getId().contains("TAUJ")){		
			S1S4TAUJMultiPWM.addslaveildRH850F1KM(getAllocatable(), str);
		}
	}
	
}
