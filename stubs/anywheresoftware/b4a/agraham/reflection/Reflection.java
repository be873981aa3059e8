package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

/** Stand-in for the B4A reflection library: calls methods on Target. */
public class Reflection {
    public Object Target;

    public Object GetContext(BA ba) {
        return BA.applicationContext;
    }

    public Object RunMethod(String method) throws Exception {
        return invoke(Target.getClass().getMethod(method));
    }

    /**
     * Unlike the Reflection library, this stub does not convert arg to the named type, and
     * primitive type names such as java.lang.int fail.
     */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        return invoke(Target.getClass().getMethod(method, Class.forName(type)), arg);
    }

    Object invoke(Method m, Object... args) throws Exception {
        m.setAccessible(true);
        return m.invoke(Target, args);
    }
}
