// Stand-in for CDT's linker script model (org.eclipse.cdt.linkerscript, an Xtext/EMF grammar not on Maven Central): finds and creates the parts of a linker script that are edited.
package org.eclipse.cdt.linkerscript.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.Memory;
import org.eclipse.cdt.linkerscript.linkerScript.MemoryCommand;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.cdt.linkerscript.linkerScript.impl.LinkerScriptImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.MemoryCommandImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.MemoryImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.OutputSectionImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.SectionsCommandImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public final class LinkerScriptModelUtils {

	private LinkerScriptModelUtils() {
	}

	/**
	 * @return the linker script at the root of the resource, added first when the resource is
	 *         empty
	 */
	public static LinkerScript getOrCreateLinkerScript(Resource resource) {
		if (resource.getContents().isEmpty()) {
			resource.getContents().add(new LinkerScriptImpl());
		}
		return (LinkerScript) resource.getContents().get(0);
	}

	/**
	 * @return the last SECTIONS command of the script, appended first when it has none
	 */
	public static SectionsCommand getOrCreateLastSectionsCommand(LinkerScript linkerScript) {
		List<EObject> statements = linkerScript.getStatements();
		for (int i = statements.size() - 1; i >= 0; i--) {
			if (statements.get(i) instanceof SectionsCommand) {
				return (SectionsCommand) statements.get(i);
			}
		}
		SectionsCommand sectionsCommand = new SectionsCommandImpl();
		statements.add(sectionsCommand);
		return sectionsCommand;
	}

	/**
	 * @return the last MEMORY command of the script, appended first when it has none
	 */
	public static MemoryCommand getOrCreateLastMemoryCommand(LinkerScript linkerScript) {
		List<EObject> statements = linkerScript.getStatements();
		for (int i = statements.size() - 1; i >= 0; i--) {
			if (statements.get(i) instanceof MemoryCommand) {
				return (MemoryCommand) statements.get(i);
			}
		}
		MemoryCommand memoryCommand = new MemoryCommandImpl();
		statements.add(memoryCommand);
		return memoryCommand;
	}

	/**
	 * @return a new memory region without a name, appended to the MEMORY command
	 */
	public static Memory createMemory(MemoryCommand memoryCommand) {
		Memory memory = new MemoryImpl();
		memoryCommand.getMemories().add(memory);
		return memory;
	}

	/**
	 * @return a new output section without a name, appended to the SECTIONS command
	 */
	public static OutputSection createOutputSection(SectionsCommand sectionsCommand) {
		OutputSection outputSection = new OutputSectionImpl();
		sectionsCommand.getSectionCommands().add(outputSection);
		return outputSection;
	}

	/**
	 * @return the memory regions of every MEMORY command, in script order
	 */
	public static List<Memory> getAllMemories(LinkerScript linkerScript) {
		List<Memory> memories = new ArrayList<Memory>();
		for (EObject statement : linkerScript.getStatements()) {
			if (statement instanceof MemoryCommand) {
				memories.addAll(((MemoryCommand) statement).getMemories());
			}
		}
		return memories;
	}
}
