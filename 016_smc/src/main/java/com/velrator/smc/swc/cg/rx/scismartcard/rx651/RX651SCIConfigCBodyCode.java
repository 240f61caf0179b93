/*
 * Builds the global entries for the generated C body. It starts from the parent's globals and,
 * when the channel receives data and the receive-error interrupt is enabled, adds a group
 * interrupt type entry and a named ISR entry. getGlobal resets the globles and chanNo fields on
 * each call, and addGroupIntIsrTag reads them, so it must run only from getGlobal or after it.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx651;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class RX651SCIConfigCBodyCode extends ConfigurationCBodyCode {

	public RX651SCIConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	protected Collection<Global> globles;
	protected String chanNo;

	@Override
	public Collection<Global> getGlobal() {
		globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IOption opt = options.getOption("Mode");
		IOption optEri = options.getOption("EriSci");
		// Mode must be Reception or TransandRecep and EriSci must be Enable; a transmit-only
		// channel gets only the parent's globals.
		if ((opt.isActive("Reception") || opt.isActive("TransandRecep"))
				&& optEri.isActive("Enable"))
			addGroupIntIsrTag("ERI", "receiveerror_interrupt");
		return globles;
	}

	protected void addGroupIntIsrTag(String intName, String isrName) {
		String namespace = null;
		String key = null;
		String value = null;
		namespace = getGroupIntType();
		key = "Type";
		value = getGroupIntType();
		globles.add(new Global(namespace, key, value));

		// For example, channel 8 with intName ERI and a configuration named Config_SCI8 gives key
		// GroupBL1_SCI8_ERI8_ISR and value r_Config_SCI8_receiveerror_interrupt.
		key = getGroupIntType() + "_SCI" + chanNo + "_" + intName + chanNo + "_ISR";
		value = "r_" + getAllocatable().getConfiguration().getName() + "_"+ isrName;
		globles.add(new Global(namespace, key, value));
	}

	// group interrupt type of the channel
	protected String getGroupIntType() {
		String grpPri = null;
		if ("8".equals(chanNo) || "9".equals(chanNo)) {
			grpPri = "BL1";
		} else if ("10".equals(chanNo) || "11".equals(chanNo)) {
			grpPri = "AL0";
		} else {
			grpPri = "BL0";
		}
		// For example, channel 10 yields GroupAL0, and channel 0 yields GroupBL0.
		return "GroupXXX".replace("XXX", grpPri);
	}
}
