/*
 * Base allocatable for one DMAC channel. getAdapter creates a transfer-count calculater and a
 * block-count calculater on first request, keeps one of each per instance, and passes every other
 * adapter type to the parent. The class also supplies the editor composite and a fixed setting id,
 * and it substitutes the channel number into strings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1.ui.DMACCompositeSource;

public abstract class AbstractDMAC extends EditorGeneratedAllcatable {

	private TransferCountRegisterCalculater transferCountCalculater;

	private BlockCountRegisterCalculater blockCountCalculater;

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// The Class objects are compared by identity, so a subclass of either calculater passed in
		// goes on to super.getAdapter.
		if (adapterType == TransferCountRegisterCalculater.class) {
			// Repeated requests, such as one from each input event, get the same cached instance.
			if (transferCountCalculater == null) {
				initializeTransferCountCalculater();
			}
			return (T) transferCountCalculater;
		}else if (adapterType == BlockCountRegisterCalculater.class) {
			if (blockCountCalculater == null) {
				initializeBlockCountCalculater();
			}
			return (T) blockCountCalculater;
		}
		return super.getAdapter(adapterType);
	}

	protected AbstractCompositeSource initializeComposite() {
		return new DMACCompositeSource(this);
	}

	private void initializeTransferCountCalculater() {
		transferCountCalculater = new TransferCountRegisterCalculater(this);
	}

	private void initializeBlockCountCalculater() {
		blockCountCalculater = new BlockCountRegisterCalculater(this);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1";
	}

	protected String parseChannel(String string) {
		// String.replace substitutes every occurrence of the Level0 placeholder with this
		// allocatable's Level0 channel.
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

}
