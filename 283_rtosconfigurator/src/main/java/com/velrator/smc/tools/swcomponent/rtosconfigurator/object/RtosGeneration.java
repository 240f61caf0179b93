package com.velrator.smc.tools.swcomponent.rtosconfigurator.object;

import java.net.URL;

import org.eclipse.core.runtime.IPath;

/**
 * RtosGeneration represent data to generation content
 */
public abstract class RtosGeneration {
	/**
	 * File extension without the leading dot, for example "c", not ".c".
	 */
	private String extend;
	private IPath generatePath;
	private URL template;
	private String version;
	private String copyright;

	/* if true, file will regeneration otherwise, file will not regeneration */
	protected boolean isReGenerate = true;

	/**
	 * @param extend       file extend (NOT include '.')
	 * @param generatePath file generation path
	 * @param template     template use to generation
	 */
	protected RtosGeneration(String extend, IPath generatePath, URL template) {
		this.extend = extend;
		this.generatePath = generatePath;
		this.template = template;
	}

	public void setFileExtend(String extend) {
		this.extend = extend;
	}

	public String getFileExtend() {
		return this.extend;
	}

	public void setGeneratePath(IPath path) {
		this.generatePath = path;
	}

	public IPath getGeneratePath() {
		return this.generatePath;
	}

	public void setTempleate(URL template) {
		this.template = template;
	}

	public URL getTemplate() {
		return this.template;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return this.version;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	public String getCopyright() {
		return this.copyright;
	}

	public void setReGenerate(boolean isReGenerate) {
		// The default is true, so files are regenerated unless this is turned off.
		this.isReGenerate = isReGenerate;
	}

	public boolean isReGenerate() {
		return this.isReGenerate;
	}
}
