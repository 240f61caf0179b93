/*
 * Builds one tab of an object: a TabItem with a table whose column 0 holds an image label per row
 * and one more column per RtosColumn. Each row has a TableItem, a delete label and an
 * ObjectRowComposite, all stored under the row id, which is the tab id plus a number. The last
 * TableItem always holds the add label, so adding a row removes it, appends the new row and puts
 * it back. rowIndex keeps the number that the next added row builds on, and every add or delete
 * resizes the enclosing container and scrolled form.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.object.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosColumn;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.allocatable.ObjectRowAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.allocatable.ObjectTabAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.layout.PixelConverter;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ObjectTabComposite extends AbstractComposite
{
    private String                                tabId;
    private String                                tabName;
    private Collection<RtosColumn>                columnList;
    private TableViewer                           view;
    private Table                                 table;
    /**
     * Row id to the TableItem made for that row; createDelButton fills it, and createRowCompsite
     * reads it.
     */
    private Map<String, TableItem>                tableItems = new HashMap<String, TableItem>();
    private TableItem                             itemAddButton;
    private Label                                 addButton;
    /**
     * Row id to that row's delete label; mouse handlers search it to find which row was clicked.
     */
    private Map<String, Label>                    deleteButtons = new HashMap<String, Label>();
    /**
     * The number used for the last added row; addObj adds one to it to build the next row id.
     */
    private int                                   rowIndex;
    /**
     * Row id to row composite; used to refresh validation and to tear down a single row.
     */
    private Map<String, ObjectRowComposite>       rowComposites = new HashMap<String, ObjectRowComposite>();
    private ObjectTabAllocatable                  tabAllocatable;

    public ObjectTabComposite(TabFolder parent, int style, String tabId, String tabName, Collection<RtosColumn> columnList)
    {
        super(parent, style);

        this.tabId = tabId;
        this.tabName = tabName;
        this.columnList = columnList;

        createTab(parent);
        createObjectColumn();
    }

    public void createTab(TabFolder tabFolder)
    {
        TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
        tabItem.setText(tabName);

        Composite composite = new Composite(tabFolder, SWT.NONE);
        GridLayout glComTask = new GridLayout(1, false);
        composite.setLayout(glComTask);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        tabItem.setControl(composite);

        // The viewer only supplies the table here; the content provider is set, but rows are made
        // directly as TableItems.
        this.view = new TableViewer(composite, SWT.MULTI | SWT.BORDER | SWT.HIDE_SELECTION);
        this.view.setContentProvider(new ArrayContentProvider());

        this.table = this.view.getTable();
        this.table.setLinesVisible(false);
        this.table.setHeaderVisible(true);
        GridData gdtblTask = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        table.setLayoutData(gdtblTask);
    }

    public void createObjectColumn()
    {
        // Column 0 is fixed in size and holds the add and delete labels that are placed by
        // TableEditors.
        TableViewerColumn viewer0 = new TableViewerColumn(this.view, SWT.NONE);
        TableColumn column0 = viewer0.getColumn();
        column0.setText(Messages.title0);
        column0.setResizable(false);
        column0.pack();

        for (RtosColumn rtosColumn : this.columnList)
        {
            TableViewerColumn viewerColumn = new TableViewerColumn(this.view, SWT.NONE);
            TableColumn column = viewerColumn.getColumn();
            column.setText(rtosColumn.getColumnTitle());
            column.setWidth(rtosColumn.getColumnWidth());
            column.setResizable(rtosColumn.getResizable());
            column.setToolTipText(rtosColumn.getColumnTooltip());
            if (rtosColumn.getColumnWidth() == -1)
            {
                column.pack();
            }
            else
            {
                // A width of -1 packs the column to its content; any other width is taken as a
                // count of average characters, so 10 becomes the pixel width of ten characters in
                // the table's font.
                column.setWidth(new PixelConverter(column.getParent()).convertWidthInCharsToPixels(rtosColumn.getColumnWidth()));
            }
        }

        // On each MeasureItem event the listener sets the item width to the pixel width of the
        // header text of that column.
        table.addListener(SWT.MeasureItem, doubleClickColumnListener);
    }

    protected Listener doubleClickColumnListener = new Listener()
    {
        public void handleEvent(Event event)
        {
            String text = table.getColumn(event.index).getText();
            Point size = event.gc.textExtent(text);
            event.width = size.x;
        }
    };

    protected void initializeOption()
    {
        tabAllocatable = (ObjectTabAllocatable) getAllocatable();
    }

    protected void initializeComposite()
    {
        // rowIndex ends up as the number of the last child, not the largest; children "task1" then
        // "task4" leave it at 4, and an id with no number after the tab id just adds one.
        rowIndex = 0;
        for (AbstractAllocatable childAllocatable : tabAllocatable.getChildren())
        {
            String rowId = childAllocatable.getId();
            // The delete button must come first, because it creates the TableItem that the row
            // composite is laid over.
            createDelButton(rowId);
            createRowCompsite(rowId);

            String index = rowId.replace(tabId, "");
            try
            {
                rowIndex = Integer.parseInt(index);
            }
            catch (NumberFormatException e)
            {
                rowIndex++;
            }
        }
        // The add label goes in a new TableItem after all existing rows.
        createAddButton();

        table.redraw();
    }

    protected void deinitializeComposite()
    {
        // No row is deinitialized here; the row composites are children of the table and are
        // disposed along with it.
        rowComposites.clear();

        addButton.removeMouseListener(btnAddListener);
        addButton.dispose();

        for (Map.Entry<String, Label> entry : deleteButtons.entrySet())
        {
            entry.getValue().removeMouseListener(btnDelListener);
            entry.getValue().dispose();
        }

        table.removeListener(SWT.MeasureItem, doubleClickColumnListener);
        // Disposing the table also disposes the remaining TableItems and every label, cell and row
        // composite created on it.
        table.dispose();
    }

    protected void deinitializeOption()
    {
        tabAllocatable = null;
    }

    public String getTabId()
    {
        return tabId;
    }

    protected void addObj()
    {
        // With rowIndex 4 the new row id is the tab id followed by 5.
        rowIndex++;
        String rowId = tabId + rowIndex;

        // The add row is removed first so the new row is appended after the existing rows and the
        // add row can be added again at the end.
        removeAddButton();
        createDelButton(rowId);
        createRowCompsite(rowId);
        createAddButton();

        table.redraw();
    }

    private void createRowCompsite(String rowId)
    {
        // An existing row allocatable is reused, so saved values come back; otherwise a new row is
        // added to the tab allocatable.
        ObjectRowAllocatable rowAllocatable = (ObjectRowAllocatable) tabAllocatable.getChild(rowId);
        if (rowAllocatable == null)
        {
            rowAllocatable = tabAllocatable.addChildRow(rowId);
        }

        // tableItems.get(rowId) must already hold this row's item, which createDelButton puts
        // there.
        ObjectRowComposite rowComposite = new ObjectRowComposite(table, getStyle(), rowId, tableItems.get(rowId),
                columnList);
        rowComposite.initialize(rowAllocatable);
        rowComposites.put(rowId, rowComposite);
    }

    protected void deleteObj(String rowId)
    {
        // Update row index
        String rowNumStr = rowId.replaceAll(tabId, "");
        // When the id has no number after the tab id, -1 stands in, so rowIndex does not change.
        int rowNumInt;
        try
        {
            rowNumInt = Integer.parseInt(rowNumStr);
        }
        catch (NumberFormatException e)
        {
            rowNumInt = -1;
        }
        // Only deleting the highest-numbered row steps rowIndex back: with rowIndex 5, deleting
        // row 5 lets the next add make row 5 again, while deleting row 3 leaves rowIndex at 5.
        if (rowIndex == rowNumInt)
        {
            rowIndex--;
        }

        // Delete del button
        removeDelButton(rowId);

        // Delete row composite
        removeRowComposite(rowId);

        // Delete row object
        if (tabAllocatable.containsChild(rowId))
        {
            tabAllocatable.removeChild(rowId);
        }

        // Remove this table row out of viewer
        TableItem item = tableItems.get(rowId);
        // The label and the row's cells are already disposed at this point, while the item still
        // existed, so their editors are disposed by their own listeners.
        table.remove(table.indexOf(item));
        item.dispose();
        tableItems.remove(rowId);

        // Re-check constrain
        this.getAllocatable().getParent().checkContrain();
    }

    protected void removeRowComposite(String rowId)
    {
        ObjectRowComposite rowCom = rowComposites.get(rowId);
        rowComposites.remove(rowId);

        // deinitialize comes before dispose so the cells and their editors are released while the
        // row item still exists.
        rowCom.deinitialize();
        rowCom.dispose();
    }

    protected void createAddButton()
    {
        addButton = new Label(table, SWT.NONE);
        // The add row is the last TableItem because it is created after every row item.
        itemAddButton = new TableItem(table, SWT.NONE);
        TableEditor editor = new TableEditor(table);
        editor.grabHorizontal = true;
        editor.grabVertical = true;

        // Set button properties
        Image addButtonImage = PlatformUtils.getImageDescriptor("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object",
                "resource/icons/add.png").createImage();
        // SWT images are not freed by garbage collection, so each image is disposed together with
        // its label.
        // While the whole table is disposed its items and columns go first; the editor then
        // needs no disposing.
        addButton.addDisposeListener(e -> {
            addButtonImage.dispose();
            if (!editor.getItem().isDisposed()) {
                editor.dispose();
            }
        });
        addButton.setImage(addButtonImage);
        addButton.setToolTipText(Messages.btnAddTooltip);

        // Set object cell as a button to add new object
        editor.setEditor(addButton, itemAddButton, 0);
        // Each new add label gets the same shared listener, which works out the clicked label from
        // the event source.
        addButton.addMouseListener(btnAddListener);
    }

    protected MouseListener btnAddListener = new MouseListener()
    {
        public void mouseUp(MouseEvent e)
        {
            // The resize also happens in mouseDown, because the clicked label is disposed there.
            resizeParentAndScrollBar();
        }

        public void mouseDown(MouseEvent e)
        {
            // Only the current add label counts; addObj disposes it and makes a new one during
            // this call.
            Label button = (Label) e.getSource();
            if (button.equals(addButton))
            {
                addObj();
                resizeParentAndScrollBar();
            }
        }

        public void mouseDoubleClick(MouseEvent e)
        {
        }
    };

    protected void removeAddButton()
    {
        // itemAddButton is null before the first createAddButton, so on the first call there is
        // nothing to remove.
        if (null != itemAddButton)
        {
            // Dispose the add button of last object, while its row item still exists
            addButton.removeMouseListener(btnAddListener);
            addButton.dispose();

            // Dispose the last empty row item
            itemAddButton.dispose();
        }
    }

    protected void createDelButton(String rowId)
    {
        // Creates the row's TableItem as well as its delete label, so this call decides where the
        // row sits in the table.
        TableItem item = new TableItem(table, SWT.NONE);
        tableItems.put(rowId, item);

        TableEditor editor = new TableEditor(table);
        editor.grabHorizontal = true;
        editor.grabVertical = true;

        Label btn = new Label(table, SWT.NONE);

        // Set button properties
        Image delButtonImage = PlatformUtils.getImageDescriptor("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object",
                "resource/icons/delete.png").createImage();
        // The image is disposed along with the label; the editor is disposed only when its row
        // item still exists.
        btn.addDisposeListener(e -> {
            delButtonImage.dispose();
            if (!item.isDisposed()) {
                editor.dispose();
            }
        });
        btn.setImage(delButtonImage);
        btn.setToolTipText(Messages.btnDelTooltip);

        // Set object as a button to delete an object
        editor.setEditor(btn, item, 0);
        deleteButtons.put(rowId, btn);
        btn.addMouseListener(btnDelListener);
    }

    protected MouseListener btnDelListener = new MouseListener()
    {
        public void mouseUp(MouseEvent e)
        {
            resizeParentAndScrollBar();
            table.redraw();
        }

        public void mouseDown(MouseEvent e)
        {
            // The row id is found by scanning for the label that was clicked, since the label
            // itself holds no id.
            Label btn = (Label) e.getSource();
            for (Map.Entry<String, Label> entry : deleteButtons.entrySet())
            {
                if (entry.getValue().equals(btn))
                {
                    deleteObj(entry.getKey());
                    resizeParentAndScrollBar();
                    table.redraw();
                    // deleteObj removes this entry from deleteButtons, so the loop has to stop
                    // here rather than keep iterating the map that was changed.
                    break;
                }
            }
        }

        public void mouseDoubleClick(MouseEvent e)
        {
        }
    };

    protected void removeDelButton(String rowId)
    {
        Label btn = deleteButtons.get(rowId);
        btn.removeMouseListener(btnDelListener);
        btn.dispose();
        deleteButtons.remove(rowId);
    }

    protected void resizeParentAndScrollBar()
    {
        // The parent's preferred size plus fixed padding; a preferred size of 400 by 300 becomes
        // 500 by 500.
        Point size = getParent().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        // Add room for padding and borders
        size.x += 100;
        size.y += 200;

        // Get the container composite need to resize
        Composite container = getParent().getParent().getParent().getParent().getParent().getParent();

        // Resize the container composite
        Point orgSize = container.getSize();
        // Width only grows: a container 600 wide stays 600 wide against 500, while the height is
        // always set to the new value.
        if ((orgSize.x != size.x || orgSize.y != size.y))
        {
            size.x = Math.max(size.x, orgSize.x);
            container.setSize(size);
        }

        // Resize the scroll bars of the enclosing form
        Object scrollForm = container.getParent();
        // The scroll settings are updated only when the container's parent is a ScrolledForm.
        if (scrollForm instanceof ScrolledForm)
        {
            if (((ScrolledForm) scrollForm).getVerticalBar().getMaximum() != size.y)
            {
                ((ScrolledForm) scrollForm).getVerticalBar().setMaximum(size.y);
            }
            if (((ScrolledForm) scrollForm).getHorizontalBar().getMaximum() != size.x)
            {
                ((ScrolledForm) scrollForm).getHorizontalBar().setMaximum(size.x);
            }
            if (((ScrolledForm) scrollForm).getMinHeight() != size.y)
            {
                ((ScrolledForm) scrollForm).setMinHeight(size.y);
            }
            // Minimum width is only raised, never lowered, while the minimum height follows the
            // new size either way.
            if (((ScrolledForm) scrollForm).getMinWidth() < size.x)
            {
                ((ScrolledForm) scrollForm).setMinWidth(size.x);
            }
            ((ScrolledForm) scrollForm).layout(true, true);
        }
    }

    public void updateValidateStatus()
    {
        // Rows refresh without sending messages; the order of rows follows the hash map, not the
        // table.
        for (Map.Entry<String, ObjectRowComposite> entry : rowComposites.entrySet())
        {
            entry.getValue().updateValidateStatus();
        }
    }
}
