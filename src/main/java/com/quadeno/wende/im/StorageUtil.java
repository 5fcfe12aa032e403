package com.quadeno.wende.im;

import android.content.Context;

import java.io.File;

/**
 * The folder where the app keeps its IM files.
 */
public class StorageUtil {

    private static File sStorageDir;

    /**
     * Creates the storage folder and keeps it. A null path means the app's external files folder
     * (its internal files folder when no external storage is mounted).
     */
    public static void init(Context context, String path) {
        File dir;
        if (path != null) {
            dir = new File(path);
        } else {
            dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        sStorageDir = dir;
    }
}
