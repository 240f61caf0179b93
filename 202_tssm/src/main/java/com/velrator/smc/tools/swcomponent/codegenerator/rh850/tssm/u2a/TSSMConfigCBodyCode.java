/*
 * Extends the configuration C body code with global entries for the GTM error callback. getGlobal
 * starts from the inherited globals and adds entries only when at least one of six error options
 * is "Enable" and the configuration offers an interrupt source. It then adds a type entry under
 * the shared namespace. For an effective INTGTMA0ERR binding, it also adds a callback
 * sub-namespace holding the binding's function ID and the callback function name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class TSSMConfigCBodyCode extends ConfigurationCBodyCode {
	/**
	 * Top-level namespace for the added globals; callback entries go under it as
	 * "<namespace>.<configName>_callback".
	 */
	private String globalNameSpace = "GTMErroSharedInterrupt";

	public TSSMConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		// When no error option is enabled, only the inherited globals are returned.
		if (this.getCallbackEnable() == false) {
			return globles;
		}

		IConfigurationInterruptSource interrupt = this.getAllocatable().getConfiguration()
				.getAdapter(IConfigurationInterruptSource.class);
		// Without an interrupt adapter on the configuration, the result holds only the inherited
		// globals.
		if (interrupt != null) {
			String namespace = this.globalNameSpace;
			String key = "Type";
			String value = namespace;
			globles.add(new Global(namespace, key, value));
			for (IInterruptBinding binding : interrupt.getBindings()) {
				// Only a binding that is effective and has the ID INTGTMA0ERR adds callback
				// entries.
				if ((binding.getEffective()
						&& ("INTGTMA0ERR".equals(binding.getId())))) {
					String configName = this.getAllocatable().getConfiguration().getName();
					if (getCallbackEnable()) {
						namespace = namespace + "." + configName + "_callback";
						key = "Type";
						value = binding.getFunctionId();
						globles.add(new Global(namespace, key, value));

						key = "functionName";
						// For a configuration named "Config_TSSM0" this gives
						// "R_Config_TSSM0_Callback_GTM_Error()".
						value = "R_" + configName + "_Callback_GTM_Error()";
						globles.add(new Global(namespace, key, value));
					}
				}
			}
			return globles;
		} else {
			return globles;
		}
	}
	/**
	 * @return true if any error option is set to "Enable"
	 */
	private boolean getCallbackEnable(){
		// Uses a non-short-circuit |= chain, so all six options are read even after one is
		// "Enable"; each comparison is case-sensitive.
		boolean result = false;
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption tmp = options.getOption("errornewval");
		result |= tmp.getSelection().getId().equals("Enable");
		tmp = options.getOption("errorecntofl");
		result |= tmp.getSelection().getId().equals("Enable");
		tmp = options.getOption("errorcntofl");
		result |= tmp.getSelection().getId().equals("Enable");
		tmp = options.getOption("errorgprofl");
		result |= tmp.getSelection().getId().equals("Enable");
		tmp = options.getOption("errortodetofl");
		result |= tmp.getSelection().getId().equals("Enable");
		tmp = options.getOption("errorglitchdetofl");
		result |= tmp.getSelection().getId().equals("Enable");
		return result;
	}
}
