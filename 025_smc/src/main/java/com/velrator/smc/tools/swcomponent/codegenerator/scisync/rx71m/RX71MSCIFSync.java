/*
 * Supplies the RX71M SCIF sync component by reusing RX64MSCIFSync and replacing two steps: how the
 * settings UI is created and which templates feed the output. initializeComposite returns a
 * composite source that picks a page from the Mode filter option. generateCodes adds a header, a
 * body and a user code to source in that order, each built for this component and loaded from
 * resource/template/RX71M.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2.SCIFConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.RX64MSCIFSync;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx71m.ui.RX71MSCIFSyncCompositeSource;

public class RX71MSCIFSync extends RX64MSCIFSync
{
	/*
	 * initializeComposite
	 */
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX71MSCIFSyncCompositeSource(this);
	}

	@Override
	protected void generateCodes(AllocatableCodeSource source)
	{
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX71M/scif.h"));
		source.addCode(code);
		
		// The body uses the ip2 SCIFConfigurationCBodyCode instead of a generic configuration
		// code.
		code = new SCIFConfigurationCBodyCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX71M/scif.c")); 
		source.addCode(code); 
		 
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX71M/scif_user.c"));
		source.addCode(code);
	}
}
