package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 生成完整的C语言风格的头文件代码
 */
public class G16TAUConfigurationCHeadCode extends ConfigurationCHeadCode {
	public G16TAUConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * 返回代码的全局信息
	 */
	@Override
	public Collection<Global> getGlobal() {
		// The copy constructor gives a new list, so adding entries never alters the collection
		// returned by the parent.
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		//添加内容
		addHeaderFileGlobal(globals);
		return globals;
	}

	/**
	 * 添加内容
	 */
	private void addHeaderFileGlobal(Collection<Global> globals){
		//添加内容
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globals.add(new Global(namespace, key, value));

		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportTAU";
		globals.add(new Global(namespace, key, value));

		key = "Header";
		// The header name is file name, a dot, then extension; for a file "X" with extension "h"
		// it is "X.h".
		value = getFileName() + "." + getFileExtend();
		globals.add(new Global(namespace, key, value));
	}
}
