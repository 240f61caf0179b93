/*
 * Models one RX130 port channel for the code generator: it holds a list of pin entries, builds the
 * tag bindings used for generation and adds one child item per pin. During initialize the base
 * setup runs first, then one RX130PortItem is created per pin entry. initializeTags picks a fixed
 * PDR default binding from a table selected by pinpack (100, 80, 64 or 48) and the level-1
 * channel. For port C on any package other than 100 pins, it also adds a PDRC_DYNDEFAULT binding
 * and gives both bindings a PdrDefaultTagCondition. updatePDRDefault later rewrites both values
 * from Constants.getPCnUseValue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.port.PdrDefaultTagCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx130.ui.RX130PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.List;
import java.util.Locale;

/**
 * This class is used for PortChan IP1 list at RX130.
 */

public class RX130PortChan extends AbstractPortChan {

	/**
	 * The constructor of RX130PortChan.
	 * 
	 * @param portnInfor
	 *            portninform
	 */
	public RX130PortChan(List<PortPin> portnInfor) {
		// The pin list goes to the base class, where addPortChanChildren reads it back as
		// portninfor.
		super(portnInfor);
	}

	/**
	 * Children are added only after super.initialize returns, so the base setup has already run
	 * with this parent and allocator before any RX130PortItem is attached.
	 */
	@Override
	public void initialize(final Allocatable parent, final Allocator allocator) {
		super.initialize(parent, allocator);
		addPortChanChildren();
	}

	/**
	 * Supplies the RX130-specific composite source, handing it this channel so it can reach the
	 * channel's state.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130PortChanCompositeSource(this);
	}

	/**
	 * The same binding id is returned for every pin package and channel; only the tags built in
	 * initializeTags differ.
	 */
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.portchan.ip1";
	}

	/**
	 * Starts from the base tag source and adds at most one PDR default binding, keyed by
	 * pdrTgaId/pdrTgaKey. An unknown pinpack matches none of the four branches, and a channel
	 * missing from the chosen table hits no switch case, so in both cases nothing is added here.
	 * Example: pinpack "64" with channel "B" reaches setPDRBtag64pin, while pinpack "100" with
	 * channel "B" adds nothing.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected AllocatableTagSource initializeTags() {
		String chanNo = getChannel(ChannelLevel.Level1);
		AllocatableTagSource tagSource = super.initializeTags();
		if ("100".equals(this.pinpack))
			setPDRtag100pin(chanNo, tagSource);
		else if ("80".equals(this.pinpack))
			setPDRtag80pin(chanNo, tagSource);
		else if ("64".equals(this.pinpack))
			setPDRtag64pin(chanNo, tagSource);
		else if ("48".equals(this.pinpack))
			setPDRtag48pin(chanNo, tagSource);

		// Port C gets extra handling on every package except 100 pins, which also holds for an
		// unrecognised pinpack. On 80, 64 and 48 pins the binding fetched below was just added by
		// the matching setPDRC method.
		if (!"100".equals(this.pinpack)) {
			if ("C".equals(getChannel(ChannelLevel.Level1))) {
				TagBinding pdrDefault = tagSource.getTag(pdrTgaId);
				// The fixed condTrue condition set by the table method is replaced, so the
				// binding's visibility now follows PdrDefaultTagCondition for this id.
				pdrDefault.setCondition(new PdrDefaultTagCondition(pdrTgaId));
				// This second binding carries the bare two-digit value that updatePDRDefault later
				// recomputes; "00" holds only until that first update.
				TagBinding tag = new TagBinding();
				tag.setId("PDRC_DYNDEFAULT");
				tag.setKey("PDRC_DYNDEFAULT");
				tag.setValue("00");
				tag.setCondition(new PdrDefaultTagCondition(
						"PDRC_DYNDEFAULT"));
				tagSource.addBinding(tag);
			}
		}
		return tagSource;
	}

	/**
	 * Recomputes the PDRC default value from the port C pins in use.
	 */
	@SuppressWarnings("unchecked")
	protected void updatePDRDefault() {
		// The tag source is looked up through the adapter rather than by rebuilding it, so the
		// update changes the bindings that initializeTags already registered.
		AllocatableTagSource tagSource = (AllocatableTagSource) this
				.getAdapter(IAllocatableTagSource.class);
		TagBinding pdrDyntag = tagSource.getTag("PDRC_DYNDEFAULT");
		// Only a port C channel on a non-100-pin package has this binding, so for any other
		// channel the method changes nothing.
		if (pdrDyntag == null)
			return;
		// On any pinpack other than 80, 64 or 48, value stays 0 and both tags are written with
		// "00".
		int value = 0;
		// On 80 and 64 pins the result starts from 3, so a use value of 0 gives 3, which formats
		// as "03" and matches the static "_03_PDRC_DEFAULT" in those tables. A use value of 1
		// gives 2, written as "02".
		if ("80".equals(this.pinpack) || "64".equals(this.pinpack))
			value = 3 - Constants.getPCnUseValue(this, 2);
		// On 48 pins the result starts from 15: a use value of 0 gives "0F", the same as the
		// static 48-pin PDRC value, and a use value of 5 gives 10, written as "0A".
		if ("48".equals(this.pinpack))
			value = 15 - Constants.getPCnUseValue(this, 4);
		// %02X gives at least two uppercase hex digits, zero-padded, and the fixed locale keeps
		// the output independent of the default locale.
		String pdrValue = String.format(Locale.ENGLISH, "%02X", value);
		pdrDyntag.setValue(pdrValue);
		// The main PDR binding is rewritten in the same "_XX_PDRC_DEFAULT" form as the static
		// tables, so both tags always carry the same two digits.
		tagSource.getTag(pdrTgaId).setValue("_" + pdrValue + "_PDRC_DEFAULT");
	}

	/**
	 * The 100-pin table covers only channels 0, 1, 5, H and J; any other channel falls through
	 * with no binding added.
	 */
	private void setPDRtag100pin(String chanNo, AllocatableTagSource tagSource) {
		switch (chanNo) {
		case "0":
			setPDR0tag100pin(tagSource);
			break;
		case "1":
			setPDR1tag100pin(tagSource);
			break;
		case "5":
			setPDR5tag100pin(tagSource);
			break;
		case "H":
			setPDRHtag100pin(tagSource);
			break;
		case "J":
			setPDRJtag100pin(tagSource);
			break;
		}
	}

	/**
	 * Each table method adds one binding with the shared id and key, an always-true condition, and
	 * a value string that differs only by package and port.
	 */
	@SuppressWarnings("unchecked")
	private void setPDR0tag100pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_07_PDR0_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDR1tag100pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_03_PDR1_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	/**
	 * The 100-pin value for port 5 differs from the 80-pin and 64-pin value, so the tables cannot
	 * be merged by port alone.
	 */
	@SuppressWarnings("unchecked")
	private void setPDR5tag100pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_C0_PDR5_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDRHtag100pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_F0_PDRH_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDRJtag100pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_35_PDRJ_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	/**
	 * The 80-pin table adds channels 2, 3, A, C, D and E to the 100-pin set; channel B has no
	 * entry here.
	 */
	private void setPDRtag80pin(String chanNo, AllocatableTagSource tagSource) {
		switch (chanNo) {
		case "0":
			setPDR0tag80pin(tagSource);
			break;
		case "1":
			setPDR1tag80pin(tagSource);
			break;
		case "2":
			setPDR2tag80pin(tagSource);
			break;
		case "3":
			setPDR3tag80pin(tagSource);
			break;
		case "5":
			setPDR5tag80pin(tagSource);
			break;
		case "A":
			setPDRAtag80pin(tagSource);
			break;
		case "C":
			setPDRCtag80pin(tagSource);
			break;
		case "D":
			setPDRDtag80pin(tagSource);
			break;
		case "E":
			setPDREtag80pin(tagSource);
			break;
		case "H":
			setPDRHtag80pin(tagSource);
			break;
		case "J":
			setPDRJtag80pin(tagSource);
			break;
		}
	}

	/**
	 * Ports 0 and 1 on 80 pins use the same value strings as on 100 pins.
	 */
	@SuppressWarnings("unchecked")
	private void setPDR0tag80pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_07_PDR0_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDR1tag80pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_03_PDR1_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDR2tag80pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_3C_PDR2_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDR3tag80pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_08_PDR3_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDR5tag80pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_CF_PDR5_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDRAtag80pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_80_PDRA_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	/**
	 * This static value is the one updatePDRDefault reproduces when the use value is 0, and it is
	 * the binding whose condition initializeTags replaces.
	 */
	@SuppressWarnings("unchecked")
	private void setPDRCtag80pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_03_PDRC_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDRDtag80pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_F8_PDRD_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDREtag80pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_C0_PDRE_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDRHtag80pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_F0_PDRH_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	/**
	 * Port J's value differs from the 100-pin entry, while port H's value is the same in all four
	 * tables.
	 */
	@SuppressWarnings("unchecked")
	private void setPDRJtag80pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_3D_PDRJ_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	/**
	 * The 64-pin table is the 80-pin set plus channel B.
	 */
	private void setPDRtag64pin(String chanNo, AllocatableTagSource tagSource) {
		switch (chanNo) {
		case "0":
			setPDR0tag64pin(tagSource);
			break;
		case "1":
			setPDR1tag64pin(tagSource);
			break;
		case "2":
			setPDR2tag64pin(tagSource);
			break;
		case "3":
			setPDR3tag64pin(tagSource);
			break;
		case "5":
			setPDR5tag64pin(tagSource);
			break;
		case "A":
			setPDRAtag64pin(tagSource);
			break;
		case "B":
			setPDRBtag64pin(tagSource);
			break;
		case "C":
			setPDRCtag64pin(tagSource);
			break;
		case "D":
			setPDRDtag64pin(tagSource);
			break;
		case "E":
			setPDREtag64pin(tagSource);
			break;
		case "H":
			setPDRHtag64pin(tagSource);
			break;
		case "J":
			setPDRJtag64pin(tagSource);
			break;
		}
	}

	/**
	 * Port 0 on 64 pins has its own value, unlike the shared 100-pin and 80-pin entry.
	 */
	@SuppressWarnings("unchecked")
	private void setPDR0tag64pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_D7_PDR0_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDR1tag64pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_0F_PDR1_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDR2tag64pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_3F_PDR2_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDR3tag64pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_18_PDR3_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDR5tag64pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_CF_PDR5_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDRAtag64pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_A4_PDRA_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDRBtag64pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_14_PDRB_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	/**
	 * Shares its value string with the 80-pin port C entry; both are later overwritten through
	 * updatePDRDefault's 3-based formula.
	 */
	@SuppressWarnings("unchecked")
	private void setPDRCtag64pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_03_PDRC_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDRDtag64pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_FF_PDRD_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDREtag64pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_C0_PDRE_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDRHtag64pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_F0_PDRH_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDRJtag64pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_3F_PDRJ_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	/**
	 * The 48-pin table is the only one with channel 4, giving thirteen cases in all.
	 */
	private void setPDRtag48pin(String chanNo, AllocatableTagSource tagSource) {
		switch (chanNo) {
		case "0":
			setPDR0tag48pin(tagSource);
			break;
		case "1":
			setPDR1tag48pin(tagSource);
			break;
		case "2":
			setPDR2tag48pin(tagSource);
			break;
		case "3":
			setPDR3tag48pin(tagSource);
			break;
		case "4":
			setPDR4tag48pin(tagSource);
			break;
		case "5":
			setPDR5tag48pin(tagSource);
			break;
		case "A":
			setPDRAtag48pin(tagSource);
			break;
		case "B":
			setPDRBtag48pin(tagSource);
			break;
		case "C":
			setPDRCtag48pin(tagSource);
			break;
		case "D":
			setPDRDtag48pin(tagSource);
			break;
		case "E":
			setPDREtag48pin(tagSource);
			break;
		case "H":
			setPDRHtag48pin(tagSource);
			break;
		case "J":
			setPDRJtag48pin(tagSource);
			break;
		}
	}

	@SuppressWarnings("unchecked")
	private void setPDR0tag48pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_FF_PDR0_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDR1tag48pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_0F_PDR1_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDR2tag48pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_3F_PDR2_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDR3tag48pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_1C_PDR3_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDR4tag48pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_18_PDR4_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDR5tag48pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_FF_PDR5_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDRAtag48pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_A5_PDRA_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDRBtag48pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_D4_PDRB_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	/**
	 * Its two digits equal the 15-based result of updatePDRDefault when the use value is 0.
	 */
	@SuppressWarnings("unchecked")
	private void setPDRCtag48pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_0F_PDRC_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDRDtag48pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_FF_PDRD_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDREtag48pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_E1_PDRE_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	@SuppressWarnings("unchecked")
	private void setPDRHtag48pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_F0_PDRH_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	/**
	 * The 64-pin and 48-pin port J entries share this value string.
	 */
	@SuppressWarnings("unchecked")
	private void setPDRJtag48pin(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId(pdrTgaId);
		tag.setKey(pdrTgaKey);
		tag.setValue("_3F_PDRJ_DEFAULT");
		tag.setCondition(condTrue);
		tagSource.addBinding(tag);
	}

	/**
	 * If portninfor is null, no children are added and initialization still completes.
	 */
	private void addPortChanChildren() {
		if (this.portninfor != null)
			for (int i = 0; i < this.portninfor.size(); i++) {
				// One child per pin entry, in list order, so the child order follows the pin list
				// order.
				RX130PortItem portmn = new RX130PortItem();
				// The level-2 channel is the pin name with its first two characters removed; a
				// name shorter than two characters makes substring throw.
				portmn.setChannel(ChannelLevel.Level2, this.portninfor.get(i)
						.getpinname().substring(2));
				// The child also keeps the whole pin entry, not just the trimmed channel text.
				portmn.setPinInfo(this.portninfor.get(i));
				addChild(portmn);
			}
	}
}
