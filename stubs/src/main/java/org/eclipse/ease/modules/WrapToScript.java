// Stand-in for the EASE (Eclipse Advanced Scripting Environment) host annotation, which no registry serves: marks a module method that scripts may call.
package org.eclipse.ease.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WrapToScript {
}
