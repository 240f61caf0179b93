// Stand-in for CDT's linker script parser (org.eclipse.cdt.linkerscript, an Xtext grammar not on Maven Central): reads a GNU ld linker script into the stand-in model. It models the SECTIONS commands, their output sections (name, address, NOLOAD type, AT load address, >region, AT>region) and the input section statements of those sections ([KEEP(]files(sections)[)]); every other command, statement or expression is kept as written (TextImpl). The blanks and comments between them go into the resource's layout, so that what is not changed is written back as it was read.
package org.eclipse.cdt.linkerscript;

import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.linkerscript.linkerScript.InputSectionWild;
import org.eclipse.cdt.linkerscript.linkerScript.LExpression;
import org.eclipse.cdt.linkerscript.linkerScript.LNumberLiteral;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScriptFactory;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSectionCommand;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.cdt.linkerscript.linkerScript.Statement;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInputSection;
import org.eclipse.cdt.linkerscript.linkerScript.Wildcard;
import org.eclipse.cdt.linkerscript.linkerScript.impl.LinkerScriptImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.OutputSectionImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.SectionsCommandImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.TextImpl;
import org.eclipse.emf.ecore.EObject;

final class LinkerScriptParser {

	private static final Pattern NUMBER = Pattern.compile("(0[xX][0-9a-fA-F]+|[0-9]+)([KkMm]?)"); //$NON-NLS-1$

	private static final Pattern TYPE = Pattern.compile("(.*?)\\s*\\(\\s*(NOLOAD|DSECT|COPY|INFO|OVERLAY|READONLY)\\s*\\)", Pattern.DOTALL); //$NON-NLS-1$

	private static final Pattern INPUT_SECTION = Pattern.compile("(KEEP\\s*\\(\\s*)?([^\\s(),;]+)\\s*\\(([^()]*)\\)(\\s*\\))?"); //$NON-NLS-1$

	private static final Pattern ASSIGN = Pattern.compile("[-+*/&|<>]*="); //$NON-NLS-1$

	private static final String WORD_ENDS = "(){};=,:>\""; //$NON-NLS-1$

	private final String text;

	private final LinkerScriptResource layout;

	private int pos;

	LinkerScriptParser(String text, LinkerScriptResource layout) {
		this.text = text;
		this.layout = layout;
	}

	/**
	 * @return the script's statements: its SECTIONS commands, and the text between them
	 */
	LinkerScript parse() throws ParseException {
		LinkerScript script = new LinkerScriptImpl();
		while (true) {
			String leading = trivia();
			if (pos == text.length()) {
				layout.closing.put(script, leading);
				return script;
			}
			EObject statement = atSections() ? sectionsCommand() : textUntilSections();
			layout.leading.put(statement, leading);
			script.getStatements().add(statement);
		}
	}

	private boolean atSections() throws ParseException {
		if (!"SECTIONS".equals(peekWord())) { //$NON-NLS-1$
			return false;
		}
		int start = pos;
		word();
		trivia();
		boolean block = pos < text.length() && text.charAt(pos) == '{';
		pos = start;
		return block;
	}

	private TextImpl textUntilSections() throws ParseException {
		int start = pos;
		int end = pos;
		int depth = 0;
		while (pos < text.length() && !(depth == 0 && atSections())) {
			char c = text.charAt(pos);
			if (c == '(' || c == '{') {
				depth++;
			} else if ((c == ')' || c == '}') && --depth < 0) {
				throw error("unbalanced '" + c + "'"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			token();
			end = pos;
			trivia();
		}
		if (depth != 0) {
			throw error("unbalanced brackets"); //$NON-NLS-1$
		}
		pos = end;
		return new TextImpl(text.substring(start, end));
	}

	private SectionsCommand sectionsCommand() throws ParseException {
		int start = pos;
		word();
		trivia();
		pos++;
		SectionsCommand command = new SectionsCommandImpl();
		layout.source.put(command, text.substring(start, pos));
		while (true) {
			String leading = trivia();
			if (pos == text.length()) {
				throw error("'}' expected"); //$NON-NLS-1$
			}
			if (text.charAt(pos) == '}') {
				pos++;
				layout.closing.put(command, leading);
				return command;
			}
			OutputSectionCommand item = isOutputSection() ? outputSection() : new TextImpl(statement());
			layout.leading.put(item, leading);
			command.getSectionCommands().add(item);
		}
	}

	/**
	 * @return whether a ':' follows the name before the end of a statement, as in an output section
	 *         "name [address] [(type)] : ..."
	 */
	private boolean isOutputSection() throws ParseException {
		int start = pos;
		try {
			if (word().isEmpty()) {
				return false;
			}
			while (true) {
				trivia();
				if (pos == text.length()) {
					return false;
				}
				char c = text.charAt(pos);
				if (c == ':') {
					return true;
				}
				if (c == ';' || c == '=' || c == '{' || c == '}') {
					return false;
				}
				if (c == '(') {
					balanced();
				} else {
					token();
				}
			}
		} finally {
			pos = start;
		}
	}

	/**
	 * Reads an output section; one that the model cannot hold (another type than NOLOAD, ALIGN or a
	 * constraint before its '{', program headers or a fill value after its '}', an OVERLAY) is kept
	 * as written.
	 */
	private OutputSectionCommand outputSection() throws ParseException {
		int start = pos;
		OutputSection section = new OutputSectionImpl();
		String name = word();
		section.setName(name);
		boolean modelled = !"OVERLAY".equals(name); //$NON-NLS-1$
		int header = pos;
		while (text.charAt(pos) != ':') {
			trivia();
			if (text.charAt(pos) == '(') {
				balanced();
			} else if (text.charAt(pos) != ':') {
				token();
			}
		}
		String address = text.substring(header, pos).trim();
		pos++;
		Matcher type = TYPE.matcher(address);
		if (type.matches()) {
			modelled &= "NOLOAD".equals(type.group(2)); //$NON-NLS-1$
			section.setType(LinkerScriptFactory.eINSTANCE.createOutputSectionTypeNoLoad());
			address = type.group(1);
		}
		section.setAddress(expression(address));
		int before = pos;
		trivia();
		if ("AT".equals(peekWord())) { //$NON-NLS-1$
			word();
			trivia();
			if (pos < text.length() && text.charAt(pos) == '(') {
				int open = pos;
				balanced();
				section.setAt(expression(text.substring(open + 1, pos - 1)));
				before = pos;
			}
		}
		pos = before;
		trivia();
		while (pos < text.length() && text.charAt(pos) != '{') {
			modelled = false;
			if (text.charAt(pos) == '(') {
				balanced();
			} else {
				token();
			}
			trivia();
		}
		if (pos == text.length()) {
			throw error("'{' expected"); //$NON-NLS-1$
		}
		pos++;
		while (true) {
			String leading = trivia();
			if (pos == text.length()) {
				throw error("'}' expected"); //$NON-NLS-1$
			}
			if (text.charAt(pos) == '}') {
				pos++;
				layout.closing.put(section, leading);
				break;
			}
			Statement statement = inputSection(statement());
			layout.leading.put(statement, leading);
			section.getStatements().add(statement);
		}
		while (true) {
			int end = pos;
			trivia();
			if (pos < text.length() && text.charAt(pos) == '>') {
				pos++;
				trivia();
				section.setMemory(word());
			} else if ("AT".equals(peekWord())) { //$NON-NLS-1$
				word();
				trivia();
				if (pos == text.length() || text.charAt(pos) != '>') {
					pos = end;
					break;
				}
				pos++;
				trivia();
				section.setAtMemory(word());
			} else if (pos < text.length() && (text.charAt(pos) == ':' || text.charAt(pos) == '=')) {
				modelled = false;
				pos++;
				trivia();
				token();
			} else if (pos < text.length() && text.charAt(pos) == ',') {
				pos++;
			} else {
				pos = end;
				break;
			}
		}
		if (!modelled) {
			return new TextImpl(text.substring(start, pos));
		}
		layout.source.put(section, text.substring(start, pos));
		return section;
	}

	/**
	 * @return an input section statement "[KEEP(]files(sections)[)]" that names its files and
	 *         sections by plain patterns, or else the statement as written
	 */
	private Statement inputSection(String statement) {
		Matcher matcher = INPUT_SECTION.matcher(statement);
		if (!matcher.matches() || (matcher.group(1) == null) != (matcher.group(4) == null)) {
			return new TextImpl(statement);
		}
		LinkerScriptFactory factory = LinkerScriptFactory.eINSTANCE;
		InputSectionWild spec = factory.createInputSectionWild();
		spec.setKeep(matcher.group(1) != null);
		Wildcard files = factory.createWildcard();
		files.setName(matcher.group(2));
		spec.setWildFile(files);
		for (String name : matcher.group(3).trim().split("[\\s,]+")) { //$NON-NLS-1$
			if (!name.isEmpty()) {
				Wildcard section = factory.createWildcard();
				section.setName(name);
				spec.getSections().add(section);
			}
		}
		StatementInputSection input = factory.createStatementInputSection();
		input.setSpec(spec);
		return input;
	}

	/**
	 * @return a number literal (decimal or 0x hexadecimal, with an optional K or M multiplier), any
	 *         other expression as written, or null for none
	 */
	private static LExpression expression(String expression) {
		String trimmed = expression.trim();
		if (trimmed.isEmpty()) {
			return null;
		}
		Matcher number = NUMBER.matcher(trimmed);
		if (!number.matches()) {
			return new TextImpl(trimmed);
		}
		String digits = number.group(1);
		long value = digits.length() > 2 && (digits.charAt(1) == 'x' || digits.charAt(1) == 'X')
				? Long.parseLong(digits.substring(2), 16) : Long.parseLong(digits);
		String multiplier = number.group(2).toUpperCase();
		value *= "K".equals(multiplier) ? 1024 : "M".equals(multiplier) ? 1024 * 1024 : 1; //$NON-NLS-1$ //$NON-NLS-2$
		LNumberLiteral literal = LinkerScriptFactory.eINSTANCE.createLNumberLiteral();
		literal.setValue(value);
		return literal;
	}

	/**
	 * Reads one statement: an assignment up to its ';', any other statement up to the bracketed
	 * part that ends it (and a ';' after that) or to its last word before the next statement.
	 */
	private String statement() throws ParseException {
		int start = pos;
		boolean assignment = false;
		while (true) {
			char c = text.charAt(pos);
			if (c == ';') {
				pos++;
				break;
			}
			if (c == '}') {
				break;
			}
			assignment |= c == '=';
			boolean bracket = c == '(' || c == '{';
			if (bracket) {
				balanced();
			} else {
				token();
			}
			int end = pos;
			trivia();
			if (pos == text.length()) {
				throw error("'}' expected"); //$NON-NLS-1$
			}
			if (assignment) {
				continue;
			}
			if (bracket && text.charAt(pos) == ';') {
				pos++;
				break;
			}
			if (bracket || text.charAt(pos) != '(' && !ASSIGN.matcher(text).region(pos, text.length()).lookingAt()) {
				pos = end;
				break;
			}
		}
		return text.substring(start, pos).trim();
	}

	/** Moves over a bracketed part, from its '(' or '{' to the bracket that closes it. */
	private void balanced() throws ParseException {
		int depth = 0;
		do {
			trivia();
			if (pos == text.length()) {
				throw error("unbalanced brackets"); //$NON-NLS-1$
			}
			char c = text.charAt(pos);
			if (c == '(' || c == '{') {
				depth++;
			} else if (c == ')' || c == '}') {
				depth--;
			}
			token();
		} while (depth > 0);
	}

	/** Moves over one token: a word, a quoted string or one other character. */
	private void token() throws ParseException {
		if (pos < text.length() && text.charAt(pos) == '"') {
			int end = text.indexOf('"', pos + 1);
			if (end < 0) {
				throw error("unclosed string"); //$NON-NLS-1$
			}
			pos = end + 1;
		} else if (word().isEmpty()) {
			pos++;
		}
	}

	private String word() {
		int start = pos;
		while (pos < text.length() && !Character.isWhitespace(text.charAt(pos)) && WORD_ENDS.indexOf(text.charAt(pos)) < 0
				&& !text.startsWith("/*", pos)) { //$NON-NLS-1$
			pos++;
		}
		return text.substring(start, pos);
	}

	private String peekWord() {
		int start = pos;
		String word = word();
		pos = start;
		return word;
	}

	/** @return the blanks and comments from here on, which it moves over */
	private String trivia() throws ParseException {
		int start = pos;
		while (pos < text.length()) {
			if (Character.isWhitespace(text.charAt(pos))) {
				pos++;
			} else if (text.startsWith("/*", pos)) { //$NON-NLS-1$
				int end = text.indexOf("*/", pos + 2); //$NON-NLS-1$
				if (end < 0) {
					throw error("unclosed comment"); //$NON-NLS-1$
				}
				pos = end + 2;
			} else {
				break;
			}
		}
		return text.substring(start, pos);
	}

	private ParseException error(String message) {
		return new ParseException(message, pos);
	}
}
