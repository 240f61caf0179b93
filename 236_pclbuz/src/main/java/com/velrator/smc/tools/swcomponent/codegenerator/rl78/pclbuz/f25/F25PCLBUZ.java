/*
 * Configures the F25 variant of the PCLBUZ component. It reports the F25 binding id, supplies the
 * F25 settings UI source, and, after the inherited initialization, points the template directory
 * field at the RL78F25 folder. initializeCode then registers three generated files, a header, a
 * body and a user file, each read from the plug-in bundle under that directory.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.PCLBUZUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f25.ui.F25PCLBUZCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.AbstractPCLBUZ;

/**
 * 
 * The model class for PCLBUZ f25 series component.
 * 
 * 
 */
public class F25PCLBUZ extends AbstractPCLBUZ {
    /**
     * The root directory of template for RL78F25 series.
     */
    protected String rl78F25TempDir = "resource/template/RL78F25";//$NON-NLS-N$

    /**
     * The first input socket.
     */
    protected IInputSocket inputfMAIN;

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent#getBindingId()
     */
    public String getBindingId() {
        // Returns the fixed F25 binding constant, so every instance reports the same id whatever
        // the project.
        return F25Constants.RL78F25_BINDING;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent#initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Each call creates a new composite source bound to this component; its UI comes from the
        // F25 composite, which only calls the constructor of the shared ip2 composite.
        return new F25PCLBUZCompositeSource(this);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.AbstractPCLBUZ#initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable,
     *      com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // The base initialization runs first, with the same parent and allocator.
        super.initialize(parent, allocator);

        // Assigned after the super call so that tempDir holds the F25 folder once initialize
        // returns, replacing any value the base step stored there.
        tempDir = rl78F25TempDir;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.AbstractPCLBUZ#initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
     */
    protected void initializeCode(final AllocatableCodeSource codeSource) {
        // Template paths are built from tempDir, so they resolve under the F25 folder only if
        // tempDir already holds that folder when this method runs.
        ICode code = new ConfigurationCHeadCode(this);
        // With tempDir set by initialize, this asks the bundle for
        // resource/template/RL78F25/pclbuz.h.
        code.setTempleate(PCLBUZUtility.getBundle().getEntry(tempDir + "/pclbuz.h"));
        codeSource.addCode(code);

        // The same local is reused, but each ICode is added to the code source before it is
        // replaced, so all three are kept.
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(PCLBUZUtility.getBundle().getEntry(tempDir + "/pclbuz.c"));
        codeSource.addCode(code);

        // Codes are added in header, body, user order.
        code = new ConfigurationCUserCode(this);
        code.setTempleate(PCLBUZUtility.getBundle().getEntry(tempDir + "/pclbuz_user.c"));
        codeSource.addCode(code);
    }
}
