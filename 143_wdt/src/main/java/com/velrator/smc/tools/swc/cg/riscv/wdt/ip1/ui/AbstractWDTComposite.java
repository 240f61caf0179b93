/*
 * Builds an SWT settings panel for the watchdog timer and ties each widget to a named option of
 * the component's allocatable. The constructor measures reference strings with a GC to get pixel
 * widths. It then stacks five groups in a one-column grid: start mode, PCLKB clock cycle, window
 * position, count stop control, and reset/interrupt request. initializeOption looks up every
 * option by string key into protected fields. initializeUI then reads those fields and attaches
 * binding objects only to options that are non-null, so initializeOption has to run first. None of
 * the bindings are stored.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.wdt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The class is concrete and is instantiated directly by AbstractWDTCompositeSource. Its widgets
 * and options are protected fields, so subclasses can override the create* and
 * initialize*SettingUI methods and reach the same controls.
 */
public class AbstractWDTComposite extends AbstractComposite {

    /**
     * The group for Start Mode Setting.
     */
    protected Group grpStartModeSetting;

    /**
     * The radio button for Register Start Mode.
     */
    protected Button rdoRegisterStartMode;

    /**
     * The radio button for Auto Start Mode.
     */
    protected Button rdoAutoStartMode;

    /**
     * The group for PCLKB Clock Cycle.
     */
    protected Group grpPCLKBClockCycle;

    /**
     * The label for Clock Division Ratio.
     */
    protected Label lblClockDivisionRatio;

    /**
     * The combo for Clock Division Ratio.
     */
    protected Combo cmbClockDivisionRatio;

    /**
     * The label for Clock actual value.
     */
    protected Label lblClockActualValue;

    /**
     * The label for Timeout Cycle.
     */
    protected Label lblTimeoutCycle;

    /**
     * The combo for Timeout Cycle.
     */
    protected Combo cmbTimeoutCycle;

    /**
     * The label "cycles".
     */
    protected Label lblcycles;

    /**
     * The label for Timeout Period.
     */
    protected Label lblTimeoutPeriod;

    /**
     * The text for Timeout Period.
     */
    protected Text txtTimeoutPeriod;

    /**
     * The label "ms".
     */
    protected Label lblms;

    /**
     * The group for Window Position Setting.
     */
    protected Group grpWindowPositionSetting;

    /**
     * The label for Start Position.
     */
    protected Label lblStartPosition;

    /**
     * The combo for Start Position.
     */
    protected Combo cmbStartPosition;

    /**
     * The label "%" for Start Position.
     */
    protected Label lblPercentStart;

    /**
     * The label for End Position.
     */
    protected Label lblEndPosition;

    /**
     * The combo for End Position.
     */
    protected Combo cmbEndPosition;

    /**
     * The label "%" for End Position.
     */
    protected Label lblPercentEnd;

    /**
     * The group for Count Stop Control Setting.
     */
    protected Group grpCountStopControlSetting;

    /**
     * The radio button for Enabled.
     */
    protected Button rdoCountStopEnabled;

    /**
     * The radio button for Disabled.
     */
    protected Button rdoCountStopDisabled;

    /**
     * The group for Reset Interrupt Request.
     */
    protected Group grpResetInterruptRequest;

    /**
     * The radio button for Nonmaskable Interrupt Request.
     */
    protected Button rdoNonmaskableInterruptRequest;

    /**
     * The radio button for Interrupt Request Output.
     */
    protected Button rdoInterruptRequestOutput;

    /**
     * The radio button for Reset Output.
     */
    protected Button rdoResetOutput;

    /**
     * The label for Priority.
     */
    protected Label lblPriority;

    /**
     * The combo for Priority.
     */
    protected Combo cmbPriority;

    /**
     * The option for Start Mode Setting.
     */
    protected IOption optStartModeSetting;
    /**
     * Like optStartModeSetting, these fields are filled only by initializeOption and may be null.
     * Each initialize*SettingUI method checks for null and skips the bindings of a missing option.
     */
    protected IOption optClockDivision;
    protected IOption optTimeoutCycle;
    protected IOption optTimeoutPeriod;
    protected IOption optStartPosition;
    protected IOption optEndPosition;
    protected IOption optCountStopControl;
    protected IOption optResetIntRequest;
    protected IOption optPriority;

    /**
     * The input socket for signal PCLKB.
     */
    protected IInputSocket inputSocketClockPclkb;

    /**
     * These three strings are never shown by this class. They are only measured in the constructor
     * to size the label column, the third-column labels and the combo column.
     */
    private static final String LBL_WIDTH_STR = Messages.nonmaskableInterruptRequest;
    private static final String LBL_ACTUAL_WIDTH = Messages.lblClockActualValue;
    private static final String CMB_WIDTH = Messages.pclkb8192;
    /**
     * These widths are in pixels and are set once in the constructor from the measured strings.
     * Every group reuses them, so the three columns line up across groups even though each group
     * has its own GridLayout.
     */
    private int lblWidth;
    private int lblActualWidth;
    private int cmbWidth;
    /**
     * Pixel indents: lblHorizontalIndent offsets first-column widgets from the group border, and
     * cmbHorizontalIndent separates third-column units or values from the widget to their left.
     */
    private int lblHorizontalIndent = 5;
    private int cmbHorizontalIndent = 15;

    /**
     * All widgets exist once the constructor returns. The options are bound later, through
     * initializeOption and initializeUI, which only decorate the widgets created here.
     */
    public AbstractWDTComposite(Composite parent, int style) {
        super(parent, style);

        // The GC measures with the parent's font. It must be disposed because it holds a native
        // resource. Example: if the reference label measures 150 px, lblWidth is 180; a 100 px
        // actual-value string gives 120; a 40 px combo string gives cmbWidth 120.
        GC gc = new GC(parent);
        this.lblWidth = gc.textExtent(LBL_WIDTH_STR).x + 30;
        this.lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x + 20;
        this.cmbWidth = gc.textExtent(CMB_WIDTH).x * 3;
        gc.dispose();

        // One column makes each group take a full row, so the groups appear top to bottom in the
        // order of the calls below.
        this.setLayout(new GridLayout(1, false));

        // By Java rules, a subclass override of any of these create methods runs here, before that
        // subclass's own field initializers.
        createStartModeSettingGrp(this, SWT.NULL);
        createPCLKBClockCycleGrp(this, SWT.NULL);
        createWindowPositionSettingGrp(this, SWT.NULL);
        createCountStopControlSettingGrp(this, SWT.NULL);
        createResetInterruptRequestGrp(this, SWT.NULL);
    }

    /**
     * The group has three columns but only two radios, so the third cell of its row stays empty.
     * SWT makes radio buttons that share a parent mutually exclusive, so the two modes exclude
     * each other.
     */
    protected void createStartModeSettingGrp(Composite parent, int style) {
        grpStartModeSetting = new Group(parent, style);
        grpStartModeSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpStartModeSetting.setText(Messages.grpStartModeSetting);
        grpStartModeSetting.setLayout(new GridLayout(3, false));

        rdoRegisterStartMode = new Button(grpStartModeSetting, SWT.RADIO);
        GridData gdrdoRegisterStartMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdrdoRegisterStartMode.horizontalIndent = this.lblHorizontalIndent;
        gdrdoRegisterStartMode.widthHint = this.lblWidth;
        rdoRegisterStartMode.setLayoutData(gdrdoRegisterStartMode);
        rdoRegisterStartMode.setText(Messages.registerStartMode);

        rdoAutoStartMode = new Button(grpStartModeSetting, SWT.RADIO);
        GridData gdrdoAutoStartMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The extra 20 px over cmbWidth lets the second radio fill roughly the same width as the
        // combos in the groups below.
        gdrdoAutoStartMode.widthHint = this.cmbWidth + 20;
        rdoAutoStartMode.setLayoutData(gdrdoAutoStartMode);
        rdoAutoStartMode.setText(Messages.autoStartMode);
    }

    /**
     * Three rows of label, value widget and trailing label: the division ratio with its actual
     * clock value, the timeout cycle with "cycles", and the computed timeout period with "ms".
     */
    protected void createPCLKBClockCycleGrp(Composite parent, int style) {
        grpPCLKBClockCycle = new Group(parent, style);
        grpPCLKBClockCycle.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpPCLKBClockCycle.setText(Messages.grpPCLKBClockCycle);
        grpPCLKBClockCycle.setLayout(new GridLayout(3, false));

        lblClockDivisionRatio = new Label(grpPCLKBClockCycle, SWT.NONE);
        GridData gdlblClockDivisionRatio = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblClockDivisionRatio.horizontalIndent = this.lblHorizontalIndent;
        gdlblClockDivisionRatio.widthHint = this.lblWidth;
        lblClockDivisionRatio.setLayoutData(gdlblClockDivisionRatio);
        lblClockDivisionRatio.setText(Messages.clockDivisionRatio);

        // The combo is read-only and created with no items. When optClockDivision exists, a
        // ComboBindingOption is attached to it in initializePCLKBClockCycleSettingUI.
        cmbClockDivisionRatio = new Combo(grpPCLKBClockCycle, SWT.READ_ONLY);
        GridData gdcmbClockDivisionRatio = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbClockDivisionRatio.widthHint = this.cmbWidth;
        cmbClockDivisionRatio.setLayoutData(gdcmbClockDivisionRatio);

        lblClockActualValue = new Label(grpPCLKBClockCycle, SWT.NONE);
        GridData gdlblClockActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblClockActualValue.horizontalIndent = this.cmbHorizontalIndent;
        // This cell is 1.2 times the other third-column labels because it shows a value rather
        // than a short unit. Example: lblActualWidth 120 gives widthHint 144, since the cast
        // truncates any fraction.
        gdlblClockActualValue.widthHint = (int) (this.lblActualWidth * 1.2);
        lblClockActualValue.setLayoutData(gdlblClockActualValue);
        lblClockActualValue.setForeground(SWTResourceManager.getColor(36));
        // The initial text is the same string that was measured for lblActualWidth. A
        // LabelTextBindingToOptionActualValue is attached to this label only when optClockDivision
        // is non-null.
        lblClockActualValue.setText(Messages.lblClockActualValue);

        lblTimeoutCycle = new Label(grpPCLKBClockCycle, SWT.NONE);
        GridData gdlblTimeoutCycle = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblTimeoutCycle.horizontalIndent = this.lblHorizontalIndent;
        gdlblTimeoutCycle.widthHint = this.lblWidth;
        lblTimeoutCycle.setLayoutData(gdlblTimeoutCycle);
        lblTimeoutCycle.setText(Messages.timeoutCycle);

        cmbTimeoutCycle = new Combo(grpPCLKBClockCycle, SWT.READ_ONLY);
        GridData gdcmbTimeoutCycle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbTimeoutCycle.widthHint = this.cmbWidth;
        cmbTimeoutCycle.setLayoutData(gdcmbTimeoutCycle);

        lblcycles = new Label(grpPCLKBClockCycle, SWT.NONE);
        GridData gdlblcycles = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblcycles.horizontalIndent = this.cmbHorizontalIndent;
        gdlblcycles.widthHint = this.lblActualWidth;
        lblcycles.setLayoutData(gdlblcycles);
        lblcycles.setText(Messages.cycles);

        lblTimeoutPeriod = new Label(grpPCLKBClockCycle, SWT.NONE);
        GridData gdlblTimeoutPeriod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblTimeoutPeriod.horizontalIndent = this.lblHorizontalIndent;
        gdlblTimeoutPeriod.widthHint = this.lblWidth;
        lblTimeoutPeriod.setLayoutData(gdlblTimeoutPeriod);
        lblTimeoutPeriod.setText(Messages.timeoutPeriod);

        // The period is shown, not typed. READ_ONLY in the style and setEditable(false) both keep
        // the user from editing it. A TextTextBindingToOptionActualValue is attached when
        // optTimeoutPeriod exists.
        txtTimeoutPeriod = new Text(grpPCLKBClockCycle, SWT.BORDER | SWT.READ_ONLY);
        GridData gdtxtTimeoutPeriod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtxtTimeoutPeriod.widthHint = this.cmbWidth;
        txtTimeoutPeriod.setLayoutData(gdtxtTimeoutPeriod);
        // This literal is the initial content. Nothing in this class changes it when
        // optTimeoutPeriod is null, because then no binding is attached.
        txtTimeoutPeriod.setText("12.123456");
        txtTimeoutPeriod.setEditable(false);

        lblms = new Label(grpPCLKBClockCycle, SWT.NONE);
        GridData gdlblms = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblms.horizontalIndent = this.cmbHorizontalIndent;
        gdlblms.widthHint = this.lblActualWidth;
        lblms.setLayoutData(gdlblms);
        lblms.setText(Messages.ms);
    }

    /**
     * Two rows of label, read-only combo and "%" label, one for the start position and one for the
     * end position, laid out with the same column widths as the clock group.
     */
    protected void createWindowPositionSettingGrp(Composite parent, int style) {
        grpWindowPositionSetting = new Group(parent, style);
        grpWindowPositionSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpWindowPositionSetting.setText(Messages.grpWindowPositionSetting);
        grpWindowPositionSetting.setLayout(new GridLayout(3, false));

        lblStartPosition = new Label(grpWindowPositionSetting, SWT.NONE);
        GridData gdlblStartPosition = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblStartPosition.horizontalIndent = this.lblHorizontalIndent;
        gdlblStartPosition.widthHint = this.lblWidth;
        lblStartPosition.setLayoutData(gdlblStartPosition);
        lblStartPosition.setText(Messages.startPosition);

        cmbStartPosition = new Combo(grpWindowPositionSetting, SWT.READ_ONLY);
        GridData gdcmbStartPosition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbStartPosition.widthHint = this.cmbWidth;
        cmbStartPosition.setLayoutData(gdcmbStartPosition);

        // Both percent labels use the same Messages.percentage text and the same third-column
        // indent and width.
        lblPercentStart = new Label(grpWindowPositionSetting, SWT.NONE);
        GridData gdlblPercentStart = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblPercentStart.horizontalIndent = this.cmbHorizontalIndent;
        gdlblPercentStart.widthHint = this.lblActualWidth;
        lblPercentStart.setLayoutData(gdlblPercentStart);
        lblPercentStart.setText(Messages.percentage);

        lblEndPosition = new Label(grpWindowPositionSetting, SWT.NONE);
        GridData gdlblEndPosition = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblEndPosition.horizontalIndent = this.lblHorizontalIndent;
        gdlblEndPosition.widthHint = this.lblWidth;
        lblEndPosition.setLayoutData(gdlblEndPosition);
        lblEndPosition.setText(Messages.endPosition);

        cmbEndPosition = new Combo(grpWindowPositionSetting, SWT.READ_ONLY);
        GridData gdcmbEndPosition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbEndPosition.widthHint = this.cmbWidth;
        cmbEndPosition.setLayoutData(gdcmbEndPosition);

        lblPercentEnd = new Label(grpWindowPositionSetting, SWT.NONE);
        GridData gdlblPercentEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblPercentEnd.horizontalIndent = this.cmbHorizontalIndent;
        gdlblPercentEnd.widthHint = this.lblActualWidth;
        lblPercentEnd.setLayoutData(gdlblPercentEnd);
        lblPercentEnd.setText(Messages.percentage);
    }

    /**
     * The Enabled radio takes the label column and the Disabled radio the combo column, leaving
     * the third cell empty. Because both radios share this group, selecting one clears the other.
     */
    protected void createCountStopControlSettingGrp(Composite parent, int style) {
        grpCountStopControlSetting = new Group(parent, style);
        grpCountStopControlSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpCountStopControlSetting.setText(Messages.grpCountStopControlSetting);
        grpCountStopControlSetting.setLayout(new GridLayout(3, false));

        rdoCountStopEnabled = new Button(grpCountStopControlSetting, SWT.RADIO);
        GridData gdrdoCountStopEnabled = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdrdoCountStopEnabled.horizontalIndent = this.lblHorizontalIndent;
        gdrdoCountStopEnabled.widthHint = this.lblWidth;
        rdoCountStopEnabled.setLayoutData(gdrdoCountStopEnabled);
        rdoCountStopEnabled.setText(Messages.enabled);

        rdoCountStopDisabled = new Button(grpCountStopControlSetting, SWT.RADIO);
        GridData gdrdoCountStopDisabled = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdrdoCountStopDisabled.widthHint = this.cmbWidth;
        rdoCountStopDisabled.setLayoutData(gdrdoCountStopDisabled);
        rdoCountStopDisabled.setText(Messages.disabled);
    }

    /**
     * Three radios fill the first row, one per column. The priority label and combo start the
     * second row, so its third cell stays empty.
     */
    protected void createResetInterruptRequestGrp(Composite parent, int style) {
        grpResetInterruptRequest = new Group(parent, style);
        grpResetInterruptRequest.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpResetInterruptRequest.setText(Messages.grpResetInterruptRequest);
        grpResetInterruptRequest.setLayout(new GridLayout(3, false));

        rdoNonmaskableInterruptRequest = new Button(grpResetInterruptRequest, SWT.RADIO);
        GridData gdrdoNonmaskableInterruptRequest = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdrdoNonmaskableInterruptRequest.horizontalIndent = this.lblHorizontalIndent;
        gdrdoNonmaskableInterruptRequest.widthHint = this.lblWidth;
        rdoNonmaskableInterruptRequest.setLayoutData(gdrdoNonmaskableInterruptRequest);
        rdoNonmaskableInterruptRequest.setText(Messages.nonmaskableInterruptRequest);

        rdoInterruptRequestOutput = new Button(grpResetInterruptRequest, SWT.RADIO);
        GridData gdrdoInterruptRequestOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdrdoInterruptRequestOutput.widthHint = this.cmbWidth;
        rdoInterruptRequestOutput.setLayoutData(gdrdoInterruptRequestOutput);
        rdoInterruptRequestOutput.setText(Messages.interruptRequestOutput);

        // This radio sits in the third column, so it takes the same indent and width as the unit
        // labels in the other groups.
        rdoResetOutput = new Button(grpResetInterruptRequest, SWT.RADIO);
        GridData gdrdoResetOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdrdoResetOutput.horizontalIndent = this.cmbHorizontalIndent;
        gdrdoResetOutput.widthHint = this.lblActualWidth;
        rdoResetOutput.setLayoutData(gdrdoResetOutput);
        rdoResetOutput.setText(Messages.resetOutput);

        // Because the first row is already full, this label wraps to the second row of the
        // three-column grid.
        lblPriority = new Label(grpResetInterruptRequest, SWT.NONE);
        GridData gdlblPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblPriority.horizontalIndent = this.lblHorizontalIndent;
        gdlblPriority.widthHint = this.lblWidth;
        lblPriority.setLayoutData(gdlblPriority);
        lblPriority.setText(Messages.priority);

        cmbPriority = new Combo(grpResetInterruptRequest, SWT.READ_ONLY);
        GridData gdcmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbPriority.widthHint = this.cmbWidth;
        cmbPriority.setLayoutData(gdcmbPriority);
    }

    /**
     * Each option is fetched by an exact key string and stored for the initialize*SettingUI
     * methods. The PCLKB input socket is stored in inputSocketClockPclkb, but no method in this
     * class reads it.
     */
    @Override
    protected void initializeOption() {
        // This assumes the allocatable adapts to IAllocatableOptionSource. If the adapter is
        // null, the first getOption call throws.
        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        optStartModeSetting = options.getOption("StartModeSetting");
        optClockDivision = options.getOption("ClockDivision");
        optTimeoutCycle = options.getOption("TimeoutCycle");
        optTimeoutPeriod = options.getOption("TimeoutPeriod");
        optStartPosition = options.getOption("StartPosition");
        optEndPosition = options.getOption("EndPosition");
        optCountStopControl = options.getOption("CountStopControl");
        optResetIntRequest = options.getOption("ResetIntRequest");
        optPriority = options.getOption("Priority");
        inputSocketClockPclkb = options.getInputSocket("PCLKB");
    }

    /**
     * The option and socket fields keep their references after this call.
     */
    @Override
    protected void deinitializeOption() {
    }

    /**
     * The calls run in the same order the groups were built. Each one touches only its own group's
     * fields, so reordering them does not change the layout.
     */
    @Override
    protected void initializeUI() {
        initializeStartModeSettingUI();
        initializePCLKBClockCycleSettingUI();
        initializeWindowPositionSettingUI();
        initializeCountStopControlSettingUI();
        initializeResetIntRequestSettingUI();
    }

    /**
     * Each radio is bound to one item of the option, fetched by key. The getItem result is passed
     * on without a null check; only the option itself is checked.
     */
    protected void initializeStartModeSettingUI() {
        if (optStartModeSetting != null) {
            new RadioButtonBindingItem(rdoRegisterStartMode, optStartModeSetting.getItem("RegisterMode"));
            new RadioButtonBindingItem(rdoAutoStartMode, optStartModeSetting.getItem("AutoMode"));
        }
    }

    /**
     * The three options are checked independently. A missing optTimeoutCycle leaves only its row
     * unbound, with an empty combo and the Messages text, while the other rows still bind.
     */
    protected void initializePCLKBClockCycleSettingUI() {
        if (optClockDivision != null) {
            // The clock division gets three bindings: the label text from the option name, the
            // combo, and the actual-value label in the third column.
            new LabelTextBindingToOptionName(lblClockDivisionRatio, optClockDivision);
            new ComboBindingOption(cmbClockDivisionRatio, optClockDivision);
            new LabelTextBindingToOptionActualValue(lblClockActualValue, optClockDivision);
        }
        if (optTimeoutCycle != null) {
            new LabelTextBindingToOptionName(lblTimeoutCycle, optTimeoutCycle);
            new ComboBindingOption(cmbTimeoutCycle, optTimeoutCycle);
        }
        if (optTimeoutPeriod != null) {
            new LabelTextBindingToOptionName(lblTimeoutPeriod, optTimeoutPeriod);
            new TextTextBindingToOptionActualValue(txtTimeoutPeriod, optTimeoutPeriod);
        }
    }

    /**
     * Start and end are bound separately, so either combo can stay empty while the other is bound.
     */
    protected void initializeWindowPositionSettingUI() {
        if (optStartPosition != null) {
            new LabelTextBindingToOptionName(lblStartPosition, optStartPosition);
            new ComboBindingOption(cmbStartPosition, optStartPosition);
        }
        if (optEndPosition != null) {
            new LabelTextBindingToOptionName(lblEndPosition, optEndPosition);
            new ComboBindingOption(cmbEndPosition, optEndPosition);
        }
    }

    /**
     * Two radios map to the option's enable and disable items; which radio the binding selects
     * depends on the option's current item.
     */
    protected void initializeCountStopControlSettingUI() {
        if (optCountStopControl != null) {
            new RadioButtonBindingItem(rdoCountStopEnabled, optCountStopControl.getItem("CountStopEnable"));
            new RadioButtonBindingItem(rdoCountStopDisabled, optCountStopControl.getItem("CountStopDisable"));
        }
    }

    /**
     * The three radios map to three items of one option, and their keys are passed exactly as
     * written. The priority combo binds independently of the radios, with nothing here tying its
     * enabled state to the selected radio.
     */
    protected void initializeResetIntRequestSettingUI() {
        if (optResetIntRequest != null) {
            new RadioButtonBindingItem(rdoNonmaskableInterruptRequest, optResetIntRequest.getItem("NmiRequest"));
            new RadioButtonBindingItem(rdoInterruptRequestOutput, optResetIntRequest.getItem("IntRequest"));
            new RadioButtonBindingItem(rdoResetOutput, optResetIntRequest.getItem("ResetOuput"));
        }
        if (optPriority != null) {
            new LabelTextBindingToOptionName(lblPriority, optPriority);
            new ComboBindingOption(cmbPriority, optPriority);
        }
    }

    /**
     * No bindings are released here; they were never stored, and the widgets stay as created.
     */
    @Override
    protected void deinitializeUI() {
    }
}
