/*
 * Combo cell editor that lists the pin functions of a PinNumberModel and flags those already in
 * use elsewhere. setModel stores the row's model and fills the items from getPinFunctionList.
 * updateItems refills the items and colours each in-use function red with a warning icon. Picking
 * an item hides the combo control.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;

import java.util.List;
import java.util.Set;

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

public class AutoDropComboBoxCellEditor extends TableComboCellEditor {
	private Object model; // PinNumberModel;
	private Color warnColor;

	public AutoDropComboBoxCellEditor(Composite parent, String[] items,
			int style) {
		super(parent, items, style);
		// With the mouse bit set, AbstractComboCellEditor.activate opens the dropdown after a
		// mouse activation and calls updateItems just before it opens.
		this.setActivationStyle(AbstractComboCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION);
		warnColor = new Color(Display.getCurrent(), new RGB(255, 0, 0));
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.jface.viewers.CellEditor#createControl(org.eclipse.swt.widgets
	 * .Composite)
	 */
	@Override
	protected Control createControl(Composite parent) {
		Control control = super.createControl(parent);
		((TableCombo) control).addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Hides the combo as soon as an item is picked, so the dropdown does not stay on
				// screen.
				if (control != null) {
					((TableCombo) control).setVisible(false);
				}
			}
		});
		return control;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.velrator.smc.tools.pins.ui.view.list.TableComboCellEditor#updateItems
	 * (org.eclipse.swt.widgets.Control)
	 */
	@Override
	public void updateItems(Control control) {

		updateItemsFromModel();
		List<TableItem> items = getTableItems();

		PinNumberModel pinModel = (PinNumberModel) model;
		// With no model set yet, or no table items, the list is left without warnings.
		if (pinModel == null || items == null) {
			return;
		}

		Set<String> inused = pinModel.getOtherInusedFuns();
		for(TableItem ti:items) {
			String fun = ti.getText();
			// Example: items "A" and "B" with an in-use set of {"B"} leave "A" unchanged and make
			// "B" red with the icon.
			if(inused.contains(fun)) {
				ti.setForeground(warnColor);
				final Image icon = Activator.getImageDescriptor("res/warning.png").createImage();
				// Each flagged item gets a newly created image, so that image is released when its
				// table item is disposed.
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
		// Any other model type keeps the current items unchanged.
		if (this.model instanceof PinNumberModel) {
			List<String> list = ((PinNumberModel) model).getPinFunctionList();
			setItems(list.toArray(new String[list.size()]));
		}
	}

}
