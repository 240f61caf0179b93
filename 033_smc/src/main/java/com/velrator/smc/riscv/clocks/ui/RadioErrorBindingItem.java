/*
 * Shows an error icon beside a radio button when its item is the option's active choice but the
 * item itself is disabled. Enable changes of the item and selection changes of the option both
 * rerun refreshDecoration, which also updates the tooltip text. disconnect removes both listeners.
 */
package com.velrator.smc.riscv.clocks.ui;

import com.velrator.smc.riscv.clocks.model.Item;
import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.model.listener.ItemEnableListener;
import com.velrator.smc.riscv.clocks.model.listener.ItemEvent;
import com.velrator.smc.riscv.clocks.model.listener.OptionEvent;
import com.velrator.smc.riscv.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.riscv.clocks.utils.Utils;

import javafx.scene.control.RadioButton;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

/**
 * The bind between radio button and option of table
 * It shows the error decoration if the selected item is not enabled.
 *
 */
public class RadioErrorBindingItem {
	protected RadioButton button;
	protected ImageView decoration;
	protected Option option;
	protected Item item;
	/**
	 * The tooltip is created for every binding but installed on the decoration only when the
	 * option has tooltip text.
	 */
	private Tooltip tooltip = new Tooltip();
	
	/**
	 * Link between table item option and UI components.
	 * @param button
	 * @param decoration
	 * @param item
	 */
	public RadioErrorBindingItem(RadioButton button, ImageView decoration, Item item) {
		// Null controls or an item without a parent leave all fields null, so nothing is bound and
		// disconnect does nothing.
		if (button == null || decoration == null || item.getParent() == null) {
			return;
		}
		
		this.button = button;
		this.decoration = decoration;
		this.item = item;
		this.option = (Option)item.getParent();
		
		if (this.option.getTooltip() != null) {
			Tooltip.install(this.decoration, tooltip);
			tooltip.setText(Utils.getTooltip(option));
		}

		refreshDecoration();
		installListeners();
	}
	

	/**
	 * Refresh option tooltips and error decoration
	 */
	protected void refreshDecoration() {
		if (option.getTooltip() != null) {
			tooltip.setText(Utils.getTooltip(option));
		}
		// Both parts are needed: an inactive disabled item hides the icon, and so does an active
		// enabled one. Selecting a disabled item shows it.
		if(option.isActive(item.getId()) && !item.getEnabled()){
			decoration.setVisible(true);
		} else {
			decoration.setVisible(false);
		}
	}
	
	/**
	 * Disconnect all the listeners.
	 */
	public void disconnect() {
		if (button == null || decoration == null || item == null) {
			return;
		}

		unstallListeners();
		
		button = null;
		decoration = null;
		item = null;
		option = null;
	}
	
	/**
	 * The item enable listener catches the item becoming disabled while it is selected. The option
	 * selection listener catches a disabled item being selected.
	 */
	private void installListeners() {
		item.addEnableListener(itemEnableListener);		
		option.addSelectionListener(optSelectionListener);
	}
	
	private void unstallListeners() {
		item.removeEnableListener(itemEnableListener);
		option.removeSelectionListener(optSelectionListener);
	}

	private ItemEnableListener itemEnableListener = new ItemEnableListener() {
		@Override
		public void enableChanged(ItemEvent event) {
			refreshDecoration();
		}		
	};
	
	private OptionSelectionListener optSelectionListener = new OptionSelectionListener() {
		@Override
		public void selectionChanged(OptionEvent event) {
			refreshDecoration();
		}		
	};
}
