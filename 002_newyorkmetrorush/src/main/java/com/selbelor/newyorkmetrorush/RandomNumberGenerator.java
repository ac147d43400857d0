package com.selbelor.newyorkmetrorush;

import java.util.Random;

/**
 * Random whole numbers for both games: lanes, block images and directions.
 */
public class RandomNumberGenerator {

    private static Random mRandom = new Random();

    /**
     * A random int from aMin to aMax, both included.
     */
    public static int GetRandomNumber(int aMin, int aMax) {
        return aMin + mRandom.nextInt(aMax - aMin + 1);
    }
}
