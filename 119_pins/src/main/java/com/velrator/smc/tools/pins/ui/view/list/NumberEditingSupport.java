package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.smc.tools.pins.sbd.SbdSupport;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinFunctionModel;

import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.nebula.widgets.tablecombo.TableCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;

/**
 * An editing support to set the Pin Number for a Pin Function.
 * UI Description Model: {@link PinFunctionModel}
 * Edit: {@link PinFunctionModel#setPinNumber} 
 */
public class NumberEditingSupport extends EditingSupport {

	/**
	 * One editor instance serves every row; getCellEditor points it at the current row.
	 */
	private AutoDropComboBoxCellEditor cellEditor;
	
	/**
	 * Index last reported by getValue; setValue skips writing when the chosen index equals it.
	 */
	private int value = 0;
	
	private static Logger logger = Logger.getLogger(NumberEditingSupport.class.getName());

	public NumberEditingSupport(TreeViewer viewer) {
		super(viewer);
		//the default execution drop-down list
		cellEditor = new AutoDropComboBoxCellEditor((Composite) viewer.getControl(), new String[]{Messages.Pins_NotAssigned}, 24);
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		//set as the drop-down list style
		cellEditor.setModel(element);
		return cellEditor;
	}

	@Override
	public boolean canEdit(Object element) {
		if (element instanceof PinFunctionModel) {
			PinFunctionModel model = (PinFunctionModel) element;
			return model.canEdit();
		}
		return false;
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof PinFunctionModel) {
			PinFunctionModel model = (PinFunctionModel) element;
			//Get the optional Pin Numbers
			List<String> list = model.getPinNumberList();
			//Get the current Pin Number
			String pinNumber = model.getPinNumber();

			String group = model.getPinGroup();
			ModelInfo modelInfo = model.getAllocator().getModelInfo();
			// The stored pin number is converted to its display form for the group, because the
			// option list holds display numbers.
			String realPinNum = modelInfo.getPinGroupInfo().getDisplayPinNumber(pinNumber, group);
			//If the current Pin Number is in the optional list, return its index,
			//which will be shown as the selection of the current value of the drop-down list.
			if (list.contains(realPinNum)) {
				// indexOf returns the first match, e.g. [10, 12, 12] with current 12 gives 1.
				value = list.indexOf(realPinNum);
				logger.log(Level.FINE, "Get value {0}", value);
				return value;
			}
        }
        //else, if the current Pin Number is not available, return 0,
        //which selects the first item of the drop-down list
        value = -1;//no stored index
        // With no match no index is stored, so choosing any item, item 0 included, is written.
        return 0;
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof PinFunctionModel) {
			if (value instanceof Integer) {
				Integer choice = (Integer) value;
				
				//Here "value" means the selection, -1 means no selection.
				if(choice.intValue() >=0) {
					//if selection changed
					if(this.value != choice.intValue()) {
						//get the selection text
						String option = ((PinFunctionModel) element).getPinNumberList().get(choice);
						logger.log(Level.FINE, "Option is selected: {0}", option);
						//set the selection text as Pin Number
						((PinFunctionModel) element).setPinNumber(option);
						//update the Pin table
						this.getViewer().update(element, null);
					}				
				}
				
			}		
		}
	}

	/**
	 * Combo editor that opens on the first click and marks items: red with a warning icon for pins
	 * used elsewhere or secure pins, a board icon for the board default pin.
	 */
	private class AutoDropComboBoxCellEditor extends TableComboCellEditor {
		
    	private Object model;
    	
    	private Color warnColor;

		public AutoDropComboBoxCellEditor(Composite parent, String[] items, int style) {
			super(parent, items, style);	
			// Only one click will display the dropdown list
			setActivationStyle(ComboBoxCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION);
			
            // One red Color per editor, reused for every warned item.
            warnColor = new Color(Display.getCurrent(), new RGB(255, 0, 0));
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
			// Items are reloaded first so colours and icons apply to the current row's items.
			updateItemsFromModel();
			
            List<TableItem> items = this.getTableItems();
			PinFunctionModel pinModel = (PinFunctionModel) this.model;
			//set red color for in-used pin numbers, board icon for the board pin number
			if(pinModel != null && items !=null) {
                //get the all pins that have been used, they are shown in red with a warning image.
                Set<String> inused = pinModel.getOtherInusedPins();
                for(TableItem ti : items) {
                    String pin = ti.getText();
                    // Item text is turned back into a real pin number for the in-use and secure
                    // checks, and then into display form for the board comparison.
                    ModelInfo modelInfo = pinModel.getAllocator().getModelInfo();
                    String pinNumber = modelInfo.getPinGroupInfo().getRealPinNumber(pin);
                    String pinGroup = pinModel.getPinGroup();
                    String displayPinNumber = modelInfo.getPinGroupInfo().getDisplayPinNumber(pinNumber, pinGroup);

                    String boardPin = pinModel.getDefaultBoardPin();
                    String displayBoardPinNumber = modelInfo.getPinGroupInfo().getDisplayPinNumber(boardPin, pinGroup);
                    //the board pin and the pin item are compared by display pin number
                    if(inused.contains(pinNumber) && boardPin !=null && displayPinNumber.equals(displayBoardPinNumber)) {
                        ti.setForeground(warnColor);
						// Each item gets its own Image, disposed together with that TableItem.
						Image warnDefaultBoardIcon = Activator.getImageDescriptor("res/warnDefaultBoard.png").createImage();
						ti.addDisposeListener(e -> warnDefaultBoardIcon.dispose());
						ti.setImage(warnDefaultBoardIcon);
                    } else if (inused.contains(pinNumber) && !pinModel.isSharedWithOtherInusedPin(pinNumber, false) || SbdSupport.isSecurePin(pinNumber, pinModel.getAllocator().getProject())) {
							ti.setForeground(warnColor);
						Image warnIcon = Activator.getImageDescriptor("res/warning.png").createImage();
						ti.addDisposeListener(e -> warnIcon.dispose());
						ti.setImage(warnIcon);
                    } else {
                        // The plain board icon is set only on board default pins that drew no
                        // warning.
                        if(boardPin != null && displayPinNumber.equals(displayBoardPinNumber)) {
							Image defaultBoardIcon = Activator.getImageDescriptor("res/defaultBoard.png").createImage();
							ti.addDisposeListener(e -> defaultBoardIcon.dispose());
							ti.setImage(defaultBoardIcon);
                        }
                    }
                }
			}
		}

		public void setModel(Object model) {
			this.model = model;
			updateItemsFromModel();
		}

		public void updateItemsFromModel() {
			// Other model types leave the previous items in place.
			if (model instanceof PinFunctionModel) {
				//get option list
				List<String> list = ((PinFunctionModel) this.model).getPinNumberList();
				//update the option list
				this.setItems(list.toArray(new String[list.size()]));
			}
		}
		
	}
	
}
