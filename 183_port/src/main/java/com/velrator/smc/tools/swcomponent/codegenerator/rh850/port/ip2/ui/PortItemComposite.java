/*
 * Builds the SWT controls for one port pin and ties them to that pin's settings. initializeOption
 * fetches each setting by id from the allocatable's option source. initializeUI reads those
 * fields, so it must run after initializeOption; it binds each control to its setting, hides or
 * disposes the controls whose setting is absent, and only then adds the change listener. Every
 * selection in any control calls groupitemsRefresh, which asks an enclosing PortChanComposite to
 * update its apply-all state. The public set methods let that caller push one item id into a
 * setting, and they do nothing when the pin lacks that setting.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 *  The composite class for a single port pin
 *
 */
public class PortItemComposite extends AbstractComposite {

	/**
	 * initializeOption fills the option fields, and later methods read a null field as the pin
	 * lacking that setting.
	 */
	private IOption optUseStatus; // input and Output
	private IOption optbidirectional;
	private IOption optOutput1;
	private IOption optOutputInvert;
	private IOption optSafeSelect;
	private IOption optResistorstatus;
	private IOption optInputbuffer;
	private IOption optDrivestrength;
	private IOption optOpendrain;
	/**
	 * Holds every pin control in an eight-column grid, titled with the pin name by setpingroup.
	 */
	protected Group grpPnn;
	protected GridData gdgrpPnn;
	protected Button btnUnused;
	protected Button btnIn;
	protected Button btnOut;
	protected Button btnBidirectional;
	protected Button btnOutput1;
	protected Button btnOutputInverted;
	protected Label lblsafe;
	protected Combo cmbSafeTrigger;
	protected Label label;
	protected Combo cmbPullupdown;
	protected Combo cmbInputbuffer;
	protected Combo cmbDrivestrength;
	protected Combo cmbOpendrain;
	
	/**
	 * One shared listener instance is added to every control, so removeListener can detach it from
	 * each by the same reference.
	 */
	protected SelectionAdapter itemChangeListener = new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
			groupitemsRefresh();
		}
	};

	/**
	 * Builds the widgets only; they are bound to options later, in initializeUI.
	 */
	public PortItemComposite(Composite parent, int style) {
		super(parent, style);
		final GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginHeight = 3;
		gridLayout.horizontalSpacing = 0;
		this.setLayout(gridLayout);

		GridData gdPortItem = new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1);
		this.setLayoutData(gdPortItem);

		createGroupAll(this);
	}

	/**
	 * Fills two rows of the eight-column grid. The first row holds eight one-cell controls, from
	 * btnUnused to cmbSafeTrigger. The second row holds label (3 cells), cmbPullupdown (2) and one
	 * cell each for cmbInputbuffer, cmbDrivestrength and cmbOpendrain, which is also eight.
	 * Adding, removing or respanning a control shifts every later one into another column.
	 */
	protected void createGroupAll(Composite composite) {
		
		grpPnn = new Group(this,SWT.NONE);
		grpPnn.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true,true, 1, 1));
		grpPnn.setLayout(new GridLayout(8, false));

		btnUnused = new Button(grpPnn, SWT.RADIO);
		btnUnused.setText(Messages.port_Unuse);
		GridData gdbutton1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// computeSize(-1, -1) asks for the preferred size with no width or height constraint, so
		// the hint is the width its text needs.
		gdbutton1.widthHint = btnUnused.computeSize(-1, -1).x;
		btnUnused.setLayoutData(gdbutton1);

		btnIn = new Button(grpPnn, SWT.RADIO);
		GridData gdbutton2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// In and Out are sized from the Unused button's preferred width less 20 pixels; if Unused
		// prefers 90, both get 70.
		gdbutton2.widthHint = btnUnused.computeSize(-1, -1).x-20;
		btnIn.setLayoutData(gdbutton2);
		btnIn.setText("In");

		btnOut = new Button(grpPnn, SWT.RADIO);
		GridData gdbutton3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbutton3.widthHint = btnUnused.computeSize(-1, -1).x-20;
		btnOut.setLayoutData(gdbutton3);
		btnOut.setText("Out");


		// Check buttons toggle independently, unlike the three radio buttons above, which SWT
		// keeps mutually exclusive within grpPnn.
		btnBidirectional = new Button(grpPnn, SWT.CHECK);
		btnBidirectional.setText(Messages.portItemComposite_btnBidirectionalMode_text);
		GridData gdbtnBidirectionalMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnBidirectionalMode.widthHint = btnBidirectional.computeSize(-1, -1).x;
		btnBidirectional.setLayoutData(gdbtnBidirectionalMode);

		
		btnOutput1 = new Button(grpPnn, SWT.CHECK);
		btnOutput1.setText("Output 1");
		GridData gdbutton5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Output 1 is sized from the bidirectional check box's preferred width less 20 pixels, not
		// from its own text.
		gdbutton5.widthHint = btnBidirectional.computeSize(-1, -1).x-20;
		btnOutput1.setLayoutData(gdbutton5);

		
		btnOutputInverted = new Button(grpPnn, SWT.CHECK);
		btnOutputInverted.setText(Messages.PortItemComposite_btnOpendrain_text);
		GridData gdbutton6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbutton6.widthHint = btnOutputInverted.computeSize(-1, -1).x;
		btnOutputInverted.setLayoutData(gdbutton6);

		lblsafe = new Label(grpPnn, SWT.NONE);
		lblsafe.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lblsafe.setText(Messages.PortItemComposite_btnChksafe_text);

		cmbSafeTrigger = new Combo(grpPnn, SWT.READ_ONLY);
		// The read-only combo starts with one empty entry selected.
		cmbSafeTrigger.setItems(new String[] { "" });
		cmbSafeTrigger.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbSafeTrigger.select(0);

		label = new Label(grpPnn, SWT.NONE);
		label.setText(Messages.portChanComposite_lblConfigurationOfElectrical_text);
		GridData gdlabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdlabel.widthHint = label.computeSize(-1, -1).x;
		label.setLayoutData(gdlabel);
						
		cmbPullupdown = new Combo(grpPnn, SWT.READ_ONLY);
		cmbPullupdown.setItems(new String[] { Messages.portChanComposite_0, Messages.portChanComposite_1,
				Messages.portChanComposite_2});
		GridData gdcmbPullupdown = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// Measured after setItems, so the preferred width covers the longest of the three texts
		// before 20 pixels are taken off.
		gdcmbPullupdown.widthHint = cmbPullupdown.computeSize(-1, -1).x-20;
		cmbPullupdown.setLayoutData(gdcmbPullupdown);
		cmbPullupdown.select(0);
		
		cmbInputbuffer = new Combo(grpPnn, SWT.READ_ONLY);
		cmbInputbuffer.setItems(new String[] { "SHMT1"});
		GridData gdbutton7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Sized from the output-inverted check box's preferred width less 26 pixels rather than
		// from its own single entry.
		gdbutton7.widthHint = btnOutputInverted.computeSize(-1, -1).x-26;
		cmbInputbuffer.setLayoutData(gdbutton7);
		cmbInputbuffer.select(0);
				
		cmbDrivestrength = new Combo(grpPnn, SWT.READ_ONLY);
		cmbDrivestrength.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
				
		// Has no layout data, so GridLayout gives it the default single cell, which completes the
		// second row.
		cmbOpendrain = new Combo(grpPnn, SWT.READ_ONLY);
		cmbOpendrain.setItems(new String[] { "Push-pull output" });
		cmbOpendrain.select(0);
		
	}

	/**
	 * Looks up the options of this pin
	 */
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		
		// The ids must match the option source exactly. A mismatch in any id but UseStatus leaves
		// that field null, so its control is neither bound nor shown.
		optUseStatus = options.getOption("UseStatus");
		optbidirectional = options.getOption("bidirectional");
		optOutput1 = options.getOption("Output1");
		optOutputInvert =options.getOption("OutputInverted");
		optSafeSelect = options.getOption("Safetrigger");
		optResistorstatus = options.getOption("resistorstatus");
		optInputbuffer = options.getOption("inputbuffer");
		optDrivestrength = options.getOption("drivestrength");
		optOpendrain = options.getOption("Opendrain");
	}

	/**
	 * Requires initializeOption to have run and UseStatus to exist, since optUseStatus is read
	 * here without a null check.
	 */
	protected void initializeUI() {

		// All three radio buttons bind to different items of the one UseStatus option.
		new RadioButtonBindingItem(btnUnused, optUseStatus.getItem("Unuse"));
		new RadioButtonBindingItem(btnIn, optUseStatus.getItem("In"));
		new RadioButtonBindingItem(btnOut, optUseStatus.getItem("Out"));
		
		if (optbidirectional != null) {
			new CheckButtonBindingItem(btnBidirectional, optbidirectional.getItem("bidirectionalUse"));
		}
		if (optOutput1 != null) {
			new CheckButtonBindingItem(btnOutput1, optOutput1.getItem("Output1Use"));
		}
		if (optOutputInvert != null) {
			new CheckButtonBindingItem(btnOutputInverted, optOutputInvert.getItem("OutputInvertUse"));
		}
		if (optSafeSelect != null) {
			new ComboBindingOption(cmbSafeTrigger, optSafeSelect);
			new LabelEnableBindingToOptionEnable(lblsafe, optSafeSelect);
		}

		if (optResistorstatus != null) {
			new ComboBindingOption(cmbPullupdown, optResistorstatus);
		}

		if (optInputbuffer != null) {
			new ComboBindingOption(cmbInputbuffer, optInputbuffer);
		}

		if (optDrivestrength != null) {
			new ComboBindingOption(cmbDrivestrength, optDrivestrength);
		}

		if (optOpendrain != null) {
			new ComboBindingOption(cmbOpendrain, optOpendrain);
		}

		// setpingroup must come before addListener, because it may dispose the electrical combos
		// and addListener relies on isDisposed to skip them.
		setpingroup();
		addListener();
	}

	protected void addListener() {
		btnUnused.addSelectionListener(itemChangeListener);
		btnIn.addSelectionListener(itemChangeListener);
		btnOut.addSelectionListener(itemChangeListener);
		btnBidirectional.addSelectionListener(itemChangeListener);
		btnOutput1.addSelectionListener(itemChangeListener);
		btnOutputInverted.addSelectionListener(itemChangeListener);
		cmbSafeTrigger.addSelectionListener(itemChangeListener);
		// The four electrical combos are guarded because setDisposedcontrol may already have
		// disposed them, and SWT throws when a listener is added to a disposed widget. No other
		// control is disposed here, so the rest need no check.
		if (!cmbDrivestrength.isDisposed()) {
			cmbDrivestrength.addSelectionListener(itemChangeListener);
		}
		if (!cmbOpendrain.isDisposed()) {
			cmbOpendrain.addSelectionListener(itemChangeListener);
		}
		if (!cmbPullupdown.isDisposed()) {
			cmbPullupdown.addSelectionListener(itemChangeListener);
		}
		if (!cmbInputbuffer.isDisposed()) {
			cmbInputbuffer.addSelectionListener(itemChangeListener);
		}
	}

	/**
	 * Mirrors addListener with the same disposal guards, detaching the shared listener from each
	 * control.
	 */
	protected void removeListener() {
		btnUnused.removeSelectionListener(itemChangeListener);
		btnIn.removeSelectionListener(itemChangeListener);
		btnOut.removeSelectionListener(itemChangeListener);
		btnBidirectional.removeSelectionListener(itemChangeListener);
		btnOutput1.removeSelectionListener(itemChangeListener);
		btnOutputInverted.removeSelectionListener(itemChangeListener);
		cmbSafeTrigger.removeSelectionListener(itemChangeListener);
		if (!cmbDrivestrength.isDisposed()) {
			cmbDrivestrength.removeSelectionListener(itemChangeListener);
		}
		if (!cmbOpendrain.isDisposed()) {
			cmbOpendrain.removeSelectionListener(itemChangeListener);
		}
		if (!cmbPullupdown.isDisposed()) {
			cmbPullupdown.removeSelectionListener(itemChangeListener);
		}
		if (!cmbInputbuffer.isDisposed()) {
			cmbInputbuffer.removeSelectionListener(itemChangeListener);
		}
	}

	protected void deinitializeOption() {

	}

	/**
	 * Only detaches the listener; the option fields keep their values.
	 */
	protected void deinitializeUI() {
		removeListener();
	}

	/**
	 * Sets the group title to the pin name and hides the controls whose options are absent
	 *
	 */
	protected void setpingroup() {
		// The title is set only when the allocatable is an AbstractPortItem; otherwise the group
		// keeps no text.
		Allocatable portitemAllocatable = getAllocatable();
		AbstractPortItem portItem;
		if (portitemAllocatable instanceof AbstractPortItem) {
			portItem = (AbstractPortItem) portitemAllocatable;
			grpPnn.setText(portItem.getPinInfo().getpinname());
		}

		setInoutcontrol();
		setOutput1control();
		setBidirectioncontrol();
		setSafecontrol();
		setOpendraincontrol();
		setOutputInvertcontrol();
		setPullupdowncontrol();
		setInputbuffercontrol();
		setDrivestrengthcontrol();
	
		// Runs after the hiding steps above, so a combo may be hidden first and then disposed.
		setDisposedcontrol();

	}

	protected void setDisposedcontrol() {

		// The electrical row is removed only when all four of its options are absent. If only
		// resistorstatus exists, the label and the pull combo stay, while the other three combos
		// are merely hidden and keep their grid cells.
		if ((optResistorstatus == null) && (optInputbuffer == null) && (optDrivestrength == null)
				&& (optOpendrain == null)) {
			label.dispose();
			cmbPullupdown.dispose();
			cmbInputbuffer.dispose();
			cmbDrivestrength.dispose();
			cmbOpendrain.dispose();
		}

	}

	protected void setInoutcontrol() {

		// Out is checked first, and In only when Out exists, so this method hides at most one of
		// the two buttons.
		if (optUseStatus.getItem("Out") == null) {
			btnOut.setVisible(false);
		} else if (optUseStatus.getItem("In") == null) {
			btnIn.setVisible(false);
		}
	}

	protected void setOutput1control() {
		if (optOutput1 == null) {
			btnOutput1.setVisible(false);
		}
	}

	protected void setBidirectioncontrol() {
		if (optbidirectional == null) {
			btnBidirectional.setVisible(false);
		}

	}

	protected void setOutputInvertcontrol() {
		if (optOutputInvert == null) {
			btnOutputInverted.setVisible(false);
		}

	}

	/**
	 * Both the combo and its label are hidden, leaving their two cells empty in the first row.
	 */
	protected void setSafecontrol() {
		if (optSafeSelect == null) {
			cmbSafeTrigger.setVisible(false);
			lblsafe.setVisible(false);
		}

	}

	protected void setOpendraincontrol() {
		if (optOpendrain == null) {
			cmbOpendrain.setVisible(false);
		}

	}

	protected void setPullupdowncontrol() {
		if (optResistorstatus == null) {
			cmbPullupdown.setVisible(false);
		}

	}

	protected void setInputbuffercontrol() {
		if (optInputbuffer == null) {
			cmbInputbuffer.setVisible(false);
		}

	}

	protected void setDrivestrengthcontrol() {
		if (optDrivestrength == null) {
			cmbDrivestrength.setVisible(false);
		}
	}

	/**
	 * Only a direct PortChanComposite parent is notified; under any other parent a change triggers
	 * nothing further.
	 */
	protected void groupitemsRefresh() {

		if (getParent() instanceof PortChanComposite) {
			PortChanComposite tempchan = (PortChanComposite) getParent();
			tempchan.updateApplyall();
		}
	}
	
	
	/**
	 * Each set method below forwards an item id to its option and does nothing when the pin lacks
	 * that option.
	 */
	public void setoptUseStatus(String itemId) {
		if (optUseStatus != null)
			optUseStatus.setSelection(itemId);

	}

	public void setoptbidirectional(String itemId) {
		if (optbidirectional != null)
			optbidirectional.setSelection(itemId);

	}

	public void setoptOutput1(String itemId) {
		if (optOutput1 != null)
			optOutput1.setSelection(itemId);

	}

	public void setOpendrain(String itemId) {
		if (optOpendrain != null)
			optOpendrain.setSelection(itemId);
	}
	
	public void setoptResistor(String itemId) {
		if (optResistorstatus != null)
			optResistorstatus.setSelection(itemId);

	}

	public void setoptInputbuffere(String itemId) {
		if (optInputbuffer != null)
			optInputbuffer.setSelection(itemId);

	}

	public void setOutputInvertedAll(String itemId) {
		if (optOutputInvert != null)
			optOutputInvert.setSelection(itemId);
	}

	public void setSafeTriggerAll(String itemId) {
		if (optSafeSelect != null)
			optSafeSelect.setSelection(itemId);
	}
	
	public void setoptDrivestrength(String itemId) {
		if (optDrivestrength != null)
			optDrivestrength.setSelection(itemId);

	}
}
