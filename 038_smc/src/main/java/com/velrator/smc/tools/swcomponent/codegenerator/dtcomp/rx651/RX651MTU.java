/*
 * Configures the MTU component for code generation on this device family. It adds interrupt
 * priority tags for the U, V and W channels, fills period and interrupt-vector tags from the
 * current option and interrupt state, and registers three templates (header, body and user source)
 * with the code source. initializeTags builds the priority bindings. initializeCode later reads
 * the tag source back, writes period values and vector numbers into existing tags, and then adds
 * the templates. Vector numbers come from the OSGi interrupt information service, found by
 * searching dynamic interrupts for the function bound to each channel's interrupt.
 * initializeOption also masks some clock options on 64-pin packages.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx651;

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
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.DTCOMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.AbstractMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx651.ui.RX651MTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import org.osgi.framework.ServiceReference;

/**
 *  RX651 Series MTU
 */
public class RX651MTU extends AbstractMTU {
	protected AllocatableTagSource tagSource;

	/**
	 * Item IDs of the priority options, indexed by level. addPriTags creates one tag binding per
	 * entry, so the 16 entries set the number of levels covered.
	 */
	protected static final String[] VALS_PRI =
			new String[]{"Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6", "Level7", "Level8", "Level9", "Level10", "Level11", "Level12", "Level13", "Level14", "Level15"};

	@Override
	public String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.rx651";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651MTUCompositeSource(this);
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		// The tagSource field must be assigned before the addPriTags calls, because they add their
		// bindings to it.
		tagSource = super.initializeTags();
		addPriTags("PRIOU", "PriU");
		addPriTags("PRIOV", "PriV");
		addPriTags("PRIOW", "PriW");
		return tagSource;
	}

	protected void addPriTags(String tagKey, String priId) {
		for (int i = 0; i < VALS_PRI.length; i++) {
			TagBinding tag = new TagBinding();
			tag.setId(tagKey + i);
			tag.setKey(tagKey);
			// For i = 10, %01X gives "A", so the value is "_0A_MTU_PRIORITY_LEVEL10"; for i = 3 it
			// is "_03_MTU_PRIORITY_LEVEL3". Every binding for a channel shares the key tagKey, has
			// the id tagKey + i (for example "PRIOU10"), and is conditioned on option priId having
			// item VALS_PRI[i].
			String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) + "_MTU_PRIORITY_LEVEL" + i;
			tag.setValue(value);
			SelectionCondition cond = new SelectionCondition(priId, VALS_PRI[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// setPeriodValue and updateIntVectNo look tags up in this field by ID, so it must be
		// assigned first. The tags PeriodU/V/W and TGIU_VECT/TGIV_VECT/TGIW_VECT must already
		// exist in it.
		tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
		setPeriodValue();
		updateIntVectNo();

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(DTCOMPlugin.getEntry("resource/template/RX651/mtu.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(DTCOMPlugin.getEntry("resource/template/RX651/mtu.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(DTCOMPlugin.getEntry("resource/template/RX651/mtu_user.c"));
		codeSource.addCode(code);
	}

	protected void updateIntVectNo() {
		updateIntVectNo("TGIU_VECT", "Tgiu");
		updateIntVectNo("TGIV_VECT", "Tgiv");
		updateIntVectNo("TGIW_VECT", "Tgiw");
	}

	protected void setPeriodValue() {
		setPeriodValue("PeriodU");
		setPeriodValue("PeriodV");
		setPeriodValue("PeriodW");
		return;
	}

	protected void setPeriodValue(String id) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		// The current selection is cast to DynamicItem, so each Period option must hold a dynamic
		// item as its selection.
		DynamicItem item = (DynamicItem) options.getOption(id).getSelection();
		TagBinding tag = tagSource.getTag(id);
		// Formats the value as four uppercase hex digits, zero-padded: 1000 becomes "03E8" and 255
		// becomes "00FF".
		String tagValue = String.format(Locale.ENGLISH, "%04X", item.getValue());
		tag.setValue(tagValue);
		return;
	}

	protected void updateIntVectNo(String tagId, String intId) {
		IAllocatableInterruptSource intSource = getAdapter(IAllocatableInterruptSource.class);
		TagBinding tag = tagSource.getTag(tagId);
		// Maps the channel's interrupt (for example "Tgiu") to the function it is bound to, then
		// to that function's vector number. The tag is set to an empty string when no allocated
		// dynamic function matches.
		String intFunId = intSource.getBinding(intId).getFunctionId();
		String vectNo = getVectNumberOfDynamicInterrupt(intFunId);
		tag.setValue(vectNo);
	}

	/**
	 * Get interrupt vector number using dynamic IRQ
	 *
	 * @param intFunId
	 *            --- the specified dynamic interrupt function id
	 */
	protected String getVectNumberOfDynamicInterrupt(String intFunId) {
		// Get interrupt information service
		ServiceReference<IInterruptInformationService> reference = DTCOMPlugin.getContext()
				.getServiceReference(IInterruptInformationService.class);
		// The service is released right after the project's entry is obtained, and the entry is
		// used afterwards.
		IInterruptInformationService interruptInfoService = DTCOMPlugin.getContext().getService(reference);

		// Get interrupt information service entry
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
		DTCOMPlugin.getContext().ungetService(reference);

		// Get interrupt information list
		Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
		// Every element is cast to IRX600InterruptInformation. Only Dynamic entries are searched,
		// and the first non-empty vector number found is returned.
		for (Iterator<IInterruptInformation> iter = interruptInfos.iterator(); iter.hasNext();) {
			// Get one RX600 interrupt information item
			IRX600InterruptInformation intItem = (IRX600InterruptInformation) iter.next();

			// If the type of this item is dynamic, check its sub items
			if (intItem.getType() == InterruptType.Dynamic) {
				String vecNo = getRX600DynamicIntNo(intFunId, intItem);
				if (!vecNo.isEmpty()) {
					return vecNo;
				}
			}
		}

		return "";
	}

	protected String getRX600DynamicIntNo(String intFunId, IRX600InterruptInformation intItem) {
		// Analyse each item of dynamic interrupt
		for (Iterator<IRX600InterruptFunction> funcIter = intItem.getDynamicFunctions().iterator(); funcIter
				.hasNext();) {
			// For RX600 dynamic interrupt vector function item
			IRX600InterruptFunction funcItem = funcIter.next();
			// A matching function with no allocation does not end the search, so a later function
			// with the same ID can still supply a number.
			if (funcItem.getId().equals(intFunId)) {
				if (funcItem.getAllocate() != null) {
					return String.valueOf(funcItem.getAllocate().getNumber());
				}
			}
		}

		return "";
	}

	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		maskPinClkEdg(option);
	}

	protected void maskPinClkEdg(Option option) {
		// On a 64-pin package, any option whose ID contains "CntClk" has its "Pin1A" item masked,
		// and the ClkEdgU, ClkEdgV and ClkEdgW options are masked entirely. On other pin counts
		// nothing is changed.
		if (option.getId().contains("CntClk")) {
			if (Constants.getPinCount(getProject()) == 64)
				option.getItem("Pin1A").setMasked(true);
		}
		if (Constants.getPinCount(getProject()) == 64) {
			if (option.getId().equals("ClkEdgU") || option.getId().equals("ClkEdgV") || option.getId().equals("ClkEdgW"))
				option.setMasked(true);
		}
	}
}
