// Stand-in for the Xtext resource of CDT's linker script language (org.eclipse.cdt.linkerscript, an Xtext grammar not on Maven Central): loads a linker script (*.ld) into the stand-in model through LinkerScriptParser (a script that it cannot read gets a syntax error) and writes the model back. What is unchanged is written as it was read; an output section that was changed or added is written from the model.
package org.eclipse.cdt.linkerscript;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.linkerscript.linkerScript.InputSectionWild;
import org.eclipse.cdt.linkerscript.linkerScript.LNumberLiteral;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInputSection;
import org.eclipse.cdt.linkerscript.linkerScript.Wildcard;
import org.eclipse.cdt.linkerscript.linkerScript.impl.TextImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.resource.XtextResource;

public class LinkerScriptResource extends XtextResource {

	/** The blanks and comments before an element. */
	final Map<EObject, String> leading = new HashMap<>();

	/** The blanks and comments before the '}' of a block, or at the end of the script. */
	final Map<EObject, String> closing = new HashMap<>();

	/** A SECTIONS command's text up to its '{'; an output section's text as read. */
	final Map<EObject, String> source = new HashMap<>();

	/** An output section as written from the model when it was read. */
	private final Map<EObject, String> loaded = new HashMap<>();

	public LinkerScriptResource(URI uri) {
		super(uri);
	}

	@Override
	protected void doLoad(InputStream inputStream, Map<?, ?> options) throws IOException {
		String text = new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
		try {
			getContents().add(new LinkerScriptParser(text, this).parse());
		} catch (ParseException e) {
			getErrors().add(new SyntaxError(e, text));
			return;
		}
		for (EObject element : source.keySet()) {
			if (element instanceof OutputSection) {
				loaded.put(element, write((OutputSection) element));
			}
		}
	}

	@Override
	protected void doUnload() {
		super.doUnload();
		leading.clear();
		closing.clear();
		source.clear();
		loaded.clear();
	}

	@Override
	public void doSave(OutputStream outputStream, Map<?, ?> options) throws IOException {
		if (getContents().isEmpty()) {
			throw new IllegalStateException("The Xtext resource must contain at least one element."); //$NON-NLS-1$
		}
		Writer writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
		StringBuilder text = new StringBuilder();
		for (EObject statement : ((LinkerScript) getContents().get(0)).getStatements()) {
			text.append(leading.getOrDefault(statement, "\n")).append(text(statement)); //$NON-NLS-1$
		}
		writer.write(text.append(closing.getOrDefault(getContents().get(0), "\n")).toString()); //$NON-NLS-1$
		writer.flush();
	}

	private String text(EObject element) throws IOException {
		if (element instanceof TextImpl) {
			return ((TextImpl) element).getText();
		}
		if (element instanceof LNumberLiteral) {
			return "0x" + String.format("%08X", ((LNumberLiteral) element).getValue()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (element instanceof SectionsCommand) {
			StringBuilder text = new StringBuilder(source.getOrDefault(element, "SECTIONS\n{")); //$NON-NLS-1$
			for (EObject command : ((SectionsCommand) element).getSectionCommands()) {
				text.append(leading.getOrDefault(command, "\n\t")).append(text(command)); //$NON-NLS-1$
			}
			return text.append(closing.getOrDefault(element, "\n")).append('}').toString(); //$NON-NLS-1$
		}
		if (element instanceof OutputSection) {
			String written = write((OutputSection) element);
			return written.equals(loaded.get(element)) ? source.get(element) : written;
		}
		if (element instanceof StatementInputSection && ((StatementInputSection) element).getSpec() instanceof InputSectionWild) {
			InputSectionWild spec = (InputSectionWild) ((StatementInputSection) element).getSpec();
			StringBuilder text = new StringBuilder(spec.isKeep() ? "KEEP(" : "").append(spec.getWildFile().getName()).append('('); //$NON-NLS-1$ //$NON-NLS-2$
			List<Wildcard> sections = spec.getSections();
			for (int i = 0; i < sections.size(); i++) {
				text.append(i == 0 ? "" : " ").append(sections.get(i).getName()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return text.append(spec.isKeep() ? "))" : ")").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		throw new IOException("The linker script cannot hold a " + element.eClass().getName()); //$NON-NLS-1$
	}

	/**
	 * @return "name [address] [(NOLOAD)] : [AT(at)] { statements } [>memory] [AT>atMemory]" from
	 *         the model
	 */
	private String write(OutputSection section) throws IOException {
		StringBuilder text = new StringBuilder(section.getName());
		if (section.getAddress() != null) {
			text.append(' ').append(text(section.getAddress()));
		}
		text.append(section.getType() != null ? " (NOLOAD) :" : " :"); //$NON-NLS-1$ //$NON-NLS-2$
		if (section.getAt() != null) {
			text.append(" AT(").append(text(section.getAt())).append(')'); //$NON-NLS-1$
		}
		text.append("\n\t{"); //$NON-NLS-1$
		for (EObject statement : section.getStatements()) {
			text.append(leading.getOrDefault(statement, "\n\t\t")).append(text(statement)); //$NON-NLS-1$
		}
		text.append(closing.getOrDefault(section, "\n\t")).append('}'); //$NON-NLS-1$
		if (section.getMemory() != null) {
			text.append(" >").append(section.getMemory()); //$NON-NLS-1$
		}
		if (section.getAtMemory() != null) {
			text.append(" AT>").append(section.getAtMemory()); //$NON-NLS-1$
		}
		return text.toString();
	}

	/** A place in the script that the parser could not read. */
	private final class SyntaxError implements Resource.Diagnostic {

		private final String message;

		private final int line;

		private final int column;

		SyntaxError(ParseException e, String text) {
			message = e.getMessage();
			String before = text.substring(0, e.getErrorOffset());
			line = before.split("\n", -1).length; //$NON-NLS-1$
			column = before.length() - before.lastIndexOf('\n');
		}

		@Override
		public String getMessage() {
			return message;
		}

		@Override
		public String getLocation() {
			return getURI().toString();
		}

		@Override
		public int getLine() {
			return line;
		}

		@Override
		public int getColumn() {
			return column;
		}
	}
}
