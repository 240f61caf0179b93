/*
 * Builds a collapsible form section holding a five-column table of board features, and lets the
 * user add, reapply or remove the project configuration each feature needs.
 * boardFeatureTableSetModel shows or hides the section, rewrites unsupported component versions
 * through updateData, and hands the model to the viewer. The action and link columns create a new
 * push button per row, through a TableEditor, every time a cell is updated, so
 * boardFeatureTableSetModel, refresh and the header sort listeners dispose the table's child
 * controls before the rows are redrawn. The header listeners and the comparator share the sort
 * state through sortedColumn and the table's own sort direction. Button handlers delegate
 * configuration changes to FeatureViewService and report results to the console through
 * IMessageService.
 */
package com.velrator.smc.tools.board.page.view;

import com.velrator.smc.service.communication.IComponentModelService;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.board.Activator;
import com.velrator.smc.tools.board.model.BoardFeatureDataModel;
import com.velrator.smc.tools.board.model.BoardFeatureModel;
import com.velrator.smc.tools.board.page.BoardService;
import com.velrator.smc.tools.board.page.Messages;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This class is used to create Board Feature table
 */
public class BoardFeatureTableView{

	/**
	 * Rows whose feature type equals this value are header rows: they show an info icon and a
	 * tooltip instead of a component name, and the comparator sorts them apart from ordinary rows.
	 */
	private static final String FEATURE_TYPE_HEADER = "Header"; //$NON-NLS-1$
	private static final String COMPONENT_PAGE_ID = "Component"; //$NON-NLS-1$
	/**
	 * Created once when the class loads and shared by all instances of the view.
	 */
	private static final Image ARROW_IMAGE = Activator.getImageDescriptor("icons/forward_nav.png").createImage(); //$NON-NLS-1$
	private static final Image DROP_IMAGE = Activator.getImageDescriptor("icons/popup_menu.png").createImage(); //$NON-NLS-1$
	private static final Image INFO_IMAGE = Activator.getImageDescriptor("icons/information.png").createImage(); //$NON-NLS-1$
	/**
	 * Shown in the status column when a configuration with the row's name exists and its settings
	 * match the feature.
	 */
	private static final Image NORMAL_IMAGE = Activator.getImageDescriptor("icons/normal.png").createImage(); //$NON-NLS-1$
	// Table columns number
	private static final int FEATURE_COL_NUM = 0;
	/**
	 * Each index matches the order in which createColumns adds the columns and the positions in
	 * its titles and bounds arrays; columns are not moveable, so these stay valid.
	 */
	private static final int STATUS_COL_NUM = 1;
	private static final int COMPONENT_COL_NUM = 2;
	private static final int ACTION_COL_NUM = 3;
	private static final int LINK_COL_NUM = 4;
	
	/**
	 * Viewer whose comparator reads sortedColumn and the sort direction set on its table.
	 */
	private TableViewer viewer;
	private Section section;
	/**
	 * Stays null until boardFeatureTableSetModel is called, and is null again whenever the section
	 * is hidden.
	 */
	private BoardFeatureDataModel model;
	private IEditorPageSupport editorCallback;
	private IAction actionInfo;
	/**
	 * Built per view from editorCallback; answers every configuration query the label providers
	 * and button handlers make, and carries out their changes.
	 */
	private FeatureViewService viewService;
	private IMessageService messageService;
	/**
	 * Column the comparator sorts by; header listeners set it, and a third click on a header
	 * resets it to the feature column.
	 */
	private int sortedColumn = FEATURE_COL_NUM;
	
	/**
	 * Constructor
	 * @param editorCallback
	 * @param parent
	 */
	public BoardFeatureTableView(final IEditorPageSupport editorCallback, Composite parent){
		// Fields are assigned before createPartControl, because the listeners and label providers
		// it creates capture viewService, messageService and editorCallback.
		this.editorCallback = editorCallback;
		this.viewService = new FeatureViewService(editorCallback);
		this.messageService = Activator.getDefault().getService(IMessageService.class);
		
		// The section starts visible while model is still null, so updateData must not run before
		// boardFeatureTableSetModel has set a model.
		createPartControl(parent);
	}

	/**
	 * Set board model
	 * @param model
	 */
	public void boardFeatureTableSetModel(final BoardFeatureDataModel model) {
		// Remove editors
		for (Control item : viewer.getTable().getChildren()) {
			// The only children are the buttons placed by TableEditors; without disposing them,
			// setInput would run the column update methods again and stack new buttons over the
			// old ones.
			item.dispose();
		}
		this.model = model;
		GridData sectionGridData = (GridData)section.getLayoutData();
		if(model == null) {
			// Hide the section area if there is no model.
			sectionGridData.heightHint = 0;
			section.setVisible(false);
		}
		else {
			// Show the section area if there is a model.
			sectionGridData.heightHint = SWT.DEFAULT;
			// Update the information icon.
			String sectionToolTip = String.format("Feature ID: %s_%s", model.getModelId(), model.getModelVersion()); //$NON-NLS-1$
			this.actionInfo.setToolTipText(sectionToolTip);
			// The section must be visible before updateData runs, since updateData returns at once
			// for a hidden section.
			section.setVisible(true);
			// Update the feature table.
			updateData();
		}
		section.setLayoutData(sectionGridData);

		// Called for a null model too, which leaves the table without rows.
		viewer.setInput(this.model);
	}

	/**
	 * Update unsupported components in the model to their latest versions
	 */
	public void updateData() {
		// A hidden section means no model is set, so there is nothing to update.
		if (!section.getVisible())
			return;
		// Each child of the tool memento is a configuration whose "component" child carries the
		// component id; unsupported ones are rewritten in place, and changeConfigMemento repeats
		// the support check itself.
		for (Memento configM : model.getToolMemento().getChildren()) {
			if (!viewService.isSupport(configM.getChild("component").getId()) ) { //$NON-NLS-1$
				changeConfigMemento(configM);
			}
		}
	}
	
	/**
	 * Create controls that will use BoardFeatureView
	 * @param parent
	 */
	public void createPartControl(Composite parent) {
		final FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		section = toolkit.createSection(parent, Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);
		// The form toolkit lives as long as the section and is disposed together with it.
		section.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		section.setLayout(new GridLayout());
		GridData sectionLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// A width hint of 0 stops the column widths (280+20+530+80+60 = 970 pixels at start) from
		// setting the section's preferred width; the FILL and grab flags then stretch it to the
		// space the parent gives.
		sectionLayoutData.widthHint = 0;
		section.setLayoutData(sectionLayoutData);
		section.setText(Messages.FeatureView_FeatureSection);
		
		// Section toolbar - Information
		ToolBarManager toolbarManager = new ToolBarManager(SWT.FLAT);
		ToolBar toolbar = toolbarManager.createControl(section);
		// The action does nothing beyond the default run; it serves as an information icon whose
		// tooltip boardFeatureTableSetModel fills with the feature id and version.
		actionInfo = new Action() {
			@Override
			public void run() {
				super.run();
			}
		};
		actionInfo.setImageDescriptor(Activator.getImageDescriptor("icons/information.png")); //$NON-NLS-1$
		actionInfo.setToolTipText(""); //$NON-NLS-1$
		toolbarManager.add(actionInfo);
		toolbarManager.update(true);
		section.setTextClient(toolbar);
		
		Composite tableComposite = toolkit.createComposite(section);
		tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tableComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		tableComposite.setLayout(new GridLayout(1, false));
		
		// The table composite becomes the part of the section that the twistie expands and
		// collapses.
		section.setClient(tableComposite);
		
		// Section label
		toolkit.createLabel(tableComposite, Messages.FeatureView_TableDescription, SWT.NONE);
		// Section table
		createViewer(tableComposite);
	}

	/**
	 * Create viewer, bind data model and content provider to this viewer
	 * @param parent
	 */
	private void createViewer(Composite parent) {
		// SWT.SINGLE allows at most one selected row; FULL_SELECTION highlights the whole row.
		viewer = new TableViewer(parent, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION |
									SWT.H_SCROLL | SWT.V_SCROLL);
		createColumns(viewer);
		final Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// Content provider
		viewer.setContentProvider(new BoardFeatureContentProvider());
		// When reached from the constructor, model is still null, so the table starts empty.
		viewer.setInput(model);

		// Column sorting
		viewer.setComparator(new ViewerComparator() {
			// Two ordinary rows compare by the sorted column and direction; two header rows always
			// compare by feature name in ascending order, whatever the direction; a header row
			// against an ordinary row returns 0, so the comparator sets no order between them.
			public int compare(Viewer viewer, Object e1, Object e2) {
				BoardFeatureModel data1 = (BoardFeatureModel) e1;
				BoardFeatureModel data2 = (BoardFeatureModel) e2;
				String type1 = data1.getFeatureType();
				String type2 = data2.getFeatureType();
				// Sort non-header rows by the selected column
				if (!type1.equals(FEATURE_TYPE_HEADER) && !type2.equals(FEATURE_TYPE_HEADER)) {
					int rc = 0;
					// The direction comes from the table, where the header listeners store it;
					// only SWT.DOWN reverses the result, while UP and NONE both sort ascending.
					int dir = table.getSortDirection();

					switch (sortedColumn) {
					case FEATURE_COL_NUM:
						rc = data1.getFeature().compareToIgnoreCase(data2.getFeature());
						break;
					case COMPONENT_COL_NUM:
						// If either row has no current component id, rc stays 0 and the two rows
						// count as equal.
						if(data1.getCurrentComponentId() != null && data2.getCurrentComponentId() != null){
							rc = getComponentDisplayName(data1).compareToIgnoreCase(
									getComponentDisplayName(data2));
						}
						break;
					// No header listener sets the status, action or link index, so this branch
					// covers any other value by sorting on feature name.
					default:
						rc = data1.getFeature().compareToIgnoreCase(data2.getFeature());
						break;
					}

					if (SWT.DOWN == dir) {
						rc = -1 * rc;
					}
					return rc;
				}
				if(type1.equals(FEATURE_TYPE_HEADER) && type2.equals(FEATURE_TYPE_HEADER)){
					return data1.getFeature().compareToIgnoreCase(data2.getFeature());
				}

				return 0;
			}
		});
		
		// Set table layout.
		GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		// Fixes the table's preferred height at 240 pixels; the grab flags let it grow beyond
		// that.
		gridData.heightHint = 240;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		table.setLayoutData(gridData);
	}

	/**
	 * Get viewer.
	 */
	public TableViewer getViewer(){
		// Gives other code access to the viewer, for example to refresh or inspect it.
		return viewer;
	}

	/**
	 * Create all table columns
	 * @param viewer 
	 */
	private void createColumns(TableViewer viewer) {
		// Column names and its width
		String[] titles = { Messages.FeatureView_FeatureTitle, "", Messages.FeatureView_ComponentTitle, Messages.FeatureView_ActionTitle, Messages.FeatureView_LinkTitle }; //$NON-NLS-1$
		// Starting widths in pixels; the resize listener also uses the feature and component
		// values as the ratio for splitting free width.
		int[] bounds = { 280, 20, 530, 80, 60 };
		TableViewerColumn col;
		
		// Feature
		col = createTableViewerColumn(titles[FEATURE_COL_NUM], bounds[FEATURE_COL_NUM]);
		col.getColumn().setResizable(true);
		// The feature column starts as the sort column with no direction, so no arrow shows until
		// a header is clicked, while sortedColumn already points at this column.
		viewer.getTable().setSortColumn(col.getColumn());
		viewer.getTable().setSortDirection(SWT.NONE);
		// Only the feature and component columns get sort listeners.
		addSelectionListener(col.getColumn(), FEATURE_COL_NUM);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				final BoardFeatureModel featureModel = (BoardFeatureModel) element;
				return featureModel.getFeature();
			}
		});
		
		// Status
		col = createTableViewerColumn(titles[STATUS_COL_NUM], bounds[STATUS_COL_NUM]);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// The status column shows only an image, never text.
				return ""; //$NON-NLS-1$
			}

			@Override
			public Image getImage(Object element) {
				final BoardFeatureModel featureModel = (BoardFeatureModel) element;
				final String configName = featureModel.getCurrentConfigName();
				// Both tests must pass for the icon; a missing configuration or one with different
				// settings leaves the cell blank.
				if (viewService.hasConfig(configName) && viewService.hasMatchingConfigSettings(featureModel)) {
					return NORMAL_IMAGE;
				}
				return null;
			}
		});
		
		// Component
		col = createTableViewerColumn(titles[COMPONENT_COL_NUM], bounds[COMPONENT_COL_NUM]);
		// Tooltip support is enabled on the whole viewer, which is needed for getToolTipText below
		// to take effect.
		ColumnViewerToolTipSupport.enableFor(col.getViewer());
		col.getColumn().setResizable(true);
		addSelectionListener(col.getColumn(), COMPONENT_COL_NUM);
		col.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				BoardFeatureModel featureModel = (BoardFeatureModel) element;

				if (featureModel.getFeatureType().equals(FEATURE_TYPE_HEADER)) {
					return ""; //$NON-NLS-1$
				}

				// Header rows return an empty string above, so only ordinary rows reach the
				// component name lookup.
				return getComponentDisplayName(featureModel);
			}

			@Override
			public String getToolTipText(Object element) {
				BoardFeatureModel featureModel = (BoardFeatureModel) element;
				// Only header rows get a tooltip, built from the feature name; null means no
				// tooltip for other rows.
				return featureModel.getFeatureType().equals(FEATURE_TYPE_HEADER) ? String
						.format(Messages.FeatureView_HeaderTypeMessage, featureModel.getFeature()) : null;
			}

			@Override
			public Image getImage(Object element) {
				BoardFeatureModel featureModel = (BoardFeatureModel) element;
				
				if (featureModel.getFeatureType().equals(FEATURE_TYPE_HEADER)) {
					return INFO_IMAGE;
				}
				
				// The drop-down icon marks rows that offer more than one component to choose from.
				if(featureModel.getComponentInfoList() != null 
						&& featureModel.getComponentInfoList().size() > 1){
					return DROP_IMAGE;
				}
				
				return null;
			}
		});
		// Cells in this column are edited through AvailableComponentEditingSupport, which shares
		// this view's viewService.
		AvailableComponentEditingSupport componentEditingSupport = 
				new AvailableComponentEditingSupport(viewer, viewService);
		 col.setEditingSupport(componentEditingSupport);
		
		// Action
		col = createTableViewerColumn(titles[ACTION_COL_NUM], bounds[ACTION_COL_NUM]);
		col.setLabelProvider(new ColumnLabelProvider() 
		{
			@Override
			public void update(ViewerCell cell){
				final BoardFeatureModel featureModel = (BoardFeatureModel) cell.getElement();
				TableItem item = (TableItem) cell.getItem();
				Button button = new Button((Composite) cell.getControl(), SWT.PUSH);
				// The configuration name is read once here; the click handler uses this captured
				// value rather than reading the model again.
				final String configName = featureModel.getCurrentConfigName();
				// Update button text.
				if (viewService.hasConfig(configName)) {
					if (viewService.hasMatchingConfigSettings(featureModel)) {
						button.setText(Messages.FeatureView_RemoveButtonText);
					} else {
						button.setText(Messages.FeatureView_ApplyButtonText);
					}
				} else {
					button.setText(Messages.FeatureView_AddButtonText);
				}
				// Button listener
				button.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent event) {
						// A feature with no component opens the add-component dialog instead,
						// whatever the button says.
						if (!featureModel.hasComponent()) {
							viewService.showAddComponentDialog();
							return;
						}
						if (viewService.hasConfig(configName)) {
							if (viewService.hasMatchingConfigSettings(featureModel)) {
								// Removal needs the user's confirmation; declining leaves all
								// configurations unchanged.
								if (!MessageDialog.openQuestion(section.getShell(),
										Messages.FeatureView_RemoveDialogTitle, Messages.FeatureView_RemoveDialogMessage)) {
									return;
								}
								removeConfiguration(featureModel);
							} else {
								applyConfiguration(featureModel);
							}
						} else {
							createConfiguration(featureModel);
						}
					}
				});
				// The editor is attached to the table that owns the row and keeps the button laid
				// over the cell.
				final TableEditor editor = new TableEditor(item.getParent());
				button.addDisposeListener(new DisposeListener() {
					public void widgetDisposed(DisposeEvent e) {
						// A disposed row means the whole table is being released (rows and columns go
						// before its buttons), and the editor goes with it.
						if (!editor.getItem().isDisposed())
							editor.dispose();
					}
				});
				// Grabbing both directions makes the button fill the whole cell.
				editor.grabHorizontal = true;
				editor.grabVertical = true;
				// The button is placed in this cell's column of this row.
				editor.setEditor(button, item, cell.getColumnIndex());
				editor.layout();
			}
		});
		
		// Link
		col = createTableViewerColumn(titles[LINK_COL_NUM], bounds[LINK_COL_NUM]);
		col.setLabelProvider(new ColumnLabelProvider() 
		{
			@Override
			public void update(ViewerCell cell) {
				final BoardFeatureModel featureModel = (BoardFeatureModel) cell.getElement();
				TableItem item = (TableItem) cell.getItem();
				// The row's control is the table, the same parent the action column uses for its
				// button.
				Button button = new Button((Composite) cell.getViewerRow().getControl(), SWT.PUSH);
				button.setImage(ARROW_IMAGE);
				final String configName = featureModel.getCurrentConfigName();
				// Update button tooltip text.
				if (viewService.hasConfig(configName)) {
					// The tooltip names the configuration only when it exists; otherwise it is
					// empty.
					button.setToolTipText(configName);
				} else {
					button.setToolTipText(""); //$NON-NLS-1$
				}
				// Button listener.
				button.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent event) {
						if (!featureModel.hasComponent()) {
							// A feature with no component only switches the editor to the
							// Component page.
							editorCallback.activeConfigurationPage(COMPONENT_PAGE_ID);
							return;
						}
						if (viewService.hasConfig(configName)) {
							// The page is switched before setComponentFocus is called, so the
							// focus is set on the page now shown.
							editorCallback.activeConfigurationPage(COMPONENT_PAGE_ID);
							viewService.setComponentFocus(configName);
						} else {
							// Without an existing configuration the user gets a console message
							// naming the component instead of navigation.
							messageService.sendMessage(String.format(
									Messages.FeatureView_MissingConfiguration,
									getComponentDisplayName(featureModel)));
						}
					}
				});
				final TableEditor editor = new TableEditor(item.getParent());
				button.addDisposeListener(new DisposeListener() {
					public void widgetDisposed(DisposeEvent e) {
						// A disposed row means the whole table is being released (rows and columns go
						// before its buttons), and the editor goes with it.
						if (!editor.getItem().isDisposed())
							editor.dispose();
					}
				});
				editor.grabHorizontal = true;
				editor.grabVertical = true;
				editor.setEditor(button, item, cell.getColumnIndex());
				editor.layout();
			}
		});

		// Add a control listener so that we can resize the columns based on table width.
		addControlListener(viewer.getTable(), bounds);
	}

	/**
	 * Create table view column by title and its bound
	 * @param title
	 * @param bound
	 * @return TableViewerColumn
	 */
	private TableViewerColumn createTableViewerColumn(String title, int bound) {
		// Each new column is appended at the end, so call order decides the column indexes;
		// columns start fixed in width and are made resizable afterwards only where needed.
		final TableViewerColumn viewerColumn = new TableViewerColumn(viewer, SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(false);
		column.setMoveable(false);
		return viewerColumn;
	}

	/**
	 * Refresh table and the columns
	 */
	public void refresh() {
		// A hidden section means no model is set, so nothing is redrawn.
		if (!section.getVisible())
			return;

		Table table = viewer.getTable();
		// Remove editors
		for (Control item : table.getChildren()) {
			// Row buttons are disposed before the refresh creates new ones through the column
			// update methods.
			item.dispose();
		}
		viewer.refresh();
	}

	/**
	 * Add a sorting listener to a table column
	 * @param sortedCol
	 * @param column
	 */
	private void addSelectionListener(final TableColumn sortedCol, final int column) {
		// Each click cycles the sort state: NONE becomes UP, UP becomes DOWN, and DOWN clears the
		// direction and sends sorting back to the feature column. Clicking a header other than the
		// sorted one always starts at UP. For example, three clicks on Component sort by component
		// ascending, then descending, then by feature name ascending.
		sortedCol.addSelectionListener(new SelectionAdapter() {
			// Keeps the index of the column this listener belongs to, for comparing with the
			// current sortedColumn.
			private int targetColumn = column;

			public void widgetSelected(SelectionEvent e) {
				Table table = viewer.getTable();
				// Remove editors
				for (Control item : table.getChildren()) {
					item.dispose();
				}

				table.setSortColumn(sortedCol);

				int dir;
				// The previous direction only counts when the same column is clicked again;
				// switching columns starts over from NONE.
				if (BoardFeatureTableView.this.sortedColumn == targetColumn) {
					dir = table.getSortDirection();
				} else {
					dir = SWT.NONE;
				}

				BoardFeatureTableView.this.sortedColumn = targetColumn;

				if (SWT.NONE == dir) {
					dir = SWT.UP;
					table.setSortDirection(dir);
				} else if (SWT.UP == dir) {
					dir = SWT.DOWN;
					table.setSortDirection(dir);
				} else {
					table.setSortDirection(SWT.NONE);
					BoardFeatureTableView.this.sortedColumn = FEATURE_COL_NUM;
				}

				// The refresh sorts the rows again with the comparator, which reads the
				// sortedColumn and direction set above.
				viewer.refresh();
			}
		});
	}

	/**
	 * Add a control listener to the table, so that we can dynamically change the column widths
	 * @param table
	 * @param bounds
	 */
	private void addControlListener(final Table table, final int[] bounds) {
		// On each resize the feature and component columns share the width left after the fixed
		// status, action and link columns, in the ratio 280:530. For a table 1000 pixels wide:
		// 1000-20-80-60 = 840, so feature gets 280/810*840 = 290 and component 530/810*840 = 549.
		// If the free width is 200 pixels or less, every column falls back to its minimum width.
		ControlAdapter listener = new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				int[] minBounds = { 100, 20, 100, 80, 60 };
				int tableWidth = table.getBounds().width;
				int validWidth = tableWidth - bounds[STATUS_COL_NUM] - bounds[ACTION_COL_NUM]
						- bounds[LINK_COL_NUM];

				TableColumn[] columns = table.getColumns();
				for (int index = 0; index < columns.length; index++) {
					if ((index == FEATURE_COL_NUM || index == COMPONENT_COL_NUM)
							&& validWidth > (minBounds[FEATURE_COL_NUM] + minBounds[COMPONENT_COL_NUM])) {
						// Casting to double before dividing is needed; integer division of 280 by
						// 810 would give 0.
						int newWidth = (int) (((double) bounds[index] / (bounds[FEATURE_COL_NUM] + bounds[COMPONENT_COL_NUM])) * validWidth);
						columns[index].setWidth(newWidth);
					} else {
						// Status, action and link always land here, and their minimum widths equal
						// their starting widths, so they never change size.
						columns[index].setWidth(minBounds[index]);
					}
				}
			}
		};
		table.addControlListener(listener);
	}

	/**
	 * Get component name display.
	 * @param featureModel
	 * @return component name
	 */
	private String getComponentDisplayName(BoardFeatureModel featureModel){
		// The model's component name is used unless it is null or empty and the component is
		// supported, in which case viewService supplies the name; the short name is then appended.
		String componentId = featureModel.getCurrentComponentId();
		String componentName = featureModel.getCurrentComponentName();
		componentName = viewService.isSupport(componentId)
				&& ((componentName == null) || componentName.isEmpty())
				? viewService.getComponentName(componentId) : componentName;
		// The short name is joined with no separator between the two parts.
		componentName = componentName + featureModel.getCurrentShortName();
		return componentName;
	}
	
	/**
	 * Create a new configuration and its dependencies and add them to the project.
	 * @param featureModel
	 */
	private void createConfiguration(BoardFeatureModel featureModel) {
		// Dependencies that don't exist yet are created from their memento as given; existing ones
		// are merged with the current configuration and listed by name, so the old copy is removed
		// before the merged one is created under the same name.
		Collection<Memento> configMementoList = new ArrayList<Memento>();
		// Configuration
		configMementoList.add(featureModel.getConfigurationMemento());

		// Dependencies
		Collection<String> configNameList = new ArrayList<String>();
		if (featureModel.hasDependency()) {
			for (Memento depMemento : featureModel.getDepMementoList()) {
				// Each dependency memento names its configuration in its "name" attribute.
				if (!viewService.hasConfig(depMemento.getString("name"))) { //$NON-NLS-1$
					configMementoList.add(depMemento);
				} else {
					configNameList.add(depMemento.getString("name")); //$NON-NLS-1$
					configMementoList.add(viewService.mergeConfig(depMemento,
							depMemento.getString("name"))); //$NON-NLS-1$
				}
			}
		}

		// Create alternate pins.
		if (featureModel.hasAltPins()) {
			// Alternate pins are passed to the service before the configurations are created and
			// cleared with null right after.
			viewService.updateAltPins(
					BoardService.getBoardModel(editorCallback.getSMCProject()),
					featureModel.getAltPinsList());
		}
		
		// Remove existing dependencies
		viewService.removeConfigs(configNameList);
		
		// Create all configurations.
		viewService.createConfigs(configMementoList);

		// Clear the alternate pins
		viewService.updateAltPins(
				BoardService.getBoardModel(editorCallback.getSMCProject()), null);

		// Update the board console.
		for (Memento configMenento : configMementoList) {
			// One console message per created memento, including the main configuration and any
			// merged dependencies.
			messageService.sendMessage(String.format(Messages.FeatureView_AddComponent,
					configMenento.getString("name"))); //$NON-NLS-1$
		}
	}

	/**
	 * Apply the configuration data of the feature model to the existing configuration
	 * and its dependencies.
	 * @param featureModel
	 */
	private void applyConfiguration(BoardFeatureModel featureModel) {
		// Works like createConfiguration, except that the feature's own configuration already
		// exists, so it is merged and its old copy removed first; no console messages are sent.
		Collection<Memento> configMementoList = new ArrayList<Memento>();
		Collection<String> configNameList = new ArrayList<String>();
		// Configuration
		configMementoList.add(viewService.mergeConfig(featureModel.getConfigurationMemento(),
				featureModel.getCurrentConfigName()));
		// The feature's own configuration name is queued for removal so the merged version can be
		// created in its place.
		configNameList.add(featureModel.getCurrentConfigName());

		// Dependencies
		if (featureModel.hasDependency()) {
			for (Memento depMemento : featureModel.getDepMementoList()) {
				if (!viewService.hasConfig(depMemento.getString("name"))) { //$NON-NLS-1$
					configMementoList.add(depMemento);
				} else {
					configNameList.add(depMemento.getString("name")); //$NON-NLS-1$
					configMementoList.add(viewService.mergeConfig(depMemento,
							depMemento.getString("name"))); //$NON-NLS-1$
				}
			}
		}
		// Create alternate pins.
		if (featureModel.hasAltPins()) {
			viewService.updateAltPins(
					BoardService.getBoardModel(editorCallback.getSMCProject()),
					featureModel.getAltPinsList());
		}

		// Remove existing dependencies
		viewService.removeConfigs(configNameList);
		
		// Create all configurations.
		viewService.createConfigs(configMementoList);

		// Clear the alternate pins
		viewService.updateAltPins(
				BoardService.getBoardModel(editorCallback.getSMCProject()), null);
	}

	/**
	 * Remove the existing configuration and its existing dependencies.
	 * @param featureModel
	 */
	private void removeConfiguration(BoardFeatureModel featureModel) {
		// The feature's own configuration is always listed for removal; dependencies are listed
		// only if they currently exist.
		Collection<String> configNameList = new ArrayList<String>();
		// Configuration
		configNameList.add(featureModel.getCurrentConfigName());
		// Dependencies
		if (featureModel.hasDependency()) {
			for (Memento depMemento : featureModel.getDepMementoList()) {
				if (viewService.hasConfig(depMemento.getString("name"))) { //$NON-NLS-1$
					configNameList.add(depMemento.getString("name")); //$NON-NLS-1$
				}
			}
		}
		
		// Remove configs that matched.
		viewService.removeConfigs(configNameList);

		// Update the board console.
		for (String configName: configNameList) {
			// One console message for each removed configuration name.
			messageService.sendMessage(String.format(Messages.FeatureView_RemoveComponent,
					configName));
		}
	}
	
	/**
	 * Replace the component of an unsupported configuration with the latest version
	 * of the component.
	 * @param configMemento
	 */
	private void changeConfigMemento(Memento configMemento) {
		// The configuration's "component" child carries the component id, display name, version
		// and any nested children.
		Memento comMemento = configMemento.getChild("component"); //$NON-NLS-1$
		// No need to update a supported component.
		if (viewService.isSupport(comMemento.getId())) {
			return;
		}
		Memento sourceMemento = configMemento.getChild("source"); //$NON-NLS-1$
		// The latest component is looked up by the current id, the "display" attribute and the id
		// of the configuration's "source" child.
		IComponentModelService.ComponentInfo comInfo = viewService.getLatestComponentInfo(comMemento.getId(),
				comMemento.getString("display"), //$NON-NLS-1$
				sourceMemento.getId());
		if (comInfo == null) {
			// Without a newer component found, the configuration is left as it is.
			return;
		}
		String newVer = comInfo.getVersion();
		// Versions are compared as case-insensitive strings, not as numbers. For example "1.02"
		// against a latest "1.03" gives a negative result and the update goes ahead; equal
		// versions give 0 and are rewritten as well.
		if (comMemento.getString("version").compareToIgnoreCase(newVer) > 0) { //$NON-NLS-1$
			//Configuration have a newer version
			return;
		}
		
		String newId = comInfo.getId();
		// The new component memento copies the old children and every attribute except version,
		// which is then set to the latest version.
		Memento newComMemento = new Memento("component", newId); //$NON-NLS-1$
		if (!comMemento.getChildren().isEmpty()) {
			newComMemento.putChildren(comMemento.getChildren());
		}
		for (String key : comMemento.getAttributeKeys()) {
			if (key.equals("version")) //$NON-NLS-1$
				continue;
			newComMemento.putString(key, comMemento.getString(key));
		}
		newComMemento.putString("version", newVer); //$NON-NLS-1$
		// The old component children are cleared before the new one is added.
		configMemento.cleanChildren("component"); //$NON-NLS-1$
		configMemento.putChild(newComMemento);
	}
}
