/*
 * Creates instances by calling a wrapped method with the requested class and Object.class, once
 * checkInstantiable has accepted rawType.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveCreator extends CodeWriterBase {
    public final Method method;

    @Override
    public final <T> T createInstance(Class<T> rawType) throws Exception {
        CodeWriterBase.checkInstantiable(rawType);
        // the wrapped static method allocates an instance of rawType
        Method allocator = this.method;
        Class objectType = Object.class;
        // A null receiver works only if the method is static; any exception from invoke propagates
        // out of createInstance.
        return (T)allocator.invoke((Object)null, rawType, objectType);
    }

    public ReflectiveCreator(Method method) {
        this.method = method;
    }
}
