/*
 * Models one DMA controller header allocatable of the C1M device. On initialization it fixes the
 * channel count at eight and creates one channel child per index, copying its own unit and header
 * levels into each child. It contributes header, body and user C code generators tied to bundled
 * templates, a C1M peripheral query adapter, a C1M composite source, and an id and name built from
 * its channel levels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m.ui.C1MDMACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.AbstractDMAC;

/**
 * The DMA Controller Allocatable for C1M device. 
 * 
 */
public class C1MDMAC extends AbstractDMAC {

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// initVariable must run before children are added, because the loop bound dmacChanCount is
		// set there; in the reverse order the loop would run against the field's earlier value.
		initVariable();
		addDMACChanChildren();
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		// Three code generators are added in the order header, body, user code, and each reads its
		// template from the plugin bundle through DMAPlugin.getEntry.
		ICode code = new C1MDMACConfigCHeadCode(this);
		code.setTempleate(DMAPlugin.getEntry("resource/template/RH850C1M/dmac.h"));
		codeSource.addCode(code);
		code = new C1MDMACConfigCBody(this);
		code.setTempleate(DMAPlugin.getEntry("resource/template/RH850C1M/dmac.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DMAPlugin.getEntry("resource/template/RH850C1M/dmac_user.c"));
		codeSource.addCode(code);
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IResourcePeripheralQuery.class) {
			// Each request for this adapter type builds a new query object rather than reusing
			// one.
			return (T) new C1MResourcePeripheralQuery(this);
		}
		return super.getAdapter(adapterType);
	}

	@Override
	public String getId() {
		// With Level0 "1" and Level1 "3", the id is "DMAC1_Header3".
		return "DMAC[#n]_Header[#headerChan]".replace("[#n]", getChannel(ChannelLevel.Level0)).replace("[#headerChan]", getChannel(ChannelLevel.Level1));
	}

	protected String getBindingId() {
		return C1MDMACConstants.C1M_DMAC_BINDING_ID;
	}

	public String getName() {
		// Only the unit level appears, so every header of unit 1 shares the name "DMAC1".
		return "DMAC[#n]".replace("[#n]", getChannel(ChannelLevel.Level0));
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {	
		return new C1MDMACCompositeSource(this);
	}


	@Override
	protected void initVariable() {
		dmacChanCount = C1MDMACConstants.DMAC_CHAN_COUNT;
	}

	/**
	 * Add all DMAC[#n]_CH[#n] allocatable;
	 */
	private void addDMACChanChildren() {
		// Children get Level2 values "0" through "7". Because they share the parent's Level0 and
		// Level1, the calculators and the C body code can read the unit and header channel
		// straight from each child.
		for (int index = 0; index < dmacChanCount; index++) {
			C1MDMACnm dmacChan = new C1MDMACnm();
			dmacChan.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
			dmacChan.setChannel(ChannelLevel.Level1, getChannel(ChannelLevel.Level1));
			dmacChan.setChannel(ChannelLevel.Level2, Integer.toString(index));
			addChild(dmacChan);
		}
	}
}
