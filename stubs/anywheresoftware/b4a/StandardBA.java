// Stand-in for the runtime's StandardBA: the BA of a module or class instance.
package anywheresoftware.b4a;

public class StandardBA extends BA {
    public StandardBA(String packageName, String className, Object eventsTarget) {
        super(packageName, className, eventsTarget);
    }
}
