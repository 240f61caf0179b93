/*
 * Builds the G22 key-return settings panel by running the full base UI setup first. It then
 * disposes the checkboxes for key inputs the device lacks, so those checkboxes must already exist.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.ui.KRComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**********************************************************************
 * Project specific settings
 ***********************************************************************/
public class G22KRComposite extends KRComposite {

	public G22KRComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
	}
	
	@Override
	protected void initializeUI() {
		super.initializeUI();
		// clear member which is not present for G22 project.
		chkKr6.dispose();
		chkKr7.dispose();
		// Below 48 pins, KR4 and KR5 are removed too: a 44-pin device loses KR4 to KR7, while a
		// 48-pin device keeps KR4 and KR5.
		if (pinCount < 48) {
			chkKr4.dispose();
			chkKr5.dispose();
		}
	}
}
