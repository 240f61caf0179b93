package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Combo;

/**
 * Bind the combo to the Option Select.
 */
public class ComboToBindingToSelection
{
	/** The combo. */
	protected Combo combo;

	/** The option. */
	protected IOption option;

	/**
	 * Instantiates a new combo to option binding.
	 *
	 * @param option the option.
	 * @param combo the combo.
	 */
	public ComboToBindingToSelection(IOption option, Combo combo)
	{
		this.option = option;
		this.combo = combo;
		// The listener is attached first, then the current state is applied, so the combo matches
		// the option from construction on.
		this.option.addSelectionListener(optionSelectionListener);
		combo.addDisposeListener(e -> option.removeSelectionListener(optionSelectionListener));
		refreshEnable();
	}

	/**
	 * Refresh the enable state of the combo.
	 */
	private void refreshEnable()
	{
		// Only the exact id "Div1" disables the combo. Every other selection enables it.
		if (option.getSelection().getId().equals("Div1"))
		{
			combo.setEnabled(false);
		}
		else
		{
			combo.setEnabled(true);
		}
	}

	/** The option selection listener. */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
	{
		public void selectionChanged(OptionSelectionEvent event)
		{
			refreshEnable();
		}
	};
}
