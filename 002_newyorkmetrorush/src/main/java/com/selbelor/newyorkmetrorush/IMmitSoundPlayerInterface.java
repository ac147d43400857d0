package com.selbelor.newyorkmetrorush;

/**
 * Implemented by classes that want to hear when sound playback completes.
 */
public interface IMmitSoundPlayerInterface
{

        /**
         * When Sound Play Completed
         *
         * @param aNumber
         */
        public void MMITSoundPlayCompleted(int aNumber);
}
