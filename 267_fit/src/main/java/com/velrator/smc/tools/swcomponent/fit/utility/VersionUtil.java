/*
 * Pulls version numbers out of component version strings, orders them, and lists the other
 * versions of a component that a project may switch to. extractVersion is the base step: compare
 * and getComparator use it to split each string into a prefix and a version, and
 * getSelectableVersion uses it to key the registry's versions. compareBspVersion instead orders by
 * a numeric major part. getSCProductVersionNum asks the product info service for the version tied
 * to the project's family.
 */
package com.velrator.smc.tools.swcomponent.fit.utility;

import com.velrator.smc.service.launch.IProductInfoService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.utility.ServiceReader;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Utility class for version.
 */
public class VersionUtil {
    /**
     * Matches a short version such as 1.10 or 2.01b: digits, a dot, digits and optional letters.
     */
    private static final Pattern versionPatternType1 = Pattern.compile("[0-9]+[.][0-9]+[a-zA-Z]*");
    private static final Pattern versionPatternType2 = Pattern.compile("[0-9]+[.][0-9]+[a-zA-Z]*[.][0-9]+[.][0-9]+[a-zA-Z]*");

    private VersionUtil() {
    }

    public static String extractVersion(String input) {

        Matcher matcherType2 = versionPatternType2.matcher(input);
        // find takes the first match anywhere in the text, so v1.10 yields 1.10. Text with no
        // match is returned whole.
        if (matcherType2.find()) {
            return matcherType2.group();
        }
        Matcher matcherType1 = versionPatternType1.matcher(input);
        if (matcherType1.find()) {
            return matcherType1.group();
        }
        return input;
    }

    private static String extractAliase(String input) {
        // Returns the prefix before the version, which for v1.10 is v. When no version is found,
        // the whole input counts as the version and the prefix is empty.
        return input.substring(0, input.indexOf(extractVersion(input)));
    }

    public static String extractVersionFromComponent(IComponent component) {
        return extractVersion(component.getVersion());
    }

    public static int compare(String version1, String version2) {
        String comVersion1 = extractVersion(version1);
        String comVersion2 = extractVersion(version2);
        String aliase1 = extractAliase(version1);
        String aliase2 = extractAliase(version2);
        // Versions compare as text, character by character, so 1.02 sorts before 1.10. The prefix
        // breaks the tie only when the versions are equal.
        int result = comVersion1.compareTo(comVersion2);
        if (result == 0) {
            return aliase1.compareTo(aliase2);
        }
        return result;
    }

    /**
     * Compares BSP versions: the major number numerically and the rest character by character,
     * so "10.00" is above "7.52". A major part that is no number compares the whole text.
     */
    public static int compareBspVersion(String version, String other) {
        // The limit of 2 keeps everything after the first dot together, so 7.52.1 splits into 7
        // and 52.1. A missing remainder counts as empty, so 7 sorts before 7.00.
        String[] a = version.split("\\.", 2);
        String[] b = other.split("\\.", 2);
        try {
            int major = Integer.compare(Integer.parseInt(a[0].trim()), Integer.parseInt(b[0].trim()));
            if (major != 0) {
                return major;
            }
        } catch (NumberFormatException e) {
            return version.compareTo(other);
        }
        return (a.length > 1 ? a[1] : "").compareTo(b.length > 1 ? b[1] : "");
    }

    public static Comparator<String> getComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String version1, String version2) {
                // The arguments are swapped, which gives descending order with the highest version
                // first.
                return VersionUtil.compare(version2, version1);
            }
        };
    }

    /**
     * Retrieve selectable versions and return <version, RefInfo>.
     *
     * @param configuration
     *            for which version is selected
     * @return map of selectable versions to their RefInfo
     */
    public static Map<String, RefInfo> getSelectableVersion(Object configuration) {
        Map<String, RefInfo> selectableVersions = new LinkedHashMap<String, RefInfo>();

        if (configuration instanceof IFitConfiguration) {
            IFitConfiguration config = (IFitConfiguration) configuration;
            Map<String, RefInfo> supportedVersion = new LinkedHashMap<String, RefInfo>();
            for (Map.Entry<String, RefInfo> entry : ModuleRegistry.getInstance().getAvailableVersions(config.getComponentName())
                    .entrySet()) {
                // Registry keys are reduced to bare versions, both to compare with the current
                // version and to serve as result keys. If two keys reduce to the same version, the
                // later RefInfo replaces the earlier one but keeps its position.
                String comVersion = extractVersion(entry.getKey());
                // Display the diff version only
                if (comVersion.equals(config.getComponentVersion())) {
                    continue;
                }
                FitComponent component = new FitComponent(entry.getValue());
                // Only versions whose component reports support for the configuration's project
                // are offered.
                if (component.isSupport(config.getProject())) {
                    supportedVersion.put(comVersion, entry.getValue());
                }
            }
            selectableVersions.putAll(supportedVersion);
            return selectableVersions;
        }
        // Anything other than an IFitConfiguration gets an empty map.
        return selectableVersions;
    }

    /**
     * Get the product version information of the target Family.
     *
     * @param project
     *            smc project
     * @return product version information
     */
    public static String getSCProductVersionNum(ISMCProject project) {
        // The family is read before the reader is built, so the anonymous class captures a ready
        // value and the platform service is queried on its own.
        String family = PlatformInfoUtil.getFamilyName(project);
        ServiceReader<IProductInfoService, String> productNumber = new ServiceReader<IProductInfoService, String>(
                IProductInfoService.class) {
            @Override
            protected String operation(IProductInfoService service) {
                return service.getProdectVersionNum(family);
            }
        };
        return productNumber.run();
    }
}
