/*
 * Defines this device's DA component on top of AbstractDA1B. It names its setting and binding ids,
 * supplies its settings panel, and registers three generated files built from RX66T templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.DAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.AbstractDA1B;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx66t.ui.RX66TDACompositeSource;

public class RX66TDA extends AbstractDA1B {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TDACompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		// The setting id sits under the ip1b namespace, while the binding id below sits directly
		// under da.
		return "com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.rx66t";
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.da.rx66t";
	}

    /**
     * Adds a header, a body and a user code object in that order. Each is created for this
     * component and given its DAPlugin template entry before being added to codeSource.
     */
    protected void initializeCode(final AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(DAPlugin
            .getEntry("resource/template/RX66T/r12da.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(DAPlugin
            .getEntry("resource/template/RX66T/r12da.c"));
        codeSource.addCode(code);
 
        code = new ConfigurationCUserCode(this);
        code.setTempleate(DAPlugin
            .getEntry("resource/template/RX66T/r12da_user.c"));
        codeSource.addCode(code);
    }
	
}
