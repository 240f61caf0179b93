/*
 * Configures a TAUJ timer channel for the oiofperiod component. Throughout, channel level 0 is
 * read as n and level 1 as m. It supplies the UI composite source and names the channel "TAUJ"
 * followed by both levels. It registers the header, body and user C templates. Depending on the
 * channel pair, it masks or renames options. For units 0 and 2 it redirects the clock input
 * binding before passing it on to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.OiofperiodPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4.ui.S1S4TAUJOiofperiodCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.AbstractOiofperiod;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class S1S4TAUJOiofperiod extends AbstractOiofperiod {


	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4TAUJOiofperiodCompositeSource(this);
	}
	/**
	 * @return Returns the bindingID for the hardware.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.taujbinding";
	}
	@Override
	public String getId() {
		// The channel digits are appended with no separator, so level 0 "2" and level 1 "3" give
		// "TAUJ23".
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	/**
	 * Returns the same string as getId.
	 */
	public String getName() {
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	public String getType() {
		return "TAUJ";
	}
	/**
	 * Each code object gets its template from the plugin's resource entry before it is added to
	 * the code source.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
        // Configuration H Code.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850F1KMS1S4/tauj.h"));
        codeSource.addCode(code);
        
        // Configuration C Code.
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850F1KMS1S4/tauj.c"));
        codeSource.addCode(code);
        
        // Configuration C user Code.
        code = new ConfigurationCUserCode(this);
        code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850F1KMS1S4/tauj_user.c"));
        codeSource.addCode(code);
	}
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		String channeln = getChannel(ChannelLevel.Level0);
		String channelm = getChannel(ChannelLevel.Level1);
		
		Option option = optionSource.getOption("inputSelection");
		// The generic input selection is masked on every TAUJ channel; taujInputSelection is used
		// instead.
		option.setMasked(true);
		
		option = optionSource.getOption("taujInputSelection");
		// Masked when n is 1 or 3, or m is 0 or 1; the composite disposes its TAUJ input group
		// under the same test. For n=0 and m=2 the option stays visible.
		if(("1".equals(channeln) || "3".equals(channeln))||("0".equals(channelm) || "1".equals(channelm)))
		{
			option.setMasked(true);
		}
		else
		{
			Item item = option.getItem("taujout");
			// The "#m" in the item name becomes n+1: n=0 gives "1" and n=2 gives "3". parseInt
			// throws NumberFormatException if n is not numeric.
			item.setName(item.getName().replace("#m", String.valueOf(Integer.parseInt(channeln) + 1)));
			if("2".equals(channeln))
			{
				// On unit 2 the taujrtc choice is hidden, so of these units it is offered only on
				// unit 0.
				item = option.getItem("taujrtc");
				item.setMasked(true);
			}
		}
		// Change interrupt label.
		String name = optionSource.getOption("intEnable").getName();
		// Every "TAUB" in the shared interrupt label is replaced, so the inherited text reads as
		// TAUJ.
		name = name.replace("TAUB", "TAUJ");
		optionSource.getOption("intEnable").setName(name);
	}
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, 
			RequirementBinding binding) {
		/* set tauj busway */
		String channeln = getChannel(ChannelLevel.Level0);
		// Units 0 and 2 take their taujClock input from the "tauoutput" key. Other units and other
		// bindings reach the base class unchanged.
		if(("0".equals(channeln) || "2".equals(channeln)) && binding.getId().equals("taujClock"))
		{
			binding.setDependenceKey("tauoutput");
		}
		super.initializeInputBinding(dependenceSource, binding);
	}
}
