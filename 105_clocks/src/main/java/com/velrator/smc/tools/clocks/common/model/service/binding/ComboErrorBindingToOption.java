/*
 * Shows or hides an error image beside a combo box, and turns the combo's shown text red or black
 * to match. The choice depends on an option's enable state, its selected item and an error text.
 * That text is either fixed by the constructor or read from an IMessageProvider, which also feeds
 * the image's tooltip. Each constructor stores its arguments, installs the tooltip and evaluates
 * the state once. It then registers listeners on the option, its StaticItem entries and the
 * provider, and each of their events re-runs refreshDecoration. disconnect removes those listeners
 * and drops the references.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemEnableListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionEnableListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;

import javafx.scene.control.ComboBox;
import javafx.scene.control.ListCell;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;

public class ComboErrorBindingToOption implements IControlBinding {

	protected ComboBox<String> combo;
	protected ImageView decoration;
	protected OptionItem optionItem;
	protected String errorMessage;
	protected IMessageProvider messageProvider;
	/**
	 * Created in setToolTipInfo; with a provider, refreshDecoration rewrites its text on each
	 * refresh.
	 */
	private Tooltip tooltip;

	/**
	 * All four listeners funnel into refreshDecoration, so any of these events re-evaluates the
	 * whole decoration state.
	 */
	private IOptionEnableListener optEnableListener = e -> refreshDecoration();
	private IOptionSelectionListener optSelectListener = e -> refreshDecoration();
	private IItemEnableListener itemEnableListener = e -> refreshDecoration();
	private IMessageChangeListener messageChangeListener = e ->refreshDecoration();

	public ComboErrorBindingToOption(final ComboBox<String> combo, final ImageView decoration, final OptionItem
			optionItem, final String errorMessage) {
		// If any argument is null, nothing is stored or registered; disconnect then finds null
		// fields and skips listener removal.
		if ((combo != null) && (decoration != null) && (optionItem != null) && (errorMessage != null)) {
			this.combo = combo;
			this.decoration = decoration;
			this.optionItem = optionItem;
			this.errorMessage = errorMessage;
			// The tooltip must exist before refreshDecoration, which calls tooltip.setText when a
			// provider is present.
			setToolTipInfo();
			refreshDecoration();
			installListeners();
		}
	}

	public ComboErrorBindingToOption(final ComboBox<String> combo, final ImageView decoration, final OptionItem
			optionItem, final IMessageProvider  messageProvider) {
		if ((combo != null) && (decoration != null) && (optionItem != null) && (messageProvider != null)) {
			this.combo = combo;
			this.decoration = decoration;
			this.optionItem = optionItem;
			this.messageProvider = messageProvider;
			setToolTipInfo();
			refreshDecoration();
			installListeners();
		}
	}

	private void setToolTipInfo() {
		tooltip = new Tooltip();
		Tooltip.install(decoration, tooltip);
		// Each constructor sets only one of errorMessage and messageProvider, so exactly one
		// branch applies after a successful construction.
		if (errorMessage != null) {
			tooltip.setText(errorMessage);
		} else if (messageProvider != null) {
			tooltip.setText(messageProvider.getMessage());
		}

	}

	/**
	 * The decoration shows only with a non-blank message, an enabled option, and a selection that
	 * is missing or is not an enabled StaticItem. Example: with the option enabled and the message
	 * "Invalid", selecting "A" whose StaticItem is disabled shows it, and the same selection with
	 * "A" enabled hides it. A blank message or a disabled option hides it whatever the selection.
	 */
	protected void refreshDecoration() {
		String actualMessage = errorMessage;
		if (messageProvider != null) {
			actualMessage = messageProvider.getMessage();
			tooltip.setText(actualMessage);
		}
		if( (null != actualMessage) && (!actualMessage.isBlank()) && optionItem.getEnable())
		{
			final String selectedId = optionItem.getSelection();
			if(null != selectedId)
			{
				// A null or non-StaticItem result fails the instanceof test and is treated as an
				// error, like a disabled item.
				final Options.Option.Item selectedItem=optionItem.getItem(selectedId);
				if(selectedItem instanceof StaticItem && ((StaticItem) selectedItem).getEnable())
				{
					hideDecoration();
				}
				else
				{
					showDecoration();
				}
			}
			else
			{
				showDecoration();
			}
		}
		else
		{
			hideDecoration();
		}
	}

	/**
	 * These two helpers change text colour and image visibility together, pairing red text with a
	 * visible decoration.
	 */
	protected final void hideDecoration() {
		colorComboxText(combo, false);
		decoration.setVisible(false);
	}

	protected final void showDecoration() {
		colorComboxText(combo, true);
		decoration.setVisible(true);
	}
	/**
	 * A button cell that only shows the item text is created on first use if the combo has none,
	 * so there is a cell whose text fill can be set; later calls reuse the combo's existing button
	 * cell.
	 */
	private void colorComboxText(ComboBox<String> combo, boolean isError) {
		if (combo.getButtonCell() == null) {
			combo.setButtonCell(new ListCell<String>() {
		
				@Override
				protected void updateItem(String item, boolean empty) {
					super.updateItem(item, empty);
					setText(empty ? null : item);
				}
			});
		}
		if (isError) {
			combo.getButtonCell().setTextFill(Color.RED);
		} else {
			combo.getButtonCell().setTextFill(Color.BLACK);
		}
		
	}

	@Override
	public void disconnect() {
		if ((combo != null) && (decoration != null) && (optionItem != null)) {
			// Listeners are removed while optionItem is still set, because unstallLinsteners reads
			// it.
			unstallLinsteners();
			combo = null;
			decoration = null;
			optionItem = null;
			errorMessage = null;
		}
		if (messageProvider != null) {
		    // Disposal comes after unstallLinsteners has already removed this binding's listener
		    // from the provider.
		    messageProvider.dispose();
		    messageProvider = null;
		}
	}

	/**
	 * Each StaticItem returned by getItems at this moment gets the item-enable listener.
	 */
	protected void installListeners() {
		optionItem.addEnableListener(optEnableListener);
		optionItem.addSelectionListener(optSelectListener);
		for(final Options.Option.Item item:optionItem.getItems()) {
			if(item instanceof StaticItem) {
				((StaticItem) item).addEnableListener(itemEnableListener);
			}
		}
		if (messageProvider != null) {
		    messageProvider.addMessageChangeListener(messageChangeListener);
		}
	}

	protected void unstallLinsteners() {
		optionItem.removeEnabledListener(optEnableListener);
		optionItem.removeSelectionListener(optSelectListener);
		for(final Options.Option.Item item:optionItem.getItems()) {
			if(item instanceof StaticItem) {
				((StaticItem) item).removeEnableListener(itemEnableListener);
			}
		}
		if (messageProvider != null) {
		    messageProvider.removeMessageChangeListener(messageChangeListener);
		}
	}
}
