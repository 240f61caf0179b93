/*
 * A pin-item form that extends the base form with three extra controls in grpPnn: a pin-level
 * combo for the error-in-open-drain setting, and a DNF checkbox with an edge-select combo.
 * createGroupAll creates the widgets after the base groups, and initializeOption looks up the
 * three matching options. initializeUI then binds each widget to its option or disposes it when
 * the option is null. addListener and removeListener skip disposed widgets, and the public setters
 * change an option's selection only when that option was found.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortItemComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class U2BPortItemComposite extends PortItemComposite {
	protected Combo cmbPinLevel;
	protected Button btnEnabledne;
	protected Combo cmbEdgeSelect;
	protected Label lblPinLevel;
	protected Label lblEdgeSelect;

	/**
	 * These stay null until initializeOption runs. The setters and initializeUI treat null as
	 * meaning this pin has no such setting.
	 */
	private IOption optPinLevel;
	private IOption optEnabledne;
	private IOption optEdgeSelect;

	/**
	 * Selects the given item in the pinlevel option. It has no effect when the option is absent.
	 */
	public void setErrorInOpenDrain(String itemId) {
		if (optPinLevel != null) {
			this.optPinLevel.setSelection(itemId);
		}
	}

	public void setEnabledne(String itemId) {
		if (optEnabledne != null) {
			this.optEnabledne.setSelection(itemId);
		}
	}

	public void setEdgeSelect(String itemId) {
		if (optEdgeSelect != null) {
			this.optEdgeSelect.setSelection(itemId);
		}
	}

	public U2BPortItemComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createGroupAll(Composite composite) {
		// The base groups are created first, so these extra controls come after them in grpPnn's
		// grid.
		super.createGroupAll(composite);
		createErrorInOpenDrainSetting();
		createDNFSetting();
	}

	/**
	 * {@inheritDoc}
	 */
	protected void initializeOption() {
		super.initializeOption();

		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		this.optPinLevel = options.getOption("pinlevel");
		this.optEnabledne = options.getOption("enabledne");
		this.optEdgeSelect = options.getOption("EdgeSelect");
	}

	/**
	 * Initialize user interfaces.
	 */
	protected void initializeUI() {
		super.initializeUI();

		// Each widget is disposed when its option is missing, so that the form shows only the
		// settings this pin has. This relies on the widgets from createGroupAll and the options
		// from initializeOption both being in place.
		if (optPinLevel != null) {
			new LabelBindingOption(lblPinLevel, optPinLevel);
			new ComboBindingOption(cmbPinLevel, optPinLevel);
		} else {
			lblPinLevel.dispose();
			cmbPinLevel.dispose();
		}

		if (optEnabledne != null) {
			// The checkbox is bound to the option's "Enable" item, not to the whole option.
			new CheckButtonBindingItem(btnEnabledne, optEnabledne.getItem("Enable"));
		} else {
			btnEnabledne.dispose();
		}

		if (optEdgeSelect != null) {
			new LabelBindingOption(lblEdgeSelect, optEdgeSelect);
			new ComboBindingOption(cmbEdgeSelect, optEdgeSelect);
		} else {
			lblEdgeSelect.dispose();
			cmbEdgeSelect.dispose();
		}

	}

	/** create ErrorInOpenDrainSetting UI */
	private void createErrorInOpenDrainSetting() {
		lblPinLevel = new Label(grpPnn, SWT.NONE);
		// The label spans 3 grid columns and the combo spans 2. The label's width hint is taken
		// from the inherited label widget, not from lblPinLevel.
		GridData gdlabel = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gdlabel.widthHint = label.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		lblPinLevel.setLayoutData(gdlabel);

		cmbPinLevel = new Combo(grpPnn, SWT.READ_ONLY);
		GridData gdcmb = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdcmb.widthHint = cmbPinLevel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		cmbPinLevel.setLayoutData(gdcmb);
	}

	/** create DNF Setting UI */
	private void createDNFSetting() {
		btnEnabledne = new Button(grpPnn, SWT.CHECK);
		// The checkbox spans 4 columns. The edge-select label and combo below span 1 and 2
		// columns.
		GridData gdbtn = new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1);
		btnEnabledne.setLayoutData(gdbtn);

		lblEdgeSelect = new Label(grpPnn, SWT.NONE);
		GridData gdlabel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblEdgeSelect.setLayoutData(gdlabel);

		cmbEdgeSelect = new Combo(grpPnn, SWT.READ_ONLY);
		GridData gdcmb = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		cmbEdgeSelect.setLayoutData(gdcmb);
	}

	/**
	 * Adds listeners to updates to this object.
	 */
	protected void addListener() {
		super.addListener();

		// initializeUI may have disposed these widgets, and SWT throws when a listener is added to
		// a disposed widget.
		if (!btnEnabledne.isDisposed()) {
			this.btnEnabledne.addSelectionListener(itemChangeListener);
		}
		if (!cmbEdgeSelect.isDisposed()){
			this.cmbEdgeSelect.addSelectionListener(itemChangeListener);
		}
	}

	/**
	 * Removes listeners to changes to this object.
	 */
	protected void removeListener() {
		super.removeListener();

		// Uses the same disposal checks as addListener, so that a listener is removed only from
		// widgets that can have one.
		if (!btnEnabledne.isDisposed()) {
			this.btnEnabledne.removeSelectionListener(itemChangeListener);
		}
		if (!cmbEdgeSelect.isDisposed()) {
			this.cmbEdgeSelect.removeSelectionListener(itemChangeListener);
		}
	}

}
