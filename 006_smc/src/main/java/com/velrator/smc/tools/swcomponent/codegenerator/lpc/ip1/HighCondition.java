/*
 * Checks whether the allocatable's clocks fit high-speed operating limits for the selected supply
 * voltage. The result is false when the allocatable is disabled. Otherwise the method reads each
 * clock socket, divides non-zero values by 1,000,000, takes VCC as a string in thousandths,
 * chooses a limit and error message from the voltage band, and compares every clock against it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;

public class HighCondition extends ClockCondition{

	@Override
	public boolean getEffective() {
		if(!allocatable.getEnable())
			return false;
		boolean isOpMdEnable = true;
		// 12.0 is the default limit, used when VCC is absent or outside the bands below, for
		// example under 1.8.
		double lim = 12.0;
		
		if(inputSocketBclk != null)
		{
			// A zero reading leaves the field at its previous value, so a clock dropping to 0
			// keeps the old frequency.
			if(Double.compare((Double)inputSocketBclk.getValue(),0.0) != 0)
			{
				bclk = (Double)inputSocketBclk.getValue() / 1000000;
			}
		}
		
		if(inputSocketPclka != null)
		{
			if(Double.compare((Double)inputSocketPclka.getValue(),0.0) != 0)
			{
				pclka = (Double)inputSocketPclka.getValue() / 1000000;
			}
		}
		
		if(inputSocketPowerVol.getValue() != null)
		{
			// Worked example: the string "3300" gives 3.3, which falls in the 2.7 to 5.5 band.
			vcc = Double.valueOf((String) inputSocketPowerVol.getValue()) / 1000;
			if(1.8 <= vcc && vcc < 2.4)
			{
				// Traced: VCC 2.0 selects limit 8.0, and the message has PCLKB replaced by "BCLK,
				// PCLKA, PCLKB".
				errMessage = Messages.errHM2d4les.replace("PCLKB", "BCLK, PCLKA, PCLKB");
				lim = 8.0;
			}
			else if(2.4 <= vcc && vcc < 2.7)
			{	
				errMessage = Messages.errHigh2d4abv.replace("PCLKB", "BCLK, PCLKA, PCLKB");
				lim = 16.0;
			}
			else if(2.7 <= vcc && vcc <= 5.5)
			{
				// The message choice depends on whether PCLKA or BCLK has a positive frequency.
				if(!(pclka > 0.0) && !(bclk > 0.0))
				{
					errMessage = Messages.errHigh2d7abv;
				}
				else
				{
					errMessage = Messages.erHi2d7abv;
				}
			}
		}
		
		if(Double.compare((Double)inputSocketIclk.getValue(),0.0) != 0)
		{
			iclk = (Double)inputSocketIclk.getValue() / 1000000;
		}
		
		if(Double.compare((Double)inputSocketFclk.getValue(),0.0) != 0)
		{
			fclk = (Double)inputSocketFclk.getValue() / 1000000;
		}
		
		if(Double.compare((Double)inputSocketPclkb.getValue(),0.0) != 0)
		{
			pclkb = (Double)inputSocketPclkb.getValue() / 1000000;
		}

		if(Double.compare((Double)inputSocketPclkd.getValue(),0.0) != 0)
		{
			pclkd = (Double)inputSocketPclkd.getValue() / 1000000; 
		}

		if(2.7 <= vcc && vcc <= 5.5)
		{
			// Traced: ICLK 48, FCLK 32, PCLKB 32 and PCLKD 54 pass; FCLK 40 fails.
			if(iclk <= 54.0 && fclk <= 32.0 && pclka <= 54.0 && pclkb <= 32.0 && pclkd <= 54.0 && bclk <= 32.0)
				isOpMdEnable = true;
			else
				isOpMdEnable = false;
		}
		else
		{
			// Traced: VCC 2.5 sets lim to 16, so ICLK 20 makes the result false.
			if(iclk <= lim && fclk <= lim && pclka <= lim && pclkb <= lim && pclkd <= lim && bclk <= lim)
				isOpMdEnable = true;
			else
				isOpMdEnable = false;
		}

		return isOpMdEnable;

	}
}
