/*
 * RX660 port channel node that holds one port's pin list and PDR default. It creates RX660 pin
 * items and the RX660 channel panel, and derives the group-wide high-drive option from its pins.
 * The no-argument constructor leaves both fields unset.
 */
package com.velrator.smc.swc.cg.rx.port.rx660;

import com.velrator.smc.swc.cg.rx.port.rx660.ui.RX660PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.PortAllocatableDeserializer2;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.List;

public class RX660PortChan extends PortChan {

	public RX660PortChan() {

	}

	public RX660PortChan(List<PortPin> portninforparm,
			String pdrdefaultValueparm) {
		this.portninfor = portninforparm;
		this.pdrdefaultValue = pdrdefaultValueparm;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX660PortChanCompositeSource(this);
	}

	@Override
	protected PortItem addNewPortItem() {

		return new RX660PortItem();
	}

	@Override
	protected void initializeOption(Option option) {
		// The id match ignores case, and every other option keeps its base state.
		if (option.getId().equalsIgnoreCase("HighdriveAll")) {
			option.setMasked(true);
		}
	}

	@Override
	protected void setHighdriveAllcontrol() {
		boolean highdrivemaskFlag = false;
		boolean  pNormaldrivemaskFlag = false;
		
		// Once a pin without high drive is found, the group option is masked and every later
		// branch is skipped, because each branch needs highdrivemaskFlag to be false; changes made
		// for earlier pins stay in place. Example: pins of type2, then type1, then false enable
		// Normal and Out, then unmask Hispeed, then mask the option.
		for(int i = 0 ;i < portninfor.size(); i++)
		{
			// Comparing against the literal first means a null high-drive value is not treated as
			// false.
			if("false".equals(portninfor.get(i).getHighDrive())
				&&!highdrivemaskFlag)
			{
				options.getOption("HighdriveSelectAll").setMasked(true);
				highdrivemaskFlag = true;
			} 
			else
			{
				if("type2".equals(portninfor.get(i).getHighDrivetype())
						&&!pNormaldrivemaskFlag
						&&!highdrivemaskFlag)
					{
						options.getOption("HighdriveSelectAll").getItem("HighdriveNormalAll").setEnabled(true);
						options.getOption("HighdriveSelectAll").getItem("HighdriveOutAll").setEnabled(true);
					}
					else if("type1".equals(portninfor.get(i).getHighDrivetype())
							&&!highdrivemaskFlag)
					{
						options.getOption("HighdriveSelectAll").getItem("HighdriveHispeedAll").setMasked(false);
						options.getOption("HighdriveSelectAll").getItem("HighdriveHispeedAll").setEnabled(true);
					}
				// Any type1 or type2 pin met before a pin without high drive selects
				// HighdriveNormalAll.
				if(!highdrivemaskFlag
						&& ("type2".equals(portninfor.get(i).getHighDrivetype())))
					{
						options.getOption("HighdriveSelectAll").setSelection("HighdriveNormalAll");
					}
					else if(!pNormaldrivemaskFlag
							&&!highdrivemaskFlag
							&& ("type1".equals(portninfor.get(i).getHighDrivetype())))
					{
						options.getOption("HighdriveSelectAll").setSelection("HighdriveNormalAll");
					}		
			}

		}
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new PortAllocatableDeserializer2(this);
	}

}
