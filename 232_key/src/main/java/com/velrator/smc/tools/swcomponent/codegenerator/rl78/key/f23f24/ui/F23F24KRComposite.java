/*
 * Builds this family's key-return settings panel from the shared base panel. It sets up only the
 * key-interrupt and priority areas, then disposes the key-return group, which this family lacks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.ui.KRComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**********************************************************************
 * Project specific settings
 ***********************************************************************/
public class F23F24KRComposite extends KRComposite {

	public F23F24KRComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
	}
	
	@Override
	protected void initializeUI() {
		// initialize UI
		initKeyIntSettingUI();
		initPrioritySettingUI();
		// clear member which is not present for F23F24 project.
		grpKeyReturnSetting.dispose();
		// On 32-pin devices the KR6 and KR7 checkboxes are disposed as well; any other pin count
		// keeps them.
		if (pinCount == 32) {
			chkKr6.dispose();
			chkKr7.dispose();
		}
	}
}
