/*
 * Fills the code-generation tags of one ELC link from the options chosen for it. updateChildTags
 * reads the tab, destination, source-event and operation selections and looks each one up in the
 * inherited source, destination and operation tables. It writes the matched name or register value
 * into a tag, or "NIL" when nothing matches. It also caches the option and tag sources that
 * getUsePortGrp and getEnabledPins read, so it must run before them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.AbstractELCLink;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ElcDesInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ElcDesOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ElcSrcInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.ui.RX651ELCLinkCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RX651ELCLink extends AbstractELCLink {
	protected IAllocatableOptionSource options;
	/**
	 * Set only by updateChildTags; getUsePortGrp reads it without fetching it again, so it is null
	 * until updateChildTags has run.
	 */
	protected AllocatableTagSource tagSource;

	public RX651ELCLink() {
		super();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651ELCLinkCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.elclink";
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// Replaces every "#n" with the Level1 channel before the base class sees the value, e.g.
		// "ELC#n" on channel "3" becomes "ELC3".
		String chanNo = this.getChannel(ChannelLevel.Level1);
		binding.setValue(binding.getValue().replace("#n", chanNo));
		super.initializeTag(tagSource, binding);
	}

	/**
	 * Returns the destination id unchanged; it is protected so a subclass can map the id
	 * differently.
	 */
	protected String getELSRregTag(String regELSR) {
		return regELSR;
	}

	/**
	 * Rebuilds every derived tag from the current selections; each lookup starts from "NIL", so a
	 * selection with no table entry still leaves a defined value.
	 */
	public void updateChildTags() {
		options = this
				.getAdapter(IAllocatableOptionSource.class);

		tagSource = (AllocatableTagSource) this
				.getAdapter(IAllocatableTagSource.class);

		IOption optTab = options.getOption("TabSet");
		IOption optDesRes = options.getOption("DesRes");
		IOption optDesPort = options.getOption("DesPort");

		/* Update DES_NAME/DES_PORT,ELSR_REG/ELSR_PORT tag */
		if (optTab.isActive("ELCTAB")) {
			TagBinding tagDES = tagSource.getTag("DES_NAME");
			String valueDES = getDesNameTag(optDesRes.getSelection().getId());
			tagDES.setValue(valueDES);
			TagBinding tagELSR = tagSource.getTag("ELSR_REG");
			String valueELSR = getELSRregTag(optDesRes.getSelection().getId());
			tagELSR.setValue(valueELSR);
		} else {
			TagBinding tagDES = tagSource.getTag("DES_PORT");
			String valueDES = getDesNameTag(optDesPort.getSelection().getId());
			tagDES.setValue(valueDES);
			TagBinding tagELSR = tagSource.getTag("ELSR_PORT");
			String valueELSR = getELSRregTag(optDesPort.getSelection().getId());
			tagELSR.setValue(valueELSR);
		}

		String valueEVT = "NIL";
		TagBinding tagEVT = tagSource.getTag("SRC_EVT");
		IOption optSrcEvt = options.getOption("SrcEvt");
		String evtId = optSrcEvt.getSelection().getId();

		// The break ends only the inner list, so the remaining lists are still scanned and a later
		// matching entry replaces an earlier one.
		for (List<ElcSrcInfo> infos : srcInfo.values()) {
			for(ElcSrcInfo info:infos){
				if (info.getItemId().equals(evtId) ) {
					valueEVT = info.getRegValue();
					break;
				}
			}
		}
		tagEVT.setValue(valueEVT);

		String valueOPREG = "NIL";
		TagBinding tagOPREG = tagSource.getTag("OP_REG");
		String opBit = "NIL";
		String moduleId = optTab.isActive("ELCTAB") ? optDesRes.getSelection()
				.getId() : optDesPort.getSelection().getId();
		// OP_REG and OP_BIT come from the same matched entry; with no match both stay "NIL".
		for (List<ElcDesInfo> infos : desInfo.values()) {
			for(ElcDesInfo info:infos){
				if (info.getModuleId().equals(moduleId)) {
					valueOPREG = info.getRegName();
					opBit = info.getBitName();
					break;
				}
			}
		}
		tagOPREG.setValue(valueOPREG);
		TagBinding tagOPBIT = tagSource.getTag("OP_BIT");
		tagOPBIT.setValue(opBit);

		String valueOPVAL = "NIL";
		TagBinding tagOPVAL = tagSource.getTag("OP_VAL");
		IOption optDesOp = options.getOption("DesOp");
		String opId = optDesOp.getSelection().getId();
		for (List<ElcDesOperation> infos : desOps.values()) {
			for(ElcDesOperation info:infos){
				if (info.getItemId().equals(opId) ) {
					valueOPVAL = info.getRegValue();
					break;
				}
			}
		}
		tagOPVAL.setValue(valueOPVAL);
	}

	/**
	 * Returns getEnName of the first entry whose module id matches, in map iteration order, or
	 * "NIL" when none does.
	 */
	protected String getDesNameTag(String moduleId) {
		for (List<ElcDesInfo> infos : desInfo.values()) {
			for(ElcDesInfo info:infos){
				if (info.getModuleId().equals(moduleId)) {
					return info.getEnName();
				}
			}
		}
		return "NIL";
	}

	/**
	 * True only when PORT_LINK or PORTIN_LINK is effective and the DesPort display name equals the
	 * output or input group message with grpNum appended.
	 */
	public boolean getUsePortGrp(String grpNum) {
		TagBinding tagLink = tagSource.getTag("PORT_LINK");
		TagBinding tagLinkIn = tagSource.getTag("PORTIN_LINK");

		if (tagLink.getEffective() || tagLinkIn.getEffective()) {
			IOption optDesPort = options.getOption("DesPort");
			String portName = optDesPort.getSelection().getName();
			if (portName.equals(Messages.outputPortGroup + grpNum)
					|| portName.equals(Messages.inputPortGroup + grpNum)) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * Returns an empty list when the group is unused; otherwise splits the DesPin id on
	 * underscores, e.g. "0_2_5" gives a fixed-size list of "0", "2" and "5".
	 */
	protected List<String> getEnabledPins(String grpNum) {
		if (!this.getUsePortGrp(grpNum)) {
			return new ArrayList<String>();
		}

		IOption optDesPin = options.getOption("DesPin");
		String text = optDesPin.getSelection().getId();
		return Arrays.asList(text.split("_"));
	}

	/**
	 * Fetches the option source itself, so unlike getUsePortGrp it does not need updateChildTags
	 * to run first.
	 */
	public boolean isEnableInt(String resInt) {
		options = this
				.getAdapter(IAllocatableOptionSource.class);

		IOption optDesRes = options.getOption("DesRes");

		if (optDesRes.isActive(resInt)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the Priority selection id when resInt is active in DesRes, otherwise "NIL".
	 */
	public String getIntPri(String resInt) {
		options = this
				.getAdapter(IAllocatableOptionSource.class);

		IOption optDesRes = options.getOption("DesRes");
		IOption optPri = options.getOption("Priority");

		if (optDesRes.isActive(resInt)) {
			return optPri.getSelection().getId();
		}
		return "NIL";
	}

}
