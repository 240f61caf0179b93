/*
 * Lets a JFace tree viewer rename configurations in place. Any IConfiguration cell is editable
 * whatever the property, and its current value is the configuration name. A committed edit goes to
 * the component service entry of the project given at construction, which performs the rename.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;

import org.eclipse.jface.viewers.ICellModifier;

/**
 * A cell modifier for a {@link IConfiguration} object.
 *
 */
public class ConfigurationModifier implements ICellModifier {
    /**
     * Resolved once per modifier when it is created; modify asks it for the project's entry on
     * every edit.
     */
    private IComponentService  iComponentService = ComponentUI.getInstance().getService(IComponentService.class);
    
    private  ISMCProject project;
    public ConfigurationModifier(ISMCProject project) {
        this.project = project;
    }
    
    public boolean canModify(Object element, String property) {
        if (element instanceof IConfiguration)
            return true;

        return false;
    }

    public Object getValue(Object element, String property) {

        if (element instanceof IConfiguration) {
            IConfiguration configuration = (IConfiguration) element;
            return configuration.getName();
        }

        return null;
    }

    public void modify(Object element, String property, Object value) {

        if (element instanceof IConfiguration) {
            IConfiguration configuration = (IConfiguration) element;
            // value.toString() throws NullPointerException if the editor commits a null value.
            iComponentService.getServiceEntry(project).renameConfiguration(configuration, value.toString());
        }
    }

}
