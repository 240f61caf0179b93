package com.velrator.smc.tools.swcomponent.sms.composite;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDataElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionParser;

import java.util.List;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The TableSettingCompositeReadOnly class is used to represent a read only composite for table component.
 */
public class TableSettingCompositeReadOnly extends AbstractControlComposite
{

    /** The tb data. */
    protected Table tbData;

    /** The tb viewer. */
    protected TableViewer tbViewer;

    /** The table item. */
    protected TableItem tableItem;

    /** The table editor. */
    protected TableEditor tableEditor;

    /** The gd tb data. */
    protected GridData gdTbData;

    /** The width of whole table. */
    private int initWidth = 0;

    /**
     * Instantiates a new table setting composite read only.
     * 
     * @param parent container
     * @param style the SWT style of the composite.
     */
    public TableSettingCompositeReadOnly(Composite parent, int style)
    {
        // No operation column and no status column, so column 0 is the first configured column.
        super(parent, style);
        tbViewer = new TableViewer(this, SWT.BORDER | SWT.HIDE_SELECTION);

        tbData = tbViewer.getTable();
        tbData.setHeaderVisible(true);
        tbData.setLinesVisible(true);
        tbData.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
    }

    /**
     * Initialize the Control.
     */

    protected void initializeUI()
    {
        // create table columns.
        if (!createTableColumns())
        {
            return;
        }
        // Nothing is shown when the element has no ITableSource or no table for this control id.
        ITableSource tableSource = getElement().getAdapter(ITableSource.class);
        if (tableSource == null)
        {
            return;
        }
        ITableDataSource tableDataSource = tableSource.getTable(getControlId());
        if (tableDataSource != null)
        {
           // show option name with the order of sub-item, and sub-item name
            for(ITableData tableData:tableDataSource.getTableDatas())
            {
                for(IOption option: tableData.getOptions())
                {
                    // Disabled options get no rows.
                    if(!option.getEnabled())
                    {
                        continue;
                    }
                    // One row per sub-item of each enabled option. Only columns 0 and 1 are
                    // filled.
                    List<IItem> items = (List) option.getItems();
                    for(IItem subItem:items)
                    {
                        TableItem tableItem = new TableItem(tbData, SWT.CENTER);
                        // display name with order
                        TableEditor tableEditor = new TableEditor(tbData);
                        tableEditor.grabHorizontal = true;
                        tableEditor.grabVertical = true;
                        CLabel label = new CLabel(tbData, SWT.CENTER);
                        // The label is the option name followed by the item's 1-based position, so
                        // the third item gets the name plus "3".
                        label.setText(option.getName()+(items.indexOf(subItem)+1));
                        tableEditor.setEditor(label, tableItem, 0);
                       
                        // display sub-item name
                        tableEditor = new TableEditor(tbData);
                        tableEditor.grabHorizontal = true;
                        tableEditor.grabVertical = true;
                        label = new CLabel(tbData, SWT.CENTER);
                        label.setText(subItem.getName());
                        tableEditor.setEditor(label, tableItem, 1);
                    }
                }
            }
        }
    }

    /**
     * Deinitialize ui.
     */
    protected void deinitializeUI()
    {

    }

    /**
     * Gets the tb data as a control.
     * 
     * @return tb data
     */
    public Control getControl()
    {
        return this.tbData;
    }

    /**
     * Gets the init width.
     * 
     * @return init width
     */
    public int getInitWidth()
    {
        return initWidth;
    }

    /**
     * Creates the table columns.
     * 
     * @return true, if successful
     */
    private boolean createTableColumns()
    {
        IDataElement dataElement = OptionParser.parserDataElement(getConfigDataElement());
        if (dataElement == null)
        {
            return false;
        }
        // Unlike the editable table, this one does not grab extra vertical space.
        gdTbData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        // set dynamic height for table data based on content.
        GC gc = new GC(this);
        gdTbData.heightHint = getDisplayWidth(gc, dataElement.getHeight());
        tbData.setLayoutData(gdTbData);
        // Columns are sized by weight, proportional to their converted widths, and can't be
        // resized by the user.
        TableLayout tableLayout = new TableLayout();
        tbData.setLayout(tableLayout);
        for (String columnName : dataElement.getColumnNames())
        {
            int width = dataElement.getColumnWidth(columnName);
            tableLayout.addColumnData(new ColumnWeightData(getDisplayWidth(gc, width)));
            TableColumn tbclmn = new TableColumn(tbData, SWT.CENTER);
            // disable the adjustable width of column.
            tbclmn.setResizable(false);
            tbclmn.setText(columnName);
            // Sums the pixel widths, as the other controls' widths are.
            this.initWidth += getDisplayWidth(gc, width);
        }
        gc.dispose();
        return true;
    }

    /**
     * Gets the display width according to graphical context characters.
     * 
     * @param gc GC(Graphics context)
     * @param width the configured width.
     * @return width according to the graphics context
     */
    private int getDisplayWidth(GC gc, int width)
    {
        // Same conversion as the editable table. Each unit of 8, rounded up, becomes one measured
        // "A". Example: 20 gives 3 characters. A null gc or a width of 0 or less gives 0.
        if (gc == null || width <= 0)
        {
            return 0;
        }
        int count = width / 8 + (width % 8 > 0 ? 1 : 0);
        StringBuilder widthStr = new StringBuilder();
        for (int index = 0; index < count; index++)
        {
            widthStr.append("A");
        }
        return gc.textExtent(widthStr.toString()).x;
    }
}
