package com.selbelor.newyorkmetrorush;

import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * Plays the games' sounds. Players are numbered from 1 in the order they were started; a stopped
 * player leaves its place empty so that the numbers of the others stay.
 */
public class SoundPlayer implements PlayerListener {

    private IMmitSoundPlayerInterface mListener;
    private Vector mPlayers = new Vector();

    public SoundPlayer(IMmitSoundPlayerInterface aListener) {
        mListener = aListener;
    }

    /**
     * Plays the resource aLoopCount times. A sound the device can't play is skipped.
     */
    public void playSoundMP3(String aResource, int aLoopCount) {
        try {
            Player player = Manager.createPlayer(getClass().getResourceAsStream(aResource), "audio/mpeg");
            mPlayers.addElement(player);
            player.addPlayerListener(this);
            player.setLoopCount(aLoopCount);
            player.start();
        } catch (Exception ex) {
            System.out.println("Sound skipped: " + aResource + " " + ex);
        }
    }

    /**
     * Stops the aNumber-th player started, counting from 1.
     */
    public void stopPlayer(int aNumber) {
        if (aNumber <= mPlayers.size()) {
            Player player = (Player) mPlayers.elementAt(aNumber - 1);
            mPlayers.setElementAt(null, aNumber - 1);
            stop(player);
        }
    }

    public void stopAllPlayer() {
        for (int i = 0; i < mPlayers.size(); i++) {
            Player player = (Player) mPlayers.elementAt(i);
            mPlayers.setElementAt(null, i);
            stop(player);
        }
    }

    private void stop(Player aPlayer) {
        if (aPlayer != null) {
            try {
                aPlayer.stop();
            } catch (Exception ex) {
            }
            aPlayer.close();
        }
    }

    public void playerUpdate(Player aPlayer, String aEvent, Object aData) {
        int index = mPlayers.indexOf(aPlayer);
        if (PlayerListener.END_OF_MEDIA.equals(aEvent) && index >= 0) {
            mListener.MMITSoundPlayCompleted(index + 1);
        }
    }
}
