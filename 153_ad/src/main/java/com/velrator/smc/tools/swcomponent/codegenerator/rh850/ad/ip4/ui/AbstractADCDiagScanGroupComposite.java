/*
 * Builds an SWT form page for an ADC diagnostic scan group, made of an operation-setting group and
 * an interrupt-setting group of labels, read-only combos and check boxes, each sized from measured
 * text widths. The constructor only lays out the widgets. initializeOption looks up named options
 * from the allocatable's option source, and initializeUI, which reads those fields and so needs
 * initializeOption to run first, binds each found option to its widgets. initializeUI also fills
 * the two link-coloured info labels from the current selections and registers listeners that keep
 * them in step. deinitializeUI removes those same listeners, so it pairs with initializeUI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.MessagesIP4;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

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
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * ADC diag scan group composite
 */
public abstract class AbstractADCDiagScanGroupComposite extends AbstractComposite {
	
	/**
	 * Created in the constructor from the parent's display; the groups, labels, combos and buttons
	 * built here are adapted through it to take the form look, except the two info labels.
	 */
	protected FormToolkit toolkit;
	
	/********************************************************  Control Composite *****************************************************************/
	/** Operation setting  */
	protected Group grpOperationSetting;
		/** Subtraction type setting */
		protected Label lblSubType;
		/**
		 * Read-only; its items and selection come from the ComboBindingOption made in
		 * initOperationSettingUI, and only when optSubType was found.
		 */
		protected Combo cmbSubType;
		/** Scan times setting */
		protected Label lblScanTimes;
		protected Text txtScanTimes;
		/**  Upper-limit/lower-limit check table select 0 */
		protected Label lblUlCheckSel0;
		protected Combo cmbUlCheckSel0;
		/**  Upper-limit/lower-limit check table select 1 */
		protected Label lblUlCheckSel1;
		protected Combo cmbUlCheckSel1;
		protected Label lblTriggerInputSignal;
		protected Combo cmbTriggerInputSignal;
		/** Enable SG-Diag hardware trigger */
		protected Button btnSGDiagTrgEnable;
		protected Button btnGTMScanGroupEnable;
		protected Button btnScanGroupSynStart;
		protected Label lblConversionMonitorPointer;
		protected Text txtConversionMonitorPointer;
				
		/** Synchronous timer setting */
		protected Group grpAdTimerSetting;
		protected Button btnTimerSynStart;
		protected Label lblTimerInital;
		protected Text txtTimerInital;
		protected Label lblTimerCycle;
		protected Text txtTimerCycle;
		
		/** Scan group interrupt setting */
		protected Group grpScanGroupIntSetting;
		/** Enable SG-Diag end interrupt(INTADCK_SD) */
		protected Button btnScanGroupEndIntEnable;
		/** SG-Diag end interrupt output mode */
		protected Label lblEndIntOutMode;
		protected Combo cmbEndIntOutMode;
		/** SG-Diag end interrupt priority */
		protected Label lblPriority;
		protected Combo cmbPriority;
		
	/**  Options */
		protected IOption optSubType;
		protected IOption optscanTimesSetting;
		protected IOption optUlCheckSel0;
		protected IOption optUlCheckSel1;
		/**
		 * Its selection id picks the text of lblTriggerSignalInfo in refreshTriggerSignalInfo, and
		 * a listener re-runs that on each selection change.
		 */
		protected IOption optTriggerInputSignalADCK;
		protected IOption optSGDiagTrgEnable;
		protected IOption optScanGroupSynStartEnable;
		protected IOption optConversionMonitorChannel;
		protected IOption optEndIntPriority;
		protected IOption optEndIntOutMode;
		protected IOption optEndIntEnable;
	
		/**   Information labels */
		protected Label lblTriggerSignalInfo;
		/**
		 * Shows lblSubType0Info when optSubType's selection id is Mode0 and lblSubType1Info for
		 * any other id.
		 */
		protected Label lblSubTypeInfo;
	
	// Layout Parameter
	protected int lblWidth = 250;
	/**
	 * These pixel defaults are overwritten in the constructor by measured widths, so they only
	 * hold until then.
	 */
	protected int cmbWidth = 178;
	protected int txtWidth = 195;
	protected int lblInfoWidth = 344;

	// Layout String Parameter
	private static final String LBL_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	/**
	 * Only the length of each run of letters matters: the constructor measures it in the parent's
	 * font, so the widths grow with the font size.
	 */
	private static final String CMB_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String TXT_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String LBL_INFO_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	
	/**
	 * @wbp.parser.constructor
	 */
	public AbstractADCDiagScanGroupComposite(Composite parent, int style) {
		super(parent, style);
		
		// Measures the width strings in the parent's current font; a GC holds a native resource,
		// so it is disposed right after the four measurements.
		GC gc = new GC(parent);
		lblWidth  = gc.textExtent(LBL_WIDTH_STR).x;
		cmbWidth  = gc.textExtent(CMB_WIDTH_STR).x;
		txtWidth  = gc.textExtent(TXT_WIDTH_STR).x;
		lblInfoWidth = gc.textExtent(LBL_INFO_WIDTH_STR).x;
		gc.dispose();
		
		// The toolkit must exist before the builder calls below, because each of them adapts its
		// widgets through it.
		this.toolkit = new FormToolkit(parent.getDisplay());
		
		// One column, so the operation group and the interrupt group stack vertically and each
		// fills the width.
		this.setLayout(new GridLayout(1, false));
		createOperSettingGrpGUI(this, SWT.NONE);
		createScanGrpIntGrpGUI(this, SWT.NONE);
	}
	
	protected void createOperSettingGrpGUI(Composite parent, int style) {
		/** Operation setting  */
		grpOperationSetting = new Group(parent, style);
		grpOperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOperationSetting.setText(MessagesIP4.grpOperationSetting);
		// Three columns: a label in the first and its combo spanning the other two, while
		// full-width rows such as the info label and the check box span all three.
		grpOperationSetting.setLayout(new GridLayout(3, false));
		toolkit.adapt(grpOperationSetting);
		toolkit.paintBordersFor(grpOperationSetting);
		
		/** Subtraction type setting */
		lblSubType = new Label(grpOperationSetting, SWT.NONE);
		GridData gdlblSUBModeSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSUBModeSetting.widthHint = lblWidth;
		lblSubType.setLayoutData(gdlblSUBModeSetting);
		lblSubType.setText("Subtraction type setting");
		toolkit.adapt(lblSubType, true, true);
		
		cmbSubType = new Combo(grpOperationSetting, SWT.READ_ONLY);
		// Spanning two columns completes the three-column row; the cell grabs extra width but the
		// combo stays left-aligned at its width hint.
		GridData gdcmbSubMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbSubMode.widthHint = cmbWidth;
		cmbSubType.setLayoutData(gdcmbSubMode);
		toolkit.adapt(cmbSubType);
		toolkit.paintBordersFor(cmbSubType);
		
		lblSubTypeInfo = new Label(grpOperationSetting, SWT.NONE);
		// Takes a full row of its own; the starting text is the Mode0 message, which
		// refreshSubTypeInfo replaces once the option is known.
		final GridData gdlblSubTypeInfo = new GridData(SWT.LEFT, SWT.CENTER,  true, false, 3, 1);
		lblSubTypeInfo.setLayoutData(gdlblSubTypeInfo);
		lblSubTypeInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblSubTypeInfo.setText(MessagesIP4.lblSubType0Info);
		
		/** Upper-limit/lower-limit check table select 0 */
		lblUlCheckSel0 = new Label(grpOperationSetting, SWT.NONE);
		GridData gdlblUlCheckSel0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblUlCheckSel0.widthHint = lblWidth;
		lblUlCheckSel0.setLayoutData(gdlblUlCheckSel0);
		lblUlCheckSel0.setText("Upper-limit/lower-limit check table select 0");
		toolkit.adapt(lblUlCheckSel0, true, true);
		
		cmbUlCheckSel0 = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdcmbUlCheckSel0 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbUlCheckSel0.widthHint = cmbWidth;
		cmbUlCheckSel0.setLayoutData(gdcmbUlCheckSel0);
		toolkit.adapt(cmbUlCheckSel0);
		toolkit.paintBordersFor(cmbUlCheckSel0);
		
		/** Upper-limit/lower-limit check table select 1 */
		lblUlCheckSel1 = new Label(grpOperationSetting, SWT.NONE);
		GridData gdlblUlCheckSel1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblUlCheckSel1.widthHint = lblWidth;
		lblUlCheckSel1.setLayoutData(gdlblUlCheckSel1);
		lblUlCheckSel1.setText("Upper-limit/lower-limit check table select 1");
		toolkit.adapt(lblUlCheckSel1, true, true);
		
		cmbUlCheckSel1 = new Combo(grpOperationSetting, SWT.READ_ONLY);
		final GridData gdcmbUlCheckSel1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbUlCheckSel1.widthHint = cmbWidth;
		cmbUlCheckSel1.setLayoutData(gdcmbUlCheckSel1);
		toolkit.adapt(cmbUlCheckSel1);
		toolkit.paintBordersFor(cmbUlCheckSel1);
		
		/** Enable SG-Diag hardware trigger  */
		btnSGDiagTrgEnable = new Button(grpOperationSetting, SWT.CHECK);
		btnSGDiagTrgEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btnSGDiagTrgEnable.setText("Enable SG-Diag hardware trigger");
		toolkit.adapt(btnSGDiagTrgEnable, true, true);
		
		/** lblTriggerInputSignal */
		lblTriggerInputSignal = new Label(grpOperationSetting, SWT.NONE);
		// No layout data is set, so this label sits in the first column at its natural width
		// instead of lblWidth.
		toolkit.adapt(lblTriggerInputSignal, true, true);
		lblTriggerInputSignal.setText("Trigger input signal");
		
		/** cmbTriggerInputSignal */
		cmbTriggerInputSignal = new Combo(grpOperationSetting, SWT.READ_ONLY);
		// Unlike the other combos this one spans a single column, leaving the third column for the
		// trigger info label beside it.
		GridData gdCmbTriggerInputSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbTriggerInputSignal.widthHint = cmbWidth;
		cmbTriggerInputSignal.setLayoutData(gdCmbTriggerInputSignal);
		toolkit.adapt(cmbTriggerInputSignal);
		toolkit.paintBordersFor(cmbTriggerInputSignal);
		
		/** Trigger signal description */
		lblTriggerSignalInfo = new Label(grpOperationSetting, SWT.WRAP);
		// A vertical span of 2 reserves two grid rows for the wrapped text, and the height hint is
		// a fixed fraction of the info width, e.g. an info width of 440 pixels gives a 40 pixel
		// hint.
		final GridData gdLblTriggerSignalInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 2);
		gdLblTriggerSignalInfo.widthHint = lblInfoWidth;
		gdLblTriggerSignalInfo.heightHint = lblInfoWidth/11;
		lblTriggerSignalInfo.setLayoutData(gdLblTriggerSignalInfo);
		lblTriggerSignalInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// Starting text is the TAUD0 message until refreshTriggerSignalInfo sets it from the real
		// selection.
		lblTriggerSignalInfo.setText(MessagesIP4.lblTriggerSignalTAUD0Info);
	}
	
	private void createScanGrpIntGrpGUI(Composite parent, int style) {
		grpScanGroupIntSetting = new Group(parent, style);
		grpScanGroupIntSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpScanGroupIntSetting.setText(MessagesIP4.grpScanGroupIntSetting);
		// Two columns: a label and its combo on each row, with the enable check box spanning both
		// on the first row.
		grpScanGroupIntSetting.setLayout(new GridLayout(2, false));
		toolkit.adapt(grpScanGroupIntSetting);
		toolkit.paintBordersFor(grpScanGroupIntSetting);
		
		/** Enable SG-Diag end interrupt(INTADCK_SD) */
		btnScanGroupEndIntEnable = new Button(grpScanGroupIntSetting, SWT.CHECK);
		final GridData gdbtnScanGroupEndIntEnable = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		btnScanGroupEndIntEnable.setLayoutData(gdbtnScanGroupEndIntEnable);
		btnScanGroupEndIntEnable.setText("Enable SG-Diag end interrupt(INTADCK_SD[#n])");
		toolkit.adapt(btnScanGroupEndIntEnable, true, true);
		
		/**  SG-Diag end interrupt output mode */
		lblEndIntOutMode = new Label(grpScanGroupIntSetting, SWT.NONE);
		// Labels in this group use FILL, unlike the LEFT labels of the operation group, so they
		// stretch across their column.
		final GridData gdlblEndIntOutMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblEndIntOutMode.widthHint = lblWidth;
		lblEndIntOutMode.setLayoutData(gdlblEndIntOutMode);
		lblEndIntOutMode.setText("SG-Diag end interrupt output mode");
		toolkit.adapt(lblEndIntOutMode, true, true);
		
		cmbEndIntOutMode = new Combo(grpScanGroupIntSetting, SWT.READ_ONLY);
		final GridData gdcmbEndIntOutMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbEndIntOutMode.widthHint = cmbWidth;
		cmbEndIntOutMode.setLayoutData(gdcmbEndIntOutMode);
		toolkit.adapt(cmbEndIntOutMode);
		toolkit.paintBordersFor(cmbEndIntOutMode);
		
		/** SG-Diag end interrupt priority */
		lblPriority = new Label(grpScanGroupIntSetting, SWT.NONE);
		final GridData gdlblPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblPriority.widthHint = lblWidth;
		lblPriority.setLayoutData(gdlblPriority);
		lblPriority.setText("Priority");
		toolkit.adapt(lblPriority, true, true);
		
		cmbPriority = new Combo(grpScanGroupIntSetting, SWT.READ_ONLY);
		final GridData gdcmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbPriority.widthHint = cmbWidth;
		cmbPriority.setLayoutData(gdcmbPriority);
		toolkit.adapt(cmbPriority);
		toolkit.paintBordersFor(cmbPriority);
	}
	
	@Override
	protected void initializeOption() {
		// getOption may hand back null; the init methods check each option before binding, but
		// addListener and the refresh methods use optSubType and optTriggerInputSignalADCK
		// directly, so those two must be present.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		optSubType = optionSource.getOption("subType");
		optUlCheckSel0 = optionSource.getOption("tableSelect0");
		optUlCheckSel1 = optionSource.getOption("tableSelect1");
		optSGDiagTrgEnable = optionSource.getOption("EnableSGDiag");
		optTriggerInputSignalADCK = optionSource.getOption("triggerInputSignalADCK");
		optEndIntEnable = optionSource.getOption("EnableSGDiagEndInt");
		optEndIntOutMode = optionSource.getOption("SGDiagOutputMode");
		optEndIntPriority = optionSource.getOption("Priority");
	}

	@Override
	protected void initializeUI() {
		// Binding comes first so the widgets hold the options' values; the two refresh calls then
		// set the info labels for the current selections, since the listeners added last only
		// react to later changes.
		initOperationSettingUI();
		initPrioritySettingUI();
		refreshSubTypeInfo();
		refreshTriggerSignalInfo();
		addListener();
	}

	private void addListener(){
		// The same listener instances are passed to removeListener, which is what lets the removal
		// find and detach them.
		optSubType.addSelectionListener(SubTypeSelectListener);
		optTriggerInputSignalADCK.addSelectionListener(TriggerInputSignalSelectListener);
	}

	private void removeListener(){
		optSubType.removeSelectionListener(SubTypeSelectListener);
		optTriggerInputSignalADCK.removeSelectionListener(TriggerInputSignalSelectListener);
	}
	
	@Override
	protected void deinitializeUI() {
		// Detaches the listeners so later option changes no longer call into this composite's
		// labels.
		removeListener();
	}

	@Override
	protected void deinitializeOption() {
		
	}

	/**
	 * Each option is bound only when the option source returned it; a missing one leaves its label
	 * and combo unbound and empty.
	 */
	protected void initOperationSettingUI() {
		/** Subtraction type setting */
		if (null != optSubType) {
			new LabelBindingOption(lblSubType, optSubType);
			new ComboBindingOption(cmbSubType, optSubType);
		}
		
		/**  Upper-limit/lower-limit check table select 0 */
		if (null != optUlCheckSel0) {
			new LabelBindingOption(lblUlCheckSel0, optUlCheckSel0);
			new ComboBindingOption(cmbUlCheckSel0, optUlCheckSel0);
		}
		/**  Upper-limit/lower-limit check table select 1 */
		if (null != optUlCheckSel1) {
			new LabelBindingOption(lblUlCheckSel1, optUlCheckSel1);
			new ComboBindingOption(cmbUlCheckSel1, optUlCheckSel1);
		}
		/** Enable SG-Diag hardware trigger  */
		if (null != optSGDiagTrgEnable) {
			// The check box is bound to the option's checked item rather than to the option
			// itself.
			new CheckButtonBindingItem(btnSGDiagTrgEnable, optSGDiagTrgEnable.getItem("checked"));
		}
		
		if (null != optTriggerInputSignalADCK){
			new LabelBindingOption(lblTriggerInputSignal, optTriggerInputSignalADCK);
			new ComboBindingOption(cmbTriggerInputSignal, optTriggerInputSignalADCK);
		}
	}
	
	/**
	 * Add sub type  listener
	 */
	private IOptionSelectionListener SubTypeSelectListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Runs on every selection change of optSubType for as long as the listener is
			// registered.
			refreshSubTypeInfo();
		}	
	};
	
	protected void refreshSubTypeInfo() {
		// Needs a current selection; any id other than Mode0, e.g. Mode1, shows the type 1
		// message.
		String subType = optSubType.getSelection().getId();
		if (subType.equals("Mode0")) {
			lblSubTypeInfo.setText(MessagesIP4.lblSubType0Info);
		} else {
			lblSubTypeInfo.setText(MessagesIP4.lblSubType1Info);
		}
	}
	
	/**
	 * Add TriggerSignal listener
	 */
	private IOptionSelectionListener TriggerInputSignalSelectListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			refreshTriggerSignalInfo();
		}	
	};
	
	protected void refreshTriggerSignalInfo() {
		// The id picks the message: TAUD0 to TAUD3, GTM, the two ATU parts and ENCA each have
		// their own text, the four EMU3S ids share the conversion type text, and any other id
		// clears the label.
		String triggerInputSignal = optTriggerInputSignalADCK.getSelection().getId();
		if (triggerInputSignal.equals("TAUD0interruptsignal")) {
			// Each branch checks for disposal because the listener can fire after the label is
			// gone, and setText on a disposed SWT widget throws.
			if(!lblTriggerSignalInfo.isDisposed()){
				lblTriggerSignalInfo.setText(MessagesIP4.lblTriggerSignalTAUD0Info);
			}
		} else 	if (triggerInputSignal.equals("TAUD1interruptsignal")) {
			if(!lblTriggerSignalInfo.isDisposed()){
				lblTriggerSignalInfo.setText(MessagesIP4.lblTriggerSignalTAUD1Info);
			}
		} else 	if (triggerInputSignal.equals("TAUD2interruptsignal")) {
			if(!lblTriggerSignalInfo.isDisposed()){
				lblTriggerSignalInfo.setText(MessagesIP4.lblTriggerSignalTAUD2Info);
			}
		} else 	if (triggerInputSignal.equals("TAUD3interruptsignal")) {
			if(!lblTriggerSignalInfo.isDisposed()){
				lblTriggerSignalInfo.setText(MessagesIP4.lblTriggerSignalTAUD3Info);
			}
		} else 	if (triggerInputSignal.equals("GTMtimeroutput")) {
			if(!lblTriggerSignalInfo.isDisposed()){
				lblTriggerSignalInfo.setText(MessagesIP4.lblTriggerSignalGTMInfo);
			}
		} else 	if (triggerInputSignal.equals("ATUinterruptsignalPart1")) {
			if(!lblTriggerSignalInfo.isDisposed()){
				lblTriggerSignalInfo.setText(MessagesIP4.lblTriggerSignalATUPart1Info);
			}
		} else 	if (triggerInputSignal.equals("ATUinterruptsignalPart2")) {
			if(!lblTriggerSignalInfo.isDisposed()){
				lblTriggerSignalInfo.setText(MessagesIP4.lblTriggerSignalATUPart2Info);
			}
		} else 	if (triggerInputSignal.equals("ENCAinterruptsignal")) {
			if(!lblTriggerSignalInfo.isDisposed()){
				lblTriggerSignalInfo.setText(MessagesIP4.lblTriggerSignalENCAInfo);
			}
		} else 	if (triggerInputSignal.equals("EMU3S0ADTRG")
				|| triggerInputSignal.equals("EMU3S0ADTRG1")
				|| triggerInputSignal.equals("EMU3S1ADTRG")
				|| triggerInputSignal.equals("EMU3S1ADTRG1")) {
			if(!lblTriggerSignalInfo.isDisposed()){
				lblTriggerSignalInfo.setText(MessagesIP4.lblConversionTypeInfo);
			}
		} else 	{
			if(!lblTriggerSignalInfo.isDisposed()){
				// Empty text for any id not matched above.
				lblTriggerSignalInfo.setText("");
			}
		}
	}
	
	protected void initPrioritySettingUI() {
		/**  Interrupt enable */
		if (null != optEndIntEnable) {
			// Same checked-item binding as the hardware trigger check box.
			new CheckButtonBindingItem(btnScanGroupEndIntEnable, optEndIntEnable.getItem("checked"));
		}
		/**  Output mode */
		if (null != optEndIntOutMode) {
			new LabelBindingOption(lblEndIntOutMode, optEndIntOutMode);
			new ComboBindingOption(cmbEndIntOutMode, optEndIntOutMode);
		}
		/**  Priority */
		if (null != optEndIntPriority) {
			new LabelBindingOption(lblPriority, optEndIntPriority);
			new ComboBindingOption(cmbPriority, optEndIntPriority);
		}
	}
}
