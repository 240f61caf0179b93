/*
 * Configures code generation for one MTU channel in phase counting mode. Tag initialization adds
 * priority tags and per-channel interrupt group number tags. Code generation fills the TGRA/TGRB
 * register tags and the interrupt vector tags, then adds header, body and user code from
 * templateFolder. The AdSrc0 and ADSM0 options are masked and their syn bindings are dropped. The
 * helpers write into the tagSource field, so initializeTags and initializeCode assign it before
 * calling them.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx72m;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.pcm.rx72m.ui.RX72MMTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1.AbstractMTU3;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class RX72MMTU extends AbstractMTU3 {

	/**
	 * Prefix joined with mtu.h, mtu.c and mtu_user.c in initializeCode.
	 */
	protected String templateFolder = "resource/template/RX72M/";
	protected AllocatableTagSource tagSource;
	/**
	 * Maps a channel number to its interrupt group number string; setPERIAIntSrcNo fills it for
	 * channels 1 and 2 only.
	 */
	protected Map<String, String> tgiaSrcNo = new HashMap<String, String>();
	protected Map<String, String> tgibSrcNo = new HashMap<String, String>();
	protected Map<String, String> tcivSrcNo = new HashMap<String, String>();
	protected Map<String, String> tciuSrcNo = new HashMap<String, String>();

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX72MMTUCompositeSource(this);
	}
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.pcm.ip1.mtu3";
	}
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.pcm.mtu3.rx72m";
	}
	@Override
	protected void maskOpts(Option option, String chanNo) {
		// Masking looks only at the option id, so these two options are masked on every channel.
		if(option.getId().equals("AdSrc0") || option.getId().equals("ADSM0")) {
			option.setMasked(true);
		}
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		// tagSource must be set before addPriTags and setPERIAIntSrcNo, which add to it and read
		// from it.
		tagSource = super.initializeTags();
		addPriTags("TGIA_PRIORITY", "IntAPriority");
		addPriTags("TGIB_PRIORITY", "IntBPriority");
		addPriTags("TCIV_PRIORITY", "IntVPriority");
		addPriTags("TCIU_PRIORITY", "IntUPriority");
		setPERIAIntSrcNo();
		return tagSource;
	}
	
	protected void addPriTags(final String tagKey, final String priId) {
		// One tag is made per priority value; all share the same key and differ by id and
		// condition. For TGIA_PRIORITY and i = 3, the id is TGIA_PRIORITY3, the value is
		// _03_MTU_PRIORITY_LEVEL3, and the condition is IntAPriority equal to VALS_PRI[3].
		for(int i = 0; i < VALS_PRI.length; i++) {
			TagBinding tag = new TagBinding();
			tag.setId(tagKey + i);
			tag.setKey(tagKey);
			String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) + "_MTU_PRIORITY_LEVEL" + i;
			tag.setValue(value);
			SelectionCondition cond = new SelectionCondition(priId, VALS_PRI[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}
	}
	
	protected void setPERIAIntSrcNo() {
		tgiaSrcNo.put("1", "08");
		tgibSrcNo.put("1", "09");
		tcivSrcNo.put("1", "0A");
		tciuSrcNo.put("1", "0B");
		
		tgiaSrcNo.put("2", "0C");
		tgibSrcNo.put("2", "0D");
		tcivSrcNo.put("2", "0E");
		tciuSrcNo.put("2", "0F");

		// On channel 2, TGIA_GroupNo gets 0C. Any channel other than 1 or 2 has no map entry, so
		// the tags get null.
		String chanNo = this.getChannel(ChannelLevel.Level0);
		TagBinding tag = tagSource.getTag("TGIA_GroupNo");
		tag.setValue(tgiaSrcNo.get(chanNo));

		tag = tagSource.getTag("TGIB_GroupNo");
		tag.setValue(tgibSrcNo.get(chanNo));

		tag = tagSource.getTag("TCIV_GroupNo");
		tag.setValue(tcivSrcNo.get(chanNo));

		tag = tagSource.getTag("TCIU_GroupNo");
		tag.setValue(tciuSrcNo.get(chanNo));
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Re-read from the adapter, so the helpers below, which use this field, write into the tag
		// source that the adapter returns.
		tagSource = (AllocatableTagSource) this.getAdapter(IAllocatableTagSource.class);
		setRegValue("TGRAValue");
		setRegValue("TGRBValue");
		updateIntVectNo("TGIA_VectNo", "TGIA");
		updateIntVectNo("TGIB_VectNo", "TGIB");
		updateIntVectNo("TCIV_VectNo", "TCIV");
		updateIntVectNo("TCIU_VectNo", "TCIU");
		// Header, body and user code are added in that order from the same template folder.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PCMPlugin.getEntry(templateFolder + "mtu.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(PCMPlugin.getEntry(templateFolder + "mtu.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PCMPlugin.getEntry(templateFolder + "mtu_user.c"));
		codeSource.addCode(code);
	}


	protected void setRegValue(String id) {

			IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);

			// The option's selection is taken to be a DynamicItem; the cast fails otherwise.
			DynamicItem item =(DynamicItem) options.getOption(id).getSelection();

			TagBinding tag = tagSource.getTag(id);
			// Produces four zero-padded upper-case hex digits; a value of 1000 becomes 03E8.
			String tagValue = String.format(Locale.ENGLISH, "%04X", item.getValue());
			tag.setValue(tagValue);

	}
	

	
	protected void  updateIntVectNo(String tagId, String intId) {
		IAllocatableInterruptSource intSource = this.getAdapter(IAllocatableInterruptSource.class);
		TagBinding tag = tagSource.getTag(tagId);
		// The interrupt binding named intId gives the function id to find among dynamic
		// interrupts. If nothing matches, the tag is set to an empty string.
		String intFunId = intSource.getBinding(intId).getFunctionId();
		String vectNo = getVectNumberOfDynamicInterrupt(intFunId);
		tag.setValue(vectNo);
	}
	
	protected String getVectNumberOfDynamicInterrupt(String intFunId) {
		BundleContext  bundleReference = PCMPlugin.getContext();
		// The service is looked up through the plugin's bundle context and released once the
		// interrupt collection has been taken from it.
		ServiceReference<IInterruptInformationService>  reference = bundleReference.getServiceReference(IInterruptInformationService.class);
		
		IInterruptInformationService interruptInfoService = PCMPlugin.getContext().getService(reference);
		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		
		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
		Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
		bundleReference.ungetService(reference);
		for(IInterruptInformation intItem : interruptInfos) {
			// Every entry is cast to the RX600 form. Only dynamic interrupts are searched, and the
			// first one with a match gives the result.
			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
			if(intRX600Item.getType() == InterruptType.Dynamic) {
				String vecNo = getRX600DynamicIntNo(intFunId, intRX600Item);
				if(!vecNo.isEmpty()) {
					return vecNo;
				}
			}
		}
		return "";
	}
	
	protected String getRX600DynamicIntNo(String intFunId, IRX600InterruptInformation intItem) {
		for(IRX600InterruptFunction funcItem : intItem.getDynamicFunctions()) {
			// A function matches only when its id equals intFunId and it has an allocation; that
			// allocation's number is returned in decimal.
			if(funcItem.getId().equals(intFunId) && funcItem.getAllocate() != null) {
				return String.valueOf(funcItem.getAllocate().getNumber());
			}
		}
		return "";
	}
	
	@Override
	protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding) {
		// Syn bindings for the two masked options are dropped; any other binding is added to the
		// source.
		if (synBinding.getId().equals("synAdSrc0") || synBinding.getId().equals("synADSM0")) {
			return;
		}
		synSource.addSynBinding(synBinding);
	}
}
