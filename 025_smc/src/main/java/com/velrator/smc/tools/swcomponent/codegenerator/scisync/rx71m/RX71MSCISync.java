/*
 * Supplies the RX71M SCI sync component on top of RX64MSCISync, overriding only how the settings
 * UI is created and which templates feed the output. generateCodes registers a header, a body and
 * a user code with source in that order. Each code is built for this component and pointed at its
 * sci.h, sci.c or sci_user.c template under resource/template/RX71M.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.SCIConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.RX64MSCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx71m.ui.RX71MSCISyncCompositeSource;

public class RX71MSCISync extends RX64MSCISync
{
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.RX64MSCISync#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		// The returned source chooses a Recv, Trans or default page from the allocator's Mode
		// filter option.
		return new RX71MSCISyncCompositeSource(this);
	}

	@Override
	protected void generateCodes(AllocatableCodeSource source)
	{
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX71M/sci.h"));
		source.addCode(code);
		
		// The body code comes from the ip1 package, whereas the SCIF variant uses ip2.
		code = new SCIConfigurationCBodyCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX71M/sci.c")); 
		source.addCode(code); 
		 
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX71M/sci_user.c"));
		source.addCode(code);
	}
}
