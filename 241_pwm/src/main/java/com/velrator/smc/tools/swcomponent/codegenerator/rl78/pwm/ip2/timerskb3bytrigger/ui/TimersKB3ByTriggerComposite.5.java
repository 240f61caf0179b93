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
 * Composite of the timer KB3 trigger UI, including the forced output stop
 * setting group and its controls.
 */
public class TimersKB3ByTriggerComposite extends AbstractComposite {

	/**
	 * Controls of group
	 */
	protected Group grpTKBOn1ForcedOutputStopSetting;
	/**
	 * Every control field stays null until createTKBOn1ForcedOutputStopSetting runs, so code that
	 * reads these fields must run after that call.
	 */
	protected Button btnEnableTKBOn1ForcedOutputStop;

	protected Button btnTKBOn1FixedOffUsed;

	protected Label lblTKBOn1OutputStatus;
	protected Combo cmbTKBOn1OutputStatus;

	protected Label lblFun2TKBOn1OperationMode;
	protected Combo cmbFun2TKBOn1OperationMode;
	protected Label lblFun2TKBOn1OperationModeDesc;

	protected Label lblFun1TKBOn1ClearCondition;
	protected Combo cmbFun1TKBOn1ClearCondition;
	protected Label lblFun1TKBOn1ClearConditionDesc;

	/**
	 * In the layout this header sits above the btnFun1 trigger buttons, not the btnFun2 buttons
	 * declared next to it.
	 */
	protected Label lblTKBOn1Fun1Trigger;
	protected Button btnFun2TKBOn1TriggerINTP0;
	protected Label lblFun2TKBOn1TriggerINTP0Info;
	protected Button btnFun2TKBOn1TriggerINTP20;
	protected Label lblFun2TKBOn1TriggerINTP20Info;
	protected Button btnFun2TKBOn1TriggerINTP21;
	protected Label lblFun2TKBOn1TriggerINTP21Info;
	protected Button btnFun2TKBOn1TriggerComparator0;
	protected Label lblFun2TKBOn1TriggerComparator0Info;
	protected Button btnFun2TKBOn1TriggerComparator1;
	protected Label lblFun2TKBOn1TriggerComparator1Info;
	protected Button btnFun2TKBOn1TriggerComparator2;
	protected Label lblFun2TKBOn1TriggerComparator2Info;
	protected Button btnFun2TKBOn1TriggerComparator3;
	protected Label lblFun2TKBOn1TriggerComparator3Info;

	/**
	 * In the layout this header sits above the btnFun2 trigger buttons, not the btnFun1 buttons
	 * declared next to it.
	 */
	protected Label lblTKBOn1Fun2Trigger;
	protected Button btnFun1TKBOn1TriggerINTP0;
	protected Label lblFun1TKBOn1TriggerINTP0Info;
	protected Button btnFun1TKBOn1TriggerINTP20;
	protected Label lblFun1TKBOn1TriggerINTP20Info;
	protected Button btnFun1TKBOn1TriggerINTP21;
	protected Label lblFun1TKBOn1TriggerINTP21Info;
	protected Button btnFun1TKBOn1TriggerComparator0;
	protected Label lblFun1TKBOn1TriggerComparator0Info;
	protected Button btnFun1TKBOn1TriggerComparator1;
	protected Label lblFun1TKBOn1TriggerComparator1Info;
	protected Button btnFun1TKBOn1TriggerComparator2;
	protected Label lblFun1TKBOn1TriggerComparator2Info;
	protected Button btnFun1TKBOn1TriggerComparator3;
	protected Label lblFun1TKBOn1TriggerComparator3Info;

	/**
	 * These widths are copied into each GridData when the control is built, so they must be set
	 * before the group is created. Changing them afterwards does not resize existing controls. An
	 * unset int field gives a hint of 0 rather than SWT.DEFAULT (-1), so the layout will not
	 * compute that control's size.
	 */
	protected int firstWidth;
	protected int comboxWidth;
	protected int controlInterval;
	protected int spaceWidth20;
	protected int infoWidth;
	protected int bigComboxWidth;

	/**
	 * Builds the forced output stop group and adds it to this composite. Creation order is the
	 * on-screen order, because GridLayout places children in the order they were created. Every
	 * row must fill exactly four cells, or the controls after it shift into the wrong columns.
	 */
	protected void createTKBOn1ForcedOutputStopSetting(Composite parent, int style) {
		grpTKBOn1ForcedOutputStopSetting = new Group(this, SWT.NONE);
		// Four columns: the checkboxes, description labels and trigger headers span all 4. Each
		// label/combo row uses 1 + 3 cells. Each trigger uses 2 cells (checkbox plus info label),
		// so two triggers share a row.
		grpTKBOn1ForcedOutputStopSetting.setLayout(new GridLayout(4, false));
		grpTKBOn1ForcedOutputStopSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTKBOn1ForcedOutputStopSetting.setText(Messages.TKB3_ex_TKBOn1ForcedOutputStopSetting);

		btnEnableTKBOn1ForcedOutputStop = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnEnableTKBOn1ForcedOutputStop = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdbtnEnableTKBOn1ForcedOutputStop.widthHint = firstWidth;
		// The two literals join into the same text that the function 2 label below uses as one
		// literal.
		btnEnableTKBOn1ForcedOutputStop.setText("Enable TKBO\\[#n" + "0]1 forced output stop function");
		btnEnableTKBOn1ForcedOutputStop.setLayoutData(gdbtnEnableTKBOn1ForcedOutputStop);

		btnTKBOn1FixedOffUsed = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn1FixedOffUsed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdbtnTKBOn1FixedOffUsed.widthHint = firstWidth;
		btnTKBOn1FixedOffUsed.setText("Using the fixed off function");
		btnTKBOn1FixedOffUsed.setLayoutData(gdbtnTKBOn1FixedOffUsed);

		lblTKBOn1OutputStatus = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn1OutputStatus = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn1OutputStatus.widthHint = firstWidth;
		lblTKBOn1OutputStatus.setLayoutData(gdlblTKBOn1OutputStatus);
		lblTKBOn1OutputStatus.setText("Output level selection for function 1 and function 2");

		// This method adds no items, so the read-only combo starts empty and the user cannot type
		// a value into it.
		cmbTKBOn1OutputStatus = new Combo(grpTKBOn1ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn1OutputStatus = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		// This is the only combo sized with bigComboxWidth. The two operation combos below use
		// comboxWidth.
		gdcmbTKBOn1OutputStatus.widthHint = bigComboxWidth;
		cmbTKBOn1OutputStatus.setLayoutData(gdcmbTKBOn1OutputStatus);

		// The function 1 row is created before the function 2 row, so it appears first even though
		// its fields are declared after the function 2 fields.
		lblFun1TKBOn1ClearCondition = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblFun1TKBOn1ClearCondition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblFun1TKBOn1ClearCondition.widthHint = firstWidth;
		lblFun1TKBOn1ClearCondition.setLayoutData(gdlblFun1TKBOn1ClearCondition);
		lblFun1TKBOn1ClearCondition
				.setText("Forced output stop function 1 operation (TKBO\\[#n" + "0]1)");

		cmbFun1TKBOn1ClearCondition = new Combo(grpTKBOn1ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbFun1TKBOn1ClearCondition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbFun1TKBOn1ClearCondition.widthHint = comboxWidth;
		cmbFun1TKBOn1ClearCondition.setLayoutData(gdcmbFun1TKBOn1ClearCondition);

		lblFun1TKBOn1ClearConditionDesc = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		// All description and info labels use the same color id. Changing it in one place leaves
		// that label out of step with the others.
		lblFun1TKBOn1ClearConditionDesc.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1ClearConditionDesc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		// The label is wider than the first column so the text can run across the row, e.g.
		// firstWidth 200 and infoWidth 100 give a hint of 400.
		gdlblFun1TKBOn1ClearConditionDesc.widthHint = firstWidth + infoWidth * 2;
		lblFun1TKBOn1ClearConditionDesc.setLayoutData(gdlblFun1TKBOn1ClearConditionDesc);
		lblFun1TKBOn1ClearConditionDesc.setText(Messages.TKB3_ex_DescInfo);

		lblFun2TKBOn1OperationMode = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn1OperationMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn1OperationMode.widthHint = firstWidth;
		lblFun2TKBOn1OperationMode.setLayoutData(gdlblTKBOn1OperationMode);
		lblFun2TKBOn1OperationMode
				.setText("Forced output stop function 2 operation (TKBO\\[#n0]1)");

		cmbFun2TKBOn1OperationMode = new Combo(grpTKBOn1ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn1OperationMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbTKBOn1OperationMode.widthHint = comboxWidth;
		cmbFun2TKBOn1OperationMode.setLayoutData(gdcmbTKBOn1OperationMode);

		lblFun2TKBOn1OperationModeDesc = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1OperationModeDesc.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1OperationModeDesc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdlblFun2TKBOn1OperationModeDesc.widthHint = firstWidth + infoWidth * 2;
		lblFun2TKBOn1OperationModeDesc.setLayoutData(gdlblFun2TKBOn1OperationModeDesc);
		lblFun2TKBOn1OperationModeDesc.setText(Messages.TKB3_ex_DescInfo);

		// Spanning 4 columns makes this header start a new row after the description label.
		lblTKBOn1Fun1Trigger = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn1Fun1Trigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdlblTKBOn1Fun1Trigger.widthHint = firstWidth;
		lblTKBOn1Fun1Trigger.setLayoutData(gdlblTKBOn1Fun1Trigger);
		lblTKBOn1Fun1Trigger.setText(Messages.TKB3_ex_Fun1Trigger);

		// INTP0
		btnFun1TKBOn1TriggerINTP0 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		// The seven function 1 triggers fill three full rows and one half row: INTP0/INTP20,
		// INTP21/Comparator 0, Comparator 1/Comparator 2, then Comparator 3 alone.
		GridData gdbtnFun1TKBOn1TriggerINTP0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn1TriggerINTP0.widthHint = controlInterval;
		btnFun1TKBOn1TriggerINTP0.setText("INTP0");
		btnFun1TKBOn1TriggerINTP0.setLayoutData(gdbtnFun1TKBOn1TriggerINTP0);

		lblFun1TKBOn1TriggerINTP0Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1TriggerINTP0Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1TriggerINTP0Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The hint is set after setLayoutData and still takes effect, because the label keeps this
		// same GridData object and the layout reads it when it runs.
		lblFun1TKBOn1TriggerINTP0Info.setLayoutData(gdlblFun1TKBOn1TriggerINTP0Info);
		// The info cell is spaceWidth20 wider than the checkbox cell, e.g. controlInterval 120 and
		// spaceWidth20 20 give 140.
		gdlblFun1TKBOn1TriggerINTP0Info.widthHint = controlInterval + spaceWidth20;
		lblFun1TKBOn1TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);

		// INTP20
		btnFun1TKBOn1TriggerINTP20 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn1TriggerINTP20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn1TriggerINTP20.widthHint = controlInterval;
		btnFun1TKBOn1TriggerINTP20.setText("INTP20");
		btnFun1TKBOn1TriggerINTP20.setLayoutData(gdbtnFun1TKBOn1TriggerINTP20);

		lblFun1TKBOn1TriggerINTP20Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1TriggerINTP20Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1TriggerINTP20Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn1TriggerINTP20Info.setLayoutData(gdlblFun1TKBOn1TriggerINTP20Info);
		gdlblFun1TKBOn1TriggerINTP20Info.widthHint = controlInterval + spaceWidth20;
		lblFun1TKBOn1TriggerINTP20Info.setText(Messages.TKB3_ex_InfoSetINTP20);

		// INTP21
		btnFun1TKBOn1TriggerINTP21 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn1TriggerINTP21 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn1TriggerINTP21.widthHint = controlInterval;
		btnFun1TKBOn1TriggerINTP21.setText("INTP21");
		btnFun1TKBOn1TriggerINTP21.setLayoutData(gdbtnFun1TKBOn1TriggerINTP21);

		lblFun1TKBOn1TriggerINTP21Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1TriggerINTP21Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1TriggerINTP21Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn1TriggerINTP21Info.setLayoutData(gdlblFun1TKBOn1TriggerINTP21Info);
		gdlblFun1TKBOn1TriggerINTP21Info.widthHint = controlInterval + spaceWidth20;
		lblFun1TKBOn1TriggerINTP21Info.setText(Messages.TKB3_ex_InfoSetINTP21);

		// FUN1 TKBOn1 COMPARATOR 0
		btnFun1TKBOn1TriggerComparator0 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn1TriggerComparator0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn1TriggerComparator0.widthHint = controlInterval;
		btnFun1TKBOn1TriggerComparator0.setText("Comparator 0");
		btnFun1TKBOn1TriggerComparator0.setLayoutData(gdbtnFun1TKBOn1TriggerComparator0);

		lblFun1TKBOn1TriggerComparator0Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1TriggerComparator0Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1TriggerComparator0Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn1TriggerComparator0Info.setLayoutData(gdlblFun1TKBOn1TriggerComparator0Info);
		gdlblFun1TKBOn1TriggerComparator0Info.widthHint = controlInterval + spaceWidth20;
		lblFun1TKBOn1TriggerComparator0Info.setText(Messages.TKB3_ex_InfoSetCOMP0);

		// FUN1 TKBOn1 COMPARATOR 1
		btnFun1TKBOn1TriggerComparator1 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn1TriggerComparator1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn1TriggerComparator1.widthHint = controlInterval;
		btnFun1TKBOn1TriggerComparator1.setText("Comparator 1");
		btnFun1TKBOn1TriggerComparator1.setLayoutData(gdbtnFun1TKBOn1TriggerComparator1);

		lblFun1TKBOn1TriggerComparator1Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1TriggerComparator1Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1TriggerComparator1Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn1TriggerComparator1Info.setLayoutData(gdlblFun1TKBOn1TriggerComparator1Info);
		gdlblFun1TKBOn1TriggerComparator1Info.widthHint = controlInterval + spaceWidth20;
		lblFun1TKBOn1TriggerComparator1Info.setText(Messages.TKB3_ex_InfoSetCOMP1);

		// FUN1 TKBOn1 COMPARATOR 2
		btnFun1TKBOn1TriggerComparator2 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn1TriggerComparator2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn1TriggerComparator2.widthHint = controlInterval;
		btnFun1TKBOn1TriggerComparator2.setText("Comparator 2");
		btnFun1TKBOn1TriggerComparator2.setLayoutData(gdbtnFun1TKBOn1TriggerComparator2);

		lblFun1TKBOn1TriggerComparator2Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1TriggerComparator2Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1TriggerComparator2Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn1TriggerComparator2Info.setLayoutData(gdlblFun1TKBOn1TriggerComparator2Info);
		gdlblFun1TKBOn1TriggerComparator2Info.widthHint = controlInterval + spaceWidth20;
		lblFun1TKBOn1TriggerComparator2Info.setText(Messages.TKB3_ex_InfoSetCOMP2);

		// FUN1 TKBOn1 COMPARATOR 3
		btnFun1TKBOn1TriggerComparator3 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn1TriggerComparator3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn1TriggerComparator3.widthHint = controlInterval;
		btnFun1TKBOn1TriggerComparator3.setText("Comparator 3");
		btnFun1TKBOn1TriggerComparator3.setLayoutData(gdbtnFun1TKBOn1TriggerComparator3);

		lblFun1TKBOn1TriggerComparator3Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1TriggerComparator3Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1TriggerComparator3Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn1TriggerComparator3Info.setLayoutData(gdlblFun1TKBOn1TriggerComparator3Info);
		gdlblFun1TKBOn1TriggerComparator3Info.widthHint = controlInterval + spaceWidth20;
		lblFun1TKBOn1TriggerComparator3Info.setText(Messages.TKB3_ex_InfoSetCOMP3);

		// Comparator 3 leaves two empty cells in its row. A 4-column span cannot fit there, so
		// this header wraps to a new row.
		lblTKBOn1Fun2Trigger = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn1Fun2Trigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdlblTKBOn1Fun2Trigger.widthHint = firstWidth;
		lblTKBOn1Fun2Trigger.setLayoutData(gdlblTKBOn1Fun2Trigger);
		lblTKBOn1Fun2Trigger.setText(Messages.TKB3_ex_Fun2Trigger);

		// TRIGGER INPUT INTP0
		btnFun2TKBOn1TriggerINTP0 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		// The function 2 triggers repeat the function 1 pairing and widths, so the two trigger
		// blocks line up column by column.
		GridData gdbtnTKBOn1TriggerInputINTP0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn1TriggerInputINTP0.widthHint = controlInterval;
		btnFun2TKBOn1TriggerINTP0.setText("INTP0");
		btnFun2TKBOn1TriggerINTP0.setLayoutData(gdbtnTKBOn1TriggerInputINTP0);

		lblFun2TKBOn1TriggerINTP0Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1TriggerINTP0Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1TriggerINTP0Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn1TriggerINTP0Info.setLayoutData(gdlblFun2TKBOn1TriggerINTP0Info);
		gdlblFun2TKBOn1TriggerINTP0Info.widthHint = controlInterval + spaceWidth20;
		// Function 1 and function 2 info labels share the same Messages keys, so one text change
		// shows in both blocks.
		lblFun2TKBOn1TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);

		// TRIGGER INPUT INTP20
		btnFun2TKBOn1TriggerINTP20 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnbtnFun2TKBOn1TriggerINTP20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnbtnFun2TKBOn1TriggerINTP20.widthHint = controlInterval;
		btnFun2TKBOn1TriggerINTP20.setText("INTP20");
		btnFun2TKBOn1TriggerINTP20.setLayoutData(gdbtnbtnFun2TKBOn1TriggerINTP20);

		lblFun2TKBOn1TriggerINTP20Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1TriggerINTP20Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1TriggerINTP20Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn1TriggerINTP20Info.setLayoutData(gdlblFun2TKBOn1TriggerINTP20Info);
		gdlblFun2TKBOn1TriggerINTP20Info.widthHint = controlInterval + spaceWidth20;
		lblFun2TKBOn1TriggerINTP20Info.setText(Messages.TKB3_ex_InfoSetINTP20);

		// TRIGGER INPUT INTP21
		btnFun2TKBOn1TriggerINTP21 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnbtnFun2TKBOn1TriggerINTP21 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnbtnFun2TKBOn1TriggerINTP21.widthHint = controlInterval;
		btnFun2TKBOn1TriggerINTP21.setText("INTP21");
		btnFun2TKBOn1TriggerINTP21.setLayoutData(gdbtnbtnFun2TKBOn1TriggerINTP21);

		lblFun2TKBOn1TriggerINTP21Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1TriggerINTP21Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1TriggerINTP21Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn1TriggerINTP21Info.setLayoutData(gdlblFun2TKBOn1TriggerINTP21Info);
		gdlblFun2TKBOn1TriggerINTP21Info.widthHint = controlInterval + spaceWidth20;
		lblFun2TKBOn1TriggerINTP21Info.setText(Messages.TKB3_ex_InfoSetINTP21);

		// FUN2 TKBOn1 COMPARATOR 0
		btnFun2TKBOn1TriggerComparator0 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun2TKBOn1TriggerComparator0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun2TKBOn1TriggerComparator0.widthHint = controlInterval;
		btnFun2TKBOn1TriggerComparator0.setText("Comparator 0");
		btnFun2TKBOn1TriggerComparator0.setLayoutData(gdbtnFun2TKBOn1TriggerComparator0);

		lblFun2TKBOn1TriggerComparator0Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1TriggerComparator0Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1TriggerComparator0Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn1TriggerComparator0Info.setLayoutData(gdlblFun2TKBOn1TriggerComparator0Info);
		gdlblFun2TKBOn1TriggerComparator0Info.widthHint = controlInterval + spaceWidth20;
		lblFun2TKBOn1TriggerComparator0Info.setText(Messages.TKB3_ex_InfoSetCOMP0);

		// FUN2 TKBOn1 COMPARATOR 1
		btnFun2TKBOn1TriggerComparator1 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn1TriggerComparator1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn1TriggerComparator1.widthHint = controlInterval;
		btnFun2TKBOn1TriggerComparator1.setText("Comparator 1");
		btnFun2TKBOn1TriggerComparator1.setLayoutData(gdbtnTKBOn1TriggerComparator1);

		lblFun2TKBOn1TriggerComparator1Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1TriggerComparator1Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1TriggerComparator1Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn1TriggerComparator1Info.setLayoutData(gdlblFun2TKBOn1TriggerComparator1Info);
		gdlblFun2TKBOn1TriggerComparator1Info.widthHint = controlInterval + spaceWidth20;
		lblFun2TKBOn1TriggerComparator1Info.setText(Messages.TKB3_ex_InfoSetCOMP1);

		// FUN2 TKBOn1 COMPARATOR 2
		btnFun2TKBOn1TriggerComparator2 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn1TriggerComparator2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn1TriggerComparator2.widthHint = controlInterval;
		btnFun2TKBOn1TriggerComparator2.setText("Comparator 2");
		btnFun2TKBOn1TriggerComparator2.setLayoutData(gdbtnTKBOn1TriggerComparator2);

		lblFun2TKBOn1TriggerComparator2Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1TriggerComparator2Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1TriggerComparator2Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn1TriggerComparator2Info.setLayoutData(gdlblFun2TKBOn1TriggerComparator2Info);
		gdlblFun2TKBOn1TriggerComparator2Info.widthHint = controlInterval + spaceWidth20;
		lblFun2TKBOn1TriggerComparator2Info.setText(Messages.TKB3_ex_InfoSetCOMP2);

		// FUN2 TKBOn1 COMPARATOR 3
		btnFun2TKBOn1TriggerComparator3 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn1TriggerComparator3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn1TriggerComparator3.widthHint = controlInterval;
		btnFun2TKBOn1TriggerComparator3.setText("Comparator 3");
		btnFun2TKBOn1TriggerComparator3.setLayoutData(gdbtnTKBOn1TriggerComparator3);

		lblFun2TKBOn1TriggerComparator3Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1TriggerComparator3Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1TriggerComparator3Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn1TriggerComparator3Info.setLayoutData(gdlblFun2TKBOn1TriggerComparator3Info);
		gdlblFun2TKBOn1TriggerComparator3Info.widthHint = controlInterval + spaceWidth20;
		lblFun2TKBOn1TriggerComparator3Info.setText(Messages.TKB3_ex_InfoSetCOMP3);

	}

}
