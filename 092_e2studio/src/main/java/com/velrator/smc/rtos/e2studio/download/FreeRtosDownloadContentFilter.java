package com.velrator.smc.rtos.e2studio.download;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.RemoveNode;
import com.velrator.tools.moduledownload.core.model.IModuleDownloadContentFilter;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * {@inheritDoc}
 * <p>
 * This filter excludes removed paths that depend on a version.
 * Removed paths are paths in the XML configuration file specified in the
 * &lt;remove&gt; tag in the &lt;setting&gt; tag.
 * </p>
 */
public class FreeRtosDownloadContentFilter implements IModuleDownloadContentFilter {

	/** Suffix of XML configuration file. */
	private static final String XML_SUFFIX = "xml"; //$NON-NLS-1$

	/** Folder path that contains configuration files. This value is the same among versions. */
	private static final String CONFIG_PATH = "vendors/velrator/configuration"; //$NON-NLS-1$

	/** Version-dependent removed paths. */
	private Collection<IPath> fRemovePaths = Collections.emptySet();

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method sets removed paths, which is specified the &lt;setting&gt; tag.
	 * </p>
	 */
	@Override
	public void setDownloadData(IPath folder, String tag) {
		// The "afr-" name is tried before the "amazon-freertos-" name. For example, tag "v1" gives
		// vendors/velrator/configuration/afr-v1.xml.
		File newXmlFile = folder.append(CONFIG_PATH).append("afr-" + tag).addFileExtension(XML_SUFFIX).toFile(); //$NON-NLS-1$
		File oldXmlFile = folder.append(CONFIG_PATH).append("amazon-freertos-" + tag).addFileExtension(XML_SUFFIX).toFile(); //$NON-NLS-1$
		// When neither file exists the remove paths are reset to empty. Nothing from a previous
		// download carries over, and all content is included.
		if (newXmlFile.isFile()) {
			fRemovePaths = getRemovePaths(new RTOS(folder, newXmlFile));
		} else if (oldXmlFile.isFile()) {
			fRemovePaths = getRemovePaths(new RTOS(folder, oldXmlFile));
		} else {
			// contents of download folder are not Amazon FreeRTOS
			fRemovePaths = Collections.emptySet();
		}
	}

	@Override
	public boolean isContentIncluded(String content) {
		IPath contentPath = new Path(content);
		// Content is excluded when any remove path is a segment-wise prefix of it. For example,
		// "a/b" excludes "a/b/c.c" but not "a/bc/d.c".
		return fRemovePaths.stream().noneMatch(p -> p.isPrefixOf(contentPath));
	}

	/**
	 * Returns paths that are specified in &lt;remove&gt; tag within &lt;setting&gt; tag.
	 * Note that assets between versions may be different, so the paths depend on the version.
	 * @param rtos RTOS to be analyzed
	 * @return paths to be removed
	 */
	private Collection<IPath> getRemovePaths(RTOS rtos) {
		// A missing package, setting node or remove node at any level yields an empty set, so
		// nothing is removed.
		Collection<String> removePaths = Optional.ofNullable(rtos.getPackage())
				.flatMap(p -> Optional.ofNullable(p.getSettingNode()))
				.flatMap(sn -> Optional.ofNullable(sn.getRemoveNode()))
				.map(RemoveNode::getPaths)
				.orElse(Collections.emptySet());
		return removePaths.stream().map(Path::new).collect(Collectors.toList());
	}

}
