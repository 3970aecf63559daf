// Stand-in for the runtime's B4AClass: the base of a class module's instances, holding their BA.
package anywheresoftware.b4a;

public class B4AClass {
    public abstract static class ImplB4AClass {
        public BA ba;
    }
}
