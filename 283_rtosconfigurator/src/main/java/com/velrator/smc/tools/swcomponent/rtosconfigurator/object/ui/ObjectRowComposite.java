/*
 * Edits one table row of an object tab: each column in columnList gets a Text or CCombo laid over
 * the given TableItem with a TableEditor, starting at table column 1 because column 0 holds the
 * tab's add and delete labels. After initialize, each cell is tied to the IOption with the same
 * column id from the row allocatable's option source. Text edits write the option and re-run the
 * constraint check on the row's grandparent allocatable; combo picks write the option only.
 * updateValidateStatus colours text cells red while their option is in error.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.object.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.ComboBoxItems;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosColumn;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IOption;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class ObjectRowComposite extends AbstractComposite
{
    private Collection<RtosColumn>                 columnList;
    private IAllocatableOptionSource               optionSource;
    private String                                 rowId = "";
    /**
     * Holds one Text or CCombo per column whose data type is TEXTBOX or COMBOBOX, in columnList
     * order.
     */
    private ArrayList<Object>                      cells = new ArrayList<Object>();
    protected AbstractAllocatable                  allocatable;
    
    public ObjectRowComposite(Table parent, int style, String rowId, TableItem item, Collection<RtosColumn> columnList)
    {
        super(parent, style);
        this.rowId = rowId;
        this.columnList = columnList;
        createComposite(parent, item);
    }
    
    public void createComposite(Table table, TableItem item)
    {
        setLayout(new FillLayout(SWT.HORIZONTAL | SWT.VERTICAL));
    
        // Starts at 1 because table column 0 belongs to the add and delete labels of
        // ObjectTabComposite.
        int colIndex = 1;
        for (RtosColumn rtosColumn : this.columnList)
        {
            switch (rtosColumn.getDataType())
            {
                case TEXTBOX:
                {
                    Text textBox = addTextbox(table, item, colIndex);
                    cells.add(textBox);
                }
                break;

                case COMBOBOX:
                {
                    CCombo comboBox = addCombobox(table, item, rtosColumn.getComboboxItems().getDisplayList(), colIndex);
                    cells.add(comboBox);
                }
                break;
                
                // Columns of other data types get no cell but still move colIndex on, so later
                // cells keep their own table column.
                default:
                    break;
            }
            colIndex++;
        }
    }

    public String getRowId()
    {
        return rowId;
    }

    protected void initializeOption()
    {
        // The option source must be set here, before initializeComposite and updateValidateStatus
        // read options from it.
        this.allocatable = this.getAllocatable();
        this.optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
    }

    protected void initializeComposite()
    {
        int colIndex = 0;
        for (RtosColumn rtosColumn : this.columnList)
        {
            IOption option = optionSource.getOption(rtosColumn.getColumnId());
            // The cell is taken at the column's position in columnList, which matches the order
            // createComposite added cells.
            Object cell = cells.get(colIndex);
            if (cell instanceof Text)
            {
                Text textbox = (Text) cell;
                ModifyListener listener = createModifyListener(textbox, option);
                textbox.addModifyListener(listener);
            }
            else if (cell instanceof CCombo)
            {
                CCombo combobox = (CCombo) cell;
                SelectionAdapter selectionAdapter = createSelectionAdapter(combobox, option, rtosColumn.getComboboxItems());
                combobox.addSelectionListener(selectionAdapter);
            }
            colIndex++;
        }

        // The row's parent is the tab allocatable and its parent is the object-level allocatable,
        // which is where constraints are checked.
        this.allocatable.getParent().getParent().checkContrain();

        // Passing true makes each option already in error send its message once when the row first
        // appears.
        updateValidateStatus(true);
    }

    protected void deinitializeComposite()
    {
        for (Object cell : cells)
        {
            if (cell instanceof Text)
            {
                ((Text) cell).dispose();
            }
            else if (cell instanceof CCombo)
            {
                ((CCombo) cell).dispose();
            }
        }
        // Disposing each cell fires its dispose listener, which also disposes the TableEditor
        // while the row item is still alive.
        cells.clear();
    }

    protected void deinitializeOption()
    {
        optionSource = null;
    }

    private CCombo addCombobox(Table table, TableItem item, String[] cmbItems, int column)
    {
        TableEditor editor = new TableEditor(table);
        // With grabHorizontal the combo is stretched to the full width of its cell.
        editor.grabHorizontal = true;
    
        CCombo comboBox = new CCombo(table, SWT.BORDER);
        comboBox.setEditable(false);
        comboBox.setEnabled(true);
        comboBox.setItems(cmbItems);

        editor.setEditor(comboBox, item, column);
        // While the whole table is disposed its items and columns go first; the editor then
        // needs no disposing.
        comboBox.addDisposeListener(e -> {
            if (!item.isDisposed()) {
                editor.dispose();
            }
        });
        return comboBox;
    }
    
    private Text addTextbox(Table table, TableItem item, int column)
    {
        TableEditor editor = new TableEditor(table);
        editor.grabHorizontal = true;
        
        Text textBox = new Text(table, SWT.BORDER);
        GridData gridDataText = new GridData();
        gridDataText.horizontalAlignment = SWT.FILL;
        gridDataText.grabExcessHorizontalSpace = true;
        textBox.setEditable(true);
        textBox.setLayoutData(gridDataText);
        
        editor.setEditor(textBox, item, column);
        textBox.addDisposeListener(e -> {
            if (!item.isDisposed()) {
                editor.dispose();
            }
        });
        return textBox;
    }
    
    private ModifyListener createModifyListener(Text textBox, IOption option)
    {
        String tabId = allocatable.getParent().getId();
        // The row number is the row id without the tab id; for tab id "task" and row id "task3" it
        // is "3".
        String rowNum = rowId.replace(tabId, "");
        
        // An empty value is filled from the default, with "[X]" replaced by the row number; a
        // default "obj[X]" in row "task3" becomes "obj3".
        if (option.getValue().isEmpty())
        {
            if (option.getDefaultValue().contains("[X]"))
            {
                option.setValue(option.getDefaultValue().replace("[X]", rowNum));
            }
            else
            {
                option.setValue(option.getDefaultValue());
            }
        }
        // The text is set before the returned listener is attached, so this first fill fires no
        // modify event and runs no constraint check.
        textBox.setText(option.getValue());
        
        return new ModifyListener()
        {
            public void modifyText(ModifyEvent e)
            {
                // The old value is recorded only on the first edit, so it keeps the value from
                // before any editing in this row.
                if (null == option.getOldValue())
                {
                    option.setOldValue(option.getValue());
                }
                
                String currentValue = textBox.getText();
                
                // Set null keyword as upper case
                if (currentValue.equalsIgnoreCase("null") 
                        && !currentValue.equals("NULL"))
                {
                    currentValue = currentValue.toUpperCase();
                    Point cursor = textBox.getSelection();
                    // setText fires another modify event, so this handler runs again with "NULL"
                    // and stores it; when the outer call goes on, the option already holds "NULL"
                    // and the branch below is skipped.
                    textBox.setText(currentValue);
                    // Restoring the selection keeps the caret where the user was typing after the
                    // text is replaced.
                    textBox.setSelection(cursor);
                }
                
                // Only a real change updates the option, so re-entering with the same text does
                // not check constraints twice.
                if (!option.getValue().equals(currentValue))
                {
                    option.setValue(currentValue);
                    // Constraints are checked at the object level after each change, since an
                    // option's error can depend on other rows.
                    allocatable.getParent().getParent().checkContrain();

                    if (option.isError())
                    {
                        MessageUtility.sendMessage(option.getErrorMsg());
                    }
                }
            }
        };
    }

    private SelectionAdapter createSelectionAdapter(CCombo comboBox, IOption option, ComboBoxItems items)
    {
        if (option.getValue().isEmpty())
        {
            option.setValue(option.getDefaultValue());
        }

        // The combo shows the item whose value equals the option value; when none match, nothing
        // is selected.
        int index = 0;
        for (ComboBoxItems.Item item : items.getAll())
        {
            if (item.getValue().equals(option.getValue()))
            {
                comboBox.select(index);
                break;
            }
            index++;
        }

        return new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                int index = comboBox.getSelectionIndex();
                // Maps the selected display position back to its stored value, so the display list
                // and items.getAll() must be in the same order.
                String value = items.getItem(index).getValue();
                option.setValue(value);
            }
        };
    }
    
    /**
     * Update the status color of all the UI of this page depending on the status of the Validator.
     */
    public void updateValidateStatus(boolean isSendMsg)
    {
        // Only text cells are coloured; combo cells are counted so that colIndex stays in line
        // with cells.
        int colIndex = 0;
        for (RtosColumn rtosColumn : this.columnList)
        {
            IOption option = optionSource.getOption(rtosColumn.getColumnId());
            Object cell = cells.get(colIndex);
            if (cell instanceof Text)
            {
                Text textBox = (Text) cell;
                if (option.isError())
                {
                    textBox.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
                    
                    if (isSendMsg)
                    {
                        MessageUtility.sendMessage(option.getErrorMsg());
                    }
                }
                else
                {
                    // Resetting to the composite's foreground clears the red once the option is no
                    // longer in error.
                    textBox.setForeground(getForeground());
                }
            }
            colIndex++;
        }
    }
    
    /**
     * Refreshes colours without sending messages, as used when a tab refreshes all its rows.
     */
    public void updateValidateStatus()
    {
        updateValidateStatus(false);
    }
}
