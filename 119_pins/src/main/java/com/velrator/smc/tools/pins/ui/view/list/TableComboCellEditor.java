package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.ui.Activator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.nebula.widgets.tablecombo.TableCombo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cell editor backed by a one-column TableCombo. Its value is the zero-based selection index as an
 * Integer, not the item text.
 */
public class TableComboCellEditor extends AbstractComboCellEditor {
    private String[] items;
    private List<TableItem> rowItems;
    /**
     * Held in a field so the choice survives when the popup closes and focus moves. It is reset to
     * 0 whenever the rows are repopulated.
     */
    int selection;

    TableCombo comboBox;

    /**
     * Default style
     */
    private static final int DEFAULT_STYLE = SWT.NONE;

    /**
     * Creates a new cell editor with no control and no set of choices. Initially, the cell editor has no cell validator.
     */
    public TableComboCellEditor() {
        setStyle(DEFAULT_STYLE);
    }

    /**
     * Creates a new cell editor with a combo containing the given list of choices.
     *
     * @param parent the parent control
     * @param items the list of strings for the combo
     */
    public TableComboCellEditor(final Composite parent, final String[] items) {
        this(parent, items, DEFAULT_STYLE);
    }

    /**
     * Creates a new cell editor with a combo containing the given list of choices.
     *
     * @param parent the parent control
     * @param items the list of strings for the combo
     * @param style the style bits
     */
    public TableComboCellEditor(final Composite parent, final String[] items, final int style) {
        super(parent, style);
        // Items may be set before or after the control exists; populateComboBoxItems fills the
        // table only once both are present, so either order works.
        setItems(items);
    }

    /**
     * Returns the list of choices for the combo box.
     *
     * @return the list of choices for the combo box
     */
    public String[] getItems() {
        return items;
    }

    /**
     * Sets the list of choices for the combo box
     *
     * @param items the list of choices for the combo box
     */
    public void setItems(final String[] items) {
        // Null is rejected; an empty array is accepted and leaves the combo with no rows.
        Assert.isNotNull(items);
        this.items = items;
        populateComboBoxItems();
    }

    @Override
    protected Control createControl(final Composite parent) {
        comboBox = new TableCombo(parent, getStyle());
        comboBox.setFont(parent.getFont());
        // Each item's text goes into column 0 of this single column.
        comboBox.defineColumns(new String[]{"Id"});
        comboBox.setClosePopupAfterSelection(true);
        comboBox.setEditable(false);   
        populateComboBoxItems();
        comboBox.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(final KeyEvent e) {
                keyReleaseOccured(e);
            }
        });

        comboBox.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetDefaultSelected(final SelectionEvent event) {
                applyEditorValueAndDeactivate();
            }

            @Override
            public void widgetSelected(final SelectionEvent event) {
                // Remember the selection in case the widget loses focus
                selection = comboBox.getSelectionIndex();
            }
        });

        comboBox.addTraverseListener(new TraverseListener() {
            @Override
            public void keyTraversed(final TraverseEvent e) {
                // Stops SWT from moving focus on Escape or Return; the key and selection listeners
                // handle those keys instead.
                if (e.detail == SWT.TRAVERSE_ESCAPE || e.detail == SWT.TRAVERSE_RETURN) {
                    e.doit = false;
                }
            }
        });

        comboBox.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(final FocusEvent e) {
                TableComboCellEditor.this.focusLost();
            }
        });
        
        
        return comboBox;
    }

    /**
     * Returns the zero-based index of the current selection.
     *
     * @return the zero-based index of the current selection wrapped as an <code>Integer</code>
     */
    @Override
    protected Object doGetValue() {
        return selection;
    }

    @Override
    protected void doSetFocus() {
        comboBox.setFocus();
    }

    /**
     * Sets the minimum width of the cell. The minimum width is 10 characters if <code>comboBox</code> is not <code>null</code> or <code>disposed</code> else it is 60 pixels to make sure the arrow button and some text is visible.
     */
    @Override
    public CellEditor.LayoutData getLayoutData() {
        final CellEditor.LayoutData layoutData = super.getLayoutData();
        // Falls back to 60 pixels without a live control. Otherwise the width is ten average
        // characters plus 10: a width of 7.6 truncates to 7, giving 7 * 10 + 10 = 80 pixels.
        if (comboBox == null || comboBox.isDisposed()) {
            layoutData.minimumWidth = 60;
        } else {
            final GC gc = new GC(comboBox);
            layoutData.minimumWidth = ((int) gc.getFontMetrics().getAverageCharacterWidth() * 10) + 10;
            gc.dispose();
        }
        return layoutData;
    }

    /**
     * Sets the zero-based index of the current selection.
     *
     * @param value the zero-based index of the current selection wrapped as an <code>Integer</code>
     */
    @Override
    protected void doSetValue(final Object value) {
        // Non-Integer values, or calls before the control exists, are logged and ignored, so the
        // previous selection stays.
        if (comboBox == null || !(value instanceof Integer)) {
            Activator.log("Invalid set value\n"); //$NON-NLS-1$
            return;
        }
        selection = (Integer) value;
        comboBox.select(selection);
    }

    /**
     * Updates the list of choices in the combo
     */
    private void populateComboBoxItems() {
        // The list is replaced on every call, even when nothing is filled, so getTableItems
        // returns an empty list until both the control and the items exist.
        rowItems = new ArrayList<TableItem>();
        if (comboBox != null && items != null) {
            comboBox.getTable().removeAll();
            for (int i = 0; i < items.length; i++) {
                TableItem ti = new TableItem(comboBox.getTable(), SWT.NULL);
                ti.setText(0, items[i]);
                rowItems.add(ti);
            }

            // Repopulating marks the value valid and selects the first row, even when the item
            // list is empty.
            setValueValid(true);
            selection = 0;
            return;
        }
    }

    /**
     * Applies the currently selected value and deactivates the cell editor
     */
    void applyEditorValueAndDeactivate() {
        // must set the selection before getting value
        selection = comboBox.getSelectionIndex();
        final Object newValue = doGetValue();
        markDirty();
        final boolean isValid = isCorrect(newValue);
        setValueValid(isValid);

        if (!isValid) {
            // getSelectionIndex gives -1 when nothing is selected. Out-of-range indexes fall back
            // to the combo's text for the {0} argument of the error pattern.
            if (items.length > 0 && selection >= 0 && selection < items.length) {
                setErrorMessage(MessageFormat.format(getErrorMessage(), (Object) items[selection]));
            } else{
                setErrorMessage(MessageFormat.format(getErrorMessage(), (Object) comboBox.getText()));
            }
        }

        // Listeners are told before deactivate, while the editor is still active.
        fireApplyEditorValue();
        deactivate();
    }

    protected void focusLost() {
        // Only an active editor applies its value, so a focus loss after deactivation does
        // nothing.
        if (isActivated()) {
            applyEditorValueAndDeactivate();
        }
    }

    protected void keyReleaseOccured(final KeyEvent keyEvent) {
        // Escape cancels without applying; Tab applies and closes. This runs on key press, not
        // release.
        if (keyEvent.character == '\u001b') { // Escape
            fireCancelEditor();
        } else if (keyEvent.character == '\t') { // tab
            applyEditorValueAndDeactivate();
        }
    }

    @Override
    public void updateItems(final Control control) {

    }

    protected List<TableItem> getTableItems() {
        return rowItems;
    }
}
