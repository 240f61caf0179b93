/*
 * Builds the settings panel for one numbered interrupt request. It uses the same first-row layout
 * as the NMI panel, plus a second row for priority. The constructor measures widths and creates
 * every widget. initializeOption writes the channel into the group title and stores four options,
 * and initializeUI binds the widgets to those options, so it depends on initializeOption running
 * first. The clock note's visibility follows the enable item and its text follows the filter
 * selection.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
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

public class IRQnComposite extends AbstractComposite {

	private IOption optIRQ;
	private IOption optIRQType;
	private IOption optFilter;
	private IOption optPriority;
	protected Button btnIrqn;
	protected Label lblDetectType;
	protected Combo comboDetectType;
	protected Label lblFilter;
	protected Combo comboFilter;
	protected Group grpIrqnSetting;
	protected Label lblDumFlt;
	protected Label lblClockActValue;
	protected Label lblIrqPri;
	protected Combo cmbIrqPri;

	/**
	 * The constructor always overwrites these before building widgets, so they never reach the
	 * layout.
	 */
	private int btnWidth = 74;
	private int lblWidth1 = 100;
	private int cmbWidth1 = 120;
	private int lblWidth2 = 54;
	private int cmbWidth2 = 90;

	public IRQnComposite(Composite parent, int style) {
		super(parent, style);
		GC gc=new GC(parent);
		// Measured as for the NMI panel: labels take the bare text width, the button adds 40 and
		// the combos add 20, so a 60-pixel sample becomes an 80-pixel combo.
		btnWidth=gc.textExtent(Messages.btnWidthStr).x+40;
		lblWidth1=gc.textExtent(Messages.lblWidth1Str).x;
		cmbWidth1=gc.textExtent(Messages.cmbWidth1Str).x+20;
		lblWidth2=gc.textExtent(Messages.lblWidth2Str).x;
		cmbWidth2=gc.textExtent(Messages.cmbWidth2Str).x+20;
		// The GC is released right after measuring because it holds a native resource.
		gc.dispose();



		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		this.setLayout(gridLayout);
		final GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);

		this.setLayoutData(gridData);

		grpIrqnSetting = new Group(this, SWT.NONE);
		grpIrqnSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpIrqnSetting.setText(Messages.textIrqnSetting);
		// The first seven widgets fill row one, and the spacer, priority label and priority combo
		// wrap into row two.
		GridLayout glgrpIrqnSetting = new GridLayout(7, false);

		grpIrqnSetting.setLayout(glgrpIrqnSetting);

		btnIrqn = new Button(grpIrqnSetting, SWT.CHECK);
		GridData gdbtnIrqn = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnIrqn.widthHint = btnWidth;
		btnIrqn.setLayoutData(gdbtnIrqn);

		lblDetectType = new Label(grpIrqnSetting, SWT.RIGHT);
		GridData gdlblDetectType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblDetectType.widthHint = lblWidth1;
		lblDetectType.setLayoutData(gdlblDetectType);

		comboDetectType = new Combo(grpIrqnSetting, SWT.READ_ONLY);
		GridData gdcomboDetectType = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gdcomboDetectType.widthHint = cmbWidth1;
		comboDetectType.setLayoutData(gdcomboDetectType);

		// hidden placeholder label
		lblDumFlt = new Label(grpIrqnSetting, SWT.NONE);
		// Hidden but still in the grid, this keeps the filter label in the fifth column.
		lblDumFlt.setText("1");
		lblDumFlt.setVisible(false);

		lblFilter = new Label(grpIrqnSetting, SWT.RIGHT);
		GridData gdlblFilter = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblFilter.widthHint = lblWidth2;
		lblFilter.setLayoutData(gdlblFilter);

		comboFilter = new Combo(grpIrqnSetting, SWT.READ_ONLY);
		GridData gdcomboFilter = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gdcomboFilter.widthHint = cmbWidth2;
		comboFilter.setLayoutData(gdcomboFilter);

		lblClockActValue = new Label(grpIrqnSetting, SWT.NONE);
		GridData gdlblClockActValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClockActValue.widthHint = cmbWidth2;
		// The note reuses the filter combo's width and is indented 15 pixels from that combo.
		gdlblClockActValue.horizontalIndent = 15;
		lblClockActValue.setLayoutData(gdlblClockActValue);
		lblClockActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		// Replaced at once by the text binding in initializeUI, unless the selected filter item
		// has no value calculator.
		lblClockActValue.setText(Messages.lblClockActValue);

		// empty cell to start the priority row under the detect type column
		Label lblDummy0 = new Label(grpIrqnSetting, SWT.NONE);

		// With the spacer in column one, this label falls in column two and the combo in column
		// three, under the detect-type pair; the other four cells of this row stay empty.
		lblIrqPri = new Label(grpIrqnSetting, SWT.NONE);
		GridData gdlblIrqPri = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		lblIrqPri.setLayoutData(gdlblIrqPri);
		lblIrqPri.setText(Messages.Priority);

		cmbIrqPri = new Combo(grpIrqnSetting, SWT.READ_ONLY);
		GridData gdcmbIrqPri = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Sharing the detect-type combo's width keeps the two combos the same width.
		gdcmbIrqPri.widthHint = cmbWidth1;
		cmbIrqPri.setLayoutData(gdcmbIrqPri);
	}

	protected void initializeOption() {
		// Every "#n" in the current title is replaced by the level-1 channel, so a title "IRQ#n"
		// with channel "4" becomes "IRQ4". A second call finds no "#n" and changes nothing.
		String irqNo = getAllocatable().getChannel(ChannelLevel.Level1);
		this.grpIrqnSetting.setText(this.grpIrqnSetting.getText().replace("#n", irqNo));
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// These keys select the per-channel enable, type, filter and priority options.
		this.optIRQ = options.getOption("enableIRQ");
		this.optIRQType = options.getOption("IrqType");
		this.optFilter = options.getOption("IrqFlt");
		this.optPriority = options.getOption("IrqPriority");
	}

	protected void initializeUI() {
		// Bindings are created only for their side effects; they are not stored.
		new CheckButtonBindingItem(btnIrqn, optIRQ.getItem("enable"));
		new LabelVisibleBindingToOption(lblClockActValue, this.optIRQ.getItem("enable"));
		new LabelBindingOption(lblDetectType, this.optIRQType);
		new ComboBindingOption(comboDetectType, this.optIRQType);
		new LabelBindingOption(lblFilter, this.optFilter);
		new ComboBindingOption(comboFilter, this.optFilter);
		new LabelTextBindingToOptionSelection(lblClockActValue, this.optFilter);
		new LabelBindingOption(lblIrqPri, this.optPriority);
		new ComboBindingOption(cmbIrqPri, this.optPriority);
	}

	/**
	 * Nothing is released here; the clock note's text binding detaches itself when its label is
	 * disposed.
	 */
	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}

}
