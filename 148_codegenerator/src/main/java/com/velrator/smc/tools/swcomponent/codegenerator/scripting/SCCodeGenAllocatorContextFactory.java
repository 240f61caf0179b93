/*
 * Eclipse adapter factory that turns an IAllocatorContext into an ISCAllocatorContext, the only
 * adapter type it advertises. Each call builds a fresh SCAllocatorContext holding one
 * SCCodeGenAllocator per allocator of the context, in the context's order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scripting;

import com.velrator.smc.configuration.scripting.api.ISCAllocator;
import com.velrator.smc.configuration.scripting.api.ISCAllocatorContext;
import com.velrator.smc.configuration.scripting.api.SCAllocatorContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.IAllocatorContext;

import java.util.List;

import org.eclipse.core.runtime.IAdapterFactory;

public class SCCodeGenAllocatorContextFactory implements IAdapterFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {

		// adapterType is not inspected; any object that is not an IAllocatorContext yields null.
		if (adaptableObject instanceof IAllocatorContext) {
			IAllocatorContext context = (IAllocatorContext) adaptableObject;
			return (T) createAllocatorContext(context);
		}
		return null;
	}

	@Override
	public Class<?>[] getAdapterList() {

		return new Class[] { ISCAllocatorContext.class };
	}

	private ISCAllocatorContext createAllocatorContext(IAllocatorContext context) {

		// The cast widens each element to ISCAllocator so that toList produces the
		// List<ISCAllocator> which SCAllocatorContext takes.
		List<ISCAllocator> allocators = context.getAllocators().stream().map(SCCodeGenAllocator::new)
				.map(ISCAllocator.class::cast).toList();
		return new SCAllocatorContext(allocators);
	}
}
