/*
 * Builds one titled row of a configuration-creation wizard page: a label and a name field for a
 * single component, with an error decoration beside the field. The constructor resolves the
 * project's component service entry. setComponet must be called before anything touches the text
 * field or the decoration, because it creates them and fills in a free default name. Each edit is
 * checked against the naming pattern and the existing configurations, then against the names in
 * the page's other rows. Every check stores its result in canCreate and calls the page's
 * canCreatListen, so the wizard buttons follow the combined state.
 */
package com.velrator.smc.tools.swcomponent.elcl.ui.page;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLComponent;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLComponentContext;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLDataModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.elcl.ui.messages.Messages;
import com.velrator.smc.utility.ServiceReader;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * ConfigurationSelectionItem.
 */
public class ConfigurationSelectionItem extends Composite {
		
	private Text txtConfigurationName;
	
	private ELCLComponent component;
	
	private Group grpXxxx;
	
	private ControlDecoration controlDecorationwarn;
	
	private IComponentServiceEntry iComponentServiceEntry;
	
	/**
	 * Whether this row's current name is acceptable; the page reads it through getCanCreate when
	 * it combines all rows.
	 */
	private boolean canCreate;
	
	private ConfigurationSelectionPage configurationSelectionPage;
	
	public boolean getCanCreate(){
		return canCreate;
	}
	
	private ISMCProject project;

	private IPeripheralInformation peripheralInformation;

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public ConfigurationSelectionItem(Composite parent, int style, ConfigurationSelectionPage configurationSelectionPage, ISMCProject project) {
		super(parent, style);
		
		this.project = project;
		
		ServiceReader<IComponentService, IComponentServiceEntry> getComponentService;
		
		// The anonymous ServiceReader looks up the component service entry for this project; run()
		// returns it, and it is kept for all later name checks.
		getComponentService = new ServiceReader<IComponentService, IComponentServiceEntry>(IComponentService.class) {
			@Override
			protected IComponentServiceEntry operation(IComponentService service) {
				return service.getServiceEntry(project);
			}
		};
		
		iComponentServiceEntry = getComponentService.run();
		
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		grpXxxx = new Group(this, SWT.NONE);
		// The group title is replaced by the component's display text in setComponet.
		grpXxxx.setText("xxxx");
		grpXxxx.setLayout(new GridLayout(2, false));
		
		this.configurationSelectionPage = configurationSelectionPage;
	}
	
	public boolean forceFocus(){
		// Valid only after setComponet, since the text field is created there.
		return txtConfigurationName.forceFocus();
	}
	
	public void setPeripheralInfo(IPeripheralInformation peripheralInformation){
		this.peripheralInformation = peripheralInformation;
	}

	public void setComponet(IComponent component){
		// The cast requires an ELCL component. The field must be created before
		// defaultConfigurationName, because that method writes into the field and hides its
		// decoration.
		this.component = (ELCLComponent) component;
		grpXxxx.setText(component.getDisplay());
		createConfigurationName(grpXxxx);
		defaultConfigurationName(this.component.getName());
	}
	
	public void setConfigurationName(String text){
		txtConfigurationName.setText(text);
	}
	
	/**
	 * Called by the page-wide duplicate check to mark a row. False shows the already-exists
	 * warning, and true hides any warning.
	 */
	public void setCanCreate(boolean canCreate){
		if(canCreate){
			controlDecorationwarn.hide();
			this.canCreate = true;
		}else{
			controlDecorationwarn.setDescriptionText(Messages.ThisNameHasAlreadyExist+ "!");

			controlDecorationwarn.show();
			this.canCreate = false;
		}
	}
	
	private void checkHasConfigName(){
		
		// Keys are upper-cased, so names that differ only in case count as duplicates: Config_A
		// and CONFIG_A mark both rows as not creatable.
		Map<String,ConfigurationSelectionItem> itemMaps = new HashMap<String,ConfigurationSelectionItem>();
		for (ConfigurationSelectionItem item : this.configurationSelectionPage.getItems()) {
			if (itemMaps.containsKey(item.getConfigurationName().toUpperCase())) {
				item.setCanCreate(false);
				itemMaps.get(item.getConfigurationName().toUpperCase()).setCanCreate(false);
			} else {
				itemMaps.put(item.getConfigurationName().toUpperCase(), item);
				// A first occurrence is marked creatable only if its name also passes the format
				// check.
				if (checkConfigNameFormat(item.getConfigurationName())) {
					item.setCanCreate(true);
				}
			}
		}
		
		// Tells the page to recompute its overall flag after the row flags have changed.
		this.configurationSelectionPage.canCreatListen();
	}
	
	/**
	 * Names must start with a letter or underscore and continue with letters, digits or
	 * underscores: _cfg1 passes, while 1cfg and my-cfg fail.
	 */
	private String configurationNameSystemRule = "[_a-zA-Z]+\\w*";
	private boolean checkConfigNameFormat(final String name){
		if(name == null || name == "" || iComponentServiceEntry.containsConfiguration(name) || !name.matches(configurationNameSystemRule)){
			controlDecorationwarn.show();
			controlDecorationwarn.setDescriptionText(Messages.ThisNameIsNotAllowedToCreateBySystem + "!");

			// The messages are set in turn, so the last one that applies stays. A name that
			// already exists shows the already-exists text, unless it also fails the pattern, in
			// which case the not-allowed text wins.
			if(iComponentServiceEntry.containsConfiguration(name)){
				controlDecorationwarn.show();
				controlDecorationwarn.setDescriptionText(Messages.ThisNameHasAlreadyExist + "!");
			}


			if(name != null && !name.matches(configurationNameSystemRule)){
				controlDecorationwarn.show();
				controlDecorationwarn.setDescriptionText(Messages.ThisNameIsNotAllowedToCreateBySystem + "!");
			}
			
			canCreate = false;
			this.configurationSelectionPage.canCreatListen();
			return false;
		}else{
			controlDecorationwarn.hide();
			
			canCreate = true;
			this.configurationSelectionPage.canCreatListen();
			return true;
		}
		
		
	}
	
	public String getConfigurationName(){
		// Trimmed, so leading and trailing spaces never reach validation or the created
		// configuration.
		return txtConfigurationName.getText().trim();
	}

	public IConfiguration createConfiguration(){
		// Builds a fresh diagram through the component's context and data model; its graphics
		// information is initialized before initDiagram.
		ELCLComponentContext context = (ELCLComponentContext) component.createContext(project);
		ELCLDataModel dataModel = context.getModel();
		Diagram diagram = dataModel.createDiagram();
		diagram.InitializeGraphicsInformation();
		diagram.initDiagram();
		ELCLConfiguration configuration = new ELCLConfiguration(getConfigurationName(), true, diagram);
		// Returns null when the service entry already holds a configuration with this name.
		if ( !iComponentServiceEntry.containsConfiguration( configuration.getName() ) )
		{
			return configuration;
		}
		return null;	
	}
	
	private void defaultConfigurationName(final String allocatorId){
		// Tries Config_<name> first and appends a rising number until the service entry has no
		// configuration of that name. For component ADC, with Config_ADC and Config_ADC1 taken,
		// the loop goes to Config_ADC1 and then Config_ADC2, and returns Config_ADC2.
		String actName = "Config_" + allocatorId;
		String configName = "Config_" + allocatorId;
		int index = 1;
		
		while (iComponentServiceEntry.getConfiguration(configName) != null) {
			if(configName.equals(actName)){
				configName = configName+index;
			}else{
				index++;
				configName = actName+index;
			}
		}
		
		// If the component name makes the result break the naming pattern, for example because it
		// contains a hyphen, the same numbering is applied to Configure instead.
		if(!(configName.trim().matches(configurationNameSystemRule))){
			String actName1 = "Configure";
			String configName1 = "Configure";
			int index1 = 1;

			while (iComponentServiceEntry.getConfiguration(configName1) != null) {
				if(configName1.equals(actName1)){
					configName1 = configName1+index1;
				}else{
					index1++;
					configName1 = actName1+index1;
				}
			}
			txtConfigurationName.setText(configName1.trim());
		}else{
			txtConfigurationName.setText(configName.trim());
		}
		
		// setText fires the modify listener, which may already have flagged the row. These lines
		// then force the row to creatable and notify the page.
		controlDecorationwarn.hide();
		canCreate = true;
		configurationSelectionPage.canCreatListen();
	}
	
	
	private void createConfigurationName(Group group){
		
		Label lblConfigurationName = new Label(group, SWT.NONE);
		GridData gd_lblConfigurationName = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The fixed label width keeps the name fields of stacked rows aligned, since each row has
		// its own grid layout.
		gd_lblConfigurationName.widthHint = 131;
		lblConfigurationName.setLayoutData(gd_lblConfigurationName);
		lblConfigurationName.setText(Messages.ConfigurationName + " ");
		
		//set the formats of the Configuration name
		final String configurationNameSystemRule = "[_a-zA-Z]+\\w*";
		
		txtConfigurationName = new Text(group, SWT.BORDER);
		GridData gd_txtConfigurationName = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txtConfigurationName.horizontalIndent = 10;
		txtConfigurationName.setLayoutData(gd_txtConfigurationName);
		// Validates on every change of the text. The cross-row duplicate check runs only after the name
		// passes this item's own checks.
		txtConfigurationName.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				String name = txtConfigurationName.getText().trim();
				if(name == null || name == "" || iComponentServiceEntry.containsConfiguration(name) || !name.matches(configurationNameSystemRule)){
					controlDecorationwarn.show();
					controlDecorationwarn.setDescriptionText(Messages.ThisNameIsNotAllowedToCreateBySystem + "!");

					if(iComponentServiceEntry.containsConfiguration(name)){
						controlDecorationwarn.show();
						controlDecorationwarn.setDescriptionText(Messages.ThisNameHasAlreadyExist + "!");
					}
					
					
					if(name != null && !name.matches(configurationNameSystemRule)){
						controlDecorationwarn.show();
						controlDecorationwarn.setDescriptionText(Messages.ThisNameIsNotAllowedToCreateBySystem + "!");
					}
					
					// A failing name clears canCreate without running the cross-row check, so the
					// other rows keep the flags they had.
					canCreate = false;
					configurationSelectionPage.canCreatListen();
				}else{
					controlDecorationwarn.hide();
					
					canCreate = true;
					configurationSelectionPage.canCreatListen();
					checkHasConfigName();
				}
			}
		});

		// Built after the listener is attached, but the listener only fires on later text changes,
		// so the decoration exists by then. It stays visible without focus and starts hidden.
		controlDecorationwarn = new ControlDecoration(txtConfigurationName, SWT.TOP | SWT.LEFT);
		// Uses the standard error image from the JFace field decoration registry.
		Image image = FieldDecorationRegistry.getDefault()
				.getFieldDecoration(FieldDecorationRegistry.DEC_ERROR)
				.getImage();
		controlDecorationwarn.setImage(image);
		controlDecorationwarn.setShowOnlyOnFocus(false);
		controlDecorationwarn.hide();
		txtConfigurationName.setVisible(true);
		txtConfigurationName.forceFocus();
	
	}
	
}
