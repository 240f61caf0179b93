/*
 * Models one DMAC header allocatable. It sets the channel count and creates one channel child per
 * channel. It registers three code generators built from header, body and user templates, and
 * answers peripheral queries through F1KHResourcePeripheralQuery. Level0 serves as the DMAC
 * number, Level1 as the header channel and Level3 is passed down to the children, each of which
 * takes its index as Level2.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh.ui.F1KHDMACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.AbstractDMAC;

public class F1KHDMAC extends AbstractDMAC{
	
	public void initialize(Allocatable parent, Allocator param){
		// initVariable must run before addDMACChanChildren, because it sets dmacChanCount, the
		// loop bound. If the count were zero, no children would be added.
		super.initialize(parent, param);
		initVariable();
		addDMACChanChildren();
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		
		// The codes are added in the order head, body, user. The body uses F1KHDMACConfigCBody, so
		// its globals include the shared-interrupt flags and its pass over the children.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(DMAPlugin.getEntry("resource/template/RH850F1KH/dmac.h"));
		codeSource.addCode(code);
		
		code = new F1KHDMACConfigCBody(this);
		code.setTempleate(DMAPlugin.getEntry("resource/template/RH850F1KH/dmac.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DMAPlugin.getEntry("resource/template/RH850F1KH/dmac_user.c"));
		codeSource.addCode(code);
		
	}
	
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IResourcePeripheralQuery.class) {
			// A new query object is created on each call. Every other adapter type is passed to
			// the superclass.
			return (T)new F1KHResourcePeripheralQuery(this);
		}
		return super.getAdapter(adapterType);
	}
	
	public String getId() {
		// Example: Level0 "1" and Level1 "2" give "DMAC1_Header2".
		return "DMAC[#n]_Header[#headerChan]".replace("[#n]", getChannel(ChannelLevel.Level0)).replace("[#headerChan]", getChannel(ChannelLevel.Level1));
	}
	
	protected String getBindingId() {
		return F1KHDMACConstants.F1KH_DMAC_BINDING_ID;
	}
	
	public String getName(){
		return "DMAC[#n]".replace("[#n]", getChannel(ChannelLevel.Level0));
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHDMACCompositeSource(this);
	}

	@Override
	protected void initVariable() {
		dmacChanCount = F1KHDMACConstants.DMAC_CHAN_COUNT;
	}

	private void addDMACChanChildren(){
		F1KHDMACnm dmacChan;
		// Each child copies Level0, Level1 and Level3 from this header and takes the loop index as
		// Level2. With the count of 8, the children are channels 0 to 7.
		for (int index = 0; index < dmacChanCount; index++) {
			dmacChan = new F1KHDMACnm();
			dmacChan.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
			dmacChan.setChannel(ChannelLevel.Level1, getChannel(ChannelLevel.Level1));
			dmacChan.setChannel(ChannelLevel.Level2, Integer
					.toString(index));
			dmacChan.setChannel(ChannelLevel.Level3, getChannel(ChannelLevel.Level3));
			addChild(dmacChan);
		}
	}
}
