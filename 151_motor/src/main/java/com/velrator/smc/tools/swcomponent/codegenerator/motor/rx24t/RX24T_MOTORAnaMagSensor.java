package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORMagnetAnaSensorIP;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

/**
 * Define The RX24T Pin and <br> 
 * Tag For Analog Magnet Sensor
 *
 */
public class RX24T_MOTORAnaMagSensor extends MOTORMagnetAnaSensorIP {

/**
 * Add the Pin Option
 * 
 * @param optionSource The source of pin binding
 */
	 @Override
	protected void addAdOptions(AllocatableOptionSource optionSource) {
		// Same pin-count choice as RX24T_MOTORAdIP1: any value other than "80" or "64" uses the
		// full channel list, and a null pinCount would throw.
		if(pinCount.equals("80")){
			addAnPinOptions(optionSource, RX24T_S12AD_Channels.nameAnPins_80, RX24T_S12AD_Channels.VALS_ANPINS_80);
		}
		else if(pinCount.equals("64")){
			addAnPinOptions(optionSource, RX24T_S12AD_Channels.nameAnPins_64, RX24T_S12AD_Channels.VALS_ANPINS_64);
		}
		else{
			addAnPinOptions(optionSource, RX24T_S12AD_Channels.nameAnPins, RX24T_S12AD_Channels.VALS_ANPINS);
		}

	}
	
	/**
	 * Add Analog Input Tag 
	 * 
	 * @param tagBinding The source of tag binding
	 */
	@Override
	protected void addAdTags(IAllocatableTagSource tagBinding) {
		// Only the analog input tags are added here, with no unit, interrupt or sample-hold tags.
		if(pinCount.equals("80")){
			addAnInTags(tagBinding, RX24T_S12AD_Channels.VALS_ANPINS_80);
		}
		else if(pinCount.equals("64")){
			addAnInTags(tagBinding, RX24T_S12AD_Channels.VALS_ANPINS_64);
		}
		else{
			addAnInTags(tagBinding, RX24T_S12AD_Channels.VALS_ANPINS);					
		}
	}
	
	/**
	 * Add the Pin Binding
	 * 
	 * @param pinSource The source of pin binding
	 */
		@Override
		protected void addPinBinding(AllocatablePinSource pinSource) {
			// The channel names and channel values in each branch must come from the same package.
			if(pinCount.equals("80")){
				addAnPinBinding(pinSource, RX24T_S12AD_Channels.nameAnPins_80, RX24T_S12AD_Channels.VALS_ANPINS_80);
			}
			else if(pinCount.equals("64")){
				addAnPinBinding(pinSource, RX24T_S12AD_Channels.nameAnPins_64, RX24T_S12AD_Channels.VALS_ANPINS_64);
			}
			else{
				addAnPinBinding(pinSource, RX24T_S12AD_Channels.nameAnPins, RX24T_S12AD_Channels.VALS_ANPINS);
			}
		
		}	
}
