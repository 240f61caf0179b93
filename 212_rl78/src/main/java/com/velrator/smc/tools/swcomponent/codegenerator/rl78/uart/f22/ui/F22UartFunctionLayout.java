/*
 * Extends the shared UART function layout with a 16 bits data length radio button and a SlowMode
 * checkbox with a note label. The create methods build these widgets, and initializeUI then binds
 * them to the dataLength and SlowMode options, so they must exist before it runs. Without a
 * SlowMode option the checkbox and label are disposed; otherwise two spacer labels are.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.FunctionLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class F22UartFunctionLayout extends FunctionLayout {
	protected Button btn16Bits;
	protected Label lblSlowMode;
	protected Button chkSlowMode;
	
	public F22UartFunctionLayout(Composite parent, int style) {
		super(parent, style);	
	}
	/**
	 * Creates the TxDataLengthSetting group with an additional 16 bits button.
	 */
	@Override
	protected void createTxDataLengthSettingGroup() {
		// Replaces the parent's group instead of calling it, placing the 7, 8, 9 and 16 bit
		// buttons in one row of four columns.
		grpTxDataLengthSetting = new Group(this, SWT.NONE);
		grpTxDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpTxDataLengthSetting.setText(Messages.length);
		
		GridLayout glgrpTxDataLength = new GridLayout(4,false);
		grpTxDataLengthSetting.setLayout(glgrpTxDataLength);
		
		btn7Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);	
		btn7Bits.setSelection(true);
		GridData gdbtn7Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Each of the first three buttons is half the first column minus 2 pixels wide, for
		// example 48 for a first column of 100. The 7 bits button starts selected.
		gdbtn7Bits.widthHint = firstColWidth / 2 - 2;		
		btn7Bits.setLayoutData(gdbtn7Bits);		
		
		btn8Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
		GridData gdbtnTx8Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTx8Bits.widthHint = firstColWidth / 2 - 2;
		btn8Bits.setLayoutData(gdbtnTx8Bits);
		
		btn9Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
		GridData gdbtnTx9Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTx9Bits.widthHint = firstColWidth / 2 - 2;
		btn9Bits.setLayoutData(gdbtnTx9Bits);
		
		// This button gets no layout data, so the grid sizes it with default settings.
		btn16Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
	}
	/**
	 * Adds SlowMode checkbox in the TransferRate group.
	 */
	@Override
	protected void createTransferRateGroup() {
		super.createTransferRateGroup();
		//Slow Mode
		chkSlowMode = new Button(grpTransferRateSetting, SWT.CHECK);
		GridData gdbtnSlowMode = new GridData(SWT.RIGHT, SWT.CENTER, false, false,1,1);
		// The checkbox is right aligned and 25 pixels narrower than the first column; the label
		// after it spans four columns and uses the link color.
		gdbtnSlowMode.widthHint = firstColWidth - 25;
		chkSlowMode.setLayoutData(gdbtnSlowMode);
		
		lblSlowMode = new Label(grpTransferRateSetting, SWT.NONE);
		GridData gdlblSlowMode = new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1);
		lblSlowMode.setLayoutData(gdlblSlowMode);
		lblSlowMode.setText(Messages.slowModeMessage);
		lblSlowMode.setForeground(lblSlowMode.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
	}
	@Override
	protected void initializeUI() {
		super.initializeUI();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//16 bits
		new RadioButtonBindingItem(btn16Bits, options.getOption("dataLength").getItem("16bits"));
		//Slow Mode
		IOption optSlow = options.getOption("SlowMode");
		// Exactly one widget set survives. If the option exists, the checkbox is bound and the
		// parent's lblspace3 and lblspace4 spacers are removed; otherwise the SlowMode checkbox
		// and label are removed.
		if(optSlow != null){
			new CheckButtonBindingItem(chkSlowMode,optSlow.getItem("enable"));
			//Remove the spacer labels so the SlowMode controls take their place.
			lblspace3.dispose();
			lblspace4.dispose();
		}
		else{
			chkSlowMode.dispose();
			lblSlowMode.dispose();
		}
	}
}
