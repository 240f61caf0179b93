/*
 * Builds an SWT settings form and keeps it in two-way step with the options and clock input
 * sockets of an IAllocatableOptionSource. SelectionAdapters write widget choices into IOption
 * values, and option or socket listeners write values back into widgets. The constructor only lays
 * out widgets. initializeOption sets configName and the rx130 flag, binds the options and seeds
 * each widget by calling its listener with a null event. initializeUI relies on those fields to
 * prune widgets per variant and attach widget listeners. refreshClk derives the divided clock and
 * timeout period, updateWindowEnd limits end positions against the start, and the deinitialize
 * methods detach listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.Messages;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
import org.eclipse.wb.swt.ResourceManager;

/**
 * Holds the widgets, the bound options and the clock figures shared by refreshClk and the
 * listeners; the fields are protected, so subclasses can reach each of them.
 */
public class WDTIWDTComposite extends AbstractComposite {
    protected List<String> itmsEndPos = new ArrayList<String>();
    /**
     * Error marker on the end-position combo, shown by updateWindowEnd when the chosen end is
     * above the chosen start; its tooltip text is built once in the constructor.
     */
    protected MyControlDecoration elblcmbWindowEnd;

    /**
     * Error marker on the divider combo; the IWDT paths switch its text between the clock-source
     * tip and the clock-rate tip before showing it, and hide it when the check passes.
     */
    protected MyControlDecoration cmbClockDivisionRatioErr;
    /**
     * Tooltip for the end-position marker, holding errInvalidSetting with its xxx marker replaced
     * by the start-position label text.
     */
    protected String eMessage;

    protected Group grpPCLKClockCycle;

    protected Label lblClockDivisionRatio;
    protected Combo cmbClockDivisionRatio;
    protected Label lblFrequency;

    protected Group grpWindowPositionSetting;
    protected Label lblStartPosition;
    protected Combo cmbWindowStart;
    protected Label lblpercent1;

    protected Group grpCountStopControlSetting;
    protected Button rdoRegisterStartMode;

    protected Button rdoAutoStart;
    protected Label lblkhz;
    protected Label lblTimeoutCycle;
    protected Label lblTimeoutPeriod;
    protected Combo cmbTimeoutPeriod;
    protected Label lblms;
    protected Label lblcycles;
    protected Label lblEndPosition;
    protected Combo cmbWindowEnd;
    protected Label lblpercent2;
    protected Button rdoCountStopEnabled;
    protected Button rdoCountStopDisabled;
    protected Text txtFrequency;
    protected Text txtTimeoutPeriod;
    protected Group grpResetInterruptRequest;
    protected Button btnNonmaskableInterruptRequest;
    protected Button btnInterruptRequestOutput;
    protected Button btnResetOutput;
    protected Label lblPriority;
    protected Combo cmbPriority;
    protected Group grpStartModeSetting;

    /**
     * Id of the allocatable, set in initializeOption; String.matches("IWDT") is true only when the
     * whole id equals IWDT, so ids that merely contain it take the non-IWDT paths.
     */
    protected String configName;

    protected IOption optResetInterruptRequest;
    protected IOption optPri;
    protected IOption optStartMdSel;
    protected IOption optClkDiv;
    protected IOption optTimeoutPeriod;
    protected IOption optCountStopSel;
    protected IOption optStartPos;
    protected IOption optEndPos;

    protected IInputSocket inputSocketIclk;
    protected IInputSocket inputSocketClockPclkb;
    /**
     * PCLKB figure that is divided by the divider for non-IWDT ids and used as the reference in
     * the IWDT ratio check; it starts from the socket default and is replaced by value/1000
     * whenever the socket reports a nonzero value.
     */
    protected double pclkB;
    /**
     * IWDT clock as the socket value divided by 1000; zero means no usable source and makes
     * refreshClk show the clock-source tip.
     */
    protected double clkIWDTCLK = 0;

    /**
     * Set in initializeOption when the allocator id contains rx130; it switches the timeout list
     * and leads initializeUI to dispose the interrupt-output choice and priority controls.
     */
    private boolean isRX130;
    /**
     * Divider index that initializeUI reselects for IWDT ids after it replaces the combo items;
     * OptClkDivSelectionListener overwrites the initial value with the index of the active option
     * value.
     */
    private int selIndex = 4;
    /**
     * Index of the active rx130 timeout entry, recorded by OptTimeoutPeriodSelectionListener when
     * it rebuilds the rx130 list.
     */
    private int selIndx = 3;

    /**
     * Replaced in the constructor by the measured width of the interrupt-request-output text plus
     * 40 pixels, then used as that button's width hint.
     */
    protected int firstColWidth = 210;

    protected IInputSocketValueListener inputSocketClockIwdtClkValueListener;
    protected IInputSocketValueListener inputSocketClockPclkbValueListener;
    protected IInputSocketInputListener inputSocketInputClockIwdtClkValueListener;
    protected IInputSocketInputListener inputSocketInputClockPclkbValueListener;
    protected IOptionSelectionListener optInterruptRequestOutputSelectionListener;
    protected IOptionSelectionListener optStartMdSelSelectionListener;
    protected IOptionSelectionListener optClkDivSelectionListener;
    protected IOptionSelectionListener optCountStopSelSelectionListener;
    protected IOptionSelectionListener optStartPosSelectionListener;
    protected IOptionSelectionListener optEndPosSelectionListener;
    protected IOptionSelectionListener optPriSelectionListener;
    protected IOptionSelectionListener optTimeoutPeriodSelectionListener;

    /**
     * SWT sends a selection event both to the radio being cleared and to the one being set, so the
     * getSelection check lets only the newly chosen button write its value into the option.
     */
    private SelectionAdapter btnInterruptRequestOutputSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if (btnInterruptRequestOutput.getSelection()) {
                optResetInterruptRequest.setSelection("Int");
            }
        }
    };
    /**
     * Same pattern as the interrupt-output radio: only the radio that became selected writes Res.
     */
    private SelectionAdapter btnResetOutputSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if (btnResetOutput.getSelection()) {
                optResetInterruptRequest.setSelection("Res");
            }
        }
    };
    /**
     * Maps the shown priority text to the option value at the same index, so itemsPri and
     * valuesPri must stay parallel; text not found in itemsPri leaves the option untouched.
     */
    private SelectionAdapter cmbPrioritySelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            for (int i = 0; i < UIConstants.itemsPri.length; i++) {
                if (cmbPriority.getText().equals(UIConstants.itemsPri[i])) {
                    optPri.setSelection(UIConstants.valuesPri[i]);
                    break;
                }
            }
        }
    };
    /**
     * The combo text is itself the option value in both branches; isRX130 chooses which list it is
     * checked against, matching the list initializeOption put into the combo.
     */
    private SelectionAdapter cmbTimeoutPeriodSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if (isRX130) {
                for (int i = 0; i < UIConstants.itemsRx130TmoutCyc.length; i++) {
                    if (cmbTimeoutPeriod.getText().equals(UIConstants.itemsRx130TmoutCyc[i])) {
                        optTimeoutPeriod.setSelection(UIConstants.itemsRx130TmoutCyc[i]);
                        break;
                    }
                }
                return;
            } else {
                for (int i = 0; i < UIConstants.itemsTimeoutPeriod.length; i++) {
                    if (cmbTimeoutPeriod.getText().equals(UIConstants.itemsTimeoutPeriod[i])) {
                        optTimeoutPeriod.setSelection(UIConstants.itemsTimeoutPeriod[i]);
                        break;
                    }
                }
            }
        }
    };
    /**
     * Translates the shown divider text into its option value through the IWDT pair or the PCLK
     * pair of parallel arrays, then recomputes frequency and timeout. Each loop is bounded by the
     * values array but reads the items array, so each items array must be at least as long as its
     * values array.
     */
    private SelectionAdapter cmbClockDivisionRatioSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if (configName.matches("IWDT")) {
                for (int i = 0; i < UIConstants.valuesiClkDiv.length; i++) {
                    if (cmbClockDivisionRatio.getText().equals(UIConstants.itemsiClkDiv[i])) {
                        optClkDiv.setSelection(UIConstants.valuesiClkDiv[i]);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < UIConstants.valuesClkDiv.length; i++) {
                    if (cmbClockDivisionRatio.getText().equals(UIConstants.itemsClkDiv[i])) {
                        optClkDiv.setSelection(UIConstants.valuesClkDiv[i]);
                        break;
                    }
                }
            }
            // Runs even when no text matched, so the displayed figures always reflect the current
            // option.
            refreshClk();
        }
    };
    /**
     * The start-position text is stored directly as the option value; an unmatched text changes
     * nothing.
     */
    private SelectionAdapter cmbWindowStartSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            for (int i = 0; i < UIConstants.itemsStartPos.length; i++) {
                if (cmbWindowStart.getText().equals(UIConstants.itemsStartPos[i])) {
                    optStartPos.setSelection(UIConstants.itemsStartPos[i]);
                    break;
                }
            }

        }
    };
    /**
     * The end-position text is stored directly as the option value; updateWindowEnd has already
     * limited which texts the combo offers.
     */
    private SelectionAdapter cmbWindowEndSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            for (int i = 0; i < UIConstants.itemsEndPos.length; i++) {
                if (cmbWindowEnd.getText().equals(UIConstants.itemsEndPos[i])) {
                    optEndPos.setSelection(UIConstants.itemsEndPos[i]);
                    break;
                }
            }
        }
    };
    /**
     * Only the radio that turned on writes the start mode, because SWT also fires for the radio
     * being cleared.
     */
    private SelectionAdapter rdoRegisterStartModeSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if (rdoRegisterStartMode.getSelection()) {
                optStartMdSel.setSelection("RegMd");
            }
        }
    };
    /**
     * Writes AutoMd only when this radio is the one now selected.
     */
    private SelectionAdapter rdoAutoStartSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if (rdoAutoStart.getSelection()) {
                optStartMdSel.setSelection("AutoMd");
            }
        }
    };
    /**
     * Attached in initializeUI only for IWDT ids, because the count-stop group is disposed for
     * other ids; the getSelection check keeps the cleared radio from writing.
     */
    private SelectionAdapter rdoCountStopEnabledSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if (rdoCountStopEnabled.getSelection()) {
                optCountStopSel.setSelection("CountStopEn");
            }
        }
    };
    /**
     * Writes CountStopDis only when this radio is the one now selected.
     */
    private SelectionAdapter rdoCountStopDisabledSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if (rdoCountStopDisabled.getSelection()) {
                optCountStopSel.setSelection("CountStopDis");
            }
        }
    };
    /**
     * Writes NmiInt only when this radio is the one now selected; the option listener then updates
     * the other two radios and the priority controls.
     */
    private SelectionAdapter btnNonmaskableInterruptRequestSelectionListener = new SelectionAdapter() {

        public void widgetSelected(SelectionEvent e) {
            if (btnNonmaskableInterruptRequest.getSelection()) {
                optResetInterruptRequest.setSelection("NmiInt");
            }
        }
    };

    /**
     * Lays out five groups from top to bottom in a one-column grid: start mode, clock cycle,
     * window position, count stop, and reset or interrupt request. The defaults set here hold
     * until initializeOption copies the option values in.
     */
    public WDTIWDTComposite(Composite parent, int style) {
        super(parent, style);
        // Measures text with a GC on the parent; a GC holds a native resource, so it is disposed
        // right after the measurement.
        GC gc = new GC(parent);
        firstColWidth = gc.textExtent(Messages.interruptRequestOutput).x + 40;
        gc.dispose();

        // One column, so each group takes a full row; the small vertical spacing keeps the groups
        // close together.
        GridLayout glthis = new GridLayout(1, false);
        glthis.verticalSpacing = 3;
        setLayout(glthis);

        grpStartModeSetting = new Group(this, SWT.NONE);
        GridLayout glgrpStartModeSetting = new GridLayout(3, false);
        glgrpStartModeSetting.verticalSpacing = 7;
        glgrpStartModeSetting.horizontalSpacing = 7;
        glgrpStartModeSetting.marginBottom = 4;
        grpStartModeSetting.setLayout(glgrpStartModeSetting);
        grpStartModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpStartModeSetting.setText(Messages.startModeSetting);

        rdoRegisterStartMode = new Button(grpStartModeSetting, SWT.RADIO);
        GridData gdrdoRegisterStartMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdrdoRegisterStartMode.horizontalIndent = 5;
        rdoRegisterStartMode.setLayoutData(gdrdoRegisterStartMode);
        // Register start mode is the initial radio choice until OptStartMdSelSelectionListener
        // syncs it from the option.
        rdoRegisterStartMode.setSelection(true);
        rdoRegisterStartMode.setText(Messages.registerStartMode);

        rdoAutoStart = new Button(grpStartModeSetting, SWT.RADIO);
        rdoAutoStart.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        rdoAutoStart.setText(Messages.autoStart);

        // Empty label fills the third column so that the start-mode row is complete.
        new Label(grpStartModeSetting, SWT.NONE);

        // Three columns per row: label, value control, unit label.
        grpPCLKClockCycle = new Group(this, SWT.NONE);
        GridData gdgrpPCLKClockCycle = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpPCLKClockCycle.widthHint = 342;
        grpPCLKClockCycle.setLayoutData(gdgrpPCLKClockCycle);
        grpPCLKClockCycle.setText(Messages.pCLKClockCycle);
        grpPCLKClockCycle.setLayout(new GridLayout(3, false));

        lblClockDivisionRatio = new Label(grpPCLKClockCycle, SWT.NONE);
        GridData gdlblClockDivisionRatio = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblClockDivisionRatio.horizontalIndent = 5;
        lblClockDivisionRatio.setLayoutData(gdlblClockDivisionRatio);
        lblClockDivisionRatio.setText(Messages.clockDivisionRatio);

        cmbClockDivisionRatio = new Combo(grpPCLKClockCycle, SWT.READ_ONLY);
        // Initial PCLK divider texts; for non-IWDT ids the option sync selects by indexOf against
        // these, so only texts that equal itemsClkDiv entries can be selected, and IWDT ids get
        // itemsiClkDiv instead.
        cmbClockDivisionRatio.setItems(new String[] { "PCLK/4", "PCLK/64", "PCLK/128", "PCLK/512", "PCLK/2048", "PCLK/8192" });
        cmbClockDivisionRatio.select(2);
        // The decoration sits right of the combo, and its parent is the group, and it starts
        // hidden; the IWDT listener and refreshClk decide when to show it.
        cmbClockDivisionRatioErr = new MyControlDecoration(cmbClockDivisionRatio, SWT.RIGHT | SWT.CENTER, grpPCLKClockCycle);
        cmbClockDivisionRatioErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt", "resource/icons/Icon_error.png"));
        cmbClockDivisionRatioErr.setDescriptionText(Messages.clkSrcErrTip);
        cmbClockDivisionRatioErr.hide();

        // Filler for the unit column of the divider row.
        new Label(grpPCLKClockCycle, SWT.NONE);

        lblFrequency = new Label(grpPCLKClockCycle, SWT.NONE);
        GridData gdlblFrequency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblFrequency.horizontalIndent = 5;
        lblFrequency.setLayoutData(gdlblFrequency);
        lblFrequency.setText(Messages.frequency);

        txtFrequency = new Text(grpPCLKClockCycle, SWT.BORDER);
        txtFrequency.setEditable(false);
        txtFrequency.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        txtFrequency.setText("12.123456");

        lblkhz = new Label(grpPCLKClockCycle, SWT.NONE);
        GridData gdlblkhz = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblkhz.widthHint = 68;
        lblkhz.setLayoutData(gdlblkhz);
        lblkhz.setText(Messages.kHz);

        lblTimeoutCycle = new Label(grpPCLKClockCycle, SWT.NONE);
        GridData gdlblTimeoutCycle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTimeoutCycle.horizontalIndent = 5;
        lblTimeoutCycle.setLayoutData(gdlblTimeoutCycle);
        lblTimeoutCycle.setText(Messages.timeoutCycle);

        cmbTimeoutPeriod = new Combo(grpPCLKClockCycle, SWT.READ_ONLY);
        cmbTimeoutPeriod.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        // PCLK-style timeout list; initializeOption swaps in the rx130 list before the option sync
        // when the allocator id asks for it.
        cmbTimeoutPeriod.setItems(UIConstants.itemsTimeoutPeriod);
        cmbTimeoutPeriod.select(3);

        lblcycles = new Label(grpPCLKClockCycle, SWT.NONE);
        lblcycles.setText(Messages.cycles);

        lblTimeoutPeriod = new Label(grpPCLKClockCycle, SWT.NONE);
        GridData gdlblTimeoutPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTimeoutPeriod.horizontalIndent = 5;
        lblTimeoutPeriod.setLayoutData(gdlblTimeoutPeriod);
        lblTimeoutPeriod.setText(Messages.timeoutPeriod);

        txtTimeoutPeriod = new Text(grpPCLKClockCycle, SWT.BORDER);
        txtTimeoutPeriod.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        txtTimeoutPeriod.setText("12.123456");
        txtTimeoutPeriod.setEditable(false);

        lblms = new Label(grpPCLKClockCycle, SWT.NONE);
        lblms.setText(Messages.ms);

        grpWindowPositionSetting = new Group(this, SWT.NONE);
        grpWindowPositionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpWindowPositionSetting.setText(Messages.windowPositionSetting);

        // Five columns per row: label, combo, two fillers, percent label. The end row's fillers
        // and percent label are added near the end of the constructor and still land after
        // cmbWindowEnd, because grid cells follow the order in which children are created.
        GridLayout glgrpWindowPositionSetting = new GridLayout(5, false);
        glgrpWindowPositionSetting.verticalSpacing = 7;
        glgrpWindowPositionSetting.marginBottom = 4;
        glgrpWindowPositionSetting.horizontalSpacing = 7;
        grpWindowPositionSetting.setLayout(glgrpWindowPositionSetting);

        lblStartPosition = new Label(grpWindowPositionSetting, SWT.NONE);
        GridData gdlblStartPosition = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdlblStartPosition.horizontalIndent = 5;
        lblStartPosition.setLayoutData(gdlblStartPosition);
        lblStartPosition.setText(Messages.startPosition);

        cmbWindowStart = new Combo(grpWindowPositionSetting, SWT.READ_ONLY);
        // Start choices, with 100 selected until the start-position option is synced.
        cmbWindowStart.setItems(new String[] { "25", "50", "75", "100" });
        cmbWindowStart.select(3);

        // Two fillers complete the first row before its percent label.
        new Label(grpWindowPositionSetting, SWT.NONE);
        new Label(grpWindowPositionSetting, SWT.NONE);

        lblpercent1 = new Label(grpWindowPositionSetting, SWT.NONE);
        lblpercent1.setText(Messages.percentage);

        lblEndPosition = new Label(grpWindowPositionSetting, SWT.NONE);
        GridData gdlblEndPosition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblEndPosition.horizontalIndent = 5;
        lblEndPosition.setLayoutData(gdlblEndPosition);
        lblEndPosition.setText(Messages.endPosition);

        cmbWindowEnd = new Combo(grpWindowPositionSetting, SWT.READ_ONLY);
        cmbWindowEnd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        // Full end-position list, later narrowed by updateWindowEnd to values not above the start.
        cmbWindowEnd.setItems(new String[] { "75", "50", "25", "0" });
        cmbWindowEnd.select(3);
        // Marker hidden at first; its image and tooltip are set right after.
        elblcmbWindowEnd = new MyControlDecoration(cmbWindowEnd, SWT.RIGHT | SWT.CENTER, grpWindowPositionSetting);
        elblcmbWindowEnd.hide();
        elblcmbWindowEnd.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt", "resource/icons/Icon_error.png"));
        // Puts the start-position label text into the error message in place of the xxx marker.
        eMessage = Messages.errInvalidSetting.replace("xxx", lblStartPosition.getText());
        elblcmbWindowEnd.setDescriptionText(eMessage);

        // This group is disposed in initializeUI for non-IWDT ids, so its radios and listeners
        // matter only for IWDT.
        grpCountStopControlSetting = new Group(this, SWT.NONE);
        GridData gdgrpCountStopControlSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpCountStopControlSetting.widthHint = 541;
        grpCountStopControlSetting.setLayoutData(gdgrpCountStopControlSetting);
        grpCountStopControlSetting.setText(Messages.countStopControlSetting);

        GridLayout glgrpCountStopControlSetting = new GridLayout(2, false);
        glgrpCountStopControlSetting.verticalSpacing = 7;
        glgrpCountStopControlSetting.marginBottom = 4;
        glgrpCountStopControlSetting.horizontalSpacing = 7;
        grpCountStopControlSetting.setLayout(glgrpCountStopControlSetting);

        rdoCountStopEnabled = new Button(grpCountStopControlSetting, SWT.RADIO);
        GridData gdrdoCountStopEnabled = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdrdoCountStopEnabled.horizontalIndent = 5;
        rdoCountStopEnabled.setLayoutData(gdrdoCountStopEnabled);
        rdoCountStopEnabled.setText(Messages.en);
        // Enabled is the initial count-stop choice until the option sync runs for IWDT ids.
        rdoCountStopEnabled.setSelection(true);

        rdoCountStopDisabled = new Button(grpCountStopControlSetting, SWT.RADIO);
        rdoCountStopDisabled.setText(Messages.dis);

        // First-column controls of several groups get a common width hint so the columns line up;
        // the x1 assignments below replace these hints with the non-maskable button's width.
        int x = rdoCountStopEnabled.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        gdlblStartPosition.widthHint = x;
        gdlblClockDivisionRatio.widthHint = x;
        gdrdoRegisterStartMode.widthHint = x;

        // Temporary layout data; both combos get fresh GridData with width hints further down.
        cmbClockDivisionRatio.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbWindowStart.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Holds three radios in the first row and the priority label and combo in the second.
        grpResetInterruptRequest = new Group(this, SWT.NONE);
        grpResetInterruptRequest.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpResetInterruptRequest.setText(Messages.resetInterruptRequest);

        GridLayout glgrpResetInterruptRequest = new GridLayout(3, false);
        glgrpResetInterruptRequest.verticalSpacing = 7;
        glgrpResetInterruptRequest.marginBottom = 4;
        glgrpResetInterruptRequest.horizontalSpacing = 7;
        grpResetInterruptRequest.setLayout(glgrpResetInterruptRequest);

        btnNonmaskableInterruptRequest = new Button(grpResetInterruptRequest, SWT.RADIO);
        GridData gdbtnNonmaskableInterruptRequest = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdbtnNonmaskableInterruptRequest.horizontalIndent = 5;
        btnNonmaskableInterruptRequest.setLayoutData(gdbtnNonmaskableInterruptRequest);
        btnNonmaskableInterruptRequest.setText(Messages.nonmaskableInterruptRequest);
        // Non-maskable is the initial choice until OptInterruptRequestOutputSelectionListener
        // syncs from the option.
        btnNonmaskableInterruptRequest.setSelection(true);

        btnInterruptRequestOutput = new Button(grpResetInterruptRequest, SWT.RADIO);
        GridData gdbtnInterruptRequestOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnInterruptRequestOutput.widthHint = firstColWidth;
        btnInterruptRequestOutput.setLayoutData(gdbtnInterruptRequestOutput);
        btnInterruptRequestOutput.setText(Messages.interruptRequestOutput);

        btnResetOutput = new Button(grpResetInterruptRequest, SWT.RADIO);
        btnResetOutput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        btnResetOutput.setText(Messages.resetOutput);

        lblPriority = new Label(grpResetInterruptRequest, SWT.NONE);
        // Priority starts disabled; the option listener enables it only while the option is Int.
        lblPriority.setEnabled(false);
        GridData gdlblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblPriority.horizontalIndent = 5;
        lblPriority.setLayoutData(gdlblPriority);
        lblPriority.setText(Messages.priority);

        cmbPriority = new Combo(grpResetInterruptRequest, SWT.READ_ONLY);
        cmbPriority.setItems(UIConstants.itemsPri);
        cmbPriority.setEnabled(false);
        GridData gdcmbPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbPriority.widthHint = 186;
        cmbPriority.setLayoutData(gdcmbPriority);

        new Label(grpResetInterruptRequest, SWT.NONE);

        // Uses the natural width of the non-maskable button as the first-column hint for the other
        // groups, so their labels and radios line up beneath it.
        int x1 = btnNonmaskableInterruptRequest.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        gdrdoCountStopEnabled.widthHint = x1;
        gdlblStartPosition.widthHint = x1;
        gdlblClockDivisionRatio.widthHint = x1;
        gdrdoRegisterStartMode.widthHint = x1;

        GridData gdcmbClockDivisionRatio = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        GridData gdcmbWindowStart = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);

        // Second-column combos take the natural width of the interrupt-request-output button,
        // which sits in the second column of the reset group, so the combos line up with it.
        int x2 = btnInterruptRequestOutput.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        gdcmbPriority.widthHint = x2;
        gdcmbWindowStart.widthHint = x2;
        gdcmbClockDivisionRatio.widthHint = x2;

        // Replaces the earlier layout data so the new width hints take effect.
        cmbClockDivisionRatio.setLayoutData(gdcmbClockDivisionRatio);
        cmbWindowStart.setLayoutData(gdcmbWindowStart);

        // These fillers and lblpercent2 complete the end-position row of the five-column window
        // group.
        new Label(grpWindowPositionSetting, SWT.NONE);
        new Label(grpWindowPositionSetting, SWT.NONE);

        lblpercent2 = new Label(grpWindowPositionSetting, SWT.NONE);
        lblpercent2.setText("(%)");

        cmbPriority.setLayoutData(gdcmbPriority);

        forceFocus();

    }

    /**
     * Resolves options and sockets, seeds widgets from them and registers listeners. Order
     * matters: optClkDiv and optTimeoutPeriod are fetched first, because the socket listeners
     * seeded below call refreshClk, which reads both options.
     */
    @Override
    protected void initializeOption() {
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // The timeout list is switched before the option sync below, so that sync finds rx130
        // texts in the combo.
        if (getAllocatable().getAllocator().getId().contains("rx130")) {
            isRX130 = true;
            cmbTimeoutPeriod.setItems(UIConstants.itemsRx130TmoutCyc);
            cmbTimeoutPeriod.select(3);
        }
        configName = options.getAllocatable().getId();

        optClkDiv = options.getOption("ClkDiv");
        optTimeoutPeriod = options.getOption("TmoutCycle");
        optResetInterruptRequest = options.getOption("ResetInterruptRequest");
        optPri = options.getOption("IntPriority");

        // IWDT
        if (configName.matches("IWDT")) {
            // IWDT ids also read the IWDTClock socket, and the null-event call seeds clkIWDTCLK
            // and the marker before listening. pclkB is not yet set here, so the ratio check is
            // repeated when the PCLKB listener runs further down.
            inputSocketIclk = options.getInputSocket("IWDTClock");
            inputSocketInputClockIwdtClkValueListener = new IwdtClkInputSocketInput();
            inputSocketClockIwdtClkValueListener = new IwdtClkInputSocketValue();
            inputSocketClockIwdtClkValueListener.valueChanged(null);
            inputSocketIclk.addValueListener(inputSocketClockIwdtClkValueListener);
            inputSocketIclk.addInputListener(inputSocketInputClockIwdtClkValueListener);

            // The count-stop option is bound only for IWDT ids; deinitializeOption removes its
            // listener under the same condition.
            optCountStopSel = options.getOption("CountStopSel");
            optCountStopSelSelectionListener = new OptCountStopSelSelectionListener();
            optCountStopSelSelectionListener.selectionChanged(null);
            optCountStopSel.addSelectionListener(optCountStopSelSelectionListener);
        }

        inputSocketClockPclkb = options.getInputSocket("PCLKBClock");
        // The cast requires the socket default to be a Double; the null-event call next replaces
        // this with value/1000 when the socket holds a nonzero value.
        pclkB = (Double) inputSocketClockPclkb.getDefaultValue();
        inputSocketInputClockPclkbValueListener = new PclkbInputSocketInput();
        inputSocketClockPclkbValueListener = new PclkbInputSocketValue();
        inputSocketClockPclkbValueListener.valueChanged(null);
        inputSocketClockPclkb.addValueListener(inputSocketClockPclkbValueListener);
        inputSocketClockPclkb.addInputListener(inputSocketInputClockPclkbValueListener);

        optStartMdSel = options.getOption("StartMdSel");
        optStartMdSelSelectionListener = new OptStartMdSelSelectionListener();
        // The null event seeds the start-mode radios from the current option before listening for
        // changes.
        optStartMdSelSelectionListener.selectionChanged(null);
        optStartMdSel.addSelectionListener(optStartMdSelSelectionListener);

        optStartPos = options.getOption("StartPos");
        optStartPosSelectionListener = new OptStartPosSelectionListener();
        optStartPosSelectionListener.selectionChanged(null);
        optStartPos.addSelectionListener(optStartPosSelectionListener);

        optEndPos = options.getOption("EndPos");
        optEndPosSelectionListener = new OptEndPosSelectionListener();
        optEndPosSelectionListener.selectionChanged(null);
        optEndPos.addSelectionListener(optEndPosSelectionListener);

        optInterruptRequestOutputSelectionListener = new OptInterruptRequestOutputSelectionListener();
        optInterruptRequestOutputSelectionListener.selectionChanged(null);
        optResetInterruptRequest.addSelectionListener(optInterruptRequestOutputSelectionListener);

        // The priority option may be absent; its listener is added, and later removed, only when
        // it exists.
        if (optPri != null) {
            optPriSelectionListener = new OptPriSelectionListener();
            optPriSelectionListener.selectionChanged(null);
            optPri.addSelectionListener(optPriSelectionListener);
        }

        // The null event syncs the divider combo without calling refreshClk, which the socket
        // listeners have already run.
        optClkDivSelectionListener = new OptClkDivSelectionListener();
        optClkDivSelectionListener.selectionChanged(null);
        optClkDiv.addSelectionListener(optClkDivSelectionListener);

        // The null event syncs the timeout combo without calling refreshClk, which has already
        // run.
        optTimeoutPeriodSelectionListener = new OptTimeoutPeriodSelectionListener();
        optTimeoutPeriodSelectionListener.selectionChanged(null);
        optTimeoutPeriod.addSelectionListener(optTimeoutPeriodSelectionListener);

        // Called once here because the start and end listeners skip updateWindowEnd during
        // null-event seeding, and it needs both options to be set.
        updateWindowEnd();
    }

    /**
     * Removes the option and socket listeners added by initializeOption, under the same IWDT and
     * optPri conditions.
     */
    @Override
    protected void deinitializeOption() {
        optStartMdSel.removeSelectionListener(optStartMdSelSelectionListener);
        if (configName.matches("IWDT")) {
            optCountStopSel.removeSelectionListener(optCountStopSelSelectionListener);
        }
        inputSocketClockPclkb.removeValueListener(inputSocketClockPclkbValueListener);
        inputSocketClockPclkb.removeInputListener(inputSocketInputClockPclkbValueListener);
        optClkDiv.removeSelectionListener(optClkDivSelectionListener);
        optTimeoutPeriod.removeSelectionListener(optTimeoutPeriodSelectionListener);
        optStartPos.removeSelectionListener(optStartPosSelectionListener);
        optEndPos.removeSelectionListener(optEndPosSelectionListener);
        optResetInterruptRequest.removeSelectionListener(optInterruptRequestOutputSelectionListener);
        if (optPri != null) {
            optPri.removeSelectionListener(optPriSelectionListener);
        }
    }

    /**
     * Keeps pclkB in step with the PCLKB socket. A null or zero value leaves pclkB as it was, and
     * refreshClk runs in every case. Example: a value of 48000000 gives a pclkB of 48000.
     */
    protected class PclkbInputSocketValue implements IInputSocketValueListener {
        @Override
        public void valueChanged(InputSockectValueEvent event) {
            if (inputSocketClockPclkb.getValue() != null) {
                Double frequency = (Double) inputSocketClockPclkb.getValue();

                if (Double.compare(frequency, 0) != 0) {
                    pclkB = frequency / 1000.0;
                }
            }
            refreshClk();
        }
    }

    /**
     * Copies a changed socket input into the socket's selection by the input's id; a null event is
     * ignored.
     */
    protected class PclkbInputSocketInput implements IInputSocketInputListener {
        public void inputChanged(InputSockectInputEvent event) {
            if (event != null) {
                inputSocketClockPclkb.setSelection(event.getInput().getId());
            }
        }
    }

    /**
     * A nonzero value sets clkIWDTCLK to value/1000 and hides the marker; zero clears it and shows
     * the clock-source tip. A null value changes nothing, and refreshClk runs only while
     * txtFrequency still exists.
     */
    protected class IwdtClkInputSocketValue implements IInputSocketValueListener {
        @Override
        public void valueChanged(InputSockectValueEvent event) {
            if (inputSocketIclk.getValue() != null) {
                Double frequency = (Double) inputSocketIclk.getValue();
                if (Double.compare(frequency, 0) != 0) {
                    clkIWDTCLK = frequency / 1000.0;
                    cmbClockDivisionRatioErr.hide();
                } else {
                    clkIWDTCLK = 0;
                    cmbClockDivisionRatioErr.setDescriptionText(com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.Messages.clkSrcErrTip);
                    cmbClockDivisionRatioErr.show();
                }

                if (!txtFrequency.isDisposed()) {
                    refreshClk();
                }
            }
        }
    }

    /**
     * Copies a changed IWDTClock input into that socket's selection by id; a null event is
     * ignored.
     */
    protected class IwdtClkInputSocketInput implements IInputSocketInputListener {
        public void inputChanged(InputSockectInputEvent event) {
            if (event != null) {
                inputSocketIclk.setSelection(event.getInput().getId());
            }
        }
    }

    /**
     * Mirrors the option into the three radios: NmiInt, Int, and any other value shown as reset
     * output. On rx130 the interrupt-output button and priority controls are disposed in
     * initializeUI, so they are touched only while not disposed; priority is enabled only in the
     * Int case.
     */
    protected class OptInterruptRequestOutputSelectionListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {

            if (optResetInterruptRequest.isActive("NmiInt")) {
                btnNonmaskableInterruptRequest.setSelection(true);
                if (!btnInterruptRequestOutput.isDisposed()) {
                    btnInterruptRequestOutput.setSelection(false);
                    lblPriority.setEnabled(false);
                    cmbPriority.setEnabled(false);
                }
                btnResetOutput.setSelection(false);
            } else if (optResetInterruptRequest.isActive("Int")) {
                btnNonmaskableInterruptRequest.setSelection(false);
                if (!btnInterruptRequestOutput.isDisposed()) {
                    btnInterruptRequestOutput.setSelection(true);
                    lblPriority.setEnabled(true);
                    cmbPriority.setEnabled(true);
                }
                btnResetOutput.setSelection(false);
            } else {
                btnNonmaskableInterruptRequest.setSelection(false);
                if (!btnInterruptRequestOutput.isDisposed()) {
                    btnInterruptRequestOutput.setSelection(false);
                    lblPriority.setEnabled(false);
                    cmbPriority.setEnabled(false);
                }
                btnResetOutput.setSelection(true);
            }
        }
    }

    /**
     * Selects the combo item paired with the active value in valuesPri. If no value is active, the
     * selection is left as is. An item missing from the combo gives index -1, which Combo.select
     * ignores.
     */
    protected class OptPriSelectionListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            int index;
            for (int i = 0; i < UIConstants.valuesPri.length; i++) {
                if (optPri != null && optPri.isActive(UIConstants.valuesPri[i])) {
                    index = cmbPriority.indexOf(UIConstants.itemsPri[i]);
                    cmbPriority.select(index);
                    break;
                }
            }
        }
    }

    /**
     * Neither RegMd nor AutoMd active leaves both radios as they are.
     */
    protected class OptStartMdSelSelectionListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            if (optStartMdSel.isActive("RegMd")) {
                rdoRegisterStartMode.setSelection(true);
                rdoAutoStart.setSelection(false);
            } else if (optStartMdSel.isActive("AutoMd")) {
                rdoRegisterStartMode.setSelection(false);
                rdoAutoStart.setSelection(true);
            }
        }
    }

    /**
     * Any value other than CountStopEn is shown as Disabled.
     */
    protected class OptCountStopSelSelectionListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            if (optCountStopSel.isActive("CountStopEn")) {
                rdoCountStopEnabled.setSelection(true);
                rdoCountStopDisabled.setSelection(false);
            } else {
                rdoCountStopEnabled.setSelection(false);
                rdoCountStopDisabled.setSelection(true);
            }
        }
    }

    /**
     * For IWDT ids the items are reset to itemsiClkDiv and the index is stored in selIndex, which
     * initializeUI reuses after its own setItems; other ids select by text. refreshClk runs only
     * for real events, not for null-event seeding.
     */
    protected class OptClkDivSelectionListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            int index;
            if (configName.matches("IWDT")) {
                for (int i = 0; i < UIConstants.valuesiClkDiv.length; i++) {
                    if (optClkDiv.isActive(UIConstants.valuesiClkDiv[i])) {
                        cmbClockDivisionRatio.setItems(UIConstants.itemsiClkDiv);
                        selIndex = i;
                        cmbClockDivisionRatio.select(selIndex);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < UIConstants.valuesClkDiv.length; i++) {
                    if (optClkDiv.isActive(UIConstants.valuesClkDiv[i])) {
                        index = cmbClockDivisionRatio.indexOf(UIConstants.itemsClkDiv[i]);
                        cmbClockDivisionRatio.select(index);
                        break;
                    }
                }
            }
            if (event != null) {
                refreshClk();
            }
        }
    }

    /**
     * For rx130 the list is reset and the index is stored in selIndx; otherwise the entry is
     * selected by text. Only real events trigger refreshClk.
     */
    protected class OptTimeoutPeriodSelectionListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            int index;
            if (isRX130) {
                for (int i = 0; i < UIConstants.itemsRx130TmoutCyc.length; i++) {
                    if (optTimeoutPeriod.isActive(UIConstants.itemsRx130TmoutCyc[i])) {
                        cmbTimeoutPeriod.setItems(UIConstants.itemsRx130TmoutCyc);
                        selIndx = i;
                        cmbTimeoutPeriod.select(selIndx);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < UIConstants.itemsTimeoutPeriod.length; i++) {
                    if (optTimeoutPeriod.isActive(UIConstants.itemsTimeoutPeriod[i])) {
                        index = cmbTimeoutPeriod.indexOf(UIConstants.itemsTimeoutPeriod[i]);
                        cmbTimeoutPeriod.select(index);
                        break;
                    }
                }
            }
            if (event != null) {
                refreshClk();
            }
        }
    }

    /**
     * Reflects the start option in its combo and, for real events, narrows the end list again,
     * since the allowed end values depend on the start.
     */
    protected class OptStartPosSelectionListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            int index;
            for (int i = 0; i < UIConstants.itemsStartPos.length; i++) {
                if (optStartPos.isActive(UIConstants.itemsStartPos[i])) {
                    index = cmbWindowStart.indexOf(UIConstants.itemsStartPos[i]);
                    cmbWindowStart.select(index);
                    break;
                }
            }
            if (event != null) {
                updateWindowEnd();
            }
        }
    }

    /**
     * Reflects the end option in its combo and, for real events, checks it against the start
     * again.
     */
    protected class OptEndPosSelectionListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            int index;
            for (int i = 0; i < UIConstants.itemsEndPos.length; i++) {
                if (optEndPos.isActive(UIConstants.itemsEndPos[i])) {
                    index = cmbWindowEnd.indexOf(UIConstants.itemsEndPos[i]);
                    cmbWindowEnd.select(index);
                    break;
                }
            }
            if (event != null) {
                updateWindowEnd();
            }
        }
    }

    /**
     * Computes the divided clock as source/divider id, and the timeout as cycles divided by that
     * clock. Example: a pclkB of 48000 and a divider id of 128 give 375; a timeout id of 2048 then
     * gives 2048/375 = 5.461333. Both option ids must parse as numbers, or a NumberFormatException
     * is thrown.
     */
    protected void refreshClk() {
        double clkSel;
        String temp = optTimeoutPeriod.getSelection().getId();

        if (configName.matches("IWDT")) {
            clkSel = clkIWDTCLK / Double.valueOf(optClkDiv.getSelection().getId());

            // IWDT check: the PCLKB figure must be at least four times the divided IWDT clock.
            // Example: a clkIWDTCLK of 120 with a divider of 1 gives 120, so pclkB must reach 480
            // or the clock-rate tip is shown.
            if (Double.compare(clkIWDTCLK, 0) != 0) {
                if ((pclkB) >= (4 * clkSel)) {
                    cmbClockDivisionRatioErr.hide();
                } else {
                    cmbClockDivisionRatioErr.setDescriptionText(com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.Messages.clkRateErTip);
                    cmbClockDivisionRatioErr.show();
                }
            } else {
                // With no IWDT clock source, the source tip is shown instead of the rate check.
                cmbClockDivisionRatioErr.setDescriptionText(com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.Messages.clkSrcErrTip);
                cmbClockDivisionRatioErr.show();
            }

        } else {
            // Non-IWDT ids divide pclkB and leave the error marker alone.
            clkSel = pclkB / Double.valueOf(optClkDiv.getSelection().getId());
        }

        // The pattern drops trailing zeros and keeps at most six decimals; ENGLISH symbols give a
        // dot separator whatever the default locale is.
        DecimalFormat formatter = new DecimalFormat("0.######", new DecimalFormatSymbols(Locale.ENGLISH));

        // A zero clock shows 0 in both fields instead of an infinite timeout; both branches stop
        // writing once txtFrequency is disposed.
        if (Double.compare(clkSel, 0) != 0 && !txtFrequency.isDisposed()) {

            txtFrequency.setText(formatter.format(clkSel));
            txtTimeoutPeriod.setText(formatter.format((1 / clkSel) * Double.parseDouble(temp)));

        } else if (!txtFrequency.isDisposed()) {
            txtFrequency.setText("0");
            txtTimeoutPeriod.setText("0");
        }
    }

    /**
     * Narrows the end choices to values not above the start, and flags an end above the start.
     * Option names are parsed as integers, so both must be numeric strings. Example: start 50 with
     * end 25 lists 50, 25, 0 and hides the marker; start 25 with end 50 lists 50, 25, 0 with 50
     * selected and shows the marker.
     */
    protected void updateWindowEnd() {
        String itemS = optStartPos.getSelection().getName();
        String itemE = optEndPos.getSelection().getName();
        boolean error = false;

        // In the error case the chosen end value is kept as the first item so the combo can still
        // show it; only starts of 50 and 25 rebuild the list here.
        if (Integer.parseInt(itemE) > Integer.parseInt(itemS)) {
            if ("50".equals(itemS)) {
                cmbWindowEnd.setItems(new String[] { itemE, "50", "25", "0" });
            } else if ("25".equals(itemS)) {
                cmbWindowEnd.setItems(new String[] { itemE, "25", "0" });
            }
            error = true;
        } else {
            // Starts of 100 and 75 share the full list, whose highest end value is 75.
            if ("100".equals(itemS) || "75".equals(itemS)) {
                cmbWindowEnd.setItems(new String[] { "75", "50", "25", "0" });
            } else if ("50".equals(itemS)) {
                cmbWindowEnd.setItems(new String[] { "50", "25", "0" });
            } else if ("25".equals(itemS)) {
                cmbWindowEnd.setItems(new String[] { "25", "0" });
            }
            error = false;
        }

        // setItems clears the selection, so the end value is reselected by its text; an absent
        // text gives -1, which Combo.select ignores.
        int index = cmbWindowEnd.indexOf(itemE);
        cmbWindowEnd.select(index);
        if (error) {
            elblcmbWindowEnd.show();
        } else {
            elblcmbWindowEnd.hide();
        }
    }

    /**
     * Relies on configName and isRX130 from initializeOption. Disposes the count-stop group for
     * non-IWDT ids, and the interrupt-output button with the priority controls for rx130, then
     * attaches widget listeners only to controls that remain.
     */
    @Override
    protected void initializeUI() {
        if (!configName.matches("IWDT")) {
            grpCountStopControlSetting.dispose();
        }
        if (isRX130) {
            btnInterruptRequestOutput.dispose();
            lblPriority.dispose();
            cmbPriority.dispose();
        }
        if (configName.matches("IWDT")) {
            // Retitles the group by replacing the first PCLK with IWDTCLK and swaps in the IWDT
            // divider list, reselecting the stored index because setItems clears the selection.
            grpPCLKClockCycle.setText(grpPCLKClockCycle.getText().replaceFirst("PCLK", "IWDTCLK"));
            cmbClockDivisionRatio.setItems(UIConstants.itemsiClkDiv);
            cmbClockDivisionRatio.select(selIndex);

            rdoCountStopEnabled.addSelectionListener(rdoCountStopEnabledSelectionListener);
            rdoCountStopDisabled.addSelectionListener(rdoCountStopDisabledSelectionListener);

        }
        rdoRegisterStartMode.addSelectionListener(rdoRegisterStartModeSelectionListener);
        rdoAutoStart.addSelectionListener(rdoAutoStartSelectionListener);
        cmbClockDivisionRatio.addSelectionListener(cmbClockDivisionRatioSelectionListener);
        cmbTimeoutPeriod.addSelectionListener(cmbTimeoutPeriodSelectionListener);
        cmbWindowStart.addSelectionListener(cmbWindowStartSelectionListener);
        cmbWindowEnd.addSelectionListener(cmbWindowEndSelectionListener);
        btnNonmaskableInterruptRequest.addSelectionListener(btnNonmaskableInterruptRequestSelectionListener);
        // The isDisposed test skips these on rx130, where they were disposed above.
        if (!btnInterruptRequestOutput.isDisposed()) {
            btnInterruptRequestOutput.addSelectionListener(btnInterruptRequestOutputSelectionListener);
            cmbPriority.addSelectionListener(cmbPrioritySelectionListener);
        }
        btnResetOutput.addSelectionListener(btnResetOutputSelectionListener);
    }

    /**
     * Detaches the widget listeners attached by initializeUI, under the same IWDT and disposal
     * conditions.
     */
    @Override
    protected void deinitializeUI() {
        rdoRegisterStartMode.removeSelectionListener(rdoRegisterStartModeSelectionListener);
        rdoAutoStart.removeSelectionListener(rdoAutoStartSelectionListener);
        if (configName.matches("IWDT")) {
            rdoCountStopEnabled.removeSelectionListener(rdoCountStopEnabledSelectionListener);
            rdoCountStopDisabled.removeSelectionListener(rdoCountStopDisabledSelectionListener);
        }
        cmbClockDivisionRatio.removeSelectionListener(cmbClockDivisionRatioSelectionListener);
        cmbTimeoutPeriod.removeSelectionListener(cmbTimeoutPeriodSelectionListener);
        cmbWindowStart.removeSelectionListener(cmbWindowStartSelectionListener);
        cmbWindowEnd.removeSelectionListener(cmbWindowEndSelectionListener);
        btnNonmaskableInterruptRequest.removeSelectionListener(btnNonmaskableInterruptRequestSelectionListener);
        btnResetOutput.removeSelectionListener(btnResetOutputSelectionListener);
        if (!btnInterruptRequestOutput.isDisposed()) {
            btnInterruptRequestOutput.removeSelectionListener(btnInterruptRequestOutputSelectionListener);
            cmbPriority.removeSelectionListener(cmbPrioritySelectionListener);
        }
    }
}
