package com.selbelor.newyorkmetrorush;

import javax.microedition.lcdui.Image;

/**
 * Steps of the tower game shared by its tests.
 */
class Tower {

    /**
     * From the main menu through the choose-tower screen into the game.
     */
    static MainCanvas play() throws InterruptedException {
        ChooseTowerTest.open();
        Emulator.tap(195, 230);
        return Emulator.waitFor(MainCanvas.class);
    }

    /**
     * The left x of the first base or block pixel on row aY of the screen, -1 if none.
     */
    static int blockX(Image aScreen, int aY) {
        for (int x = 0; x < 240; x++) {
            int c = Emulator.pixel(aScreen, x, aY);
            if (c == 0x705030 || c == 0xA08060) {
                return x;
            }
        }
        return -1;
    }

    static int blockX(int aY) {
        return blockX(Emulator.screenshot(), aY);
    }

    /**
     * Drops the hanging block as soon as it appeared, so that it lands on the one below.
     */
    static void land() throws InterruptedException {
        int score = MainMIDlet.mGameScore, stars = MainMIDlet.mStarScore;
        Emulator.tap(120, 200);
        Emulator.await("landing", () -> MainMIDlet.mGameScore == score + 10 && MainMIDlet.mStarScore == stars + 1);
    }

    /**
     * Drops the hanging block (row 60) once it swung more than half off the top of the stack
     * (row 230).
     */
    static void dropOff() throws InterruptedException {
        int below = blockX(230);
        Emulator.await("swing off", () -> {
            int x = blockX(60);
            return x >= 0 && (x <= below - 45 || x >= below + 65);
        });
        Emulator.tap(120, 200);
    }

    static void miss() throws InterruptedException {
        dropOff();
        Emulator.waitFor(LevelFailed.class);
    }
}
