/*
 * Builds the on-chip debug settings page and then binds its widgets to option items of a section.
 * createDeviceUI must run first. It measures text to size the first column and stacks SWT groups
 * of radio buttons, check boxes, labels and text fields in one vertical column. It leaves the
 * widget references in fields. dataBindingUI then reads those fields and links each widget to an
 * option item by a fixed key. The power group is created without a title and is either titled and
 * bound or disposed, depending on whether the section has a powerTarget option.
 */
package com.velrator.smc.tools.system.rl78.page.f22;

import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.page.IDeviceComposite;
import com.velrator.smc.tools.system.rl78.page.Ocd16BytesTextBindingItem;
import com.velrator.smc.tools.system.rl78.page.binding.CheckButtonBindingItem;
import com.velrator.smc.tools.system.rl78.page.binding.LabelBindingOption;
import com.velrator.smc.tools.system.rl78.page.binding.RadioButtonBindingItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Radio buttons in SWT are mutually exclusive only among siblings with the same parent. Each
 * setting therefore gets its own Group, so that its choices exclude one another but not those of
 * other settings.
 */
public class OcdFunctionSection implements IDeviceComposite {

    /** Operation */
    protected Group grpOperation;
    /** Emulator */
    protected Group grpEmulator;
    /** Pseudo */
    protected Group grpPseudo;

    /** 使用しない */
    protected Button btnUnused;
    /** Use emulator */
    protected Button btnUseEmulator;
    /** E2 */
    protected Button btnE2;
    /** E20 */
    protected Button btnE20;
    /** E2 Lite */
    protected Button btnE2Lite;

    protected Button btnPseudoUnuse;
    protected Button btnPseudoUsed;

    /** Start/Stop Function Setting */
    protected Group grpStartstopFunctionSetting;
    /** 対応しない */
    protected Button btnUnuseStartstop;
    /** 対応する */
    protected Button btnUseStartStop;

    /** Monitoring point function */
    protected Group grpMonitoringPointFunction;
    /** 対応しない */
    protected Button btnUnuseMonitor;
    /** 対応する */
    protected Button btnUseMonitor;

    /** Trace function */
    protected Group grpTraceFunction;
    /** 対応しない */
    protected Button btnUnuseTrace;
    /** 対応する */
    protected Button btnUseTrace;

    /** Hot plug-in function */
    protected Group grpHotPluginFunction;
    /** 対応しない */
    protected Button btnUnuseHotPlugin;
    /** 対応する */
    protected Button btnUseHotPlugin;

    /** Clock Monitor */
    protected Group grpClockMonitor;
    /** Stop */
    protected Button btnStop;
    /** Operation */
    protected Button btnOperation;

    protected Group grpRAMStartAddressSetting;
    protected Label lblRAMStartAddress;
    protected Text txtRAMStartAddress;

    protected Label lblWarning;

    protected Group grpSecurityIdSetting;
    protected Button chkSecurityId;
    protected Label lblSecurityId;
    protected Text txtSecurityId;

    protected Group grpSecurityIdReadSetting;
    protected Button btnUnuseSecurityRead;
    protected Button btnUseSecurityRead;
    protected Label lblSecurityRead;

    protected Group grpSecurityIdAuthentication;
    protected Button btnNotErase;
    protected Button btnErase;

    /** Read */
    protected Group grpRead;
    protected Button btnReadDisable;
    protected Button btnReadEnable;
    protected Button btnUseUart;

    /** enter a string whose length is the longest in the first column */
    protected String firstColWidthStr = Messages.OcdEnableSecurityId;
    /**
     * Zero until createDeviceUI measures the text. createGrpPower reads it, so it must be called
     * only after that measurement.
     */
    private int firstColWidth;
    /**
     * Also set during measurement. The RAM start address field uses a third of it and the security
     * ID field uses all of it.
     */
    private int comboItemWidth;
    protected Group grpPower;
    protected Button btnYes;
    protected Button btnNo;

    @Override
    public Composite createDeviceUI(Composite parent, int style) {

        Composite composite = new Composite(parent, SWT.NONE);
        // With a single column, each group occupies its own row in the order it is created below.
        composite.setLayout(new GridLayout(1, false));

        // The GC measures text in the parent's font and is disposed straight away to release its
        // native handle. For example, if the text is 200 pixels wide, firstColWidth becomes 350,
        // comboItemWidth becomes 500 and the RAM address field gets 500 / 3 = 166.
        GC gc = new GC(parent);
        firstColWidth = gc.textExtent(firstColWidthStr).x + 150;
        comboItemWidth = gc.textExtent(firstColWidthStr).x + 300;
        gc.dispose();

        //-----------------------------------
        // [1] Operation
        //-----------------------------------
        grpOperation = new Group(composite, SWT.NONE);
        grpOperation.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        // Three equal-width columns place the three operation modes evenly on one row.
        grpOperation.setLayout(new GridLayout(3, true));
        grpOperation.setText(Messages.OcdGrpOperation);

        {
            //[1-1] 使用しない
            btnUnused = new Button(grpOperation, SWT.RADIO);
            GridData gdbtnUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            // Giving every first-column control the same width hint lines up the second column
            // across the separately laid-out groups.
            gdbtnUnused.widthHint = firstColWidth;
            btnUnused.setLayoutData(gdbtnUnused);
            btnUnused.setText(Messages.OcdUnused);
        }

        //[1-2] Use emulator
        btnUseEmulator = new Button(grpOperation, SWT.RADIO);
        btnUseEmulator.setText(Messages.OcdUseEmulator);

        {
            //[1-3] Uart用オンチップデバッグとして使用
            btnUseUart = new Button(grpOperation, SWT.RADIO);
            btnUseUart.setText(Messages.OcdUseUART);
        }

        //-----------------------------------
        // [2] Emulator
        //-----------------------------------
        grpEmulator = new Group(composite, SWT.NONE);
        grpEmulator.setLayout(new GridLayout(3, false));
        grpEmulator.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpEmulator.setText(Messages.OcdGrpEmulator);

        {
            //[2-1] E20
            btnE20 = new Button(grpEmulator, SWT.RADIO);
            GridData gdbtnE20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdbtnE20.widthHint = firstColWidth;
            btnE20.setLayoutData(gdbtnE20);
            // This is only the initial selection shown before dataBindingUI attaches the emulator
            // option.
            btnE20.setSelection(true);
            btnE20.setText(Messages.OcdE20);
        }

        {
            //[2-2] E2
            btnE2 = new Button(grpEmulator, SWT.RADIO);
            GridData gdbtnE2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdbtnE2.widthHint = firstColWidth;
            btnE2.setLayoutData(gdbtnE2);
            btnE2.setText(Messages.OcdE2);
        }

        {
            //[2-3] E2Lite
            btnE2Lite = new Button(grpEmulator, SWT.RADIO);
            btnE2Lite.setText(Messages.OcdE2Lite);
        }
        //-----------------------------------
        // [3] Power
        //-----------------------------------
        createGrpPower(composite);

        //-----------------------------------
        // [4] Pseudo
        //-----------------------------------
        grpPseudo = new Group(composite, SWT.NONE);
        grpPseudo.setLayout(new GridLayout(2, false));
        grpPseudo.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false, 1, 1));
        grpPseudo.setText(Messages.OcdGrpPseudo);

        {
            //[4-1] Unuse
            btnPseudoUnuse = new Button(grpPseudo, SWT.RADIO);
            GridData gdbtnPseudoUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdbtnPseudoUnused.widthHint = firstColWidth;
            btnPseudoUnuse.setLayoutData(gdbtnPseudoUnused);
            btnPseudoUnuse.setText(Messages.OcdUnused);
        }

        {
            //[4-2] Used
            btnPseudoUsed = new Button(grpPseudo, SWT.RADIO);
            // Pseudo starts with "used" selected, whereas the start/stop, monitor, trace and hot
            // plug-in groups below start with "unused".
            btnPseudoUsed.setSelection(true);
            btnPseudoUsed.setText(Messages.OcdUsed);
        }

        //-----------------------------------
        // [5] Start/Stop Function Setting
        //-----------------------------------
        grpStartstopFunctionSetting = new Group(composite, SWT.NONE);

        grpStartstopFunctionSetting.setLayout(new GridLayout(2, false));
        grpStartstopFunctionSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpStartstopFunctionSetting.setText(Messages.OcdGrpStartStopFunction);
        {
            //[5-1] 対応しない(Default)
            btnUnuseStartstop = new Button(grpStartstopFunctionSetting, SWT.RADIO);
            GridData gdbtnStartStopUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdbtnStartStopUnused.widthHint = firstColWidth;
            btnUnuseStartstop.setLayoutData(gdbtnStartStopUnused);
            btnUnuseStartstop.setText(Messages.OcdUnused);
            btnUnuseStartstop.setSelection(true);
        }

        {
            //[5-2] 対応する
            btnUseStartStop = new Button(grpStartstopFunctionSetting, SWT.RADIO);
            btnUseStartStop.setText(Messages.OcdUsed);
        }
        //-----------------------------------
        // [6] Monitoring point function
        //-----------------------------------
        grpMonitoringPointFunction = new Group(composite, SWT.NONE);
        // Unlike the operation and emulator groups, this group does not grab extra horizontal
        // space. It still fills its cell width.
        grpMonitoringPointFunction.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1));
        grpMonitoringPointFunction.setText(Messages.OcdGrpMonitor);
        grpMonitoringPointFunction.setLayout(new GridLayout(2, false));
        {
            //[6-1] 対応しない(Default)
            btnUnuseMonitor = new Button(grpMonitoringPointFunction, SWT.RADIO);
            GridData gdbtnMonitorUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdbtnMonitorUnused.widthHint = firstColWidth;
            btnUnuseMonitor.setLayoutData(gdbtnMonitorUnused);
            btnUnuseMonitor.setText(Messages.OcdUnused);
            btnUnuseMonitor.setSelection(true);
        }

        {
            //[6-2] 対応する
            btnUseMonitor = new Button(grpMonitoringPointFunction, SWT.RADIO);
            btnUseMonitor.setText(Messages.OcdUsed);
        }

        //-----------------------------------
        // [7] Trace function
        //-----------------------------------
        grpTraceFunction = new Group(composite, SWT.NONE);
        grpTraceFunction.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1));
        grpTraceFunction.setText(Messages.OcdGrpTrace);
        grpTraceFunction.setLayout(new GridLayout(2, false));
        {
            //[7-1] 対応しない(Default)
            btnUnuseTrace = new Button(grpTraceFunction, SWT.RADIO);
            GridData gdbtnTraceUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdbtnTraceUnused.widthHint = firstColWidth;
            btnUnuseTrace.setLayoutData(gdbtnTraceUnused);
            btnUnuseTrace.setText(Messages.OcdUnused);
            btnUnuseTrace.setSelection(true);
        }

        {
            //[7-2] 対応する
            btnUseTrace = new Button(grpTraceFunction, SWT.RADIO);
            btnUseTrace.setText(Messages.OcdUsed);
        }

        //-----------------------------------
        // [8] Hot plug-in function
        //-----------------------------------
        grpHotPluginFunction = new Group(composite, SWT.NONE);
        grpHotPluginFunction.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1));
        grpHotPluginFunction.setText(Messages.OcdGrpHotPlugin);
        grpHotPluginFunction.setLayout(new GridLayout(2, false));
        {
            //[8-1] 対応しない(Default)
            btnUnuseHotPlugin = new Button(grpHotPluginFunction, SWT.RADIO);
            GridData gdbtnUnuseHotPlugin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdbtnUnuseHotPlugin.widthHint = firstColWidth;
            btnUnuseHotPlugin.setLayoutData(gdbtnUnuseHotPlugin);
            btnUnuseHotPlugin.setText(Messages.OcdUnused);
            btnUnuseHotPlugin.setSelection(true);
        }

        {
            //[8-2] 対応する
            btnUseHotPlugin = new Button(grpHotPluginFunction, SWT.RADIO);
            btnUseHotPlugin.setText(Messages.OcdUsed);
        }

        //-----------------------------------
        // [9] Clock Monitor
        //-----------------------------------
        grpClockMonitor = new Group(composite, SWT.NONE);
        grpClockMonitor.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1));
        grpClockMonitor.setText(Messages.OcdGrpClockMonitor);
        grpClockMonitor.setLayout(new GridLayout(2, false));
        {
            //[9-1] Stop(Default)
            btnStop = new Button(grpClockMonitor, SWT.RADIO);
            GridData gdbtnStop = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdbtnStop.widthHint = firstColWidth;
            btnStop.setLayoutData(gdbtnStop);
            btnStop.setText(Messages.OcdStop);
            btnStop.setSelection(true);
        }

        {
            //[9-2] Operation
            btnOperation = new Button(grpClockMonitor, SWT.RADIO);
            btnOperation.setText(Messages.OcdOperation);
        }

        //-----------------------------------
        // [10] RAM StartAddress
        //-----------------------------------
        grpRAMStartAddressSetting = new Group(composite, SWT.NONE);
        grpRAMStartAddressSetting.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1));
        grpRAMStartAddressSetting.setText(Messages.OcdRamStartAddress);
        grpRAMStartAddressSetting.setLayout(new GridLayout(2, false));
        {
            //[10-1] Label
            lblRAMStartAddress = new Label(grpRAMStartAddressSetting, SWT.NONE);

            GridData gdlblRAMStartAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdlblRAMStartAddress.widthHint = firstColWidth;
            lblRAMStartAddress.setLayoutData(gdlblRAMStartAddress);

        }

        {
            //[10-2] Address
            txtRAMStartAddress = new Text(grpRAMStartAddressSetting, SWT.BORDER);
            GridData gdtxtRAMStartAddress = new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1);
            // Integer division, so a comboItemWidth of 500 yields a hint of 166 pixels.
            gdtxtRAMStartAddress.widthHint = comboItemWidth / 3;
            txtRAMStartAddress.setLayoutData(gdtxtRAMStartAddress);
        }

        //-----------------------------------
        // [11] Security ID
        //-----------------------------------

        grpSecurityIdSetting = new Group(composite, SWT.NONE);
        grpSecurityIdSetting.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1));
        grpSecurityIdSetting.setText(Messages.OcdGrpSecurityId);
        grpSecurityIdSetting.setLayout(new GridLayout(2, false));
        {
            //[11-1] Enable Security ID setting
            chkSecurityId = new Button(grpSecurityIdSetting, SWT.CHECK);
            // Checked initially, before the enableSecurityId item is bound to it.
            chkSecurityId.setSelection(true);
            chkSecurityId.setText(Messages.OcdEnableSecurityId);
            // Spanning both columns puts the check box alone on its row, so the ID label and text
            // field fall together on the next row.
            chkSecurityId.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, false, false, 2, 1));
        }

        {
            //[11-2] Label
            lblSecurityId = new Label(grpSecurityIdSetting, SWT.NONE);
            GridData gdlblSecurityId = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdlblSecurityId.widthHint = firstColWidth;
            lblSecurityId.setLayoutData(gdlblSecurityId);
            lblSecurityId.setText(Messages.OcdSecurityId);
        }

        {
            //[11-3] value
            txtSecurityId = new Text(grpSecurityIdSetting, SWT.BORDER);
            // The message text is only initial content. dataBindingUI then attaches the 16-byte
            // binding to this field.
            txtSecurityId.setText(Messages.OcdSecurityId);
            GridData gdtxtSecurityId = new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1);
            gdtxtSecurityId.widthHint = comboItemWidth;
            txtSecurityId.setLayoutData(gdtxtSecurityId);

        }
        //-----------------------------------
        // [11-7] ID Authentication Setting
        //-----------------------------------
        grpSecurityIdAuthentication = new Group(composite, SWT.NONE);
        grpSecurityIdAuthentication.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false, 1, 1));
        grpSecurityIdAuthentication.setText(Messages.OcdGrpAuthentication);
        // A single column stacks the two erase choices vertically.
        grpSecurityIdAuthentication.setLayout(new GridLayout(1, false));

        {
            //[11-7-1] Not Erase
            btnNotErase = new Button(grpSecurityIdAuthentication, SWT.RADIO);
            btnNotErase.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1));
            btnNotErase.setText(Messages.OcdNotErase);
        }

        {
            //[11-7-2] Erase
            btnErase = new Button(grpSecurityIdAuthentication, SWT.RADIO);
            // Erase is the initially selected authentication choice. Not Erase fills its cell,
            // while Erase keeps default layout data.
            btnErase.setSelection(true);
            btnErase.setText(Messages.OcdErase);
        }
        //-----------------------------------
        // [11-8] ID Read Setting
        //-----------------------------------
        grpSecurityIdReadSetting = new Group(composite, SWT.NONE);
        grpSecurityIdReadSetting.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1));
        grpSecurityIdReadSetting.setText(Messages.OcdGrpRead);
        // Three columns keep unused, used and the warning label on one row.
        grpSecurityIdReadSetting.setLayout(new GridLayout(3, false));
        {
            //[11-8-1] UnUse
            btnUnuseSecurityRead = new Button(grpSecurityIdReadSetting, SWT.RADIO);
            GridData gdbtnUnuseSecurityRead = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdbtnUnuseSecurityRead.widthHint = firstColWidth;
            btnUnuseSecurityRead.setLayoutData(gdbtnUnuseSecurityRead);
            btnUnuseSecurityRead.setText(Messages.OcdUnused);
        }

        {
            //[11-8-2] Use
            btnUseSecurityRead = new Button(grpSecurityIdReadSetting, SWT.RADIO);
            GridData gdbtnUseSecurityRead = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            // A third of the first-column width keeps the "used" button narrow, so the warning
            // label sits close beside it.
            gdbtnUseSecurityRead.widthHint = firstColWidth / 3;
            btnUseSecurityRead.setLayoutData(gdbtnUseSecurityRead);
            btnUseSecurityRead.setText(Messages.OcdUsed);
        }

        {
            //[11-8-3] Warning label

            lblSecurityRead = new Label(grpSecurityIdReadSetting, SWT.NONE);
            GridData gdlblSecurityRead = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            lblSecurityRead.setLayoutData(gdlblSecurityRead);
            lblSecurityRead.setText(Messages.ReadWarning);
            // The colour comes from the display's system colours, which the display owns. It is
            // therefore not disposed with the label.
            lblSecurityRead.setForeground(lblSecurityRead.getDisplay().getSystemColor(36));
        }

        // The caller owns the returned composite, and the widgets stay reachable through the
        // fields for dataBindingUI.
        return composite;
    }

    /**
     * Builds the power group with no title, and btnNo keeps default layout data. initPower later
     * either sets the title from the option or disposes the whole group.
     */
    protected void createGrpPower(Composite composite) {
        grpPower = new Group(composite, SWT.NONE);
        grpPower.setLayout(new GridLayout(2, false));
        grpPower.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false, 1, 1));

        {
            btnYes = new Button(grpPower, SWT.RADIO);
            GridData gdbtnYes = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdbtnYes.widthHint = firstColWidth;
            btnYes.setLayoutData(gdbtnYes);
        }

        {
            btnNo = new Button(grpPower, SWT.RADIO);
        }
    }

    /**
     * Each option here except powerTarget has a method called on it without a null check. The
     * section must therefore contain every one of these keys. The binding objects are constructed
     * and their references are not kept in this class.
     */
    @Override
    public void dataBindingUI(SectionDao sectionDao) {

        //Operation
        OptionDao operation = sectionDao.getOption("operation");
        // The item keys must match the names used in the section's option data exactly, including
        // case, for example "Emulator" and "E2lite" below.
        new RadioButtonBindingItem(btnUnused, operation.getItem("unused"));
        new RadioButtonBindingItem(btnUseEmulator, operation.getItem("useEmulate"));
        new RadioButtonBindingItem(btnUseUart, operation.getItem("useUART"));

        //Emulator
        OptionDao emulator = sectionDao.getOption("Emulator");
        new RadioButtonBindingItem(btnE2, emulator.getItem("E2"));
        new RadioButtonBindingItem(btnE20, emulator.getItem("E20"));
        new RadioButtonBindingItem(btnE2Lite, emulator.getItem("E2lite"));

        //pseudo
        OptionDao pseudo = sectionDao.getOption("pseudo");
        new RadioButtonBindingItem(btnPseudoUnuse, pseudo.getItem("unused"));
        new RadioButtonBindingItem(btnPseudoUsed, pseudo.getItem("used"));

        //Start/Stop Function Setting
        OptionDao startstopfunction = sectionDao.getOption("startstopfunction");
        new RadioButtonBindingItem(btnUnuseStartstop, startstopfunction.getItem("unused"));
        new RadioButtonBindingItem(btnUseStartStop, startstopfunction.getItem("used"));

        //Monitoring point function
        OptionDao monitor = sectionDao.getOption("monitor");
        new RadioButtonBindingItem(btnUnuseMonitor, monitor.getItem("unused"));
        new RadioButtonBindingItem(btnUseMonitor, monitor.getItem("used"));

        //Trace function
        OptionDao trace = sectionDao.getOption("trace");
        new RadioButtonBindingItem(btnUnuseTrace, trace.getItem("unused"));
        new RadioButtonBindingItem(btnUseTrace, trace.getItem("used"));

        //Hot plug-in function
        OptionDao hotPlugin = sectionDao.getOption("hotplugin");
        new RadioButtonBindingItem(btnUnuseHotPlugin, hotPlugin.getItem("unused"));
        new RadioButtonBindingItem(btnUseHotPlugin, hotPlugin.getItem("used"));

        //Clock Monitor
        OptionDao clockmonitor = sectionDao.getOption("clockmonitor");
        new RadioButtonBindingItem(btnStop, clockmonitor.getItem("stop"));
        new RadioButtonBindingItem(btnOperation, clockmonitor.getItem("operation"));

        //Start Address of RAM
        OptionDao startAddressRAM = sectionDao.getOption("startAddressRAM");
        new LabelBindingOption(lblRAMStartAddress, startAddressRAM);
        // The same startAddressRAM option feeds both the label text and, through its "input" item,
        // the address field.
        new AddressTextBindingItem(txtRAMStartAddress, startAddressRAM.getItem("input"));

        //Security ID:Enable 
        OptionDao enableSecurity = sectionDao.getOption("enableSecurityId");
        new CheckButtonBindingItem(chkSecurityId, enableSecurity.getItem("checked"));

        //Security Message
        OptionDao security = sectionDao.getOption("securityId");
        // The securityId option supplies the label, and its "input" item backs the 16-byte ID
        // field on the next binding.
        new LabelBindingOption(lblSecurityId, security);

        //Security value
        new Ocd16BytesTextBindingItem(txtSecurityId, security.getItem("input"));

        //Security Read
        OptionDao securityRead = sectionDao.getOption("read");
        new RadioButtonBindingItem(btnUnuseSecurityRead, securityRead.getItem("unused"));
        new RadioButtonBindingItem(btnUseSecurityRead, securityRead.getItem("used"));

        //Security Authentication
        OptionDao authentication = sectionDao.getOption("authentication");
        new RadioButtonBindingItem(btnNotErase, authentication.getItem("notErase"));
        new RadioButtonBindingItem(btnErase, authentication.getItem("erase"));

        // Runs last because it may dispose grpPower, which must not be touched after that.
        initPower(sectionDao);

    }

    /**
     * When the section has no powerTarget option, disposing the group also disposes btnYes and
     * btnNo, removing the whole power row from the page. The fields then still refer to disposed
     * widgets. Otherwise the option's name becomes the group title and its "yes" and "no" items
     * are bound to the two buttons.
     */
    protected void initPower(SectionDao sectionDao) {
        OptionDao optPower = sectionDao.getOption("powerTarget");
        if (optPower != null) {
            grpPower.setText(optPower.getName());
            new RadioButtonBindingItem(btnYes, optPower.getItem("yes"));
            new RadioButtonBindingItem(btnNo, optPower.getItem("no"));
        } else {
            grpPower.dispose();
        }
    }

}
