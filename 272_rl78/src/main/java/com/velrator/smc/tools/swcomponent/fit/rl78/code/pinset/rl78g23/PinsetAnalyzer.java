/*
 * Turns the bound pin-setting data into C statements that configure one pin. initialAnalyzer must
 * run first to load the PinSettingInformation, pin count and ROM size for a project.
 * getPinsettingCode then takes the first item whose id, condition and port pin all match. It
 * renders that item by appending to one StringBuilder: a comment line, then per-bit register lines
 * and whole-value register lines. The condition check compares the loaded pin count and ROM size
 * as text against lists in the item's Condition attribute. TSCAP gets no pin code here; its fixed
 * discharge block comes from getTscapDischargeCode.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g23;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rl78.PinSettingInfoService;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.IPinsetAnalyzer;

import java.util.Locale;

public class PinsetAnalyzer implements IPinsetAnalyzer{
    /**
     * These are set only by initialAnalyzer. pinCount and romSize are kept as strings because they
     * are matched against condition list entries with equals.
     */
    private PinSettingInformation pinSettingInformation;
    private String pinCount;
    private String romSize;

      /**
       * These text fragments are shared by all instances. Generated lines are indented with four
       * spaces and most end in a bare carriage return, while "-" in a register attribute means no
       * setting.
       */
      private static String comment = "/* Set pinName pin */";
      private static String replacer = "pinName";
      private static String space = "    ";
      private static String enter = "\r";
      private static String empty = "-";
      private static String orequals = " |= ";
      private static String andequals = " &= ";
      private static String zero = "0";
      private static String prefix = "0x";
      private static String postfix = "U;\r";

      private static String tscapDischarge = "/* TSCAP discharge process */";
      private static String lowout = "/* Low output */";
      private static String tscapCode = "P3 &= 0xFEU;\r\n" +
    "    PM3 &= 0xFEU;\r\n" +
    "    BSP_NOP();\r\n" +
    "    BSP_NOP();\r\n" +
    "    BSP_NOP();\r\n";

      /**
       * Builds a fresh builder on each call holding two indented comment lines and the fixed
       * block, whose later lines carry their own indent; it reads no pin data, so initialAnalyzer
       * need not run first.
       */
      public StringBuilder getTscapDischargeCode() {
          StringBuilder sBuilder = new StringBuilder();
          sBuilder.append(space).append(tscapDischarge)
          .append(enter).append(space).append(lowout)
          .append(enter).append(space).append(tscapCode);
             return sBuilder;
      }

    @Override
    public void initialAnalyzer(ISMCProject project) {
        // The cast expects the service to return this package's PinSettingInformation; any other
        // IPinsettingInfo implementation fails here with ClassCastException.
        pinSettingInformation = (PinSettingInformation)PinSettingInfoService.getPinSettingInformation(project);
      // String.valueOf turns the numbers into text so they can be matched against condition
      // entries, which must be written identically, with no padding or leading zeros.
      pinCount = String.valueOf(PinSettingInfoService.getPinCount(project));
      romSize = String.valueOf(PinSettingInfoService.getRomSize(project));
    }

      @Override
      public String getPinsettingCode(String pinName,String pinPort) {
        // Items are checked in document order and the first full match wins, so a later duplicate
        // for the same id and port is never used. The loop throws NullPointerException if
        // initialAnalyzer has not been called.
        for (com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g23.PinSettingInformation.PinSettingItem pinSettingItem : pinSettingInformation.getPinSettingItem()) {
          if(pinName.equals(pinSettingItem.getId())) {
            if (analysisPinSettingItem(pinSettingItem)) {
                if(pinPort.equals(pinSettingItem.getPortPin())) {
                    // TSCAP has its own discharge code and no pin setting code
                    if(!pinName.equals("TSCAP")) {
                        return analysisPinItemCode(pinSettingItem,pinName);
                    }
                }
            }
          }
      }
        // Reached when nothing matches and also for TSCAP, so callers get null in both cases.
        return null;
    }

      private String analysisPinItemCode(PinSettingInformation.PinSettingItem pinSettingItem, String pinName) {
          // Removing every "P" leaves the digits. Three or more digits mean a two-digit register
          // number, otherwise one digit each: "P05" gives register "0", bit "5", and "P147" gives
          // register "14", bit "7". Fewer than two digits makes substring throw.
          String portNumber = pinSettingItem.getPortPin().replace("P", "");
          String registerNum;
          String bitNum;
          if(portNumber.length() > 2) {
              registerNum = portNumber.substring(0, 2);
              bitNum = portNumber.substring(2, 3);
          }else {
              registerNum = portNumber.substring(0, 1);
              bitNum = portNumber.substring(1, 2);
          }
          StringBuilder builder = new StringBuilder(space);
          getComment(pinName,builder);
          getPinCode(builder,registerNum,bitNum,pinSettingItem);
          return builder.toString();
    }

      private StringBuilder getPinCode(StringBuilder builder, String registerNum, String bitNum,
          PinSettingInformation.PinSettingItem pinSettingItem) {
          // Emission order is fixed: per-bit POM, PMCA, PMCT and PMCE first, then the whole-value
          // PFOE, CCDE, CCS and PTDC lines, then per-bit P, PU, PIM and PM last. Reordering these
          // checks changes the order of the generated statements.
          if(pinSettingItem.getPOM() != null && !empty.equals(pinSettingItem.getPOM())) {
            getCode(builder,registerNum,bitNum,"POM",pinSettingItem.getPOM());
          }
          if(pinSettingItem.getPMCA() != null && !empty.equals(pinSettingItem.getPMCA())) {
            getCode(builder,registerNum,bitNum,"PMCA",pinSettingItem.getPMCA());
          }
          if(pinSettingItem.getPMCT() != null && !empty.equals(pinSettingItem.getPMCT())) {
            getCode(builder,registerNum,bitNum,"PMCT",pinSettingItem.getPMCT());
          }
          if(pinSettingItem.getPMCE() != null && !empty.equals(pinSettingItem.getPMCE())) {
            getCode(builder,registerNum,bitNum,"PMCE",pinSettingItem.getPMCE());
          }
          if(pinSettingItem.getPFOE0() != null && !empty.equals(pinSettingItem.getPFOE0())) {
            getFixValueCode(builder,"PFOE0",pinSettingItem.getPFOE0());
          }
          if(pinSettingItem.getPFOE1() != null && !empty.equals(pinSettingItem.getPFOE1())) {
            getFixValueCode(builder,"PFOE1",pinSettingItem.getPFOE1());
          }
          if(pinSettingItem.getCCDE() != null && !empty.equals(pinSettingItem.getCCDE())) {
            getFixValueCode(builder,"CCDE",pinSettingItem.getCCDE());
          }
          if(pinSettingItem.getCCS0() != null && !empty.equals(pinSettingItem.getCCS0())) {
            getFixValueCode(builder,"CCS0",pinSettingItem.getCCS0());
          }
          if(pinSettingItem.getCCS4() != null && !empty.equals(pinSettingItem.getCCS4())) {
            getFixValueCode(builder,"CCS4",pinSettingItem.getCCS4());
          }
          if(pinSettingItem.getCCS5() != null && !empty.equals(pinSettingItem.getCCS5())) {
            getFixValueCode(builder,"CCS5",pinSettingItem.getCCS5());
          }
          if(pinSettingItem.getCCS6() != null && !empty.equals(pinSettingItem.getCCS6())) {
            getFixValueCode(builder,"CCS6",pinSettingItem.getCCS6());
          }
          if(pinSettingItem.getCCS7() != null && !empty.equals(pinSettingItem.getCCS7())) {
            getFixValueCode(builder,"CCS7",pinSettingItem.getCCS7());
          }
          if(pinSettingItem.getPTDC() != null && !empty.equals(pinSettingItem.getPTDC())) {
            getFixValueCode(builder,"PTDC",pinSettingItem.getPTDC());
          }
          if(pinSettingItem.getP() != null && !empty.equals(pinSettingItem.getP())) {
            getCode(builder,registerNum,bitNum,"P",pinSettingItem.getP());
          }
          if(pinSettingItem.getPU() != null && !empty.equals(pinSettingItem.getPU())) {
            getCode(builder,registerNum,bitNum,"PU",pinSettingItem.getPU());
          }
          if(pinSettingItem.getPIM() != null && !empty.equals(pinSettingItem.getPIM())) {
            getCode(builder,registerNum,bitNum,"PIM",pinSettingItem.getPIM());
          }
          if(pinSettingItem.getPM() != null && !empty.equals(pinSettingItem.getPM())) {
            getCode(builder,registerNum,bitNum,"PM",pinSettingItem.getPM());
          }
        return builder;
    }

      /**
       * Example: PFOE1 with "02" gives "    PFOE1 |= 0x02U;\r". The three checks are independent,
       * but each name passed from getPinCode matches exactly one of them.
       */
      private void getFixValueCode(StringBuilder builder, String registername, String value) {
          if(registername.contains("PFOE")) {
              builder.append(space).append(registername).append(orequals).append(prefix)
              .append(value).append(postfix);
          }
          if(registername.contains("CCS")) {
              builder.append(space).append(registername).append(" = ").append(prefix)
              .append(value).append(postfix);
          }
          if(registername.contains("PTDC")||registername.contains("CCDE")) {
              // a leading '#' marks a mask to be cleared
              if(value.contains("#")) {
                  builder.append(space).append(registername).append(andequals).append(prefix)
                  .append(value.substring(1)).append(postfix);
              }else {
                  builder.append(space).append(registername).append(orequals).append(prefix)
                  .append(value).append(postfix);
              }
          }
    }

      private void getCode(StringBuilder builder, String registerNum, String bitNum, String registerName, String bitValue) {
          // The mask is 2 to the power of the bit digit, so bit 5 gives 32; a non-numeric digit
          // throws NumberFormatException.
          int value = (int) Math.pow(2, Integer.valueOf(bitNum));
          String valueString = "";
          // Only the exact text "0" clears the bit. The mask is inverted and cut to 8 bits, so bit
          // 2 gives ~4 & 0xFF = 0xFB, which yields "    PM1 &= 0xFBU;\r" for register 1.
          if(zero.equals(bitValue)) {
              if(value < 0xf0) {
                  valueString = prefix+Integer.toHexString((~value)&0xff).toUpperCase(Locale.ENGLISH)
                  +postfix;
                  builder.append(space).append(registerName).append(registerNum).append(andequals).append(valueString);
              }else if(value >= 0xf0){
                  valueString = prefix+"0"+Integer.toHexString((~value)&0xff).toUpperCase(Locale.ENGLISH)
                  +postfix;
                  builder.append(space).append(registerName).append(registerNum).append(andequals).append(valueString);
              }
          }else {
              // Masks up to 0x0F get a leading zero, so the value always has two hex digits: bit 2
              // gives "0x04U;\r" and bit 5 gives "0x20U;\r", emitted with |=.
              if(value <= 0x0f) {
                  valueString = prefix+"0"+Integer.toHexString(value).toUpperCase(Locale.ENGLISH)
                  +postfix;
              }else if (value > 0x0f){
                  valueString = prefix+Integer.toHexString(value).toUpperCase(Locale.ENGLISH)
                  +postfix;
              }
              builder.append(space).append(registerName).append(registerNum).append(orequals).append(valueString);
          }
      }

    private void getComment(String pinName, StringBuilder builder) {
        builder.append(comment.replace(replacer, pinName)).append(enter);
    }

    private boolean analysisPinSettingItem(com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78g23.PinSettingInformation.PinSettingItem pinSettingItem) {
        String condition = pinSettingItem.getCondition();
        if (condition == null ||condition.isEmpty()) {
        return true;
      }else {
          // Parts past the second are ignored. With two or more parts, both must match: "PinCount
          // = 48,64##Rom = 128" matches only when pinCount is "48" or "64" and romSize is "128".
          String[] conditions = condition.split("##");
          if(conditions.length == 1) {
              return analysisPinCount(conditions[0]);
          }else {
              if(analysisPinCount(conditions[0])&&analysisRom(conditions[1])) {
                  return true;
              }
          }
      }
        return false;
    }

      private boolean analysisPinCount(String pincounts) {

    // Without the exact "PinCount = " prefix, the part never matches. Entries are compared whole
    // and untrimmed, so in "48, 64" the second entry is " 64", which a pinCount of "64" does not
    // equal.
    if(pincounts.startsWith("PinCount = ")) {
      pincounts = pincounts.replace("PinCount = ", "");
      for(String item:pincounts.split(",")) {
        if(item.equals(pinCount)) {
          return true;
        }
      }
    }
    return false;
  }

  private boolean analysisRom(String roms) {

    // The same rule holds for ROM: the "Rom = " prefix is required, and an entry must equal
    // romSize exactly.
    if(roms.startsWith("Rom = ")) {
      roms = roms.replace("Rom = ", "");
      for(String item:roms.split(",")) {
        if(item.equals(romSize)) {
          return true;
        }
      }

    }
    return false;
  }
}
