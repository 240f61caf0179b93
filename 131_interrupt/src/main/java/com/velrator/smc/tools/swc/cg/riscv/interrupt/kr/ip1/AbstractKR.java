/*
 * Common base for the KR allocatable: it reports "KR" as id, type and name, gives its editor a
 * KRCompositeSource and names the KR settings key. When its options are first set up, it reads the
 * project's pin count into pinCount and only then lets the base class build the options.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.ip1;

import com.velrator.smc.tools.swc.cg.riscv.interrupt.INTPUtility;
import com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.ip1.ui.KRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public abstract class AbstractKR extends EditorGeneratedAllcatable {

	/**
	 * Holds the result of INTPUtility.getPinCounts and stays at the int default of 0 until
	 * initializeOptions has run.
	 */
	protected int pinCount;

	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new KRCompositeSource(this);
	}

	protected String getSettingId() {
		return KRConstants.KEY_IP1SETTING;
	}

	@Override
	public String getId() {
		return "KR";
	}

	@Override
	public String getType() {
		return "KR";
	}

	public String getName() {
		return "KR";
	}

	// pin count is read from the project before the options are built
	@Override
	protected AllocatableOptionSource initializeOptions() {
		pinCount = INTPUtility.getPinCounts(getProject());
		return super.initializeOptions();
	}

}
