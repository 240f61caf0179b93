/*
 * Extends the UART function layout with an output-setting group that holds one check box bound to
 * the "enable" item of the "TxD0Setting" option. TxDPinCondition reads the same item. initializeUI
 * decides from the stored option whether to bind the check box or dispose the group.
 * initializeOption must therefore run first; otherwise the field is still null and the group is
 * removed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.FunctionLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23.L23Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class L23UartFunctionLayout extends FunctionLayout {
	protected Group grpOutputSetting;
	protected Button btnTxD0Setting;
	private IOption optTxD0Setting;

	public L23UartFunctionLayout(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optTxD0Setting = options.getOption("TxD0Setting");
	}

	@Override
	protected void initializeUI() {
		grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false, 1, 1));
		grpOutputSetting.setText(L23Messages.grpOutputSetting);
		// The group has two columns, and the check box spans both.
		GridLayout glgrpOutputSetting= new GridLayout(2,false);
		grpOutputSetting.setLayout(glgrpOutputSetting);
		
		btnTxD0Setting = new Button(grpOutputSetting, SWT.CHECK);
		GridData gdbtnTxD0Setting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnTxD0Setting.setLayoutData(gdbtnTxD0Setting);
		btnTxD0Setting.setText("The serial data output is only to be used for input to the ELCL and not for the TxD0 pin");
		
		// grpTransferRateSetting must already exist here, because this runs before
		// super.initializeUI.
		grpOutputSetting.moveBelow(grpTransferRateSetting);
		super.initializeUI();
		// Without the option the output setting group is not shown
		if(optTxD0Setting != null){
			// The binding item is not kept in a field. Only the check box refers to it.
			new CheckButtonBindingItem(btnTxD0Setting, optTxD0Setting.getItem("enable"));
		}else{
			btnTxD0Setting.dispose();
			grpOutputSetting.dispose();
		}
	}
}
