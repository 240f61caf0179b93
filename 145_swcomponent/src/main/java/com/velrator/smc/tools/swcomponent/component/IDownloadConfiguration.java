package com.velrator.smc.tools.swcomponent.component;

import java.net.URL;
import java.nio.file.Path;
import java.util.List;

/**
 * The files are fetched from getDownloadUrls into getDownloadLocation. refreshConfiguration is
 * then given the saved file names.
 */
public interface IDownloadConfiguration {

	/**
	 * @return 返回下载配置项的版本信息
	 */
	public String getVersion();

	/**
	 * @return 返回需要下载的资源的路径
	 */
	public List<URL> getDownloadUrls();

	/**
	 * @return 返回需要下载保持的位置
	 */
	public Path getDownloadLocation();

	/**
	 * 下载完成后刷新本地配置项到全局缓存中
	 * 
	 * @param files
	 *            下载保持的文件路径名称
	 */
	public void refreshConfiguration(List<String> files);

}
