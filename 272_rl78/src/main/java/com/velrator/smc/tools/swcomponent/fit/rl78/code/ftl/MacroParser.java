package com.velrator.smc.tools.swcomponent.fit.rl78.code.ftl;

import com.velrator.smc.tools.swcomponent.fit.rl78.BundleUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 
 *	The main macro parser class that can modify macro value in macro files (.h).
 */
public class MacroParser {

	/**
	 * File lines in order. Macros point into this list by index, so lines are only replaced, never
	 * inserted or removed.
	 */
	private ArrayList <String> buff;
	private ArrayList<Macro> listMacro;

	/**
	 * Constructor.
	 */
	public MacroParser() {
		buff = new ArrayList <String> ();
		listMacro = new ArrayList<Macro>();
	}
	
	public void modifyMacro(Macro macro, String newValue) {
		modifyMacro(macro.getMacroGroup(), macro.getName(), newValue);
	}
	
	/**
     * Modify macro value
     *
     * @param groupName
     *         the group name which has macro
     * 
     * @param macroName
     *         the name of macro
     * 
     * @param newValue
     *         the new value of macro
     */
   	public void modifyMacro(String groupName, String macroName, String newValue) {
    	// A null value leaves both the macro list and the buffer unchanged.
    	if (newValue == null) {
    		return;
    	}

		Macro macro = findMacro(groupName, macroName);
		if (macro != null) {
			String oldValue = macro.getValue();
			int pos = macro.getPosition();
			int index = listMacro.indexOf(macro);
			listMacro.get(index).setValue(newValue);
			
			// Modify in buffer file
			// Split macro , assume that macro will be "#define [space] macro [spaces] (value) // comment...."
			String line = buff.get(pos);
			
			// Only the value inside the parentheses or quotes after the macro name is rewritten.
			// For example, "#define X (1) // 1 bit" set to 2 becomes "#define X (2) // 1 bit".
			int splitPos = (line.indexOf(macro.getName()) + macro.getName().length());
			while (line.charAt(splitPos) != '(' && line.charAt(splitPos) != '\'') {
				splitPos++;
			}
			while (line.charAt(splitPos) == '(' || line.charAt(splitPos) == '\'') {
				splitPos++;
			}
			String defStr = line.substring(0, splitPos);
			String defValue = newValue + line.substring(splitPos + oldValue.length());
			
			buff.set(pos, defStr + defValue);
			
		}
		else {
			// log message
			BundleUtils.log("Macro: \"" + macroName + "\" not found!");
		}

    }

	/**
	 *  Read and add file to buffer.
	 * @param fileName The name of needed modify file.
	 */
	public boolean readFile(String fileName) {
		// Lines are appended to anything already buffered, and parsing runs over the whole buffer.
		// Returns false on a read error.
		boolean result = true;

		try {

			String line;

			// read file
			 BufferedReader reader = new BufferedReader(new FileReader(fileName));
			 while ((line = reader.readLine()) != null) {
			    buff.add(line) ;
			 }
			 reader.close();
			
			 // parse
			 parserMacro();

		} catch (IOException e) {
			BundleUtils.logException(e);
			result = false;
		} 
		return result;

	}
	
	/**
	 * Write out to other file (optional).
	 * @param fileName The name of write out file.
	 */
	public void writeFile(String fileName) {
		
		try {
			 PrintWriter writer = new PrintWriter(new File(fileName));
			 writer.flush();
			 for(String line : buff)
			    {
			        // put file to disk
			        writer.println(line);
			    }
			 writer.close();
		} 
		catch (IOException e) {
			BundleUtils.logException(e);
		}

	}

	/**
	 * Get all macro group name.
	 */
	private ArrayList<MacroGroup> parserMacroGroup() {
		
		ArrayList<MacroGroup> listMacroGroup = new ArrayList<MacroGroup>();
		String patternStringFindMarcoGroup = "^\\#[(if)|(elif)]+[\\s\\t]*defined[\\s\\t]*\\(([A-Z_0-9]+)\\)";

		// Find macro group	
		Pattern patternFindGroup = null;
		
		try {
			patternFindGroup = Pattern.compile(patternStringFindMarcoGroup);
		} catch (PatternSyntaxException e) {
			BundleUtils.logException(e);
		}

		if (patternFindGroup == null) {
			return listMacroGroup;
		}
	
		for (int lineIndex = 0; lineIndex < buff.size(); lineIndex++)
	    {
			String x = buff.get(lineIndex);

	        Matcher matcher = patternFindGroup.matcher(x);

			if (matcher.matches()) {

				String groupName = matcher.group(1);

				//
				// Determine start position and end position of group
				//
				// start position
				int startIndexOfGroup = lineIndex + 1;
			
				int stopIndexOfGroup = startIndexOfGroup;

				MacroGroup macroGroup = new MacroGroup(groupName, startIndexOfGroup, stopIndexOfGroup);
				listMacroGroup.add(macroGroup);
			}
	    }

		// No macro group
		if (listMacroGroup.isEmpty()) {
			// Without group headers the whole file is one group, "All", and findMacro matches it
			// for any group name.
			MacroGroup macroGroup = new MacroGroup("All", 0, buff.size());
			listMacroGroup.add(macroGroup);
		}
		
		// End of group: start of the next group, or the last line for the final group
		for (int i = 0; i < listMacroGroup.size(); i++) {
			if (i == listMacroGroup.size() - 1) {
				// The last group ends at the last line. Others end at the next header line, which
				// therefore falls inside the earlier range.
				listMacroGroup.get(i).setStopIndexOfGroup(buff.size() - 1);
				break;
			}
			listMacroGroup.get(i).setStopIndexOfGroup(listMacroGroup.get(i+1).getStartIndexOfGroup() - 1);		
		}

		return listMacroGroup;
	}


	/**
	 * Parse macro in macro file that contain macro: name and value.
	 */
	private void parserMacro() {

		// get list all group (if contain, else add to one group: all
		ArrayList<MacroGroup> listMacroGroup = parserMacroGroup();
		// Captures the name and a value in parentheses or single quotes. For example, "#define
		// BSP_CFG_X (1)" gives BSP_CFG_X and 1. Values must be letters and digits only.
		String patternString = "^[\\s\\t]*#define[\\s\\t]*(\\w+)[\\s\\t&&[^\\r\\n]]*[\\(']+([a-zA-Z0-9]*)['\\)]+.*";

		// compile regex
		Pattern pattern = null; 
		try {
			pattern = Pattern.compile(patternString);
		} catch (PatternSyntaxException e) {
			BundleUtils.logException(e);
			System.exit(1);
		}

		for (MacroGroup group : listMacroGroup) {

			// A macro on a line shared by two ranges is recorded once for each group.
			for (int i = group.getStartIndexOfGroup(); i <= group.getStopIndexOfGroup(); i++) {
				Matcher matcher = pattern.matcher(buff.get(i));
				if (matcher.matches()) {
					Macro macro = new Macro(group.getGroupName(),
											matcher.group(1),
											matcher.group(2),
											i);
					listMacro.add(macro);
				}

			}

		}

	}
	
	/**
	 * Find macro with groupName and macroName.
	 * @param groupName The group contain macro.
	 * @param macroName The name of macro.
	 * @return null if not found.
	 */
	private Macro findMacro (String groupName, String macroName) {
		// Returns the first match in file order.
		for (Macro x : listMacro) {
			if ((groupName.equals(x.getMacroGroup()) || ("All").equals(x.getMacroGroup()) ) &&
				(macroName.equals(x.getName())))
			{
				return x;
			}
		}
		return null;
	}
	
	/**
	 * Every line, the last included, is followed by the platform line separator.
	 */
	public String getContent() {
		StringBuilder result = new StringBuilder();
		for (String s : buff) {
			result.append(s);
			result.append(System.lineSeparator());
		}
		return result.toString();
	}

}
