/*
 * Builds a wizard page where the user picks one or more software components from a table that can
 * be filtered and sorted, with a description box below it. createControl builds the category and
 * function combos, a filter box, the table columns, option check boxes and links, then loads the
 * table from ComponentSelectionPageModel. A combo change writes "typeId_funcId" into the model as
 * the current function type and reloads the table with either the latest or all component infos.
 * The column headers share the issort toggle, and the Sorter's dependence flag decides whether
 * later option changes re-sort by type. The table and check box exist only after createControl, so
 * the public query methods need it to have run first.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard.page;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.ICategory;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.ComponentUtility;
import com.velrator.smc.tools.swcomponent.ui.extension.IComponentChangeListener;
import com.velrator.smc.tools.swcomponent.ui.extension.IDownloadLinkHandler;
import com.velrator.smc.tools.swcomponent.ui.extension.WizardPageProvider;
import com.velrator.smc.tools.swcomponent.ui.extension.service.ReadComponentDownloadRegistryService;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.model.ComponentSelectionPageModel;
import com.velrator.smc.tools.swcomponent.ui.wizard.helpers.ComponentPresistent;
import com.velrator.smc.tools.swcomponent.ui.wizard.helpers.ModelContentProvider;
import com.velrator.smc.tools.swcomponent.ui.wizard.helpers.ModelLabelProvider;
import com.velrator.smc.tools.swcomponent.ui.wizard.helpers.Sorter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.beans.typed.PojoProperties;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.databinding.viewers.typed.ViewerProperties;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PreferencesUtil;

public class ComponentSelectionPage extends WizardPage  {
	public final static String PAGE_TITLE = Messages.SoftwareComponentSelection;
	public final static String PAGE_DESC = Messages.SelectComponentFromThoseAvailableInTheList;
	public static final String ADD_COMPONENT_CONTEXT_ID = "com.velrator.tools.smc.swcomponent.selection";
	private Text txtFilter;
	private Text txtDescriptions;
	// UI Components
	private ComboViewer cbType;
	private Button btnShowTheLatest;
	private Button btnHideDeprecated;
	/**
	 * Created near the end of createControl and added to the viewer; the filter box's verify
	 * listener pushes each edited text into it.
	 */
	private CustomizedFilter filter;
	
	private TableViewer tableViewer;
	// service data
	private ComponentSelectionPageModel componentSelectionPageMode;
	/**
	 * Filled only by configurationFilter and read only by createControl; when it is non-empty
	 * there, it replaces the model's latest list as the first table input.
	 */
	private List<IComponent> components = new ArrayList<IComponent>();

	// UI handler data
	private ComboViewer cbFunction;

	private Table table;

	/**
	 * Shared by all three sortable headers. Each click uses the current value and then flips it,
	 * so after one click on Type it is false, and updateComponentTableByOption passes !issort =
	 * true, repeating the order last applied.
	 */
	private boolean issort = true;
	/**
	 * The list given to the constructor; when it is non-null, checkHasCompoentsInTable disables
	 * the combos and the latest-only box, and the "all_all" defaults are not set.
	 */
	private List<IComponent> hascomponents;
	private ISMCProject project;
	private boolean elcllinkcreate;

	/**
	 * Create the wizard.
	 */
	public ComponentSelectionPage(String pageName,
			List<IComponent> components, ISMCProject project) {
		super(pageName);
		setTitle(PAGE_TITLE);
		setMessage(PAGE_DESC);
		componentSelectionPageMode = new ComponentSelectionPageModel(components,
				project);
		hascomponents = components;
		this.project = project;
	}

	public boolean latestButtonChecked() {
		return btnShowTheLatest.getSelection();
	}

	@Override
	protected GridData setButtonLayoutData(Button button) {
		return super.setButtonLayoutData(button);
	}
	/**
	 * True when at least one row is selected.
	 */
	public boolean isSelectionComponent() {
		if (table.getSelectionCount() <= 0)
			return false;
		return true;
	}

	/**
	 * Appends each model component whose id equals the configuration's component id; calling it
	 * twice appends matches again.
	 */
	public void configurationFilter(IConfiguration configuration) {
		for (IComponent component : componentSelectionPageMode
				.getComponentInfos()) {
			if (component.getId().equals(configuration.getComponent()))
				components.add(component);
		}
	}

	/**
	 * True only for two or more selected rows, which the SWT.MULTI table style allows.
	 */
	public boolean isMultiSeletion() {
		if (table.getSelectionCount() > 1)
			return true;
		return false;
	}

	/**
	 * get selection component show in component selection page table.
	 */
	public IComponent getComponent() {
		// Returns the data of the first item in the table's selection, or null when nothing is
		// selected.
		if (table.getSelectionCount() != 0)
			return (IComponent) table.getSelection()[0].getData();
		else
			return null;
	}
	
	/**
	 * return selection components map, key is component source.
	 */
	public Map<String, List<IComponent>> getSourceComponentsMap() {
		// Groups the selected components by getSource(). For example, selected A (source "x"), B
		// ("y") and C ("x") give {x: [A, C], y: [B]}; an empty selection gives an empty map.
		Map<String, List<IComponent>> sourceCompoents = new HashMap<String, List<IComponent>>();
		for (TableItem item : table.getSelection()) {
			IComponent component = (IComponent) item.getData();
			if (sourceCompoents.containsKey(component.getSource())) {
				sourceCompoents.get(component.getSource()).add(component);
			} else {
				List<IComponent> componentlist = new ArrayList<IComponent>();
				sourceCompoents.put(component.getSource(), componentlist);
				sourceCompoents.get(component.getSource()).add(component);
			}

		}
		return sourceCompoents;
	}



	/**
	 * Turns only the two combos on or off; the filter text box stays as it is.
	 */
	public void setFilterEnable(boolean isEnable) {
		cbFunction.getCombo().setEnabled(isEnable);
		cbType.getCombo().setEnabled(isEnable);
	}
	/**
	 * Create contents of the wizard.
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		container.setLayout(new GridLayout(1, false));
		
		// Two-column grid that pairs each label with its control: category, function and filter.
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_1.setLayout(new GridLayout(2, false));
		
		Label lblSoftwareType = new Label(composite_1, SWT.NONE);
		lblSoftwareType.setText(Messages.Category);
		cbType = new ComboViewer(composite_1, SWT.READ_ONLY);
		cbType.addSelectionChangedListener(cbTypeSelectionListener);
		GridData gd_comboType = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		cbType.getCombo().setLayoutData(gd_comboType);
		// One provider instance serves content and labels for both combos; the category listener
		// later replaces the function combo's label provider.
		CategoryAllContentProvider provider = new CategoryAllContentProvider(project);
		cbType.setContentProvider(provider);
		cbType.setLabelProvider(provider);
		List<ICategory> categories = new ArrayList<ICategory>(
				componentSelectionPageMode.getRootCategories());
		List<Object> objects = componentSelectionPageMode.sortRootNode(categories);
		// Puts the "All" pseudo-category at index 0, so the first entry means no category
		// restriction.
		objects.add(0, category);
		cbType.setInput(objects);
		cbType.refresh();
		cbType.getCombo().select(0);

		Label lblFunction = new Label(composite_1, SWT.NONE);
		lblFunction.setText(Messages.Function);

		cbFunction = new ComboViewer(composite_1, SWT.READ_ONLY);
		cbFunction.addSelectionChangedListener(cbFunctionSelectionListener);
		GridData gd_cbFunction = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		cbFunction.getCombo().setLayoutData(gd_cbFunction);
		cbFunction.setContentProvider(provider);
		cbFunction.setLabelProvider(provider);
		cbFunction.setComparator(new FunctionComparetor());

		// objects.get(0) is the "All" entry just inserted, so the function combo starts with the
		// sub-categories of "All", headed by its own "All" entry.
		List<ICategory> iCategories = new ArrayList<ICategory>(componentSelectionPageMode
				.getSubCategories((ICategory) objects.get(0)));
		iCategories.add(0, category);
		cbFunction.setInput(iCategories);
		cbFunction.getCombo().select(0);

		Label lblFilter = new Label(composite_1, SWT.NONE);
		lblFilter.setText(Messages.Filter);

		txtFilter = new Text(composite_1, SWT.BORDER);
		GridData gd_txtFilter = new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1);
		txtFilter.setLayoutData(gd_txtFilter);
		// Verify fires before the text changes, so the new text is rebuilt from the old one. For
		// example, with old "adc", typing "x" at the end gives start = end = 3 and "adcx";
		// deleting "d" gives start 1, end 2, text "" and "ac".
		txtFilter.addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event e) {
				String oldS = ((Text) e.widget).getText();
				String newS = oldS.substring(0, e.start) + e.text
						+ oldS.substring(e.end);
				filter.setSearchText(newS);
				tableViewer.refresh();
				// The return value is dropped; updateButtons makes the wizard ask
				// canFlipToNextPage again.
				canFlipToNextPage();
				getContainer().updateButtons();
			}
		});

		Composite composite_2 = new Composite(container, SWT.NONE);
		composite_2.setLayout(new GridLayout(1, false));
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,
				1, 1));
		tableViewer = new TableViewer(composite_2, SWT.BORDER
				| SWT.FULL_SELECTION | SWT.MULTI);
		// Dependence starts false, so option changes do not re-sort by type until the Type header
		// is clicked.
		tableViewer.setComparator(new Sorter());
		((Sorter)tableViewer.getComparator()).setsortDependence(false);
		table = tableViewer.getTable();
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				canFlipToNextPage();
				getContainer().updateButtons();
			}
		});
		table.setHeaderVisible(true);

		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Weights 9:5:4:2 share the width among the four columns only on multi-type platforms;
		// single-type platforms hide the short name and type columns with width 0 instead.
		if(!isSingleComponentType()){
			TableLayout tableLayout = new TableLayout();
			table.setLayout(tableLayout);
			tableLayout.addColumnData(new ColumnWeightData(9, true));
			tableLayout.addColumnData(new ColumnWeightData(5, true));
			tableLayout.addColumnData(new ColumnWeightData(4, true));
			tableLayout.addColumnData(new ColumnWeightData(2, true));
		}

		
		// Columns are added in this order: component, short name, type, then version.
		createComponentsColumn();
		createComponentShortNameColumn();
		createResourcesColumn();
		
		TableViewerColumn versionViewerColumn = new TableViewerColumn(
				tableViewer, SWT.NONE);
		TableColumn versionColumn = versionViewerColumn.getColumn();
		versionColumn.setWidth(140);
		versionColumn.setText(Messages.Version);

		tableViewer.setContentProvider(new ModelContentProvider());
		tableViewer.setLabelProvider(new ModelLabelProvider());

		
		btnShowTheLatest = new Button(composite_2, SWT.CHECK);
		btnShowTheLatest.addSelectionListener(adapter);
		// Restores the persisted latest-only setting.
		btnShowTheLatest.setSelection(ComponentPresistent.getShowLastestVersion());

		// Runs after btnShowTheLatest exists because it may disable that button.
		checkHasCompoentsInTable(lblFunction, lblSoftwareType);
		if (hascomponents == null) {
			// With no given list, the model starts at all categories with all functions
			// ("all_all") and at all sources.
			componentSelectionPageMode.setCurrentFunctionType("all_all");
			componentSelectionPageMode.setCurrentSourceType(Messages.All );
		}		

		btnShowTheLatest.setText(Messages.ShowOnlyLastVersion);
		// The hide-deprecated box exists only on RX family projects that are not FreeRTOS
		// projects; otherwise btnHideDeprecated stays null.
		if(isRXdevice() && !ComponentUtility.isFreeRtosProject(project)){
			btnHideDeprecated = new Button(composite_2, SWT.CHECK);
			btnHideDeprecated.addSelectionListener(adapterHideComponent);
			btnHideDeprecated.setSelection(ComponentPresistent.getHideDeprecatedComponent());
			btnHideDeprecated.setText(Messages.HideDeprecatedComponent);
		}
		
		Label lblDescription = new Label(composite_2, SWT.NONE);
		lblDescription.setText(Messages.Description);

		txtDescriptions = new Text(composite_2, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI | SWT.WRAP);
		GridData gd_txtDescriptions = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		gd_txtDescriptions.heightHint = 62;
		txtDescriptions.setLayoutData(gd_txtDescriptions);
		txtDescriptions.setEditable(false);
		
		createDownloadLinker(composite_2);
		createPreferencesLink(composite_2);
		
		
		// The first branch shows the model's latest list. adapter.widgetSelected(null) then
		// applies the persisted latest-only setting through updateComponentTableByOption; the
		// adapter ignores its event argument, so null is accepted.
		if (components.isEmpty()) {
			tableViewer.setInput(componentSelectionPageMode
					.getLastestComponentInfos());
			tableViewer.getTable().setSelection(0);

			adapter.widgetSelected(null);
		} else {
			tableViewer.setInput(components);
			tableViewer.getTable().setSelection(0);
		}
		// Binds the description box to the description of the single selected row.
		initDataBindings();
		// Added after the first input; its search string is null until the user types, so every
		// row passes.
		filter = new CustomizedFilter();

		tableViewer.addFilter(filter);
		table.forceFocus();
		canFlipToNextPage();
	}
	
	/**
	 * Create download link box
	 */
	private void createDownloadLinker(Composite composite) {
		// Each registered download handler adds its own controls to the composite and gets a
		// listener that reloads the table when it reports a change; with no handlers the method
		// returns at once.
		List<IDownloadLinkHandler>  handlers = ReadComponentDownloadRegistryService.getDownloadLinkHandlerExtension();
		if(handlers == null || handlers.isEmpty())
			return;
		for(IDownloadLinkHandler handler : handlers){
			handler.createDownloadLinker(composite, project);
			handler.addComponentChangeListener(new IComponentChangeListener() {
				
				@Override
				public void refreshComponents(boolean isChange) {
					ComponentSelectionPage.this.reloadComponentTable(isChange);
					
				}
			});
		}
	
	}
	
	/**
	 * Stores the latest-only choice and reloads the table; the event is not read.
	 */
	private SelectionAdapter adapter = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			ComponentPresistent.setShowLastestVersion(btnShowTheLatest.getSelection());
			updateComponentTableByOption();
		}
	};
	
	
	/**
	 * Stores the hide-deprecated choice and reloads the table the same way.
	 */
	private SelectionAdapter adapterHideComponent = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			ComponentPresistent.setHideDeprecatedComponent(btnHideDeprecated.getSelection());
			updateComponentTableByOption();
		}
	};
	
	/**
	 * when press show only latest component and hide deprecated component checkBox 
	 * to update component in table.
	 */
	private void updateComponentTableByOption(){
		// Picks the latest or the full list from the persisted setting. When the last header click
		// was on Type, the list is re-sorted by type with !issort, which equals the argument that
		// click used.
		if (ComponentPresistent.getShowLastestVersion()) {
			if(((Sorter)tableViewer.getComparator()).getSortDependence())
				setDefualtTableViwerSelection(componentSelectionPageMode.sortByType(componentSelectionPageMode.getLastestComponentInfos(), !issort));
			else
				setDefualtTableViwerSelection(componentSelectionPageMode.getLastestComponentInfos());
			tableViewer.refresh();
		} else {
			if(((Sorter)tableViewer.getComparator()).getSortDependence())
				setDefualtTableViwerSelection(componentSelectionPageMode.sortByType(componentSelectionPageMode.getComponentInfos(), !issort));
			else
				setDefualtTableViwerSelection(componentSelectionPageMode.getComponentInfos());
			tableViewer.refresh();

		}
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}
	/**
	 * create resources be used by components
	 */
	private void createResourcesColumn() {
		TableViewerColumn resourceViewerColumn = new TableViewerColumn(
				tableViewer, SWT.NONE);
		final TableColumn resourceColumn = resourceViewerColumn.getColumn();
		resourceColumn.setWidth(150);
		resourceColumn.setText(Messages.Type);
		resourceColumn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent arg0) {
				table.setSortColumn(resourceColumn);
				((Sorter)tableViewer.getComparator()).setsortDependence(true);
				if (issort) {
					issort = false;
					if(btnShowTheLatest.getSelection())
						setDefualtTableViwerSelection(componentSelectionPageMode
								.sortByType(componentSelectionPageMode
										.getLastestComponentInfos(), true));
					else
						setDefualtTableViwerSelection(componentSelectionPageMode
								.sortByType(componentSelectionPageMode
										.getComponentInfos(), true));
						
					table.setSortDirection(SWT.DOWN);
				} else {
					if(btnShowTheLatest.getSelection())
						setDefualtTableViwerSelection(componentSelectionPageMode
								.sortByType(componentSelectionPageMode
										.getLastestComponentInfos(), false));
					else
						setDefualtTableViwerSelection(componentSelectionPageMode
								.sortByType(componentSelectionPageMode
										.getComponentInfos(), false));
					
					issort = true;
					table.setSortDirection(SWT.UP);
				}
				tableViewer.refresh(true);
				canFlipToNextPage();
				getContainer().updateButtons();
			}
		});
		// On single-type platforms the column is hidden by zero width, though its click listener
		// stays attached.
		if(isSingleComponentType()){
			resourceColumn.setWidth(0);
			resourceColumn.setResizable(false);
		}
	}
	/**
	 * create component short name
	 */
	private void createComponentShortNameColumn() {
		TableViewerColumn componentColumnViewer = new TableViewerColumn(
				tableViewer, SWT.NONE);
		final TableColumn componentColumn = componentColumnViewer.getColumn();
		componentColumn.setWidth(60);
		componentColumn.setText(Messages.ShortNameString);
		if(isSingleComponentType()){
			componentColumn.setWidth(0);
			componentColumn.setResizable(false);
		}else
			componentColumn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					((Sorter)tableViewer.getComparator()).setsortDependence(false);
					((Sorter)tableViewer.getComparator()).setIsShortNameSorter(true);
					table.setSortColumn(componentColumn);
					table.setSortDirection(SWT.UP);
					((Sorter)tableViewer.getComparator()).doSort(issort);
					if (issort) {
						issort = false;
						table.setSortDirection(SWT.DOWN);
					} else {
						issort = true;
						table.setSortDirection(SWT.UP);
					}
					tableViewer.refresh(true);
					canFlipToNextPage();
					getContainer().updateButtons();
				}
			});

	}
	/**
	 * create component column
	 */
	private void createComponentsColumn() {
		// Carries the initial sort arrow (UP), so the table first shows as sorted by component
		// name.
		TableViewerColumn componentColumnViewer = new TableViewerColumn(
				tableViewer, SWT.Selection);
		
		final TableColumn componentColumn = componentColumnViewer.getColumn();
		componentColumn.setWidth(240);
		componentColumn.setText(Messages.Components);

		table.setSortColumn(componentColumn);
		table.setSortDirection(SWT.UP);
		componentColumn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				((Sorter)tableViewer.getComparator()).setsortDependence(false);
				((Sorter)tableViewer.getComparator()).setIsShortNameSorter(false);
				table.setSortColumn(componentColumn);
				table.setSortDirection(SWT.UP);
				((Sorter)tableViewer.getComparator()).doSort(issort);
				if (issort) {
					issort = false;
					table.setSortDirection(SWT.DOWN);
				} else {
					issort = true;
					table.setSortDirection(SWT.UP);
				}
				tableViewer.refresh(true);
				canFlipToNextPage();
				getContainer().updateButtons();
			}
		});
	}

	/**
	 * Rebuilds both combos from the model the same way createControl does, then calls the function
	 * listener directly. That listener reads both combos, not the event, so null is accepted; it
	 * resets the function type to "all_all" and reloads the table.
	 */
	private void reloadFilterCombobox() {
		List<ICategory> categories = new ArrayList<ICategory>(
				componentSelectionPageMode.getRootCategories());
		List<Object> objects = componentSelectionPageMode.sortRootNode(categories);
		objects.add(0, category);
		cbType.setInput(objects);
		cbType.refresh();
		cbType.getCombo().select(0);

		List<ICategory> iCategories = new ArrayList<ICategory>(componentSelectionPageMode
				.getSubCategories((ICategory) objects.get(0)));
		iCategories.add(0, category);
		cbFunction.setInput(iCategories);
		cbFunction.getCombo().select(0);
		cbFunction.refresh();

		cbFunctionSelectionListener.selectionChanged(null);
	}
	/**
	 * Acts only when the handler reports a change. The latest list is used only when the box is
	 * both checked and enabled; the box is disabled when a component list was given, so then all
	 * infos are shown.
	 */
	private void reloadComponentTable (boolean ret){
		if(ret){
			reloadFilterCombobox();
			componentSelectionPageMode.initFilterCombox();
			if (btnShowTheLatest.getSelection() && btnShowTheLatest.getEnabled())
				tableViewer.setInput(componentSelectionPageMode.getLastestComponentInfos());
			else	
				tableViewer.setInput(componentSelectionPageMode.getComponentInfos());
			tableViewer.refresh(true);
			getContainer().updateButtons();
		}
	}
	private void createPreferencesLink(Composite composite) {
		// Opens the component preference page. After OK it rebuilds the combos, reinitialises the
		// model's filters and shows the latest list when the box is checked, otherwise all infos.
		Link preferencesLink = new Link(composite, SWT.NONE);
		preferencesLink.setText("<a>" + Messages.PreferencesSetting + "</a>");
		preferencesLink.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(composite.getShell(),
						"com.velrator.smc.tools.swcomponent.ui.preferencesPage",null, null);
				if (dialog.open() == Window.OK) {
					reloadFilterCombobox();
					componentSelectionPageMode.initFilterCombox();
					tableViewer.setInput(componentSelectionPageMode.getComponentInfos());
					if (btnShowTheLatest.getSelection())
						tableViewer.setInput(componentSelectionPageMode.getLastestComponentInfos());
					tableViewer.refresh(true);
					getContainer().updateButtons();
				}
			}
		});
	}

	/**
	 * if target file has components, component selection page should can not be
	 * manual seleted, show only latest component button is disabled.
	 * 
	 * @param lblFunction
	 * @param lblSoftwareType
	 */
	private void checkHasCompoentsInTable(Label lblFunction,
			Label lblSoftwareType) {
		// A non-null list given to the constructor locks category, function and latest-only
		// choices.
		if (hascomponents != null) {
			setFilterEnable(false);
			lblFunction.setEnabled(false);
			lblSoftwareType.setEnabled(false);
			btnShowTheLatest.setEnabled(false);
		}
	}

	/**
	 * The "All" pseudo-category at index 0 of both combos. Its id "all" is what the category
	 * listener checks and what builds keys such as "all_all".
	 */
	private final ICategory category = new ICategory() {

		@Override
		public String getParentId() {
			return "";
		}

		@Override
		public String getId() {
			return "all";
		}

		@Override
		public String getDisplay() {
			return Messages.All;
		}

		@Override
		public String getDescription() {
			return "";
		}
	};

	/**
	 * Runs when the category changes. It refills the function combo with the new category's
	 * sub-categories after "All" and resets it to "All", then writes the key. For example, a
	 * category with id "T" gives "T_all". Unlike the function listener, it reads the event, so it
	 * cannot be called with null.
	 */
	private ISelectionChangedListener cbTypeSelectionListener = new ISelectionChangedListener() {

		public void selectionChanged(SelectionChangedEvent event) {
			
			ISelection selection = event.getSelection();
			IStructuredSelection structured = (IStructuredSelection) selection;
			Object object = structured.getFirstElement();
			ICategory currentCategory = (ICategory) object;
			List<ICategory> categories = new ArrayList<ICategory>(
			componentSelectionPageMode.getSubCategories(currentCategory));
			// Categories other than "All" get a different label provider for the function combo.
			if(!currentCategory.getId().equalsIgnoreCase("all"))
				cbFunction.setLabelProvider(new CategoryTypeContentProvider());
			else
				cbFunction.setLabelProvider(new CategoryAllContentProvider(project));
			categories.add(0, category);
			cbFunction.setInput(categories);
			cbFunction.getCombo().select(0);


			ICategory typeCategory = (ICategory) cbType.getElementAt(cbType
					.getCombo().getSelectionIndex());
			ICategory funcCategory = (ICategory) cbFunction.getElementAt(cbFunction
					.getCombo().getSelectionIndex());
			componentSelectionPageMode.setCurrentFunctionType(typeCategory.getId()
					+ "_" + funcCategory.getId());
			// When the model has no component infos, the table is left unchanged.
			if (componentSelectionPageMode.getComponentInfos() != null)
				if (btnShowTheLatest.getSelection())
					setDefualtTableViwerSelection(componentSelectionPageMode
							.getLastestComponentInfos());
				else
					setDefualtTableViwerSelection(componentSelectionPageMode
							.getComponentInfos());
			updateButtons();
		}
	};

	/**
	 * canFlipToNextPage is called for its side effect on a WizardPageProvider next page before the
	 * wizard refreshes its buttons.
	 */
	public void updateButtons() {
		canFlipToNextPage();
		getContainer().updateButtons();
	}
	

	/**
	 * Builds the "typeId_funcId" key from both combos' current indexes, so it works whether the
	 * user or reloadFilterCombobox triggers it.
	 */
	private ISelectionChangedListener cbFunctionSelectionListener = new ISelectionChangedListener() {

		public void selectionChanged(SelectionChangedEvent event) {

			ICategory typeCategory = (ICategory) cbType.getElementAt(cbType
					.getCombo().getSelectionIndex());
			ICategory funcCategory = (ICategory) cbFunction.getElementAt(cbFunction
					.getCombo().getSelectionIndex());
			componentSelectionPageMode.setCurrentFunctionType(typeCategory.getId()
					+ "_" + funcCategory.getId());
			if (componentSelectionPageMode.getComponentInfos() != null)
				if (btnShowTheLatest.getSelection())
					setDefualtTableViwerSelection(componentSelectionPageMode
							.getLastestComponentInfos());
				else
					setDefualtTableViwerSelection(componentSelectionPageMode
							.getComponentInfos());
			updateButtons();

		}
	};

	/**
	 * Replaces the table input and selects the first displayed row, then shows that row's
	 * description. When no row ends up selected, as with an empty table, the description is
	 * cleared.
	 */
	public void setDefualtTableViwerSelection(Object input) {
		tableViewer.setInput(input);
		tableViewer.getTable().setSelection(0);
		IComponent component;
		if (tableViewer.getTable().getSelection() != null
				&& tableViewer.getTable().getSelectionCount() > 0) {
			component = (IComponent) tableViewer.getTable().getSelection()[0]
					.getData();
			txtDescriptions.setText(component.getDescription());
		} else {
			txtDescriptions.setText("");
		}
	}

	@Override
	public boolean canFlipToNextPage() {
		// No selection means the page cannot advance. Otherwise a WizardPageProvider next page is
		// marked finishable on every call, and its canBeNexted result is returned.
		if (table.getSelectionCount() != 0) {
			if (getNextPage() instanceof WizardPageProvider) {
				WizardPageProvider wizardPageProvider = (WizardPageProvider) getNextPage();
				wizardPageProvider.setCanFinished(true);
				return wizardPageProvider.canBeNexted();
			} else
				return super.canFlipToNextPage();
		} else
			return false;
	}

	/**
	 * Keeps a row when its full display or display text contains the search text, ignoring case.
	 */
	private class CustomizedFilter extends ViewerFilter {
		private String searchString;

		public CustomizedFilter() {
		}

		public void setSearchText(String s) {
			// Quoting makes regex characters literal, and the ".*" wrappers let matches, which
			// must match the whole string, act as a contains test. For example, "a.b" matches
			// "Xa.bY" but not "axb". Empty input still gives a non-empty pattern that matches
			// every row.
			s = Pattern.quote(s);
			this.searchString = (".*" + s + ".*");
			searchString = "(?i)" + searchString;
		}

		public boolean select(Viewer viewer, Object parentElement,
				Object element) {
			// Before any typing the search string is null, so every row is shown.
			if ((searchString == null) || (searchString.length() == 0)) {
				return true;
			}
			IComponent model = (IComponent) element;

			if (model.getFullDisplay().matches(searchString)
					|| model.getDisplay().matches(searchString))
				return true;
			else
				return false;
		}
	}

	protected DataBindingContext initDataBindings() {
		// Observes the "description" property of whatever IComponent is the single selection and
		// binds it one-to-one to the description box.
		DataBindingContext bindingContext = new DataBindingContext();
		IObservableValue<?> target = WidgetProperties.text().observe(txtDescriptions);
		IObservableValue<?> observeSingleSelectionTableViewer = ViewerProperties
				.singleSelection().observe(tableViewer);
		IObservableValue<?> detailValue = PojoProperties
				.value("description", IComponent.class)
				.observeDetail(observeSingleSelectionTableViewer);
		bindingContext.bindValue(target, detailValue, null, null);
		return bindingContext;
	}
	private boolean isSingleComponentType() {
		// True when the platform group name contains "RZA2" or "RH850".
		String groupName = getPlatform().getGroup();
		boolean result = false;
		if(groupName.contains("RZA2")|| groupName.contains("RH850"))
			result = true;
		return result;
	}
	
	private boolean isRXdevice() {
		// True when the platform family name contains "RX".
		String familyName = getPlatform().getFamily();
		boolean result = false;
		if(familyName.contains("RX"))
			result = true;
		return result;
	}
	private IPlatform getPlatform()
	{
		// Looks up the project's platform service on every call; nothing is cached.
		return  ComponentUtility.getPlatformServiceEntry(project).getPlatform();

	}

	
}
