/*
 * Supplies the status icon shown for each configuration in the component tree. A configuration is
 * first reduced to a string key from its kind, its in-use flag, its problem checker and its issue
 * checker. The key then picks a plugin icon, optionally overlaid with an error or conflict marker.
 * The created image is cached in an ImageRegistry under that key, so it is shared by every
 * configuration that maps to the same key, and all cached images are released together by dispose.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.tree;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeLabelProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class TreeLabelForConfigurator implements ITreeLabelProvider{

	private static final String KEY_USED_UNKNOWN_CONFIG_ICON = "usedUnknownConfigIcon";

	private static final String KEY_USED_CONFIG_ICON = "usedConfigIcon";

	private static final String KEY_USED_ERR_CONFIG_ICON = "usedErrConfigIcon";

	private static final String KEY_UNUSED_UNKNOWN_CONFIG_ICON = "unusedUnknownConfigIcon";

	private static final String KEY_UNUSED_CONFIG_ICON = "unusedConfigIcon";
	
	private static final String KEY_UNUSED_ERR_CONFIG_ICON = "unusedErrConfigIcon";

	private static final String KEY_USED_CONFLICT_CONFIG_ICON = "usedConflictConfigIcon";

	/**
	 * The registry owns the images it holds, so callers must not dispose a returned image
	 * themselves; they are released only through dispose.
	 */
	private ImageRegistry imageCache = new ImageRegistry();
	
	public TreeLabelForConfigurator() {
	}
	
	/**
	 * 获取配置的状态图标
	 * <pre>
	 * 
	 * @param configuration
	 * @return
	 * </pre>
	 */
	public Image getConfigurationImageStatus(IConfiguration configuration) {
		String imageKey = getImageKey(configuration);
		// The cache is lazy: the first request for a key creates the image and stores it. A key
		// whose image could not be created is not stored, so creation is retried on the next call.
		Image configImage = imageCache.get(imageKey);
		if(configImage == null) {
			configImage = createConfigImage(imageKey);
			if(configImage != null) {
				imageCache.put(imageKey, configImage);
			}
		}
		return configImage;
	}
	
	/**
	 * <pre>
	 * 根据key查找并创建配置的状态图标
	 * 
	 * @param imageKey
	 * @return
	 * </pre>
	 */
	private Image createConfigImage(String imageKey) {
		Image configImage = null;
		ImageDescriptor iconImageDes = null;
		// A null key yields no image instead of reaching the switch, since switching on a null
		// String throws.
		if(imageKey == null) {
			return null;
		}
		// The error and conflict variants reuse the plain used or unused icon path with an
		// overlay. A key that matches no case leaves the descriptor null, and the method then
		// returns null.
		switch (imageKey) {
		case KEY_UNUSED_CONFIG_ICON:
			iconImageDes = FAAPlugin.getImageDescriptor("resources/icons/Icon_UnusedConfiguration.png");
			break;
		case KEY_USED_CONFIG_ICON:
			iconImageDes = FAAPlugin.getImageDescriptor("resources/icons/Icon_UsedConfiguration.png");
			break;
		case KEY_USED_CONFLICT_CONFIG_ICON:
			iconImageDes = createConflictConfigImageDescriptor("resources/icons/Icon_UsedConfiguration.png");
			break;
		case KEY_USED_ERR_CONFIG_ICON:
			iconImageDes = createErrConfigImageDescriptor("resources/icons/Icon_UsedConfiguration.png");
			break;
		case KEY_UNUSED_ERR_CONFIG_ICON:
			iconImageDes = createErrConfigImageDescriptor("resources/icons/Icon_UnusedConfiguration.png");
			break;
		case KEY_UNUSED_UNKNOWN_CONFIG_ICON:
			iconImageDes = FAAPlugin.getImageDescriptor("resources/icons/Icon_UnusedUnknownConfig.png");
			break;
		case KEY_USED_UNKNOWN_CONFIG_ICON:
			iconImageDes = FAAPlugin.getImageDescriptor("resources/icons/Icon_UsedUnknownConfig.png");
		}
		if(iconImageDes != null) {
			configImage = iconImageDes.createImage();
		}
		
		return configImage;
	}
	
	/**
	 * <pre>
	 * 获取有错误的配置的图标描述信息
	 * 
	 * @param configIconPath
	 * @return
	 * </pre>
	 */
	private ImageDescriptor createErrConfigImageDescriptor(String configIconPath) {
		if(configIconPath == null || configIconPath.isEmpty()) {
			return null;
		}
		ImageDescriptor iconImageDes = null;
		//获取配置的图标
		ImageDescriptor configImageDescriptor = FAAPlugin.getImageDescriptor(configIconPath);
		//获取错误图标
		ImageDescriptor errImageDescriptor = FAAPlugin.getImageDescriptor("resources/icons/Icon_ErrorOverlap.png");
		// The overlay is built only when the error marker is found; otherwise null is returned and
		// no image is made for this key.
		if(errImageDescriptor != null) {
			//创建重叠覆盖图标
			iconImageDes = new DecorationOverlayIcon(configImageDescriptor, errImageDescriptor , IDecoration.BOTTOM_LEFT);
		}
		return iconImageDes;
	}
	
	/**
	 * <pre>
	 * 获取在使用但是有冲突的配置的图标描述信息
	 * 
	 * @param configIconPath
	 * @return
	 * </pre>
	 */
	private ImageDescriptor createConflictConfigImageDescriptor(String configIconPath) {
		if(configIconPath == null || configIconPath.isEmpty()) {
			return null;
		}
		ImageDescriptor iconImageDes = null;
		//获取配置的图标
		ImageDescriptor configImageDescriptor = FAAPlugin.getImageDescriptor(configIconPath);
		//获取冲突图标
		ImageDescriptor conflictImageDescriptor = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_DEC_FIELD_ERROR);
		if(conflictImageDescriptor != null) {
			//创建重叠覆盖图标
			iconImageDes = new DecorationOverlayIcon(configImageDescriptor, conflictImageDescriptor , IDecoration.BOTTOM_LEFT);
		}
		return iconImageDes;
	}
	
	
	/**
	 * <pre>
	 * 得到配置所处的状态类型
	 * 
	 * @param configuration
	 * @return
	 * </pre>
	 */
	private String getImageKey(IConfiguration configuration) {
		// Unknown configurations get only the used or unused unknown icon, with no conflict or
		// error check. For the others, an unused one gets the plain unused icon. A used one is
		// checked for a conflict before an error, so a used configuration that has both problems
		// and errors shows the conflict icon.
		if(isUnknown(configuration)) {
			if(configuration.getInuse()) {
				return KEY_USED_UNKNOWN_CONFIG_ICON;
			} else {
				return KEY_UNUSED_UNKNOWN_CONFIG_ICON;
			}
		} else {
			if(!configuration.getInuse()) {
				return KEY_UNUSED_CONFIG_ICON;
			} else if (hasConflict(configuration)) {
				return KEY_USED_CONFLICT_CONFIG_ICON;
			} else {
				if(hasError(configuration))
					return KEY_USED_ERR_CONFIG_ICON;
				else
					return KEY_USED_CONFIG_ICON;
			}
		}
	}
	
	/**
	 * <pre>
	 * 判断配置是否为不支持的配置
	 * 
	 * @param configuration
	 * @return
	 * </pre>
	 */
	private boolean isUnknown(IConfiguration configuration) {
		// A configuration is unknown only when it is a ComponentNotSupportConfiguration; no other
		// test is made.
		if(configuration instanceof ComponentNotSupportConfiguration) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * <pre>
	 * 判断配置是否有冲突
	 * 
	 * @param configuration
	 * @return
	 * </pre>
	 */
	private boolean hasConflict(IConfiguration configuration) {
		IConfigurationProblemChecker problemChecker = configuration.getAdapter(IConfigurationProblemChecker.class);
		// A missing problem checker counts as no conflict; any non-empty problem collection counts
		// as a conflict.
		if(problemChecker != null && !problemChecker.getProblems().isEmpty()) {
			return true;
		}
		return false;
	}
	
	/**
	 * <pre>
	 * 判断配置是否有错误
	 * 
	 * @param configuration
	 * @return
	 * </pre>
	 */
	private boolean hasError(IConfiguration configuration) {
		IConfigurationIssueChecker issueChecker = configuration.getAdapter(IConfigurationIssueChecker.class);
		// Likewise, a missing issue checker counts as no error.
		if(issueChecker != null && issueChecker.hasError()) {
			return true;
		}
		return false;
	}
	
	/**
	 * 释放配置使用的资源
	 */
	public void dispose() {
		// This disposes all cached images, and icons already handed out become unusable, so call
		// it only once the tree no longer shows them.
		imageCache.dispose();
	}
}
