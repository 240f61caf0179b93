/*
 * Provides a wizard page that turns one or more selected components into configurations.
 * setComponent or setComponents fills the inherited component list and rebuilds one
 * ConfigurationPageItem per component. createConfiguration asks each item in turn for its
 * configuration. The page shows only an empty one-column composite, never allows a next page, and
 * lets callers toggle whether creation is allowed.
 */
package com.velrator.smc.tools.swcomponent.pfg.ui.page;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.extension.WizardPageProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class ConfigurationSelectionPage extends WizardPageProvider
{
   
    /**
     * Rebuilt from scratch each time the component list is set, so it always matches the current
     * list one to one.
     */
    private List<ConfigurationPageItem> items;
    
    private boolean canCreate=true;

        
    @Override
    public void setComponent(IComponent iComponent) {
        super.setComponent(iComponent);
        // A single component replaces any earlier list with a fresh one-element list.
        this.components=new ArrayList<IComponent>();
        components.add(iComponent);
        createItems();
    }
    
    @SuppressWarnings("unchecked")
    public void setComponents(List<IComponent> components)
    {
        this.components=components;
        createItems();
       
    }
    
    
    public ISMCProject getSmcProject() {
        return project;
    }

    @Override
    public boolean canBeNexted(){
        // Always false: this page is the last step, so the wizard offers no next page from it.
        return false;
    }
    
    @Override
    public boolean canCreateConfiguration() {
        return canCreate;
    }
    
    public void setCanFinished(boolean canFinished){
        canCreate=canFinished;
    }
    
    private void createItems()
    {
        // Each item captures the inherited project value at this point, so the project must be set
        // before components are.
        items=new ArrayList<ConfigurationPageItem>();
        for(IComponent iComponent: components){
            addPageItem(iComponent);
        }
    }

    

    @Override
    public List<IConfiguration> createConfiguration(ComponentPageService componentPageService) {
        IConfiguration configuration=null;
        // Returns null, not an empty list, when no components have been set or the list is empty.
        // Otherwise it returns one configuration per item, in component order.
        if(components!=null && !components.isEmpty()){
            List<IConfiguration> configurations=new ArrayList<IConfiguration>();
            for(ConfigurationPageItem item: items){
              configuration=item.createConfiguration();
                configurations.add(configuration);    
            }
            return configurations;
        }
        return null;
    }

    private void addPageItem(IComponent component) {
        items.add(new ConfigurationPageItem(project,component));
    }
    
    /**
     * Create contents of the wizard.
     * @param parent
     */
    public void createControl(Composite parent) {
       
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout gldComposite = new GridLayout(1, false);
        composite.setLayout(gldComposite);
        setControl(composite);
    }

	public void updateButtons() {
		// Asks the wizard container to re-query button state, for example after setCanFinished
		// changes what canCreateConfiguration returns.
		getContainer().updateButtons();		
	}

}
