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
 * Holds the TKBOn1 forced output stop widgets. Every widget field is assigned only in
 * createTKBOn1ForcedOutputStopSetting, so each one is null until that method has run.
 */
public class FunctionComposite extends AbstractComposite {

	//TKBOn1 forced output stop settings
	protected Group grpTKBOn1ForcedOutputStopSetting;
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
	 * This label heads the function-1 trigger rows, but the buttons declared after it are the
	 * function-2 ones. Screen position follows the creation order inside the method, not this
	 * declaration order.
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
	 * Pixel widths for the layout. Each value is copied into a GridData when the widget is built,
	 * so these must be set before the method runs. Changing them afterwards does not resize
	 * existing widgets. Any field never set stays 0.
	 */
	protected int firstWidth;
	protected int comboxWidth;
	protected int controlInterval;
	protected int spaceWidth20;
	protected int infoWidth;
	protected int bigComboxWidth;

	/**
	 * Builds the TKBOn1 forced output stop group: enable and fixed-off options,
	 * output level and operation combos, and the trigger check boxes with their
	 * info labels for function 1 and function 2.
	 */
	protected void createTKBOn1ForcedOutputStopSetting(Composite parent, int style) {
		// The grid has four columns. A span-4 control fills a whole row. A label plus a span-3
		// combo makes one row. Trigger check box and info label pairs take one cell each, so two
		// pairs share a row.
		grpTKBOn1ForcedOutputStopSetting = new Group(this, SWT.NONE);
		grpTKBOn1ForcedOutputStopSetting.setLayout(new GridLayout(4, false));
		grpTKBOn1ForcedOutputStopSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTKBOn1ForcedOutputStopSetting.setText(Messages.TKB3_ex_TKBOn1ForcedOutputStopSetting);
		btnEnableTKBOn1ForcedOutputStop = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		// Spans all four columns so the check box sits alone on its row, whatever width firstWidth
		// gives.
		GridData gdbtnEnableTKBOn1ForcedOutputStop = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdbtnEnableTKBOn1ForcedOutputStop.widthHint = firstWidth;
		// The doubled backslash is a Java escape, so the shown text holds a single backslash
		// before "[#n0]". The same applies to the two operation labels below.
		btnEnableTKBOn1ForcedOutputStop.setText("Enable TKBO\\[#n0]1 forced output stop function");
		btnEnableTKBOn1ForcedOutputStop.setLayoutData(gdbtnEnableTKBOn1ForcedOutputStop);

		btnTKBOn1FixedOffUsed = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn1FixedOffUsed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdbtnTKBOn1FixedOffUsed.widthHint = firstWidth;
		btnTKBOn1FixedOffUsed.setText("Using the fixed off function");
		btnTKBOn1FixedOffUsed.setLayoutData(gdbtnTKBOn1FixedOffUsed);

		lblTKBOn1OutputStatus = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		// Span-1 labels sized by firstWidth share column 0 with the INTP0, INTP21 and Comparator 1
		// and 3 check boxes. That column is as wide as the larger of firstWidth and
		// controlInterval.
		GridData gdlblTKBOn1OutputStatus = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn1OutputStatus.widthHint = firstWidth;
		lblTKBOn1OutputStatus.setLayoutData(gdlblTKBOn1OutputStatus);
		lblTKBOn1OutputStatus.setText("Output level selection for function 1 and function 2");

		// READ_ONLY limits the combo to its item list. No items are added in this method, so it is
		// empty when the method returns.
		cmbTKBOn1OutputStatus = new Combo(grpTKBOn1ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn1OutputStatus = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		// Uses bigComboxWidth, while the two operation combos below use comboxWidth.
		gdcmbTKBOn1OutputStatus.widthHint = bigComboxWidth;
		cmbTKBOn1OutputStatus.setLayoutData(gdcmbTKBOn1OutputStatus);

		lblFun1TKBOn1ClearCondition = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblFun1TKBOn1ClearCondition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblFun1TKBOn1ClearCondition.widthHint = firstWidth;
		lblFun1TKBOn1ClearCondition.setLayoutData(gdlblFun1TKBOn1ClearCondition);
		lblFun1TKBOn1ClearCondition.setText("Forced output stop function 1 operation (TKBO\\[#n0]1)");

		cmbFun1TKBOn1ClearCondition = new Combo(grpTKBOn1ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbFun1TKBOn1ClearCondition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbFun1TKBOn1ClearCondition.widthHint = comboxWidth;
		cmbFun1TKBOn1ClearCondition.setLayoutData(gdcmbFun1TKBOn1ClearCondition);

		lblFun1TKBOn1ClearConditionDesc = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		// The colour comes from SWTResourceManager rather than being created here, so it is not
		// disposed together with the label.
		lblFun1TKBOn1ClearConditionDesc.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1ClearConditionDesc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		// Wider than the first column because the description spans all four columns. For example,
		// firstWidth 200 and infoWidth 120 give 200 + 2 * 120 = 440 pixels.
		gdlblFun1TKBOn1ClearConditionDesc.widthHint = firstWidth + 2 * infoWidth;
		lblFun1TKBOn1ClearConditionDesc.setLayoutData(gdlblFun1TKBOn1ClearConditionDesc);
		// Same message as the function-2 description label below, so both rows show identical
		// text.
		lblFun1TKBOn1ClearConditionDesc.setText(Messages.TKB3_ex_DescInfo);

		// The function-2 operation row comes after the function-1 description. Moving these blocks
		// changes the row order on screen.
		lblFun2TKBOn1OperationMode = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn1OperationMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn1OperationMode.widthHint = firstWidth;
		lblFun2TKBOn1OperationMode.setLayoutData(gdlblTKBOn1OperationMode);
		lblFun2TKBOn1OperationMode.setText("Forced output stop function 2 operation (TKBO\\[#n0]1)");

		cmbFun2TKBOn1OperationMode = new Combo(grpTKBOn1ForcedOutputStopSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn1OperationMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbTKBOn1OperationMode.widthHint = comboxWidth;
		cmbFun2TKBOn1OperationMode.setLayoutData(gdcmbTKBOn1OperationMode);

		lblFun2TKBOn1OperationModeDesc = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1OperationModeDesc.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1OperationModeDesc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdlblFun2TKBOn1OperationModeDesc.widthHint = firstWidth + 2 * infoWidth;
		lblFun2TKBOn1OperationModeDesc.setLayoutData(gdlblFun2TKBOn1OperationModeDesc);
		lblFun2TKBOn1OperationModeDesc.setText(Messages.TKB3_ex_DescInfo);

		// A full-row heading. Its span of 4 forces a fresh row after the description above.
		lblTKBOn1Fun1Trigger = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn1Fun1Trigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdlblTKBOn1Fun1Trigger.widthHint = firstWidth;
		lblTKBOn1Fun1Trigger.setLayoutData(gdlblTKBOn1Fun1Trigger);
		lblTKBOn1Fun1Trigger.setText(Messages.TKB3_ex_Fun1Trigger);

		// Seven check box and info label pairs fill 14 cells of the four-column grid: three full
		// rows of two pairs, then Comparator 3 alone on a fourth row. The span-4 heading that
		// follows cannot fit in the two empty cells, so GridLayout moves it to a new row.
		btnFun1TKBOn1TriggerINTP0 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnFun1TKBOn1TriggerINTP0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFun1TKBOn1TriggerINTP0.widthHint = controlInterval;
		btnFun1TKBOn1TriggerINTP0.setText("INTP0");
		btnFun1TKBOn1TriggerINTP0.setLayoutData(gdbtnFun1TKBOn1TriggerINTP0);

		lblFun1TKBOn1TriggerINTP0Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun1TKBOn1TriggerINTP0Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun1TKBOn1TriggerINTP0Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun1TKBOn1TriggerINTP0Info.setLayoutData(gdlblFun1TKBOn1TriggerINTP0Info);
		// The hint is set after setLayoutData, yet it still applies. The control keeps this same
		// GridData object and reads it when the layout runs. For example, controlInterval 90 and
		// spaceWidth20 30 make each info cell 120 pixels, 30 wider than its check box.
		gdlblFun1TKBOn1TriggerINTP0Info.widthHint = controlInterval + spaceWidth20;
		lblFun1TKBOn1TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);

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

		// Starts the function-2 block on a new row, after the lone Comparator 3 pair of function
		// 1.
		lblTKBOn1Fun2Trigger = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		GridData gdlblTKBOn1Fun2Trigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gdlblTKBOn1Fun2Trigger.widthHint = firstWidth;
		lblTKBOn1Fun2Trigger.setLayoutData(gdlblTKBOn1Fun2Trigger);
		lblTKBOn1Fun2Trigger.setText(Messages.TKB3_ex_Fun2Trigger);

		// Function 2 repeats the function-1 trigger set with the same captions and info messages.
		// The two sets are told apart only by their fields, so swapping the assignments would swap
		// which settings they stand for.
		btnFun2TKBOn1TriggerINTP0 = new Button(grpTKBOn1ForcedOutputStopSetting, SWT.CHECK);
		GridData gdbtnTKBOn1TriggerInputINTP0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTKBOn1TriggerInputINTP0.widthHint = controlInterval;
		btnFun2TKBOn1TriggerINTP0.setText("INTP0");
		btnFun2TKBOn1TriggerINTP0.setLayoutData(gdbtnTKBOn1TriggerInputINTP0);

		lblFun2TKBOn1TriggerINTP0Info = new Label(grpTKBOn1ForcedOutputStopSetting, SWT.NONE);
		lblFun2TKBOn1TriggerINTP0Info.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblFun2TKBOn1TriggerINTP0Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFun2TKBOn1TriggerINTP0Info.setLayoutData(gdlblFun2TKBOn1TriggerINTP0Info);
		gdlblFun2TKBOn1TriggerINTP0Info.widthHint = controlInterval + spaceWidth20;
		lblFun2TKBOn1TriggerINTP0Info.setText(Messages.TKB3_ex_InfoSetINTP0);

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

		// Like function 1, this last pair sits alone on the final row of the group.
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
