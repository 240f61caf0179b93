/*
 * Sets up one RX64M Cmppwm channel for code generation, adjusting option masks, pins, interrupts,
 * peripherals, sync bindings and tags for that channel, then adding header, body and user C code
 * built from RX64M templates. Channel 6 is special-cased throughout: its IOA4–IOD4 pins and Tgia4,
 * Tgib4 and Tciv4 interrupts are renamed to channel-7 names, and on a 100-pin platform its IOC4
 * and IOD4 pins and their options are dropped. The noIOC and noIOD flags that drive this dropping
 * are set only in initializeOption, so they stay false until it has run. initializeCode fills the
 * vector and register tags before it adds the templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.AbstractCmppwm;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.CmppwmmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m.ui.RX64MCmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

import org.osgi.framework.ServiceReference;

public class RX64MCmppwm extends AbstractCmppwm {

	private String adinforPath = "";
	/**
	 * Both flags are always set together by setNonexistPin; invalidPin and maskNonexistOption only
	 * read them.
	 */
	protected boolean noIOC = false;
	protected boolean noIOD = false;
	/**
	 * Platform of the current project, looked up again and stored on every initializeOption call.
	 */
	protected IPlatform platform;

	protected AbstractCompositeSource initializeComposite() {
		return new RX64MCmppwmCompositeSource(this);
	}

	public String getId() {
		// Concatenates ip and the level-0 channel with no separator, so a channel of "3" is
		// appended directly after ip.
		return this.ip+this.getChannel(ChannelLevel.Level0);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m";
	}

	protected void initializeOption(Option option) {
		super.initializeOption(option);

		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		// The platform service is fetched from the plugin's OSGi context, used once to read the
		// project's platform, then released with ungetService; the platform object stays in the
		// field after the release.
		ServiceReference<IPlatformService> refService = CmppwmmodePlugin
				.getContext().getServiceReference(IPlatformService.class);
		IPlatformService platformService = CmppwmmodePlugin.getContext()
				.getService(refService);
		platform = platformService.getServiceEntry(smcProject).getPlatform();
		CmppwmmodePlugin.getContext().ungetService(refService);

		// The flags must be computed before masking, because maskNonexistOption only reads them
		// and would otherwise see stale values.
		setNonexistPin(platform);
		maskNonexistOption(option);
	}

	protected void setNonexistPin(IPlatform platform) {
		// True only for channel "6" on a platform whose PinCount property is exactly "100"; any
		// other channel or pin count, including a missing property, clears both flags.
		noIOC = noIOD = ("6".equals(this.chanNo) && "100"
				.equals(platform.getProperty("PinCount")));
	}

	protected void maskNonexistOption(Option option) {
		// Only these four option ids can be masked, each only when its flag is set; every other
		// option keeps its masked state.
		if (noIOC && option.getId().equals("En4CN")) {
			option.setMasked(true);
		}
		if (noIOC && option.getId().equals("4CN")) {
			option.setMasked(true);
		}

		if (noIOD && option.getId().equals("EnW4D")) {
			option.setMasked(true);
		}
		if (noIOD && option.getId().equals("W4D")) {
			option.setMasked(true);
		}
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		IAllocatableInterruptSource intSource = this
				.getAdapter(IAllocatableInterruptSource.class);
		IAllocatableTagSource tagSource = this
				.getAdapter(IAllocatableTagSource.class);

		// intTags and vecNoTags are parallel arrays read with the same index, so vecNoTags must be
		// at least as long as intTags. An entry whose vector tag is absent is skipped; otherwise
		// the vector number is derived from the function id of the bound interrupt.
		for (int i = 0; i < this.intTags.length; i++) {
			String intFunId;
			TagBinding tag = (TagBinding) tagSource.getTag(this.vecNoTags[i]);
			if (tag == null) {
				continue;
			}
			intFunId = intSource.getBinding(this.intTags[i])
					.getFunctionId();
			String vecNo = getVectNumberOfDynamicInterrupt(intFunId);
			tag.setValue(vecNo);
		}

		// Register tags are filled after the vector tags and before generateCode, so the templates
		// added there see every final tag value.
		updateTagValues();

		this.generateCode(codeSource);
	}

	protected void generateCode(AllocatableCodeSource codeSource) {
		// Adds the header, body and user-code templates in that order, each code object bound to
		// this channel.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(CmppwmmodePlugin
				.getEntry("resource/template/RX64M/mtu.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CmppwmmodePlugin
				.getEntry("resource/template/RX64M/mtu.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(CmppwmmodePlugin
				.getEntry("resource/template/RX64M/mtu_user.c"));
		codeSource.addCode(code);
	}

	protected void updateTagValues() {
		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);
		IAllocatableTagSource tags = this
				.getAdapter(IAllocatableTagSource.class);

		// Copies three option values into differently named tags as at least four uppercase hex
		// digits: TGRB to TGRE, TGRA4 to TGRE4 and TGRB4 to TGRF4. A value of 1000 gives "03E8",
		// and values above 0xFFFF produce more digits, so 70000 gives "11170". Locale.ENGLISH
		// keeps the digits ASCII whatever the default locale is.
		IDynamicItem valB = (IDynamicItem) options.getOption("TGRBValue")
				.getSelection();
		TagBinding tagE = (TagBinding) tags.getTag("TGREValue");
		String regValueE = String.format(Locale.ENGLISH, "%04X",
				Long.valueOf(valB.getValue()));
		tagE.setValue(regValueE);

		IDynamicItem valA4 = (IDynamicItem) options.getOption("TGRA4Value")
				.getSelection();
		TagBinding tagE4 = (TagBinding) tags.getTag("TGRE4Value");
		String regValueE4 = String.format(Locale.ENGLISH, "%04X",
				Long.valueOf(valA4.getValue()));
		tagE4.setValue(regValueE4);

		IDynamicItem valB4 = (IDynamicItem) options.getOption("TGRB4Value")
				.getSelection();
		TagBinding tagF4 = (TagBinding) tags.getTag("TGRF4Value");
		String regValueF4 = String.format(Locale.ENGLISH, "%04X",
				Long.valueOf(valB4.getValue()));
		tagF4.setValue(regValueF4);
	}

	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		boolean cut = false;

		// The pin goes to super only when invalidPin reports it as present; invalidPin may also
		// rename the binding before this check.
		cut = invalidPin(binding);
		if (!cut) {
			super.initializePin(pinSource, binding);
		}
	}

	protected boolean invalidPin(PinBinding binding) {
		// On channel 6 the IOA4–IOD4 pins are renamed to their MTIOC7 names, except that IOC4 and
		// IOD4 are reported as absent (true) when the matching flag is set. Every other channel
		// and pin is left unchanged and kept.
		if ("6".equals(this.chanNo)) {
			if ("IOA4".equals(binding.getId())) {
				binding.setName("MTIOC7A");
				binding.setFunctionId("MTIOC7A");
			}
			if ("IOB4".equals(binding.getId())) {
				binding.setName("MTIOC7B");
				binding.setFunctionId("MTIOC7B");
			}
			if ("IOC4".equals(binding.getId())) {
				if (noIOC) {
					return true;
				} else {
					binding.setName("MTIOC7C");
					binding.setFunctionId("MTIOC7C");
				}
			}
			if ("IOD4".equals(binding.getId())) {
				if (noIOD) {
					return true;
				} else {
					binding.setName("MTIOC7D");
					binding.setFunctionId("MTIOC7D");
				}
			}
		}

		return false;
	}

	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// Interrupt source numbers and dynamic values are set on the incoming binding before the
		// extra pin-count tag is added and super is called.
		setIntSrcNo(binding);
		updateDynamicValueTag(binding);

		// Each call adds one extra tag: PIN100 or PIN64 with value "1" for a 100- or 64-pin
		// device, and otherwise a tag with no id or key and a null value.
		TagBinding tag = new TagBinding();
		if (100 == pinCount.intValue()) {
			tag.setId("PIN100");
			tag.setKey("PIN100");
			tag.setValue("1");
		} else if (64 == pinCount.intValue()) {
			tag.setId("PIN64");
			tag.setKey("PIN64");
			tag.setValue("1");
		} else {
			tag.setValue(null);
		}
		tag.setCondition(new TrueCondition());
		tagSource.addBinding(tag);

		super.initializeTag(tagSource, binding);
	}

	public String getRX64Mpincount() {
		return this.adinforPath;
	}

	/*
	 * set value of interrupt source no
	 */
	protected void initIntSrcNo() {
		// Each table is keyed by the level-0 channel string. There is no entry for channel "5", so
		// lookups for it return null. In the A4, B4 and V4 tables, channels 3 and 4 share a value,
		// as do channels 6 and 7.
		tgiaSrcNo.put("0", "01");
		tgiaSrcNo.put("1", "08");
		tgiaSrcNo.put("2", "0C");
		tgiaSrcNo.put("3", "10");
		tgiaSrcNo.put("4", "15");
		tgiaSrcNo.put("6", "1E");
		tgiaSrcNo.put("7", "23");

		tgibSrcNo.put("0", "02");
		tgibSrcNo.put("1", "09");
		tgibSrcNo.put("2", "0D");
		tgibSrcNo.put("3", "11");
		tgibSrcNo.put("4", "16");
		tgibSrcNo.put("6", "1F");
		tgibSrcNo.put("7", "24");

		tgia4SrcNo.put("0", "01");
		tgia4SrcNo.put("1", "08");
		tgia4SrcNo.put("2", "0C");
		tgia4SrcNo.put("3", "15");
		tgia4SrcNo.put("4", "15");
		tgia4SrcNo.put("6", "23");
		tgia4SrcNo.put("7", "23");

		tgib4SrcNo.put("0", "02");
		tgib4SrcNo.put("1", "09");
		tgib4SrcNo.put("2", "0D");
		tgib4SrcNo.put("3", "16");
		tgib4SrcNo.put("4", "16");
		tgib4SrcNo.put("6", "24");
		tgib4SrcNo.put("7", "24");

		tciv4SrcNo.put("0", "05");
		tciv4SrcNo.put("1", "0A");
		tciv4SrcNo.put("2", "0E");
		tciv4SrcNo.put("3", "19");
		tciv4SrcNo.put("4", "19");
		tciv4SrcNo.put("6", "27");
		tciv4SrcNo.put("7", "27");
	}

	/* AD cycle value tags are kept only for channels 4 and 7 */
	protected boolean cutADValueTag(String id) {
		// Returns true to cut the tag. For example, "CycAValue" on channel "3" gives true, while
		// any id outside the four cycle ids is kept on every channel.
		switch (id) {
		case "CycAValue":
		case "CycBValue":
		case "CycAbValue":
		case "CycBbValue":
			if (!"4".equals(this.chanNo) && !"7".equals(this.chanNo)) {
				return true;
			} else {
				return false;
			}
		default:
			return false;
		}
	}

	// get interrupt priority options
	protected void initPriOpts() {
		optsPri.add("PrioA");
		optsPri.add("PrioB");
		optsPri.add("PrioA4");
		optsPri.add("PrioB4");
		optsPri.add("PrioV4");
	}

	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {

		String id = binding.getId();
		// Only the three interrupt ids named here are rewritten, and only on channel 6; every
		// binding, rewritten or not, then goes to super.
		if ("6".equals(this.chanNo)
				&& (id.equals("Tgia4") || id.equals("Tgib4") || id
						.equals("Tciv4"))) {
			/* modify tgia4_interrupt to c7_tgia7_interrupt */
			binding.setName(binding.getName().replaceAll("4", "7"));
			binding.setFunctionId(binding.getFunctionId().replaceAll("4", "7"));

			// replaceAll above turns every '4' in the name and function id into '7'. The handler
			// name is not derived that way but set per interrupt id, and Tciv4 takes the final
			// else branch.
			InterruptHandler isr = null;
			if (id.equals("Tgia4")) {
				isr = new InterruptHandler("c7_tgia7_interrupt");
			} else if (id.equals("Tgib4")) {
				isr = new InterruptHandler("c7_tgib7_interrupt");
			} else {
				isr = new InterruptHandler("c7_tciv7_interrupt");
			}
			binding.setInterruptHanlder(isr);
		}
		super.initializeInt(interruptSource, binding);
	}

	@Override
	protected void initializePeripheral(
			AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {
		// peripheral binding of MTUcomp
		if (binding.getId().equals("MTUcomp")) {
			// The complement channel is the level-0 channel plus one, so channel "3" yields "4",
			// which then replaces every "#m" in the peripheral id. A non-numeric channel makes
			// parseInt throw NumberFormatException.
			String compChan = String.valueOf(Integer.parseInt(this
					.getChannel(ChannelLevel.Level0)) + 1);
			binding.setPeripheralId(binding.getPeripheralId().replaceAll("#m",
					compChan));
		}
		super.initializePeripheral(peripheralSource, binding);
	}

	/* skip sync bindings listed in optSynClr, except on channels 6 and 7 */
	protected void initializeSyn(AllocatableSynSource synSource,
			SynBinding synBinding) {
		// Removes every "syn" from the id, so an id of "synX" is compared against optSynClr as
		// "X".
		String id = synBinding.getId().replace("syn", "");
		// chanNo is reassigned here from the level-0 channel; the channel checks elsewhere in this
		// class read this same field.
		this.chanNo = this.getChannel(ChannelLevel.Level0);
		if (!"6".equals(this.chanNo) && !"7".equals(this.chanNo)) {
			for (String synClrId : optSynClr) {
				if (synClrId.equals(id)) {
					return;
				}
			}
		} 
		super.initializeSyn(synSource, synBinding);
	}
}
