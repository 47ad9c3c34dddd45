/*
 * A reflective view of a callable: call it with positional arguments or a map of arguments, and
 * read its parameters, return type, type parameters, visibility and modifiers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectFunction extends ReflectBase {
    Object call(Object... args);

    Object callBy(Map arguments);

    List getParameters();

    ReflectType getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
