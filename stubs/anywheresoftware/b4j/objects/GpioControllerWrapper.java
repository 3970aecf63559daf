// Stand-in for the runtime's GPIO wrappers, over pi4j 1.2 (WiringPi pin numbers; PI4J_PLATFORM=simulated
// runs them on pi4j's simulated provider). A pin's changes raise <EventName>_StateChange on the message loop.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;

import com.pi4j.io.gpio.GpioFactory;
import com.pi4j.io.gpio.GpioPinDigitalInput;
import com.pi4j.io.gpio.GpioPinDigitalOutput;
import com.pi4j.io.gpio.PinPullResistance;
import com.pi4j.io.gpio.PinState;
import com.pi4j.io.gpio.RaspiPin;
import com.pi4j.io.gpio.event.GpioPinListenerDigital;

public class GpioControllerWrapper {
    public void Initialize() {
        GpioFactory.getInstance();
    }

    public static class GpioPinDigitalInputWrapper {
        private GpioPinDigitalInput pin;

        public void Initialize(BA ba, String eventName, int pinNumber) {
            pin = GpioFactory.getInstance().provisionDigitalInputPin(RaspiPin.getPinByAddress(pinNumber));
            pin.addListener((GpioPinListenerDigital) event -> ba.raiseEventFromDifferentThread(this, null, 0,
                    eventName + "_statechange", false, new Object[] {event.getState().isHigh()}));
        }

        public void SetPinPullResistance(PinPullResistance resistance) {
            pin.setPullResistance(resistance);
        }

        public boolean getState() {
            return pin.isHigh();
        }
    }

    public static class GpioPinDigitalOutputWrapper {
        private GpioPinDigitalOutput pin;

        public void Initialize(int pinNumber, boolean initialState) {
            pin = GpioFactory.getInstance().provisionDigitalOutputPin(RaspiPin.getPinByAddress(pinNumber),
                    PinState.getState(initialState));
        }

        public void setState(boolean state) {
            pin.setState(state);
        }
    }
}
