package com.velrator.smc.tools.swcomponent.sms.composite;

import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.DiagramDataItemErrBindingToDiagramData;
import com.velrator.smc.tools.swcomponent.sms.composite.uibinding.TableItemErrBindingToTableData;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDataElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionParser;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.TableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.TableDataSource;
import com.velrator.smc.tools.swcomponent.sms.share.IBlockShareInfo;
import com.velrator.smc.tools.swcomponent.sms.share.IBlockShareManager;
import com.velrator.smc.tools.swcomponent.sms.share.IBlockShareSetting;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The TableSettingComposite class is used to represent a composite to display table setting ,which
 * include adding,deleting operations table data.
 */
public class TableSettingComposite extends AbstractControlComposite
{
    /** The table data. */
    protected Table tbData;
    
    /** The table viewer. */
    protected TableViewer tbViewer ;
    
    /** The table item. */
    protected TableItem tableItem;
    
    /** The table editor. */
    protected TableEditor tableEditor;
    
    /** The tbclmn op. */
    protected TableColumn tbclmnOP;
    
    /** The gd tb data. */
    protected GridData gdTbData;

    /** The add image. */
    private final static Image addImage = SWTResourceManager.getImage(SMSPlugin.getResourceAbsolutePath("resources/icons/Icon_Add.png"));

    /** The delete image. */
    private final static Image deleteImage = SWTResourceManager.getImage(SMSPlugin.getResourceAbsolutePath("resources/icons/Icon_Delete.png"));
    
    /** The lbl operations. */
    private List<CLabel> lblOperations = new LinkedList<CLabel>();

    /** The table datas. */
    private Map<CLabel, ITableData> tableDatas = new HashMap<CLabel, ITableData>();

    /** The tb setting ui map. */
    private Map<CLabel, Map<Control, IOption>> tbSettingUIMap = new HashMap<CLabel, Map<Control, IOption>>();

    /** The table items. */
    private Map<CLabel, TableItem> tableItems = new HashMap<CLabel, TableItem>();

    /** The table controls. */
    private Map<TableItem, List<TableEditor>> tableControls = new HashMap<TableItem, List<TableEditor>>();
    
    /** The title name for add/remove operation of table. */
    private final static String TITLE_NAME_ADD_REMOVE = "+/-";
    
    /** The title width for add/remove operation of table. */
    private final static int TITLE_WIDTH_ADD_REMOVE = 33;
    
    /** The title width for the status of table data. */
    private final static int TITLE_WIDTH_STATUS = 47;
    
    /** the width of whole table, used to special elements in table.*/
    private int initWidth = 0;
    
    /**
     * The listener used to handle the mouse click event on add or delete labels,add or remove the corresponding table data.
     */
    private MouseListener lblOpClickListener = new MouseAdapter()
    {
        
        // The label's image is its state: the same CLabel starts as the add button and becomes the
        // delete button of the row it created, so the click is dispatched on which shared image it
        // currently shows.
        public void mouseDown(MouseEvent e)
        {
            CLabel lblOperation = (CLabel)e.getSource();
            
            if(lblOperation.getImage().equals(addImage))
            {
                // the operation add.
                handleAddClick(lblOperation);
                
            }
            else if(lblOperation.getImage().equals(deleteImage))
            {
                // the operation delete.
                handleDeleteClick(lblOperation);
            }
        }
        
        public void mouseUp(MouseEvent e)
        {
            super.mouseUp(e);
        }
        
        /**
         * Handle the click event on add label,include add a new empty table data,create corresponding controls for the table data.
         * 
         * @param lblOperation add label
         */
        private void handleAddClick(CLabel lblOperation)
        {
            // add a new empty table data.
            ITableData tableData = getElement().createNewTableData(getOption(),getConfigDataElement());
            if(tableData==null)
            {
                return;
            }
            tableData.attachTo(getElement().getConfiguration());
            // These must be recorded before createDeleteTableItem, because the row count checked
            // below comes from lblOperations.
            tableDatas.put(lblOperation, tableData);
            lblOperations.add(lblOperation);
            
            // turn the add label into a delete label and create the controls of the table data.
            createDeleteTableItem(lblOperation,tableData);
            
            // check whether can still allow to add table data.
            if(getOption().getTableItemSize()==0 || lblOperations.size() < getOption().getTableItemSize())
            {
                // create a new add label
                createAddTableItem(new CLabel(tbData,SWT.NONE));
            }
            // Registered only after the row's controls exist, and skipped when the option has no
            // share id.
            addShareInfo(tableData);
        }
        
      
        
        /**
         * Handle the click event on delete label,include remove the corresponding table data,delete corresponding controls for the table data.
         * 
         * @param lblOperation delete label
         */
        private void handleDeleteClick(CLabel lblOperation)
        {
            // The tableItem field is overwritten here, so it no longer points at the last created
            // row.
            tableItem = tableItems.get(lblOperation);
            if(tableItem==null)
            {
                return;
            }
            // The share info is removed before the data leaves the element, while tableData is
            // still attached.
            ITableData tableData = tableDatas.get(lblOperation);
            // remove the corresponding share info.
            removeShareInfo(tableData);
            // remove the corresponding table data.
            getElement().removeTableData(getControlId(), tableData);
            // clean up.
            tableItems.remove(lblOperation);
            tableDatas.remove(lblOperation);
            lblOperations.remove(lblOperation);
            //delete corresponding controls for the table data.
            removeItemSettingUIMap(lblOperation);
            // Labels and maps are cleared first so that this row is no longer counted when the add
            // row is checked below.
            disposeTableItem(tableItem);  
            //check whether need to create a new add label.
            if(getOption().getTableItemSize()!=0 && lblOperations.size()==getOption().getTableItemSize()-1)
            {
                createAddTableItem(new CLabel(tbData,SWT.NONE));
            }
        } 
        
        /**
         * Add corresponding share info for table.
         * 
         * @param tableData table data
         */
        private void addShareInfo(ITableData tableData)
        {
            if(getOption().getShareId().isEmpty()||tableData==null)
            {
                return;
            }
            IElementConnectable elementConnectable = (IElementConnectable) getElement();
            IBlockShareManager shareManager = elementConnectable.getDiagram().getAdapter(IBlockShareManager.class);
            if(shareManager==null)
            {
                return;
            }
            shareManager.addShareInfo(getOption().getShareId(), tableData);  
        }
        
        /**
         * Remove corresponding share info for table.
         * 
         * @param tableData
         */
        private void removeShareInfo(ITableData tableData)
        {
            if(getOption().getShareId().isEmpty()||tableData==null)
            {
                return;
            }
            IElementConnectable elementConnectable = (IElementConnectable) getElement();
            IBlockShareManager shareManager = elementConnectable.getDiagram().getAdapter(IBlockShareManager.class);
            if(shareManager==null)
            {
                return;
            }
            shareManager.removeShareInfo(getOption().getShareId(), tableData);
            
        }
       
        /**
         * Delete corresponding controls for the table data.
         * 
         * @param tableItem corresponding table item
         */
        private void disposeTableItem(TableItem tableItem)
        {
            // dispose controls.
            List<TableEditor> tableEditors = tableControls.get(tableItem);
            if(tableEditors!=null)
            {
                for(TableEditor tableEditor:tableEditors)
                {
                    Control control = tableEditor.getEditor();
                    control.dispose();
                    tableEditor.dispose();
                }
                tableControls.remove(tableItem);
            }
            // dispose table item.
            tbData.remove(tbData.indexOf(tableItem));
            tableItem.dispose();
        }

    };

    /**
     * Create the table and its add/remove operation column.
     * 
     * @param parent the parent composite.
     * @param style the SWT style used to create a new TableSettingComposite.
     */
    public TableSettingComposite(Composite parent, int style)
    {
        // Column 0 is the fixed +/- operation column. Config columns follow from index 1, then an
        // untitled status column last.
        super(parent, style);
      
        tbViewer = new TableViewer(this, SWT.BORDER | SWT.HIDE_SELECTION);
        tbViewer.setContentProvider(new ArrayContentProvider());
        tbData = tbViewer.getTable();
        tbData.setHeaderVisible(true);
        tbData.setLinesVisible(true);
        tbData.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
        tbclmnOP = new TableColumn(tbData, SWT.CENTER);
        // disable the adjustable width of column.
        tbclmnOP.setResizable(false);
        // set dynamic width for table column 1 based on content.
        GC gc = new GC(this);
        // 33 rounds up to 5 characters, so the column is as wide as "AAAAA" in the current font.
        int width = getDisplayWidth(gc,TITLE_WIDTH_ADD_REMOVE);
        tbclmnOP.setWidth(width);
        gc.dispose();
        tbclmnOP.setText(TITLE_NAME_ADD_REMOVE);
        this.initWidth += width;
        // Keeps data columns filling the table width whenever the table is resized.
        tbData.addControlListener(new TableDataControlListener());
        
    }

    
    /**
     * Builds the columns, then one delete row per existing table data, then a trailing add row if
     * the limit allows. Nothing is built when the data element can't be parsed or the element has
     * no ITableSource.
     */
    protected void initializeUI()
    {
        // create table columns.
        if(!createTableColumns())
        {
           return;
        }
        ITableSource tableSource = getElement().getAdapter(ITableSource.class);
        if (tableSource == null)
        {
            return;
        }
        // init shared table data.
        initSharedTableDatas(tableSource);
        ITableDataSource tableDataSource = tableSource.getTable(getControlId());
        if (tableDataSource != null)
        {
            // create table data items for existing table data.
            for (ITableData tableData : tableDataSource.getTableDatas())
            {
                CLabel lblOperation = new CLabel(tbData, SWT.NONE);
                tableDatas.put(lblOperation, tableData);
                lblOperations.add(lblOperation);
                createDeleteTableItem(lblOperation, tableData);
            }
        }
        
        // create add table data item for new table datas.
        if (getOption().getTableItemSize() == 0 || lblOperations.size() < getOption().getTableItemSize())
        {
            // create a new add label
            createAddTableItem(new CLabel(tbData,SWT.NONE));
        }
    }
    
    /**
     * Initialize shared table datas for shared id, if no shared info else create shared table datas for the share info.
     * 
     * @param tableSource table source which contains all table datas {@link ITableSource}
     */
    private void initSharedTableDatas(ITableSource tableSource)
    {
        // For each share info under the option's share id, a fresh table data is built, filled
        // from the shared settings, registered back with the share info, and collected into a new
        // table data source. The source is added to the table source.
        if(getOption().getShareId().isEmpty())
        {
            return;
        }
        
        IElementConnectable elementConnectable = (IElementConnectable) getElement();
        IBlockShareManager shareManager = elementConnectable.getDiagram().getAdapter(IBlockShareManager.class);
        if(shareManager==null)
        {
            return;
        }
        if(shareManager.getShareInfos(getOption().getShareId())!=null)
        {
            ITableDataSource tableDataSource = new TableDataSource(getOption());
            tableDataSource.setId(getControlId());
            for(IBlockShareInfo shareInfo:shareManager.getShareInfos(getOption().getShareId()))
            {
                ITableData tableData = getElement().createNewTableData(getOption(), getConfigDataElement());
                if(tableData==null)
                {
                    // Share infos for which no table data can be created are skipped, so the new
                    // source may hold fewer rows than there are infos.
                    continue;
                }
                tableData.attachTo(elementConnectable.getConfiguration());
                initShareTableData(shareInfo, tableData);
                // add the table data into table data source.
                tableDataSource.addTableData(tableData);
                // register current table data into shared info.
                shareInfo.registerInfo(tableData);
            }
            //add table data source into table source . 
            tableSource.addTable(tableDataSource);
        }
    }
    
    /**
     * Init shared table data from shared info.
     * 
     * @param shareInfo shared info
     * @param tableData shared table data from table source,would be init later.
     */
    private void initShareTableData(IBlockShareInfo shareInfo, ITableData tableData)
    {
        // Only SELECTION and INPUT settings are copied. Options with no setting or no type keep
        // their defaults.
        for(IOption option :tableData.getOptions())
        {
            IBlockShareSetting shareSetting = shareInfo.getShareSetting(option.getId());
            if(shareSetting==null || shareSetting.getType()==null)
            {
               continue;
            }
            switch(shareSetting.getType())
            {
               case SELECTION:
                   option.setSelection(shareSetting.getSetting());
                   break;
               case INPUT:
                   option.getDynamicItem().setInput(shareSetting.getSetting());
                   break;
               default:
                   break;
            
            }
        }
        ((TableData)tableData).setId(shareInfo.getId());
      
    }
    

    protected void deinitializeUI()
    {

    }

    /**
     * Get the table data as control for current table,which used for nest table into composite.
     * 
     * @return table data as control
     */
    public Control getControl()
    {
        // The inner table is returned, not this composite, so callers can nest the table itself.
        return this.tbData;
    }

    /**
     * Gets the initWidth which is width of whole table.
     * 
     * @return the width of whold table
     */
    public int getInitWidth()
    {
        return initWidth;
    }
    
   
    
    /**
     * Create table columns which are column name and width config from the data element.
     * 
     * @return true, if successful
     */
    private boolean createTableColumns()
    {
        // Returns false without building columns when the config has no parsable data element.
        IDataElement dataElement =OptionParser.parserDataElement(getConfigDataElement());
        if(dataElement==null)
        {
           return false;
        }
        gdTbData= new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        // set dynamic height for table data based on content.
        GC gc = new GC(this);
        // The configured height goes through the same character-based conversion as widths.
        gdTbData.heightHint = getDisplayWidth(gc,dataElement.getHeight());
        tbData.setLayoutData(gdTbData);

        for(String columnName :dataElement.getColumnNames())
        {
            TableColumn tbclmn = new TableColumn(tbData, SWT.CENTER);
            int width= getDisplayWidth(gc, dataElement.getColumnWidth(columnName));
            tbclmn.setWidth(width);
            tbclmn.setText(columnName);
            // Adds the pixel width set on the column.
            this.initWidth+=width;
        }     
        // create table column for status.
        TableColumn tbclmn = new TableColumn(tbData, SWT.CENTER);
        int width =getDisplayWidth(gc, TITLE_WIDTH_STATUS);
        tbclmn.setWidth(width);
        this.initWidth+=width;
        gc.dispose();
        return true;
    }
    
    /**
     * Gets the width for displaying in dialog according to GC(Graphics context) characters..
     * 
     * @param gc GC(Graphics context)
     * @param width the configured width.
     * @return width (Pixels) according to GC.
     */
    private int getDisplayWidth(GC gc,int width)
    {
        // Turns a configured width into pixels. The width is split into units of 8, rounded up,
        // and one "A" per unit is measured in the GC's font. Example: 47 gives 5+1 = 6 characters.
        // A null gc or a width of 0 or less gives 0.
        if(gc==null || width<=0)
        {
            return 0;
        }
        int count = width/8+(width%8>0?1:0);
        StringBuilder widthStr = new StringBuilder();
        for(int index = 0;index<count;index++)
        {
            widthStr.append("A");
        }
        return gc.textExtent(widthStr.toString()).x;
    }
    
    /**
     * Create a new table item and set delete label in it,then create and set corresponding controls for table data. 
     * 
     * @param lblOperation delete label
     * @param tableData corresponding table data
     */
    private void createDeleteTableItem(CLabel lblOperation,ITableData tableData)
    {   
        if(lblOperation==null)
        {
            return;
        }
        // A label from the add row already has an item, an editor and a mouse listener. Adding the
        // listener again would run each click twice. The tableEditor field is then expected to
        // still hold the editor made by the last createAddTableItem, which is this row's editor.
        if(tableItems.containsKey(lblOperation))
        {
            tableItem = tableItems.get(lblOperation);
        }
        else
        {
            // init table item.
            tableItem = new TableItem(tbData, SWT.NONE);
            tableItems.put(lblOperation, tableItem);
            // set delete label into table item.
            tableEditor = new TableEditor(tbData);
            tableEditor.grabHorizontal = true;
            tableEditor.grabVertical = true;
            tableEditor.setEditor(lblOperation, tableItem, 0);
            // add delete click event handler.
            lblOperation.addMouseListener(lblOpClickListener);
        }
        // set delete label image.
        lblOperation.setImage(deleteImage);
        // set delete label tool tip
        lblOperation.setToolTipText(Messages.removeData);
        
        // The operation editor must come first in the list: disposeTableItem relies on it, and the
        // status column index below depends on the list size.
        List<TableEditor> tableEditors = new LinkedList<TableEditor>();
        tableEditors.add(tableEditor);
        // For a reused add row, this replaces the row's earlier editor list.
        tableControls.put(tableItem, tableEditors);
        // create controls for table data.
        Map<Control, IOption> tbItemSettingUIMap = CompositeParser.parseTableData(tableItem,tableEditors,tableData);
        // init corresponding controls.
        addItemSettingUIMap(lblOperation,tbItemSettingUIMap);
        CompositeParser.tableDataUIBinding(tbItemSettingUIMap);
        
        // set table data status image.
        if(tableEditors.size()>1)
        {
            CLabel errLabel = new CLabel(tbData, SWT.NONE);
            tableEditor = new TableEditor(tbData);
            tableEditor.grabHorizontal = true;
            tableEditor.grabVertical = true;
            tableEditor.setEditor(errLabel, tableItem, tableEditors.size());
            tableEditors.add(tableEditor);

            // Diagram data gets its own error binding; every other table data uses the table data
            // binding.
            if(tableData instanceof IDiagramData)
            {
                new DiagramDataItemErrBindingToDiagramData(errLabel,tableData);
            }
            else
            {
                new TableItemErrBindingToTableData(errLabel,tableData);
            }
           
        }
      
    }
    

    /**
     * Create and set a new label and corresponding table item into table data, the label will used to add new table data.
     * 
     * @param lblOperation the new label
     */
    private void createAddTableItem(CLabel lblOperation)
    {
        if(lblOperation==null)
        {
            return;
        }
      
        // init table item.
        tableItem = new TableItem(tbData, SWT.NONE);
        tableItems.put(lblOperation, tableItem);

        tableEditor = new TableEditor(tbData);
        tableEditor.grabHorizontal = true;
        tableEditor.grabVertical = true;
        tableEditor.setEditor(lblOperation, tableItem, 0);
        
        lblOperation.setImage(addImage);
        lblOperation.setToolTipText(Messages.addData);
        // set click lable event handler.
        lblOperation.addMouseListener(lblOpClickListener);
        List<TableEditor> tableEditors = new LinkedList<TableEditor>();
        tableEditors.add(tableEditor);
        tableControls.put(tableItem, tableEditors);
    }
    
    /**
     * Add ui controls map and delete label into setting ui map.
     * 
     * @param lblOperation delete label
     * @param itemSettingUIMap ui controls map
     */
    private void addItemSettingUIMap(CLabel lblOperation,Map<Control, IOption> itemSettingUIMap)
    {
        // The first map registered for a label is kept. A null map is ignored.
        if(lblOperation==null || tbSettingUIMap.containsKey(lblOperation) || itemSettingUIMap==null)
        {
            return;
        }
        tbSettingUIMap.put(lblOperation, itemSettingUIMap);
    }
    
    /**
     * Remove ui controls map and delete label from setting ui map.
     * 
     * @param lblOperation delete label
     */
    private void removeItemSettingUIMap(CLabel lblOperation)
    {
        // Every option of the row is disabled before its map is dropped. Unknown labels are
        // ignored.
        if(lblOperation==null || !tbSettingUIMap.containsKey(lblOperation))
        {
            return;
        }
        Map<Control, IOption> itemSettingUIMap = tbSettingUIMap.get(lblOperation);
        for(Map.Entry<Control, IOption> entry:itemSettingUIMap.entrySet())
        {
           entry.getValue().setEnabled(false);
        }
        tbSettingUIMap.remove(lblOperation);
    }
    
    /**
     * Resize the width of every table data column according to the new table width,while keep the ratio of width of each column is the same as before .
     * 
     *
     */
    private class TableDataControlListener extends ControlAdapter
    {
        /**
         * The operation column keeps its width. The other columns share the rest of the table
         * width in their current ratios. Example: columns 100 and 50, table 333, op 33 leave 300,
         * so the columns become 200 and 100. Truncation to int can leave a few pixels unused.
         */
        public void controlResized(ControlEvent event)
        {
            TableColumn[] columns = tbData.getColumns();
            int tableWidth = 0;
            // do not count op column.
            for (int index = 1; index < columns.length; index++)
            {
                tableWidth += columns[index].getWidth();
            }
            int widthValid = tbData.getBounds().width - columns[0].getWidth();
            for (int index = 1; index < columns.length; index++)
            {
                int columnWidth = columns[index].getWidth();

                columns[index].setWidth((int) ((double) columnWidth / tableWidth * widthValid));
            }
        }
    }
    

   
}
