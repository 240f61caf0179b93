/*
 * Sets up code generation for the RX130 bus component. It fetches the tag and option sources
 * through getAdapter, copies the Priority option's selected id into the Priority tag, and
 * registers three generated files from RX130 templates: a header, a body and a user source. It
 * also supplies the setting and binding ids from IP130BUSESConstants and creates the RX130
 * settings panel source. The RX110, RX111 and RX113 bus classes extend this class and reuse all of
 * it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.BUSESPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.AbstractBuses;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.BUSConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx130.ui.RX130BUSESCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX130BUSES extends AbstractBuses {

	private IAllocatableTagSource tags;

	protected void initializeCode(AllocatableCodeSource codeSource) {

		// tags must be assigned before updateTagWithOption runs, because that method reads this
		// field.
		tags = getAdapter(IAllocatableTagSource.class);

		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		// The Priority tag is filled before any code is added and takes the id of the option's
		// current selection.
		IOption optPriority = options.getOption(IP130BUSESConstants.OPTPRIORITY);
		updateTagWithOption(IP130BUSESConstants.OPTPRIORITY, optPriority);
		ICode code = new BUSConfigurationCHeadCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX130/bsc.h"));
		codeSource.addCode(code);

		// The code variable is reused. Each code object receives its template before it is added,
		// and the add order is header, body, then user file.
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX130/bsc.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX130/bsc_user.c"));
		codeSource.addCode(code);

	}

	protected String getSettingId() {
		return IP130BUSESConstants.SETTINGID;

	}

	protected String getBindingId() {
		return IP130BUSESConstants.BINDID;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130BUSESCompositeSource(this);
	}
	
	/**
	 * Sets the tag with the given key to the id of the option's selection.
	 * @param key the tag key
	 * @param option the option
	 */
	private void updateTagWithOption(String key, IOption option) {
		// If no tag exists under the key, nothing is set. Any tag that is found must be a
		// TagBinding, or the cast fails.
		TagBinding tagBinding= (TagBinding) tags.getTag(key);
		if(tagBinding!=null) {
			tagBinding.setValue(option.getSelection().getId());
		}

	}


}
