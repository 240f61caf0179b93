package com.velrator.smc.tools.summary.page.codesetting;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.summary.page.SummaryPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * {@link ICodeSetting} is used to save/load the data being shown on the 'Code generation
 * setting' section, and it will create the 'Code generation setting' section on the project page.
 */
public interface ICodeSetting {
    
    /**
     * Save the settings
     * 
     * @param memento the memento
     */
    void save(Memento memento);
    
    /**
     * Load the settings
     * 
     * @param memento the memento
     */
    void load(Memento memento);
    
    /**
     * Create the 'Code generation setting' section for the Summary page
     * 
     * @param parent the parent Composite
     * @param toolkit the FormToolkit
     * @param page the Summary page
     */
    void createComposite(Composite parent, FormToolkit toolkit, SummaryPage page);
    
    /**
     * Edit the generated location
     * 
     * @param parentShell the parent shell
     * @return the edited location
     */
    String editLocation(Shell parentShell);
    
    /**
     * Update the resource type the code setting
     * 
     * @param resourceType the resource type
     * @return whether the resource type was changed
     */
    default boolean updateResourceType(String resourceType) {
        // Implementations without a resource-type choice keep this default, so selecting a type
        // never marks the page dirty for them.
        return false;
    }
    
}
