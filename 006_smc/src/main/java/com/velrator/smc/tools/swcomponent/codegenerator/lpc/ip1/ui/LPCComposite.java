package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Extends AbstractComposite and overrides its four lifecycle hooks. State lives in protected
 * fields, and the main, HOCO and LOCO socket listeners are protected inner classes, so a subclass
 * can read the cached clocks or supply its own listener instances. Every other listener is a
 * private field initialised with an anonymous class.
 */
public class LPCComposite extends AbstractComposite
{

    //Member
    //CLK 
    protected double pclkb = 6000;
    /**
     * Cached clock frequencies. Each value listener stores the socket value divided by 1000000, so
     * a socket value of 48000000 is cached as 48.0. initializeOption first replaces the 6000
     * starting values with the socket default cast to Double, without that division. The
     * validators compare these fields against thresholds such as 0.032768, 0.264, 1, 8 and 12.
     */
    protected double pclka = 6000;
    protected double pclkc = 6000;
    protected double pclkd = 6000;
    protected double bck = 6000;
    protected double fclk = 6000;
    protected double iclk = 6000;
    /**
     * Oscillator frequencies in the same divided units. Their listeners store exactly 0 for a zero
     * socket value, and both validators treat a field equal to 0 under Double.compare as a case
     * separate from any positive frequency.
     */
    protected double mainClk = 24;
    protected double hocoClk = 16;
    protected double locoClk = 4;
    /**
     * Clock-source id from the CountingClockSrc socket, null until its value listener first runs.
     * RefreshReleaseSleepModeComboItems compares it with "0" and "3", and refreshRX130PowerCtlComb
     * compares it with "3".
     */
    protected String src;
    /**
     * PLL-source id, read from a socket only when isRX130 is false. refreshPowerControlComboItems
     * pairs "0" with a zero mainClk and "1" with a zero hocoClk; any other value, null included,
     * fails that pairing.
     */
    protected String pllSrc;
    /**
     * Supply voltage in volts, parsed from the VCCSel socket string and divided by 1000 in
     * inputSocketPowerVol_ValueListener.
     */
    protected double vcc;
    /**
     * Voltage band code picked from vcc: "0" from 1.8 up to below 2.4, "1" from 2.4 up to below
     * 2.7, and "2" for anything else. It stays null until the VCCSel listener runs, and
     * refreshRX130PowerCtlComb then treats it like the non-"0" bands.
     */
    protected String vol;
    /**
     * True when the allocator id contains "rx130". It is set in both initializeOption and
     * initializeUI and never cleared in this class. It decides whether VCCSel or the PLL-source
     * socket is used, which validator refreshPowerControlComboItems runs, and which widget groups
     * initializeUI keeps.
     */
    protected boolean isRX130;

    /**
     * Options looked up by id in initializeOption. optPowerControlSelect and
     * optReleaseSleepModeSelect are used there and in every validator without a null check, so the
     * option source must provide them. Output, PowerSelect and Io are null-checked when their
     * listeners are registered.
     */
    protected IOption optPowerControlSelect;
    protected IOption optOutputSelect;
    protected IOption optReleaseSleepModeSelect;
    protected IOption optPowerSelect;
    protected IOption optIoSelect;

    /**
     * lblInitialOperatingPower also supplies the width hint for both validated combos, not only
     * for its own row.
     */
    protected Label lblInitialOperatingPower;
    protected Label lblInitialSleepMode;

    /**
     * Flags written by the validators just before they show or hide a decoration. erPowerControl
     * belongs to the non-rx130 power check, and erReleaseSleepMode is shared by both variants.
     */
    protected boolean erPowerControl; // Error PowerControl
    protected boolean erReleaseSleepMode; // Error ReleaseSleepMode
    /**
     * erRX130PowerControl is written by refreshRX130PowerCtlComb and read only there, to choose
     * between show and hide.
     */
    protected boolean erRX130PowerControl;//Error for RX130 series
    protected boolean erRX130ReleaseSleepMode;//Error for RX130 series
    protected int selIndexPC = 0;
    protected int selIndexRS = 0;
    protected int selRX130IndexPC = 0;
    protected int selRX130IndexRS = 0;

    /**
     * Read-only combos. ComboBindingOption ties cmbPowerControl and cmbReleaseSleepMode to their
     * options. cmbOutput, cmbPower and cmbIo are synced by hand: an option listener selects an
     * index, and a SelectionAdapter turns the chosen index back into an option id.
     */
    protected Combo cmbPowerControl;
    protected Combo cmbOutput;
    protected Combo cmbReleaseSleepMode;
    protected Combo cmbPower;
    protected Combo cmbIo;
    /**
     * initializeUI disposes grpSoftware and grpReleaseDeep on the rx130 path, and
     * deinitializeOption tests isDisposed on them to decide whether to detach the listeners of the
     * options they display.
     */
    protected Group grpPowerControl;
    protected Group grpSoftware;
    protected Group grpReleaseDeep;
    protected Group grpReleaseSleepMode;
    protected GridData grdReleaseDeep;

    /**
     * Wake-source options come in pairs. An Enable option whose active item "Enable" checks a box,
     * and an EdgeSel option whose F or R item picks index 0 or 1 of a combo. Any of them may be
     * null when the option source lacks that id, and initializeOption then skips its registration.
     */
    protected IOption optIRQ0Enable;
    protected IOption optIRQ0EdgeSel;
    protected IOption optIRQ1Enable;
    protected IOption optIRQ1EdgeSel;
    protected IOption optIRQ2Enable;
    protected IOption optIRQ2EdgeSel;
    protected IOption optIRQ3Enable;
    protected IOption optIRQ3EdgeSel;
    protected IOption optIRQ4Enable;
    protected IOption optIRQ4EdgeSel;
    protected IOption optIRQ5Enable;
    protected IOption optIRQ5EdgeSel;
    protected IOption optIRQ6Enable;
    protected IOption optIRQ6EdgeSel;
    protected IOption optIRQ7Enable;
    protected IOption optIRQ7EdgeSel;
    protected IOption optIRQ8Enable;
    protected IOption optIRQ8EdgeSel;
    protected IOption optIRQ9Enable;
    protected IOption optIRQ9EdgeSel;
    protected IOption optIRQ10Enable;
    protected IOption optIRQ10EdgeSel;
    protected IOption optIRQ11Enable;
    protected IOption optIRQ11EdgeSel;
    protected IOption optIRQ12Enable;
    protected IOption optIRQ12EdgeSel;
    protected IOption optIRQ13Enable;
    protected IOption optIRQ13EdgeSel;
    protected IOption optIRQ14Enable;
    protected IOption optIRQ14EdgeSel;
    protected IOption optIRQ15Enable;
    protected IOption optIRQ15EdgeSel;
    protected IOption optNmiEnable;
    protected IOption optNmiEdgeSel;
    protected IOption optSda2Enable;
    protected IOption optSda2EdgeSel;
    protected IOption optScl2Enable;
    protected IOption optScl2EdgeSel;
    protected IOption optLvd1Enable;
    protected IOption optLvd1EdgeSel;
    protected IOption optLvd2Enable;
    protected IOption optLvd2EdgeSel;
    protected IOption optCrx1Enable;
    protected IOption optCrx1EdgeSel;
    /**
     * These four have only an enable state and map to lone checkboxes with no edge combo or label.
     */
    protected IOption optRtcPEnable;
    protected IOption optRtcAEnable;
    protected IOption optUsbEnable;
    protected IOption optStopLvdAndEnable;

    /**
     * Sockets deliver clocks as Double, the two source ids as String and VCCSel as a numeric
     * String. Each socket gets a value listener that refreshes its cached field and an input
     * listener that selects the newly reported input id on the same socket.
     */
    protected IInputSocket inputSocketClockBck;
    protected IInputSocket inputSocketClockIclk;
    protected IInputSocket inputSocketClockFclk;
    protected IInputSocket inputSocketClockSrc;

    protected IInputSocket inputSocketClockPclka;
    protected IInputSocket inputSocketClockPclkb;
    protected IInputSocket inputSocketClockPclkc;
    protected IInputSocket inputSocketClockPclkd;
    /**
     * After initializeOption, only one of inputSocketPowerVol and inputSocketClockPllSrc has been
     * fetched, chosen by isRX130. deinitializeOption follows the same branch when it removes their
     * listeners.
     */
    protected IInputSocket inputSocketPowerVol;
    protected IInputSocket inputSocketClockMainclk;
    protected IInputSocket inputSocketClockHococlk;
    protected IInputSocket inputSocketClockLococlk;
    protected IInputSocket inputSocketClockPllSrc;

    /**
     * Unlike the other socket listeners, these are created inside initializeOption from the
     * protected inner classes. Keeping them in fields lets deinitializeOption remove the same
     * instances that were added.
     */
    protected IInputSocketValueListener inputSocketClockMainclkValueListener;
    protected IInputSocketInputListener inputSocketInputClockMainclkValueListener;
    protected IInputSocketValueListener inputSocketClockHococlkValueListener;
    protected IInputSocketInputListener inputSocketInputClockHococlkValueListener;
    protected IInputSocketValueListener inputSocketClockLococlkValueListener;
    protected IInputSocketInputListener inputSocketInputClockLococlkValueListener;

    /**
     * Each wake source gets one row of the three-column deep-release grid: enable checkbox,
     * right-aligned label and edge combo. The option listeners enable or disable the label and
     * combo together with the checkbox state.
     */
    protected Button btnEnableIRQ0;
    protected Combo cmbIRQ0;
    protected Label lblIRQ0;
    protected Button btnEnableIRQ1;
    protected Combo cmbIRQ1;
    protected Label lblIRQ1;
    protected Button btnEnableIRQ2;
    protected Combo cmbIRQ2;
    protected Label lblIRQ2;
    protected Button btnEnableIRQ3;
    protected Combo cmbIRQ3;
    protected Label lblIRQ3;
    protected Button btnEnableIRQ4;
    protected Combo cmbIRQ4;
    protected Label lblIRQ4;
    protected Button btnEnableIRQ5;
    protected Combo cmbIRQ5;
    protected Label lblIRQ5;
    protected Button btnEnableIRQ6;
    protected Combo cmbIRQ6;
    protected Label lblIRQ6;
    protected Button btnEnableIRQ7;
    protected Combo cmbIRQ7;
    protected Label lblIRQ7;
    protected Button btnEnableIRQ8;
    protected Combo cmbIRQ8;
    protected Label lblIRQ8;
    protected Button btnEnableIRQ9;
    protected Combo cmbIRQ9;
    protected Label lblIRQ9;
    protected Button btnEnableIRQ10;
    protected Combo cmbIRQ10;
    protected Label lblIRQ10;
    protected Button btnEnableIRQ11;
    protected Combo cmbIRQ11;
    protected Label lblIRQ11;
    protected Button btnEnableIRQ12;
    protected Combo cmbIRQ12;
    protected Label lblIRQ12;
    protected Button btnEnableIRQ13;
    protected Combo cmbIRQ13;
    protected Label lblIRQ13;
    protected Button btnEnableIRQ14;
    protected Combo cmbIRQ14;
    protected Label lblIRQ14;
    protected Button btnEnableIRQ15;
    protected Combo cmbIRQ15;
    protected Label lblIRQ15;
    protected Button btnEnableNmi;
    protected Combo cmbNmi;
    protected Label lblNmi;
    protected Button btnEnableSda2;
    protected Combo cmbSda2;
    protected Label lblSda2;
    protected Button btnEnableScl2;
    protected Combo cmbScl2;
    protected Label lblScl2;
    protected Button btnEnableLvd1;
    protected Combo cmbLvd1;
    protected Label lblLvd1;
    protected Button btnEnableLvd2;
    protected Combo cmbLvd2;
    protected Label lblLvd2;
    /**
     * The RTC, USB and StopLvdAnd checkboxes have no label or combo partner. The first three span
     * the deep-release grid, and the last sits in the software group.
     */
    protected Button btnEnableCrx1;
    protected Button btnEnableRtcP;
    protected Button btnEnableRtcA;
    protected Button btnEnableUsb;
    protected Button btnStopLvdAnd;
    protected Combo cmbCrx1;
    protected Label lblCrx1;
    /**
     * Used only on the rx130 path; initializeUI disposes it otherwise. updateWarning changes its
     * enabled state, not its visibility.
     */
    protected Label lblWarning;
    protected Label lblOutputOfThe;
    protected Label lblPowerSupplyTo;
    protected Label lblIoPortState;

    /**
     * Decorations beside the two validated combos. A validator may set a new description text and
     * then calls show or hide, and the constructor starts both hidden.
     */
    protected MyControlDecoration elblReleaseSleep;
    protected MyControlDecoration elblPowerControl;

    /**
     * Builds every widget for both variants; the rx130 pruning happens later in initializeUI by
     * disposal, so each widget field is set once construction ends. All combos start at index 0
     * and all checkboxes start unchecked until the option listeners primed in initializeOption
     * overwrite them.
     */
    public LPCComposite(Composite parent, int style)
    {
        super(parent, style);
        // One column, so the four groups stack vertically with 10 pixels between them.
        GridLayout gridLayout = new GridLayout(1, false);
        gridLayout.verticalSpacing = 10;
        setLayout(gridLayout);

        grpPowerControl = new Group(this, SWT.NONE);
        grpPowerControl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpPowerControl.setText(Messages.PowerControlSetting);
        // Two columns: a label on the left and its combo on the right.
        GridLayout gl_grpPowerControl = new GridLayout(2, false);
        gl_grpPowerControl.horizontalSpacing = 15;
        gl_grpPowerControl.marginHeight = 10;
        grpPowerControl.setLayout(gl_grpPowerControl);

        lblInitialOperatingPower = new Label(grpPowerControl, SWT.NONE);
        lblInitialOperatingPower.setText(Messages.InitialOperatingPower);

        cmbPowerControl = new Combo(grpPowerControl, SWT.READ_ONLY);
        GridData gd_cmbPowerControl = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // The combo takes the label's preferred width so the columns line up. The release-sleep
        // combo further down reuses this same label's width, not its own label's.
        gd_cmbPowerControl.widthHint = lblInitialOperatingPower.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        cmbPowerControl.setLayoutData(gd_cmbPowerControl);
        // The validators compare the option's selected id ("High", "Low1", "Low2", and on the
        // rx130 path "Mdl" and "Low"), not these display labels or the combo index.
        cmbPowerControl.setItems(new String[]
        { Messages.High, Messages.Low1, Messages.Low2 });
        cmbPowerControl.select(0);
        // The decoration is anchored right-centre of the combo inside grpPowerControl.
        elblPowerControl = new MyControlDecoration(cmbPowerControl, SWT.RIGHT | SWT.CENTER, grpPowerControl);
        // Tab traversal within this group stops only on the combo.
        grpPowerControl.setTabList(new Control[]
        { cmbPowerControl });
        // Hidden before the image and default text are set; only a validator shows it.
        elblPowerControl.hide();
        elblPowerControl.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.lpc",
                                                                 "resource/icons/Icon_error.png"));
        // Default text. Both power validators replace it with a case-specific message before they
        // show the decoration.
        elblPowerControl.setDescriptionText(Messages.textE_InvalidSetting);

        grpSoftware = new Group(this, SWT.NONE);
        grpSoftware.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpSoftware.setText(Messages.SoftwareSetting);
        // One column: each label sits above its control, and the 6-pixel verticalIndent on the
        // labels separates each pair from the control before it.
        GridLayout gl_grpSoftware = new GridLayout(1, false);
        gl_grpSoftware.marginHeight = 10;
        gl_grpSoftware.verticalSpacing = 10;
        gl_grpSoftware.horizontalSpacing = 20;
        grpSoftware.setLayout(gl_grpSoftware);

        lblOutputOfThe = new Label(grpSoftware, SWT.NONE);
        GridData gd_lblOutputOfThe = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
        gd_lblOutputOfThe.verticalIndent = 6;
        lblOutputOfThe.setLayoutData(gd_lblOutputOfThe);
        lblOutputOfThe.setText(Messages.OutputOfThe);

        // Index 0 maps to the option item "Retain" and index 1 to "Impedance", in both sync
        // directions.
        cmbOutput = new Combo(grpSoftware, SWT.READ_ONLY);
        cmbOutput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbOutput.setItems(new String[]
        { Messages.Retain, Messages.HighImpedance });
        cmbOutput.select(0);

        lblPowerSupplyTo = new Label(grpSoftware, SWT.NONE);
        GridData gd_lblPowerSupplyTo = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
        gd_lblPowerSupplyTo.verticalIndent = 6;
        lblPowerSupplyTo.setLayoutData(gd_lblPowerSupplyTo);
        lblPowerSupplyTo.setText(Messages.PowerSupplyTo);

        // Index 0 is the option item "NoPower" and index 1 is "Power".
        // optPowerSelect_SelectionListener also uses the active item to enable or disable
        // btnStopLvdAnd.
        cmbPower = new Combo(grpSoftware, SWT.READ_ONLY);
        cmbPower.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbPower.setItems(new String[]
        { Messages.NoPower, Messages.Power });
        cmbPower.select(0);

        // Usable only while PowerSelect is "NoPower". Clicking it writes StopLvdAndEnable as
        // "Enable" or "Disable".
        btnStopLvdAnd = new Button(grpSoftware, SWT.CHECK);
        GridData gd_btnStopLvdAnd = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
        gd_btnStopLvdAnd.verticalIndent = 6;
        btnStopLvdAnd.setLayoutData(gd_btnStopLvdAnd);
        btnStopLvdAnd.setText(Messages.StopLvdAnd);

        // Same two-column layout as the power-control group, plus a warning row that spans both
        // columns.
        grpReleaseSleepMode = new Group(this, SWT.NONE);
        grpReleaseSleepMode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpReleaseSleepMode.setText(Messages.ReleaseSleepModeSetting);
        GridLayout gl_grpReleaseSleepMode = new GridLayout(2, false);
        gl_grpReleaseSleepMode.horizontalSpacing = 15;
        gl_grpReleaseSleepMode.marginHeight = 10;
        grpReleaseSleepMode.setLayout(gl_grpReleaseSleepMode);

        lblInitialSleepMode = new Label(grpReleaseSleepMode, SWT.NONE);
        lblInitialSleepMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblInitialSleepMode.setText(Messages.InitOperatingPower);

        cmbReleaseSleepMode = new Combo(grpReleaseSleepMode, SWT.READ_ONLY);
        GridData gd_cmbReleaseSleepMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Measures lblInitialOperatingPower rather than lblInitialSleepMode, so both validated
        // combos get the same width.
        gd_cmbReleaseSleepMode.widthHint = lblInitialOperatingPower.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        cmbReleaseSleepMode.setLayoutData(gd_cmbReleaseSleepMode);
        // RefreshReleaseSleepModeComboItems reads the option ids "Disabled" and "HOCO", and
        // updateWarning reads "Main". These labels are display text only.
        cmbReleaseSleepMode.setItems(new String[]
        { Messages.Disabled, Messages.HOCO, Messages.Main });
        cmbReleaseSleepMode.select(0);
        // The default text errIniSlpClk is the non-rx130 error message. The rx130 branches
        // overwrite it before showing.
        elblReleaseSleep = new MyControlDecoration(cmbReleaseSleepMode, SWT.RIGHT | SWT.CENTER, grpReleaseSleepMode);
        elblReleaseSleep.hide();
        elblReleaseSleep.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.lpc",
                                                                 "resource/icons/Icon_error.png"));
        elblReleaseSleep.setDescriptionText(Messages.errIniSlpClk);

        // Spans both columns under the combo.
        lblWarning = new Label(grpReleaseSleepMode, SWT.NONE);
        lblWarning.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        lblWarning.setText(Messages.warning);
        // The colour is fetched by numeric id. The label starts disabled until updateWarning
        // enables it.
        lblWarning.setForeground(SWTResourceManager.getColor(36));
        lblWarning.setEnabled(false);

        // Three columns per row: checkbox, label and edge combo. The RTC, USB and I/O rows span
        // all three.
        grpReleaseDeep = new Group(this, SWT.NONE);
        grpReleaseDeep.setText(Messages.ReleaseDeepSetting);
        GridLayout gl_grpReleaseDeep = new GridLayout(3, false);
        gl_grpReleaseDeep.marginWidth = 10;
        gl_grpReleaseDeep.marginHeight = 10;
        gl_grpReleaseDeep.verticalSpacing = 10;
        gl_grpReleaseDeep.horizontalSpacing = 15;
        grpReleaseDeep.setLayout(gl_grpReleaseDeep);
        // Kept in a field. Unlike the other groups, it does not grab extra horizontal space.
        grdReleaseDeep = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        grpReleaseDeep.setLayoutData(grdReleaseDeep);

        // IRQ0 row. The same checkbox, label and combo trio repeats for IRQ1 to IRQ15, NMI, SDA2,
        // SCL2, LVD1, LVD2 and CRX1, filling the grid left to right.
        btnEnableIRQ0 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ0.setText(Messages.EnableIRQ0);

        lblIRQ0 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ0.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ0.setText(Messages.IRQ);

        // Index 0 is falling and 1 is rising, matching IRQ0EdgF and IRQ0EdgR in
        // cmbIRQ0_SelectionListener and optIRQ0EdgeSel_SelectionListener.
        cmbIRQ0 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ0.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ0.select(0);

        btnEnableIRQ1 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ1.setText(Messages.EnableIRQ1);

        lblIRQ1 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ1.setText(Messages.IRQ);

        cmbIRQ1 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ1.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ1.select(0);

        btnEnableIRQ2 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ2.setText(Messages.EnableIRQ2);

        lblIRQ2 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ2.setText(Messages.IRQ);

        cmbIRQ2 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ2.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ2.select(0);

        btnEnableIRQ3 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ3.setText(Messages.EnableIRQ3);

        lblIRQ3 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ3.setText(Messages.IRQ);

        cmbIRQ3 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ3.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ3.select(0);

        btnEnableIRQ4 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ4.setText(Messages.EnableIRQ4);

        lblIRQ4 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ4.setText(Messages.IRQ);

        cmbIRQ4 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ4.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ4.select(0);

        btnEnableIRQ5 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ5.setText(Messages.EnableIRQ5);

        lblIRQ5 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ5.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ5.setText(Messages.IRQ);

        cmbIRQ5 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ5.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ5.select(0);

        btnEnableIRQ6 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ6.setText(Messages.EnableIRQ6);

        lblIRQ6 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ6.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ6.setText(Messages.IRQ);

        cmbIRQ6 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ6.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ6.select(0);

        btnEnableIRQ7 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ7.setText(Messages.EnableIRQ7);

        lblIRQ7 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ7.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ7.setText(Messages.IRQ);

        cmbIRQ7 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ7.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ7.select(0);

        btnEnableIRQ8 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ8.setText(Messages.EnableIRQ8);

        lblIRQ8 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ8.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ8.setText(Messages.IRQ);

        cmbIRQ8 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ8.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ8.select(0);

        btnEnableIRQ9 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ9.setText(Messages.EnableIRQ9);

        lblIRQ9 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ9.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ9.setText(Messages.IRQ);

        cmbIRQ9 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ9.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ9.select(0);

        btnEnableIRQ10 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ10.setText(Messages.EnableIRQ10);

        lblIRQ10 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ10.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ10.setText(Messages.IRQ);

        cmbIRQ10 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ10.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ10.select(0);

        btnEnableIRQ11 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ11.setText(Messages.EnableIRQ11);

        lblIRQ11 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ11.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ11.setText(Messages.IRQ);

        cmbIRQ11 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ11.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ11.select(0);

        btnEnableIRQ12 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ12.setText(Messages.EnableIRQ12);

        lblIRQ12 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ12.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ12.setText(Messages.IRQ);

        cmbIRQ12 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ12.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ12.select(0);

        btnEnableIRQ13 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ13.setText(Messages.EnableIRQ13);

        lblIRQ13 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ13.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ13.setText(Messages.IRQ);

        cmbIRQ13 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ13.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ13.select(0);

        btnEnableIRQ14 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ14.setText(Messages.EnableIRQ14);

        lblIRQ14 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ14.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ14.setText(Messages.IRQ);

        cmbIRQ14 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ14.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ14.select(0);

        btnEnableIRQ15 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableIRQ15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableIRQ15.setText(Messages.EnableIRQ15);

        lblIRQ15 = new Label(grpReleaseDeep, SWT.NONE);
        lblIRQ15.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIRQ15.setText(Messages.IRQ);

        cmbIRQ15 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIRQ15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbIRQ15.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbIRQ15.select(0);

        // The NMI row uses the same Messages.IRQ label text as every other edge row.
        btnEnableNmi = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableNmi.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableNmi.setText(Messages.EnableNmi);

        lblNmi = new Label(grpReleaseDeep, SWT.NONE);
        lblNmi.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblNmi.setText(Messages.IRQ);

        cmbNmi = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbNmi.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbNmi.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbNmi.select(0);

        // SDA2 row, same layout. Its combo indexes map to Sda2EdgF and Sda2EdgR.
        btnEnableSda2 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableSda2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableSda2.setText(Messages.EnableSda2);

        lblSda2 = new Label(grpReleaseDeep, SWT.NONE);
        lblSda2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblSda2.setText(Messages.IRQ);

        cmbSda2 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbSda2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbSda2.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbSda2.select(0);

        btnEnableScl2 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableScl2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableScl2.setText(Messages.EnableScl2);

        lblScl2 = new Label(grpReleaseDeep, SWT.NONE);
        lblScl2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblScl2.setText(Messages.IRQ);

        cmbScl2 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbScl2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbScl2.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbScl2.select(0);

        // LVD1 row. Its combo uses different item texts but the same index mapping.
        btnEnableLvd1 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableLvd1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableLvd1.setText(Messages.EnableLvd1);

        lblLvd1 = new Label(grpReleaseDeep, SWT.NONE);
        lblLvd1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblLvd1.setText(Messages.IRQ);

        cmbLvd1 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbLvd1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        // Fall1 and Rise1 are display texts only; index 0 and 1 still map to Lvd1EdgF and
        // Lvd1EdgR.
        cmbLvd1.setItems(new String[]
        { Messages.Fall1, Messages.Rise1 });
        cmbLvd1.select(0);

        btnEnableLvd2 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableLvd2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableLvd2.setText(Messages.EnableLvd2);

        lblLvd2 = new Label(grpReleaseDeep, SWT.NONE);
        lblLvd2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblLvd2.setText(Messages.IRQ);

        cmbLvd2 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbLvd2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        // Likewise, Fall2 and Rise2 map to Lvd2EdgF and Lvd2EdgR by index.
        cmbLvd2.setItems(new String[]
        { Messages.Fall2, Messages.Rise2 });
        cmbLvd2.select(0);

        btnEnableCrx1 = new Button(grpReleaseDeep, SWT.CHECK);
        btnEnableCrx1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEnableCrx1.setText(Messages.EnableCrx1);

        lblCrx1 = new Label(grpReleaseDeep, SWT.NONE);
        lblCrx1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblCrx1.setText(Messages.IRQ);

        cmbCrx1 = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbCrx1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbCrx1.setItems(new String[]
        { Messages.Falling, Messages.Rising });
        cmbCrx1.select(0);

        // From here on, rows span all three columns, and verticalIndent adds space above each.
        btnEnableRtcP = new Button(grpReleaseDeep, SWT.CHECK);
        GridData gd_btnEnableRtcP = new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1);
        gd_btnEnableRtcP.verticalIndent = 4;
        btnEnableRtcP.setLayoutData(gd_btnEnableRtcP);
        btnEnableRtcP.setText(Messages.EnableRtcP);

        btnEnableRtcA = new Button(grpReleaseDeep, SWT.CHECK);
        GridData gd_btnEnableRtcA = new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1);
        gd_btnEnableRtcA.verticalIndent = 6;
        btnEnableRtcA.setLayoutData(gd_btnEnableRtcA);
        btnEnableRtcA.setText(Messages.EnableRtcA);

        btnEnableUsb = new Button(grpReleaseDeep, SWT.CHECK);
        GridData gd_btnEnableUsb = new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1);
        gd_btnEnableUsb.verticalIndent = 6;
        btnEnableUsb.setLayoutData(gd_btnEnableUsb);
        btnEnableUsb.setText(Messages.EnableUsb);

        // Label placed on its own row above cmbIo, which also spans the full row.
        lblIoPortState = new Label(grpReleaseDeep, SWT.NONE);
        GridData gd_lblIoPortState = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 3, 1);
        gd_lblIoPortState.verticalIndent = 6;
        lblIoPortState.setLayoutData(gd_lblIoPortState);
        lblIoPortState.setText(Messages.IoPortState);

        cmbIo = new Combo(grpReleaseDeep, SWT.READ_ONLY);
        cmbIo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        // Index 0 maps to the option item "Simu" and index 1 to "Release".
        cmbIo.setItems(new String[]
        { Messages.Simultaneous, Messages.Release });
        cmbIo.select(0);
        setFocus();
    }

    /**
     * Connects the composite to the allocatable's options and sockets in three stages. First it
     * fetches and registers the sockets, then it fetches the power and sleep options, and finally
     * it calls each listener once with a null event so widgets and decorations show the current
     * state before any change is reported. None of these listeners read their event argument,
     * which is why null works.
     */
    @Override
    protected void initializeOption()
    {
        // Every socket and option below comes from this adapter. The adapter, every socket and the
        // two power and sleep options are used without null checks.
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // isRX130 is needed here, not only in initializeUI, because it decides which of VCCSel and
        // CountingClockPllSrc is fetched.
        if (getAllocatable().getAllocator().getId().contains("rx130"))
        {
            this.isRX130 = true;
        }
        // Each clock socket follows the same pattern: fetch it by id, seed the cached field with
        // its default value cast to Double, then add the value and input listeners.
        this.inputSocketClockBck = options.getInputSocket("CountingClockBck");
        this.bck = (Double) this.inputSocketClockBck.getDefaultValue();
        this.inputSocketClockBck.addValueListener(this.inputSocketClockBck_ValueListener);
        this.inputSocketClockBck.addInputListener(this.inputSocketInputClockBck_ValueListener);

        this.inputSocketClockIclk = options.getInputSocket("CountingClockIclk");
        this.iclk = (Double) this.inputSocketClockIclk.getDefaultValue();
        this.inputSocketClockIclk.addValueListener(this.inputSocketClockIclk_ValueListener);
        this.inputSocketClockIclk.addInputListener(this.inputSocketInputClockIclk_ValueListener);

        this.inputSocketClockFclk = options.getInputSocket("CountingClockFclk");
        this.fclk = (Double) this.inputSocketClockFclk.getDefaultValue();
        this.inputSocketClockFclk.addValueListener(this.inputSocketClockFclk_ValueListener);
        this.inputSocketClockFclk.addInputListener(this.inputSocketInputClockFclk_ValueListener);

        //For RX130 series
        if (this.isRX130)
        {
            // VCCSel supplies no default seed; vcc and vol stay unset until the priming call
            // further down.
            this.inputSocketPowerVol = options.getInputSocket("VCCSel");
            this.inputSocketPowerVol.addValueListener(this.inputSocketPowerVol_ValueListener);
            this.inputSocketPowerVol.addInputListener(this.inputSocketInputPowerVol_ValueListener);
        }
        else
        {
            this.inputSocketClockPllSrc = options.getInputSocket("CountingClockPllSrc");
            // The PLL-source default is cast to String, so pllSrc already holds a value before its
            // listener is primed.
            this.pllSrc = (String) this.inputSocketClockPllSrc.getDefaultValue();
            this.inputSocketClockPllSrc.addValueListener(this.inputSocketClockPllSrcValueListener);
            this.inputSocketClockPllSrc.addInputListener(this.inputSocketInputClockPllSrcValueListener);
        }

        // The clock-source socket is not seeded from its default; src remains null until its value
        // listener is primed below.
        this.inputSocketClockSrc = options.getInputSocket("CountingClockSrc");
        this.inputSocketClockSrc.addValueListener(this.inputSocketClockSrc_ValueListener);
        this.inputSocketClockSrc.addInputListener(this.inputSocketInputClockSrc_ValueListener);

        this.inputSocketClockPclka = options.getInputSocket("CountingClockPclka");
        this.pclka = (Double) this.inputSocketClockPclka.getDefaultValue();
        this.inputSocketClockPclka.addValueListener(this.inputSocketClockPclka_ValueListener);
        this.inputSocketClockPclka.addInputListener(this.inputSocketInputClockPclka_ValueListener);

        this.inputSocketClockPclkb = options.getInputSocket("CountingClockPclkb");
        this.pclkb = (Double) this.inputSocketClockPclkb.getDefaultValue();
        this.inputSocketClockPclkb.addValueListener(this.inputSocketClockPclkb_ValueListener);
        this.inputSocketClockPclkb.addInputListener(this.inputSocketInputClockPclkb_ValueListener);

        this.inputSocketClockPclkc = options.getInputSocket("CountingClockPclkc");
        this.pclkc = (Double) this.inputSocketClockPclkc.getDefaultValue();
        this.inputSocketClockPclkc.addValueListener(this.inputSocketClockPclkc_ValueListener);
        this.inputSocketClockPclkc.addInputListener(this.inputSocketInputClockPclkc_ValueListener);

        this.inputSocketClockPclkd = options.getInputSocket("CountingClockPclkd");
        this.pclkd = (Double) this.inputSocketClockPclkd.getDefaultValue();
        this.inputSocketClockPclkd.addValueListener(this.inputSocketClockPclkd_ValueListener);
        this.inputSocketClockPclkd.addInputListener(this.inputSocketInputClockPclkd_ValueListener);

        // The main, HOCO and LOCO sockets get fresh instances of the protected inner classes,
        // stored in fields so the same objects can be removed later.
        this.inputSocketClockMainclk = options.getInputSocket("MainClock");
        this.mainClk = (Double) this.inputSocketClockMainclk.getDefaultValue();
        this.inputSocketClockMainclkValueListener = new MainclkInputSocketValue();
        this.inputSocketInputClockMainclkValueListener = new MainclkInputSocketInput();
        this.inputSocketClockMainclk.addValueListener(this.inputSocketClockMainclkValueListener);
        this.inputSocketClockMainclk.addInputListener(this.inputSocketInputClockMainclkValueListener);

        this.inputSocketClockHococlk = options.getInputSocket("HocoClock");
        this.hocoClk = (Double) this.inputSocketClockHococlk.getDefaultValue();
        this.inputSocketClockHococlkValueListener = new HococlkInputSocketValue();
        this.inputSocketInputClockHococlkValueListener = new HococlkInputSocketInput();
        this.inputSocketClockHococlk.addValueListener(this.inputSocketClockHococlkValueListener);
        this.inputSocketClockHococlk.addInputListener(this.inputSocketInputClockHococlkValueListener);

        this.inputSocketClockLococlk = options.getInputSocket("LocoClock");
        this.locoClk = (Double) this.inputSocketClockLococlk.getDefaultValue();
        this.inputSocketClockLococlkValueListener = new LococlkInputSocketValue();
        this.inputSocketInputClockLococlkValueListener = new LococlkInputSocketInput();
        this.inputSocketClockLococlk.addValueListener(this.inputSocketClockLococlkValueListener);
        this.inputSocketClockLococlk.addInputListener(this.inputSocketInputClockLococlkValueListener);

        // Registered before any priming so later validation can read this option. The validators
        // call getSelection on it without a guard.
        this.optPowerControlSelect = options.getOption("PowerControl");
        this.optPowerControlSelect.addSelectionListener(this.optPowerControlSelect_SelectionListener);

        // Output may be absent. When present, its listener is added and then called once so
        // cmbOutput shows the current item.
        this.optOutputSelect = options.getOption("Output");
        if (this.optOutputSelect != null)
        {
            this.optOutputSelect.addSelectionListener(this.optOutputSelect_SelectionListener);
            this.optOutputSelect_SelectionListener.selectionChanged(null);
        }

        // Must be set before any validator runs, since RefreshReleaseSleepModeComboItems and
        // updateWarning read its selection.
        this.optReleaseSleepModeSelect = options.getOption("ReleaseSleepModeSelect");
        this.optReleaseSleepModeSelect.addSelectionListener(this.optReleaseSleepModeSelect_SelectionListener);

        //For RX130 series
        if (this.isRX130)
        {
            // Primes vol before the other rx130 validation so that refreshRX130PowerCtlComb has a
            // band. src is still null here, so this first pass treats the clock-source "3"
            // condition as unmet.
            this.inputSocketPowerVol_ValueListener.valueChanged(null);
        }
        else
        {
            // On the other path, this primes pllSrc from the socket value and runs
            // refreshPowerControlComboItems.
            this.inputSocketClockPllSrcValueListener.valueChanged(null);
        }
        // Runs power validation now that both options exist; this listener only delegates to
        // refreshPowerControlComboItems.
        this.optPowerControlSelect_SelectionListener.selectionChanged(null);
        // Runs sleep-mode validation. With src still null, any selection other than "Disabled" is
        // marked as an error until the clock-source priming below runs it again.
        this.optReleaseSleepModeSelect_SelectionListener.selectionChanged(null);

        // Primes each clock listener. Those with a change guard refresh only when the cached field
        // differs from the socket value, so some of these calls may do nothing.
        this.inputSocketClockBck_ValueListener.valueChanged(null);
        this.inputSocketClockIclk_ValueListener.valueChanged(null);
        this.inputSocketClockFclk_ValueListener.valueChanged(null);
        // Sets src and runs the sleep-mode validation again, replacing the provisional result
        // computed while src was null.
        this.inputSocketClockSrc_ValueListener.valueChanged(null);
        this.inputSocketClockPclka_ValueListener.valueChanged(null);
        this.inputSocketClockPclkb_ValueListener.valueChanged(null);
        this.inputSocketClockPclkc_ValueListener.valueChanged(null);
        this.inputSocketClockPclkd_ValueListener.valueChanged(null);
        // HOCO is primed here, but the main-clock and LOCO listeners are not, so mainClk and
        // locoClk keep their seeded defaults until their sockets report.
        this.inputSocketClockHococlkValueListener.valueChanged(null);

        // PowerSelect, Io and every wake-source option are synced by calling the listener first
        // and registering it afterwards, each guarded against a missing option.
        this.optPowerSelect = options.getOption("PowerSelect");
        if (this.optPowerSelect != null)
        {
            this.optPowerSelect_SelectionListener.selectionChanged(null);
            this.optPowerSelect.addSelectionListener(this.optPowerSelect_SelectionListener);
        }

        this.optIoSelect = options.getOption("Io");
        if (this.optIoSelect != null)
        {
            this.optIoSelect_SelectionListener.selectionChanged(null);
            this.optIoSelect.addSelectionListener(this.optIoSelect_SelectionListener);
        }

        // IRQ0 to IRQ15 enable options. Each present one sets its checkbox and the enabled state
        // of its label and combo.
        this.optIRQ0Enable = options.getOption("IRQ0Enable");
        if (this.optIRQ0Enable != null)
        {
            this.optIRQ0Enable_SelectionListener.selectionChanged(null);
            this.optIRQ0Enable.addSelectionListener(this.optIRQ0Enable_SelectionListener);
        }
        this.optIRQ1Enable = options.getOption("IRQ1Enable");
        if (this.optIRQ1Enable != null)
        {
            this.optIRQ1Enable_SelectionListener.selectionChanged(null);
            this.optIRQ1Enable.addSelectionListener(this.optIRQ1Enable_SelectionListener);
        }
        this.optIRQ2Enable = options.getOption("IRQ2Enable");
        if (this.optIRQ2Enable != null)
        {
            this.optIRQ2Enable_SelectionListener.selectionChanged(null);
            this.optIRQ2Enable.addSelectionListener(this.optIRQ2Enable_SelectionListener);
        }
        this.optIRQ3Enable = options.getOption("IRQ3Enable");
        if (this.optIRQ3Enable != null)
        {
            this.optIRQ3Enable_SelectionListener.selectionChanged(null);
            this.optIRQ3Enable.addSelectionListener(this.optIRQ3Enable_SelectionListener);
        }
        this.optIRQ4Enable = options.getOption("IRQ4Enable");
        if (this.optIRQ4Enable != null)
        {
            this.optIRQ4Enable_SelectionListener.selectionChanged(null);
            this.optIRQ4Enable.addSelectionListener(this.optIRQ4Enable_SelectionListener);
        }
        this.optIRQ5Enable = options.getOption("IRQ5Enable");
        if (this.optIRQ5Enable != null)
        {
            this.optIRQ5Enable_SelectionListener.selectionChanged(null);
            this.optIRQ5Enable.addSelectionListener(this.optIRQ5Enable_SelectionListener);
        }
        this.optIRQ6Enable = options.getOption("IRQ6Enable");
        if (this.optIRQ6Enable != null)
        {
            this.optIRQ6Enable_SelectionListener.selectionChanged(null);
            this.optIRQ6Enable.addSelectionListener(this.optIRQ6Enable_SelectionListener);
        }
        this.optIRQ7Enable = options.getOption("IRQ7Enable");
        if (this.optIRQ7Enable != null)
        {
            this.optIRQ7Enable_SelectionListener.selectionChanged(null);
            this.optIRQ7Enable.addSelectionListener(this.optIRQ7Enable_SelectionListener);
        }
        this.optIRQ8Enable = options.getOption("IRQ8Enable");
        if (this.optIRQ8Enable != null)
        {
            this.optIRQ8Enable_SelectionListener.selectionChanged(null);
            this.optIRQ8Enable.addSelectionListener(this.optIRQ8Enable_SelectionListener);
        }
        this.optIRQ9Enable = options.getOption("IRQ9Enable");
        if (this.optIRQ9Enable != null)
        {
            this.optIRQ9Enable_SelectionListener.selectionChanged(null);
            this.optIRQ9Enable.addSelectionListener(this.optIRQ9Enable_SelectionListener);
        }
        this.optIRQ10Enable = options.getOption("IRQ10Enable");
        if (this.optIRQ10Enable != null)
        {
            this.optIRQ10Enable_SelectionListener.selectionChanged(null);
            this.optIRQ10Enable.addSelectionListener(this.optIRQ10Enable_SelectionListener);
        }
        this.optIRQ11Enable = options.getOption("IRQ11Enable");
        if (this.optIRQ11Enable != null)
        {
            this.optIRQ11Enable_SelectionListener.selectionChanged(null);
            this.optIRQ11Enable.addSelectionListener(this.optIRQ11Enable_SelectionListener);
        }
        this.optIRQ12Enable = options.getOption("IRQ12Enable");
        if (this.optIRQ12Enable != null)
        {
            this.optIRQ12Enable_SelectionListener.selectionChanged(null);
            this.optIRQ12Enable.addSelectionListener(this.optIRQ12Enable_SelectionListener);
        }
        this.optIRQ13Enable = options.getOption("IRQ13Enable");
        if (this.optIRQ13Enable != null)
        {
            this.optIRQ13Enable_SelectionListener.selectionChanged(null);
            this.optIRQ13Enable.addSelectionListener(this.optIRQ13Enable_SelectionListener);
        }
        this.optIRQ14Enable = options.getOption("IRQ14Enable");
        if (this.optIRQ14Enable != null)
        {
            this.optIRQ14Enable_SelectionListener.selectionChanged(null);
            this.optIRQ14Enable.addSelectionListener(this.optIRQ14Enable_SelectionListener);
        }
        this.optIRQ15Enable = options.getOption("IRQ15Enable");
        if (this.optIRQ15Enable != null)
        {
            this.optIRQ15Enable_SelectionListener.selectionChanged(null);
            this.optIRQ15Enable.addSelectionListener(this.optIRQ15Enable_SelectionListener);
        }
        // The NMI, SDA2, SCL2, LVD1, LVD2 and CRX1 enable options follow the same guarded pattern.
        this.optNmiEnable = options.getOption("NmiEnable");
        if (this.optNmiEnable != null)
        {
            this.optNmiEnable_SelectionListener.selectionChanged(null);
            this.optNmiEnable.addSelectionListener(this.optNmiEnable_SelectionListener);
        }
        this.optSda2Enable = options.getOption("Sda2Enable");
        if (this.optSda2Enable != null)
        {
            this.optSda2Enable_SelectionListener.selectionChanged(null);
            this.optSda2Enable.addSelectionListener(this.optSda2Enable_SelectionListener);
        }
        this.optScl2Enable = options.getOption("Scl2Enable");
        if (this.optScl2Enable != null)
        {
            this.optScl2Enable_SelectionListener.selectionChanged(null);
            this.optScl2Enable.addSelectionListener(this.optScl2Enable_SelectionListener);
        }
        this.optLvd1Enable = options.getOption("Lvd1Enable");
        if (this.optLvd1Enable != null)
        {
            this.optLvd1Enable_SelectionListener.selectionChanged(null);
            this.optLvd1Enable.addSelectionListener(this.optLvd1Enable_SelectionListener);
        }
        this.optLvd2Enable = options.getOption("Lvd2Enable");
        if (this.optLvd2Enable != null)
        {
            this.optLvd2Enable_SelectionListener.selectionChanged(null);
            this.optLvd2Enable.addSelectionListener(this.optLvd2Enable_SelectionListener);
        }
        this.optCrx1Enable = options.getOption("Crx1Enable");
        if (this.optCrx1Enable != null)
        {
            this.optCrx1Enable_SelectionListener.selectionChanged(null);
            this.optCrx1Enable.addSelectionListener(this.optCrx1Enable_SelectionListener);
        }
        // The RTC, USB and StopLvdAnd options only set a checkbox.
        this.optRtcPEnable = options.getOption("RtcPEnable");
        if (this.optRtcPEnable != null)
        {
            this.optRtcPEnable_SelectionListener.selectionChanged(null);
            this.optRtcPEnable.addSelectionListener(this.optRtcPEnable_SelectionListener);
        }
        this.optRtcAEnable = options.getOption("RtcAEnable");
        if (this.optRtcAEnable != null)
        {
            this.optRtcAEnable_SelectionListener.selectionChanged(null);
            this.optRtcAEnable.addSelectionListener(this.optRtcAEnable_SelectionListener);
        }
        this.optUsbEnable = options.getOption("UsbEnable");
        if (this.optUsbEnable != null)
        {
            this.optUsbEnable_SelectionListener.selectionChanged(null);
            this.optUsbEnable.addSelectionListener(this.optUsbEnable_SelectionListener);
        }
        this.optStopLvdAndEnable = options.getOption("StopLvdAndEnable");
        if (this.optStopLvdAndEnable != null)
        {
            this.optStopLvdAndEnable_SelectionListener.selectionChanged(null);
            this.optStopLvdAndEnable.addSelectionListener(this.optStopLvdAndEnable_SelectionListener);
        }
        // Edge options come last. Each present one selects index 0 or 1 in its combo from the
        // active F or R item.
        this.optIRQ0EdgeSel = options.getOption("IRQ0EdgeSel");
        if (this.optIRQ0EdgeSel != null)
        {
            this.optIRQ0EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ0EdgeSel.addSelectionListener(this.optIRQ0EdgeSel_SelectionListener);
        }
        this.optIRQ1EdgeSel = options.getOption("IRQ1EdgeSel");
        if (this.optIRQ1EdgeSel != null)
        {
            this.optIRQ1EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ1EdgeSel.addSelectionListener(this.optIRQ1EdgeSel_SelectionListener);
        }
        this.optIRQ2EdgeSel = options.getOption("IRQ2EdgeSel");
        if (this.optIRQ2EdgeSel != null)
        {
            this.optIRQ2EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ2EdgeSel.addSelectionListener(this.optIRQ2EdgeSel_SelectionListener);
        }
        this.optIRQ3EdgeSel = options.getOption("IRQ3EdgeSel");
        if (this.optIRQ3EdgeSel != null)
        {
            this.optIRQ3EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ3EdgeSel.addSelectionListener(this.optIRQ3EdgeSel_SelectionListener);
        }
        this.optIRQ4EdgeSel = options.getOption("IRQ4EdgeSel");
        if (this.optIRQ4EdgeSel != null)
        {
            this.optIRQ4EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ4EdgeSel.addSelectionListener(this.optIRQ4EdgeSel_SelectionListener);
        }
        this.optIRQ5EdgeSel = options.getOption("IRQ5EdgeSel");
        if (this.optIRQ5EdgeSel != null)
        {
            this.optIRQ5EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ5EdgeSel.addSelectionListener(this.optIRQ5EdgeSel_SelectionListener);
        }
        this.optIRQ6EdgeSel = options.getOption("IRQ6EdgeSel");
        if (this.optIRQ6EdgeSel != null)
        {
            this.optIRQ6EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ6EdgeSel.addSelectionListener(this.optIRQ6EdgeSel_SelectionListener);
        }
        this.optIRQ7EdgeSel = options.getOption("IRQ7EdgeSel");
        if (this.optIRQ7EdgeSel != null)
        {
            this.optIRQ7EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ7EdgeSel.addSelectionListener(this.optIRQ7EdgeSel_SelectionListener);
        }
        this.optIRQ8EdgeSel = options.getOption("IRQ8EdgeSel");
        if (this.optIRQ8EdgeSel != null)
        {
            this.optIRQ8EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ8EdgeSel.addSelectionListener(this.optIRQ8EdgeSel_SelectionListener);
        }
        this.optIRQ9EdgeSel = options.getOption("IRQ9EdgeSel");
        if (this.optIRQ9EdgeSel != null)
        {
            this.optIRQ9EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ9EdgeSel.addSelectionListener(this.optIRQ9EdgeSel_SelectionListener);
        }
        this.optIRQ10EdgeSel = options.getOption("IRQ10EdgeSel");
        if (this.optIRQ10EdgeSel != null)
        {
            this.optIRQ10EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ10EdgeSel.addSelectionListener(this.optIRQ10EdgeSel_SelectionListener);
        }
        this.optIRQ11EdgeSel = options.getOption("IRQ11EdgeSel");
        if (this.optIRQ11EdgeSel != null)
        {
            this.optIRQ11EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ11EdgeSel.addSelectionListener(this.optIRQ11EdgeSel_SelectionListener);
        }
        this.optIRQ12EdgeSel = options.getOption("IRQ12EdgeSel");
        if (this.optIRQ12EdgeSel != null)
        {
            this.optIRQ12EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ12EdgeSel.addSelectionListener(this.optIRQ12EdgeSel_SelectionListener);
        }
        this.optIRQ13EdgeSel = options.getOption("IRQ13EdgeSel");
        if (this.optIRQ13EdgeSel != null)
        {
            this.optIRQ13EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ13EdgeSel.addSelectionListener(this.optIRQ13EdgeSel_SelectionListener);
        }
        this.optIRQ14EdgeSel = options.getOption("IRQ14EdgeSel");
        if (this.optIRQ14EdgeSel != null)
        {
            this.optIRQ14EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ14EdgeSel.addSelectionListener(this.optIRQ14EdgeSel_SelectionListener);
        }
        this.optIRQ15EdgeSel = options.getOption("IRQ15EdgeSel");
        if (this.optIRQ15EdgeSel != null)
        {
            this.optIRQ15EdgeSel_SelectionListener.selectionChanged(null);
            this.optIRQ15EdgeSel.addSelectionListener(this.optIRQ15EdgeSel_SelectionListener);
        }
        // NMI edge option, same mapping using NmiEdgF and NmiEdgR.
        this.optNmiEdgeSel = options.getOption("NmiEdgeSel");
        if (this.optNmiEdgeSel != null)
        {
            this.optNmiEdgeSel_SelectionListener.selectionChanged(null);
            this.optNmiEdgeSel.addSelectionListener(this.optNmiEdgeSel_SelectionListener);
        }
        this.optSda2EdgeSel = options.getOption("Sda2EdgeSel");
        if (this.optSda2EdgeSel != null)
        {
            this.optSda2EdgeSel_SelectionListener.selectionChanged(null);
            this.optSda2EdgeSel.addSelectionListener(this.optSda2EdgeSel_SelectionListener);
        }
        this.optScl2EdgeSel = options.getOption("Scl2EdgeSel");
        if (this.optScl2EdgeSel != null)
        {
            this.optScl2EdgeSel_SelectionListener.selectionChanged(null);
            this.optScl2EdgeSel.addSelectionListener(this.optScl2EdgeSel_SelectionListener);
        }
        this.optLvd1EdgeSel = options.getOption("Lvd1EdgeSel");
        if (this.optLvd1EdgeSel != null)
        {
            this.optLvd1EdgeSel_SelectionListener.selectionChanged(null);
            this.optLvd1EdgeSel.addSelectionListener(this.optLvd1EdgeSel_SelectionListener);
        }
        this.optLvd2EdgeSel = options.getOption("Lvd2EdgeSel");
        if (this.optLvd2EdgeSel != null)
        {
            this.optLvd2EdgeSel_SelectionListener.selectionChanged(null);
            this.optLvd2EdgeSel.addSelectionListener(this.optLvd2EdgeSel_SelectionListener);
        }
        // CRX1 edge option, the last one registered.
        this.optCrx1EdgeSel = options.getOption("Crx1EdgeSel");
        if (this.optCrx1EdgeSel != null)
        {
            this.optCrx1EdgeSel_SelectionListener.selectionChanged(null);
            this.optCrx1EdgeSel.addSelectionListener(this.optCrx1EdgeSel_SelectionListener);
        }
    }

    /**
     * Undoes initializeOption. The power and sleep option listeners and all socket listeners are
     * removed unconditionally. Software-group and deep-release listeners are removed only while
     * their group is undisposed, so on the rx130 path, where initializeUI disposed both groups,
     * those removals are skipped. Inside those blocks each option is called without a null check,
     * so every such option must exist whenever its group survives.
     */
    @Override
    protected void deinitializeOption()
    {
        this.optPowerControlSelect.removeSelectionListener(this.optPowerControlSelect_SelectionListener);
        this.optReleaseSleepModeSelect.removeSelectionListener(this.optReleaseSleepModeSelect_SelectionListener);
        // Output keeps the same null guard it had at registration.
        if (this.optOutputSelect != null)
        {
            this.optOutputSelect.removeSelectionListener(this.optOutputSelect_SelectionListener);
        }

        // For this group, the isDisposed test matches the rx130 test that initializeUI used when
        // it disposed the group.
        if (!grpSoftware.isDisposed())
        {
            // PowerSelect and StopLvdAnd listeners belong to widgets in grpSoftware, so they are
            // removed inside this block.
            this.optPowerSelect.removeSelectionListener(this.optPowerSelect_SelectionListener);

            this.optStopLvdAndEnable.removeSelectionListener(this.optStopLvdAndEnable_SelectionListener);
        }
        // Same test for the deep-release group, which also covers the Io option and every
        // wake-source option.
        if (!grpReleaseDeep.isDisposed())
        {
            this.optIoSelect.removeSelectionListener(this.optIoSelect_SelectionListener);

            this.optIRQ0Enable.removeSelectionListener(this.optIRQ0Enable_SelectionListener);
            this.optIRQ0EdgeSel.removeSelectionListener(this.optIRQ0EdgeSel_SelectionListener);
            this.optIRQ1Enable.removeSelectionListener(this.optIRQ1Enable_SelectionListener);
            this.optIRQ1EdgeSel.removeSelectionListener(this.optIRQ1EdgeSel_SelectionListener);
            this.optIRQ2Enable.removeSelectionListener(this.optIRQ2Enable_SelectionListener);
            this.optIRQ2EdgeSel.removeSelectionListener(this.optIRQ2EdgeSel_SelectionListener);
            this.optIRQ3Enable.removeSelectionListener(this.optIRQ3Enable_SelectionListener);
            this.optIRQ3EdgeSel.removeSelectionListener(this.optIRQ3EdgeSel_SelectionListener);
            this.optIRQ4Enable.removeSelectionListener(this.optIRQ4Enable_SelectionListener);
            this.optIRQ4EdgeSel.removeSelectionListener(this.optIRQ4EdgeSel_SelectionListener);
            this.optIRQ5Enable.removeSelectionListener(this.optIRQ5Enable_SelectionListener);
            this.optIRQ5EdgeSel.removeSelectionListener(this.optIRQ5EdgeSel_SelectionListener);
            this.optIRQ6Enable.removeSelectionListener(this.optIRQ6Enable_SelectionListener);
            this.optIRQ6EdgeSel.removeSelectionListener(this.optIRQ6EdgeSel_SelectionListener);
            this.optIRQ7Enable.removeSelectionListener(this.optIRQ7Enable_SelectionListener);
            this.optIRQ7EdgeSel.removeSelectionListener(this.optIRQ7EdgeSel_SelectionListener);
            this.optIRQ8Enable.removeSelectionListener(this.optIRQ8Enable_SelectionListener);
            this.optIRQ8EdgeSel.removeSelectionListener(this.optIRQ8EdgeSel_SelectionListener);
            this.optIRQ9Enable.removeSelectionListener(this.optIRQ9Enable_SelectionListener);
            this.optIRQ9EdgeSel.removeSelectionListener(this.optIRQ9EdgeSel_SelectionListener);
            this.optIRQ10Enable.removeSelectionListener(this.optIRQ10Enable_SelectionListener);
            this.optIRQ10EdgeSel.removeSelectionListener(this.optIRQ10EdgeSel_SelectionListener);
            this.optIRQ11Enable.removeSelectionListener(this.optIRQ11Enable_SelectionListener);
            this.optIRQ11EdgeSel.removeSelectionListener(this.optIRQ11EdgeSel_SelectionListener);
            this.optIRQ12Enable.removeSelectionListener(this.optIRQ12Enable_SelectionListener);
            this.optIRQ12EdgeSel.removeSelectionListener(this.optIRQ12EdgeSel_SelectionListener);
            this.optIRQ13Enable.removeSelectionListener(this.optIRQ13Enable_SelectionListener);
            this.optIRQ13EdgeSel.removeSelectionListener(this.optIRQ13EdgeSel_SelectionListener);
            this.optIRQ14Enable.removeSelectionListener(this.optIRQ14Enable_SelectionListener);
            this.optIRQ14EdgeSel.removeSelectionListener(this.optIRQ14EdgeSel_SelectionListener);
            this.optIRQ15Enable.removeSelectionListener(this.optIRQ15Enable_SelectionListener);
            this.optIRQ15EdgeSel.removeSelectionListener(this.optIRQ15EdgeSel_SelectionListener);
            this.optNmiEnable.removeSelectionListener(this.optNmiEnable_SelectionListener);
            this.optNmiEdgeSel.removeSelectionListener(this.optNmiEdgeSel_SelectionListener);
            this.optSda2Enable.removeSelectionListener(this.optSda2Enable_SelectionListener);
            this.optSda2EdgeSel.removeSelectionListener(this.optSda2EdgeSel_SelectionListener);
            this.optScl2Enable.removeSelectionListener(this.optScl2Enable_SelectionListener);
            this.optScl2EdgeSel.removeSelectionListener(this.optScl2EdgeSel_SelectionListener);
            this.optLvd1Enable.removeSelectionListener(this.optLvd1Enable_SelectionListener);
            this.optLvd1EdgeSel.removeSelectionListener(this.optLvd1EdgeSel_SelectionListener);
            this.optLvd2Enable.removeSelectionListener(this.optLvd2Enable_SelectionListener);
            this.optLvd2EdgeSel.removeSelectionListener(this.optLvd2EdgeSel_SelectionListener);
            this.optCrx1Enable.removeSelectionListener(this.optCrx1Enable_SelectionListener);
            this.optCrx1EdgeSel.removeSelectionListener(this.optCrx1EdgeSel_SelectionListener);
            this.optRtcPEnable.removeSelectionListener(this.optRtcPEnable_SelectionListener);
            this.optRtcAEnable.removeSelectionListener(this.optRtcAEnable_SelectionListener);
            this.optUsbEnable.removeSelectionListener(this.optUsbEnable_SelectionListener);

        }

        // Socket listeners are removed unconditionally, using the same instances initializeOption
        // added.
        this.inputSocketClockBck.removeValueListener(this.inputSocketClockBck_ValueListener);
        this.inputSocketClockBck.removeInputListener(this.inputSocketInputClockBck_ValueListener);

        this.inputSocketClockIclk.removeValueListener(this.inputSocketClockIclk_ValueListener);
        this.inputSocketClockIclk.removeInputListener(this.inputSocketInputClockIclk_ValueListener);

        this.inputSocketClockFclk.removeValueListener(this.inputSocketClockFclk_ValueListener);
        this.inputSocketClockFclk.removeInputListener(this.inputSocketInputClockFclk_ValueListener);

        this.inputSocketClockSrc.removeValueListener(this.inputSocketClockSrc_ValueListener);
        this.inputSocketClockSrc.removeInputListener(this.inputSocketInputClockSrc_ValueListener);

        ///For RX130 series

        if (this.isRX130)
        {
            // Mirrors the branch in initializeOption, so only the socket that was fetched is
            // touched.
            this.inputSocketPowerVol.removeValueListener(this.inputSocketPowerVol_ValueListener);
            this.inputSocketPowerVol.removeInputListener(this.inputSocketInputPowerVol_ValueListener);
        }
        else
        {
            this.inputSocketClockPllSrc.removeValueListener(this.inputSocketClockPllSrcValueListener);
            this.inputSocketClockPllSrc.removeInputListener(this.inputSocketInputClockPllSrcValueListener);
        }

        this.inputSocketClockPclka.removeValueListener(this.inputSocketClockPclka_ValueListener);
        this.inputSocketClockPclka.removeInputListener(this.inputSocketInputClockPclka_ValueListener);

        this.inputSocketClockPclkb.removeValueListener(this.inputSocketClockPclkb_ValueListener);
        this.inputSocketClockPclkb.removeInputListener(this.inputSocketInputClockPclkb_ValueListener);

        this.inputSocketClockPclkc.removeValueListener(this.inputSocketClockPclkc_ValueListener);
        this.inputSocketClockPclkc.removeInputListener(this.inputSocketInputClockPclkc_ValueListener);

        this.inputSocketClockPclkd.removeValueListener(this.inputSocketClockPclkd_ValueListener);
        this.inputSocketClockPclkd.removeInputListener(this.inputSocketInputClockPclkd_ValueListener);

        // These three remove the instances that initializeOption created and kept in fields.
        this.inputSocketClockMainclk.removeValueListener(this.inputSocketClockMainclkValueListener);
        this.inputSocketClockMainclk.removeInputListener(this.inputSocketInputClockMainclkValueListener);

        this.inputSocketClockHococlk.removeValueListener(this.inputSocketClockHococlkValueListener);
        this.inputSocketClockHococlk.removeInputListener(this.inputSocketInputClockHococlkValueListener);

        this.inputSocketClockLococlk.removeValueListener(this.inputSocketClockLococlkValueListener);
        this.inputSocketClockLococlk.removeInputListener(this.inputSocketInputClockLococlkValueListener);
    }

    //---------------------------Option---------------------------------//
    //IRQ0Enable
    private IOptionSelectionListener optIRQ0Enable_SelectionListener = new IOptionSelectionListener()
    {
        // Tests only for the "Enable" item. Any other active item, or none, clears the checkbox
        // and disables the label and edge combo. Setting a checkbox selection from code does not
        // emit an SWT selection event, so btnEnableIRQ0_SelectionListener is not re-entered.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ0Enable.isActive("Enable"))
            {
                btnEnableIRQ0.setSelection(true);
                lblIRQ0.setEnabled(true);
                cmbIRQ0.setEnabled(true);
            }
            else
            {
                btnEnableIRQ0.setSelection(false);
                lblIRQ0.setEnabled(false);
                cmbIRQ0.setEnabled(false);
            }
        }
    };
    //IRQ1Enable
    private IOptionSelectionListener optIRQ1Enable_SelectionListener = new IOptionSelectionListener()
    {
        // IRQ1 version: "Enable" checks the box and enables lblIRQ1 and cmbIRQ1; anything else
        // clears and disables them.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ1Enable.isActive("Enable"))
            {
                btnEnableIRQ1.setSelection(true);
                lblIRQ1.setEnabled(true);
                cmbIRQ1.setEnabled(true);
            }
            else
            {
                btnEnableIRQ1.setSelection(false);
                lblIRQ1.setEnabled(false);
                cmbIRQ1.setEnabled(false);
            }
        }
    };
    //IRQ2Enable
    private IOptionSelectionListener optIRQ2Enable_SelectionListener = new IOptionSelectionListener()
    {
        // IRQ2 row follows its option the same way, so its edge combo can only be changed while
        // the source is enabled.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ2Enable.isActive("Enable"))
            {
                btnEnableIRQ2.setSelection(true);
                lblIRQ2.setEnabled(true);
                cmbIRQ2.setEnabled(true);
            }
            else
            {
                btnEnableIRQ2.setSelection(false);
                lblIRQ2.setEnabled(false);
                cmbIRQ2.setEnabled(false);
            }
        }
    };
    //IRQ3Enable
    private IOptionSelectionListener optIRQ3Enable_SelectionListener = new IOptionSelectionListener()
    {
        // IRQ3: the enabled state of the label and combo tracks the option, regardless of which
        // edge item is active.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ3Enable.isActive("Enable"))
            {
                btnEnableIRQ3.setSelection(true);
                lblIRQ3.setEnabled(true);
                cmbIRQ3.setEnabled(true);
            }
            else
            {
                btnEnableIRQ3.setSelection(false);
                lblIRQ3.setEnabled(false);
                cmbIRQ3.setEnabled(false);
            }
        }
    };
    //IRQ4Enable
    private IOptionSelectionListener optIRQ4Enable_SelectionListener = new IOptionSelectionListener()
    {
        // IRQ4: a disabled combo keeps its selected index, so re-enabling shows the earlier edge
        // again.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ4Enable.isActive("Enable"))
            {
                btnEnableIRQ4.setSelection(true);
                lblIRQ4.setEnabled(true);
                cmbIRQ4.setEnabled(true);
            }
            else
            {
                btnEnableIRQ4.setSelection(false);
                lblIRQ4.setEnabled(false);
                cmbIRQ4.setEnabled(false);
            }
        }
    };
    //IRQ5Enable
    private IOptionSelectionListener optIRQ5Enable_SelectionListener = new IOptionSelectionListener()
    {
        // IRQ5: checkbox, label and combo follow optIRQ5Enable.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ5Enable.isActive("Enable"))
            {
                btnEnableIRQ5.setSelection(true);
                lblIRQ5.setEnabled(true);
                cmbIRQ5.setEnabled(true);
            }
            else
            {
                btnEnableIRQ5.setSelection(false);
                lblIRQ5.setEnabled(false);
                cmbIRQ5.setEnabled(false);
            }
        }
    };
    //IRQ6Enable
    private IOptionSelectionListener optIRQ6Enable_SelectionListener = new IOptionSelectionListener()
    {
        // IRQ6: the same three-widget update runs on every option change and once during
        // initializeOption.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ6Enable.isActive("Enable"))
            {
                btnEnableIRQ6.setSelection(true);
                lblIRQ6.setEnabled(true);
                cmbIRQ6.setEnabled(true);
            }
            else
            {
                btnEnableIRQ6.setSelection(false);
                lblIRQ6.setEnabled(false);
                cmbIRQ6.setEnabled(false);
            }
        }
    };
    //IRQ7Enable
    private IOptionSelectionListener optIRQ7Enable_SelectionListener = new IOptionSelectionListener()
    {
        // IRQ7: the null event passed while priming is never read.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ7Enable.isActive("Enable"))
            {
                btnEnableIRQ7.setSelection(true);
                lblIRQ7.setEnabled(true);
                cmbIRQ7.setEnabled(true);
            }
            else
            {
                btnEnableIRQ7.setSelection(false);
                lblIRQ7.setEnabled(false);
                cmbIRQ7.setEnabled(false);
            }
        }
    };
    //IRQ8Enable
    private IOptionSelectionListener optIRQ8Enable_SelectionListener = new IOptionSelectionListener()
    {
        // IRQ8 row synced from its option.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ8Enable.isActive("Enable"))
            {
                btnEnableIRQ8.setSelection(true);
                lblIRQ8.setEnabled(true);
                cmbIRQ8.setEnabled(true);
            }
            else
            {
                btnEnableIRQ8.setSelection(false);
                lblIRQ8.setEnabled(false);
                cmbIRQ8.setEnabled(false);
            }
        }
    };
    //IRQ9Enable
    private IOptionSelectionListener optIRQ9Enable_SelectionListener = new IOptionSelectionListener()
    {
        // IRQ9: only the item id "Enable" is tested, so an item with any other id leaves the row
        // disabled.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ9Enable.isActive("Enable"))
            {
                btnEnableIRQ9.setSelection(true);
                lblIRQ9.setEnabled(true);
                cmbIRQ9.setEnabled(true);
            }
            else
            {
                btnEnableIRQ9.setSelection(false);
                lblIRQ9.setEnabled(false);
                cmbIRQ9.setEnabled(false);
            }
        }
    };
    //IRQ10Enable
    private IOptionSelectionListener optIRQ10Enable_SelectionListener = new IOptionSelectionListener()
    {
        // IRQ10 row synced from its option.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ10Enable.isActive("Enable"))
            {
                btnEnableIRQ10.setSelection(true);
                lblIRQ10.setEnabled(true);
                cmbIRQ10.setEnabled(true);
            }
            else
            {
                btnEnableIRQ10.setSelection(false);
                lblIRQ10.setEnabled(false);
                cmbIRQ10.setEnabled(false);
            }
        }
    };
    //IRQ11Enable
    private IOptionSelectionListener optIRQ11Enable_SelectionListener = new IOptionSelectionListener()
    {
        // IRQ11 row sync, registered only when optIRQ11Enable exists.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ11Enable.isActive("Enable"))
            {
                btnEnableIRQ11.setSelection(true);
                lblIRQ11.setEnabled(true);
                cmbIRQ11.setEnabled(true);
            }
            else
            {
                btnEnableIRQ11.setSelection(false);
                lblIRQ11.setEnabled(false);
                cmbIRQ11.setEnabled(false);
            }
        }
    };
    //IRQ12Enable
    private IOptionSelectionListener optIRQ12Enable_SelectionListener = new IOptionSelectionListener()
    {
        // IRQ12 row synced from its option.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ12Enable.isActive("Enable"))
            {
                btnEnableIRQ12.setSelection(true);
                lblIRQ12.setEnabled(true);
                cmbIRQ12.setEnabled(true);
            }
            else
            {
                btnEnableIRQ12.setSelection(false);
                lblIRQ12.setEnabled(false);
                cmbIRQ12.setEnabled(false);
            }
        }
    };
    //IRQ13Enable
    private IOptionSelectionListener optIRQ13Enable_SelectionListener = new IOptionSelectionListener()
    {
        // IRQ13 row synced from its option.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ13Enable.isActive("Enable"))
            {
                btnEnableIRQ13.setSelection(true);
                lblIRQ13.setEnabled(true);
                cmbIRQ13.setEnabled(true);
            }
            else
            {
                btnEnableIRQ13.setSelection(false);
                lblIRQ13.setEnabled(false);
                cmbIRQ13.setEnabled(false);
            }
        }
    };
    //IRQ14Enable
    private IOptionSelectionListener optIRQ14Enable_SelectionListener = new IOptionSelectionListener()
    {
        // IRQ14 row synced from its option.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ14Enable.isActive("Enable"))
            {
                btnEnableIRQ14.setSelection(true);
                lblIRQ14.setEnabled(true);
                cmbIRQ14.setEnabled(true);
            }
            else
            {
                btnEnableIRQ14.setSelection(false);
                lblIRQ14.setEnabled(false);
                cmbIRQ14.setEnabled(false);
            }
        }
    };
    //IRQ15Enable
    private IOptionSelectionListener optIRQ15Enable_SelectionListener = new IOptionSelectionListener()
    {
        // IRQ15 row sync, the last of the numbered interrupt rows.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ15Enable.isActive("Enable"))
            {
                btnEnableIRQ15.setSelection(true);
                lblIRQ15.setEnabled(true);
                cmbIRQ15.setEnabled(true);
            }
            else
            {
                btnEnableIRQ15.setSelection(false);
                lblIRQ15.setEnabled(false);
                cmbIRQ15.setEnabled(false);
            }
        }
    };
    //NmiEnable
    private IOptionSelectionListener optNmiEnable_SelectionListener = new IOptionSelectionListener()
    {
        // NMI row sync; its edge combo is cmbNmi.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optNmiEnable.isActive("Enable"))
            {
                btnEnableNmi.setSelection(true);
                lblNmi.setEnabled(true);
                cmbNmi.setEnabled(true);
            }
            else
            {
                btnEnableNmi.setSelection(false);
                lblNmi.setEnabled(false);
                cmbNmi.setEnabled(false);
            }
        }
    };
    //Sda2Enable
    private IOptionSelectionListener optSda2Enable_SelectionListener = new IOptionSelectionListener()
    {
        // SDA2 row synced from optSda2Enable.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optSda2Enable.isActive("Enable"))
            {
                btnEnableSda2.setSelection(true);
                lblSda2.setEnabled(true);
                cmbSda2.setEnabled(true);
            }
            else
            {
                btnEnableSda2.setSelection(false);
                lblSda2.setEnabled(false);
                cmbSda2.setEnabled(false);
            }
        }
    };
    //Scl2Enable
    private IOptionSelectionListener optScl2Enable_SelectionListener = new IOptionSelectionListener()
    {
        // SCL2 row synced from optScl2Enable.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optScl2Enable.isActive("Enable"))
            {
                btnEnableScl2.setSelection(true);
                lblScl2.setEnabled(true);
                cmbScl2.setEnabled(true);
            }
            else
            {
                btnEnableScl2.setSelection(false);
                lblScl2.setEnabled(false);
                cmbScl2.setEnabled(false);
            }
        }
    };
    //Lvd1Enable
    private IOptionSelectionListener optLvd1Enable_SelectionListener = new IOptionSelectionListener()
    {
        // LVD1 row sync; its combo holds the Fall1 and Rise1 texts.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optLvd1Enable.isActive("Enable"))
            {
                btnEnableLvd1.setSelection(true);
                lblLvd1.setEnabled(true);
                cmbLvd1.setEnabled(true);
            }
            else
            {
                btnEnableLvd1.setSelection(false);
                lblLvd1.setEnabled(false);
                cmbLvd1.setEnabled(false);
            }
        }
    };
    //Lvd2Enable
    private IOptionSelectionListener optLvd2Enable_SelectionListener = new IOptionSelectionListener()
    {
        // LVD2 row sync; its combo holds Fall2 and Rise2.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optLvd2Enable.isActive("Enable"))
            {
                btnEnableLvd2.setSelection(true);
                lblLvd2.setEnabled(true);
                cmbLvd2.setEnabled(true);
            }
            else
            {
                btnEnableLvd2.setSelection(false);
                lblLvd2.setEnabled(false);
                cmbLvd2.setEnabled(false);
            }
        }
    };
    //Crx1Enable
    private IOptionSelectionListener optCrx1Enable_SelectionListener = new IOptionSelectionListener()
    {
        // CRX1 row sync, the last row that has an edge combo.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optCrx1Enable.isActive("Enable"))
            {
                btnEnableCrx1.setSelection(true);
                lblCrx1.setEnabled(true);
                cmbCrx1.setEnabled(true);
            }
            else
            {
                btnEnableCrx1.setSelection(false);
                lblCrx1.setEnabled(false);
                cmbCrx1.setEnabled(false);
            }
        }
    };
    //RtcPEnable
    private IOptionSelectionListener optRtcPEnable_SelectionListener = new IOptionSelectionListener()
    {
        // RTC P has only a checkbox, so there is no label or combo to enable.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optRtcPEnable.isActive("Enable"))
            {
                btnEnableRtcP.setSelection(true);
            }
            else
            {
                btnEnableRtcP.setSelection(false);
            }
        }
    };
    //RtcAEnable
    private IOptionSelectionListener optRtcAEnable_SelectionListener = new IOptionSelectionListener()
    {
        // The RTC A checkbox mirrors optRtcAEnable.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optRtcAEnable.isActive("Enable"))
            {
                btnEnableRtcA.setSelection(true);
            }
            else
            {
                btnEnableRtcA.setSelection(false);
            }
        }
    };
    //UsbEnable
    private IOptionSelectionListener optUsbEnable_SelectionListener = new IOptionSelectionListener()
    {
        // The USB checkbox mirrors optUsbEnable.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optUsbEnable.isActive("Enable"))
            {
                btnEnableUsb.setSelection(true);
            }
            else
            {
                btnEnableUsb.setSelection(false);
            }
        }
    };
    //StopLvdAndEnable
    private IOptionSelectionListener optStopLvdAndEnable_SelectionListener = new IOptionSelectionListener()
    {
        // Only the selection is set here. Whether btnStopLvdAnd is enabled is decided by
        // optPowerSelect_SelectionListener.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optStopLvdAndEnable.isActive("Enable"))
            {
                btnStopLvdAnd.setSelection(true);
            }
            else
            {
                btnStopLvdAnd.setSelection(false);
            }
        }
    };
    //----------------------------Socket--------------------------------//
    //PCLKA
    private IInputSocketValueListener inputSocketClockPclka_ValueListener = new IInputSocketValueListener()
    {

        // Runs power validation again when PCLKA changes. The guard skips a null value and a value
        // equal to the cached field, comparing the undivided socket value with pclka. On a pass,
        // the value is divided by 1000000, so 60000000 is cached as 60.0.
        @Override
        public void valueChanged(InputSockectValueEvent event)
        {

            if (inputSocketClockPclka.getValue() != null && pclka != (Double) inputSocketClockPclka.getValue())
            {
                Double frequency = (Double) inputSocketClockPclka.getValue();
                pclka = frequency / 1000000;

                // refreshPowerControlComboItems dispatches to the rx130 validator when isRX130 is
                // set, so this one call covers both variants.
                refreshPowerControlComboItems();
            }
        }
    };

    private IInputSocketInputListener inputSocketInputClockPclka_ValueListener = new IInputSocketInputListener()
    {

        // Passes a changed input on to the socket by selecting the new input id; a null event is
        // ignored.
        @Override
        public void inputChanged(InputSockectInputEvent event)
        {
            if (event != null)
            {
                inputSocketClockPclka.setSelection(event.getInput().getId());
            }
        }
    };
    //PCLKB
    private IInputSocketValueListener inputSocketClockPclkb_ValueListener = new IInputSocketValueListener()
    {

        // PCLKB uses the same guard and division as PCLKA. pclkb is one of the four clocks that
        // refreshRX130PowerCtlComb also checks.
        @Override
        public void valueChanged(InputSockectValueEvent event)
        {

            if (inputSocketClockPclkb.getValue() != null && pclkb != (Double) inputSocketClockPclkb.getValue())
            {
                Double frequency = (Double) inputSocketClockPclkb.getValue();
                pclkb = frequency / 1000000;

                refreshPowerControlComboItems();
            }
        }
    };

    private IInputSocketInputListener inputSocketInputClockPclkb_ValueListener = new IInputSocketInputListener()
    {

        // PCLKB input change selects the reported input id.
        @Override
        public void inputChanged(InputSockectInputEvent event)
        {
            if (event != null)
            {
                inputSocketClockPclkb.setSelection(event.getInput().getId());
            }
        }
    };
    //PCLKC
    private IInputSocketValueListener inputSocketClockPclkc_ValueListener = new IInputSocketValueListener()
    {

        // PCLKC uses the same guard and division; only the non-rx130 validator reads pclkc.
        @Override
        public void valueChanged(InputSockectValueEvent event)
        {

            if (inputSocketClockPclkc.getValue() != null && pclkc != (Double) inputSocketClockPclkc.getValue())
            {
                Double frequency = (Double) inputSocketClockPclkc.getValue();
                pclkc = frequency / 1000000;

                refreshPowerControlComboItems();
            }
        }
    };

    private IInputSocketInputListener inputSocketInputClockPclkc_ValueListener = new IInputSocketInputListener()
    {

        // PCLKC input change selects the reported input id.
        @Override
        public void inputChanged(InputSockectInputEvent event)
        {
            if (event != null)
            {
                inputSocketClockPclkc.setSelection(event.getInput().getId());
            }
        }
    };
    //Main clock
    protected class MainclkInputSocketValue implements IInputSocketValueListener
    {

        /**
         * No change guard: every non-null value is converted and triggers validation. Zero is
         * stored as exactly 0 and anything else is divided by 1000000, so 20000000 becomes 20.0
         * and the zero tests in the validators see 0.
         */
        @Override
        public void valueChanged(InputSockectValueEvent event)
        {

            if (inputSocketClockMainclk.getValue() != null)
            {
                Double frequency = (Double) inputSocketClockMainclk.getValue();

                if (Double.compare(frequency, 0.0) != 0)
                    mainClk = frequency / 1000000;
                else
                    mainClk = 0;
                refreshPowerControlComboItems();
            }
        }
    };

    protected class MainclkInputSocketInput implements IInputSocketInputListener
    {

        /**
         * Main-clock input change selects the new input id on the socket.
         */
        @Override
        public void inputChanged(InputSockectInputEvent event)
        {
            if (event != null)
            {
                inputSocketClockMainclk.setSelection(event.getInput().getId());
            }
        }
    };
    //HOCO clock
    protected class HococlkInputSocketValue implements IInputSocketValueListener
    {

        /**
         * HOCO value: zero is kept as 0, otherwise the value is divided by 1000000. A zero hocoClk
         * is required by the lowest non-rx130 tier and by the rx130 all-oscillators-zero
         * condition.
         */
        @Override
        public void valueChanged(InputSockectValueEvent event)
        {

            if (inputSocketClockHococlk.getValue() != null)
            {
                Double frequency = (Double) inputSocketClockHococlk.getValue();

                if (Double.compare(frequency, 0.0) != 0)
                    hocoClk = frequency / 1000000;
                else
                    hocoClk = 0;
                refreshPowerControlComboItems();
            }
        }
    };

    protected class HococlkInputSocketInput implements IInputSocketInputListener
    {

        /**
         * HOCO input change selects the new input id.
         */
        @Override
        public void inputChanged(InputSockectInputEvent event)
        {
            if (event != null)
            {
                inputSocketClockHococlk.setSelection(event.getInput().getId());
            }
        }
    };
    //LOCO clock
    protected class LococlkInputSocketValue implements IInputSocketValueListener
    {

        /**
         * LOCO value, with the same zero handling. locoClk is read only by the rx130
         * all-oscillators-zero condition.
         */
        @Override
        public void valueChanged(InputSockectValueEvent event)
        {

            if (inputSocketClockLococlk.getValue() != null)
            {
                Double frequency = (Double) inputSocketClockLococlk.getValue();

                if (Double.compare(frequency, 0.0) != 0)
                    locoClk = frequency / 1000000;
                else
                    locoClk = 0;
                refreshPowerControlComboItems();
            }
        }
    };

    protected class LococlkInputSocketInput implements IInputSocketInputListener
    {

        /**
         * LOCO input change selects the new input id.
         */
        @Override
        public void inputChanged(InputSockectInputEvent event)
        {
            if (event != null)
            {
                inputSocketClockLococlk.setSelection(event.getInput().getId());
            }
        }
    };
    //PCLKD
    private IInputSocketValueListener inputSocketClockPclkd_ValueListener = new IInputSocketValueListener()
    {

        // PCLKD: guarded update like the other peripheral clocks; both validators read it.
        @Override
        public void valueChanged(InputSockectValueEvent event)
        {

            if (inputSocketClockPclkd.getValue() != null && pclkd != (Double) inputSocketClockPclkd.getValue())
            {
                Double frequency = (Double) inputSocketClockPclkd.getValue();
                pclkd = frequency / 1000000;

                refreshPowerControlComboItems();
            }
        }
    };

    private IInputSocketInputListener inputSocketInputClockPclkd_ValueListener = new IInputSocketInputListener()
    {

        // PCLKD input change selects the new input id.
        @Override
        public void inputChanged(InputSockectInputEvent event)
        {
            if (event != null)
            {
                inputSocketClockPclkd.setSelection(event.getInput().getId());
            }
        }
    };

    //BCLK
    private IInputSocketValueListener inputSocketClockBck_ValueListener = new IInputSocketValueListener()
    {

        // BCK: guarded update; bck appears only in the non-rx130 thresholds of 0.264 and 1.
        @Override
        public void valueChanged(InputSockectValueEvent event)
        {

            if (inputSocketClockBck.getValue() != null && bck != (Double) inputSocketClockBck.getValue())
            {
                Double frequency = (Double) inputSocketClockBck.getValue();
                bck = frequency / 1000000;

                refreshPowerControlComboItems();
            }
        }
    };

    private IInputSocketInputListener inputSocketInputClockBck_ValueListener = new IInputSocketInputListener()
    {

        // BCK input change selects the new input id.
        @Override
        public void inputChanged(InputSockectInputEvent event)
        {
            if (event != null)
            {
                inputSocketClockBck.setSelection(event.getInput().getId());
            }
        }
    };

    //---------------------------Clock---------------------------------//

    //ICLK
    private IInputSocketValueListener inputSocketClockIclk_ValueListener = new IInputSocketValueListener()
    {

        // ICLK: guarded update. iclk is compared with 0.032768 on the rx130 path and with the
        // window 0.032 to 0.264 on the other.
        @Override
        public void valueChanged(InputSockectValueEvent event)
        {

            if (inputSocketClockIclk.getValue() != null && iclk != (Double) inputSocketClockIclk.getValue())
            {
                Double frequency = (Double) inputSocketClockIclk.getValue();
                iclk = frequency / 1000000;

                refreshPowerControlComboItems();
            }
        }
    };

    private IInputSocketInputListener inputSocketInputClockIclk_ValueListener = new IInputSocketInputListener()
    {

        // ICLK input change selects the new input id.
        @Override
        public void inputChanged(InputSockectInputEvent event)
        {
            if (event != null)
            {
                inputSocketClockIclk.setSelection(event.getInput().getId());
            }
        }
    };
    //FCLK
    private IInputSocketValueListener inputSocketClockFclk_ValueListener = new IInputSocketValueListener()
    {

        // FCLK: guarded update. In the lowest non-rx130 tier, fclk is held to the same window as
        // iclk.
        @Override
        public void valueChanged(InputSockectValueEvent event)
        {

            if (inputSocketClockFclk.getValue() != null && fclk != (Double) inputSocketClockFclk.getValue())
            {
                Double frequency = (Double) inputSocketClockFclk.getValue();
                fclk = frequency / 1000000;

                refreshPowerControlComboItems();
            }
        }
    };

    private IInputSocketInputListener inputSocketInputClockFclk_ValueListener = new IInputSocketInputListener()
    {

        // FCLK input change selects the new input id.
        @Override
        public void inputChanged(InputSockectInputEvent event)
        {
            if (event != null)
            {
                inputSocketClockFclk.setSelection(event.getInput().getId());
            }
        }
    };
    //Clock source
    private IInputSocketValueListener inputSocketClockSrc_ValueListener = new IInputSocketValueListener()
    {

        // A clock-source change runs only the sleep-mode validation. refreshRX130PowerCtlComb also
        // reads src but is not run from here.
        @Override
        public void valueChanged(InputSockectValueEvent event)
        {
            if (inputSocketClockSrc.getValue() != null)
            {
                // The cast requires a String value; any other type throws ClassCastException.
                src = (String) inputSocketClockSrc.getValue();
                RefreshReleaseSleepModeComboItems();
            }
        }
    };
    //PLL source
    private IInputSocketValueListener inputSocketClockPllSrcValueListener = new IInputSocketValueListener()
    {

        // A PLL-source change runs the power-control check, whose lower two tiers depend on
        // pllSrc.
        @Override
        public void valueChanged(InputSockectValueEvent event)
        {
            if (inputSocketClockPllSrc.getValue() != null)
            {
                pllSrc = (String) inputSocketClockPllSrc.getValue();
                refreshPowerControlComboItems();
            }
        }
    };
    //VCC (value in mV)
    private IInputSocketValueListener inputSocketPowerVol_ValueListener = new IInputSocketValueListener()
    {

        // Parses the socket string with Double.valueOf, so a non-numeric string throws
        // NumberFormatException, then divides by 1000 and picks the band. For example, "2000"
        // gives 2.0 and band "0", "2500" gives 2.5 and "1", and "3300" gives 3.3 and "2". Values
        // below 1.8 also fall through to "2".
        @Override
        public void valueChanged(InputSockectValueEvent event)
        {
            if (inputSocketPowerVol.getValue() != null)
            {
                vcc = Double.valueOf((String) inputSocketPowerVol.getValue()) / 1000;
                if (1.8 <= vcc && vcc < 2.4)
                {
                    vol = "0";
                }
                else if (2.4 <= vcc && vcc < 2.7)
                {
                    vol = "1";
                }
                else
                    vol = "2";

                // Voltage changes call the rx130 validator directly; the sleep-mode check is not
                // run here.
                refreshRX130PowerCtlComb();
            }
        }
    };
    //Clock source
    private IInputSocketInputListener inputSocketInputClockSrc_ValueListener = new IInputSocketInputListener()
    {

        // Clock-source input change selects the new input id.
        @Override
        public void inputChanged(InputSockectInputEvent event)
        {
            if (event != null)
            {
                inputSocketClockSrc.setSelection(event.getInput().getId());
            }
        }
    };
    //PLL source
    private IInputSocketInputListener inputSocketInputClockPllSrcValueListener = new IInputSocketInputListener()
    {

        // PLL-source input forwarding, registered only when isRX130 is false.
        @Override
        public void inputChanged(InputSockectInputEvent event)
        {
            if (event != null)
            {
                inputSocketClockPllSrc.setSelection(event.getInput().getId());
            }
        }
    };
    //VCC
    private IInputSocketInputListener inputSocketInputPowerVol_ValueListener = new IInputSocketInputListener()
    {

        // VCC input forwarding, registered only when isRX130 is true.
        @Override
        public void inputChanged(InputSockectInputEvent event)
        {
            if (event != null)
            {
                inputSocketPowerVol.setSelection(event.getInput().getId());
            }
        }
    };
    //---------------------------UI------------------------------------//
    //PowerControl
    private IOptionSelectionListener optPowerControlSelect_SelectionListener = new IOptionSelectionListener()
    {

        // Every power-control selection change runs validation, so the decoration follows the
        // chosen operating power.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {

            refreshPowerControlComboItems();
        }
    };
    private IOptionSelectionListener optOutputSelect_SelectionListener = new IOptionSelectionListener()
    {

        // Selects the combo index for the active item. When neither "Retain" nor "Impedance" is
        // active, the combo keeps its current index.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optOutputSelect.isActive("Retain"))
            {
                cmbOutput.select(0);
            }
            else if (optOutputSelect.isActive("Impedance"))
            {
                cmbOutput.select(1);
            }
        }
    };
    //ReleaseSleepModeSelect
    private IOptionSelectionListener optReleaseSleepModeSelect_SelectionListener = new IOptionSelectionListener()
    {

        // A sleep-mode change runs its validation again, which on the rx130 path also refreshes
        // lblWarning.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {

            RefreshReleaseSleepModeComboItems();
        }
    };
    private IOptionSelectionListener optIoSelect_SelectionListener = new IOptionSelectionListener()
    {
        // Maps "Simu" to index 0 and "Release" to index 1; any other item leaves cmbIo unchanged.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIoSelect.isActive("Simu"))
            {
                cmbIo.select(0);
            }
            else if (optIoSelect.isActive("Release"))
            {
                cmbIo.select(1);
            }
        }
    };
    private IOptionSelectionListener optPowerSelect_SelectionListener = new IOptionSelectionListener()
    {
        // Besides selecting the combo index, this enables btnStopLvdAnd only under "NoPower". With
        // neither item active, both the combo and the button keep their state.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optPowerSelect.isActive("NoPower"))
            {
                cmbPower.select(0);
                btnStopLvdAnd.setEnabled(true);
            }
            else if (optPowerSelect.isActive("Power"))
            {
                cmbPower.select(1);
                btnStopLvdAnd.setEnabled(false);
            }
        }
    };

    //IRQ0EdgeSel
    private IOptionSelectionListener optIRQ0EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // Picks cmbIRQ0 index 0 for IRQ0EdgF and 1 for IRQ0EdgR; any other item leaves the index
        // as it is. Calling select on a Combo from code does not emit a selection event, so
        // cmbIRQ0_SelectionListener is not triggered.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ0EdgeSel.isActive("IRQ0EdgF"))
            {
                cmbIRQ0.select(0);
            }
            else if (optIRQ0EdgeSel.isActive("IRQ0EdgR"))
            {
                cmbIRQ0.select(1);
            }
        }
    };
    //IRQ1EdgeSel
    private IOptionSelectionListener optIRQ1EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // IRQ1 edge: IRQ1EdgF selects index 0 and IRQ1EdgR index 1.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ1EdgeSel.isActive("IRQ1EdgF"))
            {
                cmbIRQ1.select(0);
            }
            else if (optIRQ1EdgeSel.isActive("IRQ1EdgR"))
            {
                cmbIRQ1.select(1);
            }
        }
    };
    //IRQ2EdgeSel
    private IOptionSelectionListener optIRQ2EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // IRQ2 edge: the index follows IRQ2EdgF or IRQ2EdgR, even while the row is disabled.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ2EdgeSel.isActive("IRQ2EdgF"))
            {
                cmbIRQ2.select(0);
            }
            else if (optIRQ2EdgeSel.isActive("IRQ2EdgR"))
            {
                cmbIRQ2.select(1);
            }
        }
    };
    //IRQ3EdgeSel
    private IOptionSelectionListener optIRQ3EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // IRQ3 edge: IRQ3EdgF gives index 0 and IRQ3EdgR gives index 1.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ3EdgeSel.isActive("IRQ3EdgF"))
            {
                cmbIRQ3.select(0);
            }
            else if (optIRQ3EdgeSel.isActive("IRQ3EdgR"))
            {
                cmbIRQ3.select(1);
            }
        }
    };
    //IRQ4EdgeSel
    private IOptionSelectionListener optIRQ4EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // IRQ4 edge mapped to cmbIRQ4 by the same two ids.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ4EdgeSel.isActive("IRQ4EdgF"))
            {
                cmbIRQ4.select(0);
            }
            else if (optIRQ4EdgeSel.isActive("IRQ4EdgR"))
            {
                cmbIRQ4.select(1);
            }
        }
    };
    //IRQ5EdgeSel
    private IOptionSelectionListener optIRQ5EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // IRQ5 edge mapped to cmbIRQ5.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ5EdgeSel.isActive("IRQ5EdgF"))
            {
                cmbIRQ5.select(0);
            }
            else if (optIRQ5EdgeSel.isActive("IRQ5EdgR"))
            {
                cmbIRQ5.select(1);
            }
        }
    };
    //IRQ6EdgeSel
    private IOptionSelectionListener optIRQ6EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // IRQ6 edge mapped to cmbIRQ6.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ6EdgeSel.isActive("IRQ6EdgF"))
            {
                cmbIRQ6.select(0);
            }
            else if (optIRQ6EdgeSel.isActive("IRQ6EdgR"))
            {
                cmbIRQ6.select(1);
            }
        }
    };
    //IRQ7EdgeSel
    private IOptionSelectionListener optIRQ7EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // IRQ7 edge mapped to cmbIRQ7.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ7EdgeSel.isActive("IRQ7EdgF"))
            {
                cmbIRQ7.select(0);
            }
            else if (optIRQ7EdgeSel.isActive("IRQ7EdgR"))
            {
                cmbIRQ7.select(1);
            }
        }
    };
    //IRQ8EdgeSel
    private IOptionSelectionListener optIRQ8EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // IRQ8 edge mapped to cmbIRQ8.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ8EdgeSel.isActive("IRQ8EdgF"))
            {
                cmbIRQ8.select(0);
            }
            else if (optIRQ8EdgeSel.isActive("IRQ8EdgR"))
            {
                cmbIRQ8.select(1);
            }
        }
    };
    //IRQ9EdgeSel
    private IOptionSelectionListener optIRQ9EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // IRQ9 edge mapped to cmbIRQ9.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ9EdgeSel.isActive("IRQ9EdgF"))
            {
                cmbIRQ9.select(0);
            }
            else if (optIRQ9EdgeSel.isActive("IRQ9EdgR"))
            {
                cmbIRQ9.select(1);
            }
        }
    };
    //IRQ10EdgeSel
    private IOptionSelectionListener optIRQ10EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // IRQ10 edge: the ids carry the two-digit number, IRQ10EdgF and IRQ10EdgR.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ10EdgeSel.isActive("IRQ10EdgF"))
            {
                cmbIRQ10.select(0);
            }
            else if (optIRQ10EdgeSel.isActive("IRQ10EdgR"))
            {
                cmbIRQ10.select(1);
            }
        }
    };
    //IRQ11EdgeSel
    private IOptionSelectionListener optIRQ11EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // IRQ11 edge mapped to cmbIRQ11.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ11EdgeSel.isActive("IRQ11EdgF"))
            {
                cmbIRQ11.select(0);
            }
            else if (optIRQ11EdgeSel.isActive("IRQ11EdgR"))
            {
                cmbIRQ11.select(1);
            }
        }
    };
    //IRQ12EdgeSel
    private IOptionSelectionListener optIRQ12EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // IRQ12 edge mapped to cmbIRQ12.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ12EdgeSel.isActive("IRQ12EdgF"))
            {
                cmbIRQ12.select(0);
            }
            else if (optIRQ12EdgeSel.isActive("IRQ12EdgR"))
            {
                cmbIRQ12.select(1);
            }
        }
    };
    //IRQ13EdgeSel
    private IOptionSelectionListener optIRQ13EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // IRQ13 edge mapped to cmbIRQ13.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ13EdgeSel.isActive("IRQ13EdgF"))
            {
                cmbIRQ13.select(0);
            }
            else if (optIRQ13EdgeSel.isActive("IRQ13EdgR"))
            {
                cmbIRQ13.select(1);
            }
        }
    };
    //IRQ14EdgeSel
    private IOptionSelectionListener optIRQ14EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // IRQ14 edge mapped to cmbIRQ14.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ14EdgeSel.isActive("IRQ14EdgF"))
            {
                cmbIRQ14.select(0);
            }
            else if (optIRQ14EdgeSel.isActive("IRQ14EdgR"))
            {
                cmbIRQ14.select(1);
            }
        }
    };
    //IRQ15EdgeSel
    private IOptionSelectionListener optIRQ15EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // IRQ15 edge mapped to cmbIRQ15.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optIRQ15EdgeSel.isActive("IRQ15EdgF"))
            {
                cmbIRQ15.select(0);
            }
            else if (optIRQ15EdgeSel.isActive("IRQ15EdgR"))
            {
                cmbIRQ15.select(1);
            }
        }
    };
    //NmiEdgeSel
    private IOptionSelectionListener optNmiEdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // NMI edge: NmiEdgF selects index 0 and NmiEdgR index 1.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optNmiEdgeSel.isActive("NmiEdgF"))
            {
                cmbNmi.select(0);
            }
            else if (optNmiEdgeSel.isActive("NmiEdgR"))
            {
                cmbNmi.select(1);
            }
        }
    };
    //Sda2EdgeSel
    private IOptionSelectionListener optSda2EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // SDA2 edge: Sda2EdgF and Sda2EdgR.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optSda2EdgeSel.isActive("Sda2EdgF"))
            {
                cmbSda2.select(0);
            }
            else if (optSda2EdgeSel.isActive("Sda2EdgR"))
            {
                cmbSda2.select(1);
            }
        }
    };
    //Scl2EdgeSel
    private IOptionSelectionListener optScl2EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // SCL2 edge: Scl2EdgF and Scl2EdgR.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optScl2EdgeSel.isActive("Scl2EdgF"))
            {
                cmbScl2.select(0);
            }
            else if (optScl2EdgeSel.isActive("Scl2EdgR"))
            {
                cmbScl2.select(1);
            }
        }
    };
    //Lvd1EdgeSel
    private IOptionSelectionListener optLvd1EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // LVD1 edge: the ids select index 0 or 1, whose display texts are Fall1 and Rise1.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optLvd1EdgeSel.isActive("Lvd1EdgF"))
            {
                cmbLvd1.select(0);
            }
            else if (optLvd1EdgeSel.isActive("Lvd1EdgR"))
            {
                cmbLvd1.select(1);
            }
        }
    };
    //Lvd2EdgeSel
    private IOptionSelectionListener optLvd2EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // LVD2 edge: the ids select index 0 or 1, whose display texts are Fall2 and Rise2.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optLvd2EdgeSel.isActive("Lvd2EdgF"))
            {
                cmbLvd2.select(0);
            }
            else if (optLvd2EdgeSel.isActive("Lvd2EdgR"))
            {
                cmbLvd2.select(1);
            }
        }
    };
    //Crx1EdgeSel
    private IOptionSelectionListener optCrx1EdgeSel_SelectionListener = new IOptionSelectionListener()
    {

        // CRX1 edge: Crx1EdgF and Crx1EdgR.
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (optCrx1EdgeSel.isActive("Crx1EdgF"))
            {
                cmbCrx1.select(0);
            }
            else if (optCrx1EdgeSel.isActive("Crx1EdgR"))
            {
                cmbCrx1.select(1);
            }
        }
    };
    //---------------------------Others------------------------------//

    /**
     * validate the RX130 power control setting and show or hide its error decoration
     */
    private void refreshRX130PowerCtlComb()
    {
        // Reads the selected power item once, then sets erRX130PowerControl through three cases: a
        // low-clock exemption, the "0" voltage band, and every other band including an unset vol.
        // Each error case sets its message first, and the final step only shows or hides the
        // decoration.
        String optitm = this.optPowerControlSelect.getSelection().getId();
        // First part of the exemption: the main, HOCO and LOCO frequencies are all exactly 0.
        boolean cond1 = (Double.compare(this.mainClk, 0) == 0) && (Double.compare(this.hocoClk, 0) == 0)
                && (Double.compare(this.locoClk, 0) == 0);
        // Second part: the clock source is "3" and iclk is at most 0.032768. The next test applies
        // the same limit to fclk, pclkd and pclkb.
        cond1 = cond1 && "3".equals(this.src) && (this.iclk <= 0.032768);
        // Exempt case: no error whatever the selection, and the description text is left as it
        // was.
        if (cond1 && this.fclk <= 0.032768 && this.pclkd <= 0.032768 && this.pclkb <= 0.032768)
        {
            this.erRX130PowerControl = false;
        }
        else if ("0".equals(this.vol))
        {
            // In band "0", any of the four clocks above 8 is an error for every selection. The
            // message is errLow for "Low" and errHM2d4les otherwise; for example, iclk 12 with
            // "High" selected gives errHM2d4les.
            if (this.iclk > 8 || this.fclk > 8 || this.pclkd > 8 || this.pclkb > 8)
            {
                this.erRX130PowerControl = true;
                if ("Low".equals(optitm))
                {
                    this.elblPowerControl.setDescriptionText(Messages.errLow);
                }
                else
                {
                    this.elblPowerControl.setDescriptionText(Messages.errHM2d4les);
                }
            }
            else if ("Low".equals(optitm))
            {
                // With all four clocks at most 8 in band "0", only "Low" is rejected.
                this.erRX130PowerControl = true;
                this.elblPowerControl.setDescriptionText(Messages.errLow);
            }
            else
            {
                this.erRX130PowerControl = false;
            }
        }
        else
        {
            // Other bands use 12 as the limit. Above it, "Low" and "Mdl" are errors with separate
            // messages and any other item passes; for example, fclk 16 with "Mdl" shows
            // errM2d4abv.
            if (this.iclk > 12 || this.fclk > 12 || this.pclkd > 12 || this.pclkb > 12)
            {
                if ("Low".equals(optitm))
                {
                    this.erRX130PowerControl = true;
                    this.elblPowerControl.setDescriptionText(Messages.errLow);
                }
                else if ("Mdl".equals(optitm))
                {
                    this.erRX130PowerControl = true;
                    this.elblPowerControl.setDescriptionText(Messages.errM2d4abv);
                }
                else
                {
                    this.erRX130PowerControl = false;
                }
            }
            else if ("Low".equals(optitm))
            {
                // At or below 12, "Low" is still rejected and every other item passes.
                this.erRX130PowerControl = true;
                this.elblPowerControl.setDescriptionText(Messages.errLow);
            }
            else
                this.erRX130PowerControl = false;
        }
        // The flag alone decides visibility, and hiding does not reset the text.
        if (this.erRX130PowerControl)
        {
            this.elblPowerControl.show();
        }
        else
        {
            this.elblPowerControl.hide();
        }

    }

    /**
     * validate the power control setting and show or hide its error decoration
     */
    protected void refreshPowerControlComboItems()
    {

        // Dispatches on isRX130. Otherwise it ranks the clocks into three tiers where the first
        // match wins, and each higher tier allows fewer power items.
        String optitem = this.optPowerControlSelect.getSelection().getId();

        if (this.isRX130)
        {
            // The rx130 path also runs the sleep-mode check, because its HOCO rule depends on
            // whether the power item is "High".
            refreshRX130PowerCtlComb();
            RefreshReleaseSleepModeComboItems();
        }
        else
        {
            // Lowest tier: iclk and fclk within 0.032 to 0.264, every peripheral clock and bck at
            // most 0.264, hocoClk 0, and the PLL source "0" with mainClk 0 or "1" with hocoClk 0.
            // For example, all clocks at 0.1 with hocoClk 0, mainClk 0 and pllSrc "0" land here.
            if ((0.032 <= this.iclk && this.iclk <= 0.264) && (0.032 <= this.fclk && this.fclk <= 0.264) && (this.pclka <= 0.264) && (this.pclkb <= 0.264) && (this.pclkc <= 0.264)
                    && (this.pclkd <= 0.264) && (this.bck <= 0.264) && (Double.compare(this.hocoClk, 0) == 0)
                    && (((Double.compare(this.mainClk, 0) == 0) && "0".equals(this.pllSrc)) || ((Double.compare(this.hocoClk, 0) == 0) && "1".equals(this.pllSrc))))
            {
                // Every selection is allowed in this tier. The text is still preset to errLow2,
                // although the decoration is hidden.
                this.erPowerControl = false;
                this.elblPowerControl.setDescriptionText(Messages.errLow2);
            }
            else if ((this.iclk <= 1) && (this.fclk <= 1) && (this.pclka <= 1) && (this.pclkb <= 1) && (this.pclkc <= 1) && (this.pclkd <= 1) && (this.bck <= 1)
                    && ((Double.compare(this.mainClk, 0) == 0) && "0".equals(this.pllSrc) || (Double.compare(this.hocoClk, 0) == 0) && "1".equals(this.pllSrc)))
            {
                // Middle tier: all clocks at most 1 with the same PLL pairing. Since && binds
                // tighter than ||, its grouping matches the explicit parentheses of the first
                // tier. Only "Low2" is an error here; for example, all clocks at 0.5 with mainClk
                // 0 and pllSrc "0" land here.
                if ("Low2".equals(optitem))
                {
                    this.erPowerControl = true;
                    this.elblPowerControl.setDescriptionText(Messages.errLow2);
                }
                else
                {
                    // Any other selection passes, and the text is preset to errLow1.
                    this.erPowerControl = false;
                    this.elblPowerControl.setDescriptionText(Messages.errLow1);
                }
            }
            else
            {
                // Top tier, reached when any clock exceeds 1 or the PLL pairing fails: "Low2" and
                // "Low1" are errors and any other item passes. For example, iclk 32 with "Low1"
                // selected shows errLow1.
                if ("Low2".equals(optitem))
                {
                    this.erPowerControl = true;
                    this.elblPowerControl.setDescriptionText(Messages.errLow2);
                }
                else if ("Low1".equals(optitem))
                {
                    this.erPowerControl = true;
                    this.elblPowerControl.setDescriptionText(Messages.errLow1);
                }
                else
                {
                    this.erPowerControl = false;
                }
            }
            // Shows or hides from erPowerControl only; erRX130PowerControl is handled inside the
            // rx130 validator.
            if (this.erPowerControl)
            {
                this.elblPowerControl.show();
            }
            else
            {
                this.elblPowerControl.hide();
            }
        }
    }

    /**
     * Enables lblWarning when the power item is "Mdl" or "Low" and the sleep item is "Main". It is
     * called only from RefreshReleaseSleepModeComboItems on the rx130 path, where lblWarning was
     * not disposed.
     */
    private void updateWarning()
    {
        if (("Mdl".equals(optPowerControlSelect.getSelection().getId()) || "Low".equals(optPowerControlSelect.getSelection().getId()))
                && "Main".equals(optReleaseSleepModeSelect.getSelection().getId()))
        {
            this.lblWarning.setEnabled(true);
        }
        else
        {
            this.lblWarning.setEnabled(false);
        }
    }

    /**
     * validate the release sleep mode setting and show or hide its error decoration
     */
    private void RefreshReleaseSleepModeComboItems()
    {

        // Reads the sleep item once. "Disabled" never produces an error; otherwise the result
        // depends on isRX130 and src.
        String optitem = this.optReleaseSleepModeSelect.getSelection().getId();
        if (!"Disabled".equals(optitem))
        {
            if (this.isRX130)
            {
                // rx130 rule: with src "3", only "HOCO" paired with a power item other than "High"
                // is an error (errRx130HocoSlpClk). Any other src, null included, is an error
                // (errRx130IniSlpClk).
                if ("3".equals(this.src))
                {
                    if ("HOCO".equals(optitem) && !"High".equals(this.optPowerControlSelect.getSelection().getId()))
                    {
                        this.erReleaseSleepMode = true;
                        this.elblReleaseSleep.setDescriptionText(Messages.errRx130HocoSlpClk);
                    }
                    else
                    {
                        this.erReleaseSleepMode = false;
                    }
                }
                else
                {
                    this.erReleaseSleepMode = true;
                    this.elblReleaseSleep.setDescriptionText(Messages.errRx130IniSlpClk);
                }
                // The warning depends on the same two selections, so it is refreshed on every
                // rx130 pass through this branch.
                updateWarning();
            }
            else if (!"0".equals(this.src) && !"3".equals(this.src))
            {
                // Non-rx130 rule: src must be "0" or "3", else errIniSlpClk is shown, and a null
                // src counts as an error. For example, src "1" with "Main" selected shows the
                // decoration.
                this.erReleaseSleepMode = true;
                this.elblReleaseSleep.setDescriptionText(Messages.errIniSlpClk);
            }
            else
            {
                this.erReleaseSleepMode = false;
            }
        }
        else
        {
            // "Disabled" clears the error. On rx130 it still updates the warning, which then ends
            // up disabled because the sleep item is not "Main".
            this.erReleaseSleepMode = false;
            if (this.isRX130)
            {
                updateWarning();
            }
        }
        // Visibility follows the flag, and the description text keeps whatever was last set.
        if (this.erReleaseSleepMode)
        {
            this.elblReleaseSleep.show();
        }
        else
        {
            this.elblReleaseSleep.hide();
        }
    }

    /**
     * Prunes widgets for the variant and attaches the widget listeners. It sets isRX130 again from
     * the allocator id and binds the two validated combos for both variants.
     */
    @Override
    protected void initializeUI()
    {
        if (getAllocatable().getAllocator().getId().contains("rx130"))
        {
            this.isRX130 = true;
            // Disposing the groups also disposes all their children, so no software or
            // deep-release widget may be touched afterwards on this path. Every access to them
            // below and in deinitializeUI sits behind the same rx130 test.
            grpSoftware.dispose();
            grpReleaseDeep.dispose();
        }
        else
        {
            // The non-rx130 variant has no warning row, and updateWarning is not reached on that
            // path.
            lblWarning.dispose();
        }
        // The binding objects are not stored. These two combos get no hand-written
        // SelectionAdapter.
        new ComboBindingOption(cmbPowerControl, this.optPowerControlSelect);

        new ComboBindingOption(cmbReleaseSleepMode, this.optReleaseSleepModeSelect);

        // Tests the allocator id directly rather than isRX130; both agree because isRX130 was just
        // set from the same test.
        if (!getAllocatable().getAllocator().getId().contains("rx130"))
        {
            // Widget-to-option direction for the software and deep-release widgets;
            // initializeOption registered the option-to-widget direction.
            cmbOutput.addSelectionListener(cmbOutput_SelectionListener);
            cmbPower.addSelectionListener(cmbPower_SelectionListener);
            cmbIo.addSelectionListener(cmbIo_SelectionListener);

            this.btnEnableIRQ0.setText(this.btnEnableIRQ0.getText());
            this.btnEnableIRQ0.addSelectionListener(btnEnableIRQ0_SelectionListener);
            this.cmbIRQ0.addSelectionListener(cmbIRQ0_SelectionListener);

            this.btnEnableIRQ1.setText(this.btnEnableIRQ1.getText());
            this.btnEnableIRQ1.addSelectionListener(btnEnableIRQ1_SelectionListener);
            this.cmbIRQ1.addSelectionListener(cmbIRQ1_SelectionListener);

            this.btnEnableIRQ2.setText(this.btnEnableIRQ2.getText());
            this.btnEnableIRQ2.addSelectionListener(btnEnableIRQ2_SelectionListener);
            this.cmbIRQ2.addSelectionListener(cmbIRQ2_SelectionListener);

            this.btnEnableIRQ3.setText(this.btnEnableIRQ3.getText());
            this.btnEnableIRQ3.addSelectionListener(btnEnableIRQ3_SelectionListener);
            this.cmbIRQ3.addSelectionListener(cmbIRQ3_SelectionListener);

            this.btnEnableIRQ4.setText(this.btnEnableIRQ4.getText());
            this.btnEnableIRQ4.addSelectionListener(btnEnableIRQ4_SelectionListener);
            this.cmbIRQ4.addSelectionListener(cmbIRQ4_SelectionListener);

            this.btnEnableIRQ5.setText(this.btnEnableIRQ5.getText());
            this.btnEnableIRQ5.addSelectionListener(btnEnableIRQ5_SelectionListener);
            this.cmbIRQ5.addSelectionListener(cmbIRQ5_SelectionListener);

            this.btnEnableIRQ6.setText(this.btnEnableIRQ6.getText());
            this.btnEnableIRQ6.addSelectionListener(btnEnableIRQ6_SelectionListener);
            this.cmbIRQ6.addSelectionListener(cmbIRQ6_SelectionListener);

            this.btnEnableIRQ7.setText(this.btnEnableIRQ7.getText());
            this.btnEnableIRQ7.addSelectionListener(btnEnableIRQ7_SelectionListener);
            this.cmbIRQ7.addSelectionListener(cmbIRQ7_SelectionListener);

            this.btnEnableIRQ8.setText(this.btnEnableIRQ8.getText());
            this.btnEnableIRQ8.addSelectionListener(btnEnableIRQ8_SelectionListener);
            this.cmbIRQ8.addSelectionListener(cmbIRQ8_SelectionListener);

            this.btnEnableIRQ9.setText(this.btnEnableIRQ9.getText());
            this.btnEnableIRQ9.addSelectionListener(btnEnableIRQ9_SelectionListener);
            this.cmbIRQ9.addSelectionListener(cmbIRQ9_SelectionListener);

            this.btnEnableIRQ10.setText(this.btnEnableIRQ10.getText());
            this.btnEnableIRQ10.addSelectionListener(btnEnableIRQ10_SelectionListener);
            this.cmbIRQ10.addSelectionListener(cmbIRQ10_SelectionListener);

            this.btnEnableIRQ11.setText(this.btnEnableIRQ11.getText());
            this.btnEnableIRQ11.addSelectionListener(btnEnableIRQ11_SelectionListener);
            this.cmbIRQ11.addSelectionListener(cmbIRQ11_SelectionListener);

            this.btnEnableIRQ12.setText(this.btnEnableIRQ12.getText());
            this.btnEnableIRQ12.addSelectionListener(btnEnableIRQ12_SelectionListener);
            this.cmbIRQ12.addSelectionListener(cmbIRQ12_SelectionListener);

            this.btnEnableIRQ13.setText(this.btnEnableIRQ13.getText());
            this.btnEnableIRQ13.addSelectionListener(btnEnableIRQ13_SelectionListener);
            this.cmbIRQ13.addSelectionListener(cmbIRQ13_SelectionListener);

            this.btnEnableIRQ14.setText(this.btnEnableIRQ14.getText());
            this.btnEnableIRQ14.addSelectionListener(btnEnableIRQ14_SelectionListener);
            this.cmbIRQ14.addSelectionListener(cmbIRQ14_SelectionListener);

            this.btnEnableIRQ15.setText(this.btnEnableIRQ15.getText());
            this.btnEnableIRQ15.addSelectionListener(btnEnableIRQ15_SelectionListener);
            this.cmbIRQ15.addSelectionListener(cmbIRQ15_SelectionListener);

            this.btnEnableNmi.setText(this.btnEnableNmi.getText());
            this.btnEnableNmi.addSelectionListener(btnEnableNmi_SelectionListener);
            this.cmbNmi.addSelectionListener(cmbNmi_SelectionListener);

            this.btnEnableSda2.setText(this.btnEnableSda2.getText());
            this.btnEnableSda2.addSelectionListener(btnEnableSda2_SelectionListener);
            this.cmbSda2.addSelectionListener(cmbSda2_SelectionListener);

            this.btnEnableScl2.setText(this.btnEnableScl2.getText());
            this.btnEnableScl2.addSelectionListener(btnEnableScl2_SelectionListener);
            this.cmbScl2.addSelectionListener(cmbScl2_SelectionListener);

            this.btnEnableLvd1.setText(this.btnEnableLvd1.getText());
            this.btnEnableLvd1.addSelectionListener(btnEnableLvd1_SelectionListener);
            this.cmbLvd1.addSelectionListener(cmbLvd1_SelectionListener);

            this.btnEnableLvd2.setText(this.btnEnableLvd2.getText());
            this.btnEnableLvd2.addSelectionListener(btnEnableLvd2_SelectionListener);
            this.cmbLvd2.addSelectionListener(cmbLvd2_SelectionListener);

            this.btnEnableCrx1.setText(this.btnEnableCrx1.getText());
            this.btnEnableCrx1.addSelectionListener(btnEnableCrx1_SelectionListener);
            this.cmbCrx1.addSelectionListener(cmbCrx1_SelectionListener);

            // The RTC, USB and StopLvdAnd checkboxes get a button listener but no combo listener.
            this.btnEnableRtcP.setText(this.btnEnableRtcP.getText());
            this.btnEnableRtcP.addSelectionListener(btnEnableRtcP_SelectionListener);

            this.btnEnableRtcA.setText(this.btnEnableRtcA.getText());
            this.btnEnableRtcA.addSelectionListener(btnEnableRtcA_SelectionListener);

            this.btnEnableUsb.setText(this.btnEnableUsb.getText());
            this.btnEnableUsb.addSelectionListener(btnEnableUsb_SelectionListener);
            this.btnStopLvdAnd.setText(this.btnStopLvdAnd.getText());
            this.btnStopLvdAnd.addSelectionListener(btnStopLvdAnd_SelectionListener);
        }
    }

    /**
     * Removes the widget listeners added by initializeUI under the same allocator-id test. On the
     * rx130 path nothing is removed, so the disposed widgets are never touched.
     */
    @Override
    protected void deinitializeUI()
    {
        if (!getAllocatable().getAllocator().getId().contains("rx130"))
        {
            cmbOutput.removeSelectionListener(cmbOutput_SelectionListener);
            cmbPower.removeSelectionListener(cmbPower_SelectionListener);
            cmbIo.removeSelectionListener(cmbIo_SelectionListener);

            this.btnEnableIRQ0.removeSelectionListener(btnEnableIRQ0_SelectionListener);
            this.cmbIRQ0.removeSelectionListener(cmbIRQ0_SelectionListener);

            this.btnEnableIRQ1.removeSelectionListener(btnEnableIRQ1_SelectionListener);
            this.cmbIRQ1.removeSelectionListener(cmbIRQ1_SelectionListener);

            this.btnEnableIRQ2.removeSelectionListener(btnEnableIRQ2_SelectionListener);
            this.cmbIRQ2.removeSelectionListener(cmbIRQ2_SelectionListener);

            this.btnEnableIRQ3.removeSelectionListener(btnEnableIRQ3_SelectionListener);
            this.cmbIRQ3.removeSelectionListener(cmbIRQ3_SelectionListener);

            this.btnEnableIRQ4.removeSelectionListener(btnEnableIRQ4_SelectionListener);
            this.cmbIRQ4.removeSelectionListener(cmbIRQ4_SelectionListener);

            this.btnEnableIRQ5.removeSelectionListener(btnEnableIRQ5_SelectionListener);
            this.cmbIRQ5.removeSelectionListener(cmbIRQ5_SelectionListener);

            this.btnEnableIRQ6.removeSelectionListener(btnEnableIRQ6_SelectionListener);
            this.cmbIRQ6.removeSelectionListener(cmbIRQ6_SelectionListener);

            this.btnEnableIRQ7.removeSelectionListener(btnEnableIRQ7_SelectionListener);
            this.cmbIRQ7.removeSelectionListener(cmbIRQ7_SelectionListener);

            this.btnEnableIRQ8.removeSelectionListener(btnEnableIRQ8_SelectionListener);
            this.cmbIRQ8.removeSelectionListener(cmbIRQ8_SelectionListener);

            this.btnEnableIRQ9.removeSelectionListener(btnEnableIRQ9_SelectionListener);
            this.cmbIRQ9.removeSelectionListener(cmbIRQ9_SelectionListener);

            this.btnEnableIRQ10.removeSelectionListener(btnEnableIRQ10_SelectionListener);
            this.cmbIRQ10.removeSelectionListener(cmbIRQ10_SelectionListener);

            this.btnEnableIRQ11.removeSelectionListener(btnEnableIRQ11_SelectionListener);
            this.cmbIRQ11.removeSelectionListener(cmbIRQ11_SelectionListener);

            this.btnEnableIRQ12.removeSelectionListener(btnEnableIRQ12_SelectionListener);
            this.cmbIRQ12.removeSelectionListener(cmbIRQ12_SelectionListener);

            this.btnEnableIRQ13.removeSelectionListener(btnEnableIRQ13_SelectionListener);
            this.cmbIRQ13.removeSelectionListener(cmbIRQ13_SelectionListener);

            this.btnEnableIRQ14.removeSelectionListener(btnEnableIRQ14_SelectionListener);
            this.cmbIRQ14.removeSelectionListener(cmbIRQ14_SelectionListener);

            this.btnEnableIRQ15.removeSelectionListener(btnEnableIRQ15_SelectionListener);
            this.cmbIRQ15.removeSelectionListener(cmbIRQ15_SelectionListener);

            this.btnEnableNmi.removeSelectionListener(btnEnableNmi_SelectionListener);
            this.cmbNmi.removeSelectionListener(cmbNmi_SelectionListener);

            this.btnEnableSda2.removeSelectionListener(btnEnableSda2_SelectionListener);
            this.cmbSda2.removeSelectionListener(cmbSda2_SelectionListener);

            this.btnEnableScl2.removeSelectionListener(btnEnableScl2_SelectionListener);
            this.cmbScl2.removeSelectionListener(cmbScl2_SelectionListener);

            this.btnEnableLvd1.removeSelectionListener(btnEnableLvd1_SelectionListener);
            this.cmbLvd1.removeSelectionListener(cmbLvd1_SelectionListener);

            this.btnEnableLvd2.removeSelectionListener(btnEnableLvd2_SelectionListener);
            this.cmbLvd2.removeSelectionListener(cmbLvd2_SelectionListener);

            this.btnEnableCrx1.removeSelectionListener(btnEnableCrx1_SelectionListener);
            this.cmbCrx1.removeSelectionListener(cmbCrx1_SelectionListener);

            this.btnEnableRtcP.removeSelectionListener(btnEnableRtcP_SelectionListener);

            this.btnEnableRtcA.removeSelectionListener(btnEnableRtcA_SelectionListener);

            this.btnEnableUsb.removeSelectionListener(btnEnableUsb_SelectionListener);
            this.btnStopLvdAnd.removeSelectionListener(btnStopLvdAnd_SelectionListener);
        }
    }

    /*-----------------------------------------------------------------
     * Widget Listener
     *-----------------------------------------------------------------*/

    private SelectionAdapter btnEnableRtcA_SelectionListener = new SelectionAdapter()
    {
        // Writes "Enable" or "Disable" to optRtcAEnable from the checkbox state. The opposite
        // direction tests only "Enable", so these two ids round-trip.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableRtcA.getSelection())
            {
                optRtcAEnable.setSelection("Enable");
            }
            else
            {
                optRtcAEnable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableRtcP_SelectionListener = new SelectionAdapter()
    {
        // RTC P checkbox to option, using the same two ids.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableRtcP.getSelection())
            {
                optRtcPEnable.setSelection("Enable");
            }
            else
            {
                optRtcPEnable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableUsb_SelectionListener = new SelectionAdapter()
    {
        // USB checkbox to option, using the same two ids.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableUsb.getSelection())
            {
                optUsbEnable.setSelection("Enable");
            }
            else
            {
                optUsbEnable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnStopLvdAnd_SelectionListener = new SelectionAdapter()
    {
        // Writes the StopLvdAnd option. User clicks can reach this only while the button is
        // enabled, which optPowerSelect_SelectionListener limits to "NoPower".
        public void widgetSelected(SelectionEvent e)
        {
            if (btnStopLvdAnd.getSelection())
            {
                optStopLvdAndEnable.setSelection("Enable");
            }
            else
            {
                optStopLvdAndEnable.setSelection("Disable");
            }
        }
    };

    //-------------------------------- Combo, CheckBox ----------------------------------//

    private SelectionAdapter cmbOutput_SelectionListener = new SelectionAdapter()
    {
        // Index 0 writes "Retain" and index 1 writes "Impedance". -1, which getSelectionIndex
        // returns when nothing is selected, writes nothing.
        public void widgetSelected(SelectionEvent e)
        {
            int selectIndex = cmbOutput.getSelectionIndex();
            if (selectIndex == 0)
            {
                optOutputSelect.setSelection("Retain");

            }
            else if (selectIndex == 1)
            {
                optOutputSelect.setSelection("Impedance");
            }
        }
    };

    //change option Io
    private SelectionAdapter cmbIo_SelectionListener = new SelectionAdapter()
    {
        // Index 0 writes "Simu" and index 1 writes "Release"; other indexes are ignored.
        public void widgetSelected(SelectionEvent e)
        {
            int selectIndex = cmbIo.getSelectionIndex();
            if (selectIndex == 0)
            {
                optIoSelect.setSelection("Simu");

            }
            else if (selectIndex == 1)
            {
                optIoSelect.setSelection("Release");
            }
        }
    };

    //change option Power
    private SelectionAdapter cmbPower_SelectionListener = new SelectionAdapter()
    {
        // Only writes PowerSelect. The StopLvdAnd button's enabled state is changed by
        // optPowerSelect_SelectionListener, not here.
        public void widgetSelected(SelectionEvent e)
        {
            int selectIndex = cmbPower.getSelectionIndex();
            if (selectIndex == 0)
            {
                optPowerSelect.setSelection("NoPower");

            }
            else if (selectIndex == 1)
            {
                optPowerSelect.setSelection("Power");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ0_SelectionListener = new SelectionAdapter()
    {
        // Writes "Enable" or "Disable" to optIRQ0Enable. Enabling the label and edge combo is left
        // to optIRQ0Enable_SelectionListener.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ0.getSelection())
            {
                optIRQ0Enable.setSelection("Enable");
            }
            else
            {
                optIRQ0Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ1_SelectionListener = new SelectionAdapter()
    {
        // IRQ1 checkbox to optIRQ1Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ1.getSelection())
            {
                optIRQ1Enable.setSelection("Enable");
            }
            else
            {
                optIRQ1Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ2_SelectionListener = new SelectionAdapter()
    {
        // IRQ2 checkbox to optIRQ2Enable; unchecked writes "Disable".
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ2.getSelection())
            {
                optIRQ2Enable.setSelection("Enable");
            }
            else
            {
                optIRQ2Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ3_SelectionListener = new SelectionAdapter()
    {
        // IRQ3 checkbox to optIRQ3Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ3.getSelection())
            {
                optIRQ3Enable.setSelection("Enable");
            }
            else
            {
                optIRQ3Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ4_SelectionListener = new SelectionAdapter()
    {
        // IRQ4 checkbox to optIRQ4Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ4.getSelection())
            {
                optIRQ4Enable.setSelection("Enable");
            }
            else
            {
                optIRQ4Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ5_SelectionListener = new SelectionAdapter()
    {
        // IRQ5 checkbox to optIRQ5Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ5.getSelection())
            {
                optIRQ5Enable.setSelection("Enable");
            }
            else
            {
                optIRQ5Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ6_SelectionListener = new SelectionAdapter()
    {
        // IRQ6 checkbox to optIRQ6Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ6.getSelection())
            {
                optIRQ6Enable.setSelection("Enable");
            }
            else
            {
                optIRQ6Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ7_SelectionListener = new SelectionAdapter()
    {
        // IRQ7 checkbox to optIRQ7Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ7.getSelection())
            {
                optIRQ7Enable.setSelection("Enable");
            }
            else
            {
                optIRQ7Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ8_SelectionListener = new SelectionAdapter()
    {
        // IRQ8 checkbox to optIRQ8Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ8.getSelection())
            {
                optIRQ8Enable.setSelection("Enable");
            }
            else
            {
                optIRQ8Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ9_SelectionListener = new SelectionAdapter()
    {
        // IRQ9 checkbox to optIRQ9Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ9.getSelection())
            {
                optIRQ9Enable.setSelection("Enable");
            }
            else
            {
                optIRQ9Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ10_SelectionListener = new SelectionAdapter()
    {
        // IRQ10 checkbox to optIRQ10Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ10.getSelection())
            {
                optIRQ10Enable.setSelection("Enable");
            }
            else
            {
                optIRQ10Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ11_SelectionListener = new SelectionAdapter()
    {
        // IRQ11 checkbox to optIRQ11Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ11.getSelection())
            {
                optIRQ11Enable.setSelection("Enable");
            }
            else
            {
                optIRQ11Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ12_SelectionListener = new SelectionAdapter()
    {
        // IRQ12 checkbox to optIRQ12Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ12.getSelection())
            {
                optIRQ12Enable.setSelection("Enable");
            }
            else
            {
                optIRQ12Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ13_SelectionListener = new SelectionAdapter()
    {
        // IRQ13 checkbox to optIRQ13Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ13.getSelection())
            {
                optIRQ13Enable.setSelection("Enable");
            }
            else
            {
                optIRQ13Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ14_SelectionListener = new SelectionAdapter()
    {
        // IRQ14 checkbox to optIRQ14Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ14.getSelection())
            {
                optIRQ14Enable.setSelection("Enable");
            }
            else
            {
                optIRQ14Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableIRQ15_SelectionListener = new SelectionAdapter()
    {
        // IRQ15 checkbox to optIRQ15Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableIRQ15.getSelection())
            {
                optIRQ15Enable.setSelection("Enable");
            }
            else
            {
                optIRQ15Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableNmi_SelectionListener = new SelectionAdapter()
    {
        // NMI checkbox to optNmiEnable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableNmi.getSelection())
            {
                optNmiEnable.setSelection("Enable");
            }
            else
            {
                optNmiEnable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableSda2_SelectionListener = new SelectionAdapter()
    {
        // SDA2 checkbox to optSda2Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableSda2.getSelection())
            {
                optSda2Enable.setSelection("Enable");
            }
            else
            {
                optSda2Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableScl2_SelectionListener = new SelectionAdapter()
    {
        // SCL2 checkbox to optScl2Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableScl2.getSelection())
            {
                optScl2Enable.setSelection("Enable");
            }
            else
            {
                optScl2Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableLvd1_SelectionListener = new SelectionAdapter()
    {
        // LVD1 checkbox to optLvd1Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableLvd1.getSelection())
            {
                optLvd1Enable.setSelection("Enable");
            }
            else
            {
                optLvd1Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableLvd2_SelectionListener = new SelectionAdapter()
    {
        // LVD2 checkbox to optLvd2Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableLvd2.getSelection())
            {
                optLvd2Enable.setSelection("Enable");
            }
            else
            {
                optLvd2Enable.setSelection("Disable");
            }
        }
    };

    private SelectionAdapter btnEnableCrx1_SelectionListener = new SelectionAdapter()
    {
        // CRX1 checkbox to optCrx1Enable.
        public void widgetSelected(SelectionEvent e)
        {
            if (btnEnableCrx1.getSelection())
            {
                optCrx1Enable.setSelection("Enable");
            }
            else
            {
                optCrx1Enable.setSelection("Disable");
            }
        }
    };

    //--------------------------  Option ---------------------------/

    private SelectionAdapter cmbIRQ0_SelectionListener = new SelectionAdapter()
    {
        // Turns the combo index into IRQ0EdgF or IRQ0EdgR; an index other than 0 or 1 leaves the
        // option unchanged.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ0.getSelectionIndex();
            if (index == 0)
            {
                optIRQ0EdgeSel.setSelection("IRQ0EdgF");
            }
            else if (index == 1)
            {
                optIRQ0EdgeSel.setSelection("IRQ0EdgR");
            }
        }
    };

    private SelectionAdapter cmbIRQ1_SelectionListener = new SelectionAdapter()
    {
        // IRQ1 combo index to IRQ1EdgF or IRQ1EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ1.getSelectionIndex();
            if (index == 0)
            {
                optIRQ1EdgeSel.setSelection("IRQ1EdgF");
            }
            else if (index == 1)
            {
                optIRQ1EdgeSel.setSelection("IRQ1EdgR");
            }
        }
    };

    private SelectionAdapter cmbIRQ2_SelectionListener = new SelectionAdapter()
    {
        // IRQ2 combo index to IRQ2EdgF or IRQ2EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ2.getSelectionIndex();
            if (index == 0)
            {
                optIRQ2EdgeSel.setSelection("IRQ2EdgF");
            }
            else if (index == 1)
            {
                optIRQ2EdgeSel.setSelection("IRQ2EdgR");
            }
        }
    };

    private SelectionAdapter cmbIRQ3_SelectionListener = new SelectionAdapter()
    {
        // IRQ3 combo index to IRQ3EdgF or IRQ3EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ3.getSelectionIndex();
            if (index == 0)
            {
                optIRQ3EdgeSel.setSelection("IRQ3EdgF");
            }
            else if (index == 1)
            {
                optIRQ3EdgeSel.setSelection("IRQ3EdgR");
            }
        }
    };

    private SelectionAdapter cmbIRQ4_SelectionListener = new SelectionAdapter()
    {
        // IRQ4 combo index to IRQ4EdgF or IRQ4EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ4.getSelectionIndex();
            if (index == 0)
            {
                optIRQ4EdgeSel.setSelection("IRQ4EdgF");
            }
            else if (index == 1)
            {
                optIRQ4EdgeSel.setSelection("IRQ4EdgR");
            }
        }
    };

    private SelectionAdapter cmbIRQ5_SelectionListener = new SelectionAdapter()
    {
        // IRQ5 combo index to IRQ5EdgF or IRQ5EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ5.getSelectionIndex();
            if (index == 0)
            {
                optIRQ5EdgeSel.setSelection("IRQ5EdgF");
            }
            else if (index == 1)
            {
                optIRQ5EdgeSel.setSelection("IRQ5EdgR");
            }
        }
    };

    private SelectionAdapter cmbIRQ6_SelectionListener = new SelectionAdapter()
    {
        // IRQ6 combo index to IRQ6EdgF or IRQ6EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ6.getSelectionIndex();
            if (index == 0)
            {
                optIRQ6EdgeSel.setSelection("IRQ6EdgF");
            }
            else if (index == 1)
            {
                optIRQ6EdgeSel.setSelection("IRQ6EdgR");
            }
        }
    };

    private SelectionAdapter cmbIRQ7_SelectionListener = new SelectionAdapter()
    {
        // IRQ7 combo index to IRQ7EdgF or IRQ7EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ7.getSelectionIndex();
            if (index == 0)
            {
                optIRQ7EdgeSel.setSelection("IRQ7EdgF");
            }
            else if (index == 1)
            {
                optIRQ7EdgeSel.setSelection("IRQ7EdgR");
            }
        }
    };

    private SelectionAdapter cmbIRQ8_SelectionListener = new SelectionAdapter()
    {
        // IRQ8 combo index to IRQ8EdgF or IRQ8EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ8.getSelectionIndex();
            if (index == 0)
            {
                optIRQ8EdgeSel.setSelection("IRQ8EdgF");
            }
            else if (index == 1)
            {
                optIRQ8EdgeSel.setSelection("IRQ8EdgR");
            }
        }
    };

    private SelectionAdapter cmbIRQ9_SelectionListener = new SelectionAdapter()
    {
        // IRQ9 combo index to IRQ9EdgF or IRQ9EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ9.getSelectionIndex();
            if (index == 0)
            {
                optIRQ9EdgeSel.setSelection("IRQ9EdgF");
            }
            else if (index == 1)
            {
                optIRQ9EdgeSel.setSelection("IRQ9EdgR");
            }
        }
    };

    private SelectionAdapter cmbIRQ10_SelectionListener = new SelectionAdapter()
    {
        // IRQ10 combo index to IRQ10EdgF or IRQ10EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ10.getSelectionIndex();
            if (index == 0)
            {
                optIRQ10EdgeSel.setSelection("IRQ10EdgF");
            }
            else if (index == 1)
            {
                optIRQ10EdgeSel.setSelection("IRQ10EdgR");
            }
        }
    };

    private SelectionAdapter cmbIRQ11_SelectionListener = new SelectionAdapter()
    {
        // IRQ11 combo index to IRQ11EdgF or IRQ11EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ11.getSelectionIndex();
            if (index == 0)
            {
                optIRQ11EdgeSel.setSelection("IRQ11EdgF");
            }
            else if (index == 1)
            {
                optIRQ11EdgeSel.setSelection("IRQ11EdgR");
            }
        }
    };

    private SelectionAdapter cmbIRQ12_SelectionListener = new SelectionAdapter()
    {
        // IRQ12 combo index to IRQ12EdgF or IRQ12EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ12.getSelectionIndex();
            if (index == 0)
            {
                optIRQ12EdgeSel.setSelection("IRQ12EdgF");
            }
            else if (index == 1)
            {
                optIRQ12EdgeSel.setSelection("IRQ12EdgR");
            }
        }
    };

    private SelectionAdapter cmbIRQ13_SelectionListener = new SelectionAdapter()
    {
        // IRQ13 combo index to IRQ13EdgF or IRQ13EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ13.getSelectionIndex();
            if (index == 0)
            {
                optIRQ13EdgeSel.setSelection("IRQ13EdgF");
            }
            else if (index == 1)
            {
                optIRQ13EdgeSel.setSelection("IRQ13EdgR");
            }
        }
    };

    private SelectionAdapter cmbIRQ14_SelectionListener = new SelectionAdapter()
    {
        // IRQ14 combo index to IRQ14EdgF or IRQ14EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ14.getSelectionIndex();
            if (index == 0)
            {
                optIRQ14EdgeSel.setSelection("IRQ14EdgF");
            }
            else if (index == 1)
            {
                optIRQ14EdgeSel.setSelection("IRQ14EdgR");
            }
        }
    };

    private SelectionAdapter cmbIRQ15_SelectionListener = new SelectionAdapter()
    {
        // IRQ15 combo index to IRQ15EdgF or IRQ15EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbIRQ15.getSelectionIndex();
            if (index == 0)
            {
                optIRQ15EdgeSel.setSelection("IRQ15EdgF");
            }
            else if (index == 1)
            {
                optIRQ15EdgeSel.setSelection("IRQ15EdgR");
            }
        }
    };

    private SelectionAdapter cmbNmi_SelectionListener = new SelectionAdapter()
    {
        // NMI combo index to NmiEdgF or NmiEdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbNmi.getSelectionIndex();
            if (index == 0)
            {
                optNmiEdgeSel.setSelection("NmiEdgF");
            }
            else if (index == 1)
            {
                optNmiEdgeSel.setSelection("NmiEdgR");
            }
        }
    };

    private SelectionAdapter cmbSda2_SelectionListener = new SelectionAdapter()
    {
        // SDA2 combo index to Sda2EdgF or Sda2EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbSda2.getSelectionIndex();
            if (index == 0)
            {
                optSda2EdgeSel.setSelection("Sda2EdgF");
            }
            else if (index == 1)
            {
                optSda2EdgeSel.setSelection("Sda2EdgR");
            }
        }
    };

    private SelectionAdapter cmbScl2_SelectionListener = new SelectionAdapter()
    {
        // SCL2 combo index to Scl2EdgF or Scl2EdgR.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbScl2.getSelectionIndex();
            if (index == 0)
            {
                optScl2EdgeSel.setSelection("Scl2EdgF");
            }
            else if (index == 1)
            {
                optScl2EdgeSel.setSelection("Scl2EdgR");
            }
        }
    };

    private SelectionAdapter cmbLvd1_SelectionListener = new SelectionAdapter()
    {
        // LVD1 combo index to Lvd1EdgF or Lvd1EdgR, whatever the Fall1 and Rise1 texts show.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbLvd1.getSelectionIndex();
            if (index == 0)
            {
                optLvd1EdgeSel.setSelection("Lvd1EdgF");
            }
            else if (index == 1)
            {
                optLvd1EdgeSel.setSelection("Lvd1EdgR");
            }
        }
    };

    private SelectionAdapter cmbLvd2_SelectionListener = new SelectionAdapter()
    {
        // LVD2 combo index to Lvd2EdgF or Lvd2EdgR, whatever the Fall2 and Rise2 texts show.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbLvd2.getSelectionIndex();
            if (index == 0)
            {
                optLvd2EdgeSel.setSelection("Lvd2EdgF");
            }
            else if (index == 1)
            {
                optLvd2EdgeSel.setSelection("Lvd2EdgR");
            }
        }
    };

    private SelectionAdapter cmbCrx1_SelectionListener = new SelectionAdapter()
    {
        // CRX1 combo index to Crx1EdgF or Crx1EdgR, the last widget-to-option mapping.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            int index = cmbCrx1.getSelectionIndex();
            if (index == 0)
            {
                optCrx1EdgeSel.setSelection("Crx1EdgF");
            }
            else if (index == 1)
            {
                optCrx1EdgeSel.setSelection("Crx1EdgR");
            }
        }
    };
}
