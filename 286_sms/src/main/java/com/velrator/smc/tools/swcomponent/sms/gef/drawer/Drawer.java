package com.velrator.smc.tools.swcomponent.sms.gef.drawer;

import com.velrator.smc.tools.swcomponent.sms.SMSUtility;

/**
 * One drawer entry with an id, English and Japanese names, and an icon path. The setters are
 * package-private, so only code in this package fills it.
 */
public class Drawer implements IDrawer{
	
	private String id;
	private String enName;
	private String jpName;
	private String iconPath;
	
	/**
	 * @param id the id to set
	 */
	void setId(String id) {
		this.id = id;
	}
	/**
	 * @param name the name to set
	 */
	void setName(String name) {
		// Stores the name only in the field for the current locale; the other language's field is
		// left unchanged.
		if(SMSUtility.isJpLocale()){
			setJpName(name);
		}else{
			setEnName(name);
		}
	}
	/**
	 * @param enName the enName to set
	 */
	void setEnName(String enName) {
		this.enName = enName;
	}
	/**
	 * @param jpName the jpName to set
	 */
	void setJpName(String jpName) {
		this.jpName = jpName;
	}
	/**
	 * @param icon the icon to set
	 */
	void setIconPath(String icon) {
		this.iconPath = icon;
	}
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawer#getId()
	 */
	@Override
	public String getId() {
		return id;
	}
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawer#getName()
	 */
	@Override
	public String getName() {
		return SMSUtility.isJpLocale()?getJpName():getEnName();
	}
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawer#getEnName()
	 */
	@Override
	public String getEnName() {
		return enName;
	}
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawer#getJpName()
	 */
	@Override
	public String getJpName() {
		// An empty or null Japanese name falls back to the English one, so the Japanese locale
		// still gets a label.
		return jpName!=null && !jpName.isEmpty()?jpName:enName;
	}
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawer#getIconPath()
	 */
	@Override
	public String getIconPath() {
		return iconPath;
	}

}
