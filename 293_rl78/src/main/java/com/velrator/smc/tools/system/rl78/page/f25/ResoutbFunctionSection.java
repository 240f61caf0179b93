/*
 * Builds a single group with two exclusive radios for where a reset output goes, defaulting to the
 * port pin, and then binds them to the resoutb option of a section. createDeviceUI must be called
 * before dataBindingUI, which removes the group when the section has no such option.
 */
package com.velrator.smc.tools.system.rl78.page.f25;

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

/**
 * this class is an resoutb function Section  
 */
public class ResoutbFunctionSection implements IDeviceComposite {

	/** use resoutb out setting */
	protected Group grpResoutbOutSetting;
	protected Button btnResoutPin;
	protected Button btnPortPin;

	protected Button btnUseUart;
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.system.rl78.page.IDeviceComposite#createDeviceUI
	 * (org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	public Composite createDeviceUI(Composite parent, int style) {
		// One column; the group is its only row.
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		// RESOUTB
		grpResoutbOutSetting = new Group(composite, SWT.NONE);
		grpResoutbOutSetting.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false, 1, 1));
		grpResoutbOutSetting.setText(Messages.OcdResoutbSetting); 
		grpResoutbOutSetting.setLayout(new GridLayout(1, false));
		// The port pin radio is created first and preselected, so it is listed above the reset pin
		// radio and is the starting choice.
		btnPortPin = new Button(grpResoutbOutSetting, SWT.RADIO);
		btnPortPin.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1));
		btnPortPin.setSelection(true);
		btnPortPin.setText(Messages.OcdPortPin);
		btnResoutPin = new Button(grpResoutbOutSetting, SWT.RADIO);
		btnResoutPin.setText(Messages.OcdResoutbPin);
	
		return composite;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.system.rl78.page.IDeviceComposite#dataBindingUI(
	 * com.velrator.smc.tools.system.rl78.model.service.SectionDao)
	 */
	@Override
	public void dataBindingUI(SectionDao sectionDao) {
		// RESOUTB
		OptionDao resoutb = sectionDao.getOption("resoutb");
		// A section without this option gets the group disposed, which leaves the returned
		// composite with nothing in it.
		if (resoutb == null) {
			grpResoutbOutSetting.dispose();
		} else {
			// The two radios share a parent, so selecting one through its binding clears the
			// other.
			new RadioButtonBindingItem(btnResoutPin, resoutb.getItem("resoutbpin"));
			new RadioButtonBindingItem(btnPortPin, resoutb.getItem("resoutbport"));
		}
	}

}
