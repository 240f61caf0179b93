/*
 * PCLBUZ generator component for the F23/F24 variant, built on AbstractPCLBUZ. It reports the
 * F23/F24 binding id and supplies a matching settings composite source. After the superclass
 * initializes, it points the inherited tempDir at the F23/F24 template folder. It then registers
 * three code outputs, a header, a body and a user C file, each loaded from that folder in this
 * plug-in's bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f23f24;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f23f24.ui.F23F24PCLBUZCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.AbstractPCLBUZ;

public class F23F24PCLBUZ extends AbstractPCLBUZ {
	protected String rl78F23F24TempDir = "resource/template/RL78F23F24";
	protected IInputSocket inputfMAIN;
	
	public F23F24PCLBUZ()
	{
		super();
	}
	
	public String getBindingId(){
		return F23F24Constants.RL78F23F24_BINDING;
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F23F24PCLBUZCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Set after super.initialize so this folder replaces any value the superclass left.
		// initializeCode builds each template path from tempDir, e.g.
		// "resource/template/RL78F23F24/pclbuz.c".
		tempDir = rl78F23F24TempDir;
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
