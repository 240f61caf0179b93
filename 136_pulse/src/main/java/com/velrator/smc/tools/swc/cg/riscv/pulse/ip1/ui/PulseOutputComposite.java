/*
 * Builds an SWT settings panel for a pulse-output channel and binds its widgets to the
 * allocatable's options. The constructor lays out six groups: clock, trigger, delay time, master
 * interrupt, slave selection, and a tab folder for slave settings. initializeOption then looks up
 * the options by key and may preselect a default slave. initializeUI binds widgets to those
 * options, installs the listeners and builds the tabs. Each selected slave radio gets one tab,
 * tracked in tabsCMD by slave number; the selected tab hosts the slave's child composite, rebuilt
 * in compositeSlave. deinitializeUI removes the same listener instances that installListeners
 * added.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Map;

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
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class PulseOutputComposite extends AbstractComposite {
    /**
     * Maps a slave number as a decimal string ("1" to "7") to its tab; updateTabSlave adds
     * entries, removeTabSlaveChannel removes them, and the retitling loop in the slave listener
     * reads them.
     */
    protected Map<String, TabItem> tabsCMD = new HashMap<String, TabItem>();
    protected int[] childChannelNum = { 0, 2, 4, 6};
    /**
     * Set in initializeOption to the allocatable's Level1 channel number plus one, so channel "2"
     * gives 3.
     */
    protected int masterChannelNum = 0;
    /**
     * Holds the composite shown in the selected slave tab; addSlaveUI disposes and recreates it
     * each time the tab content is rebuilt.
     */
    protected Composite compositeSlave;
    protected Group grpClockSetting;
    protected Label lblOperationClock;
    protected Combo cmbOperationClock;
    protected Label lblClockSource;
    protected Combo cmbClockSource;
    protected Label lblClockActualValue;
    protected Group grpTriggerSetting;
    protected Button rdoSoftwareTrigger;
    protected Button rdoExternalTrigger;
    protected Button chkEnableNoiseFilter;
    protected Label lblEdgeSelection;
    protected Combo cmbEdgeSelection;
    protected Group grpDelayTimeSetting;
    protected Label lblDelayTime;
    protected Text txtDelayTime;
    protected Combo cmbDelayTimeUnit;
    protected Label lblDelayTimeActualValue;
    protected Group grpMasterInterruptSetting;
    protected Button chkEnableMasterInterrupt;
    protected Label lblMasterPriority;
    protected Combo cmbMasterPriority;
    protected Group grpSlaveSelectSetting;
    protected Button rdoSlaveChannel1;
    protected Button rdoSlaveChannel2;
    protected Button rdoSlaveChannel3;
    protected Button rdoSlaveChannel4;
    protected Button rdoSlaveChannel5;
    protected Button rdoSlaveChannel6;
    protected Button rdoSlaveChannel7;
    protected Label lblSlaveSelectSetting;
    protected Group grpSlaveSetting;
    protected TabFolder tabFolder;
    protected IOption optOperationClock;
    protected IOption optClockSource;
    protected IOption optTriggerSetting;
    protected IOption optEnableNoiseFilter;
    protected IOption optEdgeSelection;
    protected IOption optDelayTime;
    protected IOption optDelayTimeUnit;
    protected IOption optEnableMasterInterrupt;
    protected IOption optMasterPriority;
    protected IOption optSlaveSelect;
    protected IInputSocket inputSocketClockPclkb;

    /**
     * These message strings are only measured in the constructor to size widgets; they are never
     * displayed through these constants.
     */
    private static final String LBL_WIDTH_STR = Messages.grpDelayTimeSetting;
    private static final String LBL_ACTUAL_WIDTH = Messages.lblClockActualValue;
    private static final String CMB_WIDTH = Messages.risingEdge;
    private static final String CMB_UNIT_WIDTH = Messages.countUnit;
    /**
     * Pixel widths derived from the measured strings; they are set once in the constructor and
     * used as width hints by every group builder.
     */
    private int lblWidth;
    private int lblActualWidth;
    private int cmbWidth;
    private int cmbUnitWidth;

    /**
     * Horizontal indents in pixels: labels and first-column buttons use 5, and widgets placed
     * after a combo use 15.
     */
    private int lblHorizontalIndent = 5;
    private int cmbHorizontalIndent = 15;
    /**
     * Height hint for the slave tab folder, computed in the constructor and applied in
     * createSlaveSettingGrp, which runs after it is set.
     */
    protected int tabFolderHeightHint;
    /**
     * Entry i serves slave radio i+1; uninstallListeners removes the same instances that
     * installListeners added.
     */
    private final ButtonSlaveSelectionAdapter[] slaveSelectionListeners = {
            new ButtonSlaveSelectionAdapter(1), new ButtonSlaveSelectionAdapter(2),
            new ButtonSlaveSelectionAdapter(3), new ButtonSlaveSelectionAdapter(4),
            new ButtonSlaveSelectionAdapter(5), new ButtonSlaveSelectionAdapter(6),
            new ButtonSlaveSelectionAdapter(7) };
    /**
     * On a tab switch, drops the old slave composite and rebuilds content for the newly selected
     * tab.
     */
    private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
        @Override
        public void widgetSelected(SelectionEvent e) {
            if (compositeSlave != null) {
                compositeSlave.dispose();
            }
            initializeTabSlaveUI();
        }
    };

    /**
     * Widget widths come from measured text, so every width must be computed before the group
     * builders below read it.
     */
    public PulseOutputComposite(Composite parent, int style) {
        super(parent, style);
        // A GC on the parent measures text in the parent's font; textExtent(...).x is the rendered
        // width in pixels.
        GC gc = new GC(parent);
        // Labels get 1.5 times the measured width; a 120 px string gives (int)(180.0) = 180.
        lblWidth = (int)(gc.textExtent(LBL_WIDTH_STR).x * 1.5);
        lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x + 20;
        cmbWidth = gc.textExtent(CMB_WIDTH).x * 2;
        cmbUnitWidth = gc.textExtent(CMB_UNIT_WIDTH).x;
        // The tab folder height reuses the actual-value string width plus 200, so a 150 px string
        // gives a 350 px height hint.
        tabFolderHeightHint = gc.textExtent(LBL_ACTUAL_WIDTH).x + 200;
        // A GC holds a native graphics resource and must be disposed once measuring is done.
        gc.dispose();

        // A single-column grid stacks the groups vertically in the order they are created here.
        setLayout(new GridLayout(1, false));
        createClockSettingGrp(this, SWT.NONE);
        createTriggerSettingGrp(this, SWT.NONE);
        createDelayTimeSettingGrp(this, SWT.NONE);
        createMasterInterruptSettingGrp(this, SWT.NONE);
        createSlaveSelectGrp(this, SWT.NONE);
        createSlaveSettingGrp(this, SWT.NONE);
    }

    /**
     * A three-column grid: row one is label plus combo spanning two columns, and row two is label,
     * combo and actual-value label.
     */
    protected void createClockSettingGrp(Composite parent, int style) {
        grpClockSetting = new Group(parent, style);
        grpClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpClockSetting.setText(Messages.grpClockSetting);
        grpClockSetting.setLayout(new GridLayout(3, false));

        lblOperationClock = new Label(grpClockSetting, SWT.NONE);
        GridData gdlblOperationClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblOperationClock.horizontalIndent = lblHorizontalIndent;
        gdlblOperationClock.widthHint = lblWidth;
        lblOperationClock.setLayoutData(gdlblOperationClock);
        lblOperationClock.setText(Messages.operationClock);

        cmbOperationClock = new Combo(grpClockSetting, SWT.READ_ONLY);
        // Spanning two columns fills row one, so the clock-source label starts row two.
        GridData gdcmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbOperationClock.widthHint = cmbWidth;
        cmbOperationClock.setLayoutData(gdcmbOperationClock);

        lblClockSource = new Label(grpClockSetting, SWT.NONE);
        GridData gdlblClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblClockSource.horizontalIndent = lblHorizontalIndent;
        gdlblClockSource.widthHint = lblWidth;
        lblClockSource.setLayoutData(gdlblClockSource);
        lblClockSource.setText(Messages.clockSource);

        cmbClockSource = new Combo(grpClockSetting, SWT.READ_ONLY);
        GridData gdcmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbClockSource.widthHint = cmbWidth;
        cmbClockSource.setLayoutData(gdcmbClockSource);

        lblClockActualValue = new Label(grpClockSetting, SWT.NONE);
        // This label grabs the spare horizontal space and gets 1.2 times lblActualWidth so longer
        // actual values fit.
        GridData gdlblClockActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdlblClockActualValue.horizontalIndent = cmbHorizontalIndent;
        gdlblClockActualValue.widthHint = (int)(lblActualWidth*1.2);
        lblClockActualValue.setLayoutData(gdlblClockActualValue);
        lblClockActualValue.setForeground(SWTResourceManager.getColor(36));
        lblClockActualValue.setText(Messages.lblClockActualValue);
    }

    /**
     * A three-column grid: the two trigger radios share row one, the noise-filter check fills row
     * two, and the edge label and combo share row three.
     */
    protected void createTriggerSettingGrp(Composite parent, int style) {
        grpTriggerSetting = new Group(parent, style);
        grpTriggerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpTriggerSetting.setText(Messages.grpTriggerSetting);
        grpTriggerSetting.setLayout(new GridLayout(3, false));

        // Both radios share grpTriggerSetting as parent, so SWT keeps at most one of them
        // selected.
        rdoSoftwareTrigger = new Button(grpTriggerSetting, SWT.RADIO);
        GridData gdrdoSoftwareTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdrdoSoftwareTrigger.horizontalIndent = lblHorizontalIndent;
        gdrdoSoftwareTrigger.widthHint = lblWidth;
        rdoSoftwareTrigger.setLayoutData(gdrdoSoftwareTrigger);
        rdoSoftwareTrigger.setText(Messages.softwareTrigger);

        rdoExternalTrigger = new Button(grpTriggerSetting, SWT.RADIO);
        GridData gdrdoExternalTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdrdoExternalTrigger.widthHint = cmbWidth;
        rdoExternalTrigger.setLayoutData(gdrdoExternalTrigger);
        rdoExternalTrigger.setText(Messages.externalTrigger);

        chkEnableNoiseFilter = new Button(grpTriggerSetting, SWT.CHECK);
        // Spanning all three columns puts the noise-filter check on a row of its own.
        GridData gdchkEnableNoiseFilter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gdchkEnableNoiseFilter.horizontalIndent = lblHorizontalIndent;
        chkEnableNoiseFilter.setLayoutData(gdchkEnableNoiseFilter);
        chkEnableNoiseFilter.setText(Messages.enableNoiseFilter);

        lblEdgeSelection = new Label(grpTriggerSetting, SWT.NONE);
        GridData gdlblEdgeSelection = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblEdgeSelection.horizontalIndent = lblHorizontalIndent;
        gdlblEdgeSelection.widthHint = lblWidth;
        lblEdgeSelection.setLayoutData(gdlblEdgeSelection);
        lblEdgeSelection.setText(Messages.edgeSelection);

        cmbEdgeSelection = new Combo(grpTriggerSetting, SWT.READ_ONLY);
        GridData gdcmbEdgeSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbEdgeSelection.widthHint = cmbWidth;
        cmbEdgeSelection.setLayoutData(gdcmbEdgeSelection);
    }

    /**
     * A four-column grid holds label, text field, unit combo and actual-value label on one row.
     */
    protected void createDelayTimeSettingGrp(Composite parent, int style) {
        grpDelayTimeSetting = new Group(parent, style);
        grpDelayTimeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpDelayTimeSetting.setText(Messages.grpDelayTimeSetting);
        grpDelayTimeSetting.setLayout(new GridLayout(4, false));

        lblDelayTime = new Label(grpDelayTimeSetting, SWT.NONE);
        GridData gdlblDelayTime = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblDelayTime.horizontalIndent = lblHorizontalIndent;
        gdlblDelayTime.widthHint = lblWidth;
        lblDelayTime.setLayoutData(gdlblDelayTime);
        lblDelayTime.setText(Messages.delayTime);

        txtDelayTime = new Text(grpDelayTimeSetting, SWT.BORDER);
        GridData gdtxtDelayTime = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // The text field is 18 px wider than a combo.
        gdtxtDelayTime.widthHint = cmbWidth + 18;
        txtDelayTime.setLayoutData(gdtxtDelayTime);
        // This initial text is shown until the binding in initializeDelayTimeSettingUI attaches
        // the field to the DelayTime item.
        txtDelayTime.setText("100");

        cmbDelayTimeUnit = new Combo(grpDelayTimeSetting, SWT.READ_ONLY);
        GridData gdcmbUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbUnit.horizontalIndent = cmbHorizontalIndent;
        gdcmbUnit.widthHint = cmbUnitWidth;
        cmbDelayTimeUnit.setLayoutData(gdcmbUnit);

        lblDelayTimeActualValue = new Label(grpDelayTimeSetting, SWT.NONE);
        GridData gdlblDelayTimeActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblDelayTimeActualValue.widthHint = lblActualWidth;
        lblDelayTimeActualValue.setLayoutData(gdlblDelayTimeActualValue);
        lblDelayTimeActualValue.setForeground(SWTResourceManager.getColor(36));
        lblDelayTimeActualValue.setText(Messages.lblDelayTimeActualValue);
    }

    /**
     * A two-column grid: the enable check spans both columns on its own row, then the priority
     * label and combo follow.
     */
    protected void createMasterInterruptSettingGrp(Composite parent, int style) {
        grpMasterInterruptSetting = new Group(parent, style);
        grpMasterInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpMasterInterruptSetting.setText(Messages.grpMasterInterruptSetting);
        grpMasterInterruptSetting.setLayout(new GridLayout(2, false));

        chkEnableMasterInterrupt = new Button(grpMasterInterruptSetting, SWT.CHECK);
        GridData gdchkEnableMasterInterrupt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdchkEnableMasterInterrupt.horizontalIndent = lblHorizontalIndent;
        chkEnableMasterInterrupt.setLayoutData(gdchkEnableMasterInterrupt);
        chkEnableMasterInterrupt.setText(Messages.enableMasterInterrpt);

        lblMasterPriority = new Label(grpMasterInterruptSetting, SWT.NONE);
        GridData gdlblMasterPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblMasterPriority.horizontalIndent = lblHorizontalIndent;
        gdlblMasterPriority.widthHint = lblWidth;
        lblMasterPriority.setLayoutData(gdlblMasterPriority);
        lblMasterPriority.setText(Messages.masterPriority);

        cmbMasterPriority = new Combo(grpMasterInterruptSetting, SWT.READ_ONLY);
        GridData gdcmbMasterPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbMasterPriority.widthHint = cmbWidth;
        cmbMasterPriority.setLayoutData(gdcmbMasterPriority);
    }

    /**
     * A two-column grid places the seven slave radios in pairs (1-2, 3-4, 5-6) with slave 7 alone;
     * sharing one parent makes them mutually exclusive.
     */
    protected void createSlaveSelectGrp(Composite parent, int style) {
        grpSlaveSelectSetting = new Group(parent, style);
        grpSlaveSelectSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpSlaveSelectSetting.setText(Messages.grpSlaveSelectSetting);
        grpSlaveSelectSetting.setLayout(new GridLayout(2, false));

        rdoSlaveChannel1 = new Button(grpSlaveSelectSetting, SWT.RADIO);
        GridData gdrdoSlaveChannel1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdrdoSlaveChannel1.horizontalIndent = lblHorizontalIndent;
        gdrdoSlaveChannel1.widthHint = lblWidth;
        rdoSlaveChannel1.setLayoutData(gdrdoSlaveChannel1);
        rdoSlaveChannel1.setText(Messages.slaveChannel1);

        rdoSlaveChannel2 = new Button(grpSlaveSelectSetting, SWT.RADIO);
        GridData gdrdoSlaveChannel2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdrdoSlaveChannel2.widthHint = cmbWidth;
        rdoSlaveChannel2.setLayoutData(gdrdoSlaveChannel2);
        rdoSlaveChannel2.setText(Messages.slaveChannel2);

        rdoSlaveChannel3 = new Button(grpSlaveSelectSetting, SWT.RADIO);
        GridData gdrdoSlaveChannel3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdrdoSlaveChannel3.horizontalIndent = lblHorizontalIndent;
        gdrdoSlaveChannel3.widthHint = lblWidth;
        rdoSlaveChannel3.setLayoutData(gdrdoSlaveChannel3);
        rdoSlaveChannel3.setText(Messages.slaveChannel3);

        rdoSlaveChannel4 = new Button(grpSlaveSelectSetting, SWT.RADIO);
        GridData gdrdoSlaveChannel4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdrdoSlaveChannel4.widthHint = cmbWidth;
        rdoSlaveChannel4.setLayoutData(gdrdoSlaveChannel4);
        rdoSlaveChannel4.setText(Messages.slaveChannel4);

        rdoSlaveChannel5 = new Button(grpSlaveSelectSetting, SWT.RADIO);
        GridData gdrdoSlaveChannel5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdrdoSlaveChannel5.horizontalIndent = lblHorizontalIndent;
        gdrdoSlaveChannel5.widthHint = lblWidth;
        rdoSlaveChannel5.setLayoutData(gdrdoSlaveChannel5);
        rdoSlaveChannel5.setText(Messages.slaveChannel5);

        rdoSlaveChannel6 = new Button(grpSlaveSelectSetting, SWT.RADIO);
        GridData gdrdoSlaveChannel6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdrdoSlaveChannel6.widthHint = lblWidth;
        rdoSlaveChannel6.setLayoutData(gdrdoSlaveChannel6);
        rdoSlaveChannel6.setText(Messages.slaveChannel6);

        rdoSlaveChannel7 = new Button(grpSlaveSelectSetting, SWT.RADIO);
        // Slave 7 spans both columns so it fills the last row without a partner.
        GridData gdrdoSlaveChannel7 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdrdoSlaveChannel7.horizontalIndent = lblHorizontalIndent;
        gdrdoSlaveChannel7.widthHint = lblWidth;
        rdoSlaveChannel7.setLayoutData(gdrdoSlaveChannel7);
        rdoSlaveChannel7.setText(Messages.slaveChannel7);

        // A note row across both columns under the slave radios.
        lblSlaveSelectSetting = new Label(grpSlaveSelectSetting, SWT.NONE);
        lblSlaveSelectSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        lblSlaveSelectSetting.setForeground(SWTResourceManager.getColor(36));
        lblSlaveSelectSetting.setText(Messages.lblSlaveSelect);
    }

    /**
     * Holds only the tab folder; tabs are added and removed at run time as slave radios change.
     */
    protected void createSlaveSettingGrp(Composite parent, int style) {
        grpSlaveSetting = new Group(parent, style);
        grpSlaveSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpSlaveSetting.setText(Messages.grpSlaveSetting);
        grpSlaveSetting.setLayout(new GridLayout(1, false));

        tabFolder = new TabFolder(grpSlaveSetting, SWT.NONE);
        GridData gdtabFolder = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdtabFolder.heightHint = tabFolderHeightHint;
        tabFolder.setLayoutData(gdtabFolder);
    }

    /**
     * Looks up each option by key; a missing key leaves its field null, and the initialize*UI
     * methods then skip that binding.
     */
    protected void initializeOption() {
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // The Level1 channel string must parse as an integer or parseInt throws
        // NumberFormatException.
        masterChannelNum = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1)) + 1;
        optOperationClock = options.getOption("Operation");
        optClockSource = options.getOption("Prescaler");
        optTriggerSetting = options.getOption("SelTrg");
        optEnableNoiseFilter = options.getOption("EnNoise");
        optEdgeSelection = options.getOption("EdgeSelect");
        optDelayTime = options.getOption("DelayTime");
        optDelayTimeUnit = options.getOption("IntervalUnit");
        optEnableMasterInterrupt = options.getOption("MasterIntEnable");
        optMasterPriority = options.getOption("MasterIntPriority");
        optSlaveSelect = options.getOption("SelSlave");

        // Picks a default slave from the allocator's Level1 channel, but only when every higher
        // slave item exists and none of them is active. A missing item makes the condition false,
        // so no default is set.
        String channelLevel1 = this.getAllocatable().getAllocator().getChannelLevel1();
        // For channel "0": slave 1 is chosen when slaves 2 to 7 all exist and are all inactive.
        if ("0".equals(channelLevel1) &&
                null != optSlaveSelect.getItem("slavechannel2") && !optSlaveSelect.isActive("slavechannel2") &&
                null != optSlaveSelect.getItem("slavechannel3") && !optSlaveSelect.isActive("slavechannel3") &&
                null != optSlaveSelect.getItem("slavechannel4") && !optSlaveSelect.isActive("slavechannel4") &&
                null != optSlaveSelect.getItem("slavechannel5") && !optSlaveSelect.isActive("slavechannel5") &&
                null != optSlaveSelect.getItem("slavechannel6") && !optSlaveSelect.isActive("slavechannel6") &&
                null != optSlaveSelect.getItem("slavechannel7") && !optSlaveSelect.isActive("slavechannel7")) {
            optSlaveSelect.setSelection("slavechannel1");
        }

        // For channel "2": slave 3 is chosen when slaves 4 to 7 all exist and are all inactive.
        if ("2".equals(channelLevel1) &&
                null != optSlaveSelect.getItem("slavechannel4") && !optSlaveSelect.isActive("slavechannel4") &&
                null != optSlaveSelect.getItem("slavechannel5") && !optSlaveSelect.isActive("slavechannel5") &&
                null != optSlaveSelect.getItem("slavechannel6") && !optSlaveSelect.isActive("slavechannel6") &&
                null != optSlaveSelect.getItem("slavechannel7") && !optSlaveSelect.isActive("slavechannel7")) {
            optSlaveSelect.setSelection("slavechannel3");
        }

        // For channel "4": slave 5 is chosen when slaves 6 and 7 both exist and are both inactive.
        if ("4".equals(channelLevel1) &&
                null != optSlaveSelect.getItem("slavechannel6") && !optSlaveSelect.isActive("slavechannel6") &&
                null != optSlaveSelect.getItem("slavechannel7") && !optSlaveSelect.isActive("slavechannel7")) {
            optSlaveSelect.setSelection("slavechannel5");
        }

        // For channel "6", slave 7 is selected with no condition.
        if ("6".equals(channelLevel1)) {
            optSlaveSelect.setSelection("slavechannel7");
        }
    }

    /**
     * Bindings come first so the radios reflect the options, then the listeners are attached, then
     * initializeTab reads the radio state to build the first tab.
     */
    protected void initializeUI() {
        initializeClockSettingUI();
        initializeTriggerSettingUI();
        initializeDelayTimeSettingUI();
        initializeMasterIntSettingUI();
        initializeSlaveSelectSettingUI();
        installListeners();
        initializeTab();
    }

    protected void initializeClockSettingUI() {
        if (null != optOperationClock) {
            new LabelTextBindingToOptionName(lblOperationClock, optOperationClock);
            new ComboBindingOption(cmbOperationClock, optOperationClock);
        }
        // The clock-source option drives three widgets: its name label, its combo and the
        // actual-value label.
        if (null != optClockSource) {
            new LabelTextBindingToOptionName(lblClockSource, optClockSource);
            new ComboBindingOption(cmbClockSource, optClockSource);
            new LabelTextBindingToOptionActualValue(lblClockActualValue, optClockSource);
        }
    }

    protected void initializeTriggerSettingUI() {
        if (null != optTriggerSetting) {
            // The item keys "Sft" and "Ext" select one radio each; only the option itself is
            // null-checked here.
            new RadioButtonBindingItem(rdoSoftwareTrigger, optTriggerSetting.getItem("Sft"));
            new RadioButtonBindingItem(rdoExternalTrigger, optTriggerSetting.getItem("Ext"));
        }
        if (null != optEnableNoiseFilter) {
            new CheckButtonBindingItem(chkEnableNoiseFilter, optEnableNoiseFilter.getItem("Enable"));
        }
        if (null != optEdgeSelection) {
            new LabelBindingOption(lblEdgeSelection, optEdgeSelection);
            new ComboBindingOption(cmbEdgeSelection, optEdgeSelection);
        }
    }

    protected void initializeDelayTimeSettingUI() {
        if (null != optDelayTime) {
            new LabelTextBindingToOptionName(lblDelayTime, optDelayTime);
            // The DelayTime item is cast to IDynamicItem for the text binding, so a different item
            // type throws ClassCastException. The same item also feeds the actual-value label.
            new TextBindingItem(txtDelayTime, (IDynamicItem)optDelayTime.getItem("DelayTime"));
            new LabelTextBindingToItemActualValue(lblDelayTimeActualValue, optDelayTime.getItem("DelayTime"));
        }
        if (null != optDelayTimeUnit) {
            new ComboBindingOption(cmbDelayTimeUnit, optDelayTimeUnit);
        }
    }

    protected void initializeMasterIntSettingUI() {
        if (null != optEnableMasterInterrupt) {
            new CheckButtonBindingItem(chkEnableMasterInterrupt, optEnableMasterInterrupt.getItem("Enable"));
        }
        if (null != optMasterPriority) {
            new LabelBindingOption(lblMasterPriority, optMasterPriority);
            new ComboBindingOption(cmbMasterPriority, optMasterPriority);
        }
    }

    /**
     * Binds each slave radio only when its item exists; a radio with no item is left unbound.
     */
    protected void initializeSlaveSelectSettingUI() {
        if (null != optSlaveSelect) {
            if(null != optSlaveSelect.getItem("slavechannel1")) {
                new RadioButtonBindingItem(rdoSlaveChannel1, optSlaveSelect.getItem("slavechannel1"));
            }
            if(null != optSlaveSelect.getItem("slavechannel2")) {
                new RadioButtonBindingItem(rdoSlaveChannel2, optSlaveSelect.getItem("slavechannel2"));
            }
            if(null != optSlaveSelect.getItem("slavechannel3")) {
                new RadioButtonBindingItem(rdoSlaveChannel3, optSlaveSelect.getItem("slavechannel3"));
            }
            if(null != optSlaveSelect.getItem("slavechannel4")) {
                new RadioButtonBindingItem(rdoSlaveChannel4, optSlaveSelect.getItem("slavechannel4"));
            }
            if(null != optSlaveSelect.getItem("slavechannel5")) {
                new RadioButtonBindingItem(rdoSlaveChannel5, optSlaveSelect.getItem("slavechannel5"));
            }
            if(null != optSlaveSelect.getItem("slavechannel6")) {
                new RadioButtonBindingItem(rdoSlaveChannel6, optSlaveSelect.getItem("slavechannel6"));
            }
            if(null != optSlaveSelect.getItem("slavechannel7")) {
                new RadioButtonBindingItem(rdoSlaveChannel7, optSlaveSelect.getItem("slavechannel7"));
            }
        }
    }
    
    protected void initializeSlaveSettingUI() {
    	
    }

    /**
     * Creates a tab for the first selected slave radio, checked in order 1 to 7; the radios are
     * mutually exclusive, so at most one matches. Disposed radios are skipped.
     */
    protected void initializeTab() {
        if(!rdoSlaveChannel1.isDisposed() && rdoSlaveChannel1.getSelection()) {
            updateTabSlave(1);
        }else if(!rdoSlaveChannel2.isDisposed() && rdoSlaveChannel2.getSelection()) {
            updateTabSlave(2);
        } else if(!rdoSlaveChannel3.isDisposed() && rdoSlaveChannel3.getSelection()) {
            updateTabSlave(3);
        } else if(!rdoSlaveChannel4.isDisposed() && rdoSlaveChannel4.getSelection()) {
            updateTabSlave(4);
        } else if(!rdoSlaveChannel5.isDisposed() && rdoSlaveChannel5.getSelection()) {
            updateTabSlave(5);
        } else if(!rdoSlaveChannel6.isDisposed() && rdoSlaveChannel6.getSelection()) {
            updateTabSlave(6);
        } else if(!rdoSlaveChannel7.isDisposed() && rdoSlaveChannel7.getSelection()) {
            updateTabSlave(7);
        }
        // Builds tab content only if a tab ended up selected; initializeTabSlaveUI does nothing
        // when the selection index is -1.
        initializeTabSlaveUI();
    }

    /**
     * Adds at most one tab per slave number; a second call for a number already in tabsCMD does
     * nothing.
     */
    protected void updateTabSlave(int numSlave){
        String slaveName = Integer.toString(numSlave);
        if (null == tabsCMD.get(slaveName)) {
            if(!tabFolder.isDisposed()) {
                TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
                // The tab title is Messages.tabSlave with "#n" replaced by the slave number, and
                // addSlaveUI later reads that number back from the title's last character.
                tabCMD.setText(Messages.tabSlave.replace("#n", Integer.toString(numSlave)));
                tabsCMD.put(slaveName, tabCMD);
            }
        }
    }

    /**
     * Registers the shared listener instances; a disposed radio is skipped, but tabFolder is used
     * without a dispose check.
     */
    protected void installListeners() {
        tabFolder.addSelectionListener(tabFolderSelectionListener);
        if(!rdoSlaveChannel1.isDisposed()) {
            rdoSlaveChannel1.addSelectionListener(slaveSelectionListeners[0]);
        }
        if(!rdoSlaveChannel2.isDisposed()) {
            rdoSlaveChannel2.addSelectionListener(slaveSelectionListeners[1]);
        }
        if(!rdoSlaveChannel3.isDisposed()) {
            rdoSlaveChannel3.addSelectionListener(slaveSelectionListeners[2]);
        }
        if(!rdoSlaveChannel4.isDisposed()) {
            rdoSlaveChannel4.addSelectionListener(slaveSelectionListeners[3]);
        }
        if(!rdoSlaveChannel5.isDisposed()) {
            rdoSlaveChannel5.addSelectionListener(slaveSelectionListeners[4]);
        }
        if(!rdoSlaveChannel6.isDisposed()) {
            rdoSlaveChannel6.addSelectionListener(slaveSelectionListeners[5]);
        }
        if(!rdoSlaveChannel7.isDisposed()) {
            rdoSlaveChannel7.addSelectionListener(slaveSelectionListeners[6]);
        }
    }

    /**
     * Mirrors installListeners, removing the identical instances from slaveSelectionListeners so
     * SWT can match them.
     */
    protected void uninstallListeners() {
        tabFolder.removeSelectionListener(tabFolderSelectionListener);
        if (!rdoSlaveChannel1.isDisposed()) {
            rdoSlaveChannel1.removeSelectionListener(slaveSelectionListeners[0]);
        }
        if(!rdoSlaveChannel2.isDisposed()) {
            rdoSlaveChannel2.removeSelectionListener(slaveSelectionListeners[1]);
        }
        if(!rdoSlaveChannel3.isDisposed()) {
            rdoSlaveChannel3.removeSelectionListener(slaveSelectionListeners[2]);
        }
        if(!rdoSlaveChannel4.isDisposed()) {
            rdoSlaveChannel4.removeSelectionListener(slaveSelectionListeners[3]);
        }
        if(!rdoSlaveChannel5.isDisposed()) {
            rdoSlaveChannel5.removeSelectionListener(slaveSelectionListeners[4]);
        }
        if(!rdoSlaveChannel6.isDisposed()) {
            rdoSlaveChannel6.removeSelectionListener(slaveSelectionListeners[5]);
        }
        if(!rdoSlaveChannel7.isDisposed()) {
            rdoSlaveChannel7.removeSelectionListener(slaveSelectionListeners[6]);
        }
    }

    /**
     * One instance per slave radio; channel is the slave number (1 to 7) whose tab this adapter
     * adds or removes.
     */
    protected class ButtonSlaveSelectionAdapter extends SelectionAdapter {
        private int channel;
        public ButtonSlaveSelectionAdapter(int num) {
            channel = num;
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            super.widgetSelected(e);
            // The event source is the radio button this adapter was registered on.
            boolean selected = ((Button)e.getSource()).getSelection();
            if (selected) {
                updateTabSlave(channel);
            } else {
                // Deselection removes this slave's tab from both tabsCMD and the folder.
                removeTabSlaveChannel(Integer.toString(channel));
            }
            if(!tabFolder.isDisposed()) {
                tabFolder.redraw();
            }
            // When exactly one tab remains, its content is rebuilt so the surviving tab is not
            // left empty.
            if (1 == tabFolder.getItemCount()) {
                initializeTabSlaveUI();
            }
            
            
            // Retitles tabs by index: the n-th map entry in iteration order supplies the number
            // for the tab at index n.
            int tabIndex = 0;
            for (Map.Entry<String, TabItem> entry : tabsCMD.entrySet()) {
               String channelNum = entry.getKey();
               tabFolder.getItem(tabIndex).setText(Messages.tabSlave.replace("#n", channelNum));
               tabIndex++;
            }
        }
    }

    protected void deinitializeOption() {
    }

    /**
     * Only the listeners are undone here; the bindings made in initializeUI are not touched.
     */
    protected void deinitializeUI() {
        uninstallListeners();
    }

    /**
     * Returns the last character of the tab title, so a title ending in "5" gives "5". Only
     * single-digit slave numbers round-trip this way.
     */
    private String subTabText(String tabText) {
        String subTabText = tabText.substring(tabText.length() - 1,tabText.length());
        return subTabText;
    }
    
    /**
     * Guards addSlaveUI, which indexes the folder by the current selection and must not run when
     * it is -1.
     */
    private void initializeTabSlaveUI() {
        if(-1 != tabFolder.getSelectionIndex()){
            addSlaveUI();
        }
    }

    /**
     * Rebuilds the slave content for the selected tab: disposes the previous composite, creates a
     * new one, and fills it from the child allocatable named "Slave" plus the tab's trailing
     * digit.
     */
    private void addSlaveUI() {
        if (compositeSlave != null && !compositeSlave.isDisposed()) {
            compositeSlave.dispose();
        }
        // The new composite is parented to the folder, as TabItem.setControl requires of its
        // control.
        compositeSlave = new Composite(tabFolder, 4);
        compositeSlave.setLayout(new GridLayout(1,false));
        String tabText = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();

        if(!tabText.isEmpty()) {
            // For a tab titled with slave 3, the key is "Slave3", which must match the child
            // allocatable's name.
            String cmdKey = "Slave" + subTabText(tabText);

            // With no matching child, the new composite is neither filled nor attached to the tab.
            if(getAllocatable().containsChild(cmdKey)) {
                Allocatable cmd = getAllocatable().getChild(cmdKey);
                ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
                // The child allocatable supplies its own settings UI through its ICompositeSource
                // adapter, nested inside compositeSlave.
                Composite slaveChannel = guiSource.createComposite(compositeSlave, SWT.NONE);
                slaveChannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                // Attaching the composite makes the tab show it when selected.
                tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(compositeSlave);
            }
        }

    }

    /**
     * The name must have a tab in tabsCMD, as made by updateTabSlave; the map entry is removed
     * before the tab widget is disposed.
     */
    protected void removeTabSlaveChannel(String cmdname) {
        TabItem tabCMD = tabsCMD.get(cmdname);
        tabsCMD.remove(cmdname);
        tabCMD.dispose();
    }

    protected void addChildslave(String cmdNo) {
    }

    /**
     * Saves the selected tab index under "tabindex"; SWT reports -1 when no tab is selected.
     */
    public CompositePreference getPreference() {
        CompositePreference preference = new CompositePreference();
        preference.putInteger("tabindex", tabFolder.getSelectionIndex());
        return preference;
    }

    /**
     * Restores the saved tab index; content is rebuilt here only for a non-zero index, and index 0
     * keeps the content already built.
     */
    public void setPreference(CompositePreference preference) {
        int index = preference.getInteger("tabindex");
        tabFolder.setSelection(index);
        if(index != 0) {
            initializeTabSlaveUI();
        }
    }
}
