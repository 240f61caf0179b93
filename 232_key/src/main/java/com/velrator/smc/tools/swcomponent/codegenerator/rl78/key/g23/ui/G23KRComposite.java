/*
 * SWT panel for the G23 key component that removes the KR4 to KR7 check boxes a small package
 * cannot use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.ui.KRComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class G23KRComposite extends KRComposite {

	/**
	 * The style argument is not passed on; the panel is always built with SWT.NONE.
	 */
	public G23KRComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();

		if (pinCount < 48) {
			chkKr4.dispose();
			chkKr5.dispose();
		}
		if (pinCount < 52) {
			chkKr6.dispose();
			chkKr7.dispose();
		}
	}
}
