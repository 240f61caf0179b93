/*
 * RX660 pin item that sets which per-pin high-drive choices are shown and enabled, based on the
 * pin's high-drive flag and type.
 */
package com.velrator.smc.swc.cg.rx.port.rx660;

import com.velrator.smc.swc.cg.rx.port.rx660.ui.RX660PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.PortItem2;

public class RX660PortItem extends PortItem2 {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX660PortItemCompositeSource(this);
	}

	@Override
	protected void setHighdrivecontrol() {
		// A pin whose flag is false gets the option masked and no selection made; a null flag
		// falls through to the else branch.
		if("false".equals(this.pininfor.getHighDrive()))
		{
			options.getOption("HighdriveSelect").setMasked(true); 
		}
		else
		{
			// type2 offers Normal and Out and hides Hispeed, type1 unmasks and enables Hispeed,
			// and any other type, null included, only selects Normal. Every non-masked case ends
			// on HighdriveNormal.
			if("type2".equals(this.pininfor.getHighDrivetype()))
			{
				options.getOption("HighdriveSelect").getItem("HighdriveNormal").setEnabled(true);
				options.getOption("HighdriveSelect").getItem("HighdriveOut").setEnabled(true);
				options.getOption("HighdriveSelect").getItem("HighdriveHispeed").setEnabled(false);
				options.getOption("HighdriveSelect").getItem("HighdriveHispeed").setMasked(true);
				options.getOption("HighdriveSelect").setSelection("HighdriveNormal");
			}
			else if("type1".equals(this.pininfor.getHighDrivetype()))
			{
				options.getOption("HighdriveSelect").getItem("HighdriveHispeed").setMasked(false);
				options.getOption("HighdriveSelect").getItem("HighdriveHispeed").setEnabled(true);
				options.getOption("HighdriveSelect").setSelection("HighdriveNormal");
			}		
			else
			{
				options.getOption("HighdriveSelect").setSelection("HighdriveNormal");
			}

		}

	}
}
