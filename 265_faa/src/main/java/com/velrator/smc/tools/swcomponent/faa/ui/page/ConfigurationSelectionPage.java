/*
 * Runs the wizard page that lists one ConfigurationSelectionItem per selected component inside a
 * scrolling area, keeps their names unique and decides whether configurations can be created.
 * Components may arrive before or after createControl. Before it, they are only stored; after it,
 * createComposite disposes the old rows and rebuilds them. Rows report each validation to
 * canCreatListen, which ANDs every row's flag and refreshes the wizard buttons, and
 * createConfiguration finally asks each row for its configuration.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.page;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.faa.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.extension.WizardPageProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.utility.ServiceReader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public class ConfigurationSelectionPage extends WizardPageProvider {
	public static final String PAGE_TITLE = Messages.AddNewConfigurationForSelectComponent;
	public static final String PAGE_DESC = "";
	
	private boolean canCreate = false;//判断NEXT是否能操作
	private Composite composite;
	private Text txtConfigurationName;
	/**
	 * One row per component, in component order; replaced on each rebuild.
	 */
	private List<ConfigurationSelectionItem> items;
	private ScrolledComposite container;
	private IComponentServiceEntry iComponentServiceEntry;
	/**
	 * @return the items
	 */
	public List<ConfigurationSelectionItem> getItems() {
		return items;
	}

	public ConfigurationSelectionPage() {
		setTitle(PAGE_TITLE);
		setMessage(PAGE_DESC, IMessageProvider.NONE);
	}
	
	/**
	 * Disposes the old rows so a rebuild does not stack them under the new ones.
	 */
	private void clearContent(Composite composite){
		for(Control item : composite.getChildren()){
			item.dispose();
		}
	}
	
	public void setCanFinished(boolean b){
		this.canCreate = b;
	}
	
	public boolean canCreateConfiguration(){
		return canCreate;
	}

	/**
	 * Before createControl the composite is null, so the list is only stored here and built later
	 * by createControl.
	 */
	public void setComponents(List<IComponent> components) {
	
		this.components = components;

		if(composite == null || composite.isDisposed()){
			return;
		}
		
		composite.setLayout(new GridLayout(1, false));

		createComposite();
		
		canCreate = true;
		container.setContent(composite);
		container.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		container.layout(true);

		composite.layout();
	}
	
	private void createComposite(){
		if(composite == null || composite.isDisposed()){
			return;

		}
		clearContent(composite);
		
		// A new list is assigned before any rows are built, so validation that runs while a row
		// fills in its default name sees only the rows added so far.
		items = new ArrayList<ConfigurationSelectionItem>();
		
		ServiceReader<IComponentService, IComponentServiceEntry> getComponentService = new ServiceReader<IComponentService, IComponentServiceEntry>(IComponentService.class) {
			
			@Override
			protected IComponentServiceEntry operation(IComponentService service) {
				return service.getServiceEntry(ConfigurationSelectionPage.this.project);
			}
		};
		
		iComponentServiceEntry = getComponentService.run();
		for(IComponent component : components){
			ConfigurationSelectionItem item = new ConfigurationSelectionItem(composite, SWT.NONE, ConfigurationSelectionPage.this, project);
			item.setPeripheralInfo(peripheralInformation);
			item.setComponet(component);
			item.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,1));
			items.add(item);
		}
		
		// Runs after all rows exist, because clashes between rows can only be found once every
		// default name is in place.
		for(ConfigurationSelectionItem item: items){
			refreshConfigurationName(item);
		}
		if(items.get(0) !=null){
			items.get(0).forceFocus();
		}
	}
	
	@Override
	public List<String> getConfigurationNames(){
		
		// Before any rows are built, the superclass answer is used; afterwards the trimmed names
		// come back in row order.
		if(items == null){
			return super.getConfigurationNames();
		}
	
		List<String> configurationNames = new LinkedList<String>();
		for(ConfigurationSelectionItem item : items){
			configurationNames.add(item.getConfigurationName());
		}
		
		return configurationNames;
	}
	
	/**
	 * Compares case-insensitively against every other row, skipping the row itself.
	 */
	private boolean hasConfigurationItemName(ConfigurationSelectionItem item){
		for(ConfigurationSelectionItem configurationItem : getItems()){
			if(!item.equals(configurationItem)){
				if(item.getConfigurationName().equalsIgnoreCase(configurationItem.getConfigurationName())){
					return true;
				}
			}
			
		}
		return false;
	}
	
	/**
	 * Works like the row's default naming but also avoids the names of other rows. The name is
	 * written back on each pass because hasConfigurationItemName reads the row's current text.
	 * Example: two rows are both named Config_A. The first becomes Config_A1, after which the
	 * second no longer clashes and keeps Config_A.
	 */
	public void refreshConfigurationName(ConfigurationSelectionItem item){
		String actName = item.getConfigurationName();
		String confStr = item.getConfigurationName();
		int i = 1;
		while(iComponentServiceEntry.getConfiguration(confStr) != null || hasConfigurationItemName(item)){
			if(confStr.equalsIgnoreCase(actName)){
				confStr = confStr + i;
			}else{ 
				i = i + 1;
				confStr = actName + i;
			}
			item.setConfigurationName(confStr.trim());
		}
		// Names that break the rule fall back to Configure, Configure1, Configure2, again skipping
		// existing names and other rows' names.
		if (!confStr.trim().matches("[_a-zA-Z]+\\w*")) {//配置名称不符合要求
			String actNameEX = "Configure";
			String confStrEX = "Configure";

			int newIn = 1;
			while (iComponentServiceEntry.getConfiguration(confStrEX) != null || hasConfigurationItemName(item)) {
				if (confStrEX.equalsIgnoreCase(actNameEX)) {
					confStrEX = confStrEX + newIn;
				} else {
					newIn += 1;
					confStrEX = actNameEX + newIn;
				}
				item.setConfigurationName(confStrEX.trim());
			}
			item.setConfigurationName(confStrEX.trim());
		} else {
			item.setConfigurationName(confStr.trim());
		}
	}

	public boolean canBeNexted() {
		return true;
	}

	@Override
	public void setComponent(IComponent iComponent) {
		super.setComponent(iComponent);
		components = new ArrayList<IComponent>();
		components.add(iComponent);
		if(composite == null || composite.isDisposed()){
			return;
		}
		composite.setLayout(new GridLayout(1, false));
		createComposite();
		container.setContent(composite);
		container.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		container.layout(true);
		composite.layout();
	}

	/**
	 * Returns null when no components are set; otherwise it returns one entry per row, and a row
	 * whose name already exists contributes null.
	 */
	public List<IConfiguration> createConfiguration(ComponentPageService componentPageService) {
		List<IConfiguration> configurations;
		if(components == null || components.isEmpty()){
			return null;
		}else{
			configurations = new ArrayList<IConfiguration>();
		}
		
		for(ConfigurationSelectionItem item : items){
			IConfiguration configuration = item.createConfiguration();
			configurations.add(configuration);
		}
		
		return configurations;
	}
	
	public void setTextFocus(){
		this.txtConfigurationName.forceFocus();
	}
	/**
	 * Starts from true, so a page with no rows allows creation. When wizardDialog is set, it is
	 * used instead of the page container to update the buttons.
	 */
	public void canCreatListen(){	

		canCreate = true;
		for(ConfigurationSelectionItem item : items){
			canCreate = canCreate && item.getCanCreate();				
		}
		if(wizardDialog != null ){
			wizardDialog.updateButtons();
		}else{
			getContainer().updateButtons();
		}
		
	}

	@Override
	public void createControl(Composite parent) {
		// Expanding in both directions plus a minimum size makes scroll bars appear only when the
		// rows exceed the visible area.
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
		// Rows are built here only when components were supplied before the control existed.
		if(components == null ||components.isEmpty()){
			return;
		}

		createComposite();
		
		composite.layout();
	}

}
