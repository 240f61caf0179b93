/*
 * Extends the globals of the generated C body for the ICU. The base globals come first. When
 * EnableNmi is Enable, three more follow: an NMI type, an NMI.ISR type, and the ISR function name
 * under the NMI.ISR namespace. Example: a configuration named "Config_ICU" yields
 * "r_Config_ICU_nmi_interrupt".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Collection;
import java.util.LinkedList;

public class ICUConfigurationCBodyCode extends ConfigurationCBodyCode {

	public ICUConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		// EnableNmi must exist and must be an Option instance, or the cast or the isActive call
		// fails.
		Option optNmi = (Option) options.getOption(IP1Constants.optionNmi);
		if (optNmi.isActive(IP1Constants.valueEnable)) {
			String namespace = "NMI"; //$NON-NLS-1$
			String key = "Type"; //$NON-NLS-1$
			String value = "NMI"; //$NON-NLS-1$
			globles.add(new Global(namespace, key, value));
			
			namespace = "NMI.ISR"; //$NON-NLS-1$
			key = "Type"; //$NON-NLS-1$
			value = "ISR"; //$NON-NLS-1$
			globles.add(new Global(namespace, key, value));
			
			// The NMI.ISR namespace from the previous entry is reused for this key.
			key = "ICU_NMI_ISR"; //$NON-NLS-1$
			value = "r_" + getAllocatable().getConfiguration().getName() + "_nmi_interrupt"; //$NON-NLS-1$ //$NON-NLS-2$
			globles.add(new Global(namespace, key, value));
		}
		return globles;
	}

}
