/*
 * Holds the file and byte counters that DeleteVisitor.recordFile raises, and the callback fixed at
 * construction.
 */
package com.veltedex.qpatch;

/**
 * What a delete visitor has recorded: the files and their bytes. Its callback hears of each
 * finished directory.
 */
public class DeleteReport {

    public interface Callback {
        void onFinished();
    }

    private final Callback callback;
    public long files;
    public long bytes;

    public DeleteReport(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}
