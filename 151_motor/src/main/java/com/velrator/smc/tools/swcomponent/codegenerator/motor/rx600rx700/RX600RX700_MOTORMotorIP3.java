/*
 * Adds two tags, GTCIV_SELVECNO and GTCIV_SRCNO, to the IP3 motor code generator after the
 * parent's own timer tags. addTimerTags and setTimerTags each run the parent version first, then
 * add the two tags disabled or fill them. The tags are filled only when the UseCrestInt option is
 * active with "Use". The first effective binding among Gtciv0 to Gtciv9 is chosen, and its bound
 * function's dynamic-interrupt vector number is read through the interrupt information service.
 * The source number comes from a fixed table keyed by that binding name and by substrings of the
 * project's device id.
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
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3.MOTORMotorIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

public class RX600RX700_MOTORMotorIP3 extends MOTORMotorIP3
{
	// Define array GTCIV
	protected String[] ALL_GTCIV = new String[]{"Gtciv0", "Gtciv1", "Gtciv2", "Gtciv3", "Gtciv4", "Gtciv5", "Gtciv6", "Gtciv7", "Gtciv8", "Gtciv9"};

	/**
	 * Keeps the parent's timer tags and appends the two selectable-interrupt tags after them.
	 */
	@Override
	protected void addTimerTags(AllocatableTagSource tagBinding)
	{
		// Add base timer tags
		super.addTimerTags(tagBinding);

		// Add GTCIV_SELVECNO, GTCIV_SRCNO tags
		addTmrSelectableIntTags(tagBinding);
	}


	/**
	 * Both tags start disabled with an empty value and an always-true condition, so generated code
	 * leaves them out unless setTmrSelectableIntTags enables them. A null tag source adds nothing.
	 */
	private void addTmrSelectableIntTags(AllocatableTagSource tagBinding) {
		if (tagBinding != null) {
			// Add tag: GTCIV_SELVECNO
			TagBinding tagVec = new TagBinding();
			tagVec.setId("GTCIV_SELVECNO");
			tagVec.setKey("GTCIV_SELVECNO");
			tagVec.setEnable(false);
			tagVec.setCondition(new TrueCondition());
			String str_Val = "";
			tagVec.setValue(str_Val);
			tagVec.setEnable(false);
			tagBinding.addBinding(tagVec);

			// Add tag: GTCIV_SRCNO
			TagBinding tagSrcNo = new TagBinding();
			tagSrcNo.setId("GTCIV_SRCNO");
			tagSrcNo.setKey("GTCIV_SRCNO");
			tagSrcNo.setEnable(false);
			tagSrcNo.setCondition(new TrueCondition());
			str_Val = "";
			tagSrcNo.setValue(str_Val);
			tagSrcNo.setEnable(false);
			tagBinding.addBinding(tagSrcNo);
		}
	}

	/**
	 * The parent's tags are set first, then the two GTCIV tags, which fetch their own adapters.
	 */
	@Override
	public void setTimerTags() {
		// Set base timer tags
		super.setTimerTags();

		// Set GTCIV_SELVECNO, GTCIV_SRCNO tags
		setTmrSelectableIntTags();
	}

	/**
	 * Both tags are reset to disabled first, so a tag left enabled earlier goes back off when the
	 * option is off or no binding or vector number is found.
	 */
	private void setTmrSelectableIntTags() {
		IAllocatableInterruptSource intBinding = getAdapter(IAllocatableInterruptSource.class);
		IAllocatableTagSource tagBinding = getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource optionBinding = getAdapter(IAllocatableOptionSource.class);

		setTagEnable(tagBinding, "GTCIV_SELVECNO", false);
		setTagEnable(tagBinding, "GTCIV_SRCNO", false);

		// A missing UseCrestInt option counts as off, and the tags stay disabled.
		if (optionBinding.getOption("UseCrestInt") != null && optionBinding.getOption("UseCrestInt").isActive("Use")) {

			// Get tag: GTCIV_SELVECNO
			TagBinding tagVec = (TagBinding) tagBinding.getTag("GTCIV_SELVECNO");
			// The active binding is looked up even when tagVec is null, because SRCNO below needs
			// it too.
			String strIntEnable = getActiveInterrupt(intBinding);	// Get active GPT interrupt
			// SELVECNO stays disabled when no GTCIV binding is effective or when no dynamic vector
			// is allocated for its bound function.
			if (tagVec != null && !strIntEnable.equals("")) {
				String strIntBinding = intBinding.getBinding(strIntEnable).getFunctionId();
				String strVectNo = getVectNumberOfDynamicInterrupt(strIntBinding);
				if (!strVectNo.equals("")) {
					tagVec.setValue(strVectNo);
					tagVec.setEnable(true);
				}
			}

			// Get tag: GTCIV_SRCNO
			TagBinding tagSrcNo = (TagBinding) tagBinding.getTag("GTCIV_SRCNO");
			if (tagSrcNo != null) {
				// SRCNO is enabled whenever the tag exists, even when the lookup returns ""
				// because no binding is effective or the device id is not in the table.
				String strSrcNo = getSelIntSrcNo(strIntEnable, Utils.getDeviceId(getProject()));
				tagSrcNo.setValue(strSrcNo);
				tagSrcNo.setEnable(true);
			}
		}
	}

	/**
	 * Returns the first effective binding name, or "" when none is effective. For example, if
	 * Gtciv0 is not effective and Gtciv1 is, the result is "Gtciv1", whatever the later entries
	 * hold.
	 */
	private String getActiveInterrupt(IAllocatableInterruptSource intBinding) {
		for (int i = 0; i < ALL_GTCIV.length; i++) {
			if (intBinding.getBinding(ALL_GTCIV[i]).getEffective()) {
				return ALL_GTCIV[i];
			}
		}
		return "";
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
	 * allocation. The first match's allocated number is returned through String.valueOf.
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
	 * The first device branch maps only Gtciv0 to Gtciv3, and the second branch, matching either
	 * of two substrings, maps all ten. Any other device id, an empty name or an unmapped name
	 * yields "". For example, "Gtciv4" gives "63" in the second branch but "" in the first.
	 */
	private String getSelIntSrcNo(String activeGTCIV, String deviceID) {
		String strintSrcNo = "";
		if (deviceID.contains("R5F572M")){
			if(!activeGTCIV.equals("")){
				if (activeGTCIV.equals("Gtciv0")){
					strintSrcNo = "36";
				} else if (activeGTCIV.equals("Gtciv1")){
					strintSrcNo = "41";
				} else if (activeGTCIV.equals("Gtciv2")){
					strintSrcNo = "4A";
				} else if (activeGTCIV.equals("Gtciv3")){
					strintSrcNo = "53";
				}
			}
		}
		else if (deviceID.contains("R5F566T") || deviceID.contains("R5F572T")){
			if(!activeGTCIV.equals("")){
				if (activeGTCIV.equals("Gtciv0")){
					strintSrcNo = "3F";
				} else if (activeGTCIV.equals("Gtciv1")){
					strintSrcNo = "48";
				} else if (activeGTCIV.equals("Gtciv2")){
					strintSrcNo = "51";
				} else if (activeGTCIV.equals("Gtciv3")){
					strintSrcNo = "5A";
				} else if (activeGTCIV.equals("Gtciv4")){
					strintSrcNo = "63";
				} else if (activeGTCIV.equals("Gtciv5")){
					strintSrcNo = "6C";
				} else if (activeGTCIV.equals("Gtciv6")){
					strintSrcNo = "75";
				} else if (activeGTCIV.equals("Gtciv7")){
					strintSrcNo = "7E";
				} else if (activeGTCIV.equals("Gtciv8")){
					strintSrcNo = "87";
				} else if (activeGTCIV.equals("Gtciv9")){
					strintSrcNo = "90";
				}
			}
		}
		return strintSrcNo;
	}
}
