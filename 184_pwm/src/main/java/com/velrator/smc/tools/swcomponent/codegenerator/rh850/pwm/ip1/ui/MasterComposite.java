/*
 * Builds the SWT settings panel for one master channel and ties its widgets to that channel's
 * options. The constructor measures text to size the columns, then lays out a four-column setting
 * group and, below it, the interrupt group. initializeOption looks up five options on the
 * allocatable, and initializeUI binds each widget to its option. initializeUI reads the option
 * fields, so initializeOption must run first; any option that is absent leaves its widgets shown
 * but unbound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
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
import org.eclipse.swt.widgets.Text;

/**
 * Settings page of a master channel: its period (value and unit), the output enable and the
 * interrupt setting.
 */
public class MasterComposite extends AbstractComposite {

	/**
	 * Pixel widths set once in the constructor: firstColWidth sizes first-column labels, and
	 * comboItemWidth sizes the text field and combos.
	 */
	protected int firstColWidth;
	protected int comboItemWidth;

	protected Label lblIntervalValue;
	protected Text textIntervalValue;
	protected Label lblIntervalActualValue;
	protected Combo cmbIntervalUnit;
	protected Button chkgenerates;

	protected Button chkint;
	protected Label lblpriority;
	protected Combo combopriority;
	/** Spacer a device layout may add below its interrupt group. */
	protected Label lblNewLabel;

	/**
	 * Null until initializeOption runs, and still null afterwards when the allocatable has no
	 * option by that id.
	 */
	protected IOption optIntervalValue;
	protected IOption optIntervalUnit;
	protected IOption optGenerates;
	protected IOption optIntEnable;
	protected IOption optIntPriority;

	public MasterComposite(Composite parent, int style) {
		super(parent, style);
		// The GC measures text in the parent's font. It holds a native resource, so it is disposed
		// as soon as both widths are known.
		GC gc = new GC(parent);
		// Measured width plus a margin. For example, a 150-pixel extent gives 175, and 110 plus 20
		// gives a comboItemWidth of 130.
		firstColWidth = gc.textExtent("Master channel select      ").x + 25;
		comboItemWidth = gc.textExtent("Active-high     ").x + 20;
		gc.dispose();
		setLayout(new GridLayout(1, false));

		Group grpSetting = new Group(this, SWT.NONE);
		grpSetting.setText(Messages.textgrpPwmMaster);
		// Four columns: value label, text, unit combo and actual-value label fill the first row,
		// and the check box below spans all four.
		grpSetting.setLayout(new GridLayout(4, false));
		grpSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblIntervalValue = newLabel(grpSetting);
		textIntervalValue = new Text(grpSetting, SWT.BORDER);
		GridData gdtext = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtext.widthHint = comboItemWidth;
		textIntervalValue.setLayoutData(gdtext);
		cmbIntervalUnit = new Combo(grpSetting, SWT.READ_ONLY);
		lblIntervalActualValue = new Label(grpSetting, SWT.NONE);
		lblIntervalActualValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblIntervalActualValue.setText(Messages.textlblActual);
		chkgenerates = new Button(grpSetting, SWT.CHECK);
		chkgenerates.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));

		// Called last in the constructor, so the interrupt group is the second child in the
		// one-column layout, under the setting group.
		initGrpInterruptSetting();
	}

	/**
	 * Builds the interrupt group: the enable check box, then the priority label and combo.
	 */
	protected void initGrpInterruptSetting() {
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		// Four first-column widths, so with firstColWidth 175 the hint is 700.
		gdgrpInterruptSetting.widthHint = firstColWidth * 4;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		// Spanning both columns puts the priority label and combo together on the next row.
		chkint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombopriority.widthHint = comboItemWidth;
		combopriority.setLayoutData(gdcombopriority);
	}

	@Override
	protected void initializeOption() {
		// The allocatable must provide an IAllocatableOptionSource, because the calls below use it
		// without a null check.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optIntervalValue = options.getOption("IntervalValue");
		optIntervalUnit = options.getOption("IntervalUnit");
		optGenerates = options.getOption("Generates");
		optIntEnable = options.getOption("IntEnable");
		optIntPriority = options.getOption("IntPriority");
	}

	@Override
	protected void initializeUI() {
		if (optIntervalValue != null) {
			new LabelBindingOption(lblIntervalValue, optIntervalValue);
			// Both the text and the actual-value label bind to the item "IntervalValue" inside the
			// option of the same id. The cast fails with ClassCastException if that item is not an
			// IDynamicItem.
			new TextBindingItem(textIntervalValue, (IDynamicItem) optIntervalValue.getItem("IntervalValue"));
			new LabelTextBindingToItemActualValue(lblIntervalActualValue, optIntervalValue.getItem("IntervalValue"));
		}
		if (optIntervalUnit != null) {
			new ComboBindingOption(cmbIntervalUnit, optIntervalUnit);
		}
		if (optGenerates != null) {
			// Each check box binds to the "Enable" item of its option.
			new CheckButtonBindingItem(chkgenerates, optGenerates.getItem("Enable"));
		}
		if (optIntEnable != null) {
			new CheckButtonBindingItem(chkint, optIntEnable.getItem("Enable"));
		}
		if (optIntPriority != null) {
			new LabelBindingOption(lblpriority, optIntPriority);
			new ComboBindingOption(combopriority, optIntPriority);
		}
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}

	/**
	 * Depends on firstColWidth, so it is only valid after the constructor's measurement.
	 */
	private Label newLabel(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = firstColWidth;
		label.setLayoutData(gd);
		return label;
	}
}
