/*
 * A fixed set of game states as a type-safe enumeration: the private constructor means only these
 * four instances exist, so states compare by reference, and State() gives their numbers 1 to 4.
 */
package com.selbelor.newyorkmetrorush;

/* * State Variables..
 */
public class GameState
{
        private final int state;
        public static final GameState PAUSED = new GameState(1);
        public static final GameState PLAYING = new GameState(2);
        public static final GameState GAMEOVER = new GameState(3);
        public static final GameState GAMEINITIAL = new GameState(4);

        /**
         * Default Constructor
         *
         * @param state
         */
        private GameState(int state)
        {
                this.state = state;
        }

        /**
         * Get the State Of a Game..
         *
         * @return
         */
        public int State()
        {
                return state;
        }
}
