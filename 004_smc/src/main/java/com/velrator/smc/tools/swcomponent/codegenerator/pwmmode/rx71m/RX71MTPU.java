/*
 * Adapts the shared TPU PWM code generation to the RX71M. During tag setup it does three things:
 * it drops clock tags that the current channel does not support, adds priority-level tags for the
 * five TPU interrupts, and fills the per-channel interrupt source-number tags. During code setup
 * it sets the mode tags, looks up each interrupt's dynamically allocated vector number through the
 * interrupt information OSGi service, and picks the matching source register name. It then
 * attaches header, body and user templates. Both phases share the tagSource field, and the helpers
 * that write tags need it assigned first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3.AbstractIP3TPU;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.ui.RX71MPWMCompositeSource;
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

public class RX71MTPU extends AbstractIP3TPU {
	/**
	 * Assigned in initializeTags and again from the adapter in initializeCode; addPriTags,
	 * setPERIBIntSrcNo, updateModeTagValues and updateIntVectNoSrcReg all dereference it.
	 */
	protected AllocatableTagSource tagSource;

	/**
	 * Mapping of clock tag ids to the channels that support them.
	 */
	protected Map<String, String[]> clkTagChans = new HashMap<String, String[]>();

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.tpu.rx71m";
	};

	/**
	 * Creates the composite representing the user interface for configuring the
	 * allocatable.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MPWMCompositeSource(this);
	}

	/**
	 * Initialize the source of tags corresponding to the binding ids.
	 */
	@Override
	protected AllocatableTagSource initializeTags() {
		// The channel map is filled before the superclass builds tags, so the initializeTag
		// override can consult it from its first call.
		initClkTagChans();
		// Must be assigned before the priority and source-number steps below, which add to and
		// read from this source.
		tagSource = super.initializeTags();
		
		// set priority
		addPriTags("PRIOA", "PrioA");
		addPriTags("PRIOB", "PrioB");
		addPriTags("PRIOC", "PrioC");
		addPriTags("PRIOD", "PrioD");
		addPriTags("PRIOV", "PrioV");
		setPERIBIntSrcNo();
		
		return tagSource;
	}
	
	/**
	 * Adds one binding per entry of VALS_PRIO, all sharing key tagKey, each selected when setting
	 * priId equals VALS_PRIO[i]. For example, tagKey "PRIOA" with i=3 gives id "PRIOA3" and value
	 * "_03_TPU_PRIORITY_LEVEL3"; "%01X" writes i in uppercase hex, so i=10 gives
	 * "_0A_TPU_PRIORITY_LEVEL10".
	 */
	protected void addPriTags(final String tagKey, final String priId) {
		for (int i = 0; i < VALS_PRIO.length; i++) {
			TagBinding tag = new TagBinding();
			tag.setId(tagKey + i);
			tag.setKey(tagKey);
			String value = "_0" + String.format(Locale.ENGLISH, "%01X", i)
					+ "_TPU_PRIORITY_LEVEL" + i;
			tag.setValue(value);
			SelectionCondition cond = new SelectionCondition(priId,
					VALS_PRIO[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}
	}
	
	/**
	 * Set peripheral interrupt source number. 
	 */
	protected void setPERIBIntSrcNo(){
		// Keys are channel numbers as strings and values are hex source numbers kept as text;
		// channels 1, 2, 4 and 5 get no TGIC or TGID entry.
		tgiaSrcNo.put("0", "0F");
		tgibSrcNo.put("0", "10");
		tgicSrcNo.put("0", "11");
		tgidSrcNo.put("0", "12");
		tcivSrcNo.put("0", "13");
		
		tgiaSrcNo.put("1", "14");
		tgibSrcNo.put("1", "15");
		tcivSrcNo.put("1", "16");
		
		tgiaSrcNo.put("2", "18");
		tgibSrcNo.put("2", "19");
		tcivSrcNo.put("2", "1A");
		
		tgiaSrcNo.put("3", "1C");
		tgibSrcNo.put("3", "1D");
		tgicSrcNo.put("3", "1E");
		tgidSrcNo.put("3", "1F");
		tcivSrcNo.put("3", "20");
		
		tgiaSrcNo.put("4", "21");
		tgibSrcNo.put("4", "22");
		tcivSrcNo.put("4", "23");
		
		tgiaSrcNo.put("5", "25");
		tgibSrcNo.put("5", "26");
		tcivSrcNo.put("5", "27");
		
		// Each tag receives the entry for the current chanNo; on a channel with no entry in a map,
		// such as TgicSrcNo on channel "1", get returns null and that null becomes the tag value.
		TagBinding tag = tagSource.getTag("TgiaSrcNo");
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


	/*
	 * Init RX71M clocks tags array.
	 */
	protected void initClkTagChans() {
		// Each listed clock tag id applies only to the channels in its array; tag ids absent from
		// this map apply to every channel.
		clkTagChans.put("CntClk_Div1024_07", new String[] { "2" });
		clkTagChans.put("CntClk_Div1024_05", new String[] { "3" });
		clkTagChans.put("CntClk_Div1024_06", new String[] { "4" });
		clkTagChans.put("CntClk_ExtC_06", new String[] { "0", "2" });
		clkTagChans.put("CntClk_ExtC_05", new String[] { "4", "5" });
	}

	/*
	 * Skips clock tags that do not apply to the current channel.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		String tagId = binding.getId();
		// Example: "CntClk_ExtC_06" on channel "1" is in the map, but "1" is not in {"0","2"}, so
		// the method returns before the superclass call and that tag is never initialized.
		if (clkTagChans.keySet().contains(tagId)) {
			String[] chanList = clkTagChans.get(tagId);
			if (!Arrays.asList(chanList).contains(chanNo)) {
				return;
			}
		}
		super.initializeTag(tagSource, binding);
	}

	/**
	 * Generates composite host code with the specified template.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The helpers called below all read tagSource, so it is set from the adapter before any of
		// them run.
		tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
		updateModeTagValues();
		setPeriodRegValues();
		// Each interrupt id is paired with its vector-number tag and its source-register tag.
		updateIntVectNoSrcReg("TgiaVecNo", "TgiaSLIBR", "Tgia");
		updateIntVectNoSrcReg("TgibVecNo", "TgibSLIBR", "Tgib");
		updateIntVectNoSrcReg("TgicVecNo", "TgicSLIBR", "Tgic");
		updateIntVectNoSrcReg("TgidVecNo", "TgidSLIBR", "Tgid");
		updateIntVectNoSrcReg("TcivVecNo", "TcivSLIBR", "Tciv");
			
		// Generate code
		ICode code = new ConfigurationCHeadCode(this);
		// The three code objects are added in header, body, user order.
		code.setTempleate(PWMPlugin.getEntry("resource/template/RX71M/tpu.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RX71M/tpu.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RX71M/tpu_user.c"));
		codeSource.addCode(code);
	}
	
	protected void updateModeTagValues() {
		TagBinding tagModeName = tagSource.getTag("ModeName");
		TagBinding tagModeBit = tagSource.getTag("ModeBit");
		// When PWM mode 2 is not selected, both tags keep whatever values they already had.
		if (isPwm2) {
			tagModeName.setValue("PWM mode 2");
			tagModeBit.setValue("_03_TPU_PWM2");
		}
	}
	
	/**
	 * Update the value of vector number and register source.
	 */
	protected void updateIntVectNoSrcReg(String tagVectNo, String tagSrcReg,
			String intId) {
		// The interrupt binding for intId supplies the function id that is matched against dynamic
		// interrupt functions; if no match is found the vector tag gets "" and the register tag
		// then gets "" as well.
		IAllocatableInterruptSource intSource = getAdapter(IAllocatableInterruptSource.class);

		TagBinding tag = tagSource.getTag(tagVectNo);
		String intFunId = intSource.getBinding(intId).getFunctionId();
		String vectNo = getVectNumberOfDynamicInterrupt(intFunId);
		tag.setValue(vectNo);

		tag = tagSource.getTag(tagSrcReg);
		tag.setValue(getSourceRegisterPERIB(vectNo));
	}
	
	/**
	 * Get the interrupt source register name for the given vector number.
	 */
	private String getSourceRegisterPERIB(final String vectInt) {
		// Input that fails to parse, including "", leaves 0, which lies outside both ranges and
		// yields "". For example, "130" gives SLIBXR, "150" gives SLIBR and "210" gives "".
		int vectNo = 0;
		try {
			vectNo = Integer.parseInt(vectInt);
		} catch (NumberFormatException e) {
		}
		
		// 128 - 143
		if(128 <= vectNo && vectNo <= 143){
			return "SLIBXR";
		}
		
		// 144 - 207
		if(144 <= vectNo && vectNo <= 207) {
			return "SLIBR";
		}
		
		return "";
	}
	
	/**
	 * Find the vector number of dynamic interrupt selection.
	 */
	private String getVectNumberOfDynamicInterrupt(final String intFunId) {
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
		// The service is released once the interrupt collection has been fetched; the loop below
		// works on that collection.
		PWMPlugin.getContext().ungetService(reference);
		
		// Every entry is cast to the RX600 type, so any other implementation would throw
		// ClassCastException. The first dynamic interrupt that returns a non-empty number wins.
		for (IInterruptInformation intItem : interruptInfos) {
			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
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
	 * Find the vector number of dynamic interrupt selection.
	 */
	private String getRX600DynamicIntNo(final String intFunId, final IRX600InterruptInformation intItem) {
		// A function with a matching id but a null allocation is skipped, and the search continues
		// through the remaining functions.
		for (IRX600InterruptFunction funcItem : intItem
				.getDynamicFunctions()) {
			if (funcItem.getId().equals(intFunId)) {
				if (funcItem.getAllocate() != null) {
					return String.valueOf(funcItem.getAllocate()
							.getNumber());
				}
			}
		}
		
		return "";
	}
}
