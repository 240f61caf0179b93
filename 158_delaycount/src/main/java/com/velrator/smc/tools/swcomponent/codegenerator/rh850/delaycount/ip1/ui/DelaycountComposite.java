/*
 * Builds every widget of the delay count page in the constructor, then binds them in two steps.
 * initializeOption looks up each option on the allocatable by its IP2Constants id, and
 * initializeUI binds only the widgets whose option was found. initializeOption therefore has to
 * run before initializeUI, since initializeUI reads the fields it fills. Column and combo widths
 * are measured once from sample text drawn with a GC on the parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.Messages;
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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Settings page of a delay count channel. The groups stack top to bottom: prescaler, replace
 * input, TAUD input selection, noise filter, delay time and interrupt. Every binding is made only
 * for an option that the allocatable has; the input groups of options it lacks are disposed.
 */
public class DelaycountComposite extends AbstractComposite {

	protected Label lbloc;
	protected Combo comboOper;
	protected Label lblCkClockSource;
	protected Combo combock;
	protected Label lblBaud;
	protected Text textBaud;
	protected Label lblcsValue;

	/** Replace input group (Replaceinput). */
	protected Group grpInputSetting;
	/**
	 * Bound to the "Enable" item of the Replaceinput option, and disposed with its group when that
	 * option is missing.
	 */
	protected Button cbinput;
	/** TAUD input selection group (taudinputsel). */
	protected Group grptaudinputsel;
	protected Label lbltaudinputsel;
	protected Combo cmbtaudinputsel;

	/**
	 * Noise filter check box, bound to the "Enable" item of its option.
	 */
	protected Button ckedne;
	protected Label lblnumos;
	protected Combo cmbnumos;
	protected Label lblscf;
	protected Combo cmbscf;

	protected Label lblInputEdge;
	protected Combo cmbInputEdge;
	protected Label lblIntervalTime;
	protected Text textInterval;
	/**
	 * Interval unit combo. It is created directly rather than through newCombo, so it gets no
	 * width hint.
	 */
	protected Combo combointerval;
	protected Label lblinterval;

	protected Button cbint;
	protected Label lblpriority;
	protected Combo combopriority;

	/**
	 * Each option field is null when the allocatable has no option with that id, and initializeUI
	 * checks every one before binding.
	 */
	protected IOption opReplaceinput;
	protected IOption opTAUDinputsel;
	private IOption optOperationClock;
	private IOption optCountingClock;
	private IOption optBauevalue;
	private IOption opckedne;
	private IOption opcmbnumos;
	private IOption opcmbscf;
	private IOption opInputedge;
	private IOption optIntervalValue;
	private IOption optIntervalUnit;
	private IOption optIntEnable;
	private IOption optIntPriority;

	/** Width of the label column, measured from sample text. */
	protected int firstColWidth;
	/** Width of every combo, measured from sample text. */
	protected int comboItemWidth;

	/**
	 * Widths are measured with the parent's font before any widget exists. The GC is disposed
	 * right away because it holds a native resource.
	 */
	public DelaycountComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		GC gc = new GC(parent);
		// firstColWidth sizes every newLabel and also the baud and interval text fields, at a
		// third and a half of it.
		firstColWidth = gc.textExtent("AAAAAAAAAAAAAAAAAAAAAAAAA").x;
		comboItemWidth = gc.textExtent("HighSide MOSFET control for channel AA ").x;
		gc.dispose();

		// Five columns are used. The first row pads its label and combo with three empty labels,
		// so the second row's label, combo, baud label, baud text and info label fill one full
		// row.
		Group grpPrescalerSetting = newGroup(Messages.textgrpPres, 5);
		lbloc = newLabel(grpPrescalerSetting);
		comboOper = newCombo(grpPrescalerSetting);
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);
		lblCkClockSource = newLabel(grpPrescalerSetting);
		combock = newCombo(grpPrescalerSetting);
		lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
		textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
		GridData gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextBaud.widthHint = firstColWidth / 3;
		textBaud.setLayoutData(gdtextBaud);
		lblcsValue = newInfoLabel(grpPrescalerSetting);
		// initializeUI binds this label to the counting clock's actual value when that option
		// exists.
		lblcsValue.setText(Messages.textlblClockActual);

		grpInputSetting = newGroup(Messages.textgrpinput, 1);
		cbinput = new Button(grpInputSetting, SWT.CHECK);

		// This group reuses the replace input group's title text.
		grptaudinputsel = newGroup(Messages.textgrpinput, 2);
		lbltaudinputsel = newLabel(grptaudinputsel);
		cmbtaudinputsel = newCombo(grptaudinputsel);

		Group grpNoiseSetting = newGroup(Messages.textgroupnoise, 2);
		ckedne = new Button(grpNoiseSetting, SWT.CHECK);
		// The check box spans both columns, so the number and sampling rows below it start in the
		// first column.
		ckedne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblnumos = newLabel(grpNoiseSetting);
		cmbnumos = newCombo(grpNoiseSetting);
		lblscf = newLabel(grpNoiseSetting);
		cmbscf = newCombo(grpNoiseSetting);

		// Four columns are used. The edge row is a label, a combo and two empty labels. The
		// interval row is a label, a text, the unit combo and an info label.
		Group grpDelay = newGroup(Messages.textgrpInputint, 4);
		lblInputEdge = newLabel(grpDelay);
		cmbInputEdge = newCombo(grpDelay);
		new Label(grpDelay, SWT.NONE);
		new Label(grpDelay, SWT.NONE);
		lblIntervalTime = newLabel(grpDelay);
		textInterval = new Text(grpDelay, SWT.BORDER);
		GridData gdtextInterval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextInterval.widthHint = firstColWidth / 2;
		textInterval.setLayoutData(gdtextInterval);
		combointerval = new Combo(grpDelay, SWT.READ_ONLY);
		lblinterval = newInfoLabel(grpDelay);
		lblinterval.setText(Messages.textlblActual);

		Group grpInterruptSetting = newGroup(Messages.textgrpInterrupt, 2);
		cbint = new Button(grpInterruptSetting, SWT.CHECK);
		cbint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		cbint.setText(Messages.textchkEnable);
		lblpriority = newLabel(grpInterruptSetting);
		combopriority = newCombo(grpInterruptSetting);
	}

	/**
	 * Adds a group straight to this composite. Each group fills the width and stacks in creation
	 * order in the one-column layout set in the constructor.
	 */
	private Group newGroup(String text, int columns) {
		Group group = new Group(this, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		group.setLayout(new GridLayout(columns, false));
		group.setText(text);
		return group;
	}

	/**
	 * Every label made here has the same fixed width, so the label column lines up across groups.
	 */
	private Label newLabel(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstColWidth;
		label.setLayoutData(gridData);
		return label;
	}

	/**
	 * An info label takes whatever width is left in its row.
	 */
	private Label newInfoLabel(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label.setForeground(SWTResourceManager.getColor(36));
		return label;
	}

	/**
	 * Read-only, so only listed items can be picked. The fixed width keeps combos the same size in
	 * every group.
	 */
	private Combo newCombo(Composite parent) {
		Combo combo = new Combo(parent, SWT.READ_ONLY);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = comboItemWidth;
		combo.setLayoutData(gridData);
		return combo;
	}

	/**
	 * initializeUI treats a null result from any of these lookups as an absent option.
	 */
	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optOperationClock = options.getOption(IP2Constants.OPTION_OPERATION);
		optCountingClock = options.getOption(IP2Constants.OPTION_PRESCALER);
		optBauevalue = options.getOption(IP2Constants.OPTION_BAUEVALUE);
		opReplaceinput = options.getOption(IP2Constants.OPTION_REPLACEINPUT);
		opTAUDinputsel = options.getOption(IP2Constants.OPTION_TAUDINPUTSEL);
		opckedne = options.getOption(IP2Constants.OPTION_ENABLEDNE);
		opcmbnumos = options.getOption(IP2Constants.OPTION_NUMOS);
		opcmbscf = options.getOption(IP2Constants.OPTION_SAMPLING);
		opInputedge = options.getOption(IP2Constants.OPTION_EDGESELECT);
		optIntervalValue = options.getOption(IP2Constants.OPTION_INTERVALVALUE);
		optIntervalUnit = options.getOption(IP2Constants.OPTION_INTERVALUNIT);
		optIntEnable = options.getOption(IP2Constants.OPTION_INTENABLE);
		optIntPriority = options.getOption(IP2Constants.OPTION_INTPRIORITY);
	}

	@Override
	protected void initializeUI() {
		if (optOperationClock != null) {
			new LabelTextBindingToOptionName(lbloc, optOperationClock);
			new ComboBindingOption(comboOper, optOperationClock);
		}
		if (optCountingClock != null) {
			new LabelTextBindingToOptionName(lblCkClockSource, optCountingClock);
			new ComboBindingOption(combock, optCountingClock);
			new LabelTextBindingToOptionActualValue(lblcsValue, optCountingClock);
		}
		if (optBauevalue != null) {
			new LabelBindingOption(lblBaud, optBauevalue);
			// The text binds to the item inside the Bauevalue option whose id is also
			// OPTION_BAUEVALUE, cast to IDynamicItem.
			new TextBindingItem(textBaud, (IDynamicItem) optBauevalue.getItem(IP2Constants.OPTION_BAUEVALUE));
		}
		if (opReplaceinput != null) {
			new CheckButtonBindingItem(cbinput, opReplaceinput.getItem("Enable"));
		} else {
			// Disposing the group also disposes cbinput, so cbinput must not be used after this.
			grpInputSetting.dispose();
		}
		if (opTAUDinputsel != null) {
			new LabelTextBindingToOptionName(lbltaudinputsel, opTAUDinputsel);
			new ComboBindingOption(cmbtaudinputsel, opTAUDinputsel);
		} else {
			// lbltaudinputsel and cmbtaudinputsel are disposed with the group.
			grptaudinputsel.dispose();
		}
		// Unlike the two groups above, the noise, delay and interrupt widgets stay on the page
		// unbound when their options are missing.
		if (opckedne != null) {
			new CheckButtonBindingItem(ckedne, opckedne.getItem("Enable"));
		}
		if (opcmbnumos != null) {
			new LabelBindingOption(lblnumos, opcmbnumos);
			new ComboBindingOption(cmbnumos, opcmbnumos);
		}
		if (opcmbscf != null) {
			new LabelBindingOption(lblscf, opcmbscf);
			new ComboBindingOption(cmbscf, opcmbscf);
		}
		if (opInputedge != null) {
			new LabelBindingOption(lblInputEdge, opInputedge);
			new ComboBindingOption(cmbInputEdge, opInputedge);
		}
		if (optIntervalValue != null) {
			// The interval text and the actual-value label bind to this one item, which carries
			// the same id as its option.
			IDynamicItem intervalItem = (IDynamicItem) optIntervalValue.getItem(IP2Constants.OPTION_INTERVALVALUE);
			new LabelTextBindingToOptionName(lblIntervalTime, optIntervalValue);
			new TextBindingItem(textInterval, intervalItem);
			new LabelTextBindingToItemActualValue(lblinterval, intervalItem);
		}
		// The unit is bound on its own, so the value text and the unit combo can each be present
		// without the other.
		if (optIntervalUnit != null) {
			new ComboBindingOption(combointerval, optIntervalUnit);
		}
		if (optIntEnable != null) {
			new CheckButtonBindingItem(cbint, optIntEnable.getItem("Enable"));
		}
		if (optIntPriority != null) {
			new LabelBindingOption(lblpriority, optIntPriority);
			new ComboBindingOption(combopriority, optIntPriority);
		}
	}

	/**
	 * Empty, since none of the bindings made in initializeUI is stored in a field of this class.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
