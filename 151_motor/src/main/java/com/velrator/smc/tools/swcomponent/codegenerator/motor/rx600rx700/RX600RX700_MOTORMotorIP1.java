/*
 * Adds two timer interrupt tags, TGIA36_SELVECNO and TGIA36_SRCNO, to the IP1 motor code generator
 * and fills them in. addTimerTags registers them disabled with empty values. setTimerTags later
 * runs the inherited interrupt, priority, skipping and duty setters, then fills these two tags,
 * then picks a timer-output setter by motorType. The two tags are enabled only when the
 * UseCrestInt option is active with "Use". The vector number comes from the dynamic-interrupt
 * allocation of the function bound to Tgia36, read through the interrupt information service, and
 * the source number comes from chanNo. Tags must be added before setTimerTags runs, because the
 * setter only updates tags it finds by id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx600rx700;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORMotorIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

public class RX600RX700_MOTORMotorIP1 extends MOTORMotorIP1
{
	/**
	 * Does not call super.addTimerTags, so only the function-name tags and the two
	 * selectable-interrupt tags are registered here.
	 */
	@Override
	protected void addTimerTags(AllocatableTagSource tagBinding)
	{
		// Add TGIAn interrupt name
		addIntFuncNameTags(tagBinding);
		// Add TGIA36_SELVECNO, TGIA36_SRCNO tags
		addTmrSelectableIntTags(tagBinding);
	}

	/**
	 * Both tags start disabled with an empty value and an always-true condition, so generated code
	 * leaves them out unless setTmrSelectableIntTags enables them. A null tag source adds nothing.
	 */
	private void addTmrSelectableIntTags(AllocatableTagSource tagBinding) {
		if (tagBinding != null) {
			// Add tag: TGIA36_SELVECNO
			TagBinding tagVec = new TagBinding();
			tagVec.setId("TGIA36_SELVECNO");
			tagVec.setKey("TGIA36_SELVECNO");
			tagVec.setEnable(false);
			tagVec.setCondition(new TrueCondition());
			String str_Val = "";
			tagVec.setValue(str_Val);
			tagVec.setEnable(false);
			tagBinding.addBinding(tagVec);

			// Add tag: TGIA36_SRCNO
			TagBinding tagSrcNo = new TagBinding();
			tagSrcNo.setId("TGIA36_SRCNO");
			tagSrcNo.setKey("TGIA36_SRCNO");
			tagSrcNo.setEnable(false);
			tagSrcNo.setCondition(new TrueCondition());
			str_Val = "";
			tagSrcNo.setValue(str_Val);
			tagSrcNo.setEnable(false);
			tagBinding.addBinding(tagSrcNo);
		}
	}

	/**
	 * tagBinding and optionBinding are fetched once and shared by the duty and output setters,
	 * while setTmrSelectableIntTags fetches its own adapters.
	 */
	@Override
	public void setTimerTags() {
		IAllocatableTagSource tagBinding = getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource optionBinding = getAdapter(IAllocatableOptionSource.class);
		
		// Set interrupt function name Tags
		setInterruptFunctionTags();

		// Set interrupt priority Tags
		setInterruptPriorityTags();

		// Set interrupt skipping Tags
		setInterruptSkippingTags();

		// Set duty count register tags
		setDutyRegisterTags(tagBinding, optionBinding);
		
		// Set TGIA36_SELVECNO, TGIA36_SRCNO tags 
		setTmrSelectableIntTags();

		// Only these three motor type names pick an output-tag setter. A null or any other
		// motorType sets no output tag here.
		if (motorType != null) {
			if (motorType.contentEquals("FilterItemBldc3ph")) {
				setBLDCTimerOutputTag(tagBinding, optionBinding);
			}
			else if (motorType.contentEquals("FilterItemStmSlow")) {
				setStmSlowTimerOutputTag(tagBinding, optionBinding);
			}
			else if (motorType.contentEquals("FilterItemStmFast")){
				setStmFastTimerOutputTag(tagBinding, optionBinding);
			}
		}
	}

	/**
	 * Both tags are reset to disabled first, so a tag left enabled earlier goes back off when the
	 * option is off or no vector number is found.
	 */
	private void setTmrSelectableIntTags() {
		IAllocatableInterruptSource intBinding = getAdapter(IAllocatableInterruptSource.class);
		IAllocatableTagSource tagBinding = getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource optionBinding = getAdapter(IAllocatableOptionSource.class);

		setTagEnable(tagBinding, "TGIA36_SELVECNO", false);
		setTagEnable(tagBinding, "TGIA36_SRCNO", false);

		// A missing UseCrestInt option counts as off, and the tags stay disabled.
		if (optionBinding.getOption("UseCrestInt") != null && optionBinding.getOption("UseCrestInt").isActive("Use")) {
			// Get tag: TGIA36_SELVECNO 
			TagBinding tagVec = (TagBinding) tagBinding.getTag("TGIA36_SELVECNO");
			if (tagVec != null) {
				String strIntBinding = intBinding.getBinding("Tgia36").getFunctionId();
				String strVectNo = getVectNumberOfDynamicInterrupt(strIntBinding);
				// SELVECNO is enabled only when a vector number was found. Otherwise it stays
				// disabled and keeps its previous value.
				if (!strVectNo.equals("")) {
					tagVec.setValue(strVectNo);
					tagVec.setEnable(true);
				}
			}

			// Get tag: TGIA36_SRCNO 
			TagBinding tagSrcNo = (TagBinding) tagBinding.getTag("TGIA36_SRCNO");
			if (tagSrcNo != null) {
				// SRCNO is enabled whenever the tag exists, even when getSelIntSrcNo returns ""
				// for an unmapped channel.
				String strSrcNo = getSelIntSrcNo("TGIA36_SRCNO");
				tagSrcNo.setValue(strSrcNo);
				tagSrcNo.setEnable(true);
			}
		}
	}

	/**
	 * Walks the project's interrupt information in order, casting each entry to
	 * IRX600InterruptInformation and skipping any that are not Dynamic. It returns the first
	 * non-empty vector number, or "" when nothing matches.
	 */
	private String getVectNumberOfDynamicInterrupt(String strIntBinding) {
		// Get List Dynamic Interrupt Information
		Collection<IInterruptInformation> intCollection = getInterruptInfos(getProject());
		for (IInterruptInformation intItem_ : intCollection){
			IRX600InterruptInformation intItem = (IRX600InterruptInformation) intItem_;
			if (intItem.getType() == InterruptType.Dynamic)
			{
				// Get Vectno from Dynamic Interrupt
				String strVectNo = getDynamicIntNo(strIntBinding, intItem);
				if (!strVectNo.isEmpty()) {
					return strVectNo;
				}
			}
		}
		return "";
	}

	// Get Interrupt Information
	private Collection<IInterruptInformation> getInterruptInfos(final ISMCProject project)
	{
		// ServiceReader runs operation with the IInterruptInformationService for this project, and
		// the collection comes from the returned entry's getInterrupts.
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
			IInterruptInformationService.class)
		{
			@Override
			protected IInterruptInformationServiceEntry operation(IInterruptInformationService service)
			{
				return service.getServiceEntry(project);
			}
		};

		return getInterruptInfoService.run().getInterrupts();
	}

	/**
	 * Compares each dynamic function's id with the bound function id and skips functions with no
	 * allocation. The first match's allocated number is returned through String.valueOf, and "" is
	 * returned when there is no match.
	 */
	private String getDynamicIntNo(String strIntBinding, IRX600InterruptInformation intItem) {
		Collection<IRX600InterruptFunction> functions = intItem.getDynamicFunctions();
		for (IRX600InterruptFunction funcItem : functions) {
			if (funcItem.getId().equals(strIntBinding) && funcItem.getAllocate() != null) {
				return String.valueOf(funcItem.getAllocate().getNumber());
			}
		}
		return "";
	}

	/**
	 * Returns a fixed string only for the TGIA36_SRCNO key: chanNo "3" gives "10", chanNo "6"
	 * gives "1E", and any other channel or key gives "".
	 */
	private String getSelIntSrcNo(String strIntSrc) {
		String strintSrcNo = "";

		if (strIntSrc.equals("TGIA36_SRCNO")) {
			if (chanNo.equals("3")) {
				strintSrcNo = "10";
			} else if (chanNo.equals("6")) {
				strintSrcNo = "1E";
			}
		}
		return strintSrcNo;
	}
}
