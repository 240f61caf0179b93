/*
 * Provides a read-only drop-down cell editor that lets the user pick which component entry a
 * BoardFeatureModel row uses. canEdit enables the cell only when a row has at least two entries to
 * choose from. getCellEditor builds a fresh combo on every activation, listing
 * getComponentInfoList with labels made of a resolved name plus short name. getValue and setValue
 * read and write the row's current entry. setValue disposes the control of the editor stored in
 * cellEditor, so it relies on getCellEditor having run first for that edit.
 */
package com.velrator.smc.tools.board.page.view;

import com.velrator.smc.tools.board.model.BoardFeatureModel;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;

public class AvailableComponentEditingSupport extends EditingSupport {

    private ComboBoxViewerCellEditor cellEditor = null;
    /**
     * Resolves a display name from a component id when the model has no name of its own for a
     * supported id.
     */
    private FeatureViewService viewService;

    /**
     * combobox cellEditor. item list is dropped down on mouse activation
     */
    private class AutoDropComboBoxCellEditor extends ComboBoxViewerCellEditor {
        /**
         *constructor
         */
        public AutoDropComboBoxCellEditor(Composite parent, int style) {
            super(parent, style);
            // The list opens on the activating mouse click, so choosing takes a single click
            // instead of opening the combo first.
            this.setActivationStyle(ComboBoxViewerCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION);
        }

        protected Control createControl(Composite parent) {

            final Control control = super.createControl(parent);
            ((CCombo) control).addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    // A selection made while the list is still open is not committed; once the
                    // list has closed, focusLost ends the edit at once so the pick is applied
                    // without the user clicking elsewhere.
                    if (!((CCombo) control).getListVisible()) {
                      focusLost();
                    }
                }
            });
            return control;
        }
    }

    /**
     * constructor
     */
    public AvailableComponentEditingSupport(TableViewer viewer, FeatureViewService viewService) {
        super(viewer);
        this.viewService = viewService;
    }

    @Override
    protected CellEditor getCellEditor(Object element) {

        if (!(element instanceof BoardFeatureModel)) {
            return null;
        }

        final BoardFeatureModel featureModel = (BoardFeatureModel) element;
        // A new editor is built on every activation. The previous one is disposed here, and the
        // field keeps the latest one so setValue can dispose its control.
        if (cellEditor != null) {
            cellEditor.dispose();
        }
        cellEditor = new AutoDropComboBoxCellEditor((Composite) getViewer().getControl(), SWT.READ_ONLY);
        cellEditor.setLabelProvider(new LabelProvider() {

            @Override
            public String getText(Object element) {
                if (element instanceof BoardFeatureModel.ComponentData) {
                    BoardFeatureModel.ComponentData comInfo = (BoardFeatureModel.ComponentData) element;
                    String text = featureModel.getComponentName(comInfo);
                    // The model's own name is kept when the id is unsupported or the name is
                    // non-empty; otherwise the service supplies it. For example, with an empty
                    // name, a supported id, a service name "X" and a short name "(A)", the label
                    // is "X(A)".
                    if (!viewService.isSupport(featureModel.getComponentId(comInfo)) || (text != null && !text.isEmpty())) {
                        //not supported or already has a component name
                    }
                    else {
                        text = viewService.getComponentName(featureModel.getComponentId(comInfo));
                    }

                    return text + featureModel.getShortName(comInfo);
                }
                return "";
            }
        });

        cellEditor.setContentProvider(new ArrayContentProvider());
        cellEditor.setInput(featureModel.getComponentInfoList());
        return cellEditor;
    }

    @Override
    protected boolean canEdit(Object element) {
        if (element instanceof BoardFeatureModel) {
            BoardFeatureModel featureModel = (BoardFeatureModel) element;
            // Null or single-entry lists offer nothing to switch to, so the cell stays read-only.
            if (featureModel.getComponentInfoList() == null || featureModel.getComponentInfoList().size() <= 1) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    protected Object getValue(Object element) {
        if (element instanceof BoardFeatureModel) {
            BoardFeatureModel featureModel = (BoardFeatureModel) element;
            return featureModel.getCurrentComponentInfo();
        }

        return null;
    }

    @Override
    protected void setValue(Object element, Object value) {
        if (element instanceof BoardFeatureModel) {
            BoardFeatureModel featureModel = (BoardFeatureModel) element;
            BoardFeatureModel.ComponentData newValue = (BoardFeatureModel.ComponentData) value;
            // The combo control is disposed before the model changes, whether or not the value
            // differs.
            cellEditor.getControl().dispose();

            // Picking the entry that is already current leaves the model untouched and skips the
            // refresh.
            if (!featureModel.getCurrentComponentInfo().equals(newValue)) {
                featureModel.setCurrentComponentInfo(newValue);
                // Every child control still attached to the table, such as leftover editor
                // widgets, is disposed so the refresh redraws the rows with the newly chosen
                // component.
                for (Control item : ((Table) getViewer().getControl()).getChildren()) {
                    item.dispose();
                }
                getViewer().refresh();
            }
        }
    }

}
