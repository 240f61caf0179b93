/*
 * Configures the DOC component on top of RX71MDOC: it plugs in the RX231 composite source, renames
 * the DOPCF interrupt's function id and appends sixteen priority tags after the inherited ones.
 * Code generation refreshes tag values from the options first, then adds head, body and user code
 * objects in that order. RX111DOC, RX113DOC, RX130DOC and RX13TDOC inherit all of this and replace
 * only initializeComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.DOCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx231.ui.RX231DOCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx71m.RX71MDOC;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX231DOC extends RX71MDOC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231DOCCompositeSource(this);
	}
	
	/**
	 * Only a binding whose id is exactly DOPCF gets function id DOC_DOPCF; every binding, matched
	 * or not, is then added to the source.
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// Calling equals on the literal keeps a null id from throwing; it simply fails to match.
		if ("DOPCF".equals(binding.getId())) {
			binding.setFunctionId("DOC_DOPCF");
		}

		interruptSource.addBinding(binding);
	}
	
	@Override
	protected AllocatableTagSource initializeTags() {
		// The parent's tags are built first, so the priority bindings are appended after them in
		// the same source.
		AllocatableTagSource tagSource = super.initializeTags();

		addRX231PrirotyTag(tagSource);

		return tagSource;
	}
	
	
	/*
	 * Tag
	 */
	protected String tagPriority[] = new String[] {
			"_00_DOC_PRIORITY_LEVEL0",
			"_01_DOC_PRIORITY_LEVEL1",
			"_02_DOC_PRIORITY_LEVEL2",
			"_03_DOC_PRIORITY_LEVEL3",
			"_04_DOC_PRIORITY_LEVEL4",
			"_05_DOC_PRIORITY_LEVEL5",
			"_06_DOC_PRIORITY_LEVEL6",
			"_07_DOC_PRIORITY_LEVEL7",
			"_08_DOC_PRIORITY_LEVEL8",
			"_09_DOC_PRIORITY_LEVEL9",
			"_0A_DOC_PRIORITY_LEVEL10",
			"_0B_DOC_PRIORITY_LEVEL11",
			"_0C_DOC_PRIORITY_LEVEL12",
			"_0D_DOC_PRIORITY_LEVEL13",
			"_0E_DOC_PRIORITY_LEVEL14",
			"_0F_DOC_PRIORITY_LEVEL15",
	};

	/**
	 * Parallel to tagPriority: entry i here is the PriorityOption value that selects
	 * tagPriority[i], so both arrays must keep the same order, and valuesPriority must be at least
	 * as long because the loop is bounded by tagPriority.length.
	 */
	protected String valuesPriority[] = new String[] {
			"Level0",
			"Level1",
			"Level2",
			"Level3",
			"Level4",
			"Level5",
			"Level6",
			"Level7",
			"Level8",
			"Level9",
			"Level10",
			"Level11",
			"Level12",
			"Level13",
			"Level14",
			"Level15",
	};

	private void addRX231PrirotyTag(AllocatableTagSource tagSource) {
		// Example: i = 10 gives id InterruptOption10 with key PRIORITY and value
		// _0A_DOC_PRIORITY_LEVEL10, under an AndCondition of DOPCFEnable = Enable and
		// PriorityOption = Level10.
		for (int i = 0; i < tagPriority.length ; i++) {
			TagBinding tag = new TagBinding();
			// Ids are numbered by index, so all sixteen bindings share key PRIORITY but each
			// carries a distinct id.
			tag.setId("InterruptOption" + i);
			tag.setKey("PRIORITY");
			tag.setValue(tagPriority[i]);
			AndCondition cond = new AndCondition("DOPCFEnable", "Enable", "PriorityOption", valuesPriority[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}
	}
	
	
	/*
	 * Option
	 */
	@Override
	protected void initializeOption(Option option) {
	}
	
	
	/*
	 * Code
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		// Tag values are refreshed from the current options before any code object is created.
		refreshValueTag(tags, options);

		// head
		ICode code = new ConfigurationCHeadCode(this);
		// The template path names RX130; every subclass that keeps this method generates from the
		// same three templates.
		code.setTempleate(DOCPlugin.getEntry("resource/template/RX130/doc.h"));
		codeSource.addCode(code);

		// body
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(DOCPlugin.getEntry("resource/template/RX130/doc.c"));
		codeSource.addCode(code);

		// user
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DOCPlugin.getEntry("resource/template/RX130/doc_user.c"));
		codeSource.addCode(code);
	}

}
