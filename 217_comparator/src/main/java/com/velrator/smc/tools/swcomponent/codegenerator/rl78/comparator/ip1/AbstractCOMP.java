/*
 * Base for comparator allocatables. It fixes the settings id and the settings panel source, and
 * builds both id and name from the level-0 channel. It registers three code generators whose
 * templates are read from the comparator bundle under tempDir.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ComparatorUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g23.G23COMPConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g23.G23COMPConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui.COMPCompositeSource;

public abstract class AbstractCOMP extends EditorGeneratedAllcatable {
	
	/**
	 * Folder prefix for the template entries. If it is still null when initializeCode runs, string
	 * concatenation turns the paths into "null/comp.h" and similar.
	 */
	protected String tempDir;
	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1";
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new COMPCompositeSource(this);
	}
	public String getId() {
		// getId and getName return the same text, so a level-0 channel of "1" gives "COMP1" for
		// both.
		return "COMP" + getChannel(ChannelLevel.Level0);
	}
	public String getName() {
		return "COMP" + getChannel(ChannelLevel.Level0);
	}
	public String getType() {
		return "COMP";
	}
	
	/**
	 * Registers the header, body and user code in that order, reusing one variable. Each generator
	 * gets its template before it is added.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new G23COMPConfigCHeadCode(this);
		code.setTempleate(ComparatorUtility.getBundle().getEntry(tempDir + "/comp.h"));
		codeSource.addCode(code);

		code = new G23COMPConfigCBodyCode(this);
		code.setTempleate(ComparatorUtility
				.getBundle().getEntry(tempDir + "/comp.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(ComparatorUtility
				.getBundle().getEntry(tempDir + "/comp_user.c"));
		codeSource.addCode(code);
	}
	
	/**
	 * initializeCode does not call this method; it adds a G23COMPConfigCBodyCode instead.
	 */
	protected ConfigurationCBodyCode setBodyCode() {
		return new ConfigurationCBodyCode(this);
	}
}
