/*
 * Shows the interrupt vectors of a RISC-family project in a filtered, sortable tree on an editor
 * page, and builds a report table of the vectors in use. initialize and refreshModel fetch the
 * InterruptController for the editor's project from InterruptAllocatorService. createContents must
 * run after initialize, because initTreeViewer reads the controller's model to set the viewer
 * input. A shared show-used flag, changed by a toolbar action, is exposed through getUsedStatus,
 * and updateTreeViewer syncs the captions and refreshes the viewer after page switches, toggles
 * and conflict checks. When banks are enabled, the bank and remark columns read
 * InterruptBankConflictProblem entries from the project's problem service to colour and mark
 * clashing rows.
 */
package com.velrator.smc.tools.interrupt.riscv.page;

import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.riscv.InterruptUtility;
import com.velrator.smc.tools.interrupt.riscv.eventhandler.ControllerUpdateListener;
import com.velrator.smc.tools.interrupt.riscv.eventhandler.InterruptAllocatorService;
import com.velrator.smc.tools.interrupt.riscv.international.Messages;
import com.velrator.smc.tools.interrupt.riscv.model.FunctionItem;
import com.velrator.smc.tools.interrupt.riscv.model.GroupInterruptItem;
import com.velrator.smc.tools.interrupt.riscv.model.IControllerUpdateListener;
import com.velrator.smc.tools.interrupt.riscv.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptController;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptModel;
import com.velrator.smc.tools.interrupt.riscv.problem.InterruptBankConflictProblem;
import com.velrator.smc.tools.interrupt.riscv.view.BankEditingSupport;
import com.velrator.smc.tools.interrupt.riscv.view.InterruptContentProvider;
import com.velrator.smc.tools.interrupt.riscv.view.InterruptEditingSupport;
import com.velrator.smc.tools.interrupt.riscv.view.InterruptPatternFilter;
import com.velrator.smc.tools.interrupt.riscv.view.InterruptViewerComparator;
import com.velrator.smc.tools.interrupt.riscv.view.PriorityEditingSupport;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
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

public class InterruptPage implements IConfigurationPage
{

  /**
   * Identifier that switchPage compares against, so only a switch to this page refreshes the tree.
   */
  private static final String          PAGE_ID                    = "Interrupt";                                   //$NON-NLS-1$
  private static final String          PAGE_NAME                  = Messages.InterruptPage_PageName;
  private static final String          PAGE_DESCRIPTION           = Messages.InterruptPage_PageDesc;
  private IEditorPageSupport           editorCallback;
  /**
   * False means every vector is listed. The toolbar action flips it, and getUsedStatus exposes it
   * to collaborators such as the content provider, which is given this page.
   */
  private boolean                      isShowUsedInterrupt        = false;
  private Action                       viewStatusAction;
  private Section                      interruptTableSection;
  private FilteredTree                 tree;
  private InterruptController          interruptController;
  private InterruptViewerComparator    comparator;
  private Composite                    interruptComposite;
  /**
   * Kept in a field so refreshContent can give the rebuilt tree the same layout as createContents
   * did. Width and height hints of 0 make the tree's size come from grabbing and filling the cell,
   * not from its content.
   */
  private GridData gridData;
  /**
   * Set by notifyIsDirty and cleared by resetDirty; isDirty only reports it.
   */
  private boolean isDirty=false;
  /**
   * Built once with this page, so the same instance can be removed later. It is attached to the
   * controller only between startMonitorModel and stopMonitorModel.
   */
  private IControllerUpdateListener      listener                   = new ControllerUpdateListener(
                                                                         this );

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

  /**
   * Left empty, so this page adds nothing when project content is generated.
   */
  @Override
  public void generateProjectContent(Globals globals)
  {
  }

  @Override
  public boolean isDirty()
  {
    return isDirty;
  }

  @Override
  public void resetDirty()
  {
    isDirty=false;
  }


  /**
   * Lets the content provider and other classes that are handed this page read the current
   * show-used choice.
   */
  public boolean getUsedStatus()
  {
    return isShowUsedInterrupt;
  }

  @Override
  public void switchPage(String pageID)
  {
    // Any other page id is ignored, so hidden pages do not refresh this tree.
    if ( PAGE_ID.equals( pageID ) )
    {
      updateTreeViewer();
    }
  }

  /**
   * Builds form, section, tree and toolbar in that order. initialize must already have set
   * interruptController, because initTreeViewer reads it at the end.
   */
  @Override
  public Control createContents( Composite parent )
  {
    Composite composite = new Composite( parent, SWT.NONE );
    composite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE ) );
    FormToolkit toolkit = new FormToolkit( composite.getDisplay() );
    // Ties the toolkit's lifetime to the composite, so the toolkit's resources are released when
    // the page is torn down.
    composite.addDisposeListener( e -> toolkit.dispose() );
    composite.setLayout( new GridLayout(1, false) );
    composite.setLayoutData( new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1) );
    ScrolledForm form = toolkit.createScrolledForm( composite );
    form.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true, 1, 1 ) );
    Composite body = form.getBody();
    body.setLayout( new GridLayout() );
    // The section's caption is later swapped between the all-vectors and used-vectors texts by the
    // toggle and by updateTreeViewer.
    interruptTableSection = toolkit.createSection( body , Section.TITLE_BAR );
    interruptTableSection.setLayoutData( new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1) );
    interruptTableSection.setText(Messages.InterruptPage_InterruptVectors );
    interruptComposite = toolkit.createComposite(interruptTableSection);
    // Two columns: the child created next takes the first cell and the filtered tree takes the
    // second.
    interruptComposite.setLayout(new GridLayout(2, false));
    interruptComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
    gridData = new GridData();
    gridData.grabExcessHorizontalSpace = true;
    gridData.grabExcessVerticalSpace = true;
    gridData.verticalAlignment = GridData.FILL;
    gridData.horizontalAlignment = GridData.FILL;
    gridData.horizontalSpan = 1;
    gridData.verticalSpan = 2;
    gridData.widthHint = 0;
    gridData.heightHint = 0;
    Composite composite1 = new Composite( interruptComposite, SWT.NONE );
    toolkit.adapt( composite1 );
    toolkit.paintBordersFor( composite1 );
    composite1.setLayout( new GridLayout( 1, false ) );
    // The tree filters its rows with InterruptPatternFilter as the user types in the filter box.
    tree = new FilteredTreeWithCombo( interruptComposite, 68370,
        new InterruptPatternFilter(), true );
    tree.setInitialText( Messages.Interrupt_FilterInterrupt);
    TreeViewer interruptTreeViewer = tree.getViewer();
    tree.setLayoutData( gridData );
    // Columns must exist before initTreeViewer sets the input, so the label providers are in place
    // for the first fill.
    createColumns( interruptTreeViewer );
    ToolBarManager summaryInfoToolbarManager = new ToolBarManager(
        SWT.FLAT );
    // The toolbar is parented on the section and later set as its text client, so the toggle
    // button appears in the section title bar.
    ToolBar summaryInfoToolbar = summaryInfoToolbarManager.createControl( interruptTableSection);
    summaryInfoToolbar.setCursor( Display.getDefault().getSystemCursor(
        SWT.CURSOR_HAND ) );
    // Each click flips the flag, refreshes the viewer through the content provider and changes the
    // caption. The tooltip is updated inside updateTreeViewer.
    viewStatusAction = new Action() {
      @Override
      public void run() {
        isShowUsedInterrupt = !isShowUsedInterrupt;
        updateTreeViewer();
        interruptTableSection.setText(isShowUsedInterrupt ? Messages.Interrupt_InterruptUsedVectors
            : Messages.Interrupt_InterruptVectors);
      }
    };
    // The tooltip names the view a click switches to: "show used" while all vectors are shown, and
    // the reverse.
    if( isShowUsedInterrupt)
    {
      viewStatusAction.setToolTipText( Messages.Interrupt_ShowAll);
    }
    else
    {
      viewStatusAction.setToolTipText( Messages.Interrupt_ShowUsed);
    }
    viewStatusAction.setImageDescriptor( InterruptUtility.getImageDescriptor( "icons/status.png" )); //$NON-NLS-1$
    summaryInfoToolbarManager.add( viewStatusAction );
    // Forces the manager to create the tool item for the action it has just been given.
    summaryInfoToolbarManager.update( true );
    interruptTableSection.setTextClient(summaryInfoToolbar );
    interruptTableSection.setClient( interruptComposite );
    initTreeViewer( interruptTreeViewer );
    return composite;
  }

  /**
   * The comparator is kept in a field because the header click listeners from getSelectionAdapter
   * change its sort column later. The input is the model's full original list; narrowing to used
   * items is left to the content provider and filter.
   */
  private void initTreeViewer(TreeViewer interruptTreeViewer) {
    comparator = new InterruptViewerComparator();
    interruptTreeViewer.setComparator( comparator );
    interruptTreeViewer.setContentProvider( new InterruptContentProvider( this ) );
    interruptTreeViewer.setInput( interruptController.getInterruptModel().getOriginalInterruptList() );
    interruptTreeViewer.getTree().setHeaderVisible( true );
    interruptTreeViewer.getTree().setLinesVisible( true );
  }

  /**
   * Rebuilds the tree and toolbar from scratch, for example so that createColumns re-reads
   * InterruptConstants.BankEnable. It does nothing if createContents has not run or the composite
   * is already disposed.
   */
  @Override
  public void refreshContent()
  {
    if( interruptComposite==null||interruptComposite.isDisposed() )
    {
      return;
    }
    // Disposes the old filtered tree and its sibling before new ones are added to the same
    // two-column composite.
    for( Control control :interruptComposite.getChildren() )
    {
      control.dispose();
    }

    tree = new FilteredTreeWithCombo( interruptComposite, 68370,
        new InterruptPatternFilter(), true );
    tree.setInitialText( Messages.Interrupt_FilterInterrupt);
    TreeViewer interruptTreeViewer = tree.getViewer();
    tree.setLayoutData( gridData );
    createColumns( interruptTreeViewer );
    ToolBarManager summaryInfoToolbarManager = new ToolBarManager(
        SWT.FLAT );
    ToolBar summaryInfoToolbar = summaryInfoToolbarManager.createControl( interruptTableSection);
    summaryInfoToolbar.setCursor( Display.getDefault().getSystemCursor(
        SWT.CURSOR_HAND ) );
    viewStatusAction = new Action() {
      @Override
      public void run() {
        isShowUsedInterrupt = !isShowUsedInterrupt;
        updateTreeViewer();
        interruptTableSection.setText(isShowUsedInterrupt ? Messages.Interrupt_InterruptUsedVectors
            : Messages.Interrupt_InterruptVectors);
      }
    };
    if( isShowUsedInterrupt)
    {
      viewStatusAction.setToolTipText( Messages.Interrupt_ShowAll);
    }
    else
    {
      viewStatusAction.setToolTipText( Messages.Interrupt_ShowUsed);
    }
    viewStatusAction.setImageDescriptor( InterruptUtility.getImageDescriptor( "icons/status.png" )); //$NON-NLS-1$
    summaryInfoToolbarManager.add( viewStatusAction );
    summaryInfoToolbarManager.update( true );
    // Replaces the section's previous text client with the new toolbar, so there is only one
    // toggle button.
    interruptTableSection.setTextClient(summaryInfoToolbar );
    interruptTableSection.setClient( interruptComposite );
    interruptTreeViewer.setContentProvider( new InterruptContentProvider( this ) );
    // Sets the input from the current interruptController, so a controller fetched by refreshModel
    // is picked up here.
    initTreeViewer( interruptTreeViewer );

    // Passing true makes the composite lay out its freshly created children, which would otherwise
    // get no size.
    interruptComposite.layout(true);
  }

  /**
   * Callable before the UI exists: with no tree yet it returns at once. Otherwise it brings the
   * caption and tooltip in line with the flag, then refreshes so labels, colours and bank warnings
   * are recomputed.
   */
  public void updateTreeViewer()
  {
    if (tree==null)
    {
      return;
    }

    if (isShowUsedInterrupt)
    {
      viewStatusAction.setToolTipText(Messages.Interrupt_ShowAll);
      interruptTableSection.setText(Messages.Interrupt_InterruptUsedVectors);
    }
    else
    {
      viewStatusAction.setToolTipText(Messages.Interrupt_ShowUsed);
      interruptTableSection.setText(Messages.Interrupt_InterruptVectors);

    }
    tree.getViewer().refresh();
  }

  @Override
  public void refreshModel()
  {
    // Replaces only the controller reference; the viewer keeps its old input until refreshContent
    // runs. editorCallback must already be set by initialize.
    interruptController=InterruptAllocatorService.getAllocator( editorCallback.getSMCProject() );
  }

  @Override
  public boolean isEnabled( ISMCProject project )
  {
    // Substring test on the family name, case-sensitive: a family such as "RISC-V" enables the
    // page, while a name without "RISC" disables it.
    if( InterruptUtility.getGroup( project ).getFamily().contains("RISC")) //$NON-NLS-1$
    {
      return true;
    }

    return false;
  }

  @Override
  public void initialize( IEditorPageSupport callback )
  {
    editorCallback = callback;
    // Stores the callback before fetching the controller, since later methods read the project
    // through it.
    interruptController = InterruptAllocatorService.getAllocator(callback.getSMCProject());
  }

  @Override
  public ReportItem getReportItem() {
    return new ReportItem(getPageName());
  }

  /**
   * Returns exactly one section. It holds either an intro text plus a table of the used
   * interrupts, or only the fallback message. requestedItems is not consulted.
   */
  @Override
  public List<SectionItem> getReportSectionContent(ReportItem requestedItems) {
    boolean hasOsManagementInterrupt=false;
    List<SectionItem> sectionList = new ArrayList<SectionItem>();
    // init section items
    SectionItem sectionItem = new SectionItem(Messages.Interrupt_ReportMessage);
    sectionList.add(sectionItem);

    // handle table data
    List<Column> headercolumns = new ArrayList<Column>();

    // Column widths add up to 100 in both layouts: with banks, 4 columns of 25; without, 20/40/40.
    // Title indices 0, 2, 6 and 8 are the same indices the tree uses for number, interrupt,
    // priority and bank.
    if(InterruptConstants .BankEnable)
    {
      headercolumns.add(new Column(InterruptConstants.getTitle(0),25.0D));
      headercolumns.add(new Column(InterruptConstants.getTitle(2),25.0D));
      headercolumns.add(new Column(InterruptConstants.getTitle(6),25.0D));
      headercolumns.add(new Column(InterruptConstants.getTitle(8),25.0D));
    }
    else
    {
      headercolumns.add(new Column(InterruptConstants.getTitle(0),20.0D));
      headercolumns.add(new Column(InterruptConstants.getTitle(2),40.0D));
      headercolumns.add(new Column(InterruptConstants.getTitle(6),40.0D));
    }

    boolean hasUsedInterrupt=false;
    InterruptModel interruptModel=interruptController.getInterruptModel();
    if(!interruptModel.getOriginalInterruptList().isEmpty())
    {
      int numOfRows = 0;

      // Rows are keyed from 0 in the order used items are met. Skipped items leave no gap: if only
      // items 0 and 2 are used, they become rows 0 and 1.
      Map<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();

      // all baseInterrupt item
      List<IInterruptItem> interruptItems = interruptModel.getOriginalInterruptList();
      // Only items with isInUsed set reach the table; every other item is skipped before a row is
      // created.
      for (IInterruptItem interrupt : interruptItems) {
        // only used interrupts are reported
        if(!interrupt.isInUsed())
        {
          continue;
        }
        hasUsedInterrupt=true;
        // table row
        List<CellData> datas = new ArrayList<CellData>();
        content.put(numOfRows, datas);
        datas.add(new CellData(interrupt.getNumber()));
        datas.add(new CellData(getInteruptFunName(interrupt)));
        // A null priority gives an empty cell instead of calling getPriority with a missing value.
        datas.add(new CellData(interrupt.getPriority() == null ? "" : InterruptConstants.getPriority(interrupt.getPriority().intValue())));
        if(InterruptConstants .BankEnable)
        {
          // Added only when banks are enabled, matching the four-column header built above.
          datas.add(new CellData(InterruptConstants.getBank(interrupt.getBank())));

        }

        numOfRows++;
      }

      // The table is created only when at least one used item was found. Each row therefore has
      // the same cell count as the header.
      if(hasUsedInterrupt)
      {
        sectionItem.addStringTextItem(new StringText(Messages.Interrupt_ReportMessage1));
        TableX table = new TableX(headercolumns, content, Messages.Interrupt_InterruptSettings,
            this.getClass().getResource("../international/messages.properties"),
            this.getClass().getResource("../international/messages_ja.properties"));
        sectionItem.addTableItem(table);
      }
    }
    // Reached both when the model list is empty and when no item is in use; in either case only
    // the fallback message is added.
    if( !hasUsedInterrupt&&!hasOsManagementInterrupt)
    {
      sectionItem.addStringTextItem(new StringText(Messages.Interrupt_ReportMessage2));
    }
    return sectionList;
  }

  /**
   * Name for a report row. A group item with no selection gives "IRQ" plus its vector id, for
   * example id 12 gives "IRQ12"; with a selection it gives the selected function's name. A
   * FunctionItem gives its own name, and any other item type gives null.
   */
  private String getInteruptFunName(IInterruptItem element)
  {
    if(element instanceof GroupInterruptItem)
    {
      GroupInterruptItem item=(GroupInterruptItem)element;
      String retname="";
      if( item.getSelection()==null)
      {
        retname= "IRQ" + item.getVectorId();
      }
      else
      {
        retname= item.getSelection().getFunctionName();
      }
      return retname;
    }
    else if(element instanceof FunctionItem)
    {
      FunctionItem item=(FunctionItem)element;
      return item.getFunctionName();
    }

    return null;
  }

  /**
   * Drops the controller reference. Methods that read interruptController, such as getAdapter,
   * refreshContent and the monitor methods, need initialize or refreshModel again afterwards.
   */
  public void dispose()
  {
    interruptController = null;
  }


  /**
   * This page takes part in report generation but not in code generation.
   */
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
   * The bounds array holds widths by column index 0 to 9, and the same index is the sort key
   * passed on to the comparator. Column order is number, vector address, interrupt, trigger,
   * peripheral, group, priority, status, optional bank and remark. With banks disabled there are
   * nine columns, and remark still uses title index 9.
   */
  private void createColumns( final TreeViewer viewer )
  {
    int[] bounds = { 105, 130, 230, 370, 100, 90, 100, 120, 130, 150 };
    TreeViewerColumn numCol = createTreeViewerColumn(InterruptConstants.getTitle(0),  bounds[0], 0, viewer);
    numCol.setLabelProvider( new ColumnLabelProvider()
    {
      @Override
      public String getText(Object element)
      {
        // Elements that are not interrupt items get null, which leaves the cell blank.
        if( element instanceof IInterruptItem )
        {
          IInterruptItem interruptItem = (IInterruptItem) element;
          return interruptItem.getNumber();

        }
        return null;
      }
    } );
    TreeViewerColumn exceptionCol = createTreeViewerColumn(InterruptConstants.getTitle(1),  bounds[1], 1, viewer);
    exceptionCol.setLabelProvider( new ColumnLabelProvider()
    {
      @Override
      public String getText(Object element)
      {
        if( element instanceof IInterruptItem )
        {
          IInterruptItem interruptItem = (IInterruptItem) element;
          return interruptItem.getVectorTableAdress();
        }
        return null;
      }
    } );
    TreeViewerColumn interruptCol = createTreeViewerColumn(InterruptConstants.getTitle(2),  bounds[2], 2, viewer);
    // The interrupt column is editable through InterruptEditingSupport, which is given the viewer
    // and this page.
    interruptCol.setEditingSupport(new InterruptEditingSupport(viewer,this));
    interruptCol.setLabelProvider( new ColumnLabelProvider()
    {
      @Override
      public String getText(Object element)
      {
        // Only group items show text here. For a number "3" with selected function "f", the cell
        // reads "IRQ3(f)"; with no selection it reads "IRQ3".
        if( element instanceof GroupInterruptItem )
        {
          GroupInterruptItem item = (GroupInterruptItem) element;

          FunctionItem selection = item.getSelection();
          if( selection==null)
          {
            return "IRQ" + item.getNumber();
          }
          else
          {
            return "IRQ" + item.getNumber()+"(" + selection.getFunctionName() + ")";
          }
        }
        return null;
      }
    } );

    TreeViewerColumn triggerDescription = createTreeViewerColumn(InterruptConstants.getTitle(3),  bounds[3], 3, viewer);
    triggerDescription.setLabelProvider( new ColumnLabelProvider()
    {
      @Override
      public String getText(Object element)
      {
        if( element instanceof GroupInterruptItem )
        {
          GroupInterruptItem item = (GroupInterruptItem) element;
          // A group without a selected function shows the default-source message instead of a
          // description.
          if( item.getSelection()!=null)
          {
            return item.getSelection().getDiscription();
          }
          else
          {
            return Messages.Interrupt_DefaultSource;
          }
        }
        return null;
      }
    } );
    TreeViewerColumn periphalCol = createTreeViewerColumn(InterruptConstants.getTitle(4),  bounds[4], 4, viewer);
    periphalCol.setLabelProvider( new ColumnLabelProvider()
    {
      @Override
      public String getText(Object element)
      {
        if( element instanceof GroupInterruptItem )
        {
          GroupInterruptItem item = (GroupInterruptItem) element;
          if( item.getSelection()!=null)
          {
            return item.getSelection().getPeripheral();
          }
        }
        return null;
      }
    } );
    TreeViewerColumn groupCol = createTreeViewerColumn(InterruptConstants.getTitle(5),  bounds[5], 5, viewer);
    groupCol.setLabelProvider( new ColumnLabelProvider()
    {
      @Override
      public String getText(Object element)
      {
        if( element instanceof GroupInterruptItem )
        {
          GroupInterruptItem item = (GroupInterruptItem) element;
          return item.getGroup();
        }
        return null;
      }
    } );
    TreeViewerColumn priorityCol = createTreeViewerColumn(InterruptConstants.getTitle(6),  bounds[6], 6, viewer);
    // The priority column is editable through PriorityEditingSupport; its text comes from
    // InterruptConstants.getPriority applied to the item's priority.
    priorityCol.setEditingSupport(new PriorityEditingSupport(viewer,this));
    priorityCol.setLabelProvider( new ColumnLabelProvider()
    {
      @Override
      public String getText(Object element)
      {
        if( element instanceof IInterruptItem )
        {
          IInterruptItem item = (IInterruptItem) element;
          return InterruptConstants.getPriority(item.getPriority());
        }
        return null;
      }
    } );
    TreeViewerColumn statusCol = createTreeViewerColumn(InterruptConstants.getTitle(7),  bounds[7], 7, viewer);
    statusCol.setLabelProvider( new ColumnLabelProvider()
    {
      @Override
      public String getText(Object element)
      {
        if( element instanceof IInterruptItem )
        {
          IInterruptItem item = (IInterruptItem) element;
          // Only used items show the "used" text; all others, including non-items, show an empty
          // string.
          if( item.isInUsed() )
          {
            return Messages.Interrupt_Used;
          }
        }
        return ""; //$NON-NLS-1$
      }
    } );
    // The bank column and its conflict highlighting exist only when banks are enabled at the time
    // the columns are built.
    if(InterruptConstants.BankEnable)
    {
      TreeViewerColumn bankCol = createTreeViewerColumn(InterruptConstants.getTitle(8),  bounds[8], 8, viewer);
      bankCol.setEditingSupport(new BankEditingSupport(viewer,this));
      bankCol.setLabelProvider( new ColumnLabelProvider()
      {
        // Created lazily by getImage and shared by every conflicting row. It is released in
        // dispose because SWT images hold native resources.
        private Image warningImage;

        @Override
        public String getText(Object element)
        {
          if( element instanceof IInterruptItem )
          {
            IInterruptItem item = (IInterruptItem) element;
            return InterruptConstants.getBank(item.getBank());
          }
          return null;
        }

        // Scans the project's whole problem list on every call. A row whose number appears in any
        // bank-conflict problem is drawn amber (255,191,0); every other row is black.
        // Display.getCurrent assumes the call is on the UI thread.
        public Color getForeground(Object element)
        {
          if( element instanceof IInterruptItem )
          {
            IInterruptItem interruptItem = (IInterruptItem) element;
            IProblemService problemService = InterruptUtility.getService( IProblemService.class );
            Collection<IProblem> problems=problemService.getServiceEntry(editorCallback.getSMCProject()).getProblems();
            for( IProblem currentProblem:problems )
            {
              if( currentProblem instanceof InterruptBankConflictProblem )
              {
                InterruptBankConflictProblem problem=(InterruptBankConflictProblem)currentProblem;
                // Matching is by the number string, so a row is flagged only if its getNumber
                // value is contained in the problem's conflict list.
                if( problem.getConflictInterruptNumb().contains( interruptItem.getNumber() ) )
                {
                  return SWTResourceManager.getColor( 255,
                      191,
                      0 );
                }
              }
            }
          }

          return Display.getCurrent().getSystemColor( SWT.COLOR_BLACK );
        };

        // Uses the same conflict lookup as getForeground, so the warning icon and the amber text
        // always mark the same rows.
        @Override
        public Image getImage(Object element)
        {
          if(element instanceof IInterruptItem)
          {
            IInterruptItem interruptItem=(IInterruptItem)element;
            IProblemService problemService = InterruptUtility.getService( IProblemService.class );
            Collection<IProblem> problems=problemService.getServiceEntry(editorCallback.getSMCProject()).getProblems();
            for( IProblem currentProblem:problems )
            {
              if( currentProblem instanceof InterruptBankConflictProblem )
              {
                InterruptBankConflictProblem problem=(InterruptBankConflictProblem)currentProblem;
                if( problem.getConflictInterruptNumb().contains( interruptItem.getNumber() ))
                {
                  // The image is created on first use and kept until the provider is disposed.
                  if( warningImage==null )
                  {
                    ImageDescriptor descriptor=InterruptUtility.getImageDescriptor( "icons/warning.png" );
                    warningImage=descriptor.createImage();
                  }
                  return warningImage;
                }
              }
            }

          }
          return null;
        }

        // Frees the shared image before the superclass dispose, then clears the field so a later
        // getImage would create it again.
        @Override
        public void dispose()
        {
          if( warningImage!=null )
          {
            warningImage.dispose();
            warningImage=null;
          }
          super.dispose();
        }
      } );
    }
    // The remark column exists in both layouts, but its text and colour react to conflicts only
    // when banks are enabled; otherwise it stays blank and black.
    TreeViewerColumn remarkCol = createTreeViewerColumn(InterruptConstants.getTitle(9),  bounds[9], 9, viewer);
    remarkCol.setLabelProvider( new ColumnLabelProvider()
    {
      @Override
      public String getText(Object element)
      {
        if(InterruptConstants.BankEnable)
        {
          if(element instanceof IInterruptItem)
          {
            IInterruptItem interruptItem=(IInterruptItem)element;
            IProblemService problemService = InterruptUtility.getService( IProblemService.class );
            Collection<IProblem> problems=problemService.getServiceEntry(editorCallback.getSMCProject()).getProblems();
            for( IProblem currentProblem:problems )
            {
              if( currentProblem instanceof InterruptBankConflictProblem )
              {
                InterruptBankConflictProblem problem=(InterruptBankConflictProblem)currentProblem;
                // A conflicting row gets the bank-conflict message; rows without a matching
                // problem fall through to an empty string.
                if( problem.getConflictInterruptNumb().contains( interruptItem.getNumber() ))
                {
                  return Messages.Interrupt_BankConflictMessage;
                }
              }
            }

          }
        }
        return ""; //$NON-NLS-1$
      }

      // Same amber/black rule as the bank column, guarded by BankEnable so no problem lookup
      // happens when banks are off.
      public Color getForeground(Object element)
      {
        if( InterruptConstants.BankEnable && element instanceof IInterruptItem )
        {
          IInterruptItem interruptItem = (IInterruptItem) element;
          IProblemService problemService = InterruptUtility.getService( IProblemService.class );
          Collection<IProblem> problems=problemService.getServiceEntry(editorCallback.getSMCProject()).getProblems();
          for( IProblem currentProblem:problems )
          {
            if( currentProblem instanceof InterruptBankConflictProblem )
            {
              InterruptBankConflictProblem problem=(InterruptBankConflictProblem)currentProblem;
              if( problem.getConflictInterruptNumb().contains( interruptItem.getNumber() ) )
              {
                return SWTResourceManager.getColor( 255,
                    191,
                    0 );
              }
            }
          }
        }

        return Display.getCurrent().getSystemColor( SWT.COLOR_BLACK );
      };

    } );

  }

  /**
   * Every column is resizable and movable. Only indices 0 to 2 (number, vector address, interrupt)
   * get a sort listener, so clicking any other header does nothing.
   */
  private TreeViewerColumn createTreeViewerColumn(String title, int bound,
      final int colNumber, TreeViewer viewer)
  {
    final TreeViewerColumn viewerColumn = new TreeViewerColumn(viewer,
        SWT.NONE);
    final TreeColumn column = viewerColumn.getColumn();
    column.setText( title );
    column.setWidth( bound );
    column.setResizable( true );
    column.setMoveable( true );
    if(  colNumber < 3 )
    {
      column.addSelectionListener(getSelectionAdapter( column, colNumber,
          viewer ) );
    }
    return viewerColumn;
  }

  /**
   * The listener collapses the tree first, then tells the comparator the clicked index. The
   * direction is read after setColumn, so the header arrow shows the state the comparator has just
   * chosen. The final refresh re-sorts the rows with that state.
   */
  private SelectionAdapter getSelectionAdapter(final TreeColumn column,
      final int index, final TreeViewer viewer) {
    SelectionAdapter selectionAdapter = new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        viewer.collapseAll();
        comparator.setColumn( index );
        int dir = comparator.getDirection();
        viewer.getTree().setSortDirection( dir );
        viewer.getTree().setSortColumn( column );
        viewer.refresh();
      }
    };
    return selectionAdapter;
  }

  /**
   * Gives the editing supports and other collaborators access to the controller. It returns null
   * before initialize and after dispose.
   */
  public InterruptController getController()
  {
    return interruptController;
  }

  @Override
  public void setFocus(String pageID)
  {
  }

  /**
   * The flag is set before the editor is notified, so an editor that reacts by calling isDirty
   * already sees true.
   */
  public void notifyIsDirty()
  {
    isDirty=true;
    editorCallback.notifyDirtyChanged();
  }

  /**
   * The problem check must finish before the refresh, so the bank and remark columns colour rows
   * from the new conflict list.
   */
  public void checkConflict()
  {
    IProblemService problemService = InterruptUtility.getService( IProblemService.class );
    problemService.getServiceEntry(editorCallback.getSMCProject()).check();
    updateTreeViewer();
  }

  /**
   * Requires a non-null controller. The listener should be removed through stopMonitorModel before
   * the controller is swapped or dropped.
   */
  public void startMonitorModel()
  {
    interruptController.addConrollerUpdateListener(listener );
  }

  public void stopMonitorModel()
  {
    interruptController.removeConrollerUpdateListener(listener );
  }
  @Override
  public <T> T getAdapter(Class<T> adapter) {
     return interruptController.getInterruptModel().getAdapter(adapter);
  }

}
