/*
 * Builds the settings page for one SOMP channel, an SWT form of five stacked groups: trigger
 * source, signaling, output, compare values and interrupt. Each input widget is tied to a named
 * option from the allocatable's IAllocatableOptionSource through binding objects. The constructor
 * only creates and lays out widgets. initializeOption then looks up the options, and initializeUI
 * binds them and installs one listener that keeps an info label in the output group in step with
 * two option selections. deinitializeUI removes that listener. Widget widths come from the pixel
 * size of sample strings in the parent's font, so the layout scales with the font.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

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
 * Abstract base: the class adds no abstract methods of its own, so the contract comes from
 * AbstractComposite. The five create methods run in the constructor, while options are looked up
 * and bound only later through initializeOption and initializeUI.
 */
public abstract class AbstractSOMPComposite extends AbstractComposite {
	/**
	 * Widget fields are protected so subclasses can reach them. Each is assigned once by the
	 * create method of its group, and each input widget is later handed to a binding object in the
	 * matching init method.
	 */
	protected Group grpAGCTriggerSourceSetting;
	protected Label lblTimeBaseForTrigger;
	protected Combo cmbTimeBaseForTrigger;
	protected Label lblTimeCompareValue;
	protected Text txtTimeCompareValue;
	protected Button btnUseInternalTRIG;
	protected Group grpSOMPSignalingSetting;
	protected Label lblEnableChanOnTrigger;
	protected Combo cmbEnableChanOnTrigger;
	protected Label lblEnableOutputOnTrigger;
	protected Combo cmbEnableOutputOnTrigger;
	protected Button btnResetChanOnForceUpdateEvent;
	protected Button btnForceUpdateCMnCLKOnTrigger;
	protected Button btnEnableUpdateCMnCLKFromSR;
	protected Group grpSOMPOutputSetting;
	protected Label lblOneShotMode;
	protected Combo cmbOneShotMode;
	protected Button btnEnableTriggerOfOneShotPulse;
	protected Label lblResetCN0StartSinglePulse;
	protected Combo cmbResetCN0StartSinglePulse;
	protected Label lblResetCN0StartSinglePulseInfo;
	protected Button btnARUInputStream;
	protected Label lblARUReadAddress;
	protected Text txtARUReadAddress;
	protected Label lblARUDataSelect;
	protected Combo cmbARUDataSelect;
	protected Button btnBitReverseCN0;
	protected Button btnSR0IsForCM0;
	protected Label lblTriggerOutputPulseLength;
	protected Combo cmbTriggerOutputPulseLength;
	protected Label lblInitialSignalLevel;
	protected Combo cmbInitialSignalLevel;
	protected Label lblCounterMode;
	protected Combo cmbCounterMode;
	protected Label lblClockSourceGroup;
	protected Combo cmbClockSourceGrp;
	protected Label lblCMUClockSource;
	protected Combo cmbCMUClockSource;
	protected Label lblTriggerOutputSelect;
	protected Combo cmbTriggerOutputSelect;
	protected Label lblExternalForceUpdateSignal;
	protected Combo cmbExternalForceUpdateSignal;
	protected Button btnEnableFreezeMode;
	protected Group grpSompCompareInformation;
	protected Label lblCN0InitialValue;
	protected Text txtCN0InitialValue;
	protected Label lblCCU0CompareValue;
	protected Text txtCCU0CompareValue;
	protected Label lblCCU1CompareValue;
	protected Text txtCCU1CompareValue;
	protected Label lblSR0InitialValue;
	protected Text txtSR0InitialValue;
	protected Label lblSR1InitialValue;
	protected Text txtSR1InitialValue;
	protected Group grpSOMPInterruptSetting;
	protected Button btnEnableCCU0Interrupt;
	protected Button btnEnableCCU1Interrupt;
	protected Label lblInterruptMode;
	protected Combo cmbInterruptMode;
	protected Label lblInterruptPriority;
	protected Combo cmbInterruptPriority;

	/**
	 * Option handles are filled by initializeOption from the option source. They stay null until
	 * then, so every init method and the info-label helpers depend on initializeOption having run
	 * first.
	 */
	private IOption optTimeBaseForTrigger;
	private IOption optTimeCompareValue;
	private IOption optUseTRIG;

	private IOption optEnableChanOnTrigger;
	private IOption optEnableOutputOnTrigger;
	private IOption optResetChanOnForceUpdateEvent;
	private IOption optForceUpdateCMCLKOnTrigger;
	private IOption optEnableUpdateCMCLKFromSR;

	private IOption optOneShotMode;
	private IOption optEnableTriggerOfOneShotPulse;
	private IOption optResetCN0StartSinglePulse;
	private IOption optARUInputStream;
	private IOption optARUReadAddress;
	private IOption optARUDataSelect;
	private IOption optBitReverseCN0;
	private IOption optSR0IsForCM0;
	private IOption optTriggerOutputPulseLength;
	private IOption optInitialSingleLevel;
	private IOption optCounterMode;
	private IOption optClockSourceGrp;
	private IOption optCMUClockSource;
	private IOption optTriggerOutputSelect;
	private IOption optExternalForceUpdateSignal;
	private IOption optEnableFreezeMode;
	private IOption optCN0InitialValue;
	private IOption optCCU1CompareValue;
	private IOption optCCU0CompareValue;
	private IOption optSR0InitialValue;
	private IOption optSR1InitialValue;
	private IOption optEnableCCU0Interrupt;
	private IOption optEnableCCU1Interrupt;
	private IOption optInterruptMode;
	private IOption optInterruptPriority;

	/**
	 * Fallback pixel widths. The constructor overwrites every one of them with measured text
	 * extents before any widget is created, so these numbers only matter if that measuring code is
	 * removed.
	 */
	private int btnWidth = 300;
	private int lblWidth = 300;
	private int cmbWidth = 185;
	private int txtWidth = 203;
	private int btnWidth1 = 600;
	private int lblInfoWidth = 700;
	private int horizontalIndentWidth = 10;

	/**
	 * Sample strings whose rendered width becomes the widthHint for each widget kind. A longer
	 * string gives a wider column. BTN_WIDTH_STR1 sizes check buttons that span a whole row, and
	 * LBL_INFO_WIDTH_STR sizes the info label.
	 */
	private final static String BTN_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private final static String LBL_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private final static String CMB_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAA";
	private final static String TXT_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAA";
	private final static String BTN_WIDTH_STR1 = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private final static String LBL_INFO_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private final static String HORIZONTAL_WIDTH_STR = "AAA";

	/**
	 * Measures widths first and then creates the groups in the order they appear on screen. The
	 * create methods read the width fields, so measuring has to come before them. No option is
	 * touched here.
	 */
	public AbstractSOMPComposite(Composite parent, int style) {
		super(parent, style);

		// Widget widths are derived from the extent of sample text in the current font
		GC gc = new GC(parent);
		// textExtent(...).x is the pixel width of the string in the GC's font. Because the GC is
		// opened on the parent, that is the font the parent uses.
		btnWidth = gc.textExtent(BTN_WIDTH_STR).x;
		lblWidth = gc.textExtent(LBL_WIDTH_STR).x;
		cmbWidth = gc.textExtent(CMB_WIDTH_STR).x;
		txtWidth = gc.textExtent(TXT_WIDTH_STR).x;
		btnWidth1 = gc.textExtent(BTN_WIDTH_STR1).x;
		lblInfoWidth = gc.textExtent(LBL_INFO_WIDTH_STR).x;
		horizontalIndentWidth = gc.textExtent(HORIZONTAL_WIDTH_STR).x;

		// A GC holds a native graphics resource that SWT does not free on its own. It is released
		// as soon as measuring is done and is not used again.
		gc.dispose();

		// A single column stacks the five groups vertically. Each group then lays out its own
		// widgets in its own grid.
		setLayout(new GridLayout(1, false));

		// The call order is the visual order from top to bottom, because GridLayout places
		// children in the order they are created.
		createAGCTriggerSettingGrp(this, SWT.NONE);
		createSignalingSettingGrp(this, SWT.NONE);
		createOutputSettingGrp(this, SWT.NONE);
		createInformationSettingGrp(this, SWT.NONE);
		createInterruptSettingGrp(this, SWT.NONE);
	}

	/**
	 * First group: a time-base combo and a compare-value text, each beside its label, then a check
	 * box on a row of its own.
	 */
	private void createAGCTriggerSettingGrp(Composite parent, int style) {
		grpAGCTriggerSourceSetting = new Group(parent, style);
		// Two columns: a label in the first cell and its input in the second. A widget with
		// horizontal span 2 takes the whole row.
		grpAGCTriggerSourceSetting.setLayout(new GridLayout(2, false));
		// Fills horizontally and grabs extra width but not extra height. Only the interrupt group
		// at the bottom grabs vertical space.
		grpAGCTriggerSourceSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpAGCTriggerSourceSetting.setText(MessagesIP1.grpAGCTriggerSourceSetting);

		lblTimeBaseForTrigger = new Label(grpAGCTriggerSourceSetting, SWT.NONE);
		GridData gdLblTimeBaseForTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTimeBaseForTrigger.widthHint = lblWidth;
		lblTimeBaseForTrigger.setLayoutData(gdLblTimeBaseForTrigger);
		lblTimeBaseForTrigger.setText("Time base for trigger comparison");

		cmbTimeBaseForTrigger = new Combo(grpAGCTriggerSourceSetting, SWT.READ_ONLY);
		GridData gdCmbTimeBaseForTrigger = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbTimeBaseForTrigger.widthHint = cmbWidth;
		cmbTimeBaseForTrigger.setLayoutData(gdCmbTimeBaseForTrigger);
		cmbTimeBaseForTrigger.setItems(new String[] { "TBU_TS0", "TBU_TS1", "TBU_TS2" });
		// Starts the combo on its first item, so it shows a selection before any option is bound
		// to it.
		cmbTimeBaseForTrigger.select(0);

		lblTimeCompareValue = new Label(grpAGCTriggerSourceSetting, SWT.NONE);
		GridData gdLblTimeCompareValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTimeCompareValue.widthHint = lblWidth;
		lblTimeCompareValue.setLayoutData(gdLblTimeCompareValue);
		lblTimeCompareValue.setText("Time compare value");

		txtTimeCompareValue = new Text(grpAGCTriggerSourceSetting, SWT.BORDER);
		GridData gdTxtTimeCompareValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtTimeCompareValue.widthHint = txtWidth;
		txtTimeCompareValue.setLayoutData(gdTxtTimeCompareValue);
		// Starts with "0" until the bound option supplies a value.
		txtTimeCompareValue.setText("0");

		btnUseInternalTRIG = new Button(grpAGCTriggerSourceSetting, SWT.CHECK);
		// Span 2 makes the check box take a full row in the two-column grid instead of sharing it
		// with a label.
		GridData gdBtnUseInternalTRIG0 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdBtnUseInternalTRIG0.widthHint = btnWidth;
		btnUseInternalTRIG.setLayoutData(gdBtnUseInternalTRIG0);
		btnUseInternalTRIG.setText("Use internal trigger from channel k (TRIG_k)");
	}

	/**
	 * Second group: two label/combo rows, then three full-row check boxes. The check boxes use the
	 * wider btnWidth1 so their long captions fit.
	 */
	private void createSignalingSettingGrp(Composite parent, int style) {
		grpSOMPSignalingSetting = new Group(parent, style);
		grpSOMPSignalingSetting.setLayout(new GridLayout(2, false));
		grpSOMPSignalingSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpSOMPSignalingSetting.setText(MessagesIP1.grpSOMPSignalingSetting);

		lblEnableChanOnTrigger = new Label(grpSOMPSignalingSetting, SWT.NONE);
		GridData gdLblEnableChanOnTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEnableChanOnTrigger.widthHint = lblWidth;
		lblEnableChanOnTrigger.setLayoutData(gdLblEnableChanOnTrigger);
		lblEnableChanOnTrigger.setText("Channel update on update trigger");

		cmbEnableChanOnTrigger = new Combo(grpSOMPSignalingSetting, SWT.READ_ONLY);
		GridData gdCmbEnableChannelOn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbEnableChannelOn.widthHint = cmbWidth;
		cmbEnableChanOnTrigger.setLayoutData(gdCmbEnableChannelOn);
		cmbEnableChanOnTrigger.setItems(new String[] { "Not be changed", "Disable channel", "Enable channel" });
		cmbEnableChanOnTrigger.select(0);

		lblEnableOutputOnTrigger = new Label(grpSOMPSignalingSetting, SWT.NONE);
		GridData gdLblEnableOutputOnTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEnableOutputOnTrigger.widthHint = lblWidth;
		lblEnableOutputOnTrigger.setLayoutData(gdLblEnableOutputOnTrigger);
		lblEnableOutputOnTrigger.setText("Output update on update trigger");

		cmbEnableOutputOnTrigger = new Combo(grpSOMPSignalingSetting, SWT.READ_ONLY);
		GridData gdCmbEnableChannelOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbEnableChannelOutput.widthHint = cmbWidth;
		cmbEnableOutputOnTrigger.setLayoutData(gdCmbEnableChannelOutput);
		cmbEnableOutputOnTrigger.setItems(new String[] { "Not be changed", "Disable channel", "Enable channel" });
		cmbEnableOutputOnTrigger.select(0);

		btnResetChanOnForceUpdateEvent = new Button(grpSOMPSignalingSetting, SWT.CHECK);
		// Only this first check box grabs excess horizontal space. The two below it do not, and
		// all three still span both columns.
		GridData gdBtnResetChanOnForceUpdateEvent = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdBtnResetChanOnForceUpdateEvent.widthHint = btnWidth1;
		btnResetChanOnForceUpdateEvent.setLayoutData(gdBtnResetChanOnForceUpdateEvent);
		btnResetChanOnForceUpdateEvent.setText("Reset CN0 of channel k on force update event");

		btnForceUpdateCMnCLKOnTrigger = new Button(grpSOMPSignalingSetting, SWT.CHECK);
		GridData gdBtnForceUpdateCMnCLKOnTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdBtnForceUpdateCMnCLKOnTrigger.widthHint = btnWidth1;
		btnForceUpdateCMnCLKOnTrigger.setLayoutData(gdBtnForceUpdateCMnCLKOnTrigger);
		btnForceUpdateCMnCLKOnTrigger.setText("Force update CM0, CM1 and CLK_SRC on trigger");

		btnEnableUpdateCMnCLKFromSR = new Button(grpSOMPSignalingSetting, SWT.CHECK);
		GridData gdBtnEnableUpdateOf = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdBtnEnableUpdateOf.widthHint = btnWidth1;
		btnEnableUpdateCMnCLKFromSR.setLayoutData(gdBtnEnableUpdateOf);
		btnEnableUpdateCMnCLKFromSR.setText("Enable update of CM0, CM1 and CLK_SRC from SR0, SR1 and CLK_SRC_SR");
	}

	/**
	 * Output group with three columns. Most rows are a label plus an input spanning two cells,
	 * check boxes span all three, and the reset-CN0 row uses all three cells separately to hold
	 * label, combo and info label.
	 */
	private void createOutputSettingGrp(Composite parent, int style) {
		grpSOMPOutputSetting = new Group(parent, style);
		// Three columns, so that only the reset-CN0 row can put a third widget, the info label,
		// beside its combo. Rows with span 2 or 3 still end up one per line.
		grpSOMPOutputSetting.setLayout(new GridLayout(3, false));
		grpSOMPOutputSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpSOMPOutputSetting.setText(MessagesIP1.grpSOMPOutputSetting);

		lblOneShotMode = new Label(grpSOMPOutputSetting, SWT.NONE);
		GridData gdLblOneShotMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOneShotMode.widthHint = lblWidth;
		lblOneShotMode.setLayoutData(gdLblOneShotMode);
		lblOneShotMode.setText("One-shot mode");

		cmbOneShotMode = new Combo(grpSOMPOutputSetting, SWT.READ_ONLY);
		cmbOneShotMode.setItems(new String[] { "Continuous PWM generation", "A single pulse is generated" });
		// Span 2 fills the rest of the row after the label (1 + 2 = 3 columns), so the next widget
		// starts a new row.
		GridData gdCmbOneShotMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbOneShotMode.widthHint = cmbWidth;
		cmbOneShotMode.setLayoutData(gdCmbOneShotMode);
		cmbOneShotMode.select(0);

		btnEnableTriggerOfOneShotPulse = new Button(grpSOMPOutputSetting, SWT.CHECK);
		// Span 3 makes this check box fill the whole row of the three-column grid.
		GridData gdBtnEnableTriggerOfOneShotPulse = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gdBtnEnableTriggerOfOneShotPulse.widthHint = btnWidth1;
		btnEnableTriggerOfOneShotPulse.setLayoutData(gdBtnEnableTriggerOfOneShotPulse);
		btnEnableTriggerOfOneShotPulse.setText("Enable trigger of one-shot pulse by trigger signal OSM_TRIG");

		lblResetCN0StartSinglePulse = new Label(grpSOMPOutputSetting, SWT.NONE);
		GridData gdLblResetCN0StartSinglePulse = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblResetCN0StartSinglePulse.widthHint = lblWidth;
		lblResetCN0StartSinglePulse.setLayoutData(gdLblResetCN0StartSinglePulse);
		lblResetCN0StartSinglePulse.setText("Reset CN0/Start single pulse generation signal select");

		cmbResetCN0StartSinglePulse = new Combo(grpSOMPOutputSetting, SWT.READ_ONLY);
		cmbResetCN0StartSinglePulse.setItems(new String[] { "TRIG_CCU0", "TRIG_k", "TIM_EXT_CAPTUREk" });
		// Span 1, unlike the other combos in this group, because the third cell of the row is
		// taken by lblResetCN0StartSinglePulseInfo.
		GridData gdCmbResetCN0StartSinglePulse = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbResetCN0StartSinglePulse.widthHint = cmbWidth;
		cmbResetCN0StartSinglePulse.setLayoutData(gdCmbResetCN0StartSinglePulse);
		cmbResetCN0StartSinglePulse.select(0);

		// Info label whose text is rebuilt by refreshResetCN0StartSinglePulseInfo whenever the
		// one-shot mode or the reset signal selection changes. The text set here is only the
		// initial placeholder.
		lblResetCN0StartSinglePulseInfo = new Label(grpSOMPOutputSetting, SWT.NONE);
		GridData gdLblResetCN0StartSinglePulseInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The indent, one measured sample-string width, separates the info text from the combo to
		// its left.
		gdLblResetCN0StartSinglePulseInfo.horizontalIndent = horizontalIndentWidth;
		gdLblResetCN0StartSinglePulseInfo.widthHint = lblInfoWidth;
		lblResetCN0StartSinglePulseInfo.setLayoutData(gdLblResetCN0StartSinglePulseInfo);
		lblResetCN0StartSinglePulseInfo.setText("Signal TRIG_CCU0 is selected as trigger to reset CN0");
		// The colour comes from SWTResourceManager by a numeric id, so the info text stands apart
		// from the normal labels.
		lblResetCN0StartSinglePulseInfo.setForeground(SWTResourceManager.getColor(36));

		btnARUInputStream = new Button(grpSOMPOutputSetting, SWT.CHECK);
		GridData gdBtnAruInputStream = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gdBtnAruInputStream.widthHint = btnWidth1;
		btnARUInputStream.setLayoutData(gdBtnAruInputStream);
		btnARUInputStream.setText("ARU Input stream enable");

		lblARUReadAddress = new Label(grpSOMPOutputSetting, SWT.NONE);
		GridData gdLblARUReadAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblARUReadAddress.widthHint = lblWidth;
		lblARUReadAddress.setLayoutData(gdLblARUReadAddress);
		lblARUReadAddress.setText("ARU read address");

		txtARUReadAddress = new Text(grpSOMPOutputSetting, SWT.BORDER);
		// Span 2 completes the three-column row after the label.
		GridData gd_txtARUReadAddress = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_txtARUReadAddress.widthHint = txtWidth;
		txtARUReadAddress.setLayoutData(gd_txtARUReadAddress);
		// Initial text shown before the ARU read-address option is bound.
		txtARUReadAddress.setText("0x1FE");

		lblARUDataSelect = new Label(grpSOMPOutputSetting, SWT.NONE);
		GridData gdLblARUDataReloadSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblARUDataReloadSelection.widthHint = lblWidth;
		lblARUDataSelect.setLayoutData(gdLblARUDataReloadSelection);
		lblARUDataSelect.setText("ARU data select");

		cmbARUDataSelect = new Combo(grpSOMPOutputSetting, SWT.READ_ONLY);
		cmbARUDataSelect.setItems(
				new String[] { "Load words into SR0 and SR1", "Load Low word into SR0", "Load High word into SR1" });
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_combo.widthHint = cmbWidth;
		cmbARUDataSelect.setLayoutData(gd_combo);
		cmbARUDataSelect.select(0);

		btnBitReverseCN0 = new Button(grpSOMPOutputSetting, SWT.CHECK);
		GridData gdBtnBitReverseCN0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdBtnBitReverseCN0.widthHint = btnWidth1;
		btnBitReverseCN0.setLayoutData(gdBtnBitReverseCN0);
		btnBitReverseCN0.setText("Bit-reversing of output of counter register CN0");

		btnSR0IsForCM0 = new Button(grpSOMPOutputSetting, SWT.CHECK);
		GridData gdBtnSR0IsForCM0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdBtnSR0IsForCM0.widthHint = btnWidth1;
		btnSR0IsForCM0.setLayoutData(gdBtnSR0IsForCM0);
		btnSR0IsForCM0.setText("SR0 is used as a shadow register for register CM0");

		lblTriggerOutputPulseLength = new Label(grpSOMPOutputSetting, SWT.NONE);
		GridData gdLblTriggerOutputPulseLength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTriggerOutputPulseLength.widthHint = lblWidth;
		lblTriggerOutputPulseLength.setLayoutData(gdLblTriggerOutputPulseLength);
		lblTriggerOutputPulseLength.setText("Trigger output select");

		cmbTriggerOutputPulseLength = new Combo(grpSOMPOutputSetting, SWT.READ_ONLY);
		cmbTriggerOutputPulseLength.setItems(new String[] { "As long as CN0 equals SR0", "One SYS_CLK period" });
		// Label, combo and span 2 together fill the three columns. The same pattern repeats for
		// each following label/combo row.
		GridData gdCmbTriggerOutputPulseLength = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbTriggerOutputPulseLength.widthHint = cmbWidth;
		cmbTriggerOutputPulseLength.setLayoutData(gdCmbTriggerOutputPulseLength);
		cmbTriggerOutputPulseLength.select(0);

		lblInitialSignalLevel = new Label(grpSOMPOutputSetting, SWT.NONE);
		GridData gdLblInitialSignalLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblInitialSignalLevel.widthHint = lblWidth;
		lblInitialSignalLevel.setLayoutData(gdLblInitialSignalLevel);
		lblInitialSignalLevel.setText("Initial signal level");

		cmbInitialSignalLevel = new Combo(grpSOMPOutputSetting, SWT.READ_ONLY);
		cmbInitialSignalLevel.setItems(new String[] { "Low signal level", "High signal level" });
		GridData gdCmbInitialSignalLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbInitialSignalLevel.widthHint = cmbWidth;
		cmbInitialSignalLevel.setLayoutData(gdCmbInitialSignalLevel);
		cmbInitialSignalLevel.select(0);

		lblCounterMode = new Label(grpSOMPOutputSetting, SWT.NONE);
		GridData gdLblCounterMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblCounterMode.widthHint = lblWidth;
		lblCounterMode.setLayoutData(gdLblCounterMode);
		lblCounterMode.setText(MessagesIP1.AbstractSOMPComposite_lblCounterMode_text);

		cmbCounterMode = new Combo(grpSOMPOutputSetting, SWT.READ_ONLY);
		cmbCounterMode.setItems(new String[] { "CN0 counts always up", "CN0 counts from down to up",
				"CN0 counts from up to down", "CN0 changes count direction" });
		GridData gdCmbCounterMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbCounterMode.widthHint = cmbWidth;
		cmbCounterMode.setLayoutData(gdCmbCounterMode);
		cmbCounterMode.select(0);

		lblClockSourceGroup = new Label(grpSOMPOutputSetting, SWT.NONE);
		GridData gdLblClockSourceGroup = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblClockSourceGroup.widthHint = lblWidth;
		lblClockSourceGroup.setLayoutData(gdLblClockSourceGroup);
		lblClockSourceGroup.setText("Clock source group");

		cmbClockSourceGrp = new Combo(grpSOMPOutputSetting, SWT.READ_ONLY);
		cmbClockSourceGrp.setItems(new String[] { "Group 0", "Group 1" });
		GridData gdCmbClockSourceGrp = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbClockSourceGrp.widthHint = cmbWidth;
		cmbClockSourceGrp.setLayoutData(gdCmbClockSourceGrp);
		cmbClockSourceGrp.select(0);

		lblCMUClockSource = new Label(grpSOMPOutputSetting, SWT.NONE);
		GridData gdLblCMUClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblCMUClockSource.widthHint = lblWidth;
		lblCMUClockSource.setLayoutData(gdLblCMUClockSource);
		lblCMUClockSource.setText("CMU clock source");

		cmbCMUClockSource = new Combo(grpSOMPOutputSetting, SWT.READ_ONLY);
		cmbCMUClockSource.setItems(new String[] { "CMU_CLK0", "CMU_CLK1", "CMU_CLK2", "CMU_CLK3", "CMU_CLK4",
				"CMU_CLK5", "CMU_CLK6", "CMU_CLK7" });
		// This combo does not grab excess width, unlike most of its neighbours. Its row is still
		// complete because its span is 2.
		GridData gdCmbCMUClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdCmbCMUClockSource.widthHint = cmbWidth;
		cmbCMUClockSource.setLayoutData(gdCmbCMUClockSource);
		cmbCMUClockSource.select(0);

		lblTriggerOutputSelect = new Label(grpSOMPOutputSetting, SWT.NONE);
		GridData gdLblTriggerOutputSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTriggerOutputSelect.widthHint = lblWidth;
		lblTriggerOutputSelect.setLayoutData(gdLblTriggerOutputSelect);
		lblTriggerOutputSelect.setText("Trigger output pulse length");

		cmbTriggerOutputSelect = new Combo(grpSOMPOutputSetting, SWT.READ_ONLY);
		cmbTriggerOutputSelect.setItems(new String[] { "TRIG_k", "TIM_EXT_CAPTUREk", "TRIG_CCU0" });
		GridData gdCmbTriggerOutputSelect = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbTriggerOutputSelect.widthHint = cmbWidth;
		cmbTriggerOutputSelect.setLayoutData(gdCmbTriggerOutputSelect);
		cmbTriggerOutputSelect.select(0);

		lblExternalForceUpdateSignal = new Label(grpSOMPOutputSetting, SWT.NONE);
		GridData gdLblExternalForceUpdateSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblExternalForceUpdateSignal.widthHint = lblWidth;
		lblExternalForceUpdateSignal.setLayoutData(gdLblExternalForceUpdateSignal);
		lblExternalForceUpdateSignal.setText("External force update signal select");

		cmbExternalForceUpdateSignal = new Combo(grpSOMPOutputSetting, SWT.READ_ONLY);
		cmbExternalForceUpdateSignal.setItems(new String[] { "FUPDk", "TIM_EXT_CAPTUREk" });
		GridData gdCmbExternalForceUpdateSignal = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbExternalForceUpdateSignal.widthHint = cmbWidth;
		cmbExternalForceUpdateSignal.setLayoutData(gdCmbExternalForceUpdateSignal);
		cmbExternalForceUpdateSignal.select(0);

		btnEnableFreezeMode = new Button(grpSOMPOutputSetting, SWT.CHECK);
		GridData gdBtnEnableFreezemode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		// Sized with btnWidth, not btnWidth1 like the other full-row check boxes in this group.
		// The span of 3 still gives it the whole row.
		gdBtnEnableFreezemode.widthHint = btnWidth;
		btnEnableFreezeMode.setLayoutData(gdBtnEnableFreezemode);
		btnEnableFreezeMode.setText("Enable FREEZE mode");
	}

	/**
	 * Compare-value group: five rows, each a label and a text field, each text field starting at
	 * "0".
	 */
	private void createInformationSettingGrp(Composite parent, int style) {
		grpSompCompareInformation = new Group(parent, style);
		grpSompCompareInformation.setLayout(new GridLayout(2, false));
		grpSompCompareInformation.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpSompCompareInformation.setText(MessagesIP1.grpSOMPCompareInformation);

		lblCN0InitialValue = new Label(grpSompCompareInformation, SWT.NONE);
		// This label is right-aligned in its cell, while the other labels in this group are
		// left-aligned.
		GridData gdLblCN0InitialValue = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblCN0InitialValue.widthHint = lblWidth;
		lblCN0InitialValue.setLayoutData(gdLblCN0InitialValue);
		lblCN0InitialValue.setText("CN0 initial value");

		txtCN0InitialValue = new Text(grpSompCompareInformation, SWT.BORDER);
		txtCN0InitialValue.setText("0");
		GridData gdTxtCN0InitialValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtCN0InitialValue.widthHint = txtWidth;
		txtCN0InitialValue.setLayoutData(gdTxtCN0InitialValue);

		lblCCU0CompareValue = new Label(grpSompCompareInformation, SWT.NONE);
		GridData gdLblCCU0CompareValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblCCU0CompareValue.widthHint = lblWidth;
		lblCCU0CompareValue.setLayoutData(gdLblCCU0CompareValue);
		lblCCU0CompareValue.setText("CCU0 compare value");

		txtCCU0CompareValue = new Text(grpSompCompareInformation, SWT.BORDER);
		txtCCU0CompareValue.setText("0");
		GridData gdTxtCCU0CompareValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtCCU0CompareValue.widthHint = txtWidth;
		txtCCU0CompareValue.setLayoutData(gdTxtCCU0CompareValue);

		lblCCU1CompareValue = new Label(grpSompCompareInformation, SWT.NONE);
		GridData gdLblCCU1CompareValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblCCU1CompareValue.widthHint = lblWidth;
		lblCCU1CompareValue.setLayoutData(gdLblCCU1CompareValue);
		lblCCU1CompareValue.setText("CCU1 compare value");

		txtCCU1CompareValue = new Text(grpSompCompareInformation, SWT.BORDER);
		txtCCU1CompareValue.setText("0");
		GridData gdTxtCCU1CompareValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtCCU1CompareValue.widthHint = txtWidth;
		txtCCU1CompareValue.setLayoutData(gdTxtCCU1CompareValue);

		lblSR0InitialValue = new Label(grpSompCompareInformation, SWT.NONE);
		GridData gdLblSR0InitialValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSR0InitialValue.widthHint = lblWidth;
		lblSR0InitialValue.setLayoutData(gdLblSR0InitialValue);
		lblSR0InitialValue.setText("SR0 initial value");

		txtSR0InitialValue = new Text(grpSompCompareInformation, SWT.BORDER);
		txtSR0InitialValue.setText("0");
		GridData gdTxtSR0InitialValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtSR0InitialValue.widthHint = txtWidth;
		txtSR0InitialValue.setLayoutData(gdTxtSR0InitialValue);

		// This label gets no GridData, so no width hint is applied and its cell is sized from its
		// text alone.
		lblSR1InitialValue = new Label(grpSompCompareInformation, SWT.NONE);
		lblSR1InitialValue.setText("SR1 initial value");

		txtSR1InitialValue = new Text(grpSompCompareInformation, SWT.BORDER);
		txtSR1InitialValue.setText("0");
		GridData gdTxtSR1InitialValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtSR1InitialValue.widthHint = txtWidth;
		txtSR1InitialValue.setLayoutData(gdTxtSR1InitialValue);
	}

	/**
	 * Interrupt group: two full-row check boxes, then the mode and priority combos with their
	 * labels.
	 */
	private void createInterruptSettingGrp(Composite parent, int style) {
		grpSOMPInterruptSetting = new Group(parent, style);
		grpSOMPInterruptSetting.setLayout(new GridLayout(2, false));
		// grabExcessVerticalSpace is true only here, so this bottom group takes any leftover
		// height of the page.
		grpSOMPInterruptSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1));
		grpSOMPInterruptSetting.setText(MessagesIP1.grpSOMPInterruptSetting);

		btnEnableCCU0Interrupt = new Button(grpSOMPInterruptSetting, SWT.CHECK);
		// Span 2 puts each interrupt check box on its own row.
		GridData gdBtnCcuInterruptSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdBtnCcuInterruptSignal.widthHint = btnWidth1;
		btnEnableCCU0Interrupt.setLayoutData(gdBtnCcuInterruptSignal);
		btnEnableCCU0Interrupt.setText("Enable CCU0 interrupt signal");

		btnEnableCCU1Interrupt = new Button(grpSOMPInterruptSetting, SWT.CHECK);
		GridData gdBtnEnableCCU1IntSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdBtnEnableCCU1IntSignal.widthHint = btnWidth1;
		btnEnableCCU1Interrupt.setLayoutData(gdBtnEnableCCU1IntSignal);
		btnEnableCCU1Interrupt.setText("Enable CCU1 interrupt signal");

		lblInterruptMode = new Label(grpSOMPInterruptSetting, SWT.NONE);
		GridData gdLblInterruptMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblInterruptMode.widthHint = lblWidth;
		lblInterruptMode.setLayoutData(gdLblInterruptMode);
		lblInterruptMode.setText("Interrupt mode");

		cmbInterruptMode = new Combo(grpSOMPInterruptSetting, SWT.READ_ONLY);
		cmbInterruptMode.setItems(new String[] { "Level mode", "Pulse mode", "Pulse-Notify mode", "Single-Pulse mode" });
		GridData gdCmbInterruptMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbInterruptMode.widthHint = cmbWidth;
		cmbInterruptMode.setLayoutData(gdCmbInterruptMode);
		cmbInterruptMode.select(0);

		lblInterruptPriority = new Label(grpSOMPInterruptSetting, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = lblWidth;
		lblInterruptPriority.setLayoutData(gdLblPriority);
		lblInterruptPriority.setText("Priority");

		cmbInterruptPriority = new Combo(grpSOMPInterruptSetting, SWT.READ_ONLY);
		cmbInterruptPriority.setItems(new String[] { "Hightest", "Level 1", "Level 2", "Level 3", "Level 4", "Level 5",
				"Level 6", "Level 7", "Level 8", "Level 9", "Level 10", "Level 11", "Level 12", "Level 13", "Level 14",
				"Lowest" });
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbPriority.widthHint = cmbWidth;
		cmbInterruptPriority.setLayoutData(gdCmbPriority);
		// The priority list has sixteen items: index 0 is "Hightest", indices 1 to 14 are the
		// numbered levels, and index 15 is "Lowest". Selecting 15 therefore starts the combo on
		// the last entry.
		cmbInterruptPriority.select(15);
	}

	/**
	 * Resolves every option handle by its key from the allocatable's option source. The keys must
	 * match the option ids that source defines. Each getOption result is stored as is, and only
	 * optBitReverseCN0 is later checked for null.
	 */
	protected void initializeOption() {
		// getAdapter asks the allocatable for its option-source view. Every lookup below goes
		// through the optionSource it returns.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		optTimeBaseForTrigger = optionSource.getOption("timeBaseForTriggerComparison");
		optTimeCompareValue = optionSource.getOption("timeCompareValue");
		// The key differs from the field name; the key string is what must match the source.
		optUseTRIG = optionSource.getOption("useInternalTRIGm");

		optEnableChanOnTrigger = optionSource.getOption("enableChanOnTrigger");
		optEnableOutputOnTrigger = optionSource.getOption("enableOutputOnTrigger");
		optResetChanOnForceUpdateEvent = optionSource.getOption("resetChanOnForceUpdateEvent");
		optForceUpdateCMCLKOnTrigger = optionSource.getOption("forceUpdateCMnCLKOnTrigger");
		optEnableUpdateCMCLKFromSR = optionSource.getOption("enableUpdateCMnCLKFromSR");

		optOneShotMode = optionSource.getOption("oneShotMode");
		optEnableTriggerOfOneShotPulse = optionSource.getOption("enableTriggerOfOneShotPulse");
		optResetCN0StartSinglePulse = optionSource.getOption("resetCN0StartSinglePulse");
		optARUInputStream = optionSource.getOption("ARUinputStreamEnable");
		optARUReadAddress = optionSource.getOption("ARUReadAddressValue");
		// The key is "ARUDataReloadSelection" while the widget is called ARU data select. Lookups
		// go by the key string only.
		optARUDataSelect = optionSource.getOption("ARUDataReloadSelection");
		optBitReverseCN0 = optionSource.getOption("bitReverseCN0");
		optSR0IsForCM0 = optionSource.getOption("SR0IsForCM0");
		optTriggerOutputPulseLength = optionSource.getOption("triggerOutputPulseLength");
		optInitialSingleLevel = optionSource.getOption("initialSignalLevel");
		optCounterMode = optionSource.getOption("counterMode");
		optClockSourceGrp = optionSource.getOption("clockSourceGrp");
		optCMUClockSource = optionSource.getOption("CMUClockSource");
		optTriggerOutputSelect = optionSource.getOption("triggerOutputSelect");
		optExternalForceUpdateSignal = optionSource.getOption("externalForceUpdateSignalSelect");
		optEnableFreezeMode = optionSource.getOption("enableFreezeMode");
		optCN0InitialValue = optionSource.getOption("CN0InitialValue");
		optCCU1CompareValue = optionSource.getOption("CCU1CompareValue");
		optCCU0CompareValue = optionSource.getOption("CCU0CompareValue");
		optSR0InitialValue = optionSource.getOption("SR0InitialValue");
		optSR1InitialValue = optionSource.getOption("SR1InitialValue");
		optEnableCCU0Interrupt = optionSource.getOption("enableCCU0Interrupt");
		optEnableCCU1Interrupt = optionSource.getOption("enableCCU1Interrupt");
		optInterruptMode = optionSource.getOption("interruptMode");
		// The interrupt priority is looked up under the plain key "priority".
		optInterruptPriority = optionSource.getOption("priority");

	}

	/**
	 * Binds all groups to their options, then installs the info-label listener. It ends with one
	 * refresh so the info label matches the current selections at once, without waiting for a
	 * selection event.
	 */
	protected void initializeUI() {
		initAGCTriggerSettingUI();
		initSignalingSettingUI();
		initOutputSettingGrpUI();
		initCompareInformationGrpUI();
		initInterruptSettingGrpUI();

		// The listener goes in after all bindings exist, and the refresh that follows reads the
		// selections of the two options it watches.
		installListener();
		refreshResetCN0StartSinglePulseInfo();
	}

	/**
	 * A single listener instance kept in a field, so that installListener and unstallListener add
	 * and remove the same object. Any selection change on either watched option rebuilds the info
	 * label.
	 */
	private IOptionSelectionListener resetCN0StartSinglePulseListener = event -> refreshResetCN0StartSinglePulseInfo();

	/**
	 * Replaces the info label's text with the string computed from the current option selections.
	 * It reads the option fields, so it only works after initializeOption.
	 */
	private void refreshResetCN0StartSinglePulseInfo() {
		lblResetCN0StartSinglePulseInfo.setText(getResetCN0StartSinglePulseInfo());
	}

	/**
	 * Chooses the text variant by the one-shot mode selection's id. Only the id
	 * "continuousPWMGeneration" selects variant 1, and any other id selects variant 2.
	 */
	private String getResetCN0StartSinglePulseInfo() {
		String itemOneShotModeId = optOneShotMode.getSelection().getId();
		String info = "";
		// The comparison is on the item id, not on the combo text shown to the user, so renaming
		// the display string does not change which branch runs.
		if(itemOneShotModeId.equals("continuousPWMGeneration")) {
			info = getOneShotMode1Info();
		}
		else {
			info = getOneShotMode2Info();
		}
		
		return info;
	}

	/**
	 * Builds Info0, a space, the selected reset signal's name, a space, then Info1. For a
	 * selection named TRIG_k this gives "<Info0> TRIG_k <Info1>".
	 */
	private String getOneShotMode1Info() {
		String info = "";
		info = MessagesIP1.resetCN0StartSinglePulseInfo0 + " "
				+ optResetCN0StartSinglePulse.getSelection().getName() + " "
				+ MessagesIP1.resetCN0StartSinglePulseInfo1;

		return info;
	}

	/**
	 * Same form as getOneShotMode1Info, but it ends with resetCN0StartSinglePulseInfo2. The middle
	 * part is still the reset signal selection's name.
	 */
	private String getOneShotMode2Info() {
		String info = "";
		info = MessagesIP1.resetCN0StartSinglePulseInfo0 + " "
				+ optResetCN0StartSinglePulse.getSelection().getName() + " "
				+ MessagesIP1.resetCN0StartSinglePulseInfo2;
		return info;
	}

	/**
	 * Registers the shared listener on both options whose selections the info text depends on: the
	 * one-shot mode and the reset signal.
	 */
	private void installListener() {
		optOneShotMode.addSelectionListener(resetCN0StartSinglePulseListener);
		optResetCN0StartSinglePulse.addSelectionListener(resetCN0StartSinglePulseListener);
	}

	/**
	 * Removes the listener from the same two options that installListener registered it on, using
	 * the same field instance.
	 */
	private void unstallListener() {
		optOneShotMode.removeSelectionListener(resetCN0StartSinglePulseListener);
		optResetCN0StartSinglePulse.removeSelectionListener(resetCN0StartSinglePulseListener);
	}

	/**
	 * Each label/combo pair binds to the same option object. The text field binds to a named
	 * dynamic item of its option, and the check box binds to the option's "checked" item.
	 */
	private void initAGCTriggerSettingUI() {
		new LabelBindingOption(lblTimeBaseForTrigger, optTimeBaseForTrigger);
		new ComboBindingOption(cmbTimeBaseForTrigger, optTimeBaseForTrigger);

		new LabelBindingOption(lblTimeCompareValue, optTimeCompareValue);
		// getItem must return an IDynamicItem under this id, or the cast throws ClassCastException
		// when the UI is initialized.
		new TextBindingItem(txtTimeCompareValue, (IDynamicItem) optTimeCompareValue.getItem("timeCompareValueItem"));

		// Every check box in this class binds to an item with the id "checked" of its own option.
		new CheckButtonBindingItem(btnUseInternalTRIG, optUseTRIG.getItem("checked"));
	}

	private void initSignalingSettingUI() {
		new LabelBindingOption(lblEnableChanOnTrigger, optEnableChanOnTrigger);
		new ComboBindingOption(cmbEnableChanOnTrigger, optEnableChanOnTrigger);

		new LabelBindingOption(lblEnableOutputOnTrigger, optEnableOutputOnTrigger);
		new ComboBindingOption(cmbEnableOutputOnTrigger, optEnableOutputOnTrigger);

		new CheckButtonBindingItem(btnResetChanOnForceUpdateEvent, optResetChanOnForceUpdateEvent.getItem("checked"));
		new CheckButtonBindingItem(btnForceUpdateCMnCLKOnTrigger, optForceUpdateCMCLKOnTrigger.getItem("checked"));
		new CheckButtonBindingItem(btnEnableUpdateCMnCLKFromSR, optEnableUpdateCMCLKFromSR.getItem("checked"));
	}

	/**
	 * Binds the output group in the same order the widgets were created. The reset-CN0 combo
	 * binding here feeds the same option that the info-label listener watches.
	 */
	private void initOutputSettingGrpUI() {
		new LabelBindingOption(lblOneShotMode, optOneShotMode);
		new ComboBindingOption(cmbOneShotMode, optOneShotMode);

		new CheckButtonBindingItem(btnEnableTriggerOfOneShotPulse, optEnableTriggerOfOneShotPulse.getItem("checked"));

		new LabelBindingOption(lblResetCN0StartSinglePulse, optResetCN0StartSinglePulse);
		new ComboBindingOption(cmbResetCN0StartSinglePulse, optResetCN0StartSinglePulse);

		new CheckButtonBindingItem(btnARUInputStream, optARUInputStream.getItem("checked"));

		new LabelBindingOption(lblARUReadAddress, optARUReadAddress);
		new TextBindingItem(txtARUReadAddress, (IDynamicItem) optARUReadAddress.getItem("ARUReadAddressValueItem"));

		new LabelBindingOption(lblARUDataSelect, optARUDataSelect);
		new ComboBindingOption(cmbARUDataSelect, optARUDataSelect);

		// The bit-reverse option is not present on every device
		if (optBitReverseCN0 != null) {
			new CheckButtonBindingItem(btnBitReverseCN0, optBitReverseCN0.getItem("checked"));
		}

		// Unlike the bit-reverse option, optSR0IsForCM0 is used without a null check.
		new CheckButtonBindingItem(btnSR0IsForCM0, optSR0IsForCM0.getItem("checked"));

		new LabelBindingOption(lblTriggerOutputPulseLength, optTriggerOutputPulseLength);
		new ComboBindingOption(cmbTriggerOutputPulseLength, optTriggerOutputPulseLength);

		new LabelBindingOption(lblInitialSignalLevel, optInitialSingleLevel);
		new ComboBindingOption(cmbInitialSignalLevel, optInitialSingleLevel);

		new LabelBindingOption(lblCounterMode, optCounterMode);
		new ComboBindingOption(cmbCounterMode, optCounterMode);

		new LabelBindingOption(lblClockSourceGroup, optClockSourceGrp);
		new ComboBindingOption(cmbClockSourceGrp, optClockSourceGrp);

		new LabelBindingOption(lblCMUClockSource, optCMUClockSource);
		new ComboBindingOption(cmbCMUClockSource, optCMUClockSource);

		new LabelBindingOption(lblTriggerOutputSelect, optTriggerOutputSelect);
		new ComboBindingOption(cmbTriggerOutputSelect, optTriggerOutputSelect);

		new LabelBindingOption(lblExternalForceUpdateSignal, optExternalForceUpdateSignal);
		new ComboBindingOption(cmbExternalForceUpdateSignal, optExternalForceUpdateSignal);

		new CheckButtonBindingItem(btnEnableFreezeMode, optEnableFreezeMode.getItem("checked"));
	}

	/**
	 * Each text field binds to a dynamic item whose id is the option key with "Item" appended, for
	 * example CN0InitialValue becomes CN0InitialValueItem.
	 */
	private void initCompareInformationGrpUI() {
		new LabelBindingOption(lblCN0InitialValue, optCN0InitialValue);
		new TextBindingItem(txtCN0InitialValue, (IDynamicItem) optCN0InitialValue.getItem("CN0InitialValueItem"));

		new LabelBindingOption(lblCCU0CompareValue, optCCU0CompareValue);
		new TextBindingItem(txtCCU0CompareValue, (IDynamicItem) optCCU0CompareValue.getItem("CCU0CompareValueItem"));

		new LabelBindingOption(lblCCU1CompareValue, optCCU1CompareValue);
		new TextBindingItem(txtCCU1CompareValue, (IDynamicItem) optCCU1CompareValue.getItem("CCU1CompareValueItem"));

		new LabelBindingOption(lblSR0InitialValue, optSR0InitialValue);
		new TextBindingItem(txtSR0InitialValue, (IDynamicItem) optSR0InitialValue.getItem("SR0InitialValueItem"));

		new LabelBindingOption(lblSR1InitialValue, optSR1InitialValue);
		new TextBindingItem(txtSR1InitialValue, (IDynamicItem) optSR1InitialValue.getItem("SR1InitialValueItem"));
	}

	/**
	 * The check boxes bind to their "checked" items. The mode and priority combos each bind, with
	 * their labels, to the same option as a pair.
	 */
	private void initInterruptSettingGrpUI() {
		new CheckButtonBindingItem(btnEnableCCU0Interrupt, optEnableCCU0Interrupt.getItem("checked"));
		new CheckButtonBindingItem(btnEnableCCU1Interrupt, optEnableCCU1Interrupt.getItem("checked"));
		new LabelBindingOption(lblInterruptMode, optInterruptMode);
		new ComboBindingOption(cmbInterruptMode, optInterruptMode);

		new LabelBindingOption(lblInterruptPriority, optInterruptPriority);
		new ComboBindingOption(cmbInterruptPriority, optInterruptPriority);
	}

	/**
	 * Empty; the option handles are not cleared here.
	 */
	protected void deinitializeOption() {

	}

	/**
	 * The only teardown step is removing the shared selection listener from the two watched
	 * options. The bindings created in initializeUI are not released here.
	 */
	protected void deinitializeUI() {
		unstallListener();
	}

}
