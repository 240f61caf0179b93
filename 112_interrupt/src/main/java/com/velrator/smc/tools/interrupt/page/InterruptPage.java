/*
 * Shows the interrupt vectors of an RH850 project in a filterable, sortable tree table, and lists
 * the used vectors in a generated report. initialize must run first: it stores the editor
 * callback, fetches the project's InterruptController, creates the check and radio images, and
 * decides from the toolchain's rtos option whether the project runs an RTOS. createContents, and
 * later refreshContent, build the filtered tree, its columns and a toolbar toggle between all
 * vectors and used vectors, then set the model's original interrupt list as the viewer input. The
 * controller listener added by startMonitorModel calls back into updateTreeViewer and
 * notifyIsDirty, which refresh the viewer and mark the editor dirty.
 */
package com.velrator.smc.tools.interrupt.page;

import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.interrupt.Activator;
import com.velrator.smc.tools.interrupt.internal.model.InterruptUtility;
import com.velrator.smc.tools.interrupt.international.Messages;
import com.velrator.smc.tools.interrupt.model.ControllerUpdateEvent;
import com.velrator.smc.tools.interrupt.model.FunctionsItem;
import com.velrator.smc.tools.interrupt.model.IControllerUpdateListener;
import com.velrator.smc.tools.interrupt.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.model.InterruptController;
import com.velrator.smc.tools.interrupt.model.InterruptControllerService;
import com.velrator.smc.tools.interrupt.model.InterruptItem;
import com.velrator.smc.tools.interrupt.model.InterruptModel;
import com.velrator.smc.tools.interrupt.model.JudgementSupport;
import com.velrator.smc.tools.interrupt.view.GenerateEntityEditingSupport;
import com.velrator.smc.tools.interrupt.view.GenerateFunctionsEditingSupport;
import com.velrator.smc.tools.interrupt.view.InterruptContentProvider;
import com.velrator.smc.tools.interrupt.view.InterruptHandlerEditingSupport;
import com.velrator.smc.tools.interrupt.view.InterruptPatternFilter;
import com.velrator.smc.tools.interrupt.view.InterruptViewerComparator;
import com.velrator.smc.tools.interrupt.view.MultiCoreEditingSupport;
import com.velrator.smc.tools.interrupt.view.OsManagementEditingSupport;
import com.velrator.smc.tools.interrupt.view.PriorityEditingSupport;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;
import com.velrator.smc.utility.ServiceReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Label providers, editing supports and the content provider all read the state held here. The
 * content provider and several editing supports receive this page, and getUsedStatus exposes the
 * all/used toggle.
 */
public class InterruptPage implements IConfigurationPage {
	private static final String PAGE_ID = "Interrupt"; //$NON-NLS-1$
	private static final String PAGE_NAME = Messages.InterruptPage_PageName;
	private static final String PAGE_DESCRIPTION = Messages.InterruptPage_PageDesc;

	/**
	 * Set by notifyIsDirty and cleared by resetDirty; the editor reads it through isDirty.
	 */
	private boolean isDirty = false;
	/**
	 * Computed once in initialize; only the OS management column's images depend on it.
	 */
	private boolean isRtosProject = false;

	private IEditorPageSupport editorCallback;

	/**
	 * Starts false, so the page opens on all vectors and the action first offers the ShowUsed
	 * tooltip. The toolbar action flips it.
	 */
	private boolean isShowUsedInterrupt = false;
	private Action viewStatusAction;
	private Section interruptTableSection;

	/**
	 * All eight images are created in initialize and registered in imageRegistry, so disposing the
	 * registry frees them together.
	 */
	private Image disabledImg;
	private Image checkedImg;
	private Image uncheckedImg;
	private Image disablecheckImg;
	private Image disbaleradioImg;
	private Image uncheckedradioImg;
	private Image disbalecheckradioImg;
	private Image checkedradioImg;
	/**
	 * Owns the eight images and is handed to every per-core label provider, which receives the
	 * registry together with a core name.
	 */
	private ImageRegistry imageRegistry = new ImageRegistry();

	/**
	 * Fetched per project in initialize and fetched again by refreshModel; createColumns, the
	 * report and the viewer input all read its InterruptModel.
	 */
	private InterruptController interruptController;
	/**
	 * Shared by the viewer and the header click listeners; each tree rebuild replaces it with a
	 * fresh instance, so sort state does not carry over.
	 */
	private InterruptViewerComparator comparator;

	/**
	 * Null until createContents runs and replaced on every refreshContent; updateTreeViewer always
	 * refreshes whichever tree is current.
	 */
	private FilteredTree tree;
	private Composite interruptComposite;
	/**
	 * One GridData object is reused for every rebuilt tree. Zero width and height hints plus the
	 * grab flags make the tree follow the section's size instead of its content.
	 */
	private GridData gridData;
	/**
	 * Kept so stopMonitorModel can remove the same instance it registered.
	 */
	private IControllerUpdateListener controllerUpdateListener;

	public boolean isRtosProject() {
		return this.isRtosProject;
	}

	@Override
	public String getPageId() {
		return PAGE_ID;
	}

	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	@Override
	public String getPageDescription() {
		return PAGE_DESCRIPTION;
	}

	@Override
	public void generateProjectContent(Globals globals) {

	}

	@Override
	public boolean isDirty() {
		return isDirty;
	}

	@Override
	public void resetDirty() {
		isDirty = false;
	}

	@Override
	public void setFocus(String pageId) {
	}

	@Override
	public void switchPage(String pageId) {
		// Switches to other pages are ignored; switching to this page re-reads item state into the
		// viewer.
		if (PAGE_ID.equals(pageId)) {
			updateTreeViewer();
		}
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean isEnabled(ISMCProject project) {
		// The literal is the receiver of equals, so a null family id yields false and does not
		// throw.
		return "RH850".equals(PlatformUtility.getFamilyId(project)); //$NON-NLS-1$
	}

	@Override
	public void initialize(IEditorPageSupport callback) {

		editorCallback = callback;
		// Must happen before createContents, which reads this controller's model for columns and
		// input.
		interruptController = InterruptControllerService.getEntry(editorCallback.getSMCProject());

		// Get image. This image are used in table.
		uncheckedImg = Activator.getImageDescriptor("icons/unchecked.png").createImage(); //$NON-NLS-1$
		checkedImg = Activator.getImageDescriptor("icons/checked.png").createImage(); //$NON-NLS-1$
		disabledImg = Activator.getImageDescriptor("icons/disabled.png").createImage(); //$NON-NLS-1$
		disablecheckImg = Activator.getImageDescriptor("icons/checkeddisabled.png").createImage(); //$NON-NLS-1$
		disbaleradioImg = Activator.getImageDescriptor("icons/disableradio.png").createImage(); //$NON-NLS-1$
		uncheckedradioImg = Activator.getImageDescriptor("icons/uncheckradio.png").createImage(); //$NON-NLS-1$
		disbalecheckradioImg = Activator.getImageDescriptor("icons/checkdisableradio.png").createImage(); //$NON-NLS-1$
		checkedradioImg = Activator.getImageDescriptor("icons/checkradio.png").createImage(); //$NON-NLS-1$

		// ImageRegistry.put throws if a key is already present, so initialize can run only once
		// per page instance. The registry then owns these images.
		imageRegistry.put("unchecked", uncheckedImg); //$NON-NLS-1$
		imageRegistry.put("checked", checkedImg); //$NON-NLS-1$
		imageRegistry.put("disable", disabledImg); //$NON-NLS-1$
		imageRegistry.put("disablechecked", disablecheckImg); //$NON-NLS-1$
		imageRegistry.put("radiodisable", disbaleradioImg); //$NON-NLS-1$
		imageRegistry.put("radiounchecked", uncheckedradioImg); //$NON-NLS-1$
		imageRegistry.put("radiodisbaledchecked", disbalecheckradioImg); //$NON-NLS-1$
		imageRegistry.put("radiochecked", checkedradioImg); //$NON-NLS-1$

		// judge whether this runs with RTOS
		ServiceReader<IToolchainService, Boolean> getToolchain = new ServiceReader<IToolchainService, Boolean>(
				IToolchainService.class) {
			@Override
			protected Boolean operation(IToolchainService service) {
				// Looks up the toolchain entry for this project.
				IToolchainServiceEntry entry = service.getServiceEntry(editorCallback.getSMCProject());

				// With no active toolchain the option checks are skipped and the result falls
				// through to true.
				if (entry.getActive() != null) {
					IToolchain toolchain = entry.getActive().getToolchain();
					// Outcomes: option absent gives false, a selection equal to the none id gives
					// false, and any other selection gives true.
					IOption rtosOption = toolchain.getOption("com.velrator.smc.toolchain.option.rtos");
					if (rtosOption == null) {
						return false;
					} else {
						// The match ignores case.
						if ("com.velrator.smc.toolchain.option.rtos.none".equalsIgnoreCase(rtosOption.getSelection())) {
							return false;
						}
					}
				}
				return true;
			}
		};
		// The boolean returned by operation becomes the RTOS flag.
		isRtosProject = getToolchain.run();
	}

	@Override
	public void refreshModel() {
		// Only the controller is swapped here; the viewer keeps its old input until refreshContent
		// sets the new model's list.
		interruptController = InterruptControllerService.getEntry(editorCallback.getSMCProject());
	}

	@Override
	public Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// The toolkit lives as long as the composite; the dispose listener below releases it with
		// it.
		final FormToolkit toolkit = new FormToolkit(composite.getDisplay());
		composite.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		ScrolledForm form = toolkit.createScrolledForm(composite);
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		Composite body = form.getBody();

		body.setLayout(new GridLayout());
		interruptTableSection = toolkit.createSection(body, ExpandableComposite.TITLE_BAR);
		GridData gdTableSection = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// A fixed 400 pixel hint gives the table section its height inside the scrolled form.
		gdTableSection.heightHint = 400; /* height for table */
		interruptTableSection.setLayoutData(gdTableSection);
		interruptTableSection.setText(Messages.InterruptPage_InterruptVectors);

		interruptComposite = toolkit.createComposite(interruptTableSection);

		// Two columns: composite1 is created first and takes the first cell, and the tree takes
		// the second.
		interruptComposite.setLayout(new GridLayout(2, false));
		interruptComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		gridData.verticalSpan = 2;
		gridData.widthHint = 0;
		gridData.heightHint = 0;

		Composite composite1 = new Composite(interruptComposite, SWT.NONE);
		toolkit.adapt(composite1);
		toolkit.paintBordersFor(composite1);
		composite1.setLayout(new GridLayout(1, false));

		// FilteredTreeWithCombo is not imported, so it lives in this package. It must be assigned
		// to tree before createColumns, which casts tree to reach its column selector.
		tree = new FilteredTreeWithCombo(interruptComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER | SWT.RESIZE,new InterruptPatternFilter(),true);
		tree.setInitialText(Messages.Interrupt_FilterInterrupt);
		final TreeViewer interruptTreeViewer = tree.getViewer();

		tree.setLayoutData(gridData);

		createColumns(interruptTreeViewer);

		// Per-core columns are appended after the eleven fixed columns.
		if (InterruptController.isSupportMulitCore(editorCallback.getSMCProject())) {
			createMulticoreColumn(interruptTreeViewer);
		}

		ToolBarManager summaryInfoToolbarManager = new ToolBarManager(SWT.FLAT);
		// Creating the toolbar with the section as its parent lets setTextClient place it in the
		// section's title bar.
		ToolBar summaryInfoToolbar = summaryInfoToolbarManager.createControl(interruptTableSection);
		summaryInfoToolbar.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_HAND));

		// viewStatusAction
		viewStatusAction = new Action() {
			@Override
			public void run() {
				isShowUsedInterrupt = !isShowUsedInterrupt;

				updateContents(interruptTreeViewer);
				interruptTableSection.setText(isShowUsedInterrupt?Messages.Interrupt_InterruptUsedVectors:Messages.Interrupt_InterruptVectors);
			}
		};
		// The tooltip offers the opposite of the current view, so a page that is showing used
		// vectors offers ShowAll.
		if (isShowUsedInterrupt)
			viewStatusAction.setToolTipText(Messages.Interrupt_ShowAll);
		else
			viewStatusAction.setToolTipText(Messages.Interrupt_ShowUsed);
		viewStatusAction.setImageDescriptor(Activator.getImageDescriptor("icons/status.png")); //$NON-NLS-1$

		summaryInfoToolbarManager.add(viewStatusAction);
		summaryInfoToolbarManager.update(true);

		interruptTableSection.setTextClient(summaryInfoToolbar);

		interruptTableSection.setClient(interruptComposite);

		// The comparator is set before the input, so the first population is already sorted.
		comparator = new InterruptViewerComparator();
		interruptTreeViewer.setComparator(comparator);

		interruptTreeViewer.setContentProvider(new InterruptContentProvider(this));
		// The input is the full original list; which rows appear is left to the content provider,
		// which was given this page.
		interruptTreeViewer.setInput(interruptController.getInterruptModel().getOriginalInterruptList());
		interruptTreeViewer.getTree().setHeaderVisible(true);
		interruptTreeViewer.getTree().setLinesVisible(true);
		return composite;
	}

	@Override
	public void refreshContent() {
		// Nothing to rebuild before createContents has run or after the page's widgets are gone.
		if (interruptComposite == null || interruptComposite.isDisposed())
			return;

		// Disposes every child of interruptComposite, including the old tree and its viewer, so
		// the new tree takes their place.
		for (Control control : interruptComposite.getChildren()) {
			control.dispose();
		}
		// Repeats the construction in createContents against the controller that refreshModel may
		// have replaced.
		tree = new FilteredTreeWithCombo(interruptComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER | SWT.RESIZE,new InterruptPatternFilter(),true);
		tree.setInitialText(Messages.Interrupt_FilterInterrupt);
		final TreeViewer interruptTreeViewer = tree.getViewer();

		tree.setLayoutData(gridData);

		createColumns(interruptTreeViewer);

		if (InterruptController.isSupportMulitCore(editorCallback.getSMCProject())) {
			createMulticoreColumn(interruptTreeViewer);
		}

		ToolBarManager summaryInfoToolbarManager = new ToolBarManager(SWT.FLAT);
		// Each rebuild creates a new toolbar and action, and setTextClient below hands the new
		// toolbar to the section.
		ToolBar summaryInfoToolbar = summaryInfoToolbarManager.createControl(interruptTableSection);
		summaryInfoToolbar.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_HAND));

		// viewStatusAction
		viewStatusAction = new Action() {
			@Override
			public void run() {
				isShowUsedInterrupt = !isShowUsedInterrupt;

				updateContents(interruptTreeViewer);
				interruptTableSection.setText(isShowUsedInterrupt?Messages.Interrupt_InterruptUsedVectors:Messages.Interrupt_InterruptVectors);
			}
		};
		if (isShowUsedInterrupt)
			viewStatusAction.setToolTipText(Messages.Interrupt_ShowAll);
		else
			viewStatusAction.setToolTipText(Messages.Interrupt_ShowUsed);
		viewStatusAction.setImageDescriptor(Activator.getImageDescriptor("icons/status.png")); //$NON-NLS-1$

		summaryInfoToolbarManager.add(viewStatusAction);
		summaryInfoToolbarManager.update(true);

		interruptTableSection.setTextClient(summaryInfoToolbar);
		interruptTableSection.setClient(interruptComposite);
		interruptTreeViewer.setContentProvider(new InterruptContentProvider(this));

		comparator = new InterruptViewerComparator();
		interruptTreeViewer.setComparator(comparator);

		interruptTreeViewer.setContentProvider(new InterruptContentProvider(this));
		// Binds the current controller's model, so a controller swapped in by refreshModel now
		// shows.
		interruptTreeViewer.setInput(interruptController.getInterruptModel().getOriginalInterruptList());
		interruptTreeViewer.getTree().setHeaderVisible(true);
		interruptTreeViewer.getTree().setLinesVisible(true);
		// Forces a relayout because the children changed after the composite was first laid out.
		interruptComposite.layout(true);
	}

	/**
	 * The tooltip always offers the other view. For example, with isShowUsedInterrupt true it
	 * reads ShowAll and the title reads used vectors.
	 */
	private void updateContents(TreeViewer interruptTreeViewer) {
		if (isShowUsedInterrupt) {
			viewStatusAction.setToolTipText(Messages.Interrupt_ShowAll);
			interruptTableSection.setText(Messages.Interrupt_InterruptUsedVectors);
		}
		else {
			viewStatusAction.setToolTipText(Messages.Interrupt_ShowUsed);
			interruptTableSection.setText(Messages.Interrupt_InterruptVectors);
		}

		// A full refresh lets the content provider re-evaluate the rows against the new toggle
		// state.
		interruptTreeViewer.refresh();
	}

	private void updateTreeViewer() {
		// tree stays null until createContents, so early switches or model updates do nothing.
		if (tree != null) {
			tree.getViewer().refresh();
		}
	}

	@Override
	public void dispose() {
		// Frees the images registered in initialize; the toolkit is released separately by the
		// composite's dispose listener.
		imageRegistry.dispose();

	}

	@Override
	public ReportItem getReportItem() {
		// The report entry carries only the page name and adds no child items here.
		ReportItem reportList = new ReportItem(getPageName());
		return reportList;
	}

	/**
	 * Uses titles 0, 2, 5, 7 and 8 (number, interrupt function, priority, OS management, handler)
	 * with widths 20, 15, 15, 25 and 25, which add up to 100.
	 */
	@Override
	public List<SectionItem> getReportSectionContent(ReportItem pageRequestedItem) {
		InterruptModel model = interruptController.getInterruptModel();
		boolean hasOSMgtInt = false;
		boolean hasUsedInt = false;

		List<SectionItem> sections = new ArrayList<SectionItem>();
		SectionItem section = new SectionItem(Messages.Interrupt_ReportMessage);
		sections.add(section);

		List<Column> headercolumns = new ArrayList<Column>();
		headercolumns.add(new Column(InterruptConstants.getTitle(0),20));
		headercolumns.add(new Column(InterruptConstants.getTitle(2),15));
		headercolumns.add(new Column(InterruptConstants.getTitle(5),15));
		headercolumns.add(new Column(InterruptConstants.getTitle(7),25));
		headercolumns.add(new Column(InterruptConstants.getTitle(8),25));

		// With an empty list the loop is skipped and both flags stay false, so only the second
		// message is added.
		if (!model.getOriginalInterruptList().isEmpty()) {
			int rowNumber = 0;

			// Rows are keyed by a counter that advances only for used items. For example, with
			// items A unused, B used and C used, B becomes row 0 and C row 1.
			Map<Integer,List<CellData>>rowcontents = new HashMap<Integer,List<CellData>>();

			for (Object element: model.getOriginalInterruptList()) {
				IInterruptItem item = (IInterruptItem) element;
				// OS-managed items set this flag even when they are not used.
				if (!hasOSMgtInt && item.isOsManageInterrupt()) {
					hasOSMgtInt = true;
				}

				if (item.isInUsed()) {
					hasUsedInt = true;
					List<CellData> rows = new ArrayList<CellData>();
					rowcontents.put(rowNumber,rows);
					rows.add(new CellData(item.getNumber()));
					rows.add(new CellData(getInteruptFunName(item)));
					// A null priority gives an empty cell; otherwise the value is mapped through
					// InterruptConstants.getPriority.
					rows.add(new CellData(item.getPriority()==null?"":InterruptConstants.getPriority(item.getPriority())));
					// The boolean is written as the literal text true or false.
					rows.add(new CellData(item.isOsManageInterrupt()?"true":"false"));
					rows.add(new CellData(item.getInterruptHanderName()));

					rowNumber++;
				}
			}
			if (hasUsedInt) {
				section.addStringTextItem(new StringText(Messages.Interrupt_ReportMessage1));
				// Both message files are resolved relative to this class's package, through
				// ../international. Class.getResource returns null when a file is absent.
				TableX table = new TableX(headercolumns,rowcontents,Messages.Interrupt_InterruptSettings,
						this.getClass().getResource("../international/messages.properties"), //$NON-NLS-1$
						this.getClass().getResource("../international/messages_ja.properties")); //$NON-NLS-1$
				section.addTableItem(table);
			}
		}
		// When OS-managed items exist but none are used, neither the table nor this message is
		// added, and the section stays empty.
		if (!hasUsedInt && !hasOSMgtInt) {
			section.addStringTextItem(new StringText(Messages.Interrupt_ReportMessage2));
		}
		return sections;
	}

	/**
	 * The parameter is typed as IInterruptItem, so any non-null argument takes the first branch;
	 * null fails both instanceof tests and yields null.
	 */
	private String getInteruptFunName(IInterruptItem element) {
		if(element instanceof IInterruptItem) {
			IInterruptItem priorityelement = element;
			return priorityelement.getInterruptFunName();
		}else if (element instanceof FunctionsItem) {
			FunctionsItem functionsItem = (FunctionsItem)element;
			return functionsItem.getFunctionName();
		}
		return null;
	}

	@Override
	public boolean isSupportedCodeGen() {
		return false;
	}

	@Override
	public boolean isSupportedReportGen() {
		return true;
	}

	/**
	 * bounds gives the default width of each fixed column by index 0 to 10; the same index selects
	 * the title and decides sortability.
	 */
	private void createColumns(final TreeViewer viewer) {
		final int[] bounds = { 105, 150, 150, 330, 80, 90, 60, 130, 330, 130, 300 };
		final InterruptModel model = interruptController.getInterruptModel();

		// Column creation order sets the initial visible order, because columns are movable.
		TreeViewerColumn numCol = createTreeViewerColumn(InterruptConstants.getTitle(0), bounds[0], 0, viewer);
		numCol.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof IInterruptItem) {
					return ((IInterruptItem) element).getNumber();
				}
				return null;
			}

		});
		
		TreeViewerColumn exceptionCol = createTreeViewerColumn(InterruptConstants.getTitle(1), bounds[1], 1, viewer);
		exceptionCol.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof IInterruptItem) {
					return ((IInterruptItem) element).getExceptionSourceCode();
				}
				return null;
			}
		});

		// Tree rows can be interrupt items or FunctionsItem entries, and each supplies its own
		// name.
		TreeViewerColumn interruptCol = createTreeViewerColumn(InterruptConstants.getTitle(2), bounds[2], 2, viewer);
		interruptCol.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if(element instanceof IInterruptItem) {
					IInterruptItem item = (IInterruptItem) element;
					return item.getInterruptFunName();
				}else if (element instanceof FunctionsItem) {
					FunctionsItem item = (FunctionsItem) element;
					return item.getFunctionName();
				}
				return null;
			}
		});
		
		// For the C1M device group the column is hidden by zero width and made non-resizable. The
		// filter combo is reset to four choices and the vector number choice is selected.
		if(!supportInterruptFunctionName()) {
			interruptCol.getColumn().setWidth(0);
			interruptCol.getColumn().setResizable(false);
			Combo combo = ((FilteredTreeWithCombo)tree).getColumnSelector();
			combo.removeAll();
			combo.setItems(new String[]{Messages.Interrupt_VectorNumber,Messages.Interrupt_ExceptionCode,Messages.Interrupt_TriggerDescription,Messages.InterruptPage_Periphrial});
			combo.select(0);
		}
		
		TreeViewerColumn triggerDescription = createTreeViewerColumn(InterruptConstants.getTitle(3), bounds[3], 3, viewer);
		triggerDescription.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// The interrupt branch tests the concrete InterruptItem class, so other
				// IInterruptItem types get no text here.
				if(element instanceof FunctionsItem) {
					FunctionsItem functionsItem = (FunctionsItem)element;
					return functionsItem.getDiscription();
				}else if (element instanceof InterruptItem) {
					IInterruptItem functionsItem = (IInterruptItem) element;
					return functionsItem.getTriggerDescription();
				}
				return null;
			}
		});
		
		TreeViewerColumn periphalCol = createTreeViewerColumn(InterruptConstants.getTitle(4), bounds[4], 4, viewer);
		periphalCol.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if(element instanceof FunctionsItem) {
					FunctionsItem functionsItem = (FunctionsItem)element;
					return functionsItem.getPeripheral();
				}else if (element instanceof InterruptItem) {
					InterruptItem functionsItem = (InterruptItem) element;
					return functionsItem.getPeripheralName();
				}
				return null;
			}
		});
		
		// The priority cell is editable; its editing support receives this page.
		TreeViewerColumn priorityCol = createTreeViewerColumn(InterruptConstants.getTitle(5), bounds[5], 5, viewer);
		priorityCol.setEditingSupport(new PriorityEditingSupport(viewer, this));
		priorityCol.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof IInterruptItem) {
					IInterruptItem priorityelement = (IInterruptItem) element;
					return InterruptConstants.getPriority(priorityelement.getPriority());
				}
				return null;

			}
		});

		// An unused interrupt item shows a blank cell because getText returns null for it.
		TreeViewerColumn statusCol = createTreeViewerColumn(InterruptConstants.getTitle(6), bounds[6], 6, viewer);
		statusCol.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if(element instanceof IInterruptItem) {
					IInterruptItem statusItem = (IInterruptItem) element;
					if (statusItem.isInUsed()) {
						return Messages.Interrupt_Used;
					}
				}else if (element instanceof FunctionsItem) {
					FunctionsItem item = (FunctionsItem) element;	
					// Bindings come from the model's map keyed by function id. No entry shows an
					// empty string, any effective binding shows Used, and only ineffective
					// bindings fall through to null.
					Set<IInterruptBinding> list = model.getCgUsedFunctions().get(item.getFunctionId());
					if (list== null ) {
						return "";
					}
					for (IInterruptBinding interruptBinding : list) {
						if (interruptBinding.getEffective()) {
							return Messages.Interrupt_Used;
						}
					}
				}
				return null;
			}
		});

		// The editing support receives this page; the cell shows only an image, and getText
		// returns null.
		TreeViewerColumn osManagementCol = createTreeViewerColumn(InterruptConstants.getTitle(7), bounds[7], 7, viewer);
		osManagementCol.setEditingSupport(new OsManagementEditingSupport(viewer, this));
		osManagementCol.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return null;
			}

			@Override
			public Image getImage(Object element) {
				// List elements never get an image. Without an RTOS every interrupt item is shown
				// disabled. With an RTOS, used items show checked or unchecked from
				// isOsManageInterrupt and unused items show disabled.
				if (element instanceof List<?>) {
					return null;
				} else if (!isRtosProject()) {
					// if not RTOS
					if (element instanceof IInterruptItem) {
						return disabledImg;
					} else {
						return null;
					}
				} else {
					// if is RTOS
					if (element instanceof IInterruptItem) {
						IInterruptItem interruptElement = (IInterruptItem) element;
						if (interruptElement.isInUsed()) {
							return interruptElement.isOsManageInterrupt() ? checkedImg : uncheckedImg;
						}
						return disabledImg;
					}
				}
				return null;
			}
		});

		TreeViewerColumn interruptHandlerCol = createTreeViewerColumn(InterruptConstants.getTitle(8), bounds[8], 8, viewer);
		interruptHandlerCol.setEditingSupport(new InterruptHandlerEditingSupport(viewer, this));
		interruptHandlerCol.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof IInterruptItem) {
					return (((IInterruptItem) element).getInterruptHanderName());
				}
				return null;
			}

			@Override
			public Color getForeground(Object element) {
				if (element instanceof IInterruptItem) {
					IInterruptItem interruptElement = (IInterruptItem) element;
					if (interruptElement.setInterruptColor())
						return Display.getCurrent().getSystemColor(SWT.COLOR_RED);
				}
				return null;
			}
		});

		// The entity editing support is built without this page.
		TreeViewerColumn generateEntityCol = createTreeViewerColumn(
				InterruptConstants.getTitle(9), bounds[9], 9, viewer);
		generateEntityCol.setEditingSupport(new GenerateEntityEditingSupport(viewer));
		generateEntityCol.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return null;
			}

			@Override
			public Image getImage(Object element) {
				if (element instanceof List<?>) {
					return null;
				}
				if (element instanceof IInterruptItem) {
					IInterruptItem interruptElement = (IInterruptItem) element;
					// The checkbox is live only for an unused item whose handler name flag is set.
					// Every other interrupt item shows the checked-disabled image whatever
					// isGenerateEntity says.
					if (interruptElement.isInUsed() == false && (interruptElement.isInterruptHandlerNameFlag())) {
						return (interruptElement.isGenerateEntity()) ? checkedImg : uncheckedImg;
					} else {
						return disablecheckImg;
					}
				}
				return null;

			}
		});

		TreeViewerColumn generateFunctionCol = createTreeViewerColumn(InterruptConstants.getTitle(10), bounds[10], 10, viewer);
		generateFunctionCol.setEditingSupport(new GenerateFunctionsEditingSupport(viewer));
		generateFunctionCol.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return null;
			}

			@Override
			public Image getImage(Object element) {
				if (element instanceof List<?>) {
					return null;
				}
				if (element instanceof IInterruptItem) {
					IInterruptItem interruptElement = (IInterruptItem) element;
					// Unlike the entity column, the used state is not consulted; only
					// isGenerateFunction picks the image.
					return (interruptElement.isGenerateFunction()) ? checkedImg : uncheckedImg;
				}
				return null;

			}
		});
	}
	
	
	private boolean supportInterruptFunctionName() {
		// the C1M device group only supports vector number, exception code, description and peripheral
		if (JudgementSupport.getInstance().JudgeC1MDeviceGroup(editorCallback.getSMCProject())) {
			return false;
		}
		return true;
	}

	/**
	 * Adds one 60 pixel column per core name, with colNumber 8 plus i. Since that is at least 3
	 * these columns are never sortable; for two cores the values are 8 and 9.
	 */
	private void createMulticoreColumn(final TreeViewer viewer) {
		String[] cpus = InterruptController.getMultiCores(editorCallback.getSMCProject());

		for (int i=0; i<cpus.length; i++) {
			final TreeViewerColumn cpucolumn = createTreeViewerColumn(cpus[i], 60, 8+i, viewer);
			// The editing support and the label provider are both keyed by the core name, so each
			// column edits and draws only that core.
			cpucolumn.setEditingSupport(new MultiCoreEditingSupport(viewer, cpus[i]));
			cpucolumn.setLabelProvider(new MulitcoreLabelProvider(imageRegistry,cpus[i]));
		}
	}

	/**
	 * Every column is resizable and movable; only colNumber below 3 gets a header click listener
	 * for sorting.
	 */
	private TreeViewerColumn createTreeViewerColumn(String title, int bound, final int colNumber, final TreeViewer viewer) {
		final TreeViewerColumn viewerColumn = new TreeViewerColumn(viewer, SWT.NONE);
		final TreeColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		// only the first three columns are sortable
		if (colNumber < 3) {
			column.addSelectionListener(getSelectionAdapter(column, colNumber, viewer));
		}
		return viewerColumn;
	}

	/**
	 * On a header click the tree is collapsed, the comparator is pointed at the index, and the
	 * direction it reports is mirrored on the header arrow before the viewer re-sorts.
	 */
	private SelectionAdapter getSelectionAdapter(final TreeColumn column, final int index, final TreeViewer viewer) {
		SelectionAdapter selectionAdapter = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				viewer.collapseAll();
				comparator.setColumn(index);
				int dir = comparator.getDirection();
				viewer.getTree().setSortDirection(dir);
				viewer.getTree().setSortColumn(column);
				viewer.refresh();
			}
		};
		return selectionAdapter;
	}

	/**
	 * Marks the page dirty and tells the editor at once; the flag stays set until resetDirty.
	 */
	public void notifyIsDirty() {
		isDirty = true;
		editorCallback.notifyDirtyChanged();
	}

	public InterruptController getInterruptController() {
		return interruptController;
	}

	public boolean getUsedStatus() {
		return isShowUsedInterrupt;
	}

	/**
	 * Each controller update refreshes the viewer and marks the page dirty. The field keeps only
	 * the latest listener, so pair each call with stopMonitorModel.
	 */
	public void startMonitorModel() {
		controllerUpdateListener = new IControllerUpdateListener() {
			@Override
			public void controllerUpdate(ControllerUpdateEvent event) {
				updateTreeViewer();
				notifyIsDirty();
			}
		};

		interruptController.addConrollerUpdateListener(controllerUpdateListener);
	}

	public void stopMonitorModel() {
		// Removes the instance registered by startMonitorModel and clears the field.
		interruptController.removeConrollerUpdateListener(controllerUpdateListener);
		controllerUpdateListener = null;
	}
	
	/**
	 * Runs the project's problem check and then refreshes the tree, so labels re-read item state
	 * after the check.
	 */
	public void interruptNameIsValid() {
		IProblemService problemService = InterruptUtility.getService(IProblemService.class);
		problemService.getServiceEntry(editorCallback.getSMCProject()).check();
		updateTreeViewer();
	}

}
