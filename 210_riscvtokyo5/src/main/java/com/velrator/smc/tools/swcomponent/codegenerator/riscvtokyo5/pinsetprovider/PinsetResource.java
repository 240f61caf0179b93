/*
 * Maps platform groups to contributions of the pinSetInformation extension point and opens the
 * resource file each contribution names. The first getResource call fills a static
 * group-to-instance cache from every configuration element of every extension. Each instance only
 * wraps its element and reads the group and resource attributes when asked, opening the resource
 * through SWPlugin from the contributor's bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.riscvtokyo5.pinsetprovider;

import com.velrator.smc.tools.swcomponent.SWPlugin;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

/**
 * TOKYO5のピン設定グループ情報を表します。
 */
public class PinsetResource {

	/**
	 * エクステンション・ポイント名
	 */
	private static final String EXTENSIONPOINT_NAME = "pinSetInformation";

	// 属性名
	private static final String ATT_GROUP = "group"; //$NON-NLS-1$
	private static final String ATT_RESOURCE = "resource"; //$NON-NLS-1$

	/**
	 * プラットフォームグループと{@link PinsetResource}のマップ
	 */
	private static Map<String, PinsetResource> resources;

	// エクステンション
	private IConfigurationElement element;

	/**
	 * エクステンションから取得したエレメントを指定して{@link PinsetResource}を生成します。
	 * 
	 * @param element
	 *            エレメント
	 */
	public PinsetResource(IConfigurationElement element) {
		this.element = element;
	}

	/**
	 * 指定したプラットフォームグループに対応する{@link PinsetResource}を返します。
	 * 
	 * @param group
	 *            プラットフォームグループ
	 * @return プラットフォームグループに対応する{@link PinsetResource}
	 */
	public static PinsetResource getResource(String group) {
		parseResourceExtension();
		// Returns null when no contributed element carries this group.
		return resources.get(group);
	}

	/**
	 * 
	 * エクステンションをパースします。
	 */
	private static void parseResourceExtension() {
		// The cache is filled only once; later calls reuse it and never rescan the registry.
		if (resources != null)
			return;
		// キャッシュ
		resources = new HashMap<String, PinsetResource>();

		// エクステンション&エクステンションポイントの取得
		IExtension[] extensions = Platform.getExtensionRegistry().getExtensionPoint(
				"com.velrator.smc.tools.swcomponent.codegenerator.riscvtokyo5", EXTENSIONPOINT_NAME).getExtensions();

		for (IExtension extension : extensions) {
			// 各コントリビューターに対する設定
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				PinsetResource resource = new PinsetResource(element);
				// When two elements share a group, the one visited later replaces the earlier
				// entry.
				resources.put(resource.getGroup(), resource);
			}
		}
	}

	/**
	 * プラットフォームグループを取得します。
	 * 
	 * @return プラットフォームグループ
	 */
	public String getGroup() {
		return element.getAttribute(ATT_GROUP);
	}

	/**
	 * 入力ストリームを取得します。
	 * 
	 * @return 入力ストリーム
	 */
	public InputStream getInputStream() {
		// The resource path is resolved in the contributing bundle, named by its contributor, not
		// in this plugin.
		String symbolicName = element.getContributor().getName();
		String resoucePath = element.getAttribute(ATT_RESOURCE);
		return SWPlugin.getInputStream(symbolicName, resoucePath);
	}

}
