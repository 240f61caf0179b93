/*
 * Wires RX71M CAC generation onto RX64MCAC through two overrides: a panel factory, and a code
 * setup that reads from the RX71M template folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.CACPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m.CACConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m.RX64MCAC;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m.ui.RX64MCACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

/**
 * RX64M-based CAC that keeps the RX64M panel and only swaps the code templates.
 */
public class RX71MCAC extends RX64MCAC
{
	@Override
    protected AbstractCompositeSource initializeComposite()
	{
        // The composite source is created explicitly with this component, so the panel built is
        // RX64MCACComposite.
        return new RX64MCACCompositeSource(this);
    }
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// Three entries are added in the order header, body, then user file, each built for this
		// component and given its RX71M template.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(CACPlugin.getEntry("resource/template/RX71M/cac.h"));
		codeSource.addCode(code);
		// The body entry is also held in the inherited cacBodyCode field, and the cast lets
		// addCode accept it as a ConfigurationCode.
		cacBodyCode = new CACConfigurationCBodyCode(this);
		cacBodyCode.setTempleate(CACPlugin.getEntry("resource/template/RX71M/cac.c"));
		codeSource.addCode((ConfigurationCode) cacBodyCode);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CACPlugin.getEntry("resource/template/RX71M/cac_user.c"));
		codeSource.addCode(code);
	}
}
