/*
 * Gathers FIT dependencies from the component's first package and from the effective configuration
 * requirements. It then checks each one against the capabilities of the project's dependence
 * service entry, putting modules that are not found into a missing list and wrong versions into a
 * mismatch list. check() reads the dependencyCheck preference, classifies each dependency and
 * drops entries of groups that another member satisfied. It then wraps each non-empty list in one
 * FITDependencyProblem. The lists and group maps are never reset inside check(), so clean() must
 * run before a repeated check() or the results pile up.
 */
package com.velrator.smc.tools.swcomponent.fit.dependency;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.tools.swcomponent.dependence.IConfigurationDependenceSource;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.packs.ConditionalDepInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.DepConstraint;
import com.velrator.smc.tools.swcomponent.fit.model.packs.DepInfo;
import com.velrator.smc.tools.swcomponent.fit.setting.IItem;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.VersionUtil;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Platform;

/**
 * @anchor DependencyProblem FIT Dependency Checker
 *
 *         Check FIT dependency for missing module and version mismatch.
 */
public class FITDependencyChecker implements IConfigurationProblemChecker
{
	private FitConfiguration configuration;
	private Collection<IProblem> problems = new LinkedList<IProblem>();

	private List<String> missings = new ArrayList<String>();
	private List<String> mismatchs = new ArrayList<String>();
	/**
	 * Groups for which at least one member capability was found; later members of such a group are
	 * skipped entirely.
	 */
	private Set<String> addedGroupSet = new HashSet<String>();
	/**
	 * Group id mapped to the dependency ids reported missing for that group; removeWrongCheck uses
	 * it to retract them once the group is satisfied.
	 */
	private Map<String, List<String>> missingGroupMap = new HashMap<String, List<String>>();

	private IDependenceServiceEntry dependenceServiceEntry;

	public FITDependencyChecker(FitConfiguration configuration) {
		this.configuration = configuration;
		// The entry is resolved once here, while check() asks it for its capabilities each time it
		// runs.
		this.dependenceServiceEntry = SmcServiceUtil.getDependenceServiceEntry(configuration.getProject());
	}

	public void check()
	{
		List<DepInfo> depInfos = collectDepInfos();
		if (depInfos.isEmpty()) {
			return;
		}

		// With the preference unset the default is "checkOlder": "notCheck" skips checking,
		// "checkOlder" also accepts newer versions, and any other value requires a listed version.
		String depCheck = Platform.getPreferencesService().getString("com.velrator.smc.tools.swcomponent.prefs", "dependencyCheck",
				"checkOlder", null);
		if ("notCheck".equalsIgnoreCase(depCheck)) {
			return;
		}

		// Any value other than "notCheck" and "checkOlder" leaves this false, so only a listed
		// version counts as a match.
		boolean ignoreIfNewer = "checkOlder".equalsIgnoreCase(depCheck);

		for (DepInfo depInfo : depInfos) {
			updateErrorWarningList(depInfo, ignoreIfNewer);
		}

		// Needed because a group member can be reported missing before a later member of the same
		// group is found; e.g. A and B in group G, with A absent and B present: A lands in
		// missings and missingGroupMap[G], B adds G to addedGroupSet, and this call drops A.
		removeWrongCheck();

		if (!missings.isEmpty()) {
			IProblem problem = new FITDependencyProblem(this.configuration.getName(), missings, true);
			problems.add(problem);
		}

		if (!mismatchs.isEmpty()) {
			IProblem problem = new FITDependencyProblem(this.configuration.getName(), mismatchs, false);
			problems.add(problem);
		}
	}

    /**
     * Check whether only one row is necessary for a couple of modules.
     * Modules sharing the same group id need only one of them to exist.
     */
	private void updateErrorWarningList(DepInfo depInfo, boolean ignoreIfNewer)
	{
		// The id joins the module name with the text of its version collection; removeWrongCheck
		// relies on the same id to remove entries.
		String depId = depInfo.module + depInfo.versions.toString();
		// With no capabilities at all, every dependency is missing and no group bookkeeping
		// happens, so removeWrongCheck never retracts these.
		if (dependenceServiceEntry.getCapabilities() == null || dependenceServiceEntry.getCapabilities().isEmpty()) {
			missings.add(depId);
			return;
		}

		String group = getGroup(depInfo);
		if (!group.isEmpty() && addedGroupSet.contains(group)) {
			return;
		}

		boolean[] result = checkFoundAndMatch(depInfo, ignoreIfNewer);
		boolean found = result[0];
		boolean match = result[1];

		if (!found) {
			missings.add(depId);
		} else if (!match) {
			mismatchs.add(depId);
		}

		// Only a found member marks its group satisfied; a member found with the wrong version
		// still satisfies the group, though its mismatch stays reported.
		if (!group.isEmpty()) {
			if (found) {
				addedGroupSet.add(group);
			} else {
				if (!missingGroupMap.containsKey(group)) {
					missingGroupMap.put(group, new ArrayList<String>());
				}
				missingGroupMap.get(group).add(depId);
			}
		}
	}

	/**
	 * Returns {found, match}, looking only at capabilities with the module's id and a version
	 * attribute. An exact version hit ends the scan. In strict mode the first same-id capability
	 * ends it. In lenient mode the scan goes on, and match holds the result for the last
	 * capability examined.
	 */
	private boolean[] checkFoundAndMatch(DepInfo depInfo, boolean ignoreIfNewer)
	{
		boolean found = false;
		boolean match = false;
		boolean continueSearching = true;

		for (ICapability capability : dependenceServiceEntry.getCapabilities()) {
			if (capability.getId().equals(depInfo.module)
					&& capability.getAttribute("version") != null) {
				found = true;
				String currentVersion = (String) capability.getAttribute("version");
				// Only the capability's version passes through VersionUtil.extractVersion before
				// being compared with the listed versions; the newer-than comparison uses the raw
				// string.
				if (depInfo.versions.contains(VersionUtil.extractVersion(currentVersion))) {
					match = true;
					continueSearching = false;
				} else {
					if (!ignoreIfNewer) {
						continueSearching = false;
					} else {
						match = isHigherThanRequiredVersion(depInfo, currentVersion);
					}
				}

				if (!continueSearching) {
					break;
				}
			}
		}

		return new boolean[]{found, match};
	}

	/**
	 * True only when currentVersion compares not lower than every required version, and true for
	 * an empty list; e.g. current 2.1 against [1.0, 2.0] gives true, against [3.0] gives false.
	 */
	private boolean isHigherThanRequiredVersion(DepInfo depInfo, String currentVersion)
	{
		boolean isHigher = true;
		for (String requiredVersion : depInfo.versions) {
			if (VersionUtil.compare(currentVersion, requiredVersion) < 0) {
				isHigher = false;
			}
			if (!isHigher) {
				break;
			}
		}

		return isHigher;
	}

	private void removeWrongCheck()
	{
		for (String group : addedGroupSet)
		{
			if (missingGroupMap.containsKey(group))
			{
				List<String> wrongDepProblemList = missingGroupMap.get(group);
				missings.removeAll(wrongDepProblemList);
				mismatchs.removeAll(wrongDepProblemList);
			}
		}
	}

	/**
	 * Empties the same collection getProblems hands out, so callers holding it see it emptied too.
	 */
	public void clean()
	{
		problems.clear();
		missings.clear();
		mismatchs.clear();
		addedGroupSet.clear();
		missingGroupMap.clear();
	}

	@Override
	public Collection<IProblem> getProblems()
	{
		return problems;
	}

    /**
     * collect dependencies from the FIT component package and the configuration
     */
	private List<DepInfo> collectDepInfos()
	{
		List<DepInfo> depInfos = new ArrayList<DepInfo>();

		// Only the first package of the component's reference info is read; an empty package list
		// makes get(0) throw.
		List<DepInfo> componentDepInfos = this.configuration.getFitComponent().getRefInfo().packages.get(0).getAllDepList();
		if (componentDepInfos != null && !componentDepInfos.isEmpty()) {
			depInfos.addAll(componentDepInfos);
		}

		depInfos.addAll(getDepInfosFromConfig());

		return depInfos;
	}

    /**
     * get dependencies selected in the effective configuration requirements.
     */
	private List<DepInfo> getDepInfosFromConfig()
	{
		List<DepInfo> depInfoList = new ArrayList<DepInfo>();
		// Splits an entry into a word-character name and an optional bracketed part;
		// "foo[1.0,2.0]" gives name foo and versions 1.0 and 2.0. find() always succeeds because
		// both groups may match empty.
		Pattern nameAndVersionPattern = Pattern.compile("(\\w*)(\\[.*\\])*");
		Collection<IRequirement> requirements = this.configuration.getAdapter(IConfigurationDependenceSource.class).getRequirements();
		for (IRequirement requirement : requirements) {
			// Only effective requirements in the FIT configuration namespace count, and only when
			// their ResponseValue is an IItem whose id holds the semicolon-separated list.
			if (requirement.getNamespace().startsWith("com.velrator.smc.tools.swcomponent.fit.dependency.configuration")
					&& requirement.getEffective()) {
				Object selection = requirement.getAttribute("ResponseValue");
				if (selection instanceof IItem) {
					String dependencies = ((IItem) selection).getId();
					for (String dependency : dependencies.split(";")) {
						Matcher matcher = nameAndVersionPattern.matcher(dependency);
						if (matcher.find()) {
							String name = matcher.group(1);
							String versionWithBrackets = matcher.group(2);
							if (versionWithBrackets == null) {
								versionWithBrackets = "";
							}
							List<String> versionList = Arrays.asList(versionWithBrackets.replaceAll("\\[+|\\]+", "").split(","));
							// Splitting an empty string yields one empty element, so an entry like
							// "foo" with no brackets ends up with an empty version list instead.
							if (versionList.size() == 1 && "".equals(versionList.get(0))) {
								versionList = new ArrayList<String>();
							}

							DepInfo depInfo = new DepInfo(name, versionList);
							depInfoList.add(depInfo);
						}
					}

				}
			}
		}

		return depInfoList;
	}

	/**
	 * An empty string means the dependency is ungrouped; only a ConditionalDepInfo with a
	 * constraint supplies a group.
	 */
	private String getGroup(DepInfo depInfo)
	{
		if (depInfo instanceof ConditionalDepInfo) {
			DepConstraint constraint = ((ConditionalDepInfo) depInfo).getConstraint();
			if (constraint != null) {
				return constraint.getGroup();
			}
		}

		return "";
	}
}
