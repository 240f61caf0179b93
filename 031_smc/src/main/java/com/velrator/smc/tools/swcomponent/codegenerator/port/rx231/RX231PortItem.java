/*
 * Represents one pin under a port channel. When its tags are built, it finds the package through
 * its grandparent port. For 64- and 48-pin packages it adds pin-select tags for pins that share a
 * select between port B and port C. Each added tag carries an RX231PSRAPSRBCondition and a value
 * that depends on whether the pin is on B or C. The 64-pin case covers PSEL6 and PSEL7; the 48-pin
 * case covers PSEL0, 1, 3 and 5.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx231.ui.RX231PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX231PortItem extends AbstractPortItem {

	/**
	 * Both fields are set in initializeTags and read by setPSRAtags and setPSRBtags to rebuild the
	 * pin name.
	 */
	private String chanLevel2;
	private String chanLevel1;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231PortItemCompositeSource(this);
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		
		AllocatableTagSource tagSource = super.initializeTags();

		chanLevel2 = this.getChannel(ChannelLevel.Level2);
		// The parent is the channel, which supplies the port label, such as "B".
		chanLevel1 = this.getParent().getChannel(ChannelLevel.Level1);

		// If the grandparent is not an AbstractPort, or the package is neither 64 nor 48, no
		// pin-select tag is added.
		Allocatable port = this.getParent().getParent();
		if(port instanceof AbstractPort) {
			String pinpack = ((AbstractPort)port).getpinpackage();
			if("64".equals(pinpack)) {
				setPSRAtags(tagSource);
			}else if("48".equals(pinpack)){
				setPSRBtags(tagSource);
			}
		}
		
		return tagSource;
	}

	private void setPSRAtags(AllocatableTagSource tagSource) {
		 // For example, channel "C" with pin "0" gives "PC0".
		 String pinno = "P" + chanLevel1 + chanLevel2;

		 // PB6 and PC0 share PSEL6, with the value prefix "_00_" for B and "_40_" for C. Each pin
		 // name matches at most one block, so an item adds at most one tag.
		 if("PB6".equals(pinno) || "PC0".equals(pinno)) {
			 TagBinding tagPSEL6= new TagBinding();
			 tagPSEL6.setId("PSEL6");
			 tagPSEL6.setKey("PmPSEL6");
			 if("PB6".equals(pinno))
				 tagPSEL6.setValue("_00_PORT_PSEL6_PB6");
			 else
				 tagPSEL6.setValue("_40_PORT_PSEL6_PC0");
			 RX231PSRAPSRBCondition condPRSAB = new RX231PSRAPSRBCondition();
			 tagPSEL6.setCondition(condPRSAB);
			 tagSource.addBinding(tagPSEL6);
		 }

		 // PB7 and PC1 share PSEL7 in the same way, with "_00_" for B and "_80_" for C.
		 if("PB7".equals(pinno) || "PC1".equals(pinno)) {
			 TagBinding tagPSEL7= new TagBinding();
			 tagPSEL7.setId("PSEL7");
			 tagPSEL7.setKey("PmPSEL7");
			 if("PB7".equals(pinno))
				 tagPSEL7.setValue("_00_PORT_PSEL7_PB7");
			 else
				 tagPSEL7.setValue("_80_PORT_PSEL7_PC1");
			 RX231PSRAPSRBCondition condPRSAB = new RX231PSRAPSRBCondition();
			 tagPSEL7.setCondition(condPRSAB);
			 tagSource.addBinding(tagPSEL7);
		 }
	}

	/**
	 * Pairs sharing a select: PB0 and PC0 on PSEL0, PB1 and PC1 on PSEL1, PB3 and PC2 on PSEL3,
	 * PB5 and PC3 on PSEL5. The B pin always gets the "_00_" value.
	 */
	private void setPSRBtags(AllocatableTagSource tagSource) {

		String pinno = "P" + chanLevel1 + chanLevel2;

		 // Both pins of a pair add a tag with the same id, but each goes into its own item's tag
		 // source.
		 if("PB0".equals(pinno) || "PC0".equals(pinno)) {
			 TagBinding tagPSEL0= new TagBinding();
			 tagPSEL0.setId("PSEL0");
			 tagPSEL0.setKey("PmPSEL0");
			 if("PB0".equals(pinno))
				 tagPSEL0.setValue("_00_PORT_PSEL0_PB0");
			 else
				 tagPSEL0.setValue("_01_PORT_PSEL0_PC0");
			 RX231PSRAPSRBCondition condPRSAB = new RX231PSRAPSRBCondition();
			 tagPSEL0.setCondition(condPRSAB);
			 tagSource.addBinding(tagPSEL0);
		 }

		 if("PB1".equals(pinno) || "PC1".equals(pinno)) {
			 TagBinding tagPSEL1= new TagBinding();
			 tagPSEL1.setId("PSEL1");
			 tagPSEL1.setKey("PmPSEL1");
			 if("PB1".equals(pinno))
				 tagPSEL1.setValue("_00_PORT_PSEL1_PB1");
			 else
				 tagPSEL1.setValue("_02_PORT_PSEL1_PC1");
			 RX231PSRAPSRBCondition condPRSAB = new RX231PSRAPSRBCondition();
			 tagPSEL1.setCondition(condPRSAB);
			 tagSource.addBinding(tagPSEL1);
		 }

		 if("PB3".equals(pinno) || "PC2".equals(pinno)) {
			 TagBinding tagPSEL3= new TagBinding();
			 tagPSEL3.setId("PSEL3");
			 tagPSEL3.setKey("PmPSEL3");
			 if("PB3".equals(pinno))
				 tagPSEL3.setValue("_00_PORT_PSEL3_PB3");
			 else
				 tagPSEL3.setValue("_08_PORT_PSEL3_PC2");
			 RX231PSRAPSRBCondition condPRSAB = new RX231PSRAPSRBCondition();
			 tagPSEL3.setCondition(condPRSAB);
			 tagSource.addBinding(tagPSEL3);
		 }

		 if("PB5".equals(pinno) || "PC3".equals(pinno)) {
			 TagBinding tagPSEL5= new TagBinding();
			 tagPSEL5.setId("PSEL5");
			 tagPSEL5.setKey("PmPSEL5");
			 if("PB5".equals(pinno))
				 tagPSEL5.setValue("_00_PORT_PSEL5_PB5");
			 else
				 tagPSEL5.setValue("_20_PORT_PSEL5_PC3");
			 RX231PSRAPSRBCondition condPRSAB = new RX231PSRAPSRBCondition();
			 tagPSEL5.setCondition(condPRSAB);
			 tagSource.addBinding(tagPSEL5);
		 }
	}
}
