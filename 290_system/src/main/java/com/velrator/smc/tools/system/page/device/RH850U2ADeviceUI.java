/*
 * Default device panel with four core check boxes, each followed by a description label. PE0 is
 * always checked and cannot be changed, while PE1 to PE3 are bound by key to the project's
 * SystemModel data. setCurrentProject stores the project and its data map, and it must run before
 * createDeviceUI, since each binding takes these fields when it is created. Subclasses reach the
 * same state through getProject and getCUPInfo.
 */
package com.velrator.smc.tools.system.page.device;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.Messages;
import com.velrator.smc.tools.system.model.SystemModel;
import com.velrator.smc.tools.system.model.SystemModelService;
import com.velrator.smc.tools.system.page.CPUDataBindingCheckBox;
import com.velrator.smc.tools.system.page.IDeviceComposite;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class RH850U2ADeviceUI implements IDeviceComposite {
    /**
     * The model's map from core key to used flag, read by each binding for its first state.
     */
    private Map<String, Boolean> data;
    private ISMCProject project;

    /**
     * Constructor.
     */
    public RH850U2ADeviceUI() {
    }

    @Override
    public Composite createDeviceUI(Composite parent, int style) {
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout(1, false));

        Button btnPeUseddefault = new Button(composite, SWT.CHECK);
        // PE0 has no binding: it is fixed as checked and disabled.
        btnPeUseddefault.setSelection(true);
        btnPeUseddefault.setEnabled(false);
        btnPeUseddefault.setText(Messages.pe0Used);

        Label lblRcgintvectorpecAndRcgintcpec = new Label(composite, SWT.NONE);
        lblRcgintvectorpecAndRcgintcpec.setForeground(SWTResourceManager.getColor(36));
        lblRcgintvectorpecAndRcgintcpec.setText(Messages.pe0Description);

        // Each bound key, PE1 to PE3, must be in the map before this runs, since the binding reads
        // it at once.
        Button btnPeUsed1 = new Button(composite, SWT.CHECK);
        btnPeUsed1.setText(Messages.pe1Used);
        // bind data changed for pe1
        new CPUDataBindingCheckBox(btnPeUsed1, this.data, "PE1", this.project);

        Label lblRcgintvectorpecAndRcgintcpec1 = new Label(composite, SWT.NONE);
        lblRcgintvectorpecAndRcgintcpec1.setForeground(SWTResourceManager.getColor(36));
        lblRcgintvectorpecAndRcgintcpec1.setText(Messages.pe1Description);

        Button btnPeUsed2 = new Button(composite, SWT.CHECK);
        btnPeUsed2.setText(Messages.pe2Used);
        // bind data changed for pe2
        new CPUDataBindingCheckBox(btnPeUsed2, this.data, "PE2", this.project);

        Label lblNewLabel = new Label(composite, SWT.NONE);
        lblNewLabel.setForeground(SWTResourceManager.getColor(36));
        lblNewLabel.setText(Messages.pe2Description);

        Button btnPeUsed3 = new Button(composite, SWT.CHECK);
        btnPeUsed3.setText(Messages.pe3Used);
        // bind data changed for pe3
        new CPUDataBindingCheckBox(btnPeUsed3, this.data, "PE3", this.project);

        Label lblRcgintvectorpecAndRcgintcpec2 = new Label(composite, SWT.NONE);
        lblRcgintvectorpecAndRcgintcpec2.setForeground(SWTResourceManager.getColor(36));
        // Only the last label grabs spare vertical space, which keeps the rows packed at the top
        // of the section.
        lblRcgintvectorpecAndRcgintcpec2.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, true, 1, 1));
        lblRcgintvectorpecAndRcgintcpec2.setText(Messages.pe3Description);

        return composite;
    }

    @Override
    public void setCurrentProject(ISMCProject smcProject) {
        this.project = smcProject;

        // The map is fetched once here, and bindings made later read this same reference.
        SystemModel systemModel = SystemModelService.getEntry(smcProject);
        this.data = systemModel.getData();
    }

    protected ISMCProject getProject() {
        return this.project;
    }

    /**
     * Returns the map from setCurrentProject, or null before that call.
     */
    protected Map<String, Boolean> getCUPInfo() {
        return this.data;
    }
}
