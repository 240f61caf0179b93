/*
 * Builds an SWT settings panel of five stacked groups of labels, read-only combos, text fields and
 * check boxes, then ties each widget to a setting option. The constructor measures widths from
 * sample text, sets the layout and creates every widget with its starting items, text and
 * selection. initializeOption looks up each option by id from the allocatable's
 * IAllocatableOptionSource and keeps it in a private field. initializeUI then creates one binding
 * object per widget from those fields, so it needs initializeOption to have run first, or it fails
 * with a NullPointerException on the first getItem call. The two deinitialize methods do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1.MessagesIP1;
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

/**
 * Widget fields are protected so subclasses can reach them; each is assigned once, in the create
 * method for its group, during the constructor.
 */
public abstract class AbstractSOMSComposite extends AbstractComposite {
	/**
	 * Each group below holds its widgets in a two-column grid: label in the left column, input
	 * control in the right, and check boxes spanning both columns.
	 */
	protected Group grpAGCTriggerSourceSetting;
	protected Label lblTimeBaseForTrigger;
	protected Combo cmbTimeBaseForTrigger;
	protected Label lblTimeCompareValue;
	protected Text txtTimeCompareValue;
	protected Button btnUseInternalTRIG;
	
	protected Group grpSOMSSignalingSetting;
	protected Label lblEnableChanOnTrigger;
	protected Combo cmbEnableChanOnTrigger;
	protected Label lblEnableOutputOnTrigger;
	protected Combo cmbEnableOutputOnTrigger;
	protected Button btnResetChanOnForceUpdateEvent;
	protected Button btnForceUpdateCMnCLKOnTrigger;
	protected Button btnEnableUpdateCMnCLKFromSR;
	
	protected Group grpSOMSOutputSetting;
	protected Label lblOneShotMode;
	protected Combo cmbOneShotMode;
	protected Button btnARUInputStream;
	protected Label lblARUReadAddress;
	protected Text txtARUReadAddress;
	protected Label lblShiftDirectionCM1;
	protected Combo cmbShiftDirectionCM1;
	protected Button btnEnableDoubleOutput;
	protected Label lblInitialSignalLevel;
	protected Combo cmbInitialSignalLevel;
	protected Label lblClockSourceGroup;
	protected Combo cmbClockSourceGrp;
	protected Label lblCMUClockSource;
	protected Combo cmbCMUClockSource;
	protected Label lblExternalForceUpdateSignal;
	protected Combo cmbExternalForceUpdateSignal;
	protected Button btnEnableFreezeMode;
	
	protected Group grpSOMSCompareInformation;
	protected Label lblCM0DataValue;
	protected Text txtCM0DataValue;
	protected Label lblCM1DataValue;
	protected Text txtCM1DataValue;
	protected Label lblSR0DataValue;
	protected Text txtSR0DataValue;
	protected Label lblSR1DataValue;
	protected Text txtSR1DataValue;
		
	protected Group grpSOMSInterruptSetting;
	protected Button btnEnableCCU0Interrupt;
	protected Label lblInterruptMode;
	protected Combo cmbInterruptMode;
	protected Label lblInterruptPriority;
	protected Combo cmbInterruptPriority;
	
	/**
	 * Option fields stay null until initializeOption fills them, and each binding made in
	 * initializeUI reads one of them.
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
	private IOption optARUInputStream;
	private IOption optARUReadAddress;
	private IOption optShiftDirectionCM1;
	private IOption optEnableDoubleOutput;
	private IOption optInitialSingleLevel;
	private IOption optClockSourceGrp;
	private IOption optCMUClockSource;
	private IOption optExternalForceUpdateSignal;
	private IOption optEnableFreezeMode;
	private IOption optCM0DataValue;
	private IOption optCM1DataValue;
	private IOption optSR0DataValue;
	private IOption optSR1DataValue;
	private IOption optEnableCCU0Interrupt;
	private IOption optInterruptMode;
	private IOption optInterruptPriority;
	
	/**
	 * These literals are placeholders only, because the constructor overwrites all five with
	 * measured pixel widths before any create method reads them.
	 */
	private int btnWidth = 300;
	private int lblWidth = 300;
	private int cmbWidth = 185;
	private int txtWidth = 203;
	private int btnWidth1 = 600;
	
	/**
	 * Sample strings measured in the parent's font to get font-relative pixel widths; a longer
	 * string gives a wider widget, and BTN_WIDTH1_STR is the longest, sized for the long check-box
	 * captions.
	 */
	private static final String BTN_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String LBL_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String CMB_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String TXT_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String BTN_WIDTH1_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";

	public AbstractSOMSComposite(Composite parent, int style) {
		super(parent, style);
		// The GC is made on the parent, so textExtent measures with the parent's font and the
		// widths scale with the platform font rather than staying fixed.
		GC gc = new GC(parent);
		btnWidth = gc.textExtent(BTN_WIDTH_STR).x;
		lblWidth = gc.textExtent(LBL_WIDTH_STR).x;
		cmbWidth = gc.textExtent(CMB_WIDTH_STR).x;
		txtWidth = gc.textExtent(TXT_WIDTH_STR).x;
		btnWidth1 = gc.textExtent(BTN_WIDTH1_STR).x;
		// A GC holds a native graphics resource, so it is disposed as soon as the five
		// measurements are taken.
		gc.dispose();
		
		// One column makes the five groups stack vertically, each on its own row.
		setLayout(new GridLayout(1, false));
		
		// The call order fixes the top-to-bottom order of the groups; all five calls come after
		// the width measurement because each create method reads the width fields for its
		// widthHint values.
		createAGCTriggerSettingGrp(this, SWT.NULL);
		createSignalingSettingGrp(this, SWT.NULL);
		createOutputSettingGrp(this, SWT.NULL);
		createInformationSettingGrp(this, SWT.NULL);
		createInterruptSettingGrp(this, SWT.NULL);
	}
	
	/**
	 * Builds the trigger group: a time-base combo, a compare-value text field and one full-row
	 * check box.
	 */
	private void createAGCTriggerSettingGrp(Composite parent, int style) {
		grpAGCTriggerSourceSetting = new Group(parent, style);
		grpAGCTriggerSourceSetting.setLayout(new GridLayout(2, false));
		// FILL with horizontal grab lets the group stretch to the panel's width; vertical grab is
		// false, so it keeps its preferred height.
		grpAGCTriggerSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpAGCTriggerSourceSetting.setText(MessagesIP1.grpAGCTriggerSourceSetting);
		
		lblTimeBaseForTrigger = new Label(grpAGCTriggerSourceSetting, SWT.NULL);
		GridData gdLblTimeBaseForTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// widthHint pins the label column to the measured label width, so labels in all groups
		// line up at the same column edge.
		gdLblTimeBaseForTrigger.widthHint = lblWidth;
		lblTimeBaseForTrigger.setLayoutData(gdLblTimeBaseForTrigger);
		lblTimeBaseForTrigger.setText("Time base for trigger comparison");
		
		cmbTimeBaseForTrigger = new Combo(grpAGCTriggerSourceSetting, SWT.READ_ONLY);
		GridData gdCmbTimeBaseForTrigger = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbTimeBaseForTrigger.widthHint = cmbWidth;
		cmbTimeBaseForTrigger.setLayoutData(gdCmbTimeBaseForTrigger);
		// Three fixed entries with the first selected, so the combo shows a choice before any
		// binding is made.
		cmbTimeBaseForTrigger.setItems(new String[] {"TBU_TS0", "TBU_TS1", "TBU_TS2"});
		cmbTimeBaseForTrigger.select(0);
		
		lblTimeCompareValue = new Label(grpAGCTriggerSourceSetting, SWT.NULL);
		GridData gdLblTimeCompareValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTimeCompareValue.widthHint = lblWidth;
		lblTimeCompareValue.setLayoutData(gdLblTimeCompareValue);
		lblTimeCompareValue.setText("Time compare value");
		
		txtTimeCompareValue = new Text(grpAGCTriggerSourceSetting, SWT.BORDER);
		GridData gdTxtTimeCompareValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtTimeCompareValue.widthHint = txtWidth;
		txtTimeCompareValue.setLayoutData(gdTxtTimeCompareValue);
		// The text field starts with "0" so it is never blank before binding.
		txtTimeCompareValue.setText("0");
		
		btnUseInternalTRIG = new Button(grpAGCTriggerSourceSetting, SWT.CHECK);
		// Horizontal span 2 puts the check box on a row of its own across both grid columns.
		GridData gdBtnUseInternalTRIG = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdBtnUseInternalTRIG.widthHint = btnWidth;
		btnUseInternalTRIG.setLayoutData(gdBtnUseInternalTRIG);
		btnUseInternalTRIG.setText("Use internal trigger from channel k (TRIG_k)");
	}
	
	/**
	 * Builds the signaling group: two combos with the same three entries and three full-row check
	 * boxes.
	 */
	private void createSignalingSettingGrp(Composite parent, int style) {
		grpSOMSSignalingSetting = new Group(parent, style);
		grpSOMSSignalingSetting.setLayout(new GridLayout(2, false));
		grpSOMSSignalingSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSOMSSignalingSetting.setText(MessagesIP1.grpSOMSSignalingSetting);

		lblEnableChanOnTrigger = new Label(grpSOMSSignalingSetting, SWT.NULL);
		GridData gdLblEnableChanOnTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEnableChanOnTrigger.widthHint = lblWidth;
		lblEnableChanOnTrigger.setLayoutData(gdLblEnableChanOnTrigger);
		lblEnableChanOnTrigger.setText("Channel update on update trigger");
		
		cmbEnableChanOnTrigger = new Combo(grpSOMSSignalingSetting, SWT.READ_ONLY);
		// Unlike the combos in the other groups, these two do not grab excess horizontal space, so
		// they stay at cmbWidth when the group widens.
		GridData gdCmbEnableChannelOn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbEnableChannelOn.widthHint = cmbWidth;
		cmbEnableChanOnTrigger.setLayoutData(gdCmbEnableChannelOn);
		cmbEnableChanOnTrigger.setItems(new String[] {"Not be changed", "Disable channel", "Enable channel"});
		cmbEnableChanOnTrigger.select(0);
		
		lblEnableOutputOnTrigger = new Label(grpSOMSSignalingSetting, SWT.NULL);
		GridData gdLblEnableOutputOnTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEnableOutputOnTrigger.widthHint = lblWidth;
		lblEnableOutputOnTrigger.setLayoutData(gdLblEnableOutputOnTrigger);
		lblEnableOutputOnTrigger.setText("Output update on update trigger");
		
		cmbEnableOutputOnTrigger = new Combo(grpSOMSSignalingSetting, SWT.READ_ONLY);
		GridData gdCmbEnableChannelOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbEnableChannelOutput.widthHint = cmbWidth;
		cmbEnableOutputOnTrigger.setLayoutData(gdCmbEnableChannelOutput);
		cmbEnableOutputOnTrigger.setItems(new String[] {"Not be changed", "Disable channel", "Enable channel"});
		cmbEnableOutputOnTrigger.select(0);		
		
		btnResetChanOnForceUpdateEvent = new Button(grpSOMSSignalingSetting, SWT.CHECK);
		GridData gdBtnResetChanOnForceUpdateEvent = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		// These three check boxes use btnWidth1, the widest measured width, because their captions
		// are longer than btnWidth would fit.
		gdBtnResetChanOnForceUpdateEvent.widthHint = btnWidth1;
		btnResetChanOnForceUpdateEvent.setLayoutData(gdBtnResetChanOnForceUpdateEvent);
		btnResetChanOnForceUpdateEvent.setText("Reset CN0 of channel k on force update event");

		btnForceUpdateCMnCLKOnTrigger = new Button(grpSOMSSignalingSetting, SWT.CHECK);
		GridData gdBtnForceUpdateCMnCLKOnTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdBtnForceUpdateCMnCLKOnTrigger.widthHint = btnWidth1;
		btnForceUpdateCMnCLKOnTrigger.setLayoutData(gdBtnForceUpdateCMnCLKOnTrigger);
		btnForceUpdateCMnCLKOnTrigger.setText("Force update CM0, CM1 and CLK_SRC on trigger");

		btnEnableUpdateCMnCLKFromSR = new Button(grpSOMSSignalingSetting, SWT.CHECK);
		GridData gdBtnEnableUpdateOf = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdBtnEnableUpdateOf.widthHint = btnWidth1;
		btnEnableUpdateCMnCLKFromSR.setLayoutData(gdBtnEnableUpdateOf);
		btnEnableUpdateCMnCLKFromSR.setText("Enable update of CM0, CM1 and CLK_SRC from SR0, SR1 and CLK_SRC_SR");
	}
	
	
	/**
	 * Builds the output group, the largest one: five label and combo rows, one label and text row,
	 * and three check boxes.
	 */
	private void createOutputSettingGrp(Composite parent, int style) {
		grpSOMSOutputSetting = new Group(parent, style);
		grpSOMSOutputSetting.setLayout(new GridLayout(2, false));
		grpSOMSOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSOMSOutputSetting.setText(MessagesIP1.grpSOMSOutputSetting);
		
		lblOneShotMode = new Label(grpSOMSOutputSetting, SWT.NULL);
		GridData gdLblOneShotMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOneShotMode.widthHint = lblWidth;
		lblOneShotMode.setLayoutData(gdLblOneShotMode);
		lblOneShotMode.setText("One-shot mode");
		
		cmbOneShotMode = new Combo(grpSOMSOutputSetting, SWT.READ_ONLY);
		// Items are set before the layout data here, while other groups set them after; the order
		// has no effect because layout happens later.
		cmbOneShotMode.setItems(new String[] {"Continuous PWM generation", "A single pulse is generated"});
		GridData gdCmbOneShotMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbOneShotMode.widthHint = cmbWidth;
		cmbOneShotMode.setLayoutData(gdCmbOneShotMode);
		cmbOneShotMode.select(0);
		
		btnARUInputStream = new Button(grpSOMSOutputSetting, SWT.CHECK);
		GridData gdBtnAruInputStream = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdBtnAruInputStream.widthHint = btnWidth1;
		// Like the other full-row check boxes in this group, this one uses btnWidth1, except the
		// freeze-mode box, which uses btnWidth.
		btnARUInputStream.setLayoutData(gdBtnAruInputStream);
		btnARUInputStream.setText("ARU Input stream enable");
		
		lblARUReadAddress = new Label(grpSOMSOutputSetting, SWT.NULL);
		GridData gdLblARUReadAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblARUReadAddress.widthHint = lblWidth;
		lblARUReadAddress.setLayoutData(gdLblARUReadAddress);
		lblARUReadAddress.setText("ARU read address");
		
		txtARUReadAddress = new Text(grpSOMSOutputSetting, SWT.BORDER);
		GridData gd_txtARUReadAddress = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txtARUReadAddress.widthHint = txtWidth;
		txtARUReadAddress.setLayoutData(gd_txtARUReadAddress);
		// Initial text for the read-address field, shown until the binding in
		// initOutputSettingGrpUI is set up.
		txtARUReadAddress.setText("0x1FE");
		
		lblShiftDirectionCM1 = new Label(grpSOMSOutputSetting, SWT.NULL);
		GridData gdLblShiftDirectionCM1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblShiftDirectionCM1.widthHint = lblWidth;
		lblShiftDirectionCM1.setLayoutData(gdLblShiftDirectionCM1);
		lblShiftDirectionCM1.setText("Shift direction for CM1 register");
		
		cmbShiftDirectionCM1 = new Combo(grpSOMSOutputSetting, SWT.READ_ONLY);
		cmbShiftDirectionCM1.setItems(new String[] {"Right shift from bit 0", "Left shift from bit 23"});
		GridData gdCmbShiftDirectionCM1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbShiftDirectionCM1.widthHint = cmbWidth;
		cmbShiftDirectionCM1.setLayoutData(gdCmbShiftDirectionCM1);
		cmbShiftDirectionCM1.select(0);
		
		btnEnableDoubleOutput = new Button(grpSOMSOutputSetting, SWT.CHECK);
		GridData gdBtnEnableDoubleOutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdBtnEnableDoubleOutput.widthHint = btnWidth1;
		btnEnableDoubleOutput.setLayoutData(gdBtnEnableDoubleOutput);
		btnEnableDoubleOutput.setText("Enable double shift output");
		
		lblInitialSignalLevel = new Label(grpSOMSOutputSetting, SWT.NULL);
		GridData gdLblInitialSignalLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblInitialSignalLevel.widthHint = lblWidth;
		lblInitialSignalLevel.setLayoutData(gdLblInitialSignalLevel);
		lblInitialSignalLevel.setText("Initial signal level");
		
		cmbInitialSignalLevel = new Combo(grpSOMSOutputSetting, SWT.READ_ONLY);
		cmbInitialSignalLevel.setItems(new String[] {"Low signal level", "High signal level"});
		GridData gdCmbInitialSignalLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbInitialSignalLevel.widthHint = cmbWidth;
		cmbInitialSignalLevel.setLayoutData(gdCmbInitialSignalLevel);
		cmbInitialSignalLevel.select(0);
		
		lblClockSourceGroup = new Label(grpSOMSOutputSetting, SWT.NULL);
		GridData gdLblClockSourceGroup = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblClockSourceGroup.widthHint = lblWidth;
		lblClockSourceGroup.setLayoutData(gdLblClockSourceGroup);
		lblClockSourceGroup.setText("Clock source group");
		
		cmbClockSourceGrp = new Combo(grpSOMSOutputSetting, SWT.READ_ONLY);
		cmbClockSourceGrp.setItems(new String[] {"Group 0", "Group 1"});
		GridData gdCmbClockSourceGrp = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbClockSourceGrp.widthHint = cmbWidth;
		cmbClockSourceGrp.setLayoutData(gdCmbClockSourceGrp);
		cmbClockSourceGrp.select(0);
		
		lblCMUClockSource = new Label(grpSOMSOutputSetting, SWT.NULL);
		GridData gdLblCMUClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblCMUClockSource.widthHint = lblWidth;
		lblCMUClockSource.setLayoutData(gdLblCMUClockSource);
		lblCMUClockSource.setText("CMU clock source");
		
		cmbCMUClockSource = new Combo(grpSOMSOutputSetting, SWT.READ_ONLY);
		// Seven fixed entries; select(0) picks the first, "CMU_CLK0".
		cmbCMUClockSource.setItems(new String[] {"CMU_CLK0", "CMU_CLK1", "CMU_CLK2", "Clock stopped", "TRIG[x-1]", "TIM_EXT_CAPTURE[x]", "CMU_CLK7"});
		GridData gdCmbCMUClockSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbCMUClockSource.widthHint = cmbWidth;
		cmbCMUClockSource.setLayoutData(gdCmbCMUClockSource);
		cmbCMUClockSource.select(0);

		lblExternalForceUpdateSignal = new Label(grpSOMSOutputSetting, SWT.NULL);
		GridData gdLblExternalForceUpdateSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblExternalForceUpdateSignal.widthHint = lblWidth;
		lblExternalForceUpdateSignal.setLayoutData(gdLblExternalForceUpdateSignal);
		lblExternalForceUpdateSignal.setText("External force update signal select");
		
		cmbExternalForceUpdateSignal = new Combo(grpSOMSOutputSetting, SWT.READ_ONLY);
		cmbExternalForceUpdateSignal.setItems(new String[] {"FUPDk", "TIM_EXT_CAPTUREk"});
		GridData gdCmbExternalForceUpdateSignal = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbExternalForceUpdateSignal.widthHint = cmbWidth;
		cmbExternalForceUpdateSignal.setLayoutData(gdCmbExternalForceUpdateSignal);
		cmbExternalForceUpdateSignal.select(0);
		
		btnEnableFreezeMode = new Button(grpSOMSOutputSetting, SWT.CHECK);
		GridData gdBtnEnableFreezeMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdBtnEnableFreezeMode.widthHint = btnWidth;
		// Uses the shorter btnWidth, unlike the other check boxes in this group, since its caption
		// is short.
		btnEnableFreezeMode.setLayoutData(gdBtnEnableFreezeMode);
		btnEnableFreezeMode.setText("Enable FREEZE mode");
	}
	
	/**
	 * Builds the compare-value group: four label and text rows for the CM0, CM1, SR0 and SR1
	 * values, each starting with "0".
	 */
	private void createInformationSettingGrp(Composite parent, int style) {
		grpSOMSCompareInformation = new Group(parent, style);
		grpSOMSCompareInformation.setLayout(new GridLayout(2, false));
		grpSOMSCompareInformation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSOMSCompareInformation.setText(MessagesIP1.grpSOMSCompareInformation);
		
		lblCM0DataValue = new Label(grpSOMSCompareInformation, SWT.NULL);
		GridData gdLblCCU0CompareValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblCCU0CompareValue.widthHint = lblWidth;
		lblCM0DataValue.setLayoutData(gdLblCCU0CompareValue);
		lblCM0DataValue.setText("CM0 data value");
		
		txtCM0DataValue = new Text(grpSOMSCompareInformation, SWT.BORDER);
		// Here the text is set before the layout data, the reverse of the trigger group; either
		// order gives the same result.
		txtCM0DataValue.setText("0");
		GridData gdTxtCCU0CompareValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtCCU0CompareValue.widthHint = txtWidth;
		txtCM0DataValue.setLayoutData(gdTxtCCU0CompareValue);
		
		lblCM1DataValue = new Label(grpSOMSCompareInformation, SWT.NULL);
		GridData gdLblCCU1CompareValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblCCU1CompareValue.widthHint = lblWidth;
		lblCM1DataValue.setLayoutData(gdLblCCU1CompareValue);
		lblCM1DataValue.setText("CM1 data value");
		
		txtCM1DataValue = new Text(grpSOMSCompareInformation, SWT.BORDER);
		txtCM1DataValue.setText("0");
		GridData gdTxtCCU1CompareValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtCCU1CompareValue.widthHint = txtWidth;
		txtCM1DataValue.setLayoutData(gdTxtCCU1CompareValue);
		
		lblSR0DataValue = new Label(grpSOMSCompareInformation, SWT.NULL);
		GridData gdLblSR0DataValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSR0DataValue.widthHint = lblWidth;
		lblSR0DataValue.setLayoutData(gdLblSR0DataValue);
		lblSR0DataValue.setText("SR0 data value");
		
		txtSR0DataValue = new Text(grpSOMSCompareInformation, SWT.BORDER);
		txtSR0DataValue.setText("0");
		GridData gdTxtSR0DataValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtSR0DataValue.widthHint = txtWidth;
		txtSR0DataValue.setLayoutData(gdTxtSR0DataValue);
		
		lblSR1DataValue = new Label(grpSOMSCompareInformation, SWT.NULL);
		GridData gdLblSR1DataValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSR1DataValue.widthHint = lblWidth;
		lblSR1DataValue.setLayoutData(gdLblSR1DataValue);
		lblSR1DataValue.setText("SR1 data value");
		
		txtSR1DataValue = new Text(grpSOMSCompareInformation, SWT.BORDER);
		txtSR1DataValue.setText("0");
		GridData gdTxtSR1DataValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtSR1DataValue.widthHint = txtWidth;
		txtSR1DataValue.setLayoutData(gdTxtSR1DataValue);
	}
	
	/**
	 * Builds the interrupt group: one check box and two label and combo rows for mode and
	 * priority.
	 */
	private void createInterruptSettingGrp(Composite parent, int style) {
		grpSOMSInterruptSetting = new Group(parent, style);
		grpSOMSInterruptSetting.setLayout(new GridLayout(2, false));
		// Unlike the other four groups, this one grabs vertical space too, so, as the last row of
		// the panel, it takes up any extra height.
		grpSOMSInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grpSOMSInterruptSetting.setText(MessagesIP1.grpSOMSInterruptSetting);
		
		btnEnableCCU0Interrupt = new Button(grpSOMSInterruptSetting, SWT.CHECK);
		GridData gdBtnCcuInterruptSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdBtnCcuInterruptSignal.widthHint = btnWidth;
		btnEnableCCU0Interrupt.setLayoutData(gdBtnCcuInterruptSignal);
		btnEnableCCU0Interrupt.setText("Enable CCU0 interrupt signal");
		
		lblInterruptMode = new Label(grpSOMSInterruptSetting, SWT.NULL);
		GridData gdLblInterruptMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblInterruptMode.widthHint = lblWidth;
		lblInterruptMode.setLayoutData(gdLblInterruptMode);
		lblInterruptMode.setText("Interrupt mode");
		
		cmbInterruptMode = new Combo(grpSOMSInterruptSetting, SWT.READ_ONLY);
		cmbInterruptMode.setItems(new String[] {"Level mode", "Pulse mode", "Pulse-Notify mode", "Single-Pulse mode"});
		GridData gdCmbInterruptMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbInterruptMode.widthHint = cmbWidth;
		cmbInterruptMode.setLayoutData(gdCmbInterruptMode);
		cmbInterruptMode.select(0);
		
		lblInterruptPriority = new Label(grpSOMSInterruptSetting, SWT.NULL);
		// This label is right-aligned within its lblWidth cell, while every other label in the
		// panel is left-aligned.
		GridData gdLblPriority = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = lblWidth;
		lblInterruptPriority.setLayoutData(gdLblPriority);
		lblInterruptPriority.setText("Priority");
		
		cmbInterruptPriority = new Combo(grpSOMSInterruptSetting, SWT.READ_ONLY);
		// Sixteen entries: "Hightest", "Level 1" to "Level 14", then "Lowest".
		cmbInterruptPriority.setItems(new String[] {"Hightest","Level 1","Level 2","Level 3","Level 4","Level 5","Level 6","Level 7","Level 8","Level 9","Level 10","Level 11","Level 12","Level 13","Level 14","Lowest"});
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbPriority.widthHint = cmbWidth;
		cmbInterruptPriority.setLayoutData(gdCmbPriority);
		// Index 15 is the last of the sixteen entries, so priority starts at "Lowest".
		cmbInterruptPriority.select(15);
	}

	@Override
	protected void initializeOption() {
		// If getAdapter returns null, the first getOption call then throws NullPointerException.
		// If it returns any other type, the assignment throws
		// ClassCastException. The ids passed to getOption below must match the option source's ids
		// exactly.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		
		// Each getOption result is stored as returned, with no null check here; an option whose
		// getItem is called in initializeUI must come back non-null, or that call throws a
		// NullPointerException.
		optTimeBaseForTrigger = optionSource.getOption("timeBaseForTriggerComparison");
		optTimeCompareValue = optionSource.getOption("timeCompareValue");
		optUseTRIG = optionSource.getOption("useInternalTRIGm");
		optEnableChanOnTrigger = optionSource.getOption("enableChanOnTrigger");
		optEnableOutputOnTrigger = optionSource.getOption("enableOutputOnTrigger");
		optResetChanOnForceUpdateEvent = optionSource.getOption("resetChanOnForceUpdateEvent");
		optForceUpdateCMCLKOnTrigger = optionSource.getOption("forceUpdateCMnCLKOnTrigger");
		optEnableUpdateCMCLKFromSR = optionSource.getOption("enableUpdateCMnCLKFromSR");
		optOneShotMode = optionSource.getOption("oneShotMode");
		optARUInputStream = optionSource.getOption("ARUinputStreamEnable");
		optARUReadAddress = optionSource.getOption("ARUReadAddressValue");
		optShiftDirectionCM1 = optionSource.getOption("shiftDirectionCM1");
		optEnableDoubleOutput = optionSource.getOption("enableDoubleOutputShift");
		optInitialSingleLevel = optionSource.getOption("initialSignalLevel");
		optClockSourceGrp = optionSource.getOption("clockSourceGrp");
		optCMUClockSource = optionSource.getOption("CMUClockSource");
		optExternalForceUpdateSignal = optionSource.getOption("externalForceUpdateSignalSelect");
		optEnableFreezeMode = optionSource.getOption("enableFreezeMode");
		optCM0DataValue = optionSource.getOption("CM0DataValue");
		optCM1DataValue = optionSource.getOption("CM1DataValue");
		optSR0DataValue = optionSource.getOption("SR0DataValue");
		optSR1DataValue = optionSource.getOption("SR1DataValue");
		optEnableCCU0Interrupt = optionSource.getOption("enableCCU0Interrupt");
		optInterruptMode = optionSource.getOption("interruptMode");
		optInterruptPriority = optionSource.getOption("priority");
	}
	
	/**
	 * Each init method below reads option fields filled by initializeOption, so calling this
	 * before initializeOption fails at the first getItem or binding that needs an option.
	 */
	@Override
	protected void initializeUI() {
		//Initialize for AGC Trigger Setting Group
		initAGCTriggerSettingUI();
		//Initialize for Signaling Setting Group
		initSignalingSettingUI();
		//Initialize for Output Setting Group
		initOutputSettingGrpUI();
		//Initialize for Compare Information Group
		initCompareInformationGrpUI();
		//Initialize for Interrupt Setting Group
		initInterruptSettingGrpUI();
	}
	
	//Initialize for AGC Trigger Setting Group
	private void initAGCTriggerSettingUI() {
		// The label and the combo are both bound to the same option object, one binding for each
		// widget.
		new LabelBindingOption(lblTimeBaseForTrigger, optTimeBaseForTrigger);
		new ComboBindingOption(cmbTimeBaseForTrigger, optTimeBaseForTrigger);
		new LabelBindingOption(lblTimeCompareValue, optTimeCompareValue);
		// The option's item is looked up by id and cast to IDynamicItem; if the item has another
		// type, the cast throws ClassCastException before TextBindingItem is built.
		new TextBindingItem(txtTimeCompareValue, (IDynamicItem)optTimeCompareValue.getItem("timeCompareValueItem"));
		// Every check box in this composite is bound to the item named "checked" of its own
		// option, not to the option itself.
		new CheckButtonBindingItem(btnUseInternalTRIG, optUseTRIG.getItem("checked"));
	}
	
	//Initialize for Signaling Setting Group
	private void initSignalingSettingUI() {
		// Binding objects are created for their effect and not stored, so no reference to them is
		// kept by this class.
		new LabelBindingOption(lblEnableChanOnTrigger, optEnableChanOnTrigger);
		new ComboBindingOption(cmbEnableChanOnTrigger, optEnableChanOnTrigger);
		new LabelBindingOption(lblEnableOutputOnTrigger, optEnableOutputOnTrigger);
		new ComboBindingOption(cmbEnableOutputOnTrigger, optEnableOutputOnTrigger);
		// Each of these three check boxes is bound to the "checked" item of a different option.
		new CheckButtonBindingItem(btnResetChanOnForceUpdateEvent, optResetChanOnForceUpdateEvent.getItem("checked"));
		new CheckButtonBindingItem(btnForceUpdateCMnCLKOnTrigger, optForceUpdateCMCLKOnTrigger.getItem("checked"));
		new CheckButtonBindingItem(btnEnableUpdateCMnCLKFromSR, optEnableUpdateCMCLKFromSR.getItem("checked"));
	}
	
	//Initialize for Output Setting Group
	private void initOutputSettingGrpUI() {
		new LabelBindingOption(lblOneShotMode, optOneShotMode);
		new ComboBindingOption(cmbOneShotMode, optOneShotMode);
		// The ARU stream check box and the ARU read-address text field are bound to two separate
		// options.
		new CheckButtonBindingItem(btnARUInputStream, optARUInputStream.getItem("checked"));
		new LabelBindingOption(lblARUReadAddress, optARUReadAddress);
		// The item id here is the option id with "Item" appended, the same pattern used by the
		// trigger and compare-value text fields.
		new TextBindingItem(txtARUReadAddress, (IDynamicItem)optARUReadAddress.getItem("ARUReadAddressValueItem"));
		new LabelBindingOption(lblShiftDirectionCM1, optShiftDirectionCM1);
		new ComboBindingOption(cmbShiftDirectionCM1, optShiftDirectionCM1);
		new CheckButtonBindingItem(btnEnableDoubleOutput, optEnableDoubleOutput.getItem("checked"));
		// The initial signal level label and combo are both bound to optInitialSingleLevel, which
		// initializeOption fills from the "initialSignalLevel" id.
		new LabelBindingOption(lblInitialSignalLevel, optInitialSingleLevel);
		new ComboBindingOption(cmbInitialSignalLevel, optInitialSingleLevel);
		new LabelBindingOption(lblClockSourceGroup, optClockSourceGrp);
		new ComboBindingOption(cmbClockSourceGrp, optClockSourceGrp);
		new LabelBindingOption(lblCMUClockSource, optCMUClockSource);
		new ComboBindingOption(cmbCMUClockSource, optCMUClockSource);
		new LabelBindingOption(lblExternalForceUpdateSignal, optExternalForceUpdateSignal);
		new ComboBindingOption(cmbExternalForceUpdateSignal, optExternalForceUpdateSignal);
		new CheckButtonBindingItem(btnEnableFreezeMode, optEnableFreezeMode.getItem("checked"));
	}
	
	//Initialize for Compare Information Group
	private void initCompareInformationGrpUI() {
		new LabelBindingOption(lblCM0DataValue, optCM0DataValue);
		// Each compare-value text field is bound to its option's dynamic item, named after the
		// option id plus "Item", and cast to IDynamicItem as in the trigger group.
		new TextBindingItem(txtCM0DataValue, (IDynamicItem)optCM0DataValue.getItem("CM0DataValueItem"));
		new LabelBindingOption(lblCM1DataValue, optCM1DataValue);
		new TextBindingItem(txtCM1DataValue, (IDynamicItem)optCM1DataValue.getItem("CM1DataValueItem"));
		new LabelBindingOption(lblSR0DataValue, optSR0DataValue);
		new TextBindingItem(txtSR0DataValue, (IDynamicItem)optSR0DataValue.getItem("SR0DataValueItem"));
		new LabelBindingOption(lblSR1DataValue, optSR1DataValue);
		new TextBindingItem(txtSR1DataValue, (IDynamicItem)optSR1DataValue.getItem("SR1DataValueItem"));
	}
	
	//Initialize for Interrupt Setting Group
	private void initInterruptSettingGrpUI() {
		// The interrupt check box uses the "checked" item pattern, while mode and priority use
		// label and combo bindings to the whole option.
		new CheckButtonBindingItem(btnEnableCCU0Interrupt, optEnableCCU0Interrupt.getItem("checked"));
		new LabelBindingOption(lblInterruptMode, optInterruptMode);
		new ComboBindingOption(cmbInterruptMode, optInterruptMode);
		new LabelBindingOption(lblInterruptPriority, optInterruptPriority);
		new ComboBindingOption(cmbInterruptPriority, optInterruptPriority);
	}

	/**
	 * Nothing is released here, so the option fields keep their references after deinitialization.
	 */
	@Override
	protected void deinitializeOption() {
		
	}

	/**
	 * Nothing is torn down here: the bindings made in initializeUI were never stored, so this
	 * class holds no reference to them.
	 */
	@Override
	protected void deinitializeUI() {
		
	}
}
