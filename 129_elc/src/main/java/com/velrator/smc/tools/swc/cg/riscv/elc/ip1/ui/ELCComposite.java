/*
 * Builds the top-level settings panel with two groups. The output group uses a five-column grid
 * whose rows are added by child composites through getOutputSettingGrp, under a note label
 * spanning the full width. The interrupt group holds two label and combo rows for priorities.
 * Column widths are measured from message texts with a temporary GC. initializeOption looks up the
 * "Priority0" and "Priority1" options, and initializeUI binds each one found to its label and
 * combo, so the lookup must run first.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 
 *
 */
public class ELCComposite extends AbstractComposite {
	// Grp
	protected Group grpOutputSetting;
	protected Group grpInterruptsetting;
	// Label
	protected Label lblNote;
	protected Label lblPriority0;
	protected Combo cmbPriority0;
	protected Label lblPriority1;
	protected Combo cmbPriority1;

	// Option
	private IOption optIntPriority0;
	private IOption optIntPriority1;

	// Align
	private int firstColWidth;
	/**
	 * These texts are only measured to size columns and are never shown.
	 */
	private String firstColText = MessagesIP1.firstColText;
	private String reSourceColText = MessagesIP1.lblResource;
	private String secondColText = MessagesIP1.secondColText;
	private int secondColWidth;

	/**
	 * @return the grp
	 */
	public Group getOutputSettingGrp() {
		// Child composites place their widgets straight into this group, so its five-column grid
		// decides their row layout.
		return grpOutputSetting;
	}

	public ELCComposite(Composite parent, int style) {
		super(parent, style);

		// Get align calculation
		GC gc = new GC(parent);
		// Equals the check-box width hint of the output rows, twice firstColText, plus the
		// resource label text. For example, widths of 40 and 60 pixels give 2*40+60 = 140.
		firstColWidth = gc.textExtent(firstColText).x * 2 + gc.textExtent(reSourceColText).x;
		secondColWidth = gc.textExtent(secondColText).x * 2;
		// A GC holds a native graphics resource, so it is released as soon as measuring ends.
		gc.dispose();

		// Layout
		this.setLayout(new GridLayout(1, false));

		// grpOutputSetting
		grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOutputSetting.setText(MessagesIP1.grpOutputSetting);

		// Five columns fit one output row: check box, resource label, resource combo, event label
		// and event combo.
		GridLayout gdgrpOperMdSetting = new GridLayout(5, false);
		grpOutputSetting.setLayout(gdgrpOperMdSetting);
		grpOutputSetting.setText(MessagesIP1.grpOutputSetting);

		lblNote = new Label(grpOutputSetting, SWT.NONE);
		// Spanning all five columns puts the note on its own row.
		GridData gdlblbspNote = new GridData(SWT.LEFT, SWT.CENTER, true, false, 5, 1);
		lblNote.setLayoutData(gdlblbspNote);
		lblNote.setText(MessagesIP1.lblNote);
		lblNote.setForeground(SWTResourceManager.getColor(36));
		lblNote.moveBelow(grpOutputSetting);

		// grpInterruptsetting
		grpInterruptsetting = new Group(this, SWT.NONE);
		grpInterruptsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInterruptsetting.setText(MessagesIP1.grpInterruptsetting);

		GridLayout gdgrpInterruptsetting = new GridLayout(2, false);
		grpInterruptsetting.setLayout(gdgrpInterruptsetting);

		lblPriority0 = new Label(grpInterruptsetting, SWT.NONE);
		GridData gdlblPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The first-column width computed above, applied to both priority labels so the two rows
		// share one width.
		gdlblPriority.widthHint = firstColWidth;
		lblPriority0.setLayoutData(gdlblPriority);
		cmbPriority0 = new Combo(grpInterruptsetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbPriority.horizontalIndent = 15;
		gdcmbPriority.widthHint = secondColWidth;
		cmbPriority0.setLayoutData(gdcmbPriority);

		lblPriority1 = new Label(grpInterruptsetting, SWT.NONE);
		GridData gdlblPriority2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblPriority2.widthHint = firstColWidth;
		lblPriority1.setLayoutData(gdlblPriority2);
		cmbPriority1 = new Combo(grpInterruptsetting, SWT.READ_ONLY);
		GridData gdcmbPriority1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbPriority1.horizontalIndent = 15;
		gdcmbPriority1.widthHint = secondColWidth;
		cmbPriority1.setLayoutData(gdcmbPriority1);

		// forceFocus
		forceFocus();
	}

	@Override
	protected void deinitializeOption() {
		// NOP
	}

	@Override
	protected void deinitializeUI() {
		// NOP
	}

	@Override
	protected void initializeOption() {
		// Get option
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Either lookup can yield null, and initializeInterruptSettingUI then skips that row. The
		// label keeps no text, since the constructor sets none, and the combo stays empty.
		optIntPriority0 = optionSource.getOption("Priority0");
		optIntPriority1 = optionSource.getOption("Priority1");
	}

	@Override
	protected void initializeUI() {
		// Init interrupt setting UI
		initializeInterruptSettingUI();
	}

	/**
	 * Init interrupt setting UI
	 */
	private void initializeInterruptSettingUI() {
		// The bindings are created without keeping a reference, and both deinitialize methods do
		// nothing, so their lifetime rests with the binding classes.
		if (optIntPriority0 != null) {
			// Add label Binding to option
			new LabelBindingOption(lblPriority0, optIntPriority0);
			// Add combo Binding to option
			new ComboBindingOption(cmbPriority0, optIntPriority0);
		}

		if (optIntPriority1 != null) {
			// Add label Binding to option
			new LabelBindingOption(lblPriority1, optIntPriority1);

			// Add combo Binding to option
			new ComboBindingOption(cmbPriority1, optIntPriority1);
		}
	}

}
