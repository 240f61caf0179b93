/*
 * Builds the settings panel for one A/D converter scan group and binds its widgets to options
 * fetched from the allocatable this composite edits. The panel has three stacked groups: operation
 * settings, A/D timer settings and scan group end interrupt settings. The constructor measures
 * text widths and creates every widget. Later, initializeOption fetches the options by key and
 * initializeUI attaches bindings and listeners, so initializeOption must run first. A null option
 * leaves its widgets unbound, and a combo listener keeps a hint label in step with the chosen
 * trigger signal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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
 * Subclasses supply the option plumbing inherited from AbstractComposite and may override the init
 * methods to change layout or bindings.
 */
public abstract class AbstractADCScanGroupComposite extends AbstractComposite {
	protected FormToolkit toolkit;
	//run mode settings
	protected Group grpOperationSetting;
	protected Label lblScanMode;
	protected Combo cmbScanMode;
	protected Label lblScanTimes;
	protected Text txtScanTimes;
	protected Label lblTriggerMode;
	protected Combo cmbTriggerMode;
	protected Label lblTriggerInputSignal;
	protected Combo cmbTriggerInputSignal;
	
	/**
	 * Check boxes have no label of their own; their text is set at creation and only their checked
	 * state is bound.
	 */
	protected Button btnGTMScanGroupEnable;
	protected Button btnScanGroupSynStart;
	protected Label lblConversionMonitorPointer;
	protected Text txtConversionMonitorPointer;
	
	//A/D timer settings
	protected Group grpAdTimerSetting;
	protected Button btnTimerSynStart;
	protected Label lblTimerInital;
	protected Text txtTimerInital;
	protected Label lblTimerCycle;
	protected Text txtTimerCycle;
	
	//Scan group x interrupt settings
	protected Group grpScanGroupIntSetting;
	protected Button btnScanGroupEndIntEnable;
	protected Label lblPriority;
	protected Combo cmbPriority;
	
	/**
	 * Option handles filled by initializeOption. Each stays null before that call and may stay
	 * null after it, in which case the matching widgets get no binding.
	 */
	protected IOption optScanModeSetting;
	protected IOption optscanTimesSetting;
	protected IOption optTriggerModeSelect;
	/**
	 * Two alternative trigger input signal options; whichever is present is bound to the same
	 * combo, label and hint label, and if both are present both bind.
	 */
	protected IOption optTriggerInputSignalADCJ01;
	protected IOption optTriggerInputSignalADCJ2;
	protected IOption optGTMScanGroupEnable;
	protected IOption optScanGroupSynStartEnable;
	protected IOption optConversionMonitorChannel;
	
	protected IOption optTimerSynStartEnable;
	protected IOption optTimerInitialSetting;
	protected IOption optTimerCycleSetting;
	
	protected IOption optEndIntPriority;
	protected IOption optU2aEndIntEnable;
	
	/**
	 * Third cell of the trigger input signal row; its text is replaced by refreshTriggerSignalInfo
	 * whenever the trigger selection changes.
	 */
	protected Label lblTriggerSignalInfo;
	
	/**
	 * Pixel defaults that the constructor always overwrites with measured widths before any widget
	 * is built.
	 */
	protected int lblWidth = 250;
	protected int cmbWidth = 178;
	protected int txtWidth = 195;
	protected int lblInfoWidth = 344;
	/**
	 * Set only in the constructor; of these, only lblInfoWidth2 is read, doubled, for the hint
	 * label.
	 */
	protected int lblWidth2;
	protected int cmbWidth2;
	protected int txtWidth2;
	protected int lblInfoWidth2;

	/**
	 * Sample strings whose rendered width in the parent's font becomes a width hint, so the
	 * columns grow or shrink with the system font instead of using fixed pixels.
	 */
	private static final String LBL_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String CMB_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String TXT_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String CMB_WIDTH_STR2 = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String TXT_WIDTH_STR2 = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String LBL_INFO_WIDTH = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String LBL_WIDTH_STR_2 = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String LBL_INFO_WIDTH2 = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	

	public AbstractADCScanGroupComposite(Composite parent, int style) {
		super(parent, style);
		
		// The GC measures with the parent's font and holds a native resource, so it is disposed as
		// soon as all eight widths are taken.
		GC gc = new GC(parent);
		lblWidth = gc.textExtent(LBL_WIDTH_STR).x;
	    cmbWidth = gc.textExtent(CMB_WIDTH_STR).x;
	    txtWidth = gc.textExtent(TXT_WIDTH_STR).x;
	    lblWidth2 = gc.textExtent(LBL_WIDTH_STR_2).x;
	    lblInfoWidth = gc.textExtent(LBL_INFO_WIDTH).x;
	    txtWidth2 = gc.textExtent(TXT_WIDTH_STR2).x;
	    cmbWidth2 = gc.textExtent(CMB_WIDTH_STR2).x;
	    lblInfoWidth2 = gc.textExtent(LBL_INFO_WIDTH2).x;
	    gc.dispose();
	    
		// The toolkit must exist before the init methods run, because each one calls adapt and
		// paintBordersFor on it.
		toolkit = new FormToolkit(parent.getDisplay());
		this.setLayout(new GridLayout(1, false));
		// These overridable methods run inside the constructor, so an override runs before any
		// subclass field initializer and can rely only on fields of this class.
		initOperSettingGrpGUI(this, SWT.NONE);
		initADTimerSettingGrpGUI(this, SWT.NONE);
		initScanGrpIntGrpGUI(this, SWT.NONE);
	}
	
	/**
	 * Lays out a three-column grid. Most rows are a one-column label plus a widget spanning two
	 * columns; the trigger input row instead uses label, combo and hint label, one column each.
	 */
	protected void initOperSettingGrpGUI(Composite parent, int style) {
		grpOperationSetting = new Group(parent, style);
		GridData gdGroup = new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1);
		grpOperationSetting.setLayoutData(gdGroup);
		grpOperationSetting.setText(MessagesIP2.grpOperationSetting);
		grpOperationSetting.setLayout(new GridLayout(3, false));
		toolkit.adapt(grpOperationSetting);
		toolkit.paintBordersFor(grpOperationSetting);
		
		lblScanMode = new Label(grpOperationSetting, SWT.NONE);
		GridData gdlblScanModeSetting = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdlblScanModeSetting.widthHint = lblWidth;
		lblScanMode.setLayoutData(gdlblScanModeSetting);
		lblScanMode.setText("Scan mode setting");
		toolkit.adapt(lblScanMode, true, true);
		
		cmbScanMode = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdcmbScanMode = new GridData(SWT.LEFT, GridData.CENTER, true, false, 2, 1);
		gdcmbScanMode.widthHint = cmbWidth;
		cmbScanMode.setLayoutData(gdcmbScanMode);
		toolkit.adapt(cmbScanMode);
		toolkit.paintBordersFor(cmbScanMode);

		lblScanTimes = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblScanTimesSetting = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdLblScanTimesSetting.widthHint = lblWidth;
		lblScanTimes.setLayoutData(gdLblScanTimesSetting);
		lblScanTimes.setText("Scan times setting");
		toolkit.adapt(lblScanTimes, true, true);
		
		txtScanTimes = new Text(grpOperationSetting, SWT.BORDER);
		// Placeholder shown until a binding is attached in initOperationSettingUI.
		txtScanTimes.setText("1");
		GridData gdtxtScanTimes = new GridData(SWT.LEFT, GridData.CENTER, true, false, 2, 1);
		gdtxtScanTimes.widthHint = txtWidth;
		txtScanTimes.setLayoutData(gdtxtScanTimes);
		toolkit.adapt(txtScanTimes, true, true);
		
		lblTriggerMode = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblTriggerModeSetting = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdLblTriggerModeSetting.widthHint = lblWidth;
		lblTriggerMode.setLayoutData(gdLblTriggerModeSetting);
		lblTriggerMode.setText("Trigger mode setting");
		toolkit.adapt(lblTriggerMode, true, true);
		
		cmbTriggerMode = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdcmbTriggerMode = new GridData(SWT.LEFT, GridData.CENTER, true, false, 2, 1);
		gdcmbTriggerMode.widthHint = cmbWidth;
		cmbTriggerMode.setLayoutData(gdcmbTriggerMode);
		toolkit.adapt(cmbTriggerMode);
		toolkit.paintBordersFor(cmbTriggerMode);
		
		// No layout data is set, so this label takes the default grid cell and sizes to its text.
		lblTriggerInputSignal = new Label(grpOperationSetting, SWT.NONE);
		toolkit.adapt(lblTriggerInputSignal, true, true);
		lblTriggerInputSignal.setText("Trigger input signal");
		
		cmbTriggerInputSignal = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdCmbTriggerInputSignal = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdCmbTriggerInputSignal.widthHint = cmbWidth;
		cmbTriggerInputSignal.setLayoutData(gdCmbTriggerInputSignal);
		toolkit.adapt(cmbTriggerInputSignal);
		toolkit.paintBordersFor(cmbTriggerInputSignal);
		
		lblTriggerSignalInfo = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblTriggerSignalInfo = new GridData(SWT.LEFT, GridData.CENTER, true, false, 1, 1);
		// Twice the width of the widest sample string, leaving room for the longest hint message
		// on one line.
		gdLblTriggerSignalInfo.widthHint = lblInfoWidth2*2;
		lblTriggerSignalInfo.setLayoutData(gdLblTriggerSignalInfo);
		lblTriggerSignalInfo.setForeground(SWTResourceManager.getColor(36));
		lblTriggerSignalInfo.setText(MessagesIP2.lblTriggerSignalInfo);
		
		// The sync start box takes one column and the GTM box spans two, so together they fill one
		// three-column row.
		btnScanGroupSynStart = new Button(grpOperationSetting,SWT.CHECK);
		GridData gdBtnScanGroupSynStart = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdBtnScanGroupSynStart.widthHint = lblWidth;
		btnScanGroupSynStart.setLayoutData(gdBtnScanGroupSynStart);
		btnScanGroupSynStart.setText("Scan group synchronization start enable");
		toolkit.adapt(btnScanGroupSynStart, true, true);
		
		btnGTMScanGroupEnable = new Button(grpOperationSetting,SWT.CHECK);
		GridData gdbtnScanGroupEnable = new GridData(SWT.LEFT, GridData.CENTER, true, false, 2, 1);
		btnGTMScanGroupEnable.setLayoutData(gdbtnScanGroupEnable);
		btnGTMScanGroupEnable.setText("GTM entry scan group enable");
		toolkit.adapt(btnGTMScanGroupEnable, true, true);
		
		lblConversionMonitorPointer = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblConversionMonitorPointer = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdLblConversionMonitorPointer.widthHint = lblWidth;
		lblConversionMonitorPointer.setLayoutData(gdLblConversionMonitorPointer);
		lblConversionMonitorPointer.setText("Conversion monitor virtual channel pointer");
		toolkit.adapt(lblConversionMonitorPointer, true, true);
		
		txtConversionMonitorPointer = new Text(grpOperationSetting, SWT.BORDER);
		GridData gdtxtConversionMonitorPointer = new GridData(SWT.LEFT, GridData.CENTER, true, false, 2, 1);
		gdtxtConversionMonitorPointer.widthHint = txtWidth;
		txtConversionMonitorPointer.setLayoutData(gdtxtConversionMonitorPointer);
		toolkit.adapt(txtConversionMonitorPointer, true, true);

	}	

	/**
	 * Two-column grid: the sync start check box spans both columns, then each label and text pair
	 * fills one row.
	 */
	protected void initADTimerSettingGrpGUI(Composite parent, int style) {
		grpAdTimerSetting = new Group(parent, style);
		grpAdTimerSetting.setLayout(new GridLayout(2, false));
		GridData gdGrpAdTimerSetting = new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1);
		grpAdTimerSetting.setLayoutData(gdGrpAdTimerSetting);
		grpAdTimerSetting.setText(MessagesIP2.grpTimerSetting);
		toolkit.adapt(grpAdTimerSetting);
		toolkit.paintBordersFor(grpAdTimerSetting);
		
		btnTimerSynStart = new Button(grpAdTimerSetting,SWT.CHECK);
		
		GridData gdbtnTimerSynStart  = new GridData(SWT.LEFT, GridData.CENTER, true, false, 2, 1);
		gdbtnTimerSynStart.widthHint = lblWidth;
		btnTimerSynStart.setLayoutData(gdbtnTimerSynStart);
		btnTimerSynStart.setText("A/D timer synchronization start enable");
		toolkit.adapt(btnTimerSynStart, true, true);
		
		lblTimerInital = new Label(grpAdTimerSetting,SWT.NONE);
		GridData gdLblTimerInitalSetting = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdLblTimerInitalSetting.widthHint = lblWidth;
		lblTimerInital.setLayoutData(gdLblTimerInitalSetting);
		lblTimerInital.setText("A/D timer initial phase setting");
		toolkit.adapt(lblTimerInital, true, true);
		
		txtTimerInital = new Text(grpAdTimerSetting, SWT.BORDER);
		GridData gdtxtTimerInital = new GridData(SWT.LEFT, GridData.CENTER, true, false, 1, 1);
		gdtxtTimerInital.widthHint = txtWidth;
		txtTimerInital.setLayoutData(gdtxtTimerInital);
		toolkit.adapt(txtTimerInital, true, true);
		
		lblTimerCycle = new Label(grpAdTimerSetting,SWT.NONE);
		GridData gdLblTimerCycleSetting = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdLblTimerCycleSetting.widthHint = lblWidth;
		lblTimerCycle.setLayoutData(gdLblTimerCycleSetting);
		lblTimerCycle.setText("A/D timer cycle setting");
		toolkit.adapt(lblTimerCycle, true, true);
		
		txtTimerCycle = new Text(grpAdTimerSetting, SWT.BORDER);
		GridData gdtxtTimerCycle = new GridData(SWT.LEFT, GridData.CENTER, true, false, 1, 1);
		gdtxtTimerCycle.widthHint = txtWidth;
		txtTimerCycle.setLayoutData(gdtxtTimerCycle);
		toolkit.adapt(txtTimerCycle, true, true);
	}
	
	/**
	 * Two-column grid: the end interrupt check box spans both columns, followed by a Priority
	 * label and combo row.
	 */
	protected void initScanGrpIntGrpGUI(Composite parent, int style) {
		grpScanGroupIntSetting = new Group(parent, style);
		GridData gdGrpScanGroupIntSetting= new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1);
		grpScanGroupIntSetting.setLayoutData(gdGrpScanGroupIntSetting);
		grpScanGroupIntSetting.setText(MessagesIP2.grpScanGroupIntSetting);
		grpScanGroupIntSetting.setLayout(new GridLayout(2, false));
		toolkit.adapt(grpScanGroupIntSetting);
		toolkit.paintBordersFor(grpScanGroupIntSetting);		
		
		btnScanGroupEndIntEnable = new Button(grpScanGroupIntSetting, SWT.CHECK);
		GridData gdbtnScanGroupEndIntEnable = new GridData(SWT.LEFT, GridData.CENTER, true, false, 2, 1);
		btnScanGroupEndIntEnable.setLayoutData(gdbtnScanGroupEndIntEnable);
		btnScanGroupEndIntEnable.setText("Scan group [#m] end interrupt enable(INTADCJ[#n]I[#m])");
		toolkit.adapt(btnScanGroupEndIntEnable, true, true);
		
		lblPriority = new Label(grpScanGroupIntSetting, SWT.NONE);
		GridData gdlblPriority = new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1);
		gdlblPriority.widthHint = lblWidth;
		lblPriority.setLayoutData(gdlblPriority);
		lblPriority.setText("Priority");
		toolkit.adapt(lblPriority, true, true);
		
		cmbPriority = new Combo(grpScanGroupIntSetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.LEFT, GridData.CENTER, true, false, 1, 1);
		gdcmbPriority.widthHint = cmbWidth;
		cmbPriority.setLayoutData(gdcmbPriority);
		toolkit.adapt(cmbPriority);
		toolkit.paintBordersFor(cmbPriority);
	}
	
	/**
	 * Every option is looked up by a fixed key on the allocatable's option source. A key with no
	 * matching option gives a null field, which the init*UI methods treat as "leave these widgets
	 * unbound".
	 */
	protected void initializeOption() {
		IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		optScanModeSetting = optionSource.getOption("scanModeSetting");
		optscanTimesSetting = optionSource.getOption("scanTimesSetting");
		optTriggerModeSelect = optionSource.getOption("triggerModeSelect");
		optTriggerInputSignalADCJ01 = optionSource.getOption("triggerInputSignalADCJ0_1");
		optTriggerInputSignalADCJ2 = optionSource.getOption("triggerInputSignalADCJ2");
		optGTMScanGroupEnable = optionSource.getOption("GTMScanGroupEnable");
		optScanGroupSynStartEnable = optionSource.getOption("scanGroupSynStartEnable");
		optConversionMonitorChannel = optionSource.getOption("conversionMonitorChannel");
		
		optTimerSynStartEnable = optionSource.getOption("timerSynStartEnable");
		optTimerInitialSetting = optionSource.getOption("timerInitialSetting");
		optTimerCycleSetting = optionSource.getOption("timerCycleSetting");
		
		// The end interrupt enable option is stored in optU2aEndIntEnable and later bound to the
		// end interrupt check box.
		optU2aEndIntEnable = optionSource.getOption("scanGrpEndIntEnable");
		optEndIntPriority = optionSource.getOption("grpEndIntPriority");

	}
	
	/**
	 * Bindings are attached first so that refreshTriggerSignalInfo reads the combo as the bindings
	 * left it. Listeners come last, so the initial fill does not run through them.
	 */
	protected void initializeUI() {
		initOperationSettingUI();
		initADTimerSettingUI();
		initPrioritySettingUI();
		refreshTriggerSignalInfo();
		addListener();
	}
	
	/**
	 * Chooses the hint text from the trigger signal combo's current text. For example, a signal
	 * containing TAUD0 shows the general hint with that signal name bound in, and one containing
	 * GTM shows the GTM hint with the group number. SEQADTRG gets its fixed hint, and anything
	 * else, including an empty combo, clears the label.
	 */
	protected void refreshTriggerSignalInfo(){
		String triggerInputSignal = cmbTriggerInputSignal.getText();
		// The level-1 channel of the allocatable is used as the group number, and only in the GTM
		// message.
		String groupNo = this.getAllocatable().getChannel(ChannelLevel.Level1);
		// The ENCA and TAUD checks come first, so a name that also contains GTM still gets the
		// general hint.
		if (triggerInputSignal.contains("ENCA")||triggerInputSignal.contains("TAUD0")||triggerInputSignal.contains("TAUD1")){
			lblTriggerSignalInfo.setText(MessagesIP2.bind(MessagesIP2.lblTriggerSignalInfo,triggerInputSignal));
		}else if(triggerInputSignal.contains("GTM")){
			lblTriggerSignalInfo.setText(MessagesIP2.bind(MessagesIP2.lblTriggerSignalInfoGTM,groupNo));
		}else if(triggerInputSignal.contains("SEQADTRG")){
			lblTriggerSignalInfo.setText(MessagesIP2.lblTriggerSignalInfoSEQADTRG);
		}else{
			lblTriggerSignalInfo.setText("");
		}
	}
	
	/**
	 * A change in either the trigger mode or the trigger input combo recomputes the hint. Each
	 * call adds another pair of listeners, so this is meant to run once per composite.
	 */
	protected void addListener() {
		cmbTriggerInputSignal.addSelectionListener(new TriggerInputSignalSelectListener());
		cmbTriggerMode.addSelectionListener(new TriggerInputSignalSelectListener());
	}

	/**
	 * Nothing is released here; the option fields keep their references.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
	
	/**
	 * The two-column text boxes bind to a named dynamic item of their option, and the combos bind
	 * to the option itself. Each label takes its text or state from the option through
	 * LabelBindingOption.
	 */
	protected void initOperationSettingUI() {
		if (optScanModeSetting != null) {
			new LabelBindingOption(lblScanMode, optScanModeSetting);
			new ComboBindingOption(cmbScanMode, optScanModeSetting);
		}
		if (optscanTimesSetting != null) {
			new LabelBindingOption(lblScanTimes, optscanTimesSetting);
			// The item under this key must be an IDynamicItem, or the cast throws
			// ClassCastException.
			new TextBindingItem(txtScanTimes, (IDynamicItem)optscanTimesSetting.getItem("scanTimesTxt"));
		}
		if (optTriggerModeSelect != null) {
			new LabelBindingOption(lblTriggerMode, optTriggerModeSelect);
			new ComboBindingOption(cmbTriggerMode, optTriggerModeSelect);
		}
		// The hint label's enabled state follows the enabled state of the trigger input option.
		if (optTriggerInputSignalADCJ01 != null) {
			new LabelBindingOption(lblTriggerInputSignal, optTriggerInputSignalADCJ01);
			new ComboBindingOption(cmbTriggerInputSignal, optTriggerInputSignalADCJ01);
			new LabelEnableBindingToOptionEnable(lblTriggerSignalInfo,optTriggerInputSignalADCJ01);
		}
		if (optTriggerInputSignalADCJ2 != null){
			new LabelBindingOption(lblTriggerInputSignal, optTriggerInputSignalADCJ2);
			new ComboBindingOption(cmbTriggerInputSignal, optTriggerInputSignalADCJ2);
			new LabelEnableBindingToOptionEnable(lblTriggerSignalInfo,optTriggerInputSignalADCJ2);
		}
		if (optGTMScanGroupEnable != null) {
			// The check box is bound to the option's checked item, not to the option, and has no
			// separate label binding.
			new CheckButtonBindingItem(btnGTMScanGroupEnable, optGTMScanGroupEnable.getItem("checked"));
		}
		if (optScanGroupSynStartEnable != null) {
			new CheckButtonBindingItem(btnScanGroupSynStart, optScanGroupSynStartEnable.getItem("checked"));
		}
		// When the option is absent, the label and its text box are disposed together, which
		// removes the row from the grid instead of leaving dead widgets.
		if (optConversionMonitorChannel != null){
			new LabelBindingOption(lblConversionMonitorPointer, optConversionMonitorChannel);
			new TextBindingItem(txtConversionMonitorPointer, (IDynamicItem)optConversionMonitorChannel.getItem("conversionMonitorChannelTxt"));
		}else{
			// Both widgets are created together in initOperSettingGrpGUI, so the label check
			// covers the text box too.
			if(lblConversionMonitorPointer != null){
				lblConversionMonitorPointer.dispose();
				txtConversionMonitorPointer.dispose();
			}
		}
		
		
	}

	/**
	 * Same binding pattern as the operation group: the check box goes to its checked item, and
	 * each text box to its named dynamic item.
	 */
	protected void initADTimerSettingUI() {
		if (optTimerSynStartEnable != null) {
			new CheckButtonBindingItem(btnTimerSynStart, optTimerSynStartEnable.getItem("checked"));
		}
		if (optTimerInitialSetting != null) {
			new LabelBindingOption(lblTimerInital, optTimerInitialSetting);
			// Cast follows the same rule: the named item must implement IDynamicItem.
			new TextBindingItem(txtTimerInital, (IDynamicItem)optTimerInitialSetting.getItem("timerInitialSettingTxt"));
		}
		if (optTimerCycleSetting != null) {
			new LabelBindingOption(lblTimerCycle, optTimerCycleSetting);
			new TextBindingItem(txtTimerCycle, (IDynamicItem)optTimerCycleSetting.getItem("timerCycleSettingTxt"));
		}
	}
	
	/**
	 * Binds the end interrupt check box and priority combo; a null option leaves its widget with
	 * the content set at creation.
	 */
	protected void initPrioritySettingUI() {
		if (optU2aEndIntEnable != null) {
			new CheckButtonBindingItem(btnScanGroupEndIntEnable, optU2aEndIntEnable.getItem("checked"));
		}
		if (optEndIntPriority != null) {
			new LabelBindingOption(lblPriority, optEndIntPriority);
			new ComboBindingOption(cmbPriority, optEndIntPriority);
		}	
	}

	/**
	 * Shared by both trigger combos. The call to super does nothing in SelectionAdapter, so the
	 * work here is the hint refresh.
	 */
	private class TriggerInputSignalSelectListener extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			refreshTriggerSignalInfo();
		}
	}
}
