/*
 * Builds the settings page for a bus component. One group pairs a label with a read-only combo for
 * each of five bus priority options. A second group holds three error-monitoring check boxes and a
 * priority combo. The constructor only creates widgets. initializeOption then looks up the nine
 * options, and initializeUI binds each widget to its option, so the option fields must be filled
 * before binding. Column width and the texts of two labels come from protected hooks that a
 * subclass can override.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.ui.BUSESComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class RX130BUSESComposite extends BUSESComposite {

	/**
	 * Adapter obtained in initializeOption; every option field below is read from it by id.
	 */
	private IAllocatableOptionSource optionSource;

	private IOption optBusP1;
	private IOption optBusP2;
	private IOption optBusP3;
	private IOption optBusP4;
	private IOption optBusP6;
	private IOption optDetectIllegalAddress;
	private IOption optDetectTimeout;
	private IOption optEnableBusError;
	private IOption optPriority;

	private Button btnDetectIllegalAddress;
	private Button btnDetectTimeout;
	private Button btnEnableBusError;
	private Combo comboBusP1;
	private Combo comboBusP2;
	private Combo comboBusP3;
	private Combo comboBusP4;
	private Combo comboBusP6;
	private Combo comboPriority;
	private Label lblPriority;
	protected Label lblBusP1;
	protected Label lblBusP2;
	protected Label lblBusP3;
	protected Label lblBusP4;
	protected Label lblBusP6;
	protected Group grpBusPrioritySetting;

	/**
	 * Pixel width hint for the first column in both groups, so their label columns line up;
	 * setAlignLen sets it before any widget reads it.
	 */
	protected int alignLen;

	/**
	 * Create the composite.
	 */
	public RX130BUSESComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		// grpBusPrioritySetting
		{
			// A temporary GC on this composite measures text for setAlignLen and is disposed at
			// once, since it holds a native resource.
			GC gc = new GC(this);
			setAlignLen(gc);
			gc.dispose();
			grpBusPrioritySetting = new Group(this, SWT.NONE);
			// Two columns: each row is a label followed by its combo.
			final GridLayout glgrpBusPrioritySetting = new GridLayout(2, false);
			glgrpBusPrioritySetting.verticalSpacing = 10;
			grpBusPrioritySetting.setLayout(glgrpBusPrioritySetting);
			grpBusPrioritySetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			grpBusPrioritySetting.setText(Messages.BUSES_BUSPRIORITYSETTING);
			// lblBusP1
			{
				lblBusP1 = new Label(grpBusPrioritySetting, SWT.NONE);
				lblBusP1.setText(Messages.BUSES_MEMORYBUS1_130);
			}
			// comboBusP1
			{
				comboBusP1 = new Combo(grpBusPrioritySetting, SWT.READ_ONLY);
				comboBusP1.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
			}
			// lblBusP2
			{
				lblBusP2 = new Label(grpBusPrioritySetting, SWT.NONE);
				lblBusP2.setText(Messages.BUSES_MEMORYBUS2_130);
			}
			// comboBusP2
			{
				comboBusP2 = new Combo(grpBusPrioritySetting, SWT.READ_ONLY);
				comboBusP2.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
			}
			// lblBusP3
			{
				lblBusP3 = new Label(grpBusPrioritySetting, SWT.NONE);
				lblBusP3.setText(Messages.BUSES_INTERNALPERIPHERAL1);
			}
			// comboBusP3
			{
				comboBusP3 = new Combo(grpBusPrioritySetting, SWT.READ_ONLY);
				comboBusP3.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
			}
			// lblBusP4
			{
				// Left without text here; setMessagetoLbl assigns it together with lblBusP6.
				lblBusP4 = new Label(grpBusPrioritySetting, SWT.NONE);
			}
			// comboBusP4
			{
				comboBusP4 = new Combo(grpBusPrioritySetting, SWT.READ_ONLY);
				comboBusP4.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
			}
			// lblBusP6
			{
				lblBusP6 = new Label(grpBusPrioritySetting, SWT.NONE);
				final GridData gdlblBusP6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				// This hint sets a minimum width for the first column of this group.
				gdlblBusP6.widthHint = alignLen;
				lblBusP6.setLayoutData(gdlblBusP6);
				// Called only after both labels exist, so an override can set the texts of both in
				// one place.
				setMessagetoLbl(lblBusP4, lblBusP6);
			}
			// comboBusP6
			{
				comboBusP6 = new Combo(grpBusPrioritySetting, SWT.READ_ONLY);
				comboBusP6.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
			}
		}
		// grpBusErrorMonitoring
		{
			final Group grpBusErrorMonitoring = new Group(this, SWT.NONE);
			grpBusErrorMonitoring.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			grpBusErrorMonitoring.setText(Messages.BUSES_BUSERRORMONITIORING);
			final GridLayout glgrpBusErrorMonitoring = new GridLayout(2, false);
			glgrpBusErrorMonitoring.verticalSpacing = 10;
			grpBusErrorMonitoring.setLayout(glgrpBusErrorMonitoring);
			// btnDetectIllegalAddress
			{
				btnDetectIllegalAddress = new Button(grpBusErrorMonitoring, SWT.CHECK);
				final GridData gdbtnDetectIllegalAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				// Same width as the label column above, keeping the two groups aligned.
				gdbtnDetectIllegalAddress.widthHint = alignLen;
				btnDetectIllegalAddress.setLayoutData(gdbtnDetectIllegalAddress);
			}
			// btnDetectTimeout
			{
				// Fills the second column of the row started by btnDetectIllegalAddress.
				btnDetectTimeout = new Button(grpBusErrorMonitoring, SWT.CHECK);
			}
			// btnEnableBusError
			{
				btnEnableBusError = new Button(grpBusErrorMonitoring, SWT.CHECK);
				// Spans both columns so it takes a row of its own, and lblPriority starts the next
				// row.
				btnEnableBusError.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			}
			// lblPriority
			{
				lblPriority = new Label(grpBusErrorMonitoring, SWT.NONE);
				lblPriority.setText(Messages.BUSES_PRIORITY);
			}
			// comboPriority
			{
				comboPriority = new Combo(grpBusErrorMonitoring, SWT.READ_ONLY);
				comboPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			}
		}
	}

	protected void setAlignLen(GC gc) {
		// Measured text width plus 30 pixels of padding; for example, a text 120 pixels wide gives
		// alignLen 150.
		alignLen = gc.textExtent(Messages.BUSES_INTERNALPERIPHERAL6_130).x + 30;
	}

	/**
	 * Protected, so a subclass can replace the messages shown on the fourth and sixth priority
	 * labels.
	 */
	protected void setMessagetoLbl(Label lblBusP4, Label lblBusP6) {
		lblBusP4.setText(Messages.BUSES_INTERNALPERIPHERAL23);
		lblBusP6.setText(Messages.BUSES_INTERNALPERIPHERAL6_130);
	}

	/**
	 * Creates one binding per widget from the option fields; if initializeOption has not run, the
	 * getItem calls on the check options throw NullPointerException. Each check box binds to the
	 * option's item named check rather than to the option itself.
	 */
	@Override
	protected void initializeUI() {
		// comboPriority
		new ComboBindingOption(comboPriority, optPriority);
		// comboBusP1
		new ComboBindingOption(comboBusP1, optBusP1);
		// comboBusP2
		new ComboBindingOption(comboBusP2, optBusP2);
		// comboBusP3
		new ComboBindingOption(comboBusP3, optBusP3);
		// comboBusP4
		new ComboBindingOption(comboBusP4, optBusP4);
		// comboBusP6
		new ComboBindingOption(comboBusP6, optBusP6);
		// btnDetectIllegalAddress
		new CheckButtonBindingItem(btnDetectIllegalAddress, optDetectIllegalAddress.getItem("check"));
		// btnDetectTimeout
		new CheckButtonBindingItem(btnDetectTimeout, optDetectTimeout.getItem("check"));
		// btnEnableBusError
		new CheckButtonBindingItem(btnEnableBusError, optEnableBusError.getItem("check"));
		// Keeps the priority label's enabled state in step with the priority option's.
		new LabelEnableBindingToOptionEnable(lblPriority, optPriority);
	}

	/**
	 * Fills the nine option fields that initializeUI binds, each looked up by a fixed string id.
	 */
	@Override
	protected void initializeOption() {
		// If the adapter returns null, the first getOption call then throws.
		optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optBusP1 = optionSource.getOption("BusP1");
		optBusP2 = optionSource.getOption("BusP2");
		optBusP3 = optionSource.getOption("BusP3");
		optBusP4 = optionSource.getOption("BusP4");
		optBusP6 = optionSource.getOption("BusP6");
		optDetectIllegalAddress = optionSource.getOption("DetectIllegalAddress");
		optDetectTimeout = optionSource.getOption("DetectTimeout");
		optEnableBusError = optionSource.getOption("EnableBusError");
		optPriority = optionSource.getOption("Priority");
	}
}
