/*
 * Builds one wizard row where the user names a new configuration for a single component, then
 * validates that name and creates the configuration from it. The constructor fetches the project's
 * component service entry and builds an empty group. setComponet must run next, because it creates
 * the text box and error decoration that the other methods use, then fills in a default name.
 * Every edit re-validates through the modify listener and sets canCreate; names that pass also go
 * through checkHasConfigName across all rows on the page. Each outcome is reported to
 * ConfigurationSelectionPage.canCreatListen, which combines every row's flag.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.page;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.faa.component.FAAComponent;
import com.velrator.smc.tools.swcomponent.faa.component.FAAComponentContext;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.faa.component.FAADataModel;
import com.velrator.smc.tools.swcomponent.faa.ui.message.Messages;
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

public class ConfigurationSelectionItem extends Composite {
	private Text txtConfigurationName;
	private FAAComponent component;
	private Group grpXxxx;
	private ControlDecoration controlDecorationwarn ;
	/**
	 * Looked up once per row for the project; answers whether a configuration name is already
	 * taken.
	 */
	private IComponentServiceEntry iComponentServiceEntry;
	/**
	 * True when this row's name may be used; the page allows creation only when every row's flag
	 * is true.
	 */
	private boolean canCreate;
	/**
	 * @return the canCreate
	 */
	public boolean getCanCreate() {
		return canCreate;
	}

	private ConfigurationSelectionPage configurationSelectionPage;
	private ISMCProject project;
	private IPeripheralInformation peripheralInformation;
	
	public ConfigurationSelectionItem(Composite parent, int style, final ConfigurationSelectionPage configurationSelectionPage, final ISMCProject project) {
		super(parent, style);
		this.project = project;
		
		ServiceReader<IComponentService, IComponentServiceEntry> getComponentService = new ServiceReader<IComponentService, IComponentServiceEntry>(IComponentService.class) {

			@Override
			protected IComponentServiceEntry operation(IComponentService service) {
				return service.getServiceEntry(project);
			}
		};
		
		iComponentServiceEntry = getComponentService.run();
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		// The title is replaced by the component's display text in setComponet; the two-column
		// grid holds the name label and the text box.
		grpXxxx = new Group(this, SWT.NONE);
		grpXxxx.setText("xxxx");
		grpXxxx.setLayout(new GridLayout(2, false));
		
		this.configurationSelectionPage = configurationSelectionPage;

	}
	
	/**
	 * Delegates to the text box, which exists only after setComponet has run.
	 */
	public boolean forceFocus(){		
		return txtConfigurationName.forceFocus();
	}
	
	public void setPeripheralInfo(IPeripheralInformation peripheralInformation){
		this.peripheralInformation = peripheralInformation;
	}

	/**
	 * Order matters: the widgets must exist before defaultConfigurationName writes into them and
	 * hides the decoration. The cast expects an FAAComponent.
	 */
	public void setComponet(IComponent component) {
		this.component = (FAAComponent)component;

		grpXxxx.setText(component.getDisplay());
		createConfigurationName(grpXxxx);
		defaultConfigurationName(this.component.getName());
	}

	public void setConfigurationName(String text){
		txtConfigurationName.setText(text);
	}
	
	/**
	 * Used by checkHasConfigName to flag rows whose names clash. It does not notify the page;
	 * checkHasConfigName does that once at the end.
	 */
	public void setCanCreate(boolean b) {	
		if(b){
			 controlDecorationwarn.hide();
			 this.canCreate = true;
			
		}else{
			 controlDecorationwarn.setDescriptionText(Messages.ThisNameHasAlreadyExist +"!");
			 controlDecorationwarn.show();
			 this.canCreate = false;
		}	
	}
	
	/**
	 * Finds case-insensitive duplicates among all rows on the page, keyed by upper-cased name. The
	 * first row claims a key, and any later row with the same key marks both itself and the first
	 * row as not creatable. Example: "cfg" then "CFG" both map to "CFG", so both show the
	 * already-exists warning. A row with a unique name is marked creatable only if
	 * checkConfigNameFormat also accepts it.
	 */
	private void checkHasConfigName(){
		
		Map<String, ConfigurationSelectionItem> itemMaps = new HashMap<String, ConfigurationSelectionItem>();
		
		for(ConfigurationSelectionItem item : configurationSelectionPage.getItems()){
			if(itemMaps.containsKey(item.getConfigurationName().toUpperCase())){
				item.setCanCreate(false);
				itemMaps.get(item.getConfigurationName().toUpperCase()).setCanCreate(false);
			}else{
				itemMaps.put(item.getConfigurationName().toUpperCase(), item);
				if(checkConfigNameFormat(item.getConfigurationName())){
					item.setCanCreate(true);
				}
			}
		}
		// Recomputes the page's overall flag after the rows' flags have changed.
		configurationSelectionPage.canCreatListen();
	}
    /**
     * String.matches needs the whole name to fit: a letter or underscore first, then letters,
     * digits or underscores. "Config_1" and "_x" pass; "1Config" and "a-b" fail.
     */
    private String configurationNameSystemRule = "[_a-zA-Z]+\\w*";

    /**
     * Accepts a name that is non-empty, not already a configuration in the service entry, and fits
     * the rule; it then hides the warning and marks this row creatable. Otherwise the warning text
     * is set by each failing check in turn, so the last one wins. A name that exists and also
     * breaks the rule, such as "1a", ends with the not-allowed text. Both paths notify the page.
     */
    private boolean checkConfigNameFormat(String txtnameStr){
    	if((txtnameStr != null && txtnameStr != "") && !iComponentServiceEntry.containsConfiguration(txtnameStr)
    			&& txtnameStr.matches(configurationNameSystemRule)){
    		controlDecorationwarn.hide();	
    		this.canCreate = true;
    		configurationSelectionPage.canCreatListen();
    		return true;
    	}else{
    		 controlDecorationwarn.show();
			 controlDecorationwarn.setDescriptionText(Messages.ThisNameIsNotAllowedToCreateBySystem +"!");
    		if(iComponentServiceEntry.containsConfiguration(txtnameStr)){
    			 controlDecorationwarn.show();
    			 controlDecorationwarn.setDescriptionText(Messages.ThisNameHasAlreadyExist + "!");
    		}
    		if(txtnameStr != null && !txtnameStr.matches(configurationNameSystemRule)){
    			 controlDecorationwarn.show();
    			 controlDecorationwarn.setDescriptionText(Messages.ThisNameIsNotAllowedToCreateBySystem +"!");
    		}
    		this.canCreate = false;
    		configurationSelectionPage.canCreatListen();
    		return false;
    	}
    	}
	/**
	 * Trimmed, so surrounding spaces are ignored by every check and by the created configuration.
	 */
	public String getConfigurationName(){
		return txtConfigurationName.getText().trim();
	}

	/**
	 * Builds a fresh FAA context for the project and takes a new allocatable from its model.
	 * Returns null when the service entry already holds the name, so callers get null entries in
	 * that case.
	 */
	public IConfiguration createConfiguration() {
			FAAComponentContext context = (FAAComponentContext) component.createContext(project);
			FAADataModel dataModel = context.getModel();
			FAAConfiguration configuration = new FAAConfiguration(getConfigurationName(), true, dataModel.createAllocatable());
			if(!iComponentServiceEntry.containsConfiguration(configuration.getName())){
				return configuration;
			}else {
				return null;
			}
		
	}
	

	/**
	 * Picks the first unused name by appending a counter: with Config_A taken it tries Config_A1,
	 * then Config_A2 and upward. Only existing configurations are checked here; clashes between
	 * rows are resolved by the page's refreshConfigurationName. If the result breaks the naming
	 * rule, for example when the component name holds a '-', the same search runs over Configure,
	 * Configure1, Configure2.
	 */
	private void defaultConfigurationName(String allocatorId) {
		String actName = "Config_" + allocatorId;
		String confStr = "Config_" + allocatorId;
		int i = 1;
		while(iComponentServiceEntry.getConfiguration(confStr) != null){
			// The first collision appends 1 to the base, and later ones rebuild from the base with
			// the next number, so suffixes never stack.
			if(confStr.equals(actName)){
				confStr = confStr + i;
			}else{ 
				i = i + 1;
				confStr = actName + i;
			}
		}
		
		if (!confStr.trim().matches(configurationNameSystemRule)) {
			String actNameEX = "Configure";
			String confStrEX = "Configure";

			int newIn = 1;
			while (iComponentServiceEntry.getConfiguration(confStrEX) != null) {
				if (confStrEX.equals(actNameEX)) {
					confStrEX = confStrEX + newIn;
				} else {
					newIn += 1;
					confStrEX = actNameEX + newIn;
				}
			}
			txtConfigurationName.setText(confStrEX.trim());
		} else {
			txtConfigurationName.setText(confStr.trim());
		}

		// setText has already fired the modify listener; after that the row is marked creatable
		// and the page recomputes its flag.
		controlDecorationwarn.hide();
		this.canCreate = true;
		configurationSelectionPage.canCreatListen();
	}

	
	private void createConfigurationName(Group grpConfigurationEditor) {

		Label lblConfigurationName = new Label(grpConfigurationEditor, SWT.NONE);
		GridData gd_lblConfigurationName = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblConfigurationName.widthHint = 131;
		lblConfigurationName.setLayoutData(gd_lblConfigurationName);
		lblConfigurationName.setText(Messages.ConfigurationName + " ");

		final String configurationNameSystemRule = "[_a-zA-Z]+\\w*";
		txtConfigurationName = new Text(grpConfigurationEditor, SWT.BORDER);
		GridData gd_txtConfigurationName = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txtConfigurationName.horizontalIndent = 10;
		txtConfigurationName.setLayoutData(gd_txtConfigurationName);

		// Validates on every change of the text. Only valid names go on to checkHasConfigName, so only
		// they are compared against sibling rows.
		txtConfigurationName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String txtnameStr = txtConfigurationName.getText().trim();
				if((txtnameStr != null && txtnameStr != "")
		    			&& !iComponentServiceEntry.containsConfiguration(txtnameStr)
		    			&& txtnameStr.matches(configurationNameSystemRule)){
		    		controlDecorationwarn.hide();			    		
		    		canCreate = true;
		    		configurationSelectionPage.canCreatListen();
		    		checkHasConfigName();
		    	}else{
		    		 controlDecorationwarn.show();
					 controlDecorationwarn.setDescriptionText(Messages.ThisNameIsNotAllowedToCreateBySystem +"!");
		    		if(iComponentServiceEntry.containsConfiguration(txtnameStr)){
		    			 controlDecorationwarn.show();
		    			 controlDecorationwarn.setDescriptionText(Messages.ThisNameHasAlreadyExist + "!");
		    		}
		    		if(txtnameStr != null && !txtnameStr.matches(configurationNameSystemRule)){
		    			 controlDecorationwarn.show();
		    			 controlDecorationwarn.setDescriptionText(Messages.ThisNameIsNotAllowedToCreateBySystem +"!");
		    		}
		    		
		    		canCreate = false;
		    		configurationSelectionPage.canCreatListen();
		    	}
			}
		});
		// The listener reads this decoration. No text is set before the decoration exists, because
		// defaultConfigurationName runs only after this method returns.
		controlDecorationwarn =  new ControlDecoration(txtConfigurationName,SWT.LEFT | SWT.TOP );
		Image image = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage();
		controlDecorationwarn.setImage(image);
		// Shows the error even when the text box lacks focus, so every row's problem stays
		// visible.
		controlDecorationwarn.setShowOnlyOnFocus(false);
		controlDecorationwarn.hide();	
		
		txtConfigurationName.setVisible(true);
		txtConfigurationName.forceFocus();
		
	}

}
