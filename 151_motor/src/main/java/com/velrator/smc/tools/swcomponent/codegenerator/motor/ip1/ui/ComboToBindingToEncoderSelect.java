package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Combo;

/**
 * Bind the combos item to the encoder option
 */
public class ComboToBindingToEncoderSelect
{
	/** The combo. */
	private Combo combo;

	/** The option. */
	private IOption encoderOption;
	private IOption pinOption;

	private String cdName;

	/**
	 * Instantiates a new combo to encoder option binding.
	 *
	 * @param combo the combo.
	 * @param encoderOption the encoder option.
	 * @param pinOption the pin option.
	 */
	public ComboToBindingToEncoderSelect(Combo combo, IOption encoderOption, IOption pinOption)
	{
		this.encoderOption = encoderOption;
		this.combo = combo;
		this.pinOption = pinOption;
		encoderOption.addSelectionListener(optionSelectionListener);
		combo.addDisposeListener(e -> encoderOption.removeSelectionListener(optionSelectionListener));

		updateOption();

	}

	/**
	 * The combo is kept at one entry while the encoder selection id contains "1". Otherwise a
	 * second entry, named after the pin option's "ExtCD" item, is added.
	 */
	private void updateOption()
	{
		// When there is no "ExtCD" item, cdName keeps its previous value.
		IItem cdOption = pinOption.getItem("ExtCD");

		if (cdOption != null)
		{
			cdName = cdOption.getName();
		}
		// Any id containing the character "1" anywhere matches, not only an exact id.
		if (encoderOption.getSelection().getId().contains("1"))
		{
			if (combo.getItemCount() == 2)
			{
				combo.remove(1);
				// After the second entry is removed, the first is selected so the combo never
				// shows an empty selection.
				combo.select(0);
			}

		}
		else
		{
			// The entry is added at index 1 only when the combo holds exactly one item and that
			// item's text has no "D".
			if (combo.getItemCount() == 1 && !(combo.getItem(0).contains("D")))
				combo.add(cdName, 1);
		}
	}

	/** The option selection listener */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			updateOption();
		}
	};

}
