/*
 * Shows the interrupt vectors of the project's interrupt controller in a filterable, sortable
 * nine-column tree. Priority and bank can be edited in the tree, and the page can write a report
 * section listing the interrupts in use. initialize or refreshModel fetches the controller from
 * InterruptAllocatorService. createContents, or refreshContent later, builds the tree and its
 * toolbar toggle, and initTreeViewer feeds in the model's original interrupt list. Bank cells,
 * their icons and the check-result column read InterruptBankConflictProblem entries from the
 * problem service. The controller must be set before createContents, createColumns or any report
 * or monitor call, since each of these dereferences it without a null check.
 */
package com.velrator.smc.tools.interrupt.rl78.page;

import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.rl78.InterruptUtility;
import com.velrator.smc.tools.interrupt.rl78.eventhandler.ControllerUpdateListener;
import com.velrator.smc.tools.interrupt.rl78.eventhandler.InterruptAllocatorService;
import com.velrator.smc.tools.interrupt.rl78.international.Messages;
import com.velrator.smc.tools.interrupt.rl78.model.FunctionItem;
import com.velrator.smc.tools.interrupt.rl78.model.GroupInterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.IControllerUpdateListener;
import com.velrator.smc.tools.interrupt.rl78.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptController;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptModel;
import com.velrator.smc.tools.interrupt.rl78.problem.InterruptBankConflictProblem;
import com.velrator.smc.tools.interrupt.rl78.view.BankEditingSupport;
import com.velrator.smc.tools.interrupt.rl78.view.InterruptContentProvider;
import com.velrator.smc.tools.interrupt.rl78.view.InterruptPatternFilter;
import com.velrator.smc.tools.interrupt.rl78.view.InterruptViewerComparator;
import com.velrator.smc.tools.interrupt.rl78.view.PriorityEditingSupport;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.SWTResourceManager;

public class InterruptPage implements IConfigurationPage{
	private static final String PAGE_ID = "Interrupt";
	private static final String PAGE_NAME = Messages.InterruptPage_PageName;
	private static final String PAGE_DESCRIPTION = Messages.InterruptPage_PageDesc;
	
	/**
	 * Set only by initialize. It supplies the project for controller and problem lookups, and it
	 * receives dirty notifications.
	 */
	private IEditorPageSupport editorCallback;
	/*option status*/
	private boolean isShowUsedInterrupt = false;
	/**
	 * Rebuilt by each createContents and refreshContent call. updateTreeViewer rewrites its
	 * tooltip to match isShowUsedInterrupt.
	 */
	private Action viewStatusAction;
	
	/*allocation view*/
	private Section interruptTableSection;
	/**
	 * Null until createContents runs, and updateTreeViewer uses that as its guard. refreshContent
	 * replaces it with a new instance inside the same interruptComposite.
	 */
	private FilteredTree tree;
	private InterruptController interruptController;
	/**
	 * Replaced by every initTreeViewer call. The header sort listeners read this field when a
	 * header is clicked rather than holding a reference, so after a rebuild they drive the new
	 * comparator.
	 */
	private InterruptViewerComparator comparator;
	private Composite interruptComposite;
	/**
	 * One GridData object shared by the first tree and every rebuilt tree. The zero width and
	 * height hints mean the tree's preferred size does not push the section wider or taller; the
	 * grab and fill flags let it take the space that is there.
	 */
	private GridData gridData;
	
	/**
	 * Set by notifyIsDirty and cleared only by resetDirty.
	 */
	private boolean isDirty = false;
	/**
	 * A single listener per page, so the instance added in startMonitorModel is the same one
	 * removed in stopMonitorModel.
	 */
	private IControllerUpdateListener listener = new ControllerUpdateListener(this);
	
	@Override
	public String getPageId() 
	{
		return PAGE_ID;
	}

	@Override
	public String getPageName() 
	{
		return PAGE_NAME;
	}

	@Override
	public String getPageDescription() 
	{
		return PAGE_DESCRIPTION;
	}

	@Override
	public void generateProjectContent(Globals globals) 
	{
	}
	

	@Override
	public boolean isDirty() {
		return isDirty;
	}
	
	@Override
	public void resetDirty(){
		isDirty = false;
	}

	public boolean getUsedStatus()
	{
		return isShowUsedInterrupt;
	}
	
	@Override
	public void switchPage(String pageID) {
		// Only a switch to this page's own ID refreshes the tree; switches to any other page are
		// ignored.
		if (PAGE_ID.equals(pageID)) {
			updateTreeViewer();
		}
	}
	
	
	@Override
	public Control createContents(Composite parent) 
	{	
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// The toolkit is disposed together with the composite through the dispose listener below,
		// so its resources live exactly as long as the page's widgets.
		final FormToolkit toolkit = new FormToolkit(composite.getDisplay());
		composite.addDisposeListener(new DisposeListener() 
		{
			@Override
			public void widgetDisposed(DisposeEvent e) 
			{
				toolkit.dispose();
			}
		});
		composite.setLayout(new GridLayout(1, false));
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		composite.setLayoutData(data);
		
		// The scrolled form fills the outer composite, and its body holds the single section.
		ScrolledForm form = toolkit.createScrolledForm(composite);
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		Composite body = form.getBody();
		body.setLayout(new GridLayout());
		
		//Interrupt Section
		interruptTableSection = toolkit.createSection(body, Section.TITLE_BAR);
		interruptTableSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		interruptTableSection.setText(Messages.InterruptPage_InterruptVectors);
		
		// This two-column composite is the section's client and the parent of the tree, and
		// refreshContent later empties and refills it.
		interruptComposite = toolkit.createComposite(interruptTableSection);
		interruptComposite.setLayout(new GridLayout(2, false));
		interruptComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// Layout data for the tree, kept in a field so that refreshContent can reuse the same
		// settings.
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		gridData.verticalSpan = 2;
		//If set to 0 it will take the minimum required width 
		gridData.widthHint = 0;
		// A zero height hint, like the width hint, keeps the tree from asking for more than the
		// space it is given.
		gridData.heightHint = 0;
		
		Composite treeComposite = new Composite(interruptComposite, SWT.NONE);
		toolkit.adapt(treeComposite);
		toolkit.paintBordersFor(treeComposite);
		treeComposite.setLayout(new GridLayout(1, false));
		
		
		// The tree is parented to interruptComposite rather than to treeComposite. It receives a
		// fresh InterruptPatternFilter, and its search field shows the filter hint text.
		tree = new FilteredTreeWithCombo(interruptComposite, SWT.MULTI | SWT.RESIZE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER, new InterruptPatternFilter(), true);

		tree.setInitialText(Messages.Interrupt_FilterInterrupt);
		TreeViewer interruptTreeViewer = tree.getViewer();
		tree.setLayoutData(gridData);
		
		// Columns are created before initTreeViewer sets the input, so the first rows are labelled
		// in all nine columns.
		createColumns(interruptTreeViewer);
		
		ToolBarManager summaryInfoToolbarManager = new ToolBarManager(SWT.FLAT);		
		final ToolBar summaryInfoToolbar = summaryInfoToolbarManager.createControl(interruptTableSection);
		
		summaryInfoToolbar.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_HAND));
				
		// The toggle flips the flag, then updateTreeViewer refreshes the rows and rewrites the
		// tooltip, and the title is set to match. For example, starting from false, one click
		// gives true, the used-vectors title and the show-all tooltip.
		viewStatusAction = new Action() 
		{
			public void run() 
			{
				isShowUsedInterrupt = !(isShowUsedInterrupt);
				updateTreeViewer();
				interruptTableSection.setText(isShowUsedInterrupt? Messages.Interrupt_InterruptUsedVectors: Messages.Interrupt_InterruptVectors);
			}
		};
		
		// The starting tooltip comes from the field's current value, so the toggle state carries
		// over when the page is built again.
		if (isShowUsedInterrupt) 
		{
			viewStatusAction.setToolTipText (Messages.Interrupt_ShowAll);			
		} 
		else 
		{
			viewStatusAction.setToolTipText (Messages.Interrupt_ShowUsed);
		} 
		
		
		viewStatusAction.setImageDescriptor(InterruptUtility.getImageDescriptor("icons/status.png"));//$NON-NLS-1$
		summaryInfoToolbarManager.add(viewStatusAction);
		
		// update(true) forces the toolbar to create its items before it is placed in the section's
		// title bar as the text client.
		summaryInfoToolbarManager.update(true);
		interruptTableSection.setTextClient(summaryInfoToolbar);
		 
		interruptTableSection.setClient(interruptComposite);	
		
		// Runs last, after the columns and the toolbar exist, so the content provider and
		// comparator act on a complete viewer.
		initTreeViewer(interruptTreeViewer);
		
		return composite;
	}
	
	private void initTreeViewer(TreeViewer interruptTreeViewer)
	{
		// A new comparator on each call, so sort settings held by an earlier comparator are not
		// carried over to the new viewer.
		comparator = new InterruptViewerComparator();
		interruptTreeViewer.setComparator(comparator);
		
		interruptTreeViewer.setContentProvider(new InterruptContentProvider(this));
		// The input is the model's full original list. This throws if interruptController has not
		// been set.
		interruptTreeViewer.setInput(interruptController.getInterruptModel().getOriginalInterruptList());
		interruptTreeViewer.getTree().setHeaderVisible(true);
		interruptTreeViewer.getTree().setLinesVisible(true);
	}
	
	@Override
	public void refreshContent()
	{
		// Nothing to rebuild when createContents has not run yet or its widgets are already gone.
		if(interruptComposite == null || interruptComposite.isDisposed())
		{
			return;
		}
		// Every child of the composite is disposed, which includes the old filtered tree, before
		// the new tree is created in its place.
		Control[] children = interruptComposite.getChildren();
		
		for(Control control : children)
		{
			control.dispose();
		}
		
		tree = new FilteredTreeWithCombo(interruptComposite, SWT.MULTI | SWT.RESIZE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER, new InterruptPatternFilter(), true);
		tree.setInitialText(Messages.Interrupt_FilterInterrupt);
		TreeViewer interruptTreeViewer = tree.getViewer();
		tree.setLayoutData(gridData);
		createColumns(interruptTreeViewer);
		// The previous toolbar is removed from the title bar so that only the new one is shown.
		if (interruptTableSection.getTextClient() != null) 
		{
			interruptTableSection.getTextClient().dispose();
		}
		
		ToolBarManager summaryInfoToolbarManager = new ToolBarManager(SWT.FLAT);		
		final ToolBar summaryInfoToolbar = summaryInfoToolbarManager.createControl(interruptTableSection);
		
		summaryInfoToolbar.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_HAND));
		// Same toggle behaviour as in createContents, bound to the new viewer through
		// updateTreeViewer and the replaced tree field.
		viewStatusAction = new Action() 
		{
			public void run() 
			{
				isShowUsedInterrupt = !(isShowUsedInterrupt);
				updateTreeViewer();
				interruptTableSection.setText(isShowUsedInterrupt? Messages.Interrupt_InterruptUsedVectors: Messages.Interrupt_InterruptVectors);
			}
		};
		
		if (isShowUsedInterrupt) 
		{		
			viewStatusAction.setToolTipText (Messages.Interrupt_ShowAll);		
		} 
		else 
		{			
			viewStatusAction.setToolTipText (Messages.Interrupt_ShowUsed);			
		}
		
		
		viewStatusAction.setImageDescriptor(InterruptUtility.getImageDescriptor("icons/status.png"));//$NON-NLS-1$
		summaryInfoToolbarManager.add(viewStatusAction);
		
		summaryInfoToolbarManager.update(true);
		interruptTableSection.setTextClient(summaryInfoToolbar);
		interruptTableSection.setClient(interruptComposite);
		
		interruptTreeViewer.setContentProvider(new InterruptContentProvider(this));
		initTreeViewer(interruptTreeViewer);
		// layout(true) makes the composite size and place the newly created children.
		interruptComposite.layout(true);
		
	}
	
	public void updateTreeViewer()
	{
		// Before createContents the tree is null, and viewStatusAction and the section have not
		// been created either, so the call does nothing.
		if(tree == null)
		{
			return;
		}
		// The tooltip always offers the opposite mode: while only used vectors are shown, it
		// offers to show all.
		if (isShowUsedInterrupt) 
		{		
			viewStatusAction.setToolTipText (Messages.Interrupt_ShowAll);
			interruptTableSection.setText(Messages.Interrupt_InterruptUsedVectors);
		} 
		else 
		{			
			viewStatusAction.setToolTipText (Messages.Interrupt_ShowUsed);
			interruptTableSection.setText(Messages.Interrupt_InterruptVectors);
		} 
		// refresh re-reads the content and every label, colour and image, so toggled views and new
		// bank-conflict results appear.
		tree.getViewer().refresh();
	}
	
	@Override
	public void refreshModel() 
	{
		// Only the controller reference is replaced. The widgets and the listener registration are
		// not touched here.
		interruptController = InterruptAllocatorService.getAllocator(editorCallback.getSMCProject());
	}

	@Override
	public boolean isEnabled(ISMCProject project) 
	{
		// The check is a plain case-sensitive substring test for "RL" on the project's group name.
		if(InterruptUtility.getGroup(project).getGroup().contains("RL"))
		{
			return true;
		}
		
		return false;
	}

	@Override
	public void initialize(IEditorPageSupport callback) 
	{
		editorCallback = callback;
		// Both the callback and the controller must be set here before createContents, because
		// createColumns and initTreeViewer use the controller.
		interruptController = InterruptAllocatorService.getAllocator(callback.getSMCProject());
	}

	@Override
	public ReportItem getReportItem() 
	{
		return new ReportItem(getPageName());
	}

	/**
	 * Builds one section. When interrupts are in use, it holds an intro text and a four-column
	 * table; otherwise it holds a single message.
	 */
	@Override
	public List<SectionItem> getReportSectionContent(ReportItem requestedItems)
	{
		boolean hasUsedInterrupt = false;
		boolean hasOsManagementInterrupt = false;

		List<SectionItem> sectionList = new ArrayList<SectionItem>();
		
		SectionItem interruptItem = new SectionItem(Messages.Interrupt_ReportMessage);
		sectionList.add(interruptItem);
		
		List<Column> headercolumns = new ArrayList<Column>();
		// Each of the four columns gets 25.0, and the title indexes 0, 2, 5 and 7 match the
		// number, function name, priority and bank cells added for each row.
		Column column1 = new Column(InterruptConstants.getTitle(0),25.0);
		headercolumns.add(column1);
		Column column2 = new Column(InterruptConstants.getTitle(2),25.0);
		headercolumns.add(column2);
		Column column3 = new Column(InterruptConstants.getTitle(5),25.0);
		headercolumns.add(column3);
		Column column4 = new Column(InterruptConstants.getTitle(7),25.0);
		headercolumns.add(column4);
		
		InterruptModel interruptModel = interruptController.getInterruptModel();
		if(!interruptModel.getOriginalInterruptList().isEmpty()){
			int numOfRows = 0;
			// Row keys run from 0 upward in list order, counting only used items. For example,
			// with items A unused, B used and C used, key 0 holds B and key 1 holds C.
			Map<Integer,List<CellData>> content = new HashMap<Integer,List<CellData>>();
			
			for (IInterruptItem item : interruptModel.getOriginalInterruptList()) {
				if (item.isInUsed()) {
					hasUsedInterrupt = true;
					List<CellData> datas = new ArrayList<CellData>();
					content.put(numOfRows, datas);
					CellData cellData1 = new CellData(item.getNumber());
					datas.add(cellData1);
					CellData cellData2 = new CellData(getInteruptFunName(item));
					datas.add(cellData2);
					// A null priority becomes an empty cell rather than being passed to
					// getPriority.
					CellData cellData3 = new CellData(item.getPriority()==null?"":InterruptConstants.getPriority(item.getPriority()));
					datas.add(cellData3);
					CellData cellData4 = new CellData(InterruptConstants.getBank(item.getBank()));
					datas.add(cellData4);
					numOfRows++;
				}
			}
			
			if(hasUsedInterrupt){
				StringText text = new StringText(Messages.Interrupt_ReportMessage1);
				interruptItem.addStringTextItem(text);
				TableX table = new TableX(headercolumns, content,Messages.Interrupt_InterruptSettings,getClass().getResource("../international/messages.properties"),getClass().getResource("../international/messages_ja.properties"));
				interruptItem.addTableItem(table);
			}
		}
		
		// Also reached when the original list is empty, so the report is never left with an empty
		// section.
		if(!hasUsedInterrupt&&!hasOsManagementInterrupt){
			StringText text = new StringText(Messages.Interrupt_ReportMessage2);
			interruptItem.addStringTextItem(text);
		}
		
		return sectionList;
	}
	
	/**
	 * Builds the same name text as the tree's function-name column. A group joins its function
	 * names with "/" and adds no trailing slash, so f1, f2, f3 gives "f1/f2/f3", one function
	 * gives "f1" and an empty group gives "". Any other type gives null.
	 */
	private String getInteruptFunName(IInterruptItem element) 
	{
		if(element instanceof InterruptItem)
		{
			InterruptItem interruptItem = (InterruptItem)element;
			return interruptItem.getInterruptFunName();
		}
		else if (element instanceof GroupInterruptItem)
		{
			GroupInterruptItem groupInterruptItem = (GroupInterruptItem)element;
			StringBuilder functionNames = new StringBuilder();
			int i = 0;
			for (FunctionItem functionItem : groupInterruptItem.getFunctionItems()) 
			{
				if(i == groupInterruptItem.getFunctionItems().size()-1)
				{
					functionNames.append(functionItem.getFunctionName());
				}
				else
				{
					functionNames.append(functionItem.getFunctionName()+"/"); //$NON-NLS-1$
				}
				i++;
			}
			return functionNames.toString();
		}
		else if (element instanceof FunctionItem)
		{
			FunctionItem functionItem = (FunctionItem)element;
			return functionItem.getFunctionName();
		}
		
		return null;
	}
	
	@Override
	public void dispose() 
	{
		// After this, any method that uses the controller throws until initialize or refreshModel
		// sets it again.
		interruptController = null;
	}

	@Override
	public boolean isSupportedCodeGen() 
	{
		return false;
	}
	
	@Override
	public boolean isSupportedReportGen()
	{
		return true;
	}
	
	/**
	 * Widths are indexed by column position, from 0 to 8. The model is read once here and captured
	 * for the used-status column's lookups.
	 */
	private void createColumns(final TreeViewer viewer) 
	{

		int[] widths = {105, 150, 150, 330, 80, 90, 60, 130, 150};
		final InterruptModel model = interruptController.getInterruptModel();
		
		// Column 0 shows the item number for any IInterruptItem.
		TreeViewerColumn column_num = createTreeViewerColumn(InterruptConstants.getTitle(0), widths[0], 0, viewer);
		column_num.setLabelProvider(new ColumnLabelProvider() 
		{
			@Override
			public String getText(Object element) 
			{
				if(element instanceof IInterruptItem)
				{
					IInterruptItem interruptItem = (IInterruptItem)element;
					return interruptItem.getNumber();
				}
				return null;
			}
		});
		
		// Column 1 shows the vector table address.
		TreeViewerColumn column_exception_name = createTreeViewerColumn(InterruptConstants.getTitle(1), widths[1], 1, viewer);
		column_exception_name.setLabelProvider(new ColumnLabelProvider() 
		{
			@Override
			public String getText(Object element) 
			{
				if(element instanceof IInterruptItem)
				{
					IInterruptItem interruptItem = (IInterruptItem)element;
					return interruptItem.getVectorTableAdress();
				}
				return null;
			}
		});
		
		TreeViewerColumn column_interrupt_name = createTreeViewerColumn(InterruptConstants.getTitle(2), widths[2], 2, viewer);
		column_interrupt_name.setLabelProvider(new ColumnLabelProvider() 
		{
			@Override
			public String getText(Object element) 
			{
				if(element instanceof InterruptItem)
				{
					InterruptItem interruptItem = (InterruptItem)element;
					return interruptItem.getInterruptFunName();
				}
				else if (element instanceof GroupInterruptItem)
				{
					GroupInterruptItem groupInterruptItem = (GroupInterruptItem)element;
					StringBuilder functionNames = new StringBuilder();
					int i = 0;
					for (FunctionItem functionItem : groupInterruptItem.getFunctionItems()) 
					{
						if(i == groupInterruptItem.getFunctionItems().size()-1)
						{
							functionNames.append(functionItem.getFunctionName());
						}
						else
						{
							functionNames.append(functionItem.getFunctionName()+"/"); //$NON-NLS-1$
						}
						i++;
					}
					return functionNames.toString();
				}
				else if (element instanceof FunctionItem)
				{
					FunctionItem functionItem = (FunctionItem)element;
					return functionItem.getFunctionName();
				}
				
				return null;
			}
		});
		
		
		// Column 3 has text only for plain interrupts and functions, so group rows stay blank
		// here.
		TreeViewerColumn column_trigger_description = createTreeViewerColumn(InterruptConstants.getTitle(3), widths[3], 3, viewer);
		column_trigger_description.setLabelProvider(new ColumnLabelProvider() 
		{
			@Override
			public String getText(Object element) 
			{
				if(element instanceof InterruptItem)
				{
					InterruptItem interruptItem = (InterruptItem)element;
					return interruptItem.getTriggerDescription();
				}
				else if(element instanceof FunctionItem)
				{
					FunctionItem functionItem = (FunctionItem)element;
					return functionItem.getDiscription();
				}
				return null;
			}
		});
		
		
		TreeViewerColumn column_peripheral_name = createTreeViewerColumn(InterruptConstants.getTitle(4), widths[4], 4, viewer);
		column_peripheral_name.setLabelProvider(new ColumnLabelProvider() 
		{
			@Override
			public String getText(Object element) 
			{
				if(element instanceof InterruptItem)
				{
					InterruptItem interruptItem = (InterruptItem)element;
					return interruptItem.getPeripheralName();
				}else if(element instanceof FunctionItem)
				{
					FunctionItem functionItem = (FunctionItem)element;
					return functionItem.getPeripheral();
				}
				
				return null;
			}
		});
		
		
		
		// Priority is the first of the two editable columns, and its editor gets this page for
		// callbacks.
		TreeViewerColumn column_priority = createTreeViewerColumn(InterruptConstants.getTitle(5), widths[5], 5, viewer);
		column_priority.setEditingSupport(new PriorityEditingSupport(viewer, this));
		column_priority.setLabelProvider(new ColumnLabelProvider() 
		{
			@Override
			public String getText(Object element) 
			{
				if(element instanceof IInterruptItem)
				{
					IInterruptItem interruptItem = (IInterruptItem)element;
					return InterruptConstants.getPriority(interruptItem.getPriority());
				}
				return null;
			}
		});

		// Column 6 shows Used for an interrupt item that is in use. For a function item, it looks
		// up that function id in the model's used-function map and shows Used when any binding
		// there is effective and carries the same id. A missing entry shows an empty cell.
		TreeViewerColumn column_empty1 = createTreeViewerColumn(InterruptConstants.getTitle(6), widths[6], 6, viewer);
		column_empty1.setLabelProvider(new ColumnLabelProvider() 
		{
			@Override
			public String getText(Object element) 
			{
				if(element instanceof IInterruptItem)
				{
					IInterruptItem interruptItem = (IInterruptItem)element;
					if(interruptItem.isInUsed())
					{
						return Messages.Interrupt_Used;
					}
				}else if(element instanceof FunctionItem)
				{
					FunctionItem functionItem = (FunctionItem)element;
					Set<IInterruptBinding> interruptBindingSet = model.getCgUsedFunctions().get(functionItem.getFunctionId());
					if(interruptBindingSet==null) 
					{
						return "";
					}
					Iterator<IInterruptBinding> iterator = interruptBindingSet.iterator();
					while (iterator.hasNext()) 
					{
						IInterruptBinding interruptBinding = iterator.next();
						if(interruptBinding.getEffective() && interruptBinding.getFunctionId().equals(functionItem.getFunctionId()))
						{
							return Messages.Interrupt_Used;
						}
					}
				}
				
				return "";
			}
		});	
		
		TreeViewerColumn column_bank = createTreeViewerColumn(InterruptConstants.getTitle(7), widths[7], 7, viewer);
		
		//bank edit support
		column_bank.setEditingSupport(new BankEditingSupport(viewer, this));
		
		column_bank.setLabelProvider(new ColumnLabelProvider() 
		{
			// A single warning image is created the first time it is needed and shared by every
			// conflicting row. It is disposed when this label provider is disposed.
			private Image warningImage;
			
			@Override
			public void dispose() 
			{
				if (warningImage != null) 
				{
					warningImage.dispose();
					warningImage = null;
				}
				super.dispose();
			}
			
			@Override
			public String getText(Object element) 
			{
				if(element instanceof IInterruptItem)
				{
					IInterruptItem interruptItem = (IInterruptItem)element;
					return InterruptConstants.getBank(interruptItem.getBank());
				}
				return null;
			}
			
			@Override
			public Color getForeground(Object element) 
			{
				// Each call scans every problem of the project, and a row turns to the fixed RGB
				// colour (255,191,0) when its number is listed in any bank-conflict problem.
				// Otherwise it is black.
				if(element instanceof IInterruptItem)
				{
					IInterruptItem interruptItem = (IInterruptItem)element;
					IProblemService problemServices = InterruptUtility.getService(IProblemService.class);
					Collection<IProblem> problems = problemServices.getServiceEntry(editorCallback.getSMCProject()).getProblems();
					for (IProblem problem : problems) {
						if(problem instanceof InterruptBankConflictProblem){
							InterruptBankConflictProblem interruptProblem = (InterruptBankConflictProblem)problem;
							if(interruptProblem.getConflictInterruptNumb().contains(interruptItem.getNumber()))
							{
								return SWTResourceManager.getColor(255,191,0);
							}
						}
					}
				}
				// Display.getCurrent assumes the call runs on the UI thread, as label provider
				// calls do.
				return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
			}
			
			@Override
			public Image getImage(Object element) 
			{
				// Uses the same conflict test as the foreground, so the icon and the coloured text
				// always appear together on a bank cell.
				if(element instanceof IInterruptItem)
				{
					IInterruptItem interruptItem = (IInterruptItem)element;
					IProblemService problemServices = InterruptUtility.getService(IProblemService.class);
					Collection<IProblem> problems = problemServices.getServiceEntry(editorCallback.getSMCProject()).getProblems();
					for (IProblem problem : problems) {
						if(problem instanceof InterruptBankConflictProblem){
							InterruptBankConflictProblem interruptProblem = (InterruptBankConflictProblem)problem;
							if(interruptProblem.getConflictInterruptNumb().contains(interruptItem.getNumber()))
							{
								if (warningImage == null) 
								{
									ImageDescriptor imageDescriptor = InterruptUtility.getImageDescriptor("icons/warning.gif");//$NON-NLS-1$
									warningImage = imageDescriptor.createImage();
								}
								return warningImage;
							}
						}
					}
				}
				return null;
			}
			
		});	
		
		// Column 8 has no editor. Its text and colour come from the same bank-conflict test as the
		// bank column, so the message appears only where the bank cell is marked.
		TreeViewerColumn column_bank_check_result = createTreeViewerColumn(InterruptConstants.getTitle(8), widths[8], 8, viewer);
		
		column_bank_check_result.setLabelProvider(new ColumnLabelProvider() 
		{	
			@Override
			public Color getForeground(Object element) 
			{
				if(element instanceof IInterruptItem)
				{
					IInterruptItem interruptItem = (IInterruptItem)element;
					IProblemService problemServices = InterruptUtility.getService(IProblemService.class);
					Collection<IProblem> problems = problemServices.getServiceEntry(editorCallback.getSMCProject()).getProblems();
					for (IProblem problem : problems) {
						if(problem instanceof InterruptBankConflictProblem){
							InterruptBankConflictProblem interruptProblem = (InterruptBankConflictProblem)problem;
							if(interruptProblem.getConflictInterruptNumb().contains(interruptItem.getNumber()))
							{
								return SWTResourceManager.getColor(255,191,0);
							}
						}
					}
				}
				return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
			}
			
			@Override
			public String getText(Object element) 
			{
				if(element instanceof IInterruptItem)
				{
					IInterruptItem interruptItem = (IInterruptItem)element;
					IProblemService problemServices = InterruptUtility.getService(IProblemService.class);
					Collection<IProblem> problems = problemServices.getServiceEntry(editorCallback.getSMCProject()).getProblems();
					for (IProblem problem : problems) {
						if(problem instanceof InterruptBankConflictProblem){
							InterruptBankConflictProblem interruptProblem = (InterruptBankConflictProblem)problem;
							if(interruptProblem.getConflictInterruptNumb().contains(interruptItem.getNumber()))
							{
								return Messages.Interrupt_BankConflictMessage;
							}
						}
					}
				}
				return "";
			}
		});
		
	}

	private TreeViewerColumn createTreeViewerColumn(String title, int bound, final int colNumber, TreeViewer mainViewer) 
	{
		final TreeViewerColumn viewerColumn = new TreeViewerColumn(mainViewer, SWT.NONE);
		final TreeColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		// Only columns 0, 1 and 2 get a sort listener; clicking any other header does nothing.
		if(colNumber < 3)
		{
			column.addSelectionListener(getSelectionAdapter(column, colNumber, mainViewer));
		}
		return viewerColumn;
	}
	
	private SelectionAdapter getSelectionAdapter(final TreeColumn column, final int index, final TreeViewer viewer) 
	{
		SelectionAdapter selectionAdapter = new SelectionAdapter() 
		{
			@Override
			public void widgetSelected(SelectionEvent e) 
			{
				// The tree is collapsed before re-sorting. Then the comparator is given the
				// clicked index, its direction sets the header arrow, and refresh reorders the
				// rows.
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

	@Override
	public void setFocus(String pageID) 
	{
		
	}
	
	/**
	 * The flag is set first, so an editor that responds by calling isDirty sees true.
	 */
	public void notifyIsDirty()
	{
		isDirty =true;
		editorCallback.notifyDirtyChanged();
	}
	
	/**
	 * The problem check must run before the refresh, because the bank colours, icons and
	 * check-result text are read from the problem list during the refresh.
	 */
	public void changeBankIsValid(){
		IProblemService problemService = InterruptUtility.getService(IProblemService.class);
		problemService.getServiceEntry(editorCallback.getSMCProject()).check();
		updateTreeViewer();
	}
	
	@Override
	public void startMonitorModel() 
	{
		// Registers the page's single listener on whichever controller is current. It must be
		// paired with stopMonitorModel on that same controller.
		interruptController.addConrollerUpdateListener(listener);
	}
	
	@Override
	public void stopMonitorModel() 
	{
		interruptController.removeConrollerUpdateListener(listener);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Delegates adaptation to the current model, which requires the controller to be set.
		return interruptController.getInterruptModel().getAdapter(adapter);
	}
	
}
