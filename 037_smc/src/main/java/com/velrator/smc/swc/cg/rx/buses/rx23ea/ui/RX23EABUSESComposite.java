/*
 * Builds the RX23EA bus settings page as two stacked groups and binds its widgets to the
 * allocatable's options. The constructor measures a reference text to get a shared first-column
 * width. It then creates a priority group of six rows, each a label with a read-only combo, and an
 * error-monitoring group of three check boxes plus a priority combo. The constructor only creates
 * widgets. initializeUI looks up the option source and attaches a binding object to each widget,
 * so it relies on every widget field already existing.
 */
package com.velrator.smc.swc.cg.rx.buses.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.ui.BUSESComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class RX23EABUSESComposite extends BUSESComposite {

	protected IAllocatableOptionSource optionSource;
	protected Group grpBscPrty;

	private Label lblBus1;
	private Combo cmbBus1;
	private Label lblBus2;
	private Combo cmbBus2;
	private Label lblIntBus1;
	private Combo cmbIntBus1;
	private Label lblIntBus23;
	private Combo cmbIntBus23;
	private Label lblIntBus45;
	private Combo cmbIntBus45;
	private Label lblIntBus6;
	private Combo cmbIntBus6;


	protected Group grpBusErrMontr;
	private Button btnDectIlegAdr;
	private Button btnDetctTmot;
	private Button btnBusErrInt;
	private Label lblPriority;
	private Combo cmbPriority;
	/**
	 * Width hint in pixels for the first column of both groups; setAlignLen sets it before either
	 * group is built.
	 */
	private int alignLen;

	public RX23EABUSESComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		// The GC is used only to measure text and is disposed right away, because it holds a
		// native graphics resource.
		GC gc = new GC(this);
		setAlignLen(gc);
		gc.dispose();
		// The groups are built after alignLen is known, because both use it as a width hint. The
		// priority group is created first, so it sits above the error group in the one-column
		// layout.
		createGrpBscPrty();
		createGrpBscErrMontr();
	}

	private void createGrpBscErrMontr() {
		grpBusErrMontr = new Group(this, SWT.NONE);
		grpBusErrMontr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		GridLayout glgrpBusErrorMonitoring = new GridLayout(2, false);
		glgrpBusErrorMonitoring.verticalSpacing = 10;
		grpBusErrMontr.setLayout(glgrpBusErrorMonitoring);
		grpBusErrMontr.setText(Messages.BUSES_BUSERRORMONITIORING);
		// In the two-column grid, the illegal-address and timeout boxes share the first row. The
		// bus-error box spans both columns, and the priority label and combo fill the last row.
		btnDectIlegAdr = new Button(grpBusErrMontr, SWT.CHECK);
		GridData gdbtnDetectIllegalAddress = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// Uses the same hint as the first bus label, so the first columns of both groups start
		// from the same width.
		gdbtnDetectIllegalAddress.widthHint = alignLen;
		btnDectIlegAdr.setLayoutData(gdbtnDetectIllegalAddress);
		btnDetctTmot = new Button(grpBusErrMontr, SWT.CHECK);
		btnBusErrInt = new Button(grpBusErrMontr, SWT.CHECK);
		btnBusErrInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1));
		lblPriority = new Label(grpBusErrMontr, SWT.NONE);
		cmbPriority = new Combo(grpBusErrMontr, SWT.READ_ONLY);
		cmbPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
	}

	private void createGrpBscPrty() {
		grpBscPrty = new Group(this, SWT.NONE);
		grpBscPrty.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		GridLayout glgrpBusPrioritySetting = new GridLayout(2, false);
		glgrpBusPrioritySetting.verticalSpacing = 10;
		grpBscPrty.setLayout(glgrpBusPrioritySetting);
		grpBscPrty.setText(Messages.BUSES_BUSPRIORITYSETTING);
		// Each label/combo pair fills one row of the two-column grid. Only the first label needs
		// the width hint, because a grid column takes the width of its widest cell.
		lblBus1 = new Label(grpBscPrty, SWT.NONE);
		GridData gdlblBus1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdlblBus1.widthHint = alignLen;
		lblBus1.setLayoutData(gdlblBus1);
		cmbBus1 = new Combo(grpBscPrty, SWT.READ_ONLY);
		cmbBus1.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false,
				false, 1, 1));
		lblBus2 = new Label(grpBscPrty, SWT.NONE);
		cmbBus2 = new Combo(grpBscPrty, SWT.READ_ONLY);
		cmbBus2.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false,
				false, 1, 1));
		lblIntBus1 = new Label(grpBscPrty, SWT.NONE);
		cmbIntBus1 = new Combo(grpBscPrty, SWT.READ_ONLY);
		cmbIntBus1.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false,
				false, 1, 1));
		lblIntBus23 = new Label(grpBscPrty, SWT.NONE);
		cmbIntBus23 = new Combo(grpBscPrty, SWT.READ_ONLY);
		cmbIntBus23.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false,
				false, 1, 1));
		lblIntBus45 = new Label(grpBscPrty, SWT.NONE);
		cmbIntBus45 = new Combo(grpBscPrty, SWT.READ_ONLY);
		cmbIntBus45.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false,
				false, 1, 1));
		lblIntBus6 = new Label(grpBscPrty, SWT.NONE);
		cmbIntBus6 = new Combo(grpBscPrty, SWT.READ_ONLY);
		cmbIntBus6.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false,
				false, 1, 1));

		// Must come after all six labels exist, since it sets the text on each one.
		setMessagetoLbl();

	}

	protected void setAlignLen(GC gc) {
		// The measured text width plus a 30-pixel margin; for example, text 150 pixels wide gives
		// 180.
		alignLen = gc.textExtent(Messages.BUSES_INTERNALPERIPHERAL6_130).x + 30;
	}

	protected void setMessagetoLbl() {
		lblBus1.setText(Messages.BUSES_MEMORYBUS1_230);
		lblBus2.setText(Messages.BUSES_MEMORYBUS2_230);
		lblIntBus1.setText(Messages.BUSES_INTERNALPERIPHERAL1);
		lblIntBus23.setText(Messages.BUSES_INTERNALPERIPHERAL23);
		lblIntBus45.setText(Messages.BUSES_INTERNALPERIPHERAL4);
		lblIntBus6.setText(Messages.lblBusP6_24t);
	}

	@Override
	protected void initializeUI() {
		optionSource = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		new ComboBindingOption(cmbPriority, optionSource.getOption("Priority"));
		// BusP1 through BusP6 map, in order, to the two memory-bus combos and the four
		// internal-peripheral combos.
		new ComboBindingOption(cmbBus1, optionSource.getOption("BusP1"));
		new ComboBindingOption(cmbBus2, optionSource.getOption("BusP2"));
		new ComboBindingOption(cmbIntBus1, optionSource.getOption("BusP3"));
		new ComboBindingOption(cmbIntBus23, optionSource.getOption("BusP4"));
		new ComboBindingOption(cmbIntBus45, optionSource.getOption("BusP5"));
		new ComboBindingOption(cmbIntBus6, optionSource.getOption("BusP6"));
		// Each check box binds to the check item of its option. The option must exist, because
		// getItem is called directly on the lookup result.
		new CheckButtonBindingItem(btnDectIlegAdr, optionSource.getOption(
				"DetectIllegalAddress").getItem("check"));
		new CheckButtonBindingItem(btnDetctTmot, optionSource.getOption(
				"DetectTimeout").getItem("check"));
		new CheckButtonBindingItem(btnBusErrInt, optionSource.getOption(
				"EnableBusError").getItem("check"));
		// The Priority option is bound twice: once to cmbPriority and once to lblPriority.
		new LabelBindingOption(lblPriority, optionSource.getOption("Priority"));
	}

}
