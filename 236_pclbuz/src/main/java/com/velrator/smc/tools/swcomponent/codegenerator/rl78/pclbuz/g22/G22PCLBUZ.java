/*
 * Main-clock PCLBUZ support for the G22 variant, built on AbstractPCLBUZ. It supplies the binding
 * and setting ids from G22Constants and the G22 panel source. It also points template lookup at
 * the RL78G22 directory. initializeCode registers header, body and user-code units, each loaded
 * from that directory through the PCLBUZ bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g22;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g22.ui.G22PCLBUZCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.AbstractPCLBUZ;

public class G22PCLBUZ extends AbstractPCLBUZ{
	protected String rl78G22TempDir = "resource/template/RL78G22";
	protected IInputSocket inputfMAIN; 
	
	public String getBindingId() {
		return G22Constants.RL78G22_BINDING;
	}

	@Override
	public String getSettingId() {
		return G22Constants.RL78G22_SETTING;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G22PCLBUZCompositeSource(this);
	}
	
	@Override
	public void initialize(Allocatable parent,Allocator allocator) {
		super.initialize(parent, allocator);
		// Assigned after super.initialize, so any tempDir value the superclass sets during
		// initialization is replaced with the G22 directory.
		tempDir = rl78G22TempDir;
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		
	 	// The three units are added in order: pclbuz.h as head code, pclbuz.c as body code and
	 	// pclbuz_user.c as user code. Each template path is resolved against tempDir.
	 	ICode code = new ConfigurationCHeadCode(this);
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
