/*
 * Builds an SWT page with an emulator group, a debug-interface group of four radio buttons with a
 * note, and a target power group, then binds them to options of a SectionDao. createDeviceUI must
 * run before dataBindingUI, because binding uses the widget fields created there. Where an option
 * or item is absent, its control or group is disposed rather than bound. The debug note's pin name
 * is rewritten from the project's pin information for UB or UB#.
 */
package com.velrator.smc.tools.system.rx.device.all;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rx.Messages;
import com.velrator.smc.tools.system.rx.SystemUtility;
import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.SectionDao;
import com.velrator.smc.tools.system.rx.page.IDeviceComposite;
import com.velrator.smc.tools.system.rx.page.binding.ComboBindingOption;
import com.velrator.smc.tools.system.rx.page.binding.LabelBindingOption;
import com.velrator.smc.tools.system.rx.page.binding.LabelEnableBindingToOptionSelections;
import com.velrator.smc.tools.system.rx.page.binding.RadioButtonBindingItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The OCD functions page.
 */
public class OcdFunctionSection implements IDeviceComposite {

    /** The <code>Group</code> for debug i/f. */
    protected Group grpDebugIF;

    /** The <code>Button</code> for Unused.  */
    protected Button btnUnused;

    /** The <code>Button</code> for FINE.  */
    protected Button btnFINE;

    /** The <code>Button</code> for JTAG.  */
    protected Button btnJTAG;

    /** The <code>Button</code> for JTAG (Trace). */
    protected Button btnJTAGTrace;

    /** The <code>Label</code> for debug note . */
    protected Label lblDebugNote;

    /** The <code>Group</code> for emulator */
    protected Group grpEmulator;

    /** The <code>Label</code> for emulator selections*/
    protected Label lblEmulator;

    /** The <code>Combo</code> for select emulator */
    protected Combo cmbEmulator;

    /** The <code>Group</code> for Target Board Power Supply */
    protected Group grpPower;

    /** The <code>Button</code> for Yes */
    protected Button btnYes;

    /** The <code>Button</code> for No */
    protected Button btnNo;

    @Override
    public Composite createDeviceUI(Composite parent, int style) {
        // A single column stacks the groups vertically in creation order: emulator, debug
        // interface, then power.
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout(1, false));

        createGrpEmulator(composite);

        grpDebugIF = new Group(composite, SWT.NONE);
        // Four columns put the four radio buttons on one row, and the note below spans all four.
        GridLayout glgrpDebugIF = new GridLayout(4, false);
        glgrpDebugIF.marginLeft = 5;
        glgrpDebugIF.verticalSpacing = 14;
        glgrpDebugIF.horizontalSpacing = 100;
        glgrpDebugIF.marginTop = 5;
        glgrpDebugIF.marginBottom = 5;
        grpDebugIF.setLayout(glgrpDebugIF);
        grpDebugIF.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpDebugIF.setText(Messages.System_grpDebugIF);

        btnUnused = new Button(grpDebugIF, SWT.RADIO);
        btnUnused.setText("Unused");

        btnFINE = new Button(grpDebugIF, SWT.RADIO);
        btnFINE.setText("FINE");

        btnJTAG = new Button(grpDebugIF, SWT.RADIO);
        btnJTAG.setText("JTAG");

        btnJTAGTrace = new Button(grpDebugIF, SWT.RADIO);
        btnJTAGTrace.setText("JTAG (Trace)");
        
        lblDebugNote = new Label(grpDebugIF, SWT.NONE);
        // A horizontal span of 4 gives the note a full row of its own beneath the buttons.
        lblDebugNote.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
        lblDebugNote.setText(Messages.System_lblDebugNote);
        lblDebugNote.setForeground(SWTResourceManager.getColor(36));

        // The power group is created last so it sits below the debug interface group.
        createGrpPower(composite);
        
        return composite;
    }


    /**
     * Create the UI of EMULATOR group.
     *
     * @param composite the Composite
     */
    protected void createGrpEmulator(Composite composite) {
        grpEmulator = new Group(composite, SWT.NONE);
        // Two columns place the label and combo side by side, and the note beneath spans both.
        GridLayout glgrpEmulator = new GridLayout(2, false);
        glgrpEmulator.marginLeft = 5;
        glgrpEmulator.verticalSpacing = 14;
        glgrpEmulator.horizontalSpacing = 100;
        glgrpEmulator.marginTop = 5;
        glgrpEmulator.marginBottom = 5;
        grpEmulator.setLayout(glgrpEmulator);
        grpEmulator.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpEmulator.setText(Messages.System_grpEmulator);

        lblEmulator = new Label(grpEmulator, SWT.NONE);
        // A read-only combo lets the user choose only among items supplied later by the binding.
        cmbEmulator = new Combo(grpEmulator, SWT.READ_ONLY);

        Label lblNote = new Label(grpEmulator, SWT.NONE);
        lblNote.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
        lblNote.setText(Messages.System_lblEmulNote);
        lblNote.setForeground(SWTResourceManager.getColor(36));
    }
    
    /**
     * Create the UI of Target Board Power Supply group.
     *
     * @param composite the Composite
     */
    protected void createGrpPower(Composite composite) {
        // No caption is set here; initPower uses the option's name as the title once the option is
        // known to exist.
        grpPower = new Group(composite, SWT.NONE);
        GridLayout glgrpPower = new GridLayout(2, false);
        glgrpPower.marginLeft = 5;
        glgrpPower.verticalSpacing = 14;
        glgrpPower.horizontalSpacing = 100;
        glgrpPower.marginTop = 5;
        glgrpPower.marginBottom = 5;
        grpPower.setLayout(glgrpPower);
        grpPower.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        btnYes = new Button(grpPower, SWT.RADIO);
        btnNo = new Button(grpPower, SWT.RADIO);
    }

    @Override
    public void dataBindingUI(SectionDao sectionDao) {
        // Either call may dispose its group, so the emulator and power groups can be absent from
        // the finished page.
        initEmulator(sectionDao);
        initPower(sectionDao);

        // The section must define a debugIF option, because it is dereferenced with no null check.
        OptionDao debugIF = sectionDao.getOption("debugIF");
        new RadioButtonBindingItem(btnUnused, debugIF.getItem("unused"));
        new RadioButtonBindingItem(btnFINE, debugIF.getItem("fine"));

        // The jtag and jtagTrace items may be missing for a device, so the matching button is
        // disposed and is not left on the page unbound.
        if (debugIF.getItem("jtag") == null) {
            btnJTAG.dispose();
        } else {
            new RadioButtonBindingItem(btnJTAG, debugIF.getItem("jtag"));
        }
        if (debugIF.getItem("jtagTrace") == null) {
            btnJTAGTrace.dispose();
        } else {
            new RadioButtonBindingItem(btnJTAGTrace, debugIF.getItem("jtagTrace"));
        }   
        
        // UB is tried before UB#. For example, if function UB sits on a pin whose port function is
        // named PC7, the result is "PC7/UB".
        String portUB = getPortofPin(sectionDao.getSystemModel().getProject(), "UB", "UB#");
        // With no UB or UB# function on a port pin, the note is removed entirely.
        if (portUB == null) {
            lblDebugNote.dispose();

        } else {
            // The message is expected to contain the literal "PC7/UB", which has no regex
            // metacharacters, so replaceAll swaps it as plain text, e.g. "PC7/UB" becomes
            // "PC7/UB#" when only UB# is placed.
            lblDebugNote.setText(lblDebugNote.getText().replaceAll("PC7/UB", portUB));
            // The ids fine, jtag and jtagTrace are passed with the debugIF option, and unused is
            // not among them.
            new LabelEnableBindingToOptionSelections(lblDebugNote, debugIF, "fine", "jtag", "jtagTrace");

        }
    }


    /**
     * initialize the emulator controls.
     *
     * @param sectionDao the SectionsDao instance.
     */
    protected void initEmulator(SectionDao sectionDao) {
        // The emulator option is optional, and when it is absent the whole group is disposed,
        // including its label, combo and note.
        OptionDao optEmul = sectionDao.getOption("emulator");
        if (optEmul != null) {
            new ComboBindingOption(cmbEmulator, optEmul);
            new LabelBindingOption(lblEmulator, optEmul);
        } else {
            grpEmulator.dispose();
        }
    }
    
    /**
     * initialize the Target Board Power Supply controls.
     *
     * @param sectionDao the SectionsDao instance.
     */
    protected void initPower(SectionDao sectionDao) {
        OptionDao optPower = sectionDao.getOption("powerTarget");
        if (optPower != null) {
            // The group caption comes from the option's name, so a title appears only when the
            // option exists.
            grpPower.setText(optPower.getName());
            new RadioButtonBindingItem(btnYes, optPower.getItem("yes"));
            new RadioButtonBindingItem(btnNo, optPower.getItem("no"));
        } else {
            grpPower.dispose();
        }
    }

    /**
     * Check whether pins is available and return the port
     * @param project the project whose pin information is used
     * @param pinIds the pin function ids to look up, in order
     * @return "port/pinId" for the first pin function placed on a port, or null if none
     */
    private String getPortofPin(ISMCProject project, String... pinIds) {
        // Ids are checked in the order given, and the first one found on a port pin wins.
        for (String pinId : pinIds) {
            // Functions that are not defined return null and are skipped.
            IPinFunction pinFunc = SystemUtility.getPinInfoEntry(project).getFun(pinId);
            if (pinFunc != null) {
                for (IPinInformation pin : pinFunc.getPins()) {
                    // Only pins whose port function reports isPort count; other pins carrying the
                    // function are passed over.
                    if (pin.getPortFunction().isPort()) {
                        return pin.getPortFunction().getName() + "/" + pinId;
                    }
                }
            }
        }
        // Reached when no id is on a port pin, including when pinIds is empty.
        return null;
    }
}
