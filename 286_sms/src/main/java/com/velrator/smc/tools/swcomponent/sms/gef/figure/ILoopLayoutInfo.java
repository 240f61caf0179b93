package com.velrator.smc.tools.swcomponent.sms.gef.figure;

/**
 * Loop Layout Info
 *
 */
public interface ILoopLayoutInfo extends IAxisInfo {
	/**
	 * set branch no height
	 * 
	 * @param height
	 */
	void setBranchNoHeight(int height);

	/**
	 * get branch no height
	 * 
	 * @return branch no height
	 */
	int getBranchNoHeight();

	/**
	 * set branch yes height
	 * 
	 * @param height
	 */
	void setBranchYesHeight(int height);

	/**
	 * get branch yes height
	 * 
	 * @return branch yes height
	 */
	int getBranchYesHeight();

	/**
	 * set main height
	 * 
	 * @param height
	 */
	void setMainHeight(int height);

	/**
	 * get main height
	 * 
	 * @return main height
	 */
	int getMainHeight();

	/**
	 * set main child max axis upper height
	 * 
	 * @param height
	 */
	void setMainChildMaxAxisUpperHeight(int height);

	/**
	 * get main child max axis upper height
	 * 
	 * @return main child max axis upper height
	 */
	int getMainChildMaxAxisUpperHeight();
}
