package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23.G23Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.FunctionLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * FunctionLayout for G23 
 */
public class G23UartFunctionLayout extends FunctionLayout {

	protected Group grpOutputSetting;				// Group  of the Output Setting of Transmission data.
	protected Button btnTxD0Setting;				// Check button of the Output Setting of Transmission data.
	private IOption optTxD0Setting;					// IOption of the Output Setting of Transmission data.

	/**
	 * Constructor Function
	 * @param parent
	 * @param style
	 */
	public G23UartFunctionLayout(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Null when the device defines no TxD0Setting option; initializeUI then disposes the group
		// instead of binding the check box.
		optTxD0Setting = options.getOption("TxD0Setting");
	}

	@Override
	protected void initializeUI() {

		// Set the Group title of the Output Setting of Transmission data.
		grpOutputSetting = new Group(this, SWT.NONE);
		// Fills the row horizontally but keeps its natural height.
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOutputSetting.setText(G23Messages.grpOutputSetting);

		GridLayout glgrpOutputSetting = new GridLayout(2, false);
		grpOutputSetting.setLayout(glgrpOutputSetting);

		// Set the Options of the  grpOutputSetting.
		btnTxD0Setting = new Button(grpOutputSetting, SWT.CHECK);
		// Horizontal span 2 lets the check box take the whole row of the group's two-column grid.
		GridData gdbtnTxD0Setting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnTxD0Setting.setLayoutData(gdbtnTxD0Setting);
		btnTxD0Setting.setText("The serial data output is only to be used for input to the ELCL and not for the TxD0 pin");

		// Set the layout of the grpOutputSetting.
		grpOutputSetting.moveBelow(grpTransferRateSetting);

		// The group is created and moved below grpTransferRateSetting before the base UI is built;
		// binding or disposal happens only after the base build.
		super.initializeUI();

		//If the optTxD0Setting is NULL, So the Options are not suport. The button (btnTxD0Setting) don't display.
		if (optTxD0Setting != null)
		{
			// The check box state follows the option's "enable" item.
			new CheckButtonBindingItem(btnTxD0Setting, optTxD0Setting.getItem("enable"));
		}
		else
		{
			// The group (grpOutputSetting)  and the button (btnTxD0Setting) don't display.
			btnTxD0Setting.dispose();
			// Disposing the group would also dispose the button as its child; disposing the button
			// first keeps the same result.
			grpOutputSetting.dispose();
		}
	}
}
