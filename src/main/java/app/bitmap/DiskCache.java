package app.bitmap;

import h4.h_2;

import java.io.File;

import t1.e_2;

/**
 * Maps a key to its cache file and writes data under a key.
 */
public interface DiskCache {
    File getCacheFile(e_2 key);

    void write(e_2 key, h_2 data);
}
