package com.velrator.smc.tools.swcomponent.faa.ui.ui;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.AbstractNode;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ActionType;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Binding;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ControlType;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.IBindingRefresh;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.IModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Option;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;

import java.util.Collection;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * 类描述：ColumnTwoEditingSupport. <br>The class.
 * 功能描述：edit element of column two depending on its type: editable,combox,txt 
 */
public class ColumnTwoEditingSupport extends EditingSupport {

    /**
     * The TreeViewer
     */
    private final TreeViewer viewer;

    /**
     * The combox editor
     */
    private AutoDropComboBoxCellEditor cbeditor;

    /**
     * The checked editor
     */
    private CheckboxCellEditor ckeditor;

    /**
     * The text editor
     */
    private TextCellEditor ctxteditor;

    /**
     * dummy item
     */
    private String[] dummyItems = { "" };

    /**
     * context editor error color
     */
    private Color errorColor;

    private IConfiguration configuration;

    private AbstractNode moduleInfo;

    /**
     * Construction method<br>
     * Construct the ColumnTwoEditingSupport with the paramters.
     * 
     * @param viewer
     *            the TreeViewer
     * @param configuration
     *            the configuration marked dirty after a change
     * @param moduleInfo
     *            the module info refreshed after a change
     */
    public ColumnTwoEditingSupport(final TreeViewer viewer, IConfiguration configuration, IModuleInfo moduleInfo) {
        super(viewer);
        this.viewer = viewer;
        this.configuration = configuration;
        this.moduleInfo = (AbstractNode) moduleInfo;
        // One combo, checkbox and text editor each are shared by all rows; the combo starts with a
        // single empty item and gets its real items in getCellEditor.
        this.cbeditor = new AutoDropComboBoxCellEditor((Composite) viewer.getControl(), this.dummyItems, SWT.READ_ONLY);

        this.ckeditor = new CheckboxCellEditor((Composite) viewer.getControl(), SWT.CHECK | SWT.READ_ONLY);

        this.ctxteditor = new TextCellEditor((Composite) viewer.getControl());

        // Display.getCurrent() requires the UI thread; the red system color belongs to the display
        // and is not disposed.
        Display display = Display.getCurrent();
        this.errorColor = display.getSystemColor(SWT.COLOR_RED);

    }

    /**
     * @see EditingSupport#canEdit(Object)
     * 
     *      功能描述 ：Test whether or not editing allowed on element for specific
     *      column
     * 
     * @param element
     *            - the element to be checked for editing allowed
     * @return - true if element can be edited, false otherwise
     */
    @Override
    protected boolean canEdit(Object element) {
        boolean editable = true;
        if (element instanceof Property) {
            Property prop = (Property) element;
            // Same rule as the gray text in ColumnOneLabelProvider: disabled, or in an unused
            // feature, means read-only. Other element types report true, but getCellEditor gives
            // them no editor, so no editing starts.
            editable = !(prop.getActionType().equals(ActionType.Disable)) && ((IModuleInfo) prop.getParent()).getFeatureInused();
        }
        return editable;
    }

    /**
     * @see EditingSupport#getCellEditor(Object)
     * 
     *      功能描述 ：Gets the cell editor associated with element for this editing
     *      support.
     * 
     * @param element
     *            - the element to associate the cell editor with
     * 
     * @return - the cell editor associated with element
     */
    @Override
    protected CellEditor getCellEditor(Object element) {
        CellEditor editor = null;
        Object data = element;
        if (data instanceof Property) {
            Property property = (Property) data;

            if (property.getControlType() == ControlType.COMBOBOX) {
                editor = this.cbeditor;
                // Items are rebuilt on every activation because the combo is shared; position i
                // holds option i, which getValue and setValue treat as the selection index.
                String[] s = new String[property.getOptions().size()];
                int i = 0;
                for (Option option : property.getOptions()) {
                    s[i] = option.getDisplay();
                    i++;
                }
                ((ComboBoxCellEditor) editor).setItems(s);
            } else if (property.getControlType() == ControlType.CHECKBOX) {
                editor = this.ckeditor;
            } else {
                editor = this.ctxteditor;
                // The validator is replaced on each activation so that it refers to the property
                // of the row being edited.
                setValidator(editor, property);
            }// if control_type end

        }
        return editor;
    }

    private void setValidator(CellEditor editor, final Property property) {
        final CellEditor targetEditor = editor;
        editor.setValidator(new ICellEditorValidator() {
            // Runs on each change to the text, not only on commit.
            public String isValid(Object value) {
                String errorMessage = null;
                // Control types other than COMBOBOX and CHECKBOX also get the text editor; for
                // anything but TEXTBOX this validator accepts every value.
                if (property.getControlType() == ControlType.TEXTBOX) {
                    Text control = (Text) targetEditor.getControl();
                    if (value instanceof String) {
                        // The typed text goes into the property only while the action type below
                        // is checked, and the previous value is then restored so that only a
                        // commit changes it; an error only turns the text red and never blocks the
                        // value, since null is returned for any string.
                        String previous = property.getSelection();
                        property.setSelectionValue((String) value);
                        
                        if(property.getActionType().equals(ActionType.Error)){
                            control.setForeground(errorColor);
                            property.outPutErrorMessage();
                        }else{
                            control.setForeground(null);
                        }
                        property.setSelectionValue(previous);
                    } else {
                        errorMessage = "Invalid - must be string";
                    }
                }
                return errorMessage;
            }
        });
    }

    /**
     * @see EditingSupport#getValue(Object)
     * 
     *      功能描述 ：Gets the value of specified element.
     * 
     * @param element
     *            - the element to retrieve the value of
     * 
     * @return the value of specified element
     */
    @Override
    protected Object getValue(Object element) {
        Object obj = null;
        if (element instanceof Property) {
            Property property = (Property) element;
            if (property.getControlType() == ControlType.COMBOBOX) {
                obj = property.getCurrentSelectionIndex();
            } else if (property.getControlType() == ControlType.CHECKBOX) {
                // Selection index 1 shows as checked; any other index, e.g. 0 or 2, shows as
                // unchecked.
                obj = property.getCurrentSelectionIndex() == 1 ? true : false;
            } else {
                obj = property.getSelection();
            }
        }
        return obj;
    }

    /**
     * @see EditingSupport#setValue(Object, Object)
     * 
     *      功能描述 ：Sets the new value for the specified element.
     * 
     * @param element
     *            - the element to set the new value for
     * @param value
     *            - the new value
     */
    @Override
    protected void setValue(Object element, Object value) {
        if (element instanceof Property) {
            Property property = (Property) element;
            if (property.getControlType() == ControlType.COMBOBOX) {
                // The combo editor returns the selected position, which matches the option order
                // built in getCellEditor.
                Integer index = (Integer) value;
                property.setCurrentSelectedIndex(index);
                property.outPutErrorMessage();
            } else if (property.getControlType() == ControlType.CHECKBOX) {
                Boolean temp = (Boolean) value;
                if (temp) {
                    // Checked stores index 1 and unchecked stores index 0, the inverse of the
                    // mapping in getValue.
                    property.setCurrentSelectedIndex(1);
                } else {
                    property.setCurrentSelectedIndex(0);
                }
            } else if (property.getControlType() == ControlType.TEXTBOX) {
                String temp = (String) value;
                property.setSelectionValue(temp);
                property.outPutErrorMessage();
            }
        }

        // Updating only this row is not enough, since a change can alter the state of other
        // properties; refreshViewer then updates all of them and the bindings.
        viewer.update(element, null);
        refreshViewer();

        // The configuration is marked dirty after every edit, even when the value did not change
        // or the element is not a Property.
        configuration.setDirty(true);

    }

    /**
     * 功能描述 ：Refresh the all element viewer of this configuration
     */
    private void refreshViewer() {
        // The full refresh runs only when the module info is a ModuleInfo; otherwise only the
        // edited row is updated.
        if (moduleInfo instanceof ModuleInfo) {
            if (moduleInfo != null) {
                for (Property prop : ((ModuleInfo) moduleInfo).getConfiguration().getAllProperties()) {
                    viewer.update(prop, null);
                }
            }

            Collection<Binding> bindings = ((ModuleInfo) moduleInfo).getResourceBinding().getBindings();
            for (Binding binding : bindings) {
                IBindingRefresh bindingRefresh = binding.getBindingRefresh();
                // Bindings without a refresh handler are skipped.
                if (bindingRefresh == null) {
                    continue;
                }
                // Effectiveness is updated only for bindings with a constraint, but priority is
                // refreshed for every binding that has a handler.
                if (binding.getConstraint() != null) {
                    bindingRefresh.updateBindingEffectvie(binding.getConstraint().isValid());
                }
                bindingRefresh.refreshPriority();
            }
            ((IModuleInfo)moduleInfo).configurationSettingChanged();

        }
    }

}
