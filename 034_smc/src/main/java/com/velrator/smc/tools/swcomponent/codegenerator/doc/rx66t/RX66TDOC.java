/*
 * Adapts the RX71M DOC to RX66T. Templates come from the RX66T folder, the settings panel comes
 * from its own source, and the condition-select option and the compare tags are changed.
 * initialize calls super first, which sets the RX64M path, and then overwrites tempPath. The
 * option and tag hooks rename the Mismatch and Match items to the not-equal and equal texts and
 * give their tags matching constant values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx66t.ui.RX66TDOCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx71m.RX71MDOC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX66TDOC extends RX71MDOC {

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// This must come after super.initialize, which assigns the RX64M path; initializeCode
		// reads tempPath to find doc.h, doc.c and doc_user.c.
		tempPath = "resource/template/RX66T";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TDOCCompositeSource(this);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		updateCondtionSelectOptName(optionSource);
		
	}
	
	protected void initializeTagSource(AllocatableTagSource tagSource){
		updateCompareCondTag(tagSource);
	}
	
	/**
	 * Both items come from the same option, fetched by getAnyOption.
	 */
	private void updateCondtionSelectOptName(AllocatableOptionSource optionSource){
		Item mismatchItem = optionSource.getAnyOption("ConditionSeleOption").getItem("Mismatch");
		mismatchItem.setName(Messages.doc_NotEqual);
		
		Item matchItem = optionSource.getAnyOption("ConditionSeleOption").getItem("Match");
		matchItem.setName(Messages.doc_Equal);				
		
	}
	private void updateCompareCondTag(AllocatableTagSource tagSource) {
		TagBinding misMatchBinding = tagSource.getTag("MismatchCon");
		misMatchBinding.setValue("_00_DOC_DCSEL_NOT_EQU");
		
		TagBinding matchBinding = tagSource.getTag("MatchCon");
		matchBinding.setValue("_04_DOC_DCSEL_EQU");
	}
}
