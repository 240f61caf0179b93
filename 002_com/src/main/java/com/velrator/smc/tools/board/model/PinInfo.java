/*
 * Reads a board's pin function list, bound from XML, and picks out the LED and switch pins as a
 * map from symbolic name to pin id. getFilteredSymbolicList also records the LED patterns when it
 * matches one. getCommentExpression and getIdExpression return those patterns, so both give empty
 * strings until a call has found an LED pin.
 */
package com.velrator.smc.tools.board.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class PinInfo {

    /**
     * One "function" element, with each attribute bound straight to its field.
     */
    public static class PinFunction {
        @XmlAttribute(name = "group")
        private String fGroup;

        @XmlAttribute(name = "id")
        private String fId;

        @XmlAttribute(name = "pin")
        private String fPin;

        @XmlAttribute(name = "comments")
        private String fComments;

        @XmlAttribute(name = "symbolicname")
        private String fSymbolicName;

        public String getGroup() {
			return fGroup;
		}
        
        public String getId() {
            return fId;
        }

        public String getPin() {
            return fPin;
        }

        public String getComments() {
            return fComments;
        }

        public String getSymbolicName() {
            return fSymbolicName;
        }

    }

    @XmlElement(name = "function")
    private List<PinFunction> fPinFunctions;
    /**
     * Set to the LED name and id patterns the first time getFilteredSymbolicList matches an LED
     * entry.
     */
    private String pinCommentExpression = "";
    private String pinIdExpression = "";
    /**
     * "LED" plus exactly one digit, so "LED3" matches and "LED12" does not. The id pattern is
     * anchored only at the start, so "P4_5" and "P12" match. Switch names such as "SW", "SW1", "S"
     * and "S2" are accepted, with switch ids such as "IRQ3" and "INTP10".
     */
    private static final String EXPRESSION = "^(LED)\\d$";
    private static final String IDEXPRESSION = "^P[A-Z0-9]{1,2}_?\\d{1,2}";
    private static final String SWEXPRESSION = "^(SW\\d?|S\\d?)$";
    private static final String SWIDEXPRESSION = "^(IRQ\\d{1,2}|INTP\\d{1,2})$";

    public Map<String, String> getFilteredSymbolicList() {
        Map<String, String> pinIdMap = new HashMap<>();
        Pattern pattern = Pattern.compile(EXPRESSION);
        Pattern idPattern = Pattern.compile(IDEXPRESSION);
        Pattern swNamePattern = Pattern.compile(SWEXPRESSION);
        Pattern swIdPattern = Pattern.compile(SWIDEXPRESSION);
        // With no function elements, the result is an empty map.
        if (fPinFunctions == null) {
            return pinIdMap;
        }
        for (PinFunction pinFunc : fPinFunctions) {
            String symbolicName = pinFunc.getSymbolicName();
            //If symbolic name does not exist, get comments instead.
            if (symbolicName == null || symbolicName.isEmpty()) {
                symbolicName = pinFunc.getComments();
            }

            String pinId = pinFunc.getId();

            // Pattern.matcher throws on null, so each function needs an id, and either a symbolic
            // name or comments.
            Matcher matcher = pattern.matcher(symbolicName);
            Matcher idMatcher = idPattern.matcher(pinId);
            Matcher swNameMatcher = swNamePattern.matcher(symbolicName);
            Matcher swIdMatcher = swIdPattern.matcher(pinId);
            // Name and id must both match. A repeated symbolic name overwrites the earlier entry,
            // so the last one is kept.
            if (matcher.find() && idMatcher.find()) {
                pinCommentExpression = EXPRESSION;
                pinIdExpression = IDEXPRESSION;
                pinIdMap.put(symbolicName, pinId);
            }
            if (swNameMatcher.find() && swIdMatcher.find()) {
                pinIdMap.put(symbolicName, pinId);
            }
        }
        return pinIdMap;
    }

    public String getCommentExpression() {
        return pinCommentExpression;
    }

    public String getIdExpression() {
        return pinIdExpression;
    }

}
