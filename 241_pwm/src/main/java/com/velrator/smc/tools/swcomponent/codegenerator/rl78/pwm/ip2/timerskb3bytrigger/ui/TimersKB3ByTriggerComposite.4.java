package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.Messages;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Forced output stop settings page for TKBO0. Every widget field below stays null until
 * createTKBOn0ForcedOutputStopSetting runs, and the fields are protected so subclasses can reach
 * the widgets it creates.
 */
public class TimersKB3ByTriggerComposite extends AbstractComposite {
	// a group of TKBO0 forced output stop contains several widgets as follow
	protected Group grpTKBOn0ForcedOutputStopSetting;

	// TKBO0 forced output stop
	protected Button btnEnableTKBOn0ForcedOutputStop;
	protected Button btnTKBOn0FixedOffUsed;

	// TKBO0 output status
	protected Label lblTKBOn0OutputStatus;
	protected Combo cmbTKBOn0OutputStatus;

	// TKBO0 input detection
	protected Label lblFun2TKBOn0OperationMode;
	protected Combo cmbFun2TKBOn0OperationMode;
	protected Label lblFun2TKBOn0OperationModeDesc;

	protected Label lblFun1TKBOn0ClearCondition;
	protected Combo cmbFun1TKBOn0ClearCondition;
	protected Label lblFun1TKBOn0ClearConditiontDesc;

	// Trigger
	// Trigger source of Fun 1
	protected Label lblTKBOn0Fun1Trigger;
	protected Button btnFun1TKBOn0TriggerINTP0;
	protected Label lblFun1TKBOn0TriggerINTP0Info;
	protected Button btnFun1TKBOn0TriggerINTP20;
	protected Label lblFun1TKBOn0TriggerINTP20Info;
	protected Button btnFun1TKBOn0TriggerINTP21;
	protected Label lblFun1TKBOn0TriggerINTP21Info;
	protected Button btnFun1TKBOn0TriggerComparator0;
	protected Label lblFun1TKBOn0TriggerComparator0Info;
	protected Button btnFun1TKBOn0TriggerComparator1;
	protected Label lblFun1TKBOn0TriggerComparator1Info;
	protected Button btnFun1TKBOn0TriggerComparator2;
	protected Label lblFun1TKBOn0TriggerComparator2Info;
	protected Button btnFun1TKBOn0TriggerComparator3;
	protected Label lblFun1TKBOn0TriggerComparator3Info;

	// Trigger source of Fun2
	protected Label lblTKBOn0Fun2Trigger;
	protected Button btnFun2TKBOn0TriggerINTP0;
	protected Label lblFun2TKBOn0TriggerINTP0Info;
	protected Button btnFun2TKBOn0TriggerINTP20;
	protected Label lblFun2TKBOn0TriggerINTP20Info;
	protected Button btnFun2TKBOn0TriggerINTP21;
	protected Label lblFun2TKBOn0TriggerINTP21Info;
	protected Button btnFun2TKBOn0TriggerComparator0;
	protected Label lblFun2TKBOn0TriggerComparator0Info;
	protected Button btnFun2TKBOn0TriggerComparator1;
	protected Label lblFun2TKBOn0TriggerComparator1Info;
	protected Button btnFun2TKBOn0TriggerComparator2;
	protected Label lblFun2TKBOn0TriggerComparator2Info;
	protected Button btnFun2TKBOn0TriggerComparator3;
	protected Label lblFun2TKBOn0TriggerComparator3Info;

	/**
	 * Width hints read while the widgets are created. They must be assigned before
	 * createTKBOn0ForcedOutputStopSetting is called. Otherwise each widthHint becomes 0 rather
	 * than SWT.DEFAULT, and the controls lose their natural width.
	 */
	protected int firstWidth;
	protected int comboxWidth;
	protected int controlInterval;
	protected int spaceWidth20;
	protected int infoWidth;
	protected int bigComboxWidth;

	/**
	 * Builds the forced output stop section of TKBO0: its group, the enable
	 * and fixed off options, the output level and function operation
	 * controls, and the function 1 and function 2 trigger selections with
	 * their info labels.
	 */
	protected void createTKBOn0ForcedOutputStopSetting(Composite container,
			int style) {
		// The container must use a GridLayout, because only a GridLayout reads the GridData set on
		// this group. The group is filled horizontally and grabs the spare width, but it keeps its
		// own height.
		this.grpTKBOn0ForcedOutputStopSetting = new Group(container, style);
		// Four columns. Each widget in this method spans 1, 3 or 4 of them, and the order of
		// creation sets its place in the grid. Every full row adds up to 4: a spanning line (4), a
		// label plus combo (1+3), or two trigger pairs (1+1+1+1). Inserting or reordering widgets
		// shifts everything after them.
		grpTKBOn0ForcedOutputStopSetting.setLayout(new GridLayout(4, false));
		grpTKBOn0ForcedOutputStopSetting.setLayoutData(new GridData(
				GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpTKBOn0ForcedOutputStopSetting
				.setText(Messages.TKB3_ex_TKBOn0ForcedOutputStopSetting);

		// TKBO0 forced output stop
		btnEnableTKBOn0ForcedOutputStop = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		// A span of 4 gives this check box a row of its own.
		GridData gdbtnEnableTKBOn0ForcedOutputStop = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 4, 1);
		gdbtnEnableTKBOn0ForcedOutputStop.widthHint = firstWidth;
		// The Java literal yields a single backslash, so the shown text is "TKBO\[#n0]0". This
		// method does not substitute anything in it.
		btnEnableTKBOn0ForcedOutputStop
				.setText("Enable TKBO\\[#n0]0 forced output stop function");
		btnEnableTKBOn0ForcedOutputStop
				.setLayoutData(gdbtnEnableTKBOn0ForcedOutputStop);

		// Fixed off is an independent check box. This method sets no enablement or selection link
		// between it and the enable option.
		btnTKBOn0FixedOffUsed = new Button(grpTKBOn0ForcedOutputStopSetting,
				SWT.CHECK);
		GridData gdbtnFixedOffUsed = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1);
		gdbtnFixedOffUsed.widthHint = firstWidth;
		btnTKBOn0FixedOffUsed.setText("Using the fixed off function");
		btnTKBOn0FixedOffUsed.setLayoutData(gdbtnFixedOffUsed);

		// Output status setting of TKBO0
		lblTKBOn0OutputStatus = new Label(grpTKBOn0ForcedOutputStopSetting,
				SWT.NONE);
		// Label (1 column) plus the combo below (3 columns) fill one row.
		GridData gdlblOutputStatus = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblOutputStatus.widthHint = firstWidth;
		lblTKBOn0OutputStatus.setLayoutData(gdlblOutputStatus);
		lblTKBOn0OutputStatus
				.setText("Output level selection for function 1 and function 2");

		// A read-only combo only allows picking from its item list. This method adds no items and
		// selects none, so the combo starts empty. It uses bigComboxWidth, while the two operation
		// combos use comboxWidth.
		cmbTKBOn0OutputStatus = new Combo(grpTKBOn0ForcedOutputStopSetting,
				SWT.READ_ONLY);
		GridData gdcmbOutputStatus = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1);
		gdcmbOutputStatus.widthHint = bigComboxWidth;
		cmbTKBOn0OutputStatus.setLayoutData(gdcmbOutputStatus);

		// TKBO0 input detection function1
		lblFun1TKBOn0ClearCondition = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblFun1TKBOn0ClearCondition = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlblFun1TKBOn0ClearCondition.widthHint = firstWidth;
		lblFun1TKBOn0ClearCondition.setLayoutData(gdlblFun1TKBOn0ClearCondition);
		lblFun1TKBOn0ClearCondition
				.setText("Forced output stop function 1 operation (TKBO\\[#n0]0)");

		// The field names say "ClearCondition", but by its label this combo holds the function 1
		// operation choice. Like the output combo, it takes columns 2 to 4 of its row.
		cmbFun1TKBOn0ClearCondition = new Combo(
				grpTKBOn0ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbFun1TKBOn0ClearCondition = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 3, 1);
		gdcmbFun1TKBOn0ClearCondition.widthHint = comboxWidth;
		cmbFun1TKBOn0ClearCondition.setLayoutData(gdcmbFun1TKBOn0ClearCondition);

		lblFun1TKBOn0ClearConditiontDesc = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		// Info and description labels all share this foreground color, which sets them apart from
		// the option labels.
		lblFun1TKBOn0ClearConditiontDesc.setForeground(SWTResourceManager
				.getColor(36));
		// The desc label spans all 4 columns, so it sits on its own row under its combo.
		GridData gdlblFun1TKBOn0ClearConditionDesc = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 4, 1);
		lblFun1TKBOn0ClearConditiontDesc
				.setLayoutData(gdlblFun1TKBOn0ClearConditionDesc);
		// The hint is changed after setLayoutData. This still takes effect because the label keeps
		// a reference to this GridData and reads it at the next layout. Example: firstWidth 200
		// and infoWidth 150 give 200 + 150 * 2 = 500.
		gdlblFun1TKBOn0ClearConditionDesc.widthHint = firstWidth + infoWidth
				* 2;
		lblFun1TKBOn0ClearConditiontDesc.setText(Messages.TKB3_ex_DescInfo);

		// TKBO0 input detection function2
		lblFun2TKBOn0OperationMode = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn0OperationMode = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblTKBOn0OperationMode.widthHint = firstWidth;
		lblFun2TKBOn0OperationMode.setLayoutData(gdlblTKBOn0OperationMode);
		lblFun2TKBOn0OperationMode
				.setText("Forced output stop function 2 operation (TKBO\\[#n0]0)");

		cmbFun2TKBOn0OperationMode = new Combo(
				grpTKBOn0ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn0OperationMode = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 3, 1);
		gdcmbTKBOn0OperationMode.widthHint = comboxWidth;
		cmbFun2TKBOn0OperationMode.setLayoutData(gdcmbTKBOn0OperationMode);

		// Same row pattern and description text as function 1, placed under the function 2 combo.
		lblFun2TKBOn0OperationModeDesc = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0OperationModeDesc.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0OperationModeDesc = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 4, 1);
		lblFun2TKBOn0OperationModeDesc
				.setLayoutData(gdlblFun2TKBOn0OperationModeDesc);
		gdlblFun2TKBOn0OperationModeDesc.widthHint = firstWidth + infoWidth * 2;
		lblFun2TKBOn0OperationModeDesc.setText(Messages.TKB3_ex_DescInfo);

		// Trigger source of Fun1
		lblTKBOn0Fun1Trigger = new Label(grpTKBOn0ForcedOutputStopSetting,
				SWT.NONE);
		// Header for the function 1 trigger sources. It spans 4 columns, so the check boxes start
		// on a fresh row.
		GridData gdlblFun1Trigger = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1);
		gdlblFun1Trigger.widthHint = firstWidth;
		lblTKBOn0Fun1Trigger.setLayoutData(gdlblFun1Trigger);
		lblTKBOn0Fun1Trigger.setText(Messages.TKB3_ex_Fun1Trigger);

		// INTP0
		btnFun1TKBOn0TriggerINTP0 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		// Each trigger source is a check box in one column followed by its info label in the next.
		// The two sit side by side, so every grid row holds two sources. The check boxes are
		// independent, and any number of them may be selected.
		GridData gdbtnFun1TKBOn0TriggerINTP0 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerINTP0.widthHint = controlInterval;
		btnFun1TKBOn0TriggerINTP0.setText("INTP0");
		btnFun1TKBOn0TriggerINTP0.setLayoutData(gdbtnFun1TKBOn0TriggerINTP0);
		lblFun1TKBOn0TriggerINTP0Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerINTP0Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun1TKBOn0TriggerINTP0Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerINTP0Info
				.setLayoutData(gdlblFun1TKBOn0TriggerINTP0Info);
		// Info labels are wider than their check box by spaceWidth20. Example: controlInterval 100
		// and spaceWidth20 20 give 120.
		gdlblFun1TKBOn0TriggerINTP0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);

		// INTP20
		btnFun1TKBOn0TriggerINTP20 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerINTP20 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerINTP20.widthHint = controlInterval;
		btnFun1TKBOn0TriggerINTP20.setText("INTP20");
		btnFun1TKBOn0TriggerINTP20.setLayoutData(gdbtnFun1TKBOn0TriggerINTP20);
		lblFun1TKBOn0TriggerINTP20Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerINTP20Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdbtnFun1TKBOn0TriggerINTP20Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerINTP20Info
				.setLayoutData(gdbtnFun1TKBOn0TriggerINTP20Info);
		gdbtnFun1TKBOn0TriggerINTP20Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerINTP20Info.setText(Messages.TKB3_ex_InfoSetINTP20);

		// INTP21
		btnFun1TKBOn0TriggerINTP21 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerINTP21 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerINTP21.widthHint = controlInterval;
		btnFun1TKBOn0TriggerINTP21.setText("INTP21");
		btnFun1TKBOn0TriggerINTP21.setLayoutData(gdbtnFun1TKBOn0TriggerINTP21);
		lblFun1TKBOn0TriggerINTP21Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerINTP21Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdbtnFun1TKBOn0TriggerINTP21Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerINTP21Info
				.setLayoutData(gdbtnFun1TKBOn0TriggerINTP21Info);
		gdbtnFun1TKBOn0TriggerINTP21Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerINTP21Info.setText(Messages.TKB3_ex_InfoSetINTP21);

		// Comparator0
		btnFun1TKBOn0TriggerComparator0 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerComparator0 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerComparator0.widthHint = controlInterval;
		btnFun1TKBOn0TriggerComparator0.setText("Comparator 0");
		btnFun1TKBOn0TriggerComparator0
				.setLayoutData(gdbtnFun1TKBOn0TriggerComparator0);
		lblFun1TKBOn0TriggerComparator0Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerComparator0Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun1TKBOn0TriggerComparator0Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator0Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator0Info);
		gdlblFun1TKBOn0TriggerComparator0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator0Info
				.setText(Messages.TKB3_ex_InfoSetCOMP0);

		// Comparator1
		btnFun1TKBOn0TriggerComparator1 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerComparator1 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerComparator1.widthHint = controlInterval;
		btnFun1TKBOn0TriggerComparator1.setText("Comparator 1");
		btnFun1TKBOn0TriggerComparator1
				.setLayoutData(gdbtnFun1TKBOn0TriggerComparator1);
		lblFun1TKBOn0TriggerComparator1Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerComparator1Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun1TKBOn0TriggerComparator1Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator1Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator1Info);
		gdlblFun1TKBOn0TriggerComparator1Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator1Info
				.setText(Messages.TKB3_ex_InfoSetCOMP1);

		// Comparator2
		btnFun1TKBOn0TriggerComparator2 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerComparator2 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerComparator2.widthHint = controlInterval;
		btnFun1TKBOn0TriggerComparator2.setText("Comparator 2");
		btnFun1TKBOn0TriggerComparator2
				.setLayoutData(gdbtnFun1TKBOn0TriggerComparator2);
		lblFun1TKBOn0TriggerComparator2Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerComparator2Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun1TKBOn0TriggerComparator2Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator2Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator2Info);
		gdlblFun1TKBOn0TriggerComparator2Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator2Info
				.setText(Messages.TKB3_ex_InfoSetCOMP2);

		// Comparator3
		btnFun1TKBOn0TriggerComparator3 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		// Comparator 3 is the seventh pair. Seven pairs fill 14 cells: three full rows plus two
		// cells, so this pair ends a half-filled row.
		GridData gdbtnFun1TKBOn0TriggerComparator3 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerComparator3.widthHint = controlInterval;
		btnFun1TKBOn0TriggerComparator3.setText("Comparator 3");
		btnFun1TKBOn0TriggerComparator3
				.setLayoutData(gdbtnFun1TKBOn0TriggerComparator3);
		lblFun1TKBOn0TriggerComparator3Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerComparator3Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun1TKBOn0TriggerComparator3Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator3Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator3Info);
		gdlblFun1TKBOn0TriggerComparator3Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator3Info
				.setText(Messages.TKB3_ex_InfoSetCOMP3);

		// Trigger source of Fun2
		lblTKBOn0Fun2Trigger = new Label(grpTKBOn0ForcedOutputStopSetting,
				SWT.NONE);
		// This header spans 4 columns, but only 2 are left after Comparator 3. GridLayout
		// therefore moves it to the next row and leaves the last two cells of the function 1 block
		// empty. Adding or removing a function 1 source changes that gap.
		GridData gdlblFun2Trigger = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1);
		gdlblFun2Trigger.widthHint = firstWidth;
		lblTKBOn0Fun2Trigger.setLayoutData(gdlblFun2Trigger);
		lblTKBOn0Fun2Trigger.setText(Messages.TKB3_ex_Fun2Trigger);

		// INTP0
		btnFun2TKBOn0TriggerINTP0 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		// Function 2 repeats the function 1 sources in the same order, with the same widths and
		// the same Messages keys for the info text. Only the check box fields differ, so the two
		// functions can be selected separately.
		GridData gdbtnTKBOn0TriggerInputINTP0 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn0TriggerInputINTP0.widthHint = controlInterval;
		btnFun2TKBOn0TriggerINTP0.setText("INTP0");
		btnFun2TKBOn0TriggerINTP0.setLayoutData(gdbtnTKBOn0TriggerInputINTP0);
		lblFun2TKBOn0TriggerINTP0Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerINTP0Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0TriggerINTP0Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerINTP0Info
				.setLayoutData(gdlblFun2TKBOn0TriggerINTP0Info);
		gdlblFun2TKBOn0TriggerINTP0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);

		// INTP20
		btnFun2TKBOn0TriggerINTP20 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnbtnFun2TKBOn0TriggerINTP20 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnbtnFun2TKBOn0TriggerINTP20.widthHint = controlInterval;
		btnFun2TKBOn0TriggerINTP20.setText("INTP20");
		btnFun2TKBOn0TriggerINTP20
				.setLayoutData(gdbtnbtnFun2TKBOn0TriggerINTP20);
		lblFun2TKBOn0TriggerINTP20Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerINTP20Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0TriggerINTP20Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerINTP20Info
				.setLayoutData(gdlblFun2TKBOn0TriggerINTP20Info);
		gdlblFun2TKBOn0TriggerINTP20Info.widthHint = controlInterval
				+ spaceWidth20;
		// The INTP info texts match those of function 1 because they come from the same keys.
		lblFun2TKBOn0TriggerINTP20Info.setText(Messages.TKB3_ex_InfoSetINTP20);

		// INTP21
		btnFun2TKBOn0TriggerINTP21 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnbtnFun2TKBOn0TriggerINTP21 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnbtnFun2TKBOn0TriggerINTP21.widthHint = controlInterval;
		btnFun2TKBOn0TriggerINTP21.setText("INTP21");
		btnFun2TKBOn0TriggerINTP21
				.setLayoutData(gdbtnbtnFun2TKBOn0TriggerINTP21);
		lblFun2TKBOn0TriggerINTP21Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerINTP21Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0TriggerINTP21Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerINTP21Info
				.setLayoutData(gdlblFun2TKBOn0TriggerINTP21Info);
		gdlblFun2TKBOn0TriggerINTP21Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerINTP21Info.setText(Messages.TKB3_ex_InfoSetINTP21);

		// Comparator0
		btnFun2TKBOn0TriggerComparator0 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun2TKBOn0TriggerComparator0 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun2TKBOn0TriggerComparator0.widthHint = controlInterval;
		btnFun2TKBOn0TriggerComparator0.setText("Comparator 0");
		btnFun2TKBOn0TriggerComparator0
				.setLayoutData(gdbtnFun2TKBOn0TriggerComparator0);
		lblFun2TKBOn0TriggerComparator0Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerComparator0Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0TriggerComparator0Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator0Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator0Info);
		gdlblFun2TKBOn0TriggerComparator0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerComparator0Info
				.setText(Messages.TKB3_ex_InfoSetCOMP0);

		// Comparator1
		btnFun2TKBOn0TriggerComparator1 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn0TriggerComparator1 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn0TriggerComparator1.widthHint = controlInterval;
		btnFun2TKBOn0TriggerComparator1.setText("Comparator 1");
		btnFun2TKBOn0TriggerComparator1
				.setLayoutData(gdbtnTKBOn0TriggerComparator1);
		lblFun2TKBOn0TriggerComparator1Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerComparator1Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0TriggerComparator1Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator1Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator1Info);
		gdlblFun2TKBOn0TriggerComparator1Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerComparator1Info
				.setText(Messages.TKB3_ex_InfoSetCOMP1);

		// Comparator2
		btnFun2TKBOn0TriggerComparator2 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn0TriggerComparator2 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn0TriggerComparator2.widthHint = controlInterval;
		btnFun2TKBOn0TriggerComparator2.setText("Comparator 2");
		btnFun2TKBOn0TriggerComparator2
				.setLayoutData(gdbtnTKBOn0TriggerComparator2);
		lblFun2TKBOn0TriggerComparator2Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerComparator2Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0TriggerComparator2Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator2Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator2Info);
		gdlblFun2TKBOn0TriggerComparator2Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerComparator2Info
				.setText(Messages.TKB3_ex_InfoSetCOMP2);

		// Comparator3
		btnFun2TKBOn0TriggerComparator3 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn0TriggerComparator3 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn0TriggerComparator3.widthHint = controlInterval;
		btnFun2TKBOn0TriggerComparator3.setText("Comparator 3");
		btnFun2TKBOn0TriggerComparator3
				.setLayoutData(gdbtnTKBOn0TriggerComparator3);
		lblFun2TKBOn0TriggerComparator3Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerComparator3Info.setForeground(SWTResourceManager
				.getColor(36));
		GridData gdlblFun2TKBOn0TriggerComparator3Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator3Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator3Info);
		gdlblFun2TKBOn0TriggerComparator3Info.widthHint = controlInterval
				+ spaceWidth20;
		// The last row is again half filled. Nothing follows it in this group, so the empty cells
		// have no visible effect.
		lblFun2TKBOn0TriggerComparator3Info
				.setText(Messages.TKB3_ex_InfoSetCOMP3);
	}
}
