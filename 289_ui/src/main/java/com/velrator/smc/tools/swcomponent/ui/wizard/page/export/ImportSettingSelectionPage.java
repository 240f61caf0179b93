/*
 * Wizard page where the user picks which settings to import for each configuration checked on the
 * wizard's starting page. The left tree lists those configurations. Selecting one loads its root
 * group tracker into a filtered checkbox tree on the right, with columns for setting name, current
 * value and import value. Root trackers and each group's children are cached in maps keyed by
 * tracker, so going back to a configuration reuses the same objects and their imported flags.
 * Checking a row pushes the imported flag down through the cached children, but a setting whose
 * match flag is false keeps its existing imported flag.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard.page.export;

import com.velrator.smc.common.ui.epl.tree.CachedCheckboxTreeViewer;
import com.velrator.smc.common.ui.epl.tree.FilteredCheckboxTree;
import com.velrator.smc.tools.swcomponent.export.IConfigurationImportItem;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGBA;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ImportSettingSelectionPage extends WizardPage
{

  /**
   * Root group tracker per configuration, fetched once from the item on first display; its
   * presence also marks that initial check states were already applied.
   */
  private Map<IConfigurationImportItem, ISettingGroupImportTracker> cachedRootTrackers = new HashMap<>();
  /**
   * Filled lazily by the content provider; the check-propagation methods only walk children
   * already stored here, so a group the viewer never expanded is not recursed into.
   */
  private Map<ISettingGroupImportTracker, Collection<ISettingGroupImportTracker>> cachedGroupChildren = new HashMap<>();
  private Map<ISettingGroupImportTracker, Collection<ISettingImportTracker>> cachedSettingChildren = new HashMap<>();
  
  private List<TreeColumn> treeColumnList = new ArrayList<TreeColumn>();
    
  private CachedCheckboxTreeViewer settingTreeViewer;
  private TreeViewer configTreeViewer;
  private GridData configTreeGridData;
  /**
   * Configuration whose settings are shown on the right; the label provider reads its type to
   * decide highlighting.
   */
  private IConfigurationImportItem currentImport;

  /**
   * Pale red background for changed settings, allocated per page and released in dispose.
   */
  private final Color hightlightColor = new Color(Display.getCurrent(), new RGBA(252,230,230, 0xFF));

  /**
   * Greys out settings whose match flag is false and highlights changed settings, but only when
   * the current import is of type Update.
   */
  private class SettingLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider
  {
    @Override
    public String getText(Object element)
    {
      if (element instanceof ISettingGroupImportTracker)
      {
        return ((ISettingGroupImportTracker)element).getName();
      }
      else if(element instanceof ISettingImportTracker)
      {
        return ((ISettingImportTracker)element).getName();
      }
      else
      {
        return "";
      }
    }
    
    /**
     * Column 0 shows the name for any element; columns 1 and 2 show the current and memento values
     * only for settings, so group rows leave them blank.
     */
    public String getColumnText(Object element, int columnIndex)
    {
      if(columnIndex == 0)
      {
        return getText(element);
      }
      else if(element instanceof ISettingImportTracker)
      {
        if(columnIndex == 1)
        {
          return ((ISettingImportTracker)element).getCurrentValue();
        }
        else if(columnIndex == 2)
        {
          return ((ISettingImportTracker)element).getMementoValue();
        }
      }
      return "";
    }

    public Image getColumnImage(Object element, int columnIndex)
    {
      return null;
    }

    /**
     * Disabled wins over highlighted, so an unmatched setting is grey even when its values differ.
     */
    public Color getForeground(Object element, int columnIndex)
    {
      if(isDisabled(element))
        return Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
      
      if(isHightlighted(element))
        return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);

      return null;
    }
    
    /**
     * Disabled rows keep the default background, matching the precedence in getForeground.
     */
    @Override
    public Color getBackground(Object element, int columnIndex)
    {
      if(isDisabled(element))
        return null;
      if(isHightlighted(element))
        return hightlightColor;

      return null;
    }
    
    /**
     * A null current value counts as changed; otherwise values are compared with equals, e.g. "5"
     * against "5" is not highlighted but "5" against "6" is.
     */
    private boolean isHightlighted(Object element)
    {
      if(element instanceof ISettingImportTracker)
      {
        if(IConfigurationImportItem.TrackerType.Update.equals(currentImport.getType()))
        {
          ISettingImportTracker importTracker = ((ISettingImportTracker)element);
          if(importTracker.getCurrentValue() == null 
              || !importTracker.getCurrentValue().equals(importTracker.getMementoValue()))
          {
            return true;
          }
        }
      }
      
      return false;
    }
    
    private boolean isDisabled(Object element)
    {
      if(element instanceof ISettingImportTracker)
      {
        ISettingImportTracker item = ((ISettingImportTracker)element);
        if(!item.getMatch())
          return true;
      }
      
      return false;
    }
  }

  /**
   * Works on group trackers only: for a group, setting rows come before subgroup rows, and any
   * other element has no children.
   */
  public class SettingContentProvider implements ITreeContentProvider
  {
    public Object[] getElements(Object parent)
    {
      if (parent instanceof ISettingGroupImportTracker)
      {
         ISettingGroupImportTracker groupTracker = ((ISettingGroupImportTracker)parent);
         if(!cachedGroupChildren.containsKey(groupTracker))
         {
           cachedGroupChildren.put(groupTracker, groupTracker.getChildren());
         }
         Collection<ISettingGroupImportTracker> children = cachedGroupChildren.get(groupTracker);
         List<Object> childrenList = new ArrayList<>();
         
         if(!cachedSettingChildren.containsKey(groupTracker))
         {
           Collection<ISettingImportTracker> importTrackers = groupTracker.getSettingTrackers();
           cachedSettingChildren.put(groupTracker, importTrackers);
         }
         // Settings are added first so they appear above nested groups.
         childrenList.addAll(Arrays.asList(cachedSettingChildren.get(groupTracker).toArray()));
         
         childrenList.addAll(Arrays.asList(children.toArray()));
         
         return childrenList.toArray();
      }
      
      return new Object[0];
    }
    
    @Override
    public Object[] getChildren(Object parentElement)
    {
      return getElements(parentElement);
    }

    public Object getParent(Object element)
    {
      return null;
    }

    public boolean hasChildren(Object element)
    {
      // Any group reports children, even one whose collections are empty, so it still shows an
      // expand arrow.
      return  (element instanceof ISettingGroupImportTracker);
    }
  }
  
  private class ConfigurationLabelProvider extends LabelProvider
  {
    @Override
    public String getText(Object element)
    {
      return ((IConfigurationImportItem)element).getConfigurationName();
    }
  }
  
  /**
   * The viewer input is expected to be an Object[] of configuration items, shown as a flat list.
   */
  private class ConfigurationContentProvider implements ITreeContentProvider
  {
    public Object[] getElements(Object parent)
    {
      return (Object[])parent;
    }

    @Override
    public Object[] getChildren(Object parentElement)
    {
      return new Object[0];
    }

    @Override
    public Object getParent(Object element)
    {
      return null;
    }

    @Override
    public boolean hasChildren(Object element)
    {
      return false;
    }
  }
  
  public ImportSettingSelectionPage(String pageName)
  {
    super(pageName);
    setTitle(Messages.ImportConfiguration);
    setMessage(Messages.SelectSettingFromThoseAvailableInTheList, IMessageProvider.NONE);
  }
  
  /**
   * Every item is selected in turn and loaded into the setting tree. The loop ends with the last
   * item selected and current, and every item's root tracker is cached with its initial check
   * state. An empty list loads nothing and leaves currentImport unchanged.
   */
  private void setInputConfiguration(List<IConfigurationImportItem> importItems)
  {
    configTreeViewer.setInput(importItems.toArray());
    Tree configTree = configTreeViewer.getTree();
    
    TreeColumn configColumn = configTree.getColumn(0);
    configColumn.pack();
    // Adds padding after pack, e.g. a packed width of 120 becomes 130, and the width hint below
    // becomes 112.
    configColumn.setWidth(configColumn.getWidth() + 10);
    
    configTreeGridData.widthHint = configColumn.getWidth()-18;
    configTree.setLayoutData(configTreeGridData);
    
    // Relayout so the new width hint on the configuration tree takes effect.
    configTreeViewer.getControl().getParent().layout();
    
    for(TreeItem treeItem: configTree.getItems())
    {
      configTree.select(treeItem);
      currentImport = (IConfigurationImportItem)treeItem.getData();
      setInputSetting(currentImport);
    }
  }
  
  /**
   * On first display the root tracker is cached and the checkboxes are set from each setting's
   * imported flag. Later displays keep the flags already changed by the user.
   */
  private void setInputSetting(IConfigurationImportItem item)
  {
    boolean isFirstInput = false;
    if(!cachedRootTrackers.containsKey(item))
    {
      cachedRootTrackers.put(item, item.getImportTracker());
      isFirstInput = true;
    }
    settingTreeViewer.setInput(cachedRootTrackers.get(item));
    // Expanding everything first makes the content provider fill both child caches, which
    // setInitCheckState then needs to reach every setting.
    settingTreeViewer.expandAll();
    if(isFirstInput)
      setInitCheckState(cachedRootTrackers.get(item));
  
    TreeColumn[] columns = settingTreeViewer.getTree().getColumns();
    for (int i = 0; i < columns.length; i++)
    {
      TreeColumn column = columns[i];
      column.pack();
      // The name column gets 100 extra pixels, the value columns 10 each.
      if(i == 0)
        column.setWidth(column.getWidth() + 100);
      else
        column.setWidth(column.getWidth() + 10);
    }
    // Assumes the page is hosted in a WizardDialog so the dialog can grow to the new column
    // widths.
    WizardDialog dialog = (WizardDialog)this.getContainer();
    dialog.updateSize();
    settingTreeViewer.restoreLeafCheckState();
  }
  
  /**
   * @wbp.parser.entryPoint
   */
  @Override
  public void createControl(Composite parent)
  {
    Composite container = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    // Two columns: the configuration list on the left and the filtered setting tree on the right,
    // with no outer margins.
    layout.numColumns = 2;
    layout.marginHeight = 0;
    layout.marginWidth = 0;
    container.setLayout(layout);
    container.setLayoutData(new GridData(GridData.FILL_BOTH));
    
    configTreeViewer = new TreeViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
    configTreeViewer.setLabelProvider(new ConfigurationLabelProvider());
    configTreeViewer.setContentProvider(new ConfigurationContentProvider());
    
    Tree configTree = configTreeViewer.getTree();
    configTreeGridData = new GridData(GridData.FILL_BOTH);
    // The configuration tree stays at its hinted width, so the setting tree takes the remaining
    // horizontal space.
    configTreeGridData.grabExcessHorizontalSpace = false;
    configTree.setLayoutData(configTreeGridData);
    configTree.setHeaderVisible(true);
    TreeColumn configColumn = new TreeColumn(configTree, SWT.NONE);
    configColumn.setText(Messages.Configuration);
  
    FilteredCheckboxTree filteredTree = new FilteredCheckboxTree(container, new FormToolkit(parent.getDisplay()));
    
    settingTreeViewer = filteredTree.getCheckboxTreeViewer();
    Tree settingTree = settingTreeViewer.getTree();
    settingTree.setLinesVisible(true);
    settingTree.setHeaderVisible(true);
    settingTree.setLayoutData(new GridData(GridData.FILL_BOTH));

    TreeColumn settingColumn = new TreeColumn(settingTree, SWT.NONE);
    settingColumn.setText(Messages.Setting);
    
    TreeColumn currentValueColumn = new TreeColumn(settingTree, SWT.NONE);
    currentValueColumn.setText(Messages.CurrentValue);
    
    TreeColumn importValueColumn = new TreeColumn(settingTree, SWT.NONE);
    importValueColumn.setText(Messages.ImportValue);
    
    treeColumnList.add(settingColumn);
    treeColumnList.add(currentValueColumn);
    treeColumnList.add(importValueColumn);
    
    settingTreeViewer.setContentProvider(new SettingContentProvider());
    settingTreeViewer.setLabelProvider(new SettingLabelProvider());

    setControl(container);
    Dialog.applyDialogFont(container);
    
    // Switching configuration replaces the setting tree's input; the cached tracker keeps the
    // earlier imported flags.
    configTree.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e)
      {
        currentImport = (IConfigurationImportItem)e.item.getData();
        setInputSetting(currentImport);
      }
    });
    
    // Each user check change updates the trackers' imported flags.
    settingTreeViewer.addCheckStateListener((CheckStateChangedEvent event) -> {
      setImportedWithCheck(event.getElement(), event.getChecked());
    });
  }
  
  /**
   * A group with no settings and no subgroups is always unchecked. For groups, recursion uses only
   * the cached children. For a setting, an unmatched one has its checkbox reset to its imported
   * flag, ignoring the click, while a matched one takes the new checked state as its imported
   * flag.
   */
  private void setImportedWithCheck(Object element, boolean checked)
  {
    if(!hasChild(element))
    {
      settingTreeViewer.setChecked(element, false);
    }
    
    if(element instanceof ISettingGroupImportTracker)
    {
      ISettingGroupImportTracker groupTracker = ((ISettingGroupImportTracker)element);
      if(cachedSettingChildren.containsKey(groupTracker))
        cachedSettingChildren.get(groupTracker).forEach(child -> setImportedWithCheck(child, checked));
      if(cachedGroupChildren.containsKey(groupTracker))
        cachedGroupChildren.get(groupTracker).forEach(child -> setImportedWithCheck(child, checked));
    }
    else if (element instanceof ISettingImportTracker)
    {
      ISettingImportTracker item = ((ISettingImportTracker)element);
      if(!item.getMatch())
        settingTreeViewer.setChecked(element, item.getImported());
      else
        item.setImported(checked);
    }
  }
  
  /**
   * Mirrors each setting's imported flag into its checkbox. Groups only recurse through cached
   * children and get no check state of their own here.
   */
  private void setInitCheckState(Object element)
  {
    if(element instanceof ISettingGroupImportTracker)
    {
      ISettingGroupImportTracker groupTracker = ((ISettingGroupImportTracker)element);
      if(cachedSettingChildren.containsKey(groupTracker))
        cachedSettingChildren.get(groupTracker).forEach(child -> setInitCheckState(child));
      if(cachedGroupChildren.containsKey(groupTracker))
        cachedGroupChildren.get(groupTracker).forEach(child -> setInitCheckState(child));
    }
    else if (element instanceof ISettingImportTracker)
    {
      ISettingImportTracker item = ((ISettingImportTracker)element);
      settingTreeViewer.setChecked(element, item.getImported());
    }
  }
  
  /**
   * While this page is visible, each call reloads the configuration list from the starting page's
   * checked trackers before handing over to the default next-page lookup.
   */
  @Override
  public IWizardPage getNextPage()
  {
    if(this.getControl().getVisible())
    {
      ImportConfigSelectionPage startingPage = (ImportConfigSelectionPage)(this.getWizard()).getStartingPage();
      setInputConfiguration(startingPage.getAllCheckedTrackers());
    }
    return super.getNextPage();
  }

  @Override
  public void dispose()
  {
    // The highlight colour is owned by this page, so it is disposed together with the page.
    super.dispose();
    hightlightColor.dispose();
  }
  
  /**
   * Returns false only for a group whose two collections are both non-null and empty; a null
   * collection counts as having children, and non-group elements always return true.
   */
  private boolean hasChild(Object element)
  {
    if (element instanceof ISettingGroupImportTracker)
    {
      ISettingGroupImportTracker item = ((ISettingGroupImportTracker)element);
      Collection<ISettingGroupImportTracker> groupSettings = item.getChildren();
      Collection<ISettingImportTracker> settings = item.getSettingTrackers();

      return  (groupSettings == null || !groupSettings.isEmpty()) || (settings == null || !settings.isEmpty());
    }
    
    return true;
  }
}
