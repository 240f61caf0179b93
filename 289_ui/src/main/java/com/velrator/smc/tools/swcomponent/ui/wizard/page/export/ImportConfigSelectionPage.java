/*
 * Reads the import file named in the path combo, has ExportUtility test its configurations against
 * the project, and shows the resulting import items in a checkbox tree with an extra Action
 * column. Each change to the path text reloads the file and then runs handleError, which sets the
 * page messages and the canNext flag that canFlipToNextPage consults. Each check of a valid item
 * is written onto the item through setImport. getAllCheckedTrackers and getImportFilePath pass the
 * chosen items and path on to later wizard steps, such as the problem page.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard.page.export;

import com.velrator.smc.common.ui.epl.tree.CachedCheckboxTreeViewer;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ExportUtility;
import com.velrator.smc.tools.swcomponent.export.IConfigurationImportItem;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;
import com.velrator.smc.ui.Activator;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * <code>ImportConfigSelectionPage</code> represent <b>import configuration</b> wizard page
 */
public class ImportConfigSelectionPage extends AbstractConfigSelectionPage {
    /**
     * Starts false and is changed only through setCanNext from handleError, so Next stays disabled
     * until a path is entered and at least one leaf is checked.
     */
    private boolean canNext;

    /**
     * Adds the Action column text and greys out items that cannot be imported.
     */
    private class ImportLabelProvider extends PortingLabelProvider {
        private ImportLabelProvider() {
            super();
        }

        /*
         * (non-Javadoc)
         * @see
         * org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
         */
        @Override
        public String getColumnText(Object element, int columnIndex) {
            // The first two columns are left to the parent label provider.
            if(columnIndex == 0 || columnIndex == 1) {
                return super.getColumnText(element, columnIndex);
            }
            // Column 2 is the Action column added in addColumns. A valid item shows the text for
            // its tracker type, while an invalid item, or a valid one with none of the three
            // types, shows the ignore text.
            if(columnIndex == 2) {
                IConfigurationImportItem item = (IConfigurationImportItem) element;
                
                if(item.getValid()) {
                    if (IConfigurationImportItem.TrackerType.New.equals(item.getType())) {
                        return Messages.CreateNewConfiguration;
                    }
                    
                    if (IConfigurationImportItem.TrackerType.Update.equals(item.getType())) {
                        return Messages.UpdateExistingConfiguration;
                    }
                    
                    if (IConfigurationImportItem.TrackerType.Overwrite.equals(item.getType())) {
                        return Messages.OverwriteExistingConfiguration;
                    }
                }
                return Messages.IgnoreNotImportable;
            }
            
            // Any other column index gets an empty string.
            return "";
        }

        /*
         * (non-Javadoc)
         * @see
         * org.eclipse.jface.viewers.IColorProvider#getForeground(java.lang.Object
         * )
         */
        @Override
        public Color getForeground(Object element) {
            // Returning null keeps the viewer's default color. Grey marks the same invalid items
            // that the check listener refuses to check.
            if (!isImportable(element)) {
                return Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
            }

            return null;
        }
    }

    /**
     * Create page <code>ImportConfigSelectionPage</code>
     */
    public ImportConfigSelectionPage(String pageName, String pageTitle, ISMCProject project) {
        super(pageName, pageTitle, project);
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets
     * .Composite)
     */
    @Override
    public void createControl(Composite parent) {
        super.createControl(parent);

        createFileSelectionControls(Messages.ImportFile, SWT.OPEN);
        createConfigSelectionControls(Messages.AvaiableConfiguration);
        // Runs on every text change, including each keystroke while a path is typed. Loading
        // clears all checks, so handleError then finds no checked leaf and disables Next until the
        // user checks items again.
        filePathCombo.addModifyListener(e -> {
            loadImportFile(filePathCombo.getText());
            handleError(treeViewer,filePathCombo);
        });

        // Checking an invalid item is undone at once, so its import flag is never set and the
        // messages are not re-evaluated. A valid item records the new state and then refreshes the
        // messages.
        treeViewer.addCheckStateListener(event -> {
            if (!isImportable(event.getElement())) {
                treeViewer.setChecked(event.getElement(), false);
            } else {
                setImport(event.getElement(), event.getChecked());
                handleError(treeViewer,filePathCombo);
            }
        });
        
        // Initial evaluation: with an empty combo this shows the enter-file prompt and keeps Next
        // disabled.
        handleError(treeViewer,filePathCombo);
    }

    /* 
     *
     * @see com.velrator.smc.tools.swcomponent.ui.wizard.page.export.AbstractConfigSelectionPage#addColumns()
     */
    @Override
    protected void addColumns() {
        super.addColumns();
        
        // Its text comes from column index 2 of ImportLabelProvider.
        TreeViewerColumn column3 = new TreeViewerColumn(treeViewer,SWT.NONE);
        column3.getColumn().setText(Messages.Action);
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.jface.wizard.WizardPage#canFlipToNextPage()
     */
    @Override
    public boolean canFlipToNextPage() {
        // Next needs both this page's own selection check and the rules of the parent wizard page.
        if (!canNext) {
            return false;
        }

        return super.canFlipToNextPage();
    }

    @Override
    protected ILabelProvider getLabelProvider() {
        return new ImportLabelProvider();
    }

    /**
     * Get list of all trackers (list of configuration need to import)
     * 
     * @return checked import items sorted by configuration name
     */
    public List<IConfigurationImportItem> getAllCheckedTrackers() {
        // Every checked element must be an IConfigurationImportItem, or the typed copy below
        // throws ArrayStoreException.
        Object[] checkedElements = getAllCheckedElements();

        // Sorting by name also merges items whose names are equal, and only the first one added is
        // kept. For example, two checked items both named A give a single entry.
        TreeSet<IConfigurationImportItem> comparableTree = new TreeSet<IConfigurationImportItem>(
                new Comparator<IConfigurationImportItem>() {

                    @Override
                    public int compare(IConfigurationImportItem item1, IConfigurationImportItem item2) {
                        return item1.getConfigurationName().compareTo(item2.getConfigurationName());
                    }
                });

        comparableTree.addAll(Arrays.asList(Arrays.copyOf(checkedElements, checkedElements.length,
                IConfigurationImportItem[].class)));

        // The copy keeps the sorted order of the set.
        List<IConfigurationImportItem> comparedList = new ArrayList<IConfigurationImportItem>(comparableTree);

        return comparedList;
    }

    /**
     * Load import file content to tree view
     * @param filePath
     */
    private void loadImportFile(String filePath) {
        Memento rootMemento = null;
        // The file is read as UTF-8. On any IOException, such as a path that does not exist yet
        // while it is being typed, the error is logged and the tree is emptied and its checks
        // cleared.
        try (Reader reader = new InputStreamReader(new FileInputStream(filePath), StandardCharsets.UTF_8);) {
            rootMemento = Memento.load(reader);
        } catch (IOException e) {
            Activator.getDefault().logException(e);
        }

        // Reached after a failed read, or if Memento.load returns null. The empty array leaves an
        // empty but usable tree.
        if (rootMemento == null) {
            treeViewer.clearCheckState();
            setInput(new IConfigurationImportItem[0]);
            return;
        }

        // The returned items carry the validity, tracker type, errors and warnings that this page
        // and the problem page read.
        Collection<IConfigurationImportItem> importItems = ExportUtility.testImportConfigurations(project,
                rootMemento);

        // Clearing before the new input keeps no check state from the previously loaded file.
        treeViewer.clearCheckState();

        setInput(importItems.toArray(new IConfigurationImportItem[importItems.size()]));
    }

    /**
     * updateButtons makes the container ask canFlipToNextPage again. It runs only when the value
     * actually changes.
     */
    private void setCanNext(boolean canNext) {
        if (this.canNext != canNext) {
            this.canNext = canNext;
            getContainer().updateButtons();
        }
    }

    /**
     * Handle configurations import selection
     * 
     * @param treeViewer
     * @param fileCombo
     */
    private void handleError(CachedCheckboxTreeViewer treeViewer, Combo fileCombo) {
        // With no path the page only prompts for a file. With a path, for example one that is
        // typed but has nothing checked, the error is shown and Next stays off; once one valid
        // leaf is checked, the error is cleared and Next is enabled. An unreadable path gives an
        // empty tree and so also shows the error.
        if (fileCombo.getText().isEmpty()) {
            setMessage(Messages.PleaseEnterSourceFile);
            setCanNext(false);
        } else {
            setMessage(Messages.SelectConfigurationFromThoseAvailableInTheList);

            
            // Only checked leaf elements count toward a selection.
            if (treeViewer.getCheckedLeafElements().length == 0) {
                setErrorMessage(Messages.SelectAtLeastOneConfigurationToImport);
                setCanNext(false);
            } else {
                setErrorMessage(null);
                setCanNext(true);
            }
        }
    }

    
    /* 
     *
     * @see com.velrator.smc.tools.swcomponent.ui.wizard.page.export.AbstractConfigSelectionPage#getConfigurationName(java.lang.Object)
     */
    @Override
    protected String getConfigurationName(Object element) {
        // These overrides let the parent's columns show import items. Each one casts, so the tree
        // input must hold only IConfigurationImportItem objects.
        return ((IConfigurationImportItem)element).getConfigurationName();
    }

    
    /* 
     *
     * @see com.velrator.smc.tools.swcomponent.ui.wizard.page.export.AbstractConfigSelectionPage#getComponentId(java.lang.Object)
     */
    @Override
    protected String getComponentId(Object element) {
        return ((IConfigurationImportItem)element).getComponent();
    }

    
    /* 
     *
     * @see com.velrator.smc.tools.swcomponent.ui.wizard.page.export.AbstractConfigSelectionPage#getComponentVersion(java.lang.Object)
     */
    @Override
    protected String getComponentVersion(Object element) {
        // The version column shows the item's memento version.
        return ((IConfigurationImportItem)element).getMementoVersion();
    }
    
    /**
     * Whether the given import item can be imported
     * @param element
     * @return true if the item is valid
     */
    private boolean isImportable(Object element) {
        // One flag decides the grey text, the Action text and whether checking is allowed.
        return ((IConfigurationImportItem)element).getValid();
    }
    
    /**
     * Mark the given import item to be imported or not
     * @param element
     * @param imported
     */
    private void setImport(Object element, boolean imported) {
        ((IConfigurationImportItem)element).setImport(imported);
    }
    
    /**
     * Get path of selected import file 
     * @return the importFilePath
     */
    public String getImportFilePath() {
        // Because every text change reloads the file, this matches the path of the last loaded
        // file.
        return filePathCombo.getText();
    }
    

}
