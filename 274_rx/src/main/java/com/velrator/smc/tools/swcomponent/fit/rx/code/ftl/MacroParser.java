/*
 * Loads a C header into a line buffer, finds #define lines whose value sits in parentheses or
 * quotes, and rewrites those values in place. readFile fills buff and parses it: parserMacroGroup
 * splits the lines into regions headed by "#if/#elif defined(NAME)" lines, and parserMacro records
 * each matching define as a Macro with its region and line index. modifyMacro splices a new value
 * into the buffered line, after which getContent or writeFile emits the whole buffer. buff and
 * listMacro are never cleared, so an instance serves one file read.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code.ftl;

import com.velrator.smc.tools.swcomponent.fit.rx.BundleUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class MacroParser {

    private ArrayList<String> buff;
    private ArrayList<Macro> listMacro;

    public MacroParser() {
        super();
        this.buff = new ArrayList<String>();
        this.listMacro = new ArrayList<Macro>();
    }

    public void modifyMacro(Macro macro, String newValue) {
        modifyMacro(macro.getMacroGroup(), macro.getName(), newValue);

    }

    public void modifyMacro(String groupName, String macroName, String newValue) {
        if (newValue != null) {
            Macro macro = findMacro(groupName, macroName);
            if (macro != null) {
                String oldValue = macro.getValue();
                int pos = macro.getPosition();
                int index = listMacro.indexOf(macro);
                listMacro.get(index).setValue(newValue);
                String line = buff.get(pos);
                int splitPos = line.indexOf(macro.getName()) + macro.getName().length();
                while (line.charAt(splitPos) != '(' && line.charAt(splitPos) != '\'')
                    splitPos++;
                while (line.charAt(splitPos) == '(' || line.charAt(splitPos) == '\'')
                    splitPos++;
                String defStr = line.substring(0, splitPos);
                String defValue = newValue + line.substring(splitPos + oldValue.length());
                buff.set(pos, defStr + defValue);
            } else {
                BundleUtils.log("Macro: \"" + macroName + "\" not found!");
            }
        }
    }

    public boolean readFile(String fileName) {
        boolean success = true;
        try {
            BufferedReader reader = new BufferedReader(new FileReader(fileName));
            String line;
            while ((line = reader.readLine()) != null) {
                buff.add(line);
            }
            reader.close();

            parserMacro();
        } catch (IOException e) {
            BundleUtils.logException(e);
            success = false;
        }
        return success;
    }

    /**
     * Overwrites the file with buff. A failure is logged.
     */
    public void writeFile(String fileName) {
        try {
            PrintWriter writer;
            writer = new PrintWriter(new File(fileName));
            writer.flush();
            for (String x : buff)
                writer.println(x);
            writer.close();
        } catch (IOException e) {
            BundleUtils.logException(e);
        }

    }

    /**
     * This Method searches all Macro Groups in the Buffer to analyse each Macro.
     * 
     * @return ArrayList list of Macro Group
     */
    private ArrayList<MacroGroup> parserMacroGroup() {
        ArrayList<MacroGroup> listMacroGroup = new ArrayList<MacroGroup>();
        // matches() needs the whole line to fit, so a directive followed by a second condition or
        // a trailing comment opens no group; group 1 captures the upper-case name inside
        // defined(...).
        String patternStringFindMarcoGroup = "^\\#[(if)|(elif)]+[\\s\\t]*defined[\\s\\t]*\\(([A-Z_0-9]+)\\)";
        Pattern pattern = null;
        try {
            pattern = Pattern.compile(patternStringFindMarcoGroup);
        } catch (PatternSyntaxException e) {
            BundleUtils.logException(e);
        }
        if (pattern == null)
            return listMacroGroup;
        for (int i = 0; i < buff.size(); i++) {
            String x = buff.get(i);
            Matcher matcher = pattern.matcher(x);
            if (matcher.matches()) {
                String groupName = matcher.group(1);
                int startIndexOfGroup = i + 1;
                int stopIndexOfGroup = startIndexOfGroup;
                MacroGroup macroGroup = new MacroGroup(groupName, startIndexOfGroup, stopIndexOfGroup);
                listMacroGroup.add(macroGroup);
            }
        }
        // If No Macro Group was found
        if (listMacroGroup.isEmpty()) {
            // With no directive at all, one group named All covers every line.
            MacroGroup macroGroup = new MacroGroup("All", 0, buff.size());
            listMacroGroup.add(macroGroup);
        }
        // Each group ends where the next one starts. The last ends at buff.size().
        for (int i = 0; i < listMacroGroup.size(); i++) {
            if (i == listMacroGroup.size() - 1) {
                listMacroGroup.get(i).setStopIndexOfGroup(buff.size());
                break;
            }
            listMacroGroup.get(i).setStopIndexOfGroup(listMacroGroup.get(i + 1).getStartIndexOfGroup());
        }
        return listMacroGroup;
    }

    /**
     * This Method searches all Macros in the Buffer and adds them into the List.
     */
    private void parserMacro() {
        ArrayList<MacroGroup> listMacroGroup = parserMacroGroup();
        // Captures the name and an alphanumeric value wrapped in '(' or quote characters, so
        // "#define BSP_CFG_X (1)" yields BSP_CFG_X and 1, while "#define X 5" or a value with an
        // underscore does not match.
        String patternString = "^[\\s\\t]*#define[\\s\\t]*(\\w+)[\\s\\t&&[^\\r\\n]]*[\\(']+([a-zA-Z0-9]*)['\\)]+.*";
        Pattern pattern = null;
        try {
            pattern = Pattern.compile(patternString);
        } catch (PatternSyntaxException e) {
            BundleUtils.logException(e);
            System.exit(1);
        }
        for (MacroGroup group : listMacroGroup) {
            for (int i = group.getStartIndexOfGroup(); i < group.getStopIndexOfGroup(); i++) {
                Matcher matcher = pattern.matcher(buff.get(i));
                if (matcher.matches()) {
                    Macro macro = new Macro(group.getGroupName(), matcher.group(1), matcher.group(2), i);
                    listMacro.add(macro);
                }
            }
        }
    }

    private Macro findMacro(String groupName, String macroName) {
        for (Macro x : listMacro) {
            // Returns the first macro in file order whose name matches and whose group matches or
            // is All; All only exists when the file has no directives, so then the group name is
            // ignored.
            if ((groupName.equals(x.getMacroGroup()) || "All".equals(x.getMacroGroup())) && macroName.equals(x.getName())) {
                return x;
            }
        }
        return null;
    }

    /**
     * Joins buff with the platform line separator, including one after the last line.
     */
    public String getContent() {
        StringBuilder result = new StringBuilder();
        for (String x : buff) {
            result.append(x);
            result.append(System.lineSeparator());
        }
        return result.toString();

    }
}
