/*
 * Stand-in for the maker's utility library: named strings kept on the device in RMS, one record
 * store per name.
 */
package com.selbelor.utilities.tools;

import javax.microedition.rms.RecordStore;

public class FileHandler {

    public static String ReadData(String aName, String aDefault) {
        try {
            RecordStore store = RecordStore.openRecordStore(aName, false);
            try {
                if (store.getNumRecords() > 0) {
                    return new String(store.getRecord(1), "UTF-8");
                }
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception ex) {
            // No such store yet: the default stands.
        }
        return aDefault;
    }

    public static void WriteData(String aName, String aValue) {
        try {
            RecordStore store = RecordStore.openRecordStore(aName, true);
            byte[] data = aValue.getBytes("UTF-8");
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
