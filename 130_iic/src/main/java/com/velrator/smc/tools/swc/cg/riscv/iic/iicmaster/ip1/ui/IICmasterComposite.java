/*
 * Builds the settings page of the simplified IIC master and binds each widget to an option or item
 * from the allocatable's option source. The constructor only creates and lays out the widgets by
 * group. initializeOption looks up the options by id, and initializeUI binds them, so the lookup
 * must come first. Callback check boxes are bound only when their option exists. The remaining
 * options are used without a null check.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.IP1Constants;
import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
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
 * Settings page of the simplified IIC master (serial array unit): operation clock, transfer
 * rate, interrupt priority and callbacks.
 */
public class IICmasterComposite extends AbstractComposite {

	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActualValue;

	protected Label lblTransferRate;
	protected Text txtTransferRate;
	protected Label lblTransferRateActualValue;

	protected Label lblInterrupt;
	protected Combo cmbInterrupt;

	protected Button chkTransmitCallback;
	protected Button chkReceiveCallback;
	protected Button chkErrorCallback;
	protected Button chkEnhanceCallback;

	protected IOption optOperationClock;
	protected IOption optClockSource;
	protected IOption optTransferRate;
	protected IOption optInterrupt;
	protected IOption optTxCallback;
	protected IOption optRxCallback;
	protected IOption optErrorCallback;
	protected IOption optEnhanceCallback;

	public IICmasterComposite(Composite parent, int style) {
		super(parent, style);
		// One column stacks the groups vertically.
		setLayout(new GridLayout(1, false));

		// Three columns per row: the operation clock row and the clock source row with its actual
		// value.
		Group grpClock = createGroup(Messages.grpclk, 3);
		lblOperationClock = new Label(grpClock, SWT.NONE);
		cmbOperationClock = new Combo(grpClock, SWT.READ_ONLY);
		// The empty label fills the third cell so the clock source label starts a new row.
		new Label(grpClock, SWT.NONE);
		lblClockSource = new Label(grpClock, SWT.NONE);
		cmbClockSource = new Combo(grpClock, SWT.READ_ONLY);
		lblClockActualValue = new Label(grpClock, SWT.NONE);
		lblClockActualValue.setText(Messages.lblClkActual);

		Group grpTransfer = createGroup(Messages.grpTransfer, 3);
		lblTransferRate = new Label(grpTransfer, SWT.NONE);
		txtTransferRate = new Text(grpTransfer, SWT.BORDER);
		// The text fills its cell but does not grab extra width. The actual value label follows in
		// the third column.
		txtTransferRate.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTransferRateActualValue = new Label(grpTransfer, SWT.NONE);
		lblTransferRateActualValue.setText(Messages.lblActualValue);

		// Two columns put the priority label and combo side by side.
		Group grpInterrupt = createGroup(Messages.grpInterrupt, 2);
		lblInterrupt = new Label(grpInterrupt, SWT.NONE);
		cmbInterrupt = new Combo(grpInterrupt, SWT.READ_ONLY);

		// Three columns put the three callback check boxes on one row. The enhanced callback gets
		// its own single-column group below.
		Group grpCallback = createGroup(Messages.grpCallback, 3);
		chkTransmitCallback = new Button(grpCallback, SWT.CHECK);
		chkReceiveCallback = new Button(grpCallback, SWT.CHECK);
		chkErrorCallback = new Button(grpCallback, SWT.CHECK);

		Group grpCallbackEnhanced = createGroup(Messages.grpCallbackEnhanced, 1);
		chkEnhanceCallback = new Button(grpCallbackEnhanced, SWT.CHECK);
	}

	/**
	 * Adds the group to this composite, fills it horizontally and lets it take the extra width,
	 * with a grid of the given column count.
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
		// All lookups use this source. Only the callback options are treated as possibly missing,
		// through bindCheck.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optOperationClock = options.getOption(IP1Constants.OPTION_OPERATION);
		optClockSource = options.getOption(IP1Constants.OPTION_PRESCALER);
		optTransferRate = options.getOption(IP1Constants.TRANSFERRATE);
		optInterrupt = options.getOption(IP1Constants.INTERRUPT);
		optTxCallback = options.getOption(IP1Constants.TXCALLBACK);
		optRxCallback = options.getOption(IP1Constants.RXCALLBACK);
		optErrorCallback = options.getOption(IP1Constants.ERRORCALLBACK);
		optEnhanceCallback = options.getOption(IP1Constants.ENHANCECALLBACK);
	}

	@Override
	protected void initializeUI() {
		// Each clock combo and its label share one option.
		new LabelBindingOption(lblOperationClock, optOperationClock);
		new ComboBindingOption(cmbOperationClock, optOperationClock);
		new LabelBindingOption(lblClockSource, optClockSource);
		new ComboBindingOption(cmbClockSource, optClockSource);
		// The actual clock value follows the clock source option, not the operation clock option.
		new LabelTextBindingToOptionActualValue(lblClockActualValue, optClockSource);

		new LabelTextBindingToOptionName(lblTransferRate, optTransferRate);
		// The cast requires the input item to be a dynamic item, or a ClassCastException is
		// thrown.
		new TextBindingItem(txtTransferRate, (IDynamicItem) optTransferRate.getItem(IP1Constants.INPUT));
		// Shows the value computed from the typed transfer rate next to the text field.
		new LabelTextBindingToItemActualValue(lblTransferRateActualValue, optTransferRate.getItem(IP1Constants.INPUT));

		new LabelBindingOption(lblInterrupt, optInterrupt);
		new ComboBindingOption(cmbInterrupt, optInterrupt);

		// Unlike the options above, these four may be null and are skipped.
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
	 * Nothing is released here, so no binding is removed by this page.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
