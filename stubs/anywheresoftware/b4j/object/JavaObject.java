package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Method;

/** Stand-in for the B4A JavaObject library: calls a method, by name, on an object or a class. */
public class JavaObject extends AbsObjectWrapper<Object> {
    public Object RunMethod(String method, Object[] args) throws Exception {
        Object target = getObject();
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        int n = args == null ? 0 : args.length;
        // Matches only the name and argument count; B4A's JavaObject also matches argument types.
        for (Method m : cls.getMethods())
            if (m.getName().equals(method) && m.getParameterCount() == n)
                return m.invoke(target instanceof Class ? null : target, args);
        throw new NoSuchMethodException(method);
    }
}
