/*
 * Builds an SWT settings panel of groups stacked one per row: operation and clock-source settings
 * with a baud text box and an actual-value label, two input-selection groups, an input-edge and
 * interval group, a noise-filter group and an interrupt group. The constructor only creates and
 * lays out widgets, sizing columns by measuring sample strings with a GC. `initializeOption`
 * fetches each option by key from the allocatable's IAllocatableOptionSource into fields.
 * `initializeUI` then binds widgets to those fields, so it depends on `initializeOption` having
 * run first. The protected init and UI-setup methods let a subclass replace single groups.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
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

public class ExternaleventcountComposite extends AbstractComposite {
	protected Text textInterval;
	protected Text textBaud;
	protected IOption optCountingClock;
	protected IOption optIntCMIEnable;
	protected IOption optIntCMIPriority;
	protected IOption optIntervalValue;
	protected IOption opReplaceinput;
	protected IOption opInputedge;
	protected Button cbinput;
	protected IOption optBauevalue;
	protected IOption optOperationClock;
	protected IOption opTAUDinputsel;
	protected IOption opckedne;
	protected IOption opcmbnumos;
	protected IOption opcmbscf;
	protected Combo comboOper;
	protected Label lblCkClockSource;
	protected Combo combock;
	protected Label lbloc;
	protected Group grpInputSetting;
	protected GridData gdgrpPrescalerSetting;
	protected GridData gdgrpInputSetting;
	protected GridData gdCBinput;
	protected Label lblIntervalTime;
	protected Label lblInputEdge;
	protected Combo comboinput;
	protected Button cbint;
	protected Label lblpriority;
	protected Combo combopriority;
	protected Group grpPrescalerSetting;
	protected Label lblBaudValue;
	protected Label lblBaud;
	protected GridData gdlblBaud;
	protected GridData gdtextBaud;
	protected GridData gdlblBaudValue;
	protected Group grptaudinputsel;
	protected Label lbltaudinputsel;
	protected Combo cmbtaudinputsel;
	protected Label lblnumos;
	protected Button ckedne;
	protected Combo cmbnumos;
	protected Label lblscf;
	protected Combo cmbscf;
	protected Group groupnoise;
	protected Label lbltaudFixed;
	/**
	 * These listener fields are declared for subclasses; nothing shown here assigns them.
	 */
	protected IOptionSelectionListener optCKSelectionChanged;
	protected SelectionAdapter ckSelectionListener;
	protected IOptionSelectionListener optReplaceinputSelectionChanged;
	protected SelectionAdapter replaceinputSelectionListener;

	/**
	 * Sample text, not shown to the user; its measured width sets `firstColWidth` so the label
	 * columns line up across groups.
	 */
	private String lbltextwidth = "Master channel select           ";
	/**
	 * Sample text whose measured width becomes `comboItemWidth` for every combo and the interval
	 * text box.
	 */
	private String cmbtwidth = "HighSide MOSFET control for channel AA ";
	private String baudwidth = "0x10000";
	/**
	 * These defaults are overwritten in the constructor before any widget uses them.
	 */
	protected int firstColWidth = 300;
	protected int comboItemWidth = 120;
	private int textBaudWidth = 120;

	public ExternaleventcountComposite(Composite parent, int style) {
		super(parent, style);

		// The GC measures text in the parent's font. It is disposed right after because it holds a
		// native resource, and the three widths must be computed before any GridData reads them.
		GC gc = new GC(parent);
		// Adds 25 pixels of padding to the label width; the baud width below gets 10.
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		comboItemWidth = gc.textExtent(cmbtwidth).x;
		textBaudWidth = gc.textExtent(baudwidth).x + 10;
		gc.dispose();

		// A single column makes each group directly under `this` take its own full-width row.
		setLayout(new GridLayout(1, false));
		{
			grpPrescalerSetting = new Group(this, SWT.NONE);
			gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL,
					true, false, 1, 1);
			gdgrpPrescalerSetting.widthHint = 1200;
			grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
			grpPrescalerSetting.setText(Messages.textgrpPres);

			// Five columns: label, combo, baud label, baud text and actual-value label.
			GridLayout glgrpPrescalerSetting = new GridLayout(5,
					false);
			grpPrescalerSetting.setLayout(glgrpPrescalerSetting);
			{
				lbloc = new Label(grpPrescalerSetting, SWT.NONE);
				GridData gdlbloc = new GridData(SWT.FILL, SWT.CENTER,
						false, false, 1, 1);
				gdlbloc.widthHint = firstColWidth;
				lbloc.setLayoutData(gdlbloc);
				lbloc.setText(Messages.textlblOperation);
			}
			{
				comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);

				GridData gdcomboOper = new GridData(SWT.FILL, SWT.CENTER,
						false, false, 1, 1);
				gdcomboOper.widthHint = comboItemWidth;
				comboOper.setLayoutData(gdcomboOper);
			}
			{
				// Three empty labels fill the first row's remaining cells, so the clock-source
				// label starts a second row.
				new Label(grpPrescalerSetting, SWT.NONE);
				new Label(grpPrescalerSetting, SWT.NONE);
				new Label(grpPrescalerSetting, SWT.NONE);
			}
			{
				lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
				GridData gdlblCkClockSource = new GridData(SWT.FILL,
						SWT.CENTER, false, false, 1, 1);
				gdlblCkClockSource.widthHint = firstColWidth;
				lblCkClockSource.setLayoutData(gdlblCkClockSource);
				lblCkClockSource.setText(Messages.textlblCK);
			}
			{
				combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
				GridData gdcombock = new GridData(SWT.FILL, SWT.CENTER,
						false, false, 1, 1);
				gdcombock.widthHint = comboItemWidth;
				combock.setLayoutData(gdcombock);
			}
			{
				lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
				gdlblBaud = new GridData(SWT.FILL, SWT.CENTER,
						false, false, 1, 1);
				gdlblBaud.horizontalIndent = 25;
				lblBaud.setLayoutData(gdlblBaud);
				lblBaud.setText(Messages.textlblbaud);
			}
			{
				textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
				gdtextBaud = new GridData(SWT.FILL, SWT.CENTER,
						false, false, 1, 1);
				gdtextBaud.widthHint = textBaudWidth;
				textBaud.setLayoutData(gdtextBaud);
				// Initial text; the box is bound to the Bauevalue item later in `initializeUI`.
				textBaud.setText("1");
			}
			{
				lblBaudValue = new Label(grpPrescalerSetting, SWT.NONE);
				gdlblBaudValue = new GridData(SWT.FILL, SWT.CENTER,
						true, false, 1, 1);
				gdlblBaudValue.horizontalIndent = 20;
				gdlblBaudValue.widthHint = 312;
				lblBaudValue.setLayoutData(gdlblBaudValue);
				lblBaudValue.setText(Messages.textlblActual);
				lblBaudValue.setForeground(SWTResourceManager.getColor(9));
			}
			// Both input groups are children of `this`, not of the prescaler group. They therefore
			// appear as separate rows below it even though they are created inside this block.
			this.initGrptaudinputsel();
			this.initGrptaudinputsel2();
		}

		{
			Group grpInputIntervalTimer = new Group(this, SWT.NONE);
			GridData gdgrpInputIntervalTimer = new GridData(SWT.FILL,
					SWT.FILL, true, false, 1, 1);
			gdgrpInputIntervalTimer.widthHint = 877;
			grpInputIntervalTimer.setLayoutData(gdgrpInputIntervalTimer);
			grpInputIntervalTimer.setText(Messages.textgrpInputint);

			// Two columns hold the label/control pairs: edge label and combo, then interval label
			// and text.
			GridLayout glgrpInputIntervalTimer = new GridLayout(2,
					false);
			grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);
			{
				lblInputEdge = new Label(grpInputIntervalTimer, SWT.NONE);
				lblInputEdge.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
						false, false, 1, 1));
				lblInputEdge.setText(Messages.textlblInputedge);
			}
			{
				comboinput = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
				GridData gdcomboinput = new GridData(SWT.FILL, SWT.CENTER,
						false, false, 1, 1);
				gdcomboinput.widthHint = comboItemWidth;
				comboinput.setLayoutData(gdcomboinput);
			}
			{
				lblIntervalTime = new Label(grpInputIntervalTimer, SWT.NONE);
				GridData gdlblIntervalTime = new GridData(SWT.FILL,
						SWT.CENTER, false, false, 1, 1);
				gdlblIntervalTime.widthHint = firstColWidth;
				lblIntervalTime.setLayoutData(gdlblIntervalTime);
				lblIntervalTime.setText(Messages.textlblIntervaltime);
			}
			{
				textInterval = new Text(grpInputIntervalTimer, SWT.BORDER);
				GridData gdtextInterval = new GridData(SWT.FILL, SWT.CENTER,
						false, false, 1, 1);
				gdtextInterval.widthHint = comboItemWidth;
				textInterval.setLayoutData(gdtextInterval);
				// Initial interval text before the box is bound to the IntervalValue item.
				textInterval.setText("10000");
			}
		}
		{
			groupnoise = new Group(this, SWT.NONE);
			// In two columns the enable checkbox spans both cells, and the two label/combo pairs
			// each take one row.
			groupnoise.setLayout(new GridLayout(2, false));
			GridData gdgroupnoise = new GridData(SWT.FILL, SWT.FILL,
					true, false, 1, 1);
			gdgroupnoise.widthHint = 781;
			groupnoise.setLayoutData(gdgroupnoise);
			groupnoise.setText(Messages.textgroupnoise);
			ckedne = new Button(groupnoise, SWT.CHECK);
			GridData gdckedne = new GridData(SWT.LEFT, SWT.CENTER, false,
					false, 2, 1);
			ckedne.setLayoutData(gdckedne);
			ckedne.setText(Messages.textckedne);
			lblnumos = new Label(groupnoise, SWT.NONE);
			GridData gdlblnumos = new GridData(SWT.LEFT, SWT.CENTER, false,
					false, 1, 1);
			gdlblnumos.widthHint = firstColWidth;
			lblnumos.setLayoutData(gdlblnumos);
			lblnumos.setText(Messages.textlblnumos);
			cmbnumos = new Combo(groupnoise, SWT.READ_ONLY);
			GridData gdcmbnumos = new GridData(SWT.FILL, SWT.CENTER,
					false, false, 1, 1);
			gdcmbnumos.widthHint = comboItemWidth;
			cmbnumos.setLayoutData(gdcmbnumos);
			// Unlike the other labels, this one gets no layout data, so its width comes from its
			// text rather than `firstColWidth`.
			lblscf = new Label(groupnoise, SWT.NONE);
			lblscf.setText(Messages.textlblscf);
			cmbscf = new Combo(groupnoise, SWT.READ_ONLY);
			GridData gdcmbscf = new GridData(SWT.FILL, SWT.CENTER,
					false, false, 1, 1);
			gdcmbscf.widthHint = comboItemWidth;
			cmbscf.setLayoutData(gdcmbscf);
		}
		// Created last, so the interrupt group is the bottom row of the panel.
		this.initGrpInterruptSetting();
	}

	/**
	 * Builds a two-column group with one label and one combo. The hard-coded label text stays only
	 * if no "taudinputsel" option exists; otherwise `inputSettingUI` rebinds the label to the
	 * option name.
	 */
	protected void initGrptaudinputsel() {
		grptaudinputsel = new Group(this, SWT.NONE);
		GridLayout glgroup = new GridLayout(2, false);
		grptaudinputsel.setLayout(glgroup);
		GridData gdgroup = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		gdgroup.widthHint = 588;
		grptaudinputsel.setLayoutData(gdgroup);
		grptaudinputsel.setText(Messages.textgrpinput);
		{
			lbltaudinputsel = new Label(grptaudinputsel, SWT.NONE);
			GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false,
					false, 1, 1);
			gdlblNewLabel.widthHint = firstColWidth;
			lbltaudinputsel.setLayoutData(gdlblNewLabel);
			lbltaudinputsel.setText("TAUD0TTIN0 selection");
		}
		{
			cmbtaudinputsel = new Combo(grptaudinputsel, SWT.READ_ONLY);
			GridData gdcombo = new GridData(SWT.LEFT, SWT.CENTER, false, false,
					1, 1);
			gdcombo.widthHint = comboItemWidth;
			cmbtaudinputsel.setLayoutData(gdcombo);
		}
	}

	/**
	 * Builds a one-column group holding only the replace-input checkbox. Its GridData objects are
	 * kept in protected fields so later code can change them.
	 */
	protected void initGrptaudinputsel2() {

		grpInputSetting = new Group(this, SWT.NONE);
		grpInputSetting.setText(Messages.textgrpinput);

		GridLayout glgrpInputSetting = new GridLayout(1, false);
		grpInputSetting.setLayout(glgrpInputSetting);
		gdgrpInputSetting = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		gdgrpInputSetting.widthHint = 548;
		grpInputSetting.setLayoutData(gdgrpInputSetting);
		{
			cbinput = new Button(grpInputSetting, SWT.CHECK);
			gdCBinput = new GridData(SWT.LEFT, SWT.CENTER, false, false,
					1, 1);
			gdCBinput.heightHint = 20;
			cbinput.setLayoutData(gdCBinput);
			cbinput.setText(Messages.textlblCBinput);
		}
	}

	/**
	 * Builds a three-column group: the enable checkbox spans all three cells, and the next row
	 * holds the priority label, the priority combo and an empty filler label.
	 */
	protected void initGrpInterruptSetting() {
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		gdgrpInterruptSetting.widthHint = 877;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.textgrpInterrupt);

		GridLayout glgrpInterruptSetting = new GridLayout(3, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		{
			cbint = new Button(grpInterruptSetting, SWT.CHECK);
			// The checkbox starts checked; its later binding to the IntEnable item may replace
			// this state.
			cbint.setSelection(true);
			GridData gdcbint = new GridData(SWT.FILL, SWT.CENTER, false,
					false, 3, 1);
			gdcbint.widthHint = 313;
			cbint.setLayoutData(gdcbint);
			cbint.setText(Messages.textchkEnable);
		}
		{

			lblpriority = new Label(grpInterruptSetting, SWT.NONE);
			GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false,
					false, 1, 1);
			gdlblpriority.widthHint = firstColWidth;
			lblpriority.setLayoutData(gdlblpriority);
			lblpriority.setText(Messages.textlblPriority);
		}
		{

			combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
			GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER,
					false, false, 1, 1);
			gdcombopriority.widthHint = comboItemWidth;
			combopriority.setLayoutData(gdcombopriority);
		}

		{
			// Fills the third cell of the priority row.
			new Label(grpInterruptSetting, SWT.NONE);
		}
	}

	/**
	 * Looks up each option by its fixed key. Later code null-checks only `opReplaceinput`,
	 * `opTAUDinputsel` and `opckedne`. `optBauevalue`, `optIntervalValue`, `optIntCMIEnable` and
	 * `optCountingClock` are dereferenced or bound without a check, so those keys must resolve.
	 */
	@Override
	protected void initializeOption() {
		final IAllocatableOptionSource options = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);

		this.optCountingClock = options.getOption("Prescaler");
		this.optOperationClock = options.getOption("Operation");
		this.optIntCMIEnable = options.getOption("IntEnable");
		this.opReplaceinput = options.getOption("Replaceinput");
		this.opInputedge = options.getOption("EdgeSelect");
		this.optIntCMIPriority = options.getOption("IntPriority");
		this.optBauevalue = options.getOption("Bauevalue");
		this.optIntervalValue = options.getOption("IntervalValue");
		this.opTAUDinputsel = options.getOption("taudinputsel");
		this.opckedne = options.getOption("enabledne");
		this.opcmbnumos = options.getOption("numos");
		this.opcmbscf = options.getOption("sampling");

	}

	@Override
	protected void deinitializeOption() {

	}

	/**
	 * Binds widgets to the options fetched in `initializeOption`. Name bindings set label text
	 * from an option, combo bindings tie a combo's choices to an option, and item bindings tie a
	 * checkbox or text box to one item of an option.
	 */
	@Override
	protected void initializeUI() {

		new LabelTextBindingToOptionName(this.lbloc, optOperationClock);

		new LabelTextBindingToOptionName(this.lblCkClockSource,
				this.optCountingClock);
		new LabelTextBindingToOptionName(this.lblIntervalTime,
				this.optIntervalValue);

		new LabelBindingOption(lblBaud, this.optBauevalue);
		new LabelBindingOption(lblInputEdge, this.opInputedge);

		new ComboBindingOption(this.comboinput, this.opInputedge);

		new ComboBindingOption(this.comboOper, this.optOperationClock);
		new ComboBindingOption(this.combock, this.optCountingClock);
		// Without the Replaceinput option the checkbox stays visible but unbound.
		if (opReplaceinput != null) {
			new CheckButtonBindingItem(this.cbinput,
					opReplaceinput.getItem("Enable"));
		}

		this.inputSettingUI();
		new LabelBindingOption(lblnumos, this.opcmbnumos);
		new ComboBindingOption(this.cmbnumos, this.opcmbnumos);
		new LabelBindingOption(lblscf, this.opcmbscf);
		new ComboBindingOption(this.cmbscf, this.opcmbscf);
		if (opckedne != null) {
			new CheckButtonBindingItem(this.ckedne,
					opckedne.getItem("Enable"));
		} else {
			// Without the enabledne option the noise checkbox is disposed instead of left unbound,
			// which removes it from the noise group.
			this.ckedne.dispose();
		}
		// The cast assumes the Bauevalue item is an IDynamicItem; any other item type throws
		// ClassCastException here.
		new TextBindingItem(this.textBaud, (IDynamicItem) optBauevalue.getItem("Bauevalue"));
		this.interruptSettingUI();

		new TextBindingItem(this.textInterval, (IDynamicItem)optIntervalValue.getItem("IntervalValue"));

		// The actual-value label is bound to the counting-clock option, not to the baud option
		// beside it.
		new LabelTextBindingToOptionActualValue(this.lblBaudValue,
				this.optCountingClock);

	}

	/**
	 * Binds the TAUD input-selection label and combo only when that option exists. Otherwise the
	 * combo keeps no items and the label keeps its hard-coded text.
	 */
	protected void inputSettingUI() {
		if (this.opTAUDinputsel != null) {
			new LabelTextBindingToOptionName(this.lbltaudinputsel,
					this.opTAUDinputsel);
			new ComboBindingOption(this.cmbtaudinputsel, this.opTAUDinputsel);
		}

	}

	/**
	 * Ties the interrupt enable checkbox to the IntEnable option's Enable item and binds the
	 * priority label and combo. A subclass can override this to change the interrupt group's
	 * wiring.
	 */
	protected void interruptSettingUI() {
		new CheckButtonBindingItem(this.cbint, this.optIntCMIEnable.getItem("Enable"));
		new LabelBindingOption(lblpriority, this.optIntCMIPriority);
		new ComboBindingOption(this.combopriority, this.optIntCMIPriority);
		
	}

	@Override
	protected void deinitializeUI() {
	}


}
