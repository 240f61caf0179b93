/*
 * Orders tree elements for a JFace viewer: components first, then categories, then anything else,
 * through category ranks that ViewerComparator compares before labels. Two categories use the
 * inherited comparison, except that one with id "All" goes first. Two components are compared by a
 * non-digit name prefix and a trailing number, so "P9" sorts before "P10".
 */
package com.velrator.smc.tools.pins.ui.view.tree;

import com.velrator.smc.tools.pins.model.info.component.HwCategory;
import com.velrator.smc.tools.pins.model.info.component.HwComponent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class AccendingSorter extends ViewerComparator
{

    public AccendingSorter()
    {
    }

    /**
     * Lower ranks sort first, and the inherited compare checks these ranks before it compares
     * labels.
     */
    public int category(Object element)
    {
        if (element instanceof HwComponent)
        {
            return 1;
        }
        else if (element instanceof HwCategory)
        {
            return 2;
        }
        else
        {
            return 3;
        }
    }

    @Override
    public int compare(Viewer viewer, Object e1, Object e2)
    {
        // 通过Category排序
        int result = super.compare(viewer, e1, e2);

        // 比较两个Category时，这里保证All类型的Category置顶
        if (e1 instanceof HwCategory && e2 instanceof HwCategory)
        {
            // e1 is checked before e2, so when e1 is "All" the result is -1 without looking at e2.
            HwCategory category = (HwCategory) e1;
            if(category.getId().equals("All")){
            	result = -1;
            	return result;
            }
            category = (HwCategory) e2;
            if(category.getId().equals("All")){
            	result = 1;
            	return result;
            }
        }
        else if (e1 instanceof HwComponent && e2 instanceof HwComponent)
        {
            return compareLetterNumber((HwComponent) e1, (HwComponent) e2);
        }
        return result;
    }
    
    private int compareLetterNumber(HwComponent e1, HwComponent e2)
    {
        String channel1 = e1.getName();
        String channel2 = e2.getName();

        // Matches a run of non-digits followed by digits that end the name; for "A1B22", find()
        // lands on "B22", which gives the number 22 and the prefix "A1B".
        Pattern pattern = Pattern.compile("[^0-9]+([0-9]+)$");
        // 先检查Letter
        String channelLetter1 = extractLetter(channel1, pattern);
        String channelLetter2 = extractLetter(channel2, pattern);

        if (channelLetter1.equalsIgnoreCase(channelLetter2))
        {
            // Equal prefixes compare by length first, so "P9" (2 chars) precedes "P10" (3 chars).
            // At equal lengths the numbers are subtracted: "P12" vs "P15" gives -3.
            if (channel1.length() != channel2.length())
                return channel1.length() - channel2.length();
            else
                return extractNumber(channel1, pattern) - extractNumber(channel2, pattern);
        }
        else
        {
            // This ordering ignores case, like the equality test above.
            return channelLetter1.compareToIgnoreCase(channelLetter2);
        }
    }
    
    private String extractLetter(String input, Pattern pattern)
    {
        Matcher letterIntMatcher = pattern.matcher(input);
        if (letterIntMatcher.find())
        {
            String numberString = letterIntMatcher.group(1);
            // Strips only the trailing digits; a name with no trailing digits, or made only of
            // digits, is returned whole.
            return input.substring(0, input.length() - numberString.length());
        }
        return input;
    }

    private int extractNumber(String input, Pattern pattern)
    {
        Matcher letterIntMatcher = pattern.matcher(input);
        if (letterIntMatcher.find())
        {
            String numberString = letterIntMatcher.group(1);
            // A digit run too long for an int makes parseInt throw NumberFormatException.
            return Integer.parseInt(numberString);
        }
        // -1 means there is no trailing number, so two such names of equal length and equal prefix
        // compare as 0.
        return -1;
    }
}
