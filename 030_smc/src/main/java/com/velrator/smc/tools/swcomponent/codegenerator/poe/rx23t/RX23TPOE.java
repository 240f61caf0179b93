/*
 * Sets up the RX23T POE component on the IP3 base. It supplies the settings composite, and in
 * initializeCode it links pin tags to options, sets the interrupt priority tag and registers three
 * generated files built from RX23T templates. The tag source is fetched first and kept in the
 * inherited poeTags field. The priority step reads that field, so it must be set before the later
 * steps.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.POEConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip3.AbstractPOEIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx23t.ui.RX23TPOECompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public class RX23TPOE extends AbstractPOEIP3 {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return  new RX23TPOECompositeSource(this);
	}
	    
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
			/* Get TagSource */
			poeTags = getAdapter(IAllocatableTagSource.class);

			/* Get OptionSource */
			IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);

			//Check MTU and GPT enable
			setPinTagOptionSetting("MTIOC0A", "MTU0AZEenable");
			setPinTagOptionSetting("MTIOC0B", "MTU0BZEenable");
			setPinTagOptionSetting("MTIOC0C", "MTU0CZEenable");
			setPinTagOptionSetting("MTIOC0D", "MTU0DZEenable");

			// The MTIOC3 and MTIOC4 pins pair with select options, not with the per-pin enable
			// options used for MTIOC0.
			setPinTagOptionSetting("MTIOC3B", "M3BSEL");
			setPinTagOptionSetting("MTIOC3D", "M3DSEL");

			setPinTagOptionSetting("MTIOC4A", "M4ASEL");
			setPinTagOptionSetting("MTIOC4C", "M4CSEL");

			setPinTagOptionSetting("MTIOC4B", "M4BSEL");
			setPinTagOptionSetting("MTIOC4D", "M4DSEL");
			
			/* Set interrupt priority option */
			setPrtyTag(optionSource.getOption("oei1Priority"), poeTags.getTag("OEI1_INTPriority"));
			// For Algorithm POEC Code
			ICode code = new ConfigurationCHeadCode(this);
			// The code variable is reassigned for each output, and each template is set before its
			// object is added to codeSource. The head, body and user codes are added in that
			// order, all from the resource/template/RX23T folder.
			code.setTempleate(POEPlugin.getEntry("resource/template/RX23T/poe.h"));
			codeSource.addCode(code);

			code = new POEConfigurationCBodyCode(this);
			code.setTempleate(POEPlugin.getEntry("resource/template/RX23T/poe.c"));
			codeSource.addCode(code);

			code = new ConfigurationCUserCode(this);
			code.setTempleate(POEPlugin.getEntry("resource/template/RX23T/poe_user.c"));
			codeSource.addCode(code);
    }
    
	/**
	 * Returns a fixed id string ending in ip3.rx23t.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.poe.ip3.rx23t";
	}
}
