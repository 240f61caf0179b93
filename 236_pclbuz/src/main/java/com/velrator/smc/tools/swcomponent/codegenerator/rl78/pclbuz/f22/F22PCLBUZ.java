/*
 * PCLBUZ generator component for the F22 variant, built on AbstractPCLBUZ. It reports the F22
 * binding id and supplies an F22 settings composite source. After the superclass initializes, it
 * points the inherited tempDir at the F22 template folder. It then registers three code outputs, a
 * header, a body and a user C file, each loaded from that folder in this plug-in's bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f22;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f22.ui.F22PCLBUZCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.AbstractPCLBUZ;

public class F22PCLBUZ extends AbstractPCLBUZ {
	protected String rl78F22TempDir = "resource/template/RL78F22";
	protected IInputSocket inputfMAIN;

	public F22PCLBUZ()
	{
		super();
	}
	
	public String getBindingId(){
		return F22Constants.RL78F22_BINDING;
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F22PCLBUZCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Set after super.initialize so the F22 folder replaces any value the superclass left.
		// initializeCode builds each template path from tempDir, e.g.
		// "resource/template/RL78F22/pclbuz.h".
		tempDir = rl78F22TempDir;
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		
		code = new ConfigurationCHeadCode(this);
		// Bundle.getEntry returns null when the bundle holds no such path, and setTempleate then
		// receives that null.
		code.setTempleate(PCLBUZUtility.getBundle().getEntry(tempDir + "/pclbuz.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);	
		code.setTempleate(PCLBUZUtility.getBundle().getEntry(tempDir + "/pclbuz.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);	
		code.setTempleate(PCLBUZUtility.getBundle().getEntry(tempDir + "/pclbuz_user.c"));
		codeSource.addCode(code);
	}

}
