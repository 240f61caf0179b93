/*
 * Configures the RX130 DTC allocatable on top of the RX64M one: it creates RX130 items and an
 * RX130 deserializer, picks an RX130 settings panel, adapts options for this device and fills
 * code-generation tag bindings. initializeOption runs once per option and stores the base-address,
 * interrupt-number, activation-source and chain-length items in inherited fields. initializeTag
 * later reads those fields to compute tag values. An untouched default DTC base address is
 * rewritten from the platform ROM size, which is looked up through the platform service for the
 * current project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx130;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.DTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx130.ui.RX130DTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.RX64MDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX130DTC extends RX64MDTC {
    @Override
	public void addOneChild(int actualIntNum) {
		RX130DTCItem dtcItem = new RX130DTCItem();
		dtcItem.setChannel(ChannelLevel.Level1, String.valueOf(actualIntNum));
		addChild(dtcItem);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Only deserializer requests get the RX130 variant; every other adapter type goes to the
		// RX64M lookup.
		if (adapter == IAllocatableDeserializer.class) {
			return (T) new RX130DTCDeserializer(this);
		}
		return super.getAdapter(adapter);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130DTCCompositeSource(this);
	}

	@Override
	protected void initializeOption(Option itemOptDynamicOption) {
		// For the activation source, ICU(SWINT2) is masked and ICU(SWINT) becomes the selection
		// before the source items are added.
		if (itemOptDynamicOption.getId().equals("activationSource")) {
			itemOptDynamicOption.getItem("ICU(SWINT2)").setMasked(true);
			itemOptDynamicOption.setSelection("ICU(SWINT)");
		}

		// Runs for every option id, not only activationSource.
		addActSourceOptionItems(itemOptDynamicOption);
		if (itemOptDynamicOption.getId().equals("dtcBaseAddress")) {
			itemBaseAddressValue = (DynamicItem) itemOptDynamicOption.getItem("dtcBaseAddress");

			// replace the untouched default base address with one that fits the device ROM size
			if (itemBaseAddressValue.getDefaultInput().equals(itemBaseAddressValue.getInput())) {
				if ("0x0003FC00".equals(itemBaseAddressValue.getInput())) {
					// A ROM size of 64 gets 0x00002400, and every other size, such as 128, gets
					// 0x00003C00. Both the default and the input are set, so the value still
					// counts as untouched on the next pass.
					if (getPackageRom() != 64) {
						itemBaseAddressValue.setDefaultInput("0x00003C00");
						itemBaseAddressValue.setInput("0x00003C00");
					} else {
						itemBaseAddressValue.setDefaultInput("0x00002400");
						itemBaseAddressValue.setInput("0x00002400");
					}
				}
			}
		} else if (itemOptDynamicOption.getId().equals("actualInterruptNum")) {
			optActualInterruptNum = (IDynamicItem) itemOptDynamicOption.getItem("actualInterruptNum");

		} else if (itemOptDynamicOption.getId().equals("activationSource")) {
			optActSource = itemOptDynamicOption;

		} else if (itemOptDynamicOption.getId().equals("dtcTransferChainLength")) {
			// Stores the selected item of the chain-length option rather than the option itself,
			// so later reads use that selection's input.
			optdtcTransferChainLength = (IDynamicItem) itemOptDynamicOption.getSelection();
		}
	}
	
	/**
	 * Resolves the ROM size through this allocator's context project and that project's platform
	 * service entry.
	 */
	private int getPackageRom()
	{
		ISMCProject project = this.getAllocator().getContext().getProject();
		IPlatformService srv = DTCPlugin.getService(IPlatformService.class);
		IPlatformServiceEntry platformEntry = srv.getServiceEntry(project);
		IPlatform platform = platformEntry.getPlatform();
		
		return platform.getRomSize();
	}

	@Override
	protected void initializeTag(AllocatableTagSource source, TagBinding binding) {

		// Each tag id reads a field stored by initializeOption. The binding is added to the source
		// whatever its id, even when a value could not be computed.
		if (binding.getId().equals("dtcBaseAddress")) {
			try {
				String dtcBaseAddress = itemBaseAddressValue.getInput().trim();
				// Long.decode accepts the 0x prefix, so "0x00003C00" is printed as "00003C00":
				// eight uppercase hex digits, zero-padded. On a parse error the exception is
				// logged and no value is set here.
				String formatted = String.format(Locale.ENGLISH , "%08X", Long.decode(dtcBaseAddress));
				binding.setValue(formatted);
			}
			catch (Exception e) {
				DTCPlugin.logException(e);
			}
		} else if (binding.getId().equals("dtcActAddress")) {
			try {
				String baseValue = itemBaseAddressValue.getInput();

				// add activation number (interrupt number) * 4 into base address 
				Long baseAddr = Long.decode(baseValue);
				long actualVector = optActualInterruptNum.getValue();
				// Example: base 0x00003C00 with interrupt number 2 gives 0x3C00 + 8 = 0x3C08,
				// formatted as "00003C08".
				baseAddr = baseAddr + 4L * actualVector;

				String actualAddrValue = String.format(Locale.ENGLISH , "%08X", baseAddr);
				binding.setValue(actualAddrValue);
			}
			catch (Exception e) {
				DTCPlugin.logException(e);
			}
		} else if (binding.getId().equals("dtcSourceVecNum")) {
			// Written as a decimal string, so interrupt 2 gives "2".
			binding.setValue(String.valueOf(optActualInterruptNum.getValue()));
		} else if (binding.getId().equals("dtcSourceVectName")) {
			// fall back to ICU(SWINT) when nothing or ICU(SWINT2) is selected
			if (optActSource.getSelection() == null || "ICU(SWINT2)".equals(optActSource.getSelection().getId())) {
				optActSource.setSelection("ICU(SWINT)");
			} 
			
			// The id written is the one left after the fallback above.
			binding.setValue(optActSource.getSelection().getId());
		} else if (binding.getId().equals("dtcTransferChainLength")) {
			binding.setValue(optdtcTransferChainLength.getInput());	
		}

		source.addBinding(binding);
	}
}
