/*
 * Turns a processed ELC C template into the generated .c body: a Create function with the register
 * setup, plus Start and Stop functions unless init-only API mode is on. getContentResult drives
 * the flow. It finds the intermediate p_isel/p_osel variables and their first values, and pulls
 * the ELOENCTL |= enable writes out of the text. It then folds the variables' current values into
 * the statements that read them, deletes the variable statements, and reformats and wraps the
 * rest. The collected ELOENCTL writes feed getStartFunction and getStopFunction, which also add
 * interrupt mask and flag writes when an interrupt binding is effective.
 */
package com.velrator.smc.tools.swcomponent.pfg.code.pfgcode;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.pfg.Messages;
import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.code.AbstractPfgCode;
import com.velrator.smc.tools.swcomponent.pfg.component.APIMode;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IPath;

/**
 * ELC .C
 */
public class ElcCBodyCode extends AbstractPfgCode {

  private static String leftBraces = "{" + System.lineSeparator();

  private static String rightBrace = System.lineSeparator() + "}";

  private static String leftLBrace = "(";

  private static String rightLBrace = ")";

  private static String enterString = System.lineSeparator();

  /**
   * Prefixes for the Start and Stop statements: Start sets the collected bits in ELOENCTL, and
   * Stop clears the same bits through the complement of the mask.
   */
  private static String preEnableControl = "ELOENCTL|=";

  private static String preDisableControl = "ELOENCTL&=~";

  private static String space = "    ";

  private static String endString = ";";

  /**
   * ${configurationName} is replaced with the functionName argument of getContentResult, so for
   * "ELC" these give R_ELC_Create, R_ELC_Start and R_ELC_Stop.
   */
  private static String createFunctionName = "R_${configurationName}_Create";

  private static String startFunctionName = "R_${configurationName}_Start";

  private static String stopFunctionName = "R_${configurationName}_Stop";

  /**
   * ${functionName} is replaced with a full name; the trailing separator puts the opening brace on
   * its own line.
   */
  private static String preFunctionName = "void ${functionName}(void)" + System.lineSeparator();

  private static String userCreateFunctionName = "R_${configurationName}_Create_UserInit();";

  /**
   * Matches only OR-assignments of a hex literal with U or u suffix to ELOENCTL, such as "ELOENCTL
   * |= 0x01U"; any other write to ELOENCTL stays in the Create body.
   */
  private static String patternContolString =
      "ELOENCTL[\\s]*\\|=[\\s]*0x[A-Fa-f0-9]+[Uu]";

  /**
   * The first line has no indent because getStartFunction prefixes it with space; the flag is
   * cleared before the mask is released, and no separator follows.
   */
  private static String enableInterrupt = "ELCLIF=0U;" + System.lineSeparator()
      + "    ELCLMK=0U;";

  /**
   * Already indented and ending with a separator because getStopFunction puts it in front of the
   * ELOENCTL statements, so the interrupt is masked and its flag cleared before the enable bits
   * are cleared.
   */
  private static String disableInterrupt = "    ELCLMK=1U;" + System.lineSeparator()
      + "    ELCLIF=0U;" + System.lineSeparator();

  /**
   * Instance initializer, so the template file is read once per instance, after the superclass
   * constructor has run; it stays empty if reading failed.
   */
  private String headerTempl = this.getFunctionHeader();

  /**
   * Prefixes of the intermediate variable names; any statement text containing one is treated as
   * belonging to such a variable.
   */
  private static String inputVarialbe = "p_isel";

  private static String outPutVariable = "p_osel";

  private static String equalString = "=";

  public ElcCBodyCode(String fileName, String fileExtend, IPath generatePath, PFGConfiguration configuration) {
    super(fileName, fileExtend, generatePath, configuration);
  }

  /**
   * Reads the bundled function header template one character at a time while the reader reports
   * more input; on an I/O error the exception is logged and whatever was read so far, possibly
   * nothing, is returned.
   */
  public String getFunctionHeader() {
    String path = PFGPlugin.getBundlePath("resource/functionheader.tpl");
    File file = new File(path);
    StringBuilder stringBuilder = new StringBuilder();
    try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");) {
      while (reader.ready()) {
        stringBuilder.append((char) reader.read());
      }
    } catch (IOException e) {
      PFGPlugin.logException(e);
    }
    return stringBuilder.toString();
  }

  /**
   * Collects, without duplicates and in order of first use, the text after the first "=" of every
   * statement whose right side starts with p_isel or p_osel, so "ELSELR00 = p_isel0;" yields
   * "p_isel0".
   */
  private List<String> getNeedLocalVariable(String content) {
    String[] contentLines = content.split(";");
    List<String> varibaleEquals = new ArrayList<String>();
    for (String line : contentLines) {
      if (removeSpace(line).contains(equalString + inputVarialbe)
          || (removeSpace(line).contains(equalString + outPutVariable))) {
        String localString = removeSpace(line).split(equalString)[1];
        if (!varibaleEquals.contains(localString)) {
          varibaleEquals.add(removeSpace(line).split(equalString)[1]);
        }
      }
    }
    return varibaleEquals;
  }

  private String removeSpace(String line) {
    return line.replace(" ", "");
  }

  /**
   * Returns every statement, semicolon restored, that mentions p_isel or p_osel but does not read
   * a needed variable, i.e. the declarations and writes of the variables: "p_isel0 = 0x01U;" is
   * returned, "ELSELR00 = p_isel0;" is not. Leading whitespace is kept so the statement can be
   * removed by exact text.
   */
  private List<String> getDeleteLocalVarible(List<String> needVaribales, String content) {
    String[] contentLines = content.split(";");
    List<String> varibaleEquals = new ArrayList<String>();
    for (String line : contentLines) {
      if (line.trim().contains(inputVarialbe) || (line.trim().contains(outPutVariable))) {
        boolean needDelete = true;
        for (String string : needVaribales) {
          if (removeSpace(line).contains(equalString + string)) {
            needDelete = false;
            break;
          }
        }
        if (needDelete) {
          varibaleEquals.add(line + endString);
        }
      }
    }
    return varibaleEquals;
  }

  /**
   * Maps each needed variable to the value of the first statement that assigns it with =, |= or
   * &=, so "p_isel0 = 0x01U;" gives p_isel0 -> 0x01U. Spaces and line separators are stripped
   * before matching; later statements never overwrite the entry, since
   * parseIntermediateVariableValue applies the updates.
   */
  private Map<String, String> getNeedDefinesValue(String content, List<String> needDefines) {
    Map<String, String> defineValue = new HashMap<String, String>();
    String[] contentLines = content.split(";");
    for (String line : contentLines) {
      for (String string : needDefines) {
        String newline = (removeSpace(line)).replace(System.lineSeparator(), "");
        if (newline.contains(string + equalString)) {
          String[] maps = newline.split(equalString);
          if (!defineValue.containsKey(maps[0])) {
            defineValue.put(maps[0], maps[1]);
          }
        }
        if (newline.contains(string + "|" + equalString)) {
          String[] maps = newline.split("\\|" + equalString);
          if (!defineValue.containsKey(maps[0])) {
            defineValue.put(maps[0], maps[1]);
          }
        }
        if (newline.contains(string + "&" + equalString)) {
          String[] maps = newline.split("\\&" + equalString);
          if (!defineValue.containsKey(maps[0])) {
            defineValue.put(maps[0], maps[1]);
          }
        }
      }
    }
    return defineValue;
  }

  @Override
  public String getContentResult(String content, String functionName) {
    // The names and their starting values must come from the untouched template text, before any
    // statement is removed or rewritten.
    List<String> needDefines = getNeedLocalVariable(content);
    Map<String, String> defineValues = this.getNeedDefinesValue(content, needDefines);

    List<String> needDelete = this.getDeleteLocalVarible(needDefines, content);
    StringBuilder sBuilder = new StringBuilder();
    content = sBuilder.append(content).toString();

    String createFunction = this.createFunctionName.replace("${configurationName}", functionName);
    String createFunctionHeader =
        Messages.bind(headerTempl, new String[] { createFunction, "initializes", this.getConfiguration().getName() });
    // The ELOENCTL writes leave the Create body here and reappear combined in the Start and Stop
    // functions.
    List<String> controlItems = this.getControlRegisterSettings(content);
    StringBuilder stringBuilder = new StringBuilder();
    String result = "";
    for (String item : controlItems) {
      content = content.replace(item + endString, "");
    }

    // Applies compound updates to the tracked values and substitutes them line by line, so each
    // read sees the value current at that point.
    content = this.parseIntermediateVariableValue(content, defineValues);

    // The variable statements can go now, because the reads were already rewritten with constants.
    for (String string : needDelete) {
      content = content.replace(string, "");
    }

    // Replaces any remaining "name;" with the final value; the key is passed to replaceAll as a
    // regular expression, and names made of letters, digits and underscores match literally.
    for (String k : defineValues.keySet()) {
      content = content.replaceAll(k.trim() + endString, defineValues.get(k) + endString);
    }

    content = this.getFormatCode(content);

    // getFormatCode ends its text with a line separator, so the first branch is the usual one; the
    // second adds the missing separator before the user init call.
    if (content.endsWith(enterString)) {
      result = stringBuilder.append(preFunctionName.replace("${functionName}", createFunction))
          .append(leftBraces).append(content).append(space)
          .append(userCreateFunctionName.replace("${configurationName}", functionName))
          .append(rightBrace).toString();
    } else {
      result = stringBuilder.append(preFunctionName.replace("${functionName}", createFunction))
          .append(leftBraces).append(content).append(enterString).append(space)
          .append(userCreateFunctionName.replace("${configurationName}", functionName))
          .append(rightBrace).toString();
    }

    // Start and Stop are generated only when neither the project-wide init API setting nor the
    // configuration's INIT_API mode is set; otherwise the file holds just the Create function.
    boolean initAPIMode = CodeUtility.getInitAPIMode(this.getProject());
    APIMode apiMode = this.getConfiguration().getAPIMode();
    StringBuilder resultStringBuilder = new StringBuilder();
    if (initAPIMode || apiMode == APIMode.INIT_API) {
      resultStringBuilder.append(this.getHeaderContent()).append(enterString)
          .append("#include \"" + this.getConfiguration().getName() + ".h\"").append(enterString)
          .append(createFunctionHeader).append(enterString).append(result);
    } else {
      resultStringBuilder.append(this.getHeaderContent()).append(enterString)
          .append("#include \"" + this.getConfiguration().getName() + ".h\"").append(enterString)
          .append(createFunctionHeader).append(enterString).append(result).append(enterString)
          .append(this.getStartFunction(controlItems, functionName)).append(enterString)
          .append(this.getStopFunction(controlItems, functionName));
    }
    return resultStringBuilder.toString();
  }

  /**
   * Drops blank lines, gives every line containing = a 4-space indent with all its spaces removed
   * ("  ELSELR00 = 0x03U;" becomes "    ELSELR00=0x03U;"), and keeps other lines as written.
   */
  private String getFormatCode(String result) {
    StringBuilder sBuilder = new StringBuilder();
    String[] contentLines = result.split(enterString);
    for (String string : contentLines) {
      if (this.removeSpace(string).isEmpty() || string.isEmpty()) {
        continue;
      }
      if (string.contains("=")) {
        sBuilder.append(space).append(removeSpace(string)).append(enterString);
      } else {
        if (!(string.trim().isEmpty())) {
          sBuilder.append(string).append(enterString);
        }
      }
    }

    // The separator added here is dropped again by split in removeDuplicateCode, which adds its
    // own.
    return removeDuplicateCode(sBuilder.append(enterString).toString());
  }

  /**
   * Keeps only the first occurrence of each distinct line anywhere in the text, not just adjacent
   * repeats, then rejoins the lines and adds one more separator, so the result ends with a blank
   * line.
   */
  private String removeDuplicateCode(String code) {
    String[] contentLines = code.split(enterString);
    List<String> contentList = new ArrayList<>();
    for (String string : contentLines) {
      if (!contentList.contains(string)) {

        contentList.add(string);
      }
    }
    StringBuilder sBuilder = new StringBuilder();
    for (String string : contentList) {
      sBuilder.append(string).append(enterString);
    }
    return sBuilder.append(enterString).toString();
  }

  /**
   * One collected write is copied with spaces removed and a trailing separator; several merge into
   * one statement such as "ELOENCTL|=(0x01U|0x04U);" with no separator; none leaves the body empty
   * unless interrupt writes are added.
   */
  private String getStartFunction(List<String> controlItems, String functionName) {
    String content = "";
    if (controlItems.size() == 1) {
      content = space + removeSpace(controlItems.get(0)) + endString + enterString;
    } else if (controlItems.size() > 1) {
      content = space + preEnableControl + leftLBrace;
      StringBuilder enableControl = new StringBuilder();
      for (String item : controlItems) {
        // Every collected item matched the ELOENCTL pattern, so this test holds; each hex value is
        // appended with a bar, and the last bar is removed below.
        if (item.contains("=") && item.contains("ELOENCTL")) {
          String itemResult = item.split("=")[1];
          enableControl.append(removeSpace(itemResult)).append("|");
        }
      }
      content = content + enableControl.deleteCharAt(enableControl.length() - 1) + rightLBrace + endString;
    }

    // The flag clear and unmask follow the enable bits, starting on a new line when the body does
    // not already end with one.
    if (this.getInterruptBindingEffective(this.getConfiguration().getAdapter(IConfigurationInterruptSource.class))) {
      if (content.endsWith(enterString)) {
        content = content + space + enableInterrupt;
      } else {
        content = content + enterString + space + enableInterrupt;
      }
    }

    String startFunction = startFunctionName.replace("${configurationName}", functionName);

    String startFunctionHeader =
        Messages.bind(headerTempl, new String[] { startFunction, "starts", this.getConfiguration().getName() });
    StringBuilder result = new StringBuilder();
    // The closing brace needs its own separator only when the body does not already end with one.
    if (content.endsWith(enterString)) {
      result.append(startFunctionHeader).append(enterString)
          .append(preFunctionName.replace("${functionName}", startFunction)).append(leftBraces)
          .append(content).append("}");

    } else {
      result.append(startFunctionHeader).append(enterString)
          .append(preFunctionName.replace("${functionName}", startFunction)).append(leftBraces)
          .append(content).append(rightBrace);

    }
    return result.toString();
  }

  /**
   * Handles |=, &= and = in that priority so a compound operator is not taken for a plain one. A
   * right side naming a tracked variable is replaced on that line with its current value; a
   * tracked left side updates the value: |= ORs, &= ANDs the hex literals as bit sets, = takes the
   * new literal. E.g. p_isel0 = 0x01U then p_isel0 |= 0x02U gives 0x03U, so a later "ELSELR00 =
   * p_isel0;" becomes "ELSELR00 = 0x03U;".
   */
  private String parseIntermediateVariableValue(String content, Map<String, String> defineValues) {
    String[] contentStrings = content.toString().split(System.lineSeparator());
    for (String line : contentStrings) {
      String[] maps = null;
      if (line.contains("|" + equalString)) {
        maps = line.split("\\|" + equalString);
        String value = maps[1].replace(endString, "").trim();
        if (defineValues.containsKey(value)) {
          // content.replace rewrites every occurrence of this exact line text, not just the
          // current line.
          content = content.replace(line, line.replace(value, defineValues.get(value)));
        }
        if (defineValues.containsKey(maps[0].trim())) {
          String currentValue = defineValues.get(maps[0].trim());
          // Both values must have the form 0x<hex>U: the stored value loses "0x" and "U", while
          // the right side, still ending in ";", loses "0x" and "U;".
          BitSet currentBitSet = BitSet.valueOf(
              new long[] { Long.valueOf(currentValue.substring(2, currentValue.length() - 1), 16) });
          BitSet bitSet = BitSet.valueOf(new long[] { Long.valueOf(maps[1].trim().substring(2, maps[1].trim().length() - 2), 16) });
          currentBitSet.or(bitSet);
          defineValues.put(maps[0].trim(), this.bitset2Hex(currentBitSet));
        }
      } else if (line.contains("&" + equalString)) {
        maps = line.split("\\&" + equalString);
        String value = maps[1].replace(endString, "").trim();
        if (defineValues.containsKey(value)) {
          content = content.replace(line, line.replace(value, defineValues.get(value)));
        }
        if (defineValues.containsKey(maps[0].trim())) {
          String currentValue = defineValues.get(maps[0].trim());
          BitSet currentBitSet = BitSet.valueOf(
              new long[] { Long.valueOf(currentValue.substring(2, currentValue.length() - 1), 16) });
          BitSet bitSet = BitSet.valueOf(new long[] { Long.valueOf(maps[1].trim().substring(2, maps[1].trim().length() - 2), 16) });
          currentBitSet.and(bitSet);
          defineValues.put(maps[0].trim(), this.bitset2Hex(currentBitSet));
        }
      } else if (line.contains(equalString)) {
        maps = line.split(equalString);
        String value = maps[1].replace(endString, "").trim();
        if (defineValues.containsKey(value)) {
          content = content.replace(line, line.replace(value, defineValues.get(value)));
        }
        if (defineValues.containsKey(maps[0].trim())) {
          // Stores the right side minus its last character, the semicolon, so the value keeps the
          // 0x..U form.
          defineValues.put(maps[0].trim(), maps[1].trim().substring(0, maps[1].trim().length() - 1));
        }
      }
    }
    return content;
  }

  private String bitset2Hex(BitSet bitset) {
    // an empty bit set has no words and stands for zero
    long[] words = bitset.toLongArray();
    long value = words.length == 0 ? 0L : words[0];
    // At least two uppercase hex digits, so 3 gives "0x03U" and 0x1F0 gives "0x1F0U"; only the
    // lowest 64 bits are shown.
    return "0x" + String.format("%02X", value) + "U";
  }

  /**
   * Mirrors getStartFunction but clears the bits: one write gives "ELOENCTL&=~0x01U;" plus a
   * separator, several give "ELOENCTL&=~(0x01U|0x04U);" without one. Taking the text after the
   * first "=" leaves just the hex literal of a "|=" item.
   */
  private String getStopFunction(List<String> controlItems, String functionName) {
    String content = "";
    if (controlItems.size() == 1) {
      content = space + preDisableControl + removeSpace(controlItems.get(0).split("=")[1]) + endString + enterString;
    } else if (controlItems.size() > 1) {
      content = space + preDisableControl + leftLBrace;
      StringBuilder enableControl = new StringBuilder();
      for (String item : controlItems) {
        if (item.contains("=") && item.contains("ELOENCTL")) {
          String itemResult = removeSpace(item.split("=")[1]);
          enableControl.append(itemResult).append("|");
        }
      }
      content = content + enableControl.deleteCharAt(enableControl.length() - 1) + rightLBrace + endString;
    }

    // The mask and flag writes go in front of the enable clear, so the interrupt is disabled
    // first.
    if (this.getInterruptBindingEffective(this.getConfiguration().getAdapter(IConfigurationInterruptSource.class))) {
      content = disableInterrupt + content;
    }

    String stopFunction = stopFunctionName.replace("${configurationName}", functionName);
    String stopFunctionHeader =
        Messages.bind(headerTempl, new String[] { stopFunction, "stops", this.getConfiguration().getName() });
    StringBuilder result = new StringBuilder();

    if (content.endsWith(enterString)) {
      result.append(stopFunctionHeader).append(enterString)
          .append(preFunctionName.replace("${functionName}", stopFunction)).append(leftBraces)
          .append(content).append("}");
    } else {
      result.append(stopFunctionHeader).append(enterString)
          .append(preFunctionName.replace("${functionName}", stopFunction)).append(leftBraces)
          .append(content).append(rightBrace);
    }
    return result.toString();
  }

  /**
   * True as soon as one binding of the source is effective; a source with no bindings gives false.
   */
  private boolean getInterruptBindingEffective(IConfigurationInterruptSource interruptSource) {
    for (IInterruptBinding interruptBinding : interruptSource.getBindings()) {
      if (interruptBinding.getEffective()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns every match in text order, duplicates included, so a repeated write appears twice in
   * the Start and Stop masks.
   */
  private List<String> getControlRegisterSettings(String content) {
    List<String> result = new ArrayList<>();
    Pattern p;
    p = Pattern.compile(patternContolString);
    Matcher matcher = p.matcher(content);
    while (matcher.find()) {
      String item = matcher.group(0);
      result.add(item);
    }
    return result;
  }

  @Override
  public Collection<Global> getGlobal() {
    Collection<Global> globles = new LinkedList<>();
    String namespace = "Init";
    String key = "Type";
    String value = "Init";
    globles.add(new Global(namespace, key, value));
    namespace = "Init." + this.getFileName();
    key = "Type";
    value = "Create";
    globles.add(new Global(namespace, key, value));
    key = "Function";
    value = "R_" + this.getFileName() + "_Create";
    globles.add(new Global(namespace, key, value));
    globles.addAll(super.getGlobal());
    return globles;
  }

}
