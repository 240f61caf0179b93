/*
 * Shows the name of an option's selected item in a text field that is made non-editable. The
 * binding tracks whichever item is selected. On a selection change, the item enable listener moves
 * from the old item to the new one before the text is refreshed. Option and item enable events
 * only rewrite the same name. disconnect removes the listeners from the option and from the item
 * currently tracked.
 */
package com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite.binding;

import com.velrator.smc.tools.swcomponent.pfg.component.model.Item;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ItemEnableListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ItemEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionEnableListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionSelectionListener;

import javafx.scene.control.TextField;

public class ReadOnlyTextBindingOption {

	protected TextField text;

	protected Item item;

	protected Option option;

	/*******************************************************************************************/
	/**
	 * ReadOnly Text Binding Option : |- Text <-- (Option (raw), Item (selection)) {TextField}
	 * 
	 * @param text
	 *            , Text
	 * @param option
	 *            from Components
	 * */
	public ReadOnlyTextBindingOption(TextField text, Option option)
	{
		// With a null argument nothing is bound, and disconnect returns at once.
		if ((text == null) || (option == null)) return;

		this.text = text;
		this.option = option;
		// The selected item; the selection listener moves to the option's new selection.
		this.item = option.getSelection();

		// The binding only writes the field and never reads it back, so edits are blocked.
		this.text.setEditable(false);
		refreshText();
		installListeners();
	}

	protected void refreshText()
	{
		// Enable state does not change what is shown; only the tracked item's name is written.
		text.setText(item.getName());
	}

	public void disconnect()
	{
		if ((text == null) || (option == null)) {
			return;
		}

		unstallListeners();

		text = null;
		item = null;
		option = null;
	}

	/**
	 * Event handle
	 */
	private void installListeners()
	{
		option.addEnableListener(optEnableListener);
		option.addSelectionListener(optSelectionListener);
		// Attached to the initially selected item only; the selection listener moves it
		// afterwards.
		item.addEnableListener(itemValueListener);
	}

	private void unstallListeners()
	{
		option.removeEnableListener(optEnableListener);
		option.removeSelectionListener(optSelectionListener);
		// Removes from the item held now, which is the latest selection, matching where the
		// listener was last added.
		item.removeEnableListener(itemValueListener);
	}

	private OptionEnableListener optEnableListener = new OptionEnableListener() {

		@Override
		public void enableChanged(OptionEvent event)
		{
			refreshText();
		}
	};

	private OptionSelectionListener optSelectionListener = new OptionSelectionListener() {

		@Override
		public void selectionChanged(OptionEvent event)
		{
			// The listener must leave the old item before the field is replaced. Otherwise the old
			// item keeps calling back and can no longer be detached. When the selection goes from
			// A to B, the listener leaves A, joins B, and the text becomes B's name.
			item.removeEnableListener(itemValueListener);
			item = option.getSelection();
			item.addEnableListener(itemValueListener);
			refreshText();
		}
	};

	private ItemEnableListener itemValueListener = new ItemEnableListener() {

		@Override
		public void enableChanged(ItemEvent event)
		{
			refreshText();
		}
	};
}
