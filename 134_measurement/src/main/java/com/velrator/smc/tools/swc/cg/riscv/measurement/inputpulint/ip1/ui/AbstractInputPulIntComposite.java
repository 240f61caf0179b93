/*
 * Builds an SWT settings panel for an input pulse interval measurement component and ties its
 * widgets to named configuration options. The constructor measures text once to derive shared
 * widths, then creates four stacked groups: prescaler, input source, measurement and interrupt.
 * initializeOption looks up the options by name into fields, and initializeUI attaches binding
 * objects between those fields and the widgets built in the constructor. The UI bindings therefore
 * depend on initializeOption having filled the fields first, and in the null-guarded cases an
 * absent option leaves its widgets unbound.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1.LabelTextBindingToRange;
import com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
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

/**
 * Concrete panel despite its name; subclasses can reuse or override the protected input-source and
 * initialize methods.
 */
public class AbstractInputPulIntComposite extends AbstractComposite {
	
	/**
	 * Widgets are protected so subclasses can reach them after the constructor has built them.
	 */
	protected Group grpPrescalerSetting;
	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblPromptInfo;
	protected Group grpInPulse;
	protected Button btnNoiseFilter;
	protected Label lblInputEdge;
	protected Combo cmbEdg;
	protected Button btnStartINT;
	
	protected Group grpInSrcSet;
	protected Button btnTi;
	protected Button btnElc;
	protected Button btnfIMP;
	protected Button btnfIL;
	protected Button btnfSUB;
	protected Button btnfRXD;
	
	protected Group grpInterruptSetting;
	protected Button btnInt;
	protected Label lblPriority;
	protected Combo cmbPriority;
	protected Label lblTimnFixed;
	// OPTION

	protected IOption optInputSrc;
	/**
	 * Option handles filled by initializeOption; the UI code treats a null value as an option the
	 * source does not provide.
	 */
	protected IOption optOperationClock;
	protected IOption optCountingClock;
	protected IOption optNoiseFilter;
	protected IOption optInputedge;
	protected IOption opStartInt;
	protected IOption optIntEnable;
	protected IOption optIntPriority;


	/*
	 * firstColWidthStr + 85
	 */
	protected String firstColWidthStr = MessagesIP1.lblSet;
	/**
	 * Starting value only; the constructor replaces it with the measured width.
	 */
	protected int firstColWidth = 100;

	/**
	 * Pixel width hints shared by every label and combo, so all label/combo rows line up across
	 * groups.
	 */
	protected int lblWidth;
	protected int cmbWidth;

	protected Label lblSet;
	
	/**
	 * Half the pixel width of MessagesIP1.lengthStr, using integer division.
	 */
	protected int lengthUnit;

	public AbstractInputPulIntComposite(Composite parent, int style) {
		super(parent, style);

		// A GC on the parent measures strings in pixels; it is disposed right after measuring
		// because a GC holds a native resource.
		GC gc = new GC(parent);
		// All three widths use the same formula: if the text measures 40 px, each becomes 125.
		lblWidth = gc.textExtent(firstColWidthStr).x + 85;
		cmbWidth = gc.textExtent(firstColWidthStr).x + 85;
		firstColWidth = gc.textExtent(firstColWidthStr).x + 85;

		// For example, a 51 px string gives 25, since the division truncates.
		lengthUnit = gc.textExtent(MessagesIP1.lengthStr).x / 2;

		gc.dispose();
		// A single column stacks the groups vertically; each group fills the full width.
		setLayout(new GridLayout(1, false));

		// Groups appear in creation order, and each creator reads lblWidth or cmbWidth, so the
		// widths must be measured before these calls.
		createPrescalerSettingGrp(this, SWT.NONE);
		createInSrcGrp();
		createMeasureSettingGrp(this, SWT.NONE);
		createInterruptSettingGrp(this, SWT.NONE);

	}
	
	/**
	 * Six children go into a five-column grid: the label and four radios fill the first row, and
	 * the RxD2 radio wraps to the first cell of a second row. Radio buttons sharing one parent act
	 * as a single exclusive group.
	 */
	protected void createInSrcGrp(){
		grpInSrcSet = new Group(this, SWT.NONE);
		grpInSrcSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,1, 1));
		grpInSrcSet.setText(MessagesIP1.textgrpSource);
		GridLayout grpInSrcSetLayout = new GridLayout(5, false);
		grpInSrcSetLayout.marginRight = 20;
		grpInSrcSet.setLayout(grpInSrcSetLayout);

		this.lblTimnFixed = new Label(grpInSrcSet, SWT.NONE);
		GridData gdLblTimnFixed = new GridData(SWT.LEFT, SWT.CENTER, false, false,1, 1);
		gdLblTimnFixed.widthHint = this.lblWidth;
		this.lblTimnFixed.setLayoutData(gdLblTimnFixed);
		// Fixed, untranslated text, unlike the group title, which comes from MessagesIP1.
		this.lblTimnFixed.setText("TI07 fixed");
		
		this.btnTi = new Button(grpInSrcSet, SWT.RADIO);
		this.btnTi.setText(MessagesIP1.textbtnTi);
		// Starts with this radio selected, so the group shows a choice even before any binding is
		// attached.
		this.btnTi.setSelection(true);
		this.btnTi.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true,1, 1));
		this.btnfIMP = new Button(grpInSrcSet, SWT.RADIO);
		GridData gd_fIM = new GridData(SWT.LEFT, SWT.FILL, false, false,1, 1);
		// A fixed 127 px indent, not scaled from measured text like lblWidth, so spacing will not
		// track font size.
		gd_fIM.horizontalIndent = 127;
		this.btnfIMP.setLayoutData(gd_fIM);
		this.btnfIMP.setText("MOCO");
		this.btnfIL = new Button(grpInSrcSet, SWT.RADIO);
		GridData gd_fIL = new GridData(SWT.LEFT, SWT.FILL, false, false,1, 1);
		gd_fIL.horizontalIndent = 127;
		this.btnfIL.setLayoutData(gd_fIL);
		this.btnfIL.setText("LOCO");
		this.btnfSUB = new Button(grpInSrcSet, SWT.RADIO);
		GridData gd_fsub = new GridData(SWT.FILL, SWT.FILL, false, false,1, 1);
		gd_fsub.horizontalIndent = 127;
		this.btnfSUB.setLayoutData(gd_fsub);
		this.btnfSUB.setText("SOSC");
		this.btnfRXD = new Button(grpInSrcSet, SWT.RADIO);
		GridData gd_rxd = new GridData(SWT.FILL, SWT.FILL, false, false,1, 1);
		gd_rxd.horizontalIndent = 127;
		this.btnfRXD.setLayoutData(gd_rxd);
		this.btnfRXD.setText("RxD2");
		
		
	}
	
	/**
	 * Two-column grid holding label/combo pairs, then a prompt label spanning both columns.
	 */
	private void createPrescalerSettingGrp(Composite parent, int style) {
		grpPrescalerSetting = new Group(parent, style);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(MessagesIP1.grpPrescalerSetting);
		grpPrescalerSetting.setLayout(new GridLayout(2, false));
		// lblOperationClock,cmbOperationClock
		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblOperationClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblOperationClock.widthHint = this.lblWidth;
		lblOperationClock.setLayoutData(gdLblOperationClock);
		lblOperationClock.setText("Operation clock");
		// READ_ONLY restricts the user to listed entries; none are added here, so the combo stays
		// empty until a binding fills it.
		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbOperationClock.widthHint = this.cmbWidth;
		cmbOperationClock.setLayoutData(gdCmbOperationClock);

		// lblClockSource,cmbClockSource
		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblClockSource.widthHint = this.lblWidth;
		lblClockSource.setLayoutData(gdLblClockSource);
		lblClockSource.setText("Clock source");
		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbClockSource.widthHint = this.cmbWidth;
		cmbClockSource.setLayoutData(gdCmbClockSource);

		// lblPromptInfo
		lblPromptInfo = new Label(grpPrescalerSetting, SWT.NONE);
		// Spans both columns with a hint of three label widths; its text holds the [#n0]/[#n1]
		// placeholders replaced in initializePrescalerSettingUI.
		GridData gd_lblPromptInfo = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_lblPromptInfo.widthHint = this.lblWidth * 3;
		lblPromptInfo.setLayoutData(gd_lblPromptInfo);
		lblPromptInfo.setText(MessagesIP1.lblPromptInfo);
	}

 
	/**
	 * Rows are: a full-width checkbox, an edge label/combo pair, then another full-width checkbox.
	 */
	private void createMeasureSettingGrp(Composite parent, int style) {
		grpInPulse = new Group(parent, style);
		grpInPulse.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInPulse.setText(MessagesIP1.grpMeasureSetting);
		grpInPulse.setLayout(new GridLayout(2, false));
		
		// btnNoiseFilter
		btnNoiseFilter = new Button(grpInPulse, SWT.CHECK);
		btnNoiseFilter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		btnNoiseFilter.setText("Enable using noise filer of TI00 pin input signal");

		// lblInputEdge,cmbEdg
		lblInputEdge = new Label(grpInPulse, SWT.NONE);
		// No text is set on this label here; it is later passed to a LabelBindingOption.
		GridData gd_lblInputEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblInputEdge.widthHint = lblWidth;
		lblInputEdge.setLayoutData(gd_lblInputEdge);
		cmbEdg = new Combo(grpInPulse, SWT.READ_ONLY);
		GridData gd_cmbEdg = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbEdg.widthHint = cmbWidth;
		cmbEdg.setLayoutData(gd_cmbEdg);

		// btnStartINT
		btnStartINT = new Button(grpInPulse, SWT.CHECK);
		btnStartINT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// The text is set literally, including the #m#n markers; nothing in this class substitutes
		// them.
		btnStartINT.setText("Generates INTTM#m#n when counting is started");
	}
 

	/**
	 * Same two-column pattern: a full-width checkbox followed by a priority label/combo row.
	 */
	private void createInterruptSettingGrp(Composite parent, int style) {

		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);

		/* btnInt */
		btnInt = new Button(grpInterruptSetting, SWT.CHECK);
		btnInt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		btnInt.setText("End of timer channel 0 capture, generate an interrupt (INTTM00)");
		

		// lblPriority,cmbPriority
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = this.lblWidth;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbPriority.widthHint = cmbWidth;
		cmbPriority.setLayoutData(gdCmbPriority);

	}


	/**
	 * Assumes the allocatable adapts to IAllocatableOptionSource. The string keys must match the
	 * option source's names exactly, or the field is left as whatever getOption returns for an
	 * unknown name.
	 */
	@Override
	protected void initializeOption() {
		IAllocatableOptionSource optionSource = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		this.optOperationClock = optionSource.getOption("OperationClock");
		// The counting-clock field holds the option named "ClockSource"; it feeds the clock source
		// combo and the prompt label.
		this.optCountingClock = optionSource.getOption("ClockSource");	
		this.optInputSrc = optionSource.getOption("InputSrc");
		this.optNoiseFilter = optionSource.getOption("NoiseFilter");
		this.optInputedge = optionSource.getOption("EdgeSelect");
		this.opStartInt = optionSource.getOption("StartInt");
		this.optIntEnable = optionSource.getOption("InterruptEnable");
		this.optIntPriority = optionSource.getOption("Priority");
	}
	/**
	 * Nothing is released here; the option fields keep their references.
	 */
	@Override
	protected void deinitializeOption(){
		
	}


	/**
	 * Runs the group initializers in the same order as the groups were built; each reads only its
	 * own option fields.
	 */
	@Override
	protected void initializeUI() {

		initializePrescalerSettingUI();
		initializeInputSourceSettingUI();
		initializeMeasureSettingUI();
		initializeInterruptSettingUI();

	}
	
	protected void initializePrescalerSettingUI() {
		// Replaces the placeholders in the label's current text with the channel strings for
		// levels 0 and 1; for example, "[#n0]" with a Level0 channel of "2" becomes "2". Once
		// replaced, the placeholders are gone, so a repeated call changes nothing.
		lblPromptInfo.setText(
				lblPromptInfo.getText().replace("[#n0]",
						this.getAllocatable().getChannel(ChannelLevel.Level0)).replace("[#n1]",
								this.getAllocatable().getChannel(ChannelLevel.Level1)));
		// Prescaler Setting
		if (optOperationClock != null) {
			new LabelTextBindingToOptionName(lblOperationClock, optOperationClock);
			new ComboBindingOption(cmbOperationClock, optOperationClock);
		}
		if (optCountingClock != null) {
			new LabelTextBindingToOptionName(lblClockSource, optCountingClock);
			new ComboBindingOption(cmbClockSource, optCountingClock);
			// Placeholder substitution above has already rewritten the label text before this
			// binding is attached to the same label.
			new LabelTextBindingToRange(lblPromptInfo, optCountingClock);
		}
	}
	
	protected void initializeInputSourceSettingUI() {
		// Each radio is bound only when the option has an item with that key; an unmatched radio
		// stays visible but unbound. getItem is called twice per key, once to test and once to
		// bind.
		if(optInputSrc != null){
			if(optInputSrc.getItem("Tin")!=null)
				new RadioButtonBindingItem(btnTi, optInputSrc.getItem("Tin"));
			if(optInputSrc.getItem("fIMP")!=null)
				new RadioButtonBindingItem(btnfIMP, optInputSrc.getItem("fIMP"));
			if(optInputSrc.getItem("fIL")!=null)
				new RadioButtonBindingItem(btnfIL, optInputSrc.getItem("fIL"));
			if(optInputSrc.getItem("fSUB")!=null)
				new RadioButtonBindingItem(btnfSUB, optInputSrc.getItem("fSUB"));
			if(optInputSrc.getItem("RxD2")!=null)
				new RadioButtonBindingItem(btnfRXD, optInputSrc.getItem("RxD2"));
		}
		
	}

	/**
	 * The noise filter checkbox is tied to the option's "enable" item, not to the option itself.
	 */
	protected void initializeMeasureSettingUI() {
		if(this.optNoiseFilter != null){
			new CheckButtonBindingItem(btnNoiseFilter, optNoiseFilter.getItem("enable"));
	}

	if(this.optInputedge != null){
		new LabelBindingOption(lblInputEdge, optInputedge);
		new ComboBindingOption(cmbEdg, optInputedge);}
		// The start-interrupt checkbox binds to the "enable" item of the StartInt option, sitting
		// outside the edge block's braces, so it runs whether or not the edge option exists.
		new CheckButtonBindingItem(btnStartINT, opStartInt.getItem("enable"));
	}

	/**
	 * The enable checkbox and the priority row are bound independently, so either can be bound
	 * while the other stays inert.
	 */
	protected void initializeInterruptSettingUI() {
		if(this.optIntEnable != null)
			new CheckButtonBindingItem(btnInt, optIntEnable.getItem("enable"));

	if(this.optIntPriority != null){
		new LabelBindingOption(lblPriority, optIntPriority);
		new ComboBindingOption(cmbPriority, optIntPriority);
 }
	}

	/**
	 * No UI teardown here; the binding objects created in initializeUI are not kept in fields.
	 */
	@Override
	protected void deinitializeUI() {
		
	}

}
