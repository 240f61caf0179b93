/*
 * Singleton that fetches FreeRTOS LTS and kernel release tags from two download providers and
 * decides whether a given version is the newest one. initialize clears the static map, builds the
 * providers and stores each remote list under its RTOSType string key. isLatestVersion reads a
 * filtered list, refetches once if it is empty, sorts it newest first and compares.
 * getRevisionComparator stores its pattern and group count in instance fields that the returned
 * lambda reads at compare time, so a later call for another type also changes comparators already
 * handed out.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.tools.github.common.freertoskernel.FreeRtosKernelDownloadProvider;
import com.velrator.tools.github.freertos.download.FreeRtosDownloadProvider;
import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;

public class GitHubRevisionManager {

	// Patterns for FreeRTOS LTS and Kernel version
	private static final Pattern LTS_PATTERN = Pattern.compile("(\\d+).(\\d+)-.*-(\\d+).(\\d+).(\\d+).*");
	/**
	 * The unescaped dots match any character, so each group is a digit run separated by any single
	 * character; LTS tags yield five numeric groups and kernel tags six.
	 */
	private static final Pattern KERNEL_PATTERN = Pattern.compile("(\\d+).(\\d+).(\\d+)-.*-(\\d+).(\\d+).(\\d+).*");
	// Pattern for RC versions
	private static final Pattern RC_PATTERN = Pattern.compile("[-_][rR][cC](\\d+)?$");
	/**
	 * The bracket is a character class, so this matches strings whose first character is v, V or a
	 * literal bar.
	 */
	private static final Pattern REVISION_PATTERN = Pattern.compile("^[v|V].*");

	/**
	 * Set by getRevisionComparator and read by every comparator it returns.
	 */
	private Pattern rtosRevisionPattern;
	private int groupNum;

	private static GitHubRevisionManager fInstance;
	/**
	 * Static list of tags per RTOSType string key, filled by fetchDocumentList.
	 */
	private static Map<String, List<String>> fVersionList = new HashMap<>();

	private Collection<IModuleDownloadProvider> fDownloadProvider;

	private GitHubRevisionManager() {
	}

	public static synchronized GitHubRevisionManager getInstance() {
		if (fInstance == null) {
			fInstance = new GitHubRevisionManager();
		}
		return fInstance;
	}

	public void initialize() {
		// Clearing first means a failed fetch leaves empty lists instead of old ones; an exception
		// from the first provider also stops the second from being fetched.
		fVersionList.clear();
		getAdapters();
		try {
			fetchDocumentList();
		} catch (CoreException e) {
			RTOSConfiguratorPlugin.logException(e);
		}
	}

	private void getAdapters() {
		fDownloadProvider = new LinkedList<IModuleDownloadProvider>();
		fDownloadProvider.add(new FreeRtosDownloadProvider(RTOSType.FREERTOSLTS.toString()));
		fDownloadProvider.add(new FreeRtosKernelDownloadProvider());
	}

	private void fetchDocumentList() throws CoreException {
		for (IModuleDownloadProvider provider : fDownloadProvider) {
			if (provider instanceof FreeRtosDownloadProvider) {
				FreeRtosDownloadProvider freeRtosDownloadProvider = (FreeRtosDownloadProvider) provider;
				fVersionList.put(RTOSType.FREERTOSLTS.toString(), freeRtosDownloadProvider.getDocumentListFromRemote());
			} else if (provider instanceof FreeRtosKernelDownloadProvider) {
				FreeRtosKernelDownloadProvider freeRtosKernelDownloadProvider = (FreeRtosKernelDownloadProvider) provider;
				fVersionList.put(RTOSType.FREERTOS.toString(),
						freeRtosKernelDownloadProvider.getDocumentListFromRemote());
			}
		}
	}

	/**
	 * Returns true when the list cannot be fetched or either version is empty, so only a confirmed
	 * newer remote tag yields false.
	 */
	public boolean isLatestVersion(String rtosType, String latestRtosVersion) {
		String latestGitHubVersion = "";
		List<String> githubVersion = getVersionList(rtosType);
		// Check and fetch the versionlist from fVersionList
		if (githubVersion.isEmpty()) {
			// Fetches again from the remote on each call for as long as the list stays empty.
			initialize();
			githubVersion = getVersionList(rtosType);
		}
		if (!githubVersion.isEmpty()) {
			// Sort the Version
			githubVersion.sort(new Comparator<String>() {
				@Override
				public int compare(String o1, String o2) {
					// Negated to sort in descending order, so element 0 is the highest version.
					return -1 * getRevisionComparator(rtosType).compare(o1, o2);
				}
			});
			latestGitHubVersion = githubVersion.get(0);
			// Compare latest version
			if (!latestGitHubVersion.isEmpty() && !latestRtosVersion.isEmpty()) {
				int comparision = getRevisionComparator(rtosType).compare(latestRtosVersion, latestGitHubVersion);
				// An equal version also counts as the latest.
				if (comparision >= 0) {
					return true;
				}
				return false;
			}
		}
		// Return true when unable to fetch the version list
		return true;
	}

	private List<String> getVersionList(final String rtosType) {
		// Filter version list for the current rtos
		Collection<String> versionList = new LinkedList<>();
		fVersionList.entrySet().stream().forEach(e -> {
			if (rtosType.equalsIgnoreCase(e.getKey()))
				versionList.addAll(e.getValue());
		});
		// List to Return
		List<String> versions = new LinkedList<String>();
		for (String version : versionList) {
			// Filter RC version
			int indexOfRC = version.toLowerCase(Locale.ENGLISH).lastIndexOf("rc");
			// Keeps tags without "rc", and tags whose last "rc" plus one preceding character does
			// not end as an RC suffix. For example, "10.4.3-rc1" gives "-rc1" and is dropped,
			// while "10.4.3-source" gives "urce" and is kept.
			if (-1 != indexOfRC
					&& !(RC_PATTERN.matcher(version.substring(indexOfRC == 0 ? indexOfRC : indexOfRC - 1, version.length()))
							.find()) || indexOfRC == -1) {
				// Filter v or V from revision
				if (REVISION_PATTERN.matcher(version).matches()) {
					// REVISION_PATTERN guarantees the first character is in the class, so
					// replaceFirst removes exactly that leading character.
					versions.add(version.replaceFirst("[v|V]", ""));
				} else {
					versions.add(version);
				}
			}
		}
		return versions;
	}

	/**
	 * For any other type, the pattern and group count keep whatever an earlier call set.
	 */
	public Comparator<String> getRevisionComparator(String rtosType) {
		if (RTOSType.FREERTOSLTS.toString().equalsIgnoreCase(rtosType)) {
			rtosRevisionPattern = LTS_PATTERN;
			groupNum = 5;
		} else if (RTOSType.FREERTOS.toString().equalsIgnoreCase(rtosType)) {
			rtosRevisionPattern = KERNEL_PATTERN;
			groupNum = 6;
		}

		return (s1, s2) -> {
			Matcher m1 = rtosRevisionPattern.matcher(s1);
			Matcher m2 = rtosRevisionPattern.matcher(s2);
			// Compares the numeric groups in order. For LTS tags "202210.01-LTS-10.5.1" and
			// "202012.00-LTS-10.4.3", group 1 compares 202210 with 202012 and returns a positive
			// result.
			if (m1.matches() && m2.matches()) {
				for (int g = 1; g <= groupNum; ++g) {
					int comparison = Integer.compareUnsigned(Integer.parseUnsignedInt(m1.group(g)),
							Integer.parseUnsignedInt(m2.group(g)));
					if (comparison != 0) {
						return comparison;
					}
				}
			}
			// Falls back to string order when either tag does not match or all groups are equal.
			return s1.compareTo(s2);
		};
	}
}
