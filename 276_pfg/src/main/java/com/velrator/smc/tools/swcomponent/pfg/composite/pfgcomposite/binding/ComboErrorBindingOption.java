/*
 * Marks a combo box bound to an option as being in error when the option is enabled and its
 * selected item has a condition that is not valid. In that case the combo's button text turns red
 * and an error icon with a combined tooltip appears beside it. The constructor creates the icon,
 * adds it to the combo's parent pane and evaluates once. It then listens to the option's enable
 * and selection events and to the condition of every item that has one. Every event re-evaluates
 * the current selection, not the item that raised the event. disconnect removes the listeners,
 * using the per-item map filled at install time.
 */
package com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite.binding;

import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Item;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ConditionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ConditionIsValidListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionEnableListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionSelectionListener;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.control.ComboBox;
import javafx.scene.control.ListCell;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;

public class ComboErrorBindingOption {

	protected ComboBox<String> combo;

	protected ImageView decoration;

	protected Option option;

	// map key with item for unstall listerner
	private Map<String, ItemConditionListener> itemConditionListeners = new HashMap<String, ItemConditionListener>();

	/**
	 * Passed to PFGPlugin.getEntry; the external form of the result is the image URL.
	 */
	private static String errorIconPath = "resource/icons/errorImage.png";

	/*******************************************************************************************/
	/**
	 * Combo Error Binding Option : |- Combo <-- (Option (raw), Item {options}) {Combo}
	 * 
	 * @param combo
	 *            Combo
	 * @param option
	 *            from Components
	 * */
	public ComboErrorBindingOption(ComboBox<String> combo, Option option)
	{
		if ((combo == null) || (option == null)) return;

		this.combo = combo;
		// The icon is created here rather than passed in, and it is added to the scene graph
		// below.
		decoration = new ImageView(PFGPlugin.getEntry(errorIconPath).toExternalForm());

		// place the error icon right of the combo box in its parent pane
		Pane pane = (Pane) combo.getParent();
		// The parent must be a Pane. The icon is 15 by 15 and is placed 3 pixels right of the
		// combo's current width. With layoutX 100 and width 150 it lands at x 253, and at y =
		// layoutY + 4.
		pane.getChildren().add(decoration);
		decoration.setFitHeight(15);
		decoration.setFitWidth(15);
		decoration.setLayoutX(combo.getLayoutX() + combo.getWidth() + 3);
		decoration.setLayoutY(combo.getLayoutY() + 4);

		this.option = option;

		// Evaluated before listeners are installed so that the initial state shows without waiting
		// for an event.
		refreshDecoration();
		installListeners();
	}

	protected void refreshDecoration()
	{
		if (!option.getEnabled()) {
			hideDecoration();
			return;
		}
		// A selection with no condition counts as valid and hides the icon.
		if ((option.getSelection().getCondition() != null) && !option.getSelection().getCondition().checkIsValided()) {

			// The option tooltip "A" and the selection tooltip "B" give "A\nB". If only one is
			// non-null, that one is used. If both are null, showDecoration installs no tooltip.
			String finalTooltip = option.getTooltip();

			if (option.getSelection().getTooltip() != null) {
				if (finalTooltip != null) {
					finalTooltip += "\n" + option.getSelection().getTooltip();
				} else {
					finalTooltip = option.getSelection().getTooltip();
				}
			}

			showDecoration(finalTooltip);
		} else {
			hideDecoration();
		}
	}

	protected final void hideDecoration()
	{
		colorComboBoxText(combo, false);
		decoration.setVisible(false);
	}

	protected final void showDecoration(String tooltip)
	{
		colorComboBoxText(combo, true);
		if (tooltip != null) {
			Tooltip t = new Tooltip();
			Tooltip.install(decoration, t);
			t.setText(tooltip);
		}

		decoration.setVisible(true);
	}

	private void colorComboBoxText(ComboBox<String> combo, boolean isRed)
	{
		// A button cell is created once, on first use, so that setTextFill has a cell to colour.
		// Its updateItem sets text only for non-empty updates.
		if (combo.getButtonCell() == null) {
			combo.setButtonCell(new ListCell<String>() {

				@Override
				protected void updateItem(String item, boolean empty)
				{
					if (!empty) {
						super.updateItem(item, empty);
						setText(item);
					}
				}
			});
		}

		if (isRed) {
			combo.getButtonCell().setTextFill(Color.RED);
		} else {
			combo.getButtonCell().setTextFill(Color.BLACK);
		}
	}

	public void disconnect()
	{
		if ((combo == null) || (decoration == null) || (option == null)) {
			return;
		}

		// Must run before the fields are nulled, since removal reads option and its items.
		unstallListeners();

		combo = null;
		decoration = null;
		option = null;
	}

	/**
	 * Event handle
	 */
	private void installListeners()
	{
		option.addEnableListener(optEnableListener);
		option.addSelectionListener(optSelectionListener);

		// A listener is created and mapped for every item, but it is attached only where a
		// condition exists. Removal applies the same null test so the two stay matched.
		for (Item item : option.getItems()) {
			ItemConditionListener itemCondListener = new ItemConditionListener();
			itemConditionListeners.put(item.getId(), itemCondListener);

			if (item.getCondition() != null) {
				item.getCondition().addIsValidListener(itemCondListener);
			}
		}
	}

	private void unstallListeners()
	{
		option.removeEnableListener(optEnableListener);
		option.removeSelectionListener(optSelectionListener);

		for (Item item : option.getItems()) {
			if (item.getCondition() != null) {
				item.getCondition().removeIsValidListener(itemConditionListeners.get(item.getId()));
			}
		}
	}

	private OptionEnableListener optEnableListener = new OptionEnableListener() {

		@Override
		public void enableChanged(OptionEvent event)
		{
			refreshDecoration();
		}
	};

	private OptionSelectionListener optSelectionListener = new OptionSelectionListener() {

		@Override
		public void selectionChanged(OptionEvent event)
		{
			refreshDecoration();
		}
	};

	/**
	 * One instance per item so that each can be removed by id; all instances call the same outer
	 * refreshDecoration.
	 */
	private class ItemConditionListener extends ConditionIsValidListener {

		@Override
		public void isValidChanged(ConditionEvent event)
		{
			refreshDecoration();
		}
	}
}
