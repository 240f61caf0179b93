package com.velrator.smc.tools.swcomponent.fit.ui;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageType;

import java.util.List;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The ConfigurationSelectionItem class display a group which contain a
 * configuration name textfield and a resource combo box for a component.
 * 
 */
public class ConfigurationSelectionItem extends Composite {

    private Composite composite;
    private FITWizardPageProvider fitPage;
    private IComponent component;
    private IComponentService iComponentService = Activator.getInstance().getService(
        IComponentService.class);
    
    private Text txtConfigurationName;
    private ControlDecoration nameWarning;      //A warning icon for configuration name.
    private ComboViewer cbResource;

    /**
     * Constructor
     * @param parent The parent composite.
     * @param component The component is displayed by this group.
     * @param fitPage The parent wizard page.
     */
    public ConfigurationSelectionItem(Composite parent, IComponent component, FITWizardPageProvider fitPage) {
        super(parent, SWT.NONE);
        // The group is created on the parent composite, not on this item, so it lays out as a
        // sibling of this item.
        this.composite = parent;
        this.component = component;
        this.fitPage = fitPage;

        GridLayout nomarginLayout = new GridLayout(1, false);
        nomarginLayout.marginHeight = 0;
        nomarginLayout.marginWidth = 0;
        setLayout(nomarginLayout);

        Group group = createGroup(component.getDisplay() + " v" + component.getVersion());
        createConfigurationName(group);
        createResourceOption(group);

    }
    
    /**
     * Create a new configuration with input name.
     * @return The new configuration.
     */
    public IConfiguration createConfiguration() {
        // The text is not validated here; validity is enforced only through the finish flag set by
        // the modify listener.
        return new FitConfiguration(txtConfigurationName.getText(), true, (FitComponent)component);
    }

    /**
     * Create a new configuration with input name and selected resource.
     * @return The new configuration.
     */
    public IConfiguration createConfigurationWithResource() {
        return new FitConfiguration(txtConfigurationName.getText(), true, (FitComponent)component, getSelectedItem());
    }
    
    /**
     * Getter for the component.
     * @return The component is created this selection item.
     */
    public IComponent getComponent() {
        return component;
    }

    /**Create a new group.*/
    private Group createGroup(String componentName) {
        final Group group = new Group(composite, SWT.NONE);
        group.setText(componentName);
        group.setLayout(new GridLayout(2, false));

        GridData gdConfig = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        group.setLayoutData(gdConfig);
        return group;
    }

    /**Create the configuration name option. */
    private void createConfigurationName(Group group) {
        Label lbConfigurationName = new Label(group, SWT.NONE);
        lbConfigurationName.setText(Messages.ConfigurationName);

        txtConfigurationName = new Text(group, SWT.BORDER);
        GridData gdConfigurationName = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdConfigurationName.horizontalIndent = 5;
        txtConfigurationName.setLayoutData(gdConfigurationName);
        txtConfigurationName.setText(getDefaultName());        
        // On every change of the text all items on the page are revalidated, since a change here can
        // create or clear a duplicate in another item. Finish is enabled only if every item
        // passes, and each check also updates that item's warning icon.
        txtConfigurationName.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                fitPage.setCanFinished(true);
                for (ConfigurationSelectionItem selectionItem : fitPage.getSelections()) {
                    if (!selectionItem.checkNameValid()) {
                        fitPage.setCanFinished(false);
                    }
                }
                fitPage.updateButtons();
            }
        });
        
        // The error icon stays hidden until validation fails, and is then shown whether or not the
        // field has focus.
        nameWarning = new ControlDecoration(txtConfigurationName, SWT.LEFT | SWT.TOP);
        FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration(
            FieldDecorationRegistry.DEC_ERROR);
        Image image = fieldDecoration.getImage();
        nameWarning.setImage(image);
        nameWarning.setShowOnlyOnFocus(false);        
        nameWarning.hide();
    }

    /**Create the resource selection option. */
    private void createResourceOption(Group group) {
        Label lblResource = new Label(group, SWT.NONE);
        lblResource.setText(Messages.Resource);
        
        cbResource = new ComboViewer(group, SWT.READ_ONLY);
        GridData gdResource = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdResource.horizontalIndent = 5;
        
        cbResource.getCombo().setLayoutData(gdResource);
        getComponentResources().forEach(resource -> cbResource.getCombo().add(resource));
        // The resource list is never empty, so index 0 always exists and the read-only combo keeps
        // a selection.
        cbResource.getCombo().select(0);
    }

    /**Get default configuration name. */
    private String getDefaultName() {
        // Every "r_" occurrence is removed, not only a leading one. For example "r_cmt_rx" becomes
        // "cmt_rx", and the first free multi-configuration name would be "cmt_rx0".
        String componentNameWithoutPrefix = component.getDisplay().replace("r_", "");
        
        // Set default name for a single configuration.
        if (!hasNameIndex()) {
            return componentNameWithoutPrefix;
        }
        
        // Set default name for a multiple configuration.
        String configName = "";
        // Suffixes are tried as 0, 1, 2 and so on until one is free. If cmt_rx0 and cmt_rx1 are
        // taken, the result is cmt_rx2.
        for (int index = 0; ; index++) {
            configName = componentNameWithoutPrefix + index;
            if (!isNameExisted(configName)) {
                break;
            }
        }
        
        return configName;
    }

    /**Check the component has number suffix or not. */
    private boolean hasNameIndex() {
        // Only a FitComponent of SINGLE type gets an unsuffixed name; every other component gets a
        // numeric suffix.
        if (component instanceof FitComponent) {
            FitComponent fitComponent = (FitComponent)component;
            if (PackageType.ConfigurationType.SINGLE.equals(fitComponent.getConfigurationType())) {
                return false;
            }
        }
        return true;
    }
    
    /**Check the configuration name is existed or not. */
    private boolean isNameExisted(String configName) {
        // Matching ignores case and covers both the project's existing configurations and the
        // names typed in the other items on this page.
        boolean result = false;
        IComponentServiceEntry componentEntry = iComponentService.getServiceEntry(fitPage.getSmcProject());
        for (IConfiguration configuration : componentEntry.getConfigurations()) {
            if (configuration.getName().equalsIgnoreCase(configName)) {
                return true;
            }
        }
        
        for (ConfigurationSelectionItem selectionItem : fitPage.getSelections()) {
            if (selectionItem == this) {
                continue;
            }
            if (selectionItem.txtConfigurationName.getText().equalsIgnoreCase(configName)) {
                result = true;
                break;
            }
        }
        
        return result;
    }
    
    /**Check name input is valid or not. */
    private boolean checkNameValid() {
        boolean isValid = false;
        // The duplicate check runs first, so a duplicate name that also has bad characters shows
        // only the same-name message.
        if (isNameExisted(txtConfigurationName.getText())) {
            nameWarning.setDescriptionText(Messages.ConfigName_SameName);
            nameWarning.show();
        } else if (!isNameAllowed(txtConfigurationName.getText())) {
            nameWarning.setDescriptionText(Messages.ConfigName_SpecialCharacter);
            nameWarning.show();
        } else {
            nameWarning.hide();
            isValid = true;
        }
        
        return isValid;
    }
    
    /**
     * Check name input only consists of these characters: [a-z], [A-Z], [0-9] or '_'.
     * @param text Input string.
     * @return True if valid.
     */
    private boolean isNameAllowed(String text) {
        // An empty name fails, because at least one character is required.
        return text.matches("[_a-zA-Z0-9]+");
    }
    
    /**Get the component resource list. */
    private List<String> getComponentResources() {
        FitComponent fitComponent = (FitComponent)component;
        List<String> resources = fitComponent.getSupportedChannels(fitPage.getSmcProject(), fitComponent.getModuleInfo());
        
        if (resources.isEmpty()) {
            // Falls back to the component display name. This adds to the list returned by
            // getSupportedChannels, so that list must be modifiable.
            resources.add(component.getDisplay());
        }
        
        return resources;
    }

    /**Get selected item in components resource combo box. */
    private String getSelectedItem() {
        Combo combo = cbResource.getCombo();
        // This relies on a selection existing; an index of -1 would make getItem throw.
        return combo.getItem(combo.getSelectionIndex());
    }
}
