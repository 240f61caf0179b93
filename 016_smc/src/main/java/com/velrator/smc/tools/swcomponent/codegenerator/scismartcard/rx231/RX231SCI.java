/*
 * Smart-card SCI generator that tailors options, tags, interrupts and code to the chosen mode and
 * the device's pin count. initialize reads the package pin count from the platform service into
 * pinpack, which noSCKpin uses to decide whether the channel has an SCK pin. Option setup masks
 * options by the inherited transmit, receive or both flags, masks pin options when no SCK pin
 * exists, and renames labels with the channel number. Tag and interrupt setup drop bindings that
 * do not fit the mode or pin case. Code setup registers header, body and user-code generators
 * built from RX231 templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.scismartcard.rx651.RX651SCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.SCIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.ui.RX231SCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx71m.RX71MSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.osgi.framework.ServiceReference;

public class RX231SCI extends RX71MSCI {

	/**
	 * Pin count of the device package as read in initialize; stays empty until then, so noSCKpin
	 * returns false before initialize runs.
	 */
	protected String pinpack = "";
	protected IPlatformServiceEntry platformEntry;
	/**
	 * Tag ids dropped by initializeTag when the channel has no SCK pin.
	 */
	protected String[] rx231TagUnusedpin = { "clockOutput",
	"outputFixedLow", "outputFixedHigh" , "SCKnotUsed"};

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {

		// The parent setup runs before the platform lookup, so getProject below sees the
		// initialized component.
		super.initialize(parent, allocator);
		
		// Gets the platform service through the plugin's OSGi bundle context and reads the
		// PinCount property of the project's platform.
		ServiceReference<IPlatformService> reference = SCIPlugin.getContext()
				.getServiceReference(IPlatformService.class);

		IPlatformService platformService = null;

		platformService = SCIPlugin.getContext().getService(
				reference);
		
		ISMCProject smcProject = this.getProject();
		IPlatform platform = null;
		
		platform = platformService.getServiceEntry(smcProject).getPlatform();
 		pinpack = platform.getProperty("PinCount");
		
	}

	@Override
	protected String getBindingId() {
		return Constants.BINDINGID;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231SCICompositeSource(this);
	}

	@Override
	protected void initializeOption(Option option) {

		// getMode runs ahead of the masking and label steps, which all read the inherited mode
		// flags.
		getMode();
		maskOption(option);
		changeLabelMsg(option);
	}

	protected void maskOption(Option option) {
		// Pin masking uses the level-0 channel from getChannel, while the tag methods below check
		// the chanNo field.
		String chan = getChannel(ChannelLevel.Level0);  
 		maskGenOption(option);
		maskPinOpts(option,chan);
	}

	/**
	 * Masks options that do not apply to the mode. Transmit-only masks DataRx, PriExSci, EriSci,
	 * PriRx, CbErSci, CbRx and both RXI and ERI multi-interrupt options. Receive-only masks
	 * DataTx, PriRx, CbTx and the TXI multi-interrupt option. Both-directions masks only PriRx, so
	 * PriRx is masked in each of the three modes.
	 */
	protected void maskGenOption(Option option) {
		if (isTrans
				&& (option.getId().equals("DataRx")
						|| option.getId().equals("PriExSci") ||option.getId().equals("EriSci"))) {
			
			option.setMasked(true);
		}

		if (isTrans
				&& (option.getId().equals("PriRx")
						|| option.getId().equals("CbErSci")
						|| option.getId().equals("CbRx")
						|| option.getId().equals("MultiIntRXIEnable")
						|| option.getId().equals("MultiIntERIEnable"))) {
			option.setMasked(true);
		}

		if (isRecep
				&& (option.getId().equals("DataTx")
						|| option.getId().equals("PriRx")
						|| option.getId().equals("CbTx")
						|| option.getId().equals("MultiIntTXIEnable"))) {
			option.setMasked(true);
		}
		if (isTransandRecep && option.getId().equals("PriRx")) {
			option.setMasked(true);
		}
	}

	/**
	 * When the channel has no SCK pin, hides the whole PinFunction option and only the GSMMode
	 * item of GSM, leaving the normal GSM item selectable.
	 */
	protected void maskPinOpts(Option option, String chan) {
		if (noSCKpin(chan)) {
			if (option.getId().equals("PinFunction")) {
				option.setMasked(true);
			}
			if (option.getId().equals("GSM")) {
				option.getItem("GSMMode").setMasked(true);
			}
		}
	}

	/**
	 * True only for a 48-pin package on channel 12; for example, pinpack "48" with chan "12" gives
	 * true, while pinpack "64" or chan "1" gives false. The constant-first equals also makes a
	 * null argument give false.
	 */
	protected boolean noSCKpin(String chan) {
		if ("48".equals(pinpack)) {
			if ("12".equals(chan)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Masks PriTx for receive and both-directions modes, and renames the PriExSci and EriSci
	 * options from message templates. For example, with chanNo "5", "#n" in the template is
	 * replaced by "5".
	 */
	protected void changeLabelMsg(Option option) {

		/* Communication */
		if ((isRecep || isTransandRecep) && option.getId().equals("PriTx")) {
			option.setMasked(true);
		}

		if (isRecep && option.getId().equals("PriExSci")) {
			String newLable = Messages.textlblPriExforRecep;
			newLable = newLable.replace("#n", chanNo);
			option.setName(newLable);

		}

		if (isTransandRecep && option.getId().equals("PriExSci")) {
			String newLable = Messages.textlblPriExforTransRecep;
			newLable = newLable.replace("#n", chanNo);
			option.setName(newLable);

		}

		if ((isTransandRecep || isRecep) && option.getId().equals("EriSci")) {

			/* Error Process */
			String newLable = Messages.textchkEri;
			newLable = newLable.replace("#n", chanNo);
			option.setName(newLable);
		}

	}

	@Override
	protected AllocatableTagSource initializeTags() {
		// The CKE binding is appended after the parent has built the full tag source.
		AllocatableTagSource tagSource = super.initializeTags();
		addCKEValue(tagSource);
		return tagSource;

	}

	/**
	 * When the channel has no SCK pin, adds a CKE tag whose value marks the internal SCK as
	 * unused. The TrueCondition makes that binding apply unconditionally.
	 */
	protected void addCKEValue(AllocatableTagSource tagSource) {
		if (noSCKpin(chanNo)) {
			TagBinding tag = new TagBinding();
			tag.setId("RX231SCKnotUsed");
			tag.setKey("CKE");
			tag.setValue("_00_SCI_INTERNAL_SCK_UNUSED");
			TrueCondition cond = new TrueCondition();
			tag.setCondition(cond);
			tagSource.addBinding(tag);

		}

	}

	/**
	 * Adds the binding unless the channel has no SCK pin and its id is one of rx231TagUnusedpin.
	 * The loop stops at the first matching id.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {

		boolean cut = false;
		if (noSCKpin(chanNo)) {
			for (String tagId : rx231TagUnusedpin) {
				if (binding.getId().equals(tagId)) {
					cut = true;
					break;
				}
			}
		}
		if (!cut) {
			tagSource.addBinding(binding);
		}

	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tags are fetched and bitrate tags refreshed before any generator is created. The three
		// generators are then added in header, body, user order.
		tags = getAdapter(IAllocatableTagSource.class);
		updateBitrateTags();
		ICode code = null;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX231/scismartcard.h"));
		codeSource.addCode(code);

		code = new RX651SCIConfigCBodyCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX231/scismartcard.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX231/scismartcard_user.c"));
		codeSource.addCode(code);

	}

	/**
	 * Drops interrupt bindings that the mode does not use. Transmit-only drops TXI, RXI and ERI,
	 * receive-only drops TXI and TXInew, and both-directions drops TXInew. The else-if chain means
	 * only the first mode whose flag and id both match decides, and in that branch cut takes the
	 * flag's value, which is true.
	 */
	protected void initializeInt(
			AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		
		String id = binding.getId();

		boolean cut = false;
		if (isTrans
				&& (id.equals("TXI") || id.equals("RXI") || id.equals("ERI"))) {
			cut = isTrans;
		} else if (isRecep && (id.equals("TXI") || id.equals("TXInew"))) {
			cut = isRecep;
		} else if (isTransandRecep && id.equals("TXInew")) {
			cut = isTransandRecep;
		}

		if (!cut) {
			interruptSource.addBinding(binding);
		}
	}
	
	/**
	 * Returns the text of the inherited pinCount field, not the pinpack string read in initialize.
	 */
	public String getPincount() {
		return pinCount.toString();
	}

}
