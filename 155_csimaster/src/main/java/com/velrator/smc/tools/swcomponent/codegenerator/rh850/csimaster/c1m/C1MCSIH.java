/*
 * Configures a CSIH master unit for this device family. On initialize it first runs the base setup
 * and then adds four chip children, one per chip index from 0 to 3, each inheriting this unit's
 * level-0 channel. It also adds three code outputs: a header, a body and a user source, each from
 * its own template. It supplies its own UI composite and binding id. Finally, it masks the TCSS4
 * to TCSS7 options inherited from the base option source, since only chips 0 to 3 exist here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.CSIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m.ui.C1MCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.AbstractCsiMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class C1MCSIH extends AbstractCsiMaster {

	protected AbstractCompositeSource initializeComposite() {
		return new C1MCompositeSource(this);
	}

	/**
	 * super.initialize must run first, because addMasterChipChildren reads this unit's level-0
	 * channel, which is read back through getChannel.
	 */
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		addMasterChipChildren();
	}
	
	protected void addMasterChipChildren()
	{	
		// Creates chips 0, 1, 2 and 3. For unit channel "1", chip 2 gets Level0 "1" and Level1
		// "2", so its id becomes "TCSS2".
		for(int i = 0; i < 4; i++)
		{
			String chipno = Integer.toString(i);
			
			C1MCsiMasterChip chip = new C1MCsiMasterChip();
			chip.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
			chip.setChannel(ChannelLevel.Level1, chipno);
			
			addChild(chip);
		}		
	}


	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		// Base code outputs are added before the three device-specific ones, so they come first in
		// the code source.
		super.initializeCode(codeSource);
		
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850C1M/csih.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850C1M/csih.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850C1M/csih_user.c"));
		codeSource.addCode(code);
	}
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m"; //$NON-NLS-1$
	}
	
	/**
	 * The base options are built first; only then can getOption find TCSS4 to TCSS7 to mask them,
	 * leaving TCSS0 to TCSS3 usable, in line with the four chips added above.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		super.initializeOptionSource(optionSource);
		optionSource.getOption("TCSS4").setMasked(true); //$NON-NLS-1$
		optionSource.getOption("TCSS5").setMasked(true); //$NON-NLS-1$
		optionSource.getOption("TCSS6").setMasked(true); //$NON-NLS-1$
		optionSource.getOption("TCSS7").setMasked(true); //$NON-NLS-1$
	}
}
