/*
 * Extends the IP2 CSI mode panel with an I2S setting group of two radio buttons and a note.
 * createGUI builds the group before the inherited widgets. initializeUI then either binds the
 * buttons to the allocatable's "i2sSetting" option or disposes the I2S controls when that option
 * is absent. initializeUI relies on the fields set by createGUI, so it must run after it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.ui.IP2CSIModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class F25CSIModeComposite extends IP2CSIModeComposite {
	protected Group grpI2SSetting;
	protected Button btnDisable;
	protected Button btnEnable;
	protected Label lblI2SNote;	
	
	private IOption optI2s;

	public F25CSIModeComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createGUI() {
		// Creating the group first puts it ahead of the inherited controls in the parent's child
		// order.
		createI2SSettingGrp(this, SWT.NONE);
		super.createGUI();
	}

	@Override
	protected void initializeUI() {
		// get I2S Setting option.
		IAllocatableOptionSource optionSource = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		
		optI2s = optionSource.getOption("i2sSetting"); //$NON-NLS-1$
		// Each radio button is bound to the option item whose id matches the button's field name.
		if (optI2s!=null)
		{
			new RadioButtonBindingItem(this.btnDisable, optI2s.getItem("btnDisable")); //$NON-NLS-1$
			new RadioButtonBindingItem(this.btnEnable, optI2s.getItem("btnEnable")); //$NON-NLS-1$
		}else
		{
			// Without the option, the I2S controls are disposed so none of them remain on the
			// panel.
			grpI2SSetting.dispose();
			btnDisable.dispose();
			btnEnable.dispose();
			lblI2SNote.dispose();
		}
		
		super.initializeUI();
	}

	/**
	 * Lays the group out in a two-column grid. The disable button takes the first column, with the
	 * inherited lblWidth as its width hint, and the enable button takes the second. The note label
	 * spans both columns below them in the link foreground color.
	 */
	private void createI2SSettingGrp(org.eclipse.swt.widgets.Composite parent, int style) {
		
		grpI2SSetting = new Group(parent, style);
		GridData gdgrpI2SSetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		grpI2SSetting.setLayoutData(gdgrpI2SSetting);
		grpI2SSetting.setText(Messages.grpI2SSetting);
		grpI2SSetting.setLayout(new GridLayout(2, false));

		btnDisable = new Button(grpI2SSetting, SWT.RADIO);
		GridData gdbtnDisable = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdbtnDisable.widthHint = lblWidth;
		btnDisable.setLayoutData(gdbtnDisable);

		btnEnable = new Button(grpI2SSetting, SWT.RADIO);
		GridData gdbtnEnable = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		btnEnable.setLayoutData(gdbtnEnable);

		lblI2SNote = new Label(grpI2SSetting, SWT.NONE);
		GridData gdlblI2SNote = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 2, 1);
		lblI2SNote.setLayoutData(gdlblI2SNote);
		lblI2SNote.setText(Messages.lblI2SNote);
		lblI2SNote.setForeground(lblI2SNote.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
	}
}
