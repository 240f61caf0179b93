/*
 * Configures a PCLBUZ allocatable for the G23 variant on top of AbstractPCLBUZ. It reports the G23
 * binding id, gives its editor a G23 composite source, and in initialize runs the base setup
 * before pointing tempDir at the G23 template directory. initializeCode then registers three code
 * sources (a header, a body and a user file), and each one reads its template from the
 * PCLBUZUtility bundle under tempDir. tempDir is set only in initialize, so initializeCode depends
 * on initialize having run first; before that, every entry path would start with "null".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g23;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g23.ui.G23PCLBUZCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.AbstractPCLBUZ;

public class G23PCLBUZ extends AbstractPCLBUZ {
	/**
	 * Root that initialize copies into tempDir, so changing it after initialize has no effect.
	 */
	protected String rl78G23TempDir = "resource/template/RL78G23";

	public G23PCLBUZ(){
		super();
	}

	protected IInputSocket inputfMAIN;

	public String getBindingId() {
		return G23Constants.RL78G23_BINDING;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G23PCLBUZCompositeSource(this);
	}
	@Override
	public void initialize(Allocatable parent,Allocator allocator){
		super.initialize(parent,allocator);
		this.tempDir=rl78G23TempDir;
	}

	protected void initializeCode(AllocatableCodeSource code) {
		ICode codeSource;
		codeSource = new ConfigurationCHeadCode(this);
		codeSource.setTempleate(PCLBUZUtility.getBundle().getEntry(
				tempDir + "/pclbuz.h"));
		code.addCode(codeSource);

		codeSource = new ConfigurationCBodyCode(this);
		codeSource.setTempleate(PCLBUZUtility.getBundle().getEntry(
				tempDir + "/pclbuz.c"));
		code.addCode(codeSource);

		codeSource = new ConfigurationCUserCode(this);
		codeSource.setTempleate(PCLBUZUtility.getBundle().getEntry(
				tempDir + "/pclbuz_user.c"));
		code.addCode(codeSource);
	}

}
