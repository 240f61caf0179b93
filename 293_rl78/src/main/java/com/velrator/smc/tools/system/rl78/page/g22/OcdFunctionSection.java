/*
 * Builds the SWT form for the debug settings page and binds each control to an option of a
 * SectionDao. createDeviceUI must run before dataBindingUI, because binding reads the widget
 * fields it creates. Each group holds the radio buttons of one option, with a check box and text
 * field for the security ID; the first control in each group gets the same width hint so second
 * columns line up. The power group is always created and kept only when the section defines a
 * "powerTarget" option. Binding uses the option and item keys G22OcdFileSource reads when
 * producing globals.
 */
package com.velrator.smc.tools.system.rl78.page.g22;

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
    protected Group grpSecurityIdSetting;
    protected Button chkSecurityId;
    protected Label lblSecurityId;
    protected Text txtSecurityId;
    protected Group grpSecurityIdAuthentication;
    protected Button btnNotErase;
    protected Button btnErase;
    protected Button btnUseUart;
    /**
     * Text measured to size the first column; protected and non-final, so a subclass may set
     * another string before createDeviceUI runs.
     */
    protected String firstColWidthStr = Messages.OcdEnableSecurityId;
    /**
     * Set in createDeviceUI from the measured text and zero until then, so createGrpPower must be
     * called after that measurement, as it is.
     */
    private int firstColWidth;
    /**
     * Width hint for the security ID text field, always 10 pixels wider than firstColWidth.
     */
    private int ComboItemWidth;
    
    protected Group grpPower;
    protected Button btnYes;
    protected Button btnNo;

    @Override
    public Composite createDeviceUI(Composite deviceCmp, int style) {
        Composite compositeMain = new Composite(deviceCmp, SWT.NONE);
        compositeMain.setLayout(new GridLayout(1, false));

        // Measures with a GC on the parent so the width follows its font; the GC is disposed right
        // away because it holds a native resource.
        GC gc = new GC(deviceCmp);
        // Example: if the text measures 120 pixels, firstColWidth becomes 270 and ComboItemWidth
        // 280.
        this.firstColWidth = gc.textExtent(firstColWidthStr).x + 150;
        this.ComboItemWidth = gc.textExtent(firstColWidthStr).x + 160;
        gc.dispose();

        grpOperation = new Group(compositeMain, SWT.NONE);
        grpOperation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        // Three equal columns put the three operation choices on one row.
        grpOperation.setLayout(new GridLayout(3, true));
        grpOperation.setText(Messages.OcdGrpOperation);

        btnUnused = new Button(grpOperation, SWT.RADIO);
        GridData gdbtnUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // This fixed first-column width is repeated in every group below so second columns align
        // across groups.
        gdbtnUnused.widthHint = firstColWidth;
        btnUnused.setLayoutData(gdbtnUnused);
        btnUnused.setText(Messages.OcdUnused);

        btnUseEmulator = new Button(grpOperation, SWT.RADIO);
        btnUseEmulator.setText(Messages.OcdUseEmulator);

        btnUseUart = new Button(grpOperation, SWT.RADIO);
        btnUseUart.setText(Messages.OcdUseUART);

        grpEmulator = new Group(compositeMain, SWT.NONE);
        grpEmulator.setLayout(new GridLayout(2, false));
        grpEmulator.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpEmulator.setText(Messages.OcdGrpEmulator);

        btnE2 = new Button(grpEmulator, SWT.RADIO);
        GridData gdbtnE2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnE2.widthHint = firstColWidth;
        btnE2.setLayoutData(gdbtnE2);
        btnE2.setText(Messages.OcdE2);

        btnE2Lite = new Button(grpEmulator, SWT.RADIO);
        // Initial selections before binding: btnE2Lite, pseudo used, start/stop unused, monitor
        // unused, security ID checked, and erase.
        btnE2Lite.setSelection(true);
        btnE2Lite.setText(Messages.OcdE2Lite);

        // Called here so the power group sits between the emulator and pseudo groups; subclasses
        // may override createGrpPower.
        createGrpPower(compositeMain);

        grpPseudo = new Group(compositeMain, SWT.NONE);
        grpPseudo.setLayout(new GridLayout(2, false));
        grpPseudo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpPseudo.setText(Messages.OcdGrpPseudo);

        btnPseudoUnuse = new Button(grpPseudo, SWT.RADIO);
        GridData gdbtnPseudoUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnPseudoUnused.widthHint = firstColWidth;
        btnPseudoUnuse.setLayoutData(gdbtnPseudoUnused);

        btnPseudoUnuse.setText(Messages.OcdUnused);
        btnPseudoUsed = new Button(grpPseudo, SWT.RADIO);
        btnPseudoUsed.setSelection(true);
        btnPseudoUsed.setText(Messages.OcdUsed);

        grpStartstopFunctionSetting = new Group(compositeMain, SWT.NONE);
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

        grpMonitoringPointFunction = new Group(compositeMain, SWT.NONE);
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

        grpSecurityIdSetting = new Group(compositeMain, SWT.NONE);
        grpSecurityIdSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpSecurityIdSetting.setText(Messages.OcdGrpSecurityId);
        grpSecurityIdSetting.setLayout(new GridLayout(2, false));

        chkSecurityId = new Button(grpSecurityIdSetting, SWT.CHECK);
        chkSecurityId.setSelection(true);
        chkSecurityId.setText(Messages.OcdEnableSecurityId);
        // The check box spans both columns, pushing label and text onto the next row.
        chkSecurityId.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

        lblSecurityId = new Label(grpSecurityIdSetting, SWT.NONE);
        GridData gdlblSecurityId = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSecurityId.widthHint = firstColWidth;
        lblSecurityId.setLayoutData(gdlblSecurityId);
        lblSecurityId.setText(Messages.OcdSecurityId);

        txtSecurityId = new Text(grpSecurityIdSetting, SWT.BORDER);
        // Starts with the label text; the text binding in dataBindingUI later ties the field to
        // the "input" item.
        txtSecurityId.setText(Messages.OcdSecurityId);
        GridData gdtxtSecurityId = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtxtSecurityId.widthHint = ComboItemWidth;
        txtSecurityId.setLayoutData(gdtxtSecurityId);

        grpSecurityIdAuthentication = new Group(compositeMain, SWT.NONE);
        grpSecurityIdAuthentication.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpSecurityIdAuthentication.setText(Messages.OcdGrpAuthentication);
        // A single column stacks the two authentication choices vertically.
        grpSecurityIdAuthentication.setLayout(new GridLayout(1, false));

        btnNotErase = new Button(grpSecurityIdAuthentication, SWT.RADIO);
        btnNotErase.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnNotErase.setText(Messages.OcdNotErase);

        btnErase = new Button(grpSecurityIdAuthentication, SWT.RADIO);
        btnErase.setSelection(true);
        btnErase.setText(Messages.OcdErase);

        return compositeMain;
    }

    /**
     * Leaves the group title unset; initPower sets it from the option name or disposes the group.
     */
    protected void createGrpPower(Composite parent) {
        grpPower = new Group(parent, SWT.NONE);
        grpPower.setLayout(new GridLayout(2, false));
        grpPower.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        btnYes = new Button(grpPower, SWT.RADIO);
        GridData gdbtnYes = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnYes.widthHint = firstColWidth;
        btnYes.setLayoutData(gdbtnYes);

        // Only btnYes gets a width hint; btnNo simply takes the second column.
        btnNo = new Button(grpPower, SWT.RADIO);
    }

    @Override
    public void dataBindingUI(SectionDao sec) {
        // Option names must match the section data: G22OcdFileSource reads "operation", "pseudo",
        // "startstopfunction", "monitor", "enableSecurityId", "securityId" and "authentication" by
        // these same names.
        OptionDao operation_opt = sec.getOption("operation");
        new RadioButtonBindingItem(btnUnused, operation_opt.getItem("unused"));
        new RadioButtonBindingItem(btnUseEmulator, operation_opt.getItem("useEmulate"));
        new RadioButtonBindingItem(btnUseUart, operation_opt.getItem("useUART"));
        // The selected item's name becomes the debugger name when operation is "useEmulate".
        OptionDao Emulator = sec.getOption("Emulator");
        new RadioButtonBindingItem(btnE2, Emulator.getItem("E2"));
        new RadioButtonBindingItem(btnE2Lite, Emulator.getItem("E2lite"));
        OptionDao pseudo = sec.getOption("pseudo");
        new RadioButtonBindingItem(btnPseudoUnuse, pseudo.getItem("unused"));
        new RadioButtonBindingItem(btnPseudoUsed, pseudo.getItem("used"));
        OptionDao startstopfunction = sec.getOption("startstopfunction");
        new RadioButtonBindingItem(btnUnuseStartstop, startstopfunction.getItem("unused"));
        new RadioButtonBindingItem(btnUseStartStop, startstopfunction.getItem("used"));
        OptionDao monitor = sec.getOption("monitor");
        new RadioButtonBindingItem(btnUnuseMonitor, monitor.getItem("unused"));
        new RadioButtonBindingItem(btnUseMonitor, monitor.getItem("used"));
        OptionDao enableSecurityId = sec.getOption("enableSecurityId");
        new CheckButtonBindingItem(chkSecurityId, enableSecurityId.getItem("checked"));
        OptionDao securityId = sec.getOption("securityId");
        // The label is bound to the whole option, the text to its "input" item; getSerID reads the
        // entered value through getSelection().getInput().
        new LabelBindingOption(lblSecurityId, securityId);
        new OcdTextBindingItem(txtSecurityId, securityId.getItem("input"));
        OptionDao authentication = sec.getOption("authentication");
        new RadioButtonBindingItem(btnNotErase, authentication.getItem("notErase"));
        new RadioButtonBindingItem(btnErase, authentication.getItem("erase"));
        // Runs last, after every other control is bound.
        initPower(sec);
    }

    protected void initPower(SectionDao sec) {
        // Null when the section has no "powerTarget" option.
        OptionDao optPower = sec.getOption("powerTarget");
        
        if (optPower != null) {
            grpPower.setText(optPower.getName());
            new RadioButtonBindingItem(btnYes, optPower.getItem("yes"));
            new RadioButtonBindingItem(btnNo, optPower.getItem("no"));
        } else {
            // Disposing the group also disposes its children btnYes and btnNo, so neither may be
            // used afterwards.
            grpPower.dispose();
        }
    }
}
