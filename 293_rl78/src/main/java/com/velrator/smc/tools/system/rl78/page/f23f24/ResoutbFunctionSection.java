/*
 * Builds an SWT panel with one group of two radio buttons that choose how the RESOUTB pin is used,
 * then binds them to the resoutb option of a SectionDao. createDeviceUI must run first, because
 * dataBindingUI uses the group and buttons it stores. If the section data has no resoutb option,
 * the group is disposed instead of bound.
 */
package com.velrator.smc.tools.system.rl78.page.f23f24;

import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.page.IDeviceComposite;
import com.velrator.smc.tools.system.rl78.page.binding.RadioButtonBindingItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class ResoutbFunctionSection implements IDeviceComposite {
	protected Group grpResoutbOutSetting;
	protected Button btnResoutPin;
	protected Button btnPortPin;
	protected Button btnUseUart;

	public ResoutbFunctionSection() {
	}

	@Override
	public Composite createDeviceUI(Composite parent, int style) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		// RESOUTB output setting
		grpResoutbOutSetting = new Group(composite, SWT.NONE);
		grpResoutbOutSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpResoutbOutSetting.setText(Messages.OcdResoutbSetting);
		grpResoutbOutSetting.setLayout(new GridLayout(1, false));

		btnPortPin = new Button(grpResoutbOutSetting, SWT.RADIO);
		btnPortPin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The port-pin choice is preselected. Both buttons share the group, so they form one
		// exclusive choice.
		btnPortPin.setSelection(true);
		btnPortPin.setText(Messages.OcdPortPin);

		btnResoutPin = new Button(grpResoutbOutSetting, SWT.RADIO);
		btnResoutPin.setText(Messages.OcdResoutbPin);

		return composite;
	}

	@Override
	public void dataBindingUI(SectionDao sectionDao) {
		OptionDao resoutb = sectionDao.getOption("resoutb");

		if (resoutb == null) {
			// Disposing the group also removes both buttons, since they are its children.
			grpResoutbOutSetting.dispose();
		} else {
			new RadioButtonBindingItem(btnResoutPin, resoutb.getItem("resoutbpin"));
			new RadioButtonBindingItem(btnPortPin, resoutb.getItem("resoutbport"));
		}
	}
}
