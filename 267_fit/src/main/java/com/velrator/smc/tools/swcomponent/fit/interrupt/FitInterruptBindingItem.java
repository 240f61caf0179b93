/*
 * Parses one interrupt binding element. Its text is a list of interrupt names, and its constraint
 * attribute is scanned for ${...} references that are sorted into property ids and option ids.
 */
package com.velrator.smc.tools.swcomponent.fit.interrupt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

public class FitInterruptBindingItem {
    /**
     * Group 1 captures the name between ${ and }; the name is at least one character long and has
     * no braces after its first character.
     */
    private final static Pattern token = Pattern.compile("\\$\\{(.[^\\{\\}]*)\\}"); //$NON-NLS-1$;

    private Collection<String> effectiveproperty = new ArrayList<String>();
    private Collection<String> effectiveoption = new ArrayList<String>();
    private Collection<String> bindingList = new ArrayList<String>();
    private String bindingConstraint = ""; //$NON-NLS-1$

    public FitInterruptBindingItem(Element element) {
    	parseAttribute(element);
    	addBindingItem(element.getTextContent());
    }

    private void parseAttribute(Element element) {
    	bindingConstraint = element.getAttribute("constraint");

    	List<String> idList = getIdList(bindingConstraint);

    	if (!idList.isEmpty()) {
        	for (String id : idList) {
        		// An id at an even position with no dot counts as a property, and anything else
        		// counts as an option. For "${mode} == ${mode.fast}" the result is property mode
        		// and option mode.fast. indexOf returns the first position, so a repeated id is
        		// sorted like its first occurrence.
        		if ((idList.indexOf(id)%2 == 0) && (!id.contains("."))) {
        			effectiveproperty.add(id);
        		} else {
        			effectiveoption.add(id);
        		}
        	}
    	}
	}

    private List<String> getIdList(String expression) {
    	List<String> idList = new ArrayList<String>();

    	Matcher matcher = token.matcher(expression);
    	while (matcher.find()) {
    		String id = matcher.group(1);
    		idList.add(id);
    	}

    	return idList;
    }

    public Collection<String> getEffectiveproperty() {
    	return effectiveproperty;
    }

    public Collection<String> getEffectiveoption() {
    	return effectiveoption;
    }

    public String getBindingConstraint() {
    	return bindingConstraint;
    }

    private void addBindingItem(String rawList) {
    	// The brackets form a character class, so comma, pipe and semicolon all separate names:
    	// "A,B;C" gives A, B and C, and surrounding spaces are kept.
    	bindingList.addAll(Arrays.asList(rawList.split("[,|;]")));
	}

	public Collection<String> getInterruptBindingItemList() {
    	return bindingList;
    }
}
