/*
 * Produces new objects by calling a stored constructor with no arguments, and turns reflection
 * failures into unchecked errors.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectiveFactory implements Factory<Object> {
    public final Constructor constructor;

    public ReflectiveFactory(Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public final Object create() {
        try {
            return constructor.newInstance();
        } catch (InstantiationException e) {
            // Instantiation fails when the declaring class cannot be instantiated, such as an
            // abstract class.
            throw new RuntimeException(FrameworkMediaDrmFactory.newBuilderWith("Failed to invoke ")
                    .append(constructor).append(" with no args").toString(), e);
        } catch (InvocationTargetException e) {
            // Unwraps to the exception the constructor itself threw, so callers see the real
            // cause.
            throw new RuntimeException(FrameworkMediaDrmFactory.newBuilderWith("Failed to invoke ")
                    .append(constructor).append(" with no args").toString(), e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
