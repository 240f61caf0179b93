/*
 * Configures the 23EB variant on top of RX23EASSM with its own setting and binding ids, eight
 * channel children, a composite UI, option changes and code templates. initializeOptionSource does
 * four things: it attaches a reference-voltage-detection condition, masks "EnHVolAlgDisDet" when
 * the device has no HVCOM pin function, clears the value calculators on "OptClk" items, and hides
 * "OptClkVal". initializeCode fills the three interrupt priority tags and computes three
 * wait-count tags from the "CountClockI" frequency and the "OptClkVal" input. It then registers
 * the header, body and user templates.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb;

import com.velrator.smc.swc.cg.rx.ssmdsad.Constants;
import com.velrator.smc.swc.cg.rx.ssmdsad.SSMDSADPlugin;
import com.velrator.smc.swc.cg.rx.ssmdsad.rx23ea.RX23EASSM;
import com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb.ui.RX23EBSSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

@SuppressWarnings("restriction")
public class RX23EBSSM extends RX23EASSM {

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.ssmdsad.ip1.rx23eb";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.ssmdsad.binding.ip1.rx23eb";
	}

	@Override
	protected void addDSADChanChildren() {
		// Creates channels "0" to "7", matching the 8 returned by updateChildNum in this package's
		// tag calculator and condition classes.
		for(int i=0;i<8;i++)
		{
			RX23EBSSMChan child=new RX23EBSSMChan();
			child.setChannel(ChannelLevel.Level1, Integer.toString(i));
			this.addChild(child);
		}
	}
	

	@Override
	protected ICompositeSource initializeComposite() {
		return new RX23EBSSMCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		Item itemEnVolDetRef = optionSource.getAnyOption("EnVolDetRef").getItem("Use");
		itemEnVolDetRef.setCondition(new OptRefVolDetChanCondRX23EB());
		optionSource.getAnyOption("EnHVolAlgDisDet").setMasked(noHVCOMpin());
		for (Item item : optionSource.getAnyOption("OptClk").getAnyItems())
		{
			item.setValueCalculator(null);
		}
		// OptClkVal is hidden from the user but stays in the option source, because
		// refreshOperatingClockWaitTimeTag reads its selection's input.
		Constants.hideOption(optionSource, "OptClkVal");

	}
	
	/**
	 * Returns true when the project's pin info has no HVCOM function; the result masks the
	 * high-voltage detection option.
	 */
	private boolean noHVCOMpin() {
		if (Constants.getPinInfoEntry(this.getProject()).getFun("HVCOM") == null)
			return true;
		return false;
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		TagBinding bindingTag = (TagBinding) tags.getTag("ADIPrty");
		setIntPrtyTagValue(bindingTag, optionSource.getOption("ADIPrty"));
		bindingTag = (TagBinding) tags.getTag("SCANENDPrty");
		setIntPrtyTagValue(bindingTag, optionSource.getOption("SCANENDPrty"));
		bindingTag = (TagBinding) tags.getTag("CHCHGPrty");
		setIntPrtyTagValue(bindingTag, optionSource.getOption("CHCHGPrty"));
		// WAIT_20CLK and STOP_WAIT_COUNT both use 20 clocks, and WAIT_4CLK uses 4.
		refreshOperatingClockWaitTimeTag(tags,"WAIT_20CLK",20);
		refreshOperatingClockWaitTimeTag(tags,"WAIT_4CLK",4);
		refreshOperatingClockWaitTimeTag(tags,"STOP_WAIT_COUNT",20);


		ICode code = new ConfigurationCHeadCode(this);

		code.setTempleate(SSMDSADPlugin.getEntry("resource/template/RX23EB/dsad.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(SSMDSADPlugin.getEntry("resource/template/RX23EB/dsad.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SSMDSADPlugin.getEntry("resource/template/RX23EB/dsad_user.c"));
		codeSource.addCode(code);

	}
	/**
	 * Writes the tag as a four-digit uppercase hex count of ceil((time * ICLK / operating clock +
	 * 1) / 5). For example, with ICLK at 32 and the operating clock at 8, time 20 gives (80 + 1) /
	 * 5 = 16.2, which rounds up to 17 and is written as "0011".
	 */
	protected void refreshOperatingClockWaitTimeTag(IAllocatableTagSource tags, String tag, double time) {

		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IInputSocket iclkSocket = options.getInputSocket("CountClockI");
		Double iclkFrequency = (Double) iclkSocket.getValue();
		// Scales ICLK by the same one-million factor used for the operating clock, so the ratio
		// has no units.
		iclkFrequency=iclkFrequency/1000000;
		// get operating clock value
		IDynamicItem item=(IDynamicItem) options.getOption("OptClkVal").getSelection();
		// The input is the selection's text. If it does not parse as a number, the tag keeps
		// whatever value it had.
		String input=item.getInput();
		try
		{
			double valueOptClk=Double.parseDouble(input);
			Double waitTime=Math.ceil((time*(iclkFrequency/valueOptClk)+1)/5);
			TagBinding waitTag = (TagBinding) tags.getTag(tag);
			// The ceil has already produced a whole number, so intValue drops nothing.
			waitTag.setValue(String.format(Locale.ENGLISH, "%04X", waitTime.intValue()));
		}
		catch (NumberFormatException e)
		{
			// do nothing here
		}
	}
}
