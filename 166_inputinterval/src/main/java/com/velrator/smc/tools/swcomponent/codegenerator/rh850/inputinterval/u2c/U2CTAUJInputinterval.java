/*
 * Configures one TAUJ unit/channel of the U2C input-interval component, with its ID built from the
 * unit number (Level0) and the channel number (Level1), so unit 3 channel 2 gives "TAUJ32". The
 * framework fills in the settings UI, code templates, clock requirements, pin and tag values
 * through the initialize hooks overridden here. initializeTag reads the "IntervalValue" selection
 * and the channel numbers to produce register and interrupt values for the templates.
 * initializeOptionSource calls the superclass first so that every option it fetches by name
 * already exists. It then masks, renames and conditions those options by unit and channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.InputIntervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.AbstractInputinterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.TAUJIntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c.ui.U2CTAUJInputintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class U2CTAUJInputinterval extends AbstractInputinterval {

	/**
	 * Interrupt number of unit 0, channel 0; each later channel's number is counted up from it in
	 * initializeTag.
	 */
	public static final int INTERRUPNUM0 = 133;
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CTAUJInputintervalCompositeSource(this);
	}
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c.tauj";
	}
	@Override
	public String getId() {
		// getName returns the same string, and initializePinSource and initializeOptionSource
		// match unit/channel pairs by searching this ID.
		return "TAUJ"+this.getChannel(ChannelLevel.Level0)+this.getChannel(ChannelLevel.Level1);
	}
	public String getName() {
		return "TAUJ"+this.getChannel(ChannelLevel.Level0)+this.getChannel(ChannelLevel.Level1);
	}
	public String getType() {
		return "TAUJ";
	}
	/**
	 * Three templates are registered: header, body and user source. Each is paired with a code
	 * object of its own kind.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850U2C/tauj.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode (this);
		code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850U2C/tauj.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode (this);
		code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850U2C/tauj_user.c"));
		codeSource.addCode(code);
	}
	/**
	 * Units 2 and 3 accept only the "CKtaujinput" clock requirement, and units 0 and 1 accept only
	 * "CountingCKSCLKIPERI1". A binding that matches neither pair, or a unit outside 0 to 3, is
	 * not added.
	 */
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		if (("2".equals(this.getChannel(ChannelLevel.Level0)) ||"3".equals(this.getChannel(ChannelLevel.Level0))) && "CKtaujinput".equals(binding.getId())){
			dependenceSource.addRequirement(binding);
		}
		if (("0".equals(this.getChannel(ChannelLevel.Level0)) ||"1".equals(this.getChannel(ChannelLevel.Level0))) && "CountingCKSCLKIPERI1".equals(binding.getId())){
			dependenceSource.addRequirement(binding);
		}
	}
	protected void initializePinSource(AllocatablePinSource pinSource) {
		String tauname=this.getId();
		// With no "pinTAUJ0I0" binding there is nothing to condition, so the method returns early.
		PinBinding binding = pinSource.getBinding("pinTAUJ0I0");
		if (binding == null) {
			return;
		}
		// For TAUJ22, TAUJ23, TAUJ32 and TAUJ33 the binding's condition is left as it was. Every
		// other unit/channel gets an always-true condition.
		if (tauname.contains("TAUJ32")||tauname.contains("TAUJ33")||tauname.contains("TAUJ22")||tauname.contains("TAUJ23")) {
		} else {
			binding.setCondition(new TrueCondition());
		}
	}
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding tagBinding) {
		String regValue = null;
		IAllocatableOptionSource optionSource = this.getAdapter(IAllocatableOptionSource.class);
		// The interval value is written as at least four uppercase hex digits, so 1000 becomes
		// "03E8". Values above 0xFFFF produce more digits.
		if (tagBinding.getId().equals("TAUJCDRValue")) {
			Option op = (Option) optionSource.getOption("IntervalValue");
			IDynamicItem item = (IDynamicItem) op.getSelection();
			long value = item.getValue();
			regValue =String.format(Locale.ENGLISH,"%04X", value);
			tagBinding.setValue(regValue);
		}
		if (tagBinding.getId().equals("Channelnused")) {
			tagBinding.setValue(this.getChannel(ChannelLevel.Level1));
		}
		if (tagBinding.getId().equals("taujtagint")) {
			// Interrupt number: base + unit * 4 + channel
			int INTERRUN=INTERRUPNUM0+Integer.parseInt(this.getChannel(ChannelLevel.Level0))*4+Integer.parseInt(this.getChannel(ChannelLevel.Level1));
			tagBinding.setValue(Integer.toString(INTERRUN));
		}
		// Runs after the TAUJ-specific tags so that the superclass can handle any other tag IDs.
		super.initializeTag(tagSource, tagBinding);
	}
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		Option optioninervalue=optionSource.getOption("IntervalValue");
		Option optiongenerates=optionSource.getOption("Generates");
		Option optionintena=optionSource.getOption("IntEnable");
		Option optionrep=optionSource.getOption("Replaceinput");
		Option optiontaudsel=optionSource.getOption("taudinputsel");
		optioninervalue.getAnyItem("IntervalValue").setDefaultValue(0L);
		// The interval value starts at 0 and is recomputed by the TAUJ calculator instead of being
		// taken as typed.
		optioninervalue.getAnyItem("IntervalValue").setValueCalculator(new TAUJIntervalvalueCalculator());
		// "#n" in the generic option labels is replaced by "TAUJ".
		optiongenerates.setName(optiongenerates.getName().replace("#n", "TAUJ"));
		optionintena.setName(optionintena.getName().replace("#n", "TAUJ"));
		optionrep.setMasked(true);
		optiontaudsel.setMasked(true);
		Option option = optionSource.getOption("TAUJTTINselection");
		// Masks or renames the TTIN selection option before the channel-specific conditions below
		// refer to it by name.
		initializeOptionU2CTAUJ(option);
		optionSource.getAnyOption("enabledne").setMasked(true);
		optionSource.getAnyOption("noisefiltermode").setMasked(false);
		// For these four unit/channel pairs, the filter options depend on the TTIN selection and
		// the port choice as well as on digital filtering. All other pairs depend only on
		// "noisefiltermode" being "digitalfilterenable".
		if (this.getId().contains("TAUJ22")||this.getId().contains("TAUJ23")||this.getId().contains("TAUJ32")||this.getId().contains("TAUJ33")) {
			
			Option option1 = optionSource.getOption("numos");
			AndCondition condition1 = new AndCondition("TAUJTTINselection", "taujport", "noisefiltermode",
					"digitalfilterenable");
			option1.setCondition(condition1);
			Option sampling = optionSource.getOption("sampling");
			AndCondition conditionsampling = new AndCondition("TAUJTTINselection", "taujport", "noisefiltermode",
					"digitalfilterenable");
			sampling.setCondition(conditionsampling);
			
		} else {
			Option numos = optionSource.getOption("numos");
			SelectionCondition condition2 = new SelectionCondition("noisefiltermode", "digitalfilterenable");
			numos.setCondition(condition2);
			Option sampling = optionSource.getOption("sampling");
			SelectionCondition conditionsampling2 = new SelectionCondition("noisefiltermode", "digitalfilterenable");
			sampling.setCondition(conditionsampling2);
			
		}
		
		String taujno = this.getChannel(ChannelLevel.Level0);
		String taujch = this.getChannel(ChannelLevel.Level1);
		
		// Fills "#m" with the unit number and "#n" with the channel number. The "taujout" item's
		// label is then set from the message template, replacing whatever name
		// initializeOptionU2CTAUJ gave it: unit 3 shows index 0 and unit 2 shows index 1.
		option.setName(U2CMessages.textu2ctaujselection.replace("#m", taujno).replace("#n", taujch));
		if("3".equals(taujno))
			option.getItem("taujout").setName(U2CMessages.textu2clbltaujtaujout.replace("#n", "0"));
		if("2".equals(taujno))
			option.getItem("taujout").setName(U2CMessages.textu2clbltaujtaujout.replace("#n", "1"));

}
	/**
	 * The whole option is masked unless both the unit and the channel are 2 or 3. Within those,
	 * unit 2 also hides the "taujrtc" item. So TAUJ33 shows every item, TAUJ22 hides "taujrtc",
	 * and TAUJ12 masks the option entirely.
	 */
	private void initializeOptionU2CTAUJ(Option option) {
		String u2ctaujno = this.getChannel(ChannelLevel.Level0);
		String taujch = this.getChannel(ChannelLevel.Level1);
		String taujinput = option.getItem("taujout").getName();
		if("3".equals(u2ctaujno))
			option.getItem("taujout").setName(taujinput.replace("#n", Integer.toString(0)));
		if("2".equals(u2ctaujno))
			option.getItem("taujout").setName(taujinput.replace("#n", Integer.toString(1)));
		if (!"3".equals(u2ctaujno)&&!"2".equals(u2ctaujno)) {
			option.setMasked(true);
		} else if (!"3".equals(taujch)&&!"2".equals(taujch)) {
			option.setMasked(true);
		} else if ("2".equals(u2ctaujno)){
			option.getItem("taujrtc").setMasked(true);
		}
	}
}
