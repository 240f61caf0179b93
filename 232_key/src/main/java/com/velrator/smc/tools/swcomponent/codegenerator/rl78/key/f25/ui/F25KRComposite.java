package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.ui.KRComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**********************************************************************
 * Project specific settings
 ***********************************************************************/
public class F25KRComposite extends KRComposite {

	public F25KRComposite(Composite parent, int style) {
		// The style argument is ignored; the composite is always built with SWT.NONE.
		super(parent, SWT.NONE);
	}
	
	@Override
	protected void initializeUI() {
		// initialize UI
		initKeyIntSettingUI();
		// Unlike the F23/F24 composite, there is no pin-count check here, so KR6 and KR7 are
		// always kept.
		initPrioritySettingUI();
		// clear member which is not present for F2CAN, F23/F24, F25 project.
		grpKeyReturnSetting.dispose();
	}
}
