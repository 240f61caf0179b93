/*
 * Parses C source text with the CDT GCC language, resolving no includes, and walks its macro
 * definitions in the order they are returned. It rewrites the replacement text of each definition
 * whose key is in macroList. Edits go straight into the caller's StringBuilder. A running offset
 * maps parse-time positions onto the already edited buffer. The first variant keys function-like
 * macros by name plus parameter list. The symbols variant keys by bare name and passes predefined
 * symbols to the scanner. A CoreException is logged, and the text is returned with whatever edits
 * were made.
 */
package com.velrator.smc.common.utility;

import java.util.Map;

import org.eclipse.cdt.core.dom.ast.IASTPreprocessorFunctionStyleMacroDefinition;
import org.eclipse.cdt.core.dom.ast.IASTPreprocessorMacroDefinition;
import org.eclipse.cdt.core.dom.ast.IASTPreprocessorStatement;
import org.eclipse.cdt.core.dom.ast.IASTTranslationUnit;
import org.eclipse.cdt.core.model.ILanguage;
import org.eclipse.cdt.core.model.LanguageManager;
import org.eclipse.cdt.core.parser.ExtendedScannerInfo;
import org.eclipse.cdt.core.parser.FileContent;
import org.eclipse.cdt.core.parser.IParserLogService;
import org.eclipse.cdt.core.parser.IScannerInfo;
import org.eclipse.cdt.core.parser.IncludeFileContentProvider;
import org.eclipse.cdt.core.parser.ParserUtil;
import org.eclipse.core.runtime.CoreException;

public class AstParser {
	
	private AstParser() {
		
	}
	
	public static String replaceMacroDefinitions(StringBuilder inputText, Map<String, String> macroList) {
		return replaceMacroDefinitions(inputText, macroList, "");
	}
	
	public static String replaceMacroDefinitions(StringBuilder inputText, Map<String, String> macroList, String appendMsg) {
		// outputText is the same object as inputText, so the caller's builder is changed as well
		// as the returned string.
		StringBuilder outputText = inputText;
		try {
			
			FileContent content = createFileContent(inputText.toString());
			
			IScannerInfo scanInfo = new ExtendedScannerInfo();
			IncludeFileContentProvider fileCreator = IncludeFileContentProvider.getEmptyFilesProvider();
			IParserLogService log = ParserUtil.getParserLogService();
			ILanguage language = LanguageManager.getInstance().getLanguage("org.eclipse.cdt.core.gcc");
			IASTTranslationUnit ast = language.getASTTranslationUnit(content, scanInfo, fileCreator, null, 8, log);
	
			// Each replacement shifts all later text by the change in length. For example,
			// replacing a 3-character expansion with 5 characters adds 2, so a later definition
			// parsed at offset 40 is edited at 42 in the buffer.
			int offset = 0;
			for (IASTPreprocessorStatement stmt : ast.getAllPreprocessorStatements()) {
				if (stmt instanceof IASTPreprocessorMacroDefinition) {
					IASTPreprocessorMacroDefinition defn = (IASTPreprocessorMacroDefinition) stmt;
					
					StringBuilder fullMacroSignature = new StringBuilder();
					fullMacroSignature.append(defn.getName().toString());
					boolean isFunctionMacro = false;
					if (defn instanceof IASTPreprocessorFunctionStyleMacroDefinition) {
						isFunctionMacro = true;
						IASTPreprocessorFunctionStyleMacroDefinition fn = (IASTPreprocessorFunctionStyleMacroDefinition) defn;
						String rawSignature = fn.getRawSignature();
						// For a raw signature such as "#define MAX(a,b) ((a)>(b)?(a):(b))" the key
						// becomes "MAX(a,b)". That is the text from the first '(' to the first ')'
						// after the name, so macroList keys must match its spacing exactly.
						int macroNameIndex = rawSignature.indexOf(defn.getName().toString());
						if (macroNameIndex != -1) {
							String macroPart = rawSignature.substring(macroNameIndex);
							int openingParenIndex = macroPart.indexOf('(');
							int closingParenIndex = macroPart.indexOf(')');
							if (openingParenIndex != -1 && closingParenIndex != -1) {
								fullMacroSignature.append(macroPart.substring(openingParenIndex, closingParenIndex + 1));
							}
						}
					}
					
					if (macroList.containsKey(fullMacroSignature.toString())) {
						// The expansion location covers only the replacement text, so the
						// directive and the macro name are left untouched.
						int start = offset + defn.getExpansionLocation().getNodeOffset();
						int end = start + defn.getExpansionLocation().getNodeLength();
						
						// The last line may have no trailing newline
						int lineEnd = outputText.indexOf("\n", start);
						if (lineEnd == -1) {
							lineEnd = outputText.length();
						}
						String currentline = outputText.substring(start, lineEnd);
						String addComment = "";
						// The message is appended only when the rest of the line does not already
						// contain it, so running the replacement again does not stack it.
						if (!currentline.contains(appendMsg)) {
							addComment = appendMsg;
						}
						
						String newValue;
						
						// An object-like expansion written as "(5)" keeps its parentheses, and a
						// new value "7" becomes "(7)". Function-like replacements are never
						// wrapped.
						if (hasBrackets(defn.getExpansion()) && !isFunctionMacro) {
							newValue = "(" + macroList.get(fullMacroSignature.toString()) + ")" + addComment;
						} else {
							newValue = macroList.get(fullMacroSignature.toString()) + addComment;
						}
						
						outputText.replace(start, end, newValue);
						// This uses the node length from the parse, not end minus start of the
						// edited buffer, so only the net growth of this edit is added.
						offset += newValue.length() - defn.getExpansionLocation().getNodeLength();
					}
				}
			}
			
		} catch (CoreException e) {
			Activator.logException(e);
		}
		
		return outputText.toString();
	}
	
	public static String replaceMacroDefinitionsWithSymbols(StringBuilder inputText, Map<String, String> macroList, String appendMsg, Map<String, String> symbols) {
		StringBuilder outputText = inputText;
		try {
			
			FileContent content = createFileContent(inputText.toString());
			
			// The symbols map is handed to the scanner as predefined macros. No include paths are
			// given.
			IScannerInfo scanInfo = new ExtendedScannerInfo(symbols, null);
			IncludeFileContentProvider fileCreator = IncludeFileContentProvider.getEmptyFilesProvider();
			IParserLogService log = ParserUtil.getParserLogService();
			ILanguage language = LanguageManager.getInstance().getLanguage("org.eclipse.cdt.core.gcc");
			IASTTranslationUnit ast = language.getASTTranslationUnit(content, scanInfo, fileCreator, null, 8, log);
	
			int offset = 0;
			for (IASTPreprocessorStatement stmt : ast.getAllPreprocessorStatements()) {
				if (stmt instanceof IASTPreprocessorMacroDefinition) {
					IASTPreprocessorMacroDefinition defn = (IASTPreprocessorMacroDefinition) stmt;						
					
					// Keys here are bare names, so a function-like macro matches by name alone and
					// its parameter list is not part of the lookup.
					if (macroList.containsKey(defn.getName().toString())) {
						int start = offset + defn.getExpansionLocation().getNodeOffset();
						int end = start + defn.getExpansionLocation().getNodeLength();
						
						// The last line may have no trailing newline
						int lineEnd = outputText.indexOf("\n", start);
						if (lineEnd == -1) {
							lineEnd = outputText.length();
						}
						String currentline = outputText.substring(start, lineEnd);
						String addComment = "";
						if (!currentline.contains(appendMsg)) {
							addComment = appendMsg;
						}
						
						String newValue;
						
						// Unlike the first variant, function-like macros are wrapped too when
						// their expansion starts with '(' and ends with ')'.
						if (hasBrackets(defn.getExpansion())) {
							newValue = "(" + macroList.get(defn.getName().toString()) + ")" + addComment;
						} else {
							newValue = macroList.get(defn.getName().toString()) + addComment;
						}
						
						outputText.replace(start, end, newValue);
						offset += newValue.length() - defn.getExpansionLocation().getNodeLength();
					}
				}
			}
			
		} catch (CoreException e) {
			Activator.logException(e);
		}
		
		return outputText.toString();
	}
	
	private static boolean hasBrackets(String expansion) {
		// Only the first and last characters are checked, so "(a)+(b)" also counts as bracketed.
		return expansion.startsWith("(") && expansion.endsWith(")");
	}
	
	private static FileContent createFileContent(String input) {
		return FileContent.create("", input.toCharArray());
	}
	
}
