/*
 * Builds an SWT settings panel for a pulse-output block: a trigger-source group with two radio
 * buttons, then four operation-setting groups, each with four PO rows (enable check box,
 * output-data combo, next-data combo) followed by polarity, trigger and mode combos. The
 * constructor creates and lays out every widget in screen order. The layoutPPGGroup0 call measures
 * a label, and that width is reused as the combo width hint in groups 1 to 3. The protected
 * methods changePinName, changeGroupName and changeOutputTriggerSin are not called in this class.
 * Each reads the Level0 channel string ("0" or "1") to fill "#x" and "#y" placeholders and to swap
 * the trigger item list. The protected SelectionAdapter fields turn each widget's state into a
 * string written to the matching IOption field, so those options must be assigned before the
 * adapters are attached and fire.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Abstract base that owns every widget and option reference as protected fields; it creates and
 * lays out the widgets but adds no listener to any of them, so wiring the adapters and assigning
 * the opt fields happens outside this class.
 */
public abstract class AbstractPPGLayout extends AbstractComposite {

	/**
	 * Preferred pixel width of the "output data" label text, measured in layoutPPGGroup0 and used
	 * as widthHint for the data and next-data combos so they line up across groups; for example a
	 * label measuring 58 pixels gives each such combo a 58-pixel hint.
	 */
	protected int comboItemWidth;

	/**
	 * PO widgets are numbered 0 to 15, and PO index n sits in group n / 4, row n % 4;
	 * btnEnablePOn, lblDatan with cmbDatan, and lblNxDatan with cmbNxDatan form one grid row, so
	 * PO9 is the second row of group 2.
	 */
	protected Button btnEnablePO0;
	protected Label lblData0;
	protected Combo cmbData0;
	protected Label lblNxData0;
	protected Combo cmbNxData0;

	protected Button btnEnablePO3;

	protected Label lblData3;

	protected Label lblNxData2;

	protected Label lblData1;
	protected Label lblData2;

	protected Label lblNxData1;
	protected Label lblNxData3;
	protected Combo cmbData1;
	protected Combo cmbData2;
	protected Combo cmbData3;
	protected Combo cmbNxData1;
	protected Combo cmbNxData2;
	protected Combo cmbNxData3;

	protected Button btnEnablePO1;

	protected Button btnEnablePO2;

	/**
	 * Group-level labels and combos carry the group number 0 to 3 as suffix, not a PO index;
	 * polarity, trigger and mode each take one full row below the four PO rows of their group.
	 */
	protected Label lblOutputPolarity0;
	protected Label lblOutputTrigger0;
	protected Label lblOutputMode0;

	/**
	 * Groups 0 to 3 are stacked in the outer single-column grid in that order, below the
	 * trigger-source group; their titles may hold a "#y" placeholder that changeGroupName fills.
	 */
	protected Group grp1OperationSetting;
	protected Button btnEnablePO4;
	protected Label lblData4;
	protected Combo cmbData4;
	protected Label lblNxData4;
	protected Combo cmbNxData4;
	protected Button btnEnablePO5;
	protected Label lblData5;
	protected Combo cmbData5;
	protected Label lblNxData5;
	protected Combo cmbNxData5;
	protected Button btnEnablePO6;
	protected Label lblData6;
	protected Combo cmbData6;
	protected Label lblNxData6;
	protected Combo cmbNxData6;
	protected Button btnEnablePO7;
	protected Label lblData7;
	protected Combo cmbData7;
	protected Label lblNxData7;
	protected Combo cmbNxData7;

	protected Label lblOutputPolarity1;
	protected Label lblOutputTrigger1;
	protected Label lblOutputMode1;

	protected Combo cmbOutputPolarity1;

	protected Combo cmbOutputTrigger1;

	protected Group grp2OperationSetting;
	protected Button btnEnablePO8;
	protected Label lblData8;
	protected Combo cmbData8;
	protected Label lblNxData8;
	protected Combo cmbNxData8;
	protected Button btnEnablePO9;
	protected Label lblData9;
	protected Combo cmbData9;
	protected Label lblNxData9;
	protected Combo cmbNxData9;
	protected Button btnEnablePO10;
	protected Label lblData10;
	protected Combo cmbData10;
	protected Label lblNxData10;
	protected Combo cmbNxData10;
	protected Button btnEnablePO11;
	protected Label lblData11;
	protected Combo cmbData11;
	protected Label lblNxData11;
	protected Combo cmbNxData11;

	protected Label lblOutputPolarity2;
	protected Combo cmbOutputPolarity2;
	protected Label lblOutputTrigger2;
	protected Combo cmbOutputTrigger2;
	protected Label lblOutputMode2;
	protected Combo cmbOutputMode2;

	/**
	 * Holds the MTU and TPU radio buttons; changeGroupName disposes it for channel "0", after
	 * which this field and both buttons refer to disposed widgets and calls on them raise an
	 * SWTException.
	 */
	protected Group grpTriggerSourceSetting;

	/**
	 * Both radios share one parent, so SWT keeps at most one of them selected; the trigger-source
	 * adapters write "MTU" or "TPU" to optTriggerSource accordingly.
	 */
	protected Button btnTPU;
	protected Button btnMTU;
	protected Combo cmbOutputMode1;
	protected Group grp3OperationSetting;
	protected Group grp0OperationSetting;
	protected Button btnEnablePO12;
	protected Label lblData12;
	protected Combo cmbData12;
	protected Label lblNxData12;
	protected Combo cmbNxData12;
	protected Button btnEnablePO13;
	protected Label lblData13;
	protected Combo cmbData13;
	protected Label lblNxData13;
	protected Combo cmbNxData13;
	protected Button btnEnablePO14;
	protected Label lblData14;
	protected Combo cmbData14;
	protected Label lblNxData14;
	protected Combo cmbNxData14;
	protected Button btnEnablePO15;
	protected Label lblData15;
	protected Combo cmbData15;
	protected Label lblNxData15;
	protected Combo cmbNxData15;

	protected Label lblOutputPolarity3;
	protected Combo cmbOutputMode3;
	protected Label lblOutputTrigger3;
	protected Combo cmbOutputTrigger3;
	protected Label lblOutputMode3;
	protected Combo cmbOutputPolarity3;

	protected Combo cmbOutputPolarity0;
	protected Combo cmbOutputTrigger0;
	protected Combo cmbOutputMode0;

	/**
	 * Empty spacer labels, one per PO row, each spanning three columns so the next-data label and
	 * combo land in the last two of the ten grid columns.
	 */
	protected Label lblDummy0;

	protected Label lblDummy1;

	protected Label lblDummy2;

	protected Label lblDummy3;

	protected Label lblDummy4;

	protected Label lblDummy5;

	protected Label lblDummy6;

	protected Label lblDummy7;

	protected Label lblDummy8;

	protected Label lblDummy9;

	protected Label lblDummy10;

	protected Label lblDummy11;

	protected Label lblDummy12;

	protected Label lblDummy13;

	protected Label lblDummy14;

	protected Label lblDummy15;

	/**
	 * Options for the PO pins, each receiving "Enable" or "Disable" from btnEnablePO; none of them
	 * is assigned in this class, so they must be set before their check box is clicked.
	 */
	protected IOption optPO0Enable;

	protected IOption optPO1Enable;

	protected IOption optPO2Enable;

	protected IOption optPO3Enable;

	protected IOption optPO4Enable;

	protected IOption optPO5Enable;

	protected IOption optPO6Enable;

	protected IOption optPO7Enable;

	protected IOption optPO8Enable;

	protected IOption optPO9Enable;

	protected IOption optPO10Enable;

	protected IOption optPO11Enable;

	protected IOption optPO12Enable;

	protected IOption optPO13Enable;

	protected IOption optPO14Enable;

	protected IOption optPO15Enable;

	/**
	 * Output-data options indexed by group G and row K: optGroGOutputDataK is driven by
	 * cmbData(4G+K), so optGro2OutputData1 is fed from cmbData9; each receives "0" or "1".
	 */
	protected IOption optGro0OutputData0;

	protected IOption optGro0OutputData1;

	protected IOption optGro0OutputData2;

	protected IOption optGro0OutputData3;

	protected IOption optGro1OutputData0;

	protected IOption optGro1OutputData1;

	protected IOption optGro1OutputData2;

	protected IOption optGro1OutputData3;

	protected IOption optGro2OutputData0;

	protected IOption optGro2OutputData1;

	protected IOption optGro2OutputData2;

	protected IOption optGro2OutputData3;

	protected IOption optGro3OutputData0;

	protected IOption optGro3OutputData1;

	protected IOption optGro3OutputData2;

	protected IOption optGro3OutputData3;

	/**
	 * Next-pulse options use the same group and row indexing and are driven by cmbNxData(4G+K),
	 * for example optGro3NextPulse2 by cmbNxData14.
	 */
	protected IOption optGro0NextPulse0;

	protected IOption optGro0NextPulse1;

	protected IOption optGro0NextPulse2;

	protected IOption optGro0NextPulse3;

	protected IOption optGro1NextPulse0;

	protected IOption optGro1NextPulse1;

	protected IOption optGro1NextPulse2;

	protected IOption optGro1NextPulse3;

	protected IOption optGro2NextPulse0;

	protected IOption optGro2NextPulse1;

	protected IOption optGro2NextPulse2;

	protected IOption optGro2NextPulse3;

	protected IOption optGro3NextPulse0;

	protected IOption optGro3NextPulse1;

	protected IOption optGro3NextPulse2;

	protected IOption optGro3NextPulse3;

	/**
	 * Mode options per group, set to "NomalOperationG" or "NonOverlappingG", where G is the group
	 * number.
	 */
	protected IOption optGro0OutputMode;

	protected IOption optGro1OutputMode;

	protected IOption optGro2OutputMode;

	protected IOption optGro3OutputMode;

	/**
	 * Polarity options per group, set to "DirecOutputG" or "InvertedOutputG", where G is the group
	 * number.
	 */
	protected IOption optGro0OutputPolarity;

	protected IOption optGro1OutputPolarity;

	protected IOption optGro2OutputPolarity;

	protected IOption optGro3OutputPolarity;

	/**
	 * Trigger options per group, set to one of four "CompareInMTU" strings whose last digit is the
	 * group number.
	 */
	protected IOption optGro0OutputTrigger;

	protected IOption optGro1OutputTrigger;

	protected IOption optGro2OutputTrigger;

	protected IOption optGro3OutputTrigger;

	/**
	 * Set to "MTU" or "TPU" by the radio adapters; nothing in this class clears or resets it.
	 */
	protected IOption optTriggerSource;
	/**
	 * One IOptionSelectionListener slot for each option field above, named after that option; this
	 * class only declares them.
	 */
	protected IOptionSelectionListener optPO0EnableSelectionListener;
	protected IOptionSelectionListener optPO1EnableSelectionListener;
	protected IOptionSelectionListener optPO2EnableSelectionListener;
	protected IOptionSelectionListener optPO3EnableSelectionListener;
	protected IOptionSelectionListener optPO4EnableSelectionListener;
	protected IOptionSelectionListener optPO5EnableSelectionListener;
	protected IOptionSelectionListener optPO6EnableSelectionListener;
	protected IOptionSelectionListener optPO7EnableSelectionListener;
	protected IOptionSelectionListener optPO8EnableSelectionListener;
	protected IOptionSelectionListener optPO9EnableSelectionListener;
	protected IOptionSelectionListener optPO10EnableSelectionListener;
	protected IOptionSelectionListener optPO11EnableSelectionListener;
	protected IOptionSelectionListener optPO12EnableSelectionListener;
	protected IOptionSelectionListener optPO13EnableSelectionListener;
	protected IOptionSelectionListener optPO14EnableSelectionListener;
	protected IOptionSelectionListener optPO15EnableSelectionListener;
	protected IOptionSelectionListener optGro0OutputData0SelectionListener;
	protected IOptionSelectionListener optGro0OutputData1SelectionListener;
	protected IOptionSelectionListener optGro0OutputData2SelectionListener;
	protected IOptionSelectionListener optGro0OutputData3SelectionListener;
	protected IOptionSelectionListener optGro1OutputData0SelectionListener;
	protected IOptionSelectionListener optGro1OutputData1SelectionListener;
	protected IOptionSelectionListener optGro1OutputData2SelectionListener;
	protected IOptionSelectionListener optGro1OutputData3SelectionListener;
	protected IOptionSelectionListener optGro2OutputData0SelectionListener;
	protected IOptionSelectionListener optGro2OutputData1SelectionListener;
	protected IOptionSelectionListener optGro2OutputData2SelectionListener;
	protected IOptionSelectionListener optGro2OutputData3SelectionListener;
	protected IOptionSelectionListener optGro3OutputData0SelectionListener;
	protected IOptionSelectionListener optGro3OutputData1SelectionListener;
	protected IOptionSelectionListener optGro3OutputData2SelectionListener;
	protected IOptionSelectionListener optGro3OutputData3SelectionListener;
	protected IOptionSelectionListener optGro0NextPulse0SelectionListener;
	protected IOptionSelectionListener optGro0NextPulse1SelectionListener;
	protected IOptionSelectionListener optGro0NextPulse2SelectionListener;
	protected IOptionSelectionListener optGro0NextPulse3SelectionListener;
	protected IOptionSelectionListener optGro1NextPulse0SelectionListener;
	protected IOptionSelectionListener optGro1NextPulse1SelectionListener;
	protected IOptionSelectionListener optGro1NextPulse2SelectionListener;
	protected IOptionSelectionListener optGro1NextPulse3SelectionListener;
	protected IOptionSelectionListener optGro2NextPulse0SelectionListener;
	protected IOptionSelectionListener optGro2NextPulse1SelectionListener;
	protected IOptionSelectionListener optGro2NextPulse2SelectionListener;
	protected IOptionSelectionListener optGro2NextPulse3SelectionListener;
	protected IOptionSelectionListener optGro3NextPulse0SelectionListener;
	protected IOptionSelectionListener optGro3NextPulse1SelectionListener;
	protected IOptionSelectionListener optGro3NextPulse2SelectionListener;
	protected IOptionSelectionListener optGro3NextPulse3SelectionListener;
	protected IOptionSelectionListener optGro0OutputModeSelectionListener;
	protected IOptionSelectionListener optGro1OutputModeSelectionListener;
	protected IOptionSelectionListener optGro2OutputModeSelectionListener;
	protected IOptionSelectionListener optGro3OutputModeSelectionListener;
	protected IOptionSelectionListener optGro0OutputPolaritySelectionListener;
	protected IOptionSelectionListener optGro1OutputPolaritySelectionListener;
	protected IOptionSelectionListener optGro2OutputPolaritySelectionListener;
	protected IOptionSelectionListener optGro3OutputPolaritySelectionListener;
	protected IOptionSelectionListener optGro0OutputTriggerSelectionListener;
	protected IOptionSelectionListener optGro1OutputTriggerSelectionListener;
	protected IOptionSelectionListener optGro2OutputTriggerSelectionListener;
	protected IOptionSelectionListener optGro3OutputTriggerSelectionListener;
	protected IOptionSelectionListener optTriggerSourceSelectionListener;
	/**
	 * Trigger items shown at construction and for channel "0"; its four entries line up with the
	 * selection indexes 0 to 3 that the trigger adapters handle.
	 */
	protected static final String[] itemsOutputTriggerSignal0 = {
			Messages.PPG_OutputTriggerSignal0,
			Messages.PPG_OutputTriggerSignal1,
			Messages.PPG_OutputTriggerSignal2,
			Messages.PPG_OutputTriggerSignal3};

	/**
	 * Trigger items that changeOutputTriggerSin swaps in for channel "1"; the trigger adapters map
	 * indexes the same way whichever list is shown, so index 0 still yields "CompareInMTU3G".
	 */
	protected static final String[] itemsOutputTriggerSignal1 = {
			Messages.PPG_OutputTriggerSignal4,
			Messages.PPG_OutputTriggerSignal5,
			Messages.PPG_OutputTriggerSignal6,
			Messages.PPG_OutputTriggerSignal7
			};
	
	/**
	 * Two entries, so a polarity combo reports index 0, index 1, or -1 when nothing is selected.
	 */
	protected static final String[] itemsOutputPolarity = {
		Messages.PPG_OutputPolarity0,
		Messages.PPG_OutputPolarity1,
		};
	
	/**
	 * Same two-entry shape as the polarity list; index 0 maps to the "NomalOperation" value and
	 * index 1 to "NonOverlapping".
	 */
	protected static final String[] itemsOutputMode = {
		Messages.PPG_OutputMode0,
		Messages.PPG_OutputMode1,
		};
	
	/**
	 * Item order must match setOutDataOption, which turns index 0 into "0" and index 1 into "1";
	 * reordering these entries would make the combo text and the stored option disagree.
	 */
	protected static final String[] itemdata = { "0", "1" };

	/**
	 * Create the composite.
	 */
	public AbstractPPGLayout(Composite parent, int style) {
		super(parent, style);
		// One column, so each group created below takes a full row of its own in creation order:
		// trigger source first, then groups 0 to 3.
		setLayout(new GridLayout(1, false));

		// Fills the width of the single outer column without grabbing extra space; the operation
		// groups below grab horizontally instead.
		grpTriggerSourceSetting = new Group(this, SWT.NONE);
		// Nine columns, split 8 + 1 between the MTU and TPU buttons below, so both sit on a single
		// row.
		grpTriggerSourceSetting.setLayout(new GridLayout(9, false));
		grpTriggerSourceSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, false, false, 1, 1));
		grpTriggerSourceSetting.setText(Messages.PPG_GrpTriggerSourceSetting);

		// Created first and spanning 8 of the 9 columns, so the TPU button takes the last column
		// of the same row.
		btnMTU = new Button(grpTriggerSourceSetting, SWT.RADIO);
		btnMTU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				8, 1));
		btnMTU.setText(Messages.PPG_MTUSelection);

		btnTPU = new Button(grpTriggerSourceSetting, SWT.RADIO);
		btnTPU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1));
		btnTPU.setText(Messages.PPG_TPUSelection);
		// Group 0 must be laid out first, because that is where the label width is measured; the
		// returned width is then passed to groups 1 to 3 as their combo width hint.
		comboItemWidth =layoutPPGGroup0();

		// Groups 1 to 3 take the width as a parameter rather than measuring again, so every data
		// and next-data combo outside the first row of group 0 gets the same width hint.
		layoutPPGGroup1(comboItemWidth);

		layoutPPGGroup2(comboItemWidth);
		
		layoutPPGGroup3(comboItemWidth);
		// Asks SWT to move keyboard focus into this composite, which passes it on to a focusable
		// child.
		setFocus();
	}

	/**
	 * Builds group 3 (PO12 to PO15) on a ten-column grid. Each PO row spans 3+1+1+3+1+1 = 10
	 * columns, then the polarity, trigger and mode rows span 3+7 = 10 each. The parameter shadows
	 * the comboItemWidth field.
	 */
	private void layoutPPGGroup3(int comboItemWidth) {
		grp3OperationSetting = new Group(this, SWT.NONE);
		grp3OperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		grp3OperationSetting
				.setText(Messages.PPGComposite_operationSetting_text);
		GridLayout glgrp3OperationSetting = new GridLayout(10, false);
		// Twenty pixels between columns, the same value in all four operation groups, so their
		// columns match visually.
		glgrp3OperationSetting.horizontalSpacing = 20;
		grp3OperationSetting.setLayout(glgrp3OperationSetting);

		// Spans three columns, the first slice of the ten-column row; if a span changes, the row
		// total must stay 10 or the following widgets wrap onto the wrong row.
		btnEnablePO12 = new Button(grp3OperationSetting, SWT.CHECK);
		btnEnablePO12.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO12.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		// Each combo gets its own GridData, because SWT does not allow one GridData instance to be
		// shared by several controls.
		GridData gdCmbData12 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbData12.widthHint = comboItemWidth;

		lblData12 = new Label(grp3OperationSetting, SWT.NONE);
		lblData12.setText(Messages.PPG_OutputData);

		// READ_ONLY restricts input to the listed items, so getSelectionIndex in the adapters
		// returns 0, 1 or -1 and never reflects typed text.
		cmbData12 = new Combo(grp3OperationSetting, SWT.READ_ONLY);
		cmbData12.setItems(itemdata);
		cmbData12.setLayoutData(gdCmbData12);

		// Spacer with no text; its three-column span pushes the next-data label and combo into
		// columns 9 and 10.
		lblDummy12 = new Label(grp3OperationSetting, SWT.NONE);
		lblDummy12.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblNxData12 = new Label(grp3OperationSetting, SWT.NONE);
		lblNxData12.setText(Messages.PPG_NextData);

		cmbNxData12 = new Combo(grp3OperationSetting, SWT.READ_ONLY);
		cmbNxData12.setItems(itemdata);

		GridData gdCmbNxData12 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData12.widthHint = comboItemWidth;
		cmbNxData12.setLayoutData(gdCmbNxData12);

		btnEnablePO13 = new Button(grp3OperationSetting, SWT.CHECK);
		btnEnablePO13.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO13.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		GridData gdCmbData13 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbData13.widthHint = comboItemWidth;

		lblData13 = new Label(grp3OperationSetting, SWT.NONE);
		lblData13.setText(Messages.PPG_OutputData);

		cmbData13 = new Combo(grp3OperationSetting, SWT.READ_ONLY);
		cmbData13.setItems(itemdata);
		cmbData13.setLayoutData(gdCmbData13);

		lblDummy13 = new Label(grp3OperationSetting, SWT.NONE);
		lblDummy13.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblNxData13 = new Label(grp3OperationSetting, SWT.NONE);
		lblNxData13.setText(Messages.PPG_NextData);

		cmbNxData13 = new Combo(grp3OperationSetting, SWT.READ_ONLY);
		cmbNxData13.setItems(itemdata);

		GridData gdCmbNxData13 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData13.widthHint = comboItemWidth;
		cmbNxData13.setLayoutData(gdCmbNxData13);

		btnEnablePO14 = new Button(grp3OperationSetting, SWT.CHECK);
		btnEnablePO14.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		GridData gdCmbData14 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbData14.widthHint = comboItemWidth;

		lblData14 = new Label(grp3OperationSetting, SWT.NONE);
		lblData14.setText(Messages.PPG_OutputData);

		cmbData14 = new Combo(grp3OperationSetting, SWT.READ_ONLY);
		cmbData14.setItems(itemdata);
		cmbData14.setLayoutData(gdCmbData14);

		lblDummy14 = new Label(grp3OperationSetting, SWT.NONE);
		lblDummy14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblNxData14 = new Label(grp3OperationSetting, SWT.NONE);
		lblNxData14.setText(Messages.PPG_NextData);

		cmbNxData14 = new Combo(grp3OperationSetting, SWT.READ_ONLY);
		cmbNxData14.setItems(itemdata);

		GridData gdCmbNxData14 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData14.widthHint = comboItemWidth;
		cmbNxData14.setLayoutData(gdCmbNxData14);

		btnEnablePO15 = new Button(grp3OperationSetting, SWT.CHECK);
		btnEnablePO15.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO15.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		GridData gdCmbData15 = new GridData(SWT.FILL, SWT.CENTER, false, false,1, 1);
		gdCmbData15.widthHint = comboItemWidth;

		lblData15 = new Label(grp3OperationSetting, SWT.NONE);
		lblData15.setText(Messages.PPG_OutputData);

		cmbData15 = new Combo(grp3OperationSetting, SWT.READ_ONLY);
		cmbData15.setItems(itemdata);
		cmbData15.setLayoutData(gdCmbData15);

		lblDummy15 = new Label(grp3OperationSetting, SWT.NONE);
		lblDummy15.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,false, 3, 1));

		lblNxData15 = new Label(grp3OperationSetting, SWT.NONE);
		lblNxData15.setText(Messages.PPG_NextData);

		cmbNxData15 = new Combo(grp3OperationSetting, SWT.READ_ONLY);
		cmbNxData15.setItems(itemdata);
		GridData gdCmbNxData15 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData15.widthHint = comboItemWidth;
		
		cmbNxData15.setLayoutData(gdCmbNxData15);

		// The label's 3 columns plus the combo's 7 fill a whole row, so the polarity setting
		// starts on a fresh line after the last PO row.
		lblOutputPolarity3 = new Label(grp3OperationSetting, SWT.NONE);
		lblOutputPolarity3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 3, 1));
		lblOutputPolarity3.setText(Messages.PPG_OutputPol);

		cmbOutputPolarity3 = new Combo(grp3OperationSetting, SWT.READ_ONLY);
		// A seven-column span with FILL stretches the combo across the rest of the row, unlike the
		// narrow data combos, which rely on the width hint.
		cmbOutputPolarity3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 7, 1));
		cmbOutputPolarity3.setItems(itemsOutputPolarity);

		lblOutputTrigger3 = new Label(grp3OperationSetting, SWT.NONE);
		lblOutputTrigger3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 3, 1));
		lblOutputTrigger3.setText(Messages.PPG_OutputTriggerSignal);

		cmbOutputTrigger3 = new Combo(grp3OperationSetting, SWT.READ_ONLY);
		cmbOutputTrigger3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 7, 1));
		// Starts with the channel "0" trigger list; changeOutputTriggerSin may replace it later.
		cmbOutputTrigger3.setItems(itemsOutputTriggerSignal0);

		lblOutputMode3 = new Label(grp3OperationSetting, SWT.NONE);
		lblOutputMode3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 3, 1));
		lblOutputMode3.setText(Messages.PPG_OutputMode);

		// The mode combo fills the last row of the group with the two entries of itemsOutputMode.
		cmbOutputMode3 = new Combo(grp3OperationSetting, SWT.READ_ONLY);
		cmbOutputMode3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 7, 1));
		cmbOutputMode3.setItems(itemsOutputMode);
	}

	/**
	 * Builds group 2 (PO8 to PO11) with the same column plan as group 3. Each next-data GridData
	 * is created before the data combo's layout data is attached, but it only takes effect once
	 * setLayoutData hands it to its own combo.
	 */
	private void layoutPPGGroup2(int comboItemWidth) {
		grp2OperationSetting = new Group(this, SWT.NONE);
		grp2OperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		grp2OperationSetting
				.setText(Messages.PPGComposite_operationSetting_text);
		GridLayout glgrp2OperationSetting = new GridLayout(10, false);
		glgrp2OperationSetting.horizontalSpacing = 20;
		grp2OperationSetting.setLayout(glgrp2OperationSetting);

		// PO8 is the first row of group 2, so its "#x" placeholder becomes 8 on channel "0" or 24
		// on channel "1".
		btnEnablePO8 = new Button(grp2OperationSetting, SWT.CHECK);
		btnEnablePO8.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO8.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		GridData gdCmbData8 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbData8.widthHint = comboItemWidth;

		lblData8 = new Label(grp2OperationSetting, SWT.NONE);
		lblData8.setText(Messages.PPG_OutputData);

		// The next-data GridData created just after this combo is a separate object, so building
		// it before cmbData8 gets its layout data does not change the grid.
		cmbData8 = new Combo(grp2OperationSetting, SWT.READ_ONLY);
		cmbData8.setItems(itemdata);

		GridData gdCmbNxData8 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData8.widthHint = comboItemWidth;

		cmbData8.setLayoutData(gdCmbData8);

		lblDummy8 = new Label(grp2OperationSetting, SWT.NONE);
		lblDummy8.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblNxData8 = new Label(grp2OperationSetting, SWT.NONE);
		lblNxData8.setText(Messages.PPG_NextData);

		cmbNxData8 = new Combo(grp2OperationSetting, SWT.READ_ONLY);
		cmbNxData8.setItems(itemdata);
		cmbNxData8.setLayoutData(gdCmbNxData8);

		btnEnablePO9 = new Button(grp2OperationSetting, SWT.CHECK);
		btnEnablePO9.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO9.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		GridData gdCmbData9 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbData9.widthHint = comboItemWidth;
		lblData9 = new Label(grp2OperationSetting, SWT.NONE);
		lblData9.setText(Messages.PPG_OutputData);

		cmbData9 = new Combo(grp2OperationSetting, SWT.READ_ONLY);
		cmbData9.setItems(itemdata);
		GridData gdCmbNxData9 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData9.widthHint = comboItemWidth;
		cmbData9.setLayoutData(gdCmbData9);

		lblDummy9 = new Label(grp2OperationSetting, SWT.NONE);
		lblDummy9.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblNxData9 = new Label(grp2OperationSetting, SWT.NONE);
		lblNxData9.setText(Messages.PPG_NextData);

		cmbNxData9 = new Combo(grp2OperationSetting, SWT.READ_ONLY);
		cmbNxData9.setItems(itemdata);
		cmbNxData9.setLayoutData(gdCmbNxData9);

		btnEnablePO10 = new Button(grp2OperationSetting, SWT.CHECK);
		btnEnablePO10.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO10.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		GridData gdCmbData10 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbData10.widthHint = comboItemWidth;
		lblData10 = new Label(grp2OperationSetting, SWT.NONE);
		lblData10.setText(Messages.PPG_OutputData);

		cmbData10 = new Combo(grp2OperationSetting, SWT.READ_ONLY);
		cmbData10.setItems(itemdata);
		GridData gdCmbNxData10 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData10.widthHint = comboItemWidth;
		cmbData10.setLayoutData(gdCmbData10);

		lblDummy10 = new Label(grp2OperationSetting, SWT.NONE);
		lblDummy10.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblNxData10 = new Label(grp2OperationSetting, SWT.NONE);
		lblNxData10.setText(Messages.PPG_NextData);

		cmbNxData10 = new Combo(grp2OperationSetting, SWT.READ_ONLY);
		cmbNxData10.setItems(itemdata);
		cmbNxData10.setLayoutData(gdCmbNxData10);

		btnEnablePO11 = new Button(grp2OperationSetting, SWT.CHECK);
		btnEnablePO11.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO11.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		GridData gdCmbData11 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbData11.widthHint = comboItemWidth;

		lblData11 = new Label(grp2OperationSetting, SWT.NONE);
		lblData11.setText(Messages.PPG_OutputData);

		cmbData11 = new Combo(grp2OperationSetting, SWT.READ_ONLY);
		cmbData11.setItems(itemdata);
		GridData gdCmbNxData11 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData11.widthHint = comboItemWidth;
		cmbData11.setLayoutData(gdCmbData11);

		lblDummy11 = new Label(grp2OperationSetting, SWT.NONE);
		lblDummy11.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblNxData11 = new Label(grp2OperationSetting, SWT.NONE);
		lblNxData11.setText(Messages.PPG_NextData);

		cmbNxData11 = new Combo(grp2OperationSetting, SWT.READ_ONLY);
		cmbNxData11.setItems(itemdata);
		cmbNxData11.setLayoutData(gdCmbNxData11);

		lblOutputPolarity2 = new Label(grp2OperationSetting, SWT.NONE);
		lblOutputPolarity2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 3, 1));
		lblOutputPolarity2.setText(Messages.PPG_OutputPol);

		cmbOutputPolarity2 = new Combo(grp2OperationSetting, SWT.READ_ONLY);
		cmbOutputPolarity2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 7, 1));
		cmbOutputPolarity2.setItems(itemsOutputPolarity);

		lblOutputTrigger2 = new Label(grp2OperationSetting, SWT.NONE);
		lblOutputTrigger2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 3, 1));
		lblOutputTrigger2.setText(Messages.PPG_OutputTriggerSignal);

		cmbOutputTrigger2 = new Combo(grp2OperationSetting, SWT.READ_ONLY);
		cmbOutputTrigger2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 7, 1));
		cmbOutputTrigger2.setItems(itemsOutputTriggerSignal0);

		lblOutputMode2 = new Label(grp2OperationSetting, SWT.NONE);
		lblOutputMode2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		lblOutputMode2.setText(Messages.PPG_OutputMode);

		cmbOutputMode2 = new Combo(grp2OperationSetting, SWT.READ_ONLY);
		cmbOutputMode2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 7, 1));
		cmbOutputMode2.setItems(itemsOutputMode);
	}

	/**
	 * Builds group 1 (PO4 to PO7). Several GridData objects for later rows are created ahead of
	 * time, for example gdCmbData5 while row 4 is still being built; none affects layout until
	 * setLayoutData attaches it.
	 */
	private void layoutPPGGroup1(int comboItemWidth) {
		grp1OperationSetting = new Group(this, SWT.NONE);
		grp1OperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		grp1OperationSetting
				.setText(Messages.PPGComposite_operationSetting_text);
		GridLayout glGrp1OperationSetting = new GridLayout(10, false);
		glGrp1OperationSetting.horizontalSpacing = 20;
		grp1OperationSetting.setLayout(glGrp1OperationSetting);

		// PO4 row; after changePinName its text shows 4 on channel "0" or 20 on channel "1".
		btnEnablePO4 = new Button(grp1OperationSetting, SWT.CHECK);
		btnEnablePO4.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		GridData gdCmbData4 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbData4.widthHint = comboItemWidth;
		GridData gdCmbNxData4 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData4.widthHint = comboItemWidth;

		lblData4 = new Label(grp1OperationSetting, SWT.NONE);
		lblData4.setText(Messages.PPG_OutputData);

		cmbData4 = new Combo(grp1OperationSetting, SWT.READ_ONLY);
		cmbData4.setItems(itemdata);
		// Built early for cmbData5 and attached two widgets later; it already carries the shared
		// width hint.
		GridData gdCmbData5 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbData5.widthHint = comboItemWidth;

		cmbData4.setLayoutData(gdCmbData4);

		lblDummy4 = new Label(grp1OperationSetting, SWT.NONE);
		lblDummy4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblNxData4 = new Label(grp1OperationSetting, SWT.NONE);
		lblNxData4.setText(Messages.PPG_NextData);

		cmbNxData4 = new Combo(grp1OperationSetting, SWT.READ_ONLY);
		cmbNxData4.setItems(itemdata);
		cmbNxData4.setLayoutData(gdCmbNxData4);

		btnEnablePO5 = new Button(grp1OperationSetting, SWT.CHECK);
		btnEnablePO5.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		GridData gdCmbNxData5 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData5.widthHint = comboItemWidth;
		lblData5 = new Label(grp1OperationSetting, SWT.NONE);
		lblData5.setText(Messages.PPG_OutputData);

		cmbData5 = new Combo(grp1OperationSetting, SWT.READ_ONLY);
		cmbData5.setItems(itemdata);
		// Prepared for cmbData6 one row ahead, the same pattern as gdCmbData5 above.
		GridData gdCmbData6 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbData6.widthHint = comboItemWidth;
		cmbData5.setLayoutData(gdCmbData5);

		lblDummy5 = new Label(grp1OperationSetting, SWT.NONE);
		lblDummy5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblNxData5 = new Label(grp1OperationSetting, SWT.NONE);
		lblNxData5.setText(Messages.PPG_NextData);
		GridData gdCmbNxData6 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData6.widthHint = comboItemWidth;
		cmbNxData5 = new Combo(grp1OperationSetting, SWT.READ_ONLY);
		cmbNxData5.setItems(itemdata);
		cmbNxData5.setLayoutData(gdCmbNxData5);

		btnEnablePO6 = new Button(grp1OperationSetting, SWT.CHECK);
		btnEnablePO6.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		lblData6 = new Label(grp1OperationSetting, SWT.NONE);
		lblData6.setText(Messages.PPG_OutputData);

		cmbData6 = new Combo(grp1OperationSetting, SWT.READ_ONLY);
		cmbData6.setItems(itemdata);
		cmbData6.setLayoutData(gdCmbData6);

		lblDummy6 = new Label(grp1OperationSetting, SWT.NONE);
		lblDummy6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblNxData6 = new Label(grp1OperationSetting, SWT.NONE);
		lblNxData6.setText(Messages.PPG_NextData);

		// The GridData for row 7 is built here while row 6 is still incomplete; it only applies
		// when cmbData7 and cmbNxData7 receive it.
		GridData gdCmbData7 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbData7.widthHint = comboItemWidth;

		GridData gdCmbNxData7 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData7.widthHint = comboItemWidth;
		cmbNxData6 = new Combo(grp1OperationSetting, SWT.READ_ONLY);
		cmbNxData6.setItems(itemdata);
		cmbNxData6.setLayoutData(gdCmbNxData6);

		btnEnablePO7 = new Button(grp1OperationSetting, SWT.CHECK);
		btnEnablePO7.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblData7 = new Label(grp1OperationSetting, SWT.NONE);
		lblData7.setText(Messages.PPG_OutputData);

		cmbData7 = new Combo(grp1OperationSetting, SWT.READ_ONLY);
		cmbData7.setItems(itemdata);

		cmbData7.setLayoutData(gdCmbData7);

		lblDummy7 = new Label(grp1OperationSetting, SWT.NONE);
		lblDummy7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblNxData7 = new Label(grp1OperationSetting, SWT.NONE);
		lblNxData7.setText(Messages.PPG_NextData);

		cmbNxData7 = new Combo(grp1OperationSetting, SWT.READ_ONLY);
		cmbNxData7.setItems(itemdata);
		cmbNxData7.setLayoutData(gdCmbNxData7);

		lblOutputPolarity1 = new Label(grp1OperationSetting, SWT.NONE);
		lblOutputPolarity1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 3, 1));
		lblOutputPolarity1.setText(Messages.PPG_OutputPol);

		cmbOutputPolarity1 = new Combo(grp1OperationSetting, SWT.READ_ONLY);
		cmbOutputPolarity1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 7, 1));
		cmbOutputPolarity1.setItems(itemsOutputPolarity);

		lblOutputTrigger1 = new Label(grp1OperationSetting, SWT.NONE);
		lblOutputTrigger1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 3, 1));
		lblOutputTrigger1.setText(Messages.PPG_OutputTriggerSignal);

		cmbOutputTrigger1 = new Combo(grp1OperationSetting, SWT.READ_ONLY);
		cmbOutputTrigger1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 7, 1));
		cmbOutputTrigger1.setItems(itemsOutputTriggerSignal0);

		lblOutputMode1 = new Label(grp1OperationSetting, SWT.NONE);
		lblOutputMode1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		lblOutputMode1.setText(Messages.PPG_OutputMode);

		cmbOutputMode1 = new Combo(grp1OperationSetting, SWT.READ_ONLY);
		cmbOutputMode1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 7, 1));
		cmbOutputMode1.setItems(itemsOutputMode);
	}

	/**
	 * Builds group 0 (PO0 to PO3) and returns the measured label width that the constructor passes
	 * to the other groups. Unlike the other builders it takes no parameter and reads and writes
	 * the comboItemWidth field directly.
	 */
	private int layoutPPGGroup0() {
		// Group 0 sets its layout before its layout data, the reverse of groups 1 to 3; both are
		// independent properties, so the result is the same.
		grp0OperationSetting = new Group(this, SWT.NONE);
		grp0OperationSetting
				.setText(Messages.PPGComposite_operationSetting_text);
		GridLayout glgrp0OperationSetting = new GridLayout(10, false);
		glgrp0OperationSetting.horizontalSpacing = 20;
		grp0OperationSetting.setLayout(glgrp0OperationSetting);
		grp0OperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));

		// PO0 row; this check box's "#x" becomes 0 on channel "0" or 16 on channel "1".
		btnEnablePO0 = new Button(grp0OperationSetting, SWT.CHECK);
		btnEnablePO0.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		// These two hints are built before the measurement below, so they take whatever
		// comboItemWidth holds at that moment; the hints for rows 1 to 3 are built after it and
		// take the measured value.
		GridData gdCmbData0 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbData0.widthHint = comboItemWidth;
		GridData gdCmbNxData0 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData0.widthHint = comboItemWidth;

		lblData0 = new Label(grp0OperationSetting, SWT.NONE);
		lblData0.setText(Messages.PPG_OutputData);
		// Preferred width in pixels of the "output data" label with no size constraint; for
		// example a 62-pixel label gives each later data and next-data combo a 62-pixel width
		// hint.
		comboItemWidth = lblData0.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;

		// cmbData0 receives three setLayoutData calls; each replaces the one before.
		cmbData0 = new Combo(grp0OperationSetting, SWT.READ_ONLY);
		cmbData0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1));
		cmbData0.setItems(itemdata);
		// This four-column GridData is overwritten by the next call, so it never reaches the
		// layout.
		cmbData0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false,
				4, 1));

		// Only this last assignment, gdCmbData0, is what the grid uses for cmbData0.
		cmbData0.setLayoutData(gdCmbData0);

		lblDummy0 = new Label(grp0OperationSetting, SWT.NONE);
		lblDummy0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblNxData0 = new Label(grp0OperationSetting, SWT.NONE);
		lblNxData0.setText(Messages.PPG_NextData);

		cmbNxData0 = new Combo(grp0OperationSetting, SWT.READ_ONLY);
		cmbNxData0.setItems(itemdata);
		cmbNxData0.setLayoutData(gdCmbNxData0);

		// Rows 1 to 3 of group 0 create their GridData after the measurement, so their hints equal
		// the label width.
		btnEnablePO1 = new Button(grp0OperationSetting, SWT.CHECK);
		btnEnablePO1.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		GridData gdCmbData1 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbData1.widthHint = comboItemWidth;

		GridData gdCmbNxData1 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData1.widthHint = comboItemWidth;

		lblData1 = new Label(grp0OperationSetting, SWT.NONE);
		lblData1.setText(Messages.PPG_OutputData);

		cmbData1 = new Combo(grp0OperationSetting, SWT.READ_ONLY);
		cmbData1.setItems(itemdata);
		cmbData1.setLayoutData(gdCmbData1);

		lblDummy1 = new Label(grp0OperationSetting, SWT.NONE);
		lblDummy1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblNxData1 = new Label(grp0OperationSetting, SWT.NONE);
		lblNxData1.setText(Messages.PPG_NextData);

		cmbNxData1 = new Combo(grp0OperationSetting, SWT.READ_ONLY);
		cmbNxData1.setItems(itemdata);
		cmbNxData1.setLayoutData(gdCmbNxData1);

		btnEnablePO2 = new Button(grp0OperationSetting, SWT.CHECK);
		btnEnablePO2.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		GridData gdCmbData2 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbData2.widthHint = comboItemWidth;

		GridData gdCmbNxData2 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData2.widthHint = comboItemWidth;

		lblData2 = new Label(grp0OperationSetting, SWT.NONE);
		lblData2.setText(Messages.PPG_OutputData);

		cmbData2 = new Combo(grp0OperationSetting, SWT.READ_ONLY);
		cmbData2.setItems(itemdata);
		cmbData2.setLayoutData(gdCmbData2);

		lblDummy2 = new Label(grp0OperationSetting, SWT.NONE);
		lblDummy2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblNxData2 = new Label(grp0OperationSetting, SWT.NONE);
		lblNxData2.setText(Messages.PPG_NextData);

		cmbNxData2 = new Combo(grp0OperationSetting, SWT.READ_ONLY);
		cmbNxData2.setItems(itemdata);
		cmbNxData2.setLayoutData(gdCmbNxData2);

		btnEnablePO3 = new Button(grp0OperationSetting, SWT.CHECK);
		btnEnablePO3.setText(Messages.PPGComposite_btnEnablePO_text);
		btnEnablePO3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		GridData gdCmbData3 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbData3.widthHint = comboItemWidth;

		GridData gdCmbNxData3 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdCmbNxData3.widthHint = comboItemWidth;

		lblData3 = new Label(grp0OperationSetting, SWT.NONE);
		lblData3.setText(Messages.PPG_OutputData);

		cmbData3 = new Combo(grp0OperationSetting, SWT.READ_ONLY);
		cmbData3.setItems(itemdata);
		cmbData3.setLayoutData(gdCmbData3);

		lblDummy3 = new Label(grp0OperationSetting, SWT.NONE);
		lblDummy3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));

		lblNxData3 = new Label(grp0OperationSetting, SWT.NONE);
		lblNxData3.setText(Messages.PPG_NextData);

		// The inline GridData is replaced by gdCmbNxData3 a few lines below, so the shared width
		// hint is what applies.
		cmbNxData3 = new Combo(grp0OperationSetting, SWT.READ_ONLY);
		cmbNxData3
				.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
						1, 1));
		cmbNxData3.setItems(itemdata);
		cmbNxData3.setLayoutData(gdCmbNxData3);

		// After the four PO rows, three rows of 3+7 columns hold the group-level polarity, trigger
		// and mode combos.
		lblOutputPolarity0 = new Label(grp0OperationSetting, SWT.NONE);
		lblOutputPolarity0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 3, 1));
		lblOutputPolarity0.setText(Messages.PPG_OutputPol);

		// The polarity combo for group 0 spans seven columns and holds the two entries of
		// itemsOutputPolarity.
		cmbOutputPolarity0 = new Combo(grp0OperationSetting, SWT.READ_ONLY);
		cmbOutputPolarity0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 7, 1));
		cmbOutputPolarity0.setItems(itemsOutputPolarity);

		lblOutputTrigger0 = new Label(grp0OperationSetting, SWT.NONE);
		lblOutputTrigger0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 3, 1));
		lblOutputTrigger0.setText(Messages.PPG_OutputTriggerSignal);

		cmbOutputTrigger0 = new Combo(grp0OperationSetting, SWT.READ_ONLY);
		cmbOutputTrigger0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 7, 1));
		cmbOutputTrigger0.setItems(itemsOutputTriggerSignal0);

		lblOutputMode0 = new Label(grp0OperationSetting, SWT.NONE);
		lblOutputMode0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		lblOutputMode0.setText(Messages.PPG_OutputMode);

		cmbOutputMode0 = new Combo(grp0OperationSetting, SWT.READ_ONLY);
		cmbOutputMode0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 7, 1));
		cmbOutputMode0.setItems(itemsOutputMode);
		// Returns the measured width; the constructor stores it into the field again, which
		// already holds this value from the assignment above.
		return comboItemWidth;
	}

	/**
	 * Fills the "#x" placeholder in each PO check box text with a pin number equal to the PO index
	 * plus 16 times the channel: channel "0" gives 0 to 15, channel "1" gives 16 to 31, so PO5 on
	 * channel "1" becomes 21. Any other channel string leaves the texts unchanged.
	 */
	protected void changePinName() {

		// Channel string taken from the allocatable at Level0; because the comparisons below use
		// "0".equals and "1".equals, a null result falls through both branches without an
		// exception.
		String chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		
		if ("0".equals(chanNo)) {
			// replace substitutes every "#x" in the text; once the text has been rewritten, a
			// second call finds no placeholder and leaves the label as it is.
			btnEnablePO0.setText(btnEnablePO0.getText().replace("#x",
					"0"));
			btnEnablePO1.setText(btnEnablePO1.getText().replace("#x",
					"1"));
			btnEnablePO2.setText(btnEnablePO2.getText().replace("#x",
					"2"));
			btnEnablePO3.setText(btnEnablePO3.getText().replace("#x",
					"3"));
			btnEnablePO4.setText(btnEnablePO4.getText().replace("#x",
					"4"));
			btnEnablePO5.setText(btnEnablePO5.getText().replace("#x",
					"5"));
			btnEnablePO6.setText(btnEnablePO6.getText().replace("#x",
					"6"));
			btnEnablePO7.setText(btnEnablePO7.getText().replace("#x",
					"7"));

			btnEnablePO8.setText(btnEnablePO8.getText().replace("#x",
					"8"));
			btnEnablePO9.setText(btnEnablePO9.getText().replace("#x",
					"9"));
			// replaceFirst treats "#x" as a regular expression, which matches these literal
			// characters, and changes only the first occurrence, unlike replace above.
			btnEnablePO10.setText(btnEnablePO10.getText()
					.replaceFirst("#x",
							"10"));
			btnEnablePO11.setText(btnEnablePO11.getText()
					.replaceFirst("#x",
							"11"));
			btnEnablePO12.setText(btnEnablePO12.getText()
					.replaceFirst("#x",
							"12"));
			btnEnablePO13.setText(btnEnablePO13.getText()
					.replaceFirst("#x",
							"13"));
			btnEnablePO14.setText(btnEnablePO14.getText()
					.replaceFirst("#x",
							"14"));
			btnEnablePO15.setText(btnEnablePO15.getText()
					.replaceFirst("#x",
							"15"));
		}
		
		
		// Channel "1" adds 16 to each channel "0" number: PO0 becomes 16 and PO15 becomes 31.
		if ("1".equals(chanNo)) {
			btnEnablePO0.setText(btnEnablePO0.getText().replace("#x",
					"16"));
			btnEnablePO1.setText(btnEnablePO1.getText().replace("#x",
					"17"));
			btnEnablePO2.setText(btnEnablePO2.getText().replace("#x",
					"18"));
			btnEnablePO3.setText(btnEnablePO3.getText().replace("#x",
					"19"));
			btnEnablePO4.setText(btnEnablePO4.getText().replace("#x",
					"20"));
			btnEnablePO5.setText(btnEnablePO5.getText().replace("#x",
					"21"));
			btnEnablePO6.setText(btnEnablePO6.getText().replace("#x",
					"22"));
			btnEnablePO7.setText(btnEnablePO7.getText().replace("#x",
					"23"));
			btnEnablePO8.setText(btnEnablePO8.getText().replace("#x",
					"24"));
			btnEnablePO9.setText(btnEnablePO9.getText().replace("#x",
					"25"));
			btnEnablePO10.setText(btnEnablePO10.getText()
					.replaceFirst("#x",
							"26"));
			btnEnablePO11.setText(btnEnablePO11.getText()
					.replaceFirst("#x",
							"27"));
			btnEnablePO12.setText(btnEnablePO12.getText()
					.replaceFirst("#x",
							"28"));
			btnEnablePO13.setText(btnEnablePO13.getText()
					.replaceFirst("#x",
							"29"));
			btnEnablePO14.setText(btnEnablePO14.getText()
					.replaceFirst("#x",
							"30"));
			btnEnablePO15.setText(btnEnablePO15.getText()
					.replaceFirst("#x",
							"31"));
		}
	}

	/**
	 * Fills "#y" in the four operation-group titles with the group number plus 4 times the
	 * channel: channel "0" gives 0 to 3 and channel "1" gives 4 to 7. Other channel strings change
	 * nothing.
	 */
	protected void changeGroupName() {
		String chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		// Channel "0" numbering: titles get 0 to 3, and the trigger-source group is removed.
		if ("0".equals(chanNo)) {
			// Disposing the group also disposes btnMTU and btnTPU. The parent does not re-lay
			// itself out here, so the freed space is reclaimed only when layout runs again. After
			// this, calls on those widgets raise SWTException.
			grpTriggerSourceSetting.dispose();
			grp0OperationSetting.setText(grp0OperationSetting.getText()
					.replace("#y", "0"));
			grp1OperationSetting.setText(grp1OperationSetting.getText()
					.replace("#y", "1"));
			grp2OperationSetting.setText(grp2OperationSetting.getText()
					.replace("#y", "2"));
			grp3OperationSetting.setText(grp3OperationSetting.getText()
					.replace("#y", "3"));
		}
		// Channel "1" keeps the trigger-source group and numbers the titles 4 to 7.
		if ("1".equals(chanNo)) {
			grp0OperationSetting.setText(grp0OperationSetting.getText().replace(
					"#y", "4"));
			grp1OperationSetting.setText(grp1OperationSetting.getText().replace(
				"#y", "5"));
			grp2OperationSetting.setText(grp2OperationSetting.getText().replace(
					"#y", "6"));
			grp3OperationSetting.setText(grp3OperationSetting.getText().replace(
				"#y", "7"));
		}
	}

	/**
	 * Replaces the item list of all four trigger combos with the channel's list:
	 * itemsOutputTriggerSignal0 for "0" and itemsOutputTriggerSignal1 for "1". Any other channel
	 * keeps the current items. Option values already stored are not touched here.
	 */
	protected void changeOutputTriggerSin() {
		String chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		if ("0".equals(chanNo)) {
			// removeAll empties the list before setItems loads the new entries, so the combo ends
			// up holding exactly the four items of the chosen array.
			cmbOutputTrigger0.removeAll();
			cmbOutputTrigger0.setItems(itemsOutputTriggerSignal0);
			cmbOutputTrigger1.removeAll();
			cmbOutputTrigger1.setItems(itemsOutputTriggerSignal0);
			cmbOutputTrigger2.removeAll();
			cmbOutputTrigger2.setItems(itemsOutputTriggerSignal0);
			cmbOutputTrigger3.removeAll();
			cmbOutputTrigger3.setItems(itemsOutputTriggerSignal0);
		}
		// Channel "1": all four combos get itemsOutputTriggerSignal1, while the trigger adapters
		// keep translating by index alone.
		if ("1".equals(chanNo)) {
			cmbOutputTrigger0.removeAll();
			cmbOutputTrigger0.setItems(itemsOutputTriggerSignal1);
			cmbOutputTrigger1.removeAll();
			cmbOutputTrigger1.setItems(itemsOutputTriggerSignal1);
			cmbOutputTrigger2.removeAll();
			cmbOutputTrigger2.setItems(itemsOutputTriggerSignal1);
			cmbOutputTrigger3.removeAll();
			cmbOutputTrigger3.setItems(itemsOutputTriggerSignal1);
		}
	}

	/**
	 * Maps a data or next-data combo index to the option value: 0 gives "0" and 1 gives "1". The
	 * -1 that getSelectionIndex returns when nothing is selected, or any other index, leaves the
	 * option untouched. The option must be non-null when the index is 0 or 1.
	 */
	protected void setOutDataOption(int index, IOption option) {
		if (index == 0) {
			option.setSelection("0");
		} else if (index == 1) {
			option.setSelection("1");
		}
	}

	/**
	 * Writes "Enable" when the check box is ticked and "Disable" otherwise, so every click stores
	 * the current state rather than toggling the option; the option must be non-null.
	 */
	protected void btnEnablePO(Button btnEnablePO, IOption optPOEnable) {
		if (btnEnablePO.getSelection()) {
			optPOEnable.setSelection("Enable");
		} else {
			optPOEnable.setSelection("Disable");
		}
	}

	/**
	 * The PO0 to PO15 adapters differ only in the button and option they pass to btnEnablePO. As
	 * instance fields they are created right after super() and before the constructor body, but
	 * they read the widget and option fields only when an event arrives.
	 */
	protected SelectionAdapter btnEnablePO0SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO0, optPO0Enable);
		}
	};

	protected SelectionAdapter btnEnablePO1SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO1, optPO1Enable);
		}
	};

	protected SelectionAdapter btnEnablePO2SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO2, optPO2Enable);
		}
	};

	protected SelectionAdapter btnEnablePO3SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO3, optPO3Enable);
		}
	};

	protected SelectionAdapter btnEnablePO4SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO4, optPO4Enable);
		}
	};

	protected SelectionAdapter btnEnablePO5SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO5, optPO5Enable);
		}
	};

	protected SelectionAdapter btnEnablePO6SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO6, optPO6Enable);
		}
	};

	protected SelectionAdapter btnEnablePO7SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO7, optPO7Enable);
		}
	};

	protected SelectionAdapter btnEnablePO8SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO8, optPO8Enable);
		}
	};

	protected SelectionAdapter btnEnablePO9SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO9, optPO9Enable);
		}
	};

	protected SelectionAdapter btnEnablePO10SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO10, optPO10Enable);
		}
	};

	protected SelectionAdapter btnEnablePO11SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO11, optPO11Enable);
		}
	};

	protected SelectionAdapter btnEnablePO12SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO12, optPO12Enable);
		}
	};

	protected SelectionAdapter btnEnablePO13SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO13, optPO13Enable);
		}
	};

	protected SelectionAdapter btnEnablePO14SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO14, optPO14Enable);
		}
	};

	protected SelectionAdapter btnEnablePO15SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			btnEnablePO(btnEnablePO15, optPO15Enable);
		}
	};

	/**
	 * Output-data adapters read cmbData(4G+K) and store into optGroGOutputDataK through
	 * setOutDataOption; this one pairs cmbData0 with group 0, row 0.
	 */
	protected SelectionAdapter cmbGro0OutputData0SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData0.getSelectionIndex();
			setOutDataOption(index, optGro0OutputData0);
		}
	};

	protected SelectionAdapter cmbGro0OutputData1SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData1.getSelectionIndex();
			setOutDataOption(index, optGro0OutputData1);
		}
	};

	protected SelectionAdapter cmbGro0OutputData2SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData2.getSelectionIndex();
			setOutDataOption(index, optGro0OutputData2);
		}
	};

	protected SelectionAdapter cmbGro0OutputData3SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData3.getSelectionIndex();
			setOutDataOption(index, optGro0OutputData3);
		}
	};

	/**
	 * Group 1 starts here: cmbData4 feeds optGro1OutputData0, and the combo index shifts by four
	 * per group.
	 */
	protected SelectionAdapter cmbGro1OutputData0SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData4.getSelectionIndex();
			setOutDataOption(index, optGro1OutputData0);
		}
	};

	protected SelectionAdapter cmbGro1OutputData1SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData5.getSelectionIndex();
			setOutDataOption(index, optGro1OutputData1);
		}
	};

	protected SelectionAdapter cmbGro1OutputData2SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData6.getSelectionIndex();
			setOutDataOption(index, optGro1OutputData2);
		}
	};

	protected SelectionAdapter cmbGro1OutputData3SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData7.getSelectionIndex();
			setOutDataOption(index, optGro1OutputData3);
		}
	};

	/**
	 * Group 2 reads cmbData8 to cmbData11, for example cmbData8 into optGro2OutputData0.
	 */
	protected SelectionAdapter cmbGro2OutputData0SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData8.getSelectionIndex();
			setOutDataOption(index, optGro2OutputData0);
		}
	};

	protected SelectionAdapter cmbGro2OutputData1SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData9.getSelectionIndex();
			setOutDataOption(index, optGro2OutputData1);
		}
	};

	protected SelectionAdapter cmbGro2OutputData2SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData10.getSelectionIndex();
			setOutDataOption(index, optGro2OutputData2);
		}
	};

	protected SelectionAdapter cmbGro2OutputData3SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData11.getSelectionIndex();
			setOutDataOption(index, optGro2OutputData3);
		}
	};

	/**
	 * Group 3 reads cmbData12 to cmbData15.
	 */
	protected SelectionAdapter cmbGro3OutputData0SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData12.getSelectionIndex();
			setOutDataOption(index, optGro3OutputData0);
		}
	};

	protected SelectionAdapter cmbGro3OutputData1SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData13.getSelectionIndex();
			setOutDataOption(index, optGro3OutputData1);
		}
	};

	protected SelectionAdapter cmbGro3OutputData2SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData14.getSelectionIndex();
			setOutDataOption(index, optGro3OutputData2);
		}
	};

	protected SelectionAdapter cmbGro3OutputData3SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbData15.getSelectionIndex();
			setOutDataOption(index, optGro3OutputData3);
		}
	};

	/**
	 * Next-data adapters mirror the output-data ones: each reads cmbNxData(4G+K) and writes
	 * optGroGNextPulseK with the same "0" and "1" mapping.
	 */
	protected SelectionAdapter cmbGro0NextPulse0SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData0.getSelectionIndex();
			setOutDataOption(index, optGro0NextPulse0);
		}
	};

	protected SelectionAdapter cmbGro0NextPulse1SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData1.getSelectionIndex();
			setOutDataOption(index, optGro0NextPulse1);
		}
	};

	protected SelectionAdapter cmbGro0NextPulse2SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData2.getSelectionIndex();
			setOutDataOption(index, optGro0NextPulse2);
		}
	};

	protected SelectionAdapter cmbGro0NextPulse3SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData3.getSelectionIndex();
			setOutDataOption(index, optGro0NextPulse3);
		}
	};

	/**
	 * Group 1 next-data adapters read cmbNxData4 to cmbNxData7.
	 */
	protected SelectionAdapter cmbGro1NextPulse0SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData4.getSelectionIndex();
			setOutDataOption(index, optGro1NextPulse0);
		}
	};

	protected SelectionAdapter cmbGro1NextPulse1SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData5.getSelectionIndex();
			setOutDataOption(index, optGro1NextPulse1);
		}
	};

	protected SelectionAdapter cmbGro1NextPulse2SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData6.getSelectionIndex();
			setOutDataOption(index, optGro1NextPulse2);
		}
	};

	protected SelectionAdapter cmbGro1NextPulse3SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData7.getSelectionIndex();
			setOutDataOption(index, optGro1NextPulse3);
		}
	};

	protected SelectionAdapter cmbGro2NextPulse0SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData8.getSelectionIndex();
			setOutDataOption(index, optGro2NextPulse0);
		}
	};

	protected SelectionAdapter cmbGro2NextPulse1SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData9.getSelectionIndex();
			setOutDataOption(index, optGro2NextPulse1);
		}
	};

	protected SelectionAdapter cmbGro2NextPulse2SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData10.getSelectionIndex();
			setOutDataOption(index, optGro2NextPulse2);
		}
	};

	protected SelectionAdapter cmbGro2NextPulse3SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData11.getSelectionIndex();
			setOutDataOption(index, optGro2NextPulse3);
		}
	};

	/**
	 * Group 3 next-data adapters read cmbNxData12 to cmbNxData15.
	 */
	protected SelectionAdapter cmbGro3NextPulse0SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData12.getSelectionIndex();
			setOutDataOption(index, optGro3NextPulse0);
		}
	};

	protected SelectionAdapter cmbGro3NextPulse1SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData13.getSelectionIndex();
			setOutDataOption(index, optGro3NextPulse1);
		}
	};

	protected SelectionAdapter cmbGro3NextPulse2SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData14.getSelectionIndex();
			setOutDataOption(index, optGro3NextPulse2);
		}
	};

	protected SelectionAdapter cmbGro3NextPulse3SelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbNxData15.getSelectionIndex();
			setOutDataOption(index, optGro3NextPulse3);
		}
	};

	/**
	 * Index 0 stores "NomalOperation0" and index 1 stores "NonOverlapping0", matching the two
	 * entries of itemsOutputMode; with no selection (-1) the option is left unchanged. The other
	 * mode adapters differ only in the trailing group digit.
	 */
	protected SelectionAdapter cmbGro0OutputModeSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbOutputMode0.getSelectionIndex();
			if (index == 0) {
				optGro0OutputMode.setSelection("NomalOperation0");
			} else if (index == 1) {
				optGro0OutputMode.setSelection("NonOverlapping0");
			}
		}
	};

	/**
	 * Group 1 mode values end in 1, so index 1 stores "NonOverlapping1".
	 */
	protected SelectionAdapter cmbGro1OutputModeSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbOutputMode1.getSelectionIndex();
			if (index == 0) {
				optGro1OutputMode.setSelection("NomalOperation1");
			} else if (index == 1) {
				optGro1OutputMode.setSelection("NonOverlapping1");
			}
		}
	};

	protected SelectionAdapter cmbGro2OutputModeSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbOutputMode2.getSelectionIndex();
			if (index == 0) {
				optGro2OutputMode.setSelection("NomalOperation2");
			} else if (index == 1) {
				optGro2OutputMode.setSelection("NonOverlapping2");
			}
		}
	};

	protected SelectionAdapter cmbGro3OutputModeSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbOutputMode3.getSelectionIndex();
			if (index == 0) {
				optGro3OutputMode.setSelection("NomalOperation3");
			} else if (index == 1) {
				optGro3OutputMode.setSelection("NonOverlapping3");
			}
		}
	};

	/**
	 * Index 0 stores "DirecOutput0" and index 1 stores "InvertedOutput0"; values are written
	 * exactly as spelled here, with the group number as the trailing digit.
	 */
	protected SelectionAdapter cmbGro0OutputPolaritySelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbOutputPolarity0.getSelectionIndex();
			if (index == 0) {
				optGro0OutputPolarity.setSelection("DirecOutput0");
			} else if (index == 1) {
				optGro0OutputPolarity.setSelection("InvertedOutput0");
			}
		}
	};

	/**
	 * Group 1 polarity: index 1 stores "InvertedOutput1", and -1 changes nothing.
	 */
	protected SelectionAdapter cmbGro1OutputPolaritySelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbOutputPolarity1.getSelectionIndex();
			if (index == 0) {
				optGro1OutputPolarity.setSelection("DirecOutput1");
			} else if (index == 1) {
				optGro1OutputPolarity.setSelection("InvertedOutput1");
			}
		}
	};

	protected SelectionAdapter cmbGro2OutputPolaritySelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbOutputPolarity2.getSelectionIndex();
			if (index == 0) {
				optGro2OutputPolarity.setSelection("DirecOutput2");
			} else if (index == 1) {
				optGro2OutputPolarity.setSelection("InvertedOutput2");
			}
		}
	};

	protected SelectionAdapter cmbGro3OutputPolaritySelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbOutputPolarity3.getSelectionIndex();
			if (index == 0) {
				optGro3OutputPolarity.setSelection("DirecOutput3");
			} else if (index == 1) {
				optGro3OutputPolarity.setSelection("InvertedOutput3");
			}
		}
	};

	/**
	 * Trigger indexes count the compare source down. Index 0 stores "CompareInMTU30", 1 stores
	 * "CompareInMTU20", 2 stores "CompareInMTU10" and 3 stores "CompareInMTU00". The last digit is
	 * the group number and the digit before it falls from 3 to 0. Index -1 changes nothing.
	 */
	protected SelectionAdapter cmbGro0OutputTriggerSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbOutputTrigger0.getSelectionIndex();
			if (index == 0) {
				optGro0OutputTrigger.setSelection("CompareInMTU30");
			} else if (index == 1) {
				optGro0OutputTrigger.setSelection("CompareInMTU20");
			} else if (index == 2) {
				optGro0OutputTrigger.setSelection("CompareInMTU10");
			} else if (index == 3) {
				optGro0OutputTrigger.setSelection("CompareInMTU00");
			}
		}
	};

	/**
	 * Same mapping for group 1: selecting index 2 stores "CompareInMTU11".
	 */
	protected SelectionAdapter cmbGro1OutputTriggerSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbOutputTrigger1.getSelectionIndex();
			if (index == 0) {
				optGro1OutputTrigger.setSelection("CompareInMTU31");
			} else if (index == 1) {
				optGro1OutputTrigger.setSelection("CompareInMTU21");
			} else if (index == 2) {
				optGro1OutputTrigger.setSelection("CompareInMTU11");
			} else if (index == 3) {
				optGro1OutputTrigger.setSelection("CompareInMTU01");
			}
		}
	};

	/**
	 * Group 2: selecting the second item (index 1) stores "CompareInMTU22".
	 */
	protected SelectionAdapter cmbGro2OutputTriggerSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbOutputTrigger2.getSelectionIndex();
			if (index == 0) {
				optGro2OutputTrigger.setSelection("CompareInMTU32");
			} else if (index == 1) {
				optGro2OutputTrigger.setSelection("CompareInMTU22");
			} else if (index == 2) {
				optGro2OutputTrigger.setSelection("CompareInMTU12");
			} else if (index == 3) {
				optGro2OutputTrigger.setSelection("CompareInMTU02");
			}
		}
	};

	/**
	 * Group 3: index 3 stores "CompareInMTU03".
	 */
	protected SelectionAdapter cmbGro3OutputTriggerSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int index = cmbOutputTrigger3.getSelectionIndex();
			if (index == 0) {
				optGro3OutputTrigger.setSelection("CompareInMTU33");
			} else if (index == 1) {
				optGro3OutputTrigger.setSelection("CompareInMTU23");
			} else if (index == 2) {
				optGro3OutputTrigger.setSelection("CompareInMTU13");
			} else if (index == 3) {
				optGro3OutputTrigger.setSelection("CompareInMTU03");
			}
		}
	};

	/**
	 * SWT sends a selection event to a radio button both when it gains and when it loses
	 * selection, so this check keeps the button being deselected from writing its value.
	 */
	protected SelectionAdapter btnTriggerSourceMTUSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (btnMTU.getSelection()) {
				optTriggerSource.setSelection("MTU");
			}
		}
	};

	/**
	 * TPU counterpart; after each click, the two adapters together leave optTriggerSource equal to
	 * the value of whichever radio is now selected.
	 */
	protected SelectionAdapter btnTriggerSourceTPUSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (btnTPU.getSelection()) {
				optTriggerSource.setSelection("TPU");
			}
		}
	};

}
