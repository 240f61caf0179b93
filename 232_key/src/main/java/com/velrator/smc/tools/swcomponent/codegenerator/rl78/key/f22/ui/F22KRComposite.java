package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.ui.KRComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The F22KRComposite class implement the ui to control the KR function, this 
 * ui implemented as a composite object. all the controls in the ui will be
 * initialized when the composite is created. and be destroied when the
 * composite is disposed.
 */
public class F22KRComposite extends KRComposite {

	/**
	 * The constructor of F22KRComposite
	 * @param container
	 * the parent composite
	 * @param style
	 * the style using to create the composite
	 */
	public F22KRComposite(Composite container, int style) {
		super(container, 0);
	}

	/**
	 * Initialize the ui
	 */
	@Override
	protected void initializeUI() {
		// Only the interrupt and priority groups are built here.
		initKeyIntSettingUI();
		initPrioritySettingUI();

		// dispose the key return setting group
		grpKeyReturnSetting.dispose();

		// These limits must match those in F22KR, or the UI shows channels whose options are
		// masked.
		if(pinCount < 32) {
			chkKr3.dispose();
			chkKr4.dispose();
			chkKr5.dispose();
		}
		if (pinCount < 48) {
			chkKr6.dispose();
			chkKr7.dispose();
		}
	}
}
