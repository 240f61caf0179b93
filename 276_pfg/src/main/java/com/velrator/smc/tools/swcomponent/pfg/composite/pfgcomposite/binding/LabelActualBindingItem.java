/*
 * Shows, in a label, the name of the current selection of the option that owns a given item, and
 * greys the label out while that option is disabled. The constructor takes the option from the
 * item's parent and paints once. It then repaints on the option's enable and selection events and
 * on the item's value events. disconnect removes those three listeners and clears the fields.
 */
package com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite.binding;

import com.velrator.smc.tools.swcomponent.pfg.component.model.Item;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ItemEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ItemValueListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionEnableListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionSelectionListener;

import javafx.scene.control.Label;
import javafx.scene.paint.Color;

public class LabelActualBindingItem {

	protected Label label;

	protected Item item;

	protected Option option;

	/*******************************************************************************************/
	/**
	 * Label Binding Actual Item : |- Label <-- (Item (raw)) {Label}
	 * 
	 * @param label
	 *            Label
	 * @param item
	 *            Item from Components
	 * */
	public LabelActualBindingItem(Label label, Item item)
	{
		// The item must not be null, because its parent is read directly. A null label or a
		// missing parent leaves the object unbound.
		if ((label == null) || (item.getParent() == null)) return;

		this.label = label;
		this.item = item;
		// The parent is cast to Option, so the item must belong to an Option.
		this.option = (Option) item.getParent();

		refreshLabelActual();
		installListeners();
	}

	protected void refreshLabelActual()
	{
		// The label is disabled exactly when the option is. It is coloured #0066cc while enabled
		// and gray while disabled.
		label.disableProperty().set(!option.getEnabled());
		if (option.getEnabled()) {
			label.setTextFill(Color.web("#0066cc"));
		} else {
			label.setTextFill(Color.GRAY);
		}
		// The text is the option's selected item's name, not the given item's name; the option
		// must have a selection.
		label.setText(option.getSelection().getName());
	}

	public void disconnect()
	{
		if ((label == null) || (item == null)) {
			return;
		}

		// Runs before the fields are cleared, because removal reads option and item.
		unstallListeners();

		label = null;
		item = null;
		option = null;
	}

	/**
	 * Event handle
	 */
	private void installListeners()
	{
		option.addEnableListener(optEnableListener);
		item.addValueListerner(itemValueListener);
		option.addSelectionListener(optionSelectionListener);
	}

	private void unstallListeners()
	{
		option.removeEnableListener(optEnableListener);
		option.removeSelectionListener(optionSelectionListener);
		item.removeValueListener(itemValueListener);
	}

	private OptionEnableListener optEnableListener = new OptionEnableListener() {

		@Override
		public void enableChanged(OptionEvent event)
		{
			refreshLabelActual();
		}
	};

	private OptionSelectionListener optionSelectionListener = new OptionSelectionListener() {

		@Override
		public void selectionChanged(OptionEvent event)
		{
			refreshLabelActual();
		}
	};

	private ItemValueListener itemValueListener = new ItemValueListener() {

		@Override
		public void valueChanged(ItemEvent itemEvent)
		{
			refreshLabelActual();
		}
	};
}
