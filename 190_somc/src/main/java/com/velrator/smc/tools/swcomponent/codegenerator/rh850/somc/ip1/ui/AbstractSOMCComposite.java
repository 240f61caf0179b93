/*
 * Builds an SWT settings page with five stacked groups of widgets: trigger source, signaling,
 * output, compare values and interrupt. Each widget is bound to a named option taken from the
 * allocatable's option source. The constructor measures text to size the widgets and then creates
 * the groups. After that, initializeOption must fill the option fields before initializeUI binds
 * widgets to them, registers listeners and sets the two blue info labels. The compare-strategy,
 * initial-signal-level and signal-level-control options share the listeners that keep those info
 * labels in step, and deinitializeUI removes the same listener instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Abstract base that owns the full widget tree and its option bindings; the widget fields are
 * protected so subclasses can reach them, while the option fields and listeners stay private to
 * the binding and info-text logic here.
 */
public abstract class AbstractSOMCComposite extends AbstractComposite {

  /**
   * Widgets of the trigger-source group, laid out as label/control rows in a two-column grid with
   * one full-width check box.
   */
  protected Group grpAGCTriggerSourceSetting;
  protected Label lblTimeBaseForTrigger;
  protected Combo cmbTimeBaseForTrigger;
  protected Label lblTimeCompareValue;
  protected Text txtTimeCompareValue;
  protected Button btnUseInternalTRIG;

  /**
   * Widgets of the signaling group: two label/combo rows followed by two check boxes that each
   * span both columns.
   */
  protected Group grpSOMCSignalingSetting;
  protected Label lblEnableChanOnTrigger;
  protected Combo cmbEnableChanOnTrigger;
  protected Label lblEnableOutputOnTrigger;
  protected Combo cmbEnableOutputOnTrigger;
  protected Button btnResetChanOnForceUpdateEvent;
  protected Button btnForceUpdateCMnCLKOnTrigger;

  /**
   * Widgets of the three-column output group; most controls span columns two and three, except the
   * compare-strategy combo, which shares its row with an info label.
   */
  protected Group grpSOMCOutputSetting;
  protected Button btnARUInputStream;
  protected Button btnARUBlockingMode;
  protected Label lblARUReadAddress0;
  protected Text txtARUReadAddress0;
  protected Label lblARUReadAddress1;
  protected Text txtARUReadAddress1;
  protected Label lblTimeBaseForComparison;
  protected Combo cmbTimeBaseForComparison;
  protected Label lblInitialSignalLevel;
  protected Combo cmbInitialSignalLevel;
  protected Label lblCompareStrategy;
  protected Combo cmbCompareStrategy;
  /**
   * Info label beside the compare-strategy combo; refreshStrategyInfo replaces its text with a
   * message chosen by the selected strategy id.
   */
  protected Label lblCompareStrategyInfo;
  protected Label lblSignalLevelControl;
  protected Combo cmbSignalLevelControl;
  /**
   * Full-width info label whose text is rebuilt by refreshOutBehaviorInfo from the compare
   * strategy, initial signal level and signal level control.
   */
  protected Label lblOutputBehavorInfo;

  protected Label lblCCUxCompareStrategy;
  protected Combo cmbCCUxCompareStrategy;

  protected Label lblExtendedUpdateMode;
  protected Combo cmbExtendedUpdateMode;
  protected Label lblTriggerOutputSelect;
  protected Combo cmbTriggerOutputSelect;
  protected Button btnCaptureTimeStamps;
  protected Button btnEnableFreezeMode;

  /**
   * Widgets of the compare-value group: two label/text rows for the CCU0 and CCU1 values.
   */
  protected Group grpSOMCCompareInformation;
  protected Label lblCCU0CompareValue;
  protected Text txtCCU0CompareValue;
  protected Label lblCCU1CompareValue;
  protected Text txtCCU1CompareValue;

  /**
   * Widgets of the interrupt group: two full-width check boxes, then the interrupt-mode and
   * priority label/combo rows.
   */
  protected Group grpSOMCInterruptSetting;
  protected Button btnEnableCCU0IntSignal;
  protected Button btnEnableCCU1IntSignal;
  protected Label lblInterruptMode;
  protected Combo cmbInterruptMode;
  protected Label lblPriority;
  protected Combo cmbPriority;

  /**
   * Option handles looked up by id in initializeOption; they stay null until that method runs, so
   * every init and info method below depends on it running first.
   */
  private IOption optTimeBaseForTrigger;
  private IOption optTimeCompareValue;
  private IOption optUseTRIG;
  private IOption optEnableChanOnTrigger;
  private IOption optEnableOutputOnTrigger;
  private IOption optResetChanOnForceUpdateEvent;
  private IOption optForceUpdateCMCLKOnTrigger;
  private IOption optARUInputStream;
  private IOption optARUBlockingMode;
  private IOption optARUReadAddress0;
  private IOption optARUReadAddress1;

  private IOption optTimeBaseForComparasion;
  private IOption optInitialSignalLevel;
  private IOption optCompareStrategy;
  private IOption optSignalLevelControl;

  private IOption optCCUxCompareStrategy;

  private IOption optExtendedUpdateMode;
  private IOption optTriggerOutputSelect;
  private IOption optCaptureTimeStamps;
  private IOption optEnableFreezeMode;

  private IOption optCCU0CompareValue;
  private IOption optCCU1CompareValue;

  private IOption optEnableCCU0IntSignal;
  private IOption optEnableCCU1IntSignal;

  private IOption optInterruptMode;
  private IOption optInterruptPriority;

  /**
   * Pixel width hints; these starting numbers are overwritten in the constructor by text
   * measurements in the parent's font, so they only hold until that measurement runs.
   */
  private int btnWidth = 300;
  private int lblWidth = 300;
  private int cmbWidth = 240;
  private int txtWidth = 258;
  private int lblInfoWidth = 700;
  private int lblInfo1Width = 1100;
  private int horizontalIndentWidth = 10;

  /**
   * Sample strings whose rendered width, measured with a GC, becomes the matching width hint, so
   * widget widths follow the current font size rather than fixed pixel counts.
   */
  private static final String BTN_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
  private static final String LBL_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
  private static final String CMB_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
  private static final String TXT_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
  private static final String LBL_INFO_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
  private static final String LBL_INFO1_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
  /**
   * Short sample whose measured width is the left indent placed before the compare-strategy info
   * label.
   */
  private static final String HORIZONTAL_WIDTH_STR = "AAA";

  /**
   * Sizes are measured first because every create method reads the width fields; the groups are
   * then created in a fixed top-to-bottom order in a single-column grid, so each group takes its
   * own row.
   */
  public AbstractSOMCComposite(Composite parent, int style) {
    super(parent, style);

    // The GC is created on the parent so the measured text extents use the font the parent draws
    // with.
    GC gc = new GC(parent);
    btnWidth = gc.textExtent(BTN_WIDTH_STR).x;
    lblWidth = gc.textExtent(LBL_WIDTH_STR).x;
    cmbWidth = gc.textExtent(CMB_WIDTH_STR).x;
    txtWidth = gc.textExtent(TXT_WIDTH_STR).x;
    lblInfoWidth = gc.textExtent(LBL_INFO_WIDTH_STR).x;
    lblInfo1Width = gc.textExtent(LBL_INFO1_WIDTH_STR).x;
    horizontalIndentWidth = gc.textExtent(HORIZONTAL_WIDTH_STR).x;
    // A GC holds a native graphics resource, so it is disposed as soon as the measuring is done.
    gc.dispose();

    // One column with no equal widths: each group fills a full row, and the groups appear in the
    // order of the calls below.
    setLayout(new GridLayout(1, false));
    createAGCTriggerSettingGrp(this, SWT.NONE);
    createSignalingSettingGrp(this, SWT.NONE);
    createOutputSettingGrp(this, SWT.NONE);
    createInformationSettingGrp(this, SWT.NONE);
    createInterruptSettingGrp(this, SWT.NONE);
  }

  /**
   * Creates the trigger-source group; the label/control pairs fill the two grid columns left to
   * right, so the creation order decides the rows.
   */
  private void createAGCTriggerSettingGrp(Composite parent, int style) {
    grpAGCTriggerSourceSetting = new Group(parent, style);
    grpAGCTriggerSourceSetting.setLayout(new GridLayout(2, false));
    // Fills horizontally and grabs extra width but not extra height, so the group stretches with
    // the page but keeps its natural height.
    grpAGCTriggerSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpAGCTriggerSourceSetting.setText(MessagesIP1.grpAGCTriggerSourceSetting);

    lblTimeBaseForTrigger = new Label(grpAGCTriggerSourceSetting, SWT.NONE);
    // Labels do not grab extra space; their widthHint keeps the first column the same width across
    // rows.
    GridData gdLblTimeBaseForTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblTimeBaseForTrigger.widthHint = lblWidth;
    lblTimeBaseForTrigger.setLayoutData(gdLblTimeBaseForTrigger);
    lblTimeBaseForTrigger.setText("Time base for trigger comparison");

    cmbTimeBaseForTrigger = new Combo(grpAGCTriggerSourceSetting, SWT.READ_ONLY);
    // The combo grabs spare horizontal space, but its widthHint still sets its preferred width.
    GridData gdCmbTimeBaseForTrigger = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
    gdCmbTimeBaseForTrigger.widthHint = cmbWidth;
    cmbTimeBaseForTrigger.setLayoutData(gdCmbTimeBaseForTrigger);
    cmbTimeBaseForTrigger.setItems(new String[] { "TBU_TS0", "TBU_TS1", "TBU_TS2" });
    // Index 0 selects the first listed time base as the widget default.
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
    // Starts the text at "0" as the widget default.
    txtTimeCompareValue.setText("0");

    btnUseInternalTRIG = new Button(grpAGCTriggerSourceSetting, SWT.CHECK);
    // A horizontal span of 2 puts the check box alone on its own row across both columns.
    GridData gdBtnUseInternalTRIG0 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
    gdBtnUseInternalTRIG0.widthHint = btnWidth;
    btnUseInternalTRIG.setLayoutData(gdBtnUseInternalTRIG0);
    btnUseInternalTRIG.setText("Use internal trigger from channel k (TRIG_k)");
  }

  /**
   * Creates the signaling group with the same two-column label/control pattern as the trigger
   * group.
   */
  private void createSignalingSettingGrp(Composite parent, int style) {
    grpSOMCSignalingSetting = new Group(parent, style);
    grpSOMCSignalingSetting.setLayout(new GridLayout(2, false));
    grpSOMCSignalingSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpSOMCSignalingSetting.setText(MessagesIP1.grpSOMCSignalingSetting);

    lblEnableChanOnTrigger = new Label(grpSOMCSignalingSetting, SWT.NONE);
    GridData gdLblEnableChanOnTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblEnableChanOnTrigger.widthHint = lblWidth;
    lblEnableChanOnTrigger.setLayoutData(gdLblEnableChanOnTrigger);
    lblEnableChanOnTrigger.setText("Channel update on update trigger");

    cmbEnableChanOnTrigger = new Combo(grpSOMCSignalingSetting, SWT.READ_ONLY);
    GridData gdCmbEnableChannelOn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdCmbEnableChannelOn.widthHint = cmbWidth;
    cmbEnableChanOnTrigger.setLayoutData(gdCmbEnableChannelOn);
    // Both combos in this group offer the same three choices and default to index 0, the first
    // item.
    cmbEnableChanOnTrigger.setItems(new String[] { "Not be changed", "Disable channel", "Enable channel" });
    cmbEnableChanOnTrigger.select(0);

    lblEnableOutputOnTrigger = new Label(grpSOMCSignalingSetting, SWT.NONE);
    GridData gdLblEnableOutputOnTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblEnableOutputOnTrigger.widthHint = lblWidth;
    lblEnableOutputOnTrigger.setLayoutData(gdLblEnableOutputOnTrigger);
    lblEnableOutputOnTrigger.setText("Output update on update trigger");

    cmbEnableOutputOnTrigger = new Combo(grpSOMCSignalingSetting, SWT.READ_ONLY);
    GridData gdCmbEnableChannelOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdCmbEnableChannelOutput.widthHint = cmbWidth;
    cmbEnableOutputOnTrigger.setLayoutData(gdCmbEnableChannelOutput);
    cmbEnableOutputOnTrigger.setItems(new String[] { "Not be changed", "Disable channel", "Enable channel" });
    cmbEnableOutputOnTrigger.select(0);

    btnResetChanOnForceUpdateEvent = new Button(grpSOMCSignalingSetting, SWT.CHECK);
    // Each check box spans both columns, so the two check boxes stack on separate rows after the
    // combo rows.
    GridData gdBtnResetChanOnForceUpdateEvent = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
    gdBtnResetChanOnForceUpdateEvent.widthHint = btnWidth;
    btnResetChanOnForceUpdateEvent.setLayoutData(gdBtnResetChanOnForceUpdateEvent);
    btnResetChanOnForceUpdateEvent.setText("Reset CN0 of channel k on force update event");

    btnForceUpdateCMnCLKOnTrigger = new Button(grpSOMCSignalingSetting, SWT.CHECK);
    GridData gdBtnForceUpdateCMnCLKOnTrigger = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
    gdBtnForceUpdateCMnCLKOnTrigger.widthHint = btnWidth;
    btnForceUpdateCMnCLKOnTrigger.setLayoutData(gdBtnForceUpdateCMnCLKOnTrigger);
    btnForceUpdateCMnCLKOnTrigger.setText("Force update CM0, CM1 and CLK_SRC on trigger");
  }

  /**
   * Creates the output group in a three-column grid; rows are either a full-width check box or
   * info label (span 3), a label plus a control spanning 2, or the compare-strategy row with
   * label, combo and info label in one column each.
   */
  private void createOutputSettingGrp(Composite parent, int style) {
    grpSOMCOutputSetting = new Group(parent, style);
    // Three columns are needed only for the compare-strategy row, where the info label takes the
    // third cell; every other control spans to the end of its row.
    grpSOMCOutputSetting.setLayout(new GridLayout(3, false));
    grpSOMCOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpSOMCOutputSetting.setText(MessagesIP1.grpSOMCOutputSetting);

    btnARUInputStream = new Button(grpSOMCOutputSetting, SWT.CHECK);
    // Span 3 gives each ARU check box a full row of the three-column grid.
    GridData gdBtnAruInputStream = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
    gdBtnAruInputStream.widthHint = btnWidth;
    btnARUInputStream.setLayoutData(gdBtnAruInputStream);
    btnARUInputStream.setText("ARU input stream enable");

    btnARUBlockingMode = new Button(grpSOMCOutputSetting, SWT.CHECK);
    GridData gdBtnAruBlockingMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
    gdBtnAruBlockingMode.widthHint = btnWidth;
    btnARUBlockingMode.setLayoutData(gdBtnAruBlockingMode);
    btnARUBlockingMode.setText("ARU blocking mode enable");

    lblARUReadAddress0 = new Label(grpSOMCOutputSetting, SWT.NONE);
    GridData gdLblARUReadAddress0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblARUReadAddress0.widthHint = lblWidth;
    lblARUReadAddress0.setLayoutData(gdLblARUReadAddress0);
    lblARUReadAddress0.setText("ARU read address 0");

    txtARUReadAddress0 = new Text(grpSOMCOutputSetting, SWT.BORDER);
    // Span 2 fills the rest of the row after the one-column label, so the next label starts a new
    // row.
    GridData gd_txtARUReadAddress0 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
    gd_txtARUReadAddress0.widthHint = txtWidth;
    txtARUReadAddress0.setLayoutData(gd_txtARUReadAddress0);
    // Both ARU read address texts start with the same hexadecimal default string.
    txtARUReadAddress0.setText("0x1FE");

    lblARUReadAddress1 = new Label(grpSOMCOutputSetting, SWT.NONE);
    GridData gdLblARUReadAddress1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblARUReadAddress1.widthHint = lblWidth;
    lblARUReadAddress1.setLayoutData(gdLblARUReadAddress1);
    lblARUReadAddress1.setText("ARU read address 1");

    txtARUReadAddress1 = new Text(grpSOMCOutputSetting, SWT.BORDER);
    GridData gd_txtARUReadAddress1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
    gd_txtARUReadAddress1.widthHint = txtWidth;
    txtARUReadAddress1.setLayoutData(gd_txtARUReadAddress1);
    txtARUReadAddress1.setText("0x1FE");

    lblTimeBaseForComparison = new Label(grpSOMCOutputSetting, SWT.NONE);
    GridData gdLblTimeBaseForComparison = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblTimeBaseForComparison.widthHint = lblWidth;
    lblTimeBaseForComparison.setLayoutData(gdLblTimeBaseForComparison);
    lblTimeBaseForComparison.setText("Time base for comparison");

    cmbTimeBaseForComparison = new Combo(grpSOMCOutputSetting, SWT.READ_ONLY);
    // Items are set before the layout data here, unlike the trigger group; the order has no effect
    // on the result since select(0) comes last.
    cmbTimeBaseForComparison.setItems(new String[] { "TBU_TS1", "TBU_TS2" });
    GridData gdCmbTimeBaseForComparison = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
    gdCmbTimeBaseForComparison.widthHint = cmbWidth;
    cmbTimeBaseForComparison.setLayoutData(gdCmbTimeBaseForComparison);
    cmbTimeBaseForComparison.select(0);

    lblInitialSignalLevel = new Label(grpSOMCOutputSetting, SWT.NONE);
    GridData gdLblInitialSignalLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblInitialSignalLevel.widthHint = lblWidth;
    lblInitialSignalLevel.setLayoutData(gdLblInitialSignalLevel);
    lblInitialSignalLevel.setText("Initial signal level");

    cmbInitialSignalLevel = new Combo(grpSOMCOutputSetting, SWT.READ_ONLY);
    cmbInitialSignalLevel.setItems(new String[] { "Low signal level", "High signal level" });
    GridData gdCmbInitialSignalLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
    gdCmbInitialSignalLevel.widthHint = cmbWidth;
    cmbInitialSignalLevel.setLayoutData(gdCmbInitialSignalLevel);
    cmbInitialSignalLevel.select(0);

    lblCompareStrategy = new Label(grpSOMCOutputSetting, SWT.NONE);
    GridData gdLblCompareStrategy = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblCompareStrategy.widthHint = lblWidth;
    lblCompareStrategy.setLayoutData(gdLblCompareStrategy);
    lblCompareStrategy.setText("Compare strategy");

    cmbCompareStrategy = new Combo(grpSOMCOutputSetting, SWT.READ_ONLY);
    // Eight strategies, listed in the same order as the ids "type0" to "type7" that
    // getStrategyInfo switches on.
    cmbCompareStrategy.setItems(new String[] { "Serve first mode 1", "Serve first mode 2", "Compare in CCU0", "Compare in CCU1", "Serve last mode 1", "Serve last mode 2",
        "Serve last mode 3", "Cancels pending comparison" });
    // Span 1, not 2, leaves the third cell of this row for lblCompareStrategyInfo.
    GridData gdCmbCompareStrategy = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdCmbCompareStrategy.widthHint = cmbWidth;
    cmbCompareStrategy.setLayoutData(gdCmbCompareStrategy);
    cmbCompareStrategy.select(0);

    // Takes the third cell of the compare-strategy row; its starting text is replaced by
    // refreshStrategyInfo when initializeUI runs.
    lblCompareStrategyInfo = new Label(grpSOMCOutputSetting, SWT.NONE);
    GridData gdLblCompareStrategyInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    // The indent, measured in the constructor, separates the info text from the combo on its left.
    gdLblCompareStrategyInfo.horizontalIndent = horizontalIndentWidth;
    gdLblCompareStrategyInfo.widthHint = lblInfoWidth;
    lblCompareStrategyInfo.setLayoutData(gdLblCompareStrategyInfo);
    lblCompareStrategyInfo.setText("Compare in CCU0 using TBU_TS0 and in parallel in CCU1 using TBU_TS1 or TBU_TS2");
    lblCompareStrategyInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

    lblSignalLevelControl = new Label(grpSOMCOutputSetting, SWT.NONE);
    GridData gdLblSignalLevelControl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblSignalLevelControl.widthHint = lblWidth;
    lblSignalLevelControl.setLayoutData(gdLblSignalLevelControl);
    lblSignalLevelControl.setText("Signal level control");

    cmbSignalLevelControl = new Combo(grpSOMCOutputSetting, SWT.READ_ONLY);
    // Four choices, in the same order as the ids "type0" to "type3" that the output-behavior info
    // methods switch on.
    cmbSignalLevelControl.setItems(new String[] { "No signal level change", "Set output to inverse of SL bit", "Set output to SL bit", "Toggle output signal level" });
    GridData gdCmbSignalLevelControl = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
    gdCmbSignalLevelControl.widthHint = cmbWidth;
    cmbSignalLevelControl.setLayoutData(gdCmbSignalLevelControl);
    cmbSignalLevelControl.select(0);

    lblOutputBehavorInfo = new Label(grpSOMCOutputSetting, SWT.NONE);
    lblOutputBehavorInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
    // Spans all three columns with the widest hint, since the built text joins several messages;
    // the starting text is replaced by refreshOutBehaviorInfo.
    GridData gdLblOutputBehavorInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
    gdLblOutputBehavorInfo.widthHint = lblInfo1Width;
    lblOutputBehavorInfo.setLayoutData(gdLblOutputBehavorInfo);
    lblOutputBehavorInfo.setText("Output behavior: Pin level hold");

    lblCCUxCompareStrategy = new Label(grpSOMCOutputSetting, SWT.NONE);
    GridData gdLblCCUxCompareStrategy = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblCCUxCompareStrategy.widthHint = lblWidth;
    lblCCUxCompareStrategy.setLayoutData(gdLblCCUxCompareStrategy);
    lblCCUxCompareStrategy.setText("CCUx compare strategy");

    cmbCCUxCompareStrategy = new Combo(grpSOMCOutputSetting, SWT.READ_ONLY);
    cmbCCUxCompareStrategy.setItems(new String[] { "Greater-equal", "Less-equal" });
    GridData gdCmbCCUxCompareStrategy = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
    gdCmbCCUxCompareStrategy.widthHint = cmbWidth;
    cmbCCUxCompareStrategy.setLayoutData(gdCmbCCUxCompareStrategy);
    cmbCCUxCompareStrategy.select(0);

    lblExtendedUpdateMode = new Label(grpSOMCOutputSetting, SWT.NONE);
    GridData gdLblExtendedUpdateMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblExtendedUpdateMode.widthHint = lblWidth;
    lblExtendedUpdateMode.setLayoutData(gdLblExtendedUpdateMode);
    lblExtendedUpdateMode.setText("Extended update mode via CPU or ARU");

    cmbExtendedUpdateMode = new Combo(grpSOMCOutputSetting, SWT.READ_ONLY);
    // Two choices for the extended update mode; index 0 is selected as the default below.
    cmbExtendedUpdateMode.setItems(new String[] { "No update of CM0 and CM1", "Update CM1 after CCU0 compare match" });
    GridData gdCmbExtendedUpdateMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
    gdCmbExtendedUpdateMode.widthHint = cmbWidth;
    cmbExtendedUpdateMode.setLayoutData(gdCmbExtendedUpdateMode);
    cmbExtendedUpdateMode.select(0);

    lblTriggerOutputSelect = new Label(grpSOMCOutputSetting, SWT.NONE);
    GridData gdLblTriggerOutputSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblTriggerOutputSelect.widthHint = lblWidth;
    lblTriggerOutputSelect.setLayoutData(gdLblTriggerOutputSelect);
    lblTriggerOutputSelect.setText("Trigger output select");

    cmbTriggerOutputSelect = new Combo(grpSOMCOutputSetting, SWT.READ_ONLY);
    cmbTriggerOutputSelect.setItems(new String[] { "TRIG_k", "TIM_EXT_CAPTUREk", "TRIG_CCU0" });
    GridData gdCmbTriggerOutputSelect = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
    gdCmbTriggerOutputSelect.widthHint = cmbWidth;
    cmbTriggerOutputSelect.setLayoutData(gdCmbTriggerOutputSelect);
    cmbTriggerOutputSelect.select(0);

    btnCaptureTimeStamps = new Button(grpSOMCOutputSetting, SWT.CHECK);
    GridData gdBtnCaptureTimeStamps = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
    // This check box gets the wider info width instead of btnWidth because its caption is much
    // longer than the other check box captions.
    gdBtnCaptureTimeStamps.widthHint = lblInfoWidth;
    btnCaptureTimeStamps.setLayoutData(gdBtnCaptureTimeStamps);
    btnCaptureTimeStamps.setText("Capture SRx time stamps after CCU0 match event provided to ARU");

    btnEnableFreezeMode = new Button(grpSOMCOutputSetting, SWT.CHECK);
    GridData gdBtnEnableFreezeMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
    gdBtnEnableFreezeMode.widthHint = btnWidth;
    btnEnableFreezeMode.setLayoutData(gdBtnEnableFreezeMode);
    btnEnableFreezeMode.setText("Enable FREEZE mode");
  }

  /**
   * Creates the compare-value group as two label/text rows in a two-column grid.
   */
  private void createInformationSettingGrp(Composite parent, int style) {
    grpSOMCCompareInformation = new Group(parent, style);
    grpSOMCCompareInformation.setLayout(new GridLayout(2, false));
    grpSOMCCompareInformation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpSOMCCompareInformation.setText(MessagesIP1.grpSOMCCompareInformation);

    lblCCU0CompareValue = new Label(grpSOMCCompareInformation, SWT.NONE);
    GridData gdLblCCU0CompareValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblCCU0CompareValue.widthHint = lblWidth;
    lblCCU0CompareValue.setLayoutData(gdLblCCU0CompareValue);
    lblCCU0CompareValue.setText("CCU0 compare value");

    txtCCU0CompareValue = new Text(grpSOMCCompareInformation, SWT.BORDER);
    // Here the text is set before the layout data; both compare value texts start at "0".
    txtCCU0CompareValue.setText("0");
    GridData gdTxtCCU0CompareValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
    gdTxtCCU0CompareValue.widthHint = txtWidth;
    txtCCU0CompareValue.setLayoutData(gdTxtCCU0CompareValue);

    lblCCU1CompareValue = new Label(grpSOMCCompareInformation, SWT.NONE);
    GridData gdLblCCU1CompareValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblCCU1CompareValue.widthHint = lblWidth;
    lblCCU1CompareValue.setLayoutData(gdLblCCU1CompareValue);
    lblCCU1CompareValue.setText("CCU1 compare value");

    txtCCU1CompareValue = new Text(grpSOMCCompareInformation, SWT.BORDER);
    txtCCU1CompareValue.setText("0");
    GridData gdTxtCCU1CompareValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
    gdTxtCCU1CompareValue.widthHint = txtWidth;
    txtCCU1CompareValue.setLayoutData(gdTxtCCU1CompareValue);
  }

  /**
   * Creates the interrupt group: two full-width check boxes, then the mode and priority rows in a
   * two-column grid.
   */
  private void createInterruptSettingGrp(Composite parent, int style) {
    grpSOMCInterruptSetting = new Group(parent, style);
    grpSOMCInterruptSetting.setLayout(new GridLayout(2, false));
    grpSOMCInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpSOMCInterruptSetting.setText(MessagesIP1.grpSOMCInterruptSetting);

    btnEnableCCU0IntSignal = new Button(grpSOMCInterruptSetting, SWT.CHECK);
    // Unlike the other check boxes, these do not grab extra horizontal space, though they still
    // span both columns.
    GridData gdBtnCcuInterruptSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    gdBtnCcuInterruptSignal.widthHint = btnWidth;
    btnEnableCCU0IntSignal.setLayoutData(gdBtnCcuInterruptSignal);
    btnEnableCCU0IntSignal.setText("Enable CCU0 interrupt signal");

    btnEnableCCU1IntSignal = new Button(grpSOMCInterruptSetting, SWT.CHECK);
    GridData gdBtnEnableCCU1IntSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    gdBtnEnableCCU1IntSignal.widthHint = btnWidth;
    btnEnableCCU1IntSignal.setLayoutData(gdBtnEnableCCU1IntSignal);
    btnEnableCCU1IntSignal.setText("Enable CCU1 interrupt signal");

    lblInterruptMode = new Label(grpSOMCInterruptSetting, SWT.NONE);
    GridData gdLblInterruptMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblInterruptMode.widthHint = lblWidth;
    lblInterruptMode.setLayoutData(gdLblInterruptMode);
    lblInterruptMode.setText("Interrupt mode");

    cmbInterruptMode = new Combo(grpSOMCInterruptSetting, SWT.READ_ONLY);
    cmbInterruptMode.setItems(new String[] { "Level mode", "Pulse mode", "Pulse-Notify mode", "Single-Pulse mode" });
    GridData gdCmbInterruptMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
    gdCmbInterruptMode.widthHint = cmbWidth;
    cmbInterruptMode.setLayoutData(gdCmbInterruptMode);
    cmbInterruptMode.select(0);

    lblPriority = new Label(grpSOMCInterruptSetting, SWT.NONE);
    // The priority label is right-aligned within its widthHint, while the other labels are
    // left-aligned.
    GridData gdLblPriority = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
    gdLblPriority.widthHint = lblWidth;
    lblPriority.setLayoutData(gdLblPriority);
    lblPriority.setText("Priority");

    cmbPriority = new Combo(grpSOMCInterruptSetting, SWT.READ_ONLY);
    // Sixteen levels, from the first item to "Lowest", so valid indexes run from 0 to 15.
    cmbPriority.setItems(new String[] { "Hightest", "Level 1", "Level 2", "Level 3", "Level 4", "Level 5", "Level 6", "Level 7", "Level 8", "Level 9", "Level 10", "Level 11",
        "Level 12", "Level 13", "Level 14", "Lowest" });
    GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
    gdCmbPriority.widthHint = cmbWidth;
    cmbPriority.setLayoutData(gdCmbPriority);
    // Index 15 is the last of the sixteen items, so the default selection is the "Lowest" entry.
    cmbPriority.select(15);
  }

  /**
   * Looks up every option by its string id from the allocatable's option source and keeps it in a
   * field; this must run before initializeUI, whose binding and listener code dereferences each
   * field.
   */
  protected void initializeOption() {
    // The option source is taken from the allocatable through its adapter; each option below is
    // fetched from it by id.
    IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
    optTimeBaseForTrigger = optionSource.getOption("timeBaseForTriggerComparison");
    optTimeCompareValue = optionSource.getOption("timeCompareValue");
    optUseTRIG = optionSource.getOption("useInternalTRIGm");
    optEnableChanOnTrigger = optionSource.getOption("enableChanOnTrigger");
    optEnableOutputOnTrigger = optionSource.getOption("enableOutputOnTrigger");
    optResetChanOnForceUpdateEvent = optionSource.getOption("resetChanOnForceUpdateEvent");
    optForceUpdateCMCLKOnTrigger = optionSource.getOption("forceUpdateCMnCLKOnTrigger");

    optARUInputStream = optionSource.getOption("ARUinputStreamEnable");
    optARUBlockingMode = optionSource.getOption("ARUblockingModeEnable");
    optARUReadAddress0 = optionSource.getOption("ARUReadAddress0Value");
    optARUReadAddress1 = optionSource.getOption("ARUReadAddress1Value");

    optTimeBaseForComparasion = optionSource.getOption("timeBaseForComparison");
    optInitialSignalLevel = optionSource.getOption("initialSignalLevel");
    // The id string is used exactly as written; changing it here without the same change where the
    // option is defined would break the lookup.
    optCompareStrategy = optionSource.getOption("compareStratery");
    optSignalLevelControl = optionSource.getOption("outputBehavior");

    optCCUxCompareStrategy = optionSource.getOption("CCUxCompareStrategy");

    optExtendedUpdateMode = optionSource.getOption("extendedUpdateMode");
    optTriggerOutputSelect = optionSource.getOption("triggerOutputSelect");
    optCaptureTimeStamps = optionSource.getOption("captureTimeStamps");
    optEnableFreezeMode = optionSource.getOption("enableFreezeMode");

    optCCU0CompareValue = optionSource.getOption("CCU0CompareValue");
    optCCU1CompareValue = optionSource.getOption("CCU1CompareValue");

    optEnableCCU0IntSignal = optionSource.getOption("enableCCU0Interrupt");
    optEnableCCU1IntSignal = optionSource.getOption("enableCCU1Interrupt");

    optInterruptMode = optionSource.getOption("interruptMode");
    optInterruptPriority = optionSource.getOption("priority");
  }

  /**
   * Binds each group's widgets to their options in the order the groups were created, then
   * installs the listeners, then sets both info labels once so they match the current selections
   * before any change event fires.
   */
  protected void initializeUI() {

    initAGCTriggerSettingUI();
    initSignalingSettingUI();
    initOutputSettingUI();
    initCompareInfoGrp();
    initInterruptSettingGrp();

    //Install listener
    installListener();
    //Refresh compare strategy information
    refreshStrategyInfo();
    //Refresh output behavior information
    refreshOutBehaviorInfo();
  }

  /**
   * Shows the message for the selected compare strategy in the label next to the strategy combo.
   */
  private void refreshStrategyInfo() {
    lblCompareStrategyInfo.setText(getStrategyInfo());
  }

  /**
   * Rebuilds the full-width output-behavior label from the current compare strategy, initial
   * signal level and signal level control.
   */
  private void refreshOutBehaviorInfo() {
    lblOutputBehavorInfo.setText(getOutputBehaviorInfo());
  }

  /**
   * Maps the selected compare-strategy item id to one of eight messages; for example "type3"
   * yields compareStrategy3.
   */
  private String getStrategyInfo() {
    String info = "";
    // The id of the selected item, not the combo text, decides the message, so the mapping holds
    // whatever the displayed wording is.
    String itemId = optCompareStrategy.getSelection().getId();
    switch (itemId) {
      case "type0":
        info = MessagesIP1.compareStrategy0;
        break;
      case "type1":
        info = MessagesIP1.compareStrategy1;
        break;
      case "type2":
        info = MessagesIP1.compareStrategy2;
        break;
      case "type3":
        info = MessagesIP1.compareStrategy3;
        break;
      case "type4":
        info = MessagesIP1.compareStrategy4;
        break;
      case "type5":
        info = MessagesIP1.compareStrategy5;
        break;
      case "type6":
        info = MessagesIP1.compareStrategy6;
        break;
      case "type7":
        info = MessagesIP1.compareStrategy7;
        break;
      // An id outside "type0" to "type7" leaves the info text as the empty string, which clears
      // the label.
      default:
        break;
    }
    return info;
  }

  /**
   * Picks one of two builders by compare strategy: "type1" uses the special grouped messages, and
   * any other id uses the general single-message form.
   */
  private String getOutputBehaviorInfo() {
    String itemCompareStrategyId = optCompareStrategy.getSelection().getId();
    String info = "";
    // Only the "type1" strategy changes how output behavior is described, so it is the one case
    // tested here.
    if(itemCompareStrategyId.equals("type1")) {
      info = getSpecialOutputBehaviorInfo();
    } else {
      info = getGeneralOutputBehaviorInfo();
    }
    return info;
  }

  /**
   * Builds "Output behavior: " plus one message chosen by the signal level control id, with the
   * initial signal level deciding between the two fixed-level messages.
   */
  private String getGeneralOutputBehaviorInfo() {
    String itemSLId = optInitialSignalLevel.getSelection().getId();
    String itemOutputBehaviorId = optSignalLevelControl.getSelection().getId();
    // The prefix is always present, so an id with no match still yields "Output behavior: " with
    // nothing after it.
    String info = "Output behavior: ";
    switch (itemOutputBehaviorId) {
      //Behavior 0
      case "type0":
        info += MessagesIP1.outputLevelHold;
        break;

      //Behavior 1
      case "type1":
        // For "type1" a low initial level gives outputLevel1 and a high one gives outputLevel0;
        // any other level id adds nothing.
        if(itemSLId.equals("lowSignalLevel")) {
          info += MessagesIP1.outputLevel1;
        } else if(itemSLId.equals("highSignalLevel")) {
          info += MessagesIP1.outputLevel0;
        }
        break;

      //Behavior 2
      case "type2":
        // "type2" is the mirror of "type1": a low initial level gives outputLevel0 and a high one
        // gives outputLevel1.
        if(itemSLId.equals("lowSignalLevel")) {
          info += MessagesIP1.outputLevel0;
        } else if(itemSLId.equals("highSignalLevel")) {
          info += MessagesIP1.outputLevel1;
        }
        break;

      //Behavior 3
      case "type3":
        info += MessagesIP1.outputLevelToggle;
        break;
      // An unknown signal level control id keeps only the prefix.
      default:
        break;
    }
    return info;
  }

  /**
   * Builds the description used when the compare strategy is "type1": each case joins three
   * messages of one group, in the order Behavor1, Behavor0, Behavor2, separated by single spaces.
   */
  private String getSpecialOutputBehaviorInfo() {
    String itemSLId = optInitialSignalLevel.getSelection().getId();
    String itemOutputBehaviorId = optSignalLevelControl.getSelection().getId();
    String info = "Output behavior: ";
    switch (itemOutputBehaviorId) {
      //Behavior 0
      case "type0":
        // "type0" always uses group 0, whatever the initial signal level.
        info += MessagesIP1.outputGrp0Behavor1 + " " + MessagesIP1.outputGrp0Behavor0 + " " + MessagesIP1.outputGrp0Behavor2;
        break;

      //Behavior 1
      case "type1":
        if(itemSLId.equals("lowSignalLevel")) {
          // For "type1" a low initial level selects group 2 and a high one selects group 3.
          info += MessagesIP1.outputGrp2Behavor1 + " " + MessagesIP1.outputGrp2Behavor0 + " " + MessagesIP1.outputGrp2Behavor2;
        } else if(itemSLId.equals("highSignalLevel")) {
          info += MessagesIP1.outputGrp3Behavor1 + " " + MessagesIP1.outputGrp3Behavor0 + " " + MessagesIP1.outputGrp3Behavor2;
        }
        break;

      //Behavior 2
      case "type2":
        // For "type2" the groups swap: low selects group 3 and high selects group 2; "type3"
        // always uses group 1.
        if(itemSLId.equals("lowSignalLevel")) {
          info += MessagesIP1.outputGrp3Behavor1 + " " + MessagesIP1.outputGrp3Behavor0 + " " + MessagesIP1.outputGrp3Behavor2;
        } else if(itemSLId.equals("highSignalLevel")) {
          info += MessagesIP1.outputGrp2Behavor1 + " " + MessagesIP1.outputGrp2Behavor0 + " " + MessagesIP1.outputGrp2Behavor2;
        }
        break;

      //Behavior 3
      case "type3":
        info += MessagesIP1.outputGrp1Behavor1 + " " + MessagesIP1.outputGrp1Behavor0 + " " + MessagesIP1.outputGrp1Behavor2;
        break;
      default:
        break;
    }
    return info;
  }

  /**
   * Registered only on the compare-strategy option; it refreshes both labels because the
   * output-behavior text also depends on whether the strategy id is "type1".
   */
  private IOptionSelectionListener compareStrategyListener = new IOptionSelectionListener() {
    //refresh strategy information
    @Override
    public void selectionChanged(OptionSelectionEvent event) {
      refreshStrategyInfo();
      refreshOutBehaviorInfo();
    }
  };

  /**
   * One shared instance is registered on both the initial-signal-level and the
   * signal-level-control options, since either change alters only the output-behavior text.
   */
  private IOptionSelectionListener outputBehaviorInfoListener = new IOptionSelectionListener() {
    //refresh output behavior information
    @Override
    public void selectionChanged(OptionSelectionEvent event) {
      refreshOutBehaviorInfo();
    }
  };

  /**
   * Registers the listener instances held in fields so that unstallListener can later remove
   * exactly the same objects.
   */
  private void installListener() {
    //Initial signal level selection listener, refresh output behavior information
    optInitialSignalLevel.addSelectionListener(outputBehaviorInfoListener);

    //Compare strategy listener, refresh compare strategy information
    optCompareStrategy.addSelectionListener(compareStrategyListener);

    //Signal level control selection listener, refresh output behavior information
    optSignalLevelControl.addSelectionListener(outputBehaviorInfoListener);
  }

  /**
   * Removes each listener from the option it was added to; outputBehaviorInfoListener is removed
   * from both options because installListener added it to both.
   */
  private void unstallListener() {
    //Initial signal level selection listener, refresh output behavior information
    optInitialSignalLevel.removeSelectionListener(outputBehaviorInfoListener);

    //Compare strategy listener, refresh compare strategy information
    optCompareStrategy.removeSelectionListener(compareStrategyListener);

    //Signal level control selection listener, refresh output behavior information
    optSignalLevelControl.removeSelectionListener(outputBehaviorInfoListener);
  }

  /**
   * Each binding object is created for its side effect of linking a widget to an option; the
   * returned objects are not kept.
   */
  private void initAGCTriggerSettingUI() {
    new LabelBindingOption(lblTimeBaseForTrigger, optTimeBaseForTrigger);
    new ComboBindingOption(cmbTimeBaseForTrigger, optTimeBaseForTrigger);

    new LabelBindingOption(lblTimeCompareValue, optTimeCompareValue);
    // The item is cast to IDynamicItem for the text binding; if the option returned a different
    // item type, the cast would throw ClassCastException.
    new TextBindingItem(txtTimeCompareValue, (IDynamicItem) optTimeCompareValue.getItem("timeCompareValueItem"));

    // Check boxes bind to the option's "checked" item rather than to the option itself.
    new CheckButtonBindingItem(btnUseInternalTRIG, optUseTRIG.getItem("checked"));
  }

  private void initSignalingSettingUI() {
    new LabelBindingOption(lblEnableChanOnTrigger, optEnableChanOnTrigger);
    new ComboBindingOption(cmbEnableChanOnTrigger, optEnableChanOnTrigger);

    new LabelBindingOption(lblEnableOutputOnTrigger, optEnableOutputOnTrigger);
    new ComboBindingOption(cmbEnableOutputOnTrigger, optEnableOutputOnTrigger);

    new CheckButtonBindingItem(btnResetChanOnForceUpdateEvent, optResetChanOnForceUpdateEvent.getItem("checked"));
    new CheckButtonBindingItem(btnForceUpdateCMnCLKOnTrigger, optForceUpdateCMCLKOnTrigger.getItem("checked"));
  }

  /**
   * Binds the output group's widgets, pairing each label and combo with the same option and each
   * check box with its option's "checked" item.
   */
  private void initOutputSettingUI() {
    new CheckButtonBindingItem(btnARUInputStream, optARUInputStream.getItem("checked"));
    new CheckButtonBindingItem(btnARUBlockingMode, optARUBlockingMode.getItem("checked"));

    new LabelBindingOption(lblARUReadAddress0, optARUReadAddress0);
    new TextBindingItem(txtARUReadAddress0, (IDynamicItem) optARUReadAddress0.getItem("ARUReadAddress0ValueItem"));

    new LabelBindingOption(lblARUReadAddress1, optARUReadAddress1);
    new TextBindingItem(txtARUReadAddress1, (IDynamicItem) optARUReadAddress1.getItem("ARUReadAddress1ValueItem"));

    new LabelBindingOption(lblTimeBaseForComparison, optTimeBaseForComparasion);
    new ComboBindingOption(cmbTimeBaseForComparison, optTimeBaseForComparasion);

    new LabelBindingOption(lblInitialSignalLevel, optInitialSignalLevel);
    new ComboBindingOption(cmbInitialSignalLevel, optInitialSignalLevel);

    new LabelBindingOption(lblCompareStrategy, optCompareStrategy);
    new ComboBindingOption(cmbCompareStrategy, optCompareStrategy);

    new LabelBindingOption(lblSignalLevelControl, optSignalLevelControl);
    new ComboBindingOption(cmbSignalLevelControl, optSignalLevelControl);

    new LabelBindingOption(lblCCUxCompareStrategy, optCCUxCompareStrategy);
    new ComboBindingOption(cmbCCUxCompareStrategy, optCCUxCompareStrategy);

    new LabelBindingOption(lblExtendedUpdateMode, optExtendedUpdateMode);
    new ComboBindingOption(cmbExtendedUpdateMode, optExtendedUpdateMode);

    new LabelBindingOption(lblTriggerOutputSelect, optTriggerOutputSelect);
    new ComboBindingOption(cmbTriggerOutputSelect, optTriggerOutputSelect);

    new CheckButtonBindingItem(btnCaptureTimeStamps, optCaptureTimeStamps.getItem("checked"));

    new CheckButtonBindingItem(btnEnableFreezeMode, optEnableFreezeMode.getItem("checked"));
  }

  /**
   * Binds the compare-value labels to their options and the text fields to their dynamic value
   * items, cast as in the trigger group.
   */
  private void initCompareInfoGrp() {
    new LabelBindingOption(lblCCU0CompareValue, optCCU0CompareValue);
    new TextBindingItem(txtCCU0CompareValue, (IDynamicItem) optCCU0CompareValue.getItem("CCU0CompareValueItem"));

    new LabelBindingOption(lblCCU1CompareValue, optCCU1CompareValue);
    new TextBindingItem(txtCCU1CompareValue, (IDynamicItem) optCCU1CompareValue.getItem("CCU1CompareValueItem"));
  }

  /**
   * Binds the interrupt check boxes to their "checked" items and both label/combo pairs to the
   * interrupt mode and priority options.
   */
  private void initInterruptSettingGrp() {
    new CheckButtonBindingItem(btnEnableCCU0IntSignal, optEnableCCU0IntSignal.getItem("checked"));
    new CheckButtonBindingItem(btnEnableCCU1IntSignal, optEnableCCU1IntSignal.getItem("checked"));

    new LabelBindingOption(lblInterruptMode, optInterruptMode);
    new ComboBindingOption(cmbInterruptMode, optInterruptMode);

    new LabelBindingOption(lblPriority, optInterruptPriority);
    new ComboBindingOption(cmbPriority, optInterruptPriority);
  }

  /**
   * Does nothing, so the option fields keep their references after teardown.
   */
  protected void deinitializeOption() {

  }

  /**
   * Only the selection listeners are removed here.
   */
  protected void deinitializeUI() {
    unstallListener();
  }
}
