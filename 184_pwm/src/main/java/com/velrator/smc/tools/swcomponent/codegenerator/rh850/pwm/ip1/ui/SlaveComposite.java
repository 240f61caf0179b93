/*
 * Builds the settings page of a slave channel and binds it to four options of its allocatable. The
 * constructor only lays out widgets. initializeOption looks up dutyvalue, salveoutput,
 * slaveIntEnable and slaveIntPriority, and initializeUI binds each widget group whose option
 * exists. Unlike the PWM unit page, a missing option leaves its widgets in place, unbound.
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
 * Settings page of a slave channel: its duty, its output level and the interrupt setting.
 */
public class SlaveComposite extends AbstractComposite {

	/**
	 * These pixel widths are measured from the same sample strings as on the PWM unit page, so the
	 * columns of both pages match.
	 */
	protected int firstColWidth;
	protected int comboItemWidth;

	protected Label lblDutyValue;
	protected Text textDutyValue;
	protected Label lblDutyActualValue;
	protected Label lblOutput;
	protected Combo cmbOutput;

	protected Button chkint;
	protected Label lblpriority;
	protected Combo combopriority;

	/**
	 * initializeOption fills these fields, and any of them is null when the option source lacks
	 * that key.
	 */
	protected IOption optDutyValue;
	protected IOption optOutput;
	protected IOption optIntEnable;
	protected IOption optIntPriority;

	public SlaveComposite(Composite parent, int style) {
		super(parent, style);
		// The GC is disposed right after measuring, because it holds a native resource.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent("Master channel select      ").x + 25;
		comboItemWidth = gc.textExtent("Active-high     ").x + 20;
		gc.dispose();
		setLayout(new GridLayout(1, false));

		Group grpSetting = new Group(this, SWT.NONE);
		grpSetting.setText(Messages.textgrpPwmSlaveSetting);
		// With four columns, the first row holds the duty label, the duty text, a fixed % label
		// and the actual-duty label, which takes the spare width. The second row holds the output
		// label and its combo, which spans the other three columns.
		grpSetting.setLayout(new GridLayout(4, false));
		grpSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblDutyValue = newLabel(grpSetting);
		textDutyValue = new Text(grpSetting, SWT.BORDER);
		GridData gdtext = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtext.widthHint = comboItemWidth;
		textDutyValue.setLayoutData(gdtext);
		new Label(grpSetting, SWT.NONE).setText("%");
		lblDutyActualValue = new Label(grpSetting, SWT.NONE);
		lblDutyActualValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblDutyActualValue.setText(Messages.textlblActual);
		lblOutput = newLabel(grpSetting);
		cmbOutput = new Combo(grpSetting, SWT.READ_ONLY);
		cmbOutput.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

		// This runs after the setting group is built, so the interrupt group forms the second row
		// of the one-column layout.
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
		gdgrpInterruptSetting.widthHint = firstColWidth * 4;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		// Spanning both columns gives the check box a row of its own; the priority label and combo
		// share the next row.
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
		// getOption is called on the option source without a null check, so the adapter must
		// exist.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optDutyValue = options.getOption("dutyvalue");
		optOutput = options.getOption("salveoutput");
		optIntEnable = options.getOption("slaveIntEnable");
		optIntPriority = options.getOption("slaveIntPriority");
	}

	@Override
	protected void initializeUI() {
		if (optDutyValue != null) {
			new LabelBindingOption(lblDutyValue, optDutyValue);
			// The text field and the actual-value label both bind to the dutyvalue item inside the
			// dutyvalue option. The item must be an IDynamicItem, or the cast throws.
			new TextBindingItem(textDutyValue, (IDynamicItem) optDutyValue.getItem("dutyvalue"));
			new LabelTextBindingToItemActualValue(lblDutyActualValue, optDutyValue.getItem("dutyvalue"));
		}
		if (optOutput != null) {
			new LabelBindingOption(lblOutput, optOutput);
			new ComboBindingOption(cmbOutput, optOutput);
		}
		if (optIntEnable != null) {
			// The check box is bound to the option's Enable item, not to the option itself.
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

	private Label newLabel(Composite parent) {
		// Left-column labels get the fixed width firstColWidth, so the labels in a group line up.
		Label label = new Label(parent, SWT.NONE);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = firstColWidth;
		label.setLayoutData(gd);
		return label;
	}
}
