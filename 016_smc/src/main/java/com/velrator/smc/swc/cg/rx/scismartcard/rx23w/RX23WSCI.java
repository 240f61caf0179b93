/*
 * Adapts the RX231SCI setup so that pin options are not masked, no CKE tag is added and every
 * binding passes through initializeTag. It adds tags for the SINV_BIT, BCP2_BIT and SDIR_BIT keys,
 * choosing values by the "Invert" and "Direction" selections. It rewrites the BCP2 value from the
 * bitrate calculator. Code is generated from the RX23W templates after the bitrate tags are
 * updated.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx23w;

import com.velrator.smc.swc.cg.rx.scismartcard.rx23w.ui.RX23WSCICompositeSource;
import com.velrator.smc.swc.cg.rx.scismartcard.rx651.RX651SCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.SCIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.RX231SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23WSCI extends RX231SCI
{
	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		return new RX23WSCICompositeSource(this);
	}
	
	//Override rx231 to cancel Pin composite remove
	@Override
	protected void maskPinOpts(Option option, String chan)
	{

	}

	/**
	 * Empty, so no CKE binding is produced for any channel or package.
	 */
	@Override
	protected void addCKEValue(AllocatableTagSource tagSource) {}
	

	@Override
	protected AllocatableTagSource initializeTags() {
		// The parent tags are built first, and the extra bindings are appended to the same source.
		AllocatableTagSource tagSource = super.initializeTags();

		addinvertEnbitTag(tagSource);
		addinvertDisbitTag(tagSource);
		addregSS2bitTag(tagSource);
		adddirectionLSBbitTag(tagSource);
		adddirectionMSBbitTag(tagSource);
		return tagSource;
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
	{	
		// Adds every binding, with no unused-pin filtering.
		tagSource.addBinding(binding);
	}
	
	@Override
	protected void updateress2BCPTag(BitrateValueCalculator calculator)
	{
		// Looks up the binding created by addregSS2bitTag, so initializeTags must have run before
		// this.
		TagBinding ress2BCPTag = (TagBinding) tags.getTag("regSS2_bit");
		int resS2 = calculator.getRessValue();
		// Values 32, 64, 256 and 372 set "1U", and 93, 128, 186 and 512 set "0U". Any other value
		// keeps the current value, which starts as "1U" from addregSS2bitTag.
		if(resS2 == 32 || resS2 == 64 || resS2 == 256 || resS2 ==372)
		{
			ress2BCPTag.setValue("1U");
		}else if (resS2 == 93 || resS2 == 128 || resS2 == 186 || resS2 == 512)
		{
			ress2BCPTag.setValue("0U");
		}
		
	}
	
	protected void addinvertEnbitTag(AllocatableTagSource tagSource)
	{
		TagBinding tag;
		tag = new TagBinding();
		
		// This binding and the next share key SINV_BIT, each conditioned on the "Invert"
		// selection: "Inverted" gives 1U and "InvNM" gives 0U.
		tag.setId("Invert_En_bit");
		tag.setKey("SINV_BIT");
		tag.setValue("1U");
	
		SelectionCondition cond = new SelectionCondition("Invert", "Inverted");
		tag.setCondition(cond);
		tagSource.addBinding(tag);	
	}
	
	protected void addinvertDisbitTag(AllocatableTagSource tagSource)
	{
		TagBinding tag;
		tag = new TagBinding();
		
		tag.setId("Invert_Dis_bit");
		tag.setKey("SINV_BIT");
		tag.setValue("0U");
	
		SelectionCondition cond = new SelectionCondition("Invert", "InvNM");
		tag.setCondition(cond);
		tagSource.addBinding(tag);	
	}
	
	protected void addregSS2bitTag(AllocatableTagSource tagSource)
	{
		TagBinding tag;
		tag = new TagBinding();
		
		tag.setId("regSS2_bit");
		tag.setKey("BCP2_BIT");
		tag.setValue("1U");
	
		// The true condition keeps this binding active for every selection, while
		// updateress2BCPTag may overwrite its value.
		TrueCondition cond = new TrueCondition();
		tag.setCondition(cond);
		tagSource.addBinding(tag);	
	}	
	
	protected void adddirectionLSBbitTag(AllocatableTagSource tagSource)
	{
		TagBinding tag;
		tag = new TagBinding();
		
		// Paired with Direction_MSB_bit on key SDIR_BIT, so the "LSB" selection yields 0U and
		// "MSB" yields 1U.
		tag.setId("Direction_LSB_bit");
		tag.setKey("SDIR_BIT");
		tag.setValue("0U");
	
		SelectionCondition cond = new SelectionCondition("Direction", "LSB");
		tag.setCondition(cond);
		tagSource.addBinding(tag);	
	}	
	
	protected void adddirectionMSBbitTag(AllocatableTagSource tagSource)
	{
		TagBinding tag;
		tag = new TagBinding();
		
		tag.setId("Direction_MSB_bit");
		tag.setKey("SDIR_BIT");
		tag.setValue("1U");
	
		SelectionCondition cond = new SelectionCondition("Direction", "MSB");
		tag.setCondition(cond);
		tagSource.addBinding(tag);	
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tags must be fetched and bitrate-derived tags refreshed before the templates are bound,
		// so the values written into the generated code are current.
		tags = getAdapter(IAllocatableTagSource.class);
		updateBitrateTags();	

		ICode code;
		// configuration code
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX23W/scismartcard.h"));
		codeSource.addCode(code);
		// The body template is rendered by a generator class from another device package.
		code = new RX651SCIConfigCBodyCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX23W/scismartcard.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX23W/scismartcard_user.c"));
		codeSource.addCode(code);	
	}
	
}
