/*
 * Tailors each RX26T pin's high-drive option and its Highdrive1 DSCR2 tag. The item is relabelled
 * as large current and masked according to the pin's support.
 */
package com.velrator.smc.swc.cg.rx.port.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.PortItem2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;

public class RX26TPortItem extends PortItem2
{
	/**
	 * These ports have DSCR2. removeDSCR2Tag checks the parent channel's level-1 name against this
	 * list.
	 */
	protected String[] portHasDSCR2 =
		{ "7", "8", "9", "B", "D" };

	@Override
	protected void setHighdrivecontrol()
	{
		Option optHDrv = options.getAnyOption("HighdriveSelect");
		optHDrv.getAnyItem("HighdriveHispeed").setEnabled(true);
		optHDrv.getAnyItem("HighdriveHispeed").setName(Messages.Port_LargeCurrent);
		// A pin without high drive masks the whole option. Otherwise a type3 pin masks only the
		// large-current item.
		if ("false".equalsIgnoreCase(pininfor.getHighDrive()))
		{
			optHDrv.setMasked(true);
		}
		else if ("type3".equalsIgnoreCase(pininfor.getHighDrivetype()))
		{
			optHDrv.getAnyItem("HighdriveHispeed").setMasked(true);
		}
	}

	@Override
	protected boolean removeDSCR2Tag(TagBinding tag)
	{
		// if this tag ends with Highdrive1
		if (tag.getKey().endsWith("Highdrive1"))
		{
			// HISPEED becomes LARGECUR before the removal check, so a tag reported for removal
			// still carries the rewritten value.
			tag.setValue(tag.getValue().replace("HISPEED", "LARGECUR"));
			boolean existPC = Arrays.asList(portHasDSCR2).contains(getParent().getChannel(ChannelLevel.Level1));
			boolean nouseHDs = "false".equalsIgnoreCase(pininfor.getHighDrive());
			if (nouseHDs || existPC == false)
			{
				return true;
			}
		}
		return false;
	}
}
