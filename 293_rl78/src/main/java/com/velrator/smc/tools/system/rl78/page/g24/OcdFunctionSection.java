/*
 * Builds the SWT form for the on-chip debugging settings and binds each control to an option of a
 * SectionDao. createDeviceUI must run first: it creates every group and button and stores them in
 * fields. dataBindingUI then wraps those fields in binding items looked up by option and item
 * names such as "operation"/"useEmulate". The first column of most groups shares one width
 * measured from a label text, so the radio pairs line up. The power group is always built, and is
 * later either bound or disposed, depending on the section.
 */
package com.velrator.smc.tools.system.rl78.page.g24;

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

public class OcdFunctionSection implements IDeviceComposite {
    /**
     * Widgets are kept in protected fields so dataBindingUI and subclasses can reach them; they
     * stay null until createDeviceUI has run.
     */
    protected Group grpOperation;
    protected Group grpEmulator;
    protected Group grpPseudo;
    protected Button btnUnused;
    protected Button btnUseEmulator;
    protected Button btnE2;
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
     * Its pixel width sets the first-column and text-field widths; because it is protected, a
     * subclass can supply a different string before createDeviceUI runs.
     */
    protected String firstColWidthStr = Messages.OcdEnableSecurityId;
    /**
     * Set in createDeviceUI before createGrpPower is called there, so the power group's first
     * radio gets the measured width.
     */
    private int firstColWidth;
    private int comboItemWidth;
    /**
     * Power group with yes/no radios; initPower either gives it a title and bindings or disposes
     * it.
     */
    protected Group grpPower;
    protected Button btnYes;
    protected Button btnNo;

    @Override
    public Composite createDeviceUI(Composite parent, int style) {
        // __Device Composite
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout(1, false));
        // The GC measures text in the parent's font and is disposed right after, because it holds
        // a native graphics resource.
        GC gc = new GC(parent);
        // Each width is the text width plus a fixed margin: a 120-pixel text gives 270 for the
        // first column and 280 for the security ID field.
        firstColWidth = gc.textExtent(firstColWidthStr).x + 150;
        comboItemWidth = gc.textExtent(firstColWidthStr).x + 160;
        gc.dispose();
        grpOperation = new Group(composite, SWT.NONE);
        grpOperation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        // Three equal-width columns place the three operation radios side by side.
        grpOperation.setLayout(new GridLayout(3, true));
        grpOperation.setText(Messages.OcdGrpOperation);
        
        btnUnused = new Button(grpOperation, SWT.RADIO);
        GridData gdbtnUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The first button of most groups gets this same widthHint, so the second column starts at
        // the same x position across those groups.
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
        
        btnE2 = new Button(grpEmulator, SWT.RADIO);
        GridData gdbtnE2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnE2.widthHint = firstColWidth;
        btnE2.setLayoutData(gdbtnE2);
        btnE2.setText(Messages.OcdE2);
        
        btnE2Lite = new Button(grpEmulator, SWT.RADIO);
        btnE2Lite.setText(Messages.OcdE2Lite);
        
        // Called here so the power group sits between the emulator and pseudo RRM groups;
        // overriding createGrpPower changes only what fills this slot.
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
        // The initial selections set here (pseudo used; start/stop, monitor and trace unused;
        // security ID checked; erase) are what is shown before dataBindingUI attaches the
        // bindings.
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

        chkSecurityId = new Button(grpSecurityIdSetting, SWT.CHECK);
        chkSecurityId.setSelection(true);
        chkSecurityId.setText(Messages.OcdEnableSecurityId);
        // Spanning both columns puts the checkbox on its own row and moves the label and text
        // field to the row below.
        chkSecurityId.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        
        lblSecurityId = new Label(grpSecurityIdSetting, SWT.NONE);
        GridData gdlblSecurityId = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSecurityId.widthHint = firstColWidth;
        lblSecurityId.setLayoutData(gdlblSecurityId);
        lblSecurityId.setText(Messages.OcdSecurityId);
        
        txtSecurityId = new Text(grpSecurityIdSetting, SWT.BORDER);
        // The field starts out showing the same message as the label.
        txtSecurityId.setText(Messages.OcdSecurityId);
        GridData gdtxtSecurityId = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtxtSecurityId.widthHint = comboItemWidth;
        txtSecurityId.setLayoutData(gdtxtSecurityId);
        
        grpSecurityIdAuthentication = new Group(composite, SWT.NONE);
        grpSecurityIdAuthentication.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpSecurityIdAuthentication.setText(Messages.OcdGrpAuthentication);
        // A single column stacks the two authentication radios vertically, unlike the side-by-side
        // pairs above.
        grpSecurityIdAuthentication.setLayout(new GridLayout(1, false));
       
        btnNotErase = new Button(grpSecurityIdAuthentication, SWT.RADIO);
        btnNotErase.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnNotErase.setText(Messages.OcdNotErase);
        
        btnErase = new Button(grpSecurityIdAuthentication, SWT.RADIO);
        btnErase.setSelection(true);
        btnErase.setText(Messages.OcdErase);

        return composite;
    }

    protected void createGrpPower(Composite composite) {
        // The group gets no title here; initPower sets it from the option name.
        grpPower = new Group(composite, SWT.NONE);
        grpPower.setLayout(new GridLayout(2, false));
        grpPower.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        
        btnYes = new Button(grpPower, SWT.RADIO);
        GridData gdbtnYes = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnYes.widthHint = firstColWidth;
        btnYes.setLayoutData(gdbtnYes);
        
        // No text is set on either radio in this method.
        btnNo = new Button(grpPower, SWT.RADIO);
    }
    
    @Override
    public void dataBindingUI(SectionDao sectionDao) {
        // Must be called after createDeviceUI, since every binding wraps a widget field that is
        // null until then. Each radio is paired with one item of its option, so option and item
        // names must match the section, for example "operation" with "unused", "useEmulate" and
        // "useUART".
        OptionDao operation = sectionDao.getOption("operation");
        new RadioButtonBindingItem(this.btnUnused, operation.getItem("unused"));
        new RadioButtonBindingItem(this.btnUseEmulator, operation.getItem("useEmulate"));
        new RadioButtonBindingItem(this.btnUseUart, operation.getItem("useUART"));
        
        OptionDao emulator = sectionDao.getOption("Emulator");
        // Only E2 and E2lite are bound; G24OcdFileSource reports the name of the selected Emulator
        // item as the debugger.
        new RadioButtonBindingItem(this.btnE2, emulator.getItem("E2"));
        new RadioButtonBindingItem(this.btnE2Lite, emulator.getItem("E2lite"));
        // RRM
        OptionDao pseudo = sectionDao.getOption("pseudo");
        new RadioButtonBindingItem(this.btnPseudoUnuse, pseudo.getItem("unused"));
        new RadioButtonBindingItem(this.btnPseudoUsed, pseudo.getItem("used"));
        OptionDao startstopfunction = sectionDao.getOption("startstopfunction");
        new RadioButtonBindingItem(this.btnUnuseStartstop, startstopfunction.getItem("unused"));
        new RadioButtonBindingItem(this.btnUseStartStop, startstopfunction.getItem("used"));
        
        
        OptionDao monitor = sectionDao.getOption("monitor");
        new RadioButtonBindingItem(this.btnUnuseMonitor, monitor.getItem("unused"));
        new RadioButtonBindingItem(this.btnUseMonitor, monitor.getItem("used"));
        
        OptionDao trace = sectionDao.getOption("trace");
        new RadioButtonBindingItem(this.btnUnuseTrace, trace.getItem("unused"));
        new RadioButtonBindingItem(this.btnUseTrace, trace.getItem("used"));



        OptionDao enableSecurity = sectionDao.getOption("enableSecurityId");
        // The checkbox binds to the single "checked" item, which G24OcdFileSource tests to decide
        // whether the typed ID is used.
        new CheckButtonBindingItem(this.chkSecurityId, enableSecurity.getItem("checked"));
        OptionDao security = sectionDao.getOption("securityId");
        // The label binds to the whole securityId option, while the text field binds to its
        // "input" item, the value G24OcdFileSource trims and validates.
        new LabelBindingOption(lblSecurityId, security);
        new OcdTextBindingItem(this.txtSecurityId, security.getItem("input"));

        OptionDao authentication = sectionDao.getOption("authentication");
        new RadioButtonBindingItem(this.btnNotErase, authentication.getItem("notErase"));
        new RadioButtonBindingItem(this.btnErase, authentication.getItem("erase"));
        // Power is bound last and separately because the section may lack its option.
        initPower(sectionDao);
    }

    protected void initPower(SectionDao sectionDao) {
        // without a "powerTarget" option the power group is removed
        OptionDao optPower = sectionDao.getOption("powerTarget");
        if (null != optPower) {
            // The group title comes from the option's name, since createGrpPower gave it none.
            this.grpPower.setText(optPower.getName());
            new RadioButtonBindingItem(this.btnYes, optPower.getItem("yes"));
            new RadioButtonBindingItem(this.btnNo, optPower.getItem("no"));
        } else {
            // Disposing the group also disposes btnYes and btnNo, its children, so those fields
            // must not be used afterwards.
            this.grpPower.dispose();
        }

    }
    
}
