/*
 * Adds a group-wide output ELCL check box to the port channel panel. initializeUI adds the box to
 * groupAll before the base builds the rest. checkPortstatus sets PMCE when any pin has an
 * outputELCL option, and initializeAllgroup shows the box only then. The box is enabled together
 * with the all-output radio, saved in the preference and pushed to every pin panel by the
 * listener's group refresh.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class L23PortChanComposite extends PortChanComposite {

    /**
     * After the base refresh, copies the group box to each L23PortItemComposite child, selecting
     * outputELCLUse when checked and outputELCLUnuse otherwise; other child controls are left
     * alone.
     */
    protected class L23Selectionlistener extends PortChanComposite.Selectionlistener {

        protected L23Selectionlistener() {
        }

        @Override
        protected void groupAllitemsRefresh() {
            super.groupAllitemsRefresh();
            for (Control control : getChildren()) {
                if (control instanceof L23PortItemComposite) {
                    L23PortItemComposite tempitem = (L23PortItemComposite) control;
                    if (chkOutputELCLAll.getSelection()) {
                        tempitem.setOptOutputELCL("outputELCLUse");
                    } else {
                        tempitem.setOptOutputELCL("outputELCLUnuse");
                    }
                }
            }
        }

    }

    /**
     * A single instance, so the object added in addAllListener is the same one removeAllListener
     * takes off.
     */
    private SelectionAdapter L23uiControlSelectionListener = new L23Selectionlistener();

    protected Button chkOutputELCLAll;

    public L23PortChanComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        // Both info rows span all 14 columns, so each takes a row of its own.
        GridLayout glgroupAll = new GridLayout(14, false);
        glgroupAll.horizontalSpacing = 20;
        groupAll.setLayout(glgroupAll);
        lblInputBufferInfo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 14, 1));
        chkApplyall.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 14, 1));
        chkOutputELCLAll = new Button(groupAll, SWT.CHECK);
        chkOutputELCLAll.setText(Messages.Port_OutputELCL);
        chkOutputELCLAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
        // Moving it below chkOut1All places it directly after that box in the group's child order,
        // which sets its grid cell.
        chkOutputELCLAll.moveBelow(chkOut1All);

        super.initializeUI();

    }

    @Override
    protected void checkPortstatus() {
        super.checkPortstatus();
        for (Allocatable child : getAllocatable().getChildren()) {

            IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);

            // Any one child with an outputELCL option sets PMCE to "true"; otherwise PMCE keeps
            // the value the base call left.
            if (options.getOption("outputELCL") != null) {
                tempportPin.setPMCE("true");
            }
        }

    }

    @Override
    protected void initializeAllgroup() {
        super.initializeAllgroup();
        // Shown only when PMCE equals "true"; a null PMCE hides it.
        chkOutputELCLAll.setVisible("true".equals(tempportPin.getPMCE()));
    }

    @Override
    protected void refleshUIenable(boolean status) {
        super.refleshUIenable(status);
        // Enabled only when the panel is enabled and the all-output radio is selected.
        chkOutputELCLAll.setEnabled(status && rdoOutAll.getSelection());
    }

    @Override
    protected void addAllListener() {
        super.addAllListener();
        chkOutputELCLAll.addSelectionListener(L23uiControlSelectionListener);
    }

    @Override
    protected void removeAllListener() {
        super.removeAllListener();
        chkOutputELCLAll.removeSelectionListener(L23uiControlSelectionListener);
    }

    @Override
    public CompositePreference getPreference() {
        CompositePreference preference = super.getPreference();
        // Saved under "outputELCL", the key setPreference reads back.
        preference.putBoolean("outputELCL", chkOutputELCLAll.getSelection());
        return preference;
    }

    @Override
    public void setPreference(CompositePreference preference) {
        // The box is restored before the base restores its own settings.
        chkOutputELCLAll.setSelection(preference.getBoolean("outputELCL"));
        super.setPreference(preference);
    }

}
