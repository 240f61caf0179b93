/*
 * Defines the RX71M DOC component, which names itself after its level-0 channel and produces three
 * code files from templates. initialize sets tempPath, which subclasses can overwrite after
 * calling super. initializeCode first refreshes the initial-value tag from the selected option. It
 * then adds head, body and user code objects whose templates are read from tempPath.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.DOCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b.AbstractDOCIP1B;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx64m.RX64MDOCConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx71m.ui.RX71MDOCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX71MDOC extends AbstractDOCIP1B {
	/**
	 * Folder that holds the templates for the generated files; it is set only by initialize, so it
	 * is null before that call.
	 */
	protected String tempPath;
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		tempPath = "resource/template/RX64M";
	}

	public String getId() {
		// If the level-0 channel is 0, the id, name and type are all DOC0.
		return "DOC" + this.getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return "DOC" + this.getChannel(ChannelLevel.Level0);
	}

	public String getType() {
		return "DOC" + this.getChannel(ChannelLevel.Level0);
	}
	

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MDOCCompositeSource(this);
	}

	protected String getBindingId() {
		return RX71MDOCConstants.BINDINGID;
	}
	
	protected void initializeOption(Option option) {
		if(option.getId().equals("DOPCFEnable") ) {
			// Shows the data-operation label with DOPCI in place of DOPCF; every other option
			// keeps its name.
			option.setName(Messages.doc_enableDataOperation.replace("DOPCF", "DOPCI"));
		}
	}
	
	protected void refreshValueTag(IAllocatableTagSource tags, IAllocatableOptionSource options){
		// The tag and the option share the id IntialValue; the option's selection must be a
		// dynamic item, or the cast fails.
		TagBinding initailValue = (TagBinding)tags.getTag("IntialValue");
		IDynamicItem item = (IDynamicItem)options.getOption("IntialValue").getSelection();
		long value = item.getValue();
		// Formats the selected value as at least four uppercase hex digits, so 255 becomes 00FF;
		// the ENGLISH locale keeps the digits ASCII.
		initailValue.setValue(String.format(Locale.ENGLISH, "%04X", value));		
	}
	
	
	protected void initializeCode(AllocatableCodeSource codeSource) {
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		
		// Runs before the code objects are added, so the tag already holds the current initial
		// value.
		refreshValueTag(tags,options);
		
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(DOCPlugin.getEntry(tempPath + "/doc.h"));
		codeSource.addCode(code);

		// The body code is the RX64M variant, which adds the DOPCF interrupt globals.
		code = new RX64MDOCConfigCBodyCode(this);
		code.setTempleate(DOCPlugin.getEntry(tempPath + "/doc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(DOCPlugin.getEntry(tempPath + "/doc_user.c"));
		codeSource.addCode(code);
		
	}
}
