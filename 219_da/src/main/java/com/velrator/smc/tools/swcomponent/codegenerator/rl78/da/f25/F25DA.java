/*
 * Defines the F25 DA allocatable on top of AbstractDA by supplying its settings composite source,
 * its binding ID and the three code units to generate. Each unit is paired with a template read
 * from this plug-in's bundle under resource/template/RL78F25 and is then added to the shared code
 * source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.DAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.f25.ui.F25DACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip2.AbstractDA;

public class F25DA extends AbstractDA
{

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        // Binds the composite source to this allocatable.
        return new F25DACompositeSource(this);
    }

    @Override
    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.f25";
    }

    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        ICode code = new F25DACConfigCHeadCode(this);
        // Bundle.getEntry returns null when no file exists at this path in the bundle.
        code.setTempleate(DAUtility.getBundle().getEntry("resource/template/RL78F25/da.h"));
        codeSource.addCode(code);

        code = new F25DACConfigCBodyCode(this);
        code.setTempleate(DAUtility.getBundle().getEntry("resource/template/RL78F25/da.c"));
        codeSource.addCode(code);

        // The user code class is generic; only its template is specific to this device.
        code = new ConfigurationCUserCode(this);
        code.setTempleate(DAUtility.getBundle().getEntry("resource/template/RL78F25/da_user.c"));
        codeSource.addCode(code);
    }

}
