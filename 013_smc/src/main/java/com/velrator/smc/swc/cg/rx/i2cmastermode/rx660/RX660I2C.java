/*
 * Specialises the RX66T I2C generator. It sets the TEI and EEI group vector number tags per
 * channel, and it replaces the inherited tag and pin initialisation with a plain registration of
 * each binding.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx660;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.RX66TI2C;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX660I2C extends RX66TI2C {

	/*************************************************************************************
	 * Refresh group vector numbers
	 *************************************************************************************/
	
	@Override
	protected void refreshGroupVectNo(IAllocatableTagSource tags) {
		TagBinding teiVectTag = (TagBinding) tags.getTag( "TEIGroupVect" );
		TagBinding eeiVectTag = (TagBinding) tags.getTag( "EEIGroupVect" );
		
		String channelNo = getChannel( ChannelLevel.Level0 );
		// Channels 0 and 2 are the only ones given values. For any other channel, such as "1",
		// both tags keep whatever they already held.
		if ( "0".equals( channelNo ) ) { //channel 0
			teiVectTag.setValue( "13" );
			eeiVectTag.setValue( "14" );
		}
		if ( "2".equals( channelNo ) ) { //channel 2
			teiVectTag.setValue( "15" );
			eeiVectTag.setValue( "16" );
		}
	}

	/**
	 * Adds each tag binding as given, without calling the parent's version.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		tagSource.addBinding(binding);
	}

	/**
	 * Pin bindings are registered as given, with no call to the parent's version, so no pin
	 * renaming happens at this level.
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		pinSource.addBinding(binding);
	}

}
