/*
 * Builds the u2b variant of the UART settings panel on top of UARTComposite. It replaces the
 * transfer-rate and receive-noise-filter groups with its own SWT layouts. In initializeUI it binds
 * each widget to an option or one of its items, so widgets and settings stay in step. The widget
 * and option fields it uses come from the superclass, and initializeUI expects the group methods
 * to have created the widgets. getClockValue reads the peripheral clock from an input socket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.Message;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.UARTComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * UART setting GUI for u2b.
 */
public class U2BUARTComposite extends UARTComposite {

	/**
	 * getClockValue reads this socket's value as a Double.
	 */
	protected IInputSocket inputPclk;

	protected double clockValue;

	/**
	 * Constructor， initailize the GUI and Binding component
	 * 
	 * @param parent
	 * @param style
	 */
	public U2BUARTComposite(Composite parent, int style) {
		// All construction work is left to UARTComposite; nothing u2b-specific is set up here.
		super(parent, style);
	}

	/**
	 * Initial UART componet on GUI and add binding to it
	 */
	@Override
	protected void initializeUI() {

		// add binding to GUI
		if (optDateLengthSetting != null) {
			// Each radio button is bound to one item id of its option. The whole block is skipped
			// when the option is null, which leaves those buttons unbound.
			new RadioButtonBindingItem(btn7bit,
					optDateLengthSetting.getItem("item_7bits"));
			new RadioButtonBindingItem(btn8bit,
					optDateLengthSetting.getItem("item_8bits"));
		}
		// add binding to GUI
		if (optTransDirection != null) {
			new RadioButtonBindingItem(btnRLSB,
					optTransDirection.getItem("item_LSB"));
			new RadioButtonBindingItem(btnRMSB,
					optTransDirection.getItem("item_MSB"));
		}
		// add binding to GUI
		if (optParitySetting != null) {
			new RadioButtonBindingItem(btnNone,
					optParitySetting.getItem("item_none"));
			new RadioButtonBindingItem(btnZero,
					optParitySetting.getItem("item_zero"));
			new RadioButtonBindingItem(btnOdd,
					optParitySetting.getItem("item_odd"));
			new RadioButtonBindingItem(btnEven,
					optParitySetting.getItem("item_even"));
		}
		// add binding to GUI
		if (optStopBitLengthSetting != null) {
			new RadioButtonBindingItem(btnRBit,
					optStopBitLengthSetting.getItem("item_1bit"));
			new RadioButtonBindingItem(btnRBits,
					optStopBitLengthSetting.getItem("item_2bit"));
		}
		// add binding to GUI
		if (optRecDataNoise != null) {
			new RadioButtonBindingItem(btnRecNoiseDisable,
					optRecDataNoise.getItem("item_disable"));
			new RadioButtonBindingItem(btnRecNoiseEnable,
					optRecDataNoise.getItem("item_enable"));
		}
		// add binding to GUI
		if (optTransDataLevel != null) {
			new RadioButtonBindingItem(btnTranNormalOutput,
					optTransDataLevel.getItem("item_normaloutput"));
			new RadioButtonBindingItem(btnTranInvertedOutput,
					optTransDataLevel.getItem("item_invertedoutput"));
		}
		// add binding to GUI
		if (optRecDataLevel != null) {
			// The receive data level is bound in two blocks that test the same optRecDataLevel, so
			// either both buttons get bound or neither does.
			new RadioButtonBindingItem(btnRecNormalOutput,
					optRecDataLevel.getItem("item_normaloutput1"));
		}
		// add binding to GUI
		if (optRecDataLevel != null) {
			new RadioButtonBindingItem(btnRecInvertedOutput,
					optRecDataLevel.getItem("item_invertedoutput1"));
		}
		// For the baud rate, the label is bound to the option, and the editable combo is bound to
		// the option plus its BaudrateValue item. The cast means a BaudrateValue item that is not
		// an IDynamicItem throws ClassCastException. lblCurrentError shows that item's actual
		// value.
		if (optBaudrate != null) {
			new LabelBindingOption(lblBaudrate, optBaudrate);
			new InputableComboBindingOption(cmbBaudrate, optBaudrate,
					(IDynamicItem) optBaudrate.getItem("BaudrateValue"));
			new LabelTextBindingToItemActualValue(lblCurrentError,
					optBaudrate.getItem("BaudrateValue"));
		}

		// Drive strength bindings come from the superclass method, between the baud rate and the
		// interrupt priority bindings.
		initDriveStrengthSettingGUI();

		// Each interrupt priority option gets a label binding and a combo binding, and is skipped
		// when the option is null.
		if (optTransIntPriority != null) {
			new LabelBindingOption(lblTransInterrupt, optTransIntPriority);
			new ComboBindingOption(cmbTransInterrupt, optTransIntPriority);
		}

		if (optRecIntPriority != null) {
			new LabelBindingOption(lblRecEndInterrupt, optRecIntPriority);
			new ComboBindingOption(cmbRecEndInterrupt, optRecIntPriority);
		}

		if (optStatusIntPriority != null) {
			new LabelBindingOption(lblStatusInterrupt, optStatusIntPriority);
			new ComboBindingOption(cmbStatusInterrupt, optStatusIntPriority);
		}

		// Each callback is a check button bound to a single enable item of its option.
		if (optTransEndCallback != null) {
			new CheckButtonBindingItem(btnTransEndCallbackEnable,
					optTransEndCallback.getItem("item_TDenable"));
		}
		if (optRecEndCallback != null) {
			new CheckButtonBindingItem(btnRecEndCallbackEnable,
					optRecEndCallback.getItem("item_REenable"));
		}
		if (optRecErrCallback != null) {
			new CheckButtonBindingItem(btnRecErrCallbackEnable,
					optRecErrCallback.getItem("item_RERenable"));
		}

		// Runs last, once every binding above has been created.
		adjustGUIByTransMode();
	}

	/**
	 * Unboxing the cast value throws ClassCastException if the socket value is not a Double. It
	 * throws NullPointerException if the value is null or inputPclk is unset.
	 */
	protected double getClockValue() {
		double clovalue = (Double) inputPclk.getValue();
		return clovalue;
	}

	/** 
	* The initialization of Transfer Rate Setting Group part on GUI
	* 
	* @param parent
	* @param style
	*/
	@Override
	protected void initTransRateGrp(Composite parent, int style) {

		grpTransferRateSetting = new Group(parent, style);
		// Four columns of unequal width hold one row: baud rate label, combo, the "(bps)" label
		// and the current error label.
		GridLayout glgrpTransferRateSetting = new GridLayout(4, false);
		grpTransferRateSetting.setLayout(glgrpTransferRateSetting);
		// 4 is SWT.FILL for both alignments, and the group grabs extra horizontal space.
		grpTransferRateSetting
				.setLayoutData(new GridData(4, 4, true, false, 1, 1));
		grpTransferRateSetting.setText(Message.grpTransferRateSettingText);

		lblBaudrate = new Label(grpTransferRateSetting, 0);
		// 16384 is SWT.LEFT and 16777216 is SWT.CENTER, so the label is left-aligned and
		// vertically centred in its cell.
		GridData fdLblBaudrate = new GridData(16384, 16777216, false, false, 1,
				1);
		fdLblBaudrate.widthHint = firstColWidth;
		lblBaudrate.setLayoutData(fdLblBaudrate);
		lblBaudrate.setText("Baudrate");

		// Create the combox for Baudrate.
		cmbBaudrate = new Combo(grpTransferRateSetting, 0);
		GridData gdCmbBaudrate = new GridData(16384, 16777216, false, false, 1,
				1);
		// Widths are derived from firstColWidth with integer division. For example, 180 gives the
		// combo 90, "(bps)" 20 and the error label 300.
		gdCmbBaudrate.widthHint = firstColWidth / 2;
		cmbBaudrate.setLayoutData(gdCmbBaudrate);

		// Initialize label "(bps)".
		lblBps = new Label(grpTransferRateSetting, 0);
		// "(bps)" fills its cell horizontally with a 10-pixel indent from the combo.
		GridData gdLblBps = new GridData(4, 16777216, false, false, 1, 1);
		gdLblBps.horizontalIndent = 10;
		gdLblBps.widthHint = firstColWidth / 9;
		lblBps.setText("(bps)");
		lblBps.setLayoutData(gdLblBps);

		// Create the label for the current error
		lblCurrentError = new Label(grpTransferRateSetting, 0);
		GridData gdLblError = new GridData(16384, 16777216, false, false, 1, 1);
		gdLblError.widthHint = firstColWidth * 5 / 3;
		lblCurrentError.setLayoutData(gdLblError);
		lblCurrentError.setText(Message.lblCurrentErrorText);
	}

	/**
	* The initialization of Receive Data Noise Filter part on GUI
	* 
	* @param parent
	* @param style
	*/
	@Override
	protected void initRecDataNoiseFilterGrp(Composite parent, int style) {

		grpReceiveDataNoise = new Group(parent, style);
		// The four columns are equal-width, unlike the transfer-rate group.
		grpReceiveDataNoise.setLayout(new GridLayout(4, true));
		grpReceiveDataNoise.setLayoutData(new GridData(4, 16777216, false,
				false, 1, 1));
		grpReceiveDataNoise.setText(Message.grpReceiveDataNoiseText);

		// Create the "Disable" radio button of receive data noise filter
		// setting.
		btnRecNoiseDisable = new Button(grpReceiveDataNoise, 16);
		// Both buttons use style 16 (SWT.RADIO), so selecting one clears the other within this
		// group. Disable takes one of the four columns.
		GridData gdBtnRDisable = new GridData(16384, 16777216, false, false, 1,
				1);
		gdBtnRDisable.widthHint = firstColWidth;
		btnRecNoiseDisable.setLayoutData(gdBtnRDisable);
		btnRecNoiseDisable.setText("Disable");

		// Create the "Enable" radio button of receive data noise filter
		// setting.
		btnRecNoiseEnable = new Button(grpReceiveDataNoise, 16);
		// Enable spans the remaining three columns, so the two buttons fill a single row.
		GridData gdBtnREnable = new GridData(16384, 16777216, false, false, 3,
				1);
		gdBtnREnable.widthHint = firstColWidth;
		btnRecNoiseEnable.setLayoutData(gdBtnREnable);
		btnRecNoiseEnable.setText("Enable");
	}
}
