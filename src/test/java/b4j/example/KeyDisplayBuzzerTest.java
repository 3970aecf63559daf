/*
 * Drives the app's GPIO code through pi4j's simulated provider. The test sets the key pin and
 * reads the segment, digit and buzzer pins the app writes. The key checks depend on timing: holds
 * of 3.4 s, taps of 0.3 s or 1 s, and 600 ms after each release for the app to react.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pi4j.io.gpio.GpioFactory;
import com.pi4j.io.gpio.Pin;
import com.pi4j.io.gpio.PinState;
import com.pi4j.io.gpio.RaspiPin;
import com.pi4j.io.gpio.SimulatedGpioProvider;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The key, the display and the buzzer, on pi4j's simulated pins. */
class KeyDisplayBuzzerTest {
    private static SimulatedGpioProvider gpio;

    @BeforeAll
    static void start() throws Exception {
        Station.start();
        gpio = (SimulatedGpioProvider) GpioFactory.getDefaultProvider();
    }

    private static void press(long ms) throws InterruptedException {
        // The key is active low: a press drives GPIO_00 low and a release returns it high.
        gpio.setState(RaspiPin.GPIO_00, PinState.LOW);
        Thread.sleep(ms);
        gpio.setState(RaspiPin.GPIO_00, PinState.HIGH);
        Thread.sleep(600);
    }

    @Test
    void holdShortPressAndHoldChooseTheNextFormula() throws Exception {
        Station.get("/SqlNonQuery?query=INSERT+INTO+formulaslist+(fname,active)+VALUES+('Bread',1),('Cake',0)");
        Station.get("/Commands?cmd=StartApp");
        for (int tap = 0; tap < 4; tap++) {
            // Taps of 1 s are too short to count as a hold, so keymode stays 0.
            press(1000);
        }
        assertEquals(0, Station.onLoop(() -> main._keymode));
        press(3400);
        assertEquals(1, Station.onLoop(() -> main._keymode));
        press(300);
        assertEquals("F2", Station.onLoop(() -> segmetcontrol_mdl._led1 + segmetcontrol_mdl._led2));
        press(3400);
        assertEquals(0, Station.onLoop(() -> main._keymode));
        // group_concat returns 2 only when formula 2 is the sole active one.
        assertEquals("2", Station.sql("SELECT group_concat(idf) FROM formulaslist WHERE active = 1"));
        press(3400);
        press(300);
        // A short press in choose mode now wraps the choice back to F1.
        assertEquals("F1", Station.onLoop(() -> segmetcontrol_mdl._led1 + segmetcontrol_mdl._led2));
    }

    /** Segments a to g and p; a lit segment's pin is low. */
    private static final Pin[] SEGMENTS = {RaspiPin.GPIO_23, RaspiPin.GPIO_22, RaspiPin.GPIO_21, RaspiPin.GPIO_28,
            RaspiPin.GPIO_29, RaspiPin.GPIO_25, RaspiPin.GPIO_24, RaspiPin.GPIO_27};

    @Test
    void displayMultiplexesTheTwoDigits() throws Exception {
        Station.onLoop(() -> segmetcontrol_mdl._show("F7"));
        Thread.sleep(60);
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            seen.add(Station.onLoop(() -> {
                // GPIO_02 low means the first digit is selected; otherwise the second is.
                StringBuilder lit = new StringBuilder(gpio.getState(RaspiPin.GPIO_02).isLow() ? "1:" : "2:");
                for (Pin segment : SEGMENTS) {
                    lit.append(gpio.getState(segment).isLow() ? '1' : '0');
                }
                return lit.toString();
            }));
            Thread.sleep(7);
        }
        // Exactly two states must appear across the 40 samples: F on the first digit lights a, e,
        // f and g, and 7 on the second lights a, b and c.
        assertEquals(Set.of("1:10001110", "2:11100000"), seen);
    }

    @Test
    void buzzerSoundsForTheGivenTime() throws Exception {
        assertEquals(PinState.HIGH, Station.onLoop(() -> {
            main._setbazer(300);
            return gpio.getState(RaspiPin.GPIO_04);
        }));
        Thread.sleep(450);
        assertEquals(PinState.LOW, gpio.getState(RaspiPin.GPIO_04));
    }
}
