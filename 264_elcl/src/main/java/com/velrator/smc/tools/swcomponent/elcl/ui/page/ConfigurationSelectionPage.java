/*
 * Wizard page that shows one ConfigurationSelectionItem row per component inside a scrolled
 * composite. setComponents or setComponent store the components and rebuild the rows at once if
 * the control exists; otherwise createControl builds them later. Rows report each name change
 * through canCreatListen, which combines their flags into canCreate and refreshes the wizard
 * buttons. createConfiguration then collects one configuration per row.
 */
package com.velrator.smc.tools.swcomponent.elcl.ui.page;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.ui.messages.Messages;
import com.velrator.smc.tools.swcomponent.ui.extension.WizardPageProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.utility.ServiceReader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * The Class ConfigurationSelectionPage.
 */
public class ConfigurationSelectionPage extends WizardPageProvider {
	
	/** The Constant PAGE_TITLE. */
	public static final String PAGE_TITLE = Messages.AddNewConfigurationForSelectComponent;
	
	/** The Constant PAGE_DESC. */
	public static final String PAGE_DESC = "";
	
	/**
	 * Instantiates a new configuration Selection page.
	 */
	public ConfigurationSelectionPage() {
		super();

		setTitle(PAGE_TITLE);
		setMessage(PAGE_DESC);
	}
	
	/**
	 * Disposes every current child, so a rebuild replaces the rows instead of adding new ones
	 * below them.
	 */
	private void clearContent(Composite composite){

		for (Control control : composite.getChildren()) {
			control.dispose();
		}
		
	}
	
	/**
	 * Sets the can finished.
	 * 
	 * @param canFinished the new can finished
	 */
	public void setCanFinished(boolean canFinished) {
		canCreate = canFinished;
	}
	
	/**
	 * Can create configuration.
	 * 
	 */
	public boolean canCreateConfiguration(){
		return canCreate;
	}
	
	
	/**
	 * Overall flag for the wizard. canCreatListen sets it to the AND of all row flags.
	 */
	private boolean canCreate = false;
	
	private Composite composite;
	
	private Text txtConfigurationName;
	
	private List<ConfigurationSelectionItem> items;
	
	public List<ConfigurationSelectionItem> getItems(){
		return items;
	}
	
	private ScrolledComposite container;

	private IComponentServiceEntry iComponentServiceEntry;
	
	/**
	 * Stores the list and rebuilds the rows at once if the control already exists; otherwise
	 * createControl builds them later. canCreate is set to true after the build, replacing
	 * whatever the rows reported while they were being created.
	 */
	public void setComponents(List<IComponent> components) {
		this.components = components;
		if(composite != null && !composite.isDisposed()){
			composite.setLayout(new GridLayout(1, false));
			createComposite();
			canCreate = true;
			container.setContent(composite);
			// The minimum size is taken from the new content, so the scrolled container shows
			// scroll bars once the rows no longer fit.
			container.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			container.layout(true);
			composite.layout();
		}
	}
	
	private void createComposite(){
		if(composite != null && !composite.isDisposed()){
			clearContent(composite);
			items = new ArrayList<ConfigurationSelectionItem>();
			
			ServiceReader<IComponentService, IComponentServiceEntry> getComponentService;
			
			getComponentService = new ServiceReader<IComponentService, IComponentServiceEntry>(IComponentService.class) {
				@Override
				protected IComponentServiceEntry operation(IComponentService service) {
					return service.getServiceEntry(project);
				}
			};
			
			// Resolved before the rows are renamed, because refreshConfigurationName queries it.
			iComponentServiceEntry = getComponentService.run();
			
			for(IComponent iComponent:components){
				ConfigurationSelectionItem item = new ConfigurationSelectionItem(composite, SWT.NONE,this, project);
				item.setPeripheralInfo(peripheralInformation);
				item.setComponet(iComponent);
				item.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				items.add(item);
			}
			// Renaming runs only after all rows exist, so each row is compared with every other
			// one. Two rows that both default to Config_A become Config_A1 and Config_A: the first
			// is renamed, and the second is then unique.
			for(ConfigurationSelectionItem item:items){
				refreshConfigurationName(item);
			}
			if(items.get(0) != null)
				items.get(0).forceFocus();
		}
	}
	
	@Override
	public List<String> getConfigurationNames() {
		// Before the rows are built, the superclass supplies the names; afterwards they are the
		// trimmed row names in row order.
		if(items == null){
			return super.getConfigurationNames();
		}else{
			final List<String> configurationNames = new LinkedList<String>();
			for(ConfigurationSelectionItem item:items){
				configurationNames.add(item.getConfigurationName());
			}
			return configurationNames;
		}
	}
	
	/**
	 * Compares names, ignoring case, against every other row, using equals to skip the row itself.
	 */
	private boolean hasConfigurationItemName(ConfigurationSelectionItem item){
		for(ConfigurationSelectionItem itemIndex:getItems()){
			if(!item.equals(itemIndex)){
				if(item.getConfigurationName().equalsIgnoreCase(itemIndex.getConfigurationName())){
					return true;
				}
			}
		}
		return false;
	}

	public void refreshConfigurationName(ConfigurationSelectionItem item){
		final String actName = item.getConfigurationName();
		String configName = item.getConfigurationName();
		int index = 1;
		// Appends a rising number to the row's current name while that name exists in the service
		// entry or matches another row ignoring case. The first pass appends 1, and later passes
		// replace it with 2, 3 and so on.
		while (iComponentServiceEntry.getConfiguration(configName) != null||hasConfigurationItemName(item)) {
			if(configName.equalsIgnoreCase(actName)){
				configName = configName+index;
			}else{
				index++;
				configName = actName+index;
			}
			item.setConfigurationName(configName.trim());
		}
		
		// A result that fails the naming pattern, such as one starting with a digit, switches the
		// row to the Configure fallback name.
		if(!(configName.trim().matches("[_a-zA-Z]+\\w*"))){
			String configName1 = "Configure";
			final String actName1 = "Configure";
			int index1 = 1;

			while (iComponentServiceEntry.getConfiguration(configName1) != null||hasConfigurationItemName(item)) {
				if(configName.equalsIgnoreCase(actName)){
					configName = configName+index1;
				}else{
					index++;
					configName = actName1+index1;
				}
				item.setConfigurationName(configName1.trim());
			}
			item.setConfigurationName(configName1.trim());
		}else{
			item.setConfigurationName(configName.trim());
		}
	}
	
	/**
	 * Can be nexted.
	 * 
	 * @return true, if successful
	 */
	public boolean canBeNexted() {
		// Always allows moving to the next page, whatever the name checks say.
		return true;
	}

	/**
	 * Sets the component and rebuilds the page content.
	 * 
	 * @param iComponent the new component
	 */
	@Override
	public void setComponent(IComponent iComponent) {

		super.setComponent(iComponent);
		

		// Replaces the list with a single-element list and rebuilds the rows as setComponents
		// does, but without resetting canCreate.
		this.components = new ArrayList<IComponent>();
		components.add(iComponent);
		if(composite != null && !composite.isDisposed()){
			composite.setLayout(new GridLayout(1, false));
			createComposite();
			container.setContent(composite);
			container.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			container.layout(true);
			composite.layout();
		}
	}

	/**
	 * Creates a configuration for each item of the page.
	 * 
	 * @return the configurations, or null if there are no components
	 */
	@Override
	public List<IConfiguration> createConfiguration(final ComponentPageService componentPageService) {

		// Each entry comes from the matching row, so an entry is null for a row whose name the
		// service entry already holds.
		if ((components == null) || components.isEmpty()) {
			return null;
		}
		List<IConfiguration> configurations = new ArrayList<IConfiguration>();
		for(ConfigurationSelectionItem item:items){
			IConfiguration configuration = item.createConfiguration();
			configurations.add(configuration);
		}
		
		return configurations;
	}

	/**
	 * Sets the text focus.
	 */
	public void setTextFocus() {
		
		txtConfigurationName.forceFocus();
	}
	
	public void canCreatListen(){
		canCreate = true;
		// An empty row list leaves the flag true.
		for(ConfigurationSelectionItem item:items){
			canCreate = canCreate&&item.getCanCreate();
		}
		
		// Refreshes the buttons of the explicitly set dialog if there is one, otherwise those of
		// the page's container, so the buttons reflect the new flag.
		if(wizardDialog != null){
			wizardDialog.updateButtons();
		}else{
			getContainer().updateButtons();
		}
	}

	/**
	 * Creates the control.
	 * 
	 * @param parent
	 *            the parent
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {

		// With both expand flags set, the content is stretched to fill the viewport, and scroll
		// bars appear only when the viewport is smaller than the minimum size.
		container = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		canCreate = true;
		setControl(container);
		container.setExpandHorizontal(true);
		container.setExpandVertical(true);

		composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		container.setContent(composite);
		container.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		container.layout(true);

		// Without components, the empty composite stays in place until setComponent or
		// setComponents fills it.
		if((components == null)||components.isEmpty()){
			return;
		}

		createComposite();
		composite.layout();

	}
	
}
