/*
 * Models one channel of the RX231 port. On initialize it adds one item child for each pin in its
 * pin list. When its tags are built it picks the PDR default tag value from a table chosen by
 * package (100, 64 or 48 pins) and keyed by channel label. For packages other than 100-pin,
 * channel C also gets a PDRC_DYNDEFAULT tag, and both tags get a PdrDefaultTagCondition.
 * updatePDRDefault, called by the parent port before code generation, recomputes that value from
 * the PORT C use value and rewrites the PDR tag to match.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.port.PdrDefaultTagCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx231.ui.RX231PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.List;
import java.util.Locale;

public class RX231PortChan extends AbstractPortChan {

	/**
	 * Copied from the parent port in initializeTags and null before then; only the value "RX230"
	 * changes the PDRH default.
	 */
	private String device;

	public RX231PortChan(List<PortPin> portnInfor) {
		super(portnInfor);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		addPortChanChildren();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231PortChanCompositeSource(this);
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		String chanNo = this.getChannel(ChannelLevel.Level1);
		
		AllocatableTagSource tagSource = super.initializeTags();

		Allocatable port = this.getParent();
		// If the parent is not an AbstractPort, device stays null, and no channel H default is
		// set.
		if (port instanceof AbstractPort) {
			device = ((AbstractPort) port).getDevicename();
		}

		// A pinpack matching none of the three, including null, leaves the PDR tag as the base
		// class set it.
		if("100".equals(pinpack)){
			setPDRtag100pin(chanNo,tagSource);
		}else if("64".equals(pinpack)){
			setPDRtag64pin(chanNo,tagSource);
		}else if("48".equals(pinpack)){
			setPDRtag48pin(chanNo,tagSource);
		}

		// This applies to every package other than 100-pin, not only 64 and 48. The tag under
		// pdrTgaId must already exist, because setCondition is called on the result of getTag.
		if(!"100".equals(pinpack)){
			if("C".equals(this.getChannel(ChannelLevel.Level1)) ) {
				TagBinding pdrDefault = tagSource.getTag(pdrTgaId);
				pdrDefault.setCondition(new PdrDefaultTagCondition(pdrTgaId));

				TagBinding tag = new TagBinding();
				tag.setId("PDRC_DYNDEFAULT");
				tag.setKey("PDRC_DYNDEFAULT");
				tag.setValue("00");
				tag.setCondition(new PdrDefaultTagCondition("PDRC_DYNDEFAULT"));
				tagSource.addBinding(tag);
			}
		}

		return tagSource;
	}

	/**
	 * Returns early unless initializeTags added PDRC_DYNDEFAULT, which happens only for channel C
	 * on a package other than 100-pin.
	 */
	protected void updatePDRDefault() {
		AllocatableTagSource tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
		TagBinding pdrDyntag = tagSource.getTag("PDRC_DYNDEFAULT");
		if(pdrDyntag == null) {
			return;
		}
		// For packages other than 64 and 48, value stays 0, so both tags end up with "00".
		int value = 0;

		if("64".equals(pinpack)){
			// Example: with a use value of 1, this gives 3 - 1 = 2, formatted as "02". A use value
			// of 0 gives 3, which matches the "_03_PDRC_DEFAULT" entry in the 64-pin table.
			value = 3 - Constants.getPCnUseValue(this, 2);
		}
		if("48".equals(pinpack)){
			value = 15 - Constants.getPCnUseValue(this, 4);
		}
		
		// Produces two uppercase hex digits, zero-padded, with locale-independent output; for
		// example, 15 becomes "0F".
		String pdrValue = String.format(Locale.ENGLISH,"%02X",value);
		pdrDyntag.setValue(pdrValue);
		// Rebuilt in the same "_XX_PDRC_DEFAULT" form as the table entries, so the PDR tag and the
		// dynamic tag always carry the same two digits.
		tagSource.getTag(pdrTgaId).setValue("_" + pdrValue + "_PDRC_DEFAULT");
	}

	/**
	 * In the 100-pin package only channels 0, 1, 5, H and J are set here; other channels, such as
	 * C, keep the value from the base class.
	 */
	private void setPDRtag100pin(String chanNo, AllocatableTagSource tagSource) {
		switch(chanNo){
			case "0" :
				setPDRTag(tagSource,"_57_PDR0_DEFAULT");
				break;
			case "1" :
				setPDRTag(tagSource,"_03_PDR1_DEFAULT");
				break;
			case "5" :
				setPDRTag(tagSource,"_C0_PDR5_DEFAULT");
				break;
			case "H" :
				setPDRHtag100pin(tagSource);
				break;
			case "J" :
				setPDRTag(tagSource,"_F7_PDRJ_DEFAULT");
				break;
			default :
				break;
		}		
	}

	/**
	 * Channel H gets a default only when device is "RX230"; for any other device the base value
	 * stays.
	 */
	private void setPDRHtag100pin(AllocatableTagSource tagSource) {

		//RX230
		if("RX230".equals(device)){
			setPDRTag(tagSource,"_F0_PDRH_DEFAULT");
		}
	}

	/**
	 * In the 64-pin package channel C's entry here is later overwritten by updatePDRDefault.
	 */
	private void setPDRtag64pin(String chanNo, AllocatableTagSource tagSource) {
		switch(chanNo){
			case "0" :
				setPDRTag(tagSource,"_D7_PDR0_DEFAULT");
				break;
			case "1" :
				setPDRTag(tagSource,"_0F_PDR1_DEFAULT");
				break;
			case "2" :
				setPDRTag(tagSource,"_3F_PDR2_DEFAULT");
				break;
			case "3" :
				setPDRTag(tagSource,"_1C_PDR3_DEFAULT");
				break;
			case "4" :
				setPDRTag(tagSource,"_A0_PDR4_DEFAULT");
				break;
			case "5" :
				setPDRTag(tagSource,"_CF_PDR5_DEFAULT");
				break;
			case "A" :
				setPDRTag(tagSource,"_A4_PDRA_DEFAULT");
				break;
			case "B" :
				setPDRTag(tagSource,"_14_PDRB_DEFAULT");
				break;
			case "C" :
				setPDRTag(tagSource,"_03_PDRC_DEFAULT");
				break;
			case "D" :
				setPDRTag(tagSource,"_FF_PDRD_DEFAULT");
				break;
			case "E" :
				setPDRTag(tagSource,"_C0_PDRE_DEFAULT");
				break;
			case "H" :
				setPDRHtag64pin(tagSource);
				break;
			case "J" :
				setPDRTag(tagSource,"_FF_PDRJ_DEFAULT");
				break;
			default :
				break;
		}
	}

	private void setPDRHtag64pin(AllocatableTagSource tagSource) {

		//RX230
		if("RX230".equals(device)){
			setPDRTag(tagSource,"_F0_PDRH_DEFAULT");
		}
	}

	/**
	 * As in the 64-pin table, channel C's entry here is later replaced by the value that
	 * updatePDRDefault computes as 15 minus the use value.
	 */
	private void setPDRtag48pin(String chanNo, AllocatableTagSource tagSource) {
		switch(chanNo){
			case "0" :
				setPDRTag(tagSource,"_FF_PDR0_DEFAULT");
				break;
			case "1" :
				setPDRTag(tagSource,"_0F_PDR1_DEFAULT");
				break;
			case "2" :
				setPDRTag(tagSource,"_3F_PDR2_DEFAULT");
				break;
			case "3" :
				setPDRTag(tagSource,"_1C_PDR3_DEFAULT");
				break;
			case "4" :
				setPDRTag(tagSource,"_B8_PDR4_DEFAULT");
				break;
			case "5" :
				setPDRTag(tagSource,"_FF_PDR5_DEFAULT");
				break;
			case "A" :
				setPDRTag(tagSource,"_A5_PDRA_DEFAULT");
				break;
			case "B" :
				setPDRTag(tagSource,"_D4_PDRB_DEFAULT");
				break;
			case "C" :
				setPDRTag(tagSource,"_0F_PDRC_DEFAULT");
				break;
			case "D" :
				setPDRTag(tagSource,"_FF_PDRD_DEFAULT");
				break;
			case "E" :
				setPDRTag(tagSource,"_E1_PDRE_DEFAULT");
				break;
			case "H" :
				setPDRHtag48pin(tagSource);
				break;
			case "J" :
				setPDRTag(tagSource,"_FF_PDRJ_DEFAULT");
				break;
			default :
				break;
		}
	}

	private void setPDRHtag48pin(AllocatableTagSource tagSource) {

		//RX230
		if("RX230".equals(device)){
			setPDRTag(tagSource,"_F0_PDRH_DEFAULT");
		}
	}

	private void addPortChanChildren() {
		
		if(null != portninfor) {
			for (int i = 0; i < portninfor.size(); i++) {
				
				RX231PortItem portmn = new RX231PortItem();
				// The first two characters of the pin name are dropped, so "PC3" gives "3".
				// RX231PortItem later joins this with "P" and the level-1 channel to rebuild the
				// name.
				portmn.setChannel(ChannelLevel.Level2, portninfor.get(i).getpinname().substring(2));
				portmn.setPinInfo(portninfor.get(i));
				
				this.addChild(portmn);
			}
		}
	}
}
