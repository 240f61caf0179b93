/*
 * A node that edits the text of one file. It finds a line containing the find content, moves
 * skipLine lines past it, and replaces that line with the replace content while keeping the line's
 * indentation. run first fills a macro map from the globals, and the macro lookup overrides read
 * from that map. Afterwards it records success through a script function and re-evaluates
 * constraints. An empty result means either the path did not match or the find text never
 * appeared.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.fit.Activator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class CodeSearch extends NodeModel {
    @XmlElement(name = "findContent")
    private FindContent findContent;
    @XmlElement(name = "replaceContent")
    private String replaceContent;
    @XmlAttribute(name = "filePath")
    private String filePath;

    /**
     * Cleared and refilled on every run, so values from an earlier file do not carry over.
     */
    private Map<String, String> macroValues =  new HashMap<String, String>();

    public String getFindContent() {
        return findContent.content;
    }

    /**
     * Number of lines past the matching line before the replacement happens; 0 replaces the
     * matching line itself.
     */
    public int getTheNumberOfLineToSkip() {
        return findContent.skipLine;
    }

    public String getReplaceContent() {
        // evaluate replace content as an expression, fall back to the raw text
        Object ret = evaluate(replaceContent);
        if (ret != null) {
            return ret.toString();
        }
        return replaceContent;
    }

    @Override
    protected String getMacroInformation(String id) {
        return macroValues.get(id);
    }

    @Override
    protected boolean hasMacroInformation(String id) {
        return macroValues.containsKey(id);
    }

    public String getFilePath() {
        return filePath;
    }

    public String run(File aFile, Collection<Global> globals) {
        String ret = "";
        // Path.endsWith compares whole name elements: a/b/c.h ends with b/c.h but not with c. Any
        // other file returns the empty string without touching macros or constraints.
        if (!Paths.get(aFile.toString()).endsWith(this.getFilePath())) {
            return ret;
        }
        macroValues.clear();
        // take macro values from globals, then search the file for find content
        // and return its content with the target line replaced by replaceContent
        globals.forEach(global -> {
            macroValues.put(global.getKey(), global.getValue());
        });
        ret = getCodeSearchResult(aFile);
        // set value for action
        evaluate("function isCodeSearchSuccess(x) { return " + (!ret.isEmpty()) + "; }");
        // call evaluate to trigger constraint for 'display' and 'action' when finish init value of macro
        evaluateContraints(true);
        
        return ret;
    }

    private String getCodeSearchResult(File aFile) {
        // Collects every line of the file, edited or not, each followed by the platform line
        // separator.
        StringBuilder data = new StringBuilder();
        boolean isFound = false;
        try (BufferedReader br = new BufferedReader(new FileReader(aFile))) {
            String line;
            // -1 means no replacement is pending. A match sets the count, and each later line
            // lowers it until 0 marks the line to replace. For example, with skipLine 2, the
            // matching line drops the count to 1, the next line drops it to 0, and the line after
            // that is replaced.
            int skipLine = -1;
            while ((line = br.readLine()) != null) {
                // A later match restarts the count even if a replacement from an earlier match is
                // still pending.
                if (line.trim().contains(getFindContent())) {
                    // find skip condition, make it valid
                    skipLine = getTheNumberOfLineToSkip();
                    isFound = true;
                }

                if (skipLine == 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Keeps the leading whitespace by locating where the trimmed text starts; for
                    // example, "    x = 1;" keeps four spaces. A blank line trims to "", and
                    // indexOf then gives 0, so the prefix is empty.
                    String prexFix = line.substring(0, line.indexOf(line.trim()));
                    String replaceContent = getReplaceContent();
                    stringBuilder.append(prexFix);
                    stringBuilder.append(replaceContent);
                    line = stringBuilder.toString();
                    // Resetting to -1 limits each match to one replaced line.
                    skipLine = -1;
                } else if (skipLine > 0) {
                    skipLine--;
                }
                data.append(line + System.lineSeparator());
            }
        } catch (IOException e) {
            // An I/O error is logged, and the text read so far is returned if the find content had
            // already been seen.
            Activator.logException(e);
        }
        // With no match the result is empty, even though data holds the whole file.
        return isFound == false ? "" : data.toString();
    }

    @Override
    public Constraint.ActionType getAction() {
        // Same priority as in ChannelInfo: an empty current error message gives NONE; otherwise
        // DISABLE, then ERROR, then INFORMATION, and NONE if none of these is present.
        if (getCurErrorMessage().isEmpty()) {
            return Constraint.ActionType.NONE;
        } else if ((getCurActionList().contains(Constraint.ActionType.DISABLE))) {
            return Constraint.ActionType.DISABLE;
        } else if (getCurActionList().contains(Constraint.ActionType.ERROR)) {
            return Constraint.ActionType.ERROR;
        } else if (getCurActionList().contains(Constraint.ActionType.INFORMATION)) {
            return Constraint.ActionType.INFORMATION;
        }
        return Constraint.ActionType.NONE;
    }

}
