/*
 * Shows or hides an error icon for one item of an option. The icon is visible only while the
 * item's parent option is enabled, that item is the active selection, and the item's condition
 * reports it is not valid. The constructor takes the option from the item's parent and evaluates
 * once. It then listens to the option's enable and selection events and to the item's condition,
 * and each of these reruns the same check. disconnect removes those three listeners and clears the
 * fields.
 */
package com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite.binding;

import com.velrator.smc.tools.swcomponent.pfg.component.model.Item;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ConditionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ConditionIsValidListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionEnableListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionSelectionListener;

import javafx.scene.control.CheckBox;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

public class CheckBoxErrorBindingItem {

	protected CheckBox button;

	protected ImageView decoration;

	protected Option option;

	protected Item item;

	/*******************************************************************************************/
	/**
	 * CheckBox Error Binding Item : |- Label <-- (Option (raw), Item {options}) {CheckBox}
	 * 
	 * @param button
	 *            , decoration
	 * @param item
	 *            from Components
	 * */
	public CheckBoxErrorBindingItem(CheckBox button, ImageView decoration, Item item)
	{
		// The item must not be null, because its parent is read directly. A null button, a null
		// decoration or a missing parent leaves the object unbound.
		if ((button == null) || (decoration == null) || (item.getParent() == null)) return;

		this.button = button;
		this.decoration = decoration;
		this.item = item;
		// The parent is cast to Option, so the item must belong to an Option.
		this.option = (Option) item.getParent();

		refreshDecoration();
		installListeners();
	}

	protected void refreshDecoration()
	{
		// A disabled option hides the icon whatever the selection or validity.
		if (!option.getEnabled()) {
			hideDecoration();
			return;
		}
		// The condition is used without a null check, so the item must have one. A valid
		// condition, or another item being selected, hides the icon.
		if (option.isActive(item.getId()) && !item.getCondition().checkIsValided()) {
			showDecoration(item.getTooltip());
		} else {
			hideDecoration();
		}
	}

	protected final void hideDecoration()
	{
		decoration.setVisible(false);
	}

	protected final void showDecoration(String tooltip)
	{
		// With a null tooltip, whatever tooltip was installed earlier stays on the icon; each
		// non-null call installs a fresh Tooltip.
		if (tooltip != null) {
			Tooltip t = new Tooltip();
			Tooltip.install(decoration, t);
			t.setText(tooltip);
		}

		decoration.setVisible(true);
	}

	public void disconnect()
	{
		if ((button == null) || (decoration == null) || (item == null)) {
			return;
		}
		// Listeners are removed before the fields are cleared, because unstallListeners reads
		// option and item.
		unstallListeners();

		button = null;
		decoration = null;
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
		// The same Condition object returned here must be returned again in unstallListeners for
		// the removal to find this listener.
		item.getCondition().addIsValidListener(itemConditionListener);
	}

	private void unstallListeners()
	{
		option.removeEnableListener(optEnableListener);
		option.removeSelectionListener(optSelectionListener);
		item.getCondition().removeIsValidListener(itemConditionListener);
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

	private ConditionIsValidListener itemConditionListener = new ConditionIsValidListener() {

		@Override
		public void isValidChanged(ConditionEvent conditionEvent)
		{
			refreshDecoration();
		}
	};
}
