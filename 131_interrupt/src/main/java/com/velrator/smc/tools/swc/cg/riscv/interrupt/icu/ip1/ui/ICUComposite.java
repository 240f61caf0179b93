/*
 * Builds the non-maskable interrupt settings panel as a single row in a seven-column group. The
 * constructor sizes the widgets from measured text and then creates them. initializeOption stores
 * three options looked up by key, and initializeUI binds the widgets to them, so it must run
 * afterwards. The clock note gets two bindings: its visibility follows the enable item and its
 * text follows the filter selection.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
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
import org.eclipse.wb.swt.SWTResourceManager;

public class ICUComposite extends AbstractComposite {
	/**
	 * These stay null until initializeOption runs, and initializeUI dereferences them.
	 */
	private IOption optNMI;
	private IOption optNMIType;
	private IOption optFilter;

	protected Button btnNmi;
	protected Label lblDetectType;
	protected Combo comboDetectType;
	protected Label lblFilter;
	protected Combo comboFilter;
	protected Group grpNMISetting;
	protected Label lblDumFlt;
	protected Label lblClockActValue;
	/**
	 * The constructor overwrites all five widths before any widget is created, so these defaults
	 * never reach the layout.
	 */
	private int btnWidth = 74;
	private int lblWidth1 = 100;
	private int cmbWidth1 = 120;
	private int lblWidth2 = 54;
	private int cmbWidth2 = 90;

	public ICUComposite(Composite parent, int style) {
		super(parent, style);
		// Widths come from the rendered size of sample strings in the parent's font. Labels use
		// the bare width, the button adds 40 and each combo adds 20; for example, a 60-pixel
		// sample gives a 100-pixel button or an 80-pixel combo.
		GC gc=new GC(parent);
		btnWidth=gc.textExtent(Messages.btnWidthStr).x+40;
		lblWidth1=gc.textExtent(Messages.lblWidth1Str).x;
		cmbWidth1=gc.textExtent(Messages.cmbWidth1Str).x+20;
		lblWidth2=gc.textExtent(Messages.lblWidth2Str).x;
		cmbWidth2=gc.textExtent(Messages.cmbWidth2Str).x+20;
		// The GC holds a native resource, so it is released as soon as measuring is done.
		gc.dispose();
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		this.setLayout(gridLayout);

		final GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.setLayoutData(gridData);
		createNMISetting();
	}

	protected void createNMISetting() {
		grpNMISetting = new Group(this, SWT.NONE);
		grpNMISetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpNMISetting.setText(Messages.grpNMISetting);
		// Seven columns match the seven widgets created below, so they share one row; adding or
		// removing a widget pushes later controls into other columns or a new row.
		GridLayout glgrpNMISetting = new GridLayout(7, false);
		grpNMISetting.setLayout(glgrpNMISetting);

		btnNmi = new Button(grpNMISetting, SWT.CHECK);
		GridData gdbtnNmi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnNmi.widthHint = btnWidth;
		btnNmi.setLayoutData(gdbtnNmi);

		lblDetectType = new Label(grpNMISetting, SWT.RIGHT);
		GridData gdlblDetectType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblDetectType.widthHint = lblWidth1;
		lblDetectType.setLayoutData(gdlblDetectType);

		comboDetectType = new Combo(grpNMISetting, SWT.READ_ONLY);
		GridData gdcomboDetectType = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gdcomboDetectType.widthHint = cmbWidth1;
		comboDetectType.setLayoutData(gdcomboDetectType);

		// hidden placeholder label
		lblDumFlt = new Label(grpNMISetting, SWT.NONE);
		// A hidden control still takes a GridLayout cell, so this label keeps the filter label in
		// the fifth column.
		lblDumFlt.setText("1");
		lblDumFlt.setVisible(false);

		lblFilter = new Label(grpNMISetting, SWT.RIGHT);
		GridData gdlblFilter = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblFilter.widthHint = lblWidth2;
		lblFilter.setLayoutData(gdlblFilter);

		comboFilter = new Combo(grpNMISetting, SWT.READ_ONLY);
		GridData gdcomboFilter = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gdcomboFilter.widthHint = cmbWidth2;
		comboFilter.setLayoutData(gdcomboFilter);

		lblClockActValue = new Label(grpNMISetting, SWT.NONE);
		GridData gdlblClockActValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClockActValue.widthHint = cmbWidth2;
		// The note reuses the filter combo's width and is indented 15 pixels from that combo.
		gdlblClockActValue.horizontalIndent = 15;
		lblClockActValue.setLayoutData(gdlblClockActValue);
		lblClockActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// The text binding made in initializeUI overwrites this at once, unless the selected
		// filter item has no value calculator.
		lblClockActValue.setText(Messages.lblClockActValue);
	}

	/**
	 * Left empty; the clock note's text binding detaches itself when its label is disposed.
	 */
	@Override
	protected void deinitializeOption() {
		
	}

	@Override
	protected void deinitializeUI() {
		
	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		this.optNMI = options.getOption("EnableNmi");
		this.optNMIType = options.getOption("NmiType");
		this.optFilter = options.getOption("NmiFlt");
	}

	@Override
	protected void initializeUI() {
		// The bindings are made for their side effects and no reference is kept.
		new CheckButtonBindingItem(btnNmi, this.optNMI.getItem("enable"));
		new LabelVisibleBindingToOption(lblClockActValue, this.optNMI.getItem("enable"));
		new LabelBindingOption(lblDetectType, this.optNMIType);
		new ComboBindingOption(comboDetectType, this.optNMIType);
		new LabelBindingOption(lblFilter, this.optFilter);
		new ComboBindingOption(comboFilter, this.optFilter);
		new LabelTextBindingToOptionSelection(lblClockActValue, this.optFilter);
	}
}
