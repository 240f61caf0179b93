/*
 * Edits the pin of a pin-function tree row through a read-only combo that opens on mouse
 * activation. One inner combo editor is shared by all rows. getCellEditor binds it to the row's
 * PinFunctionModel and refills its items with that model's pin names. getValue turns the model's
 * current pin into an index and caches it in the value field. setValue compares the chosen index
 * with that cache and only on a change calls setPinName and refreshes the row. Pin names used by
 * other functions are shown red with a warning icon unless they are shared.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinFunctionModel;

import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.nebula.widgets.tablecombo.TableCombo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;

public class AvailableAssignmentEditingSupport extends EditingSupport {

	private AutoDropComboBoxCellEditor cellEditor;
	/**
	 * Index last reported by getValue; setValue relies on it being set during the same edit so
	 * that it can skip an unchanged choice.
	 */
	private int value = 0;

	private static Logger logger = Logger.getLogger(AvailableAssignmentEditingSupport.class.getName());

	public AvailableAssignmentEditingSupport(TreeViewer viewer) {
		super(viewer);
		// Starts with only the not-assigned label; the real items arrive through setModel when a
		// row is edited.
		cellEditor = new AutoDropComboBoxCellEditor(
				(Composite) viewer.getControl(),
				new String[] { Messages.Pins_NotAssigned },
				SWT.READ_ONLY);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.jface.viewers.EditingSupport#getCellEditor(java.lang.Object)
	 */
	@Override
	protected CellEditor getCellEditor(Object element) {
		// Rebinding on every call lets the single editor serve whichever row is being edited.
		cellEditor.setModel(element);
		return cellEditor;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.jface.viewers.EditingSupport#canEdit(java.lang.Object)
	 */
	@Override
	public boolean canEdit(Object element) {
		if (element instanceof PinFunctionModel) {
			return ((PinFunctionModel) element).canEdit();
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.viewers.EditingSupport#getValue(java.lang.Object)
	 */
	@Override
	protected Object getValue(Object element) {
		if (element instanceof PinFunctionModel) {
			List<String> list = ((PinFunctionModel) element)
					.getPinNumberList();

			String pinNumber = ((PinFunctionModel) element).getPinNumber();
			String group = ((PinFunctionModel) element).getPinGroup();
			ModelInfo modelInfo = ((PinFunctionModel) element).getAllocator().getModelInfo();
			// The lookup uses the display pin number for the pin's group, not the raw stored pin
			// number.
			String realPinNum = modelInfo.getPinGroupInfo().getDisplayPinNumber(pinNumber, group);

			// Example: the list ["P1","P2","P3"] with display number "P2" gives index 1; a number
			// not in the list falls through to 0.
			if ( list.contains(realPinNum) ) {
				value = list.indexOf(realPinNum);

				logger.log(Level.FINE,"Get value {0}", value);
				return value;
			}
		}
		// Rows that are not PinFunctionModel and pins not found both report index 0, the first
		// combo item.
		value = 0;
		return 0;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.jface.viewers.EditingSupport#setValue(java.lang.Object,
	 * java.lang.Object)
	 */
	@Override
	protected void setValue(Object element, Object value) {
		if (!(element instanceof PinFunctionModel)) {
			return;
		}
		if (value instanceof Integer) {
			int choice = (int) value;
			// only apply a non-negative choice that differs from the current one
			if (choice>=0 && this.value != choice) {
				((PinFunctionModel) element).setPinName((int) value);
				// A null property array makes the viewer refresh all of the row's labels.
				getViewer().update(element, null);
			}
		}
	}

	private class AutoDropComboBoxCellEditor extends TableComboCellEditor {
		private Object model; // PinFunctionModel;
		private Color warnColor;
		public AutoDropComboBoxCellEditor(Composite parent, String[] items, int style) {
			super(parent, items, style);
			this.setActivationStyle(AbstractComboCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION);
			warnColor = new Color(Display.getCurrent(), new RGB(255,0,0));
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.CellEditor#createControl(org.eclipse.swt.widgets.Composite)
		 */
		@Override
		protected Control createControl(Composite parent) {
			Control control = super.createControl(parent);
			((TableCombo)control).addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					if (control != null) {
						((TableCombo)control).setVisible(false);
					}
				}
			});
			return control;
		}

		/* (non-Javadoc)
		 * @see com.velrator.smc.tools.pins.ui.view.list.TableComboCellEditor#updateItems(org.eclipse.swt.widgets.Control)
		 */
		@Override
		public void updateItems(Control control) {

			updateItemsFromModel();
			List<TableItem> items = getTableItems();

			PinFunctionModel pinModel = (PinFunctionModel) model;

			if (pinModel == null || items == null) {
				return;
			}
			// Pin labels in use by other functions are flagged, except those that
			// isSharedWithOtherInusedPin reports as shared, which keep their normal look.
			Set<String> inused = pinModel.getOtherInusedPinLbls();
			for (TableItem ti : items) {
				String pinName = ti.getText();
				if (inused.contains(pinName) && !pinModel.isSharedWithOtherInusedPin(pinName, true)) {
					ti.setForeground(warnColor);
					// Each flagged item gets a new image, which is freed when that item is
					// disposed.
					final Image icon = Activator.getImageDescriptor("res/warning.png").createImage();
					ti.addDisposeListener(e -> icon.dispose());
					ti.setImage(icon);
				}
			}
		}

		public void setModel(Object model) {
			this.model = model;
			updateItemsFromModel();
		}

		public void updateItemsFromModel() {
			// Only a PinFunctionModel refills the items; any other model leaves the previous list
			// in place.
			if (this.model instanceof PinFunctionModel) {
				List<String> list = ((PinFunctionModel) model)
						.getPinNameList();
				setItems(list.toArray(new String[list.size()]));
			}
		}
	}

}
