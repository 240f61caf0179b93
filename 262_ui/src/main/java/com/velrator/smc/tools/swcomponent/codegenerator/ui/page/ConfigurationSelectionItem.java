/*
 * Builds an SWT panel where the user picks a resource allocator for one component and names the
 * configuration, then creates an IConfiguration from those choices. Call setPeripheralInfo
 * (optional) before setComponet, because setComponet creates the allocator context and filter,
 * builds every widget and runs the default selection. When the filter has options, each option
 * gets a work-mode combo, and the selections in those combos narrow filter.getAllocators(), which
 * fills the resource combo. The chosen allocator's display text seeds a unique default name. Name
 * checks update the error decoration and canCreate, then notify the owning page, which compares
 * names across all its items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.page;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Component;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.component.IAllocatorContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.IAllocatorResourceQuery;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.page.provider.ResourceModelContentProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.page.provider.ResourceModelLableProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.page.provider.WorkModeLableProvider;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

@SuppressWarnings("restriction")
public class ConfigurationSelectionItem extends Composite {
	private Text txtConfigurationName;
	private Component component;
	private Group grpConfiguration;
	/**
	 * Null when the component returns no context; otherwise the selections on its options decide
	 * what getAllocators returns.
	 */
	private IFilter filter;
	private IAllocatorContext allocatorContext;
	/**
	 * Error icon beside the name field, created in createConfigurationName, so setCanCreate and
	 * the name checks only work after setComponet has run.
	 */
	private ControlDecoration controlDecorationwarn;

	private Label lblResource;
	private GridData gd_lblResource;
	private GridData gd_comboResource;
	private ComboViewer comboViewer;
	private Combo comboResource;
	 /**
	  * Parallel to comboViewerWorkdModes: index i belongs to the i-th filter option. Both lists
	  * stay null when the filter has no options, which setDefaultAllocator checks.
	  */
	 private List<Label> lblWokeModes;
	private List<ComboViewer> comboViewerWorkdModes;
	private Combo comboWorkMode;
	private Label lblWokeMode;
	private ComboViewer comboViewerWorkMode;
	private GridData gd_lblWokeMode;
	private GridData gd_comboWorkMode;
	private IComponentService iComponentService = Activator.getInstance()
			.getService(IComponentService.class);
	private IComponentServiceEntry iComponentServiceEntry;
	/**
	 * Whether the current name may be used; the page reads it through getCanCreate after each
	 * canCreatListen call.
	 */
	private boolean canCreate;
	/**
	 * Allocator currently chosen in the resource combo; createConfiguration returns null while it
	 * is null.
	 */
	private Allocator allocator;
	private ConfigurationSelectionPage configurationSelectionPage;
	private ISMCProject project;
	/**
	 * Optional; while null, setDefaultAllocator keeps the first allocator in the combo.
	 */
	private IPeripheralInformation peripheralInformation;
	public boolean getCanCreate() {
		return canCreate;
	}

	/**
	 * Only the empty group exists after construction; the name field and combos appear once
	 * setComponet runs, and its title is replaced there by the component's display text.
	 */
	public ConfigurationSelectionItem(Composite parent, int style,
			ConfigurationSelectionPage configurationSelectionPage,
			ISMCProject project) {
		super(parent, style);
		this.project = project;
		// This project entry is the source for every "does a configuration with this name already
		// exist" check below.
		iComponentServiceEntry = iComponentService.getServiceEntry(project);
		setLayout(new GridLayout(1, false));

		grpConfiguration = new Group(this, SWT.NONE);
		grpConfiguration.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
		grpConfiguration.setText("xxxx");
		grpConfiguration.setLayout(new GridLayout(2, false));
		this.configurationSelectionPage = configurationSelectionPage;
	}
	
	/**
	 * Valid only after setComponet, since the text field is created there.
	 */
	public boolean forceFocus(){
		return this.txtConfigurationName.forceFocus();
	}
	
	public void setPeripheralInfo(IPeripheralInformation peripheralInformation){
		this.peripheralInformation = peripheralInformation;
	}

	/**
	 * The argument must be a Component implementation, because it is cast before its context is
	 * created for the project.
	 */
	public void setComponet(IComponent component) {
		this.component = (Component) component;
		this.allocatorContext = this.component.createContext(project);
		if (allocatorContext == null) {
			filter = null;
		} else {
			filter = this.allocatorContext.getFilter();
		}

		grpConfiguration.setText(component.getDisplay());

		createConfigurationOption(grpConfiguration);

	}

	public void setConfigurationName(String text) {
		txtConfigurationName.setText(text);
	}

	/**
	 * Takes one of two paths. Without filter options, the resource combo lists all allocators from
	 * the context. With options, one label/combo row is built per option above the resource row,
	 * and the resource combo lists the filtered allocators.
	 */
	public void createConfigurationOption(Group grpConfiguration) {

		createConfigurationName(grpConfiguration);

		if (filter == null || filter.getOptions().isEmpty()) {
			
			createResourceOption(grpConfiguration);
			comboViewer.setInput(allocatorContext.getAllocators());
			comboResource.select(0);
			grpConfiguration.layout(true);
			// Element 0 is stored first so a fallback stays in place when the peripheral search in
			// setDefaultAllocator finds nothing.
			this.allocator = (Allocator) comboViewer.getElementAt(0);
			setDefaultAllocator();
			defaultConfigurationName(allocator.getDisplay());
			createAllocatorInfo(grpConfiguration, allocator);
		} else {
			 // The group has two columns, so each label/combo pair created here forms one row. For
			 // example, two filter options give two work-mode rows followed by the resource row.
			 comboViewerWorkdModes = new ArrayList<ComboViewer>();
			 lblWokeModes = new ArrayList<Label>();
			for (int i = 0; i < filter.getOptions().size(); i++) {
				createWorkModeOption(grpConfiguration);
			}
			
			createResourceOption(grpConfiguration);

			if (!comboViewerWorkdModes.isEmpty()) {
				int i = 0;
				// Each option shows its items, and the id of the first shown item is written into
				// the option's selection, so the getAllocators call below reflects the default
				// choice of every option.
				for (FilterOption option : filter.getOptions()) {
					lblWokeModes.get(i).setText(option.getName()+":");
					comboViewerWorkdModes.get(i).setInput(option.getItems());
					comboWorkMode.select(0);
					FilterItem opValue=((FilterItem)comboViewerWorkMode.getElementAt(0));
					opValue.getOption().setSelection(opValue.getId());
					i++;
				}
				comboViewer.setInput(filter.getAllocators());
				comboResource.select(0);
				this.allocator = (Allocator) comboViewer.getElementAt(0);
				defaultConfigurationName(allocator.getDisplay());
			}
			
			setDefaultAllocator();
			createAllocatorInfo(grpConfiguration, this.allocator);

			grpConfiguration.layout(true);
		}
		

	}

	/**
	 * Adds a caution label and a read-only, wrapping text spanning both columns only when the
	 * filter returns a non-empty tip for the allocator. It is built once during setup, and later
	 * selections do not refresh it.
	 */
	private void createAllocatorInfo(Group grpConfiguration,
			Allocator allocator) {

		if (filter == null||filter.getTip(allocator).isEmpty()) {
			return;
		}
		Label lblCaution = new Label(grpConfiguration, SWT.NONE);
		lblCaution.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,
				2, 1));
		lblCaution.setText(Messages.Caution);

		Text txtDescriptions = new Text(grpConfiguration, SWT.MULTI | SWT.WRAP | SWT.BORDER
				| SWT.V_SCROLL);
		GridData gd_txtDescriptions = new GridData(SWT.FILL, SWT.FILL, false,
				false, 2, 1);
		gd_txtDescriptions.heightHint = 52;
		gd_txtDescriptions.widthHint = 10;

		txtDescriptions.setLayoutData(gd_txtDescriptions);
		txtDescriptions.setEditable(false);
		txtDescriptions.setText(filter.getTip(allocator));

	}
	/**
	 * After picking by peripheral, the name is regenerated from the allocator that ended up
	 * chosen.
	 */
	private void setDefaultAllocator(){
		if(peripheralInformation==null) return;
		if((comboViewerWorkdModes!=null)&&(!comboViewerWorkdModes.isEmpty())){
			existWorkModesForDefault();
		}else{
			notExistWorkModesForDefault();
		}
		defaultConfigurationName(allocator.getDisplay());
		
	}
	/**
	 * Selects the peripheral's allocator by matching its display text in the resource combo. If
	 * the current work-mode selections do not list it, deepSelectDefaultAllocator searches
	 * further.
	 */
	private void existWorkModesForDefault(){
		this.allocator = getQueryPeripheralAllocator();
		if(this.allocator==null) return;
		boolean hasFind=false;
		for ( String item : comboResource.getItems()) {
			if(item.equals(allocator.getDisplay())){
				int j=comboResource.indexOf(item);
				comboResource.select(j);
				hasFind=true;	
				break;
			}
		}
		deepSelectDefaultAllocator(hasFind);
	}
	// Tries each item of the first work mode until the allocator shows up in the resource combo
	private void deepSelectDefaultAllocator(boolean hasFind){
		if(hasFind) return;
		// Only the first work-mode option is varied; every other option keeps its current
		// selection while the resource list is refilled for each tried item.
		for (int i=0;i <comboViewerWorkdModes.get(0).getCombo().getItemCount();i++) {
			FilterItem fitem=(FilterItem)comboViewerWorkdModes.get(0).getElementAt(i);
			fitem.getOption().setSelection(fitem.getId());
			comboViewer.setInput(filter.getAllocators());
			for (String item : comboResource.getItems()) {
				if(item.equals(allocator.getDisplay())){
					int j=comboResource.indexOf(item);
					comboResource.select(j);
					comboViewerWorkdModes.get(0).getCombo().select(i);
					return ;
				}
			}
		}
	}
	/**
	 * First tries each context allocator against the peripheral's own id; the first match is
	 * selected inside queryAllocatorByCurrentPeripheral. Only when none matches are the
	 * peripheral's children searched.
	 */
	private void notExistWorkModesForDefault(){
		boolean querySuccess=false;
		for (Allocator alctor : allocatorContext.getAllocators()) {
			querySuccess=queryAllocatorByCurrentPeripheral(alctor);
			if(querySuccess){
				break;
			}
		}

		if(!querySuccess){
			allocator = queryperipheralChildern(peripheralInformation);
			if(allocator==null){
				return;
			}
			setComboResourceItem();
		}
	}
	/**
	 * Uses the same order as notExistWorkModesForDefault: the peripheral's own id first, then its
	 * children. The loop returns null as soon as an allocator has no IAllocatorResourceQuery
	 * adapter, even if a later allocator would match.
	 */
	private Allocator getQueryPeripheralAllocator(){
		for (Allocator alctor : allocatorContext.getAllocators()) {
			IAllocatorResourceQuery query = alctor.getAdapter(IAllocatorResourceQuery.class);
			if(query==null)return null;
			if(query.queryResourcePeripheral(peripheralInformation.getId())){
				return alctor;
			}
		}
		Allocator alctor = queryperipheralChildern(peripheralInformation);
		return alctor;
	}
	/**
	 * Depth-first search: for each child, each allocator is tested against the child's id, and a
	 * miss recurses into that child's children before the next allocator is tried. Example: for
	 * child C with grandchild G, allocator A1 is tested on C, then all allocators on G, then A2 on
	 * C. Null children yield null.
	 */
	private Allocator queryperipheralChildern(IPeripheralInformation peripheralInformation){
		if(peripheralInformation.getChildren()==null) return null;
		for ( IPeripheralInformation peripheralChildern : peripheralInformation.getChildren()) {
			for (Allocator alctor : allocatorContext.getAllocators()) {
				IAllocatorResourceQuery query = alctor.getAdapter(IAllocatorResourceQuery.class);
				if(query==null) return null;
				if(query.queryResourcePeripheral(peripheralChildern.getId())){
					return alctor;
				}else{
					Allocator subAlctor=queryperipheralChildern(peripheralChildern);
					if(subAlctor!=null){
						return subAlctor;
					}
				}
			}
		}
		return null;
	}
	/**
	 * Matches by display text and selects the first equal item; leaves the selection unchanged
	 * when no item matches.
	 */
	private void setComboResourceItem(){
		for (String item : comboResource.getItems()) {
			if(item.equals(allocator.getDisplay())){
				int j=comboResource.indexOf(item);
				comboResource.select(j);
				return;
			}
		}	
	}
	/**
	 * Side effect on a match: sets the allocator field and the combo selection.
	 */
	private boolean queryAllocatorByCurrentPeripheral(Allocator alctor){
		IAllocatorResourceQuery query = alctor.getAdapter(IAllocatorResourceQuery.class);
		if(query==null)return false;
		if(query.queryResourcePeripheral(peripheralInformation.getId())){
			allocator=alctor;
			setComboResourceItem();
			return true;
		}
		return false;
	}
	private void createWorkModeOption(Group grpConfiguration) {
		lblWokeMode = new Label(grpConfiguration, SWT.NONE);
		gd_lblWokeMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblWokeMode.setLayoutData(gd_lblWokeMode);
		// This text is replaced by the option name in createConfigurationOption.
		lblWokeMode.setText("Woke mode:");

		comboViewerWorkMode = new ComboViewer(grpConfiguration, SWT.READ_ONLY);
		comboViewerWorkMode.setLabelProvider(new WorkModeLableProvider());
		comboViewerWorkMode.setContentProvider(new ResourceModelContentProvider());
		comboWorkMode = comboViewerWorkMode.getCombo();
		gd_comboWorkMode = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_comboWorkMode.horizontalIndent = 10;
		comboWorkMode.setLayoutData(gd_comboWorkMode);
		comboViewerWorkdModes.add(comboViewerWorkMode);
		lblWokeModes.add(lblWokeMode);
		// Writes the chosen item into its option, refreshes the resource list from the filter,
		// regenerates the default name and re-runs the page-wide duplicate check.
		comboWorkMode.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				FilterItem opValue=((FilterItem)comboViewerWorkMode.getElementAt(comboWorkMode.getSelectionIndex()));
				opValue.getOption().setSelection(opValue.getId());
				
				// Setting new input clears the selection, so it is saved and restored. If the old
				// allocator is no longer listed, index stays below 0 and the first entry is
				// chosen.
				ISelection selec=comboViewer.getSelection();
				comboViewer.setInput(filter.getAllocators());
				comboViewer.setSelection(selec);
				if(comboResource.getSelectionIndex()<0) {
					comboViewer.getCombo().select(0);
				}
				
				allocator=(Allocator)comboViewer.getElementAt(comboResource.getSelectionIndex());
				
				defaultConfigurationName(allocator.getDisplay());
				checkHasConfigName();
			}
		});
	}
	/**
	 * Called by checkHasConfigName on any item of the page, so it also sets the warning text and
	 * shows or hides the decoration.
	 */
	public void setCanCreate(boolean canCreate){
		if(canCreate){
			controlDecorationwarn.hide();
			this.canCreate=true;
		}else{
			controlDecorationwarn.setDescriptionText(Messages.ThisNameHasAlreadyExist+ "!");
			controlDecorationwarn.show();
			this.canCreate=false;
		}
	}
	/**
	 * Case-insensitive duplicate check over all items on the page. The first holder of a name is
	 * stored; any later item with the same upper-cased name marks both itself and the stored item
	 * as not creatable. For example, "cfg_a" and "CFG_A" both become false. Names without a
	 * duplicate are re-validated by checkConfigNameFormat.
	 */
	private void checkHasConfigName(){
		Map<String,ConfigurationSelectionItem> itemMaps=new HashMap<String,ConfigurationSelectionItem>();
		for (ConfigurationSelectionItem item :configurationSelectionPage.getItems()) {
			if(itemMaps.containsKey(item.getConfigurationName().toUpperCase())){
				item.setCanCreate(false);
				itemMaps.get(item.getConfigurationName().toUpperCase()).setCanCreate(false);
			}else{
				itemMaps.put(item.getConfigurationName().toUpperCase(), item);
				if(item.checkConfigNameFormat(item.getConfigurationName())){
					item.setCanCreate(true);
				}
			}
		}
		configurationSelectionPage.canCreatListen();
	}
	/**
	 * Full match: a letter or underscore first, then letters, digits or underscores. "Config_1"
	 * matches; "1Config", "Config-1" and "" do not.
	 */
	private String configurationNameSystemRule="[_a-zA-Z]+\\w*";
	/**
	 * Valid when the name is non-empty, absent from the project entry and matches the rule. On
	 * failure, later checks overwrite the message, so when a name both exists and breaks the rule,
	 * the "not allowed" text is the one shown.
	 */
	private boolean checkConfigNameFormat(String name){
		if(name!=null&&!name.equals("")&&!iComponentServiceEntry.containsConfiguration(name)&&name.matches(configurationNameSystemRule)){
			controlDecorationwarn.hide();
			canCreate = true;
			configurationSelectionPage.canCreatListen();
			return true;
		}else{
			controlDecorationwarn.show();
			controlDecorationwarn.setDescriptionText(Messages.ThisNameIsNotAllowedToCreateBySystem+ "!");
		}
		if(iComponentServiceEntry.containsConfiguration(name)) {
			controlDecorationwarn.show();
			controlDecorationwarn.setDescriptionText(Messages.ThisNameHasAlreadyExist+ "!");
		}
		if(name!=null&&!name.matches(configurationNameSystemRule)){
			controlDecorationwarn.show();
			controlDecorationwarn.setDescriptionText(Messages.ThisNameIsNotAllowedToCreateBySystem+ "!");
		}
		canCreate = false;
		configurationSelectionPage.canCreatListen();
		return false;
	}
	private void createResourceOption(Group parent) {
			lblResource = new Label(parent, SWT.NONE);
			gd_lblResource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			lblResource.setLayoutData(gd_lblResource);
			lblResource.setText(Messages.Resource);

			comboViewer = new ComboViewer(parent, SWT.READ_ONLY);
			comboViewer.setLabelProvider(new ResourceModelLableProvider());
			comboViewer.setContentProvider(new ResourceModelContentProvider());
			comboResource = comboViewer.getCombo();
			gd_comboResource = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gd_comboResource.horizontalIndent = 10;
			comboResource.setLayoutData(gd_comboResource);
			// Picks the allocator at the selected index and regenerates the default name, which
			// replaces any name the user typed, then re-runs the duplicate check.
			comboResource.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					allocator=(Allocator)comboViewer.getElementAt(comboResource.getSelectionIndex());
					defaultConfigurationName(allocator.getDisplay());
					checkHasConfigName();
				}

			});
	}
	
	/**
	 * Trimmed, so " a " and "a" compare equal in every name check.
	 */
	public String getConfigurationName() {
		return txtConfigurationName.getText().trim();
		
	}
	
	/**
	 * Builds the configuration from the trimmed name and the allocatable created by the chosen
	 * allocator; returns null while no allocator is chosen.
	 */
	public IConfiguration createConfiguration() {
		if(allocator!=null){
			IConfiguration ret=new Configuration(getConfigurationName(), true, allocator.createAllocatable());
			if(!iComponentServiceEntry.containsConfiguration(ret.getName())) return ret;
			return ret;
		}
		return null;
	}
	
	/**
	 * Appends a counter until the project entry has no configuration of that name. Trace for
	 * display "X": Config_X, then Config_X1 (i still 1), then i becomes 2 for Config_X2, and so
	 * on. Only the project entry is checked, not the other items on the page.
	 */
	private void defaultConfigurationName(String allocatorId) {
		String actName = "Config_" + allocatorId;
		String configName = "Config_" +allocatorId;
		int i = 1;
		while (iComponentServiceEntry.getConfiguration(configName) != null) {
			if (configName.equals(actName)) {
				configName = configName + i;
			} else {
				i++;
				configName = actName + i;
			}
		}
		// When the display text yields a name that breaks the rule (for example one containing a
		// hyphen), the same counting runs on "Configure", giving Configure, Configure1,
		// Configure2.
		if(!configName.trim().matches(configurationNameSystemRule)){
			String actName1 = "Configure";
			String configName1 = "Configure";
			int j = 1;
			while (iComponentServiceEntry.getConfiguration(configName1) != null) {
				if (configName1.equals(actName1)) {
					configName1 = configName1 + j;
				} else {
					j++;
					configName1 = actName1 + j;
				}
			}
			txtConfigurationName.setText(configName1.trim());
		}else{
			txtConfigurationName.setText(configName.trim());
		}
		// setText has already fired the modify listener; this forces the field back to valid
		// regardless of that listener's outcome.
		controlDecorationwarn.hide();
		canCreate = true;
		configurationSelectionPage.canCreatListen();
	}
	private void createConfigurationName(Group grpConfiguration) {
		Label lblConfigurationName = new Label(grpConfiguration, SWT.NONE);
		GridData gd_lblConfigurationName = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gd_lblConfigurationName.widthHint = -1;
		lblConfigurationName.setLayoutData(gd_lblConfigurationName);
		lblConfigurationName.setText(Messages.ConfigurationName + " ");
		// Same pattern as the configurationNameSystemRule field, kept local for the listener.
		final String configurationNameSystemRule="[_a-zA-Z]+\\w*";
		txtConfigurationName = new Text(grpConfiguration, SWT.BORDER);
		GridData gd_txtConfigurationName = new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1);

		gd_txtConfigurationName.horizontalIndent = 10;
		txtConfigurationName.setLayoutData(gd_txtConfigurationName);
		// Mirrors checkConfigNameFormat, but on success also runs the page-wide duplicate check.
		txtConfigurationName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String name = txtConfigurationName.getText().trim();
				if (name != null && name!= ""
						&& !iComponentServiceEntry
								.containsConfiguration(name)&&name.matches(configurationNameSystemRule)) {
					controlDecorationwarn.hide();
					canCreate = true;
					configurationSelectionPage.canCreatListen();
					checkHasConfigName();
					return;
				} else {
					controlDecorationwarn.show();
					controlDecorationwarn.setDescriptionText(Messages.ThisNameIsNotAllowedToCreateBySystem+ "!");
				}
				if(iComponentServiceEntry.containsConfiguration(name)) {
					controlDecorationwarn.show();
					controlDecorationwarn.setDescriptionText(Messages.ThisNameHasAlreadyExist+ "!");
				}
				if(name!=null&&!name.matches(configurationNameSystemRule)){
					controlDecorationwarn.show();
					controlDecorationwarn.setDescriptionText(Messages.ThisNameIsNotAllowedToCreateBySystem+ "!");
				}
				canCreate = false;
				configurationSelectionPage.canCreatListen();
			}

		});
		// Created before any text is set, which the modify listener relies on because it calls
		// show and hide on it.
		controlDecorationwarn = new ControlDecoration(txtConfigurationName,
				SWT.LEFT | SWT.TOP);
		Image image = FieldDecorationRegistry.getDefault()
				.getFieldDecoration(FieldDecorationRegistry.DEC_ERROR)
				.getImage();
		controlDecorationwarn.setImage(image);
		// Keeps the icon visible after the field loses focus; it starts hidden until a check
		// fails.
		controlDecorationwarn.setShowOnlyOnFocus(false);
		controlDecorationwarn.hide();
		txtConfigurationName.setVisible(true);

		txtConfigurationName.forceFocus();

	}
}
