package com.velrator.smc.devassist.utilities;

/** An object implementing this interface is guaranteed as unique, using the
 * object returned by {@link IUniqueElement#getKey}.
 *
 */
public interface IUniqueElement<T>
{
	/**
	 * @return An object used to define a {@link IUniqueElement}.
	 */
	public T getKey();
}
