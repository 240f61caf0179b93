/*
 * Builds an SWT form page for editing one component instance's capture, timeout detection, filter
 * and interrupt options, with a basic section shown expanded and an advanced section that starts
 * collapsed. The constructor creates every widget. initializeOption then looks up each IOption by
 * its id from the allocatable's option source. initializeUI binds every widget to its option and
 * registers listeners that rebuild the reset, start and stop info labels and the timeout picture.
 * It also builds the filter panel for the channel selected in the list. The getPreference and
 * setPreference pair saves and restores the list index and the expansion state of both sections,
 * and deinitializeUI removes the list listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.u2a.U2AFILTER;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Page which enables the user to configure the corresponding parameters of a 
 * component instance.
 * It uses some dedicated system widgets to display all these parameters.
 */
public class TBCMLayout extends AbstractComposite {	
	
	/** Toolkit used to display UI widgets. */
	protected FormToolkit toolkit;
	
	/** Form that contained all display controls. */
	protected Form form;
	
	/** First column of GUI control of width of all control */
	private int firstColWidth;
	
	/**
	 * Width hint used by nearly every combo in both sections. The constructor sets it to twice the
	 * pixel width of firstColWidthStr, so it is always 50 pixels wider than firstColWidth.
	 */
	private int comboItemWidth;
	
	/**
	 * Reference string whose measured text width drives both column widths. Changing this message
	 * changes the size of every label column and combo on the page.
	 */
	private String firstColWidthStr = Messages.TIMLayout_lblRegistersContentRouted_text;
	
	/** Displays a list with available channels */
	protected List list;
	
	/** Composite containing filter channel GUI control */
	protected Composite filterComposite;
	
	/** Composite containing filter channel GUI control */
	protected Composite filterCompositeTemp;
	
	/************************* basic setting **************************/
	/** Label of tbuts bits input to store in GPR0/GPR1. */
	protected Label lblTbutsBitsInput;
	
	/** Combo of tbuts bits input to store in GPR0/GPR1. */
	protected Combo cmbInputSelect;
	
	/**
	 * Label beside cmbGpr0InputSetting in the PWM measurement group. Its text comes from a message
	 * set at creation, and initializeUI does not bind it to an option.
	 */
	protected Label lblSelectionForGpr;
	
	/**
	 * Label beside cmbCntInputSetting in the other-settings group of the advanced section. Like
	 * lblSelectionForGpr, it keeps its fixed message text.
	 */
	protected Label lblSelectionForGpr2;
	
	/** Combo of selection for gpr other setting. */
	protected Combo cmbCntInputSetting;
	
	/** Combo of selection for gpr0. */
	protected Combo cmbGpr0InputSetting;
	
	/** Group of filter setting. */
	protected Group grpFilterSetting;
	
	/** Group of capture configuration. */
	protected Group grpCaptureConfiguration;
	
	/** Label of triggering source. */
	protected Label lblTriggeringSource;
	
	/** Combo of triggering source. */
	protected Combo cmbTriggerSource;
	
	/** Group of timeout setting. */
	protected Group grpTimeoutDetectionSetting;
	
	/** Label of timeout control setting.*/
	protected Label lblTimeoutControl;
	
	/** Combo of timeout control setting.*/
	protected Combo cmbTimeoutFeature;
	
	/** Label of timeout clock selection.*/
	protected Label lblTimeoutClockSelection;
	
	/**
	 * Label of the txtTov field. initializeUI binds it to optTov through LabelBindingOption.
	 */
	protected Label lblTov0;
	
	/** Combo of timeout clock selection.*/
	protected Combo cmbTimeoutClock;
	
	/** Text tov value.*/
	protected Text txtTov;
	
	/** Label of signal level control.*/
	protected Label lblSignalLevelControl;
	
	/** Combo of signal level control.*/
	protected Combo cmbSignalSetting;
	
	/** Label of ecnt overflow behaviour.*/
	protected Label lblEcntOverflowBehaviour;
	
	/** Combo of ecnt overflow behaviour.*/
	protected Combo cmbOverflow;
	
	/** Label of counter cascading.*/
	protected Label lblCascadingOfCounter;
	
	/** Combo of counter cascading.*/
	protected Combo cmbCounterSlices;
	
	/** Label of TO_CNT1 value.*/
	protected Label lblTov1;
	
	/** Text of TO_CNT1 value.*/
	protected Text txtTov1;
	
	/**
	 * Label of the txtTov2 field, bound to optTov2 in initializeUI.
	 */
	protected Label lblTov2;
	
	/** Text of TO_CNT2 value.*/
	protected Text txtTov2;
	
	/** Label of TO_CNT Clocking.*/
	protected Label lblTocntClock;
	
	/** Combo of TO_CNT1 Clocking.*/
	protected Combo cmbTocnt1Clock;
	
	/** Label of TO_CNT1 Clocking.*/
	protected Label lblTocnt1Clock;
	
	/** Combo of TO_CNT Clocking.*/
	protected Combo cmbTocntClock;
	
	/** Group of interrupt setting. */
	protected Group grpInterruptSetting;
	
	/** Checkbox of interrupt request from timeout detection unit. */
	protected Button chkNewvalirq;
	
	/** Checkbox of overflow indication for tdu_evt_sample. */
	protected Button chkTodetoflirq;
	
	/** Combo of irq mode. */
	protected Combo cmbIrqMode;
	
	/** Label of irq mode. */
	protected Label lblIrqMode;
	
	/** Combo of priority. */
	protected Combo cmbPriority;
	
	/** label of priority. */
	protected Label lblPriority;
	
	/** Checkbox of overflow indication for ecnt. */
	protected Button chkEcntoflirq;
	
	/** Checkbox of overflow indication for gpr. */
	protected Button chkGproflirq;
	
	/** Checkbox of overflow indication for cnt. */
	protected Button chkCntoflirq;
	
	/** Checkbox of overflow indication for edge or glitch detection. */
	protected Button chkGlitchdetoflirq;
	
	/** Checkbox of interrupt request error from timeout detection unit. */
	protected Button chkErrorNewvalirq;
	
	/** Checkbox of overflow indication error for tdu_evt_sample. */
	protected Button chkErrorTodetoflirq;
	
	/** Checkbox of overflow indication error for ecnt. */
	protected Button chkErrorEcntoflirq;
	
	/** Checkbox of overflow indication error for gpr. */
	protected Button chkErrorGproflirq;
	
	/** Checkbox of overflow indication error for cnt. */
	protected Button chkErrorCntoflirq;
	
	/** Checkbox of overflow indication error for edge or glitch detection. */
	protected Button chkErrorGlitchdetoflirq;
	
	/**
	 * This checkbox and the six after it (suffixes 1 to 7) sit in the error interrupt group.
	 * initializeUI binds them to the Enable items of errorglitchdetofl1 through
	 * errorglitchdetofl7, while the unsuffixed checkbox uses errorglitchdetofl0.
	 */
	protected Button chkErrorGlitchdetoflirq1;
	
	protected Button chkErrorGlitchdetoflirq2;
	
	protected Button chkErrorGlitchdetoflirq3;
	
	protected Button chkErrorGlitchdetoflirq4;
	
	protected Button chkErrorGlitchdetoflirq5;
	
	protected Button chkErrorGlitchdetoflirq6;
	
	protected Button chkErrorGlitchdetoflirq7;
	
	/** Combo of priority. */
	protected Combo cmbErrorPriority;
	
	/** label of priority. */
	protected Label lblErrorPriority;
	
	/** Group of TIM PWM measurement. */
	protected Group grpTimPwmMeasurement;
	
	/** Button of Filter enable */
	protected Button btnFilterFunctionEnable;
	
	/** Button of Timeout function enable */
	protected Button btnTimeoutFunctionEnable;
	
	/** Button of Capture enable */
	protected Button btnExternalCaptureEnable;
	
	/** Basic section. */
	protected Section basicSection;
	
	/** Basic composite */
	protected Composite inbasicComposite;
	
	/** Advance composite */
	protected Composite inadvanceComposite;
	
	/** Advanced section. */
	protected Section advanceSection;
	
	/*********************** advanced setting *********************************/
	/** Group of other setting. */
	protected Group grpOtherSetting;
	
	/** Checkbox of enable ARU. */
	protected Button btnEnableARU;
	
	/** Checkbox of enable one shot mode. */
	protected Button btnEnableOneshot;
	
	/** Group of error interrupt setting. */
	protected Group grpErrorInterruptSetting;
	
	/** Label and combo of time out input data source. */
	protected Label lblInputDataSource;
	
	/**
	 * Combo bound to the timeoutInput option. It is created with no items and no selection, and
	 * the ComboBindingOption in initializeUI is its only other setup in this class.
	 */
	protected Combo cmbInputDataSource;
	
	/** Label of time out content picture. */
	protected Label lblpicture;
	
	/** Label of timeout content picture control file. */
	protected Label picture;
	
	/** Label and combo of reset condition. */
	protected Label lblResetCondition;
	
	/**
	 * Combo bound to the resetCondition option. setResetConditionInfo uses its current text as the
	 * switch key, so the item strings must match the case labels exactly.
	 */
	protected Combo cmbResetCondition;
	
	/** Label of information of reset condition. */
	protected Label lblResetConditionInfo1;
	/**
	 * These three labels, together with lblResetConditionInfo1, form a four-line block.
	 * setResetConditionInfo fills lblResetConditionInfo2 to lblResetConditionInfo4 with
	 * per-counter lines for TO_CNT2, TO_CNT and TO_CNT1, in that order.
	 */
	protected Label lblResetConditionInfo2;
	protected Label lblResetConditionInfo3;
	protected Label lblResetConditionInfo4;
	
	/** Label and combo of start condition. */
	protected Label lblStartCondition;
	
	/**
	 * Combo bound to startCondition. setStartConditionInfo maps its text to one of the
	 * StartConditionInfo messages shown in lblStartConditionInfo.
	 */
	protected Combo cmbStartCondition;
	
	/** Label of information of start condition. */
	protected Label lblStartConditionInfo;
	
	/** Label and combo of stop condition. */
	protected Label lblStopCondition;
	
	/**
	 * Combo bound to stopCondition. setStopConditionInfo maps its text to one of the
	 * StopConditionInfo messages shown in lblStopConditionInfo.
	 */
	protected Combo cmbStopCondition;
	
	/** Label of information of stop condition. */
	protected Label lblStopConditionInfo;
	
	/** Label and combo of interrupt source. */
	protected Label lblInterruptSource;
	
	/**
	 * Combo bound to interruptSource. Apart from layout and binding, no listener or info label is
	 * attached to it.
	 */
	protected Combo cmbInterruptSource;
	
	/** String of information of reset condition selection. */
	private String[] info1_3 = {"tdu_word_evt(Reset)", "tdu_word_evt(Reset),tdu_frame_evt"};
	/**
	 * Reset condition texts that select ResetConditionInfo1_4 for the first info line in the 2x8
	 * bit slice mode. setResetConditionInfo checks them only after info1_3, so a text in both
	 * arrays would take the info1_3 message.
	 */
	private String[] info1_4 = {"Active edge, tdu_word_evt(Reset)", "Active edge, tdu_word_evt(Reset), tdu_frame_evt"};
	
	/**
	 * setResetConditionInfo maps the timeout feature combo text to one of these three edge names.
	 * It then compares the result with equals against StrRising and StrFalling to decide which
	 * counter gets an edge, so these exact strings act as the keys.
	 */
	private String StrRising = "Rising edge";
	private String StrFalling = "Falling edge";
	private String StrBoth = "Both edges";
	
	/**
	 * Refreshes the filter GUI when another channel is selected.
	 */
	private SelectionAdapter listSelectionAdapter = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);

			// Rebuilds the filter panel on every list selection. This single instance is both
			// added in initializeUI and removed in deinitializeUI, so removal finds the same
			// listener object.
			refreshListUI();
		}
	};
	
	/**
	 * Options fetched by id in initializeOption and used only in initializeUI. They stay null
	 * until initializeOption runs, and only optInputSelect is null-checked before use.
	 */
	private IOption optCntsConfig;
	private IOption optCntInputSetting;
	private IOption optGpr0Input;
	private IOption optOneShot;
	private IOption optInputSelect;
	private IOption optRouteToAru;
	private IOption optCaptureSetting;
	private IOption optTriggerSource;
	private IOption optTimeoutFeature;
	private IOption optTimeoutFunction;
	private IOption optTimeoutClock;
	private IOption optTocnt1Clock;
	private IOption optTocntClock;
	private IOption optTov;
	private IOption optTov1;
	private IOption optTov2;
	private IOption optCounterSlices;
	private IOption optSignalSetting;
	private IOption optOverflow;
	private IOption optIntpNewval;
	private IOption optIntpCntofl;
	private IOption optIntpEcntofl;
	private IOption optIntpGprofl;
	private IOption optIntpTodetofl;
	private IOption optIntpGlitchdetofl;
	private IOption optPriority;
	private IOption optIrqMode;
	private IOption optIntpErrorNewval;
	private IOption optIntpErrorCntofl;
	private IOption optIntpErrorEcntofl;
	private IOption optIntpErrorGprofl;
	private IOption optIntpErrorTodetofl;
	private IOption optIntpErrorGlitchdetofl;
	private IOption optIntpErrorGlitchdetofl1;
	private IOption optIntpErrorGlitchdetofl2;
	private IOption optIntpErrorGlitchdetofl3;
	private IOption optIntpErrorGlitchdetofl4;
	private IOption optIntpErrorGlitchdetofl5;
	private IOption optIntpErrorGlitchdetofl6;
	private IOption optIntpErrorGlitchdetofl7;
	private IOption optErrorPriority;
	private IOption optInputDataSource;
	private IOption optResetCondition;
	private IOption optStartCondition;
	private IOption optStopCondition;
	private IOption optInterruptSource;
	
	/**
	 * Text field bound to the input item of optCntsConfig. It sits in the PWM measurement group
	 * below the GPR0 input combo.
	 */
	private Text txtCntsConfig;
	
	
	/**
	 * Label in the PWM measurement group whose text is bound to optCntsConfig, paired with
	 * txtCntsConfig on the same grid row.
	 */
	private Label lblNewvalirqEventConfigure;
	
	/**
	 * Instantiates the layout.
	 * 
	 * @param parent
	 * 		composite parent
	 * @param style
	 * 		style of the composite.
	 */
	public TBCMLayout(Composite parent, int style) {
		// The GC measures text against the parent before any child widget exists, because every
		// column width hint below depends on the two values computed here.
		super(parent, style);

		// calculate the first column width
		GC gc = new GC(parent);
		// Both widths derive from one measured string. For example, a text extent of 150 pixels
		// gives firstColWidth = 150*2-50 = 250 and comboItemWidth = 300.
		firstColWidth = gc.textExtent(firstColWidthStr).x * 2 - 50;
		comboItemWidth = gc.textExtent(firstColWidthStr).x * 2;
		// A GC holds a native graphics resource, so it is disposed as soon as the measurement is
		// done rather than kept for the widget's lifetime.
		gc.dispose();
		
		// A single-column grid stacks the form vertically inside this composite. The form fills
		// horizontally but does not grab extra vertical space.
		setLayout(new GridLayout(1, false));
		
		// One toolkit, built on the default display, styles every form widget on the page. Later
		// calls to adapt and paintBordersFor give plain SWT composites the same form look.
		toolkit = new FormToolkit(Display.getDefault());
		form = toolkit.createForm(this);
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,false, 1, 1));
		toolkit.paintBordersFor(form);
		form.getBody().setLayout(new GridLayout(1, false));
		
		// The basic section is created with the EXPANDED flag so it is open on first display,
		// while the advanced section below omits that flag and starts collapsed. setPreference can
		// later override both states.
		basicSection = toolkit.createSection(form.getBody(), 
				Section.TWISTIE|Section.EXPANDED|Section.TITLE_BAR);
		basicSection.setLayoutData(new GridData(SWT.FILL, 
				SWT.FILL, true, false, 1, 1));
		toolkit.paintBordersFor(basicSection);
		basicSection.setText(Messages.basicSetting);
		
		// A section shows only its client. Each inner composite is therefore set as client right
		// after creation, and all groups of that section are parented to it.
		inbasicComposite = new Composite(basicSection, SWT.NONE);
		toolkit.adapt(inbasicComposite);
		basicSection.setClient(inbasicComposite);
		inbasicComposite.setLayout(new GridLayout(1, false));
		
		// Advanced section: TWISTIE lets the user toggle it, and without EXPANDED it opens
		// collapsed.
		advanceSection = toolkit.createSection(form.getBody(), 
				Section.TITLE_BAR|Section.TWISTIE);
		advanceSection.setLayoutData(new GridData(SWT.FILL, 
				SWT.FILL, true, false, 1, 1));
		toolkit.paintBordersFor(advanceSection);
		advanceSection.setText(Messages.advancedSetting);
		
		inadvanceComposite = new Composite(advanceSection, SWT.NONE);
		toolkit.adapt(inadvanceComposite);
		advanceSection.setClient(inadvanceComposite);
		inadvanceComposite.setLayout(new GridLayout(1, false));
		
		// Both init methods parent their groups to inbasicComposite and inadvanceComposite and
		// read firstColWidth and comboItemWidth. They must therefore run after the sections and
		// widths above are set up.
		initBasicSectionGUI();

		initAdvancedSectionGUI();
		
	}
		
	/**
	 * Initializes all the SWT components of the basic section.
	 */
	protected void initBasicSectionGUI() {
		// Two-column group for capture settings. Each label takes the first column and its control
		// the second.
		grpCaptureConfiguration = new Group(inbasicComposite, SWT.NONE);
		grpCaptureConfiguration.setLayoutData(new GridData(
				SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpCaptureConfiguration.setText(Messages.TIMLayout_grpCaptureConfiguration_text);
		grpCaptureConfiguration.setLayout(new GridLayout(2, false));
		
		// The capture checkbox takes the first cell of the row. The empty label after it fills the
		// second cell so that the signal level label starts a new row.
		btnExternalCaptureEnable = new Button(grpCaptureConfiguration, SWT.CHECK);
		GridData gdbtnExternalCaptureEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnExternalCaptureEnable.widthHint = firstColWidth;
		btnExternalCaptureEnable.setLayoutData(gdbtnExternalCaptureEnable);
		btnExternalCaptureEnable.setText(Messages.TPIMLayout_btnExternalCaptureEnable_text);
		
		new Label(grpCaptureConfiguration, SWT.NONE);
		
		lblSignalLevelControl = new Label(grpCaptureConfiguration, SWT.NONE);
		GridData gdlblSignalLevelControl = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblSignalLevelControl.widthHint = firstColWidth;
		lblSignalLevelControl.setLayoutData(gdlblSignalLevelControl);
		lblSignalLevelControl.setText(Messages.TIMLayout_lblSignalLevelControl_text);
		
		// Read-only combo created with one item and selection index 0. Its binding to the
		// activeSignal option is made later in initializeUI.
		cmbSignalSetting = new Combo(grpCaptureConfiguration, SWT.READ_ONLY);
		cmbSignalSetting.setItems(new String[] {"Low level"}); //$NON-NLS-1$
		GridData gdcombo21 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo21.widthHint = comboItemWidth;
		cmbSignalSetting.setLayoutData(gdcombo21);
		cmbSignalSetting.select(0);
				
		lblTriggeringSource = new Label(grpCaptureConfiguration, SWT.NONE);
		lblTriggeringSource.setText(Messages.TIMLayout_lblTriggeringSource_text);
				
		// The trigger source combo starts with fifteen fixed item texts and the first one
		// selected, then is bound to the triggerSource option in initializeUI.
		cmbTriggerSource = new Combo(grpCaptureConfiguration, SWT.READ_ONLY);
		cmbTriggerSource.setItems(new String[]{"NEW_VAL_IRQ of following channel selected", //$NON-NLS-1$
				"AUX_IN selected", //$NON-NLS-1$
				"CNTOFL_IRQ of following channel selected", //$NON-NLS-1$
				"Use signal TIM_IN as input for channel x",  //$NON-NLS-1$
				"ECNTOFL_IRQ of following channel selected", //$NON-NLS-1$
				"TODET_IRQ of following channel selected", //$NON-NLS-1$
				"GLITCHDET_IRQ of following channel selected", //$NON-NLS-1$
				"GPROFL_IRQ of following channel selected", //$NON-NLS-1$
				"CMU_CLK selected by CLK_SEL of following channel",  //$NON-NLS-1$
				"REDGE_DET of following channel selected", //$NON-NLS-1$
				"FEDGE_DET of following channel selected", //$NON-NLS-1$
				"Logical or of(FEDGE_DET, REDGE_DET) of following channel selected", //$NON-NLS-1$
				"TDU_sample_evt of local TDU selected",  //$NON-NLS-1$
				"TDU_word_evt of local TDU selected", //$NON-NLS-1$
				"TDU_frame_evt of local TDU selected"}); //$NON-NLS-1$
		GridData gdcmbTriggerSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTriggerSource.widthHint = comboItemWidth;
		cmbTriggerSource.setLayoutData(gdcmbTriggerSource);
		cmbTriggerSource.select(0);
		
		// PWM measurement group, two columns. The GPR0 input label and combo form the first row,
		// and the newval event label and the text field form the second.
		grpTimPwmMeasurement = new Group(inbasicComposite, SWT.NONE);
		grpTimPwmMeasurement.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpTimPwmMeasurement.setLayout(new GridLayout(2, false));
		grpTimPwmMeasurement.setText(Messages.TPIMLayout_grpTimPwmMeasurement_text);
		
		lblSelectionForGpr = new Label(grpTimPwmMeasurement, SWT.NONE);
		GridData gdlblSelectionForGpr = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSelectionForGpr.widthHint = firstColWidth;
		lblSelectionForGpr.setLayoutData(gdlblSelectionForGpr);
		lblSelectionForGpr.setText(Messages.TIMLayout_lblSelectionForGpr_text);
		
		cmbGpr0InputSetting = new Combo(grpTimPwmMeasurement, SWT.READ_ONLY);
		cmbGpr0InputSetting.setItems(new String[] {"Use TBU_TS0 as input",  //$NON-NLS-1$
				"Use TBU_TS1 as input", //$NON-NLS-1$
				"Use TBU_TS2 as input", //$NON-NLS-1$
				"Use CNT as input", //$NON-NLS-1$
				"Use ECNT as input", //$NON-NLS-1$
				"Use TIM_INP_VAL as input"}); //$NON-NLS-1$
		GridData gdcombo9 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo9.widthHint = comboItemWidth;
		cmbGpr0InputSetting.setLayoutData(gdcombo9);
		cmbGpr0InputSetting.select(0);
		
		// adapt with tracking and key-handling flags gives this label the toolkit's form styling.
		// Its text is later replaced through the LabelBindingOption binding.
		lblNewvalirqEventConfigure = new Label(grpTimPwmMeasurement, SWT.NONE);
		toolkit.adapt(lblNewvalirqEventConfigure, true, true);
		lblNewvalirqEventConfigure.setText(Messages.TBCMLayout_lblNewvalirqEventConfigure_text);
		
		// The fixed 200 pixel width hint, instead of comboItemWidth, keeps this text field narrow.
		// The same width is used for the three tov fields in the advanced section.
		txtCntsConfig = new Text(grpTimPwmMeasurement, SWT.BORDER);
		txtCntsConfig.setText(Messages.TBCMLayout_text_text);
		GridData gdtxtCntsConfig = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtCntsConfig.widthHint = 200;
		txtCntsConfig.setLayoutData(gdtxtCntsConfig);
		toolkit.adapt(txtCntsConfig, true, true);
		
		// Filter group. The channel list sits in column one and filterComposite in column two,
		// where refreshListUI places the filter panel of the chosen channel.
		grpFilterSetting = new Group(inbasicComposite, SWT.NONE);
		grpFilterSetting.setLayoutData(new GridData(SWT.FILL, 
				SWT.CENTER, true, false, 1, 1));
		grpFilterSetting.setText(Messages.TIMLayout_grpFilterSetting_text);
		grpFilterSetting.setLayout(new GridLayout(2, false));
		
		// Eight single-digit channel names. refreshListUI reads only the last character of the
		// selected name to build the child id, so each name must end in its channel digit.
		list = new List(grpFilterSetting, SWT.BORDER);
		list.add("Channel 0"); //$NON-NLS-1$
		list.add("Channel 1"); //$NON-NLS-1$
		list.add("Channel 2"); //$NON-NLS-1$
		list.add("Channel 3"); //$NON-NLS-1$
		list.add("Channel 4"); //$NON-NLS-1$
		list.add("Channel 5"); //$NON-NLS-1$
		list.add("Channel 6"); //$NON-NLS-1$
		list.add("Channel 7"); //$NON-NLS-1$

		// Fixed 180 by 270 pixel size so that all eight entries stay visible without the list
		// resizing as the filter panel changes.
		GridData gdlist = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlist.widthHint = 180;
		gdlist.heightHint = 270;
		list.setLayoutData(gdlist);
		toolkit.adapt(list, true, true);
		// Selecting index 0 here means the first refreshListUI call in initializeUI has a
		// selection to read and builds the Channel 0 filter panel.
		list.setSelection(0);
				
		// Permanent host composite. Each refreshListUI call creates a fresh child composite
		// (filterCompositeTemp) inside it and disposes the previous one.
		filterComposite = new Composite(grpFilterSetting, SWT.NONE);
		filterComposite.setLayoutData(new GridData(SWT.LEFT, 
				SWT.TOP, false, false, 1, 1));
		filterComposite.setLayout(new GridLayout(1, false));
		toolkit.adapt(filterComposite);
		toolkit.paintBordersFor(filterComposite);
		
		// Interrupt group with two columns. The six checkboxes fill three rows two at a time, and
		// the IRQ mode and priority label and combo pairs follow on their own rows.
		grpInterruptSetting = new Group(inbasicComposite, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.TPWMLayout_grpInterruptSetting_text);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		
		// Only this first-column checkbox gets the firstColWidth hint. That aligns the left column
		// of checkboxes with the IRQ mode and priority labels below.
		chkNewvalirq = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdchkNewvalirq = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdchkNewvalirq.widthHint = firstColWidth;
		chkNewvalirq.setLayoutData(gdchkNewvalirq);
		chkNewvalirq.setText(Messages.TPWMLayout_lblNewvalirqen_text);
		
		// Its text is set from a literal here instead of a message. The ECNT overflow option
		// binding is made in initializeUI.
		chkEcntoflirq = new Button(grpInterruptSetting, SWT.CHECK);
		chkEcntoflirq.setText("Enable ECNTOFL_IRQ"); //$NON-NLS-1$
		
		chkCntoflirq = new Button(grpInterruptSetting, SWT.CHECK);
		chkCntoflirq.setText(Messages.TPWMLayout_btnEnableCntoflirq_text);
		
		chkGproflirq = new Button(grpInterruptSetting, SWT.CHECK);
		chkGproflirq.setText(Messages.TPWMLayout_btnEnableGproflirq_text);
		
		chkTodetoflirq = new Button(grpInterruptSetting, SWT.CHECK);
		chkTodetoflirq.setText(Messages.TPWMLayout_lblEcntoflirq_text);
		
		chkGlitchdetoflirq = new Button(grpInterruptSetting, SWT.CHECK);
		chkGlitchdetoflirq.setText(Messages.TPWMLayout_btnEnableGlitchdetoflirq_text);
		
		// The IRQ mode label lands in the first column because the six checkboxes above filled
		// whole rows.
		lblIrqMode = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblIrqMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblIrqMode.widthHint = firstColWidth;
		lblIrqMode.setLayoutData(gdlblIrqMode);
		lblIrqMode.setText(Messages.TPIMLayout_lblIrqMode_text);
		
		cmbIrqMode = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbIrqMode.setItems(new String[]{"Level mode"}); //$NON-NLS-1$
		GridData gdcombo26 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo26.widthHint = comboItemWidth;
		cmbIrqMode.setLayoutData(gdcombo26);
		cmbIrqMode.select(0);
		
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblPriority1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPriority1.widthHint = firstColWidth;
		lblPriority.setLayoutData(gdlblPriority1);
		lblPriority.setText(Messages.TPWMLayout_lblPriority_1_text);
		
		// The priority combo starts with one item selected. initializeUI binds it to the priority
		// option, which is separate from the errorpriority option used in the advanced section.
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbPriority.setItems(new String[] {"Lowest"}); //$NON-NLS-1$
		GridData gdcombo27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo27.widthHint = comboItemWidth;
		cmbPriority.setLayoutData(gdcombo27);
		cmbPriority.select(0);
	}
	
	/**
	 * Initializes all the SWT components of the advanced section.
	 */
	protected void initAdvancedSectionGUI() {
		
		// Timeout detection group with two columns, holding the enable checkbox, option combos, a
		// picture, and the reset, start and stop info lines.
		grpTimeoutDetectionSetting = new Group(inadvanceComposite, SWT.NONE);
		grpTimeoutDetectionSetting.setLayoutData(new GridData(
				SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpTimeoutDetectionSetting.setText(Messages.TIMLayout_grpTimeoutDetectionSetting_text);
		grpTimeoutDetectionSetting.setLayout(new GridLayout(2, false));
		
		// The enable checkbox takes column one, and the empty label after it fills column two so
		// that the input data source row starts cleanly.
		btnTimeoutFunctionEnable = new Button(grpTimeoutDetectionSetting, SWT.CHECK);
		btnTimeoutFunctionEnable.setText(Messages.TPIMLayout_btnTimeoutFunctionEnable_text);
		
		new Label(grpTimeoutDetectionSetting, SWT.NONE);
		
		lblInputDataSource = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblInputDataSource = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblInputDataSource.widthHint = firstColWidth;
		lblInputDataSource.setLayoutData(gdlblInputDataSource);
		
		// Created without items or selection. Unlike the fixed-list combos, it gets its content
		// only from the ComboBindingOption made in initializeUI.
		cmbInputDataSource = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		GridData gdcomboInputDataSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomboInputDataSource.widthHint = comboItemWidth;
		cmbInputDataSource.setLayoutData(gdcomboInputDataSource);
		
		lblTimeoutControl = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblTimeoutControl = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblTimeoutControl.widthHint = firstColWidth;
		lblTimeoutControl.setLayoutData(gdlblTimeoutControl);
		lblTimeoutControl.setText(Messages.TIMLayout_lblTimeoutControl_text);
				
		// The item texts here are the same strings setResetConditionInfo compares against to
		// derive the rising, falling or both edge name.
		cmbTimeoutFeature = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		cmbTimeoutFeature.setItems(new String[]{"Timeout feature enabled for rising edge only", //$NON-NLS-1$
			"Timeout feature enabled for falling edge only", //$NON-NLS-1$
			"Timeout feature enabled for both edges"}); //$NON-NLS-1$
		GridData gdcmbTimeoutSetting = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTimeoutSetting.widthHint = comboItemWidth;
		cmbTimeoutFeature.setLayoutData(gdcmbTimeoutSetting);
				
		cmbTimeoutFeature.select(0);
		
		lblTimeoutClockSelection = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblTimeoutClockSelection.setText(Messages.TIMLayout_lblTimeoutClockSelection_text);
		
		// Eight clock items with the first selected. The combo is bound to the timeoutClock option
		// in initializeUI.
		cmbTimeoutClock = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		cmbTimeoutClock.setItems(new String[] {"CMU_CLK0 selected", //$NON-NLS-1$
			"CMU_CLK1 selected", "CMU_CLK2 selected",  //$NON-NLS-1$ //$NON-NLS-2$
			"CMU_CLK3 selected", "CMU_CLK4 selected", //$NON-NLS-1$ //$NON-NLS-2$
			"CMU_CLK5 selected", "CMU_CLK6 selected", //$NON-NLS-1$ //$NON-NLS-2$
			"CMU_CLK7 selected"}); //$NON-NLS-1$
		GridData gdcmbTimeoutClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTimeoutClock.widthHint = comboItemWidth;
		cmbTimeoutClock.setLayoutData(gdcmbTimeoutClock);
		cmbTimeoutClock.select(0);
		
		lblCascadingOfCounter = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblCascadingOfCounter.setText(Messages.TPWMLayout_lblCascadingOfCounter_text);
		
		// Counter slice combo. Its text feeds setResetConditionInfo and updatePhaseImage, and both
		// compare the current text against fixed strings, so an item that matches none of them
		// produces the default outcomes of those methods.
		cmbCounterSlices = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		cmbCounterSlices.setItems(new String[] {"Combine slice2, slice1, slice0 to 1x24 bit counter", //$NON-NLS-1$
			"Combine slice1, slice0 to 1x16bit counter, use slice2 as 1x8 bit counter", //$NON-NLS-1$
			"Combine slice1,slice0 to 1x16bit, slice2 not usable", //$NON-NLS-1$
			"Use slice2, slice1, slice0 as 3x8 bit counter", //$NON-NLS-1$
			"Use slice1, slice0 as 2x8 bit counter, slice2 not usable", //$NON-NLS-1$
			"Use slice1, slice0 as 2x8 bit counter"}); //$NON-NLS-1$
		GridData gdcmbCounterSlices = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbCounterSlices.widthHint = comboItemWidth;
		cmbCounterSlices.setLayoutData(gdcmbCounterSlices);
		cmbCounterSlices.select(0);
		
		lblTocntClock = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblTocntClock.setText(Messages.TPWMLayout_lblDefineClockingOf_text);
		
		// Clocking of TO_CNT. updatePhaseImage uses its text together with the slice mode and the
		// TO_CNT1 clock text to choose the picture.
		cmbTocntClock = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		cmbTocntClock.setItems(new String[] {"CMU_CLK selected by TCS", "TDU_SAMPLE_EVT"}); //$NON-NLS-1$ //$NON-NLS-2$
		GridData gdcmbTcsUseSampleEvt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTcsUseSampleEvt.widthHint = comboItemWidth;
		cmbTocntClock.setLayoutData(gdcmbTcsUseSampleEvt);
		cmbTocntClock.select(0);
		
		lblTocnt1Clock = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblTocnt1Clock.setText(Messages.TPWMLayout_lblUseTdusampleevtAs_text);
		
		cmbTocnt1Clock = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		cmbTocnt1Clock.setItems(new String[]{"TDU_WORD_EVENT", "The same clock as TO_CNT"}); //$NON-NLS-1$ //$NON-NLS-2$
		GridData gdcmbTduSameCntClk = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTduSameCntClk.widthHint = comboItemWidth;
		cmbTocnt1Clock.setLayoutData(gdcmbTduSameCntClk);
		cmbTocnt1Clock.select(0);
		
		// Empty label in column one so that the picture appears in column two, in line with the
		// combos above it.
		lblpicture = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblpicture = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblpicture.widthHint = firstColWidth;
		lblpicture.setLayoutData(gdlblpicture);
		
		// The picture starts as blank.png. updatePhaseImage replaces the image once initializeUI
		// has run, and again whenever one of the three clock or slice combos changes.
		picture = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblType1Pic = new GridData(SWT.LEFT, SWT.LEFT, true, false, 1, 1);
		gdlblType1Pic.widthHint = comboItemWidth;
		picture.setLayoutData(gdlblType1Pic);
		// getPluginImage resolves the relative path inside the named plugin bundle. The same
		// plugin id and resource/pics folder are used in updatePhaseImage.
		picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm", 
				"resource/pics/blank.png")); //$NON-NLS-1$
		
		lblResetCondition = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblResetCondition = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblResetCondition.widthHint = firstColWidth;
		lblResetCondition.setLayoutData(gdlblResetCondition);
		
		cmbResetCondition = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		GridData gdcomboResetCondition = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomboResetCondition.widthHint = comboItemWidth;
		cmbResetCondition.setLayoutData(gdcomboResetCondition);
		
		// The four reset info labels, along with the start and stop info labels, share one
		// GridData that spans both columns with a width of three times firstColWidth. Each
		// therefore takes a full row of its own.
		lblResetConditionInfo1 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		// Spanning two columns lets a long info sentence use the whole group width. For example,
		// with firstColWidth at 250 the hint is 750 pixels.
		GridData gdlblInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdlblInfo.widthHint = firstColWidth * 3;
		lblResetConditionInfo1.setLayoutData(gdlblInfo);
		lblResetConditionInfo1.setForeground(SWTResourceManager.getColor(36));
		
		lblResetConditionInfo2 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblResetConditionInfo2.setLayoutData(gdlblInfo);
		lblResetConditionInfo2.setForeground(SWTResourceManager.getColor(36));
		
		lblResetConditionInfo3 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblResetConditionInfo3.setLayoutData(gdlblInfo);
		lblResetConditionInfo3.setForeground(SWTResourceManager.getColor(36));
		
		lblResetConditionInfo4 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblResetConditionInfo4.setLayoutData(gdlblInfo);
		lblResetConditionInfo4.setForeground(SWTResourceManager.getColor(36));
		
		lblStartCondition = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblStartCondition = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblStartCondition.widthHint = firstColWidth;
		lblStartCondition.setLayoutData(gdlblStartCondition);
		
		cmbStartCondition = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		GridData gdcomboStartCondition = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomboStartCondition.widthHint = comboItemWidth;
		cmbStartCondition.setLayoutData(gdcomboStartCondition);
				
		// The start info label shares the spanning GridData. It is filled by setStartConditionInfo
		// at startup and on each start combo selection.
		lblStartConditionInfo = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblStartConditionInfo.setLayoutData(gdlblInfo);
		lblStartConditionInfo.setForeground(SWTResourceManager.getColor(36));
		
		lblStopCondition = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblStopCondition = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblStopCondition.widthHint = firstColWidth;
		lblStopCondition.setLayoutData(gdlblStopCondition);
		
		cmbStopCondition = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		GridData gdcomboStopCondition = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomboStopCondition.widthHint = comboItemWidth;
		cmbStopCondition.setLayoutData(gdcomboStopCondition);
				
		lblStopConditionInfo = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblStopConditionInfo.setLayoutData(gdlblInfo);
		lblStopConditionInfo.setForeground(SWTResourceManager.getColor(36));
		
		lblInterruptSource = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblInterruptSource = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblInterruptSource.widthHint = firstColWidth;
		lblInterruptSource.setLayoutData(gdlblInterruptSource);
		
		cmbInterruptSource = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		GridData gdcomboInterruptSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomboInterruptSource.widthHint = comboItemWidth;
		cmbInterruptSource.setLayoutData(gdcomboInterruptSource);
		
		// The tov fields are bound to the input item of their options in initializeUI. The initial
		// texts here are shown only until that binding runs.
		lblTov0 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblTov0.setText(Messages.TIMLayout_lblTimeoutDurationFor_text);
		
		txtTov = new Text(grpTimeoutDetectionSetting, SWT.BORDER);
		txtTov.setText(Messages.TIMLayout_text_2_text);
		GridData gdtext2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtext2.widthHint = 200;
		txtTov.setLayoutData(gdtext2);
		
		lblTov1 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblTov1.setText(Messages.TPWMLayout_lblTov_text);
		
		// Starts with text 0. The TextBindingItem made in initializeUI then links it to the input
		// item of optTov1.
		txtTov1 = new Text(grpTimeoutDetectionSetting, SWT.BORDER);
		txtTov1.setText("0");
		GridData gdtext4 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtext4.widthHint = 200;
		txtTov1.setLayoutData(gdtext4);
		
		lblTov2 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblTov2.setText(Messages.TPWMLayout_lblTov_1_text);
		
		txtTov2 = new Text(grpTimeoutDetectionSetting, SWT.BORDER);
		txtTov2.setText("0");
		GridData gdtext5 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtext5.widthHint = 200;
		txtTov2.setLayoutData(gdtext5);
	
		// Other-settings group, two columns. The ARU and one-shot checkboxes each take a full row
		// through the empty labels that follow them.
		grpOtherSetting = new Group(inadvanceComposite, SWT.NONE);
		grpOtherSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOtherSetting.setText(Messages.TIMLayout_grpOtherConfigurationSetting_text);
		grpOtherSetting.setLayout(new GridLayout(2, false));
		
		btnEnableARU = new Button(grpOtherSetting, SWT.CHECK);
		btnEnableARU.setText(Messages.TIMLayout_lblRegistersContentRouted_text);
				
		// Filler cell so that the one-shot checkbox begins a new row instead of sitting next to
		// the ARU checkbox.
		new Label(grpOtherSetting, SWT.NONE);
		
		btnEnableOneshot = new Button(grpOtherSetting, SWT.CHECK);
		btnEnableOneshot.setText(Messages.TIMLayout_lblOneshotMode_text);
		
		new Label(grpOtherSetting, SWT.NONE);
		
		lblSelectionForGpr2 = new Label(grpOtherSetting, SWT.NONE);
		GridData gdlblSelectionForGpr2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSelectionForGpr2.widthHint = firstColWidth;
		lblSelectionForGpr2.setLayoutData(gdlblSelectionForGpr2);
		lblSelectionForGpr2.setText(Messages.TIMLayout_lblSelectionForGpr_2_text);
		
		// Same six-item pattern as the GPR0 combo, bound to the CNTSInputSetting option. It is
		// laid out in the advanced section.
		cmbCntInputSetting = new Combo(grpOtherSetting, SWT.READ_ONLY);
		cmbCntInputSetting.setItems(new String[] {"Use TBU_TS0 as input",  //$NON-NLS-1$
				"Use TBU_TS1 as input", //$NON-NLS-1$
				"Use TBU_TS2 as input", //$NON-NLS-1$
				"Use CNTS as input", //$NON-NLS-1$
				"Use ECNT as input", //$NON-NLS-1$
				"Use TIM_INP_VAL as input"}); //$NON-NLS-1$
		GridData gdcombo8 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo8.widthHint = comboItemWidth;
		cmbCntInputSetting.setLayoutData(gdcombo8);
		cmbCntInputSetting.select(0);
		
		lblEcntOverflowBehaviour = new Label(grpOtherSetting, SWT.NONE);
		lblEcntOverflowBehaviour.setText(Messages.TIMLayout_lblEcntOverflowBehaviour_text);
				
		cmbOverflow = new Combo(grpOtherSetting, SWT.READ_ONLY);
		cmbOverflow.setItems(new String[] {"Overflow will be signalled on ECNT bit width = 8",  //$NON-NLS-1$
			"Overflow will be signalled on EECNT bit width (full range)"}); //$NON-NLS-1$
		GridData gdcombo24 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo24.widthHint = comboItemWidth;
		cmbOverflow.setLayoutData(gdcombo24);
		cmbOverflow.select(0);
		
		// In initializeUI this label and cmbInputSelect are bound only when the Inputselect option
		// exists. Otherwise both are disposed, and the grid closes the gap.
		lblTbutsBitsInput = new Label(grpOtherSetting, SWT.NONE);
		lblTbutsBitsInput.setText(Messages.TIMLayout_lblTbutsBitsInput_text);
		
		cmbInputSelect = new Combo(grpOtherSetting, SWT.READ_ONLY);
		cmbInputSelect.setItems(new String[]{"TBU_TS0(23 to 0) to store in GPR0/GPR1"});	 //$NON-NLS-1$
		GridData gdcombo3 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo3.widthHint = comboItemWidth;
		cmbInputSelect.setLayoutData(gdcombo3);
		cmbInputSelect.select(0);
					
		// Error interrupt group with two columns, holding thirteen checkboxes followed by the
		// priority row.
		grpErrorInterruptSetting = new Group(inadvanceComposite, SWT.NONE);
		grpErrorInterruptSetting.setLayoutData(new GridData(
				SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpErrorInterruptSetting.setText(Messages.TIMLayout_grpErrorInterruptSetting_text);
		grpErrorInterruptSetting.setLayout(new GridLayout(2, false));
				
		// firstColWidth on the first checkbox sets the width of the left column for the whole
		// group, including the priority label.
		chkErrorNewvalirq = new Button(grpErrorInterruptSetting, SWT.CHECK);
		GridData gdchkErrorNewvalirq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdchkErrorNewvalirq.widthHint = firstColWidth;
		chkErrorNewvalirq.setLayoutData(gdchkErrorNewvalirq);
		chkErrorNewvalirq.setText(Messages.TIMLayout_lblErrorNewvalirqen_text);
				
		chkErrorEcntoflirq = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorEcntoflirq.setText("Enable TIMn0 ECNTOFL_EIRQ"); //$NON-NLS-1$
		
		chkErrorCntoflirq = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorCntoflirq.setText(Messages.TIMLayout_btnEnableErrorCntoflirq_text);
		
		chkErrorGproflirq = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorGproflirq.setText(Messages.TIMLayout_btnEnableErrorGproflirq_text);
		
		chkErrorTodetoflirq = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorTodetoflirq.setText(Messages.TIMLayout_lblErrorEcntoflirq_text);
				
		chkErrorGlitchdetoflirq = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorGlitchdetoflirq.setText(Messages.TIMLayout_btnEnableErrorGlitchdetoflirq_text);
		
		chkErrorGlitchdetoflirq1 = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorGlitchdetoflirq1.setText(Messages.TIMLayout_btnEnableErrorGlitchdetoflirq1_text);
		
		chkErrorGlitchdetoflirq2 = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorGlitchdetoflirq2.setText(Messages.TIMLayout_btnEnableErrorGlitchdetoflirq2_text);
		
		chkErrorGlitchdetoflirq3 = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorGlitchdetoflirq3.setText(Messages.TIMLayout_btnEnableErrorGlitchdetoflirq3_text);
		
		chkErrorGlitchdetoflirq4 = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorGlitchdetoflirq4.setText(Messages.TIMLayout_btnEnableErrorGlitchdetoflirq4_text);
				
		chkErrorGlitchdetoflirq5 = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorGlitchdetoflirq5.setText(Messages.TIMLayout_btnEnableErrorGlitchdetoflirq5_text);
				
		chkErrorGlitchdetoflirq6 = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorGlitchdetoflirq6.setText(Messages.TIMLayout_btnEnableErrorGlitchdetoflirq6_text);
				
		chkErrorGlitchdetoflirq7 = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorGlitchdetoflirq7.setText(Messages.TIMLayout_btnEnableErrorGlitchdetoflirq7_text);
		
		// The thirteen checkboxes fill six full rows plus one cell of the seventh. This empty
		// label fills the remaining cell so that the priority label starts in column one.
		new Label(grpErrorInterruptSetting, SWT.NONE);
		
		lblErrorPriority = new Label(grpErrorInterruptSetting, SWT.NONE);
		lblErrorPriority.setText(Messages.TPWMLayout_lblPriority_1_text);
		
		// Separate priority combo for error interrupts, bound to errorpriority, while the basic
		// section's cmbPriority is bound to priority.
		cmbErrorPriority = new Combo(grpErrorInterruptSetting, SWT.READ_ONLY);
		cmbErrorPriority.setItems(new String[] {"Lowest"}); //$NON-NLS-1$
		GridData gdcombo27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo27.widthHint = comboItemWidth;
		cmbErrorPriority.setLayoutData(gdcombo27);
		cmbErrorPriority.select(0);
	}
	
	/**
	 * Initializes all the options with the required ids.
	 */
	protected void initializeOption() {
		// The option source is obtained by adapting the allocatable. Every option below is looked
		// up from it by a fixed id string.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		// Each id must match an option defined on the allocatable. A missing id leaves the field
		// null, and initializeUI checks only optInputSelect for null.
		this.optCntsConfig = optionSource.getOption("cntsConfig");
		this.optCntInputSetting = optionSource.getOption("CNTSInputSetting"); //$NON-NLS-1$
		this.optGpr0Input = optionSource.getOption("GPR0InputSetting"); //$NON-NLS-1$
		this.optOneShot = optionSource.getOption("OneShotMode"); //$NON-NLS-1$
		this.optInputSelect = optionSource.getOption("Inputselect"); //$NON-NLS-1$
		this.optRouteToAru = optionSource.getOption("routeToARU"); //$NON-NLS-1$
		this.optCaptureSetting = optionSource.getOption("captureSetting"); //$NON-NLS-1$
		this.optTriggerSource = optionSource.getOption("triggerSource"); //$NON-NLS-1$
		this.optTimeoutFunction = optionSource.getOption("timeoutSetting"); //$NON-NLS-1$
		this.optTimeoutFeature = optionSource.getOption("timeoutFeature"); //$NON-NLS-1$
		this.optTimeoutClock = optionSource.getOption("timeoutClock"); //$NON-NLS-1$
		this.optTocnt1Clock = optionSource.getOption("toCnt1Clock"); //$NON-NLS-1$
		this.optTocntClock = optionSource.getOption("toCntClock"); //$NON-NLS-1$
		this.optTov = optionSource.getOption("tov"); //$NON-NLS-1$
		this.optTov1 = optionSource.getOption("tov1"); //$NON-NLS-1$
		this.optTov2 = optionSource.getOption("tov2"); //$NON-NLS-1$
		this.optCounterSlices = optionSource.getOption("counterSlices"); //$NON-NLS-1$
		this.optSignalSetting = optionSource.getOption("activeSignal"); //$NON-NLS-1$
		this.optOverflow = optionSource.getOption("overflow"); //$NON-NLS-1$
		
		this.optIntpNewval = optionSource.getOption("newval"); //$NON-NLS-1$
		this.optIntpCntofl = optionSource.getOption("cntofl"); //$NON-NLS-1$
		this.optIntpEcntofl = optionSource.getOption("ecntofl"); //$NON-NLS-1$
		this.optIntpGprofl = optionSource.getOption("gprofl"); //$NON-NLS-1$
		this.optIntpTodetofl = optionSource.getOption("todetofl"); //$NON-NLS-1$
		this.optIntpGlitchdetofl = optionSource.getOption("glitchdetofl"); //$NON-NLS-1$
		this.optIrqMode = optionSource.getOption("irqMode"); //$NON-NLS-1$
		this.optPriority = optionSource.getOption("priority"); //$NON-NLS-1$
		this.optIntpErrorNewval = optionSource.getOption("errornewval"); //$NON-NLS-1$
		this.optIntpErrorCntofl = optionSource.getOption("errorcntofl"); //$NON-NLS-1$
		this.optIntpErrorEcntofl = optionSource.getOption("errorecntofl"); //$NON-NLS-1$
		this.optIntpErrorGprofl = optionSource.getOption("errorgprofl"); //$NON-NLS-1$
		this.optIntpErrorTodetofl = optionSource.getOption("errortodetofl"); //$NON-NLS-1$
		// The unsuffixed error glitch field reads id errorglitchdetofl0. Fields 1 to 7 read the
		// ids with the matching suffix.
		this.optIntpErrorGlitchdetofl = optionSource.getOption("errorglitchdetofl0"); //$NON-NLS-1$
		this.optIntpErrorGlitchdetofl1 = optionSource.getOption("errorglitchdetofl1"); //$NON-NLS-1$
		this.optIntpErrorGlitchdetofl2 = optionSource.getOption("errorglitchdetofl2"); //$NON-NLS-1$
		this.optIntpErrorGlitchdetofl3 = optionSource.getOption("errorglitchdetofl3"); //$NON-NLS-1$
		this.optIntpErrorGlitchdetofl4 = optionSource.getOption("errorglitchdetofl4"); //$NON-NLS-1$
		this.optIntpErrorGlitchdetofl5 = optionSource.getOption("errorglitchdetofl5"); //$NON-NLS-1$
		this.optIntpErrorGlitchdetofl6 = optionSource.getOption("errorglitchdetofl6"); //$NON-NLS-1$
		this.optIntpErrorGlitchdetofl7 = optionSource.getOption("errorglitchdetofl7"); //$NON-NLS-1$
		this.optErrorPriority = optionSource.getOption("errorpriority"); //$NON-NLS-1$
		this.optInputDataSource = optionSource.getOption("timeoutInput"); //$NON-NLS-1$
		this.optResetCondition = optionSource.getOption("resetCondition"); //$NON-NLS-1$
		this.optStartCondition = optionSource.getOption("startCondition"); //$NON-NLS-1$
		this.optStopCondition = optionSource.getOption("stopCondition"); //$NON-NLS-1$
		this.optInterruptSource = optionSource.getOption("interruptSource"); //$NON-NLS-1$
	}
	
	/**
	 * Refresh the GUI corresponding to the selected channel.
	 */
	protected void refreshListUI() {
		// Requires a selected list entry. getSelection returns the selected strings, and only the
		// first is read.
		String selecttext = list.getSelection()[0];
		// Takes the last character of the entry as the channel number. For example, Channel 5
		// gives substring(8, 9), which is 5, so the child id becomes FILTER5. This works for the
		// single-digit names added in initBasicSectionGUI.
		int selectIndex = Integer.parseInt(selecttext.substring(selecttext.length() - 1, selecttext.length()));
		if (selectIndex <0 ) {
			return;
		}
		// Disposing the previous panel before creating a new one keeps only one filter panel
		// inside filterComposite at a time.
		if (filterCompositeTemp != null) {
			filterCompositeTemp.dispose();
		}
		
		// The new panel is assigned to the field before addFilterComposite runs, because that
		// method packs filterCompositeTemp and not its composite argument.
		filterCompositeTemp = new Composite(filterComposite, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		filterCompositeTemp.setLayout(gridLayout);
		
		toolkit.adapt(filterCompositeTemp);
		toolkit.paintBordersFor(filterCompositeTemp);
		// The child id is FILTER followed by the channel digit, which addFilterComposite looks up
		// among the allocatable's children.
		addFilterComposite(filterCompositeTemp, "FILTER" + selectIndex);
	}
	
	/**
	 * Looks up the child allocatable by name and, only when it is a U2AFILTER, builds its settings
	 * composite through a FilterLayoutSource. Any other result, including null, leaves the panel
	 * empty.
	 */
	private void addFilterComposite(Composite composite, String filterChannelName) {
		Allocatable subchild = this.getAllocatable().getChild(filterChannelName);
		// instanceof is false for null, so a missing child needs no separate check.
		if (subchild instanceof U2AFILTER) {
			FilterLayoutSource source = new FilterLayoutSource(subchild);
			Composite compos = source.createComposite(composite, SWT.NONE);
			GridData gdChipchannel = new GridData(
					SWT.LEFT,
					SWT.TOP, false, false, 1, 1);
			compos.setLayoutData(gdChipchannel);
			// pack resizes the panel to the preferred size of the newly created filter composite.
			filterCompositeTemp.pack();
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected void initializeUI() {
		/***************************basic setting init**************************/
		new LabelBindingOption(lblNewvalirqEventConfigure, optCntsConfig);
		// initializeUI relies on initializeOption having filled every option field, since most
		// calls below use them without a null check. Each binding pairs a widget with an option or
		// one of its items. The newval event label shows the cntsConfig option, and the text field
		// edits that option's input item, cast here to DynamicItem.
		new TextBindingItem(txtCntsConfig, (DynamicItem)optCntsConfig.getItem("input"));
		new ComboBindingOption(cmbCntInputSetting, optCntInputSetting);
		new ComboBindingOption(cmbGpr0InputSetting, optGpr0Input);
		// Inputselect is the only optional option. When it is absent, its combo and label are
		// disposed instead of bound.
		if(optInputSelect != null)
		{
			new LabelBindingOption(lblTbutsBitsInput, optInputSelect);
			new ComboBindingOption(cmbInputSelect, optInputSelect);
		}
		else
		{
			cmbInputSelect.dispose();
			lblTbutsBitsInput.dispose();
		}
		// Checkboxes bind to the item named Enable of their option, so each of these options must
		// provide that item.
		new CheckButtonBindingItem(btnEnableOneshot, optOneShot.getItem("Enable"));
		new CheckButtonBindingItem(btnEnableARU, optRouteToAru.getItem("Enable"));
		new CheckButtonBindingItem(btnExternalCaptureEnable, optCaptureSetting.getItem("Enable"));
		new LabelBindingOption(lblTriggeringSource, optTriggerSource);
		new ComboBindingOption(cmbTriggerSource, optTriggerSource);
		new CheckButtonBindingItem(btnTimeoutFunctionEnable, optTimeoutFunction.getItem("Enable"));
		new LabelBindingOption(lblTimeoutControl, optTimeoutFeature);
		new ComboBindingOption(cmbTimeoutFeature, optTimeoutFeature);
		new LabelBindingOption(lblTimeoutClockSelection, optTimeoutClock);
		new ComboBindingOption(cmbTimeoutClock, optTimeoutClock);
		new LabelBindingOption(lblCascadingOfCounter, optCounterSlices);
		new ComboBindingOption(cmbCounterSlices, optCounterSlices);
		new LabelBindingOption(lblTocnt1Clock, optTocnt1Clock);
		new ComboBindingOption(cmbTocnt1Clock, optTocnt1Clock);
		new LabelBindingOption(lblTocntClock, optTocntClock);
		new ComboBindingOption(cmbTocntClock, optTocntClock);
		new LabelBindingOption(lblTov0, optTov);
		// Each tov text field edits the item named input of its option, cast to IDynamicItem for
		// TextBindingItem.
		new TextBindingItem(txtTov,(IDynamicItem)(optTov.getItem("input")));
		new LabelBindingOption(lblTov1, optTov1);
		new TextBindingItem(txtTov1,(IDynamicItem)(optTov1.getItem("input")));
		new LabelBindingOption(lblTov2, optTov2);
		new TextBindingItem(txtTov2,(IDynamicItem)(optTov2.getItem("input")));
		new LabelBindingOption(lblSignalLevelControl, optSignalSetting);
		new ComboBindingOption(cmbSignalSetting, optSignalSetting);
		new ComboBindingOption(cmbOverflow, optOverflow);
		new CheckButtonBindingItem(chkNewvalirq, optIntpNewval.getItem("Enable"));
		new CheckButtonBindingItem(chkCntoflirq, optIntpCntofl.getItem("Enable"));
		new CheckButtonBindingItem(chkEcntoflirq, optIntpEcntofl.getItem("Enable"));
		new CheckButtonBindingItem(chkGproflirq, optIntpGprofl.getItem("Enable"));
		new CheckButtonBindingItem(chkTodetoflirq, optIntpTodetofl.getItem("Enable"));
		new CheckButtonBindingItem(chkGlitchdetoflirq, optIntpGlitchdetofl.getItem("Enable"));
		new LabelBindingOption(lblIrqMode, optIrqMode);
		new ComboBindingOption(cmbIrqMode, optIrqMode);
		new LabelBindingOption(lblPriority, optPriority);
		new ComboBindingOption(cmbPriority, optPriority);
		
		/***************************advanced setting init**************************/
		new CheckButtonBindingItem(chkErrorNewvalirq, optIntpErrorNewval.getItem("Enable"));	
		// Error interrupt checkboxes follow the same Enable-item pattern as the basic interrupt
		// ones, each with its own error option.
		new CheckButtonBindingItem(chkErrorCntoflirq, optIntpErrorCntofl.getItem("Enable"));
		new CheckButtonBindingItem(chkErrorEcntoflirq, optIntpErrorEcntofl.getItem("Enable"));
		new CheckButtonBindingItem(chkErrorGproflirq, optIntpErrorGprofl.getItem("Enable"));	
		new CheckButtonBindingItem(chkErrorTodetoflirq, optIntpErrorTodetofl.getItem("Enable"));
		new CheckButtonBindingItem(chkErrorGlitchdetoflirq, optIntpErrorGlitchdetofl.getItem("Enable"));
		new CheckButtonBindingItem(chkErrorGlitchdetoflirq1, optIntpErrorGlitchdetofl1.getItem("Enable"));
		new CheckButtonBindingItem(chkErrorGlitchdetoflirq2, optIntpErrorGlitchdetofl2.getItem("Enable"));
		new CheckButtonBindingItem(chkErrorGlitchdetoflirq3, optIntpErrorGlitchdetofl3.getItem("Enable"));
		new CheckButtonBindingItem(chkErrorGlitchdetoflirq4, optIntpErrorGlitchdetofl4.getItem("Enable"));
		new CheckButtonBindingItem(chkErrorGlitchdetoflirq5, optIntpErrorGlitchdetofl5.getItem("Enable"));
		new CheckButtonBindingItem(chkErrorGlitchdetoflirq6, optIntpErrorGlitchdetofl6.getItem("Enable"));
		new CheckButtonBindingItem(chkErrorGlitchdetoflirq7, optIntpErrorGlitchdetofl7.getItem("Enable"));
		new LabelBindingOption(lblErrorPriority, optErrorPriority);
		new ComboBindingOption(cmbErrorPriority, optErrorPriority);
		new LabelBindingOption(lblInputDataSource, optInputDataSource);
		new ComboBindingOption(cmbInputDataSource, optInputDataSource);
		new LabelBindingOption(lblResetCondition, optResetCondition);
		new ComboBindingOption(cmbResetCondition, optResetCondition);
		// The picture label is bound to the Enable item of the timeoutSetting option, the same
		// item the timeout enable checkbox edits.
		new LabelEnableBindingToItemSelection(picture, optTimeoutFunction.getItem("Enable"));
		// The four reset info labels, and the start and stop info labels below, are bound to their
		// option through LabelEnableBindingToOptionEnable, while their texts are set by this
		// class's own methods.
		new LabelEnableBindingToOptionEnable(lblResetConditionInfo1, optResetCondition);
		new LabelEnableBindingToOptionEnable(lblResetConditionInfo2, optResetCondition);
		new LabelEnableBindingToOptionEnable(lblResetConditionInfo3, optResetCondition);
		new LabelEnableBindingToOptionEnable(lblResetConditionInfo4, optResetCondition);
		new LabelBindingOption(lblStartCondition, optStartCondition);
		new ComboBindingOption(cmbStartCondition, optStartCondition);
		new LabelEnableBindingToOptionEnable(lblStartConditionInfo, optStartCondition);
		new LabelBindingOption(lblStopCondition, optStopCondition);
		new ComboBindingOption(cmbStopCondition, optStopCondition);
		new LabelEnableBindingToOptionEnable(lblStopConditionInfo, optStopCondition);
		new LabelBindingOption(lblInterruptSource, optInterruptSource);
		new ComboBindingOption(cmbInterruptSource, optInterruptSource);
		
		//listen to events
		cmbResetCondition.addSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,
				lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4,
				cmbResetCondition, cmbTimeoutFeature, cmbCounterSlices));
		// The reset info depends on three combos, so each gets its own ResetConditionInfoListener.
		// A change in any one of them rebuilds all four lines from the current texts of all three.
		cmbTimeoutFeature.addSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,
				lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4,
				cmbResetCondition, cmbTimeoutFeature, cmbCounterSlices));
		// cmbCounterSlices ends up with two listeners, one for the reset info and one for the
		// picture. A slice change therefore updates both.
		cmbCounterSlices.addSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,
				lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4,
				cmbResetCondition, cmbTimeoutFeature, cmbCounterSlices));
		// The boolean flag chooses start mode for this listener and stop mode for the next one.
		cmbStartCondition.addSelectionListener(new StartStopConditionInfoListener(
				lblStartConditionInfo, cmbStartCondition, true));
		cmbStopCondition.addSelectionListener(new StartStopConditionInfoListener(
				lblStopConditionInfo, cmbStopCondition, false));
		
		//add listeners
		cmbCounterSlices.addSelectionListener(new SetImageListener());
		// Each of the three combos that updatePhaseImage reads gets a SetImageListener, so the
		// picture follows any change to them.
		cmbTocntClock.addSelectionListener(new SetImageListener());
		cmbTocnt1Clock.addSelectionListener(new SetImageListener());
		
		//init reset/start/stop condition string.
		setResetConditionInfo(lblResetConditionInfo1, lblResetConditionInfo2, lblResetConditionInfo3,
				lblResetConditionInfo4, cmbResetCondition.getText(), cmbTimeoutFeature.getText(),
				cmbCounterSlices.getText());
		// Listeners fire only on later selections, so the reset, start and stop info texts and the
		// picture are computed once here from the current combo texts.
		setStartConditionInfo(lblStartConditionInfo, cmbStartCondition);
		setStopConditionInfo(lblStopConditionInfo, cmbStopCondition);
		
		//init timeout content picture
		updatePhaseImage();
		
		// The list listener is added before the first refreshListUI call. That call builds the
		// panel for the channel already selected, which is Channel 0 unless setPreference has
		// changed it.
		list.addSelectionListener(listSelectionAdapter);
		refreshListUI();
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected void deinitializeOption() {
	}

	/**
	 * {@inheritDoc}
	 */
	protected void deinitializeUI() {
		// Removes the same adapter instance that initializeUI added, so the list no longer
		// rebuilds filter panels after this call.
		list.removeSelectionListener(listSelectionAdapter);
		cmbResetCondition.removeSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,
				lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4,
				cmbResetCondition, cmbTimeoutFeature, cmbCounterSlices));
		cmbTimeoutFeature.removeSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,
				lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4,
				cmbResetCondition, cmbTimeoutFeature, cmbCounterSlices));
		cmbCounterSlices.removeSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,
				lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4,
				cmbResetCondition, cmbTimeoutFeature, cmbCounterSlices));
		cmbStartCondition.removeSelectionListener(new StartStopConditionInfoListener(
				lblStartConditionInfo, cmbStartCondition, true));
		cmbStopCondition.removeSelectionListener(new StartStopConditionInfoListener(
				lblStopConditionInfo, cmbStopCondition, false));
		cmbCounterSlices.removeSelectionListener(new SetImageListener());
		cmbTocntClock.removeSelectionListener(new SetImageListener());
		cmbTocnt1Clock.removeSelectionListener(new SetImageListener());
	}
	
	/**
     * Retrieve the preferences of this composite.
     * 
     * @return
     * 		the preference of the composite.
     */
    @Override
    public CompositePreference getPreference() {
        // Adds three keys to the preference from the superclass. setPreference reads the same
        // keys, so their names must stay in step.
        CompositePreference preference = super.getPreference();
        preference.putInteger("ListIndex", list.getSelectionIndex());
        preference.putBoolean("baseSection", basicSection.isExpanded());
        preference.putBoolean("advanceSection", advanceSection.isExpanded());
        return preference;
    }
    
    /**
     * Sets the preference for this composite.
     * 
     * @param preference
     * 		the preference to set for the composite.
     */
    @Override
    public void setPreference(CompositePreference preference) {
        super.setPreference(preference);
        
        // The stored index comes from getSelectionIndex. The list is reselected, the sections are
        // set to their saved expansion state, and the filter panel is rebuilt for the restored
        // channel.
        int selectIndex = preference.getInteger("ListIndex");
    	list.setSelection(selectIndex);
    	basicSection.setExpanded(preference.getBoolean("baseSection"));
    	advanceSection.setExpanded(preference.getBoolean("advanceSection"));
    	
    	// Rebuilding here is needed because setSelection changes the list without firing
    	// listSelectionAdapter.
    	refreshListUI();
    }
    
    /**
     * update time out content picture.
     */
    protected void updatePhaseImage() {
    	// Starts from blank.png. Only an exact match of the slice text, together with a listed
    	// pair of TO_CNT and TO_CNT1 clock texts, chooses another image, and any other combination
    	// keeps the blank one.
    	String picName = "resource/pics/blank.png";
    	// Each branch compares combo texts with equals. For example, slice mode Slice2, slice1,
    	// slice0 as 3x8 bit counter with TDU_SAMPLE_EVT and TDU_WORD_EVT selects
    	// 3x8bitType1-modified.png.
    	if (cmbCounterSlices.getText().equals("Slice2, slice1, slice0 as 1x24 bit counter")) {
    		if (cmbTocntClock.getText().equals("Timeout clock") && cmbTocnt1Clock.getText().equals("The same clock as slice0")) {
    			picName = "resource/pics/1x24bit-modified.png";
    		}
    	} else if (cmbCounterSlices.getText().equals("Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter")) {
    		if (cmbTocntClock.getText().equals("Timeout clock") && cmbTocnt1Clock.getText().equals("The same clock as slice0")) {
    			picName = "resource/pics/1x16bitType2-modified.png";
    		} else if (cmbTocntClock.getText().equals("TDU_SAMPLE_EVT") && cmbTocnt1Clock.getText().equals("The same clock as slice0")) {
    			picName = "resource/pics/1x16bitType1-modified.png";
    		}
    	} else if (cmbCounterSlices.getText().equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
    		// The 3x8 bit slice mode is the only one with four clock combinations, each mapped to
    		// its own Type1 to Type4 picture.
    		if (cmbTocntClock.getText().equals("Timeout clock") && cmbTocnt1Clock.getText().equals("TDU_WORD_EVT")) {
    			picName = "resource/pics/3x8bitType3-modified.png";
    		} else if (cmbTocntClock.getText().equals("Timeout clock") && cmbTocnt1Clock.getText().equals("The same clock as slice0")) {
    			picName = "resource/pics/3x8bitType4-modified.png";
    		} else if (cmbTocntClock.getText().equals("TDU_SAMPLE_EVT") && cmbTocnt1Clock.getText().equals("TDU_WORD_EVT")) {
    			picName = "resource/pics/3x8bitType1-modified.png";
    		} else if (cmbTocntClock.getText().equals("TDU_SAMPLE_EVT") && cmbTocnt1Clock.getText().equals("The same clock as slice0")) {
    			picName = "resource/pics/3x8bitType2-modified.png";
    		}
    	} else if (cmbCounterSlices.getText().equals("Slice1, slice0 as 2x8 bit counter")) {
    		if (cmbTocntClock.getText().equals("Timeout clock") && cmbTocnt1Clock.getText().equals("TDU_WORD_EVT")) {
    			picName = "resource/pics/2x8bitType1-modified.png";
    		} else if (cmbTocntClock.getText().equals("Timeout clock") && cmbTocnt1Clock.getText().equals("The same clock as slice0")) {
    			picName = "resource/pics/2x8bitType2-modified.png";
    		}
    	}
    	
    	// The image is reloaded from the plugin on every call, using the same plugin id as the
    	// initial picture in initAdvancedSectionGUI.
    	picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm", 
				picName)); //$NON-NLS-1$
    }
    
    /**
     * set Reset condition information.
     */
    protected void setResetConditionInfo(Label lblInfo1, Label lblInfo2, Label lblInfo3, Label lblInfo4,
    		String resetCondition, String timeoutFeature, String counterSlices) {
    	// The timeout feature text is reduced to Rising edge, Falling edge or Both edges. Any
    	// other text leaves it empty, and then the lines that insert timeoutFeatureStr show no
    	// edge name.
    	String timeoutFeatureStr = "";
    	if (timeoutFeature.equals("Timeout feature enabled for rising edge only")) {
    		timeoutFeatureStr = StrRising; //$NON-NLS-1$
    	} else if (timeoutFeature.equals("Timeout feature enabled for falling edge only")) {
    		timeoutFeatureStr = StrFalling; //$NON-NLS-1$
    	} else if (timeoutFeature.equals("Timeout feature enabled for both edges")) {
    		timeoutFeatureStr = StrBoth; //$NON-NLS-1$
    	}
    	
    	// The first info line depends only on the slice mode and reset condition. In the 2x8 bit
    	// mode it uses the info1_3 or info1_4 message when the reset text is in that array, and
    	// ResetConditionInfo1_2 otherwise. Every other slice mode uses ResetConditionInfo1_1.
    	if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
    		if (Arrays.asList(info1_3).contains(resetCondition)) {
    			lblInfo1.setText(Messages.ResetConditionInfo1_3);
    		} else if (Arrays.asList(info1_4).contains(resetCondition)) {
    			lblInfo1.setText(Messages.ResetConditionInfo1_4);
    		} else {
    			lblInfo1.setText(Messages.ResetConditionInfo1_2);
    		}
    	} else {
    		lblInfo1.setText(Messages.ResetConditionInfo1_1);
    	}
    	
    	// A String switch matches the exact combo text. There is no default case, so an unlisted
    	// reset condition leaves lines two to four unchanged. The ResetConditionInfon_1, _2 and _3
    	// templates receive two, three and four arguments respectively, and the first argument
    	// always names the counter.
    	switch(resetCondition) {
    	// For example, with slice mode 3x8 bit and Falling edge, line two gets TO_CNT2 with a
    	// dash, line three TO_CNT with a dash, and line four TO_CNT1 with Falling edge. With
    	// Rising edge, line three gets Rising edge and line four a dash.
    	case "Active edge":
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "-"}));
			} else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			} else {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", timeoutFeatureStr}));
			}
			
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				if (timeoutFeatureStr.equals(StrFalling)) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "-"}));
				} else {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", StrRising}));
				}
				
				if (timeoutFeatureStr.equals(StrRising)) {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "-"}));
				} else {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", StrFalling}));
				}
			} else {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", timeoutFeatureStr}));
				
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", timeoutFeatureStr}));
			}
			break;
		// Fixed lines independent of slice mode and edge: TO_CNT2 is shown as Not used, TO_CNT
		// resets on tdu_word_evt, and TO_CNT1 shows a dash.
		case "tdu_word_evt(Reset)":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
		
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "-"}));
			break;
		// Line two is set only for the 3x8 and 2x8 bit modes. In any other slice mode it keeps its
		// previous text.
		case "tdu_word_evt":
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "-"}));
			} else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			}
			
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
		
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "-"}));
			break;
		// Line three is set only for the 2x8, 3x8 and 1x16 plus 1x8 modes. In the 1x24 mode it
		// keeps its previous text, while line four always names tdu_frame_evt.
		case "tdu_frame_evt":
			if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			} else if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")
					|| counterSlices.equals("Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "-"}));
			}
			
			if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")
					|| counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "-"}));
			} else if (counterSlices.equals("Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter")) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_frame_evt"}));
			}
			
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			break;
		// Line three is set for the 3x8 and 1x16 plus 1x8 modes only. The other two lines are
		// fixed.
		case "tdu_frame_evt,tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "tdu_sample_evt"}));
			
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "-"}));
			} else if (counterSlices.equals("Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter")) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_frame_evt"}));
			}
			
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			break;
		case "tdu_frame_evt, tdu_word_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
			
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			break;
		case "tdu_word_evt(Reset),tdu_frame_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
		
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			break;
		case "tdu_word_evt, tdu_frame_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "-"}));
			
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			break;
		case "tdu_word_evt, tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "tdu_sample_evt"}));
			
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
			
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "-"}));
			break;
		case "tdu_frame_evt, tdu_word_evt, tdu_sample_evt": 
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "tdu_sample_evt"}));

			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
			
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			break;
		// TO_CNT uses the three-argument template, combining the edge name with a reload suffix
		// and tdu_word_evt with a reset suffix. For example, with Rising edge the second argument
		// is Rising edge (reload).
		case "Active edge, tdu_word_evt(Reset)":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, 
					new String[] {"TO_CNT", timeoutFeatureStr + " (reload)", "tdu_word_evt (reset)"}));
			
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", timeoutFeatureStr}));
			break;
		case "Active edge, tdu_word_evt(Reset), tdu_frame_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, 
					new String[] {"TO_CNT", timeoutFeatureStr + " (reload)", "tdu_word_evt (reset)"}));
			
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", timeoutFeatureStr, "tdu_frame_evt"}));
			break;
		// Lines two to four are written only for the 3x8 and 2x8 bit modes. Other slice modes
		// leave all three unchanged.
		case "Active edge, tdu_word_evt":
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "-"}));
			} else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			}
			
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				if (timeoutFeatureStr.equals(StrFalling)) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
				} else {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", StrRising, "tdu_word_evt"}));
				}
				
				if (timeoutFeatureStr.equals(StrRising)) {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "-"}));
				} else {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", StrFalling}));
				}
			} else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", timeoutFeatureStr, "tdu_word_evt"}));
				
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", timeoutFeatureStr}));
			}
			break;
		// This case does not check the slice mode. TO_CNT2 gets the edge plus tdu_sample_evt, and
		// TO_CNT and TO_CNT1 split rising and falling as in the 3x8 bit branches.
		case "Active edge, tdu_word_evt, tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, 
					new String[] {"TO_CNT2", timeoutFeatureStr, "tdu_sample_evt"}));
			
			if (timeoutFeatureStr.equals(StrFalling)) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "-"}));
			} else {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", StrRising}));
			}
			
			if (timeoutFeatureStr.equals(StrRising)) {
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "-"}));
			} else {
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", StrFalling}));
			}
			break;
		case "Active edge, tdu_frame_evt":
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "-"}));
			} else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			} else {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", timeoutFeatureStr}));
			}
			
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				if (timeoutFeatureStr.equals(StrFalling)) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "-"}));
				} else {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", StrRising}));
				}
				
				if (timeoutFeatureStr.equals(StrRising)) {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
				} else {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", StrFalling, "tdu_frame_evt"}));
				}
			} else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", timeoutFeatureStr}));
				
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", timeoutFeatureStr, "tdu_frame_evt"}));
			} else {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", timeoutFeatureStr, "tdu_frame_evt"}));
				
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", timeoutFeatureStr, "tdu_frame_evt"}));
			}
			break;
		case "Active edge, tdu_frame_evt, tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, 
					new String[] {"TO_CNT2", timeoutFeatureStr, "tdu_sample_evt"}));
			
			if (timeoutFeatureStr.equals(StrFalling)) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "-"}));
			} else {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", StrRising}));
			}
			
			if (timeoutFeatureStr.equals(StrRising)) {
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			} else {
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", StrFalling, "tdu_frame_evt"}));
			}
			break;
		case "Active edge, tdu_frame_evt,tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, 
					new String[] {"TO_CNT2", timeoutFeatureStr, "tdu_sample_evt"}));
			
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", timeoutFeatureStr, "tdu_frame_evt"}));
			
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", timeoutFeatureStr, "tdu_frame_evt"}));
			break;
		case "Active edge, tdu_word_evt, tdu_frame_evt":
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "-"}));
			} else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			}
			
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				if (timeoutFeatureStr.equals(StrFalling)) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
				} else {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", StrRising, "tdu_word_evt"}));
				}
				
				if (timeoutFeatureStr.equals(StrRising)) {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
				} else {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", StrFalling, "tdu_frame_evt"}));
				}
			} else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", timeoutFeatureStr, "tdu_word_evt"}));
				
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", timeoutFeatureStr, "tdu_frame_evt"}));
			}
			break;
		case "Active edge, tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, 
					new String[] {"TO_CNT2", timeoutFeatureStr, "tdu_sample_evt"}));
			
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				if (timeoutFeatureStr.equals(StrFalling)) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "-"}));
				} else {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", StrRising}));
				}
				
				if (timeoutFeatureStr.equals(StrRising)) {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "-"}));
				} else {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", StrFalling}));
				}
			} else {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", timeoutFeatureStr}));
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", timeoutFeatureStr}));
			}
			break;
		case "Active edge, tdu_frame_evt, tdu_word_evt, tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, 
					new String[] {"TO_CNT2", timeoutFeatureStr, "tdu_sample_evt"}));
			
			if (timeoutFeatureStr.equals(StrFalling)) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
			} else {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", StrRising, "tdu_word_evt"}));
			}
			
			if (timeoutFeatureStr.equals(StrRising)) {
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			} else {
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", StrFalling, "tdu_frame_evt"}));
			}
			break;
		// The capture event is named on every line, except that TO_CNT2 reads Not used in the 2x8
		// bit mode.
		case "External capture event":
			if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			} else {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "External capture event"}));
			}
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "External capture event"}));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "External capture event"}));
			break;
		case "External capture event, tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, 
					new String[] {"TO_CNT2", "External capture event", "tdu_sample_evt"}));
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "External capture event"}));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "External capture event"}));
			break;
		// Uses the four-argument template to add tdu_timeout_evt and an initialization note. In
		// the 3x8 bit mode, a counter that does not take the chosen edge falls back to the
		// three-argument form without the edge name.
		case "Active edge, tdu_timeout_evt, after initialization":
			if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			} else {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_3, 
						new String[] {"TO_CNT2", timeoutFeatureStr, "tdu_timeout_evt", "and after the initialization"}));
			}
			
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				if (timeoutFeatureStr.equals(StrFalling)) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, 
							new String[] {"TO_CNT", "tdu_timeout_evt", "and after the initialization"}));
				} else {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_3, 
							new String[] {"TO_CNT", StrRising, "tdu_timeout_evt", "and after the initialization"}));
				}
				
				if (timeoutFeatureStr.equals(StrRising)) {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, 
							new String[] {"TO_CNT1", "tdu_timeout_evt", "and after the initialization"}));
				} else {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_3, 
							new String[] {"TO_CNT1", StrFalling, "tdu_timeout_evt", "and after the initialization"}));
				}
			} else {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_3, 
						new String[] {"TO_CNT", timeoutFeatureStr, "tdu_timeout_evt", "and after the initialization"}));
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_3, 
						new String[] {"TO_CNT1", timeoutFeatureStr, "tdu_timeout_evt", "and after the initialization"}));
			}
			break;
		}
    }
    
    /**
     * set start condition information.
     */
    protected void setStartConditionInfo(Label lblInfo, Combo comboStartCondition) {
    	// Returns at once when the label is null. Otherwise it maps the exact combo text to one of
    	// eight messages, and any other text writes an empty string, which clears the label.
    	if (null == lblInfo) {
    		return;
    	}
    	
    	String infoStr = "";
    	// String switch with no default, so infoStr stays empty for unmatched texts.
    	switch(comboStartCondition.getText()) {
    	case "Initialization":
    		infoStr = Messages.StartConditionInfo1;
    		break;
		case "cmu_clk":
			infoStr = Messages.StartConditionInfo2;
			break;
		case "Active edge and tdu_frame_evt":
			infoStr = Messages.StartConditionInfo3;
			break;
		case "Active edge":
			infoStr = Messages.StartConditionInfo4;
			break;
		case "External capture event":
			infoStr = Messages.StartConditionInfo5;
			break;
		case "cmu_clk (restart)":
			infoStr = Messages.StartConditionInfo6;
			break;
		case "External capture event and tdu_frame_evt":
			infoStr = Messages.StartConditionInfo7;
			break;
		case "Active edge (restart)":
			infoStr = Messages.StartConditionInfo8;
			break;
		}
    	
    	lblInfo.setText(infoStr);
    }
    
    /**
     * set stop condition information.
     */
    protected void setStopConditionInfo(Label lblInfo, Combo comboStopCondition) {
    	// Same pattern as setStartConditionInfo with six stop texts. An unmatched text clears the
    	// label.
    	if (null == lblInfo) {
    		return;
    	}
    	
    	String infoStr = "";
    	// Exact text match. The tdu_word_evt and tdu_frame_evt cases here are separate from the
    	// identically named reset condition cases.
    	switch(comboStopCondition.getText()) {
    	case "Immediate stop":
    		infoStr = Messages.StopConditionInfo1;
    		break;
		case "tdu_word_evt":
			infoStr = Messages.StopConditionInfo2;
			break;
		case "tdu_frame_evt":
			infoStr = Messages.StopConditionInfo3;
			break;
		case "tdu_timeout_evt":
			infoStr = Messages.StopConditionInfo4;
			break;
		case "External capture event":
			infoStr = Messages.StopConditionInfo5;
			break;
		case "TO_CNT on tdu_word_evt, TO_CNT1 on tdu_frame_evt":
			infoStr = Messages.StopConditionInfo6;
			break;
		}
    	
    	lblInfo.setText(infoStr);
    }
    
    /**
     * Selection listener holding the four reset info labels and the three combos they depend on.
     * It reads fresh combo texts on each event instead of caching them, so the lines always
     * reflect the current state of all three.
     */
    protected class ResetConditionInfoListener extends SelectionAdapter {
    	private Label lblInfo1;
    	private Label lblInfo2;
    	private Label lblInfo3;
    	private Label lblInfo4;
    	private Combo comboResetCondition;
    	private Combo comboTimeoutFeature;
    	private Combo comboCounterSlices;
    	
    	/**
    	 * Stores references only. The same labels and combos are passed to each of the three
    	 * listener instances created in initializeUI.
    	 */
    	public ResetConditionInfoListener(Label lblInfo1, Label lblInfo2, Label lblInfo3, Label lblInfo4,
    			Combo comboResetCondition, Combo comboTimeoutFeature, Combo comboCounterSlices) {
    		this.lblInfo1 = lblInfo1;
    		this.lblInfo2 = lblInfo2;
    		this.lblInfo3 = lblInfo3;
    		this.lblInfo4 = lblInfo4;
    		this.comboResetCondition = comboResetCondition;
    		this.comboTimeoutFeature = comboTimeoutFeature;
    		this.comboCounterSlices = comboCounterSlices;
    	}
    	
    	/**
    	 * {@inheritDoc}
    	 */
    	@Override
    	public void widgetSelected(SelectionEvent e) {
    		// Re-reads all three combo texts at event time, so a change to any one combo
    		// recomputes the lines using the current values of the other two.
    		super.widgetSelected(e);
    		setResetConditionInfo(lblInfo1, lblInfo2, lblInfo3, lblInfo4, comboResetCondition.getText(), 
    				comboTimeoutFeature.getText(), comboCounterSlices.getText());
    	}
    }
    
    /**
     * One listener class serves both the start and the stop info. The flag set at construction
     * chooses which setter runs.
     */
    protected class StartStopConditionInfoListener extends SelectionAdapter {
    	private Label lblInfo;
    	private Combo comboCondition;
    	private boolean isStartConditon;
    	
    	public StartStopConditionInfoListener(Label lblInfo, Combo comboCondition, boolean isStartConditon) {
    		this.lblInfo = lblInfo;
    		this.comboCondition = comboCondition;
    		this.isStartConditon = isStartConditon;
    	}
    	
    	/**
    	 * {@inheritDoc}
    	 */
    	@Override
    	public void widgetSelected(SelectionEvent e) {
    		super.widgetSelected(e);
    		// true routes to setStartConditionInfo and false to setStopConditionInfo, both of
    		// which read the combo's current text.
    		if (isStartConditon) {
    			setStartConditionInfo(lblInfo, comboCondition);
    		} else {
    			setStopConditionInfo(lblInfo, comboCondition);
    		}

    	}
    }
    
    /**
     * Stateless listener. Every instance only triggers updatePhaseImage, which reads the three
     * combos directly from the enclosing layout.
     */
    protected class SetImageListener extends SelectionAdapter {
    	public SetImageListener() {
    		
    	}
    	
    	/**
    	 * {@inheritDoc}
    	 */
    	@Override
    	public void widgetSelected(SelectionEvent e) {
    		super.widgetSelected(e);
    		
    		// updatePhaseImage reads all three combos itself, so the event content is not needed
    		// here.
    		updatePhaseImage();

    	}
    }
}
