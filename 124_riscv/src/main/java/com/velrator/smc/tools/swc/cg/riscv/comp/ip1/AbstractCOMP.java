/*
 * Base allocatable for a comparator channel whose id and display name are both "COMP" followed by
 * the level-0 channel, e.g. channel 1 gives "COMP1". It supplies the binding and setting plugin
 * ids and the COMPCompositeSource that builds its settings UI. It also supplies a
 * ConfigurationCBodyCode generator for its configuration code.
 */
package com.velrator.smc.tools.swc.cg.riscv.comp.ip1;

import com.velrator.smc.tools.swc.cg.riscv.comp.ip1.ui.COMPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public abstract class AbstractCOMP extends EditorGeneratedAllcatable {

	public String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.comparator.sap5";
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.comparator.ip1";
    }

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new COMPCompositeSource(this);
	}

	public String getId() {
    	return "COMP"+ getChannel(ChannelLevel.Level0);
	}

    public String getName() {
    	return "COMP"+ getChannel(ChannelLevel.Level0);
    }

    /**
     * Creates a new body code object bound to this allocatable on each call.
     */
    protected ConfigurationCBodyCode setBodyCode() {
        return new ConfigurationCBodyCode(this);
    }
}
