package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartaComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * UartaComposite for G23
 */
public class G23UartaComposite extends UartaComposite {

	private Group grpTxDA0OutputSetting;						// Group of the item of the TxDA0 output.
	private Button btnTxDA0Disable;								// Radio button of Disable in the TxDA0 output.
	private Button btnTxDA0Enable;								// Radio button of Enable in the TxDA0 output.
	private Label lblCLKAnInfor;								// Information label of the CLKAn output.
	private Label lblTxDA0Infor;								// Information label of the TxDA0 output.
	private Group grpCLKAOutputSetting;
	private Button btnCLKADisable;								// Radio button of Disable in the CLKAn output.
	private Button btnCLKAEnable;								// Radio button of Enable in the CLKAn output.
	private IOption optTxDA0Output;
	private IOption optCLKAOutput;
	/**
	 * Read only when CLKA0PinOutputSetting exists, and then used without a null check, so it must
	 * be present whenever that option is.
	 */
	private IOption optUARTAClockOuput;
	/**
	 * Constructor Function
	 * @param parent
	 * @param style
	 */
	public G23UartaComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * initialize Option.
	 */
	@Override
	protected void initializeOption() {
		super.initializeOption();
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Each option is null on a device that lacks it; the matching group is disposed instead of
		// bound.
		optTxDA0Output 		  = optionSource.getOption("TxDA0PinOutputSetting");
		optCLKAOutput 		  = optionSource.getOption("CLKA0PinOutputSetting");
		optUARTAClockOuput    = optionSource.getOption("CLKAoutput");
	}

	/**
	 * initializeUI
	 */
	@Override
	protected void initializeUI() {
		// texts come from Messages; translations are located in Messages.properties
		grpCLKAnSetting.setText(Messages.grpCLKOutputSignal);

		//----------------------------------------------------
		// grpCLKAOutputSetting
		//----------------------------------------------------
		grpCLKAOutputSetting = new Group(this, SWT.NONE);
		grpCLKAOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true, false, 1, 1));
		grpCLKAOutputSetting.setText(Messages.grpoutputpin);
		grpCLKAOutputSetting.setLayout(new GridLayout(2, false));

		// RADIO BUTTON Disable
		btnCLKADisable = new Button(grpCLKAOutputSetting, SWT.RADIO);
		// Disable starts selected; the option bindings are added only after super.initializeUI(),
		// and only if the option exists.
		btnCLKADisable.setSelection(true);
		GridData gdbtnCLKADisable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Same firstColWidth as the TxDA0 Disable button, so the radio columns of both groups line
		// up.
		gdbtnCLKADisable.widthHint = firstColWidth;
		btnCLKADisable.setLayoutData(gdbtnCLKADisable);
		btnCLKADisable.setText(Messages.btnDisable);

		// RADIO BUTTON Enable
		btnCLKAEnable = new Button(grpCLKAOutputSetting, SWT.RADIO);
		btnCLKAEnable.setText(Messages.btnEnable);

		// Information label
		lblCLKAnInfor = new Label(grpCLKAOutputSetting, SWT.NONE);
		GridData gdlblCLKAnInfor = new GridData(SWT.FILL, SWT.CENTER,false, false, 2, 1);
		lblCLKAnInfor.setLayoutData(gdlblCLKAnInfor);
		lblCLKAnInfor.setText(Messages.lblCLKAnInfor);
		lblCLKAnInfor.setForeground(lblCLKAnInfor.getDisplay().getSystemColor(36));
		// Resulting order is grpCLKAnSetting, then grpCLKAOutputSetting, then
		// grpTxDA0OutputSetting, which is placed below this group further down.
		grpCLKAOutputSetting.moveBelow(grpCLKAnSetting);

		//----------------------------------------------------
		// grpTxDA0OutputSetting
		//----------------------------------------------------
		grpTxDA0OutputSetting = new Group(this, SWT.NONE);
		grpTxDA0OutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true, false, 1, 1));
		grpTxDA0OutputSetting.setText(Messages.grpTxD0outputPin);
		grpTxDA0OutputSetting.setLayout(new GridLayout(2, false));

		// RADIO BUTTON Disable
		btnTxDA0Disable = new Button(grpTxDA0OutputSetting, SWT.RADIO);
		btnTxDA0Disable.setSelection(true);
		GridData gdbtnTxD0Disable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTxD0Disable.widthHint = firstColWidth;
		btnTxDA0Disable.setLayoutData(gdbtnTxD0Disable);
		btnTxDA0Disable.setText(Messages.btnDisable);

		// RADIO BUTTON Enable
		btnTxDA0Enable = new Button(grpTxDA0OutputSetting, SWT.RADIO);
		btnTxDA0Enable.setText(Messages.btnEnable);

		// Information label
		lblTxDA0Infor = new Label(grpTxDA0OutputSetting, SWT.NONE);
		GridData gdlblTxDA0Infor = new GridData(SWT.FILL, SWT.CENTER,false, false, 2, 1);
		lblTxDA0Infor.setLayoutData(gdlblTxDA0Infor);
		lblTxDA0Infor.setText(Messages.lblTxDA0Infor);
		lblTxDA0Infor.setForeground(lblTxDA0Infor.getDisplay().getSystemColor(36));
		grpTxDA0OutputSetting.moveBelow(grpCLKAOutputSetting);

		// The base UI is built after the extra groups exist and are placed; binding and disposal
		// of those groups come after it.
		super.initializeUI();

		//initialize TxDA0 setting
		initializeTxDA0SetingUI();

		//initialize CLKAn setting
		initializeCLKAnSettingUI();
	}

	/**
	 * TxDA0 setting
	 */
	private void initializeTxDA0SetingUI()
	{
		if(optTxDA0Output != null){// if optTxDA0Output is NULL, the device doesn't support this option.
			new RadioButtonBindingItem(btnTxDA0Disable, optTxDA0Output.getItem("disable"));
			new RadioButtonBindingItem(btnTxDA0Enable, optTxDA0Output.getItem("enable"));
		}else{
			// Disposing the group also removes its radio buttons and information label.
			grpTxDA0OutputSetting.dispose();
		}
	}

	/**
	 * CLKAn setting
	 */
	private void initializeCLKAnSettingUI()
	{
		// Replaces "#n0" in the title with the Level0 channel; on channel "1", a title containing
		// "#n0" shows "1" there. This runs before the null check, so it also runs for a group that
		// is then disposed.
		grpCLKAOutputSetting.setText(grpCLKAOutputSetting.getText().replace("#n0",getAllocatable().getChannel(ChannelLevel.Level0)));
		if(optCLKAOutput != null){// if optCLKAOutput is NULL, the device doesn't support this option.
			new RadioButtonBindingItem(btnCLKADisable, optCLKAOutput.getItem("disable"));
			new RadioButtonBindingItem(btnCLKAEnable, optCLKAOutput.getItem("enable"));
			// Label visibility follows the CLKAoutput option's "enable" item, not the pin output
			// option bound above.
			new LabelVisibleBindingToItemSelection(lblCLKAnInfor,optUARTAClockOuput.getItem("enable"));
		}else{
			// Disposing the group also removes its radio buttons and information label.
			grpCLKAOutputSetting.dispose();
		}
	}
}
