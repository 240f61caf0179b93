/*
 * Base for project settings backed by one string-list build option: the constructor snapshots the
 * option's values into an ordered set, subclasses edit that set, and updateOption writes it back
 * only when an edit happened.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.cdt;

import com.velrator.smc.tools.swcomponent.fit.rz.BundleUtils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public abstract class AbstractStringListSetting implements IProjectSetting {
    protected IOption option;
    protected Set<String> curData;
    protected boolean isDataChanged;
    /**
     * Strips a leading quote and a trailing quote, slash, or slash followed by a quote, so quoted
     * and unquoted forms of one path compare equal.
     */
    protected Pattern removeMarkPattern = Pattern.compile("^\"|\"$|/$|/\"$");
    private IConfiguration config;

    public AbstractStringListSetting(IConfiguration config, IOption option) {
        this.option = option;
        try {
            // LinkedHashSet keeps the option's original order and drops exact duplicates.
            curData = new LinkedHashSet<>(Arrays.asList(option.getBasicStringListValue()));
        } catch (BuildException e) {
            BundleUtils.logException(e);
        }
        this.config = config;
        isDataChanged = false;
    }

    @Override
    public boolean updateOption() {
        if (isDataChanged) {
            // Writes the whole set as the option's new value, in insertion order.
            MBSOptionUtils.setOptionBySuperClassId(config, option, curData.toArray(new String[curData.size()]));
            return true;
        }
        return false;
    }

    protected void addDataWithCheck(String input) {
        if (!isDataContainedInSet(curData, input)) {
            curData.add(input);
            isDataChanged = true;
        }
    }

    /**
     * Both sides go through Path and lose their marks before a case-insensitive comparison, so
     * "${a}/inc" in quotes matches ${A}/INC.
     */
    protected boolean isDataContainedInSet(Set<String> dataSet, String data) {
        IPath dataPath = new Path(data);
        String dataWithoutMark = removeMarkPattern.matcher(dataPath.toString()).replaceAll("");
        for (String item : dataSet) {
            IPath itemPath = new Path(item);
            String itemWithoutMark = removeMarkPattern.matcher(itemPath.toString()).replaceAll("");
            if (itemWithoutMark.equalsIgnoreCase(dataWithoutMark)) {
                return true;
            }
        }
        return false;
    }
}
