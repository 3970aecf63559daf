// Stand-in for the runtime's Timer: raises <EventName>_Tick on the message loop every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private int run;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        // Unlike the runtime's Timer, eventName is not lower-cased here.
        this.event = eventName + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        run++;
        if (enabled) {
            next(run);
        }
    }

    private void next(int thisRun) {
        BA.post(() -> {
            if (run == thisRun) {
                ba.raiseEvent(this, event);
                if (run == thisRun) {
                    next(thisRun);
                }
            }
        }, interval);
    }
}
