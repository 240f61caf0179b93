package com.velrator.smc.riscv.clocks.ui;

import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.riscv.clocks.model.listener.OptionEvent;
import com.velrator.smc.riscv.clocks.utils.Utils;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Tooltip;

/**
 * Disable group UI components which bind with the option if the option isn't
 * enable.
 *
 */
public class GroupOutputBindingOptionClock {
	protected Group group;
	protected Option option;

	/**
	 * Disable group UI components which bind with the option if the option isn't
	 * enabled.
	 * @param group
	 * @param option
	 */
	public GroupOutputBindingOptionClock(Group group, Option option) {
		// If either argument is null the binding stays inert, and disconnect then does nothing.
		if (group != null && option != null) {
			this.group = group;
			this.option = option;

			if (option.getTooltip() != null) {
				Tooltip tooltip = new Tooltip();
				Tooltip.install(group, tooltip);			
				tooltip.setText(Utils.getTooltip(option));
			}
			refreshEnable();
			installListeners();
		}		
	}
	
	protected void refreshEnable() {
		// Only direct children are switched. JavaFX disables their descendants along with them.
		for (Node node : group.getChildren()) {
			if(node instanceof CheckBox){
				// Check boxes keep their own enable state
			} else {
				node.setDisable(!option.getEnabled());
			}

		}
	}
	
	/**
	 * Disconnect all the listeners.
	 */
	public void disconnect() {
		if (group != null && option != null) {
			// The listener is removed while option is still set, and only then are the fields
			// cleared.
			unstallListeners();
			group = null;
			option = null;
		}
	}
	
	private void installListeners() {
		option.addEnableListener(optEnableListener);
	}
	
	private void unstallListeners() {
		option.removeEnableListener(optEnableListener);
	}
	
	private OptionEnableListener optEnableListener = new OptionEnableListener() {
		@Override
		public void enableChanged(OptionEvent event) {
			refreshEnable();
		}		
	};
}
