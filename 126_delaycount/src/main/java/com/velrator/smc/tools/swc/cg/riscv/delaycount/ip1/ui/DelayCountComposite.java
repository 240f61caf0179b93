/*
 * Builds the delay count settings page and ties its widgets to the component's options. The
 * constructor lays out five groups, top to bottom, each a grid whose column count and cell spans
 * fix where each widget sits. initializeOption fetches each option by a fixed string id into a
 * field. initializeUI reads those fields to bind labels, combos, a text field and buttons to
 * options or single items, so it needs initializeOption to have run first. The deinitialize
 * methods do nothing.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Settings page of the delay count: prescaler, input source, operation mode, delay count and
 * interrupt groups stacked in one column.
 */
public class DelayCountComposite extends AbstractComposite {

	/**
	 * Prescaler group widgets; the label after the clock source combo shows the actual clock
	 * value.
	 */
	protected Group grpPrescalerSetting;
	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActValue;

	/**
	 * Input source group, holding a single radio button that is bound to the Tin item.
	 */
	protected Group grpInSrcSet;
	protected Button btnTi;

	protected Group grpOpmdSetting;
	protected Button btn16Bit;
	protected Button btn8Bit;

	/**
	 * Delay count group widgets, laid out on a four-column grid.
	 */
	protected Button chkEnNoise;
	protected Label lblInputEdge;
	protected Combo cmbEdg;
	protected Label lblIntervalTime;
	protected Text textInterval;
	protected Combo cmbUnit;
	protected Label lblActValue16bits;
	protected Button chkStrTrigger;

	protected Button chkInt;
	protected Label lblpriority;
	protected Combo cmbPriority;

	/**
	 * Options fetched by string id in initializeOption and read by initializeUI.
	 */
	protected IOption optOperationClock;
	protected IOption optCountingClock;
	protected IOption optInputSrc;
	protected IOption optModeSetting;
	protected IOption optEnNoise;
	protected IOption optInputedge;
	protected IOption optIntervalValue;
	protected IOption optUnit;
	protected IOption optSftTrg;
	protected IOption optIntEnable;
	protected IOption optIntPriority;

	public DelayCountComposite(Composite parent, int style) {
		super(parent, style);
		// One column, so each group takes a full row of the page.
		setLayout(new GridLayout(1, false));

		grpPrescalerSetting = createGroup(Messages.textgrpPres, 3);
		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		// Filler for the third cell, so the clock source label starts the second row, where the
		// actual-value label takes the third cell.
		new Label(grpPrescalerSetting, SWT.NONE);
		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		lblClockActValue = new Label(grpPrescalerSetting, SWT.NONE);
		lblClockActValue.setText(Messages.textlblActual);

		// One column, holding the single input source radio.
		grpInSrcSet = createGroup(Messages.textgrpSource, 1);
		btnTi = new Button(grpInSrcSet, SWT.RADIO);
		btnTi.setText(Messages.textbtnTi);

		grpOpmdSetting = createGroup(Messages.textgrpOpMd, 2);
		btn16Bit = new Button(grpOpmdSetting, SWT.RADIO);
		btn16Bit.setText(Messages.txtbtn16);
		btn8Bit = new Button(grpOpmdSetting, SWT.RADIO);
		btn8Bit.setText(Messages.txtbtn8);

		// Four columns. The noise check spans the first row. The edge label takes one cell and its
		// combo the other three. The interval row fills all four cells with label, text, unit
		// combo and actual value. The start trigger check spans the last row.
		Group grpDelayCount = createGroup(Messages.textgrpInputint, 4);
		chkEnNoise = new Button(grpDelayCount, SWT.CHECK);
		chkEnNoise.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblInputEdge = new Label(grpDelayCount, SWT.NONE);
		cmbEdg = new Combo(grpDelayCount, SWT.READ_ONLY);
		cmbEdg.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblIntervalTime = new Label(grpDelayCount, SWT.NONE);
		textInterval = new Text(grpDelayCount, SWT.BORDER);
		textInterval.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbUnit = new Combo(grpDelayCount, SWT.READ_ONLY);
		lblActValue16bits = new Label(grpDelayCount, SWT.NONE);
		lblActValue16bits.setText(Messages.lblActualValue);
		chkStrTrigger = new Button(grpDelayCount, SWT.CHECK);
		chkStrTrigger.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

		// The interrupt check spans both columns, and the priority label and combo form the second
		// row.
		Group grpInterruptSetting = createGroup(Messages.textgrpInterrupt, 2);
		chkInt = new Button(grpInterruptSetting, SWT.CHECK);
		chkInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
	}

	/**
	 * Makes a titled group on this page with a grid of the given column count; the group fills the
	 * page width and takes spare horizontal space. It is protected, so subclasses can add groups
	 * the same way.
	 */
	protected Group createGroup(String title, int columns) {
		Group group = new Group(this, SWT.NONE);
		group.setText(title);
		group.setLayout(new GridLayout(columns, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		return group;
	}

	@Override
	protected void initializeOption() {
		// Options come through the component's IAllocatableOptionSource adapter; the ids are plain
		// strings here and must match the component's option ids exactly.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optOperationClock = options.getOption("OperationClock");
		optCountingClock = options.getOption("ClockSource");
		optInputSrc = options.getOption("InputSrc");
		optModeSetting = options.getOption("ModeSetting");
		optEnNoise = options.getOption("EnNoise");
		optInputedge = options.getOption("EdgeSelect");
		optIntervalValue = options.getOption("CountValue");
		optUnit = options.getOption("Unit");
		optSftTrg = options.getOption("StartTrg");
		optIntEnable = options.getOption("InterruptEnable");
		optIntPriority = options.getOption("Priority");
	}

	@Override
	protected void initializeUI() {
		// Name labels and combos bind to whole options, and the clock source also gets a label
		// showing its actual value.
		new LabelTextBindingToOptionName(lblOperationClock, optOperationClock);
		new ComboBindingOption(cmbOperationClock, optOperationClock);
		new LabelTextBindingToOptionName(lblClockSource, optCountingClock);
		new ComboBindingOption(cmbClockSource, optCountingClock);
		new LabelTextBindingToOptionActualValue(lblClockActValue, optCountingClock);

		// Radio and check buttons bind to single items by id, and in this block only when their
		// option exists.
		if (optInputSrc != null) {
			new RadioButtonBindingItem(btnTi, optInputSrc.getItem("Tin"));
		}
		if (optModeSetting != null) {
			new RadioButtonBindingItem(btn16Bit, optModeSetting.getItem("16bits"));
			new RadioButtonBindingItem(btn8Bit, optModeSetting.getItem("low8bits"));
		}
		if (optEnNoise != null) {
			new CheckButtonBindingItem(chkEnNoise, optEnNoise.getItem("enable"));
		}

		new LabelBindingOption(lblInputEdge, optInputedge);
		new ComboBindingOption(cmbEdg, optInputedge);
		new LabelTextBindingToOptionName(lblIntervalTime, optIntervalValue);
		// The interval count is typed into the text field, whose item is cast to IDynamicItem; the
		// label after the unit combo shows that same item's actual value, not the option's.
		new TextBindingItem(textInterval, (IDynamicItem) optIntervalValue.getItem("CountValue"));
		new ComboBindingOption(cmbUnit, optUnit);
		new LabelTextBindingToItemActualValue(lblActValue16bits, optIntervalValue.getItem("CountValue"));
		// Start trigger and interrupt enable each bind a check button to the enable item of their
		// option.
		new CheckButtonBindingItem(chkStrTrigger, optSftTrg.getItem("enable"));
		new CheckButtonBindingItem(chkInt, optIntEnable.getItem("enable"));
		new LabelBindingOption(lblpriority, optIntPriority);
		new ComboBindingOption(cmbPriority, optIntPriority);
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
