/*
 * Configures the RX231 variant of the IP2 general setting component. After the shared base
 * initialization, it points the template directory at the RX231 folder and installs the RX231 A/D
 * trigger lists for selects A and B. It then picks a masked analog pin list by package pin count
 * and supplies the composite source that builds the RX231 settings panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2.AbstractGSMIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx231.ui.RX231GSMCompositeSource;

public class RX231GSM extends AbstractGSMIP2 {
	/**
	 * These reference pins are appended to the masked pin list whatever the pin count.
	 */
	private String[] maskAnalogPins = new String[] { "VREFL0", "VREFH0" };
	
	protected String rx231TempDir = "resource/template/RX231";
	protected String[] mask64pinOpts = { "ANx05", "ANx07", "AN022", "AN023", "AN024","AN025", 
			"AN026", "AN027", "AN028","AN029", "AN030", "AN031",
	};
	protected String[] mask48pinOpts = { "ANx03", "ANx04", "ANx05", "ANx07","AN016",
			"AN021", "AN022", "AN023", "AN024","AN025", "AN026", 
			"AN027", "AN028","AN029", "AN030", "AN031",
	};
	
	// Trigger lists for A/D start trigger select A and B
	protected String[] valTriggerRX231 = {"TRGA0N", "TRG0BN", "TRGAN", "TRG0N", 
			"TRG0FN", "TRG4AN", "TRG4BN", "TRG4ABN", "TRGAN1", "TRG4ABN1",
			"ELC", "TRIGDESELECTED" };
	/**
	 * Like the B tag list and the value list, this holds twelve entries; its last entry is a raw
	 * literal rather than a named tag.
	 */
	protected String[] tagTriggerARX231 = { "_0100_AD_TRSA_TRG0AN", "_0200_AD_TRSA_TRG0BN", "_0300_AD_TRSA_TRGAN", "_0400_AD_TRSA_TRG0EN",
			"_0500_AD_TRSA_TRG0FN", "_0600_AD_TRSA_TRG4AN", "_0700_AD_TRSA_TRG4BN", "_0800_AD_TRSA_TRG4ABN", "_0D00_AD_TRSA_TRGAN1", "_0E00_AD_TRSA_TRG4ABN1",
			"_0900_AD_TRSA_ELCTRG0N","0x3F00U" };
	protected String[] tagTriggerBRX231 = { "_0001_AD_TRSB_TRG0AN", "_0002_AD_TRSB_TRG0BN", "_0003_AD_TRSB_TRGAN", "_0004_AD_TRSB_TRG0EN",
			"_0005_AD_TRSB_TRG0FN", "_0006_AD_TRSB_TRG4AN", "_0007_AD_TRSB_TRG4BN", "_0008_AD_TRSB_TRG4ABN", "_000D_AD_TRSB_TRGAN1", "_000E_AD_TRSB_TRG4ABN1",
			"_0009_AD_TRSB_ELCTRG0N","0x003FU"};
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Running the base first means the assignments below are the values left in these fields
		// afterwards.
		super.initialize(parent, allocator);
		tempDir = rx231TempDir;
		valTriggerA = valTriggerRX231;
		valTriggerB = valTriggerRX231;
		tagTriggerA = tagTriggerARX231;
		tagTriggerB = tagTriggerBRX231;
		// A pin count other than "64" or "48" keeps the earlier maskpinOpts. For "64", the 12
		// options gain the two reference pins below, giving 14.
		if("64".equals(pinCount)){
			maskpinOpts = mask64pinOpts;
		}else if("48".equals(pinCount)){
			maskpinOpts = mask48pinOpts;
		}
		maskpinOpts = combine2StringArrays(maskpinOpts,maskAnalogPins);
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite(){
		return new RX231GSMCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx231";
	}
	
}
