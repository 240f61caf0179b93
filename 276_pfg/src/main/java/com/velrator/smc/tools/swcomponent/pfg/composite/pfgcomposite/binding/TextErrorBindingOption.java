/*
 * Marks a text field bound to an option as being in error when the option is enabled and its
 * selected item has a condition that is not valid. In that case the field's inner text turns red
 * and an error icon with a combined tooltip appears beside it. The constructor creates the icon,
 * adds it to the field's parent pane and evaluates once. It then listens to the option's enable
 * and selection events and to the condition of each item that has one. Every event re-evaluates
 * the current selection. disconnect detaches all these listeners using the per-item map.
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

import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;

public class TextErrorBindingOption {

	protected TextField textField;

	protected ImageView decoration;

	protected Option option;

	// map key with item for unstall listerner
	private Map<String, ItemConditionListener> itemConditionListeners = new HashMap<String, ItemConditionListener>();

	/**
	 * Passed to PFGPlugin.getEntry; the external form of the result is the icon's image URL.
	 */
	private static String errorIconPath = "resource/icons/errorImage.png";

	/*******************************************************************************************/
	/**
	 * TextField Error Binding Option : |- Text <-- (Option (raw), Item {options}) {Text}
	 * 
	 * @param textField
	 *            TextField
	 * @param option
	 *            from Components
	 * */
	public TextErrorBindingOption(TextField textField, Option option)
	{
		if ((textField == null) || (option == null)) return;

		this.textField = textField;
		decoration = new ImageView(PFGPlugin.getEntry(errorIconPath).toExternalForm());

		// place the error icon right of the text field in its parent pane
		Pane pane = (Pane) textField.getParent();
		// The parent must be a Pane. The 15 by 15 icon sits 3 pixels right of the field's current
		// width. With layoutX 20 and width 200 it lands at x 223, and at y = layoutY + 4.
		pane.getChildren().add(decoration);
		decoration.setFitHeight(15);
		decoration.setFitWidth(15);
		decoration.setLayoutX(textField.getLayoutX() + textField.getWidth() + 3);
		decoration.setLayoutY(textField.getLayoutY() + 4);

		this.option = option;

		// Evaluated once before listeners are installed so that the initial error state is shown
		// immediately.
		refreshDecoration();
		installListeners();
	}

	protected void refreshDecoration()
	{
		if (!option.getEnabled()) {
			hideDecoration();
			return;
		}
		// A selection with no condition counts as valid and hides the icon; a disabled option
		// hides it before this test.
		if ((option.getSelection().getCondition() != null) && !option.getSelection().getCondition().checkIsValided()) {

			// The option tooltip is placed first and the selection tooltip is appended after a
			// newline; if both are null, no tooltip is installed.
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
		colorComboBoxText(textField, false);
		decoration.setVisible(false);
	}

	protected final void showDecoration(String tooltip)
	{
		colorComboBoxText(textField, true);
		// A null tooltip leaves any previously installed tooltip on the icon.
		if (tooltip != null) {
			Tooltip t = new Tooltip();
			Tooltip.install(decoration, t);
			t.setText(tooltip);
		}

		decoration.setVisible(true);
	}

	/**
	 * The parameter is not read; the field itself is styled. setStyle replaces the whole inline
	 * style, so any other inline style on the field is lost.
	 */
	private void colorComboBoxText(TextField textField, boolean isRed)
	{
		if (isRed) {
			this.textField.setStyle("-fx-text-inner-color: red;");
		} else {
			this.textField.setStyle("-fx-text-inner-color: black;");
		}
	}

	public void disconnect()
	{
		if ((textField == null) || (decoration == null) || (option == null)) {
			return;
		}

		// Must run before the fields are nulled, since removal reads option and its items.
		unstallListeners();

		textField = null;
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

		// Every item gets a mapped listener, but only items with a condition have it attached.
		// Removal uses the same null test.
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
	 * One instance per item so that each can be removed by id; any of them re-evaluates the
	 * current selection.
	 */
	private class ItemConditionListener extends ConditionIsValidListener {

		@Override
		public void isValidChanged(ConditionEvent event)
		{
			refreshDecoration();
		}
	}
}
