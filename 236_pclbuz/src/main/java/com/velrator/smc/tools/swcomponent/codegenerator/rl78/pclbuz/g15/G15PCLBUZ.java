/*
 * Configures the G15 variant of the PCLBUZ component on the ip3 base. It reports the G15 binding
 * id, supplies the G15 settings UI source, and registers header, body and user code files whose
 * templates come from fixed paths under resource/template/RL78G15 in the plug-in bundle. Unlike
 * the F25 variant, it keeps no template directory field, so the folder is written into each path.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.PCLBUZUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g15.ui.G15PCLBUZCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip3.AbstractPCLBUZ;

/**
 * The model class for PCLBUZ g15 series component.
 * 
 */
public class G15PCLBUZ extends AbstractPCLBUZ {
    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent#getBindingId()
     */
    public String getBindingId() {
        // Fixed G15 binding constant, the same for every instance.
        return G15Constants.RL78G15_BINDING;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent#initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        // The returned source builds a G15 composite, which takes its UI unchanged from the ip1
        // composite even though this model extends the ip3 base.
        return new G15PCLBUZCompositeSource(this);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip3.AbstractPCLBUZ#initializeCode(com.velrator.smc.tools.swcomponent
     *      .codegenerator.code.AllocatableCodeSource)
     */
    protected void initializeCode(final AllocatableCodeSource codeSource) {
        // One local is reused for all three codes; each is added before it is replaced, so the
        // source keeps the header, body and user codes in that order.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(PCLBUZUtility.getBundle().getEntry("resource/template/RL78G15/pclbuz.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(PCLBUZUtility.getBundle().getEntry("resource/template/RL78G15/pclbuz.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PCLBUZUtility.getBundle().getEntry("resource/template/RL78G15/pclbuz_user.c"));
        codeSource.addCode(code);
    }
}
