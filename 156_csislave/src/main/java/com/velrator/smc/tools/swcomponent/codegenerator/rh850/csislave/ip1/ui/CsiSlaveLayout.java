/*
 * Builds an SWT settings panel for a CSI slave component, with radio groups, protocol combos, a
 * drive-strength group, interrupt combos, callback check boxes and a phase diagram image, and ties
 * each widget to a configuration option. The constructor creates every widget with default
 * selections. initializeOption then looks up the options by id, registers a listener on the phase
 * option, and records the mode and the resource prefix. initializeUI binds the widgets to those
 * options, disposes the widgets that the resource, mode or missing options make irrelevant, and
 * shows the diagram for the current phase. deinitializeOption removes the phase listener again, so
 * it pairs with initializeOption.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

public class CsiSlaveLayout extends AbstractComposite
{
	/**
	 * Captions shared by every Disable/Enable radio pair, so the pairs read the same in each
	 * group.
	 */
	private static final String ENABLE = "Enable";
	private static final String DISABLE = "Disable";
	/**
	 * Pixel width for the first column of every two-column group, so that labels and first radio
	 * buttons line up vertically across groups; it is measured once in the constructor.
	 */
	private int firstColWidth;
	/**
	 * Pixel width hint applied to every combo, sized from a long caption so that all combos have
	 * the same width.
	 */
	private int comboItemWidth;
	/**
	 * The measured text is the same message used as the interrupt-timing group title, so the first
	 * column is as wide as that caption plus padding.
	 */
	private String firstColWidthStr = Messages.AbstractCsiSlaveLayout_9;
	// option
	private IOption optionHandshake;
	private IOption optionBehavior;
	private IOption optionDataCheck;
	private IOption optionCommunicationInt;
	private IOption optionTimeout;
	private IOption optionTransferdirection;
	private IOption optionParity;
	private IOption optionDatalength;
	private IOption optionphase;
	protected IOption optCSIxnSODriveStrength;
	private IOption optionCommunicationinterrupt;
	private IOption optionCommunicationerrorinterrupt;
	private IOption optionReceptioninterrupt;
	private IOption optionTransCallback;
	private IOption optionReceiveCallback;
	private IOption optionErrorCallback;
	private IOption optionUseTcssPin;
	// ui
	private Button btnHandshakeDis;
	private Button btnHandshakeEna;
	private Button btnHoldsTheActive;
	private Button btnReturnsToThe;
	private Button btnCheckDis;
	private Button btnCheckEna;
	private Button btnNormal;
	private Button btnTransferredToThe;
	private Button btnTimeoutDis;
	private Button btnTimeoutEna;
	private Button chkTransmitEnd;
	private Button chkReceiveEnd;
	private Button chkError;
	protected Button btnUseTcssPin;
	private Combo cmbcommunication;
	private Combo cmbreceive;
	private Combo cmberror;
	private Combo cmbdirection;
	private Combo cmbparity;
	private Combo cmblength;
	private Combo cmbphase;
	/**
	 * Id of the selected item of the "Mode" option; updateTransmit compares it, ignoring case,
	 * with "transmit" and "receive".
	 */
	protected String filtermode;
	/**
	 * First four characters of the allocator's display text; it picks the CSIG or CSIH variant of
	 * labels, groups and diagram images.
	 */
	protected String resource; // CSIG/CSIH
	protected IOption optMode;
	protected Group grpDriveStrengthSetting;
	protected Label lblCSIxnSODriveStrength;
	protected Combo cmbCSIxnSODriveStrength;
	private Group grpCommunicationInterruptTiming;
	private Group grpTimeoutError;
	private Label lbldirection;
	private Label lblphase;
	private Label lblparity;
	private Label lbllength;
	private Label lblCommunicationInterrupt;
	private Label lblReceptionInterrupt;
	private Label lblCommunicationErrorInterrupt;
	private Group grpCsBehaviorAfter;
	private Group grpDataConsistencyCheck;
	/**
	 * Shows the clock/data phase diagram; its image is replaced whenever the phase option changes.
	 */
	protected Label picture;

	public CsiSlaveLayout(Composite parent, int style)
	{
		super(parent, style);
		setLayout(new GridLayout(1, false));
		
		// A GC on the parent measures text in the parent's font; it must be disposed once the
		// measuring is done because it holds a native resource.
		GC gc = new GC(parent);
		// Worked example: if the caption measures 200 px, firstColWidth = 200 + 173 = 373 px.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 173;
		comboItemWidth = gc.textExtent("Communication interrupt timing setting").x + 38;
		gc.dispose();

		Group grpHandshakeFunctionSetting = new Group(this, SWT.SHADOW_IN);
		grpHandshakeFunctionSetting.setLayout(new GridLayout(2, false));
		grpHandshakeFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpHandshakeFunctionSetting.setText(Messages.AbstractCsiSlaveLayout_0);

		btnHandshakeDis = new Button(grpHandshakeFunctionSetting, SWT.RADIO);
		// Each radio pair starts with its first button selected, so a valid choice is shown before
		// initializeUI binds the buttons to options.
		btnHandshakeDis.setSelection(true);
		GridData gdbtnHandshakeDis = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdbtnHandshakeDis.widthHint = firstColWidth;
		btnHandshakeDis.setLayoutData(gdbtnHandshakeDis);
		btnHandshakeDis.setText(DISABLE);

		btnHandshakeEna = new Button(grpHandshakeFunctionSetting, SWT.RADIO);
		btnHandshakeEna.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnHandshakeEna.setText(ENABLE);

		grpCsBehaviorAfter = new Group(this, SWT.SHADOW_IN);
		grpCsBehaviorAfter.setLayout(new GridLayout(2, false));
		grpCsBehaviorAfter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCsBehaviorAfter.setText(Messages.AbstractCsiSlaveLayout_3);

		btnHoldsTheActive = new Button(grpCsBehaviorAfter, SWT.RADIO);
		btnHoldsTheActive.setSelection(true);
		GridData gdbtnHoldsTheActive = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnHoldsTheActive.widthHint = firstColWidth;
		btnHoldsTheActive.setLayoutData(gdbtnHoldsTheActive);
		btnHoldsTheActive.setText("Holds the active level");

		btnReturnsToThe = new Button(grpCsBehaviorAfter, SWT.RADIO);
		btnReturnsToThe.setText("Returns to the inactive level");

		grpDataConsistencyCheck = new Group(this, SWT.SHADOW_IN);
		grpDataConsistencyCheck.setLayout(new GridLayout(2, false));
		grpDataConsistencyCheck.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDataConsistencyCheck.setText(Messages.AbstractCsiSlaveLayout_6);

		btnCheckDis = new Button(grpDataConsistencyCheck, SWT.RADIO);
		btnCheckDis.setSelection(true);
		GridData gdbtnCheckDis = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnCheckDis.widthHint = firstColWidth;
		btnCheckDis.setLayoutData(gdbtnCheckDis);
		btnCheckDis.setText(DISABLE);

		btnCheckEna = new Button(grpDataConsistencyCheck, SWT.RADIO);
		btnCheckEna.setText(ENABLE);

		grpCommunicationInterruptTiming = new Group(this, SWT.SHADOW_IN);
		grpCommunicationInterruptTiming.setLayout(new GridLayout(2, false));
		grpCommunicationInterruptTiming.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpCommunicationInterruptTiming.setText(Messages.AbstractCsiSlaveLayout_9);
		
		btnNormal = new Button(grpCommunicationInterruptTiming, SWT.RADIO);
		btnNormal.setSelection(true);
		GridData gdbtnNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnNormal.widthHint = firstColWidth;
		btnNormal.setLayoutData(gdbtnNormal);
		btnNormal.setText("Normal");

		btnTransferredToThe = new Button(grpCommunicationInterruptTiming, SWT.RADIO);
		btnTransferredToThe.setText("Transferred to the shift register");

		grpTimeoutError = new Group(this, SWT.SHADOW_IN);
		grpTimeoutError.setLayout(new GridLayout(2, false));
		grpTimeoutError.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpTimeoutError.setText(Messages.AbstractCsiSlaveLayout_12);

		btnTimeoutDis = new Button(grpTimeoutError, SWT.RADIO);
		btnTimeoutDis.setSelection(true);
		GridData gdbtnTimeoutDis = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTimeoutDis.widthHint = firstColWidth;
		btnTimeoutDis.setLayoutData(gdbtnTimeoutDis);
		btnTimeoutDis.setText(DISABLE);

		btnTimeoutEna = new Button(grpTimeoutError, SWT.RADIO);
		btnTimeoutEna.setText(ENABLE);

		Group grpProtocolsSetting = new Group(this, SWT.SHADOW_IN);
		grpProtocolsSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpProtocolsSetting.setText(Messages.AbstractCsiSlaveLayout_15);
		grpProtocolsSetting.setLayout(new GridLayout(2, false));

		lbldirection = new Label(grpProtocolsSetting, SWT.NONE);
		GridData gdlabel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlabel.widthHint = firstColWidth;
		lbldirection.setLayoutData(gdlabel);
		lbldirection.setText("Transfer direcion");

		cmbdirection = new Combo(grpProtocolsSetting, SWT.READ_ONLY);
		cmbdirection.setItems(new String[] { "LSB", "MSB" });
		GridData gdcmbdirection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbdirection.widthHint = comboItemWidth;
		cmbdirection.setLayoutData(gdcmbdirection);
		cmbdirection.select(0);

		lblparity = new Label(grpProtocolsSetting, SWT.NONE);
		GridData gdlabel1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlabel1.widthHint = firstColWidth;
		lblparity.setLayoutData(gdlabel1);
		lblparity.setText("Parity");

		cmbparity = new Combo(grpProtocolsSetting, SWT.READ_ONLY);
		cmbparity.setItems(new String[] { "None", "Zero", "Even", "Odd" });
		GridData gdcmbparity = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbparity.widthHint = comboItemWidth;
		cmbparity.setLayoutData(gdcmbparity);
		cmbparity.select(0);

		lbllength = new Label(grpProtocolsSetting, SWT.NONE);
		GridData gdlabel2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlabel2.widthHint = firstColWidth;
		lbllength.setLayoutData(gdlabel2);
		lbllength.setText("Data length");

		cmblength = new Combo(grpProtocolsSetting, SWT.READ_ONLY);
		cmblength.setItems(new String[] { "2 bits" });
		GridData gdcmblength = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmblength.widthHint = comboItemWidth;
		cmblength.setLayoutData(gdcmblength);
		cmblength.select(0);

		lblphase = new Label(grpProtocolsSetting, SWT.NONE);
		GridData gdlabel3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlabel3.widthHint = firstColWidth;
		lblphase.setLayoutData(gdlabel3);
		lblphase.setText("Clock and data phase");

		cmbphase = new Combo(grpProtocolsSetting, SWT.READ_ONLY);
		cmbphase.setItems(new String[] { "Type 1" });
		GridData gdcmbphase = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbphase.widthHint = comboItemWidth;
		cmbphase.setLayoutData(gdcmbphase);
		cmbphase.select(0);

		// Empty label that fills the first grid column, so the picture lands in the second column
		// under the combos.
		new Label(grpProtocolsSetting, 0);
		picture = new Label(grpProtocolsSetting, 0);
		// Initial image only; updatePhaseImage replaces it with the resource- and phase-specific
		// image once the options are bound.
		picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave", "resource/pics/type1.jpg"));
		picture.setLayoutData(new GridData(SWT.LEFT, SWT.LEFT, true, false, 1, 1));

		// Spans both columns of the protocol grid so that the check box sits on a row of its own
		// below the picture.
		btnUseTcssPin = new Button(grpProtocolsSetting, SWT.CHECK);
		GridData gdbtnUseTcssPin = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		btnUseTcssPin.setSelection(true);
		btnUseTcssPin.setText("Enable the slave selection function");
		btnUseTcssPin.setLayoutData(gdbtnUseTcssPin);

		// The drive-strength group is created unconditionally. initDriveStrengthSettingGUI
		// disposes it later if the option is absent. The method is protected so subclasses can
		// build this group differently.
		createDriveStrengthSettingGUI(this, SWT.NONE);
		grpInterrupt();
		grpCallback();
		// Gives keyboard focus to the panel itself, not to the first radio button.
		forceFocus();
	}

	/**
	 * The group and its label and combo are protected fields, so a subclass overriding this method
	 * must still assign them; initDriveStrengthSettingGUI uses them.
	 */
	protected void createDriveStrengthSettingGUI(Composite parent, int style)
	{
		grpDriveStrengthSetting = new Group(parent, style);
		grpDriveStrengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDriveStrengthSetting.setText(Messages.grpDriveStrengthSettingName);
		grpDriveStrengthSetting.setLayout(new GridLayout(2, false));

		lblCSIxnSODriveStrength = new Label(grpDriveStrengthSetting, SWT.NONE);
		GridData gdlblCSIxnSODriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCSIxnSODriveStrength.widthHint = firstColWidth;
		lblCSIxnSODriveStrength.setLayoutData(gdlblCSIxnSODriveStrength);
		lblCSIxnSODriveStrength.setText("CSIxnSO");

		cmbCSIxnSODriveStrength = new Combo(grpDriveStrengthSetting, SWT.READ_ONLY);
		GridData gdcmbCSIxnSODriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbCSIxnSODriveStrength.widthHint = comboItemWidth;
		cmbCSIxnSODriveStrength.setLayoutData(gdcmbCSIxnSODriveStrength);
	}

	/**
	 * Builds the interrupt group as label/combo rows. The labels name the CSIH interrupts, and
	 * updateTransmit renames them for CSIG resources.
	 */
	private void grpInterrupt()
	{
		Group grpInterruptSetting = new Group(this, SWT.SHADOW_IN);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpInterruptSetting.setText(Messages.AbstractCsiSlaveLayout_10);

		lblCommunicationInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblCommunicationInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCommunicationInterrupt.widthHint = firstColWidth;
		lblCommunicationInterrupt.setLayoutData(gdlblCommunicationInterrupt);
		lblCommunicationInterrupt.setText("Communication interrupt (INTCSIHTIC)");

		cmbcommunication = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbcommunication = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbcommunication.widthHint = comboItemWidth;
		cmbcommunication.setLayoutData(gdcmbcommunication);
		// The three interrupt combos start with no items, unlike the protocol combos, which get
		// fixed items and a default selection.
		cmbcommunication.setItems(new String[] {});

		lblReceptionInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblReceptionInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblReceptionInterrupt.widthHint = firstColWidth;
		lblReceptionInterrupt.setLayoutData(gdlblReceptionInterrupt);
		lblReceptionInterrupt.setText("Reception interrupt (INTCSIHTIR)");

		cmbreceive = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbreceive = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbreceive.widthHint = comboItemWidth;
		cmbreceive.setLayoutData(gdcmbreceive);
		cmbreceive.setItems(new String[] {});

		lblCommunicationErrorInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblCommunicationErrorInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCommunicationErrorInterrupt.widthHint = firstColWidth;
		lblCommunicationErrorInterrupt.setLayoutData(gdlblCommunicationErrorInterrupt);
		lblCommunicationErrorInterrupt.setText("Communication error interrupt (INTCSIHTIRE)");

		cmberror = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmberror = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmberror.widthHint = comboItemWidth;
		cmberror.setLayoutData(gdcmberror);
		cmberror.setItems(new String[] {});
	}

	/**
	 * Three-column group so that the three callback check boxes sit on one row.
	 */
	private void grpCallback()
	{
		Group grpCallbackFunctionSetting = new Group(this, SWT.SHADOW_IN);
		grpCallbackFunctionSetting.setLayout(new GridLayout(3, false));
		grpCallbackFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpCallbackFunctionSetting.setText(Messages.AbstractCsiSlaveLayout_1);

		chkTransmitEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		chkTransmitEnd.setSelection(true);
		GridData gdchkTransmitEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Integer division runs first: with firstColWidth 373 the hint is 373 / 3 * 2 = 124 * 2 =
		// 248 px.
		gdchkTransmitEnd.widthHint = firstColWidth / 3 * 2;
		chkTransmitEnd.setLayoutData(gdchkTransmitEnd);
		chkTransmitEnd.setText("Transmit end");

		chkReceiveEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		chkReceiveEnd.setSelection(true);
		GridData gdchkReceiveEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdchkReceiveEnd.widthHint = firstColWidth / 3 * 2;
		chkReceiveEnd.setLayoutData(gdchkReceiveEnd);
		chkReceiveEnd.setText("Receive end");

		chkError = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		chkError.setSelection(true);
		chkError.setText("Error");
	}

	/**
	 * Must run before initializeUI, which dereferences these option fields. Options that are
	 * null-checked in initializeUI may be missing; handshake, transfer direction, parity, data
	 * length, phase, the three interrupts, error callback and usepin are used without a check.
	 */
	@Override
	protected void initializeOption()
	{
		// Option ids must match the component's option definitions exactly, including case ("CS
		// behavior" contains a space).
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optionHandshake = options.getOption("handshake");
		optionBehavior = options.getOption("CS behavior");
		optionDataCheck = options.getOption("DataConsistency");
		optionCommunicationInt = options.getOption("CommunicationinterruptTime");
		optionTimeout = options.getOption("Timeout");
		optionTransferdirection = options.getOption("Transferdirection");
		optionParity = options.getOption("Parity");
		optionDatalength = options.getOption("Datalength");
		optionphase = options.getOption("phase");
		optCSIxnSODriveStrength = options.getOption("CSIxnSODriveStrength");
		optionCommunicationinterrupt = options.getOption("Communicationinterrupt");
		optionReceptioninterrupt = options.getOption("Receptioninterrupt");
		optionCommunicationerrorinterrupt = options.getOption("Communicationerrorinterrupt");
		optionTransCallback = options.getOption("Transmitcallback");
		optionReceiveCallback = options.getOption("Receivecallback");
		optionErrorCallback = options.getOption("Errorcallback");
		
		optionUseTcssPin  = options.getOption("usepin");

		// This registration must be undone in deinitializeOption; otherwise the option keeps
		// calling updatePhaseImage after the panel is gone.
		optionphase.addSelectionListener(optPhase_SelectionListener);
		
		IAllocatableOptionSource source = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// Requires a "Mode" option with a selected item; either being null throws
		// NullPointerException here.
		filtermode = source.getOption("Mode").getSelection().getId();
		
		// Throws StringIndexOutOfBoundsException if the display text is shorter than four
		// characters. For example, "CSIH0" gives "CSIH".
		resource = getAllocatable().getAllocator().getDisplay().substring(0, 4);
	}

	/**
	 * Removes widgets that do not apply. Disposing an SWT Group also disposes its children, so the
	 * whole section disappears from the column layout. It runs after the bindings in initializeUI,
	 * so the bound widgets exist when the bindings are created.
	 */
	private void updateTransmit()
	{
		// The comparison ignores case, so "csig" also matches. Every other prefix keeps the CSIH
		// texts and groups.
		if (resource.equalsIgnoreCase("CSIG"))
		{
			grpCsBehaviorAfter.dispose();
			// Rewrites interrupt names, e.g. "Communication interrupt (INTCSIHTIC)" becomes
			// "Communication interrupt (INTCSIGTIC)". replaceAll takes a regex, but "CSIH" has no
			// special characters, so it matches literally.
			lblCommunicationInterrupt.setText(lblCommunicationInterrupt.getText().replaceAll("CSIH", "CSIG"));
			lblCommunicationErrorInterrupt.setText(lblCommunicationErrorInterrupt.getText().replaceAll("CSIH", "CSIG"));
			lblReceptionInterrupt.setText(lblReceptionInterrupt.getText().replaceAll("CSIH", "CSIG"));
			grpTimeoutError.dispose();
		}
		
		// Only the communication interrupt row is removed when its option is missing; the
		// reception and error rows stay.
		if (optionCommunicationinterrupt == null)
		{
			lblCommunicationInterrupt.dispose();
			cmbcommunication.dispose();
		}

		// A mode other than transmit or receive keeps both the transmit and the receive widgets.
		if (filtermode.equalsIgnoreCase("transmit"))
		{
			lblReceptionInterrupt.dispose();
			cmbreceive.dispose();
			chkReceiveEnd.dispose();
		}
		else if (filtermode.equalsIgnoreCase("receive"))
		{
			// Receive mode drops the transmit callback together with the interrupt-timing and
			// data-consistency groups.
			chkTransmitEnd.dispose();
			grpCommunicationInterruptTiming.dispose();
			grpDataConsistencyCheck.dispose();
		}
	}

	/**
	 * Binds each widget to its option item. Radio and check pairs are bound only when their option
	 * exists, and the unbound widgets may then be disposed by updateTransmit. The call order ends
	 * with updateTransmit and then updatePhaseImage, so disposal follows binding and the picture
	 * reflects the bound phase.
	 */
	@Override
	protected void initializeUI()
	{
		// The handshake option has no null check, so it must be present along with both item ids.
		new RadioButtonBindingItem(btnHandshakeDis, optionHandshake.getItem("HandshakeDisableItem"));
		new RadioButtonBindingItem(btnHandshakeEna, optionHandshake.getItem("HandshakeEnableItem"));

		if (optionBehavior != null)
		{
			new RadioButtonBindingItem(btnHoldsTheActive, optionBehavior.getItem("ActiveItem"));
			new RadioButtonBindingItem(btnReturnsToThe, optionBehavior.getItem("InactiveItem"));
		}

		if (optionDataCheck != null)
		{
			new RadioButtonBindingItem(btnCheckDis, optionDataCheck.getItem("CheckDisableItem"));
			new RadioButtonBindingItem(btnCheckEna, optionDataCheck.getItem("CheckEnableItem"));
		}

		if (optionCommunicationInt != null)
		{
			new RadioButtonBindingItem(btnNormal, optionCommunicationInt.getItem("NormalItem"));
			new RadioButtonBindingItem(btnTransferredToThe, optionCommunicationInt.getItem("TransferredtoshiftItem"));
		}

		if (optionTimeout != null)
		{
			new RadioButtonBindingItem(btnTimeoutDis, optionTimeout.getItem("TimeoutDisableItem"));
			new RadioButtonBindingItem(btnTimeoutEna, optionTimeout.getItem("TimeoutEnableItem"));
		}

		// Each protocol row binds the label text to the option name and the combo to the option's
		// items.
		new LabelTextBindingToOptionName(lbldirection, optionTransferdirection);
		new ComboBindingOption(cmbdirection, optionTransferdirection);
		new LabelTextBindingToOptionName(lblparity, optionParity);
		new ComboBindingOption(cmbparity, optionParity);
		new LabelTextBindingToOptionName(lbllength, optionDatalength);
		new ComboBindingOption(cmblength, optionDatalength);
		new LabelTextBindingToOptionName(lblphase, optionphase);
		new ComboBindingOption(cmbphase, optionphase);

		// Either binds the drive-strength widgets or disposes their group, depending on whether
		// the option exists.
		initDriveStrengthSettingGUI();

		new ComboBindingOption(cmbcommunication, optionCommunicationinterrupt);
		new LabelTextBindingToOptionName(lblCommunicationInterrupt, optionCommunicationinterrupt);

		new ComboBindingOption(cmbreceive, optionReceptioninterrupt);
		new LabelTextBindingToOptionName(lblReceptionInterrupt, optionReceptioninterrupt);

		new ComboBindingOption(cmberror, optionCommunicationerrorinterrupt);
		new LabelBindingOption(lblCommunicationErrorInterrupt, optionCommunicationerrorinterrupt);

		if (optionTransCallback != null)
		{
			new CheckButtonBindingItem(chkTransmitEnd, optionTransCallback.getItem("TransmitCallbackEnable"));
		}

		if (optionReceiveCallback != null)
		{
			new CheckButtonBindingItem(chkReceiveEnd, optionReceiveCallback.getItem("ReceiveCallbackEnable"));
		}

		// The error callback and usepin options have no null checks, unlike the transmit and
		// receive callbacks.
		new CheckButtonBindingItem(chkError, optionErrorCallback.getItem("ErrorCallbackEnable"));
		
		new CheckButtonBindingItem(btnUseTcssPin, optionUseTcssPin.getItem("UsepinEnable"));

		updateTransmit();
		// Called directly once here, because the listener only reacts to later changes of the
		// phase option.
		updatePhaseImage();
	}

	/**
	 * Overridable together with createDriveStrengthSettingGUI. When the option is absent, the
	 * whole group is disposed rather than left unbound.
	 */
	protected void initDriveStrengthSettingGUI()
	{
		if( null != optCSIxnSODriveStrength )
		{
			new LabelBindingOption(lblCSIxnSODriveStrength, optCSIxnSODriveStrength);
			new ComboBindingOption(cmbCSIxnSODriveStrength, optCSIxnSODriveStrength);
		}
		else
		{
			grpDriveStrengthSetting.dispose();
		}
	}
	
	/**
	 * Anonymous listener held in a field so that deinitializeOption can remove the same instance
	 * that initializeOption added.
	 */
	protected IOptionSelectionListener optPhase_SelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			updatePhaseImage();
		}
	};
	
	/**
	 * Builds the image path from the resource prefix and the phase item id. For example, resource
	 * "CSIH" with "Type3Item" gives "resource/pics/csih3.jpg", and "CSIG" with "Type1Item" gives
	 * "resource/pics/csig1.jpg". Any non-CSIG resource uses the csih images. The option must have
	 * a selection, or getId is called on null.
	 */
	protected void updatePhaseImage()
	{
		String picName = null;
		
		if (resource.equalsIgnoreCase("CSIG"))
		{
			picName = "resource/pics/csig";
		}			
		else
		{
			picName = "resource/pics/csih";
		}	
		
		// A switch on a String compares with equals, so the ids must match exactly, including
		// case.
		switch (optionphase.getSelection().getId())
		{
		case "Type1Item":
			picName += "1.jpg";
			picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave", picName));
			return;
			
		case "Type2Item":
			picName += "2.jpg";
			picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave", picName));
			return;
			
		case "Type3Item":
			picName += "3.jpg";
			picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave", picName));
			return;
			
		case "Type4Item":
			picName += "4.jpg";
			picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave", picName));
			return;
			
		// Unrecognised phase ids fall back to the type 1 image, so the picture is always set.
		default:
			picName += "1.jpg";
			picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave", picName));
			return;
		}
	}

	/**
	 * Pairs with initializeOption; it assumes optionphase was assigned there, since it is
	 * dereferenced without a check.
	 */
	@Override
	protected void deinitializeOption()
	{
		optionphase.removeSelectionListener(optPhase_SelectionListener);
	}

	@Override
	protected void deinitializeUI()
	{
	}
}
