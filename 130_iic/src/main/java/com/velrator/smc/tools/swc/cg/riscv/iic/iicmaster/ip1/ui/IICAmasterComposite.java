/*
 * Builds the IICA master settings page and binds each widget to an option or item from the
 * allocatable's option source. The constructor only creates and lays out the widgets.
 * initializeOption then fills the option fields by id, and initializeUI reads those fields to
 * create the bindings, so the lookup has to happen before the binding step. Callback check boxes
 * are bound only when their option exists. The other options are used without a null check.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1.ui.IICALabelVisibleBindingToItemIssue;
import com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1.ui.IICATextBindingItem;
import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.IP1Constants;
import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Settings page of the IICA master: clock mode, address, operation mode, transfer clock, signal change
 * times, interrupt priority and callbacks.
 */
public class IICAmasterComposite extends AbstractComposite {

	protected Label lblClockMode;
	protected Combo cmbClockMode;
	protected Label lblClockActualValue;

	protected Label lblAddress;
	protected Text txtAddress;

	protected Button btnStandard;
	protected Button btnFast;
	protected Button btnFastPlus;
	protected Button chkDigitalFilter;

	protected Label lblTransferClock;
	protected Text txtTransferClock;
	protected Label lblTransferClockActualValue;

	protected Button chkSignalTime;
	protected Label lblRisingTime;
	protected Text txtRisingTime;
	protected Label lblFallingTime;
	protected Text txtFallingTime;
	protected Label lblWarning;

	protected Label lblInterrupt;
	protected Combo cmbInterrupt;

	protected Button chkTransmitCallback;
	protected Button chkReceiveCallback;
	protected Button chkErrorCallback;
	protected Button chkEnhanceCallback;

	protected IOption optClockMode;
	protected IOption optAddress;
	protected IOption optOperationMode;
	protected IOption optDigital;
	protected IOption optTransferClock;
	protected IOption optSignalTime;
	protected IOption optRisingTime;
	protected IOption optFallingTime;
	protected IOption optInterrupt;
	protected IOption optTxCallback;
	protected IOption optRxCallback;
	protected IOption optErrorCallback;
	protected IOption optEnhanceCallback;

	/**
	 * Lays out one group per setting in a single-column grid so the groups stack top to bottom.
	 * Inside each group the widgets fill grid cells in creation order, so the column count of each
	 * group decides which widgets share a row. The options behind the widgets are looked up in
	 * initializeOption and bound in initializeUI, and bindings are only created once both sets of
	 * fields exist.
	 */
	public IICAmasterComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));

		// Three columns put the label, the mode combo and the actual clock value on one row.
		Group grpClockMode = createGroup(Messages.grpClockMode, 3);
		lblClockMode = new Label(grpClockMode, SWT.NONE);
		cmbClockMode = new Combo(grpClockMode, SWT.READ_ONLY);
		lblClockActualValue = new Label(grpClockMode, SWT.NONE);
		lblClockActualValue.setText(Messages.lblClkActual);

		// Two columns hold the address label and its text field.
		Group grpAddress = createGroup(Messages.grpAddress, 2);
		lblAddress = new Label(grpAddress, SWT.NONE);
		txtAddress = new Text(grpAddress, SWT.BORDER);
		txtAddress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Three columns put the three mode radios on one row.
		Group grpOperationMode = createGroup(Messages.grpOperationMode, 3);
		btnStandard = new Button(grpOperationMode, SWT.RADIO);
		btnFast = new Button(grpOperationMode, SWT.RADIO);
		btnFastPlus = new Button(grpOperationMode, SWT.RADIO);
		chkDigitalFilter = new Button(grpOperationMode, SWT.CHECK);
		// Spanning all three columns moves the digital filter check box to its own row below the
		// radios.
		chkDigitalFilter.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

		// Three columns give label, input text and actual value on one row.
		Group grpTransfer = createGroup(Messages.grpTransfer, 3);
		lblTransferClock = new Label(grpTransfer, SWT.NONE);
		txtTransferClock = new Text(grpTransfer, SWT.BORDER);
		txtTransferClock.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTransferClockActualValue = new Label(grpTransfer, SWT.NONE);
		lblTransferClockActualValue.setText(Messages.lblActualValue);

		// Three columns give rows of name label, text field and unit label. The enable check box
		// and the warning each span all three columns and take a whole row.
		Group grpSignalTime = createGroup(Messages.grpSingnalTime, 3);
		chkSignalTime = new Button(grpSignalTime, SWT.CHECK);
		// Spans the full row so tR starts on the next row.
		chkSignalTime.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblRisingTime = new Label(grpSignalTime, SWT.NONE);
		lblRisingTime.setText("tR");
		txtRisingTime = new Text(grpSignalTime, SWT.BORDER);
		new Label(grpSignalTime, SWT.NONE).setText("(\u00b5s)");
		lblFallingTime = new Label(grpSignalTime, SWT.NONE);
		lblFallingTime.setText("tF");
		txtFallingTime = new Text(grpSignalTime, SWT.BORDER);
		new Label(grpSignalTime, SWT.NONE).setText("(\u00b5s)");
		lblWarning = new Label(grpSignalTime, SWT.NONE);
		// Takes the whole last row and grabs the extra width so the warning text has room.
		lblWarning.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1));
		lblWarning.setText(Messages.warning);
		// The warning text is red, and the signal time issue binding decides when it shows.
		lblWarning.setForeground(getDisplay().getSystemColor(SWT.COLOR_RED));

		Group grpInterrupt = createGroup(Messages.grpInterrupt, 2);
		lblInterrupt = new Label(grpInterrupt, SWT.NONE);
		cmbInterrupt = new Combo(grpInterrupt, SWT.READ_ONLY);

		// Three columns put the transmit, receive and error check boxes on one row. The enhanced
		// callback gets its own single-column group below.
		Group grpCallback = createGroup(Messages.grpCallback, 3);
		chkTransmitCallback = new Button(grpCallback, SWT.CHECK);
		chkReceiveCallback = new Button(grpCallback, SWT.CHECK);
		chkErrorCallback = new Button(grpCallback, SWT.CHECK);

		Group grpCallbackEnhanced = createGroup(Messages.grpCallbackEnhanced, 1);
		chkEnhanceCallback = new Button(grpCallbackEnhanced, SWT.CHECK);
	}

	/**
	 * Adds the group to this composite, fills it horizontally and lets it take the extra width. It
	 * uses a grid of the given column count with unequal column widths.
	 */
	protected Group createGroup(String title, int columns) {
		Group group = new Group(this, SWT.NONE);
		group.setText(title);
		group.setLayout(new GridLayout(columns, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		return group;
	}

	@Override
	protected void initializeOption() {
		// Every option below comes from this one source. The callback options may be null when the
		// device has none, as bindCheck allows.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optClockMode = options.getOption(IP1Constants.CLOCKMODE);
		optAddress = options.getOption(IP1Constants.ADDRESS);
		optOperationMode = options.getOption(IP1Constants.OPERATIONMODE);
		optDigital = options.getOption(IP1Constants.DIGITAL);
		optTransferClock = options.getOption(IP1Constants.TRANSFERCLOCK);
		optSignalTime = options.getOption(IP1Constants.SIGNALTIME);
		optRisingTime = options.getOption(IP1Constants.RISINGTIME);
		optFallingTime = options.getOption(IP1Constants.FALLINGTIME);
		optInterrupt = options.getOption(IP1Constants.INTERRUPT);
		optTxCallback = options.getOption(IP1Constants.TXCALLBACK);
		optRxCallback = options.getOption(IP1Constants.RXCALLBACK);
		optErrorCallback = options.getOption(IP1Constants.ERRORCALLBACK);
		optEnhanceCallback = options.getOption(IP1Constants.ENHANCECALLBACK);
	}

	@Override
	protected void initializeUI() {
		// The clock mode label, combo and actual value label all follow the same option.
		new LabelBindingOption(lblClockMode, optClockMode);
		new ComboBindingOption(cmbClockMode, optClockMode);
		new LabelTextBindingToOptionActualValue(lblClockActualValue, optClockMode);

		new LabelTextBindingToOptionName(lblAddress, optAddress);
		// The input item must be a dynamic item, or the cast throws ClassCastException.
		new TextBindingItem(txtAddress, (IDynamicItem) optAddress.getItem(IP1Constants.INPUT));

		// Each radio is bound to one item of the same option, so selecting a radio selects that
		// item.
		new RadioButtonBindingItem(btnStandard, optOperationMode.getItem(IP1Constants.STANDARD));
		new RadioButtonBindingItem(btnFast, optOperationMode.getItem(IP1Constants.FASTMODE));
		new RadioButtonBindingItem(btnFastPlus, optOperationMode.getItem(IP1Constants.FASTPLUSMODE));
		new CheckButtonBindingItem(chkDigitalFilter, optDigital.getItem(IP1Constants.ENABLE));

		new LabelTextBindingToOptionName(lblTransferClock, optTransferClock);
		new TextBindingItem(txtTransferClock, (IDynamicItem) optTransferClock.getItem(IP1Constants.INPUT));
		// Shows the value computed from the typed transfer clock, beside the text that holds the
		// request.
		new LabelTextBindingToItemActualValue(lblTransferClockActualValue, optTransferClock.getItem(IP1Constants.INPUT));

		// The check box follows the enable item of the signal time option. The rising and falling
		// labels follow their own options' enable state.
		new CheckButtonBindingItem(chkSignalTime, optSignalTime.getItem(IP1Constants.ENABLE));
		new LabelEnableBindingToOptionEnable(lblRisingTime, optRisingTime);
		new IICATextBindingItem(txtRisingTime, (IDynamicItem) optRisingTime.getItem(IP1Constants.INPUT));
		new LabelEnableBindingToOptionEnable(lblFallingTime, optFallingTime);
		new IICATextBindingItem(txtFallingTime, (IDynamicItem) optFallingTime.getItem(IP1Constants.INPUT));
		// Both time inputs feed one warning: it shows when the rising time option is enabled and
		// either input has a calculator error.
		new IICALabelVisibleBindingToItemIssue(lblWarning, optRisingTime.getItem(IP1Constants.INPUT),
				optFallingTime.getItem(IP1Constants.INPUT));

		new LabelBindingOption(lblInterrupt, optInterrupt);
		new ComboBindingOption(cmbInterrupt, optInterrupt);

		// Only these four options are null-checked. A missing option used above would throw in
		// initializeUI.
		bindCheck(chkTransmitCallback, optTxCallback);
		bindCheck(chkReceiveCallback, optRxCallback);
		bindCheck(chkErrorCallback, optErrorCallback);
		bindCheck(chkEnhanceCallback, optEnhanceCallback);
	}

	/**
	 * A callback the device does not offer keeps its check box unbound.
	 */
	protected void bindCheck(Button button, IOption option) {
		if (option != null) {
			new CheckButtonBindingItem(button, option.getItem(IP1Constants.ENABLE));
		}
	}

	/**
	 * Nothing is released here. The warning binding disconnects itself when its label is disposed.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
