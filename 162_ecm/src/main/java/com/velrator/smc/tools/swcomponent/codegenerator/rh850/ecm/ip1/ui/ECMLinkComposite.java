/*
 * Shows the settings of one link between an error source and the module. It fetches the project's
 * component service entry and reads the per-link enable options. It splits tabType into source and
 * event labels, and binds each option that was found to its check box or combo. Tearing down the
 * UI calls deleteOneLink.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;

import org.eclipse.swt.widgets.Composite;

public class ECMLinkComposite extends AbstractECMLinkComposite {
    public ECMLinkComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Runs a ServiceReader over IComponentService to get the entry for this allocatable's project.
     * project is final so the anonymous subclass can capture it.
     */
    protected IComponentServiceEntry getServiceEntry() {
        final ISMCProject project = getAllocatable().getProject();

        ServiceReader<IComponentService, IComponentServiceEntry> getServiceEntry = new ServiceReader<IComponentService, IComponentServiceEntry>(
                IComponentService.class) {
            @Override
            protected IComponentServiceEntry operation(IComponentService service) {
                return service.getServiceEntry(project);
            }
        };

        return getServiceEntry.run();
    }

    protected void initializeOption() {
        // elcAlloc is set to the parent of this page's allocatable, not to the allocatable itself.
        elcAlloc = getAllocatable().getParent();
        serviceEntry = getServiceEntry();
        IAllocatableOptionSource options = (getAllocatable().getAdapter(
                IAllocatableOptionSource.class));
        optIntg = options.getOption("optIntg");
        // The mask-interrupt option is read from key "optMaskint" but stored in optEfs, which
        // drives the cmbBufint combo.
        optEfs = options.getOption("optMaskint");    
        optDCLS = options.getOption("optDCLS");
        optIntrg = options.getOption("optIntrg");    
        optErroroutput = options.getOption("optErroroutput");
        optErrort0 = options.getOption("optErrort0");    
        optErrort1 = options.getOption("optErrort1");
        optErrort2 = options.getOption("optErrort2");    
        optErrort3 = options.getOption("optErrort3");
        optDelayt = options.getOption("optDelayt");
    }

    protected void deinitializeOption() {
    }

    protected void initializeUI() {
        // Splits at the first underscore and needs one to be present. For "A_B_C", the source
        // label gets "A" and the event label gets "B_C".
        int channel = tabType.indexOf("_");
        String souctext = tabType.substring(0, channel);
        String estext = tabType.substring(channel + 1, tabType.length());
        lblsouc.setText(souctext);
        lbles.setText(estext);
        // Each binding is created only when its option was found, so widgets of absent options
        // stay unbound.
        if (optEfs != null)
            new CComboBindingOption(cmbBufint, optEfs);
        if (optIntg != null)
            new ECMCheckButtonBindingItem(chkBufIntg, optIntg.getItem("Enable"));
        if (optDCLS != null)
            new ECMCheckButtonBindingItem(chkBufDCLS, optDCLS.getItem("Enable"));
        if (optIntrg != null)
            new ECMCheckButtonBindingItem(chkBufIntrg, optIntrg.getItem("Enable"));
        if (optErroroutput != null)
            new ECMCheckButtonBindingItem(chkBufErroroutput, optErroroutput.getItem("Enable"));
        if (optErrort0 != null)
            new ECMCheckButtonBindingItem(chkBufErrort0, optErrort0.getItem("Enable"));
        if (optErrort1 != null)
            new ECMCheckButtonBindingItem(chkBufErrort1, optErrort1.getItem("Enable"));
        if (optErrort2 != null)
            new ECMCheckButtonBindingItem(chkBufErrort2, optErrort2.getItem("Enable"));
        if (optErrort3 != null)
            new ECMCheckButtonBindingItem(chkBufErrort3, optErrort3.getItem("Enable"));
        if (optDelayt != null)
            new ECMCheckButtonBindingItem(chkBufDelayt, optDelayt.getItem("Enable"));
    }

    protected void deinitializeUI() {
        deleteOneLink();
    }
}
