package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.ConditionEvent;
import com.velrator.smc.rx.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionSelectionListener;

import javafx.scene.control.CheckBox;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

/**
 * This class is to show an error decoration for an item of a check box.
 *
 */
public class CheckBoxErrorBindingItem {
	protected CheckBox button;
	protected ImageView decoration;
	protected Item item;
	protected Option option;
	
	/**
	 * Constructor of CheckBoxErrorBindingItem.
	 * 
	 * @param button
	 * @param decoration
	 * @param item
	 */
	public CheckBoxErrorBindingItem(CheckBox button, ImageView decoration, Item item) {
		// The item must be non-null, because getParent is called on it. A null parent leaves the
		// object unbound.
		if (button == null || decoration == null || item.getParent() == null)
			return;
		this.button = button;
		this.decoration = decoration;
		this.item = item;
		// The parent is cast to Option, so it must be one.
		this.option = (Option) item.getParent();
		// The decoration shows only when the option is enabled, this item is active and its
		// condition fails. Each check hides it before the next one runs.
		refreshDecoration();
		installListeners();
	}
	
	/**
	 * Refresh image of the decoration based on condition of the button.
	 */
	protected void refreshDecoration() {
		// If option is disable. Hide the decoration.
		if (!option.getEnabled()) {
			hideDecoration();
			return;
		}
		
		// If uncheck case.
		if (!option.isActive(item.getId())) {
			hideDecoration();
			return;
		}
		
		// Check condition of check option.
		if (item.getCondition().checkIsValided() == false) {
			showDecoration(item.getTooltip());
			return;
		}
		
		hideDecoration();
	}
	
	/**
	 * Hide the decoration
	 */
	final protected void hideDecoration() {
		decoration.setVisible(false);
	}
	
	/**
	 * Show the decoration
	 * 
	 * @param message
	 */
	final protected void showDecoration(String message) {
		// With a null message, any tooltip installed earlier stays on the decoration.
		if (message != null) {
			Tooltip tooltip = new Tooltip();
			Tooltip.install(this.decoration, tooltip);
			tooltip.setText(message);
		}
		decoration.setVisible(true);
	}

	/**
	 * Remove all listeners
	 */
	public void disconnect() {
		// Returns early if the object was never bound, because the fields are then null.
		if (button == null || decoration == null || item == null)
			return;
		unstallListeners();
		button = null;
		decoration = null;
		item = null;
		option = null;
	}
	
	/*************************************************************************************************************
	 * Define listeners
	 ************************************************************************************************************/
	/**
	 * Install listeners for this class
	 */
	private void installListeners() {
		option.addEnableListener(optEnableListener);
		option.addSelectionListener(optSelectionListener);
		// Condition validity can change without a selection change, so it is watched separately.
		item.getCondition().addIsValidListener(itemConditionListener);
	}
	
	/**
	 * Remove all listeners
	 */
	private void unstallListeners() {
		option.removeEnableListener(optEnableListener);
		option.removeSelectionListener(optSelectionListener);
		item.getCondition().removeIsValidListener(itemConditionListener);
	}
	
	private OptionEnableListener optEnableListener = new OptionEnableListener() {
		public void enableChanged(OptionEvent event) {
			CheckBoxErrorBindingItem.this.refreshDecoration();
		}
	};
	
	private OptionSelectionListener optSelectionListener = new OptionSelectionListener() {
		public void selectionChanged(OptionEvent event) {
			CheckBoxErrorBindingItem.this.refreshDecoration();
		}
	};
	
	private ConditionIsValidListener itemConditionListener = new ConditionIsValidListener() {
		public void isValidChanged(ConditionEvent event) {
			refreshDecoration();
		}
	};
}
