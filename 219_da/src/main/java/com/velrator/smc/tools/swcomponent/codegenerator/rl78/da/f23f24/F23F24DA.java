/*
 * Defines the F23F24 DA allocatable on top of AbstractDA by supplying its settings composite
 * source, its binding ID and the three code units to generate. Each unit is paired with a template
 * read from this plug-in's bundle under resource/template/RL78F23F24 and is then added to the
 * shared code source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.DAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.f23f24.ui.F23F24DACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip2.AbstractDA;

public class F23F24DA extends AbstractDA
{

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        // Binds the composite source to this allocatable.
        return new F23F24DACompositeSource(this);
    }

    @Override
    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.f23f24";
    }

    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        ICode code = new F23F24DACConfigCHeadCode(this);
        // Bundle.getEntry returns null when no file exists at this path in the bundle.
        code.setTempleate(DAUtility.getBundle().getEntry("resource/template/RL78F23F24/da.h"));
        codeSource.addCode(code);

        code = new F23F24DACConfigCBodyCode(this);
        code.setTempleate(DAUtility.getBundle().getEntry("resource/template/RL78F23F24/da.c"));
        codeSource.addCode(code);

        // The user code class is generic; only its template is specific to this device.
        code = new ConfigurationCUserCode(this);
        code.setTempleate(DAUtility.getBundle().getEntry("resource/template/RL78F23F24/da_user.c"));
        codeSource.addCode(code);
    }

}
