/*
 * Turns LinkerOutputSection records into output sections of a parsed linker script model for this
 * toolchain. It either appends a new section to the last SECTIONS command or rewrites sections
 * that already exist. Both paths map the section's address type to a plain number, a BLOCK call or
 * an ALIGN call, each built from the same decoded address text. They then copy the memory region,
 * the load region and the NOLOAD flag. New model nodes come from the inherited factory, and
 * input-section and assignment statements are converted by inherited helpers.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport.gccsection;

import java.util.List;
import java.util.stream.Stream;

import org.eclipse.cdt.linkerscript.linkerScript.AlignCall;
import org.eclipse.cdt.linkerscript.linkerScript.BlockCall;
import org.eclipse.cdt.linkerscript.linkerScript.LNumberLiteral;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.cdt.linkerscript.linkerScript.StatementAssignment;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInputSection;
import org.eclipse.cdt.linkerscript.util.LinkerScriptModelUtils;
import org.eclipse.core.resources.IProject;

/**
 * This is a subclass of abstract class AbstractGCCToolchain.
 * It handles how to create section informations according to user specified options.
 *
 */
public class GCCRXToolchain  extends AbstractGCCToolchain {

	/**
	 * The tool chain name
	 */
	protected static final String GNU_RX = "com.velrator.cdt.managedbuild.gcc.rx"; //$NON-NLS-1$

	public GCCRXToolchain(IProject project) {
		super(project);
	}

	@Override
	public String getChipName() {
		// Resolves the chip name through the inherited lookup, passing this toolchain's option id.
		return getChipName("com.velrator.cdt.managedbuild.gcc.core.option.deviceShortName"); //$NON-NLS-1$
	}

	/**
	 * Create Output Section according to LinkerOutputSection object.
	 */
	@Override
	protected void createOutputSection(LinkerScript linkerScript,LinkerOutputSection section) {

		// The new output section is attached to the last SECTIONS command obtained from the
		// script.
		SectionsCommand sectionsCommand  = LinkerScriptModelUtils.getOrCreateLastSectionsCommand(linkerScript);
		OutputSection newOutputSection = LinkerScriptModelUtils.createOutputSection(sectionsCommand);

		String sectionName = section.getName();
		newOutputSection.setName(sectionName);	
		//set address
		if(section.getAddrType() == LinkerOutputSection.AddrType.NUMBERLITERAL) {
			// Long.decode accepts decimal, 0x or # hex, and leading-zero octal, so "0x1000"
			// becomes 4096; the same value is used for both the run address and the AT load
			// address. Text it cannot parse throws NumberFormatException, and a null address
			// throws NullPointerException.
			long address = Long.decode(section.getAddress());
			LNumberLiteral virtalAddress = getFactory().createLNumberLiteral();
			virtalAddress.setValue(address);
			newOutputSection.setAddress(virtalAddress);
			//set "at" address
			LNumberLiteral atAddress = getFactory().createLNumberLiteral();
			atAddress.setValue(address);
			newOutputSection.setAt(atAddress);
		}else if(section.getAddrType() == LinkerOutputSection.AddrType.BLOCK){
			// For BLOCK and ALIGN the decoded number becomes the call argument, so "4" gives
			// ALIGN(4), and no AT address is set. DEFINED, ABSOLUTE, NONE or a null type leave the
			// address unset.
			BlockCall blockCall = getFactory().createBlockCall();
			LNumberLiteral virtalAddress = getFactory().createLNumberLiteral();
			long address = Long.decode(section.getAddress());
			virtalAddress.setValue(address);
			blockCall.setExp(virtalAddress);
			newOutputSection.setAddress(blockCall);
		}else if(section.getAddrType() == LinkerOutputSection.AddrType.ALIGN){
			AlignCall alignCall = getFactory().createAlignCall();
			LNumberLiteral virtalAddress = getFactory().createLNumberLiteral();
			long address = Long.decode(section.getAddress());
			virtalAddress.setValue(address);
			alignCall.setExpOrAlign(virtalAddress);
			newOutputSection.setAddress(alignCall);
		}	
		//set memory area
		newOutputSection.setMemory(section.getRamArea());

		//set at memory area
		newOutputSection.setAtMemory(section.getLoadRegion());

		//Set NOLOAD property.
		if (section.getNoLoadValue()) {
			// The type is only set when the flag is true; a false flag leaves the section type
			// untouched.
			newOutputSection.setType(getFactory().createOutputSectionTypeNoLoad());
		}

		//Add input section and assignment statements
		for(LinkerStatement sm:section.getStatements()){
			// Statements are appended in the order they were added. Any LinkerStatement that is
			// neither an input-section nor an assignment statement is dropped.
			if(sm instanceof LinkerInputSectionStatement){
				StatementInputSection inputSection = createInputSection((LinkerInputSectionStatement)sm);
				newOutputSection.getStatements().add(inputSection);
			} else if(sm instanceof LinkerAssignmentStatement){
				StatementAssignment smAssignment = createAssignmentStatement((LinkerAssignmentStatement)sm);
				newOutputSection.getStatements().add(smAssignment);
			}
		}
	}

	/**
	 * Updates already existing output sections in the linker script with the data from linker output section.
	 * @param linkerScript The linker script.
	 * @param sections The output section list, to update.
	 * @param section The linker output section to take the data from.
	 */
	@Override
	protected void updateOutputSection(LinkerScript linkerScript, List<OutputSection> sections, LinkerOutputSection section) {
		// Every section in the list receives the same address, regions and NOLOAD setting, decoded
		// the same way as in createOutputSection.
		for (OutputSection outputSection : sections) {
			if (section.getAddrType() == LinkerOutputSection.AddrType.NUMBERLITERAL) {
				long address = Long.decode(section.getAddress());
				LNumberLiteral virtalAddress = getFactory().createLNumberLiteral();
				virtalAddress.setValue(address);
				outputSection.setAddress(virtalAddress);
				//set "at" address
				LNumberLiteral atAddress = getFactory().createLNumberLiteral();
				atAddress.setValue(address);
				outputSection.setAt(atAddress);
			} else if (section.getAddrType() == LinkerOutputSection.AddrType.BLOCK) {
				BlockCall blockCall = getFactory().createBlockCall();
				LNumberLiteral virtalAddress = getFactory().createLNumberLiteral();
				long address = Long.decode(section.getAddress());
				virtalAddress.setValue(address);
				blockCall.setExp(virtalAddress);
				outputSection.setAddress(blockCall);
			} else if (section.getAddrType() == LinkerOutputSection.AddrType.ALIGN) {
				AlignCall alignCall = getFactory().createAlignCall();
				LNumberLiteral virtalAddress = getFactory().createLNumberLiteral();
				long address = Long.decode(section.getAddress());
				virtalAddress.setValue(address);
				alignCall.setExpOrAlign(virtalAddress);
				outputSection.setAddress(alignCall);
			}

			//set memory area
			outputSection.setMemory(section.getRamArea());
			//set at memory area
			outputSection.setAtMemory(section.getLoadRegion());
			//Set NOLOAD property.
			if (section.getNoLoadValue()) {
				outputSection.setType(getFactory().createOutputSectionTypeNoLoad());
			}
			
			// Only existing input-section statements are revisited, each passed with the whole
			// LinkerOutputSection to updateInputSection. Assignments are left as they are, and no
			// statements from section.getStatements() are added here.
			Stream<StatementInputSection> statements = outputSection.getStatements().stream()
					.filter(state -> state instanceof StatementInputSection)
					.map(state -> (StatementInputSection)state);
	
			statements.forEach(element -> updateInputSection(element, section));
		}
	}
}
