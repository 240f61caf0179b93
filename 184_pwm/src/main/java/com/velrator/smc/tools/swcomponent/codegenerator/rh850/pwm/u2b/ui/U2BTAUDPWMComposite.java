/*
 * Specialises the PWM panel so that adding a master or slave child goes through static helpers on
 * U2BTAUDPWM. Each helper is given this panel's allocatable and the command number. The PWM
 * settings group holds only a tab folder, whose height hint adds salveheight to the base tab
 * folder height.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.PWMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2b.U2BTAUDPWM;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabFolder;

public class U2BTAUDPWMComposite extends PWMComposite {

	public U2BTAUDPWMComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void addChildma(String cmdNo) {
		U2BTAUDPWM.addChildRH850U2B(getAllocatable(), cmdNo);
	}
	
	@Override
	protected void addChildslave(String cmdNo) {
		U2BTAUDPWM.addslaveildRH850U2B(getAllocatable(), cmdNo);
	}

	// 初始化PWM Setting的UI
		@Override
		protected void initGrpPwmSetting() {
			Group grpPwmSetting = new Group(this, SWT.NONE);
			grpPwmSetting.setText(Messages.grpPwmSetting);
			grpPwmSetting.setLayout(new GridLayout(1, false));
			grpPwmSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
					false, 1, 1));
			
			// Stored in the inherited tabFolder field; it fills the group's width, and its height
			// hint is tabFolderheightHint plus salveheight.
			tabFolder = new TabFolder(grpPwmSetting, SWT.NONE);
			GridData gdtabFolder = new GridData(SWT.FILL, SWT.CENTER, true,
					false, 1, 1);
			gdtabFolder.heightHint = tabFolderheightHint+salveheight;
			tabFolder.setLayoutData(gdtabFolder);
		}

}
