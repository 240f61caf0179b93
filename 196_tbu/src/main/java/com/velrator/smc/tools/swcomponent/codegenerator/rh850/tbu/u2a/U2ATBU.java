/*
 * Describes the U2A TBU module to the code generator through fixed identity strings, a binding ID
 * from U2ATBUConstants, a settings view and three C templates. initializeComposite hands this
 * module to a U2ATBUCompositeSource, whose createCompositeInternal builds the U2ATBUComposite
 * view. initializeCode registers a header, a body and a user code object with the given code
 * source, and each one is loaded from the RH850U2A template folder of the TBUUtility bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.TBUUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1.AbstractTBU;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.u2a.ui.U2ATBUCompositeSource;

/**
 * TBU-U2A module
 * 
 *
 */
public class U2ATBU extends AbstractTBU
{
    /**
     * Initialize composite UI.
     * 
     * @return composite
     */
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new U2ATBUCompositeSource(this);
    }

    /**
     * Get binding ID.
     * 
     * @return id
     */
    protected String getBindingId()
    {
        // Returns the package-name string held in U2ATBUConstants.
        return U2ATBUConstants.BINDINGYBUID;
    }

    /**
     * Get ID.
     * 
     * @return ID
     */
    public String getId()
    {
        // getId, getName and getType all return the same "TBU" string.
        return "TBU";
    }

    /**
     * Get name.
     * 
     * @return name
     */
    public String getName()
    {
        return "TBU";
    }

    /**
     * Get type.
     * 
     * @return type
     */
    public String getType()
    {
        return "TBU";
    }
    
    /**
	 * U2A code generator method
	 * @param codeSource, hold code generator source for item
	 * 
	 */
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// Each code object is created against this module, given its template and then added, and
		// the one local variable is reused for all three.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(TBUUtility.getBundle().getEntry("resource/template/RH850U2A/tbu.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(TBUUtility.getBundle().getEntry("resource/template/RH850U2A/tbu.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(TBUUtility.getBundle().getEntry("resource/template/RH850U2A/tbu_user.c"));
		codeSource.addCode(code);
	}
}
