/*
 * Configures the RX130 port output enable component for code generation. It supplies the setting
 * and binding ids, builds the RX130 composite for its UI, and adds a header, a body and a user C
 * file from RX130 templates to the code source. initializeOption keeps the two interrupt priority
 * options by id. initializeCode then writes their selected ids into the matching priority tags,
 * and skips any option that initializeOption never received. initializeTag adjusts the enable
 * conditions of each binding and adds the binding to the tag source unless its tag is on a removed
 * list.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.AbstractPOE;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.POEConfigCBodyCode2;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx130.ui.RX130POECompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX130POE extends AbstractPOE {

	/**
	 * Set by initializeOption only when an option with id "oei2Priority" arrives; while it is
	 * null, initializeCode leaves the OEI2_INTPriority tag unchanged.
	 */
	private IOption optOEI2Priority;
	/**
	 * Set for the id "oei1Priority"; it is handled the same way for the OEI1_INTPriority tag.
	 */
	private IOption optOEI1Priority;

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.poe.130";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.130";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130POECompositeSource(this);
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		// The tag source is fetched through the adapter because the priority tags are looked up by
		// id and then replaced in it.
		IAllocatableTagSource tagSource = this
				.getAdapter(IAllocatableTagSource.class);
		// The tag value becomes the id of the selected choice, not its label; a null field means
		// no such option was initialized, so the tag keeps its bound default.
		if (this.optOEI2Priority != null) {
			String tagid = "OEI2_INTPriority";
			this.replaceTagValue(
					(TagBinding) tagSource.getTag(tagid),
					tagid, this.optOEI2Priority.getSelection()
							.getId());
		}

		if (this.optOEI1Priority != null) {
			String tagid = "OEI1_INTPriority";
			this.replaceTagValue(
					(TagBinding) tagSource.getTag(tagid),
					tagid, this.optOEI1Priority.getSelection()
							.getId());
		}

		// The three code entries go into the code source in header, body, user order, each with
		// its own template from the plugin's RX130 folder.
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX130/poe.h"));
		codeSource.addCode(code);

		code = new POEConfigCBodyCode2(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX130/poe.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(POEPlugin
				.getEntry("resource/template/RX130/poe_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOption(Option option) {
		// Ids are compared exactly; any other option id leaves both fields untouched.
		if (option.getId().equals("oei2Priority")) {
			this.optOEI2Priority = option;
		} else if (option.getId().equals("oei1Priority")) {
			optOEI1Priority = option;
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// PIE1 depends on the OEI1 checkbox and the POE0 to POE3 pin options, and PIE2 on OEI2 and
		// POE8; these are the same controls the controller ties to cbOEI1 and cbOEI2.
		modifyPIEEnableAndOrCondition(binding, "PIE1enable", "cbOEI1", "cbpoe0",
				"cbpoe1", "cbpoe2", "cbpoe3");
		modifyPIEEnableAndCondition(binding, "PIE2enable", "cbOEI2", "cbpoe8");
		// OIE1 is conditioned on OEI1 together with the MTU3/4 interrupt checkbox.
		modifyOIEEnableCondition(binding, "OIE1enable","cbOEI1","cbInterruptMtu34");
		// The binding is added only when inRemovedTagList does not match it against the four
		// disable tags, so those tags are not added to the tag source from here.
		if (!inRemovedTagList(binding, "OCE1disable", "OSTSTEdisable",
				"PIE1disable", "PIE2disable")) {
			tagSource.addBinding(binding);
		}
	}

}
