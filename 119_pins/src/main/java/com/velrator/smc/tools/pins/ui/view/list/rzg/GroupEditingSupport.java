package com.velrator.smc.tools.pins.ui.view.list.rzg;

import com.velrator.smc.tools.pins.extend.rzg.ExtendedPinFunctionModel;
import com.velrator.smc.tools.pins.ui.view.list.TableComboCellEditor;

import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.nebula.widgets.tablecombo.TableCombo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Edits the operation group of a pin function row through one combo editor that is shared by every
 * row.
 */
public class GroupEditingSupport extends EditingSupport {

	private AutoDropComboBoxCellEditor cellEditor;

	/**
	 * Index shown when the editor opened; setValue compares against it to skip writes when the
	 * user keeps the same entry.
	 */
	private int value = 0;

	public GroupEditingSupport(TreeViewer viewer) {
		super(viewer);
		cellEditor = new AutoDropComboBoxCellEditor((Composite) viewer.getControl(), new String[0], SWT.READ_ONLY);
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		// update group items before open cell editor
		cellEditor.setModel(element);
		// Because the editor is shared, its items are reloaded from this row's model before it is
		// returned.
		return cellEditor;
	}

	@Override
	public boolean canEdit(Object element) {
		if (element instanceof ExtendedPinFunctionModel) {
			ExtendedPinFunctionModel model = (ExtendedPinFunctionModel) element;
			List<String> operationGroupList = model.getOperationGroupList();
			// A row is editable only when its first operation group has an entry in the PFC group
			// map, and then only if the model itself allows editing.
			if ((operationGroupList != null) && model.getOperationPfcGroupMap().containsKey(operationGroupList.get(0))) {
				return model.canEdit();
			}
		}

		return false;
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof ExtendedPinFunctionModel) {
			ExtendedPinFunctionModel model = (ExtendedPinFunctionModel) element;
			List<String> functionGroupList = model.getOperationGroupList();
			String groupInUsed = model.getPinFunctionGroup();
			if ((functionGroupList != null) && functionGroupList.contains(groupInUsed)) {
				// The stored index is the position of the group in use within the operation group
				// list, which is also the order of the combo items.
				value = functionGroupList.indexOf(groupInUsed);
				return value;
			}
		}

		// When there is no list or the group in use is not in it, the combo shows the first item,
		// and choosing that first item still counts as a change.
		value = -1;
		return 0;
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof ExtendedPinFunctionModel && value instanceof Integer) {
			Integer choice = (Integer) value;
			// Negative indexes, meaning nothing is selected, are ignored.
			if (choice >= 0) {
				// The model is written and the viewer refreshed only when the index differs from
				// the one shown at open.
				if (this.value != choice) {
					((ExtendedPinFunctionModel) element).setOperationGroup(choice);
					getViewer().update(element, null);
					getViewer().refresh(getViewer().getColumnProperties());
				}
			}
		}
	}

	private class AutoDropComboBoxCellEditor extends TableComboCellEditor {

		private Object model;

		/**
		 * @param editor
		 * @param items
		 * @param style
		 */
		public AutoDropComboBoxCellEditor(Composite editor, String[] items, int style) {
			super(editor, items, style);
			// drop down on mouse activation
			this.setActivationStyle(1);
		}

		@Override
		protected Control createControl(final Composite parent) {

			/*
			 * Create the TableCombo control from superclass.
			 */
			final Control control = super.createControl(parent);

			/*
			 * Hide the combo once an item is selected.
			 */
			((TableCombo) control).addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					// Hiding the combo after a pick ends the edit without a second click.
					if (control != null) {
						((TableCombo) control).setVisible(false);
					}
				}

			});

			return control;
		}

		/**
		 * Update editable items
		 * 
		 * @param control
		 */
		@Override
		public void updateItems(Control control) {
			// The control argument is ignored; items always come from the current model.
			updateItemsFromModel();
		}

		/**
		 * Set model
		 * 
		 * @param model
		 */
		public void setModel(Object model) {
			this.model = model;
			updateItemsFromModel();
		}

		/**
		 * Update item list from model
		 */
		public void updateItemsFromModel() {
			if (model instanceof ExtendedPinFunctionModel) {
				// update items from model
				List<String> operationGroupList = ((ExtendedPinFunctionModel) model).getOperationGroupList();
				// A null group list leaves the previous items in place.
				if (operationGroupList != null) {
					setItems(operationGroupList.toArray(new String[operationGroupList.size()]));
				}
			}
		}

	}

}
