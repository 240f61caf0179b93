/*
 * Keeps a JavaFX check box and an option's selection in step in both directions. The box is shown
 * checked whenever the item with id "uncheck" is not active. Toggling the box selects either that
 * item or the single other id found among the option's items. The constructor finds that id,
 * pushes the current state into the box and then registers one listener on each side; disconnect
 * removes both and drops the references.
 */
package com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite.binding;

import com.velrator.smc.tools.swcomponent.pfg.component.model.Item;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionSelectionListener;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.CheckBox;

public class CheckBoxBindingOption {

	protected CheckBox button;

	protected Option option;

	/**
	 * Id of the last item whose id is not "uncheck". With items "uncheck" and "on" it becomes
	 * "on"; if every item is "uncheck" it stays null.
	 */
	protected String checkItem;

	/*******************************************************************************************/
	/**
	 * CheckBox Binding Option : |- CheckBox <-- Option (raw) <--> Items (set) {CheckBox}
	 * 
	 * @param button
	 *            CheckBox
	 * @param option
	 *            Option from Components
	 * */
	public CheckBoxBindingOption(CheckBox button, Option option)
	{
		// If either argument is null, the object stays unbound with all fields null, and
		// disconnect later returns at once.
		if ((button == null) || (option == null)) return;

		this.button = button;
		this.option = option;

		for (Item item : option.getItems()) {
			if (!"uncheck".equals(item.getId())) {
				checkItem = item.getId();
			}
		}

		// The box is set from the option before the listeners exist, so this first sync does not
		// go through buttonSelectionlistener.
		refreshSelection();
		installListeners();
	}

	/**
	 * Refresh selection of check box from option selection -->> reflect current selection check box content
	 */
	protected void refreshSelection()
	{
		// Any selection other than "uncheck", including one that is not checkItem, shows as
		// checked.
		button.setSelected(!option.isActive("uncheck"));
	}

	public void disconnect()
	{
		if ((button == null) || (option == null)) {
			return;
		}
		// Listeners must be removed before the fields are nulled, because unstallListeners
		// dereferences both.
		unstallListeners();

		button = null;
		option = null;
	}

	/**
	 * Event handle
	 */
	private void installListeners()
	{
		option.addSelectionListener(optSelectionListener);
		button.selectedProperty().addListener(buttonSelectionlistener);
	}

	private void unstallListeners()
	{
		option.removeSelectionListener(optSelectionListener);
		button.selectedProperty().removeListener(buttonSelectionlistener);
	}

	private OptionSelectionListener optSelectionListener = new OptionSelectionListener() {

		@Override
		public void selectionChanged(OptionEvent event)
		{
			refreshSelection();
		}
	};

	private ChangeListener<Boolean> buttonSelectionlistener = new ChangeListener<Boolean>() {

		@Override
		public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue)
		{
			// A checked box selects checkItem and an unchecked box selects "uncheck"; this also
			// runs when refreshSelection changes the box.
			if (newValue) {
				option.setSelection(checkItem);
			} else {
				option.setSelection("uncheck");
			}
		}
	};
}
