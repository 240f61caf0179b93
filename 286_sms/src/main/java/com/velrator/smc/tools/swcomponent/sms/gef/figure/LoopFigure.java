/*
 * Container figure that holds four layout heights plus the inherited axis offset, exposed through
 * ILoopLayoutInfo. It only stores these values and computes none of them. Each getter returns zero
 * until the code laying out the loop has called the matching setter.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.figure;

public class LoopFigure extends BaseContainerFigure implements ILoopLayoutInfo {
	private int branchNoHeight;
	private int mainHeight;
	private int branchYesHeight;
	private int mainChildMaxAxisUpperHeight;

	@Override
	public void setBranchNoHeight(int height) {
		branchNoHeight = height;
	}

	@Override
	public int getBranchNoHeight() {
		return branchNoHeight;
	}

	@Override
	public void setBranchYesHeight(int height) {
		branchYesHeight = height;
	}

	@Override
	public int getBranchYesHeight() {
		return branchYesHeight;
	}

	@Override
	public void setMainHeight(int height) {
		mainHeight = height;
	}

	@Override
	public int getMainHeight() {
		return mainHeight;
	}

	@Override
	public void setMainChildMaxAxisUpperHeight(int height) {
		mainChildMaxAxisUpperHeight = height;
	}

	@Override
	public int getMainChildMaxAxisUpperHeight() {
		return mainChildMaxAxisUpperHeight;
	}
}
