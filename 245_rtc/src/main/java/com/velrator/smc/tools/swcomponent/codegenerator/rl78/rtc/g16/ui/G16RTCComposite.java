/*
 * Extends the shared RTC settings panel so that its interrupt group also holds a periodic
 * correction interrupt checkbox, with a priority label and combo, next to the inherited
 * constant-period and alarm controls. grpInterruptSetting creates every widget in the group.
 * initIntSettingOpt looks up the two extra options from the option source. initIntSettingUI binds
 * the widgets to those options after the superclass bindings. These overrides share state through
 * the widget and option fields, so the widgets and option fields must both be filled before the
 * binding step runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g16.ComboItemsBindingToItemName;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.ui.RTCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class G16RTCComposite extends RTCComposite{
	/**某一周期设定修正中断复选框*/
	private Button btnCorrectTimInt;
	/**
	 * Label for the correction interrupt priority; in initIntSettingUI its text is bound to the
	 * same option as cmbCorrectTimPriority.
	 */
	private Label lblCorrectTimPriority;

	/**修正中断优先级选择下拉列表框*/
	private Combo cmbCorrectTimPriority;
	/**修正中断复选框对应的选项*/
	private IOption optChkCorrectTimInt;
	/**修正中断优先级对应的选项*/
	private IOption optcmbCorrectTimPrio;

	public G16RTCComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
	}


	/**
	 * Builds a two-column grid that fills row by row. The rows are: period checkbox and period
	 * combo; alarm checkbox and a blank cell; alarm priority label and combo; correction checkbox
	 * and a blank cell; correction priority label and combo. Each blank Label takes the second
	 * column so that the next label starts a new row. Removing one would shift every later widget
	 * by one cell.
	 */
	@Override
	protected void grpInterruptSetting() {
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setText(Messages.IntSetting);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		/**
		 * "定周期"复选框
		 */
		btnConstPeriodInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnConstPeriodInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The inherited firstColWidth sets the preferred width of this cell, so the first column
		// is at least that wide in every row.
		gdbtnConstPeriodInt.widthHint = firstColWidth;
		btnConstPeriodInt.setLayoutData(gdbtnConstPeriodInt);
		/**
		 * "定周期间隔"下拉选框
		 */
		cmbPeriod = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPeriod.widthHint = comboItemWidth;
		cmbPeriod.setLayoutData(gdcmbPeriod);
		/**
		 * "闹钟中断"复选框
		 */
		btnAlarmInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnAlarmInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnAlarmInt.setLayoutData(gdbtnAlarmInt);
		// 空label
		new Label(grpInterruptSetting, SWT.NONE);
		/**
		 * "闹钟中断优先级"标签
		 */
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblPriority.setLayoutData(gdlblPriority);
		/**
		 * "闹钟中断优先级"下拉选框
		 */
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		// The priority combos stretch to the column width with SWT.FILL, while the period combo
		// uses the fixed comboItemWidth hint.
		GridData gdcmbPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbPriority.setLayoutData(gdcmbPriority);
		/**
		 * "某一周期设定振荡周期修正中断" 复选框
		 */
		btnCorrectTimInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnCorrectTimInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnCorrectTimInt.setLayoutData(gdbtnCorrectTimInt);
		// 空label
		new Label(grpInterruptSetting, SWT.NONE);
		/**
		 * "某一周期设定修正中断优先级"标签
		 */
		lblCorrectTimPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblPriorityCorrTimInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblCorrectTimPriority.setLayoutData(gdlblPriorityCorrTimInt);
		/**
		 * "某一周期设定修正中断优先级"下拉选框
		 */
		cmbCorrectTimPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbCorrectTimPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbCorrectTimPriority.setLayoutData(gdcmbCorrectTimPriority);
	}


	/**
	 * Needs the widgets made by grpInterruptSetting and both option fields set by
	 * initIntSettingOpt. If optChkCorrectTimInt is still null, its getItem call throws
	 * NullPointerException.
	 */
	@Override
	protected void initIntSettingUI() {
		// Runs the inherited bindings before adding the ones below.
		super.initIntSettingUI();
		// This assumes the allocatable adapts to IAllocatableOptionSource.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optClockSource = options.getOption("clocksource");
		IOption optCmbPeriod = options.getOption("period");
		// 定周期间隔下拉框绑定
		new ComboItemsBindingToItemName(cmbPeriod, optClockSource, optCmbPeriod);
		// 周期性修正中断check
		new CheckButtonBindingItem(btnCorrectTimInt, optChkCorrectTimInt.getItem("check"));
		//优先级，Label名称相关绑定
		new LabelBindingOption(lblCorrectTimPriority, optcmbCorrectTimPrio);
		// The label and the combo share optcmbCorrectTimPrio, so both reflect the same priority
		// option.
		new ComboBindingOption(cmbCorrectTimPriority, optcmbCorrectTimPrio);
	}


	@Override
	protected void initIntSettingOpt(IAllocatableOptionSource options) {
		// Calls the superclass first, then stores the options found under the keys correcttimint
		// and INTRTITpriority for initIntSettingUI to bind.
		super.initIntSettingOpt(options);
		optChkCorrectTimInt = options.getOption("correcttimint");
		optcmbCorrectTimPrio = options.getOption("INTRTITpriority");
	}

}
