/*
 * Configures RX71M MTU PWM code generation on top of AbstractIP3MTU. initializeTags fills a
 * clock-tag channel table before the base setup. It then adds priority-level tags and sets
 * per-channel interrupt source numbers. initializeTag uses the table to skip clock tags that do
 * not apply to the current channel. initializeCode fills mode, register and interrupt vector tags,
 * then registers header, body and user code from the templates in templateFolder. Vector numbers
 * come from the project's interrupt information service, and initializeSyn drops clear-sync
 * bindings outside channels 6 and 7.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3.AbstractIP3MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.ui.RX71MPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.osgi.framework.ServiceReference;

public class RX71MMTU extends AbstractIP3MTU {
	protected AllocatableTagSource tagSource;
	/**
	 * Prefix for the mtu.h, mtu.c and mtu_user.c templates loaded in initializeCode.
	 */
	protected String templateFolder = "resource/template/RX71M/";
	// clock source tag id -> channels for which the tag applies
	protected Map<String, String[]> clkTagChans = new HashMap<>();

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.mtu.rx71m";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MPWMCompositeSource(this);
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		// Filled before the base tag setup, since initializeTag reads this table.
		initClkTagChans();
		// Kept in the field because addPriTags and setTagVal write into it.
		tagSource = super.initializeTags();
		addPriTags("PRIOA", "PrioA");
		addPriTags("PRIOB", "PrioB");
		addPriTags("PRIOC", "PrioC");
		addPriTags("PRIOD", "PrioD");
		addPriTags("PRIOE", "PrioE");
		addPriTags("PRIOF", "PrioF");
		addPriTags("PRIOV", "PrioV");
		setPERIAIntSrcNo();
		return tagSource;
	}

	/**
	 * Adds one tag per VALS_PRIO entry. All of them share the key tagKey, and each is chosen when
	 * option priId equals VALS_PRIO[i]. The index is written as one hex digit. Example: tagKey
	 * "PRIOA" with i = 3 gives id "PRIOA3" and value "_03_MTU_PRIORITY_LEVEL3".
	 */
	protected void addPriTags(String tagKey, String priId) {
		for (int i = 0; i < VALS_PRIO.length; i++) {
			TagBinding tag = new TagBinding();
			tag.setId(tagKey + i);
			tag.setKey(tagKey);
			String value = "_0"
					+ String.format(Locale.ENGLISH, "%01X", i)
					+ "_MTU_PRIORITY_LEVEL" + i;
			tag.setValue(value);
			SelectionCondition cond = new SelectionCondition(priId,
					VALS_PRIO[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}
	}

	/**
	 * Channel 5 has no entries, and channels 1 and 2 have none for TGIC and TGID.
	 */
	protected void setPERIAIntSrcNo() {
		tgiaSrcNo.put("0", "01");
		tgibSrcNo.put("0", "02");
		tgicSrcNo.put("0", "03");
		tgidSrcNo.put("0", "04");
		tcivSrcNo.put("0", "05");

		tgiaSrcNo.put("1", "08");
		tgibSrcNo.put("1", "09");
		tcivSrcNo.put("1", "0A");

		tgiaSrcNo.put("2", "0C");
		tgibSrcNo.put("2", "0D");
		tcivSrcNo.put("2", "0E");

		tgiaSrcNo.put("3", "10");
		tgibSrcNo.put("3", "11");
		tgicSrcNo.put("3", "12");
		tgidSrcNo.put("3", "13");
		tcivSrcNo.put("3", "14");

		tgiaSrcNo.put("4", "15");
		tgibSrcNo.put("4", "16");
		tgicSrcNo.put("4", "17");
		tgidSrcNo.put("4", "18");
		tcivSrcNo.put("4", "19");

		tgiaSrcNo.put("6", "1E");
		tgibSrcNo.put("6", "1F");
		tgicSrcNo.put("6", "20");
		tgidSrcNo.put("6", "21");
		tcivSrcNo.put("6", "22");

		tgiaSrcNo.put("7", "23");
		tgibSrcNo.put("7", "24");
		tgicSrcNo.put("7", "25");
		tgidSrcNo.put("7", "26");
		tcivSrcNo.put("7", "27");

		// Runs last, so the five tags take the values of the current chanNo from the maps just
		// filled.
		setTagVal();
	}

	protected void setTagVal() {
		TagBinding tag;

		tag = tagSource.getTag("TgiaSrcNo");
		tag.setValue(tgiaSrcNo.get(chanNo));

		tag = tagSource.getTag("TgibSrcNo");
		tag.setValue(tgibSrcNo.get(chanNo));

		tag = tagSource.getTag("TgicSrcNo");
		tag.setValue(tgicSrcNo.get(chanNo));

		tag = tagSource.getTag("TgidSrcNo");
		tag.setValue(tgidSrcNo.get(chanNo));

		tag = tagSource.getTag("TcivSrcNo");
		tag.setValue(tcivSrcNo.get(chanNo));
	}

	/**
	 * Maps each clock tag id to the channels it applies to. Example: "CntClk_Div1024_05" applies
	 * only to channels 3, 4, 6 and 7. Tags not listed apply to every channel.
	 */
	protected void initClkTagChans() {

		clkTagChans.put("CntClk_Div256_06", new String[] { "1" });
		clkTagChans.put("CntClk_Div256_04", new String[] { "3", "4", "6", "7" });
		clkTagChans.put("CntClk2_Div256", new String[] { "0", "2" });
		clkTagChans.put("CntClk2_Div1024_05", new String[] { "0" });
		clkTagChans.put("CntClk2_Div1024_04", new String[] { "1" });
		clkTagChans.put("CntClk_Div1024_07", new String[] { "2" });
		clkTagChans.put("CntClk_Div1024_05", new String[] { "3", "4", "6", "7" });

		clkTagChans.put("CntClk_ExtA_04", new String[] { "0", "1", "2" });
		clkTagChans.put("CntClk_ExtA_06", new String[] { "3", "4", "6", "7" });

		clkTagChans.put("CntClk_ExtB_05", new String[] { "0", "1", "2" });
		clkTagChans.put("CntClk_ExtB_07", new String[] { "3", "4", "6", "7" });
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		String tagId = binding.getId();
		// A listed tag for another channel returns before super, so the base never initializes it.
		// Example: chanNo "0" with "CntClk_ExtA_06" returns here.
		if (clkTagChans.keySet().contains(tagId)) {
			String[] chanList = clkTagChans.get(tagId);
			if (!Arrays.asList(chanList).contains(chanNo)) {
				return;
			}
		}

		// Each "#n" in these two values becomes the channel number, e.g. "6".
		if (binding.getId().equals("TOER_OEnA")
				|| binding.getId().equals("TOER_OEnC")) {
			binding.setValue(binding.getValue().replaceAll("#n", chanNo));
		}

		super.initializeTag(tagSource, binding);
	}

	/**
	 * The field is refreshed from the adapter before use. All tag values are set before the code
	 * objects are added.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
		updateModeTagValues();

		setPeriodRegValues();

		// These six tags are filled through setRegValue.
		setRegValue("TGREValue");
		setRegValue("TGRFValue");
		setRegValue("CycAValue");
		setRegValue("CycBValue");
		setRegValue("CycAbValue");
		setRegValue("CycBbValue");

		updateIntVectNo("TgiaVecNo", "Tgia");
		updateIntVectNo("TgibVecNo", "Tgib");
		updateIntVectNo("TgicVecNo", "Tgic");
		updateIntVectNo("TgidVecNo", "Tgid");
		updateIntVectNo("TgieVecNo", "Tgie");
		updateIntVectNo("TgifVecNo", "Tgif");
		updateIntVectNo("TcivVecNo", "Tciv");

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PWMPlugin.getEntry(templateFolder + "mtu.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(PWMPlugin.getEntry(templateFolder + "mtu.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMPlugin.getEntry(templateFolder + "mtu_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Only PWM mode 2 rewrites these two tags; otherwise they keep their current values.
	 */
	protected void updateModeTagValues() {
		TagBinding tagModeName = tagSource.getTag("ModeName");
		TagBinding tagModeBit = tagSource.getTag("ModeBit");
		if (isPwm2) {
			tagModeName.setValue("PWM mode 2");
			tagModeBit.setValue("_03_MTU_PWM2");
		}
	}

	/**
	 * Takes the function id of the interrupt binding intId and stores its allocated vector number
	 * in tagId, or "" if none is found.
	 */
	private void updateIntVectNo(String tagId, String intId) {
		IAllocatableInterruptSource intSource = this
				.getAdapter(IAllocatableInterruptSource.class);
		TagBinding tag = tagSource.getTag(tagId);
		String intFunId = intSource.getBinding(intId).getFunctionId();
		String vectNo = getVectNumberOfDynamicInterrupt(intFunId);
		tag.setValue(vectNo);
	}

	private String getVectNumberOfDynamicInterrupt(String intFunId) {

		// The service is obtained, used to fetch the project's interrupts, and released before the
		// loop.
		ServiceReference<IInterruptInformationService> reference = PWMPlugin
				.getContext().getServiceReference(
						IInterruptInformationService.class);
		IInterruptInformationService interruptInfoService = PWMPlugin
				.getContext().getService(reference);
		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService
				.getServiceEntry(smcProject);
		Collection<IInterruptInformation> interruptInfos = intServiceEntry
				.getInterrupts();
		PWMPlugin.getContext().ungetService(reference);
		for (IInterruptInformation intItem : interruptInfos) {
			// Each entry is cast to IRX600InterruptInformation, so any other type throws
			// ClassCastException.
			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
			// Only dynamic interrupts are searched, and the first non-empty match wins.
			if (intRX600Item.getType() == InterruptType.Dynamic) {
				String vecNo = getRX600DynamicIntNo(intFunId, intRX600Item);
				if (!vecNo.isEmpty()) {
					return vecNo;
				}
			}
		}
		return "";
	}

	/**
	 * Returns, as a decimal string, the allocated number of the first function with the id that
	 * has an allocation. Functions with the id but no allocation are passed over.
	 */
	private String getRX600DynamicIntNo(String intFunId,
			IRX600InterruptInformation intItem) {
		for (Iterator iterator = intItem.getDynamicFunctions().iterator(); iterator
				.hasNext();) {
			IRX600InterruptFunction funcItem = (IRX600InterruptFunction) iterator
					.next();
			if (funcItem.getId().equals(intFunId)
					&& funcItem.getAllocate() != null) {
				return String.valueOf(funcItem.getAllocate().getNumber());
			}
		}
		return "";
	}

	@Override
	protected void initializeSyn(AllocatableSynSource synSource,
			SynBinding synBinding) {

		// This local shadows the chanNo field and is read from channel level 0.
		String chanNo = getChannel(ChannelLevel.Level0);

		// Removes every "syn" in the binding id to get the option id checked against optSynClr.
		String optId = synBinding.getId().replace("syn", "");

		// Clear-sync options are skipped unless the channel is 6 or 7.
		if (!"6".equals(chanNo) && !"7".equals(chanNo)) {
			if (Arrays.asList(optSynClr).contains(optId)) {
				return;
			}
		}

		super.initializeSyn(synSource, synBinding);
	}

}
