package com.velrator.smc.swc.cg.rx.lvd.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/** 
 * @brief RX140 LVD code data model, define the method about the LVD code.
 */
public class RX140LVDCodeSource extends RX130LVDCodeSource
{

	/**<b>Description</b>
	 * Default constructor
	 * @param allocatable - value got from allocatable
	 *
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDCodeSource#RX130LVDCodeSource(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable)
	 */
	public RX140LVDCodeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	/**<b>Description</b>
	 * calculate the register option value.<br>
	 * Base value 0x08, plus 1, 2 or 3 for the LVD0 levels 2.85, 2.53 or 1.90,
	 * plus 4 when the LVD0 reset is disabled.
	 * @param options - LVD option
	 * @return the value of the register
	 */
	@Override
	protected int calculateRegOptValue(IAllocatableOptionSource options)
	{
		// Example: 2.53 with reset disabled gives 8 + 2 + 4 = 14. A selection of 3.85 matches none
		// of the branches and adds nothing, so with the reset enabled the result stays 8.
		int regValue = 8;
		IOption optVolLevel = options.getOption("LVD_VoltLvl");
		if (optVolLevel.isActive(RX140LVDConstants.ID_285))
		{
			regValue = regValue + 1;
		} else if (optVolLevel.isActive(RX140LVDConstants.ID_253))
		{
			regValue = regValue + 2;
		} else if (optVolLevel.isActive(RX140LVDConstants.ID_190))
		{
			regValue = regValue + 3; 
		} 
		IOption optLVD0Start = options.getOption("LVD0Start");
		// "ResetDisable" must match the item id of the LVD0Start option.
		if (optLVD0Start.isActive("ResetDisable"))
		{
			regValue = regValue + 4;
		}
		return regValue;
	}
}
