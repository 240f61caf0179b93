/*
 * Lets a tree cell pick the pin function of a PinNumberModel from a drop-down. One cell editor is
 * shared by all rows, and getCellEditor loads the edited row's function list into it. getValue
 * records the index of the current function in the field value. setValue writes only when the
 * chosen index differs from that recorded index. The inner editor marks each item whose real
 * function name is the board's default or alternate function with a board icon.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.nebula.widgets.tablecombo.TableCombo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TableItem;

/**
 * An editing support to set the Pin Function for a Pin Number.
 * UI Description Model: {@link PinNumberModel}
 * Edit: {@link PinNumberModel#setPinFunction} 
 */
public class FunctionEditingSupport extends EditingSupport {

	/**
	 * One instance serves every row; getCellEditor points it at the element being edited before it
	 * is shown.
	 */
	private AutoDropComboBoxCellEditor cellEditor;
	
	/**
	 * Set by getValue, so it holds the index for the row read last; setValue skips the write when
	 * the choice equals it.
	 */
	protected int value = 0;
	
	protected static Logger logger = Logger.getLogger(FunctionEditingSupport.class.getName());

	public FunctionEditingSupport(TreeViewer viewer) {
		super(viewer);
		// The single "not assigned" item only lasts until setModel loads a row's function list.
		cellEditor = new AutoDropComboBoxCellEditor((Composite) viewer.getControl(), new String[]{Messages.Pins_NotAssigned}, SWT.READ_ONLY);
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		// Items have to be reloaded on each call, since the same editor was last filled for
		// another row.
		cellEditor.setModel(element);
		return cellEditor;
	}

	@Override
	public boolean canEdit(Object element) {
		if (element instanceof PinNumberModel) {
			PinNumberModel model = (PinNumberModel) element;
			return model.canEdit();
		}
		return false;
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof PinNumberModel) {
			PinNumberModel model = (PinNumberModel) element;
			List<String> list = model.getPinFunctionList();
			String selection = model.getPinFunction();
			// Example: with list [A, B, C] and current function B, value becomes 1, so the combo
			// opens on B.
			if (list.contains(selection)) {
				value = list.indexOf(selection);
				logger.log(Level.FINE, "Get value {0}", value);
				return value;
			}
        }
        // When the current function is not in the list, the combo opens on item 0, and choosing
        // item 0 then matches value, so nothing is written.
        value = 0;//default value
		return 0;
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof PinNumberModel) {
			if (value instanceof Integer) {
				Integer choice = (Integer) value;
				
				//Here "value" means the selection, -1 means no selection.
				if(choice.intValue() >=0) {
					//if selection changed
					if(this.value != choice.intValue()) {
						// The chosen index is resolved against the model's list, which is the same
						// list updateItemsFromModel put into the combo.
						String option = ((PinNumberModel) element).getPinFunctionList().get(choice);
						logger.log(Level.FINE, "Option is selected: {0}", option);
						((PinNumberModel) element).setPinFunction(option);
						// Refreshes the row so its label shows the new function.
						this.getViewer().update(element, null);
					}				
				}
				
			}		
		}
	}

	/**
	 * Opens its list on the first mouse click and keeps the row's model so it can refill and
	 * decorate the items.
	 */
	private class AutoDropComboBoxCellEditor extends TableComboCellEditor {
		
    	private Object model;

		public AutoDropComboBoxCellEditor(Composite parent, String[] items, int style) {
			super(parent, items, style);	
			// Only one click will display the dropdown list
			setActivationStyle(ComboBoxCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION);
		}

		@Override
		protected Control createControl(Composite parent) {
			Control control = super.createControl(parent);
			// Hide combobox when an option item is selected.
			((TableCombo) control).addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					if (control != null) {
						((TableCombo) control).setVisible(false);
					}
				}
			});
			return control;
		}
		
		@Override
		public void updateItems(Control control) {
			// Items are reloaded first so the icons go on this row's entries and not on the
			// previous row's entries.
			updateItemsFromModel();

			List<TableItem> items = this.getTableItems();
			PinNumberModel pinModel = (PinNumberModel) this.model;
			ModelInfo modelInfo = pinModel.getAllocator().getModelInfo();
			String boardPinFunction = pinModel.getDefaultBoardFun();
			List<String> altPinList = pinModel.getAlternateBoardFunctions();				
			if (boardPinFunction != null && items !=null) {
				for (TableItem ti : items) {								
					String func = ti.getText();						
					// Item texts are display names, so each is turned into the real function name
					// before it is compared with the board functions.
					String realFunc = modelInfo.getPinGroupInfo().getRealFuncName(func);
					if(boardPinFunction.equals(realFunc) || altPinList.contains(realFunc)) {
						// Each matching item gets its own image, and that image is disposed with
						// the item to free its native resource.
						Image icon = Activator.getImageDescriptor("res/defaultBoard.png").createImage();
						ti.addDisposeListener(e -> icon.dispose());
						ti.setImage(icon);
					}
				}	
			}
		}

		/**
		 * Setting the model refills the items at once, so the combo never shows another row's
		 * list.
		 */
		public void setModel(Object model) {
			this.model = model;
			updateItemsFromModel();
		}

		public void updateItemsFromModel() {
			if (model instanceof PinNumberModel) {
				List<String> list = ((PinNumberModel) this.model).getPinFunctionList();
				this.setItems(list.toArray(new String[list.size()]));
			}
		}
		
	}
	
}
