/*
 * Adds an output-setting group to the base IIC master composite, holding one check box for the
 * SCL0nOutput option. initializeOption looks up that option. initializeUI builds the group before
 * the base UI and moves it below the operation mode group. The check box is then bound to the
 * option's "enable" item. If the option source has no SCL0nOutput option, the check box and its
 * group are disposed instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class L23IICComposite extends IICmasterComposite {

	private Group grpOutputSetting;
	private Button btnSCL0nOutput;
	private IOption optSCL0nOutput;

	public L23IICComposite(Composite parent, int style) {
		super(parent, style);

	}
	
	@Override
	protected void initializeOption() {
		super.initializeOption();
		
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optSCL0nOutput = optionSource.getOption("SCL0nOutput");
	}

	@Override
	protected void initializeUI() {
        grpOutputSetting = new Group(this, SWT.NONE);
        grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpOutputSetting.setText(Messages.grpOutputSetting);
        grpOutputSetting.setLayout(new GridLayout(3, false));

        btnSCL0nOutput = new Button(grpOutputSetting, SWT.CHECK);
        GridData gdbtnSCKOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        btnSCL0nOutput.setLayoutData(gdbtnSCKOutput);
        btnSCL0nOutput.setText("The serial clock output is only to be used for input to the ELCL and not for the SCKmn pin");

		grpOutputSetting.moveBelow(grpOperationMode);
		
		super.initializeUI();
		
		// Binding runs after the base UI is built and depends on optSCL0nOutput as set in
		// initializeOption.
		initializeOutputSetingUI();
		
	}


	private void initializeOutputSetingUI() {

		// A null option means there is no SCL0nOutput setting, so disposing the check box and its
		// group leaves no empty output section in the UI.
		if(optSCL0nOutput != null) {
		    new CheckButtonBindingItem(btnSCL0nOutput, optSCL0nOutput.getItem("enable"));
		} else {
			btnSCL0nOutput.dispose();
            grpOutputSetting.dispose();
		}
	}	
}
