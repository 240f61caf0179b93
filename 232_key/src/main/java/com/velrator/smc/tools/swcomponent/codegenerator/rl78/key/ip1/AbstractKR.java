/*
 * Base KR allocatable that supplies the KR editor composite, the setting ID from KRConstants and
 * the fixed ID, type and name "KR", and reads the project's pin count each time the options are
 * initialized.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.KRUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.ui.KRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public abstract class AbstractKR extends EditorGeneratedAllcatable {
	 /**
	  * Zero until initializeOptions runs, because the int field has no initializer; after that it
	  * holds the value KRUtility returned for the current project.
	  */
	 protected int pinCount;
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new KRCompositeSource(this);
	}
	@Override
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
	@Override
	public String getName() {
		return "KR";
	}
	// Read the pin count of the project before the options are built
	@Override
	protected AllocatableOptionSource initializeOptions() {
		pinCount = KRUtility.getPinCount(getProject());
		return super.initializeOptions();
	}
	
}
