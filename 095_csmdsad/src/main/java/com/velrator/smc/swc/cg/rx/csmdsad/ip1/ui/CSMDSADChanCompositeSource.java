package com.velrator.smc.swc.cg.rx.csmdsad.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * @ingroup SWC_UI
 *
 * 完成类CSMDSADChanComposite的创建，完成AbstractCompositeSource的函数复写。
 */
public class CSMDSADChanCompositeSource extends AbstractCompositeSource {

	/**
	 * @ingroup SWC_UI
	 * @brief 构造函数。
	 * //
	 * @param allocatalbe Allocatable对象。
	 * //
	 * @return none
	 */
	public CSMDSADChanCompositeSource(Allocatable allocatalbe) {
		// The allocatable is passed unchanged to the base source.
		super(allocatalbe);
	}

	/**
	 * @ingroup SWC_UI
	 * @brief 创建一个CSMDSADChanComposite类;
	 * //
	 * @param parent 父窗口;
	 * @param style 子窗口风格标识;
	 * //
	 * @return 返回一个CSMDSADChanComposite对象
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		// Each call builds a new composite. Its constructor creates all the widgets at once,
		// before any option binding.
		return new CSMDSADChanComposite(parent, style);
	}
}
