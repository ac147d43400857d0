package com.selbelor.newyorkmetrorush;

/**
 * Implemented by classes that load a flag given its name.
 */
public interface LoadingFlagCallBack
{
        /**
         * To Load a Flag
         */
        public void LoadFlag(String flag);
}
