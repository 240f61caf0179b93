/*
 * Models the hs oscillator as a fixed 8000.0 output with no value errors, no options to cache and
 * nothing to release. Its only behaviour is enabling hs_stop_mode from the exclkswitcher selection
 * and checking which binding lines refer to it.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.service;

import com.velrator.smc.tools.clocks.service.AbstractOscillatorService;

public class HsClockService extends AbstractOscillatorService
{


	public HsClockService()
	{
		this.id = "hs";
	}

	@Override
	public double getOutPutFrequency()
	{
		return 8000.0;
	}

	@Override
	public void initialize()
	{
		this.id = "hs";
	}

	@Override
	public boolean checkValueError()
	{
		return false;
	}

	@Override
	public void dispose()
	{

	}

	@Override
	public void setOperationEnable(boolean enable)
	{

		// The enable state of hs_stop_mode follows only the exclkswitcher selection, not the
		// argument.
		if (optionService.getOptionItem("exclkswitcher")
				.isActive("hs_exclkswitcher"))
		{

			optionService.getOptionItem("hs_stop_mode").setEnabled(true);

		}
		else
		{

			optionService.getOptionItem("hs_stop_mode").setEnabled(
					false);

		}

	}

	/**
	 * Returns true for an empty list, or when at least one line starts with this id and each such
	 * line's second "_" part is exclkswitcher. For example, ["hs_exclkswitcher", "main_x"] gives
	 * true, while ["hs_pll"] and ["main_x"] give false.
	 */
	public boolean justOutputEmclkSwitcher()
	{

		String id[];

		boolean justexclk = false;

		if (getBindingLines().isEmpty())
		{
			return true;
		}
		for (String line : getBindingLines())
		{

			id = line.split("_");

			if (id[0].equals(getId()))
			{
				if (id[1].equals("exclkswitcher"))
				{
					justexclk = true;
				}
				else
				{
					return false;
				}
			}
		}

		return justexclk;

	}

	@Override
	protected void initializOptions()
	{

	}

	@Override
	protected void setDisabled(boolean disable)
	{

	}

}
