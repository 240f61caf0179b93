/*
 * Builds the RESOUTB output setting panel, a group holding two radio buttons for port pin and
 * RESOUTB pin output, and ties them to the "resoutb" option. createDeviceUI must run before
 * dataBindingUI, because the binding step reads the button and group fields that creation fills
 * in.
 */
package com.velrator.smc.tools.system.rl78.page.f22;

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
	
	@Override
	public Composite createDeviceUI(Composite parent, int style) {
		Composite composite = new Composite(parent, 0);
		composite.setLayout(new GridLayout(1,false));
		
		grpResoutbOutSetting = new Group(composite, 0);
		grpResoutbOutSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpResoutbOutSetting.setText(Messages.OcdResoutbSetting);
		grpResoutbOutSetting.setLayout(new GridLayout(1, false));
		
		// Style 16 is SWT.RADIO, so the two buttons in this group are mutually exclusive. The port
		// pin choice starts selected before any binding is applied.
		this.btnPortPin = new Button(grpResoutbOutSetting, 16);
		this.btnPortPin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1,1));
		this.btnPortPin.setSelection(true);
		this.btnPortPin.setText(Messages.OcdPortPin);
		
		this.btnResoutPin = new Button(grpResoutbOutSetting, 16);
		this.btnResoutPin.setText(Messages.OcdResoutbPin);
		
		return composite;
	}

	@Override
	public void dataBindingUI(SectionDao sectionDao) {
		OptionDao option = sectionDao.getOption("resoutb");
		// When the section has no "resoutb" option, the whole group is disposed rather than left
		// unbound, so neither button appears on the page.
		if(option == null){
			this.grpResoutbOutSetting.dispose();
		}	else {
			new RadioButtonBindingItem(this.btnResoutPin, option.getItem("resoutbpin"));
			new RadioButtonBindingItem(this.btnPortPin, option.getItem("resoutbport"));
		}
		
	}
}
