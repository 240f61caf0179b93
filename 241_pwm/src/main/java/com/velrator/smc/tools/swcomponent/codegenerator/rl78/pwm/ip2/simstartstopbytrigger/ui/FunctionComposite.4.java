package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.Messages;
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
 * Builds the widgets of the TKBO forced output stop group as protected fields. It sets no values
 * and adds no listeners.
 */
public class FunctionComposite extends AbstractComposite {

	/*** Function Components ***/

	// TKBO0 Forced Output Stop Setting Components
	protected Group grpTKBOn0ForcedOutputStopSetting;
	/**
	 * Every widget field stays null until createTKBOn0ForcedOutputStopSetting runs. Calling that
	 * method again builds a second group and points these fields at the new widgets. The first set
	 * of widgets stays under its parent.
	 */
	protected Button btnEnableTKBOn0ForcedOutputStop;
	protected Button btnTKBOn0FixedOffUsed;
	protected Label lblTKBOn0OutputStatus;
	protected Combo cmbTKBOn0OutputStatus;
	protected Label lblFun2TKBOn0OperationMode;
	protected Combo cmbFun2TKBOn0OperationMode;
	protected Label lblFun2TKBOn0OperationModeDesc;
	protected Label lblFun1TKBOn0ClearCondition;
	protected Combo cmbFun1TKBOn0ClearCondition;
	protected Label lblFun1TKBOn0ClearConditiontDesc;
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

	// size parameters
	protected int firstWidth;
	protected int comboxWidth;
	protected int controlInterval;
	protected int spaceWidth20;
	protected int infoWidth;
	protected int bigComboxWidth;

	/**
	 * Builds the group and all of its child controls inside parent. The style argument goes only
	 * to the Group itself. The size fields are copied into widthHint values here, so they must be
	 * assigned before this call. Changing them afterwards does not resize controls that already
	 * exist. A field left at 0 gives a hint of 0 rather than SWT.DEFAULT.
	 */
	protected void createTKBOn0ForcedOutputStopSetting(Composite parent,
			int style) {
		grpTKBOn0ForcedOutputStopSetting = new Group(parent, style);
		// Four columns with unequal widths. Each full-width control spans all 4 cells. Each label
		// and combo row uses 1 + 3 cells. Each trigger checkbox and its info label take one cell
		// apiece, so two checkbox/info pairs fill one row.
		grpTKBOn0ForcedOutputStopSetting.setLayout(new GridLayout(4, false));
		// A GridData is set on the group, so parent must use a GridLayout. The group fills its
		// cell and grabs extra horizontal space but not vertical space.
		grpTKBOn0ForcedOutputStopSetting.setLayoutData(new GridData(
				SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTKBOn0ForcedOutputStopSetting
				.setText(Messages.TKB3_ex_TKBOn0ForcedOutputStopSetting);

		// GridLayout places children in the order they are created. Moving any constructor call
		// below shifts every later control into a different cell.
		btnEnableTKBOn0ForcedOutputStop = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnEnableTKBOn0ForcedOutputStop = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdbtnEnableTKBOn0ForcedOutputStop.widthHint = firstWidth;
		// The doubled backslash puts one literal backslash into the text before [#n0]. The same
		// form appears in the two operation label texts below.
		btnEnableTKBOn0ForcedOutputStop
				.setText("Enable TKBO\\[#n0]0 forced output stop function");
		btnEnableTKBOn0ForcedOutputStop
				.setLayoutData(gdbtnEnableTKBOn0ForcedOutputStop);

		btnTKBOn0FixedOffUsed = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFixedOffUsed = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdbtnFixedOffUsed.widthHint = firstWidth;
		btnTKBOn0FixedOffUsed.setText("Using the fixed off function");
		btnTKBOn0FixedOffUsed.setLayoutData(gdbtnFixedOffUsed);

		lblTKBOn0OutputStatus = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblOutputStatus = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlblOutputStatus.widthHint = firstWidth;
		lblTKBOn0OutputStatus.setLayoutData(gdlblOutputStatus);
		lblTKBOn0OutputStatus.setText("Output level selection for function 1 and function 2");

		// Read-only, so the user can only pick an entry. This method adds no items, so the combo
		// is empty until items are set elsewhere. Its hint is bigComboxWidth, while the two
		// operation combos use comboxWidth.
		cmbTKBOn0OutputStatus = new Combo(
				grpTKBOn0ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbOutputStatus = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbOutputStatus.widthHint = bigComboxWidth;
		cmbTKBOn0OutputStatus.setLayoutData(gdcmbOutputStatus);

		// Forced Output Stop Function 1 Operation Mode
		lblFun1TKBOn0ClearCondition = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblFun1TKBOn0ClearCondition = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlblFun1TKBOn0ClearCondition.widthHint = firstWidth;
		lblFun1TKBOn0ClearCondition
				.setLayoutData(gdlblFun1TKBOn0ClearCondition);
		lblFun1TKBOn0ClearCondition.setText("Forced output stop function 1 operation (TKBO\\[#n0]0)");

		// Spans the remaining 3 columns, which completes the row started by the label above.
		cmbFun1TKBOn0ClearCondition = new Combo(
				grpTKBOn0ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbFun1TKBOn0ClearCondition = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 3, 1);
		gdcmbFun1TKBOn0ClearCondition.widthHint = comboxWidth;
		cmbFun1TKBOn0ClearCondition.setLayoutData(gdcmbFun1TKBOn0ClearCondition);

		lblFun1TKBOn0ClearConditiontDesc = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		// This label, the matching description label below and every trigger info label share the
		// system link foreground colour. That marks them as hint text rather than input.
		lblFun1TKBOn0ClearConditiontDesc.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun1TKBOn0ClearConditionDesc = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 4, 1);
		lblFun1TKBOn0ClearConditiontDesc
				.setLayoutData(gdlblFun1TKBOn0ClearConditionDesc);
		// Setting the hint after setLayoutData still takes effect, because the label holds this
		// same GridData object until the next layout. Example: firstWidth 200 and infoWidth 150
		// give a hint of 200 + 150 * 2 = 500.
		gdlblFun1TKBOn0ClearConditionDesc.widthHint = firstWidth
				+ (infoWidth * 2);
		lblFun1TKBOn0ClearConditiontDesc.setText(Messages.TKB3_ex_DescInfo);

		// TKBO0 Forced Output Stop Function 2 Operation Mode
		lblFun2TKBOn0OperationMode = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn0OperationMode = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn0OperationMode.widthHint = firstWidth;
		lblFun2TKBOn0OperationMode.setLayoutData(gdlblTKBOn0OperationMode);
		lblFun2TKBOn0OperationMode.setText("Forced output stop function 2 operation (TKBO\\[#n0]0)");

		cmbFun2TKBOn0OperationMode = new Combo(
				grpTKBOn0ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn0OperationMode = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 3, 1);
		gdcmbTKBOn0OperationMode.widthHint = comboxWidth;
		cmbFun2TKBOn0OperationMode.setLayoutData(gdcmbTKBOn0OperationMode);

		lblFun2TKBOn0OperationModeDesc = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0OperationModeDesc.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0OperationModeDesc = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 4, 1);
		lblFun2TKBOn0OperationModeDesc
				.setLayoutData(gdlblFun2TKBOn0OperationModeDesc);
		// Same width rule and the same Messages.TKB3_ex_DescInfo text as the function 1
		// description above.
		gdlblFun2TKBOn0OperationModeDesc.widthHint = firstWidth
				+ (infoWidth * 2);
		lblFun2TKBOn0OperationModeDesc.setText(Messages.TKB3_ex_DescInfo);

		// TKBO0 Fun1
		lblTKBOn0Fun1Trigger = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		// Spans all 4 columns. If the current row has fewer free cells, GridLayout wraps the
		// heading to a new row.
		GridData gdlblFun1Trigger = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1);
		gdlblFun1Trigger.widthHint = firstWidth;
		lblTKBOn0Fun1Trigger.setLayoutData(gdlblFun1Trigger);
		lblTKBOn0Fun1Trigger.setText(Messages.TKB3_ex_Fun1Trigger);

		btnFun1TKBOn0TriggerINTP0 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		// Each trigger checkbox has a hint of controlInterval. Its info label follows in the next
		// cell, so a row holds INTP0, its info, INTP20 and its info.
		GridData gdbtnFun1TKBOn0TriggerINTP0 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerINTP0.widthHint = controlInterval;
		btnFun1TKBOn0TriggerINTP0.setText("INTP0");
		btnFun1TKBOn0TriggerINTP0.setLayoutData(gdbtnFun1TKBOn0TriggerINTP0);

		lblFun1TKBOn0TriggerINTP0Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerINTP0Info.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun1TKBOn0TriggerINTP0Info = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerINTP0Info
				.setLayoutData(gdlblFun1TKBOn0TriggerINTP0Info);
		// Info labels are wider than their checkboxes by spaceWidth20. Example: controlInterval
		// 100 and spaceWidth20 20 give 120.
		gdlblFun1TKBOn0TriggerINTP0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);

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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdbtnFun1TKBOn0TriggerINTP20Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerINTP20Info
				.setLayoutData(gdbtnFun1TKBOn0TriggerINTP20Info);
		gdbtnFun1TKBOn0TriggerINTP20Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerINTP20Info.setText(Messages.TKB3_ex_InfoSetINTP20);

		// INTP21 and its info start the second trigger row. Comparator 0 and its info fill the
		// other two cells.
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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdbtnFun1TKBOn0TriggerINTP21Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerINTP21Info
				.setLayoutData(gdbtnFun1TKBOn0TriggerINTP21Info);
		gdbtnFun1TKBOn0TriggerINTP21Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerINTP21Info.setText(Messages.TKB3_ex_InfoSetINTP21);

		btnFun1TKBOn0TriggerComparator0 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerComparator0 = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerComparator0.widthHint = controlInterval;
		btnFun1TKBOn0TriggerComparator0.setText("Comparator 0");
		btnFun1TKBOn0TriggerComparator0
				.setLayoutData(gdbtnFun1TKBOn0TriggerComparator0);

		lblFun1TKBOn0TriggerComparator0Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerComparator0Info.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun1TKBOn0TriggerComparator0Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator0Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator0Info);
		gdlblFun1TKBOn0TriggerComparator0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator0Info
				.setText(Messages.TKB3_ex_InfoSetCOMP0);

		// Comparator 1 and Comparator 2 with their info labels make up the third trigger row.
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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun1TKBOn0TriggerComparator1Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator1Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator1Info);
		gdlblFun1TKBOn0TriggerComparator1Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator1Info
				.setText(Messages.TKB3_ex_InfoSetCOMP1);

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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun1TKBOn0TriggerComparator2Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator2Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator2Info);
		gdlblFun1TKBOn0TriggerComparator2Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator2Info
				.setText(Messages.TKB3_ex_InfoSetCOMP2);

		// Seven checkbox/info pairs use 14 cells. Comparator 3 and its info therefore sit alone in
		// the fourth row, and the last two cells of that row stay empty.
		btnFun1TKBOn0TriggerComparator3 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn0TriggerComparator3 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn0TriggerComparator3.widthHint = controlInterval;
		btnFun1TKBOn0TriggerComparator3.setText("Comparator 3");
		btnFun1TKBOn0TriggerComparator3
				.setLayoutData(gdbtnFun1TKBOn0TriggerComparator3);

		lblFun1TKBOn0TriggerComparator3Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn0TriggerComparator3Info.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun1TKBOn0TriggerComparator3Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn0TriggerComparator3Info
				.setLayoutData(gdlblFun1TKBOn0TriggerComparator3Info);
		gdlblFun1TKBOn0TriggerComparator3Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun1TKBOn0TriggerComparator3Info
				.setText(Messages.TKB3_ex_InfoSetCOMP3);

		// This heading spans 4 columns. That cannot fit after the two-cell Comparator 3 row, so it
		// starts a new row.
		lblTKBOn0Fun2Trigger = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblFun2Trigger = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1);
		gdlblFun2Trigger.widthHint = firstWidth;
		lblTKBOn0Fun2Trigger.setLayoutData(gdlblFun2Trigger);
		lblTKBOn0Fun2Trigger.setText(Messages.TKB3_ex_Fun2Trigger);

		// The function 2 triggers repeat the function 1 layout in the same order and with the same
		// Messages info texts. They are kept in separate fields so the two functions can be set
		// independently.
		btnFun2TKBOn0TriggerINTP0 = new Button(
				grpTKBOn0ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn0TriggerInputINTP0 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn0TriggerInputINTP0.widthHint = controlInterval;
		btnFun2TKBOn0TriggerINTP0.setText("INTP0");
		btnFun2TKBOn0TriggerINTP0
				.setLayoutData(gdbtnTKBOn0TriggerInputINTP0);

		lblFun2TKBOn0TriggerINTP0Info = new Label(
				grpTKBOn0ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn0TriggerINTP0Info.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0TriggerINTP0Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerINTP0Info
				.setLayoutData(gdlblFun2TKBOn0TriggerINTP0Info);
		gdlblFun2TKBOn0TriggerINTP0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);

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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0TriggerINTP20Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerINTP20Info
				.setLayoutData(gdlblFun2TKBOn0TriggerINTP20Info);
		gdlblFun2TKBOn0TriggerINTP20Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerINTP20Info
				.setText(Messages.TKB3_ex_InfoSetINTP20);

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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0TriggerINTP21Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerINTP21Info
				.setLayoutData(gdlblFun2TKBOn0TriggerINTP21Info);
		gdlblFun2TKBOn0TriggerINTP21Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerINTP21Info
				.setText(Messages.TKB3_ex_InfoSetINTP21);

		// As in function 1, Comparator 0 completes the second trigger row after INTP21.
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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0TriggerComparator0Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator0Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator0Info);
		gdlblFun2TKBOn0TriggerComparator0Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerComparator0Info
				.setText(Messages.TKB3_ex_InfoSetCOMP0);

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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0TriggerComparator1Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator1Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator1Info);
		gdlblFun2TKBOn0TriggerComparator1Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerComparator1Info
				.setText(Messages.TKB3_ex_InfoSetCOMP1);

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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0TriggerComparator2Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator2Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator2Info);
		gdlblFun2TKBOn0TriggerComparator2Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerComparator2Info
				.setText(Messages.TKB3_ex_InfoSetCOMP2);

		// As in function 1, Comparator 3 and its info are the last controls and leave two empty
		// cells in the final row.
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
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdlblFun2TKBOn0TriggerComparator3Info = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn0TriggerComparator3Info
				.setLayoutData(gdlblFun2TKBOn0TriggerComparator3Info);
		gdlblFun2TKBOn0TriggerComparator3Info.widthHint = controlInterval
				+ spaceWidth20;
		lblFun2TKBOn0TriggerComparator3Info
				.setText(Messages.TKB3_ex_InfoSetCOMP3);
	}
}
