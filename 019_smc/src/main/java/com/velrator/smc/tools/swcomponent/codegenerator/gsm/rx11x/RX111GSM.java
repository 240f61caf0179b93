/*
 * Adapts the IP3 group-scan component for RX111. initialize sets the template directory and picks
 * a channel mask list from the inherited pinCount. initializeOptions masks the "Internal" item of
 * the "HiPotential" option. initializeComposite supplies the RX111 UI source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip3.AbstractGSMIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx11x.ui.RX111GSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

/**
 * RX111 GSM class
 * 
 * 
 */
public class RX111GSM extends AbstractGSMIP3 {
	/**
	 * Replaces the inherited tempDir in initialize.
	 */
	protected String rx111TempDir = "resource/template/RX111";
	/**
	 * The mask lists grow as the pin count falls: 3, 7, 9 and 10 names for 64, 48, 40 and 36 pins.
	 */
	protected String[] mask64pinOptsRX111 = { "ANx05",
			                                  "ANx07",
			                                  "AN021" };

	
	protected String[] mask48pinOptsRX111 = { "ANx03",
											  "ANx04",
											  "ANx05",
											  "ANx07",
											  "AN013",
											  "AN014",
											  "AN021"};

	
	protected String[] mask40pinOptsRX111 = { "ANx00",
			                      			  "ANx03",
			                      			  "ANx04",
			                      			  "ANx05",
			                                  "ANx07",
			                      			  "AN013",
			                      			  "AN014",
			                      			  "AN015",
			                      			  "AN021"};
	
	protected String[] mask36pinOptsRX111 = { "ANx00",
    										  "ANx03",
    										  "ANx04",
    										  "ANx05",
                                      		  "ANx06",
                                      		  "ANx07",
    										  "AN013",
    										  "AN014",
    										  "AN015",
    										  "AN021"};

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// Set after super.initialize, so any directory the superclass chose is overwritten.
		tempDir = rx111TempDir;
		
		// Example: pinCount "40" selects the nine-name list. Any other value leaves maskpinOpts as
		// super.initialize left it.
		if("64".equals(pinCount)){
			maskpinOpts = mask64pinOptsRX111;
		}else if("48".equals(pinCount)){
			maskpinOpts = mask48pinOptsRX111; 
		}else if("40".equals(pinCount)){
			maskpinOpts = mask40pinOptsRX111;
		}else if("36".equals(pinCount)){
			maskpinOpts = mask36pinOptsRX111;
		}
		

	}

	
	
	@Override
	protected AllocatableOptionSource initializeOptions() {

		AllocatableOptionSource optionSource = super.initializeOptions();

		// Runs after the inherited setup, which must already have created the "HiPotential"
		// option.
		maskHighRefInternal(optionSource);
		
		return optionSource;
	}

	
	protected  void maskHighRefInternal(AllocatableOptionSource optionSource) {

		// Requires the "Internal" item to be a StaticItem; any other item type makes the cast
		// throw.
		StaticItem itemInternal = (StaticItem) optionSource.getOption(
				"HiPotential").getItem("Internal");

		itemInternal.setMasked(true);

	}

	
	/**
	 * The composite this source builds disposes the internal reference radio button, in step with
	 * the item masked above.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {

		return new RX111GSMCompositeSource(this);

	}

}
