/*
 * Wizard page that shows one ConfigurationSelectionItem row per component in a scrolled
 * single-column grid, gives every row a configuration name that neither the project nor another
 * row uses, and turns the rows into configurations on finish. setComponents and setComponent only
 * store the list until createControl has built the inner composite; after that they rebuild the
 * rows through createComposite. Each row reports readiness through canCreatListen, which
 * recomputes the page flag and refreshes the wizard buttons.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.page;

import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.extension.WizardPageProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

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

public class ConfigurationSelectionPage extends WizardPageProvider{

	public final static String PAGE_TITLE = Messages.AddNewConfigurationForSelectComponent;
	public final static String PAGE_DESC = ""; //$NON-NLS-1$

	/**
	 * Readiness flag returned by canCreateConfiguration; set true when the controls or rows are
	 * built, then recomputed by canCreatListen from every row.
	 */
	private boolean canCreate = false;
	private Composite composite;
	private Text txtConfigurationName;

	/**
	 * Null until createComposite first runs, which is why getConfigurationNames falls back to the
	 * inherited names.
	 */
	private List<ConfigurationSelectionItem> items;
	private ScrolledComposite container;

	/**
	 * Looked up once, when the page is constructed, so the Activator must already hold the service
	 * by then.
	 */
	private IComponentService iComponentService = Activator.getInstance().getService(IComponentService.class);
	/**
	 * Refreshed for the inherited project on every rebuild; refreshConfigurationName checks
	 * candidate names against it, so createComposite must run first.
	 */
	private IComponentServiceEntry iComponentServiceEntry;

	public ConfigurationSelectionPage() {
		setTitle(PAGE_TITLE);
		setMessage(PAGE_DESC, IMessageProvider.NONE);
	}

	private void clearContent(Composite composite){
		for(Control control : composite.getChildren()){
			control.dispose();
		}
	}

	public void setCanFinished(boolean finished){
		canCreate = finished;
	}

	public boolean canCreateConfiguration(){
		return canCreate;
	}

	public List<ConfigurationSelectionItem> getItems(){
		return items;
	}

	@Override
	public List<String> getConfigurationNames(){
		if ( items == null ){
			return super.getConfigurationNames();
		}

		List<String> names = new LinkedList<String>();
		for ( ConfigurationSelectionItem item : items ){
			names.add(item.getConfigurationName());
		}

		return names;
	}

	/**
	 * Stores the list even before the controls exist, so createControl can build the rows later;
	 * once the rows are built, the page is marked ready.
	 */
	public void setComponents(List<IComponent> components){
		this.components = components;

		if(composite == null || composite.isDisposed()){
			return;
		}
		composite.setLayout(new GridLayout(1, false));

		createComposite();

		canCreate = true;

		// Resetting the content and minimum size lets the scrolled container fit its scroll bars
		// to the new rows.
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

		items = new ArrayList<ConfigurationSelectionItem>();

		iComponentServiceEntry = iComponentService.getServiceEntry(project);

		ConfigurationSelectionItem item;
		for ( IComponent iComponent : components ){
			item = new ConfigurationSelectionItem(composite, SWT.NONE, this, project);
			item.setPeripheralInfo(peripheralInformation);
			item.setComponet(iComponent);
			item.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

			items.add(item);
		}

		// Every row exists before any is renamed, so each sees all its siblings. Example: two rows
		// default to Foo and the project has neither name; the first clashes with the second and
		// becomes Foo1, and the second then finds no clash and keeps Foo.
		for ( ConfigurationSelectionItem confItem : items ){
			refreshConfigurationName(confItem);
		}

		if ( !items.isEmpty() && items.get(0) != null ){
			items.get(0).forceFocus();
		}
	}

	/**
	 * Compares case-insensitively, so Foo and FOO clash; the row itself is skipped through equals.
	 */
	private boolean hasConfigurationItemName(ConfigurationSelectionItem item){

		for ( ConfigurationSelectionItem configurationSelectionItem : getItems() ){
			if ( item.equals(configurationSelectionItem) ){
				continue;
			}

			if ( item.getConfigurationName().equalsIgnoreCase(configurationSelectionItem.getConfigurationName())  ){
				return true;
			}
		}
		return false;
	}

	/**
	 * Suffixes restart from the row's default name: Foo becomes Foo1, then Foo2, Foo3 and so on
	 * until neither the project entry nor another row uses it.
	 */
	public void refreshConfigurationName(ConfigurationSelectionItem item){
		String defultName = item.getConfigurationName();
		String name = item.getConfigurationName();
		int i = 1;
		while(iComponentServiceEntry.getConfiguration(name) != null || hasConfigurationItemName(item)){
			if(name.equalsIgnoreCase(defultName)){
				name = name + i;
			}else{
				i++;
				name = defultName + i;
			}

			// Written back each round because hasConfigurationItemName reads the row's stored
			// name, not the local candidate.
			item.setConfigurationName(name.trim());
		}

		// Names that are not valid identifiers fall back to a numbered "Configure" name
		if ( !(name.trim().matches("[_a-zA-Z]+\\w*")) ){
			// The pattern wants a letter or underscore first and word characters after, so names
			// such as 2Foo or Foo-Bar end up here and restart at Configure, Configure1,
			// Configure2.
			String defultName2 = "Configure"; //$NON-NLS-1$
			String name1 = "Configure"; //$NON-NLS-1$
			int i2 = 1;
			while(iComponentServiceEntry.getConfiguration(name1) != null || hasConfigurationItemName(item)){
				if(name1.equalsIgnoreCase(defultName2)){
					name1 = name1 + i2;
				}else{
					i2++;
					name1 = defultName2 + i2;
				}
				item.setConfigurationName(name1.trim());
			}

			// Needed when the loop never ran, so the row shows Configure rather than the rejected
			// name.
			item.setConfigurationName(name1.trim());
			return;
		}
		item.setConfigurationName(name.trim());
	}


	@Override
	public boolean canBeNexted() {
		return true;
	}


	/**
	 * Wraps the single component in a one-element list; unlike setComponents, it leaves the
	 * readiness flag as it was.
	 */
	@Override
	public void setComponent(IComponent component) {
		super.setComponent(component);

		components = new ArrayList<IComponent>();
		components.add(component);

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
	 * Returns null when there are no components, otherwise one configuration per row in row order.
	 */
	@Override
	public List<IConfiguration> createConfiguration(ComponentPageService componentPageService) {
		if(components == null || components.isEmpty()){
			return null;
		}

		List<IConfiguration> configurations = new ArrayList<IConfiguration>();
		IConfiguration configuration;
		for ( ConfigurationSelectionItem item : items ){
			configuration = item.createConfiguration();
			configurations.add(configuration);
		}

		return configurations;
	}

	public void setTextFocus(){
		txtConfigurationName.forceFocus();
	}

	/**
	 * An empty row list leaves the flag true; the inherited wizardDialog is preferred over the
	 * page container for the button refresh.
	 */
	public void canCreatListen(){
		canCreate = true;
		for ( ConfigurationSelectionItem item : items ){
			canCreate = canCreate && item.getCanCreate();
		}

		if ( wizardDialog != null ){
			wizardDialog.updateButtons();
		}else if ( getContainer() != null ){
			getContainer().updateButtons();
		}
	}

	/**
	 * The scrolled container becomes the page control and stretches its content both ways; rows
	 * are built here only if components were already set.
	 */
	@Override
	public void createControl(Composite parent) {
		container = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);

		canCreate = true;
		setControl(container);

		container.setExpandHorizontal(true);
		container.setExpandVertical(true);

		{
			composite = new Composite(container, SWT.NONE);
			composite.setLayout(new GridLayout( 1, false ));

			container.setContent(composite);
			container.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

			container.layout(true);

			if ( components == null || components.isEmpty() ){
				return;
			}
			createComposite();
			composite.layout();
		}
	}
}
