/*
 * Builds one tab of the object editor: a tab item holding a table whose rows each stand for one
 * linked object, with a delete or disabled-delete label in column 0 and a final row holding the
 * add label. Rows are keyed by a link id of the form tabType + "OBJECTLINK" + n, and four maps
 * keyed by that id (tableItems, deleteButtons, linkTypes, linkComposites) track each row's
 * widgets, with subclasses filling linkComposites through createLinkComposite. initAllLinks must
 * run before addObj, because it sets allocatable and the running counter kept in the "LinkNum"
 * option. The constructor builds only the tab, table and layout; createObjColumn adds the columns
 * separately. Removing a row revalidates every tab of the parent object composite and reruns the
 * configuration issue checker.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui;

import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.ICheckConstrain;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;

import java.awt.Robot;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

/**
 * GUI display for each Tab
 *
 */
abstract public class AbastractObjectTabComposite {

    /** Data of Object */
    protected AbstractAllocatable allocatable;

    /**
     * Object composite which contains information of opened Tabs in editor
     */
    private AbastractObjectComposite objectComposite;

    /** Table items contains object */
    protected Map<String, TableItem> tableItems = new HashMap<String, TableItem>();
    /** Delete Buttons */
    protected Map<String, Label> deleteButtons = new HashMap<String, Label>();
    /** Link type of object */
    protected Map<String, TabType> linkTypes = new HashMap<String, TabType>();

    /** Composites contains information of object : Name, Priority... */
    protected Map<String, AbastractObjectLinkComposite> linkComposites = new HashMap<String, AbastractObjectLinkComposite>();

    /** Tab type Task/Queue/Semaphore/Mutex/Event Group	 */
    protected TabType tabType;
    /** Name to display on Tab */
    private String tabName;
    /** List of headers when display on Tab */
    private String[] tableHeader;
    /** List of ToolTips of headers when display on Tab. Index is the header index */
    private String[] tableHeaderTooltip;
    /** TableViewer on Tab */
    private TableViewer view;
    /** Table on Tab */
    private Table table;

    protected AbstractAllocatable objAlloc ;

    protected Robot clicker ;

    private List<Integer> lensTitle = new ArrayList<>(Arrays.asList(90,90,90,90,90,90,90,90,120));

    /** Contains Add Button in Object Tab   */
    private TableItem itemAddButton;

    /** Add Button in Object Tab */
    private Label btnAdd;
    
    /** The index of link on composite */
    private int linkIndex;
    
    /**
     * @param objectComposite: Objects composite
     * @param tabFolder
     * @param tabName
     * @param tabType
     * @param tableHeader
     * @param tableHeaderTooltip
     */
    protected AbastractObjectTabComposite(AbastractObjectComposite objectComposite, TabFolder tabFolder, String tabName, TabType tabType, String[] tableHeader, String[] tableHeaderTooltip) {
        // The fields are assigned before createTabSet because that method reads tabName.
        this.objectComposite = objectComposite ;
        this.tabName = tabName ;
        this.tabType = tabType;
        this.tableHeader = tableHeader;
        this.tableHeaderTooltip = tableHeaderTooltip;
        createTabSet(tabFolder);

    }

    /**
     * Validate all cells of every link composite
     */
    public void triggerValidation() {
        for (Map.Entry<String, AbastractObjectLinkComposite> entry : linkComposites.entrySet()) {
            entry.getValue().allCellsValidation();
        }

    }

    /**
     * Create a tab
     * 
     * @param tabFolder
     */
    public void createTabSet(TabFolder tabFolder) {
        // The tab item and its content composite are both children of the folder; setControl is
        // what makes the composite the page shown for this tab.
        TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
        tabItem.setText(tabName);
        
        //create composite in each Tab
        Composite composite = new Composite(tabFolder, SWT.NONE);
        GridLayout glComTask = new GridLayout(1, false);
        glComTask.verticalSpacing = 0;
        glComTask.marginRight = 10;
        glComTask.marginTop = 2;
        glComTask.marginBottom = 10;
        glComTask.marginLeft = 5;
        glComTask.horizontalSpacing = 0;

        composite.setLayout(glComTask);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        tabItem.setControl(composite);

        // Adds an empty three-column title composite as the first row of the one-column layout, so
        // the table sits below it.
        setCom(composite);

        //create table viewer in each composite
        view = new TableViewer(composite, 34832);
        // The content provider is set, but the rows below are created directly as TableItems
        // rather than through viewer input.
        view.setContentProvider(new ArrayContentProvider());

        table = view.getTable();

        table.setLinesVisible(false);
        table.setHeaderVisible(true);

        // The table grabs spare space in both directions, so it fills the tab under the title
        // composite.
        GridData gdtblTask = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);

        table.setLayoutData(gdtblTask);
    }

    /**
     * @param composite
     */
    private void setCom(Composite composite) {
        Composite comTitle = new Composite(composite, SWT.NONE);
        comTitle.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        GridLayout glcomTitle = new GridLayout(3, false);
        glcomTitle.horizontalSpacing = 0;
        glcomTitle.marginHeight = 0;
        glcomTitle.marginWidth = 0;
        glcomTitle.verticalSpacing = 0;
        comTitle.setLayout(glcomTitle);
    }

    /**
     * Create columns on Table Tab
     */
    public void createObjColumn() {

        // The "+/-" column is table column 0 and holds the add and delete labels, so header i ends
        // up in table column i + 1.
        TableViewerColumn actionViewerColumn = new TableViewerColumn(view, SWT.NONE);
        TableColumn actionColumn = actionViewerColumn.getColumn();
        actionColumn.setText("+/-");
        actionColumn.setResizable(false);

        for (int i = 0; i < tableHeader.length; i++) {

            TableViewerColumn viewerColumn = new TableViewerColumn(view, SWT.NONE);
            TableColumn column = viewerColumn.getColumn();

            column.setText(tableHeader[i]);
            // lensTitle supplies fixed widths by header index and holds nine entries, so the
            // header array must not be longer than that.
            column.setWidth(lensTitle.get(i));
            column.setResizable(true);

            // The tooltip array may be shorter than the header array; headers past its end simply
            // get no tooltip.
            if (i < tableHeaderTooltip.length) {
                column.setToolTipText(tableHeaderTooltip[i]);
            }

            // Column 0 is packed to its content instead of taking a fixed width.
            table.getColumn(0).pack();

            // Only task tabs keep the fixed widths from lensTitle; every other tab packs each
            // column to its content.
            if (!(tabType.equals(TabType.TASK))) {
                column.pack();
            }
        }

        // Every measured cell is widened to at least its column header's text width.
        table.addListener(SWT.MeasureItem, listener);

        GridData gdLblDum = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
        gdLblDum.widthHint = table.getColumn(0).getWidth();
    }

    /**
     * Fit column width to label
     */
    protected Listener listener = new Listener() {
        @Override
        public void handleEvent(Event event) {

            // Example: a cell measured at 40 pixels in a column whose header text is 65 pixels
            // wide gets event.width = max(40, 65) = 65, so the header text is not cut off.
            final String text = table.getColumn(event.index).getText();
            Point size = event.gc.textExtent(text);
            event.width = Math.max(event.width, size.x);

        }
    };

    /**
     * Create a row for each object
     * 
     * @param parentAllocatable
     */
    public void initAllLinks(AbstractAllocatable parentAllocatable) {
       
        // The tab's data lives in the child of the parent allocatable named by tabType.toString(),
        // and its options carry the "LinkNum" counter.
        allocatable = parentAllocatable.getChild(tabType.toString());   
        IAllocatableOptionSource  options = allocatable.getAdapter(IAllocatableOptionSource.class);
        
        // With no children only the add row is shown, and LinkNum is neither read nor written.
        if (allocatable.getChildren().isEmpty()) {
            createAddButton();
            return ;
        }
       linkIndex = 0;
        try{
            // The stored LinkNum is the highest link number handed out so far; addObj adds one to
            // it.
            linkIndex = Integer.parseInt(options.getOption("LinkNum").getValue())  ; 
        } catch(NumberFormatException ex){            
            // When LinkNum is not a number, the counter is taken from the last child in
            // getChildren() order, by parsing the text after "OBJECTLINK" in its id; an id ending
            // in OBJECTLINK7 gives 7.
            int size = allocatable.getChildren().size();
            AbstractAllocatable lastElement = (AbstractAllocatable) allocatable.getChildren().toArray()[size -1];
            int objectLinkIndex = lastElement.getId().indexOf("OBJECTLINK") ;
            String tempIndex = lastElement.getId().substring(objectLinkIndex + "OBJECTLINK".length())  ; 
            try{
                linkIndex = Integer.parseInt(tempIndex);
            } catch(NumberFormatException  e){
                // A tail that is not numeric leaves the counter at 0, which the child-count
                // fallback below then replaces.
                linkIndex = 0 ;
            }
           
        }        
       
        // Only children whose id contains both the tab type string and "OBJECTLINK" get a row; any
        // other child is skipped.
        for (AbstractAllocatable childAllocatable : allocatable.getChildren()) {            
            String childId = childAllocatable.getId() ;
            if (childId.contains(tabType.toString()) && childId.contains("OBJECTLINK")) {       
                loadObj(childId);
            }
        }
        // Example: three children and a counter still at 0 gives linkIndex 3, so the next addObj
        // creates an id ending in OBJECTLINK4.
        if (linkIndex == 0) linkIndex = allocatable.getChildren().size();
       
        // The resolved counter is written back, so a later load reads a number and skips the
        // fallback.
        options.getOption("LinkNum").setValue(Integer.toString(linkIndex));   
       
    }

    /**
     * Add Obj when click add Button
     */
    protected void addObj() {     
        // The counter only ever grows (removeObj never lowers it), so a new id does not repeat one
        // already handed out. Example: linkIndex 4 becomes 5 and the id ends in OBJECTLINK5.
        linkIndex ++;
        IAllocatableOptionSource  options = allocatable.getAdapter(IAllocatableOptionSource.class);
        options.getOption("LinkNum").setValue(String.valueOf(linkIndex));
        String linkId = tabType + "OBJECTLINK"+ linkIndex;
        
        linkTypes.put(linkId, tabType);        
        // The add row is removed first and recreated last, so it always stays the final row of the
        // table.
        removeAddButton();
        createDelButton(linkId);
        createLinkComposite(linkId, table);
        createAddButton();             
        table.redraw();
       
    }

    /**
     * load Obj
     * 
     * @param linkId
     */
    protected void loadObj(String linkId) {
        // Same row-building sequence as addObj for an id that already exists, without touching the
        // counter.
        linkTypes.put(linkId, tabType);      
        removeAddButton();
        createDelButton(linkId);
        createLinkComposite(linkId, table);  
        createAddButton();       
        table.redraw();
    }
    
    /**
     * Matches the id against the children case-insensitively; an id with no matching child counts
     * as not read-only, so a newly added row gets a working delete label.
     */
    private boolean isAllocatableReadOnly (String id){
        
        List <AbstractAllocatable> children = new ArrayList<>(allocatable.getChildren());
        for (AbstractAllocatable child : children) {
            if (id.equalsIgnoreCase(child.getId())) {
                return child.isReadOnly();
            }
        }
        return false;
    }

    /**
     * Remove add button
     */
    protected void removeAddButton() {
        // Both fields are null until the first createAddButton, and the private overload does
        // nothing in that case.
        removeAddButton(itemAddButton, btnAdd);
    }

    /**
     * Remove add button
     * 
     * @param itemAddButton contains add button
     * @param btnAdd is add button
     */
    private void removeAddButton(TableItem itemAddButton, Label btnAdd) {
        if (null != itemAddButton) {
            btnAdd.removeMouseListener(btnAddListener);
            // Disposing the label runs its dispose listener, which frees the add image and the
            // editor before the row is disposed.
            btnAdd.dispose();

            itemAddButton.dispose();
        }
    }

    /**
     * Create delete button
     * 
     * @param linkId
     */
    protected void createDelButton(String linkId) {
    // Read-only children get the disabled icon with no mouse listener, so their rows cannot be
    // deleted from this table.
    if(isAllocatableReadOnly(linkId)){
        createReadOnlyButton(table, linkId);
       }else{
        createDelButton(table, linkId);
       }
    }

    /**
     * Create delete button on each row in Table
     * 
     * @param table
     * @param linkId
     */
    private void createDelButton(Table table, String linkId) {
        TableItem item = new TableItem(table, SWT.NONE);
        // The row is recorded so removeObj can find and remove it later by link id.
        tableItems.put(linkId, item);

        // The editor pins the label into column 0 of this row and stretches it to fill the cell.
        TableEditor editor = new TableEditor(table);
        editor.grabHorizontal = true;
        editor.grabVertical = true;

        Label btn = new Label(table, SWT.NONE);
        Image delButtonImage = PlatformUtils.getImageDescriptor("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object", "resource/icons/delete.png").createImage();
        // SWT images are not freed by the garbage collector, so each one is disposed together with
        // the label that shows it, and so is its editor, unless the whole table is being disposed.
        btn.addDisposeListener(e -> {
            delButtonImage.dispose();
            if (!item.isDisposed()) {
                editor.dispose();
            }
        });
        
        btn.setImage(delButtonImage);
        btn.setToolTipText(Messages.removeObject);
        editor.setEditor(btn, item, 0);
        
        deleteButtons.put(linkId, btn);
        btn.addMouseListener(btnDelListener);
    }
    
    /**
     * Mirrors createDelButton but attaches no mouse listener; the label is still stored in
     * deleteButtons so removeDelButton can dispose it.
     */
    private void createReadOnlyButton(Table table, String linkId){
        TableItem item = new TableItem(table, SWT.NONE);
        tableItems.put(linkId, item);
        
        TableEditor editor = new TableEditor(table);
        editor.grabHorizontal = true;
        editor.grabVertical = true;

        Label btn = new Label(table, SWT.NONE);
        Image delDisableButtonImage = PlatformUtils.getImageDescriptor("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object", "resource/icons/delete_disable.png").createImage();
        btn.addDisposeListener(e -> {
            delDisableButtonImage.dispose();
            if (!item.isDisposed()) {
                editor.dispose();
            }
        });
        btn.setImage(delDisableButtonImage);
        btn.setToolTipText(Messages.readOnlyObject);
        editor.setEditor(btn, item, 0);
        
        deleteButtons.put(linkId, btn);
    }

    /**
     * Create Composite contains information of object
     * 
     * @param linkId
     * @param table
     */
    protected void createLinkComposite(String linkId, Table table) {
        // Override in composite for each Object
    }

    /**
     * Add children object to table
     * 
     * @param childNo
     */
    protected void addChildLink(String childNo) {
    }

    /**
     * Create add button in the end of each Table
     * 
     */
    protected void createAddButton() {
        // Each call makes a new label and a new last row and stores them in the fields, which is
        // how removeAddButton finds the current pair.
        btnAdd = new Label(table, SWT.NONE);
        itemAddButton = new TableItem(table, SWT.NONE);
        createAddButton(table, itemAddButton, btnAdd);
    }

    /**
     * Create add button in the end of each Table
     * 
     * @param table
     * @param itemAddButton
     * @param btnAdd
     */
    private void createAddButton(Table table, TableItem itemAddButton, Label btnAdd) {

        TableEditor editor = new TableEditor(table);
        editor.grabHorizontal = true;
        editor.grabVertical = true;

        Image addButtonImage = PlatformUtils.getImageDescriptor("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object", "resource/icons/add.png").createImage();
        // Same cleanup rule as the delete label: the image goes with the label, and the editor too
        // unless the row is already disposed.
        btnAdd.addDisposeListener(e -> {
            addButtonImage.dispose();
            if (!itemAddButton.isDisposed()) {
                editor.dispose();
            }
        });
        
        btnAdd.setImage(addButtonImage);
        btnAdd.setToolTipText(Messages.addNewObject);
        editor.setEditor(btnAdd, itemAddButton, 0);
        btnAdd.addMouseListener(btnAddListener);

    }

    protected MouseListener btnAddListener = new MouseListener() {

        public void mouseUp(MouseEvent e) {
            // The resize also happens in mouseDown, because the clicked label is disposed there.
            resizeParentAndScrollBar();
        }

        public void mouseDown(MouseEvent e) {
            Label button = (Label) e.getSource();
            // The source is checked against the current btnAdd; addObj disposes that label and
            // creates a new one.
            if (button.equals(btnAdd)) {
                addObj();
                resizeParentAndScrollBar();
            }

        }

        public void mouseDoubleClick(MouseEvent e) {

        }
    };
    
    protected MouseListener btnDelListener = new MouseListener() {
        
        public void mouseUp(MouseEvent e) {
            resizeParentAndScrollBar();
            table.redraw();
        }

        public void mouseDown(MouseEvent e) {
            Label btn = (Label) e.getSource();
            // Finds the link id that owns the clicked label by scanning deleteButtons. The break
            // is needed because removeObj removes the entry from this map, and continuing the
            // iteration afterwards would throw ConcurrentModificationException.
            for (Map.Entry<String, Label> entry : deleteButtons.entrySet()) {
                if (entry.getValue().equals(btn)) {
                    removeObj(entry.getKey());
                    resizeParentAndScrollBar();
                    table.redraw();
                    break;
                }
            }           
        }

        public void mouseDoubleClick(MouseEvent e) {

        }
    };
    
    /**
     * Remove an object row and revalidate all tabs
     * 
     * @param linkId
     */
    protected void removeObj(String linkId) {
        // Widgets are torn down first, then the data child, then the table row and the map
        // entries, so all maps stay consistent for the same id.
        removeDelButton(linkId);
        removeLinkComposite(linkId);
        
        // The guard skips data removal for a row whose id has no child in the allocatable.
        if(allocatable.containsChild(linkId)){
          allocatable.removeChild(linkId);
        }
        TableItem item = tableItems.get(linkId);
        // The row is taken out of the table by index before the item itself is disposed.
        table.remove(table.indexOf(item));
        item.dispose();
        tableItems.remove(linkId);
        linkTypes.remove(linkId);
        // Walks every object tab of the parent composite and revalidates each one, not only this
        // tab.
        List<AbastractObjectTabComposite> list =  ((AbastractObjectComposite) allocatable.getParent().getCompositeSource().getComposite()).getObjectTabList();
        for(AbastractObjectTabComposite itemList: list){
        	itemList.triggerValidation();
        }
        allocatable.getConfiguration().getAdapter(IConfigurationIssueChecker.class).check();
    }
    
    /**
     * @param linkId
     */
    protected void removeDelButton(String linkId) {
        // Expects the id to be present in deleteButtons, since the label it returns is used
        // without a check.
        Label btn = deleteButtons.get(linkId);
        btn.removeMouseListener(btnDelListener);
        btn.dispose();
        deleteButtons.remove(linkId);
    }
    
    /**
     * @param linkId
     */
    protected void removeLinkComposite(String linkId) {
        // Before the composite is disposed, the id is also removed from the parent's constraint
        // checker, so no validation entry is left for the deleted row.
        AbastractObjectLinkComposite linkCom = linkComposites.get(linkId);      
        linkComposites.remove(linkId);
        // remove validation
        ICheckConstrain check = allocatable.getParent().getAdapter(ICheckConstrain.class);
        check.removeItem(linkId);
        linkCom.dispose();
    }

    /**
     * Resize the parent composite and update the scroll bars of the enclosing form
     */
    protected void resizeParentAndScrollBar() {
        // The margins reserve room for the scroll bars. Example: a computed 500x300 becomes
        // 600x500; against an ancestor of 800x400 the sizes differ, so the width becomes max(600,
        // 800) = 800 and the ancestor is set to 800x500.
        Point size = objectComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        size.x += 100; //add scroll bar long width
        size.y += 200; //add scroll bar long height
        // The ancestor five levels up is the one that is resized; its width never shrinks, but its
        // height is set to the computed value even when that is smaller.
        Point orgSize = objectComposite.getParent().getParent().getParent().getParent().getParent().getSize();
        if ((orgSize.x != size.x) || (orgSize.y != size.y)) {
            size.x = Math.max(size.x, orgSize.x);

            objectComposite.getParent().getParent().getParent().getParent().getParent().setSize(size);
        }

        // The ancestor six levels up is handled only when it is a ScrolledForm; otherwise the
        // scroll bars are left as they are.
        Object scrollForm = objectComposite.getParent().getParent().getParent().getParent().getParent().getParent();
        if (scrollForm instanceof ScrolledForm) {
        	
            if (((ScrolledForm) scrollForm).getVerticalBar().getMaximum() != size.y) {
                ((ScrolledForm) scrollForm).getVerticalBar().setMaximum(size.y);
            }
            if (((ScrolledForm) scrollForm).getHorizontalBar().getMaximum() != size.x) {
                ((ScrolledForm) scrollForm).getHorizontalBar().setMaximum(size.x);
            }
            // The minimum height is set to exactly the new height, while the minimum width is only
            // ever raised.
            if (((ScrolledForm) scrollForm).getMinHeight() != size.y) {
                ((ScrolledForm) scrollForm).setMinHeight(size.y);
            }
            if (((ScrolledForm) scrollForm).getMinWidth() < size.x) {
                ((ScrolledForm) scrollForm).setMinWidth(size.x);
            }
            
            ((ScrolledForm) scrollForm).layout(true, true);
        }
    }
}
