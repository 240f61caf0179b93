package com.velrator.smc.parser.buildinfunction;

import java.util.List;

/*
 * @brief when expression call the function, use this function to callback.
 */
public interface  BuiltInFunction{
	/* Return: the value of function. */
	String callBack(List<String> arguments);
}
