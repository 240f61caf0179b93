/*
 * Defines the RL78/G23 DTC parent component by wiring in the G23 settings panel, the binding id,
 * three code generators built from G23 templates and the slave channel children. When the option
 * source is built, the inherited setup runs first and then, by device pin count, activation source
 * items for peripherals absent on smaller packages are masked in each of the 24 actsrc options.
 * The thresholds nest, so a device below 36 pins gets every mask, while one with 80 or more pins
 * gets none.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.DTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g23.ui.G23DTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.AbstractDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class G23DTC extends AbstractDTC
{
	protected AllocatableTagSource tagSource;

	/**
	 * Names of the 24 activation source options, actsrc0 to actsrc23, in which the pin-count rules
	 * mask items.
	 */
	protected String[] maskOptList =
	{
		"actsrc0",
		"actsrc1",
		"actsrc2",
		"actsrc3",
		"actsrc4",
		"actsrc5",
		"actsrc6",
		"actsrc7",
		"actsrc8",
		"actsrc9",
		"actsrc10",
		"actsrc11",
		"actsrc12",
		"actsrc13",
		"actsrc14",
		"actsrc15",
		"actsrc16",
		"actsrc17",
		"actsrc18",
		"actsrc19",
		"actsrc20",
		"actsrc21",
		"actsrc22",
		"actsrc23"
	};

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new G23DTCCompositeSource(this);
	}

	/**
	 * add a slave component if DTC can not found any slave component
	 * */
	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable,
			String childChannel) {
		// Delegates to addSlaveChild so a default slave is built exactly like an explicit one, as
		// a G23DTCDn on the given channel.
		addSlaveChild(parentAllocatable, childChannel);
	}

	/**
	 * add a DTC slave component
	 * 
	 * @param parentAllocatable
	 * @param childChannel
	 */
	public static void addSlaveChild(Allocatable parentAllocatable,
			String childChannel) {
		G23DTCDn cmd = new G23DTCDn();
		// The channel is stored at Level2, the level G23DTCDn reads back for its id, name and
		// condition.
		cmd.setChannel(ChannelLevel.Level2, childChannel);
		parentAllocatable.addChild(cmd);
	}

	@Override
	protected String getBindingId()
	{
		return G23DTCConstants.BINDINGTCID;
	}

	@Override
	public String getId()
	{
		return "DTC";
	}

	@Override
	public String getName()
	{
		return "DTC";
	}

	@Override
	public String getType()
	{
		return "DTC";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// The three generators are added in order: the header from dtc.h, the config body from
		// dtc.c whose DTCConfigCBodyCode adds section globals, and user code from dtc_user.c.
		ICode code = new ConfigurationCHeadCode(this);

		code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78G23/dtc.h"));
		codeSource.addCode(code);

		code = new DTCConfigCBodyCode(this);

		code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78G23/dtc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78G23/dtc_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		super.initializeOptionSource(optionSource);
		
		// For example, a 32-pin device passes all six checks below, while a 44-pin device masks
		// only the intp6, intp7 and uart3 items.
		if(pinCount < 36)
		{
			for(String option : maskOptList)
			{
				Option disOption = optionSource.getOption(option);

				maskItem(disOption, "uarta0re_itm19");
				maskItem(disOption, "uarta0tr_itm20");
			}
		}
		
		if(pinCount < 40)
		{
			for(String option : maskOptList)
			{
				Option disOption = optionSource.getOption(option);
				maskItem(disOption, "key_itmx9");
			}
		}
		if(pinCount < 44)
		{
			for(String option : maskOptList)
			{
				Option disOption = optionSource.getOption(option);
				maskItem(disOption, "uarta1re_itm21");
				maskItem(disOption, "uarta1tr_itm22");
			}
		}
		
		if(pinCount < 48)
		{
			for(String option : maskOptList)
			{
				Option disOption = optionSource.getOption(option);
				maskItem(disOption, "intp6_itmx7");
			}
		}
		
		if(pinCount < 64)
		{
			for(String option : maskOptList)
			{
				Option disOption = optionSource.getOption(option);
				maskItem(disOption, "intp7_itmx8");
			}
		}
		
		if(pinCount < 80)
		{
			for(String option : maskOptList)
			{
				Option disOption = optionSource.getOption(option);

				maskItem(disOption, "uart3re_itm17");
				maskItem(disOption, "uart3tr_itm18");
			}
		}
	}
	
	/**
	 * Masks one item of an option and does nothing when the option or that item is absent, so the
	 * pin-count loops can name items that a given option lacks.
	 */
	protected void maskItem(Option option, String item)
	{
		if(option != null && option.getItem(item) != null)
		{
			option.getItem(item).setMasked(true);
		}
	}
}
