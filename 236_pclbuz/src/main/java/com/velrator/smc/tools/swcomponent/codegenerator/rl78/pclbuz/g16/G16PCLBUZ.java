/*
 * Configures the G16 variant of the PCLBUZ component on the ip1 base. It reports the G16 binding
 * id and, unlike the F25 and G15 variants, also overrides the setting id. It supplies the G16
 * settings UI source and registers header, body and user code files read from fixed paths under
 * resource/template/RL78G16 in the plug-in bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.PCLBUZUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g16.ui.G16PCLBUZCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.AbstractPCLBUZ;

/**
 * The model class for PCLBUZ G16 series component.
 * 
 */
public class G16PCLBUZ extends AbstractPCLBUZ {


    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent#getBindingId()
     */
    public String getBindingId() {
        // Fixed G16 binding constant, returned unchanged for every instance.
        return G16Constants.RL78G16_BINDING;
    }
    
    @Override
    protected String getSettingId() {
    	// The setting id is a separate constant from the binding id and has a different value, so
    	// any lookup the base makes by setting id uses that value rather than the G16 binding.
    	return G16Constants.RL78G16_SETTING;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent#initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Each call returns a new G16 composite source tied to this component.
        return new G16PCLBUZCompositeSource(this);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.AbstractPCLBUZ#initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
     */
    protected void initializeCode(final AllocatableCodeSource codeSource) {
        // Follows the same three-step pattern as the other variants: each code gets its template
        // and is added before the local is reused, which gives header, body, user order.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(PCLBUZUtility.getBundle().getEntry("resource/template/RL78G16/pclbuz.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(PCLBUZUtility.getBundle().getEntry("resource/template/RL78G16/pclbuz.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PCLBUZUtility.getBundle().getEntry("resource/template/RL78G16/pclbuz_user.c"));
        codeSource.addCode(code);

    }
}
