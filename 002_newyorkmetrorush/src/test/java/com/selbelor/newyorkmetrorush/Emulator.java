package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.device.ui.CommandUI;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Runs the program's MainMIDlet in MicroEmulator's Headless host and drives the current screen
 * through the emulator's display, as the device does (shared/DESIGN.md).
 */
public class Emulator {

    private static final String URL_REQUEST = "MIDlet requests that the device handle the following URL: ";

    /**
     * The URLs the MIDlet handed to the device's browser.
     */
    public static final List<String> urls = new Vector<>();

    static {
        Message.addListener((level, title, text, throwable) -> {
            if (text.startsWith(URL_REQUEST)) {
                urls.add(text.substring(URL_REQUEST.length()));
            }
        });
    }

    /**
     * Starts the MIDlet at the program's screen size with its .jad, the score server's URL set to
     * aServerUrl, and waits for the sound check after the splash.
     */
    public static void start(int aWidth, int aHeight, String aServerUrl) throws Exception {
        Path jad = Files.createTempFile("test", ".jad");
        jad.toFile().deleteOnExit();
        Files.write(jad, Files.readAllLines(Paths.get("newyorkmetrorush.jad")).stream()
                .map(line -> line.startsWith("Score-Server-URL:") ? "Score-Server-URL: " + aServerUrl : line)
                .collect(Collectors.toList()));
        Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "--resizableDevice",
            "" + aWidth, "" + aHeight, "--propertiesjad", jad.toString(), MainMIDlet.class.getName()});
        waitFor(SplashScreenView.class);
        waitFor(SoundCheck.class);
    }

    /**
     * Starts the MIDlet and answers the sound check, up to the main menu.
     */
    public static void startToMenu(int aWidth, int aHeight, boolean aSound) throws Exception {
        start(aWidth, aHeight, "http://127.0.0.1:1/scores");
        // The yes button stands left of the centre, no right of it, from half way down.
        tap(aSound ? aWidth / 2 - 20 : aWidth / 2 + 20, aHeight / 2 + 5);
        waitFor(MainMenu.class);
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    public static Displayable current() {
        return display().getCurrent();
    }

    /**
     * Waits until a screen of the given class is current and its events are handled.
     */
    public static <T> T waitFor(Class<T> aScreen) throws InterruptedException {
        await(aScreen.getSimpleName(), () -> aScreen.isInstance(current()));
        idle();
        return aScreen.cast(current());
    }

    /**
     * Waits up to fifteen seconds for the condition to hold.
     */
    public static void await(String aWhat, BooleanSupplier aCondition) throws InterruptedException {
        for (int i = 0; i < 300 && !aCondition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue("expected " + aWhat + " (current: " + current() + ")", aCondition.getAsBoolean());
    }

    /**
     * Waits until the events queued so far are handled, and those they queue in turn (a screen
     * change queues the new screen's show, which queues the old screen's hide). An ended MIDlet
     * handles none.
     */
    public static void idle() throws InterruptedException {
        for (int depth = 0; depth < 3; depth++) {
            CountDownLatch handled = new CountDownLatch(1);
            display().getDisplay().callSerially(handled::countDown);
            assertTrue(handled.await(5, TimeUnit.SECONDS) || ended());
        }
    }

    /**
     * A tap: the release comes once the press is handled, as a finger's does.
     */
    public static void tap(int aX, int aY) throws InterruptedException {
        press(aX, aY);
        release(aX, aY);
    }

    public static void press(int aX, int aY) throws InterruptedException {
        display().pointerPressed(aX, aY);
        idle();
    }

    public static void release(int aX, int aY) throws InterruptedException {
        display().pointerReleased(aX, aY);
        idle();
    }

    public static void swipe(int aFromX, int aToX, int aY) throws InterruptedException {
        press(aFromX, aY);
        display().pointerDragged((aFromX + aToX) / 2, aY);
        release(aToX, aY);
    }

    /**
     * Chooses the current screen's command with the given label, as its soft key does.
     */
    public static void command(String aLabel) throws InterruptedException {
        for (Object ui : display().getCurrentUI().getCommandsUI()) {
            Command command = ((CommandUI) ui).getCommand();
            if (command.getLabel().equals(aLabel)) {
                display().commandAction(command, current());
                idle();
                return;
            }
        }
        fail("no command " + aLabel + " on " + current());
    }

    /**
     * Paints the current screen into an image of the screen's size, as the device does.
     */
    public static Image screenshot() {
        Image image = Image.createImage(MMITMainMidlet.GetScreenWidth(), MMITMainMidlet.GetScreenHeight());
        display().paint(image.getGraphics());
        return image;
    }

    public static int pixel(Image aImage, int aX, int aY) {
        int[] rgb = new int[1];
        aImage.getRGB(rgb, 0, 1, aX, aY, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /**
     * Puts a player in place of the game's SoundPlayer that only records what it is asked to play.
     */
    public static List<String> spySounds() {
        List<String> sounds = new Vector<>();
        MainMIDlet.mSoundPlayer = new SoundPlayer(MainMIDlet.mMainMidletS) {

            public void playSoundMP3(String aResource, int aLoopCount) {
                sounds.add(aResource);
            }
        };
        return sounds;
    }

    /**
     * Whether the MIDlet has ended and the emulator's launcher took its place.
     */
    public static boolean ended() {
        return !(MIDletBridge.getCurrentMIDlet() instanceof MainMIDlet);
    }
}
