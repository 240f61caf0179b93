/*
 * Builds the SWT controls of the OCD page and later binds them to the options of a model section.
 * createDeviceUI must run first: it creates the groups and buttons, sizes the first column from
 * the width of one message text, and sets initial selections. dataBindingUI then attaches a
 * binding item to each widget for its option item. It disposes the E20 button when the Emulator
 * option has no such item, and keeps or disposes the power group depending on the powerTarget
 * option. The fields are protected, and createGrpPower and initPower are protected methods.
 */
package com.velrator.smc.tools.system.rl78.page.g23;

import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.page.IDeviceComposite;
import com.velrator.smc.tools.system.rl78.page.OcdTextBindingItem;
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
 * @description    Ocd Page Composite
 */
public class OcdFunctionSection implements IDeviceComposite {

    protected Group grpOperation;

    protected Group grpEmulator;

    protected Group grpPseudo;

    protected Button btnUnused;

    protected Button btnUseEmulator;

    protected Button btnE2;

    protected Button btnE20;

    protected Button btnE2Lite;

    protected Button btnPseudoUnuse;

    protected Button btnPseudoUsed;

    protected Group grpStartstopFunctionSetting;

    protected Button btnUnuseStartstop;

    protected Button btnUseStartStop;

    protected Group grpMonitoringPointFunction;

    protected Button btnUnuseMonitor;

    protected Button btnUseMonitor;

    protected Group grpTraceFunction;

    protected Button btnUnuseTrace;

    protected Button btnUseTrace;

    protected Group grpSecurityIdSetting;

    protected Button chkSecurityId;

    protected Label lblSecurityId;

    protected Text txtSecurityId;

    protected Group grpSecurityIdAuthentication;

    protected Button btnNotErase;

    protected Button btnErase;

    protected Button btnUseUart;

    /**
     * Text measured in createDeviceUI to size the first column; a subclass may change it before
     * that call.
     */
    protected String firstColWidthStr = Messages.OcdEnableSecurityId; 
    /**
     * Measured text width plus 150 pixels, used as the width hint of the first button or label in
     * each group.
     */
    private int firstColWidth;
    
    /**
     * Measured text width plus 160 pixels, the width hint of the security ID text field.
     */
    private int comboItemWidth;
    
    /**
     * Created by createGrpPower without a title; initPower later sets the title or disposes the
     * group.
     */
    protected Group grpPower;
    protected Button btnYes;
    protected Button btnNo;

    @Override
    public Composite createDeviceUI(Composite parent, int style) {
        // A single column stacks every group vertically in creation order.
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout(1, false));
        
        // The GC measures text in the parent's font and is disposed right after, since it holds a
        // native resource.
        GC gc = new GC(parent);
        firstColWidth = gc.textExtent(firstColWidthStr).x + 150;
        comboItemWidth = gc.textExtent(firstColWidthStr).x + 160;
        gc.dispose();

        grpOperation = new Group(composite, SWT.NONE);
        grpOperation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        // Three equal-width columns put the unused, emulator and UART radios in one row.
        grpOperation.setLayout(new GridLayout(3, true));
        grpOperation.setText(Messages.OcdGrpOperation);

        btnUnused = new Button(grpOperation, SWT.RADIO);
        GridData gdbtnUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnUnused.widthHint = firstColWidth;
        btnUnused.setLayoutData(gdbtnUnused);
        btnUnused.setText(Messages.OcdUnused);

        btnUseEmulator = new Button(grpOperation, SWT.RADIO);
        btnUseEmulator.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
        btnUseEmulator.setText(Messages.OcdUseEmulator);

        btnUseUart = new Button(grpOperation, SWT.RADIO);
        btnUseUart.setText(Messages.OcdUseUART);

        grpEmulator = new Group(composite, SWT.NONE);
        grpEmulator.setLayout(new GridLayout(3, false));
        grpEmulator.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpEmulator.setText(Messages.OcdGrpEmulator);

        btnE20 = new Button(grpEmulator, SWT.RADIO);
        GridData gdbtnE20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnE20.widthHint = firstColWidth;
        btnE20.setLayoutData(gdbtnE20);
        // Initial selection only; dataBindingUI later binds this button to the E20 item or
        // disposes it.
        btnE20.setSelection(true);
        btnE20.setText(Messages.OcdE20);

        btnE2 = new Button(grpEmulator, SWT.RADIO);
        GridData gdbtnE2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnE2.widthHint = firstColWidth;
        btnE2.setLayoutData(gdbtnE2);
        btnE2.setText(Messages.OcdE2);

        btnE2Lite = new Button(grpEmulator, SWT.RADIO);
        btnE2Lite.setText(Messages.OcdE2Lite);

        // Called here so the power group sits between the emulator and pseudo RRM groups; it stays
        // untitled until initPower.
        createGrpPower(composite);

        grpPseudo = new Group(composite, SWT.NONE);
        grpPseudo.setLayout(new GridLayout(2, false));
        grpPseudo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpPseudo.setText(Messages.OcdGrpPseudo);

        btnPseudoUnuse = new Button(grpPseudo, SWT.RADIO);
        GridData gdbtnPseudoUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnPseudoUnused.widthHint = firstColWidth;
        btnPseudoUnuse.setLayoutData(gdbtnPseudoUnused);
        btnPseudoUnuse.setText(Messages.OcdUnused);

        btnPseudoUsed = new Button(grpPseudo, SWT.RADIO);
        // Pseudo RRM starts selected as used, while start/stop, monitor and trace below start as
        // unused.
        btnPseudoUsed.setSelection(true);
        btnPseudoUsed.setText(Messages.OcdUsed);

        grpStartstopFunctionSetting = new Group(composite, SWT.NONE);
        grpStartstopFunctionSetting.setLayout(new GridLayout(2, false));
        grpStartstopFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpStartstopFunctionSetting.setText(Messages.OcdGrpStartStopFunction);

        btnUnuseStartstop = new Button(grpStartstopFunctionSetting, SWT.RADIO);
        GridData gdbtnStartStopUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnStartStopUnused.widthHint = firstColWidth;
        btnUnuseStartstop.setLayoutData(gdbtnStartStopUnused);
        btnUnuseStartstop.setText(Messages.OcdUnused);
        btnUnuseStartstop.setSelection(true);

        btnUseStartStop = new Button(grpStartstopFunctionSetting, SWT.RADIO);
        btnUseStartStop.setText(Messages.OcdUsed);

        grpMonitoringPointFunction = new Group(composite, SWT.NONE);
        grpMonitoringPointFunction.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpMonitoringPointFunction.setText(Messages.OcdGrpMonitor);
        grpMonitoringPointFunction.setLayout(new GridLayout(2, false));

        btnUnuseMonitor = new Button(grpMonitoringPointFunction, SWT.RADIO);
        GridData gdbtnMonitorUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnMonitorUnused.widthHint = firstColWidth;
        btnUnuseMonitor.setLayoutData(gdbtnMonitorUnused);
        btnUnuseMonitor.setText(Messages.OcdUnused);
        btnUnuseMonitor.setSelection(true);

        btnUseMonitor = new Button(grpMonitoringPointFunction, SWT.RADIO);
        btnUseMonitor.setText(Messages.OcdUsed);

        grpTraceFunction = new Group(composite, SWT.NONE);
        grpTraceFunction.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpTraceFunction.setText(Messages.OcdGrpTrace);
        grpTraceFunction.setLayout(new GridLayout(2, false));

        btnUnuseTrace = new Button(grpTraceFunction, SWT.RADIO);
        GridData gdbtnTraceUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnTraceUnused.widthHint = firstColWidth;
        btnUnuseTrace.setLayoutData(gdbtnTraceUnused);
        btnUnuseTrace.setText(Messages.OcdUnused);
        btnUnuseTrace.setSelection(true);

        btnUseTrace = new Button(grpTraceFunction, SWT.RADIO);
        btnUseTrace.setText(Messages.OcdUsed);

        grpSecurityIdSetting = new Group(composite, SWT.NONE);
        grpSecurityIdSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpSecurityIdSetting.setText(Messages.OcdGrpSecurityId);
        grpSecurityIdSetting.setLayout(new GridLayout(2, false));

        // The checkbox spans both columns, so the label and text field below share the next row.
        chkSecurityId = new Button(grpSecurityIdSetting, SWT.CHECK);
        chkSecurityId.setSelection(true);
        chkSecurityId.setText(Messages.OcdEnableSecurityId);
        chkSecurityId.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

        lblSecurityId = new Label(grpSecurityIdSetting, SWT.NONE);
        GridData gdlblSecurityId = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSecurityId.widthHint = firstColWidth;
        lblSecurityId.setLayoutData(gdlblSecurityId);
        lblSecurityId.setText(Messages.OcdSecurityId);

        txtSecurityId = new Text(grpSecurityIdSetting, SWT.BORDER);
        // The field first shows the label text; the OcdTextBindingItem attached in dataBindingUI
        // connects it to the securityId input item.
        txtSecurityId.setText(Messages.OcdSecurityId);
        GridData gdtxtSecurityId = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtxtSecurityId.widthHint = comboItemWidth;
        txtSecurityId.setLayoutData(gdtxtSecurityId);

        grpSecurityIdAuthentication = new Group(composite, SWT.NONE);
        grpSecurityIdAuthentication.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpSecurityIdAuthentication.setText(Messages.OcdGrpAuthentication);
        // One column stacks the notErase and erase radios vertically, with erase selected at
        // start.
        grpSecurityIdAuthentication.setLayout(new GridLayout(1, false));

        btnNotErase = new Button(grpSecurityIdAuthentication, SWT.RADIO);
        btnNotErase.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnNotErase.setText(Messages.OcdNotErase);

        btnErase = new Button(grpSecurityIdAuthentication, SWT.RADIO);
        btnErase.setSelection(true);
        btnErase.setText(Messages.OcdErase);

        return composite;
    }

    /**
     * A subclass overriding this must still assign grpPower, btnYes and btnNo, because initPower
     * uses all three.
     */
    protected void createGrpPower(Composite composite) {
        grpPower = new Group(composite, SWT.NONE);
        grpPower.setLayout(new GridLayout(2, false));
        grpPower.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // Takes the same first-column width hint as the unused choices of the other groups.
        btnYes = new Button(grpPower, SWT.RADIO);
        GridData gdbtnYes = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnYes.widthHint = firstColWidth;
        btnYes.setLayoutData(gdbtnYes);

        // Left without a width hint, as the last cell of the two-column row.
        btnNo = new Button(grpPower, SWT.RADIO);
    }

    /**
     * Must be called after createDeviceUI, since every binding wraps a widget field that is null
     * until then. Each radio is tied to the item of the key passed, and options other than
     * powerTarget are dereferenced without a null check.
     */
    @Override
    public void dataBindingUI(SectionDao sectionDao) {
        OptionDao operation = sectionDao.getOption("operation");
        new RadioButtonBindingItem(btnUnused, operation.getItem("unused"));
        new RadioButtonBindingItem(btnUseEmulator, operation.getItem("useEmulate"));
        new RadioButtonBindingItem(btnUseUart, operation.getItem("useUART"));

        OptionDao emulator = sectionDao.getOption("Emulator");
        new RadioButtonBindingItem(btnE2, emulator.getItem("E2"));
        // The E20 button is bound only if the Emulator option has an E20 item; otherwise it is
        // disposed, so the group shows just E2 and E2 Lite.
        if(emulator.getItem("E20") != null) {
            new RadioButtonBindingItem(btnE20, emulator.getItem("E20"));
        }else {
            btnE20.dispose();
        }
        
        new RadioButtonBindingItem(btnE2Lite, emulator.getItem("E2lite"));

        OptionDao pseudo = sectionDao.getOption("pseudo");
        new RadioButtonBindingItem(btnPseudoUnuse, pseudo.getItem("unused"));
        new RadioButtonBindingItem(btnPseudoUsed, pseudo.getItem("used"));

        OptionDao startstopfunction = sectionDao.getOption("startstopfunction");
        new RadioButtonBindingItem(btnUnuseStartstop, startstopfunction.getItem("unused"));
        new RadioButtonBindingItem(btnUseStartStop, startstopfunction.getItem("used"));

        OptionDao monitor = sectionDao.getOption("monitor");
        new RadioButtonBindingItem(btnUnuseMonitor, monitor.getItem("unused"));
        new RadioButtonBindingItem(btnUseMonitor, monitor.getItem("used"));

        OptionDao trace = sectionDao.getOption("trace");
        new RadioButtonBindingItem(btnUnuseTrace, trace.getItem("unused"));
        new RadioButtonBindingItem(btnUseTrace, trace.getItem("used"));

        OptionDao enableSecurity = sectionDao.getOption("enableSecurityId");
        // A checkbox binding rather than a radio binding, since the security ID is switched on or
        // off on its own.
        new CheckButtonBindingItem(chkSecurityId, enableSecurity.getItem("checked"));

        OptionDao security = sectionDao.getOption("securityId");
        // The label takes its text from the securityId option itself, while the text field binds
        // to that option's input item.
        new LabelBindingOption(lblSecurityId, security);
        new OcdTextBindingItem(txtSecurityId, security.getItem("input"));

        OptionDao authentication = sectionDao.getOption("authentication");
        new RadioButtonBindingItem(btnNotErase, authentication.getItem("notErase"));
        new RadioButtonBindingItem(btnErase, authentication.getItem("erase"));
        
        // Runs after all other bindings and decides whether the power group remains.
        initPower(sectionDao);

    }
    
    /**
     * A section without a powerTarget option loses the power group entirely. Otherwise the group
     * is titled with the option's name, and its yes and no radios are bound to the items of those
     * keys.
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
