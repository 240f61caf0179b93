/*
 * Tests how GCCRXToolchain turns LinkerOutputSection descriptions into the CDT linker script
 * model. Each test instance starts from an empty LinkerScript in an in-memory resource. The
 * created section is read back as the first command of the script's first statement, a
 * SectionsCommand. The first test checks what createOutputSection writes. The second checks which
 * parts updateOutputSection changes on a section that already exists and which it leaves alone.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport.gccsection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.eclipse.cdt.linkerscript.linkerScript.AlignCall;
import org.eclipse.cdt.linkerscript.linkerScript.Assignment;
import org.eclipse.cdt.linkerscript.linkerScript.InputSectionWild;
import org.eclipse.cdt.linkerscript.linkerScript.LNumberLiteral;
import org.eclipse.cdt.linkerscript.linkerScript.LVariable;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.cdt.linkerscript.linkerScript.StatementAssignment;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInputSection;
import org.eclipse.cdt.linkerscript.util.LinkerScriptModelUtils;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.junit.jupiter.api.Test;

class GCCRXToolchainTest {

	private final GCCRXToolchain toolchain = new GCCRXToolchain(null);

	private final LinkerScript script = LinkerScriptModelUtils.getOrCreateLinkerScript(new ResourceImpl());

	/**
	 * With keep true the input statement is expected to come out wrapped in KEEP.
	 */
	private static LinkerInputSectionStatement input(String file, String section, boolean keep) {
		LinkerInputSectionStatement input = new LinkerInputSectionStatement();
		input.setName(file);
		input.setContent(section);
		input.setKeepValue(keep);
		return input;
	}

	private static LinkerAssignmentStatement assignment(String name, String feature, String value, boolean isNumber) {
		LinkerAssignmentStatement assignment = new LinkerAssignmentStatement();
		assignment.setName(name);
		assignment.setFeature(feature);
		assignment.setValue(value);
		assignment.setIsNumber(isNumber);
		return assignment;
	}

	/**
	 * This assumes the script's first statement is a SectionsCommand whose first command is the
	 * section. Anything else fails here with a cast or index exception.
	 */
	private OutputSection onlySection() {
		SectionsCommand sectionsCommand = (SectionsCommand) script.getStatements().get(0);
		return (OutputSection) sectionsCommand.getSectionCommands().get(0);
	}

	@Test
	void createOutputSectionWritesAddressRegionsAndStatementsInOrder() {
		LinkerOutputSection section = new LinkerOutputSection();
		section.setName(".istack");
		section.setAddrType(LinkerOutputSection.AddrType.NUMBERLITERAL);
		// The text "0x1000" is expected as a number literal, 4096, both as the address and as the
		// AT value.
		section.setAddress("0x1000");
		// The load region is expected as the AT memory "ROM", while the run memory is expected as
		// "RAM".
		section.setLoadRegion("ROM");
		// A set NoLoad value is expected to give the section a type.
		section.setNoLoadValue(true);
		section.addStatement(input("*", ".istack*", true));
		section.addStatement(new LinkerStatement());
		// isNumber true turns "0x100" into a number literal of 256. isNumber false below turns "."
		// into a variable.
		section.addStatement(assignment(".", "+=", "0x100", true));
		section.addStatement(assignment("_istack", "=", ".", false));

		toolchain.createOutputSection(script, section);

		OutputSection out = onlySection();
		assertEquals(".istack", out.getName());
		assertEquals(Long.valueOf(0x1000), ((LNumberLiteral) out.getAddress()).getValue());
		assertEquals(Long.valueOf(0x1000), ((LNumberLiteral) out.getAt()).getValue());
		assertEquals("RAM", out.getMemory());
		assertEquals("ROM", out.getAtMemory());
		assertNotNull(out.getType());
		// The plain LinkerStatement is not written.
		assertEquals(3, out.getStatements().size());
		InputSectionWild wild = (InputSectionWild) ((StatementInputSection) out.getStatements().get(0)).getSpec();
		assertTrue(wild.isKeep());
		assertEquals("*", wild.getWildFile().getName());
		assertEquals(".istack*", wild.getSections().get(0).getName());
		Assignment advance = ((StatementAssignment) out.getStatements().get(1)).getAssignment();
		assertEquals("+=", advance.getFeature());
		assertEquals(Long.valueOf(256), ((LNumberLiteral) advance.getExp()).getValue());
		Assignment symbol = ((StatementAssignment) out.getStatements().get(2)).getAssignment();
		assertEquals("_istack", symbol.getName());
		assertEquals(".", ((LVariable) symbol.getExp()).getFeature());
	}

	@Test
	void updateOutputSectionChangesAddressAndKeepButLeavesStatementsAndType() {
		LinkerOutputSection original = new LinkerOutputSection();
		original.setName(".ustack");
		original.addStatement(input("*", ".ustack", false));
		original.addStatement(assignment("_ustack", "=", ".", false));
		toolchain.createOutputSection(script, original);
		OutputSection out = onlySection();

		LinkerOutputSection update = new LinkerOutputSection();
		update.setName(".ustack");
		// With ALIGN, the text "4" is expected as ALIGN(4) with a literal 4.
		update.setAddrType(LinkerOutputSection.AddrType.ALIGN);
		update.setAddress("4");
		update.setKeepValue(true);
		// The update carries no statements, yet the two existing ones stay. Only the keep flag of
		// the input statement changes.
		toolchain.updateOutputSection(script, Collections.singletonList(out), update);

		assertEquals(Long.valueOf(4), ((LNumberLiteral) ((AlignCall) out.getAddress()).getExpOrAlign()).getValue());
		// Neither the original nor the update names a load region, so there is no AT.
		assertNull(out.getAt());
		assertNull(out.getType());
		assertEquals(2, out.getStatements().size());
		assertTrue(((StatementInputSection) out.getStatements().get(0)).getSpec().isKeep());
	}
}
